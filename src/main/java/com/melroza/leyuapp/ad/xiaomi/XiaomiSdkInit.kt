/*
 * Starts the Xiaomi ad SDK in one call with the app id and a callback; a failure is logged with
 * its code and its message, and since msg is nullable the text can read null.
 */
package com.melroza.leyuapp.ad.xiaomi

import android.content.Context
import com.melroza.leyuapp.utils.Logger
import com.miui.zeus.mimo.sdk.MimoSdk

object XiaomiSdkInit {

    /**
     * The init callback only logs, as for the other networks.
     */
    fun init(applicationContext: Context) {
        MimoSdk.init(applicationContext, "YOUR_XIAOMI_APP_ID", XiaomiInitCallback())
    }

    private class XiaomiInitCallback : MimoSdk.InitCallback {
        override fun success() {
            Logger.logError("yzmhand", "小米广告初始化成功")
        }

        override fun fail(code: Int, msg: String?) {
            Logger.logError("yzmhand", "小米广告初始化失败-$code-$msg")
        }
    }
}
