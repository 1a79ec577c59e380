/*
 * Drives the Xiaomi rewarded-video SDK through the same AdUnit lifecycle, with code 4 on every
 * callback event. init only creates a bare RewardVideoAd and stores the id and activity. load
 * passes that id with a load listener that sets or clears adLoaded. show passes the stored
 * activity with an interaction listener that forwards click, dismiss, failure, reward and skip to
 * the callback. load before init throws through the !!.
 */
package com.melroza.leyuapp.ads.xiaomi

import android.app.Activity
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.utils.Logger
import com.miui.zeus.mimo.sdk.RewardVideoAd

object XiaomiRewardVideo : AdUnit {
    private var rewardVideoAd: RewardVideoAd? = null
    private var activity: Activity? = null
    /**
     * Kept from init because the SDK takes the id at load time, not at construction.
     */
    private var adId: String = ""
    var callback: AdCallback? = null
    var adLoaded: Boolean = false

    override fun destroy() {
        rewardVideoAd?.also {
            // The SDK ad is recycled before the reference is dropped, so its resources are
            // released and not only forgotten.
            it.recycle()
            rewardVideoAd = null
        }
        activity = null
        callback = null
    }

    override fun load() {
        rewardVideoAd!!.loadAd(adId, XiaomiLoadListener())
    }

    override fun show() {
        if (adLoaded) {
            rewardVideoAd!!.showAd(activity, XiaomiInteractionListener())
        }
        // Cleared whether or not the ad was shown, so each successful load allows at most one
        // show. Calling show without a loaded ad does nothing and reports nothing to the callback.
        adLoaded = false
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        rewardVideoAd = RewardVideoAd()
        XiaomiRewardVideo.callback = callback
        XiaomiRewardVideo.activity = activity
        adId = id
    }

    class XiaomiLoadListener : RewardVideoAd.RewardVideoLoadListener {
        override fun onAdLoadSuccess() {
            adLoaded = true
            Logger.logError("yzmhand", "xiaomi-onAdLoadSuccess")
        }

        override fun onAdLoadFailed(code: Int, errorMsg: String) {
            adLoaded = false
            Logger.logError("yzmhand", "xiaomi-onAdLoadFailed")
            // Code and message are joined into one string; for example, code 300 with message "x"
            // gives "errorCode:300,errorMsg:x".
            callback?.onAdFailed(
                4,
                "xiaomi-onAdLoadFailed",
                "errorCode:$code,errorMsg:$errorMsg"
            )
        }

        override fun onAdRequestSuccess() {
            Logger.logError("yzmhand", "xiaomi-onAdRequestSuccess")
        }
    }


    class XiaomiInteractionListener : RewardVideoAd.RewardVideoInteractionListener {
        override fun onVideoStart() {
            Logger.logError("yzmhand", "xiaomi-onVideoStart")
        }

        override fun onAdPresent() {
            Logger.logError("yzmhand", "xiaomi-onAdPresent")
        }

        override fun onAdClick() {
            Logger.logError("yzmhand", "xiaomi-onAdClick")
            callback?.onAdClick(4)
        }

        override fun onAdDismissed() {
            Logger.logError("yzmhand", "xiaomi-onAdDismissed")
            callback?.onAdClose(4, "xiaomi-onClose")
        }

        override fun onAdFailed(message: String?) {
            Logger.logError("yzmhand", "xiaomi-onAdFailed")
            // The SDK's message is dropped, and a fixed text is sent instead.
            callback?.onVideoDownloadFailed(4, "onAdFailed", "xiaomi-onAdFailed")
        }

        override fun onReward() {
            Logger.logError("yzmhand", "xiaomi-onReward")
            callback?.onRewardVerify(4, true)
        }

        override fun onVideoSkip() {
            Logger.logError("yzmhand", "xiaomi-onVideoSkip")
            // A skip reports the reward as not verified, while onReward reports it as verified.
            callback?.onRewardVerify(4, false)
        }

        override fun onVideoPause() {
            Logger.logError("yzmhand", "xiaomi-onVideoPause")
        }

        override fun onVideoComplete() {
            Logger.logError("yzmhand", "xiaomi-onVideoComplete")
        }

        override fun onPicAdEnd() {
            Logger.logError("yzmhand", "xiaomi-onPicAdEnd")
        }

    }
}
