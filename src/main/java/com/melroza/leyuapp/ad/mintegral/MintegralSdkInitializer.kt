/*
 * Starts the Mintegral SDK with a configuration map built from an app id and key. The listener
 * only logs success or failure, and nothing is returned or stored, so a caller cannot tell whether
 * init worked before it loads ads.
 */
package com.melroza.leyuapp.ad.mintegral

import android.content.Context
import com.melroza.leyuapp.utils.Logger
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

object MintegralSdkInitializer {

    fun initialize(context: Context) {
        MBridgeSDKFactory.getMBridgeSDK().apply {
            val appId = "YOUR_MINTEGRAL_APP_ID"
            val appKey = "YOUR_MINTEGRAL_APP_KEY"
            val sdkMap = getMBConfigurationMap(appId, appKey)
            init(sdkMap, context, MintegralInitListener())
        }
    }


    class MintegralInitListener : SDKInitStatusListener {
        override fun onInitFail(s: String?) {
            Logger.logError("yzmhand", "Mintegral广告初始化失败-$s")

        }

        override fun onInitSuccess() {
            Logger.logError("yzmhand", "Mintegral广告初始化成功")

        }


    }


}
