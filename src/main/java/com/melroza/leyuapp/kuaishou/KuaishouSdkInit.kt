/*
 * Starts the Kuaishou ad SDK with the application context and a fixed app configuration, and sends
 * the outcome only to the log.
 */
package com.melroza.leyuapp.kuaishou

import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.melroza.leyuapp.utils.Logger
import com.vondear.rxtool.f

object KuaishouSdkInit {

    fun init(applicationContext: Context){
        KsAdSDK.init(
            applicationContext, SdkConfig.Builder()
                .appId("YOUR_KUAISHOU_APP_ID")
                .appName(f.a(applicationContext))
                .showNotification(true) // 是否展示下载通知
                .debug(false) // 是否打开调试模式
                .setInitCallback(KuaishouInitCallback())
                .build()
        )
    }

    private class KuaishouInitCallback : KsInitCallback {
        /**
         * Neither code nor message reaches the log, and no other code is told of the failure.
         */
        override fun onFail(code: Int, message: String?) {
            //快手广告：初始化失败
            Logger.logError("yzmhand", "快手广告初始化失败")
        }

        override fun onSuccess() {
            //快手广告：初始化成功
            Logger.logError("yzmhand", "快手广告初始化成功")
        }
    }
}
