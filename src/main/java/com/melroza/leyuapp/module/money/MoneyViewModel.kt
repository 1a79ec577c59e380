/*
 * Loads the user's hero data with an HTTP post, parses the body with Gson into a MoneyMyHeroBean
 * and publishes it on _heroData. Failures are dropped without any signal, so observers keep the
 * last value.
 */
package com.melroza.leyuapp.module.money

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class MoneyViewModel : ViewModel() {
    val gson = Gson()
    private val _heroData = MutableLiveData<MoneyMyHeroBean>()

    /**
     * Returns the mutable LiveData itself, so callers can also set values on it.
     */
    fun getHeroData(): MutableLiveData<MoneyMyHeroBean> = _heroData

    fun loadHeroes() {
        HttpClient.post(ApiEndpoints.myHeroUrl(), ApiEndpoints.myHeroTag(), null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, MoneyMyHeroBean::class.java)
                _heroData.value = bean
            }

            override fun onFinish(tag: String) {
            }

            override fun onError(t: Throwable, tag: String) {

            }
        })
    }
}
