/*
 * Concrete FragmentMoneyBinding with no additions; it forwards the component and root to the
 * parent constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentMoneyBindingImpl extends FragmentMoneyBinding {
    public FragmentMoneyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
