/*
 * Fetches the hero list over HTTP and publishes the parsed bean through a LiveData that the
 * activity observes.
 */
package com.melroza.leyuapp.module.money.get

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.AllHeroBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class GetHeroViewModel : ViewModel() {

    private val gson = Gson()

    private val heroes = MutableLiveData<AllHeroBean>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and set values.
     */
    fun getHeroes() = this.heroes

    fun requestHeroes() {
        HttpClient.post(ApiEndpoints.heroListUrl(),
            ApiEndpoints.heroListTag(),
            null,
            object : ResponseCallback<String> {

                // Gson parses the body into AllHeroBean and sets it as the new value, which
                // notifies active observers. Errors and completion leave the current value
                // untouched.
                override fun onSuccess(s: String?, tag: String) {
                    gson.fromJson(s, AllHeroBean::class.java)
                        .let {
                            getHeroes().value = it
                        }
                }

                override fun onFinish(tag: String) {
                }

                override fun onError(t: Throwable, tag: String) {
                }
            })
    }

}
