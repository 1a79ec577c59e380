/*
 * Renders each DrawPercentBean.AllHero as one row: a label joining nickname and name, and the sort
 * field followed by a percent sign.
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.DrawPercentBean
import com.melroza.selfcontrol.R

//提现占比list适配器
class WithdrawPercentAdapter : BaseQuickAdapter<DrawPercentBean.AllHero, BaseViewHolder>(R.layout.item_withdraw_percent_list, null) {

    override fun convert(holder: BaseViewHolder, item: DrawPercentBean.AllHero) {
        // Nickname "A" with name "B" reads "A·B", and a sort of 30 reads "30%".
        holder.setText(R.id.tv_withdraw_percent_name,"${item.nickname}·${item.name}")
        holder.setText(R.id.tv_withdraw_percent_value,"${item.sort}%")
    }
}
