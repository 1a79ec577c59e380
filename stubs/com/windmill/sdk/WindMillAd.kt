// Stand-in for the Sigmob (WindMill) ad SDK start-up, network config and error value; nothing is fetched.
package com.windmill.sdk

import android.content.Context

object WindMillAd {
    var appId: String? = null
        private set

    fun sharedAds() = this

    // Privacy, log and extra-data settings: the stand-in collects, logs and sends nothing.
    fun setAdult(adult: Boolean) = Unit
    fun setPersonalizedAdvertisingOn(on: Boolean) = Unit
    fun setDebugEnable(enable: Boolean) = Unit
    fun initCustomMap(map: MutableMap<String, String>) = Unit
    fun setInitNetworkConfig(config: WMNetworkConfig) = Unit

    fun startWithAppId(context: Context, appId: String) {
        this.appId = appId
    }
}

class WMAdnInitConfig(val networkId: Int, val appId: String, val appKey: String)

class WMNetworkConfig(val initConfigs: List<WMAdnInitConfig>) {
    class Builder {
        private val configs = mutableListOf<WMAdnInitConfig>()
        fun addInitConfig(config: WMAdnInitConfig) = apply { configs.add(config) }
        fun build() = WMNetworkConfig(configs)
    }
}

class WindMillError(val errorCode: Int, val message: String) {
    override fun toString() = "WindMillError($errorCode, $message)"
}
