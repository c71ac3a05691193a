/*
 * Holds Android resource ids as int constants, one named field per id, with no methods and no
 * state that changes. Each value packs three parts into one int, read in hex as 0xPPTTEEEE: a
 * package byte, a type byte and a 16-bit entry index. ALT = 2131296256 is 0x7F090000, so its
 * package is 0x7F, its type 0x09 and its entry 0. The fields are static final ints with literal
 * initializers, so the Java compiler copies each number into any class that names it. A value
 * edited here reaches those classes only once they are recompiled as well.
 */
package com.evmebex.play;

/**
 * Final, so no subclass can add or shadow ids. It declares no constructor, so Java supplies a
 * default public one, but an instance would carry nothing because every field is static. Code
 * reads the values through the class name. The fields are final, so nothing can reassign them at
 * run time.
 */
public final class R$id {
    /**
     * Worked split of 2131296256: ALT >>> 24 gives 0x7F (127), (ALT >>> 16) & 0xFF gives 0x09, and
     * ALT & 0xFFFF gives 0. This is a resource id, not KeyEvent.META_ALT_ON, which is the mask
     * 0x02. Or-ing ALT into a key meta state, or testing a meta state against it, would give a
     * meaningless result.
     */
    public static final int ALT = 2131296256;
    /**
     * BOTTOM is 0x7F090003, entry 3. The lowercase bottom is a different field with the value
     * 2131296552 (0x7F090128), because Java names are case sensitive. Neither one is
     * Gravity.BOTTOM (0x50 = 80), so passing BOTTOM where a gravity is expected does not mean
     * bottom alignment.
     */
    public static final int BOTTOM = 2131296259;
    /**
     * BOTTOM, BOTTOM_END and BOTTOM_START hold the consecutive values 2131296259, 2131296260 and
     * 2131296261. Nothing in this class ties them together, though, so arithmetic such as BOTTOM +
     * 1 only happens to equal BOTTOM_END. Refer to each one by its own name.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * The four BaseQuickAdapter_ ids run from 2131296262 to 2131296265 (entries 6 to 9). Like the
     * other ids here, they can serve as View.setTag(int, Object) keys. That call rejects a key
     * whose top byte (key >>> 24) is below 2, and 0x7F = 127 passes that check.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * CTRL is 2131296267 (0x7F09000B), an id rather than KeyEvent.META_CTRL_ON (0x1000). It cannot
     * stand in for that flag in meta-state checks.
     */
    public static final int CTRL = 2131296267;
    /**
     * FILL is 2131296269 (entry 0x0D), which is neither Gravity.FILL (0x77 = 119) nor
     * Paint.Style.FILL. Paint.Style.FILL is an enum constant, so passing this int where a
     * Paint.Style is expected fails at compile time rather than at run time. The lowercase fill is
     * a separate id, 2131297258.
     */
    public static final int FILL = 2131296269;
    /**
     * FUNCTION is 2131296270 (entry 0x0E), an id rather than KeyEvent.META_FUNCTION_ON (0x08).
     */
    public static final int FUNCTION = 2131296270;
    public static final int FixedBehind = 2131296271;
    public static final int FixedFront = 2131296272;
    /**
     * GONE is the id 2131296275, not View.GONE (8). Calling setVisibility with it would not hide a
     * view. The lowercase gone is a different id, 2131297707 (0x7F0905AB).
     */
    public static final int GONE = 2131296275;
    /**
     * INVISIBLE is 2131296277, not View.INVISIBLE (4). The lowercase invisible is another id,
     * 2131298106.
     */
    public static final int INVISIBLE = 2131296277;
    /**
     * LEFT is 2131296280 (entry 0x18) and differs from Gravity.LEFT (3). The lowercase left is a
     * separate id, 2131298622 (0x7F09093E).
     */
    public static final int LEFT = 2131296280;
    /**
     * LEFT_RIGHT is its own id, 2131296281, not a combination of LEFT and RIGHT. Worked: LEFT |
     * RIGHT is 2131296280 | 2131296287, and since the low parts are 0x18 | 0x1F = 0x1F, the result
     * is 2131296287. That is RIGHT again, so or-ing ids together does not build a compound id.
     */
    public static final int LEFT_RIGHT = 2131296281;
    /**
     * Lin_all (2131296283) and mLin_all (2131298856) are separate ids. The leading m is part of
     * the name, so dropping or adding it selects a different resource.
     */
    public static final int Lin_all = 2131296283;
    /**
     * META is 2131296284 (entry 0x1C), an id rather than KeyEvent.META_META_ON (0x10000).
     */
    public static final int META = 2131296284;
    public static final int MatchLayout = 2131296285;
    /**
     * RIGHT is 2131296287 (entry 0x1F) and differs from Gravity.RIGHT (5). The lowercase right is
     * 2131299692 (0x7F090D6C).
     */
    public static final int RIGHT = 2131296287;
    public static final int RippleView = 2131296289;
    /**
     * SHIFT is 2131296290 (entry 0x22), an id rather than KeyEvent.META_SHIFT_ON (1).
     */
    public static final int SHIFT = 2131296290;
    /**
     * STROKE is an int id, 2131296291, whereas Paint.Style.STROKE is an enum constant. Mixing the
     * two fails to compile instead of silently picking a style.
     */
    public static final int STROKE = 2131296291;
    /**
     * SYM is 2131296292 (entry 0x24), an id rather than KeyEvent.META_SYM_ON (4).
     */
    public static final int SYM = 2131296292;
    /**
     * Scale (2131296293) and the lowercase scale (2131299902, 0x7F090E3E) differ only in the case
     * of their first letter, yet they name different resources.
     */
    public static final int Scale = 2131296293;
    public static final int ShadowLayout = 2131296294;
    /**
     * TOP is 2131296295 (entry 0x27) and differs from Gravity.TOP (0x30 = 48). The lowercase top
     * is a separate id, 2131300387 (0x7F091023).
     */
    public static final int TOP = 2131296295;
    /**
     * TOP_BOTTOM is 2131296296. Or-ing TOP and BOTTOM does not produce it: the low parts 0x27 |
     * 0x03 give 0x27, which is TOP's value, 2131296295.
     */
    public static final int TOP_BOTTOM = 2131296296;
    public static final int TOP_END = 2131296297;
    public static final int TOP_START = 2131296298;
    public static final int Translate = 2131296300;
    /**
     * VISIBLE is the id 2131296301, not View.VISIBLE (0). The lowercase visible is yet another id,
     * 2131301451 (0x7F09144B).
     */
    public static final int VISIBLE = 2131296301;
    /**
     * ZFACE_FILL (2131296302) and ZFACE_STROKE (2131296303) are plain ints, just like FILL and
     * STROKE. Swapping one for the other still compiles, so only the name guards the choice.
     */
    public static final int ZFACE_FILL = 2131296302;
    public static final int ZFACE_STROKE = 2131296303;
    public static final int a = 2131296304;
    /**
     * accessibility_action_clickable_span (2131296308) is a different field from
     * tag_accessibility_clickable_spans (2131300263). Besides the tag_ prefix, the names differ in
     * the trailing s, and each spelling resolves to its own number.
     */
    public static final int accessibility_action_clickable_span = 2131296308;
    public static final int accessibility_actions = 2131296309;
    /**
     * The 32 accessibility_custom_action_ names from _0 to _31 fill the consecutive values
     * 2131296310 to 2131296341, but in string order of their suffixes. That order runs _0, _1, _10
     * to _19, _2, _20 to _29, _3, _30, _31, _4 and so on. So _1 is 2131296311, and the next value,
     * 2131296312, belongs to _10 rather than _2.
     */
    public static final int accessibility_custom_action_0 = 2131296310;
    public static final int accessibility_custom_action_1 = 2131296311;
    public static final int accessibility_custom_action_10 = 2131296312;
    public static final int accessibility_custom_action_11 = 2131296313;
    public static final int accessibility_custom_action_12 = 2131296314;
    public static final int accessibility_custom_action_13 = 2131296315;
    public static final int accessibility_custom_action_14 = 2131296316;
    public static final int accessibility_custom_action_15 = 2131296317;
    public static final int accessibility_custom_action_16 = 2131296318;
    public static final int accessibility_custom_action_17 = 2131296319;
    public static final int accessibility_custom_action_18 = 2131296320;
    public static final int accessibility_custom_action_19 = 2131296321;
    /**
     * Worked case: index 2 maps to 2131296322, which is _0 + 12, because _10 through _19 occupy
     * the ten values before it. Code that computes _0 + n for an index n gets the wrong id for
     * every n from 2 to 30. It must map indexes through the named fields instead.
     */
    public static final int accessibility_custom_action_2 = 2131296322;
    public static final int accessibility_custom_action_20 = 2131296323;
    public static final int accessibility_custom_action_21 = 2131296324;
    public static final int accessibility_custom_action_22 = 2131296325;
    public static final int accessibility_custom_action_23 = 2131296326;
    public static final int accessibility_custom_action_24 = 2131296327;
    public static final int accessibility_custom_action_25 = 2131296328;
    public static final int accessibility_custom_action_26 = 2131296329;
    public static final int accessibility_custom_action_27 = 2131296330;
    public static final int accessibility_custom_action_28 = 2131296331;
    public static final int accessibility_custom_action_29 = 2131296332;
    public static final int accessibility_custom_action_3 = 2131296333;
    /**
     * _30 and _31 hold 2131296334 and 2131296335, between _3 (2131296333) and _4 (2131296336). The
     * two highest suffixes therefore sit in the middle of the family's numeric range.
     */
    public static final int accessibility_custom_action_30 = 2131296334;
    public static final int accessibility_custom_action_31 = 2131296335;
    public static final int accessibility_custom_action_4 = 2131296336;
    public static final int accessibility_custom_action_5 = 2131296337;
    public static final int accessibility_custom_action_6 = 2131296338;
    public static final int accessibility_custom_action_7 = 2131296339;
    public static final int accessibility_custom_action_8 = 2131296340;
    /**
     * _9 closes the family at 2131296341, which is _0 + 31. The largest value goes to the
     * single-digit suffix 9 rather than to 31, another case where the suffix is not an offset.
     */
    public static final int accessibility_custom_action_9 = 2131296341;
    public static final int accessibility_hint = 2131296342;
    public static final int accessibility_label = 2131296343;
    public static final int accessibility_role = 2131296344;
    /**
     * accessibility_state (2131296345) and accessibility_states (2131296346) differ only by the
     * trailing s. A misspelt reference still compiles and quietly uses the neighbouring id.
     */
    public static final int accessibility_state = 2131296345;
    public static final int accessibility_states = 2131296346;
    public static final int act = 2131296350;
    public static final int action0 = 2131296351;
    /**
     * action_bar is 2131296352, or 0x7F090060 with entry 0x60 = 96.
     */
    public static final int action_bar = 2131296352;
    public static final int action_bar_activity_content = 2131296353;
    public static final int action_bar_container = 2131296354;
    public static final int action_bar_root = 2131296355;
    public static final int action_bar_spinner = 2131296356;
    public static final int action_bar_subtitle = 2131296357;
    public static final int action_bar_title = 2131296358;
    public static final int action_container = 2131296360;
    public static final int action_context_bar = 2131296361;
    public static final int action_divider = 2131296362;
    public static final int action_image = 2131296363;
    public static final int action_menu_divider = 2131296365;
    public static final int action_menu_presenter = 2131296366;
    public static final int action_mode_bar = 2131296367;
    public static final int action_mode_bar_stub = 2131296368;
    public static final int action_mode_close_button = 2131296369;
    public static final int action_text = 2131296371;
    public static final int actions = 2131296372;
    public static final int activity_chooser_view_content = 2131296373;
    public static final int activity_content = 2131296374;
    public static final int activity_play = 2131296375;
    public static final int activity_raw = 2131296376;
    /**
     * ad_full_id (2131296377) and full_id (2131297365) are distinct values, and so are ad_small_id
     * (2131296378) and small_id (2131300131). The ad_ prefix is part of each name, not a
     * namespace, so the shorter names do not alias the longer ones.
     */
    public static final int ad_full_id = 2131296377;
    public static final int ad_small_id = 2131296378;
    public static final int ad_time = 2131296379;
    public static final int add = 2131296380;
    public static final int add_layout = 2131296381;
    public static final int al_appbar = 2131296389;
    public static final int alertTitle = 2131296390;
    public static final int alert_message = 2131296392;
    public static final int align = 2131296396;
    public static final int all = 2131296397;
    public static final int allseat_anim_image = 2131296402;
    public static final int allseat_gift_image = 2131296403;
    public static final int allseat_layout = 2131296404;
    /**
     * always is 2131296405, not MenuItem.SHOW_AS_ACTION_ALWAYS (2). Passed to setShowAsAction, it
     * would not mean always show.
     */
    public static final int always = 2131296405;
    public static final int anchored = 2131296409;
    public static final int animAvatar1 = 2131296411;
    public static final int animAvatar2 = 2131296412;
    public static final int apRecyclerView = 2131296414;
    public static final int app_bar = 2131296426;
    public static final int app_headline_layout = 2131296427;
    public static final int app_video_brightness = 2131296428;
    public static final int app_video_brightness_box = 2131296429;
    public static final int app_video_brightness_icon = 2131296430;
    /**
     * Four near-duplicate names each hold their own value: app_bar is 2131296426, appbar_layout
     * 2131296431, appbarlayout 2131296432 and al_appbar 2131296389. A reference must match the
     * exact spelling the layout uses, underscores included.
     */
    public static final int appbar_layout = 2131296431;
    public static final int appbarlayout = 2131296432;
    public static final int arc_progress_view = 2131296435;
    public static final int async = 2131296439;
    public static final int auto = 2131296464;
    public static final int avatar = 2131296465;
    public static final int avatarFL = 2131296466;
    public static final int back = 2131296486;
    public static final int back_button = 2131296488;
    public static final int back_tiny = 2131296489;
    /**
     * background is the app's own id, 2131296490, whose top byte is 0x7F. android.R.id.background
     * is 0x01020000, so a lookup using one does not find a view marked with the other.
     */
    public static final int background = 2131296490;
    public static final int banner = 2131296494;
    public static final int banner_image = 2131296495;
    public static final int banner_layout = 2131296496;
    public static final int barLayout = 2131296498;
    public static final int baseLineCenter = 2131296505;
    /**
     * beginning is 2131296515, an id rather than LinearLayout.SHOW_DIVIDER_BEGINNING (1).
     */
    public static final int beginning = 2131296515;
    public static final int bg = 2131296516;
    public static final int bgCard = 2131296518;
    public static final int bgContainer = 2131296519;
    public static final int big_emoji_image = 2131296522;
    public static final int big_emoji_view = 2131296523;
    public static final int big_expression_content = 2131296524;
    public static final int big_expression_image = 2131296525;
    public static final int big_page_layout = 2131296527;
    public static final int big_viewpager = 2131296528;
    public static final int billing_content = 2131296529;
    public static final int billing_way_row = 2131296532;
    public static final int block = 2131296538;
    public static final int block_text = 2131296539;
    public static final int blocking = 2131296540;
    /**
     * bottom (2131296552) and bottom2 (2131296553) are consecutive values, but the suffix 2 does
     * not encode a distance from bottom. It is just part of the name.
     */
    public static final int bottom = 2131296552;
    public static final int bottom2 = 2131296553;
    /**
     * bottomLine (2131296557), bottom_line (2131296568) and bottomgone_line (2131296576) are three
     * separate ids. Changing the spelling of any reference switches to a different one.
     */
    public static final int bottomLine = 2131296557;
    public static final int bottom_divider = 2131296561;
    public static final int bottom_guideline_bottom = 2131296562;
    public static final int bottom_guideline_head = 2131296563;
    public static final int bottom_guideline_top = 2131296564;
    public static final int bottom_guideline_vip = 2131296565;
    public static final int bottom_line = 2131296568;
    public static final int bottom_menu = 2131296569;
    public static final int bottom_progressbar = 2131296571;
    public static final int bottom_rl = 2131296572;
    public static final int bottomgone_line = 2131296576;
    /**
     * btn, btn1 and btn2 sit at 2131296581, 2131296582 and 2131296583. Here the numeric suffix
     * happens to equal the offset from btn, but the class makes no promise of that spacing.
     */
    public static final int btn = 2131296581;
    public static final int btn1 = 2131296582;
    public static final int btn2 = 2131296583;
    public static final int btnCallDesc = 2131296597;
    public static final int btnCancel = 2131296598;
    public static final int btnCard = 2131296599;
    public static final int btnCheck = 2131296600;
    public static final int btnCollapse = 2131296602;
    public static final int btnEndCall = 2131296603;
    public static final int btnHungUp = 2131296606;
    public static final int btnOk = 2131296607;
    public static final int btnPickUp = 2131296608;
    public static final int btnSubmit = 2131296613;
    public static final int btnTips = 2131296614;
    /**
     * btn_cancel (2131296625) and btnCancel (2131296598) differ only by underscore and case, yet
     * they hold different values. Several other cancel names here, such as cancel, tvCancel and
     * tv_cancel, are also distinct ids.
     */
    public static final int btn_cancel = 2131296625;
    public static final int btn_commit = 2131296627;
    public static final int btn_content = 2131296629;
    public static final int btn_del_comment_preview = 2131296632;
    public static final int btn_increase = 2131296638;
    public static final int btn_keyboard_emotion = 2131296641;
    public static final int btn_keyboard_ext = 2131296642;
    public static final int btn_keyboard_game = 2131296643;
    public static final int btn_keyboard_gift = 2131296644;
    public static final int btn_keyboard_left = 2131296645;
    public static final int btn_keyboard_left0 = 2131296646;
    public static final int btn_keyboard_order = 2131296649;
    public static final int btn_keyboard_photo = 2131296650;
    public static final int btn_keyboard_record = 2131296651;
    public static final int btn_keyboard_right0 = 2131296652;
    public static final int btn_keyboard_right1 = 2131296653;
    public static final int btn_keyboard_voice_call = 2131296654;
    public static final int btn_layout = 2131296655;
    /**
     * btn_ok is 2131296661, btnOk is 2131296607, tvbOK is 2131301225 and tv_ok is 2131300989. Four
     * spellings give four different ids.
     */
    public static final int btn_ok = 2131296661;
    public static final int btn_reduce = 2131296664;
    public static final int btn_reset = 2131296665;
    public static final int btn_right_menu = 2131296666;
    public static final int btn_send = 2131296669;
    public static final int btn_view = 2131296678;
    public static final int btn_voice = 2131296679;
    public static final int btv_album = 2131296680;
    public static final int btv_cancel = 2131296681;
    /**
     * butt is an int id, 2131296687, whereas Paint.Cap.BUTT is an enum constant. Using one for the
     * other is rejected at compile time.
     */
    public static final int butt = 2131296687;
    public static final int buttonPanel = 2131296688;
    public static final int call_button_hangup = 2131296691;
    public static final int call_button_push = 2131296692;
    public static final int call_in_hangup = 2131296693;
    public static final int call_in_pickup = 2131296694;
    public static final int call_layout_tools = 2131296695;
    public static final int call_switch_camera = 2131296696;
    public static final int camera = 2131296697;
    public static final int cameraSurfaceView = 2131296698;
    public static final int cameraTV = 2131296699;
    public static final int cameraView = 2131296700;
    public static final int cancel = 2131296701;
    public static final int cancelIv = 2131296702;
    public static final int cancel_action = 2131296703;
    public static final int cancel_button = 2131296704;
    public static final int cancel_iv = 2131296706;
    public static final int capture_layout = 2131296708;
    public static final int card = 2131296709;
    public static final int cardBack = 2131296710;
    public static final int cardContainer = 2131296711;
    public static final int cardFront = 2131296712;
    public static final int catalyst_redbox_title = 2131296721;
    public static final int category_layout = 2131296723;
    public static final int cbLoopViewPager = 2131296724;
    public static final int cb_item_tag = 2131296726;
    public static final int cb_original = 2131296727;
    /**
     * center is 2131296743 (0x7F0901E7), not Gravity.CENTER (0x11 = 17).
     */
    public static final int center = 2131296743;
    /**
     * centerCrop (2131296744) and centerInside (2131296746) are ints, not ImageView.ScaleType
     * values. setScaleType takes the enum, so neither can be passed to it.
     */
    public static final int centerCrop = 2131296744;
    public static final int centerInside = 2131296746;
    public static final int center_line = 2131296748;
    public static final int chajia = 2131296761;
    public static final int chart = 2131296769;
    public static final int chat_down_head = 2131296779;
    public static final int chat_room_tablayout = 2131296786;
    public static final int chatroom_appbarlayout = 2131296790;
    public static final int chatroom_viewpager = 2131296812;
    public static final int check = 2131296813;
    public static final int check_text = 2131296814;
    /**
     * checkbox is 2131296815, an app-package id. android.R.id.checkbox is 0x01020001, in package
     * 0x01, so the two never match each other.
     */
    public static final int checkbox = 2131296815;
    /**
     * checked (2131296821) and unchecked (2131301268) are independent ids. Neither holds a boolean
     * state, and neither is the negation of the other.
     */
    public static final int checked = 2131296821;
    public static final int chip = 2131296822;
    public static final int chip_group = 2131296823;
    public static final int chronometer = 2131296825;
    public static final int circle = 2131296826;
    public static final int circleProgressBar = 2131296827;
    public static final int circle_rv = 2131296830;
    public static final int circleimageview_1 = 2131296831;
    public static final int circleimageview_2 = 2131296832;
    public static final int circleimageview_3 = 2131296833;
    public static final int circular = 2131296834;
    public static final int civAvatar = 2131296835;
    public static final int civAvatar1 = 2131296837;
    public static final int civAvatar2 = 2131296838;
    public static final int civAvatarBackground = 2131296839;
    public static final int civAvatarEndByNoMoney = 2131296840;
    public static final int civ_icon = 2131296843;
    public static final int civ_image = 2131296844;
    public static final int cl_container = 2131296845;
    /**
     * clamp is the int 2131296846, not Shader.TileMode.CLAMP, which is an enum constant.
     */
    public static final int clamp = 2131296846;
    public static final int clear_text = 2131296848;
    public static final int close = 2131296852;
    public static final int close_toyger_btn_left = 2131296854;
    public static final int close_toyger_btn_right = 2131296855;
    /**
     * collapseActionView is 2131296858, not MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW (8).
     */
    public static final int collapseActionView = 2131296858;
    public static final int collapsed = 2131296859;
    public static final int comm_alert_button_1 = 2131296871;
    public static final int comm_alert_button_2 = 2131296872;
    public static final int comm_alert_cancel = 2131296873;
    public static final int comm_alert_confirm = 2131296874;
    public static final int comm_alert_confirm1 = 2131296875;
    public static final int comm_alert_message_text = 2131296876;
    public static final int comm_alert_title_text = 2131296877;
    public static final int comment_info = 2131296878;
    public static final int comment_layout = 2131296879;
    public static final int comment_max_text = 2131296880;
    public static final int comment_message = 2131296881;
    public static final int comment_num_text = 2131296882;
    public static final int comment_pic_rootLayout = 2131296883;
    public static final int comment_preview_img = 2131296884;
    public static final int comment_preview_layout = 2131296885;
    public static final int comment_rating = 2131296886;
    public static final int comment_recyclerview = 2131296887;
    public static final int comment_refresh_Layout = 2131296888;
    public static final int common_dialog_container = 2131296892;
    public static final int common_list = 2131296894;
    public static final int common_title_rule = 2131296895;
    public static final int compatible = 2131296898;
    public static final int confirm = 2131296911;
    public static final int confirm_button = 2131296913;
    public static final int constraint_compere = 2131296919;
    public static final int constraint_condition = 2131296920;
    public static final int constraint_faild = 2131296921;
    public static final int constraint_gender = 2131296922;
    public static final int constraint_lose = 2131296924;
    public static final int constraint_pendant = 2131296925;
    public static final int constraint_specification = 2131296926;
    public static final int constraint_title = 2131296928;
    public static final int constraint_waiting = 2131296929;
    public static final int constraint_win = 2131296930;
    public static final int container = 2131296934;
    public static final int containerAvatar = 2131296935;
    public static final int container_et = 2131296954;
    public static final int container_info = 2131296955;
    public static final int container_tags = 2131296959;
    /**
     * content is 2131296962 (0x7F0902C2), the app's own id. android.R.id.content is 0x01020002, so
     * calling findViewById with this field does not return the window's framework content view.
     */
    public static final int content = 2131296962;
    /**
     * content1 to content4 hold the consecutive values 2131296963 to 2131296966, which is content
     * + 1 through content + 4. This holds only for these shown values, not as a rule of the class.
     */
    public static final int content1 = 2131296963;
    public static final int content2 = 2131296964;
    public static final int content3 = 2131296965;
    public static final int content4 = 2131296966;
    public static final int contentBar = 2131296967;
    public static final int contentPanel = 2131296970;
    public static final int content_container = 2131296971;
    public static final int content_layout = 2131296973;
    public static final int context_menu_content = 2131296974;
    public static final int controls_shadow = 2131296975;
    public static final int controls_wrapper = 2131296976;
    public static final int coordinator = 2131296977;
    public static final int coordinator_layout = 2131296978;
    public static final int coupon_del = 2131296989;
    public static final int coupon_layout = 2131296990;
    public static final int coupon_line = 2131296991;
    public static final int coupon_list_empty_TV = 2131296992;
    public static final int coupon_tab_layout = 2131296993;
    public static final int coupon_vp = 2131296994;
    /**
     * current (2131297025), current_scene (2131297028) and transition_current_scene (2131300464)
     * share words but not values. Each has to be named exactly.
     */
    public static final int current = 2131297025;
    public static final int current_scene = 2131297028;
    public static final int custom = 2131297029;
    public static final int customPanel = 2131297030;
    public static final int custom_avatar_1 = 2131297031;
    public static final int custom_avatar_2 = 2131297032;
    public static final int custom_avatar_3 = 2131297033;
    public static final int custom_layout = 2131297034;
    public static final int custom_money = 2131297035;
    public static final int custom_money_layout = 2131297036;
    public static final int custom_parent_view = 2131297037;
    public static final int customer_price_order_tv = 2131297038;
    public static final int customer_tip_tv = 2131297039;
    public static final int customized_function_id = 2131297040;
    public static final int cut = 2131297041;
    public static final int cv_countdownView = 2131297043;
    public static final int danmuku = 2131297045;
    public static final int date_picker_actions = 2131297046;
    public static final int dateplay_choose_layout = 2131297047;
    public static final int dateplay_fullin_layout = 2131297048;
    public static final int dateplay_name_text = 2131297049;
    public static final int dateplay_select_btn = 2131297050;
    public static final int dateplay_select_root = 2131297051;
    public static final int dateplay_select_tab = 2131297052;
    public static final int dateplay_tab_arrow_image = 2131297053;
    public static final int dateplay_tab_layout = 2131297054;
    public static final int dateplay_tab_name_text = 2131297055;
    public static final int dateplay_target_content = 2131297056;
    public static final int dateplay_target_explain = 2131297057;
    public static final int dateplay_target_layout = 2131297058;
    public static final int dateplay_target_orderbtn = 2131297059;
    public static final int dateplay_type_name_text = 2131297060;
    public static final int dateplay_type_tab = 2131297061;
    /**
     * day is 2131297062 and day_wheel is 2131297063. Neither is a java.util.Calendar field
     * constant such as Calendar.DATE (5), so neither can be passed to Calendar.get.
     */
    public static final int day = 2131297062;
    public static final int day_wheel = 2131297063;
    public static final int decor_content_parent = 2131297070;
    public static final int default_activity_button = 2131297071;
    public static final int describe_text = 2131297074;
    public static final int design_bottom_sheet = 2131297075;
    public static final int design_menu_item_action_area = 2131297076;
    public static final int design_menu_item_action_area_stub = 2131297077;
    public static final int design_menu_item_text = 2131297078;
    public static final int design_navigation_view = 2131297079;
    public static final int dialog_button = 2131297080;
    public static final int dialog_content = 2131297081;
    public static final int dialog_content_message = 2131297082;
    public static final int dialog_content_tip = 2131297083;
    public static final int dialog_layout = 2131297087;
    public static final int dialog_left_button = 2131297088;
    public static final int dialog_one_button = 2131297092;
    public static final int dialog_play_select_tip_layout = 2131297095;
    public static final int dialog_play_select_tip_tv = 2131297096;
    public static final int dialog_right_button = 2131297097;
    public static final int dialog_title = 2131297098;
    public static final int dialog_two_button = 2131297099;
    public static final int directional_title = 2131297103;
    public static final int disableHome = 2131297104;
    public static final int discount_price = 2131297105;
    public static final int dog_food = 2131297109;
    public static final int drag_container = 2131297112;
    public static final int draweeView_Pic = 2131297114;
    public static final int drawer_layout = 2131297115;
    public static final int drawer_pic = 2131297116;
    public static final int dropdown_menu = 2131297118;
    public static final int duration_image_tip = 2131297121;
    public static final int duration_progressbar = 2131297123;
    public static final int dynamic = 2131297127;
    public static final int dynamic_TB = 2131297128;
    public static final int dynamic_fragment = 2131297129;
    /**
     * edit is 2131297131, in package 0x7F. It is not android.R.id.edit (0x01020003).
     */
    public static final int edit = 2131297131;
    public static final int editText = 2131297132;
    public static final int edit_query = 2131297134;
    public static final int emoji_classic = 2131297140;
    public static final int emoji_evmebex = 2131297141;
    public static final int emoji_evmebex_chicken = 2131297142;
    public static final int emoji_name_text = 2131297144;
    public static final int emptyRL = 2131297147;
    public static final int emptyTitleTV = 2131297148;
    public static final int emptyView = 2131297149;
    public static final int empty_text = 2131297152;
    public static final int empty_view = 2131297153;
    /**
     * end is 2131297164 (0x7F09038C), not Gravity.END (0x00800005).
     */
    public static final int end = 2131297164;
    public static final int end_padder = 2131297166;
    public static final int enmotionLayout = 2131297167;
    public static final int et = 2131297173;
    public static final int et_account = 2131297181;
    public static final int et_chat = 2131297182;
    public static final int et_comment = 2131297183;
    public static final int et_name = 2131297189;
    public static final int et_password = 2131297192;
    public static final int et_price = 2131297193;
    public static final int et_reason = 2131297194;
    public static final int et_red_food_num = 2131297195;
    public static final int et_red_packet_num = 2131297196;
    public static final int et_red_packet_tips = 2131297197;
    /**
     * The 27 exo_ ids from exo_ad_overlay to exo_vr fill the unbroken run 2131297200 to
     * 2131297226.
     */
    public static final int exo_ad_overlay = 2131297200;
    public static final int exo_artwork = 2131297201;
    public static final int exo_buffering = 2131297202;
    public static final int exo_content_frame = 2131297203;
    public static final int exo_controller = 2131297204;
    public static final int exo_controller_placeholder = 2131297205;
    public static final int exo_duration = 2131297206;
    public static final int exo_error_message = 2131297207;
    public static final int exo_ffwd = 2131297208;
    public static final int exo_fullscreen_button = 2131297209;
    public static final int exo_fullscreen_icon = 2131297210;
    public static final int exo_next = 2131297211;
    public static final int exo_overlay = 2131297212;
    public static final int exo_pause = 2131297213;
    /**
     * exo_pause (2131297213), exo_play (2131297214) and exo_play_pause_container (2131297215) are
     * adjacent values. A typo that drops or adds a word still compiles and picks a neighbour.
     */
    public static final int exo_play = 2131297214;
    public static final int exo_play_pause_container = 2131297215;
    public static final int exo_position = 2131297216;
    public static final int exo_prev = 2131297217;
    public static final int exo_progress = 2131297218;
    public static final int exo_progress_placeholder = 2131297219;
    public static final int exo_repeat_toggle = 2131297220;
    public static final int exo_rew = 2131297221;
    public static final int exo_shuffle = 2131297222;
    public static final int exo_shutter = 2131297223;
    public static final int exo_subtitles = 2131297224;
    public static final int exo_track_selection_view = 2131297225;
    public static final int exo_vr = 2131297226;
    public static final int expand_activities_button = 2131297227;
    public static final int expanded = 2131297228;
    public static final int expanded_menu = 2131297229;
    public static final int ext_row = 2131297230;
    public static final int faceAvatar = 2131297231;
    /**
     * fade, fade_in, fade_in_out and fade_out run from 2131297232 to 2131297235. fade_in and
     * fade_out are ids, not android.transition.Fade.IN (1) or Fade.OUT (2).
     */
    public static final int fade = 2131297232;
    public static final int fade_in = 2131297233;
    public static final int fade_in_out = 2131297234;
    public static final int fade_out = 2131297235;
    public static final int faild_gift_icon = 2131297238;
    public static final int faild_gift_name = 2131297239;
    public static final int faild_user_icon = 2131297240;
    public static final int faild_user_name = 2131297241;
    public static final int faild_user_tag = 2131297242;
    /**
     * fill (2131297258) is distinct from the uppercase FILL (2131296269). Only the case of the
     * name separates them.
     */
    public static final int fill = 2131297258;
    public static final int fillCenter = 2131297259;
    public static final int fillEnd = 2131297260;
    public static final int fillStart = 2131297261;
    public static final int filled = 2131297264;
    public static final int filter_chip = 2131297265;
    public static final int filter_play_view = 2131297266;
    public static final int filtrate_layout = 2131297267;
    public static final int findScreening = 2131297268;
    public static final int first_image = 2131297269;
    public static final int fit = 2131297273;
    public static final int fitBottomStart = 2131297274;
    public static final int fitCenter = 2131297275;
    public static final int fitEnd = 2131297276;
    public static final int fitStart = 2131297277;
    /**
     * fitXY (2131297279) and fit_fill (2131297280) are adjacent ints. Neither is
     * ImageView.ScaleType.FIT_XY, which is an enum constant.
     */
    public static final int fitXY = 2131297279;
    public static final int fit_fill = 2131297280;
    public static final int fit_height = 2131297281;
    public static final int fit_width = 2131297282;
    /**
     * fixed (2131297283), fixed_height (2131297286) and fixed_width (2131297287) are separate ids.
     * The suffixes do not derive one value from another.
     */
    public static final int fixed = 2131297283;
    public static final int fixed_height = 2131297286;
    public static final int fixed_width = 2131297287;
    public static final int fl_bg = 2131297293;
    public static final int fl_container = 2131297294;
    public static final int fl_content = 2131297295;
    public static final int fl_header = 2131297298;
    public static final int flow = 2131297324;
    public static final int flow_comment = 2131297325;
    public static final int flow_field1 = 2131297326;
    public static final int flow_platform = 2131297327;
    public static final int flow_price = 2131297328;
    public static final int flow_sex = 2131297329;
    public static final int focusCrop = 2131297330;
    public static final int folder_list = 2131297331;
    public static final int forever = 2131297334;
    public static final int fork_dialog_btn = 2131297335;
    public static final int fps_text = 2131297336;
    public static final int fragment_container = 2131297338;
    public static final int fragment_container_TB = 2131297340;
    public static final int fragment_container_view_tag = 2131297341;
    public static final int fragment_customer_layout = 2131297342;
    public static final int frame_no_age_gender = 2131297347;
    public static final int freeze_msg = 2131297349;
    public static final int freeze_view = 2131297350;
    public static final int front = 2131297362;
    public static final int full_id = 2131297365;
    public static final int full_screen_container = 2131297366;
    public static final int fullscreen = 2131297367;
    public static final int gameAccount = 2131297375;
    public static final int gameIndicator = 2131297379;
    public static final int gameName = 2131297383;
    public static final int gameTypeAndRegoin = 2131297389;
    public static final int gameViewPager = 2131297390;
    public static final int game_empty_image = 2131297415;
    public static final int game_empty_layout = 2131297416;
    public static final int game_empty_text = 2131297417;
    public static final int game_layout = 2131297426;
    public static final int gamearea_rec_chatroom = 2131297530;
    public static final int gamearea_rec_master = 2131297531;
    public static final int gamearea_recyclerView = 2131297532;
    public static final int gamelibrary_hot_video = 2131297534;
    public static final int gamelibrary_item_head = 2131297535;
    public static final int gamelibrary_rec_line = 2131297536;
    public static final int gamelibrary_rec_rank = 2131297537;
    public static final int ghost_view = 2131297549;
    public static final int ghost_view_holder = 2131297550;
    public static final int giftKeyboard = 2131297556;
    public static final int gift_carom_layout = 2131297574;
    public static final int gift_code_text = 2131297576;
    public static final int gift_empty = 2131297596;
    public static final int gift_gouliang_rl = 2131297600;
    public static final int gift_guide_tips = 2131297601;
    public static final int gift_guide_tips_iv = 2131297602;
    public static final int gift_icon = 2131297605;
    public static final int gift_icon_rl = 2131297606;
    public static final int gift_image = 2131297607;
    public static final int gift_msg_text = 2131297621;
    public static final int gift_name = 2131297622;
    public static final int gift_name_text = 2131297623;
    public static final int gift_normal_image = 2131297625;
    public static final int gift_normal_name = 2131297626;
    public static final int gift_normal_price = 2131297627;
    public static final int gift_num_layout = 2131297629;
    public static final int gift_num_text = 2131297630;
    public static final int gift_packet_num = 2131297631;
    public static final int gift_page_layout = 2131297632;
    public static final int gift_pannel_layout = 2131297635;
    public static final int gift_point_send_tips_tv = 2131297637;
    public static final int gift_point_send_tips_tv_rl = 2131297638;
    public static final int gift_price = 2131297639;
    public static final int gift_price_text = 2131297641;
    public static final int gift_prompt_layout = 2131297642;
    public static final int gift_prompt_text = 2131297643;
    public static final int gift_receive_btn = 2131297644;
    public static final int gift_receiver_text = 2131297645;
    public static final int gift_select_arrow = 2131297649;
    public static final int gift_send_ll = 2131297652;
    public static final int gift_send_tips_tv = 2131297653;
    public static final int gift_stick_balance = 2131297654;
    public static final int gift_stick_get = 2131297655;
    public static final int gift_stick_rl = 2131297656;
    public static final int gift_switch = 2131297659;
    public static final int gift_tab_padding = 2131297660;
    public static final int gift_text = 2131297661;
    public static final int gift_title_text = 2131297664;
    public static final int gift_tool_bar = 2131297665;
    public static final int gift_viewpager = 2131297671;
    public static final int gift_wheel_rv = 2131297685;
    public static final int gift_wheel_rv_rl = 2131297686;
    public static final int giftnum_desc = 2131297691;
    public static final int giftnum_num = 2131297692;
    public static final int give_gift_avatar = 2131297697;
    public static final int give_gift_image = 2131297698;
    public static final int give_gift_name = 2131297699;
    public static final int give_gift_text = 2131297700;
    public static final int give_recharge_layout = 2131297701;
    public static final int give_thank_text = 2131297702;
    /**
     * glide_custom_view_target_tag (2131297703) and glide_view_target_tag (2131297704) differ by
     * one. As setTag keys they address separate slots, so storing under one and reading under the
     * other returns whatever that other slot holds.
     */
    public static final int glide_custom_view_target_tag = 2131297703;
    public static final int glide_view_target_tag = 2131297704;
    public static final int go_room = 2131297706;
    /**
     * gone (2131297707) is distinct from GONE (2131296275), and neither equals View.GONE (8).
     */
    public static final int gone = 2131297707;
    public static final int gou_liang_balance = 2131297709;
    public static final int gou_liang_recharge = 2131297710;
    public static final int gouliang_image = 2131297713;
    public static final int gouliang_info = 2131297714;
    public static final int gouliang_pay_logo = 2131297715;
    public static final int gouliang_pay_text = 2131297716;
    public static final int gouliang_platform = 2131297717;
    public static final int gouliang_platform_layout = 2131297718;
    public static final int gouliang_select = 2131297719;
    public static final int gridview = 2131297726;
    public static final int group_divider = 2131297730;
    public static final int group_layouttransition_backup = 2131297732;
    public static final int guardIV = 2131297751;
    public static final int guardRL = 2131297752;
    public static final int guid_web_page = 2131297755;
    public static final int guide_view = 2131297757;
    public static final int gzRel = 2131297760;
    public static final int gz_jcdh_view = 2131297762;
    public static final int gz_name = 2131297763;
    public static final int gzjcdhView = 2131297766;
    public static final int head_layout = 2131297768;
    public static final int header = 2131297771;
    public static final int headerLayout = 2131297773;
    public static final int help = 2131297783;
    public static final int hidden = 2131297784;
    public static final int high_light_view = 2131297786;
    /**
     * home is the app id 2131297794. An options-menu Up press reports android.R.id.home
     * (0x0102002C), so comparing a menu item id against this field does not catch that press.
     */
    public static final int home = 2131297794;
    /**
     * homeAsUp is 2131297795, not ActionBar.DISPLAY_HOME_AS_UP (4).
     */
    public static final int homeAsUp = 2131297795;
    public static final int homepage_dynamic_tab_layout = 2131297796;
    public static final int homepage_dynamic_view_pager = 2131297797;
    /**
     * horizontal is 2131297798, not LinearLayout.HORIZONTAL (0), so setOrientation(horizontal)
     * would not mean horizontal.
     */
    public static final int horizontal = 2131297798;
    /**
     * hour (2131297809), hour_wheel (2131297810) and hours (2131297811) are neighbouring ids. None
     * is Calendar.HOUR (10).
     */
    public static final int hour = 2131297809;
    public static final int hour_wheel = 2131297810;
    public static final int hours = 2131297811;
    public static final int iOSLoadingView = 2131297833;
    public static final int ibBigEmoji = 2131297834;
    public static final int ibEdit = 2131297839;
    public static final int ibMute = 2131297853;
    public static final int ibShare = 2131297857;
    public static final int ibSpeaker = 2131297858;
    public static final int ib_close = 2131297864;
    public static final int ib_delete = 2131297866;
    public static final int ibtn_cancel = 2131297872;
    public static final int ibtn_exit = 2131297877;
    public static final int icon = 2131297907;
    public static final int iconEmpty = 2131297908;
    public static final int icon_group = 2131297913;
    public static final int icon_image = 2131297914;
    public static final int icon_right_message = 2131297930;
    public static final int id_autolayout = 2131297933;
    public static final int id_chatroom_gift = 2131297934;
    public static final int id_chatroom_new_gift = 2131297935;
    public static final int id_ll_ok = 2131297939;
    public static final int id_ll_root = 2131297941;
    public static final int id_recycler = 2131297943;
    public static final int id_titleBar = 2131297949;
    public static final int id_urls = 2131297951;
    public static final int identity_alert_overlay = 2131297952;
    public static final int identity_face_alert_overlay = 2131297953;
    public static final int identity_face_btn_close = 2131297954;
    public static final int identity_face_gap_view_left = 2131297955;
    public static final int identity_face_gap_view_right = 2131297956;
    public static final int identity_face_id_fade = 2131297957;
    public static final int identity_face_id_scan_frame = 2131297958;
    public static final int identity_face_id_scan_frame_left = 2131297959;
    public static final int identity_face_id_scan_frame_right = 2131297960;
    public static final int identity_face_id_scan_line = 2131297961;
    public static final int identity_face_id_scan_line_gap = 2131297962;
    public static final int identity_face_img_rect = 2131297963;
    public static final int identity_face_scan_frame_view_gap = 2131297964;
    public static final int identity_face_scan_line_id_top_gap = 2131297965;
    public static final int identity_loading_frame_left_gap_view = 2131297966;
    public static final int identity_loading_frame_tv = 2131297967;
    public static final int identity_loading_overlay = 2131297968;
    public static final int identity_loading_overlay_inner = 2131297969;
    public static final int identity_rect_mask_view = 2131297970;
    /**
     * ifRoom is 2131297971, not MenuItem.SHOW_AS_ACTION_IF_ROOM (1).
     */
    public static final int ifRoom = 2131297971;
    public static final int im_dynamic_go_top = 2131297974;
    public static final int im_dynamic_write = 2131297975;
    public static final int im_tag_line = 2131297984;
    public static final int im_tag_recycler = 2131297985;
    /**
     * image (2131297987), imageView (2131297988) and img (2131298005) are three ids. Choosing
     * among them depends only on the exact name.
     */
    public static final int image = 2131297987;
    public static final int imageView = 2131297988;
    public static final int image_flash = 2131297995;
    public static final int image_num = 2131297996;
    public static final int image_preview = 2131297997;
    public static final int image_switch = 2131297998;
    public static final int image_tag = 2131297999;
    public static final int image_view_crop = 2131298000;
    public static final int image_view_logo = 2131298001;
    public static final int image_view_state_aspect_ratio = 2131298002;
    public static final int image_view_state_rotate = 2131298003;
    public static final int image_view_state_scale = 2131298004;
    public static final int img = 2131298005;
    public static final int img_advance = 2131298014;
    public static final int img_advance_left = 2131298015;
    public static final int img_anim_bg = 2131298017;
    public static final int img_anim_loading = 2131298018;
    public static final int img_anim_open = 2131298019;
    public static final int img_award = 2131298021;
    public static final int img_award_icon = 2131298022;
    public static final int img_back = 2131298023;
    public static final int img_back_right = 2131298024;
    public static final int img_best = 2131298025;
    public static final int img_bg = 2131298026;
    public static final int img_bg_center = 2131298027;
    public static final int img_checkbox_compere = 2131298030;
    public static final int img_checkbox_me = 2131298031;
    public static final int img_close = 2131298032;
    public static final int img_create = 2131298034;
    public static final int img_dispatch = 2131298038;
    public static final int img_fold = 2131298040;
    public static final int img_gender = 2131298042;
    public static final int img_head = 2131298044;
    public static final int img_hint = 2131298045;
    public static final int img_join = 2131298049;
    public static final int img_left = 2131298050;
    public static final int img_lightning = 2131298052;
    public static final int img_like = 2131298053;
    public static final int img_me = 2131298054;
    public static final int img_no_age_gender = 2131298056;
    public static final int img_open_anim = 2131298059;
    public static final int img_pay_cancel = 2131298060;
    public static final int img_pendant_close = 2131298061;
    public static final int img_price = 2131298062;
    public static final int img_recharge = 2131298064;
    public static final int img_red_packet = 2131298066;
    public static final int img_region = 2131298067;
    public static final int img_right = 2131298068;
    public static final int img_sex = 2131298070;
    public static final int img_tag = 2131298074;
    public static final int img_type_right = 2131298078;
    public static final int img_user_avatar = 2131298080;
    public static final int indicator = 2131298096;
    public static final int info = 2131298097;
    public static final int innerBar = 2131298098;
    /**
     * invisible (2131298106) differs from INVISIBLE (2131296277) and from View.INVISIBLE (4).
     */
    public static final int invisible = 2131298106;
    /**
     * Despite a name that reads like a flag, isKeyboardShowing is a final int id, 2131298113. It
     * holds no keyboard state and never changes at run time.
     */
    public static final int isKeyboardShowing = 2131298113;
    /**
     * italic is 2131298114, not Typeface.ITALIC (2).
     */
    public static final int italic = 2131298114;
    public static final int item_img = 2131298118;
    public static final int item_img2 = 2131298119;
    public static final int item_layput = 2131298121;
    public static final int item_touch_helper_previous_elevation = 2131298125;
    public static final int itemt_master_voice = 2131298127;
    public static final int ivAccountGo = 2131298132;
    public static final int ivAnimLoading = 2131298136;
    public static final int ivArrow = 2131298140;
    public static final int ivAvatar = 2131298141;
    public static final int ivCardGift = 2131298151;
    public static final int ivCardGiftIconAnim = 2131298152;
    public static final int ivCardHalo = 2131298153;
    public static final int ivCardStar = 2131298154;
    public static final int ivChatRoomPlayLock = 2131298155;
    public static final int ivChatroomType = 2131298156;
    public static final int ivCrit = 2131298160;
    public static final int ivDelete = 2131298161;
    public static final int ivGamePic = 2131298173;
    public static final int ivGender = 2131298176;
    public static final int ivGift = 2131298177;
    public static final int ivGiftGo = 2131298179;
    public static final int ivHotNum = 2131298195;
    public static final int ivIconSex = 2131298200;
    public static final int ivImage = 2131298201;
    public static final int ivLabelHot = 2131298205;
    public static final int ivNear = 2131298212;
    public static final int ivNobleAnim = 2131298215;
    public static final int ivPickUpIcon = 2131298221;
    public static final int ivPicture = 2131298222;
    public static final int ivPlay = 2131298223;
    public static final int ivQuick = 2131298224;
    public static final int ivRing = 2131298226;
    public static final int ivUserAvatar = 2131298237;
    public static final int ivUserAvatarLeft = 2131298238;
    public static final int ivUserAvatarRight = 2131298239;
    public static final int ivVip = 2131298240;
    public static final int ivVoiceActiveEffectLeft = 2131298249;
    public static final int ivVoiceActiveEffectRight = 2131298250;
    public static final int iv_activity = 2131298258;
    public static final int iv_activity_arrow = 2131298259;
    public static final int iv_arc_thumb = 2131298265;
    public static final int iv_avatar = 2131298270;
    public static final int iv_avatar_bg = 2131298274;
    public static final int iv_banner = 2131298277;
    public static final int iv_bg = 2131298279;
    public static final int iv_cancel = 2131298287;
    public static final int iv_chat_room_icon = 2131298297;
    public static final int iv_chatroom_head = 2131298298;
    public static final int iv_chatroom_head_bottom = 2131298299;
    public static final int iv_chatroom_head_top = 2131298300;
    public static final int iv_checked = 2131298301;
    public static final int iv_close = 2131298305;
    public static final int iv_close_red_packet_pendant = 2131298307;
    public static final int iv_coloured = 2131298308;
    public static final int iv_cover_bg = 2131298314;
    public static final int iv_cp_from = 2131298315;
    public static final int iv_cp_to = 2131298318;
    public static final int iv_default_user_avatar = 2131298321;
    public static final int iv_delete_guide = 2131298322;
    public static final int iv_discount_coupon = 2131298324;
    public static final int iv_dot = 2131298325;
    public static final int iv_emitter_sending = 2131298327;
    public static final int iv_empty = 2131298328;
    public static final int iv_expression = 2131298330;
    public static final int iv_first = 2131298331;
    public static final int iv_game_icon = 2131298335;
    public static final int iv_gift_avatar = 2131298345;
    public static final int iv_gift_title = 2131298351;
    public static final int iv_god_activity = 2131298353;
    public static final int iv_god_flag = 2131298354;
    public static final int iv_god_icon = 2131298355;
    public static final int iv_guide_dog = 2131298358;
    public static final int iv_header_bg = 2131298364;
    public static final int iv_heart_bg = 2131298367;
    public static final int iv_icon = 2131298371;
    public static final int iv_icon_lock = 2131298372;
    public static final int iv_image = 2131298374;
    public static final int iv_irregular_avatar = 2131298383;
    public static final int iv_irregular_mask = 2131298384;
    public static final int iv_loading = 2131298393;
    public static final int iv_lock = 2131298394;
    public static final int iv_long_image = 2131298396;
    public static final int iv_on_seat = 2131298411;
    public static final int iv_open_anim = 2131298412;
    public static final int iv_photo = 2131298418;
    public static final int iv_picture = 2131298420;
    public static final int iv_picture_play = 2131298421;
    public static final int iv_platform_icon = 2131298422;
    public static final int iv_play = 2131298423;
    public static final int iv_prepare_view = 2131298428;
    public static final int iv_receiver_view = 2131298437;
    public static final int iv_red_packet_pendant = 2131298438;
    public static final int iv_ring = 2131298446;
    public static final int iv_round_bg = 2131298456;
    public static final int iv_selector_bg = 2131298466;
    public static final int iv_sender_view = 2131298468;
    public static final int iv_service_time_select = 2131298469;
    public static final int iv_share = 2131298471;
    public static final int iv_speaker_view = 2131298475;
    public static final int iv_start_small_play = 2131298476;
    public static final int iv_tab_hot = 2131298479;
    public static final int iv_tab_icon = 2131298480;
    public static final int iv_tag_icon = 2131298483;
    public static final int iv_tip = 2131298487;
    public static final int iv_tip_1 = 2131298488;
    public static final int iv_tip_2 = 2131298489;
    public static final int iv_tip_3 = 2131298490;
    public static final int iv_title_left = 2131298491;
    public static final int iv_title_left2 = 2131298492;
    public static final int iv_top_bg = 2131298498;
    public static final int iv_type = 2131298502;
    public static final int iv_user_avatar = 2131298508;
    public static final int iv_vague_bg = 2131298512;
    public static final int iv_video = 2131298513;
    public static final int iv_video_flag = 2131298514;
    public static final int iv_voice = 2131298515;
    public static final int jdqs_personal = 2131298528;
    /**
     * judgeOfView (2131298529) and judge_of_view (2131298530) are adjacent values. Camel case
     * versus underscores is the only thing that selects one over the other.
     */
    public static final int judgeOfView = 2131298529;
    public static final int judge_of_view = 2131298530;
    public static final int jump_ad = 2131298531;
    public static final int knapsack_text = 2131298536;
    public static final int knapsack_viewpager = 2131298537;
    public static final int labeled = 2131298540;
    public static final int largeLabel = 2131298542;
    public static final int last_play = 2131298543;
    /**
     * layout is 2131298545, and layout0 to layout4 follow as 2131298546 to 2131298550. So layout0
     * is layout + 1, not layout + 0, and the suffix is off by one from the offset.
     */
    public static final int layout = 2131298545;
    public static final int layout0 = 2131298546;
    public static final int layout1 = 2131298547;
    public static final int layout2 = 2131298548;
    public static final int layout3 = 2131298549;
    public static final int layout4 = 2131298550;
    public static final int layoutAccount = 2131298551;
    public static final int layoutCard = 2131298561;
    public static final int layoutCardGift = 2131298562;
    public static final int layoutContainer = 2131298567;
    public static final int layoutEndByNoMoney = 2131298570;
    public static final int layoutFront = 2131298572;
    public static final int layoutGender = 2131298573;
    public static final int layoutGenderAndVip = 2131298574;
    public static final int layoutOnThePhone = 2131298579;
    public static final int layoutRedPacket = 2131298582;
    public static final int layoutRight = 2131298583;
    public static final int layoutTips = 2131298586;
    public static final int layout_aspect_ratio = 2131298595;
    public static final int layout_bottom = 2131298597;
    public static final int layout_rotate_wheel = 2131298610;
    public static final int layout_scale_wheel = 2131298611;
    public static final int layout_top = 2131298616;
    /**
     * left (2131298622) and LEFT (2131296280) are separate fields, and neither equals Gravity.LEFT
     * (3).
     */
    public static final int left = 2131298622;
    public static final int left_action = 2131298625;
    public static final int left_back = 2131298626;
    public static final int left_content = 2131298627;
    public static final int left_guideline_bottom = 2131298628;
    public static final int left_guideline_head = 2131298629;
    public static final int left_guideline_top = 2131298630;
    public static final int left_message = 2131298631;
    public static final int left_select = 2131298633;
    public static final int left_title = 2131298634;
    public static final int limit_gift_icon = 2131298644;
    public static final int limit_gift_time = 2131298645;
    public static final int limit_gift_time_desc = 2131298646;
    public static final int lin_call = 2131298647;
    public static final int lin_gouliang = 2131298648;
    public static final int lin_tip = 2131298649;
    /**
     * line is 2131298650, while line1, line2 and line3 are 2131298652 to 2131298654. So line1 is
     * line + 2, not line + 1. line is also not GradientDrawable.LINE (2).
     */
    public static final int line = 2131298650;
    public static final int line1 = 2131298652;
    public static final int line2 = 2131298653;
    public static final int line3 = 2131298654;
    public static final int lineChart = 2131298656;
    public static final int line_bottom = 2131298660;
    public static final int line_top = 2131298661;
    /**
     * linear is 2131298662, not GradientDrawable.LINEAR_GRADIENT (0).
     */
    public static final int linear = 2131298662;
    public static final int linear_compere = 2131298667;
    public static final int linear_container = 2131298669;
    public static final int linear_me = 2131298670;
    /**
     * listMode is 2131298673, not ActionBar.NAVIGATION_MODE_LIST (1).
     */
    public static final int listMode = 2131298673;
    public static final int list_item = 2131298678;
    public static final int list_orders = 2131298680;
    public static final int llHttp = 2131298683;
    public static final int llUserInfo = 2131298687;
    public static final int ll_LuckyBox = 2131298694;
    public static final int ll_bottom = 2131298700;
    public static final int ll_button = 2131298702;
    public static final int ll_check = 2131298709;
    public static final int ll_container = 2131298720;
    public static final int ll_content = 2131298722;
    public static final int ll_content_one = 2131298723;
    public static final int ll_content_two = 2131298724;
    public static final int ll_count = 2131298725;
    public static final int ll_default = 2131298728;
    public static final int ll_header_container = 2131298734;
    public static final int ll_item = 2131298737;
    public static final int ll_left = 2131298738;
    public static final int ll_red_packet_num = 2131298757;
    public static final int ll_red_packet_pendant = 2131298758;
    public static final int ll_reload = 2131298759;
    public static final int ll_root = 2131298764;
    public static final int ll_tap = 2131298768;
    public static final int ll_time = 2131298773;
    public static final int ll_title = 2131298774;
    public static final int ll_total_food = 2131298777;
    public static final int ll_user_info = 2131298780;
    public static final int loPageTurningPoint = 2131298784;
    public static final int load_more_end_layout = 2131298786;
    public static final int load_more_end_text = 2131298787;
    public static final int load_more_layout = 2131298788;
    public static final int load_more_load_end_view = 2131298789;
    public static final int load_more_load_fail_view = 2131298790;
    public static final int load_more_loading_view = 2131298791;
    public static final int load_more_progress = 2131298792;
    public static final int load_more_text = 2131298793;
    public static final int loading = 2131298794;
    public static final int loadingIV = 2131298797;
    public static final int loadingRL = 2131298799;
    public static final int loadingStatusView = 2131298800;
    public static final int loading_fail_img = 2131298802;
    public static final int loading_fail_info = 2131298803;
    public static final int loading_fail_layout = 2131298804;
    public static final int loading_overlay = 2131298805;
    public static final int loading_progress = 2131298809;
    public static final int loading_text = 2131298810;
    public static final int loading_view = 2131298813;
    public static final int lock_screen = 2131298817;
    public static final int logo = 2131298824;
    public static final int longImg = 2131298826;
    /**
     * loopViewOne, loopViewThree and loopViewTwo hold 2131298829, 2131298830 and 2131298831 in
     * that order, because the words sort as text. So loopViewThree is smaller than loopViewTwo,
     * and ordering these by value does not give one, two, three.
     */
    public static final int loopViewOne = 2131298829;
    public static final int loopViewThree = 2131298830;
    public static final int loopViewTwo = 2131298831;
    public static final int ly_kvml = 2131298841;
    public static final int mAccountPhoto = 2131298845;
    public static final int mAll_money = 2131298846;
    public static final int mFocuson_Name = 2131298850;
    public static final int mImgClose = 2131298853;
    public static final int mImg_select = 2131298854;
    public static final int mLin_all = 2131298856;
    public static final int mRel_all = 2131298858;
    public static final int mRel_like = 2131298859;
    public static final int mRel_sex = 2131298862;
    public static final int mRel_show = 2131298864;
    public static final int mShow = 2131298865;
    public static final int mTvGameName = 2131298866;
    public static final int mTvGamehours = 2131298867;
    public static final int mTvSyveDor = 2131298868;
    public static final int mTvName = 2131298869;
    public static final int mTvRedPacket = 2131298870;
    public static final int mTv_Cancel = 2131298871;
    public static final int mTv_Money = 2131298872;
    public static final int mTv_Num = 2131298873;
    public static final int mTv_OriginalPrice = 2131298874;
    public static final int mTv_Preferential = 2131298875;
    public static final int mTv_Time = 2131298876;
    public static final int mTv_money = 2131298878;
    public static final int mTv_set = 2131298879;
    public static final int mTv_title = 2131298881;
    public static final int mask = 2131298887;
    public static final int mask_view = 2131298888;
    public static final int masked = 2131298889;
    public static final int master_avatar = 2131298890;
    public static final int master_comment_edit = 2131298891;
    public static final int master_comment_layout = 2131298892;
    public static final int master_danwei_tv = 2131298893;
    public static final int master_desc_line = 2131298894;
    public static final int master_desc_text = 2131298895;
    public static final int master_emptyview = 2131298896;
    public static final int master_leftarrow = 2131298898;
    public static final int master_price_tv = 2131298900;
    public static final int master_recyclerView = 2131298901;
    public static final int master_rightarrow = 2131298902;
    public static final int master_row = 2131298903;
    public static final int master_view = 2131298906;
    public static final int master_voice_anim_iv = 2131298907;
    public static final int master_voice_layout = 2131298908;
    public static final int master_voice_time_tv = 2131298909;
    public static final int mastertag_text = 2131298911;
    public static final int md_buttonDefaultNegative = 2131298919;
    public static final int md_buttonDefaultNeutral = 2131298920;
    public static final int md_buttonDefaultPositive = 2131298921;
    public static final int md_content = 2131298922;
    public static final int md_contentListViewFrame = 2131298923;
    public static final int md_contentRecyclerView = 2131298924;
    public static final int md_contentScrollView = 2131298925;
    public static final int md_control = 2131298926;
    public static final int md_customViewFrame = 2131298927;
    public static final int md_icon = 2131298928;
    public static final int md_label = 2131298929;
    public static final int md_minMax = 2131298930;
    public static final int md_promptCheckbox = 2131298931;
    public static final int md_root = 2131298932;
    public static final int md_title = 2131298933;
    public static final int md_titleFrame = 2131298934;
    public static final int media_actions = 2131298939;
    public static final int meet_title = 2131298953;
    public static final int menu_banned = 2131298957;
    public static final int menu_base_content = 2131298958;
    public static final int menu_button = 2131298964;
    public static final int menu_button1 = 2131298965;
    public static final int menu_cancel = 2131298966;
    public static final int menu_container = 2131298967;
    public static final int menu_content = 2131298968;
    public static final int menu_copy = 2131298969;
    public static final int menu_crop = 2131298970;
    public static final int menu_detele = 2131298972;
    public static final int menu_gag = 2131298973;
    public static final int menu_img_1 = 2131298975;
    public static final int menu_img_2 = 2131298976;
    public static final int menu_item_1 = 2131298977;
    public static final int menu_item_2 = 2131298978;
    public static final int menu_line = 2131298981;
    public static final int menu_loader = 2131298982;
    public static final int menu_name_1 = 2131298983;
    public static final int menu_name_2 = 2131298984;
    public static final int menu_pop_bg = 2131298986;
    public static final int menu_report = 2131298988;
    public static final int menu_view = 2131298992;
    public static final int menu_viewpager = 2131298993;
    /**
     * message is 2131298994 (0x7F090AB2), in package 0x7F. It cannot match android.R.id.message,
     * whose top byte is 0x01.
     */
    public static final int message = 2131298994;
    public static final int messageCode = 2131298995;
    public static final int message_box_overlay = 2131298997;
    public static final int message_layout = 2131299000;
    public static final int middle = 2131299026;
    public static final int middleView = 2131299027;
    public static final int min = 2131299028;
    public static final int mini = 2131299029;
    public static final int minute_wheel = 2131299030;
    public static final int mirror = 2131299032;
    public static final int mixed = 2131299033;
    public static final int mode_in = 2131299036;
    public static final int mode_out = 2131299037;
    /**
     * money is a final int id, 2131299039. It holds no amount and never changes, and the same is
     * true of price at 2131299489.
     */
    public static final int money = 2131299039;
    /**
     * month is 2131299040, not Calendar.MONTH (2).
     */
    public static final int month = 2131299040;
    public static final int month_grid = 2131299041;
    public static final int month_navigation_bar = 2131299042;
    public static final int month_navigation_fragment_toggle = 2131299043;
    public static final int month_navigation_next = 2131299044;
    public static final int month_navigation_previous = 2131299045;
    public static final int month_title = 2131299046;
    public static final int mp4GiftBig = 2131299048;
    public static final int mp4JCDH = 2131299049;
    public static final int msater_recycler_list = 2131299059;
    public static final int mtrl_calendar_day_selector_frame = 2131299081;
    public static final int mtrl_calendar_days_of_week = 2131299082;
    public static final int mtrl_calendar_frame = 2131299083;
    public static final int mtrl_calendar_main_pane = 2131299084;
    public static final int mtrl_calendar_months = 2131299085;
    public static final int mtrl_calendar_selection_frame = 2131299086;
    public static final int mtrl_calendar_text_input_frame = 2131299087;
    public static final int mtrl_calendar_year_selector_frame = 2131299088;
    public static final int mtrl_card_checked_layer_id = 2131299089;
    public static final int mtrl_child_content_container = 2131299090;
    public static final int mtrl_internal_children_alpha_tag = 2131299091;
    public static final int mtrl_picker_fullscreen = 2131299092;
    public static final int mtrl_picker_header = 2131299093;
    public static final int mtrl_picker_header_selection_text = 2131299094;
    public static final int mtrl_picker_header_title_and_selection = 2131299095;
    public static final int mtrl_picker_header_toggle = 2131299096;
    public static final int mtrl_picker_text_input_date = 2131299097;
    public static final int mtrl_picker_text_input_range_end = 2131299098;
    public static final int mtrl_picker_text_input_range_start = 2131299099;
    public static final int mtrl_picker_title_text = 2131299100;
    /**
     * multiply is an int, not PorterDuff.Mode.MULTIPLY, which is an enum constant.
     */
    public static final int multiply = 2131299102;
    public static final int musicSeekBar = 2131299103;
    public static final int mute_container = 2131299106;
    public static final int name = 2131299128;
    public static final int nav_title = 2131299130;
    public static final int navigation_header_container = 2131299131;
    public static final int netErrorIV = 2131299136;
    public static final int netErrorRL = 2131299137;
    public static final int netErrorTitle = 2131299138;
    /**
     * never is 2131299139, not MenuItem.SHOW_AS_ACTION_NEVER (0).
     */
    public static final int never = 2131299139;
    public static final int noPermissionLL = 2131299170;
    public static final int nonVideoLayout = 2131299175;
    /**
     * none is 2131299176 (0x7F090B68). It is not zero, so it cannot stand for an empty or absent
     * value in code that treats 0 as no id.
     */
    public static final int none = 2131299176;
    /**
     * normal is 2131299179, not Typeface.NORMAL (0).
     */
    public static final int normal = 2131299179;
    public static final int notification_background = 2131299189;
    public static final int notification_main_column = 2131299190;
    public static final int notification_main_column_container = 2131299191;
    public static final int num = 2131299193;
    public static final int num_parent_view = 2131299194;
    public static final int number_view = 2131299199;
    public static final int ocr_take_photo_require_page = 2131299200;
    public static final int off = 2131299201;
    public static final int on = 2131299202;
    public static final int open = 2131299206;
    public static final int option = 2131299213;
    public static final int option_list = 2131299214;
    /**
     * options1 to options3 hold 2131299215 to 2131299217, and optionspicker follows at 2131299218.
     * In these names the digit is part of the identifier, not an index.
     */
    public static final int options1 = 2131299215;
    public static final int options2 = 2131299216;
    public static final int options3 = 2131299217;
    public static final int optionspicker = 2131299218;
    public static final int orderNum = 2131299220;
    public static final int order_center_content_tv = 2131299221;
    public static final int order_center_content_view = 2131299222;
    public static final int order_center_detail_tv = 2131299223;
    public static final int order_center_game_title_tv = 2131299224;
    public static final int order_center_gameicon_img = 2131299225;
    public static final int order_coupon = 2131299226;
    public static final int order_float_view = 2131299227;
    public static final int order_guide_view = 2131299228;
    public static final int order_info = 2131299229;
    public static final int order_layout = 2131299230;
    public static final int order_master_info_layout = 2131299231;
    public static final int order_num = 2131299232;
    public static final int order_num_add = 2131299233;
    public static final int order_num_del = 2131299234;
    public static final int order_pay = 2131299235;
    public static final int order_recharge = 2131299236;
    public static final int order_user_info_accept_num_TV = 2131299237;
    public static final int order_user_info_avatar_IV = 2131299238;
    public static final int order_user_info_comment_TV = 2131299239;
    public static final int order_user_info_level_TV = 2131299240;
    public static final int order_user_info_name_TV = 2131299241;
    public static final int order_user_info_score_TV = 2131299242;
    public static final int originImageCB = 2131299244;
    public static final int original_price = 2131299245;
    public static final int outline = 2131299253;
    public static final int outmost_container = 2131299254;
    /**
     * oval is 2131299255, not GradientDrawable.OVAL (1).
     */
    public static final int oval = 2131299255;
    public static final int overlap_head_cp = 2131299256;
    public static final int overlap_head_guard = 2131299257;
    public static final int overlap_head_love = 2131299258;
    public static final int overlay_layout_params_backup = 2131299260;
    public static final int overlay_view = 2131299261;
    public static final int package_page_layout = 2131299265;
    public static final int packed = 2131299266;
    /**
     * The double underscore in packet__receiver_avatar (2131299268) and packet__receiver_name
     * (2131299269) is part of each identifier. A single-underscore spelling does not compile
     * against this class.
     */
    public static final int packet__receiver_avatar = 2131299268;
    public static final int packet__receiver_name = 2131299269;
    public static final int packet_gou_liang_balance = 2131299270;
    public static final int packet_gou_liang_recharge = 2131299271;
    public static final int packet_gouliang_rl = 2131299272;
    public static final int packet_num_layout = 2131299273;
    public static final int packet_num_text = 2131299274;
    public static final int packet_receiver_layout = 2131299275;
    public static final int packet_send_gift_btn = 2131299276;
    public static final int padding_line = 2131299278;
    public static final int page_select_layout = 2131299279;
    public static final int parallax = 2131299282;
    public static final int parent = 2131299283;
    /**
     * parentMatrix (2131299284) and parent_matrix (2131299286) are two different ids despite
     * reading the same.
     */
    public static final int parentMatrix = 2131299284;
    public static final int parentPanel = 2131299285;
    public static final int parent_matrix = 2131299286;
    /**
     * parent_seat_View_id (2131299287) mixes lower and upper case. References must reproduce the
     * capital V exactly.
     */
    public static final int parent_seat_View_id = 2131299287;
    public static final int password_toggle = 2131299289;
    public static final int pay = 2131299290;
    public static final int pay_btn = 2131299291;
    public static final int pay_btn_ok = 2131299292;
    public static final int pay_change = 2131299293;
    public static final int pay_change_loading = 2131299294;
    public static final int pay_libao = 2131299296;
    public static final int pay_logo = 2131299297;
    public static final int pay_logoOne = 2131299298;
    public static final int pay_order_layout = 2131299299;
    public static final int pay_rel = 2131299300;
    public static final int pay_type_layout = 2131299301;
    public static final int pedant_head = 2131299303;
    public static final int pendant_gift_raffle = 2131299305;
    public static final int pendant_head = 2131299306;
    public static final int pendant_red_packet = 2131299307;
    public static final int pendant_rocket_packet = 2131299308;
    public static final int pendants = 2131299310;
    public static final int pending_order_gameicon_img = 2131299311;
    public static final int pending_order_req = 2131299312;
    public static final int pending_order_req_tag = 2131299313;
    public static final int pending_order_sex = 2131299314;
    public static final int pending_order_sex_tag = 2131299315;
    public static final int pending_order_title = 2131299316;
    public static final int people_num_text = 2131299317;
    public static final int percent = 2131299318;
    public static final int performance = 2131299320;
    public static final int photoView = 2131299328;
    public static final int photo_rv = 2131299331;
    public static final int photosTV = 2131299335;
    public static final int pickerLayout = 2131299337;
    public static final int pickerViewAlone = 2131299338;
    public static final int pickerViewAloneLayout = 2131299339;
    public static final int pickerViewLinkage = 2131299340;
    public static final int picker_layout = 2131299341;
    public static final int pictureLeftBack = 2131299342;
    public static final int picture_id_preview = 2131299343;
    public static final int picture_item_url_tag = 2131299344;
    public static final int picture_left_back = 2131299345;
    public static final int picture_recycler = 2131299346;
    public static final int picture_right = 2131299347;
    public static final int picture_right_title = 2131299348;
    public static final int picture_title = 2131299349;
    public static final int picture_tv_cancel = 2131299350;
    public static final int picture_tv_img_num = 2131299351;
    public static final int picture_tv_ok = 2131299352;
    public static final int picture_tv_photo = 2131299353;
    public static final int picture_tv_video = 2131299354;
    public static final int picture_video_recycler = 2131299355;
    public static final int pin = 2131299358;
    public static final int place_order_layout = 2131299387;
    public static final int platform_logo = 2131299390;
    public static final int platform_logo2 = 2131299391;
    public static final int platform_name = 2131299392;
    public static final int platform_recycler = 2131299393;
    public static final int play_master_radio_all = 2131299406;
    public static final int play_master_radio_boy = 2131299407;
    public static final int play_master_radio_girl = 2131299408;
    public static final int play_master_sex_radio = 2131299409;
    public static final int play_master_tv = 2131299410;
    public static final int play_number_add = 2131299418;
    public static final int play_number_minus = 2131299419;
    public static final int play_number_text = 2131299420;
    public static final int play_number_tv = 2131299421;
    public static final int play_select_ly = 2131299434;
    public static final int play_select_tip_layout = 2131299435;
    public static final int play_sender_number_view = 2131299436;
    public static final int playv1_comment = 2131299448;
    public static final int playv1_icon1 = 2131299449;
    public static final int playv1_icon2 = 2131299450;
    public static final int playv1_icon3 = 2131299451;
    public static final int playv1_tag = 2131299452;
    public static final int pop_bg = 2131299467;
    public static final int pop_order_call__dec = 2131299471;
    public static final int pop_order_call__name = 2131299472;
    public static final int pop_order_call__sex = 2131299473;
    public static final int pop_order_call__vip = 2131299474;
    public static final int pop_order_call_avatar = 2131299475;
    public static final int pop_order_call_rl_more_num = 2131299476;
    public static final int pop_order_call_tv_more_details = 2131299477;
    public static final int pop_order_call_tv_msg_number = 2131299478;
    public static final int popwin_order_rootview = 2131299479;
    public static final int popwin_valentine_rootview = 2131299480;
    public static final int position = 2131299481;
    public static final int pppay_image = 2131299482;
    public static final int pppay_pay_logo = 2131299483;
    public static final int pppay_platform_layout = 2131299484;
    public static final int pressed = 2131299485;
    public static final int preview_image = 2131299486;
    public static final int preview_layout = 2131299487;
    public static final int preview_pager = 2131299488;
    public static final int price = 2131299489;
    public static final int price_old = 2131299490;
    public static final int progress = 2131299496;
    public static final int progressBar = 2131299497;
    public static final int progress_bar = 2131299500;
    public static final int progress_circular = 2131299501;
    public static final int progress_dialog = 2131299502;
    public static final int progress_horizontal = 2131299503;
    public static final int progress_image = 2131299504;
    public static final int progress_pay_change = 2131299505;
    public static final int protocol = 2131299518;
    public static final int protol_exit = 2131299519;
    public static final int protol_leave = 2131299520;
    public static final int protol_next = 2131299521;
    public static final int protol_ok = 2131299522;
    public static final int protol_privacy_layout = 2131299523;
    public static final int protol_rec_tools = 2131299524;
    public static final int quick_float_view = 2131299532;
    public static final int quick_full_view = 2131299533;
    public static final int quick_order_view = 2131299534;
    public static final int radarChart = 2131299540;
    /**
     * radial is 2131299541, not GradientDrawable.RADIAL_GRADIENT (1).
     */
    public static final int radial = 2131299541;
    public static final int radio = 2131299542;
    public static final int rank_current_select_tv = 2131299548;
    public static final int rank_region_tv = 2131299554;
    public static final int rank_target_ly = 2131299560;
    public static final int rank_target_select_tv = 2131299561;
    public static final int react_test_id = 2131299574;
    public static final int reason = 2131299575;
    public static final int recharge_gift_avatar = 2131299578;
    public static final int recharge_gift_name = 2131299579;
    public static final int recharge_tips = 2131299580;
    public static final int recommendIV = 2131299581;
    public static final int recommendRV = 2131299584;
    public static final int recommendTV = 2131299585;
    /**
     * rectangle is 2131299596, not GradientDrawable.RECTANGLE (0).
     */
    public static final int rectangle = 2131299596;
    public static final int recycle = 2131299597;
    public static final int recycle_condition = 2131299598;
    public static final int recycle_game = 2131299599;
    public static final int recycle_god = 2131299600;
    public static final int recycle_gods_list = 2131299601;
    public static final int recycle_view_specification = 2131299605;
    public static final int recycler = 2131299607;
    public static final int recyclerList = 2131299609;
    /**
     * The recycler names hold separate values: recycler 2131299607, recyclerList 2131299609,
     * recyclerView 2131299610, recyclerView_layout 2131299611, recycler_room 2131299615,
     * recycler_view 2131299617 and recyclerview 2131299618. recyclerView, recycler_view and
     * recyclerview differ only in spelling.
     */
    public static final int recyclerView = 2131299610;
    public static final int recyclerView_layout = 2131299611;
    public static final int recycler_room = 2131299615;
    public static final int recycler_view = 2131299617;
    public static final int recyclerview = 2131299618;
    public static final int red_packet_close = 2131299623;
    public static final int refresh_btn = 2131299632;
    public static final int refresh_content = 2131299633;
    public static final int refresh_layout = 2131299634;
    public static final int reject_order_cancel_TV = 2131299649;
    public static final int reject_order_commit_TV = 2131299650;
    public static final int reject_reason_RG = 2131299651;
    public static final int relScreening = 2131299652;
    public static final int rel_content = 2131299654;
    public static final int rel_content_space = 2131299655;
    public static final int rel_head = 2131299657;
    public static final int relativeLayout = 2131299661;
    public static final int reload_button = 2131299669;
    public static final int remark = 2131299670;
    /**
     * repeat is an int id, not Shader.TileMode.REPEAT, which is an enum constant.
     */
    public static final int repeat = 2131299671;
    public static final int report = 2131299677;
    public static final int resourceOfNinePatchDrawable = 2131299678;
    public static final int retryTV = 2131299687;
    /**
     * right (2131299692) is distinct from RIGHT (2131296287), and neither is Gravity.RIGHT (5).
     */
    public static final int right = 2131299692;
    public static final int right_action = 2131299696;
    public static final int right_guideline_bottom = 2131299698;
    public static final int right_guideline_head = 2131299699;
    public static final int right_guideline_top = 2131299700;
    public static final int right_icon = 2131299701;
    public static final int right_message = 2131299702;
    public static final int right_side = 2131299703;
    public static final int right_title = 2131299704;
    /**
     * ring is 2131299706, not GradientDrawable.RING (3).
     */
    public static final int ring = 2131299706;
    public static final int rising_water = 2131299709;
    public static final int rl = 2131299713;
    public static final int rlAlbum = 2131299714;
    public static final int rlCp = 2131299717;
    public static final int rlFeedBackDesc = 2131299718;
    public static final int rlSeekBar = 2131299722;
    public static final int rlSex = 2131299723;
    public static final int rlTopTips = 2131299724;
    public static final int rlUserInfo = 2131299725;
    public static final int rlVideo = 2131299726;
    public static final int rl_bg = 2131299732;
    public static final int rl_bottom = 2131299733;
    public static final int rl_card_view = 2131299740;
    public static final int rl_comment = 2131299744;
    public static final int rl_common = 2131299745;
    public static final int rl_container = 2131299746;
    public static final int rl_container_title = 2131299747;
    public static final int rl_count_down = 2131299748;
    public static final int rl_customer_play = 2131299750;
    public static final int rl_first_image = 2131299753;
    public static final int rl_gift_receiver_layout = 2131299759;
    public static final int rl_go_chat_room = 2131299760;
    public static final int rl_info = 2131299761;
    public static final int rl_input = 2131299762;
    public static final int rl_left = 2131299767;
    public static final int rl_menu = 2131299769;
    public static final int rl_more_num = 2131299771;
    public static final int rl_multi_and_send = 2131299772;
    public static final int rl_picture_title = 2131299776;
    public static final int rl_quick = 2131299782;
    public static final int rl_right = 2131299786;
    public static final int rl_title = 2131299796;
    public static final int rl_top = 2131299797;
    public static final int rl_valentine = 2131299799;
    public static final int rl_video_parent = 2131299800;
    public static final int rl_voice = 2131299802;
    public static final int rn_frame_file = 2131299806;
    public static final int rn_frame_method = 2131299807;
    public static final int rn_redbox_dismiss_button = 2131299808;
    public static final int rn_redbox_line_separator = 2131299809;
    public static final int rn_redbox_loading_indicator = 2131299810;
    public static final int rn_redbox_reload_button = 2131299811;
    public static final int rn_redbox_report_button = 2131299812;
    public static final int rn_redbox_report_label = 2131299813;
    public static final int rn_redbox_stack = 2131299814;
    public static final int role_icon_img = 2131299818;
    public static final int roomBackgroundIV = 2131299826;
    public static final int roomBubbleIV = 2131299827;
    /**
     * The root names are all distinct: root 2131299838, rootLayout 2131299840, rootView
     * 2131299841, rootViewBg 2131299842, root_layout 2131299844, root_view 2131299845 and rootview
     * 2131299846. The three spellings of root view hold three values.
     */
    public static final int root = 2131299838;
    public static final int rootLayout = 2131299840;
    public static final int rootView = 2131299841;
    public static final int rootViewBg = 2131299842;
    public static final int root_layout = 2131299844;
    public static final int root_view = 2131299845;
    public static final int rootview = 2131299846;
    public static final int rotate = 2131299847;
    public static final int rotate_scroll_wheel = 2131299848;
    /**
     * round is an int id, 2131299849, not Paint.Cap.ROUND or Paint.Join.ROUND, both of which are
     * enum constants.
     */
    public static final int round = 2131299849;
    public static final int rounded = 2131299850;
    public static final int rp_not_open = 2131299851;
    public static final int rp_open = 2131299852;
    public static final int rtv_msg_tip = 2131299854;
    public static final int runningTransitions = 2131299864;
    public static final int rv_gallery = 2131299885;
    public static final int rv_share = 2131299893;
    public static final int rv_topbar = 2131299895;
    public static final int save_non_transition_alpha = 2131299897;
    public static final int save_overlay_view = 2131299898;
    public static final int scale = 2131299902;
    public static final int scale_scroll_wheel = 2131299904;
    public static final int scan_progress = 2131299905;
    public static final int scene_layoutid_cache = 2131299910;
    public static final int score = 2131299911;
    public static final int scoreRating = 2131299913;
    public static final int score_rating = 2131299915;
    public static final int score_title = 2131299916;
    /**
     * screen is 2131299917, an int rather than PorterDuff.Mode.SCREEN.
     */
    public static final int screen = 2131299917;
    public static final int screen_main_frame = 2131299918;
    public static final int scrollIndicatorDown = 2131299920;
    public static final int scrollIndicatorUp = 2131299921;
    public static final int scrollView = 2131299922;
    public static final int scrollable = 2131299923;
    public static final int scrollview = 2131299924;
    public static final int search_badge = 2131299928;
    public static final int search_bar = 2131299929;
    public static final int search_button = 2131299930;
    public static final int search_close_btn = 2131299932;
    public static final int search_edit_frame = 2131299934;
    public static final int search_go_btn = 2131299935;
    public static final int search_mag_icon = 2131299937;
    public static final int search_plate = 2131299939;
    public static final int search_src_text = 2131299940;
    public static final int search_tab_layout = 2131299941;
    public static final int search_voice_btn = 2131299942;
    public static final int seat_layout = 2131299980;
    /**
     * second is 2131299991, not Calendar.SECOND (13).
     */
    public static final int second = 2131299991;
    public static final int second_progressBar = 2131299992;
    public static final int select_bar_layout = 2131299995;
    public static final int select_checkbox = 2131299996;
    public static final int select_dialog_listview = 2131299997;
    public static final int select_gift_num_image = 2131300000;
    public static final int select_packet_num_image = 2131300005;
    public static final int select_pay_change = 2131300006;
    public static final int select_pay_platform = 2131300007;
    public static final int select_rv = 2131300008;
    public static final int select_rv2 = 2131300009;
    public static final int select_title_layout = 2131300010;
    public static final int select_title_left = 2131300011;
    public static final int select_title_right = 2131300012;
    public static final int select_title_text = 2131300013;
    public static final int select_title_tv = 2131300014;
    public static final int selected = 2131300020;
    public static final int sendBtn = 2131300022;
    public static final int sendImageTV = 2131300023;
    public static final int send_btn = 2131300026;
    public static final int send_gift_btn = 2131300027;
    public static final int send_gift_num = 2131300028;
    /**
     * The 21 sensors_analytics_ ids from debug_mode_cancel to verification_code_title form the
     * unbroken run 2131300030 to 2131300050.
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131300030;
    public static final int sensors_analytics_debug_mode_message = 2131300031;
    public static final int sensors_analytics_debug_mode_only = 2131300032;
    public static final int sensors_analytics_debug_mode_title = 2131300033;
    public static final int sensors_analytics_debug_mode_track = 2131300034;
    public static final int sensors_analytics_loading = 2131300035;
    public static final int sensors_analytics_pairing_code = 2131300036;
    public static final int sensors_analytics_rotate_layout = 2131300037;
    /**
     * The twelve sensors_analytics_tag_view_ ids fill 2131300038 to 2131300049. Each one clears
     * View.setTag's key check, because its top byte is 0x7F.
     */
    public static final int sensors_analytics_tag_view_activity = 2131300038;
    public static final int sensors_analytics_tag_view_fragment_name = 2131300039;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131300040;
    public static final int sensors_analytics_tag_view_id = 2131300041;
    public static final int sensors_analytics_tag_view_ignored = 2131300042;
    public static final int sensors_analytics_tag_view_keyboard = 2131300043;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131300044;
    public static final int sensors_analytics_tag_view_properties = 2131300045;
    public static final int sensors_analytics_tag_view_rn_key = 2131300046;
    public static final int sensors_analytics_tag_view_value = 2131300047;
    public static final int sensors_analytics_tag_view_webview = 2131300048;
    public static final int sensors_analytics_tag_view_webview_visual = 2131300049;
    public static final int sensors_analytics_verification_code_title = 2131300050;
    /**
     * sensorsdata_analytics_loading_image1 to image4 hold 2131300051 to 2131300054. The prefix is
     * sensorsdata, with no underscore, unlike the sensors_analytics fields just before them, so
     * the two families are spelled differently.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131300051;
    public static final int sensorsdata_analytics_loading_image2 = 2131300052;
    public static final int sensorsdata_analytics_loading_image3 = 2131300053;
    public static final int sensorsdata_analytics_loading_image4 = 2131300054;
    public static final int sequential = 2131300056;
    public static final int service_count_down_layout = 2131300057;
    public static final int service_num = 2131300058;
    public static final int service_num_row = 2131300059;
    public static final int service_num_unit = 2131300060;
    public static final int service_region = 2131300061;
    public static final int service_region_arrow = 2131300062;
    public static final int service_region_line = 2131300063;
    public static final int service_region_row = 2131300064;
    public static final int service_time = 2131300065;
    public static final int service_time_row = 2131300066;
    public static final int service_type = 2131300067;
    public static final int service_type_label = 2131300068;
    public static final int service_type_row = 2131300069;
    public static final int service_unit_row = 2131300070;
    public static final int setPermissionTV = 2131300071;
    public static final int sex = 2131300083;
    public static final int shareCallVoiceCardView = 2131300087;
    public static final int share_content = 2131300089;
    public static final int share_icon = 2131300090;
    public static final int share_item_layout = 2131300091;
    public static final int share_layout = 2131300092;
    public static final int share_recycler = 2131300094;
    public static final int share_rootview = 2131300095;
    public static final int shortcut = 2131300116;
    /**
     * showCustom is 2131300117, not ActionBar.DISPLAY_SHOW_CUSTOM (16).
     */
    public static final int showCustom = 2131300117;
    /**
     * showHome is 2131300118, not ActionBar.DISPLAY_SHOW_HOME (2).
     */
    public static final int showHome = 2131300118;
    /**
     * showTitle is 2131300119, not ActionBar.DISPLAY_SHOW_TITLE (8).
     */
    public static final int showTitle = 2131300119;
    public static final int show_big_gift_view = 2131300120;
    public static final int show_red_rain_view = 2131300121;
    public static final int show_switch = 2131300122;
    public static final int show_tv = 2131300123;
    public static final int simple_process_text = 2131300126;
    public static final int slide = 2131300128;
    public static final int smallLabel = 2131300129;
    public static final int small_close = 2131300130;
    public static final int small_id = 2131300131;
    public static final int small_video_view_dock = 2131300132;
    public static final int snackbar_action = 2131300133;
    public static final int snackbar_text = 2131300134;
    public static final int solid = 2131300137;
    public static final int solid_line = 2131300138;
    public static final int spacer = 2131300144;
    public static final int speaker = 2131300148;
    public static final int speaker_row_upgrade = 2131300152;
    public static final int special_effects_controller_view_tag = 2131300154;
    public static final int spherical_view = 2131300155;
    public static final int split_action_bar = 2131300159;
    public static final int split_time = 2131300160;
    public static final int spread = 2131300161;
    public static final int spread_inside = 2131300162;
    /**
     * square is an int id, not Paint.Cap.SQUARE, which is an enum constant.
     */
    public static final int square = 2131300163;
    /**
     * src_atop, src_in and src_over hold 2131300164 to 2131300166. They are ints, not
     * PorterDuff.Mode values, so setting a PorterDuff mode with them does not compile.
     */
    public static final int src_atop = 2131300164;
    public static final int src_in = 2131300165;
    public static final int src_over = 2131300166;
    /**
     * standard is 2131300167, not ActionBar.NAVIGATION_MODE_STANDARD (0).
     */
    public static final int standard = 2131300167;
    /**
     * start is 2131300173, not Gravity.START (0x00800003).
     */
    public static final int start = 2131300173;
    public static final int start_guideline_vip = 2131300178;
    public static final int start_small_play = 2131300181;
    public static final int start_triangle = 2131300183;
    public static final int state_aspect_ratio = 2131300184;
    public static final int state_rotate = 2131300185;
    public static final int state_scale = 2131300186;
    public static final int status_bar_latest_event_content = 2131300189;
    public static final int stretch = 2131300192;
    public static final int style4_jcdh_layout = 2131300209;
    public static final int style4_jcdh_name = 2131300210;
    public static final int submenuarrow = 2131300218;
    public static final int submit = 2131300219;
    public static final int submit_area = 2131300220;
    public static final int sum_price_tv = 2131300229;
    public static final int surfaceView = 2131300230;
    public static final int surface_container = 2131300231;
    public static final int surface_view = 2131300232;
    public static final int sv_main = 2131300235;
    /**
     * sweep is 2131300236, not GradientDrawable.SWEEP_GRADIENT (2).
     */
    public static final int sweep = 2131300236;
    public static final int swipe = 2131300237;
    public static final int swipe_refresh = 2131300239;
    public static final int system_loading_frame_tv = 2131300247;
    /**
     * tabMode is 2131300249, not ActionBar.NAVIGATION_MODE_TABS (2).
     */
    public static final int tabMode = 2131300249;
    public static final int tab_content = 2131300255;
    public static final int tab_item_title = 2131300256;
    public static final int tab_layout = 2131300257;
    public static final int tablayout_line = 2131300260;
    public static final int tablayout_name = 2131300261;
    /**
     * tag_accessibility_actions, _clickable_spans, _heading and _pane_title hold 2131300262 to
     * 2131300265. They differ from the accessibility_ fields near the top, which have no tag_
     * prefix.
     */
    public static final int tag_accessibility_actions = 2131300262;
    public static final int tag_accessibility_clickable_spans = 2131300263;
    public static final int tag_accessibility_heading = 2131300264;
    public static final int tag_accessibility_pane_title = 2131300265;
    /**
     * tag_id1, tag_id2 and tag_id3 hold 2131300267 to 2131300269. Used as setTag keys, each stores
     * in its own slot.
     */
    public static final int tag_id1 = 2131300267;
    public static final int tag_id2 = 2131300268;
    public static final int tag_id3 = 2131300269;
    public static final int tag_image = 2131300270;
    public static final int tag_key_system_item_type = 2131300271;
    public static final int tag_key_system_item_view = 2131300272;
    public static final int tag_screen_reader_focusable = 2131300275;
    public static final int tag_transition_group = 2131300276;
    public static final int tag_unhandled_key_event_manager = 2131300277;
    public static final int tag_unhandled_key_listeners = 2131300278;
    public static final int test_checkbox_android_button_tint = 2131300283;
    public static final int test_checkbox_app_button_tint = 2131300284;
    /**
     * text is 2131300285 and text2 is 2131300288, three apart. text2 is not android.R.id.text2,
     * whose package byte is 0x01.
     */
    public static final int text = 2131300285;
    public static final int text2 = 2131300288;
    public static final int textSpacerNoButtons = 2131300291;
    public static final int textSpacerNoTitle = 2131300292;
    public static final int text_input_end_icon = 2131300303;
    public static final int text_input_start_icon = 2131300304;
    public static final int text_view_crop = 2131300306;
    public static final int text_view_rotate = 2131300307;
    public static final int text_view_scale = 2131300308;
    public static final int textinput_counter = 2131300309;
    public static final int textinput_error = 2131300310;
    public static final int textinput_helper_text = 2131300311;
    public static final int texture_view = 2131300312;
    public static final int textview = 2131300313;
    public static final int thumb = 2131300316;
    public static final int time = 2131300317;
    public static final int timepicker = 2131300318;
    public static final int tip = 2131300323;
    public static final int tips = 2131300326;
    /**
     * title is 2131300334 (0x7F090FEE). title1 and title2 are 2131300337 and 2131300338, three and
     * four above it.
     */
    public static final int title = 2131300334;
    public static final int title1 = 2131300337;
    public static final int title2 = 2131300338;
    public static final int titleBar = 2131300339;
    public static final int titleDividerNoCustom = 2131300340;
    /**
     * title_bar (2131300343), titleBar (2131300339) and id_titleBar (2131297949) are three ids.
     * The id_ prefix is part of the last name and does not point back to either of the others.
     */
    public static final int title_bar = 2131300343;
    public static final int title_bar_PB = 2131300344;
    public static final int title_bar_bottom_line = 2131300345;
    public static final int title_bar_filter_IV = 2131300346;
    public static final int title_bar_left_content = 2131300347;
    public static final int title_bar_right_content = 2131300348;
    public static final int title_bar_title_TV = 2131300349;
    public static final int title_bar_title_TV1 = 2131300350;
    public static final int title_bar_title_TV2 = 2131300351;
    public static final int title_bar_title_left_IV = 2131300352;
    public static final int title_bar_title_left_TV = 2131300353;
    public static final int title_bar_title_middle_IV = 2131300354;
    /**
     * The right-side title bar ids run consecutively: right2_IV 2131300355, right3_IV 2131300356,
     * right4_V 2131300357, right_FL 2131300358, right_IV 2131300359 and right_TV 2131300360. Note
     * that right4 ends in _V, not _IV.
     */
    public static final int title_bar_title_right2_IV = 2131300355;
    public static final int title_bar_title_right3_IV = 2131300356;
    public static final int title_bar_title_right4_V = 2131300357;
    public static final int title_bar_title_right_FL = 2131300358;
    public static final int title_bar_title_right_IV = 2131300359;
    public static final int title_bar_title_right_TV = 2131300360;
    public static final int title_content = 2131300363;
    public static final int title_layout = 2131300367;
    public static final int title_template = 2131300369;
    public static final int title_tip = 2131300370;
    public static final int titlepad = 2131300372;
    public static final int toast_hint_tip_TV = 2131300375;
    public static final int toast_icon = 2131300376;
    public static final int toast_root = 2131300379;
    public static final int toast_text = 2131300380;
    public static final int toast_txt = 2131300381;
    public static final int toger_main_scan_frame = 2131300382;
    public static final int together = 2131300383;
    public static final int toolbar = 2131300384;
    public static final int toolbar_layout = 2131300385;
    public static final int toolbar_title = 2131300386;
    /**
     * top (2131300387) differs from TOP (2131296295), and neither is Gravity.TOP (48).
     */
    public static final int top = 2131300387;
    public static final int topPanel = 2131300429;
    public static final int top_guideline_bottom = 2131300434;
    public static final int top_guideline_head = 2131300435;
    public static final int top_guideline_top = 2131300436;
    public static final int top_line = 2131300438;
    public static final int top_tag = 2131300439;
    public static final int top_text = 2131300440;
    public static final int total = 2131300446;
    public static final int touch_outside = 2131300447;
    public static final int toyger_close_tv_left = 2131300455;
    public static final int toyger_close_tv_right = 2131300456;
    public static final int toyger_face_circle_hole_view = 2131300457;
    public static final int toyger_face_eye_loading_page = 2131300458;
    public static final int toyger_main_page = 2131300459;
    /**
     * The camel-case transitionAlpha, transitionName, transitionPosition and transitionTransform
     * (2131300460 to 2131300463) are distinct from the underscore forms that follow them.
     */
    public static final int transitionAlpha = 2131300460;
    public static final int transitionName = 2131300461;
    /**
     * transitionPosition is 2131300462 while transition_position is 2131300466. In the same way,
     * transitionTransform is 2131300463 while transition_transform is 2131300468.
     */
    public static final int transitionPosition = 2131300462;
    public static final int transitionTransform = 2131300463;
    public static final int transition_current_scene = 2131300464;
    public static final int transition_layout_save = 2131300465;
    public static final int transition_position = 2131300466;
    /**
     * transition_scene_layoutid_cache (2131300467) and scene_layoutid_cache (2131299910) are
     * separate ids. The prefix changes the resource.
     */
    public static final int transition_scene_layoutid_cache = 2131300467;
    public static final int transition_transform = 2131300468;
    public static final int tv = 2131300469;
    public static final int tvAccount = 2131300472;
    public static final int tvAge = 2131300473;
    public static final int tvAnonymous = 2131300474;
    public static final int tvCallDesc = 2131300484;
    public static final int tvCamera = 2131300485;
    public static final int tvCancel = 2131300486;
    public static final int tvCardContent0 = 2131300487;
    public static final int tvCardContent1 = 2131300488;
    public static final int tvCardDesc = 2131300489;
    public static final int tvCharge = 2131300490;
    public static final int tvChatroomName = 2131300496;
    public static final int tvCheck = 2131300497;
    public static final int tvClock = 2131300499;
    public static final int tvCombinedTag = 2131300500;
    public static final int tvContent = 2131300507;
    public static final int tvDan = 2131300511;
    public static final int tvDanTag = 2131300512;
    /**
     * tvDate0 to tvDate4 hold 2131300514 to 2131300518, so here tvDate0 + n equals tvDate n for n
     * from 0 to 4. This holds because the suffixes are single digits, which sort the same as
     * numbers.
     */
    public static final int tvDate0 = 2131300514;
    public static final int tvDate1 = 2131300515;
    public static final int tvDate2 = 2131300516;
    public static final int tvDate3 = 2131300517;
    public static final int tvDate4 = 2131300518;
    public static final int tvDesc = 2131300522;
    public static final int tvDistance = 2131300524;
    public static final int tvDuration = 2131300526;
    public static final int tvEndByNoMoney = 2131300529;
    public static final int tvEndCall = 2131300530;
    public static final int tvFocuse = 2131300537;
    public static final int tvGameName = 2131300538;
    public static final int tvGift = 2131300541;
    public static final int tvGiftName = 2131300542;
    public static final int tvGiftPrice = 2131300543;
    public static final int tvGodMoney = 2131300547;
    public static final int tvHotNumber = 2131300554;
    public static final int tvHttp = 2131300555;
    public static final int tvInputMaxNum = 2131300559;
    public static final int tvInstructions = 2131300560;
    public static final int tvLeftTitle1 = 2131300566;
    public static final int tvLeftTitle2 = 2131300567;
    public static final int tvName1 = 2131300577;
    public static final int tvName2 = 2131300578;
    public static final int tvNickName = 2131300584;
    public static final int tvNumber = 2131300589;
    public static final int tvOnThePhoneTips = 2131300591;
    public static final int tvPrice = 2131300602;
    public static final int tvRegional = 2131300609;
    public static final int tvReport = 2131300611;
    public static final int tvSaveImage = 2131300616;
    public static final int tvSecondTitle = 2131300623;
    public static final int tvTipsContent = 2131300634;
    public static final int tvTitle = 2131300635;
    public static final int tvTitleTag1 = 2131300643;
    public static final int tvTitleTag2 = 2131300644;
    public static final int tvTitleTag3 = 2131300645;
    public static final int tvTitleType = 2131300646;
    public static final int tvTopTitle = 2131300647;
    public static final int tvUserName = 2131300651;
    /**
     * tvValue is 2131300654, and tvValue0 to tvValue4 follow at 2131300655 to 2131300659. tvValue
     * and tvValue0 are therefore different ids, one apart.
     */
    public static final int tvValue = 2131300654;
    public static final int tvValue0 = 2131300655;
    public static final int tvValue1 = 2131300656;
    public static final int tvValue2 = 2131300657;
    public static final int tvValue3 = 2131300658;
    public static final int tvValue4 = 2131300659;
    public static final int tvVoiceCallComm = 2131300660;
    public static final int tvVoiceCallGift = 2131300661;
    public static final int tvVoiceCallPrice = 2131300662;
    public static final int tvVoiceCallTime = 2131300663;
    public static final int tvWelcome = 2131300666;
    public static final int tv_PlayPause = 2131300669;
    public static final int tv_Quit = 2131300670;
    public static final int tv_Stop = 2131300671;
    public static final int tv_accept = 2131300673;
    public static final int tv_accept_num = 2131300675;
    public static final int tv_activity_desc = 2131300682;
    public static final int tv_activity_name = 2131300683;
    public static final int tv_age = 2131300685;
    public static final int tv_anonymous = 2131300689;
    public static final int tv_apply = 2131300690;
    public static final int tv_author = 2131300696;
    public static final int tv_award_name = 2131300697;
    public static final int tv_balance = 2131300699;
    public static final int tv_balance_placeholder = 2131300700;
    public static final int tv_call = 2131300718;
    public static final int tv_cancel = 2131300719;
    public static final int tv_center_description = 2131300726;
    public static final int tv_chat = 2131300727;
    public static final int tv_chat_room_name = 2131300730;
    public static final int tv_compere = 2131300748;
    public static final int tv_compere_name = 2131300749;
    public static final int tv_compere_username = 2131300750;
    public static final int tv_condition = 2131300753;
    public static final int tv_condition_des = 2131300754;
    public static final int tv_confirm = 2131300755;
    public static final int tv_content = 2131300756;
    public static final int tv_contribute_rank = 2131300758;
    public static final int tv_count_down = 2131300764;
    public static final int tv_count_unit = 2131300765;
    public static final int tv_countdown = 2131300766;
    public static final int tv_coupon_limit = 2131300769;
    public static final int tv_coupon_money = 2131300770;
    public static final int tv_coupon_type = 2131300771;
    public static final int tv_crit_result_fly_into = 2131300772;
    public static final int tv_current = 2131300773;
    public static final int tv_custom_text = 2131300775;
    public static final int tv_desc = 2131300785;
    public static final int tv_description = 2131300788;
    public static final int tv_description_one = 2131300789;
    public static final int tv_description_two = 2131300790;
    public static final int tv_detail = 2131300791;
    public static final int tv_details_red_packet = 2131300792;
    public static final int tv_discount_price = 2131300795;
    public static final int tv_dog_food = 2131300798;
    public static final int tv_duration = 2131300801;
    public static final int tv_effect = 2131300802;
    public static final int tv_emitter_text = 2131300803;
    public static final int tv_empty = 2131300805;
    public static final int tv_empty_btn = 2131300806;
    public static final int tv_empty_content = 2131300807;
    public static final int tv_empty_text = 2131300810;
    public static final int tv_expand_more = 2131300815;
    public static final int tv_explain = 2131300816;
    public static final int tv_explain_placeholder = 2131300817;
    public static final int tv_faild = 2131300819;
    public static final int tv_faild_user = 2131300820;
    public static final int tv_field1 = 2131300828;
    public static final int tv_field2 = 2131300829;
    public static final int tv_finish = 2131300830;
    public static final int tv_folder_name = 2131300832;
    public static final int tv_food = 2131300834;
    public static final int tv_full_cut_money = 2131300837;
    public static final int tv_game_name = 2131300847;
    public static final int tv_game_type = 2131300850;
    public static final int tv_gif = 2131300852;
    public static final int tv_gift_description = 2131300855;
    public static final int tv_gift_instructions = 2131300857;
    public static final int tv_gift_name = 2131300858;
    public static final int tv_gift_placeholder = 2131300861;
    public static final int tv_gift_succ = 2131300864;
    public static final int tv_goPay = 2131300866;
    public static final int tv_go_recharge = 2131300867;
    public static final int tv_god_count = 2131300868;
    public static final int tv_god_desc = 2131300869;
    public static final int tv_god_distance = 2131300870;
    public static final int tv_god_grade = 2131300871;
    public static final int tv_god_name = 2131300872;
    public static final int tv_god_sex = 2131300873;
    public static final int tv_god_state = 2131300874;
    public static final int tv_gouliang = 2131300876;
    public static final int tv_img_num = 2131300892;
    public static final int tv_info = 2131300893;
    public static final int tv_isGif = 2131300897;
    public static final int tv_isInv = 2131300898;
    public static final int tv_join = 2131300899;
    public static final int tv_join_number = 2131300901;
    public static final int tv_jumper = 2131300902;
    public static final int tv_knapsack_num = 2131300904;
    public static final int tv_know = 2131300905;
    public static final int tv_label = 2131300907;
    public static final int tv_left_content = 2131300914;
    public static final int tv_left_sl_content = 2131300918;
    public static final int tv_left_sl_title = 2131300919;
    public static final int tv_left_title = 2131300921;
    public static final int tv_like = 2131300924;
    public static final int tv_long_chart = 2131300935;
    public static final int tv_lose = 2131300936;
    public static final int tv_luck = 2131300937;
    public static final int tv_matching = 2131300945;
    public static final int tv_media_num = 2131300947;
    public static final int tv_member = 2131300948;
    public static final int tv_message_count = 2131300950;
    public static final int tv_more_all = 2131300956;
    public static final int tv_more_details = 2131300957;
    public static final int tv_msg = 2131300958;
    public static final int tv_msg_number = 2131300962;
    public static final int tv_msg_number1 = 2131300963;
    public static final int tv_msg_number2 = 2131300964;
    public static final int tv_musicStatus = 2131300966;
    public static final int tv_musicTime = 2131300967;
    public static final int tv_musicTotal = 2131300968;
    public static final int tv_my_receive_dog_food = 2131300970;
    public static final int tv_my_receive_dog_food_end = 2131300971;
    public static final int tv_name = 2131300972;
    public static final int tv_nickname = 2131300980;
    public static final int tv_nobleNum = 2131300982;
    public static final int tv_normal = 2131300984;
    public static final int tv_ok = 2131300989;
    /**
     * tv_one (2131300990), tv_three (2131301159) and tv_two (2131301193) are ordered by spelling.
     * So tv_three is smaller than tv_two, and sorting by value does not give one, two, three.
     */
    public static final int tv_one = 2131300990;
    public static final int tv_order_count = 2131300998;
    public static final int tv_order_desc = 2131300999;
    public static final int tv_order_num = 2131301004;
    public static final int tv_order_price = 2131301006;
    public static final int tv_order_state = 2131301009;
    public static final int tv_order_time = 2131301010;
    public static final int tv_order_type = 2131301012;
    public static final int tv_orders = 2131301013;
    public static final int tv_orders_count = 2131301014;
    public static final int tv_original_price = 2131301016;
    public static final int tv_overdue_date = 2131301018;
    public static final int tv_pay = 2131301022;
    public static final int tv_person_num = 2131301026;
    public static final int tv_photo_num = 2131301031;
    public static final int tv_place = 2131301032;
    public static final int tv_placeholder = 2131301033;
    public static final int tv_platform_name = 2131301034;
    public static final int tv_play_tag = 2131301039;
    public static final int tv_preview_num = 2131301047;
    public static final int tv_preview_right = 2131301048;
    public static final int tv_price = 2131301050;
    public static final int tv_prompt = 2131301053;
    public static final int tv_push_source = 2131301054;
    public static final int tv_raffle = 2131301055;
    public static final int tv_raffle_gift = 2131301056;
    public static final int tv_raffle_value = 2131301057;
    public static final int tv_receipt = 2131301060;
    public static final int tv_received_num = 2131301061;
    public static final int tv_recommend = 2131301062;
    public static final int tv_red_packet_number = 2131301064;
    public static final int tv_red_packet_state = 2131301065;
    public static final int tv_red_packet_tips = 2131301066;
    public static final int tv_red_packet_type = 2131301067;
    public static final int tv_result = 2131301082;
    public static final int tv_scrollView = 2131301099;
    public static final int tv_select_region = 2131301106;
    public static final int tv_selected = 2131301107;
    public static final int tv_send = 2131301111;
    public static final int tv_send_placeholder = 2131301113;
    public static final int tv_service_countdown_time = 2131301117;
    public static final int tv_sex_tag = 2131301121;
    public static final int tv_share_title = 2131301123;
    public static final int tv_show = 2131301124;
    public static final int tv_sign = 2131301128;
    public static final int tv_specification = 2131301131;
    public static final int tv_state = 2131301132;
    public static final int tv_submit = 2131301137;
    public static final int tv_switch_bg = 2131301141;
    public static final int tv_tab_title = 2131301144;
    public static final int tv_tag = 2131301146;
    public static final int tv_tag_name = 2131301147;
    public static final int tv_three = 2131301159;
    public static final int tv_time = 2131301160;
    public static final int tv_times = 2131301162;
    public static final int tv_tips = 2131301166;
    public static final int tv_tips_ly = 2131301169;
    public static final int tv_tips_title = 2131301171;
    public static final int tv_title = 2131301172;
    public static final int tv_title_camera = 2131301176;
    public static final int tv_title_name = 2131301179;
    public static final int tv_to_recharge = 2131301187;
    public static final int tv_top_title = 2131301188;
    public static final int tv_total = 2131301190;
    public static final int tv_total_food = 2131301191;
    public static final int tv_two = 2131301193;
    public static final int tv_type = 2131301194;
    public static final int tv_unit = 2131301197;
    public static final int tv_user_name = 2131301201;
    public static final int tv_username = 2131301204;
    public static final int tv_username1 = 2131301205;
    public static final int tv_username2 = 2131301206;
    public static final int tv_warning = 2131301214;
    public static final int tv_win = 2131301215;
    public static final int tv_win_content = 2131301216;
    public static final int tv_word_num = 2131301217;
    public static final int tv_zhazhayan = 2131301220;
    /**
     * tvbAgreed (2131301222) and tvbNoAgreed (2131301224) are unrelated ints. One is not derived
     * from the other by any sign or offset rule.
     */
    public static final int tvbAgreed = 2131301222;
    public static final int tvbChat = 2131301223;
    public static final int tvbNoAgreed = 2131301224;
    public static final int tvbOK = 2131301225;
    public static final int tvbRobOrder = 2131301226;
    public static final int tvb_cancel = 2131301228;
    public static final int tvb_chat = 2131301229;
    public static final int tvb_more_comment = 2131301230;
    public static final int tvb_place = 2131301231;
    public static final int tvb_screen = 2131301232;
    public static final int tvb_send = 2131301233;
    public static final int txm_calculate_time = 2131301234;
    public static final int txm_img_mute = 2131301235;
    public static final int txt_name = 2131301242;
    public static final int txt_origin_price = 2131301244;
    public static final int txt_title = 2131301254;
    public static final int txt_user_name = 2131301260;
    public static final int txt_user_time = 2131301261;
    public static final int type_list = 2131301262;
    public static final int ucrop = 2131301263;
    public static final int ucrop_frame = 2131301264;
    public static final int ucrop_photobox = 2131301265;
    /**
     * unchecked is 2131301268, a standalone id. It is not the complement of checked (2131296821).
     */
    public static final int unchecked = 2131301268;
    /**
     * uniform is 2131301277, not TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM (1).
     */
    public static final int uniform = 2131301277;
    public static final int unlabeled = 2131301278;
    public static final int up = 2131301282;
    public static final int update_info_line1 = 2131301284;
    /**
     * useLogo is 2131301290, not ActionBar.DISPLAY_USE_LOGO (1).
     */
    public static final int useLogo = 2131301290;
    public static final int user_live_status = 2131301302;
    public static final int user_name = 2131301306;
    public static final int user_rating = 2131301310;
    public static final int user_status = 2131301312;
    public static final int v_gift_pointer = 2131301328;
    public static final int v_line = 2131301329;
    public static final int v_mask = 2131301330;
    public static final int valentine_bg = 2131301337;
    public static final int valentine_icon = 2131301338;
    public static final int valentine_left_icon = 2131301339;
    public static final int valentine_left_title = 2131301340;
    public static final int valentine_right_icon = 2131301341;
    public static final int valentine_right_title = 2131301342;
    public static final int valentine_ring = 2131301343;
    public static final int valentine_room = 2131301344;
    public static final int vertical_line1 = 2131301350;
    public static final int vertical_line2 = 2131301351;
    public static final int vertical_line3 = 2131301352;
    public static final int video = 2131301354;
    public static final int videoLayout = 2131301355;
    public static final int video_View = 2131301357;
    public static final int video_line = 2131301360;
    public static final int video_mp4 = 2131301361;
    public static final int video_play_preview = 2131301362;
    public static final int video_player = 2131301363;
    public static final int video_share = 2131301364;
    public static final int video_view = 2131301365;
    public static final int view = 2131301366;
    public static final int viewBorder = 2131301371;
    public static final int viewClickMask = 2131301374;
    public static final int viewPager = 2131301379;
    public static final int view_1 = 2131301386;
    public static final int view_background = 2131301389;
    public static final int view_biggiftshow = 2131301390;
    public static final int view_count_tag = 2131301392;
    public static final int view_eiv = 2131301394;
    public static final int view_epv = 2131301395;
    public static final int view_etv = 2131301396;
    public static final int view_flipper = 2131301397;
    public static final int view_id = 2131301400;
    public static final int view_index_tag = 2131301401;
    public static final int view_line = 2131301402;
    public static final int view_offset_helper = 2131301405;
    public static final int view_overlay = 2131301407;
    public static final int view_pager = 2131301408;
    public static final int view_play_guide_close = 2131301409;
    public static final int view_play_place_order_wait_close = 2131301410;
    public static final int view_random_bg = 2131301415;
    public static final int view_root = 2131301416;
    public static final int view_shadow = 2131301417;
    public static final int view_smallgiftshow = 2131301418;
    public static final int view_spit = 2131301419;
    public static final int view_tag = 2131301420;
    public static final int view_tag_instance_handle = 2131301421;
    public static final int view_tag_native_id = 2131301422;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner hold 2131301424 to 2131301426, three adjacent ids. Each is
     * a value of this class, not an object reference.
     */
    public static final int view_tree_lifecycle_owner = 2131301424;
    public static final int view_tree_saved_state_registry_owner = 2131301425;
    public static final int view_tree_view_model_store_owner = 2131301426;
    public static final int view_url_target_tag = 2131301427;
    public static final int view_voice = 2131301429;
    public static final int vip = 2131301430;
    /**
     * visible (2131301451) differs from VISIBLE (2131296301), and neither is View.VISIBLE (0).
     */
    public static final int visible = 2131301451;
    public static final int visible_removing_fragment_view_tag = 2131301452;
    public static final int voice_master_avatar = 2131301460;
    public static final int voice_master_call_btn = 2131301461;
    public static final int voice_master_name = 2131301462;
    public static final int voicemaster_title = 2131301463;
    public static final int volume_progressbar = 2131301464;
    public static final int wait_distribute_assist_tv = 2131301470;
    public static final int warning_layout = 2131301475;
    public static final int webContainer = 2131301476;
    public static final int webView = 2131301477;
    public static final int web_close = 2131301478;
    public static final int web_right_content = 2131301479;
    public static final int webview_right_image = 2131301480;
    public static final int webview_right_text = 2131301481;
    public static final int wechat_image = 2131301482;
    public static final int wechat_pay_logo = 2131301483;
    public static final int wechat_platform = 2131301484;
    public static final int wechat_platform_layout = 2131301485;
    public static final int wechat_select = 2131301486;
    public static final int wheat_position_num = 2131301489;
    public static final int when_playing = 2131301490;
    public static final int widget_container = 2131301491;
    /**
     * withText is 2131301496, not MenuItem.SHOW_AS_ACTION_WITH_TEXT (4).
     */
    public static final int withText = 2131301496;
    /**
     * wrap is 2131301501 and wrap_content is 2131301502. Neither is
     * ViewGroup.LayoutParams.WRAP_CONTENT (-2), so assigning wrap_content as a width or height
     * gives a large positive number instead of the wrap-content flag.
     */
    public static final int wrap = 2131301501;
    public static final int wrap_content = 2131301502;
    public static final int wrapper_controls = 2131301503;
    public static final int wrapper_reset_rotate = 2131301504;
    public static final int wrapper_rotate_by_angle = 2131301505;
    public static final int wrapper_states = 2131301506;
    public static final int xbanner_pointId = 2131301507;
    /**
     * year is 2131301518, not Calendar.YEAR (1).
     */
    public static final int year = 2131301518;
    public static final int zhifubao_image = 2131301523;
    public static final int zhifubao_pay_logo = 2131301524;
    public static final int zhifubao_platform = 2131301525;
    public static final int zhifubao_platform_layout = 2131301526;
    public static final int zhifubao_select = 2131301527;
    /**
     * zoom is 2131301528, which is 0x7F091498 with entry 0x1498 = 5272.
     */
    public static final int zoom = 2131301528;
    /**
     * zoom_image_view is 2131301529, or 0x7F091499. That is one above zoom, and its top byte 0x7F
     * still keeps it a positive int.
     */
    public static final int zoom_image_view = 2131301529;
}
