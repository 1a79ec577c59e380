/*
 * Concrete ActivityWithdrawBinding; it adds no state and forwards the component and root view.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {
    public ActivityWithdrawBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
