/*
 * Configures and starts the Pangle SDK. initSdk builds the config and calls init and start, but
 * skips both once initSuccess is true. Only the start callback writes that flag, copying the SDK's
 * own success state on either outcome. isInitSuccess asks the SDK directly instead of reading the
 * flag.
 */
package com.melroza.leyuapp.ads

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.melroza.leyuapp.utils.Logger
import com.vondear.rxtool.f

/**
 * Toutiao SDK初始化和申请权限
 */
object ToutiaoSdkInit {
    private var initSuccess: Boolean = false

    /**
     * SDK初始化前配置基本信息
     *
     * @param context 上下文
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            // 使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .useTextureView(true)
            .appName(f.a(context))
            .titleBarTheme(1)
            // 允许展示通知栏广告
            .allowShowNotify(true)
            .debug(false)
            // 允许直接下载的网络状态集合
            .directDownloadNetworkType(
                4
            )
            // 禁止多进程机制
            .supportMultiProcess(false)
            .build()
    }

    /**
     * 申请sdk内部需要的权限
     *
     * @param context 上下文
     */
    fun requestPermission(context: Context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context)
    }

    /**
     * 初始化穿山甲sdk
     *
     * @param context 上下文
     */
    fun initSdk(context: Context) {
        // Until the callback has recorded success, each call here runs init and start again.
        if (!initSuccess) {
            TTAdSdk.init(context, buildConfig(context))
            TTAdSdk.start(ToutiaoInitCallback())
        }
    }

    /**
     * sdk是否已经初始化成功
     */
    fun isInitSuccess(): Boolean {
        return TTAdSdk.isInitSuccess()
    }

    private class ToutiaoInitCallback : TTAdSdk.Callback {
        override fun success() {
            initSuccess = TTAdSdk.isInitSuccess()
            Logger.logError("yzmhand", "穿山甲广告初始化成功--$initSuccess")
        }

        override fun fail(code: Int, msg: String?) {
            // A failure still stores the SDK's own state, so a later initSdk call retries while
            // the SDK reports that it is not initialized.
            initSuccess = TTAdSdk.isInitSuccess()
            Logger.logError("yzmhand", "穿山甲广告初始化失败--$initSuccess")

        }

    }
}
