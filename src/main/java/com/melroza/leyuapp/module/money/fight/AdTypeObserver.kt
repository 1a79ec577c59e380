/*
 * Turns the server's ad-type response into a choice of reward-video unit and starts loading it.
 * Only a 200 status with adStatus 1 leads to a unit being picked from advType. That unit is used
 * only if AdManager.adSet already holds it; it then becomes AdManager.currentAd and loadCurrentAd
 * is called. Every other case ends in a toast, and nothing is loaded.
 */
package com.melroza.leyuapp.module.money.fight

import androidx.lifecycle.Observer
import com.melroza.leyuapp.ad.baidu.BaiduRewardAd
import com.melroza.leyuapp.adcore.AdManager
import com.melroza.leyuapp.adcore.AdUnit
import com.melroza.leyuapp.huawei.HuaweiRewardVideo
import com.melroza.leyuapp.kuaishou.KuaishouRewardVideo
import com.melroza.leyuapp.ad.mintegral.MintegralRewardAd
import com.melroza.leyuapp.ad.sigmob.SigmobRewardAd
import com.melroza.leyuapp.ads.tencent.TencentRewardVideo
import com.melroza.leyuapp.ads.RewardVideoAds
import com.melroza.leyuapp.ads.xiaomi.XiaomiRewardVideo
import com.melroza.leyuapp.bean.AdvTypeBean
import com.vondear.rxtool.view.RxToast

class AdTypeObserver : Observer<AdvTypeBean> {
    override fun onChanged(bean: AdvTypeBean) {
        if (bean.statusCode == 200) {
            if (bean.data.adStatus == 1) {
                val adUnit: AdUnit?
                when (bean.data.advType) {
                    1 -> adUnit = BaiduRewardAd
                    2 -> adUnit = RewardVideoAds
                    3 -> adUnit = TencentRewardVideo
                    4 -> adUnit = XiaomiRewardVideo
                    5 -> adUnit = KuaishouRewardVideo
                    6 -> adUnit = SigmobRewardAd
                    7 -> adUnit = HuaweiRewardVideo
                    8 -> adUnit = MintegralRewardAd
                    else -> adUnit = null
                }

                if (adUnit != null && AdManager.adSet.contains(adUnit)) {
                    AdManager.currentAd = adUnit
                    AdManager.loadCurrentAd()
                } else {
                    RxToast.d("暂无视频资源，请稍后再试(-1)")
                }
            } else {
                // The server message is shown with adStatus appended in parentheses, so adStatus 0
                // gives "message(0)".
                RxToast.d(bean.message + "(" + bean.data.adStatus + ")")
            }
        } else {
            RxToast.d(bean.message + "(" + bean.data.adStatus + ")")
        }
    }

    companion object {
        @JvmStatic
        val instance = AdTypeObserver()
    }
}
