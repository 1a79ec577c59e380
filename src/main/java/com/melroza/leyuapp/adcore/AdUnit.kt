/*
 * Lifecycle for reward ad units: init with an id and a callback, then load, show and destroy.
 */
package com.melroza.leyuapp.adcore

import android.app.Activity
import com.melroza.leyuapp.ad.AdCallback

interface AdUnit {

    fun show()

    fun destroy()

    fun load()

    fun init(activity: Activity, id: String, callback: AdCallback)

}
