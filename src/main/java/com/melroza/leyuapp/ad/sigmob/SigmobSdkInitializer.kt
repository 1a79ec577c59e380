/*
 * Sets up the shared WindMill instance with the adult flag, personalized ads on, debug off, a
 * fixed custom channel map and a network init config, and then starts it with the app id. Every
 * setting is applied before startWithAppId, so each one is in place when the SDK starts.
 */
package com.melroza.leyuapp.ad.sigmob

import android.content.Context
import com.windmill.sdk.WMAdnInitConfig
import com.windmill.sdk.WMNetworkConfig
import com.windmill.sdk.WindMillAd

object SigmobSdkInitializer {

    fun initialize(context: Context) {
        val sharedAds = WindMillAd.sharedAds()
        sharedAds.setAdult(true)
        sharedAds.setPersonalizedAdvertisingOn(true)
        sharedAds.setDebugEnable(false)

        val customMap: MutableMap<String, String> = HashMap()
        customMap["user_source"] = "official"
        customMap["channel"] = "sigmob"
        customMap["sub_channel"] = "sigmob_sub"
        sharedAds.initCustomMap(customMap)

        val networkConfig = WMNetworkConfig.Builder()
            .addInitConfig(WMAdnInitConfig(9, "YOUR_SIGMOB_APP_ID", "YOUR_SIGMOB_APP_KEY"))
            .build()
        sharedAds.setInitNetworkConfig(networkConfig)

        sharedAds.startWithAppId(context, "YOUR_SIGMOB_APP_ID")
    }
}
