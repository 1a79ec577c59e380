// Stand-in for the WeChat Open SDK (not served here): receives WeChat's response in the app.
package com.tencent.mm.opensdk.openapi

import com.tencent.mm.opensdk.modelbase.BaseResp

interface IWXAPIEventHandler {
    fun onResp(resp: BaseResp)
}
