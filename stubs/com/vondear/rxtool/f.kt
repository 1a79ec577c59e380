// Stands in for RxTool's short-named app tool (com.vondear.rxtool.f): app name, version name and code.
package com.vondear.rxtool

import android.content.Context

object f {
    fun a(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun b(context: Context): Int = RxDeviceTool.c(context)

    fun c(context: Context): String = RxDeviceTool.getAppVersionName(context)
}
