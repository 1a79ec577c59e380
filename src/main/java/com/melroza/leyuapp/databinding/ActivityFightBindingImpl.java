/*
 * Concrete ActivityFightBinding that adds nothing: its public constructor hands the component and
 * root view up.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityFightBindingImpl extends ActivityFightBinding {
    public ActivityFightBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
