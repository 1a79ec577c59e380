/*
 * Concrete DialogHeroDetailBinding; its constructor only hands component and root to the parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogHeroDetailBindingImpl extends DialogHeroDetailBinding {
    public DialogHeroDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
