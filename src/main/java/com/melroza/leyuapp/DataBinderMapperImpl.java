/*
 * Maps the app's data-binding layouts to their binding classes for the androidx data-binding
 * runtime. A static SparseIntArray turns each R.layout id into a small local code. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching BindingImpl. getLayoutId goes the other way, from tag string back to
 * R.layout id, through a HashMap built on first use, while convertBrIdToString reads a one-entry
 * SparseArray. collectDependencies returns two further mappers. The forward table, the switch
 * cases and the reverse table must list the same 28 layouts with the same tags, or a layout
 * resolves one way but not the other.
 */
package com.melroza.leyuapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melroza.leyuapp.databinding.ActivityFightBindingImpl;
import com.melroza.leyuapp.databinding.ActivityGetHeroBindingImpl;
import com.melroza.leyuapp.databinding.ActivityGoldCoinBindingImpl;
import com.melroza.leyuapp.databinding.ActivityLoginBindingImpl;
import com.melroza.leyuapp.databinding.ActivityMainBindingImpl;
import com.melroza.leyuapp.databinding.ActivityProfitBindingImpl;
import com.melroza.leyuapp.databinding.ActivityRichTextBindingImpl;
import com.melroza.leyuapp.databinding.ActivitySettingBindingImpl;
import com.melroza.leyuapp.databinding.ActivityWithdrawBindingImpl;
import com.melroza.leyuapp.databinding.DialogCircleProgressBindingImpl;
import com.melroza.leyuapp.databinding.DialogCommonBindingImpl;
import com.melroza.leyuapp.databinding.DialogFightRewardBindingImpl;
import com.melroza.leyuapp.databinding.DialogHeroDetailBindingImpl;
import com.melroza.leyuapp.databinding.DialogHeroGetFailBindingImpl;
import com.melroza.leyuapp.databinding.DialogInputBindingImpl;
import com.melroza.leyuapp.databinding.DialogNewUserRewardBindingImpl;
import com.melroza.leyuapp.databinding.DialogPrivacyBindingImpl;
import com.melroza.leyuapp.databinding.DialogSignRewardBindingImpl;
import com.melroza.leyuapp.databinding.FragmentAccountAddBindingImpl;
import com.melroza.leyuapp.databinding.FragmentAccountBindingImpl;
import com.melroza.leyuapp.databinding.FragmentControlBindingImpl;
import com.melroza.leyuapp.databinding.FragmentMeBindingImpl;
import com.melroza.leyuapp.databinding.FragmentMoneyBindingImpl;
import com.melroza.leyuapp.databinding.ItemAccountListBindingImpl;
import com.melroza.leyuapp.databinding.ItemProfitRecordBindingImpl;
import com.melroza.leyuapp.databinding.ItemWithdrawPercentListBindingImpl;
import com.melroza.leyuapp.databinding.ItemWithdrawRecordBindingImpl;
import com.melroza.leyuapp.databinding.LayoutNumberKeyboradBindingImpl;
import com.melroza.selfcontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables, so separate instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 28, one per layout. They only need to be distinct and above
   * zero, because SparseIntArray.get yields 0 for a missing key and getDataBinder treats a code
   * that is not above zero as an unknown layout. Adding a layout needs a fresh code here, a put in
   * the static block below, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFIGHT = 1;

  private static final int LAYOUT_ACTIVITYGETHERO = 2;

  private static final int LAYOUT_ACTIVITYGOLDCOIN = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPROFIT = 6;

  private static final int LAYOUT_ACTIVITYRICHTEXT = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 9;

  private static final int LAYOUT_DIALOGCIRCLEPROGRESS = 10;

  private static final int LAYOUT_DIALOGCOMMON = 11;

  private static final int LAYOUT_DIALOGFIGHTREWARD = 12;

  private static final int LAYOUT_DIALOGHERODETAIL = 13;

  private static final int LAYOUT_DIALOGHEROGETFAIL = 14;

  private static final int LAYOUT_DIALOGINPUT = 15;

  private static final int LAYOUT_DIALOGNEWUSERREWARD = 16;

  private static final int LAYOUT_DIALOGPRIVACY = 17;

  private static final int LAYOUT_DIALOGSIGNREWARD = 18;

  private static final int LAYOUT_FRAGMENTACCOUNT = 19;

  private static final int LAYOUT_FRAGMENTACCOUNTADD = 20;

  private static final int LAYOUT_FRAGMENTCONTROL = 21;

  private static final int LAYOUT_FRAGMENTME = 22;

  private static final int LAYOUT_FRAGMENTMONEY = 23;

  private static final int LAYOUT_ITEMACCOUNTLIST = 24;

  private static final int LAYOUT_ITEMPROFITRECORD = 25;

  private static final int LAYOUT_ITEMWITHDRAWPERCENTLIST = 26;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 27;

  private static final int LAYOUT_LAYOUTNUMBERKEYBORAD = 28;

  /**
   * Keyed by R.layout id and valued by the local codes above; the initial capacity of 28 equals
   * the number of puts in the static block, and the array is only read after class initialization
   * has filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each line pairs a layout resource id with its local code; if two layouts shared a code, the
    // switch would build the same binding class for both and reject the tag of one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fight, LAYOUT_ACTIVITYFIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_hero, LAYOUT_ACTIVITYGETHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_coin, LAYOUT_ACTIVITYGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit, LAYOUT_ACTIVITYPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_circle_progress, LAYOUT_DIALOGCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fight_reward, LAYOUT_DIALOGFIGHTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hero_detail, LAYOUT_DIALOGHERODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hero_get_fail, LAYOUT_DIALOGHEROGETFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_reward, LAYOUT_DIALOGNEWUSERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_reward, LAYOUT_DIALOGSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_add, LAYOUT_FRAGMENTACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money, LAYOUT_FRAGMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_list, LAYOUT_ITEMACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profit_record, LAYOUT_ITEMPROFITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_percent_list, LAYOUT_ITEMWITHDRAWPERCENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_keyborad, LAYOUT_LAYOUTNUMBERKEYBORAD);
  }

  /**
   * Builds the binding for a single root view, using the view's tag to confirm the view came from
   * the expected layout. For layoutId R.layout.dialog_input the lookup yields 15, the tag must
   * equal "layout/dialog_input_0", and a new DialogInputBindingImpl wrapping component and view is
   * returned. Layouts missing from the table return null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so an unlisted layout
      // whose root has no tag still returns null instead of throwing.
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag is rejected with a RuntimeException before
      // any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: construct the binding when the tag string matches,
      // otherwise throw IllegalArgumentException naming the layout and the received tag. No case
      // falls through, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIGHT: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast; a tag that is not an equal String never matches and ends in the exception below.
          if("layout/activity_fight_0".equals(tag)) {
            return new ActivityFightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETHERO: {
          if("layout/activity_get_hero_0".equals(tag)) {
            return new ActivityGetHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDCOIN: {
          if("layout/activity_gold_coin_0".equals(tag)) {
            return new ActivityGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFIT: {
          if("layout/activity_profit_0".equals(tag)) {
            return new ActivityProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICHTEXT: {
          if("layout/activity_rich_text_0".equals(tag)) {
            return new ActivityRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCIRCLEPROGRESS: {
          if("layout/dialog_circle_progress_0".equals(tag)) {
            return new DialogCircleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_circle_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIGHTREWARD: {
          if("layout/dialog_fight_reward_0".equals(tag)) {
            return new DialogFightRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fight_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHERODETAIL: {
          if("layout/dialog_hero_detail_0".equals(tag)) {
            return new DialogHeroDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hero_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEROGETFAIL: {
          if("layout/dialog_hero_get_fail_0".equals(tag)) {
            return new DialogHeroGetFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hero_get_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERREWARD: {
          if("layout/dialog_new_user_reward_0".equals(tag)) {
            return new DialogNewUserRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNREWARD: {
          if("layout/dialog_sign_reward_0".equals(tag)) {
            return new DialogSignRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTADD: {
          if("layout/fragment_account_add_0".equals(tag)) {
            return new FragmentAccountAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROL: {
          if("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEY: {
          if("layout/fragment_money_0".equals(tag)) {
            return new FragmentMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTLIST: {
          if("layout/item_account_list_0".equals(tag)) {
            return new ItemAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFITRECORD: {
          if("layout/item_profit_record_0".equals(tag)) {
            return new ItemProfitRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWPERCENTLIST: {
          if("layout/item_withdraw_percent_list_0".equals(tag)) {
            return new ItemWithdrawPercentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_percent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERKEYBORAD: {
          if("layout/layout_number_keyborad_0".equals(tag)) {
            return new LayoutNumberKeyboradBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_keyborad is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local code, because every case inside the switch
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array yields null before any lookup. For a listed layout,
   * only the tag of views[0] is checked, and only for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every listed layout whose first view is tagged, control
      // falls out to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its R.layout id, with 0 meaning no match. For example
   * "layout/fragment_me_0" yields R.layout.fragment_me, while null or an unlisted tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, which fills its map. The Integer is
    // unboxed only after the null check, so an unknown tag returns 0 rather than raising a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local BR id. Only id 0 has one, "_all"; SparseArray.get returns null
   * for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, each as a fresh instance, so the framework can consult
   * the base-adapters mapper and the com.chad.library mapper as well. The list holds exactly two
   * entries, matching its initial capacity of 2.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the array is built on the first call to convertBrIdToString, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same first-use holder arrangement for the tag table read by getLayoutId. Its keys are exactly
   * the tag strings the switch in getDataBinder accepts, so a tag added in one place must be added
   * in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The fully qualified R here names the same class as the import used by
      // INTERNAL_LAYOUT_ID_LOOKUP, so the forward and reverse tables resolve to the same layout
      // ids.
      sKeys.put("layout/activity_fight_0", com.melroza.selfcontrol.R.layout.activity_fight);
      sKeys.put("layout/activity_get_hero_0", com.melroza.selfcontrol.R.layout.activity_get_hero);
      sKeys.put("layout/activity_gold_coin_0", com.melroza.selfcontrol.R.layout.activity_gold_coin);
      sKeys.put("layout/activity_login_0", com.melroza.selfcontrol.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.melroza.selfcontrol.R.layout.activity_main);
      sKeys.put("layout/activity_profit_0", com.melroza.selfcontrol.R.layout.activity_profit);
      sKeys.put("layout/activity_rich_text_0", com.melroza.selfcontrol.R.layout.activity_rich_text);
      sKeys.put("layout/activity_setting_0", com.melroza.selfcontrol.R.layout.activity_setting);
      sKeys.put("layout/activity_withdraw_0", com.melroza.selfcontrol.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_circle_progress_0", com.melroza.selfcontrol.R.layout.dialog_circle_progress);
      sKeys.put("layout/dialog_common_0", com.melroza.selfcontrol.R.layout.dialog_common);
      sKeys.put("layout/dialog_fight_reward_0", com.melroza.selfcontrol.R.layout.dialog_fight_reward);
      sKeys.put("layout/dialog_hero_detail_0", com.melroza.selfcontrol.R.layout.dialog_hero_detail);
      sKeys.put("layout/dialog_hero_get_fail_0", com.melroza.selfcontrol.R.layout.dialog_hero_get_fail);
      sKeys.put("layout/dialog_input_0", com.melroza.selfcontrol.R.layout.dialog_input);
      sKeys.put("layout/dialog_new_user_reward_0", com.melroza.selfcontrol.R.layout.dialog_new_user_reward);
      sKeys.put("layout/dialog_privacy_0", com.melroza.selfcontrol.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_sign_reward_0", com.melroza.selfcontrol.R.layout.dialog_sign_reward);
      sKeys.put("layout/fragment_account_0", com.melroza.selfcontrol.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_add_0", com.melroza.selfcontrol.R.layout.fragment_account_add);
      sKeys.put("layout/fragment_control_0", com.melroza.selfcontrol.R.layout.fragment_control);
      sKeys.put("layout/fragment_me_0", com.melroza.selfcontrol.R.layout.fragment_me);
      sKeys.put("layout/fragment_money_0", com.melroza.selfcontrol.R.layout.fragment_money);
      sKeys.put("layout/item_account_list_0", com.melroza.selfcontrol.R.layout.item_account_list);
      sKeys.put("layout/item_profit_record_0", com.melroza.selfcontrol.R.layout.item_profit_record);
      sKeys.put("layout/item_withdraw_percent_list_0", com.melroza.selfcontrol.R.layout.item_withdraw_percent_list);
      sKeys.put("layout/item_withdraw_record_0", com.melroza.selfcontrol.R.layout.item_withdraw_record);
      sKeys.put("layout/layout_number_keyborad_0", com.melroza.selfcontrol.R.layout.layout_number_keyborad);
    }
  }
}
