package com.melroza.leyuapp.ad

/**
 * Error callbacks carry the ad type and a message; a successful load passes only an id.
 */
interface SplashAdCallback {
    fun onSplashAdFailed(adType: Int, error: String?)
    fun onSplashAdSuccessLoad(id: String?)
    fun onSplashAdClick()
    fun onSplashAdShowError(adType: Int, error: String?)
    fun onSplashAdClose()
}
