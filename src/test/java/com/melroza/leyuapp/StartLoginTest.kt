/*
 * Checks the first-run and login flows on the real activities: the consent dialog and its article
 * links, routing through the splash by stored token, the article page, both logins, the stored
 * device id, and the splash returning when the process comes back to the foreground. Every test
 * begins from freshProcess, so the ad, WeChat and click statics hold first-start values. Screens
 * are driven through TestSupport by view text or id entry name. The next activity is read from the
 * shadow's started-intent queue and built only where a test needs it.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.bun.miitmdid.core.IIdentifierListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.melroza.leyuapp.TestSupport.find
import com.melroza.leyuapp.TestSupport.launch
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.TestSupport.shownDialogs
import com.melroza.leyuapp.TestSupport.tap
import com.melroza.leyuapp.TestSupport.waitFor
import com.melroza.leyuapp.ads.SplashAds
import com.melroza.leyuapp.ads.ToutiaoSdkInit
import com.melroza.leyuapp.bean.LoginRespBean
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.login.LoginViewModel
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.module.welcome.WelcomeActivity
import com.melroza.leyuapp.utils.OaidHelper
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.utils.WxApi
import com.melroza.selfcontrol.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.vondear.rxtool.RxTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.Duration

/** Jobs 1-4, 17, 18: start, consent, article page, the two logins, device id, app start. */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before every test body builds an activity; the server start is a no-op after the first
     * test in the JVM.
     */
    @Before
    fun freshProcess() {
        TestSupport.startBackend()
        // statics outlive a test: a new process has no ad SDK started, no WeChat handle, no last click
        ReflectionHelpers.setStaticField(TTAdSdk::class.java, "started", false)
        ReflectionHelpers.setStaticField(ToutiaoSdkInit::class.java, "initSuccess", false)
        ReflectionHelpers.setStaticField(WxApi::class.java, "api", null)
        ReflectionHelpers.setStaticField(RxTool::class.java, "lastClick", -1L)
        // These two are set directly; the four above go through reflection by field name, so
        // renaming one of those fields makes every test here fail at setup.
        WxApi.sdkStatus = -1
        SplashAds.lastShowTime = 0L
    }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Polls for up to 8 s, because the next screen may follow network answers or delayed posts.
     * started() consumes the intent, so it is kept in next the moment it appears. Fails with
     * "timed out" if nothing starts.
     */
    private fun waitStarted(activity: Activity): String {
        var next: Intent? = null
        waitFor(8000) { started(activity)?.also { next = it } != null }
        return next!!.component!!.className
    }

    /** The user waits a while, past the buttons' 5 s repeat guard. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun startShowsVersionAndAsksConsentFirst() {
        // Refusing finishes the activity and leaves the consent flag unset, so the next launch
        // starts again from the dialog.
        val refused = launch(WelcomeActivity::class.java).get()
        tap(refused, "不同意")
        assertTrue(refused.isFinishing)
        assertFalse(SpUtils.getBoolean(AppKeys.privacyKey, false))

        val welcome = launch(WelcomeActivity::class.java).get()
        assertEquals("Version 1.0.1", (find(welcome.window.decorView, "tv_version") as TextView).text)
        // A second of looper time without consent must start nothing; only the consent dialog is
        // up.
        pump(1000)
        assertNull(started(welcome))
        val content = find(shownDialogs().single().window!!.decorView, "tv_content") as TextView
        // Every clickable span in the dialog text is clicked in order. Each must start
        // RichTextActivity, and the ids are compared as a list, so the count and order of the
        // links are checked as well.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val opened = links.map { link ->
            link.onClick(content)
            started(welcome)!!.also { assertEquals(RichTextActivity::class.java.name, it.component!!.className) }
                .getStringExtra(RichTextActivity.ARTICLE_ID)
        }
        assertEquals(listOf("992", "991", "991"), opened)
        tap(welcome, "同意")
        assertTrue(SpUtils.getBoolean(AppKeys.privacyKey, false))
        // No token is stored yet, so agreeing leads to login.
        assertEquals(LoginActivity::class.java.name, waitStarted(welcome))
    }

    @Test
    fun consentedStartGoesThroughSplashToLoginOrMainByToken() {
        SpUtils.put(AppKeys.privacyKey, true)
        // Consent is stored before onCreate runs again, so this run takes the consented start
        // path.
        app.onCreate() // the app starts with consent stored: the ad SDKs start
        pump()
        // An empty token must end on login and a freshly logged-in token on main. Both must pass
        // the splash first, seen as a view "AD" under splash_container, and close the welcome
        // screen with no dialog left.
        for ((token, next) in listOf("" to LoginActivity::class.java, TestSupport.login() to MainActivity::class.java)) {
            SpUtils.put(AppKeys.tokenKey, token)
            val welcome = launch(WelcomeActivity::class.java).get()
            waitFor { find(find(welcome.window.decorView, "splash_container"), "AD") != null }
            assertEquals(next.name, waitStarted(welcome))
            assertTrue(shownDialogs().isEmpty())
            assertTrue(welcome.isFinishing)
        }
        // consent cleared with the prefs (logout) while the ads stay started: agreeing again goes on after the splash
        SpUtils.put(AppKeys.privacyKey, false)
        val welcome = launch(WelcomeActivity::class.java).get()
        // Gives the consent dialog time to show before the agree tap looks for it.
        pump(1000)
        tap(welcome, "同意")
        waitFor { find(find(welcome.window.decorView, "splash_container"), "AD") != null }
        // The token from the loop's second round is still stored, so agreeing again ends on main.
        assertEquals(MainActivity::class.java.name, waitStarted(welcome))
    }

    @Test
    fun articlePageShowsTitleAndContent() {
        // The article id travels as the same extra the consent links put on their intents. waitFor
        // polls because the body only appears some time after the screen is built.
        val intent = Intent(app, RichTextActivity::class.java).putExtra(RichTextActivity.ARTICLE_ID, "992")
        val page = Robolectric.buildActivity(RichTextActivity::class.java, intent).setup().get()
        val body = find(page.window.decorView, "rich_text_view") as TextView
        waitFor { body.text.contains("使用本应用即表示同意本协议") }
        assertEquals("用户协议", (find(page.window.decorView, "tv_article_title") as TextView).text)
    }

    @Test
    fun alipayLogin() {
        TestSupport.install("com.eg.android.AlipayGphone")
        // The privacy box is not ticked yet, so the first login tap must be turned away with the
        // toast.
        val login = launch(LoginActivity::class.java).get()
        tap(login, "dds_login")
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast)

        // the backend answers token "0" to an empty auth code: the screen shows its message
        val viewModel = ViewModelProvider(login, ViewModelProvider.AndroidViewModelFactory(app)).get(LoginViewModel::class.java)
        viewModel.requestAuthCodeLogin("", "", "device", "0", "1.0", "1")
        waitFor { toast == "授权码为空，登录失败" }
        // an answer without data is a refusal too, with the top-level message
        viewModel.loginResult.value = Gson().fromJson("""{"statusCode":200,"message":"登录失败"}""", LoginRespBean::class.java)
        assertEquals("登录失败", toast)
        // Neither refusal may start an activity, checked after 1.5 s of looper time.
        pump(1500)
        assertNull(started(login))

        tap(login, "cb_privacy")
        later()
        tap(login, "dds_login")
        // With the box ticked and the package installed, login ends on main and stores both the
        // token and the user id.
        assertEquals(MainActivity::class.java.name, waitStarted(login))
        assertNotEquals("", SpUtils.getString(AppKeys.tokenKey))
        assertNotEquals("", SpUtils.getString(AppKeys.userIdKey))
    }

    @Test
    fun weChatLogin() {
        // freshProcess cleared the stored handle, so registration is redone before the login taps.
        WxApi.regToWx(app) // as WelcomeActivity does after consent
        val controller = launch(LoginActivity::class.java)
        val login = controller.get()
        tap(login, "cb_privacy")
        tap(login, "ll_wx_login")
        // Without the package installed, the tap only toasts.
        assertEquals("请先安装最新版微信APP", toast)

        TestSupport.install("com.tencent.mm")
        later()
        tap(login, "ll_wx_login")
        // The auth intent is taken from the application's started-activity queue.
        val auth = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, auth.component!!.className)
        // Building WXEntryActivity with that intent must finish it at once. Pausing and resuming
        // the login screen then lets it act on the result and go to main.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, auth).setup().get().isFinishing)
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, waitStarted(login))
        assertNotEquals("", SpUtils.getString(AppKeys.tokenKey))

        // Each error code is delivered through a fresh WXEntryActivity as a SendAuth.Resp bundle.
        // After the login screen resumes, the toast for that code must show.
        for ((code, text) in listOf(-2 to "用户已取消", -4 to "用户已拒绝")) {
            val answer = Bundle().also { SendAuth.Resp().apply { errCode = code }.toBundle(it) }
            Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(answer)).setup()
            controller.pause().resume()
            assertEquals(text, toast)
        }
    }

    @Test
    fun deviceIdentifierIsStored() {
        assertTrue(OaidHelper.initOaidSdk(app))
        assertNotEquals("", SpUtils.getString(AppKeys.oaidKey))
        // the listener OaidHelper hands the SDK answers Object's methods too
        val handler = Class.forName(OaidHelper::class.java.name + "\$OaidListener").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(app) as InvocationHandler
        val listener = Proxy.newProxyInstance(app.classLoader, arrayOf(IIdentifierListener::class.java), handler)
        listener.hashCode()
        assertTrue(listener.toString().isNotEmpty())
        // Compares the proxy with itself through equals, which the proxy routes to the handler.
        assertEquals(listener, listener)
    }

    @Test
    fun appStartSetsUpAdsAndForegroundHookAfterConsent() {
        // Robolectric started the App without consent: prefs work, no ad SDK
        pump()
        // The process started without consent, so the ad SDK reports not initialised.
        assertFalse(ToutiaoSdkInit.isInitSuccess())
        SpUtils.put(AppKeys.privacyKey, true)
        TestSupport.login()
        // Running onCreate again, now with consent and a token, must start the ad SDK.
        app.onCreate()
        pump()
        assertTrue(ToutiaoSdkInit.isInitSuccess())
        val main = launch(MainActivity::class.java).get()
        // A direct launch of main shows no splash container.
        assertNull(find(main.window.decorView, "splash_container"))
        // the app goes to the background and comes back (no ContentProvider under Robolectric
        // starts ProcessLifecycleOwner, so the test sends its events): the splash shows over Main
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // ON_STOP then ON_START make one trip to the background and back.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitFor { find(find(main.window.decorView, "splash_container"), "AD") != null }
    }
}
