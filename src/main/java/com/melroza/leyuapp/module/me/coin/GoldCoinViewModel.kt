/*
 * Holds the coin screen's network results. Three loaders each send a POST to an ApiEndpoints URL
 * with its tag, parse the string reply with Gson into a bean and publish it to one LiveData. On
 * failure they publish the error message to a paired error LiveData instead. The activity observes
 * these fields and decides when each loader is called; nothing here orders the calls.
 */
package com.melroza.leyuapp.module.me.coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.DrawApplyBean
import com.melroza.leyuapp.bean.DrawPercentBean
import com.melroza.leyuapp.bean.UserInfoBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class GoldCoinViewModel : ViewModel() {

    /**
     * One Gson instance is reused by all three loaders.
     */
    private val gson = Gson()

    val userInfo = MutableLiveData<UserInfoBean>()
    val userInfoError = MutableLiveData<String>()
    val drawPercent = MutableLiveData<DrawPercentBean>()
    val drawPercentError = MutableLiveData<String>()
    val applyResult = MutableLiveData<DrawApplyBean>()
    val exchangeError = MutableLiveData<String>()

    fun applyWithdraw() {
        val url = ApiEndpoints.drawApplyUrl
        HttpClient.post(url, ApiEndpoints.drawApplyTag, null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                // The value is assigned directly, which LiveData allows only on the main thread,
                // so callbacks must be delivered there.
                val resultBean = gson.fromJson(result, DrawApplyBean::class.java)
                applyResult.value = resultBean
            }

            override fun onError(error: Throwable, tag: String) {
                // The message may be null; the activity's exchangeError observer ignores the text
                // and only resets its guard and shows a toast.
                exchangeError.value = error.message
            }

            // onFinish is left empty in all three loaders, so success and error are the only
            // signals the activity receives.
            override fun onFinish(tag: String) {

            }

        })
    }

    fun loadDrawPercent() {
        val url = ApiEndpoints.drawPercentUrl
        HttpClient.post(url, ApiEndpoints.drawPercentTag, null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val resultBean = gson.fromJson(result, DrawPercentBean::class.java)
                drawPercent.value = resultBean
            }

            override fun onError(error: Throwable, tag: String) {
                // ExchangeRateErrorObserver never displays this text; it only triggers its fixed
                // toast.
                drawPercentError.value = error.message
            }

            override fun onFinish(tag: String) {

            }

        })
    }

    fun loadUserInfo() {
        val url = ApiEndpoints.userInfoUrl
        HttpClient.post(url, ApiEndpoints.userInfoTag, null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val userInfoBean = gson.fromJson(result, UserInfoBean::class.java)
                // Each load replaces the previous bean, and the activity then rebinds the withdraw
                // click handler to the new one.
                userInfo.value = userInfoBean
            }

            override fun onError(error: Throwable, tag: String) {
                userInfoError.value = error.message
            }

            override fun onFinish(tag: String) {

            }

        })
    }

}
