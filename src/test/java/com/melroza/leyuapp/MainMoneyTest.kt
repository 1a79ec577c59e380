/*
 * Runs the main, money and recruit screens under Robolectric against a local backend, starting
 * every test with a TestSupport login and then driving taps and waits. Helpers give the next
 * started activity, the latest toast, and the ad events the backend recorded for a token, read by
 * reflection from BackendServer's users map. The tests cover tab switching, back-to-exit, token
 * expiry, the foreground splash ad gap, habit check-ins, reusing control rows, hero recruiting,
 * fight rewards with ad reports and the hero dialog footer for each status.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.TestSupport.launch
import com.melroza.leyuapp.TestSupport.login
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.TestSupport.screen
import com.melroza.leyuapp.TestSupport.shownDialogs
import com.melroza.leyuapp.TestSupport.tap
import com.melroza.leyuapp.TestSupport.texts
import com.melroza.leyuapp.TestSupport.waitFor
import com.melroza.leyuapp.adcore.AdManager
import com.melroza.leyuapp.ad.baidu.BaiduRewardAd
import com.melroza.leyuapp.ads.RewardVideoAds
import com.melroza.leyuapp.ads.SplashAds
import com.melroza.leyuapp.bean.ZilvTodayBean
import com.melroza.leyuapp.module.control.ControlFragment
import com.melroza.leyuapp.module.control.ControlViewModel
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.widget.FightRewardDialog
import com.melroza.leyuapp.widget.HeroDetailDialog
import com.melroza.selfcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.BackendServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MainMoneyTest {
    /**
     * Class name of the next activity started from the given one, or null; each call takes one
     * entry off Robolectric's queue, so repeated calls see later starts.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Asks the backend for the new-user bonus (100 shells), as the ledger screen's popup does. */
    private fun bonus(token: String) = URL("http://localhost:8765/defaults?token=$token").readBytes()

    /** The ad events the backend recorded for the user of [token]. */
    private fun reports(token: String) = ReflectionHelpers.getField<Map<String, BackendServer.User>>(BackendServer, "users")
        .values.first { it.token == token }.reports

    @Test
    fun mainScreenTabsMoneyEventBackAndLoginExpiry() {
        login()
        val main = launch(MainActivity::class.java).get()
        pump()
        // Three pages in the pager, and the last three texts on screen are the tab labels in
        // order.
        assertEquals(3, main.viewPager.adapter!!.count)
        assertEquals(listOf("首页", "休闲", "我的"), screen(main).takeLast(3))
        // Posting the gotoMoneyKey event should switch the pager to page 1 and, within the 700 ms
        // pump, start FightActivity.
        LiveEventBus.get<String>(AppKeys.gotoMoneyKey).post(AppKeys.gotoMoneyKey)
        pump(700)
        assertEquals(1, main.viewPager.currentItem)
        assertEquals(FightActivity::class.java.name, next(main))
        // The first back press only shows the exit hint toast; a second one straight after
        // finishes the activity.
        main.onBackPressed()
        assertEquals("再按一次退出", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // a token the server no longer knows: the first answer (1001) sends the user to login
        SpUtils.put(AppKeys.tokenKey, "expired")
        val again = launch(MainActivity::class.java).get()
        waitFor { again.isFinishing }
        assertEquals("登录失效，请重新登录", toast())
        assertEquals(LoginActivity::class.java.name, next(again))
    }

    @Test
    fun splashAdWhenBackInForegroundAfterThreeMinutes() {
        login()
        // Consent is stored before the restart, so the start-up below runs with it.
        SpUtils.put(AppKeys.privacyKey, true)
        // the process starts again with consent stored: the manifest's providers, then App.onCreate
        val app = ApplicationProvider.getApplicationContext<App>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority) }
        app.onCreate()
        // no activity counted as started yet (the singleton outlives Robolectric's per-test reset)
        ProcessLifecycleOwner.get().let { o ->
            listOf("mStartedCounter", "mResumedCounter").forEach { ReflectionHelpers.setField(o, it, 0) }
            // Counters at zero with pause and stop marked as sent make the next start count as the
            // app returning to the foreground.
            listOf("mPauseSent", "mStopSent").forEach { ReflectionHelpers.setField(o, it, true) }
        }
        SplashAds.lastShowTime = System.currentTimeMillis() // the welcome splash was just shown
        val c = launch(MainActivity::class.java)
        val splash = c.get().findViewById<ViewGroup>(R.id.splash_container)
        // One trip to the background and back: 1 s away, then 500 ms for the foreground handling
        // to run.
        fun backAndForth() {
            c.pause().stop()
            pump(1000)
            c.restart().resume()
            pump(500)
        }
        backAndForth()
        // Only seconds since the last splash, so no splash ad is added.
        assertEquals(0, splash.childCount)
        // Moving the last show 3 × 60 × 1000 + 1000 = 181000 ms into the past puts it beyond three
        // minutes, so the next return shows the splash.
        SplashAds.lastShowTime -= 3 * 60 * 1000 + 1000
        backAndForth()
        assertEquals(View.VISIBLE, splash.visibility)
        assertEquals(listOf("AD"), texts(splash))
    }

    @Test
    fun habitsTabCheckIn() {
        login()
        val main = launch(MainActivity::class.java).get()
        waitFor { "喝水" in screen(main) }
        val rows = main.findViewById<ViewGroup>(R.id.ll_control_wrap)
        // Eight rows, each a name then "done/target"; a new user has -- for times and 0 for
        // counts.
        assertEquals(listOf("起床", "--/7:00", "喝水", "0/8杯", "微笑", "0/5次", "深呼吸", "0/5次", "早餐", "--/8:20",
            "午餐", "--/12:00", "晚餐", "--/19:30", "睡觉", "--/22:30"), texts(rows))
        // Tapping a row opens its check-in prompt; confirming it sends the check-in.
        tap(main, "喝水")
        assertTrue(screen(main).containsAll(listOf("点击打卡即可自动登记", "打卡")))
        tap(main, "打卡")
        // After the answer the count goes from 0 to 1 of 8, and the toast names the first check-in
        // of the day.
        waitFor { "1/8杯" in texts(rows) }
        assertEquals("喝水打卡成功，今日第1次", toast())
        // A check-in shows only a toast, never a dialog.
        assertTrue(shownDialogs().isEmpty())
    }

    @Test
    fun controlRowsReusedOnSecondResult() {
        login()
        val main = launch(MainActivity::class.java).get()
        val rows = main.findViewById<ViewGroup>(R.id.ll_control_wrap)
        // Rows exist once the first today result has been drawn.
        waitFor { rows.childCount > 0 }
        val first = rows.getChildAt(0)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ControlFragment>().single()
        // Setting a second result on the view model the fragment observes redraws the rows without
        // a request.
        ViewModelProvider(fragment)[ControlViewModel::class.java].todayInfo.value =
            ZilvTodayBean(ZilvTodayBean.Data("6:50", 3, 2, 1, "8:00", "12:10", "19:00", "22:00"), "", 200)
        assertEquals(8, rows.childCount)
        // The same first child object and still eight rows: the rows are updated in place, not
        // rebuilt.
        assertTrue(first === rows.getChildAt(0))
        // Each row shows actual over target as given, including a value past its target such as
        // 12:10 against 12:00.
        assertEquals(listOf("6:50/7:00", "3/8杯", "2/5次", "1/5次", "8:00/8:20", "12:10/12:00", "19:00/19:30", "22:00/22:30"),
            (0 until 8).map { texts(rows.getChildAt(it).findViewById(R.id.tv_item_control_content)).single() })
    }

    @Test
    fun moneyTabHeroesAndButtons() {
        login()
        val main = launch(MainActivity::class.java).get()
        tap(main, "休闲")
        waitFor { "招募英雄" in screen(main) }
        assertEquals("0", texts(main.findViewById(R.id.tv_money_number)).single())
        // A new user owns one hero, and the list ends with the entry that opens GetHeroActivity.
        assertEquals(listOf("小乐", "招募英雄"), texts(main.findViewById(R.id.rv_money_hero)))
        tap(main, "小乐")
        waitFor { "白羊座 · 新手 · 小乐" in screen(main) }
        // The hero detail dialog opens for the tapped hero; it is dismissed before the buttons are
        // tried.
        shownDialogs().single { it is HeroDetailDialog }.dismiss()
        tap(main, "招募英雄")
        assertEquals(GetHeroActivity::class.java.name, next(main))
        // Each button starts its own activity, and next consumes them in order.
        tap(main, "兑换贝壳")
        assertEquals(GoldCoinActivity::class.java.name, next(main))
        tap(main, "去战斗")
        assertEquals(FightActivity::class.java.name, next(main))
    }

    @Test
    fun recruitShortfallThenUnlock() {
        val token = login()
        val get = launch(GetHeroActivity::class.java).get()
        waitFor { "阿岩" in screen(get) }
        assertTrue(screen(get).containsAll(listOf("已获得英雄(1个)", "小乐", "可招募英雄(7个)", "曜日")))
        tap(get, "阿岩")
        // With 0 shells, the 50-cost hero falls short by exactly 50.
        waitFor { "50获得" in screen(get) }
        tap(get, "50获得")
        waitFor { screen(get).any { it.startsWith("您还差 50") } }
        // The shortfall prompt leads to FightActivity and closes itself, leaving no dialog.
        tap(get, "去战斗")
        assertEquals(FightActivity::class.java.name, next(get))
        assertTrue(shownDialogs().isEmpty())
        // The backend's new-user bonus of 100 shells now covers the 50 cost.
        bonus(token)
        tap(get, "阿岩")
        waitFor { "50获得" in screen(get) }
        tap(get, "50获得")
        // Owned heroes rise from 1 to 2 and recruitable ones fall from 7 to 6.
        waitFor { "已获得英雄(2个)" in screen(get) }
        assertEquals("解锁成功", toast())
        assertTrue(screen(get).contains("可招募英雄(6个)"))
    }

    @Test
    fun fightStartComboAndAdReports() {
        val token = login()
        val controller = launch(FightActivity::class.java)
        val fight = controller.get()
        waitFor { "小乐" in screen(fight) }
        // A new user starts with 0 shells, a 5% exchange rate and one hero giving a 5% speed-up.
        assertTrue(screen(fight).containsAll(listOf("贝壳0，兑换比例5% >", "已拥有1个英雄，收获提速5% >")))
        tap(fight, "开始战斗")
        waitFor { "战斗中..." in screen(fight) }
        waitFor { "战斗胜利，获得贝壳" in screen(fight) }
        // A plain fight pays 10; the combo below pays 30, three times as much.
        assertEquals("10", texts(shownDialogs().single().findViewById(R.id.tv_reward_number)).single())
        // Continuing after a win plays a reward video, the ad type chosen by the server's order.
        tap(fight, "继续战斗")
        // the server names type 1 (Baidu) first for a new user
        waitFor { AdManager.currentAd === BaiduRewardAd }
        pump()
        tap(fight, "三连击")
        waitFor { "战斗胜利，获得贝壳" in screen(fight) }
        assertEquals("30", texts(shownDialogs().single().findViewById(R.id.tv_reward_number)).single())
        tap(fight, "继续战斗")
        // then type 2 (Pangle); the viewer closes it before the reward
        waitFor { AdManager.currentAd === RewardVideoAds }
        RewardVideoAds.callback!!.onAdClose(2, "")
        assertEquals("未获得奖励", toast())
        waitFor { reports(token).size == 2 }
        // Two reports in order: type 1 rewarded with "1", type 2 closed early with "0".
        assertEquals(listOf("1" to "1", "2" to "0"), reports(token).map { it["advType"] to it["reward"] })
        // the user leaves mid-fight: no reward dialog follows
        tap(fight, "开始战斗")
        waitFor { "战斗中..." in screen(fight) }
        // The activity is torn down mid-fight; the 3.5 s pump gives any pending result time to
        // arrive, and none may open a reward dialog.
        controller.pause().stop().destroy()
        pump(3500)
        assertTrue(shownDialogs().none { it is FightRewardDialog })
    }

    @Test
    fun heroDetailFooterByStatus() {
        login()
        val get = launch(GetHeroActivity::class.java).get()
        // Statuses 0 to 3 each build a fresh dialog for hero id 2 and collect the footer texts.
        val footers = (0..3).map { status ->
            val dialog = HeroDetailDialog(get, "2", status).apply { show() }
            waitFor { "阿岩" in texts(dialog.window!!.decorView) }
            val footer = listOf(R.id.tv_hero_detail_refer, R.id.ll_hero_detail_btn).flatMap { texts(dialog.findViewById(it)) }
            dialog.dismiss()
            pump() // its dismiss listener cancels hero requests: let it run before the next dialog
            footer
        }
        // Status 0 shows no footer, 1 and 3 a single notice each, and 2 the 50-cost button.
        assertEquals(listOf(listOf(), listOf("已获得该英雄"), listOf("50获得"), listOf("需先解锁前面的英雄")), footers)
    }
}
