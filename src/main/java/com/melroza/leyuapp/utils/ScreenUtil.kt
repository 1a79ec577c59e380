/*
 * Reads the current display metrics on every call; dp values divide pixels by density, so 1080 px
 * at density 3.0 gives 360.0.
 */
package com.melroza.leyuapp.utils

import android.content.Context

/**
 * Screen sizes from the display metrics: pixels as Int, dp as Float.
 */
object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Float = pxToDp(context, getScreenWidth(context))

    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}
