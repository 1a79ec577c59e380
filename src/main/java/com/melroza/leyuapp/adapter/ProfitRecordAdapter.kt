/*
 * Renders each profit note as a row showing its name, its time, and an amount with a leading "+"
 * and the 贝壳 unit after it.
 */
package com.melroza.leyuapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.ProfitRecordBean
import com.melroza.selfcontrol.R

//收益记录list
class ProfitRecordAdapter : BaseQuickAdapter<ProfitRecordBean.Notes, BaseViewHolder>(R.layout.item_profit_record, null) {

    override fun convert(holder: BaseViewHolder,item: ProfitRecordBean.Notes) {
        holder.setText(R.id.tv_profit_record_name,item.name)
        holder.setText(R.id.tv_profit_record_time,item.add_time)
        // An add_money of 12 reads "+12贝壳", and the value is inserted as-is without number
        // formatting.
        holder.setText(R.id.tv_profit_record_money,"+${item.add_money}贝壳")
    }
}
