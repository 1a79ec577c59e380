// Stand-in for the WeChat Open SDK (not served here): base of WeChat's responses and their codes.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    var errCode: Int = ErrCode.ERR_OK

    /**
     * Only three of the SDK's codes exist here; it also has ERR_COMM (-1), ERR_SENT_FAILED (-3)
     * and ERR_UNSUPPORT (-5).
     */
    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
        const val ERR_AUTH_DENIED = -4
    }
}
