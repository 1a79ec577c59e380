/*
 * Shows each ledger entry as a row with a circle-cropped icon, its name, and a money text built
 * from the entry's type and money fields.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AccountBean
import com.melroza.selfcontrol.R

class AccountListAdapter : BaseQuickAdapter<AccountBean.Ledger, BaseViewHolder>(R.layout.item_account_list, null) {

    override fun convert(holder: BaseViewHolder,item: AccountBean.Ledger) {
        // Without an icon no Glide load runs, so a reused row keeps its earlier image.
        item.icon?.let {
            Glide.with(context).load(it).circleCrop().into(holder.getView<ImageView>(R.id.iv_account_icon))
        }
        holder.setText(R.id.tv_account_title,item.name)
        holder.setText(R.id.tv_account_money,item.type+item.money)
    }
}
