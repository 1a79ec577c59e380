/*
 * Inflates the reward layout on first show, writes the amount and sizes the window; back and
 * outside taps are disabled, so only code in the confirm listener can close it.
 */
package com.melroza.leyuapp.widget

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogSignRewardBinding
import com.melroza.selfcontrol.R
import com.vondear.rxtool.m

/**
 * The daily sign reward: shows the money won; closing it is left to the confirm listener.
 */
class RewardDialog constructor(activity: FragmentActivity, money: String) : AlertDialog(activity) {

    private var binding: DialogSignRewardBinding? = null
    private val rewardText: String = money
    private var confirmListener: View.OnClickListener? = null

    /**
     * Call before the dialog is first shown: onCreate passes the listener to the button once, and
     * a later call leaves the button unchanged.
     */
    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_sign_reward,
            null,
            false
        )
        setContentView(binding?.root!!)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding?.tvRewardNumber?.text = rewardText
        binding?.goonButton?.setOnClickListener(confirmListener)
        window?.let {
            // Changed attributes are assigned back so the window applies the new fixed size,
            // centred.
            it.setGravity(Gravity.CENTER)
            val layoutParams = it.attributes!!
            layoutParams.width = m.b(250f)
            layoutParams.height = m.b(313f)
            it.attributes = layoutParams
        }
    }
}
