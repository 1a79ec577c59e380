/*
 * Resolves the money tab's title, shell count, hero list and two buttons once, by id from the
 * inflated root, and keeps them in final fields. An id absent from the layout leaves its field
 * null.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;

/** Binding of layout/fragment_money.xml: the views the code reads, found by id. */
public abstract class FragmentMoneyBinding extends ViewDataBinding {
    public final TextView tvTitle;
    /**
     * MainMoneyTest expects "0" here for a new user and reads the hero names from rvMoneyHero.
     */
    public final TextView tvMoneyNumber;
    public final RecyclerView rvMoneyHero;
    public final TextView firstButton;
    public final TextView secondButton;

    protected FragmentMoneyBinding(Object component, View root) {
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvMoneyNumber = root.findViewById(R.id.tv_money_number);
        rvMoneyHero = root.findViewById(R.id.rv_money_hero);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
    }
}
