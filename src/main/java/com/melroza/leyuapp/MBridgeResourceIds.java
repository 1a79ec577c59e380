/*
 * Supplies fixed int constants named after mbridge items, plus a run of resourceId fields whose
 * values are set in a static initializer. The class has only static fields and no methods, so it
 * shares no state beyond those values. The one ordering it relies on is that its static block runs
 * before the second group is read, which Java guarantees by initializing the class on first access
 * to one of those fields.
 */
package com.melroza.leyuapp;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, although every member is static and nothing here needs an instance.
 */
public final class MBridgeResourceIds {
    /**
     * Fields in this first group are compile-time constants: javac copies each literal into every
     * class that reads it, so a changed value reaches callers only after they are recompiled.
     * Values rise by exactly one per field, from 2131297338 for mbridgeAttached to 2131297465 for
     * mbridge_windwv_content_rl, 128 fields in all. Every value sits above the highest value in
     * the second group, 2131296675, so no number appears in both groups.
     */
    public static final int mbridgeAttached = 2131297338;
    public static final int mbridgeClicked = 2131297339;
    public static final int mbridgeDetached = 2131297340;
    public static final int mbridge_animation_click_view = 2131297341;
    public static final int mbridge_bottom_finger_bg = 2131297342;
    public static final int mbridge_bottom_icon_iv = 2131297343;
    public static final int mbridge_bottom_item_rl = 2131297344;
    public static final int mbridge_bottom_iv = 2131297345;
    public static final int mbridge_bottom_play_bg = 2131297346;
    public static final int mbridge_bottom_ration = 2131297347;
    public static final int mbridge_bottom_title_tv = 2131297348;
    public static final int mbridge_bt_container = 2131297349;
    public static final int mbridge_bt_container_root = 2131297350;
    public static final int mbridge_center_view = 2131297351;
    public static final int mbridge_choice_frl = 2131297352;
    public static final int mbridge_choice_one_countdown_tv = 2131297353;
    public static final int mbridge_cta_layout = 2131297354;
    public static final int mbridge_ec_layout_center = 2131297355;
    public static final int mbridge_ec_layout_top = 2131297356;
    public static final int mbridge_interstitial_pb = 2131297357;
    public static final int mbridge_iv_adbanner = 2131297358;
    public static final int mbridge_iv_adbanner_bg = 2131297359;
    public static final int mbridge_iv_appicon = 2131297360;
    public static final int mbridge_iv_close = 2131297361;
    public static final int mbridge_iv_flag = 2131297362;
    public static final int mbridge_iv_icon = 2131297363;
    public static final int mbridge_iv_iconbg = 2131297364;
    public static final int mbridge_iv_link = 2131297365;
    public static final int mbridge_iv_logo = 2131297366;
    public static final int mbridge_iv_vastclose = 2131297367;
    public static final int mbridge_iv_vastok = 2131297368;
    public static final int mbridge_layout_bottomLayout = 2131297369;
    public static final int mbridge_lv_desc_tv = 2131297370;
    public static final int mbridge_lv_icon_iv = 2131297371;
    public static final int mbridge_lv_item_rl = 2131297372;
    public static final int mbridge_lv_iv = 2131297373;
    public static final int mbridge_lv_iv_bg = 2131297374;
    public static final int mbridge_lv_iv_burl = 2131297375;
    public static final int mbridge_lv_iv_cover = 2131297376;
    public static final int mbridge_lv_sv_starlevel = 2131297377;
    public static final int mbridge_lv_title_tv = 2131297378;
    public static final int mbridge_lv_tv_install = 2131297379;
    public static final int mbridge_more_offer_ll_item = 2131297380;
    public static final int mbridge_moreoffer_hls = 2131297381;
    public static final int mbridge_native_ec_controller = 2131297382;
    public static final int mbridge_native_ec_layer_layout = 2131297383;
    public static final int mbridge_native_ec_layout = 2131297384;
    public static final int mbridge_native_endcard_feed_btn = 2131297385;
    public static final int mbridge_native_order_camp_controller = 2131297386;
    public static final int mbridge_native_order_camp_feed_btn = 2131297387;
    public static final int mbridge_order_view_h_lv = 2131297388;
    public static final int mbridge_order_view_iv_close = 2131297389;
    public static final int mbridge_order_view_lv = 2131297390;
    public static final int mbridge_order_viewed_tv = 2131297391;
    public static final int mbridge_playercommon_ll_loading = 2131297392;
    public static final int mbridge_playercommon_ll_sur_container = 2131297393;
    public static final int mbridge_playercommon_rl_root = 2131297394;
    public static final int mbridge_progressBar = 2131297395;
    public static final int mbridge_progressBar1 = 2131297396;
    public static final int mbridge_reward_bottom_widget = 2131297397;
    public static final int mbridge_reward_choice_one_like_iv = 2131297398;
    public static final int mbridge_reward_click_tv = 2131297399;
    public static final int mbridge_reward_cta_layout = 2131297400;
    public static final int mbridge_reward_desc_tv = 2131297401;
    public static final int mbridge_reward_end_card_item_iv = 2131297402;
    public static final int mbridge_reward_end_card_item_title_tv = 2131297403;
    public static final int mbridge_reward_end_card_like_tv = 2131297404;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131297405;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131297406;
    public static final int mbridge_reward_icon_riv = 2131297407;
    public static final int mbridge_reward_logo_iv = 2131297408;
    public static final int mbridge_reward_popview = 2131297409;
    public static final int mbridge_reward_root_container = 2131297410;
    public static final int mbridge_reward_segment_progressbar = 2131297411;
    public static final int mbridge_reward_stars_mllv = 2131297412;
    public static final int mbridge_reward_title_tv = 2131297413;
    public static final int mbridge_rl_content = 2131297414;
    public static final int mbridge_rl_playing_close = 2131297415;
    public static final int mbridge_sound_switch = 2131297416;
    public static final int mbridge_sv_starlevel = 2131297417;
    public static final int mbridge_tag_icon = 2131297418;
    public static final int mbridge_tag_title = 2131297419;
    public static final int mbridge_temp_container = 2131297420;
    public static final int mbridge_textView = 2131297421;
    public static final int mbridge_text_layout = 2131297422;
    public static final int mbridge_title_layout = 2131297423;
    public static final int mbridge_top_control = 2131297424;
    public static final int mbridge_top_finger_bg = 2131297425;
    public static final int mbridge_top_icon_iv = 2131297426;
    public static final int mbridge_top_item_rl = 2131297427;
    public static final int mbridge_top_iv = 2131297428;
    public static final int mbridge_top_play_bg = 2131297429;
    public static final int mbridge_top_ration = 2131297430;
    public static final int mbridge_top_title_tv = 2131297431;
    public static final int mbridge_tv_appdesc = 2131297432;
    public static final int mbridge_tv_apptitle = 2131297433;
    public static final int mbridge_tv_count = 2131297434;
    public static final int mbridge_tv_cta = 2131297435;
    public static final int mbridge_tv_desc = 2131297436;
    public static final int mbridge_tv_install = 2131297437;
    public static final int mbridge_tv_number = 2131297438;
    public static final int mbridge_tv_number_layout = 2131297439;
    public static final int mbridge_tv_reward_status = 2131297440;
    public static final int mbridge_tv_title = 2131297441;
    public static final int mbridge_tv_vasttag = 2131297442;
    public static final int mbridge_tv_vasttitle = 2131297443;
    public static final int mbridge_vec_btn = 2131297444;
    public static final int mbridge_vec_iv_close = 2131297445;
    public static final int mbridge_vec_iv_icon = 2131297446;
    public static final int mbridge_vec_tv_desc = 2131297447;
    public static final int mbridge_vec_tv_title = 2131297448;
    public static final int mbridge_vfpv = 2131297449;
    public static final int mbridge_vfpv_fl = 2131297450;
    public static final int mbridge_video_common_alertview_cancel_button = 2131297451;
    public static final int mbridge_video_common_alertview_confirm_button = 2131297452;
    public static final int mbridge_video_common_alertview_contentview = 2131297453;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131297454;
    public static final int mbridge_video_common_alertview_private_action_button = 2131297455;
    public static final int mbridge_video_common_alertview_titleview = 2131297456;
    public static final int mbridge_video_progress_bar = 2131297457;
    public static final int mbridge_video_templete_container = 2131297458;
    public static final int mbridge_video_templete_progressbar = 2131297459;
    public static final int mbridge_video_templete_videoview = 2131297460;
    public static final int mbridge_video_templete_webview_parent = 2131297461;
    public static final int mbridge_videoview_bg = 2131297462;
    public static final int mbridge_viewgroup_ctaroot = 2131297463;
    public static final int mbridge_windwv_close = 2131297464;
    public static final int mbridge_windwv_content_rl = 2131297465;
    /**
     * This second group is declared without initializers and assigned in the static block below,
     * so these are not compile-time constants. Readers fetch the value at run time, which triggers
     * loading and initializing this class, and the fields cannot serve as switch case labels or
     * annotation values. Each trailing comment restates the value assigned below and is not
     * checked by the compiler, so it must be kept equal by hand.
     */
    public static final int resourceId7f090195; // = 2131296661
    /**
     * Each name ends in the hexadecimal form of its value: 0x7f090196 is 2131296662, just as
     * 0x7f090195 above is 2131296661.
     */
    public static final int resourceId7f090196; // = 2131296662
    public static final int resourceId7f090197; // = 2131296663
    public static final int resourceId7f090198; // = 2131296664
    public static final int resourceId7f090199; // = 2131296665
    public static final int resourceId7f09019a; // = 2131296666
    public static final int resourceId7f09019b; // = 2131296667
    public static final int resourceId7f09019c; // = 2131296668
    public static final int resourceId7f09019d; // = 2131296669
    public static final int resourceId7f09019e; // = 2131296670
    public static final int resourceId7f09019f; // = 2131296671
    public static final int resourceId7f0901a0; // = 2131296672
    public static final int resourceId7f0901a2; // = 2131296674
    /**
     * Values in this group are in ascending order, from 2131296661 up to 0x7f0901a3, which is
     * 2131296675.
     */
    public static final int resourceId7f0901a3; // = 2131296675

    static {
        // Java requires each blank static final above to be definitely assigned exactly once
        // before this initializer ends. Deleting one of these lines, or assigning a field a second
        // time, is a compile error rather than a silent zero.
        resourceId7f090195 = 2131296661;
        resourceId7f090196 = 2131296662;
        resourceId7f090197 = 2131296663;
        resourceId7f090198 = 2131296664;
        resourceId7f090199 = 2131296665;
        resourceId7f09019a = 2131296666;
        resourceId7f09019b = 2131296667;
        resourceId7f09019c = 2131296668;
        resourceId7f09019d = 2131296669;
        resourceId7f09019e = 2131296670;
        resourceId7f09019f = 2131296671;
        resourceId7f0901a0 = 2131296672;
        // The last two assignments keep the name-to-value match: 0x7f0901a2 is 2131296674 and
        // 0x7f0901a3 is 2131296675.
        resourceId7f0901a2 = 2131296674;
        resourceId7f0901a3 = 2131296675;
    }
}
