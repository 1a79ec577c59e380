/*
 * Positive-button handler of the real-name dialog: launches the WeChat mini program through WxApi
 * when WeChat is installed, otherwise shows a toast, then dismisses in both cases.
 */
package com.melroza.leyuapp.module.me.coin

import android.content.DialogInterface
import com.melroza.leyuapp.utils.WxApi
import com.vondear.rxtool.view.RxToast

object WeChatInstallListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (WxApi.api.isWXAppInstalled) {
            WxApi.launchMiniProgram()
        } else {
            RxToast.d("请安装最新版微信APP")
        }
        dialog.dismiss()
    }
}
