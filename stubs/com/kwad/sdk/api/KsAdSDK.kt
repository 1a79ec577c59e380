// Stand-in for the Kuaishou ad SDK (init and reward video): answers like the network with an ad to give; nothing is fetched.
package com.kwad.sdk.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

private val main = Handler(Looper.getMainLooper())

interface KsInitCallback {
    fun onSuccess()
    fun onFail(code: Int, message: String?)
}

class SdkConfig(val appId: String?, val appName: String?, val initCallback: KsInitCallback?) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        private var initCallback: KsInitCallback? = null
        fun appId(appId: String) = apply { this.appId = appId }
        fun appName(appName: String?) = apply { this.appName = appName }
        // The stand-in shows no download notification and writes no debug log.
        fun showNotification(show: Boolean) = this
        fun debug(debug: Boolean) = this
        fun setInitCallback(callback: KsInitCallback) = apply { initCallback = callback }
        fun build() = SdkConfig(appId, appName, initCallback)
    }
}

object KsAdSDK {
    private val loadManager = KsLoadManager()

    fun init(context: Context, config: SdkConfig) {
        main.post {
            if (config.appId.isNullOrEmpty()) config.initCallback?.onFail(-1, "empty app id")
            else config.initCallback?.onSuccess()
        }
    }

    fun getLoadManager() = loadManager
}

class KsScene private constructor(val posId: Long, val screenOrientation: Int) {
    class Builder(private val posId: Long) {
        private var orientation = 0
        fun screenOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun build() = KsScene(posId, orientation)
    }
}

class KsVideoPlayConfig private constructor(val videoSoundEnable: Boolean) {
    class Builder {
        private var sound = false
        fun videoSoundEnable(enable: Boolean) = apply { sound = enable }
        fun build() = KsVideoPlayConfig(sound)
    }
}

class KsLoadManager {
    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)
        fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd>?)
        fun onRewardVideoResult(list: List<KsRewardVideoAd>?)
    }

    /** Gives one ad: first the result, then the cached ad. */
    fun loadRewardVideoAd(scene: KsScene?, listener: RewardVideoAdListener) {
        // The scene's contents are ignored and one ad always loads with no request made; the SDK
        // fetches ads for the position id and can report onError.
        main.post {
            if (scene == null) {
                listener.onError(-1, "no scene")
            } else {
                val ads = mutableListOf(KsRewardVideoAd())
                listener.onRewardVideoResult(ads)
                listener.onRewardVideoAdLoad(ads)
            }
        }
    }
}

class KsRewardVideoAd {
    interface RewardAdInteractionListener {
        fun onAdClicked()
        fun onExtraRewardVerify(count: Int)
        fun onPageDismiss()
        fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int)
        fun onRewardVerify()
        fun onVideoPlayEnd()
        fun onVideoPlayError(what: Int, extra: Int)
        fun onVideoPlayStart()
        fun onVideoSkipToEnd(duration: Long)
    }

    /** The stand-in takes part in no bidding, so it reports no price. */
    val ecpm = 0
    private var listener: RewardAdInteractionListener? = null
    private var shown = false

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /** Plays to the end and grants the reward; a second show, or one without an activity, is a play error. */
    fun showRewardVideoAd(activity: Activity?, config: KsVideoPlayConfig?) {
        val l = listener ?: return
        if (activity == null || shown) {
            // The extra value 1 marks a repeat show and 0 a missing activity; the SDK passes the
            // player's own codes instead.
            main.post { l.onVideoPlayError(-1, if (shown) 1 else 0) }
            return
        }
        shown = true
        main.post {
            l.onVideoPlayStart()
            l.onVideoPlayEnd()
            l.onRewardVerify()
            l.onPageDismiss()
        }
    }
}
