// Stand-in for the MSA OAID SDK (not served here): holds the device identifiers.
package com.bun.miitmdid.core

interface IdSupplier {
    fun getOAID(): String
}
