/*
 * Concrete LayoutNumberKeyboradBinding with no additions; it forwards the component and root to
 * its parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class LayoutNumberKeyboradBindingImpl extends LayoutNumberKeyboradBinding {
    public LayoutNumberKeyboradBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
