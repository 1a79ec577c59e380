/*
 * Runs the "me" screen. It shows the user data from MeViewModel, opens the coin, withdraw and
 * settings screens, binds a referral code and drives a daily sign-in that plays a reward video
 * through SplashAdManager. onResume requests user info, and the userInfo observer sets signStatus.
 * When the user has not signed in, the observer puts RewardVideoAds into
 * SplashAdManager.currentSplashAd and loads it, so a later sign-in tap can show it. A LiveEventBus
 * event registers the ad callback and starts a native ad. Ad rewards go back through reportAdEvent
 * and threeWarResult to a reward dialog. onSignFinished clears currentSplashAd.
 */
package com.melroza.leyuapp.module.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.ad.AdCallback
import com.melroza.leyuapp.ad.AdStatusListener
import com.melroza.leyuapp.adcore.AdInitializer
import com.melroza.leyuapp.adcore.SplashAdManager
import com.melroza.leyuapp.ads.RewardVideoAds
import com.melroza.leyuapp.ads.ToutiaoNativeAd
import com.melroza.leyuapp.ads.ToutiaoSdkInit
import com.melroza.leyuapp.databinding.FragmentMeBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.setting.SettingActivity
import com.melroza.leyuapp.module.me.withdraw.WithdrawActivity
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.leyuapp.utils.ClickThrottle
import com.melroza.leyuapp.utils.Logger
import com.melroza.leyuapp.widget.InputDialog
import com.melroza.leyuapp.widget.RewardDialog
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.view.RxToast

class MeFragment : Fragment() {
    lateinit var binding: FragmentMeBinding
    /**
     * Starts at 1, the "already signed" value, so a sign-in tap before the first userInfo delivery
     * only shows the toast. A delivered isSign of 0 unlocks the tap.
     */
    private var signStatus = 1
    /**
     * Lives on the fragment and is never reset, so a rebuilt view does not load the native ad
     * again. Only a new fragment instance starts at false.
     */
    private var advRequested = false
    private var title: String? = null

    /**
     * Scoped to the host activity, so anything else that uses this activity's ViewModel store gets
     * the same MeViewModel and its LiveData. The first access must come after the fragment is
     * attached, because requireActivity throws before that.
     */
    private val viewModel: MeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        ).get(MeViewModel::class.java)
    }

    /**
     * Uses the same activity scope as viewModel. It is used only to send ad reports.
     */
    private val advViewModel: AdvViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        ).get(AdvViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_me, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // title is read from the arguments in onCreate. It stays null when the fragment was built
        // without newInstance.
        binding.tvMeTitle.text = title
        binding.llMeCoin.setOnClickListener {
            startActivity(Intent(requireActivity(), GoldCoinActivity::class.java))
        }
        binding.llMeSign.setOnClickListener {
            if (ClickThrottle.isRapidClick()) {
                return@setOnClickListener
            }
            // A status of 1 blocks the ad. The tap goes on only after a userInfo delivery has set
            // signStatus to something other than 1.
            if (signStatus == 1) {
                RxToast.d("今日已完成签到")
                return@setOnClickListener
            }
            Logger.logError("yzmhand", "点击了签到")
            // Called on every tap that gets this far, before the check for a loaded ad.
            AdInitializer.initFlowAd(requireActivity())
            // In this code, currentSplashAd is only set by the userInfo observer when isSign is 0,
            // and only cleared by onSignFinished. With no ad, onSignFinished() refreshes user info
            // after 500 ms, and that refresh can set it again.
            if (SplashAdManager.currentSplashAd != null) {
                signStatus = 0
                SplashAdManager.showSplashAd()
            } else {
                RxToast.d("视频资源获取中，请稍后再试")
                onSignFinished()
            }
        }
        binding.llMeWithdraw.setOnClickListener {
            startActivity(Intent(requireActivity(), WithdrawActivity::class.java))
        }
        binding.llMeSetting.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        binding.llMeParent.setOnClickListener {
            // A new dialog is built on each tap. The entered text goes to bindReferral unchecked,
            // even when it is empty.
            val dialog = InputDialog(requireActivity())
            dialog.setOnConfirmListener(object : InputDialog.OnConfirmListener {
                override fun onConfirm(v: View, input: String) {
                    bindReferral(input)
                    dialog.dismiss()
                }
            })
            dialog.setTitle("绑定邀请码")
            dialog.setHint("请输入邀请码")
            dialog.show()
        }

        // Observed with the view as owner, so a rebuilt view replaces this observer rather than
        // adding a second one.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer { data ->
            binding.tvMeAccountCount.text = data.data.countLedger
            binding.tvMeRegiterDay.text = data.data.countDay.toString()
            binding.tvMeNickname.text = data.data.nickName
            // An empty avatar URL skips the load, so the image view keeps whatever it was showing
            // before.
            if (!TextUtils.isEmpty(data.data.avatarUrl))
                Glide.with(this).load(data.data.avatarUrl)
                    .placeholder(R.mipmap.icon_me_n)
                    .into(binding.ivMeAvatar)
            // Only an isParent of exactly 0 shows the referral row. Any other value hides it.
            if (data.data.isParent == 0) {
                binding.llMeParent.visibility = View.VISIBLE
            } else {
                binding.llMeParent.visibility = View.GONE
            }
            binding.tvSign.text = data.data.signViews
            // 更新主页签到状态
            signStatus = data.data.isSign

            // This runs on every delivery, and one comes on each onResume. So while the user stays
            // unsigned, each return to the screen reassigns and reloads the reward video.
            if (signStatus == 0) {
                SplashAdManager.currentSplashAd = RewardVideoAds
                SplashAdManager.loadSplashAd()
            }

        })
        // The error observers are singleton objects that hold no reference to the fragment. They
        // only show toasts.
        viewModel.infoError.observe(viewLifecycleOwner, InfoErrorObserver)
        viewModel.bindParentResult.observe(
            viewLifecycleOwner,
            Observer {
                RxToast.d(it.message)
                // The 500 ms delayed refresh brings a new isParent, which hides the referral row
                // once the code is bound.
                RxTool.delayToDo(500L) {
                    viewModel.refreshUserInfo()
                }
            }
        )

        viewModel.bindError.observe(viewLifecycleOwner, BindErrorObserver)


        // Owned by the fragment's view, so each event while it is active calls both methods;
        // showAdvDelayed acts only on the first.
        LiveEventBus.get(AppKeys.gotoMeKey, String::class.java).observe(
            viewLifecycleOwner,
            Observer<String> { event ->
                showAdvDelayed()
                // Each event calls initSplashAd with a fresh callback object, and each such object
                // has its own click and reward state.
                loadRewardAd()
            }
        )
        viewModel.threeWarResult.observe(
            viewLifecycleOwner,
            Observer {
                // Only warCode 1 shows the reward dialog with add_money. Any other code shows a
                // toast of the message with the code in brackets, for example "message(3)".
                if (it.data.warCode == 1) {
                    val rewardDialog = RewardDialog(
                        requireActivity(),
                        it.data.add_money
                    )
                    rewardDialog.setOnConfirmClickListener(DismissDialogListener(rewardDialog))
                    rewardDialog.show()
                } else {
                    RxToast.d(it.message + "(${it.data.warCode})")
                }
            }
        )
        viewModel.advError.observe(
            viewLifecycleOwner,
            SignErrorObserver
        )
    }

    /**
     * A null param shows the literal text "null", because Kotlin string templates print null that
     * way.
     */
    private object SignErrorObserver : Observer<String> {
        override fun onChanged(param: String?) {
            RxToast.d("签到错误：$param")
        }
    }

    private object InfoErrorObserver : Observer<String> {
        override fun onChanged(param: String?) {
            RxToast.d("信息获取失败，请稍后再试")
        }
    }

    private object BindErrorObserver : Observer<String> {
        override fun onChanged(param: String?) {
            RxToast.d("绑定失败，" + param)
        }
    }

    /**
     * Keeps the dialog it was created for and dismisses it when the confirm button is clicked.
     */
    private class DismissDialogListener(private val dialog: RewardDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key that newInstance writes. If the key is missing, title is null.
        arguments?.let {
            title = it.getString("param1")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not when only its view is, so both ads
        // outlive a rebuilt view.
        ToutiaoNativeAd.destroyAd()
        // 完全清理广告资源
        SplashAdManager.destroySplashAds()
    }

    override fun onResume() {
        super.onResume()
        // This refresh on each resume is what updates signStatus and reloads the reward video
        // after the user returns.
        viewModel.refreshUserInfo()
    }


    private fun loadRewardAd() {
        SplashAdManager.initSplashAd(requireActivity(), object : AdCallback {
            // click and isVerify hold the state of one ad showing. onAdClose resets both to 0, so
            // the next showing through this callback starts clean.
            private var click = 0
            private var isVerify = 0

            override fun onRewardVerify(advType: Int, verify: Boolean) {
                if (verify) {
                    isVerify = 1
                    // Sends the click state as it stands when the reward is verified, with a null
                    // ecpm and type 1. The server reply arrives through threeWarResult.
                    viewModel.reportAdEvent(advType, click, null, 1)
                }
            }

            override fun onVideoDownloadFailed(advType: Int, code: String?, msg: String?) {
                advViewModel.reportAdv(advType, 0, 0, null, 0, "播放错误：$code-$msg", 2)
                RxToast.d("加载中，请稍后再试")
                // Uses the default refresh, so user info is requested again after 500 ms and can
                // set up a new ad.
                onSignFinished()
            }

            override fun onAdClick(advType: Int) {
                click = 1

            }

            override fun onAdClose(advType: Int, code: String?) {
                // Reports whether the reward was verified and whether the ad was clicked, before
                // both flags are reset below.
                advViewModel.reportAdv(advType, isVerify, click, null, 1, code, 2)
                if (isVerify == 0) {
                    RxToast.d("未获得奖励")
                }
                isVerify = 0
                click = 0
                // Passes false, so closing the ad clears currentSplashAd without requesting user
                // info. A new ad is prepared only after the next refresh, such as the one in
                // onResume.
                onSignFinished(false)
            }

            override fun onAdFailed(advType: Int, code: String?, msg: String?) {
                advViewModel.reportAdv(advType, 0, 0, null, 0, "加载错误：$code-$msg", 2)
                // Like the close path, this clears the ad but does not refresh user info.
                onSignFinished(false)
            }
        })
    }

    // 签到结束处理
    private fun onSignFinished(needRefresh: Boolean = true) {
        // Until a userInfo delivery with isSign 0 sets this again, further sign-in taps take the
        // "video loading" branch.
        SplashAdManager.currentSplashAd = null
        if (needRefresh) {
            RxTool.delayToDo(500L) {
                viewModel.refreshUserInfo() // 同时刷新签到状态
            }
        }
    }

    // 绑定邀请码
    private fun bindReferral(referralCode: String) {
        viewModel.bindParent(referralCode)
    }

    private fun showAdvDelayed() {
        // 防止重复请求
        if (advRequested) return
        // Set before the delay starts, so a second event during the 2 s wait is ignored as well.
        advRequested = true
        // == 广告预备
        RxTool.delayToDo(2000L, {
            // The ad is skipped if the SDK has not finished initializing by the time the delay
            // ends, or if the user has left and the fragment is detached.
            if (ToutiaoSdkInit.isInitSuccess() && activity != null) {
                // Loads into the flAdv container of the current binding. Each of the three
                // listener methods sends a report, with its own flag values and type 3.
                ToutiaoNativeAd.loadAd(
                    requireActivity(), binding.flAdv, object : AdStatusListener {
                        override fun onAdDisplay(adType: Int, message: String) {
                            advViewModel.reportAdv(adType, 1, 1, null, 1, message, 3)
                        }

                        override fun onAdFailure(adType: Int, message: String) {
                            advViewModel.reportAdv(adType, 0, 0, null, 0, message, 3)
                        }

                        override fun onAdComplete(adType: Int, message: String) {
                            advViewModel.reportAdv(adType, 1, 0, null, 1, message, 3)
                        }

                    })
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores title under "param1", the key that onCreate reads back.
         */
        fun newInstance(title: String) =
            MeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", title)
                }
            }
    }
}
