/*
 * Coordinates the reward video units. initAllAds gives every unit its unit id and the same
 * AdCallback, and on a Xiaomi or Huawei ROM it also adds that unit to adSet. Callers pick one unit
 * into currentAd. loadCurrentAd and showCurrentAd forward to that unit, or show a wait toast when
 * none is chosen, and destroyAll destroys everything in adSet.
 */
package com.melroza.leyuapp.adcore

import android.app.Activity
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.ad.baidu.BaiduRewardAd
import com.melroza.leyuapp.huawei.HuaweiRewardVideo
import com.melroza.leyuapp.kuaishou.KuaishouRewardVideo
import com.melroza.leyuapp.ad.mintegral.MintegralRewardAd
import com.melroza.leyuapp.ad.sigmob.SigmobRewardAd
import com.melroza.leyuapp.ads.tencent.TencentRewardVideo
import com.melroza.leyuapp.ads.RewardVideoAds
import com.melroza.leyuapp.ads.xiaomi.XiaomiRewardVideo
import com.melroza.leyuapp.utils.RomChecker
import com.vondear.rxtool.view.RxToast

/**
 * 激励视频广告管理
 */
object AdManager {
    /**
     * Because this is a set, calling initAllAds again re-adds the Xiaomi or Huawei object without
     * duplicating it.
     */
    val adSet = mutableSetOf<AdUnit>(// 默认初始化
        // 百度
        BaiduRewardAd,
        // 字节跳动
        RewardVideoAds,
        // 腾讯
        TencentRewardVideo,
        // 快手
        KuaishouRewardVideo,
        // Sigmob
        SigmobRewardAd,
        // Mintegral
        MintegralRewardAd
    )
    /**
     * Nothing here assigns it; while it is null, load and show only show a toast.
     */
    var currentAd: AdUnit? = null

    /**
     * 初始化各平台广告
     * 小米手机 => 额外加载小米广告
     * 华为系手机 => 额外加载华为广告
     */
    fun initAllAds(activity: Activity, callback: AdCallback) {
        // 百度
        BaiduRewardAd.init(activity, "YOUR_BAIDU_REWARD_AD_ID", callback)
        // 字节跳动
        RewardVideoAds.init(activity, "YOUR_PANGLE_REWARD_AD_ID", callback)
        // 腾讯
        TencentRewardVideo.init(activity, "YOUR_TENCENT_REWARD_AD_ID", callback)
        // 快手 (its unit id is a number: KuaishouRewardVideo.init parses it with toLong)
        KuaishouRewardVideo.init(activity, "0" /* YOUR_KUAISHOU_REWARD_AD_ID */, callback)
        // Sigmob
        SigmobRewardAd.init(activity, "YOUR_SIGMOB_REWARD_AD_ID", callback)
        // Mintegral
        MintegralRewardAd.init(activity, "YOUR_MINTEGRAL_UNIT_ID", callback)
        // 小米
        if (RomChecker.isXiaomi()) {
            adSet.add(XiaomiRewardVideo)
            XiaomiRewardVideo.init(activity, "YOUR_XIAOMI_REWARD_AD_ID", callback)
        }
        // 华为
        if (RomChecker.isHuaweiFamily()) {
            adSet.add(HuaweiRewardVideo)
            HuaweiRewardVideo.init(activity, "YOUR_HUAWEI_REWARD_AD_ID", callback)
        }
    }

    /**
     * With no unit chosen, the load request is dropped after the toast, and nothing queues it for
     * later.
     */
    fun loadCurrentAd() {
        if (currentAd != null) {
            currentAd!!.load()
        } else {
            RxToast.d("资源请求中，请稍后")
        }
    }

    fun showCurrentAd() {
        if (currentAd != null) {
            currentAd!!.show()
        } else {
            RxToast.d("资源加载中，请稍后")
        }
    }

    /**
     * Xiaomi and Huawei units are destroyed only if initAllAds added them to adSet.
     */
    fun destroyAll() {
        for (rewardAds in adSet) {
            rewardAds.destroy()
        }
    }
}
