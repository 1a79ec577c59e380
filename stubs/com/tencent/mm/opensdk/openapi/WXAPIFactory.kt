// Stand-in for the WeChat Open SDK (not served here): answers as WeChat would, on this device.
package com.tencent.mm.opensdk.openapi

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

object WXAPIFactory {
    /**
     * The app id and checkSignature are ignored here; the SDK keeps the app id for its requests
     * and, when asked, checks WeChat's signature.
     */
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean): IWXAPI =
        LocalWXAPI(context.applicationContext)
}

private class LocalWXAPI(private val context: Context) : IWXAPI {

    override val isWXAppInstalled: Boolean
        get() = try {
            context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    override fun registerApp(appId: String): Boolean = isWXAppInstalled

    /**
     * A sign-in request comes back, as from WeChat, to the app's <package>.wxapi.WXEntryActivity
     * with a successful response carrying a new code; a mini program request opens WeChat.
     */
    override fun sendReq(req: BaseReq): Boolean {
        if (!isWXAppInstalled) return false
        val intent = when (req) {
            is SendAuth.Req -> {
                val resp = SendAuth.Resp()
                resp.errCode = BaseResp.ErrCode.ERR_OK
                // The code is a random UUID without dashes, made on the device rather than issued
                // by WeChat, so WeChat's servers will not accept it in exchange for a token.
                resp.code = UUID.randomUUID().toString().replace("-", "")
                resp.state = req.state
                val extras = Bundle()
                resp.toBundle(extras)
                Intent().setClassName(context, context.packageName + ".wxapi.WXEntryActivity")
                    .putExtras(extras)
            }
            is WXLaunchMiniProgram.Req -> Intent(Intent.ACTION_MAIN).setPackage(WECHAT_PACKAGE)
                .putExtra("userName", req.userName)
                .putExtra("path", req.path)
                .putExtra("miniprogramType", req.miniprogramType)
            else -> return false
        }
        return try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        val extras = intent.extras
        if (extras == null || !extras.containsKey(SendAuth.Resp.KEY_ERR_CODE)) return false
        val resp = SendAuth.Resp()
        resp.fromBundle(extras)
        handler.onResp(resp)
        return true
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
