/*
 * Concrete FragmentAccountBinding with no additions; it forwards the component and root to the
 * parent constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {
    public FragmentAccountBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
