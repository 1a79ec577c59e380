/*
 * Concrete DialogNewUserRewardBinding that adds nothing; its constructor passes the component and
 * root view up.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class DialogNewUserRewardBindingImpl extends DialogNewUserRewardBinding {
    public DialogNewUserRewardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
