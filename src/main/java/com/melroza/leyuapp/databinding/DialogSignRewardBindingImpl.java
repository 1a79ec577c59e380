/*
 * Concrete DialogSignRewardBinding that adds no state and hands component and root to the parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogSignRewardBindingImpl extends DialogSignRewardBinding {
    public DialogSignRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
