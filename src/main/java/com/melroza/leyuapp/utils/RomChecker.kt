/*
 * Classifies the device by comparing the string from k.a() case-insensitively against fixed brand
 * names.
 */
package com.melroza.leyuapp.utils

import com.vondear.rxtool.k

object RomChecker {
    fun isHuaweiFamily(): Boolean {
        // OCE, huawei and honor all count as the Huawei family.
        val romName = k.a()
        return "OCE".equals(romName, ignoreCase = true) ||
            "huawei".equals(romName, ignoreCase = true) ||
            "HUAWEI".equals(romName, ignoreCase = true) ||
            "honor".equals(romName, ignoreCase = true)
    }

    fun isXiaomi(): Boolean {
        return "xiaomi".equals(k.a(), ignoreCase = true)
    }
}
