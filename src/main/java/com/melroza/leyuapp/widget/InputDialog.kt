/*
 * Asks the user for a line of text in a cancelable dialog with a customizable title and hint, and
 * passes non-empty input to an OnConfirmListener.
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
import com.melroza.leyuapp.databinding.DialogInputBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.view.RxToast

class InputDialog(activity: FragmentActivity) : AlertDialog(activity) {

    private lateinit var binding: DialogInputBinding
    private var listener: OnConfirmListener? = null
    /**
     * title and hint are lateinit and read in onCreate, so setTitle and setHint must both be
     * called before show(); otherwise reading them throws.
     */
    private lateinit var title: String
    private lateinit var hint: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_input, null, false
        )
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Clearing this flag lets the soft keyboard appear for the EditText, which AlertDialog
        // otherwise blocks by setting the flag.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        if (!TextUtils.isEmpty(this.title)) binding.tvInputTitle.text = this.title
        if (!TextUtils.isEmpty(this.hint)) binding.etInputContent.hint = this.hint
        binding.tvInputCancel.setOnClickListener { dismiss() }
        // Confirm never dismisses the dialog. Empty text shows a toast and skips the listener;
        // otherwise the listener gets the clicked view and the raw text.
        binding.tvInputConfirm.setOnClickListener { view ->
            if (TextUtils.isEmpty(binding.etInputContent.text.toString())) {
                RxToast.d("输入为空")
            } else {
                this.listener?.onConfirm(view, binding.etInputContent.text.toString())
            }
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    interface OnConfirmListener {
        fun onConfirm(view: View, text: String)
    }
}
