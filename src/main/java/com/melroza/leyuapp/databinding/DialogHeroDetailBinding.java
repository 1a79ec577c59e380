/*
 * Binds the hero-detail dialog's eight views, that is its name, close view, picture, nickname,
 * description, refer text and a button row with its label. Each is found once on the dialog root
 * and kept in a final field.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/dialog_hero_detail.xml: the views the code reads, found by id. */
public abstract class DialogHeroDetailBinding extends ViewDataBinding {
    public final TextView tvHeroDetailName;
    public final TextView ivHeroDetailClose;
    public final ImageView ivHeroDetailPicture;
    public final TextView tvHeroDetailNickname;
    public final TextView tvHeroDetailDesc;
    public final TextView tvHeroDetailRefer;
    public final LinearLayout llHeroDetailBtn;
    public final TextView tvHeroDetailBtn;

    protected DialogHeroDetailBinding(Object component, View root) {
        // The button row ll_hero_detail_btn and its label tv_hero_detail_btn get separate fields,
        // so the row and the text can be handled apart; a missing id leaves just that field null.
        super(component, root, 0);
        tvHeroDetailName = root.findViewById(R.id.tv_hero_detail_name);
        ivHeroDetailClose = root.findViewById(R.id.iv_hero_detail_close);
        ivHeroDetailPicture = root.findViewById(R.id.iv_hero_detail_picture);
        tvHeroDetailNickname = root.findViewById(R.id.tv_hero_detail_nickname);
        tvHeroDetailDesc = root.findViewById(R.id.tv_hero_detail_desc);
        tvHeroDetailRefer = root.findViewById(R.id.tv_hero_detail_refer);
        llHeroDetailBtn = root.findViewById(R.id.ll_hero_detail_btn);
        tvHeroDetailBtn = root.findViewById(R.id.tv_hero_detail_btn);
    }
}
