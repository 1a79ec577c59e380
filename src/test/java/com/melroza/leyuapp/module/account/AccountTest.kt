/*
 * Exercises the ledger tab, the add-record screen and the numeric keypad against the backend, with
 * a fresh user logged in per test. The ledger test hosts AccountFragment in a plain
 * AppCompatActivity and waits for the new-user popup. It then rebuilds the view to check that
 * nothing is doubled, and adds a record at the backend to find it after a pull. The add test picks
 * a category, keys an amount and checks the toasts, including a user leaving before the screen
 * closes. The keypad test presses keys directly and reads getNumber after each group.
 */
package com.melroza.leyuapp.module.account

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melroza.leyuapp.TestSupport
import com.melroza.leyuapp.TestSupport.find
import com.melroza.leyuapp.TestSupport.launch
import com.melroza.leyuapp.TestSupport.login
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.TestSupport.screen
import com.melroza.leyuapp.TestSupport.shownDialogs
import com.melroza.leyuapp.TestSupport.tap
import com.melroza.leyuapp.TestSupport.texts
import com.melroza.leyuapp.TestSupport.waitFor
import com.melroza.leyuapp.module.account.add.AccountAddActivity
import com.melroza.leyuapp.widget.NumberKeyborad
import com.melroza.selfcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Fails with an exception when no visible view has that id name.
     */
    private fun text(a: Activity, id: String) = (find(a.window.decorView, id) as TextView).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Drags [v] down by a finger, as a user pulls a list to refresh it. */
    private fun pull(v: View) {
        // All events share one down time. The finger moves 30 px per step from y 10 to 610 over 20
        // steps (10 + 30 × 20), with 16 ms of looper time per step.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 50f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + 30 * i).also { pump(16) }
        touch(MotionEvent.ACTION_UP, 610f)
    }

    @Test
    fun ledgerShowsRewardPopupSummaryEmptyViewAndPulledList() {
        val token = login()
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountFragment()).commitNow()
        waitFor { "新人奖励，获得贝壳" in screen(a) }
        // The popup text must show 100.
        assertTrue("100" in screen(a))
        // a rebuilt view (detached and attached again) keeps one observer each and shows the popup no second time
        val fragment = a.supportFragmentManager.fragments.single()
        // Detaching and attaching again destroys the fragment's view and creates it anew.
        a.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        a.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        pump(1000)
        assertEquals(1, shownDialogs().size)
        val accounts = ViewModelProvider(a)[AccountViewModel::class.java].accountLiveData
        // Reads LiveData's private observer map by name: after the rebuild exactly one observer
        // must remain.
        assertEquals(1, ReflectionHelpers.getField<SafeIterableMap<*, *>>(accounts, "mObservers").size())
        tap(a, "去赚贝壳")
        assertTrue(shownDialogs().isEmpty())
        waitFor { find(a.window.decorView, "tv_empty") != null }
        val today = LocalDate.now()
        // An empty ledger shows the current year and month and 0.00 in both total fields.
        assertEquals(listOf("${today.year}", "${today.monthValue}", "0.00", "0.00"),
            listOf("tv_title1", "tv_content1", "tv_content2", "tv_content3").map { text(a, it) })
        // a record saved meanwhile shows after a pull
        TestSupport.post("addAccount", "token=$token", "isShow=2", "isMoney=201", "moneyNum=12.5")
        pull(find(a.window.decorView, "refresh_layout")!!)
        waitFor { screen(a).containsAll(listOf("餐饮", "-12.50")) && find(a.window.decorView, "tv_empty") == null }
        // The same record, 12.5, must show as 12.50 in tv_content3.
        assertEquals("12.50", text(a, "tv_content3"))
        tap(a, "记一笔")
        assertEquals(AccountAddActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun addRecordShowsTabsAndTypesAndSavesTheKeyedAmount() {
        login()
        val a = launch(AccountAddActivity::class.java).get()
        val pager = a.findViewById<ViewPager>(R.id.view_pager)
        waitFor { "餐饮" in screen(a) }
        tap(a, "收入")
        // Tapping the second tab moves the pager to index 1.
        assertEquals(1, pager.currentItem)
        // Reads the texts of the second fragment's view, which must hold all four listed types.
        assertTrue(texts(a.supportFragmentManager.fragments[1].view).containsAll(listOf("工资", "奖金", "理财", "其他")))
        tap(a, "支出")
        assertFalse("工资" in texts(a.supportFragmentManager.fragments[0].view))
        tap(a, "餐饮")
        // an amount of 0 is refused
        tap(a, "nk_confirm")
        waitFor { toast() == "记录失败，请稍后再试" }
        // Keys 1, 2, dot and 5 make the amount 12.5, which the backend accepts.
        listOf("nk_1", "nk_2", "nk_dot", "nk_5", "nk_confirm").forEach { tap(a, it) }
        waitFor { toast() == "记录成功" }
        waitFor { a.isFinishing }
        // the user leaves before the screen closes itself
        val left = launch(AccountAddActivity::class.java)
        waitFor { "餐饮" in screen(left.get()) }
        ShadowToast.reset()
        listOf("餐饮", "nk_3", "nk_confirm").forEach { tap(left.get(), it) }
        waitFor { toast() == "记录成功" }
        // The activity is destroyed while its own close may still be pending; the pump then runs
        // whatever is left queued, and the test must not throw.
        left.pause().stop().destroy()
        pump(1200)
    }

    @Test
    fun keypadKeepsOneDotReplacesLeadingZeroAndBacksToZero() {
        val k = NumberKeyborad(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        fun press(vararg ids: Int): String {
            ids.forEach { k.findViewById<View>(it).performClick() }
            return k.getNumber()
        }
        // Leading zeros are replaced: 0, 0, 7 gives "7".
        assertEquals("7", press(R.id.nk_0, R.id.nk_0, R.id.nk_7))
        // A second dot is ignored: "7" then ".5", the extra dot dropped, then "2" gives "7.52".
        assertEquals("7.52", press(R.id.nk_dot, R.id.nk_5, R.id.nk_dot, R.id.nk_2))
        // Four deletes remove 2, 5, the dot and 7, and the empty number falls back to "0".
        assertEquals("0", press(R.id.nk_delete, R.id.nk_delete, R.id.nk_delete, R.id.nk_delete))
        // Delete at "0" stays "0".
        assertEquals("0", press(R.id.nk_delete))
        // A dot after "0" keeps the zero, so dot then 3 gives "0.3".
        assertEquals("0.3", press(R.id.nk_dot, R.id.nk_3))
    }
}
