// Stand-in for the WeChat Open SDK (not served here): the sign-in request and its response.
package com.tencent.mm.opensdk.modelmsg

import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth private constructor() {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }

    /** Travels to the entry activity in the intent extras (toBundle) and is read back (fromBundle). */
    class Resp : BaseResp() {
        var code: String? = null
        var state: String? = null

        fun toBundle(bundle: Bundle) {
            bundle.putInt(KEY_ERR_CODE, errCode)
            bundle.putString(KEY_CODE, code)
            bundle.putString(KEY_STATE, state)
        }

        fun fromBundle(bundle: Bundle) {
            errCode = bundle.getInt(KEY_ERR_CODE)
            code = bundle.getString(KEY_CODE)
            state = bundle.getString(KEY_STATE)
        }

        companion object {
            const val KEY_ERR_CODE = "wx_auth_err_code"
            private const val KEY_CODE = "wx_auth_code"
            private const val KEY_STATE = "wx_auth_state"
        }
    }
}
