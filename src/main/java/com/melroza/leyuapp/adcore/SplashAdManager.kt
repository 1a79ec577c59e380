/*
 * Splash counterpart of AdManager, built around the Pangle RewardVideoAds object. initSplashAd
 * hands that object the splash unit id and the callback. load and show forward to currentSplashAd,
 * or show a toast while it is null, and destroySplashAds destroys the set.
 */
package com.melroza.leyuapp.adcore

import android.app.Activity
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.ads.RewardVideoAds
import com.vondear.rxtool.view.RxToast

object SplashAdManager {
    /**
     * Holds the same RewardVideoAds as AdManager.adSet, so destroying either set destroys
     * that shared unit for both.
     */
    val splashAdSet = mutableSetOf<RewardVideoAds>(// 默认初始化
        // 字节跳动
        RewardVideoAds
    )
    /**
     * Not assigned here; because it is typed AdUnit, it may hold a unit outside splashAdSet.
     */
    var currentSplashAd: AdUnit? = null


    fun initSplashAd(activity: Activity, callback: AdCallback) {
        // 字节跳动
        RewardVideoAds.init(activity, "YOUR_PANGLE_SPLASH_REWARD_AD_ID", callback)
    }

    fun loadSplashAd() {
        if (currentSplashAd != null) {
            currentSplashAd!!.load()
        } else {
            RxToast.d("资源请求中，请稍后")
        }
    }

    fun showSplashAd() {
        if (currentSplashAd != null) {
            currentSplashAd!!.show()
        } else {
            RxToast.d("资源加载中，请稍后")
        }
    }

    fun destroySplashAds() {
        for (rewardAds in splashAdSet) {
            rewardAds.destroy()
        }
    }
}
