// Stand-in for the Pangle (Toutiao) ad SDK: init, reward video, splash and feed ads answer like the network with an ad to give; nothing is fetched.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

private val main = Handler(Looper.getMainLooper())

/** The plain view a stand-in ad shows in place of the network's creative. */
private fun adView(context: Context) = TextView(context).apply {
    text = "AD"
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.rgb(255, 140, 0))
}

object TTAdSdk {
    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    private var config: TTAdConfig? = null
    private var started = false
    private val manager = TTAdManager()

    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    fun start(callback: Callback) {
        main.post {
            started = !config?.appId.isNullOrEmpty()
            if (started) callback.success() else callback.fail(-1, "init with an app id first")
        }
    }

    fun isInitSuccess() = started

    fun getAdManager() = manager
}

class TTAdConfig(val appId: String?, val appName: String?) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(appName: String?) = apply { this.appName = appName }
        // Display, download and process options: the stand-in has no SDK pages, downloads or processes.
        fun useTextureView(use: Boolean) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig(appId, appName)
    }
}

class TTAdManager {
    fun createAdNative(context: Context) = TTAdNative(context)

    /** The stand-in reads no device state, so it asks for no permission. */
    fun requestPermissionIfNecessary(context: Context) = Unit
}

enum class TTAdLoadType { LOAD, PRELOAD }

class AdSlot private constructor(val codeId: String, val adCount: Int, val expressWidth: Float, val expressHeight: Float) {
    class Builder {
        private var codeId = ""
        private var adCount = 1
        private var width = 0f
        private var height = 0f
        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setAdCount(count: Int) = apply { adCount = count }
        fun setExpressViewAcceptedSize(width: Float, height: Float) = apply { this.width = width; this.height = height }
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun build() = AdSlot(codeId, adCount, width, height)
    }
}

class TTAdNative(private val context: Context) {
    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
    }

    interface CSJSplashAdListener {
        fun onSplashRenderSuccess(splashAd: CSJSplashAd)
        fun onSplashRenderFail(splashAd: CSJSplashAd, csjAdError: CSJAdError)
        fun onSplashLoadFail(error: CSJAdError)
        fun onSplashLoadSuccess()
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }

    /**
     * The slot is ignored and the load always succeeds with no request made, while the SDK fetches
     * the ad for the slot's code id and can call onError.
     */
    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        val ad = TTRewardVideoAd()
        main.post {
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached(ad)
        }
    }

    /**
     * Slot and timeout are ignored here; the SDK calls onSplashLoadFail when no ad arrives within
     * the timeout.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) {
        val ad = CSJSplashAd()
        main.post {
            listener.onSplashLoadSuccess()
            listener.onSplashRenderSuccess(ad)
        }
    }

    fun loadNativeExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        // One ad for each adCount, each given the accepted width; the SDK may return fewer ads
        // than were asked for.
        val ads = List(slot.adCount) { TTNativeExpressAd(context, slot.expressWidth) }
        main.post { listener.onNativeExpressAdLoad(ads) }
    }
}

class CSJAdError(val code: Int, val msg: String?)

class TTRewardVideoAd {
    interface RewardAdInteractionListener {
        fun onVideoComplete()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoError()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
    }

    private var listener: RewardAdInteractionListener? = null
    private var shown = false

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /** Plays to the end and grants the reward; a second show, or one without an activity, is a video error. */
    fun showRewardVideoAd(activity: Activity?) {
        val l = listener ?: return
        if (activity == null || shown) {
            main.post { l.onVideoError() }
            return
        }
        shown = true
        val extra = Bundle().apply {
            putInt("reward_extra_key_error_code", 0)
            putString("reward_extra_key_error_msg", "")
            putString("reward_extra_key_reward_name", "reward")
            putInt("reward_extra_key_reward_amount", 1)
            putFloat("reward_extra_key_reward_propose", 1f)
        }
        main.post {
            l.onAdShow()
            l.onVideoComplete()
            l.onRewardVerify(true, 1, "reward", 0, null)
            l.onRewardArrived(true, 0, extra)
            l.onAdClose()
        }
    }
}

class CSJSplashAd {
    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    private var listener: SplashAdListener? = null

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    /** Adds the ad view, reports it shown, and closes it (close type 2) when the countdown ends. */
    fun showSplashView(container: ViewGroup) {
        val view = adView(container.context)
        view.setOnClickListener { listener?.onSplashAdClick(this) }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        main.post { listener?.onSplashAdShow(this) }
        main.postDelayed({ listener?.onSplashAdClose(this, 2) }, COUNTDOWN_MS)
    }

    companion object {
        const val COUNTDOWN_MS = 3000L
    }
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String, enforce: Boolean)
        fun onShow()
        fun onCancel()
    }
}

interface TTAppDownloadListener {
    fun onIdle()
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String)
    fun onInstalled(fileName: String, appName: String)
    fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String)
}

class TTNativeExpressAd(private val context: Context, private val width: Float) {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onRenderFail(view: View, msg: String, code: Int)
        fun onRenderSuccess(view: View, width: Float, height: Float)
    }

    /** A landing-page ad (3), not an app download (4). */
    val interactionType = 3
    private var listener: ExpressAdInteractionListener? = null
    private var destroyed = false

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    // The stand-in view has no dislike menu and offers no app to download.
    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback) = Unit
    fun setDownloadListener(listener: TTAppDownloadListener) = Unit

    fun render() {
        val view = adView(context)
        view.setOnClickListener { listener?.onAdClicked(it, interactionType) }
        main.post {
            if (destroyed) {
                listener?.onRenderFail(view, "ad destroyed", -1)
            } else {
                // Height is always 0 here, while the SDK reports the rendered view's measured
                // width and height.
                listener?.onRenderSuccess(view, width, 0f)
                listener?.onAdShow(view, interactionType)
            }
        }
    }

    fun destroy() {
        destroyed = true
    }
}
