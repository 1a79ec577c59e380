/*
 * Resolves the title and the row container once, by id from the inflated root, and keeps them in
 * final fields; either is null if the layout lacks its id.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/fragment_control.xml: the views the code reads, found by id. */
public abstract class FragmentControlBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final LinearLayout llControlWrap;

    protected FragmentControlBinding(Object component, View root) {
        // Zero observable fields, so ViewDataBinding tracks nothing here.
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        llControlWrap = root.findViewById(R.id.ll_control_wrap);
    }
}
