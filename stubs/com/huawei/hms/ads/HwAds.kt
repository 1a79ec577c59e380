// Stand-in for the Huawei Ads Kit start-up and request parameters; nothing is fetched.
package com.huawei.hms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object HwAds {
    interface InitCallback {
        fun onSuccess()
        fun onFail(code: Int)
    }

    fun init(context: Context, appId: String, callback: InitCallback) {
        Handler(Looper.getMainLooper()).post { if (appId.isEmpty()) callback.onFail(-1) else callback.onSuccess() }
    }
}

class AdParam private constructor() {
    class Builder {
        fun build() = AdParam()
    }
}
