/*
 * Shows a centered, non-cancelable dialog with a progress view and a message. The setters store
 * progress, maximum and message in fields and pass them to the views only once onCreate has
 * created the binding. onCreate then replays the stored values after inflating, so callers may set
 * them before or after show().
 */
package com.melroza.leyuapp.widget

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogCircleProgressBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.m

class CircleProgressDialog constructor(activity: FragmentActivity) : AlertDialog(activity) {

    private var binding: DialogCircleProgressBinding?=null
    private var progress = 0
    private var message: String? = ""
    /**
     * Defaults when no setter runs before onCreate: progress 0 against a maximum of 100.
     */
    private var maxProgress : Int = 100;
    fun setProgress(progress:Int){
        this.progress = progress
        binding?.cpbProgress?.b(this.progress)
    }

    fun setProgressMessage(message:String){
        this.message = message
        if(this.binding!=null && this.message!=null){
            binding?.tvProgressMsg?.text = message
        }
    }

    fun setMaxProgress(maxProgress:Int){
        this.maxProgress = maxProgress
        if(this.binding!=null){
            binding?.cpbProgress?.a(this.maxProgress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_circle_progress,
            null,
            false
        );
        setContentView(binding?.root!!)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        message?.let {
            binding?.tvProgressMsg?.text = message
        }
        // The same two calls the setters use, fed from the stored fields so values set before
        // show() are not lost.
        binding?.cpbProgress?.a(maxProgress)
        binding?.cpbProgress?.b(progress)
        window?.let {
            it.setGravity(Gravity.CENTER)
            // Width and height both come from m.b(250f), so the window is square.
            val layoutParams = it.attributes!!
            layoutParams.width = m.b(250f);
            layoutParams.height = m.b(250f);
            it.attributes = layoutParams
        }
    }
}
