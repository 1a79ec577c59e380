/*
 * Concrete DialogCircleProgressBinding that adds no state; its constructor hands component and
 * root to the parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogCircleProgressBindingImpl extends DialogCircleProgressBinding {
    public DialogCircleProgressBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
