/*
 * Concrete DialogHeroGetFailBinding that adds no state and forwards the component and root view.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogHeroGetFailBindingImpl extends DialogHeroGetFailBinding {
    public DialogHeroGetFailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
