/*
 * Concrete ActivityRichTextBinding that adds nothing; the constructor passes component and root
 * view up.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityRichTextBindingImpl extends ActivityRichTextBinding {
    public ActivityRichTextBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
