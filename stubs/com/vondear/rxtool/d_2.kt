// Stands in for RxTool's short-named activity tool (com.vondear.rxtool.d_2).
package com.vondear.rxtool

import android.app.Activity
import android.content.Context
import android.os.Bundle

object d_2 {
    fun a(context: Context, cls: Class<*>, bundle: Bundle? = null) = RxActivityTool.skipActivity(context, cls, bundle)

    /** Starts [cls] and finishes [activity]. */
    fun b(activity: Activity, cls: Class<*>, bundle: Bundle? = null) {
        RxActivityTool.skipActivity(activity, cls, bundle)
        activity.finish()
    }
}
