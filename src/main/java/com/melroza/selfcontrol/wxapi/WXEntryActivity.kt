/*
 * Passes each launching intent to the WeChat SDK, which answers through onResp; the response's
 * error code and, for a login reply, its code are stored in WxApi before the activity finishes.
 */
package com.melroza.selfcontrol.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melroza.leyuapp.utils.WxApi
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat returns here with its response; the result is left in WxApi for LoginActivity.onResume.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh process has not registered yet; regToWx does nothing when it has.
        WxApi.regToWx(applicationContext)
        // If the SDK cannot handle the intent, no onResp will come, so the activity finishes here
        // instead of staying open.
        if (!WxApi.api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest launch.
        setIntent(intent)
        if (!WxApi.api.handleIntent(intent, this)) finish()
    }

    override fun onResp(resp: BaseResp) {
        WxApi.sdkStatus = resp.errCode
        if (resp is SendAuth.Resp) {
            WxApi.authCode = resp.code ?: ""
        }
        finish()
    }
}
