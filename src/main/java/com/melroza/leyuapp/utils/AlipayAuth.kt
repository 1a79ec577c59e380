/*
 * Starts Alipay account authorization through the SDK's OpenAuthTask and reports the outcome
 * through a two-method callback. authorize gives the SDK a URL map and an anonymous callback. The
 * SDK later calls onResult, which turns the result code into either an auth code or a user-facing
 * error message.
 */
package com.melroza.leyuapp.utils

import android.app.Activity
import android.os.Bundle
import com.alipay.sdk.auth.OpenAuthTask
import java.lang.ref.WeakReference

object AlipayAuth {
    interface AuthCallback {
        fun onSuccess(authCode: String)  // 返回 auth_code
        fun onError(message: String)
    }

    /**
     * Returns without a result; the caller's AuthCallback is invoked later, only when the SDK
     * calls onResult.
     */
    fun authorize(activity: Activity?, callback: AuthCallback) {
        val info = hashMapOf(
            "url" to "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
        )
        val wr = WeakReference<Activity?>(activity)
        val authTask = OpenAuthTask(activity).execute(
            "com_example_selfcontrol",
            OpenAuthTask.BizType.AccountAuth,
            info,
            object : OpenAuthTask.Callback {
                override fun onResult(resultCode: Int, memo: String?, bundle: Bundle?) {
                    // Only 9000 reaches onSuccess. 4001 and 5000 get their own messages, and every
                    // other code falls through to a generic login error.
                    when (resultCode) {
                        9000 -> {
                            // 授权成功，获取 auth_code
                            val authCode = bundle!!.get("auth_code").toString()
                            callback.onSuccess(authCode)
                        }

                        4001 -> {
                            callback.onError("请先安装最新版支付宝APP")
                        }

                        5000 -> {
                            callback.onError("授权调用过于频繁，请稍后重试")
                        }

                        else -> {
                            callback.onError("支付宝登陆错误，请稍后重试")
                        }
                    }
                }
            },
            true
        )
    }
}
