/*
 * Tells the user that a hero unlock failed, showing the amount still lacking
 * (getHeroBean.data.money) and the speed gain the hero would give, and offers a shortcut to the
 * fight screen. It is built from the unlock result and the hero details that HeroDetailDialog
 * already loaded. Back press and outside touch cannot cancel it.
 */
package com.melroza.leyuapp.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.melroza.leyuapp.bean.GetHeroBean
import com.melroza.leyuapp.bean.HeroInfoBean
import com.melroza.leyuapp.databinding.DialogHeroGetFailBinding
import com.melroza.leyuapp.module.money.fight.FightActivity
import com.melroza.selfcontrol.R

class HeroGetFailDialog(
    private var activity: FragmentActivity,
    private var getHeroBean: GetHeroBean,
    private var heroInfo: HeroInfoBean?
) : AlertDialog(activity) {

    private lateinit var binding: DialogHeroGetFailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_hero_get_fail, null, false
        )
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.ivHeroGetFailClose.setOnClickListener { dismiss() }

        // With a null heroInfo none of the four texts are set, including the shortfall line, so
        // the layout defaults remain.
        heroInfo?.let {
            binding.tvHeroGetFailNickname.text = "${it.data.constellation}·${it.data.nickname}·${it.data.name} 获取失败"
            binding.tvHeroGetFailDesc.text = "您还差 ${getHeroBean.data.money} 个贝壳，快去战斗吧"
            binding.tvHeroGetFailRefer1.text = "获得${it.data.name}，你的收获将提速 ${it.data.speed}%"
            binding.tvHeroGetFailRefer2.text = "获得${it.data.name}，你的兑换比例将会增加 ${it.data.speed}%"
        }

        // Starts FightActivity from the host activity, then closes this dialog.
        binding.llHeroGetFailBtn.setOnClickListener {
            Intent().apply {
                setClass(activity, FightActivity::class.java)
                activity.startActivity(this)
            }
            dismiss()
        }
    }
}
