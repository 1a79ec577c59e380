/*
 * Runs the launch screen: it shows the app version, then holds everything else until the user has
 * given stored privacy consent. Without consent, onResume shows PrivacyDialog, and its agree
 * button records consent and starts showSplash. With consent, showSplash runs 500 ms after
 * onCreate. showSplash loads a splash ad when the ad SDK reports success, reports failures through
 * AdvViewModel, and then calls jumpToNext, which chooses login or main by the stored token. The
 * resumed flag is set by onPause, onResume and the ad callbacks, so a move to the next screen
 * asked for while paused waits for the next onResume.
 */
package com.melroza.leyuapp.module.welcome

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.MainActivity
import com.melroza.leyuapp.ad.SplashAdCallback
import com.melroza.leyuapp.ads.SplashAds
import com.melroza.leyuapp.ads.ToutiaoSdkInit
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.utils.WxApi
import com.melroza.leyuapp.widget.PrivacyDialog
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.d_2
import com.vondear.rxtool.interfaces.OnSimpleListener

class WelcomeActivity : AppCompatActivity() {


    lateinit var viewModel: AdvViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(AdvViewModel::class.java)
        showVersion()
        // Runs showSplash 500 ms later. Before consent it returns at once, and the dialog from
        // onResume takes over.
        RxTool.delayToDo(500,object : OnSimpleListener {
            override fun doSomething() {
                showSplash()
            }
        })
    }

    private fun showSplash() {
        // Also reached from onAgreeClick, which stores the flag first, so that second call gets
        // past this check.
        if (!SpUtils.getBoolean(AppKeys.privacyKey, false)) {
            return
        }

        WxApi.regToWx(this)
        Logger.logError("yzmhand", "CsjAdv isInitSuccess--" + ToutiaoSdkInit.isInitSuccess())

        if (ToutiaoSdkInit.isInitSuccess()) {
            val adContainer: ViewGroup = findViewById(R.id.splash_container)
            // Of these callbacks, only the failure and show-error ones move on to the next screen.
            SplashAds.loadSplash(this, adContainer, object : SplashAdCallback {

                override fun onSplashAdSuccessLoad(id: String?) {

                }

                override fun onSplashAdFailed(adType: Int, errMsg: String?) {
                    viewModel.reportAdv(adType, 0, 0, null, 0, errMsg, 0)
                    jumpToNext()
                }

                override fun onSplashAdShowError(adType: Int, errMsg: String?) {
                    // rewardCount and clickCount are 0 or 1 here, depending on whether close or
                    // click fired before the error.
                    viewModel.reportAdv(adType, rewardCount, clickCount, null, 1, errMsg, 0)
                    navigateIfResumed()
                }

                override fun onSplashAdClose() {
                    rewardCount = 1
                }

                override fun onSplashAdClick() {
                    clickCount = 1
                }
            })
        } else {
            jumpToNext()
        }
    }

    private fun showVersion() {
        val tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion.text = "Version " + RxDeviceTool.getAppVersionName(this) + "." + RxDeviceTool.c(this)
    }

    /**
     * TextUtils.isEmpty treats null like empty, so no stored token leads to LoginActivity and any
     * other token to MainActivity, after a further 500 ms.
     */
    private fun jumpToNext() {
        RxTool.delayToDo(500,object : OnSimpleListener {
            override fun doSomething() {
                if (TextUtils.isEmpty(SpUtils.getString(AppKeys.tokenKey))) {
                    d_2.b(this@WelcomeActivity, LoginActivity::class.java)
                } else {
                    d_2.b(this@WelcomeActivity, MainActivity::class.java)
                }
            }

        })
    }

    private var privacyDialog: PrivacyDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        if (privacyDialog?.isShowing != null) {
            privacyDialog?.dismiss()
        }
    }
    /**
     * onPause clears it, and onResume, onAgreeClick and navigateIfResumed set it.
     */
    private var resumed = false

    var rewardCount = 0

    var clickCount = 0

    override fun onPause() {
        super.onPause()
        resumed = false
    }
    override fun onResume() {
        super.onResume()

        if (!SpUtils.getBoolean(AppKeys.privacyKey, false)) {
            // The dialog stays open while an agreement page is shown on top
            if (privacyDialog?.isShowing == true) {
                return
            }

            val privacyDialog = PrivacyDialog(this)
            this.privacyDialog = privacyDialog
            privacyDialog.setListener(object : PrivacyDialog.PrivacyListener {
                override fun onAgreeClick() {
                    SpUtils.put(AppKeys.privacyKey, true)
                    // The user tapped here, so the activity is in the foreground.
                    resumed = true
                    privacyDialog.dismiss()
                    showSplash()
                }

                override fun onDisagreeClick() {
                    privacyDialog.dismiss()
                    finish()
                }

                override fun onPrivacyClick() {
                    val bundle = Bundle()
                    bundle.putString(RichTextActivity.ARTICLE_ID, "991")
                    RxActivityTool.skipActivity(this@WelcomeActivity, RichTextActivity::class.java, bundle)
                }

                override fun onUserAgreementClick() {
                    val bundle = Bundle()
                    bundle.putString(RichTextActivity.ARTICLE_ID, "992")
                    RxActivityTool.skipActivity(this@WelcomeActivity, RichTextActivity::class.java, bundle)
                }
            })
            privacyDialog.show()

        } else {
            // Because onPause clears the flag, it can be true here only if it was set after the
            // last pause, as navigateIfResumed does while paused. That waiting move to the next
            // screen happens now.
            if (resumed) {
                navigateIfResumed()
            }
            // E.g. on the first resume after onCreate the flag is false, so nothing happens and
            // the flag becomes true.
            resumed = true
        }
    }

    /**
     * In the foreground this moves on at once. Otherwise it only sets the flag, and the next
     * onResume finds it true and moves on then.
     */
    private fun navigateIfResumed() {

        if (resumed) {
            jumpToNext()
        } else {
            resumed = true
        }
    }
}
