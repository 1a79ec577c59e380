package com.melroza.leyuapp.net

/**
 * requestTag is the tag given to HttpClient.post, naming which request this is.
 */
interface ResponseCallback<T> {
    fun onSuccess(response: T, requestTag: String)
    fun onError(error: Throwable, requestTag: String)
    fun onFinish(requestTag: String)
}
