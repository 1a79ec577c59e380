/*
 * Concrete ActivityGetHeroBinding with no state of its own; it passes component and root to the
 * parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityGetHeroBindingImpl extends ActivityGetHeroBinding {
    public ActivityGetHeroBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
