/*
 * Sends two POST requests through HttpClient and publishes their outcomes as LiveData for
 * ControlFragment to observe. fetchToday parses its reply into ZilvTodayBean on todayInfo. checkIn
 * parses its reply into ZilvTodayCheckBean on checkResult. Each request reports failure through
 * its own error stream, todayError or openError, carrying the throwable's message.
 */
package com.melroza.leyuapp.module.control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.ZilvTodayBean
import com.melroza.leyuapp.bean.ZilvTodayCheckBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class ControlViewModel: ViewModel() {
    private val gson = Gson()

    val todayInfo = MutableLiveData<ZilvTodayBean>()
    val todayError = MutableLiveData<String>()

    val checkResult = MutableLiveData<ZilvTodayCheckBean>()
    val openError = MutableLiveData<String>()

    fun fetchToday() {
        // Passes null as the request body, so today's data is requested without any parameters.
        HttpClient.post(ApiEndpoints.zilvTodayUrl(), ApiEndpoints.zilvTodayTag(), null, object :
            ResponseCallback<String> {
            override fun onSuccess(data: String, tag: String) {
                val today = gson.fromJson(data, ZilvTodayBean::class.java)
                todayInfo.value = today
            }

            override fun onError(t: Throwable, tag: String) {
                todayError.value = t.message
            }

            override fun onFinish(tag: String) {}
        })
    }

    fun checkIn(noid: Int, inpText: String) {
        // Both values go out as strings, and noid is the 1-based row position chosen in the
        // fragment.
        val map = mapOf("noid" to noid.toString(), "inpText" to inpText)
        HttpClient.post(ApiEndpoints.zilvTodayCheckUrl(), ApiEndpoints.zilvTodayCheckTag(), map, object :
            ResponseCallback<String> {
            override fun onSuccess(data: String, tag: String) {
                val checkBean = gson.fromJson(data, ZilvTodayCheckBean::class.java)
                checkResult.value = checkBean
            }

            override fun onError(t: Throwable, tag: String) {
                // The message may be null; the fragment's observer ignores it and shows fixed
                // text.
                openError.value = t.message
                t.printStackTrace()
            }

            override fun onFinish(tag: String) {

            }
        })
    }
}
