/*
 * Binds the fight-reward dialog's amount text and its two buttons, gold_coin_button and
 * goon_button, each fetched once by id when constructed.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_fight_reward.xml: the views the code reads, found by id. */
public abstract class DialogFightRewardBinding extends ViewDataBinding {
    public final TextView tvRewardNumber;
    public final TextView goldCoinButton;
    public final TextView goonButton;

    protected DialogFightRewardBinding(Object component, View root) {
        // tv_reward_number and goon_button recur in the new-user and sign reward dialogs, which
        // have no gold_coin_button.
        super(component, root, 0);
        tvRewardNumber = root.findViewById(R.id.tv_reward_number);
        goldCoinButton = root.findViewById(R.id.gold_coin_button);
        goonButton = root.findViewById(R.id.goon_button);
    }
}
