/*
 * Wraps the Baidu reward video SDK as one shared AdUnit. init stores the callback and builds a
 * RewardVideoAd bound to a BaiduRewardListener, load asks the SDK to fetch, and show plays the ad
 * once it is ready. The listener class reads this object's callback field, so SDK events go to the
 * callback stored by the latest init, each tagged with ad type 1. destroy clears both fields;
 * after that, listener events are dropped and load or show need a new init.
 */
package com.melroza.leyuapp.ad.baidu

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.utils.SpUtils

/**
 * 百度激励视频广告
 */
object BaiduRewardAd : AdUnit {
    private var rewardVideoAd: RewardVideoAd? = null
    private var callback: AdCallback? = null

    override fun show() {
        // When the ad is not ready, the caller gets onVideoDownloadFailed with the baidu-showError
        // source instead of a playback.
        if (rewardVideoAd?.isReady!!) {
            rewardVideoAd!!.setShowDialogOnSkip(true)
            rewardVideoAd!!.setUseRewardCountdown(true)
            rewardVideoAd!!.show()
        } else {
            callback?.onVideoDownloadFailed(1, "baidu-showError", "errorMsg:加载后不可用")
        }
    }

    override fun destroy() {
        rewardVideoAd = null
        callback = null
    }

    override fun load() {
        rewardVideoAd!!.load()
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        BaiduRewardAd.callback = callback
        // 用户id后拼接当前时间戳
        val userId = SpUtils.getString(AppKeys.userIdKey) + System.currentTimeMillis()
        rewardVideoAd = RewardVideoAd(activity, id, BaiduRewardListener())
        // Appending the timestamp makes the id differ on each init: stored id abc at millis 123
        // gives abc123.
        rewardVideoAd?.setUserId(userId)
    }

    class BaiduRewardListener : RewardVideoAd.RewardVideoAdListener {
        override fun onRewardVerify(b: Boolean) {
            Logger.logError("yzmhand", "baidu-onRewardVerify-$b")
            callback?.onRewardVerify(1, b)
        }

        override fun onAdClick() {
            Logger.logError("yzmhand", "baidu-onAdClick")
            callback?.onAdClick(1)
        }

        /**
         * The percent is passed as text in the id argument, so 0.5 becomes playScale:0.5.
         */
        override fun onAdClose(percent: Float) {
            Logger.logError("yzmhand", "baidu-onAdClose-$percent")
            callback?.onAdClose(1, "playScale:$percent")
        }

        /**
         * The SDK's cache failure is forwarded as onAdFailed, not onVideoDownloadFailed; show uses
         * onVideoDownloadFailed for a not-ready ad.
         */
        override fun onVideoDownloadFailed() {
            Logger.logError("yzmhand", "baidu-onVideoDownloadFailed")
            callback?.onAdFailed(1, "baidu-onVideoDownloadFailed", "baidu-视频缓存失败")
        }

        override fun onAdFailed(reason: String?) {
            Logger.logError("yzmhand", "baidu-onAdFailed-$reason")
            callback?.onAdFailed(1, "baidu-onAdFailed", reason)
        }

        override fun playCompletion() {
            Logger.logError("yzmhand", "baidu-playCompletion")

        }

        override fun onVideoDownloadSuccess() {
            Logger.logError("yzmhand", "baidu-onVideoDownloadSuccess")

        }

        override fun onAdSkip(percent: Float) {
            Logger.logError("yzmhand", "baidu-onAdSkip-$percent")
        }

        override fun onAdLoaded() {
            Logger.logError("yzmhand", "baidu-onAdLoaded")
        }

        override fun onAdShow() {
            Logger.logError("yzmhand", "baidu-onAdShow")

        }

    }

}
