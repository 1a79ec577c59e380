/*
 * Binds each withdrawal note into a row with its drawTime text and its drawBalance after a "+".
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.WithdrawRecordBean
import com.melroza.selfcontrol.R

//提现记录list适配器
class WithdrawRecordAdapter : BaseQuickAdapter<WithdrawRecordBean.DrawNote, BaseViewHolder>(R.layout.item_withdraw_record, null) {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean.DrawNote) {
        holder.setText(R.id.tv_withdraw_record_time,item.drawTime)
        // Because the expression starts from the "+" string, it is string concatenation whatever
        // type drawBalance has, so 50 becomes "+50".
        holder.setText(R.id.tv_withdraw_record_money,"+"+item.drawBalance)
    }
}
