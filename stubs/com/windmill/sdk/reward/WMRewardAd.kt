// Stand-in for the Sigmob (WindMill) ad SDK reward video: loads and plays like the network with an ad to give; nothing is fetched.
package com.windmill.sdk.reward

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo

class WMRewardAdRequest(val placementId: String, val userId: String?, val options: Map<String, Any>?)

class WMRewardInfo(val isReward: Boolean)

interface WMRewardAdListener {
    fun onVideoAdClicked(info: AdInfo?)
    fun onVideoAdClosed(info: AdInfo?)
    fun onVideoAdLoadError(error: WindMillError?, s: String?)
    fun onVideoAdLoadSuccess(s: String?)
    fun onVideoAdPlayEnd(info: AdInfo?)
    fun onVideoAdPlayError(error: WindMillError?, s: String?)
    fun onVideoAdPlayStart(info: AdInfo?)
    fun onVideoRewarded(info: AdInfo?, rewardInfo: WMRewardInfo?)
}

class WMRewardAd(activity: Activity, private val request: WMRewardAdRequest) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: WMRewardAdListener? = null
    var isReady = false
        private set

    fun setRewardedAdListener(listener: WMRewardAdListener) {
        this.listener = listener
    }

    /** Loads once the SDK has been started with an app id. */
    fun loadAd() {
        main.post {
            isReady = WindMillAd.appId != null
            if (isReady) listener?.onVideoAdLoadSuccess(request.placementId)
            else listener?.onVideoAdLoadError(WindMillError(-1, "startWithAppId first"), request.placementId)
        }
    }

    /** Releases the ad: it no longer plays or calls back. */
    fun destroy() {
        listener = null
        isReady = false
    }

    /** Plays to the end and grants the reward; an ad not loaded, or already shown, is a play error. */
    fun show(activity: Activity?, options: HashMap<String, String>) {
        val id = request.placementId
        if (!isReady || activity == null) {
            main.post { listener?.onVideoAdPlayError(WindMillError(-1, "ad not ready"), id) }
            return
        }
        isReady = false
        val info = AdInfo(id)
        main.post {
            listener?.onVideoAdPlayStart(info)
            listener?.onVideoAdPlayEnd(info)
            listener?.onVideoRewarded(info, WMRewardInfo(true))
            listener?.onVideoAdClosed(info)
        }
    }
}
