/*
 * Fetches the app configuration over HTTP, parses it into a ConfigBean and exposes it through
 * LiveData, along with any error message. requestConfig posts the result to config on success, or
 * the throwable's message to errorMessage on failure, so observers should watch both.
 * requestDefaults sends its own request but handles no response data.
 */
package com.melroza.leyuapp.module.public_

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.ConfigBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class ConfigViewModel : ViewModel() {

    private var gson = Gson()
    private var config = MutableLiveData<ConfigBean>()
    private var errorMessage = MutableLiveData<String>()

    fun requestConfig() {
        HttpClient.post(ApiEndpoints.configUrl(),
            ApiEndpoints.configTag(),
            null,
            object : ResponseCallback<String> {
                override fun onSuccess(s: String?, tag: String) {
                    gson.fromJson(s, ConfigBean::class.java)
                        .let {
                            getConfig().value = it
                        }
                }

                override fun onError(t: Throwable, tag: String) {
                    // t.message may be null, in which case observers receive null.
                    getErrorMessage().value = t.message
                }

                override fun onFinish(tag: String) {
                }

            })
    }

    /**
     * The returned holders are mutable, so callers can also set values directly.
     */
    fun getConfig(): MutableLiveData<ConfigBean> = this.config

    fun getErrorMessage() = errorMessage

    fun requestDefaults() {
        HttpClient.post(ApiEndpoints.defaultsUrl(),
            ApiEndpoints.defaultsTag(),
            null,
            object : ResponseCallback<String> {
                override fun onFinish(tag: String) {
                }

                override fun onSuccess(s: String?, tag: String) {
                }

                override fun onError(t: Throwable, tag: String) {
                }

            })
    }

}
