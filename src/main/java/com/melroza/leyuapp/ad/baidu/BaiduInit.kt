/*
 * Configures and starts the Baidu ad SDK: the builder takes the app id and a listener, build ties
 * the config to the given context, and init starts it, in that order; the listener writes a
 * success or failure line to the log under the tag yzmhand.
 */
package com.melroza.leyuapp.ad.baidu

import android.content.Context
import com.baidu.mobads.sdk.api.BDAdConfig
import com.melroza.leyuapp.utils.Logger

object BaiduInit {

    /**
     * The init listener only logs, as for the other networks.
     */
    fun init(applicationContext: Context) {
        BDAdConfig.Builder()
            .setAppsid("YOUR_BAIDU_APP_ID")
            .setBDAdInitListener(BaiduInitListener())
            .build(applicationContext)
            .init()
    }

    private class BaiduInitListener : BDAdConfig.BDAdInitListener {
        override fun fail() {
            Logger.logError("yzmhand", "百度广告初始化失败")
        }

        override fun success() {
            Logger.logError("yzmhand", "百度广告初始化成功")
        }
    }
}
