/*
 * Shared observer that shows one fixed toast for any withdraw-percent load error and ignores the
 * message text.
 */
package com.melroza.leyuapp.module.me.coin

import androidx.lifecycle.Observer
import com.vondear.rxtool.view.RxToast

object ExchangeRateErrorObserver : Observer<String> {

    override fun onChanged(errMsg: String?) {
        RxToast.d("获取兑换比例信息失败，请稍后再试")
    }

}
