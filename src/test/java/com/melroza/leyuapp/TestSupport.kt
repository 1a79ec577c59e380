/*
 * Helpers every test shares for driving Robolectric screens. pump and waitFor turn real time into
 * main-looper time, so answers from other threads and delayed posts get delivered. find, texts and
 * screen read the visible view tree. tap looks in the newest dialog first, then the activity, and
 * clicks the nearest clickable ancestor. post and login call the backend on port 8765 directly;
 * login starts the backend itself.
 */
package com.melroza.leyuapp

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melroza.leyuapp.utils.SpUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Shared by the tests and the start runner: the backend stand-in, the main looper, the screen. */
object TestSupport {
    fun startBackend() {
        // one server per JVM, whichever Robolectric sandbox asks first
        if (System.getProperty("backend.up") == null) {
            BackendServer.start(8765)
            System.setProperty("backend.up", "1")
        }
    }

    /** Runs the main looper for [ms] of real time, so HTTP answers and delayed posts arrive. */
    fun pump(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each slice advances looper time by 20 ms while real time moves only about 5 ms plus
            // the work, so pump(300) can advance the looper by roughly 1.2 s. The sleeps let
            // background threads post between slices.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // The condition is checked before any pump, so a condition already true returns at
            // once; otherwise this throws IllegalStateException "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            pump(20)
        }
    }

    fun install(vararg packages: String) {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        // A bare PackageInfo per name is enough for the package manager to report the package as
        // installed.
        packages.forEach { pm.installPackage(PackageInfo().apply { packageName = it }) }
    }

    /** Posts the form [params] to the backend's [path], as the app would, and answers the body. */
    fun post(path: String, vararg params: String): String {
        val c = URL("http://localhost:8765/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // appType=2 always goes first. The params are joined as given, without URL encoding, so
        // callers pass values that are already form-safe.
        c.outputStream.write((listOf("appType=2") + params).joinToString("&").toByteArray())
        return c.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /** Logs a new user in at the backend, as the login screen does, and stores the token. */
    fun login(wx: Boolean = true): String {
        startBackend()
        // nanoTime makes the code unique per call.
        val body = post(if (wx) "wxLogin" else "login", "code=c${System.nanoTime()}")
        // Token and user id are picked out by regex rather than parsed. user_id may be quoted or a
        // bare number, and !! throws if the answer lacks either.
        val token = Regex("\"token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
        SpUtils.put(AppKeys.tokenKey, token)
        SpUtils.put(AppKeys.userIdKey, Regex("\"user_id\":\"?([^\",}]+)").find(body)!!.groupValues[1])
        return token
    }

    fun <T : Activity> launch(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls).setup()

    /** The visible texts under [view], in order. */
    fun texts(view: View?): List<String> = when {
        // Checks only each view's own visibility flag; every visible child is searched.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The shadow keeps every dialog that was ever shown, so those no longer showing are filtered
     * out.
     */
    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun screen(activity: Activity): List<String> =
        texts(activity.window.decorView) + shownDialogs().flatMap { texts(it.window?.decorView) }

    /** The visible view under [root] showing [text], or with the id entry name [text]. */
    fun find(root: View?, text: String): View? = when {
        // An id of 0 or below is never matched by name, and runCatching turns an id without a
        // resource entry into no match.
        root == null || root.visibility != View.VISIBLE -> null
        (root is TextView && root.text.toString() == text) ||
            (root.id > 0 && runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == text) -> root
        // the last match: a bottom tab rather than a page title of the same text
        root is ViewGroup -> (root.childCount - 1 downTo 0).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text] in the top dialog or the activity, as a user would. */
    fun tap(activity: Activity, text: String) {
        // Dialogs are searched newest first, and the activity only if no dialog has the target;
        // the error lists the screen's texts.
        val view = shownDialogs().reversed().firstNotNullOfOrNull { find(it.window?.decorView, text) }
            ?: find(activity.window.decorView, text) ?: error("no view '$text' on ${screen(activity)}")
        // a label inside a clickable row taps the row
        var v: View = view
        // Climbs to the first clickable ancestor; if none is clickable, the topmost view is
        // clicked.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        // Lets work posted by the click run before the caller asserts.
        pump(100)
    }
}
