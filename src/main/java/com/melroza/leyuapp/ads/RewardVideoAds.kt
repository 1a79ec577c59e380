/*
 * Wraps one rewarded-video ad from the ad SDK behind the AdUnit interface, held in a singleton.
 * init must run first, because it creates the TTAdNative and stores the Activity, callback and
 * code id that load and show rely on. load asks the SDK for an ad and caches it with the shared
 * interaction listener attached. show plays the cached ad once and then drops it, so each show
 * needs a fresh load. Loading and playback events are forwarded to the AdCallback, with 2 as the
 * first argument of every call.
 */
package com.melroza.leyuapp.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.utils.Logger

object RewardVideoAds : AdUnit {

    /**
     * Clears every reference set by init, including the Activity, so later loads do nothing and
     * later events reach no callback.
     */
    override fun destroy() {
        if (adNative != null) adNative = null
        activity = null
        callback = null
    }

    override fun load() {
        AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD).build()
            .let {
                // Before init, or after destroy, adNative is null, so the safe call skips loading
                // and no callback fires at all.
                adNative?.loadRewardVideoAd(it, object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        Logger.logError("", "CSJloadRewardVideoAd-onError:$message")
                        // The numeric SDK error code is passed on as a string.
                        callback?.onAdFailed(2, code.toString(), message)
                    }

                    // Both the load event and the cached event store the ad; a later event
                    // replaces the earlier ad and attaches the listener again.
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        Logger.logError("", "CSJonRewardVideoAdLoad")
                        cacheAd(ad)
                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        Logger.logError("", "CSJonRewardVideoCached")
                        cacheAd(ad)
                    }

                    override fun onRewardVideoCached() {}
                })
            }
    }

    override fun show() {
        // With no cached ad, the failure goes to onAdFailed instead of throwing.
        rewardVideoAd.let {
            if (it == null) callback?.onAdFailed(
                2,
                "CSJshowError", "")
            else {
                rewardVideoAd?.showRewardVideoAd(activity)
                // Clearing after showing means a second show without a new load reports failure.
                rewardVideoAd = null
            }
        }
    }

    /**
     * One listener instance is shared by every cached ad and turns playback events into AdCallback
     * calls.
     */
    private var interactionListener: TTRewardVideoAd.RewardAdInteractionListener =
        object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onVideoComplete() {
                Logger.logError("", "CSJonVideoComplete")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
            ) {
                // 视频广告验证奖励有效性的回调
            }

            override fun onAdShow() {
                Logger.logError("", "")
            }

            override fun onAdVideoBarClick() {
                Logger.logError("", "CSJonAdVideoBarClick")
                callback?.onAdClick(2)
            }

            //关闭广告
            override fun onAdClose() {
                Logger.logError("", "")
                callback?.onAdClose(2, "")
            }

            override fun onVideoError() {
                Logger.logError("", "CSJonVideoError")
                callback?.onVideoDownloadFailed(
                    2,
                    "CSJonVideoError",
                    "CSJonVideoError"
                )
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {
                Logger.logError("", "CSJonRewardArrived--$isRewardValid--$rewardType--$extraInfo")
                // A null Bundle leaves reward null, so the logged reward fields print as null.
                val reward = if (extraInfo != null) RewardResult(extraInfo) else null
                Logger.logInfo(
                    "",
                    """
                                 Callback --> rewardVideoAd has onRewardArrived 
                                 奖励是否有效：$isRewardValid${rewardType}${reward?.rewardName}${reward?.rewardAmount}${reward?.rewardPropose}
                            """.trimIndent()
                )

                // Only isRewardValid decides the verify result; the Bundle contents are used only
                // for logging.
                if (isRewardValid) callback?.onRewardVerify(2, true)
                else {
                    Logger.logDebug(
                        "",
                        """发送奖励失败 code：${reward?.errorCode.toString()}
                        |msg：${reward?.errorMsg}""".trimMargin()
                    )
                    callback?.onRewardVerify(2, false)
                }
            }

            override fun onSkippedVideo() {
                Logger.logError("", "CSJonSkippedVideo")
                // A skipped video reports the reward as not earned.
                callback?.onRewardVerify(2, false)
            }
        }

    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Outside code can read the callback but not assign it; only init sets it, and destroy sets it
     * back to null.
     */
    var callback: AdCallback? = null
        private set
    private var adNative: TTAdNative? = null

    @SuppressLint("StaticFieldLeak")
    private var activity: Activity? = null
    private var codeId = ""

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity)
        this.callback = callback
        this.activity = activity
        this.codeId = id
    }

    /**
     * A null ad is ignored, which leaves any earlier cached ad in place.
     */
    private fun cacheAd(ad: TTRewardVideoAd?) {
        if (ad != null) {
            rewardVideoAd = ad
            rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
        }
    }
}
