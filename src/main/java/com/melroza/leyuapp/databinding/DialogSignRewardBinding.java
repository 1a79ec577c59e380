/*
 * Binds the sign-reward dialog's amount text and goon_button, found once on the root; the layout
 * shares both ids with the new-user reward dialog.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_sign_reward.xml: the views the code reads, found by id. */
public abstract class DialogSignRewardBinding extends ViewDataBinding {
    public final TextView tvRewardNumber;
    public final TextView goonButton;

    protected DialogSignRewardBinding(Object component, View root) {
        // The 0 means no observable fields are tracked.
        super(component, root, 0);
        tvRewardNumber = root.findViewById(R.id.tv_reward_number);
        goonButton = root.findViewById(R.id.goon_button);
    }
}
