/*
 * Holds no view fields; it passes the root to ViewDataBinding with zero observable fields,
 * tracking nothing.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_account_list.xml: the views the code reads, found by id. */
public abstract class ItemAccountListBinding extends ViewDataBinding {

    protected ItemAccountListBinding(Object component, View root) {
        super(component, root, 0);
    }
}
