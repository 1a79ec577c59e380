/*
 * Binds the add-account fragment's type list and its NumberKeyborad, a custom view from this app's
 * widget package, both looked up once at construction.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melroza.leyuapp.widget.NumberKeyborad;
import com.melroza.selfcontrol.R;

/** Binding of layout/fragment_account_add.xml: the views the code reads, found by id. */
public abstract class FragmentAccountAddBinding extends ViewDataBinding {
    public final RecyclerView rvType;
    public final NumberKeyborad nkAccountAdd;

    protected FragmentAccountAddBinding(Object component, View root) {
        // A missing id leaves the field null, and nothing here repeats the lookup.
        super(component, root, 0);
        rvType = root.findViewById(R.id.rv_type);
        nkAccountAdd = root.findViewById(R.id.nk_account_add);
    }
}
