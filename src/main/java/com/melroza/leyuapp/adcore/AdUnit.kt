package com.melroza.leyuapp.adcore

/**
 * AdManager calls load and show on currentAd, and destroy on every member of adSet.
 */
interface AdUnit {

    fun show()

    fun destroy()

    fun load()

}
