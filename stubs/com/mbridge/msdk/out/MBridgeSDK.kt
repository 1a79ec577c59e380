// Stand-in for the Mintegral (MBridge) ad SDK (init and reward video): answers like the network with an ad to give; nothing is fetched.
package com.mbridge.msdk.out

import android.content.Context
import android.os.Handler
import android.os.Looper

private val main = Handler(Looper.getMainLooper())

interface SDKInitStatusListener {
    fun onInitSuccess()
    fun onInitFail(s: String?)
}

class MBridgeSDK {
    fun getMBConfigurationMap(appId: String, appKey: String): Map<String, String> =
        mapOf("appId" to appId, "appKey" to appKey)

    fun init(config: Map<String, String>, context: Context, listener: SDKInitStatusListener) {
        main.post { if (config["appId"].isNullOrEmpty()) listener.onInitFail("empty app id") else listener.onInitSuccess() }
    }
}

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    fun getMBridgeSDK() = sdk
}

class MBridgeIds(val placementId: String, val unitId: String) {
    override fun toString() = "MBridgeIds($placementId, $unitId)"
}

class RewardInfo(val isCompleteView: Boolean, val rewardName: String, val rewardAmount: String) {
    override fun toString() = "RewardInfo($isCompleteView, $rewardName, $rewardAmount)"
}

interface RewardVideoListener {
    fun onAdClose(ids: MBridgeIds, rewardInfo: RewardInfo)
    fun onAdShow(ids: MBridgeIds)
    fun onEndcardShow(ids: MBridgeIds)
    fun onLoadSuccess(ids: MBridgeIds)
    fun onShowFail(ids: MBridgeIds, errorMsg: String)
    fun onVideoAdClicked(ids: MBridgeIds)
    fun onVideoComplete(ids: MBridgeIds)
    fun onVideoLoadFail(ids: MBridgeIds, errorMsg: String)
    fun onVideoLoadSuccess(ids: MBridgeIds)
}

class MBRewardVideoHandler(context: Context, placementId: String, unitId: String) {
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: RewardVideoListener? = null
    var isReady = false
        private set

    fun setRewardVideoListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    /** The stand-in plays no sound. */
    fun playVideoMute(mute: Int) = Unit

    /**
     * Each load here succeeds after one main-thread post, whereas the real SDK requests an ad over
     * the network and can answer with onVideoLoadFail, which this stub never calls.
     */
    fun load() {
        main.post {
            listener?.onLoadSuccess(ids)
            isReady = true
            listener?.onVideoLoadSuccess(ids)
        }
    }

    /** Plays to the end and grants the reward; an ad not loaded, or already shown, fails to show. */
    fun show() {
        if (!isReady) {
            main.post { listener?.onShowFail(ids, "no ad loaded") }
            return
        }
        isReady = false
        main.post {
            listener?.onAdShow(ids)
            listener?.onVideoComplete(ids)
            listener?.onEndcardShow(ids)
            listener?.onAdClose(ids, RewardInfo(true, "reward", "1"))
        }
    }

    fun clearVideoCache() {
        isReady = false
    }

    fun clearBitmapCache() = Unit
}
