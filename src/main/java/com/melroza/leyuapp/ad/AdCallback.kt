package com.melroza.leyuapp.ad

/**
 * 广告回调，对应广告事件
 */
interface AdCallback {
    /**
     * 广告点击事件
     */
    fun onAdClick(type: Int)

    /**
     * 广告关闭事件
     */
    fun onAdClose(type: Int, id: String?)

    /**
     * type				广告标识
     * id					失败来源
     * msg					失败信息
     */
    fun onAdFailed(type: Int, id: String?, msg: String?)

    /**
     * type				广告标识
     * id					失败来源
     * msg					失败信息
     */
    fun onVideoDownloadFailed(type: Int, id: String?, msg: String?)

    /**
     * type				广告标识
     *
     * verify				是否有效广告播放
     */
    fun onRewardVerify(type: Int, verify: Boolean)
}
