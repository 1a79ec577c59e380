/*
 * Concrete ItemAccountListBinding with no additions; it forwards the component and root to the
 * parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAccountListBindingImpl extends ItemAccountListBinding {
    public ItemAccountListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
