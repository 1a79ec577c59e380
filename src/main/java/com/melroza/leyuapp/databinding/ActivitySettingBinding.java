/*
 * Gathers the settings screen's twenty views into final fields assigned once in the constructor:
 * profile fields, the invite and WeChat rows, and the article, contact, version, logout and
 * delete-account entries. Callers read the fields directly, and no lookup happens after
 * construction, so a view added to the layout needs both a field and a line here.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;

/** Binding of layout/activity_setting.xml: the views the code reads, found by id. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final TextView back;
    public final ImageView ivAvatar;
    public final TextView tvSettingNickname;
    public final TextView tvSettingCoin;
    public final TextView tvSettingWithdraw;
    public final TextView tvSettingAcount;
    public final TextView tvSettingDay;
    public final LinearLayout llSettingInvite;
    public final TextView tvSettingInvite;
    public final LinearLayout bindWechat;
    public final ImageView ivSettingBind;
    public final TextView tvSettingBind;
    public final TextView profitRecord;
    public final TextView goldCoin;
    public final TextView article992;
    public final TextView article991;
    public final TextView contactUs;
    public final TextView tvVersion;
    public final TextView logout;
    public final TextView deleteAccount;

    protected ActivitySettingBinding(Object component, View root) {
        // With 0 observable local fields no data variable drives these views, and nothing in this
        // binding updates them after lookup.
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvSettingNickname = root.findViewById(R.id.tv_setting_nickname);
        tvSettingCoin = root.findViewById(R.id.tv_setting_coin);
        tvSettingWithdraw = root.findViewById(R.id.tv_setting_withdraw);
        tvSettingAcount = root.findViewById(R.id.tv_setting_acount);
        tvSettingDay = root.findViewById(R.id.tv_setting_day);
        llSettingInvite = root.findViewById(R.id.ll_setting_invite);
        tvSettingInvite = root.findViewById(R.id.tv_setting_invite);
        // The bind_wechat row, its ImageView iv_setting_bind and its TextView tv_setting_bind are
        // looked up separately, so the row, its icon and its text each have their own field, and
        // each is null on its own if its id is missing.
        bindWechat = root.findViewById(R.id.bind_wechat);
        ivSettingBind = root.findViewById(R.id.iv_setting_bind);
        tvSettingBind = root.findViewById(R.id.tv_setting_bind);
        profitRecord = root.findViewById(R.id.profit_record);
        goldCoin = root.findViewById(R.id.gold_coin);
        article992 = root.findViewById(R.id.article_992);
        article991 = root.findViewById(R.id.article_991);
        contactUs = root.findViewById(R.id.contact_us);
        tvVersion = root.findViewById(R.id.tv_version);
        logout = root.findViewById(R.id.logout);
        deleteAccount = root.findViewById(R.id.delete_account);
    }
}
