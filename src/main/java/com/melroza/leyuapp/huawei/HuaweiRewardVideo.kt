/*
 * Wraps the HMS reward ad as one shared AdUnit: init stores the activity and callback and creates
 * the RewardAd, load requests an ad, show plays it, and destroy releases it. Load results arrive
 * in HuaweiRewardLoadListener and playback events in HuaweiRewardStatusListener, and both read the
 * object's callback when an event fires, so events after destroy reach no one. init must run
 * before load and show, and every report to the callback is tagged 7.
 */
package com.melroza.leyuapp.huawei

import android.app.Activity
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAd
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.utils.Logger

object HuaweiRewardVideo : AdUnit {

    private var activity: Activity? = null
    private var callback: AdCallback? = null
    private var rewardAd: RewardAd? = null

    override fun destroy() {
        // Runs before activity is cleared, since the ad's destroy is given the stored activity.
        rewardAd?.destroy(activity)
        rewardAd = null
        activity = null
        callback = null
    }

    override fun load() {
        // Does nothing until init has created rewardAd; each request gets a new load listener.
        rewardAd?.loadAd(AdParam.Builder().build(), HuaweiRewardLoadListener())
    }

    override fun show() {
        // Throws NullPointerException if init never ran or destroy has cleared rewardAd.
        if (rewardAd!!.isLoaded) {
            rewardAd!!.show(activity, HuaweiRewardStatusListener())
        } else {
            // A show with no loaded ad is reported the same way as a failed display, with the
            // detail isLoaded.
            callback?.onVideoDownloadFailed(
                7,
                "HWloadRewardVideoAd-onRewardAdFailedToLoad",
                "isLoaded"
            )
        }
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        this.activity = activity
        this.callback = callback
        this.rewardAd = RewardAd(activity, id)
    }

    private class HuaweiRewardLoadListener : RewardAdLoadListener() {

        override fun onRewardAdFailedToLoad(errorCode: Int) {
            //激励广告请求失败
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewardAdFailedToLoad:$errorCode"
            )
            // Load failures go to onAdFailed, while display failures below go to
            // onVideoDownloadFailed.
            callback?.onAdFailed(
                7,
                "HWloadRewardVideoAd-onRewardAdFailedToLoad",
                "errorCode:$errorCode"
            )
        }

        /**
         * Success is only logged; the caller learns of it when show finds isLoaded true.
         */
        override fun onRewardedLoaded() {
            //激励广告加载成功
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewardedLoaded"
            )
        }
    }

    private class HuaweiRewardStatusListener : RewardAdStatusListener() {

        override fun onRewardAdClosed() {
            //激励广告关闭
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewardAdClosed"
            )
            callback?.onAdClose(
                7,
                "HWloadRewardVideoAd-onRewardAdClosed"
            )
        }

        override fun onRewardAdFailedToShow(errorCode: Int) {
            //激励广告展示失败
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewardAdFailedToShow-$errorCode"
            )
            callback?.onVideoDownloadFailed(
                7,
                "HWloadRewardVideoAd-onRewardAdFailedToShow",
                "errorCode:$errorCode"
            )
        }

        override fun onRewardAdOpened() {
            //激励广告展开
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewardAdOpened"
            )
        }

        override fun onRewarded(reward: Reward) {
            //激励广告奖励回调
            Logger.logError(
                "yzmhand",
                "HWloadRewardVideoAd-onRewarded-" + reward.name + "-" + reward.amount
            )
            // Reports true whatever the reward's name or amount.
            callback?.onRewardVerify(7, true)
        }
    }
}
