/*
 * Sets up shared helpers on every launch. Ads and lifecycle tracking start only once the stored
 * privacy consent flag is true. The activity callbacks keep a reference to the most recently
 * started activity. The process lifecycle observer reads that reference when the app comes back to
 * the foreground. If that activity is MainActivity, it asks it to show a splash ad when none has
 * been shown yet or more than three minutes have passed since the last one.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.melroza.leyuapp.adcore.AdInitializer
import com.melroza.leyuapp.ads.SplashAds
import com.melroza.leyuapp.net.HttpClient
import com.melroza.leyuapp.utils.SpUtils
import com.vondear.rxtool.RxTool

class App : Application() {


    private var activity: Activity? = null

    /**
     * 3 × 60 × 1000 = 180,000 ms; compared with the time elapsed since SplashAds.lastShowTime.
     */
    private val AD_INTERVAL_MS = 3 * 60 * 1000



    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so code there can already load classes from secondary dex files.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // These helpers start before the consent check, so SpUtils is ready when the flag is read.
        AppContext.init(this)
        HttpClient.init(this)
        RxTool.init(this)
        SpUtils.init(this, AppKeys.spUtilsTag)
        // With no stored value the default false applies, so a first launch skips ads and
        // lifecycle hooks.
        val flag: Boolean = SpUtils.getBoolean(AppKeys.privacyKey, false)
        if(flag) {
            // 初始化广告SDK
            AdInitializer.initAll(this)
            // Without consent nothing is registered, so activity stays null and no splash ad is
            // triggered from here.
            registerLifecycleCallbacks()
        }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Records the last started activity. onActivityDestroyed clears it.
                this@App.activity = activity
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check keeps a newer activity's reference when an older one is
                // destroyed after the newer one started.
                if (this@App.activity === activity) this@App.activity = null
            }
        })

        // ON_START on the process lifecycle fires when the app returns after all activities
        // stopped, not on each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(LifecycleEventObserver { source, event ->
            // 当应用进入前台时执行的操作
            if (event === Lifecycle.Event.ON_START) {
                // 判断当前页面是否为 MainActivity
                // 处理从后台返回时的逻辑 每隔三分钟，进行显示开屏广告
                if(activity != null) {
                    // Zero counts as never shown; otherwise, for example, 200,000 ms since the
                    // last show exceeds 180,000 and triggers the ad.
                    if (activity is MainActivity && (SplashAds.lastShowTime == 0L || System.currentTimeMillis() - SplashAds.lastShowTime > AD_INTERVAL_MS)) {
                        (activity as MainActivity).showSplashAd()
                    }
                }
            }
        })
    }

}
