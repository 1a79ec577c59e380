/*
 * Resolves every view of the profile tab once, in the constructor, by id from the inflated root,
 * and keeps them in final fields for the tab's code to fill and wire up. An id missing from the
 * layout leaves its field null, so layout edits must keep these ids; MeTest also looks several of
 * them up by name.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/fragment_me.xml: the views the code reads, found by id. */
public abstract class FragmentMeBinding extends ViewDataBinding {
    public final TextView tvMeTitle;
    public final ImageView ivMeAvatar;
    public final TextView tvMeNickname;
    public final TextView tvMeAccountCount;
    public final TextView tvMeRegiterDay;
    public final LinearLayout llMeSign;
    /**
     * MeTest reads this label's text for the sign streak before and after signing.
     */
    public final TextView tvSign;
    public final LinearLayout llMeCoin;
    public final LinearLayout llMeWithdraw;
    public final LinearLayout llMeParent;
    public final LinearLayout llMeSetting;
    /**
     * Starts empty; MeTest waits for a child to appear here once the feed ad has loaded.
     */
    public final FrameLayout flAdv;

    protected FragmentMeBinding(Object component, View root) {
        super(component, root, 0);
        tvMeTitle = root.findViewById(R.id.tv_me_title);
        ivMeAvatar = root.findViewById(R.id.iv_me_avatar);
        tvMeNickname = root.findViewById(R.id.tv_me_nickname);
        tvMeAccountCount = root.findViewById(R.id.tv_me_account_count);
        tvMeRegiterDay = root.findViewById(R.id.tv_me_regiter_day);
        llMeSign = root.findViewById(R.id.ll_me_sign);
        tvSign = root.findViewById(R.id.tv_sign);
        llMeCoin = root.findViewById(R.id.ll_me_coin);
        llMeWithdraw = root.findViewById(R.id.ll_me_withdraw);
        llMeParent = root.findViewById(R.id.ll_me_parent);
        llMeSetting = root.findViewById(R.id.ll_me_setting);
        flAdv = root.findViewById(R.id.fl_adv);
    }
}
