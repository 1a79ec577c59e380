/*
 * Sets up OkGo once and sends tagged POST requests whose string replies are sorted by the status
 * code in a BaseRequestBean. init must run before post: it adds a pass-through interceptor and
 * then body-level logging, sets 30-second read, connect and write timeouts, turns caching off and
 * sets a retry count of 1. post adds appType and the stored token to the params, and hands the
 * reply to HttpStringCallback. That callback turns status 200 into onSuccess, 1001 to 1003 into a
 * go-to-login event, and other codes or parse errors into onError, and it passes OkGo's onFinish
 * on.
 */
package com.melroza.leyuapp.net

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.melroza.leyuapp.bean.BaseRequestBean
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.utils.SpUtils
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpClient {
    /**
     * Shared by every HttpStringCallback, which reads it from the enclosing object.
     */
    private val gson = Gson()

    fun init(application: Application) {
        val logging = HttpLoggingInterceptor("selfcontrol")
        logging.setColorLevel(Level.SEVERE)
        // log打印级别，决定了log显示的详细程度
        logging.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order they are added, so the pass-through sees each request
        // before the logger does.
        builder.addInterceptor(PassThroughInterceptor)
        builder.addInterceptor(logging)
        //全局的读取超时时间
        builder.readTimeout(30000, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS)
        OkGo.getInstance().apply {
            init(application)
            setOkHttpClient(builder.build())
            setCacheMode(CacheMode.NO_CACHE)
            setRetryCount(1)
        }
    }


    fun <T> post(
        url: String, tag: String,
        params: Map<String, String>?,
        callback: ResponseCallback<T>
    ) {
        val request = OkGo.post<String>(url).tag(tag)
        // This shadows the parameter. A null map stays null and takes the else branch.
        val params = params?.toMutableMap()
        if (params != null) {
            // A copy of the caller's map gets appType and the stored token, which overwrite any
            // entries under those keys.
            params["appType"] = "2"
            params[AppKeys.tokenKey] = SpUtils.getString(AppKeys.tokenKey)
            request.params(params)
                ?: request.params("appType", "2")
                    ?.params(AppKeys.tokenKey, SpUtils.getString(AppKeys.tokenKey))
        } else {
            // With no caller params, only appType and the token are sent.
            request.params("appType", "2")
                ?.params(AppKeys.tokenKey, SpUtils.getString(AppKeys.tokenKey))
        }

        // The same tag goes to OkGo for cancelling and to the callback, so each result names the
        // request it belongs to.
        request.execute(HttpStringCallback(callback, tag))
    }

    /**
     * This cancels every pending request that shares the tag, since several posts may use one tag.
     */
    fun cancel(tag: String) {
        OkGo.getInstance().cancelTag(tag)
    }

    fun cancelAll() {
        OkGo.getInstance().cancelAll()
    }

    private object PassThroughInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }

    }

    class HttpStringCallback<T>(
        private val callback: ResponseCallback<T>, private val tag: String
    ) : StringCallback() {


        override fun onError(response: com.lzy.okgo.model.Response<String>?) {
            // A generic exception stands in when OkGo supplies none, so onError always receives a
            // non-null Throwable.
            val e: Throwable = response?.exception ?: Exception("请求失败")
            callback.onError(e, tag)
        }

        override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
            // A null response produces no success or error call; only onFinish follows.
            response?.let {
                try {
                    val dataString = response.body()
                    // Gson returns null for an empty body, and reading statusCode from it then
                    // throws; the catch below reports that through onError.
                    val baseRequest = gson.fromJson(
                        dataString,
                        BaseRequestBean::class.java
                    )
                    // These status codes send the go-to-login event instead of a result
                    if (baseRequest.statusCode == 1001 ||
                        baseRequest.statusCode == 1002 ||
                        baseRequest.statusCode == 1003
                    ) {
                        LiveEventBus.get<String>(AppKeys.gotoLoginKey).post(AppKeys.gotoLoginKey)
                        // Returning here skips both onSuccess and onError for this request.
                        return
                    }
                    if (baseRequest.statusCode == 200) {
                        // The raw JSON string, not the parsed bean, is passed as T through an
                        // unchecked cast, so callers receive the whole body.
                        callback.onSuccess(response.body() as T, tag)
                    } else {
                        var e: Exception?
                        if (!TextUtils.isEmpty(baseRequest.message)) {
                            e = Exception(baseRequest.message)
                        } else {
                            // The fallback message names the tag; for example, tag "login" gives
                            // "请求失败:login".
                            e = Exception("请求失败:$tag")
                        }
                        callback.onError(e, tag)
                    }
                } catch (e: Exception) {
                    callback.onError(e, tag)
                }
            }
        }

        override fun onFinish() {
            // This runs after onSuccess or onError, including after the go-to-login return.
            callback.onFinish(tag)
        }
    }

}
