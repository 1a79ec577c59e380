/*
 * Settings screen that shows the user's profile summary and offers account actions: two article
 * pages, a contact email, WeChat binding, logout and account deletion. onCreate wires the fixed
 * click listeners and the version label, then observes MeViewModel's userInfo and infoError.
 * onResume calls refreshUserInfo, so the data reloads every time the screen comes back to the
 * foreground. Each userInfo emission refills the text fields, toggles the invite and bind rows,
 * and rebinds the row listeners. Logout and account deletion both end with the same two steps:
 * SpUtils.clear, then d_2.b with LoginActivity.
 */
package com.melroza.leyuapp.module.me.setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melroza.leyuapp.databinding.ActivitySettingBinding
import com.melroza.leyuapp.module.login.LoginActivity
import com.melroza.leyuapp.module.me.MeViewModel
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.leyuapp.module.me.profit.ProfitActivity
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.utils.WxApi
import com.melroza.selfcontrol.R
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.d_2
import com.vondear.rxtool.h
import com.vondear.rxtool.view.RxToast

class SettingActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so it is a separate MeViewModel instance from the one any other
     * screen holds.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MeViewModel::class.java)
    }

    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)

        binding.back.setOnClickListener {
            finish()
        }

        binding.deleteAccount.setOnClickListener {
            showDeleteAccountDialog()
        }

        binding.article992.setOnClickListener {
            val bundle = Bundle()
            // Ids are passed as Strings under ARTICLE_ID, so the receiving screen must read them
            // with getString.
            bundle.putString(RichTextActivity.ARTICLE_ID, "992")
            RxActivityTool.skipActivity(this, RichTextActivity::class.java, bundle)
        }

        // Uses the same key and String type as the 992 article.
        binding.article991.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(RichTextActivity.ARTICLE_ID, "991")
            RxActivityTool.skipActivity(this, RichTextActivity::class.java, bundle)
        }

        binding.contactUs.setOnClickListener {
            // The positive button fires ACTION_SENDTO with a mailto URI, so the chooser lists only
            // apps that handle that scheme. The negative button passes the address to h.a and then
            // shows a toast.
            val dialog = AlertDialog.Builder(this).setTitle("联系我们").setMessage("遇到任何问题，请给我们邮件留言").setPositiveButton("发送邮件", DialogInterface.OnClickListener { di, i ->
                val uri = Uri.parse("mailto:service@support.example")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                this.startActivity(Intent.createChooser(intent, "选择邮箱"))
                di.dismiss()
            }).setNegativeButton("复制邮箱", DialogInterface.OnClickListener { di, i ->
                h.a(this, "service@support.example")
                RxToast.d("复制成功")
                di.dismiss()
            }).create()
            dialog.show()
        }

        // Built as "Version ", then the version name, then ".", then whatever RxDeviceTool.c
        // returns for this context.
        binding.tvVersion.text = "Version " + RxDeviceTool.getAppVersionName(this) + "." + RxDeviceTool.c(this)

        binding.logout.setOnClickListener {
            showLogoutDialog()
        }

        // Assumes bean and bean.data are non-null. Each emission rewrites every field; countDay is
        // converted with toString, and the other values are assigned directly.
        viewModel.userInfo.observe(this, Observer { bean ->
            binding.tvSettingNickname.text = bean.data.nickName
            binding.tvSettingCoin.text = bean.data.balance
            binding.tvSettingWithdraw.text = bean.data.drawNumber
            binding.tvSettingAcount.text = bean.data.countLedger
            binding.tvSettingDay.text = bean.data.countDay.toString()

            // TextUtils.isEmpty is true for both null and "", so the invite row is hidden in
            // either case.
            if (!TextUtils.isEmpty(bean.data.referralCode)) {
                binding.tvSettingInvite.text = bean.data.referralCode
                binding.llSettingInvite.visibility = View.VISIBLE
            } else {
                binding.llSettingInvite.visibility = View.GONE
            }

            // When the avatar URL is empty, Glide is not called and ivAvatar keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(bean.data.avatarUrl)) {
                Glide.with(this)
                        .load(bean.data.avatarUrl)
                        .placeholder(R.mipmap.icon_me_n)
                        .into(binding.ivAvatar)
            }

            // These listeners are set inside the observer, so the two rows do nothing until the
            // first userInfo arrives. Each later emission replaces them.
            binding.profitRecord.setOnClickListener {
                val intent = Intent(this@SettingActivity, ProfitActivity::class.java)
                this.startActivity(intent)
            }

            binding.goldCoin.setOnClickListener {
                val intent = Intent(this@SettingActivity, GoldCoinActivity::class.java)
                this.startActivity(intent)
            }

            // Only isBind == 0 counts as unbound; any other value is treated as bound. The bound
            // branch clears the listener, because an earlier emission may have set one.
            if (bean.data.isBind == 0) {
                binding.ivSettingBind.visibility = View.VISIBLE
                binding.tvSettingBind.text = "去绑定"
                binding.bindWechat.setOnClickListener {
                    showBindDialog()
                }
            } else {
                binding.ivSettingBind.visibility = View.GONE
                binding.tvSettingBind.text = "已绑定"
                binding.bindWechat.setOnClickListener(null)
            }
        })

        // One stateless observer object; it ignores the message and always shows the same toast.
        viewModel.infoError.observe(this, ErrorToastObserver)
    }

    /**
     * Runs on first display and again after returning from ProfitActivity, GoldCoinActivity or the
     * mini program, so balance and bind state are reloaded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
    }

    /**
     * As an object it holds no reference to the activity, so the single instance can be passed to
     * observe directly.
     */
    private object ErrorToastObserver: Observer<String> {
        override fun onChanged(toast: String?) {
            RxToast.d("信息获取失败，请稍后再试")
        }
    }

    /**
     * The positive button hands off to WeChatBindListener; the negative button only closes the
     * dialog.
     */
    private fun showBindDialog() {
        val dialog = AlertDialog.Builder(this)
                .setTitle("根据央行监管要求，您的微信需要完成实名认证才能接受付款")
                .setMessage("注：本平台不会采集您的实名信息，未实名认证导致付款失败的，本平台不予找回余额。")
                .setPositiveButton("确定", WeChatBindListener)
                .setNegativeButton("取消", BindCancelListener)
                .create()
        dialog.show()
    }

    /**
     * Checks WxApi.api.isWXAppInstalled before launching the mini program and shows a toast
     * otherwise. The dialog is dismissed in both cases.
     */
    private object WeChatBindListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (WxApi.api.isWXAppInstalled) {
                WxApi.launchMiniProgram()
            } else {
                RxToast.d("请安装最新版微信APP")
            }
            dialog!!.dismiss()
        }
    }

    private object BindCancelListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    /**
     * On confirm, closes the dialog, clears SpUtils, then calls d_2.b with LoginActivity.
     */
    private fun showLogoutDialog() {
        val dialog = AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否退出当前登录账号")
                .setPositiveButton("确定", DialogInterface.OnClickListener {
                    dialog, which ->
                    dialog.dismiss()
                    SpUtils.clear()
                    d_2.b(this, LoginActivity::class.java)
                })
                .setNegativeButton("取消", LogoutCancelListener)
                .create()
        dialog.show()
    }

    private object LogoutCancelListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    /**
     * The confirm button runs exactly the same steps as logout: dismiss, SpUtils.clear, then d_2.b
     * with LoginActivity.
     */
    private fun showDeleteAccountDialog() {
        val dialog = AlertDialog.Builder(this)
                .setTitle("注销提示")
                .setMessage("注销账号后，账号里所有数据将被删除且无法找回，请谨慎操作！")
                .setPositiveButton("注销", DialogInterface.OnClickListener {
                    dialog, which ->
                    dialog.dismiss()
                    SpUtils.clear()
                    d_2.b(this, LoginActivity::class.java)
                })
                .setNegativeButton("取消", DeleteCancelListener)
                .create()
        dialog.show()
    }

    private object DeleteCancelListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }
}
