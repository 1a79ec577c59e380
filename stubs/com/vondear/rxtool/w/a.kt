// Stands in for RxTool's short-named back-press tool (com.vondear.rxtool.w.a): press back twice to exit.
package com.vondear.rxtool.w

import android.os.SystemClock
import com.vondear.rxtool.view.RxToast

object a {
    private var lastBack = -1L

    /** False with a hint on the first press; true on a second press within two seconds. */
    fun a(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastBack >= 0 && now - lastBack < 2000) {
            lastBack = -1L
            return true
        }
        lastBack = now
        RxToast.d("再按一次退出")
        return false
    }
}
