/*
 * Holds one process-wide WeChat SDK handle. regToWx must run first, because sendAuthRequest,
 * launchMiniProgram and the refresh receiver all use the lateinit api. Registration happens once,
 * and a refresh broadcast re-registers the same app ID on the existing handle.
 */
package com.melroza.leyuapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.melroza.leyuapp.AppContext
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxApi {
    lateinit var api: IWXAPI
    var sdkStatus: Int = -1
    var authCode: String = ""

    fun regToWx(context: Context) {
        // Prevents a second API object and duplicate receivers when this is called more than once.
        if (!WxApi::api.isInitialized) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
            // 收到微信刷新广播时重新注册
            val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            context.registerReceiver(WxRegisterReceiver(), filter)
        }
    }

    // 广播处理类
    class WxRegisterReceiver : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            api.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    fun sendAuthRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Appending the current time makes each auth request's state value differ from earlier
        // ones.
        req.state = "wechat_sdk_selfcontrol_" + System.currentTimeMillis()
        api.sendReq(req)
    }

    fun launchMiniProgram() {
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始 ID
        // The stored uid is passed as a query parameter of the mini program page path.
        req.path = "pages/index/index?action=withdraw&uid="+ SpUtils.getUid(AppContext.context())
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
