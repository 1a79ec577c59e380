/*
 * Holds the LiveData pairs that MeFragment observes, with one result field and one error field for
 * each request. bindParent, refreshUserInfo and reportAdEvent each post through HttpClient. They
 * parse the string body with the shared Gson into their bean, then set the result LiveData, or set
 * the error LiveData to the throwable's message. Because they assign value directly, the callbacks
 * must run on the main thread, since LiveData.setValue throws on any other thread.
 */
package com.melroza.leyuapp.module.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.BindParentBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.UserInfoBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class MeViewModel : ViewModel() {
    /**
     * One Gson instance is shared by all three response callbacks.
     */
    val gson = Gson()

    val userInfo = MutableLiveData<UserInfoBean>()
    val infoError = MutableLiveData<String>()


    val bindParentResult = MutableLiveData<BindParentBean>()
    val bindError = MutableLiveData<String>()

    val threeWarResult = MutableLiveData<ThreeWarBean>()
    val advError = MutableLiveData<String>()


    /**
     * Sends the code exactly as entered, under the "referralCode" key. The fragment refreshes user
     * info after a successful result.
     */
    fun bindParent(referralCode: String) {
        HttpClient.post(
            ApiEndpoints.bindParentUrl,
            ApiEndpoints.bindParentTag,
            mapOf("referralCode" to referralCode),
            object : ResponseCallback<String> {
                override fun onFinish(tag: String) {
                }

                override fun onSuccess(data: String?, tag: String) {
                    // Gson returns null for null input, so a success with no body publishes a null
                    // bean.
                    val bindParentBean = gson.fromJson(data, BindParentBean::class.java)
                    bindParentResult.value = bindParentBean
                }

                override fun onError(t: Throwable, tag: String) {
                    // t.message can be null, and the fragment's error toast then shows "null".
                    bindError.value = t.message
                }
            }
        )
    }

    /**
     * Sends no parameters. The parsed bean carries the sign-in status, the parent flag and the
     * profile fields the fragment displays.
     */
    fun refreshUserInfo() {

        HttpClient.post(
            ApiEndpoints.userInfoUrl,
            ApiEndpoints.userInfoTag,
            null,
            object : ResponseCallback<String> {
                override fun onFinish(tag: String) {
                }

                override fun onSuccess(data: String?, tag: String) {
                    val userInfoBean = gson.fromJson(data, UserInfoBean::class.java)
                    userInfo.value = userInfoBean
                }

                override fun onError(t: Throwable, tag: String) {
                    infoError.value = t.message
                }
            }
        )
    }

    fun reportAdEvent(advType: Int, click: Int, ecpm: String?, type: Int) {
        // Every value is sent as a string, and a null ecpm becomes "0". For example, advType 5,
        // click 1, no ecpm and type 1 send advType "5", click "1", ecpm "0" and type "1".
        HttpClient.post(
            ApiEndpoints.threeWarUrl(),
            ApiEndpoints.threeWarTag(),
            mapOf(
                "advType" to advType.toString(),
                "click" to click.toString(),
                "ecpm" to (ecpm ?: "0"),
                "type" to type.toString()
            ),
            object : ResponseCallback<String> {
                override fun onFinish(tag: String) {
                }

                override fun onSuccess(data: String?, tag: String) {
                    val bean = gson.fromJson(data, ThreeWarBean::class.java)
                    // The fragment shows a reward dialog only when the bean's warCode is 1.
                    threeWarResult.value = bean
                }

                override fun onError(t: Throwable, tag: String) {
                    advError.value = t.message
                }
            }
        )
    }

}
