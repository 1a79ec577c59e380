/*
 * Keeps the profit screen's back view, record list and empty-state row, each fetched from the root
 * once at construction.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_profit.xml: the views the code reads, found by id. */
public abstract class ActivityProfitBinding extends ViewDataBinding {
    public final TextView back;
    public final RecyclerView rvProfitRecord;
    public final LinearLayout llProfitRecordEmpty;

    protected ActivityProfitBinding(Object component, View root) {
        // A layout lacking any of these ids leaves that field null rather than failing here.
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        rvProfitRecord = root.findViewById(R.id.rv_profit_record);
        llProfitRecordEmpty = root.findViewById(R.id.ll_profit_record_empty);
    }
}
