// Stand-in for the Tencent ad SDK (GDT) reward video: loads and plays like the network with an ad to give; nothing is fetched.
package com.qq.e.ads.rewardvideo

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.qq.e.comm.util.AdError

interface RewardVideoADListener {
    fun onADExpose()
    fun onADClick()
    fun onVideoCached()
    fun onADClose()
    fun onADShow()
    fun onADLoad()
    fun onReward(map: Map<String, Any>?)
    fun onError(adError: AdError?)
    fun onVideoComplete()
}

class RewardVideoAD(context: Context, private val posId: String, private val listener: RewardVideoADListener, volumeOn: Boolean) {
    private val main = Handler(Looper.getMainLooper())
    private var loaded = false
    private var shown = false

    /** The stand-in takes part in no bidding, so it reports no price. */
    val ecpm = -1
    val ecpmLevel: String? = null
    val rewardAdType = 0
    val extraInfo: Map<String, Any> get() = mapOf("posId" to posId)

    /** Each load gives a fresh ad. */
    fun loadAD() {
        main.post {
            loaded = true
            shown = false
            listener.onADLoad()
            listener.onVideoCached()
        }
    }

    fun hasShown() = shown

    val isValid: Boolean get() = loaded

    /** Plays to the end and grants the reward; an ad not loaded, or already shown, reports an error. */
    fun showAD() {
        if (!loaded || shown) {
            main.post { listener.onError(AdError(-1, if (shown) "ad already shown" else "ad not loaded")) }
            return
        }
        shown = true
        main.post {
            listener.onADShow()
            listener.onADExpose()
            listener.onVideoComplete()
            listener.onReward(mapOf("transId" to "$posId-${System.currentTimeMillis()}"))
            listener.onADClose()
        }
    }
}
