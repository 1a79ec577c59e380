package com.melroza.leyuapp.ad

/**
 * 自定义的广告状态监听接口
 */
interface AdStatusListener {
    /**
     * ToutiaoNativeAd calls this on click, not on show, always with adType 2.
     */
    fun onAdDisplay(adType: Int, adUnitId: String)

    fun onAdFailure(adType: Int, adUnitId: String)

    fun onAdComplete(adType: Int, adUnitId: String)
}
