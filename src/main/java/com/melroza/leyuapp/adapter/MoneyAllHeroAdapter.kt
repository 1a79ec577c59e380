/*
 * Fills a grid of heroes from generic items, accepting either AllHeroBean.MyHero or
 * AllHeroBean.AllHero. Both get the same binding: the name, plus picture2 loaded by Glide with
 * animation turned off.
 */
package com.melroza.leyuapp.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melroza.leyuapp.bean.AllHeroBean
import com.melroza.selfcontrol.R

//全部英雄
class MoneyAllHeroAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_money_all_hero_grid, null) {

    /**
     * Items of any other class are skipped, leaving the cell with its previous content.
     */
    override fun convert(holder: BaseViewHolder,item: T) {
        if(item is AllHeroBean.MyHero) {
            holder.setText(R.id.tv_all_hero_name,item.name)
            // With a null picture2 no load starts, so the image view keeps whatever it last
            // displayed.
            item.picture2?.let {
                Glide.with(context).load(it)
                    .dontAnimate().into(holder.getView<ImageView>(R.id.iv_all_hero_image))
            }
        } else if(item is AllHeroBean.AllHero) {
            holder.setText(R.id.tv_all_hero_name,item.name)
            item.picture2?.let {
                Glide.with(context).load(it)
                    .dontAnimate().into(holder.getView<ImageView>(R.id.iv_all_hero_image))
            }
        }
    }
}
