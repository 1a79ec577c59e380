/*
 * Concrete ActivityGoldCoinBinding; its public constructor only forwards the component and root
 * view.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityGoldCoinBindingImpl extends ActivityGoldCoinBinding {
    public ActivityGoldCoinBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
