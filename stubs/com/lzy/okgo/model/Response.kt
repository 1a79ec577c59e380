// Stands in for OkGo's result (com.lzy.okgo.model.Response): the converted body or the failure.
package com.lzy.okgo.model

/**
 * Carries no status code or headers, unlike OkGo's Response.
 */
class Response<T>(private val value: T?, val exception: Throwable?) {
    fun body(): T? = value
}
