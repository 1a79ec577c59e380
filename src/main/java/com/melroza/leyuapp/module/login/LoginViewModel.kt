/*
 * Sends the two login requests for LoginActivity and publishes each outcome through its own pair
 * of LiveData fields. Each method packs the same six string values into a map and posts it with
 * HttpClient to its own endpoint and tag. A successful raw body is parsed with Gson into
 * LoginRespBean and stored; on failure the error's message is stored instead. The activity
 * observes these fields, so nothing is returned to the caller directly.
 */
package com.melroza.leyuapp.module.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.LoginRespBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class LoginViewModel : ViewModel() {
    private val gson = Gson()
    val weChatLoginResult = MutableLiveData<LoginRespBean>()
    val weChatLoginError = MutableLiveData<String>()
    val loginResult = MutableLiveData<LoginRespBean>()
    val loginError = MutableLiveData<String>()

    /**
     * This is the WeChat route; its outcome lands in weChatLoginResult or weChatLoginError.
     */
    fun requestWeChatLogin(code: String, parentId: String, deviceId: String, deviceBrand: String, versionName: String, versionCode: String) {
        val params = mapOf(
            "code" to code,
            "parentId" to parentId,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode
        )
        HttpClient.post(ApiEndpoints.wxLoginUrl, ApiEndpoints.wxLoginTag, params, object : ResponseCallback<String> {
            override fun onSuccess(rawData: String, tag: String) {
                val result = gson.fromJson(rawData, LoginRespBean::class.java)
                // Assigned through value, which LiveData accepts only on the main thread.
                weChatLoginResult.value = result
            }

            override fun onError(throwable: Throwable, tag: String) {
                // The message can be null; the observer in LoginActivity does not read it.
                weChatLoginError.value = throwable.message
            }

            override fun onFinish(tag: String) {
            }
        })
    }


    /**
     * Same request shape as requestWeChatLogin, but posted to loginUrl with loginTag and reported
     * through loginResult and loginError.
     */
    fun requestAuthCodeLogin(code: String, parentId: String, deviceId: String, deviceBrand: String, versionName: String, versionCode: String) {
        val params = mapOf(
            "code" to code,
            "parentId" to parentId,
            "deviceId" to deviceId,
            "deviceBrand" to deviceBrand,
            "versionName" to versionName,
            "versionCode" to versionCode
        )
        HttpClient.post(ApiEndpoints.loginUrl, ApiEndpoints.loginTag, params, object : ResponseCallback<String> {
            override fun onSuccess(rawData: String, tag: String) {
                val result = gson.fromJson(rawData, LoginRespBean::class.java)
                loginResult.value = result
            }

            override fun onError(throwable: Throwable, tag: String) {
                loginError.value = throwable.message
            }

            override fun onFinish(tag: String) {
            }
        })
    }
}
