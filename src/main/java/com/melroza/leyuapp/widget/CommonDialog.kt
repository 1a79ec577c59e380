/*
 * Shows a titled message dialog with a close icon and one confirm button. Callers set the title,
 * content, button text and listener before the first show, because onCreate reads those lateinit
 * fields when the window is built. Changes made after that are not reapplied. The confirm button
 * only forwards the click to the listener and does not dismiss the dialog itself.
 */
package com.melroza.leyuapp.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogCommonBinding
import com.melroza.selfcontrol.R

class CommonDialog(activity: FragmentActivity) : AlertDialog(activity) {

    private lateinit var binding: DialogCommonBinding
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var btnText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_common,null,false)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // Clearing this flag lets the dialog window interact with the soft keyboard, which
            // AlertDialog can otherwise block.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        // Empty strings leave the layout's default text in place.
        if (!title.isNullOrEmpty()) {
            binding.tvCommonTitle.text = title
        }
        if (!content.isNullOrEmpty()) {
            binding.tvCommonContent.text = content
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        if(!this.btnText.isNullOrEmpty()){
            binding.btnCommonSure.text = btnText
        }
        binding.btnCommonSure.setOnClickListener {
            listener?.onClick(it)
        }
    }

    private lateinit var listener: ClickListener

    /**
     * 点击回调接口
     */
    interface ClickListener {
        fun onClick(view: View?)
    }


      fun setListener(l: ClickListener) {
        this.listener = l
    }


    public fun setContent(h: String){
        this.content = h
    }

    public fun setTitle(t: String){
        this.title = t
    }

    public fun setButtonText(b: String){
        this.btnText = b
    }
}
