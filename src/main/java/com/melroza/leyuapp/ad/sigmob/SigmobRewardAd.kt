/*
 * Wraps a Sigmob (WindMill) rewarded ad behind AdUnit and tags each callback with the code 6. init
 * stores the activity and callback, then builds a WMRewardAd whose request carries a user id made
 * fresh on each call. load and show act on that instance, and destroy releases it and clears every
 * reference. The nested listener reads the object's callback as each event arrives, so only the
 * callback from the latest init receives events.
 */
package com.melroza.leyuapp.ad.sigmob

import android.app.Activity
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.utils.SpUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

object SigmobRewardAd : AdUnit {

    // 当前广告的 AdCallback，便于在 Listener 中调用
    var callback: AdCallback? = null
        private set
    /**
     * Kept from init because show needs an Activity to present the ad.
     */
    private var activity: Activity? = null
    private var rewardAd: WMRewardAd? = null

    /**
     * A null rewardAd means init was not called or destroy ran. The failure then goes to the
     * callback, if there is one.
     */
    override fun load() {
        rewardAd?.let {
            it.loadAd()
        } ?: kotlin.run {
            callback?.onAdFailed(6, "initError", "Sigmob实例初始化失败")
        }

    }

    override fun show() {

        // A null instance and one that is not ready both take the failure branch.
        if (rewardAd?.isReady == true) {
            // The scene values are fixed, so every show reports the same scene.
            val options = HashMap<String, String>()
            options["scene_id"] = "888"

            options["scene_desc"] = "三连击"
            rewardAd?.show(activity, options)
        } else {
            // The not-ready case goes to onVideoDownloadFailed, unlike the missing-instance case
            // in load, which uses onAdFailed.
            callback?.onVideoDownloadFailed(
                6,
                "showError",
                "Sigmob adv is not ready"
            )
        }
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        this.callback = callback
        this.activity = activity
        // 生成唯一userId
        val userId = "${SpUtils.getString(AppKeys.userIdKey)}${System.currentTimeMillis()}"
        // For example, a stored id "u1" and a clock of 5000 give "u15000", so the id differs
        // between init calls.
        val request = WMRewardAdRequest(id, userId, null)
        // Any earlier instance is destroyed before it is replaced, so a repeated init does not
        // leave an old ad alive.
        rewardAd?.destroy()
        rewardAd = WMRewardAd(activity, request)
        // The listener is attached right after construction, so it is in place before load can be
        // called.
        rewardAd?.setRewardedAdListener(SigmobRewardListener())
    }


    /**
     * After this, load and show do nothing until init runs again, because both rewardAd and
     * callback are null.
     */
    override fun destroy() {
        // rewardAd is set to null inside the let, so that happens only when an instance existed.
        rewardAd?.let {
            it.destroy()
            rewardAd = null
        }
        activity = null
        callback = null
    }


    class SigmobRewardListener : WMRewardAdListener {

        override fun onVideoAdClicked(info: AdInfo?) {
            callback?.onAdClick(6)
            Logger.logError("yzmhand", "Sigmob-onVideoAdClicked---$info")

        }

        override fun onVideoAdClosed(info: AdInfo?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdClosed---$info")
            // The placement id is null when info is null.
            callback?.onAdClose(6, info?.placementId)

        }

        override fun onVideoAdLoadError(error: WindMillError?, s: String?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdLoadError---$error")
            // The SDK's string argument becomes the error code, and the error object, turned into
            // text, becomes the message.
            callback?.onAdFailed(6, s, "$error")

        }

        override fun onVideoAdLoadSuccess(s: String?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdLoadSuccess---$s")
        }

        override fun onVideoAdPlayEnd(info: AdInfo?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdPlayEnd---$info")
        }

        override fun onVideoAdPlayError(error: WindMillError?, s: String?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdPlayError---$error")
            // Play errors use onVideoDownloadFailed, the same method show uses for the not-ready
            // case.
            callback?.onVideoDownloadFailed(
                6, s, "$error"
            )
        }

        override fun onVideoAdPlayStart(info: AdInfo?) {
            Logger.logError("yzmhand", "Sigmob-onVideoAdPlayStart---$info")
        }

        override fun onVideoRewarded(info: AdInfo?, rewardInfo: WMRewardInfo?) {
            // A null rewardInfo counts as no reward. The reward is reported here, apart from
            // onVideoAdClosed, so the order of reward and close is set by the SDK.
            callback?.onRewardVerify(6, rewardInfo?.isReward ?: false)
            Logger.logError("yzmhand", "Sigmob-onVideoRewarded---$info")
        }
    }


}
