/*
 * Keeps no view fields; the constructor only hands the root to ViewDataBinding, with zero
 * observable fields to watch.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_withdraw_percent_list.xml: the views the code reads, found by id. */
public abstract class ItemWithdrawPercentListBinding extends ViewDataBinding {

    protected ItemWithdrawPercentListBinding(Object component, View root) {
        super(component, root, 0);
    }
}
