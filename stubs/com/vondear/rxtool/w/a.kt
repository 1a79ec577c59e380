// Stands in for RxTool's short-named toast tool (com.vondear.rxtool.w.a): toast, press back twice to exit.
package com.vondear.rxtool.w

import android.os.SystemClock
import com.vondear.rxtool.view.RxToast

object a {
    private var lastBack = -1L

    fun d(text: String?) = RxToast.d(text)

    /** False with a hint on the first press; true on a second press within two seconds. */
    fun a(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastBack >= 0 && now - lastBack < 2000) {
            lastBack = -1L
            return true
        }
        lastBack = now
        d("再按一次退出")
        return false
    }
}
