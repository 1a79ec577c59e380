/*
 * Binds one grid cell per category item, casting each item to AccountAddTypeBean.Zhichu or
 * AccountAddTypeBean.Shouru according to the type passed at construction. Each cell shows the
 * item's name, loads its icon circle-cropped with Glide, and colours the icon background and label
 * from the item's checked flag, so selection shows only after checked is changed and the cell is
 * rebound.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AccountAddTypeBean
import com.melroza.selfcontrol.R

/**
 * T has no bound, so the caller must supply items whose class matches type; a list of the other
 * class throws ClassCastException inside convert.
 */
class AccountAddTypeAdapter<T>(
    //1：收入；2：支出
    private var type: Int
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_account_add_type_grid, null) {
    override fun convert(holder: BaseViewHolder,item: T) {
        // A type other than 1 or 2 matches no branch, so nothing is bound and the cell keeps
        // whatever it last showed.
        when (type) {
            2 -> {
                item as AccountAddTypeBean.Zhichu
                holder.setText(R.id.tv_account_add_type,item.name)
                item.icon?.let {
                    Glide.with(context).load(it)
                        .circleCrop().into(holder.getView<ImageView>(R.id.iv_account_add_type))
                }
                // A checked cell gets a golden icon background and main_color text, while an
                // unchecked cell gets the same grey for both.
                if(item.checked) {
                    holder.setBackgroundColor(R.id.iv_account_add_type,ContextCompat.getColor(context,R.color.golden))
                    holder.setTextColor(R.id.tv_account_add_type,ContextCompat.getColor(context,R.color.main_color))
                } else {
                    holder.setBackgroundColor(R.id.iv_account_add_type,ContextCompat.getColor(context,R.color.color_CCCCCC))
                    holder.setTextColor(R.id.tv_account_add_type,ContextCompat.getColor(context,R.color.color_CCCCCC))
                }
            }
            1 -> {
                item as AccountAddTypeBean.Shouru
                holder.setText(R.id.tv_account_add_type,item.name)
                item.icon?.let {
                    Glide.with(context).load(it)
                        .circleCrop().into(holder.getView<ImageView>(R.id.iv_account_add_type))
                }
                if(item.checked) {
                    holder.setBackgroundColor(R.id.iv_account_add_type,ContextCompat.getColor(context,R.color.golden))
                    holder.setTextColor(R.id.tv_account_add_type,ContextCompat.getColor(context,R.color.main_color))
                } else {
                    holder.setBackgroundColor(R.id.iv_account_add_type,ContextCompat.getColor(context,R.color.color_CCCCCC))
                    holder.setTextColor(R.id.tv_account_add_type,ContextCompat.getColor(context,R.color.color_CCCCCC))
                }
            }
        }
    }
}
