/*
 * Drives the app end to end in one loop. Each round runs the main looper for half a second, prints
 * any new toast, and prints the screen line when it changed. It then builds the activity the
 * current one started, taps the next queued target once the screen has stopped changing, or stops.
 * A started activity always wins over a tap, and the loop ends after 40 rounds whatever remains.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.module.welcome.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start (README): hosts the app under Robolectric as a device would. It starts the backend
 * stand-in, launches the launcher activity with the real App, follows the activities the app
 * starts and prints what each screen shows. The user's taps come from -Dtaps (view texts or ids).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        TestSupport.startBackend()
        // the device has WeChat and Alipay installed
        TestSupport.install("com.tencent.mm", "com.eg.android.AlipayGphone")
        // The taps come as one comma-separated property, so a target can never contain a comma;
        // without -Dtaps the five defaults run in order.
        val taps = ArrayDeque(System.getProperty("taps", "同意,cb_privacy,支付宝登录,休闲,我的").split(","))
        var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var last = ""
        var toast: String? = null
        for (step in 0 until 40) {
            pump(500)
            // Compared against the last printed toast, so each toast prints once and a repeat of
            // the same text is not printed again.
            if (ShadowToast.getTextOfLatestToast() != toast) {
                toast = ShadowToast.getTextOfLatestToast()
                println("  toast: $toast")
            }
            val shown = "[${activity.javaClass.simpleName}] " + onScreen(activity).joinToString(" | ")
            // Settling is judged on the whole line including the activity's class name, so a new
            // activity showing the same texts still counts as a change.
            val settled = shown == last
            if (!settled) println(shown.also { last = it })
            // nextStartedActivity consumes the intent, so each started activity is followed once;
            // an intent without a component is ignored.
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
            } else if (settled && taps.isNotEmpty()) {
                println("  tap: ${taps.first()}")
                TestSupport.tap(activity, taps.removeFirst())
            } else if (settled) break
        }
    }

    /** The texts on screen: of the activity's window and the shown dialogs, only the current page of a pager. */
    private fun onScreen(activity: Activity): List<String> {
        fun texts(v: View?): List<String> = when {
            // isShown is false under any hidden ancestor too, so texts of a hidden container are
            // skipped even when the TextView itself is visible.
            v == null || !v.isShown -> emptyList()
            v is ViewPager && v.adapter is FragmentPagerAdapter -> texts((v.adapter as FragmentPagerAdapter).getItem(v.currentItem).view)
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(activity.window.decorView) + TestSupport.shownDialogs().flatMap { texts(it.window?.decorView) }
    }
}
