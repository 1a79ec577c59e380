// Stand-in for the Huawei Ads Kit reward ad: loads and plays like the network with an ad to give; nothing is fetched.
package com.huawei.hms.ads.reward

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.ads.AdParam

class Reward(val name: String, val amount: Int)

abstract class RewardAdLoadListener {
    open fun onRewardAdFailedToLoad(errorCode: Int) {}
    open fun onRewardedLoaded() {}
}

abstract class RewardAdStatusListener {
    open fun onRewardAdClosed() {}
    open fun onRewardAdFailedToShow(errorCode: Int) {}
    open fun onRewardAdOpened() {}
    open fun onRewarded(reward: Reward) {}
}

class RewardAd(context: Context, private val adId: String) {
    private val main = Handler(Looper.getMainLooper())
    private var destroyed = false
    var isLoaded = false
        private set

    fun loadAd(param: AdParam, listener: RewardAdLoadListener) {
        // Loads succeed unless the ad was destroyed, with no request made; the Ads Kit fetches the
        // ad from Huawei's network and can fail with an error code.
        main.post {
            isLoaded = !destroyed
            if (isLoaded) listener.onRewardedLoaded() else listener.onRewardAdFailedToLoad(-1)
        }
    }

    /** Plays to the end and grants the reward; an ad not loaded, or already shown, fails to show. */
    fun show(activity: Activity?, listener: RewardAdStatusListener) {
        if (!isLoaded || activity == null) {
            main.post { listener.onRewardAdFailedToShow(-1) }
            return
        }
        isLoaded = false
        main.post {
            listener.onRewardAdOpened()
            listener.onRewarded(Reward("reward", 1))
            listener.onRewardAdClosed()
        }
    }

    fun destroy(context: Context?) {
        destroyed = true
        isLoaded = false
    }
}
