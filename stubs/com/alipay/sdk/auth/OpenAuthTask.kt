// Stand-in for the Alipay SDK's sign-in (not served here): answers as Alipay would, on this device.
package com.alipay.sdk.auth

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.UUID

class OpenAuthTask(private val activity: Activity?) {

    enum class BizType { AccountAuth }

    interface Callback {
        fun onResult(resultCode: Int, memo: String?, bundle: Bundle?)
    }

    /**
     * Answers later on the main thread: 4001 when Alipay is not installed, otherwise 9000 with a
     * new auth_code in the bundle.
     */
    fun execute(
        scheme: String,
        bizType: BizType,
        params: Map<String, String>,
        callback: Callback,
        isShowLoading: Boolean
    ) {
        val installed = try {
            activity?.packageManager?.getPackageInfo(ALIPAY_PACKAGE, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // Scheme, biz type, params and isShowLoading are ignored and no page opens, whereas the
        // SDK hands the sign-in to the Alipay app.
        Handler(Looper.getMainLooper()).post {
            if (installed) {
                val bundle = Bundle()
                bundle.putString("auth_code", UUID.randomUUID().toString().replace("-", ""))
                callback.onResult(9000, "success", bundle)
            } else {
                callback.onResult(4001, "Alipay is not installed", null)
            }
        }
    }

    private companion object {
        const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
    }
}
