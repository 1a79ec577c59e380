// Stand-in for the MSA OAID SDK (not served here): gives a stable identifier for this device.
package com.bun.miitmdid.core

import android.content.Context
import android.provider.Settings
import java.util.UUID

object MdidSdkHelper {
    /**
     * Answers 0 and hands the listener this device's identifier, derived from ANDROID_ID (or the
     * package name where there is none), so the same device gets the same OAID.
     */
    @JvmStatic
    fun InitSdk(context: Context, isLogOn: Boolean, listener: IIdentifierListener): Int {
        // The SDK instead asks the phone maker's identifier service, which may report no support.
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: context.packageName
        listener.OnSupport(true, DeviceIdSupplier(UUID.nameUUIDFromBytes(seed.toByteArray()).toString()))
        return 0
    }

    // Public, since callers may read getOAID by reflection from another package.
    class DeviceIdSupplier(private val oaid: String) : IdSupplier {
        override fun getOAID(): String = oaid
    }
}
