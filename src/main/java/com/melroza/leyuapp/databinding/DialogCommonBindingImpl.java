/*
 * Concrete DialogCommonBinding; the public constructor only forwards the component and root view.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogCommonBindingImpl extends DialogCommonBinding {
    public DialogCommonBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
