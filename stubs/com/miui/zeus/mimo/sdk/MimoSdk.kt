// Stand-in for the Xiaomi MiMo ad SDK (init and reward video): answers like the network with an ad to give; nothing is fetched.
package com.miui.zeus.mimo.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

private val main = Handler(Looper.getMainLooper())

object MimoSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, appId: String, callback: InitCallback) {
        main.post { if (appId.isEmpty()) callback.fail(-1, "empty app id") else callback.success() }
    }
}

class RewardVideoAd {
    interface RewardVideoLoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFailed(code: Int, errorMsg: String)
        fun onAdRequestSuccess()
    }

    interface RewardVideoInteractionListener {
        fun onVideoStart()
        fun onAdPresent()
        fun onAdClick()
        fun onAdDismissed()
        fun onAdFailed(message: String?)
        fun onReward()
        fun onVideoSkip()
        fun onVideoPause()
        fun onVideoComplete()
        fun onPicAdEnd()
    }

    private var loaded = false

    fun loadAd(upId: String, listener: RewardVideoLoadListener) {
        main.post {
            listener.onAdRequestSuccess()
            loaded = true
            listener.onAdLoadSuccess()
        }
    }

    /** Plays to the end and grants the reward; an ad not loaded, or already shown, fails. */
    fun showAd(activity: Activity?, listener: RewardVideoInteractionListener) {
        if (!loaded || activity == null) {
            main.post { listener.onAdFailed("no ad loaded") }
            return
        }
        loaded = false
        main.post {
            listener.onAdPresent()
            listener.onVideoStart()
            listener.onVideoComplete()
            listener.onReward()
            listener.onAdDismissed()
        }
    }

    fun recycle() {
        loaded = false
    }
}
