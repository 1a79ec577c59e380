/*
 * Keeps the get-hero screen's back view, two titles and two lists, each fetched once from the root
 * view when the binding is built.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_get_hero.xml: the views the code reads, found by id. */
public abstract class ActivityGetHeroBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView tvGotTitle;
    public final RecyclerView rvGotHero;
    public final TextView tvCanTitle;
    public final RecyclerView rvCanHero;

    protected ActivityGetHeroBinding(Object component, View root) {
        // findViewById casts to each field's type, so a view of another class under one of these
        // ids throws ClassCastException here.
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        tvGotTitle = root.findViewById(R.id.tv_got_title);
        rvGotHero = root.findViewById(R.id.rv_got_hero);
        tvCanTitle = root.findViewById(R.id.tv_can_title);
        rvCanHero = root.findViewById(R.id.rv_can_hero);
    }
}
