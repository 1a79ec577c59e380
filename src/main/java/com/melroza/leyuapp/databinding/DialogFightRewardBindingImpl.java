/*
 * Concrete DialogFightRewardBinding that adds nothing and passes the component and root view to
 * its parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogFightRewardBindingImpl extends DialogFightRewardBinding {
    public DialogFightRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
