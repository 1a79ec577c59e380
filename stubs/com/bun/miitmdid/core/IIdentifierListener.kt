// Stand-in for the MSA OAID SDK (not served here): receives the device identifier.
package com.bun.miitmdid.core

interface IIdentifierListener {
    fun OnSupport(isSupport: Boolean, supplier: IdSupplier?)
}
