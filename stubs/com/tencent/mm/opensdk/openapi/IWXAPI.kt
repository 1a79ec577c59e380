// Stand-in for the WeChat Open SDK (not served here): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

interface IWXAPI {
    /** True when the WeChat package is installed on the device. */
    val isWXAppInstalled: Boolean

    fun registerApp(appId: String): Boolean

    fun sendReq(req: BaseReq): Boolean

    /** Hands the response carried by [intent] to [handler]; false when the intent carries none. */
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
}
