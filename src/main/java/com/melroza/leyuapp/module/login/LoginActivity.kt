/*
 * Runs a login screen with two sign-in routes, WeChat and Alipay. Both routes first check the
 * privacy checkbox and a shared loggingIn flag. The Alipay route gets an auth code through a
 * callback and asks LoginViewModel to exchange it at once. The WeChat route only sends the
 * request, then reads the outcome in onResume from WxApi's shared sdkStatus and authCode. Both
 * server replies arrive through LiveData and meet in handleLoginResult, which either shows the
 * error or stores the token and user id and moves to MainActivity. Device id, brand code and app
 * version are gathered once in onCreate and sent with every login request.
 */
package com.melroza.leyuapp.module.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.MainActivity
import com.melroza.leyuapp.bean.LoginRespBean
import com.melroza.leyuapp.databinding.ActivityLoginBinding
import com.melroza.leyuapp.module.welcome.RichTextActivity
import com.melroza.leyuapp.utils.AlipayAuth
import com.melroza.leyuapp.utils.RomChecker
import com.melroza.leyuapp.utils.SpUtils
import com.melroza.leyuapp.utils.WxApi
import com.melroza.selfcontrol.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.RxTool
import com.vondear.rxtool.interfaces.OnSimpleListener
import com.vondear.rxtool.view.RxToast
import com.vondear.rxui.view.dialog.RxDialogLoading

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Created on first access through the application-level factory and scoped to this activity,
     * so the same instance survives configuration changes.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(LoginViewModel::class.java)
    }
    private var deviceId: String = ""
    /**
     * Stays 0 unless one of the RomChecker checks in initDeviceInfo matches; it is sent to the
     * server as a string.
     */
    private var deviceType: Int = 0
    private var versionName: String = ""
    private var versionCode: Int = 0
    /**
     * Blocks a second login attempt while one is pending; it is cleared on a login error, on an
     * Alipay failure and on every onResume.
     */
    private var loggingIn = false
    /**
     * Built lazily on first use, so the text and colour are applied once and both login routes
     * reuse the same dialog.
     */
    private val loadingDialog: RxDialogLoading by lazy {
        RxDialogLoading(this).apply {
            a("登录中...")
            a(ContextCompat.getColor(this@LoginActivity, R.color.main_color))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        initDeviceInfo()
        binding.llWxLogin.setOnClickListener {
            // A tap that isFastClick reports as falling within its 5000 ms window is dropped
            // before any other check runs.
            if (RxTool.isFastClick(5000)) return@setOnClickListener
            if (!binding.cbPrivacy.isChecked) {
                RxToast.d("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            if (!loggingIn) {
                val api = WxApi.api
                if (api.isWXAppInstalled) {
                    loggingIn = true
                    // The reply is not delivered here; onResume reads it from WxApi once the user
                    // comes back to this screen.
                    WxApi.sendAuthRequest()
                } else {
                    RxToast.d("请先安装最新版微信APP")
                }
            }
        }
        viewModel.weChatLoginResult.observe(this) {
            handleLoginResult(it)
        }
        viewModel.weChatLoginError.observe(this) {
            // The error text carried by the LiveData is ignored; the dialog shows a fixed failure
            // message, and the flag is cleared so the user can retry.
            loadingDialog.a(RxDialogLoading.RxCancelType.error, "登录失败，请稍后再试")
            loggingIn = false
        }
        binding.ddsLogin.setOnClickListener {
            if (RxTool.isFastClick(5000)) return@setOnClickListener
            if (!binding.cbPrivacy.isChecked) {
                RxToast.d("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            if (!loggingIn) {
                loggingIn = true
                val authCallback = object : AlipayAuth.AuthCallback {
                    override fun onSuccess(authCode: String) {
                        loadingDialog.show()
                        // The text of etLoginCode is sent as parentId; the device fields are the
                        // ones captured in initDeviceInfo, with the numbers turned into strings.
                        viewModel.requestAuthCodeLogin(authCode, binding.etLoginCode.text.toString(), deviceId, "$deviceType", versionName, "$versionCode")
                    }

                    override fun onError(error: String) {
                        loggingIn = false
                        RxToast.d(error)
                    }
                }
                AlipayAuth.authorize(this, authCallback)
            }
        }
        viewModel.loginResult.observe(this) {
            handleLoginResult(it)
        }
        viewModel.loginError.observe(this) {
            loadingDialog.a(RxDialogLoading.RxCancelType.error, "登录失败，请稍后再试")
            loggingIn = false
        }
        setupPrivacyText()
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so coming back from WeChat or any other screen enables both
        // buttons again even if no result arrived.
        loggingIn = false
        // Any other status, including the -1 left by the previous resume, passes through with no
        // action.
        when (WxApi.sdkStatus) {
            BaseResp.ErrCode.ERR_OK -> {
                loadingDialog.show()
                // WxApi.authCode is sent as the code parameter.
                viewModel.requestWeChatLogin(WxApi.authCode, binding.etLoginCode.text.toString(), deviceId, "$deviceType", versionName, "$versionCode")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                RxToast.d("用户已取消")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                RxToast.d("用户已拒绝")
            }
        }
        // Reset so the same WeChat result is not handled twice
        WxApi.sdkStatus = -1
    }

    private fun setupPrivacyText() {
        val spannable = SpannableStringBuilder()
        spannable.append("已阅读并同意")

        val userAgreementSpan = SpannableString("《用户协议》")
        // The range 0 to 6 spans the whole bracketed label, which is six characters long, so the
        // entire label is tappable and tinted.
        userAgreementSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(RichTextActivity.ARTICLE_ID, "992")
                RxActivityTool.skipActivity(this@LoginActivity, RichTextActivity::class.java, bundle)
            }

            // Replaces the default link look with the golden colour and no underline; the policy
            // span below does the same.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyPolicySpan = SpannableString("《隐私政策》")
        privacyPolicySpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(RichTextActivity.ARTICLE_ID, "991")
                RxActivityTool.skipActivity(this@LoginActivity, RichTextActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.append(userAgreementSpan)
        spannable.append(" 和 ")
        spannable.append(privacyPolicySpan)

        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the coloured background a tap would otherwise leave.
        binding.tvLoginPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLoginPrivacyContent.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding.tvLoginPrivacyContent.text = spannable
    }

    private fun handleLoginResult(result: LoginRespBean) {
        // A token of "0", or no data at all, means the server rejected the login
        if (result.data == null || result.data.token == "0") {
            // Shows the errorMessage inside data when data exists, and falls back to the top-level
            // message when data is null.
            RxToast.d(result.data?.errorMessage ?: result.message)
            loadingDialog.cancel()
            return
        }
        // On success the dialog stays up for 1000 ms, then the token and user id are saved before
        // switching to MainActivity.
        RxTool.delayToDo(1000, object : OnSimpleListener {
            override fun doSomething() {
                loadingDialog.cancel()
                SpUtils.put(AppKeys.tokenKey, result.data.token)
                SpUtils.put(AppKeys.userIdKey, result.data.user_id)
                RxActivityTool.skipActivity(this@LoginActivity, MainActivity::class.java)
            }
        })
    }

    private fun initDeviceInfo() {
        // Three RxDeviceTool values are joined with hyphens into one id, shaped like a-b-c, and
        // sent with each login.
        deviceId = "${RxDeviceTool.c()}-${RxDeviceTool.a(this)}-${RxDeviceTool.d(this)}"
        if (RomChecker.isXiaomi()) deviceType = 1
        // Runs after the first check, so if both checks matched, deviceType ends as 2.
        if (RomChecker.isHuaweiFamily()) deviceType = 2
        versionName = RxDeviceTool.getAppVersionName(this)
        versionCode = RxDeviceTool.c(this)
    }
}
