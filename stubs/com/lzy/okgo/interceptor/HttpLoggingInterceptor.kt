// Stands in for OkGo's logging interceptor (com.lzy.okgo.interceptor.HttpLoggingInterceptor).
package com.lzy.okgo.interceptor

import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class HttpLoggingInterceptor(tag: String) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger = Logger.getLogger(tag)
    private var colorLevel = java.util.logging.Level.INFO
    private var printLevel = Level.NONE

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        logger.log(colorLevel, "--> ${request.method} ${request.url}")
        if (printLevel >= Level.HEADERS) logger.log(colorLevel, request.headers.toString())
        val response = chain.proceed(request)
        logger.log(colorLevel, "<-- ${response.code} ${response.request.url}")
        if (printLevel >= Level.HEADERS) logger.log(colorLevel, response.headers.toString())
        // Only the response body, up to 1 MiB, is logged here; OkGo's interceptor also logs the
        // request body at BODY level.
        if (printLevel == Level.BODY) logger.log(colorLevel, response.peekBody(1024 * 1024).string())
        return response
    }
}
