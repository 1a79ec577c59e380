/*
 * Fetches the exchange records with an HTTP post and publishes the outcome as LiveData. A
 * successful body is parsed with Gson into a WithdrawRecordBean and set on records. A failure puts
 * its throwable's message, possibly null, on errors.
 */
package com.melroza.leyuapp.module.me.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.WithdrawRecordBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class WithdrawViewModel : ViewModel() {
    private val gson = Gson()
    
    // 提现记录数据
    val records = MutableLiveData<WithdrawRecordBean>()
    
    // 错误消息
    val errors = MutableLiveData<String>()
    
    fun fetchWithdrawRecords() {
        HttpClient.post(
            ApiEndpoints.withdrawRecordUrl(),
            ApiEndpoints.withdrawRecordTag(),
            null,
            object : ResponseCallback<String> {
                override fun onSuccess(result: String?, tag: String) {
                    // A null body makes Gson return null, so records then carries null and the
                    // page shows its empty state.
                    val bean = gson.fromJson(result, WithdrawRecordBean::class.java)
                    records.value = bean
                }

                override fun onError(t: Throwable, tag: String) {
                    errors.value = t.message
                }

                override fun onFinish(tag: String) {

                }
            }
        )
    }
}
