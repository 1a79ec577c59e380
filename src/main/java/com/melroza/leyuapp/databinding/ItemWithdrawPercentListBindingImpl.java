/*
 * Concrete ItemWithdrawPercentListBinding with no additions; it forwards the component and root to
 * its parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemWithdrawPercentListBindingImpl extends ItemWithdrawPercentListBinding {
    public ItemWithdrawPercentListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
