// Stands in for RxTool's RxDeviceTool (com.vondear.rxtool): version and device values.
package com.vondear.rxtool

import android.content.Context
import android.os.Build
import android.provider.Settings

object RxDeviceTool {
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The app's version code. */
    @Suppress("DEPRECATION")
    fun c(context: Context): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /** The device model. */
    fun c(): String = Build.MODEL

    /** The Android id. */
    fun a(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The screen size in pixels, e.g. "1080x2340". */
    fun d(context: Context): String =
        context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
}
