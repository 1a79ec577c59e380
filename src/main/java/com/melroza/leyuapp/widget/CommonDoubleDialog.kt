/*
 * Shows a cancelable dialog with a title, body text, a close image and one confirm button. Callers
 * set the texts and the listener through the setters before showing it, and onCreate then inflates
 * the layout and copies those values in.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogCommonDoubleBinding
import com.melroza.selfcontrol.R

class CommonDoubleDialog(activity: FragmentActivity) : AlertDialog(activity) {

    private lateinit var title: String
    private lateinit var content: String
    private lateinit var binding: DialogCommonDoubleBinding
    private lateinit var btnText: String

    /**
     * Must be set before the confirm button is tapped, because the click handler reads it.
     */
    private lateinit var listener: ConfirmListener;

    fun interface ConfirmListener {
        fun onClick(view: View)
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    fun setTitleText(title: String) {
        this.title = title
    }

    fun setButtonText(title: String) {
        this.btnText = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_common_double,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // Clearing this flag lets the dialog window take input-method focus, so a soft
            // keyboard can appear for it.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        // Empty text keeps the layout's own text, but each of these lateinit fields must be set
        // before show(), or reading it here throws.
        if (!TextUtils.isEmpty(title)) {
            binding.tvCommonTitle.text = title
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvCommonContent.text = content
        }
        binding.backImage.setOnClickListener { dismiss() }
        if (!TextUtils.isEmpty(btnText)) {
            binding.btnCommonSure.text = btnText
        }
        binding.btnCommonSure.setOnClickListener {
            listener?.onClick(it)
        }
    }
}
