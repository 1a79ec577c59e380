// Stands in for RxTool's short-named size tool (com.vondear.rxtool.m): dp to px.
package com.vondear.rxtool

import android.content.res.Resources

object m {
    fun b(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
