/*
 * Drives the profile tab, shells and withdrawal, withdraw and profit records, and settings under
 * Robolectric against the test backend, each test starting with a TestSupport login. The call
 * helper posts straight to the backend with a token to set up state, such as earning shells
 * through threeWar, before a screen is launched. Views are found by resource-name strings, toasts
 * and started intents come from Robolectric shadows, and each next call consumes one started
 * intent.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.TestSupport.find
import com.melroza.leyuapp.TestSupport.install
import com.melroza.leyuapp.TestSupport.launch
import com.melroza.leyuapp.TestSupport.login
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.TestSupport.screen
import com.melroza.leyuapp.TestSupport.shownDialogs
import com.melroza.leyuapp.TestSupport.tap
import com.melroza.leyuapp.TestSupport.waitFor
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.profit.ProfitActivity
import com.melroza.leyuapp.module.me.profit.ProfitViewModel
import com.melroza.leyuapp.module.me.setting.SettingActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawViewModel
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.utils.WxApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeTest {
    /** Posts to the backend for [token], as another screen of the app would have. */
    private fun call(path: String, token: String, vararg params: String) = TestSupport.post(path, "token=$token", *params)

    /**
     * Text of the view with the given resource name under the decor view; fails if that view is
     * missing or is not a TextView.
     */
    private fun text(a: Activity, id: String) = (find(a.window.decorView, id) as TextView).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Takes the next started intent off the queue, or null if none.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun meTabShowsProfileSignsBindsShowsAdAndLinks() {
        // The first login's referral code, taken from its userInfo JSON, is kept so the second
        // user can bind to it below.
        val code = Regex("\"referralCode\":\"(\\d+)\"").find(call("userInfo", login()))!!.groupValues[1]
        // A second login replaces the first, so the saved code belongs to another user.
        login()
        val main = launch(MainActivity::class.java)
        val a = main.get()
        tap(a, "我的")
        waitFor { find(a.window.decorView, "ll_me_parent") != null }
        assertTrue(text(a, "tv_me_nickname").startsWith("微信用户"))
        // A new user: count 0, registered day 1, sign streak 0.
        assertEquals(listOf("0", "1", "已连续签到0天"), listOf("tv_me_account_count", "tv_me_regiter_day", "tv_sign").map { text(a, it) })
        // the daily sign plays the reward video, and its reward opens the reward dialog
        tap(a, "每日签到")
        waitFor { "签到成功，获得贝壳" in screen(a) }
        // The reward is 25, read from the first shown dialog that holds the reward field.
        assertEquals("25", shownDialogs().firstNotNullOf { find(it.window.decorView, "tv_reward_number") as TextView? }.text)
        tap(a, "知道了")
        assertTrue(shownDialogs().isEmpty())
        // back on the tab, the refreshed info says the sign is done
        main.pause().resume()
        waitFor { text(a, "tv_sign") == "已连续签到1天" }
        pump(500)
        tap(a, "每日签到")
        // A second sign on the same day is refused with a toast and no video.
        assertEquals("今日已完成签到", toast())
        // the invite code: empty input is refused, another user's code binds
        tap(a, "绑定邀请码")
        tap(a, "确定")
        assertEquals("输入为空", toast())
        // The input dialog's field gets the first user's code.
        shownDialogs().firstNotNullOf { find(it.window.decorView, "et_input_content") as EditText? }.setText(code)
        tap(a, "确定")
        // Once bound, the bind row is removed from the tab.
        waitFor { toast() == "绑定成功" && find(a.window.decorView, "ll_me_parent") == null }
        // the feed ad lands in its slot
        waitFor { (find(a.window.decorView, "fl_adv") as ViewGroup).childCount > 0 }
        tap(a, "我的贝壳")
        // Each row starts its own activity, and next consumes the intents one by one.
        assertEquals(GoldCoinActivity::class.java.name, next(a).component!!.className)
        tap(a, "兑换记录")
        assertEquals(WithdrawActivity::class.java.name, next(a).component!!.className)
        tap(a, "设置")
        assertEquals(SettingActivity::class.java.name, next(a).component!!.className)
    }

    @Test
    fun shellsWithdrawWhenBoundAndSendUnboundToWeChat() {
        // a WeChat user with 120 shells withdraws 100 of them
        val token = login()
        // Four type-2 combos at 30 shells each give 4 × 30 = 120 shells.
        repeat(4) { call("threeWar", token, "type=2") }
        var a = launch(GoldCoinActivity::class.java).get()
        waitFor { text(a, "tv_gold_coin_withdraw_percent").isNotEmpty() }
        // 120 shells, nothing withdrawn yet, and a 5% rate under which 100 shells pay 0.50.
        assertEquals(listOf("120", "0.00", "立即兑换", "当前兑换比例5%，每100贝壳可提现0.50元"),
            listOf("tv_gold_coin_total", "tv_gold_coin_withdraw", "btn_withdraw", "tv_gold_coin_withdraw_percent").map { text(a, it) })
        assertTrue(screen(a).containsAll(listOf("新手·小乐", "5%")))
        tap(a, "layout_withdraw")
        // Withdrawing 100 of the 120 leaves 20, and the withdrawn total shows 0.50.
        waitFor { toast() == "提现0.50元申请成功" && text(a, "tv_gold_coin_total") == "20" }
        assertEquals("0.50", text(a, "tv_gold_coin_withdraw"))
        // an Alipay user confirms the real-name notice and is sent to the WeChat mini program
        login(wx = false)
        // WeChat must appear installed, and WxApi's api is cleared so that regToWx registers
        // afresh instead of doing nothing.
        install("com.tencent.mm")
        WxApi::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
        WxApi.regToWx(a.application)
        a = launch(GoldCoinActivity::class.java).get()
        // The button text changes for a user not bound to WeChat.
        waitFor { text(a, "btn_withdraw") == "绑定微信后兑换" }
        tap(a, "layout_withdraw")
        assertTrue("根据央行监管要求，您的微信需要完成实名认证才能接受付款" in screen(a))
        tap(a, "确定")
        // The mini program launch is read from the application's queue, not the activity's; its
        // path ends with this user's id.
        val wx = shadowOf(a.application).nextStartedActivity
        assertEquals("com.tencent.mm", wx.`package`)
        assertTrue(wx.getStringExtra("path")!!.endsWith("uid=" + SpUtils.getString(AppKeys.userIdKey)))
    }

    @Test
    fun withdrawRecordsShowEmptyViewThenList() {
        val token = login()
        var a = launch(WithdrawActivity::class.java).get()
        // With no record only the empty view exists and the list is absent.
        waitFor { find(a.window.decorView, "ll_withdraw_record_empty") != null }
        assertNull(find(a.window.decorView, "rv_withdraw_record"))
        // 120 shells from four combos, enough for one 0.50 withdrawal.
        repeat(4) { call("threeWar", token, "type=2") }
        call("drawApply", token)
        // A fresh activity loads the new record list.
        a = launch(WithdrawActivity::class.java).get()
        waitFor { "+0.50" in screen(a) }
        assertNull(find(a.window.decorView, "ll_withdraw_record_empty"))
        // an empty answer body parses to no record at all
        ViewModelProvider(a)[WithdrawViewModel::class.java].records.value = null
        assertNotNull(find(a.window.decorView, "ll_withdraw_record_empty"))
    }

    @Test
    fun profitRecordsShowEmptyViewThenList() {
        val token = login()
        var a = launch(ProfitActivity::class.java).get()
        waitFor { find(a.window.decorView, "ll_profit_record_empty") != null }
        assertNull(find(a.window.decorView, "rv_profit_record"))
        // One plain fight earns the 10-shell record shown below.
        call("starWar", token)
        a = launch(ProfitActivity::class.java).get()
        waitFor { screen(a).containsAll(listOf("战斗奖励", "+10贝壳")) }
        assertNull(find(a.window.decorView, "ll_profit_record_empty"))
        // A null value brings the empty view back here too.
        ViewModelProvider(a)[ProfitViewModel::class.java].recordLiveData.value = null
        assertNotNull(find(a.window.decorView, "ll_profit_record_empty"))
    }

    @Test
    fun settingsShowProfileAndOpenPagesArticlesContactAndLogin() {
        login(wx = false)
        val a = launch(SettingActivity::class.java).get()
        waitFor { text(a, "tv_setting_nickname").isNotEmpty() }
        assertTrue(text(a, "tv_setting_nickname").startsWith("支付宝用户"))
        // An unbound new user: no coins, nothing withdrawn, count 0, day 1, the bind link and the
        // app version.
        assertEquals(listOf("0", "0.00", "0", "1", "去绑定", "Version 1.0.1"),
            listOf("tv_setting_coin", "tv_setting_withdraw", "tv_setting_acount", "tv_setting_day", "tv_setting_bind", "tv_version").map { text(a, it) })
        // The invite code is six digits.
        assertTrue(text(a, "tv_setting_invite").matches(Regex("\\d{6}")))
        assertNotNull((find(a.window.decorView, "iv_avatar") as ImageView).drawable)
        // Binding WeChat first shows the real-name notice; cancelling stays on the page.
        tap(a, "绑定微信")
        assertTrue("根据央行监管要求，您的微信需要完成实名认证才能接受付款" in screen(a))
        tap(a, "取消")
        // Each of the three rows starts its page, and next consumes the intent after every tap.
        for ((label, page) in listOf("收益记录" to ProfitActivity::class.java, "我的贝壳" to GoldCoinActivity::class.java,
                "用户协议" to RichTextActivity::class.java)) {
            tap(a, label)
            assertEquals(page.name, next(a).component!!.className)
        }
        tap(a, "隐私政策")
        // The privacy row passes article id 991 to RichTextActivity.
        assertEquals("991", next(a).getStringExtra(RichTextActivity.ARTICLE_ID))
        // contact: a mail chooser, or the address copied
        tap(a, "联系我们")
        tap(a, "发送邮件")
        // The chooser wraps a mailto intent with the contact address.
        val chooser = next(a)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:service@support.example",
            (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.dataString)
        tap(a, "联系我们")
        tap(a, "复制邮箱")
        assertEquals("复制成功", toast())
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copying puts that same address on the clipboard as plain text.
        assertEquals("service@support.example", clip.getItemAt(0).text)
        // logout and delete account both clear the prefs and open the login screen
        for ((row, button) in listOf("退出登录" to "确定", "注销账号" to "注销")) {
            // A token is stored before each try, so its clearing can be seen.
            SpUtils.put(AppKeys.tokenKey, "t")
            tap(a, row)
            tap(a, button)
            assertEquals("", SpUtils.getString(AppKeys.tokenKey))
            assertEquals(LoginActivity::class.java.name, next(a).component!!.className)
        }
        // After both rows the settings screen has finished.
        assertTrue(a.isFinishing)
    }
}
