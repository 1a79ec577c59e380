/*
 * Runs the fight screen: it loads hero data, plays a timed fight animation after a successful
 * fight request, and shows a rewarded video whose verified reward triggers a combo request.
 * FightViewModel holds the network results as LiveData, and the observers registered in
 * bindClickListeners turn them into views, dialogs and toasts. Ad state lives in the shared
 * AdManager: setupAdPlayer registers the callbacks, AdTypeObserver picks AdManager.currentAd from
 * the server's ad type, and reloadAd clears it and asks for a new type. The handler drives the
 * progress dialog on the main looper, and onDestroy clears its messages and destroys all ads.
 */
package com.melroza.leyuapp.module.money.fight

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.adcore.AdInitializer
import com.melroza.leyuapp.adcore.AdManager
import com.melroza.leyuapp.bean.StarWarBean
import com.melroza.leyuapp.bean.ThreeWarBean
import com.melroza.leyuapp.bean.WarHeroBean
import com.melroza.leyuapp.databinding.ActivityFightBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.money.get.GetHeroActivity
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.leyuapp.utils.ClickThrottle
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.widget.CircleProgressDialog
import com.melroza.leyuapp.widget.FightRewardDialog
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener
import com.vondear.rxtool.view.RxToast

class FightActivity : AppCompatActivity() {
    lateinit var viewModelAdv: AdvViewModel
    lateinit var viewModel: FightViewModel
    private lateinit var binding: ActivityFightBinding
    private lateinit var fightDialog: CircleProgressDialog
    /**
     * Progress counter that is reset to 0 for each fight and advanced once per handler tick.
     */
    private var addMoney = 0
    /**
     * Maximum of the progress dialog; the counter runs one past this value before the fight ends.
     */
    private val targetMoney = 100
    /**
     * Reward text taken from the last fight or combo response and shown in FightRewardDialog.
     */
    private var moneyText = "0.00"

    //1：推进战斗进度，2：弹出奖励弹窗
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message 1 advances the progress every 20 ms until addMoney exceeds targetMoney. With 100
        // the dialog shows 0 through 100, which is 101 ticks or about two seconds after the first
        // 200 ms delay. Message 2 then follows 500 ms later and replaces the progress dialog with
        // the reward dialog.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (addMoney <= targetMoney) {
                    fightDialog.setProgress(addMoney)
                    addMoney++
                    handler.sendEmptyMessageDelayed(1, 20L)
                } else {
                    fightDialog.setProgressMessage("战斗结束")
                    handler.sendEmptyMessageDelayed(2, 500L)
                }
            } else if (msg.what == 2) {
                fightDialog.dismiss()
                // Confirming the reward requests hero data again, so the hero fields are
                // refreshed.
                val dialog = FightRewardDialog(this@FightActivity, moneyText)
                dialog.setConfirmListener {
                    loadHeroInfo()
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fight)

        // Both view models come from the application factory and are scoped to this activity, so
        // they survive configuration changes.
        viewModel = ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory(application)).get(FightViewModel::class.java)
        viewModelAdv = ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory(application)).get(AdvViewModel::class.java)

        bindClickListeners()
        loadHeroInfo()

        AdInitializer.initSecondary(this)

        // The ad callbacks and the first ad-type request wait one second after creation;
        // initSecondary is called before that wait starts.
        RxTool.delayToDo(1000L, object : OnSimpleListener {
            override fun doSomething() {
                setupAdPlayer()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending progress and reward messages are removed so they cannot reach the dialogs after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
        AdManager.destroyAll()
    }

    private fun setupAdPlayer() {
        // The callback object keeps per-playback flags, logClick and logReward, each 0 or 1. They
        // are sent with the reports and the combo request, and reset when the ad closes.
        AdManager.initAllAds(this, object : AdCallback {
            private var logClick = 0
            private var logReward = 0
            override fun onRewardVerify(advType: Int, verify: Boolean) {
                if (verify) {
                    logReward = 1
                    // A verified reward requests the combo result at once and passes whether the
                    // ad was clicked; ecpm is null, so the view model sends "0".
                    viewModel.requestThreeWar(advType, logClick, null)
                }
            }

            override fun onAdFailed(advType: Int, code: String?, msg: String?) {
                viewModelAdv.reportAdv(advType, 0, 0, null, 0, "加载错误：$code-$msg", 1)
                // A load failure only clears the current ad and does not request a new ad type.
                reloadAd(false)
            }

            override fun onAdClick(advType: Int) {
                logClick = 1
            }

            override fun onAdClose(advType: Int, code: String?) {
                // The close report carries the flags gathered during this playback, so a watched
                // but unclicked ad reports reward 1 and click 0. The flags are then reset, and the
                // next playback starts from 0.
                viewModelAdv.reportAdv(advType, logReward, logClick, null, 1, code, 1)
                if (logReward == 0) {
                    RxToast.d("未获得奖励")
                }
                logReward = 0
                logClick = 0
                reloadAd(true)
            }

            override fun onVideoDownloadFailed(advType: Int, code: String?, msg: String?) {
                viewModelAdv.reportAdv(advType, 0, 0, null, 0, "播放错误：$code-$msg", 1)
                RxToast.d("加载中，请稍后再试")
                reloadAd(true)
            }
        })

        // Each time loadAdv posts a result, the shared observer instances choose and load the ad
        // unit or show a toast.
        viewModelAdv.advTypeLiveData.observe(this, AdTypeObserver.instance)
        viewModelAdv.messageLiveData.observe(this, AdErrorObserver.instance)

        viewModelAdv.loadAdv()
    }

    private fun bindClickListeners() {
        binding.ivFightBack.setOnClickListener { finish() }
        binding.tvFightCashRefer.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@FightActivity, GoldCoinActivity::class.java)
            startActivity(intent)
        }
        binding.tvFightHeroRefer.setOnClickListener {
            val intent = Intent()
            intent.setClass(this@FightActivity, GetHeroActivity::class.java)
            startActivity(intent)
        }

        viewModel.heroData.observe(this, object : Observer<WarHeroBean> {
            override fun onChanged(bean: WarHeroBean) {
                if (bean.data.heroImg != null)
                    Glide.with(this@FightActivity).load(bean.data.heroImg).into(binding.ivFightAvatar)
                binding.tvFightMyName.text = bean.data.name
                binding.tvFightCashRefer.text = bean.data.tiqu
                binding.tvFightHeroRefer.text = bean.data.heroTip

                // These click listeners are set inside the hero observer. The start and combo
                // buttons therefore do nothing until hero data first arrives, and they are
                // reassigned on every later update.
                binding.ivFightStart.setOnClickListener { viewModel.requestStarWar() }

                binding.ivFightCombo.setOnClickListener {
                    if (!ClickThrottle.isRapidClick()) {
                        Logger.logError("yzmhand","点击了三连击")
                        AdInitializer.initFlowAd(this@FightActivity)
                        // currentAd is null before the first ad type arrives and after reloadAd,
                        // so a click at those times only shows a toast and requests a new ad type.
                        if (AdManager.currentAd != null) {
                            AdManager.showCurrentAd()
                        } else {
                            RxToast.d("视频资源获取中，请稍后")
                            reloadAd(true)
                        }
                    }
                }
            }
        })
        viewModel.heroError.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                RxToast.d("获取战斗信息失败，请稍后再试")
                // After a hero loading error the screen closes two seconds later.
                RxTool.delayToDo(2000L, object : OnSimpleListener {
                    override fun doSomething() {
                        finish()
                    }
                })
            }
        })
        viewModel.starWar.observe(this, object : Observer<StarWarBean> {
            override fun onChanged(bean: StarWarBean) {
                // warCode 1 starts the fight animation; any other code shows the server message
                // with the code appended.
                if (bean.data.warCode == 1) {
                    moneyText = bean.data.add_money
                    addMoney = 0
                    // A new progress dialog is created for each successful fight, and this also
                    // sets the lateinit field that the handler uses.
                    fightDialog = CircleProgressDialog(this@FightActivity)
                    fightDialog.setMaxProgress(targetMoney)
                    fightDialog.setProgressMessage("战斗中...")
                    fightDialog.show()
                    startProgress()
                } else {
                    RxToast.d(bean.message + "(" + bean.data.warCode + ")")
                }
            }
        })
        viewModel.starWarError.observe(this, FightErrorObserver.instance)

        viewModel.threeWar.observe(this, object : Observer<ThreeWarBean> {
            override fun onChanged(bean: ThreeWarBean) {
                // The combo reward is shown right away, without the progress animation.
                if (bean.data.warCode == 1) {
                    moneyText = bean.data.add_money
                    val dialog = FightRewardDialog(this@FightActivity, moneyText)
                    dialog.setConfirmListener {
                        loadHeroInfo()
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    RxToast.d(bean.message + "(" + bean.data.warCode + ")")
                }
            }
        })
        viewModel.threeWarError.observe(this, ThreeWarErrorObserver.instance)
    }

    private fun loadHeroInfo() {
        viewModel.requestHero()
    }

    private fun startProgress() {
        handler.sendEmptyMessageDelayed(1, 200L)
    }

    private fun reloadAd(load: Boolean) {
        // Clearing currentAd stops the combo button from showing an old ad. With load true, a new
        // ad type is requested after 500 ms, and AdTypeObserver then sets the new current ad.
        AdManager.currentAd = null
        if (load) {
            RxTool.delayToDo(500L, object : OnSimpleListener {
                override fun doSomething() {
                    viewModelAdv.loadAdv()
                }
            })
        }
    }
}
