/*
 * Fetches the account list with a POST that has no body, parses the JSON reply into AccountBean
 * with Gson and publishes it on accountLiveData. A failed request publishes its message on
 * errorLiveData instead.
 */
package com.melroza.leyuapp.module.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AccountBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class AccountViewModel : ViewModel(){
    private val gson = Gson()
    val accountLiveData = MutableLiveData<AccountBean>()
    val errorLiveData = MutableLiveData<String>()
    fun loadAccounts(){
        // Each call starts a new request. Setting value directly requires the callbacks to run on
        // the main thread.
        HttpClient.post(ApiEndpoints.accountListUrl, ApiEndpoints.accountListTag, null, object : ResponseCallback<String> {
            override fun onSuccess(result: String, tag: String) {
                val bean = gson.fromJson(result, AccountBean::class.java)
                accountLiveData.value = bean
            }

            override fun onError(t: Throwable, tag: String) {
                // The message may be null, and observers receive that null.
                errorLiveData.value = t.message
            }

            override fun onFinish(tag: String) {
            }

        })
    }
}
