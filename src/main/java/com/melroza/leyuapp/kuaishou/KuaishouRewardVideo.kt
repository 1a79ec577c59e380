/*
 * Drives a Kuaishou reward video as one shared AdUnit. init builds the KsScene from the numeric id
 * and resets the retry budget. load asks the SDK for ads, and KuaishouRewardLoadListener either
 * sends errors to retryLoad, which schedules load again after 500 ms through KuaishouRetryTask, or
 * passes results to handleAd. handleAd keeps the first ad and attaches listener, which forwards
 * playback events to callback, and show then plays that stored ad. Every report is tagged 5, and
 * after destroy clears callback, later events reach no one.
 */
package com.melroza.leyuapp.kuaishou

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.utils.Logger
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener

object KuaishouRewardVideo : AdUnit {
    private var scene: KsScene? = null
    private var callback: AdCallback? = null
    private var activity: Activity? = null
    private var rewardVideoAd: KsRewardVideoAd? = null
    /**
     * Counts retries of the current load; a value from 0 to 3 still allows a retry, and destroy
     * sets it to -1.
     */
    private var retryCount = 0

    override fun destroy() {
        rewardVideoAd=null
        // With -1, the next load error reports failure at once instead of scheduling another
        // retry.
        retryCount=-1
        activity=null
        callback=null
    }

    override fun load() {
        val loadManager = KsAdSDK.getLoadManager()
        // Uses the scene built by init; before init this passes a null scene.
        loadManager.loadRewardVideoAd(scene, KuaishouRewardLoadListener())
    }

    override fun show() {
        // rewardVideoAd is set only by handleAd and is not cleared after showing.
        if (rewardVideoAd != null) {
            val config =
                KsVideoPlayConfig.Builder().videoSoundEnable(true).build()
            rewardVideoAd!!.showRewardVideoAd(
                activity, config
            )
        } else {
            callback?.onAdFailed(5, "KsShowError", "快手广告实例为空")
        }
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        this.activity = activity
        this.callback = callback
        // toLong throws NumberFormatException for an id that is not a whole number.
        this.scene =
            KsScene.Builder(id.toLong()).screenOrientation(
                1
            ).build()
        // Also undoes the -1 left by destroy, giving a fresh retry budget.
        this.retryCount = 0
    }

    private class KuaishouRewardLoadListener : KsLoadManager.RewardVideoAdListener{
        override fun onError(code: Int, message: String) {
            //广告加载失败
            Logger.logError(
                "yzmhand",
                "KSloadRewardVideoAd-onError:$message-$code"
            )
            retryLoad("KSloadRewardVideoAd-onError:$message-$code")
        }

        override fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd>?) {
            //广告加载成功
            Logger.logError(
                "yzmhand",
                "KSloadRewardVideoAd-onRewardVideoAdLoad:$list"
            )
            handleAd(list)
            // The budget is reset even when handleAd drops the result.
            retryCount = 0
        }

        override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
            //广告加载成功
            Logger.logError(
                "yzmhand",
                "KSloadRewardVideoAd-onRewardVideoResult:$list"
            )
            handleAd(list)
            retryCount = 0
        }
    }
    /**
     * Attached to each kept ad in handleAd; its methods read callback and rewardVideoAd when an
     * event fires, not when the ad was loaded.
     */
    private val listener: KsRewardVideoAd.RewardAdInteractionListener =
        object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                //广告点击
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-广告点击"
                )
                callback?.onAdClick(5)
            }

            override fun onExtraRewardVerify(count: Int) {
                //额外奖励的回调
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-额外奖励的回调"
                )
            }

            override fun onPageDismiss() {
                //视频⻚面关闭
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-视频⻚面关闭-ecpm:" + rewardVideoAd?.ecpm
                )
                // ecpm comes from the stored ad; if that has been cleared, the text reads
                // ecpm:null.
                callback?.onAdClose(
                    5,
                    "ecpm:" + rewardVideoAd?.ecpm
                )
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                //视频激励分阶段回调
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-视频激励分阶段回调"
                )
            }

            override fun onRewardVerify() {
                //激励视频广告获取激励
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-激励视频广告获取激励"
                )
                // Always reports true; the staged and extra reward callbacks only log.
                callback?.onRewardVerify(5, true)
            }

            override fun onVideoPlayEnd() {
                //播放完成
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-视频播放完成"
                )
            }

            override fun onVideoPlayError(what: Int, extra: Int) {
                //播放错误
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-视频播放出错"
                )
                // Only extra is passed on in the detail text; what is not reported.
                callback?.onVideoDownloadFailed(
                    5,
                    "KSloadRewardVideoAd-视频播放出错",
                    "message:$extra"
                )
            }

            override fun onVideoPlayStart() {
                //开始播放
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-视频播放开始"
                )
            }

            override fun onVideoSkipToEnd(duration: Long) {
                //激励视频广告跳过播放完成
                Logger.logError(
                    "yzmhand",
                    "KSloadRewardVideoAd-激励视频广告跳过播放完成"
                )
            }

        }

    // Retries the load up to a few times before reporting the failure
    private fun retryLoad(logInfo: String) {
        // With the counter at 0, errors one to four raise it to 1, 2, 3 and 4, and each schedules
        // a load 500 ms later; the fifth error sees 4 and reports. So one request plus four
        // retries come before a failure report, and a negative count from destroy reports on the
        // first error.
        if (retryCount < 0 || retryCount > 3) {
            callback?.onAdFailed(
                5, "KSloadRewardVideoAd-onError",
                logInfo
            )
            // Resets so a later load starts with the full budget; this also replaces the -1 from
            // destroy.
            retryCount = 0
        } else {
            retryCount++
            RxTool.delayToDo(500L, KuaishouRetryTask())
        }

    }

    private fun handleAd(list: List<KsRewardVideoAd>?) {
        // Results that arrive while the activity is finishing, or after destroy, are dropped.
        if (activity?.isFinishing != false) {
            return
        }

        // Only the first ad in the list is kept; the listener must be attached here so that
        // playback events started by show reach callback.
        if (list != null && list.isNotEmpty()) {
            rewardVideoAd = list[0]
            rewardVideoAd?.setRewardAdInteractionListener(listener)
        } else {
            // A null or empty list makes no report to callback and leaves any earlier ad in
            // rewardVideoAd.
            Logger.logError("yzmhand", "KSloadRewardVideoAd-handleAd-empty")
        }
    }

    private class KuaishouRetryTask : OnSimpleListener {
        override fun doSomething() {
            // Uses whatever scene the object holds when the delay ends.
            load()
        }

    }

}
