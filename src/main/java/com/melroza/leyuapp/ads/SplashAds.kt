/*
 * Loads a full-screen splash ad from the ad SDK and displays it in a container supplied by the
 * caller. loadSplash builds an ad slot sized to the whole screen, in dp for the express view and
 * in pixels for the image. It registers a listener that forwards load and render outcomes to the
 * SplashAdCallback. On a successful render, the container's views are replaced by the splash view,
 * and a second listener relays show, click and close events. lastShowTime records when an ad last
 * appeared.
 */
package com.melroza.leyuapp.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.melroza.leyuapp.ad.SplashAdCallback
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.utils.ScreenUtil

object SplashAds {

    /**
     * Epoch milliseconds of the most recent splash display; it stays 0 until a splash has been
     * shown.
     */
    var lastShowTime = 0L

    /**
     * context must be an Activity, because the render callback casts it to check isFinishing.
     */
    fun loadSplash(context: Context, mSplashContainer: ViewGroup, callback: SplashAdCallback) {
        val nativeAd = TTAdSdk.getAdManager().createAdNative(context)
        val codeId = ""
        val width: Float = ScreenUtil.getScreenWidthDp(context)
        val widthInPixels = ScreenUtil.getScreenWidth(context)
        val heightInPixels = ScreenUtil.getScreenHeight(context)
        // Height is converted from pixels to dp so that both express sizes are in dp, matching the
        // width from getScreenWidthDp.
        val heightDp: Float = ScreenUtil.pxToDp(context, heightInPixels)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(width, heightDp)
            .setImageAcceptedSize(widthInPixels, heightInPixels)
            .build()
        nativeAd.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // A successful render shows the ad only while the Activity is not finishing; otherwise
            // control falls through to the onSplashAdFailed report below.
            override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
                // 获取SplashView
                if (mSplashContainer != null && !(context as Activity).isFinishing) {
                    // Existing children are removed so that the splash view becomes the
                    // container's only content.
                    mSplashContainer.removeAllViews()
                    // 把SplashView 添加到ViewGroup中
                    splashAd.showSplashView(mSplashContainer)
                    splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(ad: CSJSplashAd?) {
                            //广告显示
                            Logger.logError("", "")
                            lastShowTime = System.currentTimeMillis()
                            callback.onSplashAdClose()
                        }
                        override fun onSplashAdClick(ad: CSJSplashAd?) {
                            //广告点击
                            Logger.logError("", "CSJonSplashAdClick~~~~")
                            callback.onSplashAdClick()
                        }
                        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                            //广告关闭
                            Logger.logError("", "CSJonSplashAdClose~~~~")
                            callback.onSplashAdShowError(2, closeType.toString())
                        }
                    })
                    // Returning here keeps the failure report below from running after a
                    // successful show.
                    return
                }
                // 容器为空或页面正在关闭
                Logger.logError("", "")
                callback.onSplashAdFailed(2, "ViewGroup为空")
            }

            override fun onSplashRenderFail(splashAd: CSJSplashAd, csjAdError: CSJAdError) {
                //开屏广告展示失败
                callback.onSplashAdFailed(2, "onSplashRenderFail")
                Logger.logError("", "CSJonSplashRenderFail~~~~")
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                //广告加载失败
                callback.onSplashAdFailed(2, error.msg)
                Logger.logError("", "CSJonSplashAdFailToLoad~~~~")
            }

            // The ad is shown only in onSplashRenderSuccess, so this load report does not mean the
            // ad is on screen.
            override fun onSplashLoadSuccess() {
                //广告加载成功
                callback.onSplashAdSuccessLoad("")
                Logger.logError("", "CSJonSplashLoadSuccess~~~~")
            }
        }, 3500)
    }

}
