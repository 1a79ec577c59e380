/*
 * Keeps no view fields; the constructor only hands the root to ViewDataBinding, with zero
 * observable fields to watch.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_number_keyborad.xml: the views the code reads, found by id. */
public abstract class LayoutNumberKeyboradBinding extends ViewDataBinding {

    protected LayoutNumberKeyboradBinding(Object component, View root) {
        super(component, root, 0);
    }
}
