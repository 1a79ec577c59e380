/*
 * Binds the single-button dialog's title, close view, content text and confirm button, each
 * fetched once from the root at construction.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_common.xml: the views the code reads, found by id. */
public abstract class DialogCommonBinding extends ViewDataBinding {
    public final TextView tvCommonTitle;
    public final TextView ivClose;
    public final TextView tvCommonContent;
    public final TextView btnCommonSure;

    protected DialogCommonBinding(Object component, View root) {
        // The ids tv_common_title, tv_common_content and btn_common_sure are looked up by
        // DialogCommonDoubleBinding too, so both layouts share them.
        super(component, root, 0);
        tvCommonTitle = root.findViewById(R.id.tv_common_title);
        ivClose = root.findViewById(R.id.iv_close);
        tvCommonContent = root.findViewById(R.id.tv_common_content);
        btnCommonSure = root.findViewById(R.id.btn_common_sure);
    }
}
