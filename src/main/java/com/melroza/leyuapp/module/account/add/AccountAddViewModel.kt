/*
 * Holds the category data shared by both add pages and sends the two account requests through
 * HttpClient. loadTypes posts with no body and, on a non-null reply, parses the JSON into one
 * AccountAddTypeBean and publishes it through typeData. Errors leave typeData as it was.
 * submitRecord posts the amount, type and category id and reports the outcome through its
 * callback.
 */
package com.melroza.leyuapp.module.account.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AccountAddTypeBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class AccountAddViewModel : ViewModel() {
    val typeData = MutableLiveData<AccountAddTypeBean>()
    private val gson = Gson()

    /**
     * 拉取收入和支出的类型
     */
    fun loadTypes() {
        HttpClient.post(ApiEndpoints.accountApi.accountTypeUrl(), ApiEndpoints.accountApi.accountTypeTag(),
            null,
            object : ResponseCallback<String> {
                override fun onSuccess(t: String?, tag: String) {
                    t?.let {
                        typeData.value = gson.fromJson(t, AccountAddTypeBean::class.java)
                    }
                }

                override fun onFinish(tag: String) {
                }

                override fun onError(t: Throwable, tag: String) {
                }

            })
    }

    /**
     * 提交当前记录
     */
    fun submitRecord(
        moneyNum: String,
        addType: Int,
        typeId: String,
        submitSuccess: (success: Boolean) -> Unit
    ) {
        // The request keys map as follows: isShow carries the add type (1 or 2) as text, isMoney
        // the category id, and moneyNum the amount string from the keypad.
        HttpClient.post(ApiEndpoints.accountApi.addAccountUrl(), ApiEndpoints.accountApi.addAccountTag(),
            mapOf(
                "isShow" to addType.toString(),
                "isMoney" to typeId,
                "moneyNum" to moneyNum
            ),
            object : ResponseCallback<String> {
                override fun onSuccess(t: String?, tag: String) {
                    // Any success reply counts as saved, and its body is not read.
                    submitSuccess(true)
                }

                override fun onFinish(tag: String) {
                }

                override fun onError(t: Throwable, tag: String) {
                    // Only onError reports false, and onFinish does nothing, so each request calls
                    // the callback at most once from these two paths.
                    submitSuccess(false)
                }

            })
    }


}
