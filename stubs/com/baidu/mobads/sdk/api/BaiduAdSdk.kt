// Stand-in for the Baidu Mobads SDK (init config and reward video): answers like the network with an ad to give, fetches nothing.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper

private val main = Handler(Looper.getMainLooper())

class BDAdConfig private constructor(private val appsid: String?, private val listener: BDAdInitListener?) {

    interface BDAdInitListener {
        fun fail()
        fun success()
    }

    class Builder {
        private var appsid: String? = null
        private var listener: BDAdInitListener? = null
        fun setAppsid(appsid: String) = apply { this.appsid = appsid }
        fun setBDAdInitListener(listener: BDAdInitListener) = apply { this.listener = listener }
        fun build(context: Context) = BDAdConfig(appsid, listener)
    }

    fun init() {
        main.post { if (appsid.isNullOrEmpty()) listener?.fail() else listener?.success() }
    }
}

class RewardVideoAd(context: Context, private val adPlaceId: String, private val listener: RewardVideoAdListener) {

    interface RewardVideoAdListener {
        fun onRewardVerify(b: Boolean)
        fun onAdClick()
        fun onAdClose(percent: Float)
        fun onVideoDownloadFailed()
        fun onAdFailed(reason: String?)
        fun playCompletion()
        fun onVideoDownloadSuccess()
        fun onAdSkip(percent: Float)
        fun onAdLoaded()
        fun onAdShow()
    }

    var isReady = false
        private set
    // Server-side reward check and player options: the stand-in has no server and plays no video.
    fun setUserId(userId: String) = Unit
    fun setShowDialogOnSkip(show: Boolean) = Unit
    fun setUseRewardCountdown(use: Boolean) = Unit

    fun load() {
        // Every load succeeds on the next main-loop turn with no request made, whereas the SDK
        // fetches the ad from Baidu's network and can report onAdFailed.
        main.post {
            isReady = true
            listener.onAdLoaded()
            listener.onVideoDownloadSuccess()
        }
    }

    /** Plays the loaded ad to the end (percent 1.0); an ad not loaded, or already shown, fails. */
    fun show() {
        if (!isReady) {
            main.post { listener.onAdFailed("$adPlaceId: no ad loaded") }
            return
        }
        isReady = false
        main.post {
            listener.onAdShow()
            listener.playCompletion()
            listener.onRewardVerify(true)
            listener.onAdClose(1f)
        }
    }
}
