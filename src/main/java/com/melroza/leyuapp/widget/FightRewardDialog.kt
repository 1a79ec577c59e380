/*
 * Shows a fixed-size, non-cancelable dialog with the reward text given to the constructor and two
 * buttons. The gold coin button opens GoldCoinActivity and closes the dialog itself. The goon
 * button runs whatever listener was passed to setConfirmListener. That listener is a lateinit
 * field read in onCreate, so setConfirmListener must be called before the first show(), or
 * onCreate throws UninitializedPropertyAccessException.
 */
package com.melroza.leyuapp.widget

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.databinding.DialogFightRewardBinding
import com.melroza.leyuapp.module.me.coin.GoldCoinActivity
import com.melroza.selfcontrol.R
import com.vondear.rxtool.m

class FightRewardDialog constructor(activity: FragmentActivity, msg: String) :
    AlertDialog(activity) {
    private var binding: DialogFightRewardBinding? = null
    private val rewardText: String
    private lateinit var confirmListener: View.OnClickListener

    init {
        this.rewardText = msg
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_fight_reward,
            null,
            false
        )
        setContentView(binding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding!!.tvRewardNumber.text = rewardText
        binding!!.goldCoinButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.setClass(context, GoldCoinActivity::class.java)
                context.startActivity(intent)
                // Closes the dialog after starting the activity, so it is not still showing when
                // the user comes back.
                dismiss()
            }
        })
        // This button never dismisses on its own; closing the dialog is left to the supplied
        // listener.
        binding!!.goonButton.setOnClickListener(confirmListener)
        window?.let {
            it.setGravity(Gravity.CENTER)
            val layoutParams = it.attributes!!
            layoutParams.width = m.b(250f);
            layoutParams.height = m.b(313f);
            it.attributes = layoutParams
        }
    }
}
