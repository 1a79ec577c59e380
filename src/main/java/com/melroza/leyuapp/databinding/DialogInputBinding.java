/*
 * Binds the input dialog's title, text field, cancel and confirm views, each fetched once from the
 * root when the binding is built.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_input.xml: the views the code reads, found by id. */
public abstract class DialogInputBinding extends ViewDataBinding {
    public final TextView tvInputTitle;
    public final EditText etInputContent;
    public final TextView tvInputCancel;
    public final TextView tvInputConfirm;

    protected DialogInputBinding(Object component, View root) {
        // Each lookup is independent of the others; an id missing from the layout leaves only that
        // field null.
        super(component, root, 0);
        tvInputTitle = root.findViewById(R.id.tv_input_title);
        etInputContent = root.findViewById(R.id.et_input_content);
        tvInputCancel = root.findViewById(R.id.tv_input_cancel);
        tvInputConfirm = root.findViewById(R.id.tv_input_confirm);
    }
}
