/*
 * Binds the hero get-fail dialog's nickname, close view, description, two refer texts and button
 * row, each looked up once from the root at construction.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_hero_get_fail.xml: the views the code reads, found by id. */
public abstract class DialogHeroGetFailBinding extends ViewDataBinding {
    public final TextView tvHeroGetFailNickname;
    public final TextView ivHeroGetFailClose;
    public final TextView tvHeroGetFailDesc;
    public final TextView tvHeroGetFailRefer1;
    public final TextView tvHeroGetFailRefer2;
    public final LinearLayout llHeroGetFailBtn;

    protected DialogHeroGetFailBinding(Object component, View root) {
        // The two refer texts have numbered ids, refer1 and refer2, each with its own field; a
        // view of the wrong class under any id throws ClassCastException here.
        super(component, root, 0);
        tvHeroGetFailNickname = root.findViewById(R.id.tv_hero_get_fail_nickname);
        ivHeroGetFailClose = root.findViewById(R.id.iv_hero_get_fail_close);
        tvHeroGetFailDesc = root.findViewById(R.id.tv_hero_get_fail_desc);
        tvHeroGetFailRefer1 = root.findViewById(R.id.tv_hero_get_fail_refer1);
        tvHeroGetFailRefer2 = root.findViewById(R.id.tv_hero_get_fail_refer2);
        llHeroGetFailBtn = root.findViewById(R.id.ll_hero_get_fail_btn);
    }
}
