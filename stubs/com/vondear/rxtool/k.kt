// Stands in for RxTool's short-named ROM tool (com.vondear.rxtool.k): the ROM name.
package com.vondear.rxtool

import android.os.Build

object k {
    /** The ROM name, taken from the device's manufacturer. */
    fun a(): String? = Build.MANUFACTURER
}
