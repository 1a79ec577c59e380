// Stand-in for the WeChat Open SDK (not served here): the request that opens a mini program.
package com.tencent.mm.opensdk.modelbiz

import com.tencent.mm.opensdk.modelbase.BaseReq

class WXLaunchMiniProgram private constructor() {
    class Req : BaseReq() {
        var userName: String? = null
        var path: String? = null
        var miniprogramType: Int = MINIPROGRAM_TYPE_RELEASE

        companion object {
            /**
             * The SDK also has the TEST (1) and PREVIEW (2) types.
             */
            const val MINIPROGRAM_TYPE_RELEASE = 0
        }
    }
}
