/*
 * Shows a fixed failure toast on every emitted string, ignoring its content, through one shared
 * instance.
 */
package com.melroza.leyuapp.module.money.fight

import androidx.lifecycle.Observer
import com.vondear.rxtool.view.RxToast

class AdErrorObserver : Observer<String> {
    override fun onChanged(t: String) {
        RxToast.d("获取视频失败，请稍后再试")
    }

    companion object {
        @JvmStatic
        val instance = AdErrorObserver()
    }
}
