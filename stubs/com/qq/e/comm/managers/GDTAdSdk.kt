// Stand-in for the Tencent ad SDK (GDT) start-up: reports success once given an app id; nothing is fetched.
package com.qq.e.comm.managers

import android.content.Context
import android.os.Handler
import android.os.Looper

object GDTAdSdk {
    interface OnStartListener {
        fun onStartSuccess()
        fun onStartFailed(e: Exception?)
    }

    private var appId: String? = null

    fun initWithoutStart(context: Context, appId: String) {
        this.appId = appId
    }

    fun start(listener: OnStartListener) {
        Handler(Looper.getMainLooper()).post {
            if (appId.isNullOrEmpty()) listener.onStartFailed(IllegalStateException("initWithoutStart first"))
            else listener.onStartSuccess()
        }
    }
}
