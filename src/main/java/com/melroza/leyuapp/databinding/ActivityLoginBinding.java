/*
 * Gives the login screen's code entry, its two login rows, the privacy checkbox and the privacy
 * text as final fields, filled from the root view in the constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_login.xml: the views the code reads, found by id. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final EditText etLoginCode;
    public final LinearLayout llWxLogin;
    public final LinearLayout ddsLogin;
    public final CheckBox cbPrivacy;
    public final TextView tvLoginPrivacyContent;

    protected ActivityLoginBinding(Object component, View root) {
        // Lookup order does not matter; each field depends only on root, and a missing id yields
        // null for that field alone.
        super(component, root, 0);
        etLoginCode = root.findViewById(R.id.et_login_code);
        llWxLogin = root.findViewById(R.id.ll_wx_login);
        ddsLogin = root.findViewById(R.id.dds_login);
        cbPrivacy = root.findViewById(R.id.cb_privacy);
        tvLoginPrivacyContent = root.findViewById(R.id.tv_login_privacy_content);
    }
}
