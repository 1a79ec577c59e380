/*
 * Checks reward-ad rules with the main looper driven by hand. The tests cover which unit
 * AdTypeObserver picks for a server answer, the Kuaishou unit's retry schedule, silence after
 * destroy, and a show before load reporting a failure with the unit's type number. All tests share
 * one callback that records failure types and close ids. Units are used as singletons, so their
 * state outlives a test; each test destroys or reinitialises a unit before relying on it.
 */
package com.melroza.leyuapp.ads

import android.os.Looper
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.ad.baidu.BaiduRewardAd
import com.melroza.leyuapp.ad.mintegral.MintegralRewardAd
import com.melroza.leyuapp.ad.sigmob.SigmobRewardAd
import com.melroza.leyuapp.adcore.AdManager
import com.melroza.leyuapp.ads.tencent.TencentRewardVideo
import com.melroza.leyuapp.bean.AdvTypeBean
import com.melroza.leyuapp.huawei.HuaweiRewardVideo
import com.melroza.leyuapp.kuaishou.KuaishouRewardVideo
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.money.fight.AdTypeObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Built lazily, so adTypeObserverChoosesUnit, which uses no activity, never builds one.
     */
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    /** Records the type number of every failure a unit reports. */
    private val failures = mutableListOf<Int>()
    private val closes = mutableListOf<String?>()
    private val callback = object : AdCallback {
        override fun onAdClick(type: Int) {}
        override fun onAdClose(type: Int, id: String?) { closes += id }
        override fun onAdFailed(type: Int, id: String?, msg: String?) { failures += type }
        override fun onVideoDownloadFailed(type: Int, id: String?, msg: String?) { failures += type }
        override fun onRewardVerify(type: Int, verify: Boolean) {}
    }

    @Test
    fun adTypeObserverChoosesUnit() {
        // Each call clears the current ad and the toasts first, so the pair holds only what this
        // answer produced: a chosen unit or a toast.
        fun choose(statusCode: Int, adStatus: Int, advType: Int): Pair<Any?, String?> {
            AdManager.currentAd = null
            ShadowToast.reset()
            AdTypeObserver.instance.onChanged(AdvTypeBean(AdvTypeBean.Data(adStatus, advType), "暂无广告", statusCode))
            return AdManager.currentAd to ShadowToast.getTextOfLatestToast()
        }
        AdManager.adSet.remove(HuaweiRewardVideo) // not a Huawei ROM
        // With statusCode 200 and adStatus 1, advType 6 picks SigmobRewardAd and types 7 and 9
        // toast the no-video text. A refusal toasts the bean's message followed by adStatus in
        // parentheses: "(0)" for adStatus 0, "(1)" for status 500.
        assertEquals(SigmobRewardAd to null, choose(200, 1, 6))
        assertEquals(null to "暂无视频资源，请稍后再试(-1)", choose(200, 1, 7))
        assertEquals(null to "暂无视频资源，请稍后再试(-1)", choose(200, 1, 9))
        assertEquals(null to "暂无广告(0)", choose(200, 0, 6))
        assertEquals(null to "暂无广告(1)", choose(500, 1, 6))
    }

    @Test
    fun kuaishouRetriesFourTimesThenFailsAndStopsAfterDestroy() {
        KuaishouRewardVideo.init(activity, "0", callback)
        // the network has no ad for this slot: every load ends in onError
        ReflectionHelpers.setStaticField(KuaishouRewardVideo::class.java, "scene", null)
        KuaishouRewardVideo.load()
        looper.idle()
        // No failure may be reported before any of the four 500 ms retries. After them comes
        // exactly one failure of type 5, and five more seconds add nothing.
        repeat(4) {
            assertEquals("before retry ${it + 1}", listOf<Int>(), failures)
            looper.idleFor(Duration.ofMillis(500))
        }
        assertEquals(listOf(5), failures)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(5), failures)
        // a retry pending at destroy loads once more and schedules none
        KuaishouRewardVideo.load()
        looper.idle()
        KuaishouRewardVideo.destroy()
        looper.idleFor(Duration.ofMillis(500))
        // A zero next-task time means nothing is left queued, so destroy dropped any further
        // retry.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun unitsPlayTheirOwnIdAndDropWhatFollowsDestroy() {
        MintegralRewardAd.init(activity, "unit-8", callback)
        MintegralRewardAd.load()
        looper.idle()
        MintegralRewardAd.show()
        looper.idle()
        // single() also checks that exactly one close was reported.
        assertTrue(closes.single()!!.contains("unit-8"))
        // a loaded Tencent ad, then destroy: show neither plays nor throws
        TencentRewardVideo.init(activity, "0", callback)
        TencentRewardVideo.load()
        looper.idle()
        TencentRewardVideo.destroy()
        // Must return without throwing.
        TencentRewardVideo.show()
        // a Kuaishou load answered after destroy is dropped
        KuaishouRewardVideo.init(activity, "0", callback)
        KuaishouRewardVideo.load()
        KuaishouRewardVideo.destroy()
        looper.idle()
        // Stays empty: neither the destroyed Tencent show nor the late Kuaishou answer may report
        // a failure.
        assertEquals(listOf<Int>(), failures)
    }

    @Test
    fun showBeforeLoadReportsUnitType() {
        // Pangle keeps a cached ad through destroy (the Me tab loads one): drop it, unheard
        RewardVideoAds.destroy()
        RewardVideoAds.show()
        val units = mapOf(1 to BaiduRewardAd, 2 to RewardVideoAds, 3 to TencentRewardVideo, 5 to KuaishouRewardVideo,
            6 to SigmobRewardAd, 7 to HuaweiRewardVideo, 8 to MintegralRewardAd)
        // Each unit is destroyed and reinitialised so no ad loaded earlier can play. The list is
        // cleared after init, so only the show's report counts.
        for ((type, unit) in units) {
            unit.destroy()
            unit.init(activity, "0", callback)
            failures.clear()
            unit.show()
            looper.idle()
            assertEquals("unit $type", listOf(type), failures)
        }
    }
}
