/*
 * Sends the three fight-screen POST requests and publishes each result through its own pair of
 * LiveData fields. On success, the response string is parsed with one shared Gson instance into
 * its bean type and assigned to the data field. On error, the throwable's message goes to the
 * matching error field. FightActivity observes all six fields.
 */
package com.melroza.leyuapp.module.money.fight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.melroza.leyuapp.bean.StarWarBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.WarHeroBean
import com.melroza.leyuapp.net.ApiEndpoints
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.net.ResponseCallback

class FightViewModel : ViewModel() {
    //获取英雄数据
    val heroData = MutableLiveData<WarHeroBean>()
    val heroError = MutableLiveData<String>()
    //战斗
    val starWar = MutableLiveData<StarWarBean>()
    val starWarError = MutableLiveData<String>()
    //三连击
    val threeWar = MutableLiveData<ThreeWarBean>()
    val threeWarError = MutableLiveData<String>()

    /**
     * This single Gson instance is reused by all three response callbacks.
     */
    private val gson = Gson()

    /**
     * Sends no parameters; the parsed StarWarBean goes to starWar, and any error message goes to
     * starWarError.
     */
    fun requestStarWar() {
        HttpClient.post(ApiEndpoints.starWarUrl(), ApiEndpoints.starWarTag(), null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, StarWarBean::class.java)
                starWar.value = bean
            }

            override fun onError(err: Throwable, tag: String) {
                starWarError.setValue(err.message)
            }

            override fun onFinish(tag: String) {

            }

        })
    }

    /**
     * The parsed hero data drives the screen's labels and button listeners, and errors go to
     * heroError.
     */
    fun requestHero() {
        HttpClient.post(ApiEndpoints.heroUrl(), ApiEndpoints.heroTag(), null, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, WarHeroBean::class.java)
                heroData.value = bean
            }

            override fun onError(err: Throwable, tag: String) {
                heroError.setValue(err.message)
            }

            override fun onFinish(tag: String) {

            }

        })
    }

    /**
     * All values are sent as strings: advType 3, click 1 and a null ecpm become advType "3", click
     * "1" and ecpm "0".
     */
    fun requestThreeWar(advType: Int, click: Int, ecpm: String?) {
        val params = mapOf("advType" to advType.toString(), "click" to click.toString(),
                "ecpm" to (ecpm ?: "0"))
        HttpClient.post(ApiEndpoints.threeWarUrl(), ApiEndpoints.threeWarTag(), params, object : ResponseCallback<String> {
            override fun onSuccess(result: String?, tag: String) {
                val bean = gson.fromJson(result, ThreeWarBean::class.java)
                threeWar.value = bean
            }

            override fun onError(err: Throwable, tag: String) {
                threeWarError.setValue(err.message)
            }

            override fun onFinish(tag: String) {

            }

        })
    }
}
