/*
 * Concrete FragmentAccountAddBinding that adds nothing: its constructor passes the component and
 * root view straight to the parent.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class FragmentAccountAddBindingImpl extends FragmentAccountAddBinding {
    public FragmentAccountAddBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
