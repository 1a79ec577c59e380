// Stands in for RxTool's RxActivityTool (com.vondear.rxtool): start an activity.
package com.vondear.rxtool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object RxActivityTool {
    fun skipActivity(context: Context, cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, cls)
        if (bundle != null) intent.putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
