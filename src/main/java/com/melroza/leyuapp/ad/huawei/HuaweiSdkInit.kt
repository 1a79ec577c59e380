/*
 * Starts the Huawei ads SDK in one call with the app id and a callback; the callback logs success,
 * or failure together with the integer code the SDK passes, under the tag yzmhand.
 */
package com.melroza.leyuapp.ad.huawei

import android.content.Context
import com.huawei.hms.ads.HwAds
import com.melroza.leyuapp.utils.Logger

object HuaweiSdkInit {

    /**
     * The init callback only logs, as for the other networks.
     */
    fun init(applicationContext: Context) {
        HwAds.init(applicationContext, "YOUR_HUAWEI_APP_ID", HuaweiInitCallback())
    }

    private class HuaweiInitCallback : HwAds.InitCallback {
        override fun onSuccess() {
            Logger.logError("yzmhand", "华为广告初始化成功")
        }

        override fun onFail(code: Int) {
            Logger.logError("yzmhand", "华为广告初始化失败-$code")
        }
    }
}
