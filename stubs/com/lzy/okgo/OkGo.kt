// Stands in for OkGo (com.lzy.okgo.OkGo): the client set-up and cancelling, over okhttp3.
package com.lzy.okgo

import android.app.Application
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.request.PostRequest
import okhttp3.OkHttpClient

class OkGo private constructor() {
    private var context: Application? = null
    var client: OkHttpClient = OkHttpClient()
        private set
    /**
     * The mode is stored but never read, so nothing is cached here, unlike OkGo.
     */
    private var cacheMode: CacheMode = CacheMode.NO_CACHE
    var retryCount: Int = 0
        private set

    fun init(app: Application) {
        context = app
    }

    fun setOkHttpClient(client: OkHttpClient) {
        this.client = client
    }

    fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    fun setRetryCount(count: Int) {
        retryCount = count
    }

    /**
     * A null tag cancels every untagged call here; OkGo returns at once for null.
     */
    fun cancelTag(tag: Any?) {
        val dispatcher = client.dispatcher
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }

    fun cancelAll() {
        client.dispatcher.cancelAll()
    }

    companion object {
        private val instance = OkGo()

        @JvmStatic
        fun getInstance(): OkGo = instance

        @JvmStatic
        fun <T> post(url: String): PostRequest<T> = PostRequest(url)
    }
}
