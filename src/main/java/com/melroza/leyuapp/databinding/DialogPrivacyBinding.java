/*
 * Binds the privacy dialog's content text and its disagree and agree buttons, each fetched once
 * from the root when constructed.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_privacy.xml: the views the code reads, found by id. */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final TextView btnDisagree;
    public final TextView btnAgree;

    protected DialogPrivacyBinding(Object component, View root) {
        // A view under these ids that is not a TextView makes the cast throw ClassCastException at
        // construction.
        super(component, root, 0);
        tvContent = root.findViewById(R.id.tv_content);
        btnDisagree = root.findViewById(R.id.btn_disagree);
        btnAgree = root.findViewById(R.id.btn_agree);
    }
}
