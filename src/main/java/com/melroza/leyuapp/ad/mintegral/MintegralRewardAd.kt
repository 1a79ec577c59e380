/*
 * Wraps a Mintegral rewarded-video handler behind the app's AdUnit interface and tags every
 * callback it fires with the code 8. init stores the activity and callback and builds the handler.
 * load and show act on that handler, and destroy clears its caches and drops all three references.
 * The nested listener keeps no state of its own: it reads the object's callback each time an event
 * arrives, so events that arrive before init or after destroy reach no one.
 */
package com.melroza.leyuapp.ad.mintegral

import android.app.Activity
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.utils.Logger
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

object MintegralRewardAd : AdUnit {

    /**
     * The setter is private, so only init and destroy change it, and the listener reads it at the
     * moment each event arrives.
     */
    var callback: AdCallback? = null
        private set
    private var activity: Activity? = null
    private var handler: MBRewardVideoHandler? = null


    override fun init(activity: Activity, id: String, callback: AdCallback) {
        this.activity = activity
        this.callback = callback
        // The caller's id is passed as the unit id, next to a fixed placement id.
        handler = MBRewardVideoHandler(activity, "YOUR_MINTEGRAL_PLACEMENT_ID", id)


        // The mute setting and the listener are applied right after the handler is created, so
        // both are in place before any load.
        handler?.playVideoMute(2)
        handler?.setRewardVideoListener(MintegralRewardListener())

    }

    override fun destroy() {
        // The caches are cleared before the handler reference is dropped, because afterwards there
        // is nothing left to call them on.
        handler?.clearVideoCache()
        handler?.clearBitmapCache()
        handler = null
        callback = null
        activity = null
    }

    /**
     * With no handler (init not called, or destroy already ran), the failure goes to the
     * callback. If the callback is also null, the call does nothing.
     */
    override fun load() {
        handler?.let {
            it.load()
        } ?: kotlin.run {
            callback?.onAdFailed(8, "MintegralLoadError", "Mintegral广告实例为空")
        }
    }



    override fun show() {
        // A null handler and a handler that is not ready both take the failure branch, because
        // null == true is false.
        if (handler?.isReady == true) {
            handler?.show()
        } else {
            // The message ends with the readiness value as text: "false" when the handler exists
            // but is not ready, and "null" when there is no handler.
            callback?.onAdFailed(
                8,
                "MintegralShowError",
                "Mintegral广告" + handler?.isReady
            )
        }
    }


    /**
     * This is not an inner class; it reaches callback through the enclosing object, so it always
     * serves whatever callback the latest init stored.
     */
    class MintegralRewardListener : RewardVideoListener {
        override fun onAdClose(ids: MBridgeIds, rewardInfo: RewardInfo) {

            // The reward result is sent before onAdClose, so the caller learns the verdict before
            // the close. An incomplete view reports false rather than staying silent.
            if (rewardInfo.isCompleteView) {
                Logger.logError("yzmhand", "Mintegral-onAdClose获得奖励-$rewardInfo")
                callback?.onRewardVerify(8, true)
            } else {
                Logger.logError("yzmhand", "Mintegral-onAdClose未获得奖励-$rewardInfo")
                callback?.onRewardVerify(8, false)
            }

            // The close detail joins the ids and the reward info with a hyphen.
            callback?.onAdClose(8, "$ids-$rewardInfo")

        }

        override fun onAdShow(ids: MBridgeIds) {
            Logger.logError("yzmhand", "Mintegral-onAdShow-$ids")
        }

        override fun onEndcardShow(ids: MBridgeIds) {
            Logger.logError("yzmhand", "Mintegral-onEndcardShow-$ids")
        }

        override fun onLoadSuccess(ids: MBridgeIds) {
            Logger.logError("yzmhand", "Mintegral-onLoadSuccess-$ids")
        }

        override fun onShowFail(ids: MBridgeIds, errorMsg: String) {
            Logger.logError("yzmhand", "Mintegral-onShowFail-$ids-$errorMsg")
            // A show failure goes to onVideoDownloadFailed, not onAdFailed, so a caller that
            // handles failed shows must listen there.
            callback?.onVideoDownloadFailed(
                8,
                "Mintegral-onVideoLoadFail",
                "$ids-$errorMsg"
            )
        }

        override fun onVideoAdClicked(ids: MBridgeIds) {
            Logger.logError("yzmhand", "Mintegral-onVideoAdClicked-$ids")
            callback?.onAdClick(8)
        }

        override fun onVideoComplete(ids: MBridgeIds) {
            Logger.logError("yzmhand", "Mintegral-onVideoComplete-$ids")
        }

        override fun onVideoLoadFail(ids: MBridgeIds, errorMsg: String) {

            Logger.logError("yzmhand", "Mintegral-onVideoLoadFail-$ids-$errorMsg")
            // A load failure goes to onAdFailed, the same method load calls when there is no
            // handler.
            callback?.onAdFailed(8, "Mintegral-onVideoLoadFail", "$ids-$errorMsg")
        }

        override fun onVideoLoadSuccess(ids: MBridgeIds) {

            Logger.logError("yzmhand", "Mintegral-onVideoLoadSuccess-$ids")

        }
    }


}
