// Stands in for RxTool's RxTool (com.vondear.rxtool): app context, delayed tasks, fast-click check.
package com.vondear.rxtool

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vondear.rxtool.interfaces.OnSimpleListener

@SuppressLint("StaticFieldLeak")
object RxTool {
    lateinit var context: Context
        private set
    private var lastClick = -1L

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun delayToDo(delay: Long, listener: OnSimpleListener) {
        Handler(Looper.getMainLooper()).postDelayed({ listener.doSomething() }, delay)
    }

    /** True when the previous accepted click was less than [ms] ago. */
    fun isFastClick(ms: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < ms) return true
        lastClick = now
        return false
    }
}
