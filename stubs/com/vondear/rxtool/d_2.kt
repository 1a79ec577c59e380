// Stands in for RxTool's short-named activity tool (com.vondear.rxtool.d_2): start an activity and finish the current one.
package com.vondear.rxtool

import android.app.Activity
import android.os.Bundle

object d_2 {
    /** Starts [cls] and finishes [activity]. */
    fun b(activity: Activity, cls: Class<*>, bundle: Bundle? = null) {
        RxActivityTool.skipActivity(activity, cls, bundle)
        activity.finish()
    }
}
