/*
 * Looks up each view of the fight screen once, in the constructor, and keeps it in a final field.
 * The class is abstract with a protected constructor, so only a subclass such as
 * ActivityFightBindingImpl creates it.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_fight.xml: the views the code reads, found by id. */
public abstract class ActivityFightBinding extends ViewDataBinding {
    public final TextView ivFightBack;
    public final ImageView ivFightAvatar;
    public final TextView tvFightMyName;
    public final TextView tvFightCashRefer;
    public final TextView tvFightHeroRefer;
    public final TextView ivFightStart;
    public final TextView ivFightCombo;

    protected ActivityFightBinding(Object component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields to track. Each lookup
        // that finds no view leaves its field null, and a view of another class under an id throws
        // ClassCastException.
        super(component, root, 0);
        ivFightBack = root.findViewById(R.id.iv_fight_back);
        ivFightAvatar = root.findViewById(R.id.iv_fight_avatar);
        tvFightMyName = root.findViewById(R.id.tv_fight_my_name);
        tvFightCashRefer = root.findViewById(R.id.tv_fight_cash_refer);
        tvFightHeroRefer = root.findViewById(R.id.tv_fight_hero_refer);
        ivFightStart = root.findViewById(R.id.iv_fight_start);
        ivFightCombo = root.findViewById(R.id.iv_fight_combo);
    }
}
