/*
 * Wraps a Tencent rewarded-video ad as a singleton AdUnit whose state (the ad, the callback and
 * the adLoaded flag) is shared with the nested listener, which reads and writes the outer fields
 * directly. Calls go init, then load, then show only after the listener's onADLoad; load before
 * init throws through the !! on a null ad. Every event reported to the callback carries code 3.
 */
package com.melroza.leyuapp.ads.tencent

import android.app.Activity
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.utils.Logger
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

object TencentRewardVideo : AdUnit {
    var rewardVideoAd: RewardVideoAD? = null
    private var activity: Activity? = null
    var callback: AdCallback? = null
    /**
     * Set true only by onADLoad, and cleared by destroy and by every show error, so a failed show
     * needs a new load before the next show.
     */
    var adLoaded: Boolean = false

    override fun destroy() {
        rewardVideoAd?.also { rewardVideoAd = null }
        adLoaded = false
        activity = null
        callback = null
    }

    override fun load() {
        rewardVideoAd!!.loadAD()
    }

    /**
     * Checks run in order (loaded, not already shown, still valid), and the first one that fails
     * is reported through onVideoDownloadFailed. A successful showAD leaves adLoaded true, so a
     * repeat show is caught by hasShown instead.
     */
    override fun show() {
        if (adLoaded) {
            if (!rewardVideoAd!!.hasShown()) {
                if (rewardVideoAd!!.isValid) {
                    rewardVideoAd!!.showAD()
                } else {
                    showError("Tx-showError:加载后不可用")
                }
            } else {
                showError("Tx-showError:已经展示过")
            }
        } else {
            showError("Tx-showError:还未加载")
        }
    }

    override fun init(activity: Activity, id: String, callback: AdCallback) {
        TencentRewardVideo.activity = activity
        TencentRewardVideo.callback = callback
        rewardVideoAd = RewardVideoAD(activity, id, TencentAdListener(), false)
    }

    private fun showError(s: String) {
        adLoaded = false
        callback?.onVideoDownloadFailed(3, "Tx-showError", "errorMsg:" + s)
    }

    class TencentAdListener : RewardVideoADListener {
        override fun onADExpose() {
            Logger.logError("yzmhand", "Tx-onADExpose")
        }

        override fun onADClick() {
            Logger.logError("yzmhand", "Tx-onADClick")
            callback?.onAdClick(3)
        }

        override fun onVideoCached() {
            Logger.logError("yzmhand", "Tx-onVideoCached")
        }

        override fun onADClose() {
            Logger.logError("yzmhand", "Tx-onADClose")
            // The ecpm and extra fields are read from the outer ad at close time; if destroy has
            // already cleared it, each one prints as null.
            callback?.onAdClose(
                3,
                "ecpm:${rewardVideoAd?.ecpm}," +
                        "ecpmlevel:${rewardVideoAd?.ecpmLevel}," +
                        "rewardtype:${rewardVideoAd?.rewardAdType}," +
                        "extra:${rewardVideoAd?.extraInfo}"
            )
        }

        override fun onADShow() {
            Logger.logError("yzmhand", "Tx-onADShow")
        }

        override fun onADLoad() {
            Logger.logError("yzmhand", "Tx-onADLoad")
            // This is what enables show; onVideoCached only logs.
            adLoaded = true
        }

        override fun onReward(map: Map<String, Any>?) {
            Logger.logError("yzmhand", "Tx-onReward")
            Logger.logError("yzmhand", "Tx-onReward-p-$map")
            // The reward is reported as verified whatever the map holds; the map is only logged.
            callback?.onRewardVerify(3, true)
        }

        override fun onError(adError: AdError?) {
            Logger.logError("yzmhand", "Tx-onError")
            callback?.onAdFailed(
                3, "Tx-onError",
                adError?.errorMsg
            )
        }

        override fun onVideoComplete() {
            Logger.logError("yzmhand", "Tx-onVideoComplete")
        }
    }
}
