/*
 * Shows the user's coin balance, the withdrawable amount and a list of per-hero withdraw
 * percentages, and sends withdraw requests. setupViews wires every GoldCoinViewModel LiveData to
 * the views. refresh runs on each resume: it loads user info at once and the percent list 500 ms
 * later. Tapping the withdraw area opens the real-name dialog while the account is unbound.
 * Otherwise it sends one apply request, guarded by isExchanging, which is cleared one second after
 * a result or at once on an error.
 */
package com.melroza.leyuapp.module.me.coin

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melroza.leyuapp.adapter.WithdrawPercentAdapter
import com.melroza.leyuapp.databinding.ActivityGoldCoinBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener

class GoldCoinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGoldCoinBinding
    /**
     * Created lazily through ViewModelProvider, so it is scoped to this activity and its LiveData
     * keeps its last values across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(GoldCoinViewModel::class.java)
    }
    // Blocks repeated withdraw requests until the current one has been answered
    private var isExchanging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_coin)
        setupViews()
    }

    /**
     * Runs on the first resume after onCreate too, so data is fetched again each time the screen
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        viewModel.loadUserInfo()
        // The withdraw percent is requested after a short delay
        RxTool.delayToDo(500, OnSimpleListener { viewModel.loadDrawPercent() })
    }

    private fun setupViews() {
        binding.ivBack.setOnClickListener { finish() }

        val withdrawAdapter = WithdrawPercentAdapter()
        binding.rvAllHeroWithdrawPercent.apply {
            layoutManager = LinearLayoutManager(this@GoldCoinActivity)
            adapter = withdrawAdapter
        }

        // The click listener is set again on every userInfo emission, so it always checks isBind
        // from the latest bean rather than the first one.
        viewModel.userInfo.observe(this, Observer {
            binding.run {
                tvGoldCoinTotal.text = it.data.balance
                tvGoldCoinWithdraw.text = it.data.drawNumber
                if (it.data.isBind == 0) {
                    btnWithdraw.setText(R.string.coin_withdraw_bind)
                } else {
                    btnWithdraw.setText(R.string.coin_withdraw_now)
                }
                layoutWithdraw.setOnClickListener { _ ->
                    if (it.data.isBind == 0) {
                        showRealNameDialog()
                    } else if (!isExchanging) {
                        isExchanging = true
                        viewModel.applyWithdraw()
                    }
                }
            }
        })
        viewModel.userInfoError.observe(this, Observer {
            Toast.makeText(this, "获取贝壳信息失败，请稍后再试", Toast.LENGTH_SHORT).show()
        })
        viewModel.drawPercent.observe(this, Observer {
            binding.tvGoldCoinWithdrawPercent.text = it.data.percentTip.toString()
            // When allHero is null, the adapter keeps whatever list it showed before.
            it.data.allHero?.run { withdrawAdapter.setList(this) }
        })
        viewModel.drawPercentError.observe(this, ExchangeRateErrorObserver)
        viewModel.applyResult.observe(this, Observer {
            // A status code of 200 shows data.applyMessage, and any other code shows the top-level
            // message. Both fall back to the same fixed text when the message is empty.
            if (it.statusCode == 200) {
                val message = if (!TextUtils.isEmpty(it.data.applyMessage)) {
                    it.data.applyMessage
                } else {
                    "申请失败，请稍后再试"
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                // Only applyStatus 1 reloads the balance and percents; other statuses just show
                // the toast.
                if (it.data.applyStatus == 1) {
                    refresh()
                }
            } else {
                val message = if (!TextUtils.isEmpty(it.message)) {
                    it.message
                } else {
                    "申请失败，请稍后再试"
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            // The guard stays set for one more second after a result, so taps made right after the
            // toast are still ignored.
            RxTool.delayToDo(1000, OnSimpleListener { isExchanging = false })
        })
        viewModel.exchangeError.observe(this, Observer {
            // A failed request releases the guard immediately, with no delay.
            isExchanging = false
            Toast.makeText(this, "兑换失败，请稍后再试", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Shown instead of a withdraw while isBind is 0. The positive button goes to
     * WeChatInstallListener and the negative button only dismisses.
     */
    private fun showRealNameDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle("根据央行监管要求，您的微信需要完成实名认证才能接受付款")
            .setMessage("注：本平台不会采集您的实名信息，未实名认证导致付款失败的，本平台不予找回余额。")
            .setPositiveButton("确定", WeChatInstallListener)
            .setNegativeButton("取消", DismissClickListener)
            .create()
        dialog.show()
    }

}
