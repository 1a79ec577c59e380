/*
 * Shows a combo-error toast with the observed error text appended, through one shared instance
 * used by FightActivity.
 */
package com.melroza.leyuapp.module.money.fight

import androidx.lifecycle.Observer
import com.vondear.rxtool.view.RxToast

class ThreeWarErrorObserver : Observer<String> {
    override fun onChanged(t: String) {
        RxToast.d("三连击错误：$t")
    }

    companion object {
        @JvmStatic
        val instance = ThreeWarErrorObserver()
    }
}
