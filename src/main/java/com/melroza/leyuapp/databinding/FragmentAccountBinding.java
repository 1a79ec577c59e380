/*
 * Looks up each view of the account layout once, in the constructor, from the given root, and
 * keeps it in a final field so callers never search again; a field stays null when the root holds
 * no view with that id. Code using this binding reads the fields directly, so the layout must keep
 * every id listed here.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.selfcontrol.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Binding of layout/fragment_account.xml: the views the code reads, found by id. */
public abstract class FragmentAccountBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTitle1;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final TextView tvContent3;
    /**
     * findViewById returns a View type, so the view with id refresh_layout must also implement
     * RefreshLayout, or the implicit cast fails with a ClassCastException while the binding is
     * built.
     */
    public final RefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final TextView tvEmpty;
    public final TextView addButton;

    protected FragmentAccountBinding(Object component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch, so this
        // binding only holds views.
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitle1 = root.findViewById(R.id.tv_title1);
        tvContent1 = root.findViewById(R.id.tv_content1);
        tvContent2 = root.findViewById(R.id.tv_content2);
        tvContent3 = root.findViewById(R.id.tv_content3);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvList = root.findViewById(R.id.rv_list);
        tvEmpty = root.findViewById(R.id.tv_empty);
        addButton = root.findViewById(R.id.add_button);
    }
}
