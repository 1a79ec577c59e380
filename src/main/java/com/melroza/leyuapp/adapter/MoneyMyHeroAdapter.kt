/*
 * Binds each owned hero into a grid cell with its name and picture2, and chooses how the picture
 * is drawn from the hero's ip_id.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.MoneyMyHeroBean
import com.melroza.selfcontrol.R

//我的英雄
class MoneyMyHeroAdapter : BaseQuickAdapter<MoneyMyHeroBean.Hero, BaseViewHolder>(R.layout.item_money_my_hero_grid, null) {

    override fun convert(holder: BaseViewHolder,item: MoneyMyHeroBean.Hero) {
        holder.setText(R.id.tv_my_hero_name,item.name)
        item.picture2?.let {
            // An ip_id equal to "-1" gets a circle-cropped image, and any other value loads the
            // picture uncropped with animation off. The test is an exact string comparison.
            if(item.ip_id == "-1"){
                Glide.with(context).load(it)
                    .circleCrop().into(holder.getView<ImageView>(R.id.iv_my_hero_image))
            } else {
                Glide.with(context).load(it)
                    .dontAnimate().into(holder.getView<ImageView>(R.id.iv_my_hero_image))
            }
        }
    }
}
