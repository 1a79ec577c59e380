/*
 * Shows one Pangle native express ad in a caller's container. loadAd stores the activity,
 * container and listener in this object, then requests a single ad. The load listener replaces any
 * earlier ad, binds the interaction, dislike and download listeners, and renders the ad; a
 * successful render puts the ad view into the container. The nested listener classes read these
 * shared fields. Load and render failures reach onAdFailure with type 2, and the container is
 * emptied on a load error or a dislike. destroyAd releases the ad and drops the activity and
 * container.
 */
package com.melroza.leyuapp.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.melroza.leyuapp.ad.AdStatusListener
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.utils.ScreenUtil

/**
 * 穿山甲原生广告
 */
object ToutiaoNativeAd {
    private var nativeAd: TTNativeExpressAd? = null
    private var activity: Activity? = null
    var container: ViewGroup? = null
        private set
    private var downloading = false
    var adCallback: AdStatusListener? = null
        private set

    /**
     * 加载模板信息流广告，渲染成功后放入容器
     *
     * @param activity         上下文
     * @param expressContainer 容器
     * @param callback         广告回调
     */
    fun loadAd(activity: Activity, expressContainer: ViewGroup, callback: AdStatusListener) {
        // These fields are stored before the request because the listeners read them when the SDK
        // calls back.
        this.container = expressContainer
        this.activity = activity
        this.adCallback = callback
        // The accepted width is the screen width in dp minus 24, so a 360 dp screen gives 336 dp.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(
            AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_NATIVE_AD_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                    ScreenUtil.getScreenWidthDp(activity) - 24f,
                    0f
                )
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build(), ExpressLoadListener()
        )
    }

    /**
     * 1.设置广告的交互回调
     *
     * @param ad 广告相关数据
     */
    private fun bindListeners(ad: TTNativeExpressAd?) {
        ad?.setExpressInteractionListener(ExpressInteractionListener())
        bindDislike(ad, false)
        // 下载类广告
        if (ad != null && ad.interactionType == 4) {
            ad.setDownloadListener(DownloadListener())
        }
    }

    /**
     * 2.设置广告的不喜欢回调
     *
     * @param ad  TTNativeExpressAd
     */
    private fun bindDislike(ad: TTNativeExpressAd?, customStyle: Boolean) {
        Logger.logError("yzmhand", "bindDislike--$ad")
        // The dislike dialog is attached to the activity that loadAd stored.
        ad?.setDislikeCallback(activity, DislikeCallback())
    }

    /**
     * Only the ad, activity and container are cleared; adCallback and the downloading flag keep
     * their values.
     */
    fun destroyAd() {
        nativeAd?.destroy()
        activity = null
        container = null
    }

    class ExpressLoadListener : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String) {
            adCallback?.onAdFailure(2, "我的信息流onError:$message")
            // Clears any earlier ad view, so a failed reload leaves the container empty.
            container?.removeAllViews()
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
            // An empty result returns without a failure callback and keeps the current ad.
            if (ads.isEmpty()) return
            // The previous ad is destroyed before it is replaced, so at most one ad is held.
            nativeAd?.destroy()
            nativeAd = ads[0]
            bindListeners(nativeAd)
            // The view reaches the container only through onRenderSuccess.
            nativeAd?.render()
        }
    }

    class ExpressInteractionListener : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View, type: Int) {
            Logger.logError("yzmhand", "广告被点击")
            // Clicks are reported through onAdDisplay and impressions through onAdComplete, both
            // with type 2.
            adCallback?.onAdDisplay(2, "我的信息流click:$type")
        }

        override fun onAdShow(view: View, type: Int) {
            Logger.logError("yzmhand", "广告展示")
            adCallback?.onAdComplete(2, "我的信息流show:$type")
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
            Logger.logError("yzmhand", "$msg code:$code")
            adCallback?.onAdFailure(2, "我的信息流onRenderFail:$msg--$code")
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            Logger.logError("yzmhand", "渲染成功")
            // Removing the old views first keeps only the newest ad view in the container.
            container?.removeAllViews()
            container?.addView(view)
        }
    }

    class DislikeCallback : TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            Logger.logError("yzmhand", "点击 $value")
            // Any dislike choice removes the ad view; enforce changes only what is logged.
            container?.removeAllViews()
            if (enforce) {
                Logger.logError("yzmhand", "NativeExpressActivity 模版信息流 sdk强制移除View ")
            }
        }

        override fun onShow() {
            Logger.logError("yzmhand", "bindDislike=--onShow ")
        }

        override fun onCancel() {
            Logger.logError("yzmhand", "点击取消 ")
        }

    }

    class DownloadListener : TTAppDownloadListener {
        override fun onIdle() {
            Logger.logError("yzmhand", "点击开始下载")
        }

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            // The downloading message is logged only once, because nothing here sets the flag back
            // to false.
            if (!downloading) {
                downloading = true
                Logger.logError("yzmhand", "下载中，点击暂停")
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Logger.logError("yzmhand", "下载暂停，点击继续")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Logger.logError("yzmhand", "下载失败，点击重新下载")
        }

        override fun onInstalled(fileName: String, appName: String) {
            Logger.logError("yzmhand", "安装完成，点击图片打开")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            Logger.logError("yzmhand", "点击安装")
        }

    }
}
