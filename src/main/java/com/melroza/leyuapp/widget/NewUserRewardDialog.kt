/*
 * Shows a non-cancelable dialog with the constructor's reward text and one goon button wired to
 * the listener from setConfirmListener. The listener is lateinit and read in onCreate, so it must
 * be set before the first show(). The button never dismisses the dialog itself, which leaves that
 * to the listener.
 */
package com.melroza.leyuapp.widget

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogNewUserRewardBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.m

class NewUserRewardDialog constructor(activity: FragmentActivity,msg : String) : AlertDialog(activity) {

    private var binding: DialogNewUserRewardBinding?=null
    private val rewardText : String
    private lateinit var confirmListener:View.OnClickListener

    init {
        rewardText = msg
    }

    fun setConfirmListener(listener:View.OnClickListener){
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_new_user_reward,
            null,
            false
        );
        setContentView(binding?.root!!)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding?.tvRewardNumber?.text = rewardText
        binding?.goonButton?.setOnClickListener(confirmListener)
        // Same centering and the same m.b(250f) by m.b(313f) window size as FightRewardDialog,
        // which also adds a gold coin button.
        window?.let {
            it.setGravity(Gravity.CENTER)
            val layoutParams = it.attributes!!
            layoutParams.width = m.b(250f);
            layoutParams.height = m.b(313f);
            it.attributes = layoutParams
        }
    }
}
