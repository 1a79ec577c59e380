/*
 * Holds the withdrawal-record screen's back view, record list and empty-record row, each looked up
 * once from the root in the constructor.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_withdraw.xml: the views the code reads, found by id. */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    public final TextView back;
    public final RecyclerView rvWithdrawRecord;
    public final LinearLayout llWithdrawRecordEmpty;

    protected ActivityWithdrawBinding(Object component, View root) {
        // With a local field count of 0 the base class watches nothing, so these three fields are
        // the whole of the binding.
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        rvWithdrawRecord = root.findViewById(R.id.rv_withdraw_record);
        llWithdrawRecordEmpty = root.findViewById(R.id.ll_withdraw_record_empty);
    }
}
