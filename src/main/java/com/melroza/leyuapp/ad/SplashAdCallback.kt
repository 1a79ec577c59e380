package com.melroza.leyuapp.ad

/**
 * Error callbacks carry a numeric code and a message; a successful load passes only an id.
 */
interface SplashAdCallback {
    fun onSplashAdFailed(code: Int, error: String?)
    fun onSplashAdSuccessLoad(id: String?)
    fun onSplashAdClick()
    fun onSplashAdShowError(code: Int, error: String?)
    fun onSplashAdClose()
}
