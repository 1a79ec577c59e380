/*
 * Concrete DialogInputBinding; its public constructor hands component and root to the parent
 * unchanged.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogInputBindingImpl extends DialogInputBinding {
    public DialogInputBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
