/*
 * Debounces taps with one shared timestamp: calls at 1000, 1300 and 1600 ms return false, true,
 * false, because rejected calls leave the timestamp unchanged.
 */
package com.melroza.leyuapp.utils

object ClickThrottle {
    private var lastClickTime = 0L

    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastClickTime
        if (delta < 500) {
            return true
        }
        lastClickTime = System.currentTimeMillis()
        return false
    }
}
