/*
 * Reports an ad's display, failure and completion, each tagged with its type.
 */
package com.melroza.leyuapp.ad

/**
 * 自定义的广告状态监听接口
 */
interface AdStatusListener {
    fun onAdDisplay(adType: Int, message: String)

    fun onAdFailure(adType: Int, message: String)

    fun onAdComplete(adType: Int, message: String)
}
