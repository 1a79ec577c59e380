// Stands in for RxTool's short-named app tool (com.vondear.rxtool.f): the app name.
package com.vondear.rxtool

import android.content.Context

object f {
    fun a(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
