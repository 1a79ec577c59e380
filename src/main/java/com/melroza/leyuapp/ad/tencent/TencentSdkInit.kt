/*
 * Initializes the Tencent ad SDK in two steps: initWithoutStart registers the app id for the
 * context, then start runs it and reports to the listener. The listener logs success, or failure
 * with the exception, which may be null, under tag yzmhand.
 */
package com.melroza.leyuapp.ad.tencent

import android.content.Context
import com.melroza.leyuapp.utils.Logger
import com.qq.e.comm.managers.GDTAdSdk

object TencentSdkInit {

    /**
     * The start listener only logs, as for the other networks.
     */
    fun init(applicationContext: Context) {
        GDTAdSdk.initWithoutStart(applicationContext, "YOUR_TENCENT_APP_ID")
        GDTAdSdk.start(TencentStartListener())
    }

    private class TencentStartListener : GDTAdSdk.OnStartListener {
        override fun onStartSuccess() {
            Logger.logError("yzmhand", "腾讯广告初始化成功")
        }

        override fun onStartFailed(e: Exception?) {
            Logger.logError("yzmhand", "腾讯广告初始化失败-$e")
        }
    }
}
