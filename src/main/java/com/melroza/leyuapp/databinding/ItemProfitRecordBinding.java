/*
 * Holds no view fields; the constructor hands the root to ViewDataBinding with zero observable
 * fields to track.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_profit_record.xml: the views the code reads, found by id. */
public abstract class ItemProfitRecordBinding extends ViewDataBinding {

    protected ItemProfitRecordBinding(Object component, View root) {
        super(component, root, 0);
    }
}
