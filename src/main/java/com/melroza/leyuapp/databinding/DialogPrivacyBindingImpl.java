/*
 * Concrete DialogPrivacyBinding; it only forwards the component and root view to its parent
 * constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {
    public DialogPrivacyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
