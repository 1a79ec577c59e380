/*
 * Binds a progress dialog's circular progress view, a CircleProgressView from stubs.widget, and
 * its message text, both found once on the dialog's root.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;
import stubs.widget.CircleProgressView;

/** Binding of layout/dialog_circle_progress.xml: the views the code reads, found by id. */
public abstract class DialogCircleProgressBinding extends ViewDataBinding {
    public final CircleProgressView cpbProgress;
    public final TextView tvProgressMsg;

    protected DialogCircleProgressBinding(Object component, View root) {
        // Either field is null if its id is absent from the inflated view.
        super(component, root, 0);
        cpbProgress = root.findViewById(R.id.cpb_progress);
        tvProgressMsg = root.findViewById(R.id.tv_progress_msg);
    }
}
