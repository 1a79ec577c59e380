/*
 * Starts the ad SDKs in stages. initAll brings up Baidu, Pangle, Tencent, Kuaishou and Mintegral
 * on every device, and adds Xiaomi or Huawei only when RomChecker reports that ROM. initSecondary
 * starts Sigmob on its own, and initFlowAd asks the Pangle SDK to request its permissions.
 */
package com.melroza.leyuapp.adcore

import android.content.Context
import com.melroza.leyuapp.ad.baidu.BaiduInit
import com.melroza.leyuapp.ad.huawei.HuaweiSdkInit
import com.melroza.leyuapp.kuaishou.KuaishouSdkInit
import com.melroza.leyuapp.ad.mintegral.MintegralSdkInitializer
import com.melroza.leyuapp.ad.sigmob.SigmobSdkInitializer
import com.melroza.leyuapp.ad.tencent.TencentSdkInit
import com.melroza.leyuapp.ads.ToutiaoSdkInit
import com.melroza.leyuapp.ad.xiaomi.XiaomiSdkInit
import com.melroza.leyuapp.utils.RomChecker

object AdInitializer {
    /**
     * ToutiaoSdkInit skips Pangle init once it has recorded success, so calling this again repeats
     * only the other SDKs' init.
     */
    fun initAll(context: Context) {
        // 百度
        BaiduInit.init(context)
        // 穿山甲
        ToutiaoSdkInit.initSdk(context)
        // 腾讯
        TencentSdkInit.init(context)
        // 快手
        KuaishouSdkInit.init(context)
        // Mintegral
        MintegralSdkInitializer.initialize(context)
        // 小米
        if (RomChecker.isXiaomi()) {
            XiaomiSdkInit.init(context)
        }
        // 华为系
        if (RomChecker.isHuaweiFamily()) {
            HuaweiSdkInit.init(context)
        }
    }

    fun initSecondary(context: Context) {
        // Sigmob
        SigmobSdkInitializer.initialize(context)
    }

    fun initFlowAd(context: Context) {
        ToutiaoSdkInit.requestPermission(context)
    }
}
