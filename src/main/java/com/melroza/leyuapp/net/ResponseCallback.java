/*
 * Receives a request's result, its failure or its end, each with the tag, so one callback can
 * serve several requests.
 */
package com.melroza.leyuapp.net;

/**
 * requestTag is the tag given to HttpClient.post, naming which request this is. Declared in Java
 * so implementations may take the response as String or String?.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response, String requestTag);
    void onError(Throwable error, String requestTag);
    void onFinish(String requestTag);
}
