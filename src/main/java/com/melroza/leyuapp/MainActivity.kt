/*
 * Hosts the main screen: a three-page ViewPager (control, money, me) tied to a bottom tab bar,
 * with a splash ad overlay on top. onCreate first creates the view model and binding and starts
 * the ad and OAID SDKs. It then builds the pager before the tabs and event observers, because both
 * of them use the viewPager property. Splash callbacks record whether the ad was clicked or closed
 * and report that state through AdvViewModel on failure. Destroying the activity kills every
 * process that ActivityManager lists, and its own process last.
 */
package com.melroza.leyuapp

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.ad.SplashAdCallback
import com.melroza.leyuapp.adcore.AdInitializer
import com.melroza.leyuapp.ads.SplashAds
import com.melroza.leyuapp.ads.ToutiaoSdkInit
import com.melroza.leyuapp.adapter.MainPageAdapter
import com.melroza.leyuapp.databinding.ActivityMainBinding
import com.melroza.leyuapp.module.control.ControlFragment
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.MeFragment
import com.melroza.leyuapp.module.money.MoneyFragment
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.leyuapp.module.welcome.AdvViewModel
import com.melroza.leyuapp.utils.OaidHelper
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.d_2
import com.vondear.rxtool.interfaces.OnSimpleListener
import com.vondear.rxtool.view.RxToast
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {

    // viewBinding
    lateinit var binding: ActivityMainBinding

    // viewPager
    lateinit var viewPager: ViewPager

    // viewModel
    lateinit var viewModel: AdvViewModel

    // 开屏是否关闭了
    private var splashFlag: Int = 0

    // 开屏是否点击了
    private var splashStatus: Int = 0

    /**
     * Lets content draw under a transparent status bar; LAYOUT_STABLE keeps insets fixed while the
     * system bars show or hide.
     */
    private fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // statusBarColor only takes effect while the window draws system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Both observers use this activity as lifecycle owner, so they follow its lifecycle rather
     * than living past it.
     */
    private fun observeEvents() {
        // 登录失效时，提示并跳转到登录页
        LiveEventBus.get(AppKeys.gotoLoginKey, String::class.java).observe(this) { value ->
            val tip = "登录失效，请重新登录"
            // The posted value is unused; any post on gotoLoginKey runs this handler.
            RxToast.d(tip)
            d_2.b(this, LoginActivity::class.java)
        }

        // Index 1 is MoneyFragment in initViewPager's list, so the pager must exist before this
        // event arrives.
        LiveEventBus.get(AppKeys.gotoMoneyKey, String::class.java).observe(this) { value ->
            viewPager.setCurrentItem(1,true)
            //休闲界面500毫秒后，跳转到赚钱界面
            RxTool.delayToDo(500L, object : OnSimpleListener {
                // Runs once the 500 ms delay passed to delayToDo has elapsed.
                override fun doSomething() {
                    // this@MainActivity is needed as context because inside the listener object
                    // plain this is the listener.
                    val intent: Intent = Intent()
                    intent.setClass(this@MainActivity, FightActivity::class.java)
                    startActivity(intent)
                }
            })
        }
    }


    /**
     * Items are created in the same order as the fragments in initViewPager; viewPager must
     * already be assigned, since it is passed in at the end.
     */
    private fun setupBottomTabs() {
        val navigationController = binding.pnvTab.a()
        val homeItem =
            createTabItem(R.mipmap.icon_control, R.mipmap.icon_control_n, "首页")
        val moneyItem =
            createTabItem(R.mipmap.icon_money, R.mipmap.icon_money_n, "休闲")
        val meItem =
            createTabItem(R.mipmap.icon_me, R.mipmap.icon_me_n, "我的")
        navigationController.a(homeItem)
        navigationController.a(moneyItem)
        navigationController.a(meItem)
        navigationController.a().a(viewPager);
    }


    private fun initViewPager() {
        val fragments: List<Fragment> = arrayListOf(
            ControlFragment.newInstance("自律生活"),
            MoneyFragment.newInstance("休闲"),
            MeFragment.newInstance("个人中心")
        )
        // With this behavior only the visible page is resumed; the others stay started.
        val pagerAdapter = MainPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).apply {
            setFragments(fragments)
        }
        viewPager = binding.vp.apply {
            // A limit of 2 with three pages keeps every fragment attached, so switching tabs never
            // recreates a page.
            offscreenPageLimit = 2
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Selecting the Me page posts gotoMeKey on its own channel every time; other
                    // pages post nothing.
                    if(fragments[position] is MeFragment) {
                        LiveEventBus.get<String>(
                            AppKeys.gotoMeKey
                            ).post(
                            AppKeys.gotoMeKey
                        )
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Does nothing unless ToutiaoSdkInit reports success; App calls this when the process returns
     * to the foreground and this activity was the last one started.
     */
    fun showSplashAd() {
        // 穿山甲初始化成功，才能调用
        if(ToutiaoSdkInit.isInitSuccess()) {
            // The container becomes visible only after an ad loads, and is hidden again on a load
            // or show failure.
            SplashAds.loadSplash(this, binding.splashContainer, object: SplashAdCallback {
                override fun onSplashAdFailed(adType: Int, msg: String?) {
                    // A load failure reports 0 instead of the current close and click states, then
                    // resets both so the next ad starts from 0.
                    viewModel.reportAdv(adType, 0, 0, null, 0, msg, 0)
                    splashFlag = 0
                    splashStatus = 0
                    binding.splashContainer.visibility = View.GONE
                }

                override fun onSplashAdSuccessLoad(message: String?) {
                    binding.splashContainer.visibility = View.VISIBLE
                }
                override fun onSplashAdShowError(adType: Int, msg: String?) {
                    // A show error reports the close and click states reached so far, then resets
                    // both to 0.
                    viewModel.reportAdv(adType, splashFlag, splashStatus, null, 1, msg, 0)
                    splashFlag = 0
                    splashStatus = 0
                    binding.splashContainer.visibility = View.GONE
                }

                override fun onSplashAdClick() {
                    // The click state stays 1 until a failure callback resets it.
                    splashStatus = 1
                }

                override fun onSplashAdClose() {
                    // The close state is likewise cleared only by the failure callbacks.
                    splashFlag = 1

                }

            })
        }
    }

    /**
     * Finishes only when com.vondear.rxtool.w.a.a() returns true; otherwise the press is consumed,
     * since super is never called.
     */
    override fun onBackPressed() {
        if (com.vondear.rxtool.w.a.a()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the content view is set below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 设置全屏
        if (Build.VERSION.SDK_INT < 30) {
            // Applied only below API 30, where this flag is not deprecated.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // The factory lets AdvViewModel receive the Application, and the provider keeps one
        // instance across configuration changes.
        var viewModelFactory = ViewModelProvider.AndroidViewModelFactory(this@MainActivity.application)
        viewModel = ViewModelProvider(this,viewModelFactory)[AdvViewModel::class.java]

        // The binding must exist before initViewPager, setupBottomTabs and showSplashAd read its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // 开启各种广告
        AdInitializer.initAll(this)
        // 初始化厂商id采集sdk
        OaidHelper.initOaidSdk(this)

        // 依次初始化
        // 1、页面
        initViewPager()
        // 2、底部tab
        setupBottomTabs()
        // 3、事件监听
        observeEvents()

        // 透明状态栏
        setTransparentStatusBar()

    }

    override fun onDestroy() {
        super.onDestroy()
        // killAllProcesses returns Nothing, so no code after this call would run.
        killAllProcesses(this)
    }

    /**
     * Passes the normal icon, checked icon and label on unchanged, then the tab_icon_normal color
     * and white.
     */
    private fun createTabItem(normalRes: Int, checkedRes: Int, text: String
    ): me.majiajie.pagerbottomtabstrip.g.a {
        val item = me.majiajie.pagerbottomtabstrip.g.b(this)
        item.a(normalRes, checkedRes, text)
        item.b(ContextCompat.getColor(this, R.color.tab_icon_normal))
        item.a(Color.WHITE)
        return item
    }

    private fun killAllProcesses(context: Context): Nothing {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The loop skips the current pid, so this process is killed last, after the others.
        val processInfos = activityManager.runningAppProcesses
        for (processInfo in processInfos) {
            if (processInfo.pid != Process.myPid()) { // Exclude the current process
                Process.killProcess(processInfo.pid)
            }
        }
        // Kill the current process
        Process.killProcess(Process.myPid())
        // Reached only if killing the own pid has not yet stopped the process; it ends the VM and
        // satisfies the Nothing return type.
        exitProcess(0)
    }
}
