/*
 * Shows a non-cancelable privacy consent dialog whose body text holds tappable links, and reports
 * every button or link tap to a single PrivacyListener. onCreate inflates the layout, wires the
 * agree and disagree buttons, then builds the body in initAgreementText, with createLinkSpan
 * producing each privacy-policy link. The dialog takes no action of its own on any tap, not even
 * dismissing; the listener decides what happens.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogPrivacyBinding
import com.melroza.selfcontrol.R

class PrivacyDialog constructor(activity: FragmentActivity) : AlertDialog(activity) {

    /**
     * Agree and disagree come from the two buttons; the other two come from links inside the body
     * text.
     */
    interface PrivacyListener {
        fun onAgreeClick();

        fun onDisagreeClick();

        fun onUserAgreementClick();

        fun onPrivacyClick();
    }

    private lateinit var binding: DialogPrivacyBinding

    /**
     * Read only inside click handlers, so it must be set before the user's first tap rather than
     * before show().
     */
    private lateinit var listener: PrivacyListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_privacy, null, false);
        setContentView(binding.root);
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnDisagree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onDisagreeClick()
            }
        })
        binding.btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onAgreeClick()
            }
        })
        initAgreementText()
    }

    private fun initAgreementText() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("感谢您使用“食尚自律生活”平台服务！我们将通过")


        val userAgreement = SpannableString("《用户注册和服务协议》")
        // Built inline because createLinkSpan always calls onPrivacyClick; this span alone calls
        // onUserAgreementClick.
        userAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onUserAgreementClick()
            }

            // super runs first, so the golden color and removed underline override the default
            // link styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, userAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(userAgreement)

        // The privacy-policy link appears twice, each a separate SpannableString from
        // createLinkSpan, and both trigger onPrivacyClick.
        spannableStringBuilder.append("和").append(createLinkSpan("《“食尚自律生活”隐私政策》"))
            .append("来帮助您了解在服务过程中，我们可能会收集、使用、存储和共享您的个人信息（包括手机号码、位置信息等）的情况。请您仔细阅读并理解相关内容，若您同意，请选择同意并开始接受我们的服务；若您不同意，请选择不同意并退出。请注意，仅当触发特定场景时，我们才会收集您特定的个人信息；如未涉及相关场景的，将不会进行该部分对应的信息收集。\n" +
                "基于您的明示授权，我们还可能调用您的重要设备权限，我们将在首次调用时逐项询问您是否允许使用该权限，您有权拒绝或取消授权。具体权限获取情况请仔细阅读并理解")
            .append(createLinkSpan("《“食尚自律生活”隐私政策》"))
            .append("。");

        // LinkMovementMethod lets taps on ClickableSpan text reach onClick; the transparent
        // highlight hides the tap background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        binding.tvContent.text = spannableStringBuilder
    }

    /**
     * Wraps the whole text in one golden, non-underlined span that calls onPrivacyClick; each call
     * makes a new SpannableString, one per link.
     */
    private fun createLinkSpan(text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onPrivacyClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.golden)
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun setListener(listener: PrivacyListener) {
        this.listener = listener
    }

}
