// Stands in for OkGo's POST request (com.lzy.okgo.request.PostRequest): a form POST through okhttp3.
package com.lzy.okgo.request

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request

class PostRequest<T>(private val url: String) {
    private var tag: Any? = null
    private val params = LinkedHashMap<String, String>()

    fun tag(tag: Any?): PostRequest<T> = apply { this.tag = tag }

    fun params(map: Map<String, String>): PostRequest<T> = apply { params.putAll(map) }

    fun params(key: String, value: String): PostRequest<T> = apply { params[key] = value }

    fun execute(callback: AbsCallback<T>) {
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(url).tag(tag).post(body).build()
        val okGo = OkGo.getInstance()
        send(okGo.client.newCall(request), callback, okGo.retryCount)
    }

    private fun send(call: Call, callback: AbsCallback<T>, retriesLeft: Int) {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Any IOException on a call not cancelled is retried here; OkGo retries only on
                // socket timeouts.
                if (retriesLeft > 0 && !call.isCanceled()) {
                    send(call.clone(), callback, retriesLeft - 1)
                } else {
                    deliver(callback, Response(null, e))
                }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result = try {
                    response.use {
                        // Any non-2xx status is an error here; OkGo fails only 404 and codes from
                        // 500 up.
                        if (it.isSuccessful) Response(callback.convertResponse(it), null)
                        else Response<T>(null, IOException("HTTP ${it.code}"))
                    }
                } catch (e: Throwable) {
                    Response<T>(null, e)
                }
                deliver(callback, result)
            }
        })
    }

    // Callbacks run on the main thread, as the app's UI code expects.
    private fun deliver(callback: AbsCallback<T>, result: Response<T>) {
        Handler(Looper.getMainLooper()).post {
            if (result.exception == null) callback.onSuccess(result) else callback.onError(result)
            callback.onFinish()
        }
    }
}
