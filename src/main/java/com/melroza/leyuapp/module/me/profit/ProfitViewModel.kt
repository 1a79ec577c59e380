/*
 * Fetches profit records over HTTP and publishes the outcome as LiveData for ProfitActivity.
 * fetchRecords posts to the profit record endpoint with no parameters. On success, Gson parses the
 * body into ProfitRecordBean and sets it on recordLiveData. On failure, the throwable's message
 * goes to errorLiveData. Each call overwrites the previous value, so observers see only the latest
 * result.
 */
package com.melroza.leyuapp.module.me.profit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.ProfitRecordBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class ProfitViewModel  : ViewModel() {

    val recordLiveData = MutableLiveData<ProfitRecordBean>()
    val errorLiveData = MutableLiveData<String>()

    private val gson = Gson()

    /**
     * 获取收益记录
     */
    fun fetchRecords() {
        HttpClient.post(ApiEndpoints.profitRecordUrl(), ApiEndpoints.profitRecordTag(), null, object: ResponseCallback<String> {
            override fun onSuccess(response: String?, tag: String) {
                val bean = gson.fromJson(response, ProfitRecordBean::class.java)
                // Uses setValue, so this callback must run on the main thread.
                recordLiveData.value = bean
            }

            override fun onError(t: Throwable, tag: String) {
                // The message may be null; ProfitActivity's observer does not read it.
                errorLiveData.value = t.message
            }

            override fun onFinish(tag: String) {

            }
        })
    }

}
