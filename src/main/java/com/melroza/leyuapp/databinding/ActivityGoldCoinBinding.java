/*
 * Caches the gold-coin screen's views in final fields at construction: the total and withdrawable
 * amounts, the withdraw row and button, the percentage text and the per-hero list.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_gold_coin.xml: the views the code reads, found by id. */
public abstract class ActivityGoldCoinBinding extends ViewDataBinding {
    public final TextView ivBack;
    public final TextView tvGoldCoinTotal;
    public final TextView tvGoldCoinWithdraw;
    public final LinearLayout layoutWithdraw;
    public final TextView btnWithdraw;
    public final TextView tvGoldCoinWithdrawPercent;
    public final RecyclerView rvAllHeroWithdrawPercent;

    protected ActivityGoldCoinBinding(Object component, View root) {
        // Passing 0 means no observables are watched. Being final, the fields are assigned only
        // here, so a renamed id needs a matching edit below, and an id absent from the root leaves
        // its field null.
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvGoldCoinTotal = root.findViewById(R.id.tv_gold_coin_total);
        tvGoldCoinWithdraw = root.findViewById(R.id.tv_gold_coin_withdraw);
        layoutWithdraw = root.findViewById(R.id.layout_withdraw);
        btnWithdraw = root.findViewById(R.id.btn_withdraw);
        tvGoldCoinWithdrawPercent = root.findViewById(R.id.tv_gold_coin_withdraw_percent);
        rvAllHeroWithdrawPercent = root.findViewById(R.id.rv_all_hero_withdraw_percent);
    }
}
