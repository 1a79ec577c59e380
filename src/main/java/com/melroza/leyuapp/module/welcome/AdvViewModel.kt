/*
 * Sends ad-event reports and fetches the ad configuration over HttpClient, publishing the fetched
 * AdvTypeBean or the error text through LiveData to an observing screen. reportAdv does not wait
 * for or use the reply, which goes to NoOpCallback. loadAdv parses its reply with the shared Gson
 * instance and pushes the result to advTypeLiveData.
 */
package com.melroza.leyuapp.module.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AdvTypeBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class AdvViewModel : ViewModel() {

    private val gson = Gson()

    val advTypeLiveData = MutableLiveData<AdvTypeBean>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * All values go out as strings. A null callMessage is sent as "" and a null ecpm as "0".
     */
    fun reportAdv(
        adType: Int, reward: Int, click: Int, ecpm: String?, callStatus: Int,
        callMessage: String?, advSpace: Int
    ) {
        // Example: WelcomeActivity's failure report reportAdv(t, 0, 0, null, 0, msg, 0) sends
        // reward "0", click "0", callStatus "0", advSpace "0" and ecpm "0".
        val params = mapOf(
            "advType" to adType.toString(),
            "reward" to reward.toString(),
            "click" to click.toString(),
            "callStatus" to callStatus.toString(),
            "callMessage" to (callMessage ?: ""),
            "advSpace" to advSpace.toString(),
            "ecpm" to (ecpm ?: "0")
        )
        HttpClient.post(ApiEndpoints.reportAdvUrl, ApiEndpoints.reportAdvTag, params, NoOpCallback())
    }

    fun loadAdv() {
        // No body is posted, and both callbacks assign value directly, so they must arrive on the
        // main thread.
        HttpClient.post(ApiEndpoints.advUrl, ApiEndpoints.advTag, null, object : ResponseCallback<String> {
            override fun onSuccess(response: String?, tag: String) {
                val bean: AdvTypeBean = gson.fromJson(response, AdvTypeBean::class.java)
                advTypeLiveData.value = bean
            }

            override fun onError(e: Throwable, tag: String) {
                messageLiveData.value = e.message
            }

            override fun onFinish(tag: String) {}
        })
    }

    /**
     * Ignores success, error and finish alike.
     */
    private class NoOpCallback : ResponseCallback<String> {
        override fun onSuccess(response: String?, tag: String) {}
        override fun onError(e: Throwable, tag: String) {}
        override fun onFinish(tag: String) {}
    }
}
