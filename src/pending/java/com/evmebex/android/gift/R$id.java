/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no code that runs when the class loads. Each entry is a public static final int with a
 * literal value, so other code reads a value by its name and never changes it. The values rise
 * from the first entry to the last in the same order as the names sorted by character code, with
 * uppercase letters and digits before underscore and underscore before lowercase letters, which
 * makes every value distinct. Neighbouring names often skip numbers between them, so only the
 * names, not arithmetic on the numbers, reliably select an entry.
 */
package com.evmebex.android.gift;

/**
 * Declared final so no subclass can be made from it; every member is a constant variable in the
 * Java sense, so javac copies each value into the code that names it. A changed value therefore
 * reaches a reader only after that reader is recompiled, and reading one of these constants does
 * not trigger initialization of this class.
 */
public final class R$id {
    /**
     * Lowest value in the table, 2131296256; the next entry, BOTTOM, is 2131296259, so adjacent
     * names are not adjacent numbers and no entry can be reached by adding 1 to the one before it.
     */
    public static final int ALT = 2131296256;
    /**
     * Java identifiers are case-sensitive, so BOTTOM here (2131296259) and bottom further down
     * (2131296552) are separate constants with different values; typing the wrong case compiles
     * fine and silently selects the other entry.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * These four BaseQuickAdapter_ entries happen to sit on the consecutive values 2131296262 to
     * 2131296265 because their names sort next to each other; code should still name each one
     * rather than count from the first.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * CTRL (2131296267) follows BaseQuickAdapter_viewholder_support (2131296265) because 'B' sorts
     * before 'C', and the number between them belongs to no entry here.
     */
    public static final int CTRL = 2131296267;
    /**
     * FILL (2131296269) and the lowercase fill (2131297258) are unrelated values despite the
     * shared spelling.
     */
    public static final int FILL = 2131296269;
    public static final int FUNCTION = 2131296270;
    public static final int FixedBehind = 2131296271;
    public static final int FixedFront = 2131296272;
    /**
     * GONE (2131296275) is distinct from the lowercase gone (2131297707); both are plain int
     * entries like their neighbours.
     */
    public static final int GONE = 2131296275;
    /**
     * INVISIBLE (2131296277) and invisible (2131298106) differ only in case but carry different
     * numbers.
     */
    public static final int INVISIBLE = 2131296277;
    /**
     * LEFT (2131296280) sorts ahead of LEFT_RIGHT (2131296281) because a name that is a prefix of
     * another always sorts first; the lowercase left is 2131298622.
     */
    public static final int LEFT = 2131296280;
    public static final int LEFT_RIGHT = 2131296281;
    /**
     * Lin_all (2131296283) lands between LEFT_RIGHT and META because 'E' (0x45) sorts before 'i'
     * (0x69) and 'L' before 'M'; the lowercase-prefixed mLin_all is a separate entry at
     * 2131298856.
     */
    public static final int Lin_all = 2131296283;
    public static final int META = 2131296284;
    /**
     * MatchLayout follows META because 'E' sorts before 'a', giving 2131296284 for META and
     * 2131296285 for MatchLayout.
     */
    public static final int MatchLayout = 2131296285;
    /**
     * RIGHT (2131296287) differs from the lowercase right (2131299692).
     */
    public static final int RIGHT = 2131296287;
    public static final int SHIFT = 2131296290;
    public static final int STROKE = 2131296291;
    public static final int SYM = 2131296292;
    /**
     * Scale (2131296293) sorts after SYM because the lowercase 'c' comes after every uppercase
     * letter; the all-lowercase scale is a different entry, 2131299902.
     */
    public static final int Scale = 2131296293;
    public static final int ShadowLayout = 2131296294;
    /**
     * TOP (2131296295) sorts before TOP_BOTTOM, TOP_END and TOP_START, which follow on 2131296296
     * to 2131296298; the lowercase top is 2131300387.
     */
    public static final int TOP = 2131296295;
    public static final int TOP_BOTTOM = 2131296296;
    public static final int TOP_END = 2131296297;
    public static final int TOP_START = 2131296298;
    public static final int Translate = 2131296300;
    /**
     * VISIBLE (2131296301) and visible (2131301451) are separate constants; the lowercase one is
     * near the end of the table.
     */
    public static final int VISIBLE = 2131296301;
    /**
     * ZFACE_FILL and ZFACE_STROKE (2131296302 and 2131296303) close the run of names that begin
     * with an uppercase letter; every name from here on starts with a lowercase letter and so has
     * a larger value.
     */
    public static final int ZFACE_FILL = 2131296302;
    public static final int ZFACE_STROKE = 2131296303;
    public static final int a = 2131296304;
    public static final int accessibility_action_clickable_span = 2131296308;
    public static final int accessibility_actions = 2131296309;
    /**
     * The 32 accessibility_custom_action_ entries are numbered in string order, not numeric order:
     * _0 is 2131296310, _1 is 2131296311, but _10 is 2131296312. Code that turns an index into an
     * entry by adding it to _0 gets the wrong one; for index 2 it computes 2131296312, which is
     * _10, while _2 is 2131296322.
     */
    public static final int accessibility_custom_action_0 = 2131296310;
    public static final int accessibility_custom_action_1 = 2131296311;
    /**
     * Because "10" sorts after "1" and before "2", this entry takes the value right after _1; _11
     * to _19 then follow one by one up to 2131296321.
     */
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
     * _2 comes only after all ten of _10 to _19, at 2131296322, and is then followed by _20 to _29
     * before _3.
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
    public static final int accessibility_custom_action_30 = 2131296334;
    public static final int accessibility_custom_action_31 = 2131296335;
    public static final int accessibility_custom_action_4 = 2131296336;
    public static final int accessibility_custom_action_5 = 2131296337;
    public static final int accessibility_custom_action_6 = 2131296338;
    public static final int accessibility_custom_action_7 = 2131296339;
    public static final int accessibility_custom_action_8 = 2131296340;
    /**
     * _9 is the highest of the group at 2131296341; the 32 entries fill 2131296310 to 2131296341
     * without a gap, but their order inside that span follows the string rule, so an
     * index-to-constant mapping has to be written out name by name.
     */
    public static final int accessibility_custom_action_9 = 2131296341;
    /**
     * accessibility_hint follows the numbered actions directly (2131296342) because 'h' sorts
     * after the digit-bearing "custom_action_" names' shared prefix letter 'c'.
     */
    public static final int accessibility_hint = 2131296342;
    public static final int accessibility_label = 2131296343;
    public static final int accessibility_role = 2131296344;
    public static final int accessibility_state = 2131296345;
    public static final int accessibility_states = 2131296346;
    /**
     * action0 (2131296351) is five above accessibility_states (2131296346), showing that gaps also
     * occur between groups with different prefixes.
     */
    public static final int action0 = 2131296351;
    public static final int action_bar = 2131296352;
    public static final int action_bar_activity_content = 2131296353;
    public static final int action_bar_container = 2131296354;
    public static final int action_bar_root = 2131296355;
    public static final int action_bar_spinner = 2131296356;
    public static final int action_bar_subtitle = 2131296357;
    public static final int action_bar_title = 2131296358;
    /**
     * action_container (2131296360) sorts after action_bar_title because "bar" sorts before
     * "container"; the number 2131296359 between them belongs to no entry in this table.
     */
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
    public static final int ad_full_id = 2131296377;
    public static final int ad_small_id = 2131296378;
    public static final int ad_time = 2131296379;
    /**
     * add (2131296380) sorts before add_layout (2131296381) because the shorter name is a prefix
     * of the longer one.
     */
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
    public static final int always = 2131296405;
    public static final int anchored = 2131296409;
    public static final int app_bar = 2131296426;
    public static final int app_headline_layout = 2131296427;
    public static final int app_video_brightness = 2131296428;
    public static final int app_video_brightness_box = 2131296429;
    public static final int app_video_brightness_icon = 2131296430;
    public static final int appbarlayout = 2131296432;
    public static final int arc_progress_view = 2131296435;
    public static final int async = 2131296439;
    public static final int auto = 2131296464;
    public static final int avatar = 2131296465;
    /**
     * back (2131296486), back_button (2131296488) and back_tiny (2131296489) share a prefix yet
     * are separate values, and 2131296487 is not among them.
     */
    public static final int back = 2131296486;
    public static final int back_button = 2131296488;
    public static final int back_tiny = 2131296489;
    public static final int barLayout = 2131296498;
    public static final int beginning = 2131296515;
    public static final int bg = 2131296516;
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
     * bottom (2131296552) is the lowercase counterpart of BOTTOM and is not interchangeable with
     * it; bottomLine (2131296557) follows because uppercase 'L' sorts before '_', so it comes
     * ahead of bottom_guideline_bottom.
     */
    public static final int bottom = 2131296552;
    public static final int bottomLine = 2131296557;
    public static final int bottom_guideline_bottom = 2131296562;
    public static final int bottom_guideline_head = 2131296563;
    public static final int bottom_guideline_top = 2131296564;
    public static final int bottom_guideline_vip = 2131296565;
    /**
     * bottom_line (2131296568) and bottomLine (2131296557) differ only in separator style and hold
     * different numbers.
     */
    public static final int bottom_line = 2131296568;
    public static final int bottom_progressbar = 2131296571;
    public static final int bottom_rl = 2131296572;
    /**
     * btnCancel (2131296598) sorts before btn_cancel (2131296625) because uppercase 'C' comes
     * before '_'; the two are unrelated entries, as are tvCancel, tv_cancel, cancel and
     * cancel_button.
     */
    public static final int btnCancel = 2131296598;
    public static final int btnCheck = 2131296600;
    public static final int btnOk = 2131296607;
    public static final int btnSubmit = 2131296613;
    /**
     * btn_cancel comes after every camelCase btn name such as btnSubmit (2131296613), since '_'
     * sorts after all uppercase letters.
     */
    public static final int btn_cancel = 2131296625;
    public static final int btn_commit = 2131296627;
    public static final int btn_content = 2131296629;
    public static final int btn_keyboard_emotion = 2131296641;
    public static final int btn_keyboard_ext = 2131296642;
    public static final int btn_keyboard_game = 2131296643;
    public static final int btn_keyboard_gift = 2131296644;
    /**
     * btn_keyboard_left (2131296645) sorts before btn_keyboard_left0 (2131296646) because it is a
     * prefix of it; a trailing digit always sorts after the bare name.
     */
    public static final int btn_keyboard_left = 2131296645;
    public static final int btn_keyboard_left0 = 2131296646;
    public static final int btn_keyboard_order = 2131296649;
    public static final int btn_keyboard_photo = 2131296650;
    public static final int btn_keyboard_record = 2131296651;
    /**
     * btn_keyboard_right0 and btn_keyboard_right1 are adjacent (2131296652 and 2131296653), but no
     * plain btn_keyboard_right entry sits before them.
     */
    public static final int btn_keyboard_right0 = 2131296652;
    public static final int btn_keyboard_right1 = 2131296653;
    public static final int btn_keyboard_voice_call = 2131296654;
    public static final int btn_send = 2131296669;
    public static final int btn_view = 2131296678;
    public static final int btn_voice = 2131296679;
    public static final int btv_album = 2131296680;
    public static final int btv_cancel = 2131296681;
    public static final int butt = 2131296687;
    public static final int buttonPanel = 2131296688;
    public static final int camera = 2131296697;
    public static final int cameraSurfaceView = 2131296698;
    public static final int cameraTV = 2131296699;
    public static final int cameraView = 2131296700;
    /**
     * cancel (2131296701) sorts before cancel_action (2131296703) and cancel_button (2131296704);
     * the number between cancel and cancel_action belongs to no entry here.
     */
    public static final int cancel = 2131296701;
    public static final int cancel_action = 2131296703;
    public static final int cancel_button = 2131296704;
    public static final int capture_layout = 2131296708;
    public static final int catalyst_redbox_title = 2131296721;
    public static final int cbLoopViewPager = 2131296724;
    public static final int cb_item_tag = 2131296726;
    public static final int cb_original = 2131296727;
    /**
     * center (2131296743) and centerCrop (2131296744) are adjacent, while centerInside
     * (2131296746) skips a value.
     */
    public static final int center = 2131296743;
    public static final int centerCrop = 2131296744;
    public static final int centerInside = 2131296746;
    public static final int center_line = 2131296748;
    public static final int chajia = 2131296761;
    public static final int chart = 2131296769;
    public static final int chat_down_head = 2131296779;
    public static final int check = 2131296813;
    public static final int check_text = 2131296814;
    public static final int checkbox = 2131296815;
    public static final int checked = 2131296821;
    public static final int chip = 2131296822;
    public static final int chip_group = 2131296823;
    public static final int chronometer = 2131296825;
    public static final int circle = 2131296826;
    public static final int circleProgressBar = 2131296827;
    public static final int circular = 2131296834;
    public static final int cl_container = 2131296845;
    public static final int clamp = 2131296846;
    public static final int clear_text = 2131296848;
    public static final int close = 2131296852;
    public static final int close_toyger_btn_left = 2131296854;
    public static final int close_toyger_btn_right = 2131296855;
    public static final int collapseActionView = 2131296858;
    public static final int collapsed = 2131296859;
    /**
     * combo2_gift_view (2131296862) sorts before combo_gift_view (2131296864) because the digit
     * '2' (0x32) comes before '_' (0x5F).
     */
    public static final int combo2_gift_view = 2131296862;
    public static final int combo2_num_view = 2131296863;
    public static final int combo_gift_view = 2131296864;
    public static final int combo_num_layout = 2131296868;
    public static final int combo_num_view = 2131296869;
    public static final int comm_alert_button_1 = 2131296871;
    public static final int comm_alert_button_2 = 2131296872;
    public static final int comm_alert_cancel = 2131296873;
    public static final int comm_alert_confirm = 2131296874;
    public static final int comm_alert_confirm1 = 2131296875;
    public static final int comm_alert_message_text = 2131296876;
    public static final int comm_alert_title_text = 2131296877;
    public static final int comment_info = 2131296878;
    public static final int comment_layout = 2131296879;
    public static final int comment_message = 2131296881;
    public static final int common_dialog_container = 2131296892;
    public static final int common_list = 2131296894;
    public static final int common_title_rule = 2131296895;
    public static final int compatible = 2131296898;
    public static final int confirm = 2131296911;
    public static final int confirm_button = 2131296913;
    /**
     * consistent2_send_gift_btn and its progress bar (2131296914, 2131296915) come before the
     * consistent_ pair (2131296916, 2131296917) for the same digit-before-underscore reason.
     */
    public static final int consistent2_send_gift_btn = 2131296914;
    public static final int consistent2_send_gift_progress_bar = 2131296915;
    public static final int consistent_send_gift_btn = 2131296916;
    public static final int consistent_send_gift_progress_bar = 2131296917;
    public static final int constraint_gender = 2131296922;
    /**
     * container (2131296934), containerResult (2131296940) and container_edit (2131296953) show
     * the three-way ordering: bare name, then uppercase continuation, then underscore
     * continuation.
     */
    public static final int container = 2131296934;
    public static final int containerResult = 2131296940;
    public static final int container_edit = 2131296953;
    public static final int container_et = 2131296954;
    public static final int container_info = 2131296955;
    public static final int container_value = 2131296961;
    /**
     * content (2131296962) is a plain entry; contentBar and contentPanel follow before
     * content_container because their uppercase letters sort before '_'.
     */
    public static final int content = 2131296962;
    public static final int contentBar = 2131296967;
    public static final int contentPanel = 2131296970;
    public static final int content_container = 2131296971;
    public static final int content_layout = 2131296973;
    public static final int controls_shadow = 2131296975;
    public static final int controls_wrapper = 2131296976;
    public static final int coordinator = 2131296977;
    public static final int coupon_del = 2131296989;
    public static final int coupon_layout = 2131296990;
    public static final int coupon_line = 2131296991;
    /**
     * current (2131297025) and current_scene (2131297028) are separate from
     * transition_current_scene (2131300464) further down, although the names overlap.
     */
    public static final int current = 2131297025;
    public static final int current_scene = 2131297028;
    public static final int custom = 2131297029;
    public static final int customPanel = 2131297030;
    public static final int custom_money = 2131297035;
    public static final int custom_money_layout = 2131297036;
    public static final int custom_parent_view = 2131297037;
    public static final int cut = 2131297041;
    public static final int cv_countdown = 2131297042;
    public static final int cv_countdownView = 2131297043;
    public static final int danmuku = 2131297045;
    public static final int date_picker_actions = 2131297046;
    public static final int dateplay_target_content = 2131297056;
    public static final int dateplay_target_explain = 2131297057;
    public static final int dateplay_target_orderbtn = 2131297059;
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
    public static final int dialog_giftview = 2131297085;
    public static final int dialog_layout = 2131297087;
    public static final int dialog_left_button = 2131297088;
    public static final int dialog_one_button = 2131297092;
    public static final int dialog_right_button = 2131297097;
    public static final int dialog_title = 2131297098;
    public static final int dialog_two_button = 2131297099;
    public static final int disableHome = 2131297104;
    public static final int dog_food = 2131297109;
    public static final int dropdown_menu = 2131297118;
    public static final int duration_image_tip = 2131297121;
    public static final int duration_progressbar = 2131297123;
    /**
     * dynamic (2131297127) is followed by edit (2131297131); the values in between belong to no
     * entry here.
     */
    public static final int dynamic = 2131297127;
    public static final int edit = 2131297131;
    public static final int edit_query = 2131297134;
    public static final int emoji_classic = 2131297140;
    public static final int emoji_evmebex = 2131297141;
    public static final int emoji_evmebex_chicken = 2131297142;
    public static final int emoji_name_text = 2131297144;
    public static final int emptyHintContainer = 2131297146;
    public static final int emptyRL = 2131297147;
    public static final int emptyTitleTV = 2131297148;
    public static final int end = 2131297164;
    public static final int end_padder = 2131297166;
    public static final int enmotionLayout = 2131297167;
    /**
     * et (2131297173) is a short name that sorts ahead of et_chat (2131297182) and et_number_input
     * (2131297191).
     */
    public static final int et = 2131297173;
    public static final int et_chat = 2131297182;
    public static final int et_number_input = 2131297191;
    /**
     * The 27 exo_ entries run without a gap from 2131297200 to 2131297226, in string order of
     * their suffixes.
     */
    public static final int exo_ad_overlay = 2131297200;
    public static final int exo_artwork = 2131297201;
    public static final int exo_buffering = 2131297202;
    public static final int exo_content_frame = 2131297203;
    public static final int exo_controller = 2131297204;
    public static final int exo_controller_placeholder = 2131297205;
    public static final int exo_duration = 2131297206;
    public static final int exo_error_message = 2131297207;
    /**
     * exo_ffwd (2131297208) sorts before exo_fullscreen_button because 'f' then 'f' ties and 'f'
     * sorts before 'u'.
     */
    public static final int exo_ffwd = 2131297208;
    public static final int exo_fullscreen_button = 2131297209;
    public static final int exo_fullscreen_icon = 2131297210;
    public static final int exo_next = 2131297211;
    public static final int exo_overlay = 2131297212;
    public static final int exo_pause = 2131297213;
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
    /**
     * expand_activities_button (2131297227) directly follows the last exo_ entry because "exp"
     * sorts after "exo".
     */
    public static final int expand_activities_button = 2131297227;
    public static final int expanded = 2131297228;
    public static final int expanded_menu = 2131297229;
    public static final int ext_row = 2131297230;
    public static final int faceAvatar = 2131297231;
    /**
     * fade (2131297232) is followed by fade_in (2131297233), fade_in_out (2131297234) and fade_out
     * (2131297235), a run of four consecutive values.
     */
    public static final int fade = 2131297232;
    public static final int fade_in = 2131297233;
    public static final int fade_in_out = 2131297234;
    public static final int fade_out = 2131297235;
    /**
     * fill (2131297258) is the lowercase twin of FILL and must not be swapped for it; fillCenter,
     * fillEnd and fillStart follow directly on 2131297259 to 2131297261.
     */
    public static final int fill = 2131297258;
    public static final int fillCenter = 2131297259;
    public static final int fillEnd = 2131297260;
    public static final int fillStart = 2131297261;
    public static final int filled = 2131297264;
    public static final int filter_chip = 2131297265;
    public static final int first_image = 2131297269;
    /**
     * fit (2131297273) heads a group where camelCase names such as fitXY (2131297279) come before
     * fit_fill (2131297280), fit_height and fit_width.
     */
    public static final int fit = 2131297273;
    public static final int fitBottomStart = 2131297274;
    public static final int fitCenter = 2131297275;
    public static final int fitEnd = 2131297276;
    public static final int fitStart = 2131297277;
    public static final int fitXY = 2131297279;
    public static final int fit_fill = 2131297280;
    public static final int fit_height = 2131297281;
    public static final int fit_width = 2131297282;
    public static final int fixed = 2131297283;
    /**
     * fixed_height (2131297286) sits three above fixed (2131297283).
     */
    public static final int fixed_height = 2131297286;
    public static final int fixed_width = 2131297287;
    public static final int fl_bg = 2131297293;
    public static final int fl_content = 2131297295;
    public static final int flipper_bg_layout = 2131297303;
    public static final int flipper_content = 2131297304;
    public static final int flipper_num = 2131297305;
    public static final int float_viewflipper = 2131297319;
    public static final int flow_comment = 2131297325;
    public static final int focusCrop = 2131297330;
    public static final int folder_list = 2131297331;
    public static final int forever = 2131297334;
    public static final int fork_dialog_btn = 2131297335;
    public static final int fps_text = 2131297336;
    /**
     * fragment_container (2131297338), fragment_container_TB (2131297340) and
     * fragment_container_view_tag (2131297341) are three separate entries; uppercase "TB" sorts
     * before lowercase "view".
     */
    public static final int fragment_container = 2131297338;
    public static final int fragment_container_TB = 2131297340;
    public static final int fragment_container_view_tag = 2131297341;
    public static final int frame_no_age_gender = 2131297347;
    public static final int freeze_msg = 2131297349;
    public static final int freeze_view = 2131297350;
    public static final int front = 2131297362;
    public static final int full_id = 2131297365;
    public static final int fullscreen = 2131297367;
    /**
     * gameIndicator (2131297379) and gameViewPager (2131297390) sort ahead of every game_ name
     * because uppercase letters come before '_'.
     */
    public static final int gameIndicator = 2131297379;
    public static final int gameViewPager = 2131297390;
    public static final int game_empty_image = 2131297415;
    public static final int game_empty_layout = 2131297416;
    public static final int game_empty_text = 2131297417;
    /**
     * gamearea_rec_chatroom (2131297530) sorts after the game_ names because lowercase 'a' comes
     * after '_'.
     */
    public static final int gamearea_rec_chatroom = 2131297530;
    public static final int gamearea_rec_master = 2131297531;
    public static final int gamelibrary_hot_video = 2131297534;
    public static final int gamelibrary_item_head = 2131297535;
    public static final int gamelibrary_rec_line = 2131297536;
    public static final int gamelibrary_rec_rank = 2131297537;
    public static final int ghost_view = 2131297549;
    public static final int ghost_view_holder = 2131297550;
    /**
     * The camelCase gift names from giftAnimLayout (2131297553) to giftViewPager (2131297562) all
     * precede the gift_ names, which start at gift_activity_image (2131297563).
     */
    public static final int giftAnimLayout = 2131297553;
    public static final int giftBottom = 2131297555;
    public static final int giftKeyboard = 2131297556;
    public static final int giftNormalIndicator = 2131297557;
    public static final int giftPacketIndicator = 2131297558;
    public static final int giftTabLayout = 2131297559;
    public static final int giftTabLayout_layout = 2131297560;
    public static final int giftViewPager = 2131297562;
    public static final int gift_activity_image = 2131297563;
    public static final int gift_background = 2131297564;
    /**
     * gift_badge1 (2131297565), gift_badge1_bg (2131297566), gift_badge2 (2131297567) and
     * gift_badge2_bg (2131297568) are consecutive because each bare name sorts before its _bg
     * extension and '1' before '2'.
     */
    public static final int gift_badge1 = 2131297565;
    public static final int gift_badge1_bg = 2131297566;
    public static final int gift_badge2 = 2131297567;
    public static final int gift_badge2_bg = 2131297568;
    public static final int gift_big_detail = 2131297569;
    public static final int gift_big_image = 2131297570;
    public static final int gift_carom_layout = 2131297574;
    public static final int gift_code_text = 2131297576;
    public static final int gift_combine_close = 2131297577;
    public static final int gift_combine_guide_view = 2131297578;
    public static final int gift_combine_loading = 2131297579;
    /**
     * gift_combine_next (2131297580) precedes gift_combine_next_1 to gift_combine_next_3
     * (2131297581 to 2131297583), which are consecutive and in numeric order because each suffix
     * is a single digit.
     */
    public static final int gift_combine_next = 2131297580;
    public static final int gift_combine_next_1 = 2131297581;
    public static final int gift_combine_next_2 = 2131297582;
    public static final int gift_combine_next_3 = 2131297583;
    public static final int gift_combine_step = 2131297584;
    public static final int gift_effect_avatar = 2131297588;
    public static final int gift_effect_background = 2131297589;
    public static final int gift_effect_content_layout = 2131297590;
    public static final int gift_effect_image = 2131297591;
    public static final int gift_effect_layout = 2131297592;
    /**
     * gift_effect_name (2131297593) and gift_effect_name2 (2131297594) are distinct; the suffixed
     * one sorts second.
     */
    public static final int gift_effect_name = 2131297593;
    public static final int gift_effect_name2 = 2131297594;
    public static final int gift_effect_text = 2131297595;
    public static final int gift_empty = 2131297596;
    public static final int gift_float_biggift = 2131297597;
    public static final int gift_float_normal = 2131297598;
    public static final int gift_float_upgrade = 2131297599;
    public static final int gift_gouliang_rl = 2131297600;
    public static final int gift_guide_tips = 2131297601;
    public static final int gift_guide_tips_iv = 2131297602;
    public static final int gift_hallows = 2131297603;
    public static final int gift_icon = 2131297605;
    public static final int gift_icon_rl = 2131297606;
    public static final int gift_image = 2131297607;
    public static final int gift_interact_desc = 2131297608;
    public static final int gift_interact_flag = 2131297609;
    public static final int gift_interact_flag_price = 2131297610;
    public static final int gift_interact_flag_price_icon = 2131297611;
    public static final int gift_interact_flag_view = 2131297612;
    public static final int gift_interact_price = 2131297613;
    public static final int gift_interact_price_icon = 2131297614;
    public static final int gift_interact_price_line = 2131297615;
    public static final int gift_interact_price_view = 2131297616;
    public static final int gift_interact_title = 2131297617;
    public static final int gift_msg_text = 2131297621;
    public static final int gift_name = 2131297622;
    public static final int gift_name_text = 2131297623;
    public static final int gift_normal_image = 2131297625;
    public static final int gift_normal_name = 2131297626;
    public static final int gift_normal_price = 2131297627;
    public static final int gift_normal_price_icon = 2131297628;
    public static final int gift_num_layout = 2131297629;
    public static final int gift_num_text = 2131297630;
    public static final int gift_packet_num = 2131297631;
    public static final int gift_page_layout = 2131297632;
    public static final int gift_panel_container = 2131297633;
    public static final int gift_panel_container_layout = 2131297634;
    /**
     * gift_pannel_layout (2131297635) and gift_panel_container (2131297633) are separate entries
     * with different spellings; each is reached only by its exact name.
     */
    public static final int gift_pannel_layout = 2131297635;
    public static final int gift_pk_icon = 2131297636;
    public static final int gift_point_send_tips_tv = 2131297637;
    public static final int gift_point_send_tips_tv_rl = 2131297638;
    public static final int gift_price = 2131297639;
    public static final int gift_price_layout = 2131297640;
    public static final int gift_price_text = 2131297641;
    public static final int gift_prompt_layout = 2131297642;
    public static final int gift_prompt_text = 2131297643;
    public static final int gift_receive_btn = 2131297644;
    public static final int gift_receiver_text = 2131297645;
    public static final int gift_rvSeatList = 2131297646;
    public static final int gift_seat_layout = 2131297647;
    public static final int gift_selectAllSeat = 2131297648;
    public static final int gift_select_arrow = 2131297649;
    public static final int gift_send_line = 2131297651;
    public static final int gift_send_ll = 2131297652;
    public static final int gift_send_tips_tv = 2131297653;
    public static final int gift_stick_balance = 2131297654;
    public static final int gift_stick_get = 2131297655;
    public static final int gift_stick_rl = 2131297656;
    public static final int gift_suipian_back = 2131297657;
    public static final int gift_suipian_layout = 2131297658;
    public static final int gift_switch = 2131297659;
    public static final int gift_tab_padding = 2131297660;
    public static final int gift_text = 2131297661;
    public static final int gift_text_link = 2131297662;
    public static final int gift_title_text = 2131297664;
    public static final int gift_tool_bar = 2131297665;
    public static final int gift_tvSeatListEmpty = 2131297666;
    public static final int gift_view_layout = 2131297670;
    public static final int gift_viewpager = 2131297671;
    /**
     * gift_wheel_rv (2131297685) follows gift_viewpager (2131297671) with a gap of fourteen
     * values.
     */
    public static final int gift_wheel_rv = 2131297685;
    public static final int gift_wheel_rv_rl = 2131297686;
    public static final int gift_window_container = 2131297687;
    public static final int gift_window_image = 2131297688;
    public static final int gift_window_text_detail = 2131297689;
    public static final int gift_window_text_link = 2131297690;
    /**
     * giftnum_desc (2131297691) sorts after all gift_ names because lowercase 'n' comes after '_'.
     */
    public static final int giftnum_desc = 2131297691;
    public static final int giftnum_num = 2131297692;
    public static final int give_gift_avatar = 2131297697;
    public static final int give_gift_image = 2131297698;
    public static final int give_gift_name = 2131297699;
    public static final int give_gift_text = 2131297700;
    public static final int give_recharge_layout = 2131297701;
    public static final int give_thank_text = 2131297702;
    public static final int glide_custom_view_target_tag = 2131297703;
    public static final int glide_view_target_tag = 2131297704;
    /**
     * gone (2131297707) is the lowercase counterpart of GONE and holds an unrelated number.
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
    public static final int guid_web_page = 2131297755;
    public static final int guide_view = 2131297757;
    public static final int gzRel = 2131297760;
    public static final int gz_jcdh_view = 2131297762;
    public static final int gz_name = 2131297763;
    public static final int gzjcdhView = 2131297766;
    public static final int header = 2131297771;
    public static final int help = 2131297783;
    public static final int hidden = 2131297784;
    public static final int high_light_view = 2131297786;
    /**
     * hit_anim_1 to hit_anim_3 are consecutive (2131297789 to 2131297791) and in numeric order,
     * since single-digit suffixes sort the same as numbers.
     */
    public static final int hit_anim_1 = 2131297789;
    public static final int hit_anim_2 = 2131297790;
    public static final int hit_anim_3 = 2131297791;
    public static final int hit_jiang = 2131297792;
    public static final int home = 2131297794;
    public static final int homeAsUp = 2131297795;
    public static final int horizontal = 2131297798;
    public static final int hour = 2131297809;
    public static final int hour_wheel = 2131297810;
    /**
     * iOSLoadingView (2131297833) sorts before ib_close (2131297864) because uppercase 'O' comes
     * before lowercase 'b'.
     */
    public static final int iOSLoadingView = 2131297833;
    public static final int ib_close = 2131297864;
    public static final int ib_confirm = 2131297865;
    public static final int ib_delete = 2131297866;
    public static final int ibtn_cancel = 2131297872;
    public static final int ibtn_exit = 2131297877;
    public static final int icon = 2131297907;
    public static final int iconEmpty = 2131297908;
    public static final int icon_group = 2131297913;
    public static final int icon_image = 2131297914;
    /**
     * id_autolayout (2131297933) and id_chatroom_gift (2131297934) begin the id_ group;
     * id_chatroom_new_gift directly follows at 2131297935.
     */
    public static final int id_autolayout = 2131297933;
    public static final int id_chatroom_gift = 2131297934;
    public static final int id_chatroom_new_gift = 2131297935;
    public static final int id_ll_ok = 2131297939;
    public static final int id_ll_root = 2131297941;
    public static final int id_recycler = 2131297943;
    public static final int id_titleBar = 2131297949;
    public static final int id_urls = 2131297951;
    /**
     * identity_alert_overlay (2131297952) opens a run of nineteen consecutive identity_ values
     * ending with identity_rect_mask_view at 2131297970.
     */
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
    public static final int ifRoom = 2131297971;
    public static final int im_tag_line = 2131297984;
    public static final int im_tag_recycler = 2131297985;
    /**
     * image (2131297987), imageView (2131297988) and image_flash (2131297995) are three different
     * entries; imageView sorts before image_flash because 'V' comes before '_'.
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
    /**
     * imgClose (2131298007) and the other camelCase img names precede img_addition (2131298013).
     */
    public static final int imgClose = 2131298007;
    public static final int imgGuarantee = 2131298008;
    public static final int imgPacket = 2131298010;
    public static final int imgRule = 2131298012;
    public static final int img_addition = 2131298013;
    public static final int img_gender = 2131298042;
    public static final int img_icon = 2131298048;
    public static final int img_no_age_gender = 2131298056;
    public static final int img_pay_cancel = 2131298060;
    public static final int img_price = 2131298062;
    public static final int img_region = 2131298067;
    public static final int img_sex = 2131298070;
    public static final int img_subtraction = 2131298073;
    public static final int img_type_right = 2131298078;
    public static final int indicator = 2131298096;
    public static final int info = 2131298097;
    public static final int innerBar = 2131298098;
    /**
     * invisible (2131298106) is the lowercase twin of INVISIBLE and holds a different value.
     */
    public static final int invisible = 2131298106;
    public static final int isKeyboardShowing = 2131298113;
    public static final int italic = 2131298114;
    public static final int item_gift_desc = 2131298116;
    public static final int item_gift_num = 2131298117;
    public static final int item_layput = 2131298121;
    public static final int item_touch_helper_previous_elevation = 2131298125;
    /**
     * All camelCase iv names, from ivAccountGo (2131298132) to ivXingzhuan (2131298256), sort
     * ahead of the iv_ names that start with iv_activity (2131298258).
     */
    public static final int ivAccountGo = 2131298132;
    public static final int ivAnimLoading = 2131298136;
    public static final int ivArrow = 2131298140;
    public static final int ivChatRoomPlayLock = 2131298155;
    public static final int ivCrit = 2131298160;
    public static final int ivDelete = 2131298161;
    public static final int ivGift = 2131298177;
    public static final int ivGiftGo = 2131298179;
    public static final int ivGouliang = 2131298183;
    public static final int ivImage = 2131298201;
    public static final int ivMoney = 2131298210;
    public static final int ivNobleAnim = 2131298215;
    public static final int ivPicture = 2131298222;
    public static final int ivPlay = 2131298223;
    /**
     * ivXZValue (2131298255) comes right before ivXingzhuan (2131298256) because uppercase 'Z'
     * sorts before lowercase 'i'.
     */
    public static final int ivXZValue = 2131298255;
    public static final int ivXingzhuan = 2131298256;
    public static final int iv_activity = 2131298258;
    public static final int iv_activity_arrow = 2131298259;
    public static final int iv_arc_thumb = 2131298265;
    public static final int iv_bg = 2131298279;
    public static final int iv_cancel = 2131298287;
    public static final int iv_chatroom_head = 2131298298;
    public static final int iv_chatroom_head_bottom = 2131298299;
    public static final int iv_chatroom_head_top = 2131298300;
    public static final int iv_checked = 2131298301;
    public static final int iv_close = 2131298305;
    public static final int iv_cover_bg = 2131298314;
    public static final int iv_cp_from = 2131298315;
    public static final int iv_cp_to = 2131298318;
    public static final int iv_discount_coupon = 2131298324;
    public static final int iv_dot = 2131298325;
    public static final int iv_emitter_sending = 2131298327;
    public static final int iv_empty = 2131298328;
    public static final int iv_expression = 2131298330;
    public static final int iv_first = 2131298331;
    public static final int iv_gift_lock = 2131298347;
    public static final int iv_gift_lock_mask = 2131298348;
    public static final int iv_gift_seat_avatar = 2131298349;
    public static final int iv_gift_title = 2131298351;
    public static final int iv_icon_lock = 2131298372;
    public static final int iv_image = 2131298374;
    public static final int iv_irregular_avatar = 2131298383;
    public static final int iv_irregular_mask = 2131298384;
    public static final int iv_loading = 2131298393;
    public static final int iv_lock = 2131298394;
    public static final int iv_lock_background = 2131298395;
    public static final int iv_long_image = 2131298396;
    public static final int iv_photo = 2131298418;
    public static final int iv_picture = 2131298420;
    public static final int iv_picture_play = 2131298421;
    public static final int iv_platform_icon = 2131298422;
    public static final int iv_play = 2131298423;
    public static final int iv_prepare_view = 2131298428;
    public static final int iv_receiver_view = 2131298437;
    public static final int iv_ring = 2131298446;
    public static final int iv_round_bg = 2131298456;
    public static final int iv_selector_bg = 2131298466;
    public static final int iv_sender_view = 2131298468;
    public static final int iv_service_time_select = 2131298469;
    public static final int iv_share = 2131298471;
    public static final int iv_speaker_view = 2131298475;
    public static final int iv_start_small_play = 2131298476;
    public static final int iv_tab_icon = 2131298480;
    public static final int iv_tag_icon = 2131298483;
    public static final int iv_tip = 2131298487;
    public static final int iv_title_left = 2131298491;
    public static final int iv_title_left2 = 2131298492;
    public static final int iv_user_avatar = 2131298508;
    public static final int iv_vague_bg = 2131298512;
    public static final int iv_video = 2131298513;
    public static final int iv_video_flag = 2131298514;
    public static final int jdqs_personal = 2131298528;
    public static final int jump_ad = 2131298531;
    public static final int knapsack_text = 2131298536;
    public static final int knapsack_viewpager = 2131298537;
    public static final int labeled = 2131298540;
    public static final int largeLabel = 2131298542;
    /**
     * layout (2131298545) is followed by layout0 to layout4 on the consecutive values 2131298546
     * to 2131298550; layoutAccount (2131298551) comes next because the digit '4' sorts before
     * uppercase 'A'.
     */
    public static final int layout = 2131298545;
    public static final int layout0 = 2131298546;
    public static final int layout1 = 2131298547;
    public static final int layout2 = 2131298548;
    public static final int layout3 = 2131298549;
    public static final int layout4 = 2131298550;
    public static final int layoutAccount = 2131298551;
    public static final int layoutRight = 2131298583;
    public static final int layout_aspect_ratio = 2131298595;
    public static final int layout_bottom = 2131298597;
    public static final int layout_rotate_wheel = 2131298610;
    public static final int layout_scale_wheel = 2131298611;
    public static final int layout_top = 2131298616;
    /**
     * left (2131298622) is the lowercase counterpart of LEFT; left_action and the other left_
     * names follow it.
     */
    public static final int left = 2131298622;
    public static final int left_action = 2131298625;
    public static final int left_back = 2131298626;
    public static final int left_content = 2131298627;
    public static final int left_guideline_bottom = 2131298628;
    public static final int left_guideline_head = 2131298629;
    public static final int left_guideline_top = 2131298630;
    public static final int left_select = 2131298633;
    public static final int level_guarantee = 2131298641;
    public static final int level_progress = 2131298642;
    public static final int limit_gift_icon = 2131298644;
    public static final int limit_gift_time = 2131298645;
    public static final int limit_gift_time_desc = 2131298646;
    public static final int lin_call = 2131298647;
    public static final int lin_gouliang = 2131298648;
    public static final int lin_tip = 2131298649;
    public static final int line = 2131298650;
    public static final int line1 = 2131298652;
    public static final int line3 = 2131298654;
    public static final int lineChart = 2131298656;
    public static final int linear = 2131298662;
    public static final int linearEmpty = 2131298663;
    /**
     * listMode (2131298673) sorts before list_item (2131298678) because uppercase 'M' comes before
     * '_'.
     */
    public static final int listMode = 2131298673;
    public static final int list_item = 2131298678;
    public static final int llHttp = 2131298683;
    public static final int ll_check = 2131298709;
    public static final int ll_container = 2131298720;
    public static final int ll_count = 2131298725;
    public static final int ll_header_container = 2131298734;
    public static final int ll_reload = 2131298759;
    public static final int ll_root = 2131298764;
    public static final int ll_tap = 2131298768;
    public static final int ll_time = 2131298773;
    public static final int ll_title = 2131298774;
    public static final int loPageTurningPoint = 2131298784;
    /**
     * The load_more_ entries run from load_more_end_layout (2131298786) to load_more_text
     * (2131298793) without gaps, followed directly by loading (2131298794).
     */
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
     * loopViewOne, loopViewThree and loopViewTwo take 2131298829, 2131298830 and 2131298831 in
     * that order, because "Three" sorts before "Two"; the word in the name does not give the rank
     * of the value.
     */
    public static final int loopViewOne = 2131298829;
    public static final int loopViewThree = 2131298830;
    public static final int loopViewTwo = 2131298831;
    public static final int ly_kvml = 2131298841;
    /**
     * mFocuson_Name (2131298850) and the other names with an uppercase second letter sort ahead of
     * masked (2131298889).
     */
    public static final int mFocuson_Name = 2131298850;
    public static final int mImg_select = 2131298854;
    public static final int mLin_all = 2131298856;
    public static final int mRel_all = 2131298858;
    public static final int mRel_sex = 2131298862;
    public static final int mRel_show = 2131298864;
    public static final int mShow = 2131298865;
    public static final int mTv_Cancel = 2131298871;
    public static final int mTv_money = 2131298878;
    public static final int mTv_set = 2131298879;
    public static final int mTv_title = 2131298881;
    public static final int masked = 2131298889;
    public static final int master_row = 2131298903;
    public static final int master_view = 2131298906;
    public static final int mastertag_text = 2131298911;
    /**
     * The sixteen md_ entries are consecutive from 2131298919 to 2131298934, in string order of
     * their suffixes.
     */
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
    public static final int menu_base_content = 2131298958;
    public static final int menu_button = 2131298964;
    public static final int menu_button1 = 2131298965;
    public static final int menu_cancel = 2131298966;
    public static final int menu_content = 2131298968;
    public static final int menu_crop = 2131298970;
    public static final int menu_line = 2131298981;
    public static final int menu_loader = 2131298982;
    public static final int menu_pop_bg = 2131298986;
    public static final int message = 2131298994;
    public static final int messageCode = 2131298995;
    public static final int message_box_overlay = 2131298997;
    public static final int middle = 2131299026;
    public static final int middleView = 2131299027;
    public static final int min = 2131299028;
    public static final int mini = 2131299029;
    public static final int minute_wheel = 2131299030;
    public static final int mirror = 2131299032;
    public static final int mixed = 2131299033;
    public static final int mixtureTextView = 2131299034;
    public static final int mode_in = 2131299036;
    public static final int mode_out = 2131299037;
    public static final int money = 2131299039;
    public static final int month = 2131299040;
    public static final int month_grid = 2131299041;
    public static final int month_navigation_bar = 2131299042;
    public static final int month_navigation_fragment_toggle = 2131299043;
    public static final int month_navigation_next = 2131299044;
    public static final int month_navigation_previous = 2131299045;
    public static final int month_title = 2131299046;
    /**
     * mp4GiftBig (2131299048) and mp4JCDH (2131299049) sort before mtrl_ because the digit '4'
     * precedes 't'.
     */
    public static final int mp4GiftBig = 2131299048;
    public static final int mp4JCDH = 2131299049;
    /**
     * The twenty mtrl_ entries run without gaps from 2131299081 to 2131299100.
     */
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
    public static final int multiply = 2131299102;
    public static final int musicSeekBar = 2131299103;
    public static final int mute_container = 2131299106;
    /**
     * name (2131299128) is a plain short entry, separate from gift_name, tv_name and the other
     * names that end in "name".
     */
    public static final int name = 2131299128;
    public static final int navigation_header_container = 2131299131;
    public static final int netErrorIV = 2131299136;
    public static final int netErrorRL = 2131299137;
    public static final int netErrorTitle = 2131299138;
    public static final int never = 2131299139;
    public static final int noPermissionLL = 2131299170;
    public static final int nonVideoLayout = 2131299175;
    public static final int none = 2131299176;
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
    /**
     * options1 to options3 are consecutive (2131299215 to 2131299217) and are directly followed by
     * optionspicker (2131299218), since digits sort before lowercase letters.
     */
    public static final int options1 = 2131299215;
    public static final int options2 = 2131299216;
    public static final int options3 = 2131299217;
    public static final int optionspicker = 2131299218;
    public static final int order_coupon = 2131299226;
    public static final int order_info = 2131299229;
    public static final int order_num = 2131299232;
    public static final int order_num_add = 2131299233;
    public static final int order_num_del = 2131299234;
    public static final int order_pay = 2131299235;
    public static final int order_recharge = 2131299236;
    public static final int originImageCB = 2131299244;
    public static final int outline = 2131299253;
    public static final int outmost_container = 2131299254;
    public static final int oval = 2131299255;
    public static final int overlay_layout_params_backup = 2131299260;
    public static final int overlay_view = 2131299261;
    public static final int package_page_layout = 2131299265;
    public static final int packed = 2131299266;
    /**
     * packet__receiver_avatar (2131299268) precedes packet_gou_liang_balance (2131299270) because
     * its second '_' sorts before 'g'; the name is used exactly as written.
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
    public static final int parallax = 2131299282;
    public static final int parent = 2131299283;
    /**
     * parentMatrix (2131299284) and parent_matrix (2131299286) differ only in separator style and
     * are distinct values, with parentPanel between them.
     */
    public static final int parentMatrix = 2131299284;
    public static final int parentPanel = 2131299285;
    public static final int parent_matrix = 2131299286;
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
    public static final int people_num_text = 2131299317;
    public static final int percent = 2131299318;
    /**
     * performance (2131299320) follows percent (2131299318); "perf" sorts after "perc".
     */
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
    public static final int pinball_layout = 2131299366;
    public static final int placeholder = 2131299388;
    public static final int platform_logo = 2131299390;
    public static final int platform_logo2 = 2131299391;
    public static final int platform_name = 2131299392;
    public static final int platform_recycler = 2131299393;
    public static final int play_sender_number_view = 2131299436;
    public static final int pop_bg = 2131299467;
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
    /**
     * progress (2131299496), progressBar (2131299497) and progress_bar (2131299500) are three
     * different entries; the camelCase and underscore forms are not interchangeable.
     */
    public static final int progress = 2131299496;
    public static final int progressBar = 2131299497;
    public static final int progressGuarantee = 2131299498;
    public static final int progressLevel = 2131299499;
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
    public static final int quick_order_view = 2131299534;
    public static final int radarChart = 2131299540;
    public static final int radial = 2131299541;
    public static final int radio = 2131299542;
    public static final int react_test_id = 2131299574;
    public static final int reason = 2131299575;
    public static final int recharge_gift_avatar = 2131299578;
    public static final int recharge_gift_name = 2131299579;
    public static final int recharge_tips = 2131299580;
    public static final int rectangle = 2131299596;
    /**
     * recycler (2131299607), recyclerView (2131299610) and recyclerview (2131299618) differ only
     * in case and are separate constants; because every value in the table is distinct, any of
     * them can serve as a switch case label next to the others without a duplicate-label error.
     */
    public static final int recycler = 2131299607;
    public static final int recyclerView = 2131299610;
    public static final int recyclerview = 2131299618;
    public static final int refresh_btn = 2131299632;
    public static final int relativeLayout = 2131299661;
    public static final int reload_button = 2131299669;
    public static final int remark = 2131299670;
    public static final int repeat = 2131299671;
    public static final int report = 2131299677;
    public static final int resourceOfNinePatchDrawable = 2131299678;
    public static final int retryTV = 2131299687;
    /**
     * right (2131299692) is the lowercase twin of RIGHT and holds a different number.
     */
    public static final int right = 2131299692;
    public static final int right_action = 2131299696;
    public static final int right_guideline_bottom = 2131299698;
    public static final int right_guideline_head = 2131299699;
    public static final int right_guideline_top = 2131299700;
    public static final int right_icon = 2131299701;
    public static final int right_side = 2131299703;
    public static final int ring = 2131299706;
    public static final int rising_water = 2131299709;
    /**
     * rl (2131299713) sorts before rlAlbum (2131299714) and rl_bottom (2131299733), since the
     * shorter name is a prefix of both.
     */
    public static final int rl = 2131299713;
    public static final int rlAlbum = 2131299714;
    public static final int rlSeekBar = 2131299722;
    public static final int rlTopTips = 2131299724;
    public static final int rlVideo = 2131299726;
    public static final int rl_bottom = 2131299733;
    public static final int rl_container = 2131299746;
    public static final int rl_first_image = 2131299753;
    public static final int rl_gift_receiver_layout = 2131299759;
    public static final int rl_input = 2131299762;
    public static final int rl_multi_and_send = 2131299772;
    public static final int rl_picture_title = 2131299776;
    public static final int rl_title = 2131299796;
    public static final int rl_video_parent = 2131299800;
    /**
     * The rn_ entries rn_frame_file to rn_redbox_stack are consecutive from 2131299806 to
     * 2131299814.
     */
    public static final int rn_frame_file = 2131299806;
    public static final int rn_frame_method = 2131299807;
    public static final int rn_redbox_dismiss_button = 2131299808;
    public static final int rn_redbox_line_separator = 2131299809;
    public static final int rn_redbox_loading_indicator = 2131299810;
    public static final int rn_redbox_reload_button = 2131299811;
    public static final int rn_redbox_report_button = 2131299812;
    public static final int rn_redbox_report_label = 2131299813;
    public static final int rn_redbox_stack = 2131299814;
    /**
     * rootLayout (2131299840), rootView (2131299841), rootViewBg (2131299842), root_layout
     * (2131299844) and rootview (2131299846) are five separate entries that differ only in case or
     * separators.
     */
    public static final int rootLayout = 2131299840;
    public static final int rootView = 2131299841;
    public static final int rootViewBg = 2131299842;
    public static final int root_layout = 2131299844;
    public static final int rootview = 2131299846;
    public static final int rotate = 2131299847;
    public static final int rotate_scroll_wheel = 2131299848;
    public static final int round = 2131299849;
    public static final int rounded = 2131299850;
    public static final int rtv_msg_tip = 2131299854;
    public static final int runningTransitions = 2131299864;
    /**
     * The rvGift names from rvGiftActivity (2131299868) to rvGiftPacket (2131299872) are
     * consecutive and precede rv_gallery (2131299885).
     */
    public static final int rvGiftActivity = 2131299868;
    public static final int rvGiftInteract = 2131299869;
    public static final int rvGiftNormal = 2131299870;
    public static final int rvGiftNumberSelector = 2131299871;
    public static final int rvGiftPacket = 2131299872;
    public static final int rv_gallery = 2131299885;
    public static final int rv_share = 2131299893;
    public static final int rv_topbar = 2131299895;
    public static final int save_non_transition_alpha = 2131299897;
    public static final int save_overlay_view = 2131299898;
    /**
     * scale (2131299902) is unrelated to the capitalized Scale near the top of the table.
     */
    public static final int scale = 2131299902;
    public static final int scale_scroll_wheel = 2131299904;
    public static final int scan_progress = 2131299905;
    public static final int scene_layoutid_cache = 2131299910;
    public static final int screen = 2131299917;
    public static final int screen_main_frame = 2131299918;
    public static final int scrollIndicatorDown = 2131299920;
    public static final int scrollIndicatorUp = 2131299921;
    /**
     * scrollView (2131299922) and scrollview (2131299924) are different constants; scrollable
     * (2131299923) falls between them because 'a' sorts after 'V' but before 'v'.
     */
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
    public static final int search_voice_btn = 2131299942;
    public static final int seat_avatar_breath = 2131299976;
    public static final int seat_avatar_breath_layout = 2131299977;
    public static final int seat_host_name = 2131299979;
    public static final int second = 2131299991;
    public static final int second_progressBar = 2131299992;
    public static final int select_bar_layout = 2131299995;
    public static final int select_checkbox = 2131299996;
    public static final int select_dialog_listview = 2131299997;
    public static final int select_gift_num_image = 2131300000;
    public static final int select_packet_num_image = 2131300005;
    public static final int select_pay_change = 2131300006;
    public static final int select_pay_platform = 2131300007;
    public static final int selected = 2131300020;
    public static final int sendImageTV = 2131300023;
    public static final int send_gift_btn = 2131300027;
    public static final int send_gift_num = 2131300028;
    /**
     * The sensors_analytics_ entries are consecutive from 2131300030 to 2131300050, and
     * sensorsdata_ follows directly at 2131300051 because '_' sorts before 'd'.
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131300030;
    public static final int sensors_analytics_debug_mode_message = 2131300031;
    public static final int sensors_analytics_debug_mode_only = 2131300032;
    public static final int sensors_analytics_debug_mode_title = 2131300033;
    public static final int sensors_analytics_debug_mode_track = 2131300034;
    public static final int sensors_analytics_loading = 2131300035;
    public static final int sensors_analytics_pairing_code = 2131300036;
    public static final int sensors_analytics_rotate_layout = 2131300037;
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
     * sensorsdata_analytics_loading_image1 to image4 take the consecutive values 2131300051 to
     * 2131300054 in numeric order.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131300051;
    public static final int sensorsdata_analytics_loading_image2 = 2131300052;
    public static final int sensorsdata_analytics_loading_image3 = 2131300053;
    public static final int sensorsdata_analytics_loading_image4 = 2131300054;
    public static final int sequential = 2131300056;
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
    public static final int share_content = 2131300089;
    public static final int share_icon = 2131300090;
    public static final int share_item_layout = 2131300091;
    public static final int share_layout = 2131300092;
    public static final int share_recycler = 2131300094;
    public static final int share_rootview = 2131300095;
    public static final int shoot_btn_desc = 2131300102;
    public static final int shoot_btn_icon = 2131300103;
    public static final int shoot_btn_layout = 2131300104;
    public static final int shoot_gift_icon = 2131300105;
    public static final int shoot_gift_layout = 2131300106;
    public static final int shoot_gift_num = 2131300107;
    public static final int shoot_gift_progress_bar = 2131300108;
    public static final int shoot_gift_tools = 2131300109;
    public static final int shoot_gouliang = 2131300110;
    public static final int shoot_oper_recycle = 2131300111;
    public static final int shoot_pannel = 2131300112;
    public static final int shoot_user = 2131300113;
    public static final int shoot_user_tag = 2131300114;
    public static final int shoot_users = 2131300115;
    public static final int shortcut = 2131300116;
    public static final int showCustom = 2131300117;
    public static final int showHome = 2131300118;
    public static final int showTitle = 2131300119;
    public static final int show_big_gift_view = 2131300120;
    public static final int show_switch = 2131300122;
    public static final int show_tv = 2131300123;
    public static final int simple_process_text = 2131300126;
    public static final int slide = 2131300128;
    public static final int smallLabel = 2131300129;
    public static final int small_close = 2131300130;
    public static final int small_id = 2131300131;
    public static final int snackbar_action = 2131300133;
    public static final int snackbar_text = 2131300134;
    public static final int solid = 2131300137;
    public static final int solid_line = 2131300138;
    public static final int space_line = 2131300143;
    public static final int spacer = 2131300144;
    public static final int speaker = 2131300148;
    public static final int speaker_row_upgrade = 2131300152;
    public static final int special_effects_controller_view_tag = 2131300154;
    public static final int spherical_view = 2131300155;
    public static final int split_action_bar = 2131300159;
    public static final int spread = 2131300161;
    public static final int spread_inside = 2131300162;
    public static final int square = 2131300163;
    public static final int src_atop = 2131300164;
    public static final int src_in = 2131300165;
    public static final int src_over = 2131300166;
    public static final int standard = 2131300167;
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
    /**
     * surfaceView (2131300230) and surface_view (2131300232) are separate entries with
     * surface_container between them.
     */
    public static final int surfaceView = 2131300230;
    public static final int surface_container = 2131300231;
    public static final int surface_view = 2131300232;
    public static final int sv_main = 2131300235;
    public static final int sweep = 2131300236;
    public static final int swipe = 2131300237;
    public static final int swipe_refresh = 2131300239;
    public static final int system_loading_frame_tv = 2131300247;
    public static final int tabMode = 2131300249;
    public static final int tablayout_line = 2131300260;
    public static final int tablayout_name = 2131300261;
    /**
     * The tag_accessibility_ names run from 2131300262 to 2131300265 and are unrelated by value to
     * the accessibility_ group near the top.
     */
    public static final int tag_accessibility_actions = 2131300262;
    public static final int tag_accessibility_clickable_spans = 2131300263;
    public static final int tag_accessibility_heading = 2131300264;
    public static final int tag_accessibility_pane_title = 2131300265;
    /**
     * tag_id1 to tag_id3 are consecutive (2131300267 to 2131300269) and in numeric order.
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
     * text (2131300285) and text2 (2131300288) are not adjacent values, so one cannot be derived
     * from the other by adding 1.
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
    public static final int thumb = 2131300316;
    public static final int time = 2131300317;
    public static final int timepicker = 2131300318;
    public static final int tip = 2131300323;
    public static final int tips = 2131300326;
    /**
     * title (2131300334) precedes titleBar and titleDividerNoCustom, which in turn precede the
     * title_ names, following the uppercase-before-underscore rule.
     */
    public static final int title = 2131300334;
    public static final int titleBar = 2131300339;
    public static final int titleDividerNoCustom = 2131300340;
    public static final int title_bar_PB = 2131300344;
    public static final int title_bar_bottom_line = 2131300345;
    public static final int title_bar_filter_IV = 2131300346;
    public static final int title_bar_left_content = 2131300347;
    public static final int title_bar_right_content = 2131300348;
    /**
     * title_bar_title_TV, title_bar_title_TV1 and title_bar_title_TV2 are consecutive (2131300349
     * to 2131300351); the bare name sorts first.
     */
    public static final int title_bar_title_TV = 2131300349;
    public static final int title_bar_title_TV1 = 2131300350;
    public static final int title_bar_title_TV2 = 2131300351;
    public static final int title_bar_title_left_IV = 2131300352;
    public static final int title_bar_title_left_TV = 2131300353;
    public static final int title_bar_title_middle_IV = 2131300354;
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
     * top (2131300387) is the lowercase counterpart of TOP; topPanel (2131300429) follows with a
     * large gap.
     */
    public static final int top = 2131300387;
    public static final int topPanel = 2131300429;
    public static final int top_guideline_bottom = 2131300434;
    public static final int top_guideline_head = 2131300435;
    public static final int top_guideline_top = 2131300436;
    public static final int top_line = 2131300438;
    public static final int total = 2131300446;
    public static final int touch_outside = 2131300447;
    public static final int toyger_close_tv_left = 2131300455;
    public static final int toyger_close_tv_right = 2131300456;
    public static final int toyger_face_circle_hole_view = 2131300457;
    public static final int toyger_face_eye_loading_page = 2131300458;
    public static final int toyger_main_page = 2131300459;
    public static final int transitionAlpha = 2131300460;
    /**
     * transitionName (2131300461), transitionPosition (2131300462) and transitionTransform
     * (2131300463) are distinct from transition_position (2131300466) and transition_transform
     * (2131300468).
     */
    public static final int transitionName = 2131300461;
    public static final int transitionPosition = 2131300462;
    public static final int transitionTransform = 2131300463;
    public static final int transition_current_scene = 2131300464;
    public static final int transition_layout_save = 2131300465;
    public static final int transition_position = 2131300466;
    public static final int transition_scene_layoutid_cache = 2131300467;
    public static final int transition_transform = 2131300468;
    /**
     * All camelCase tv names from tvAccount (2131300472) to tvXZValue (2131300667) precede every
     * tv_ name.
     */
    public static final int tvAccount = 2131300472;
    public static final int tvBack = 2131300479;
    public static final int tvBanner = 2131300480;
    public static final int tvCamera = 2131300485;
    public static final int tvCancel = 2131300486;
    public static final int tvCharge = 2131300490;
    public static final int tvChargeMoney = 2131300491;
    public static final int tvCheck = 2131300497;
    public static final int tvContent = 2131300507;
    public static final int tvContinue = 2131300508;
    public static final int tvCurrentSynthesis = 2131300510;
    /**
     * tvDate0 to tvDate4 are consecutive (2131300514 to 2131300518) and in numeric order.
     */
    public static final int tvDate0 = 2131300514;
    public static final int tvDate1 = 2131300515;
    public static final int tvDate2 = 2131300516;
    public static final int tvDate3 = 2131300517;
    public static final int tvDate4 = 2131300518;
    public static final int tvDesc = 2131300522;
    public static final int tvGift = 2131300541;
    public static final int tvGiftName = 2131300542;
    public static final int tvGiftPrice = 2131300543;
    public static final int tvGiveUp = 2131300546;
    public static final int tvGuarantee = 2131300550;
    public static final int tvGuaranteeRate = 2131300551;
    public static final int tvHttp = 2131300555;
    public static final int tvInstructions = 2131300560;
    public static final int tvIntensify = 2131300561;
    public static final int tvLevel = 2131300568;
    public static final int tvLevelRate = 2131300569;
    public static final int tvMoney = 2131300573;
    public static final int tvNum = 2131300587;
    public static final int tvOriginalValue = 2131300597;
    public static final int tvPresentValue = 2131300601;
    public static final int tvPrice = 2131300602;
    public static final int tvRemainingGuarantee = 2131300610;
    public static final int tvSaveImage = 2131300616;
    public static final int tvSecondTitle = 2131300623;
    public static final int tvSubmit = 2131300630;
    public static final int tvTitle = 2131300635;
    public static final int tvTopTitle = 2131300647;
    /**
     * tvValue (2131300654) is followed directly by tvValue0 to tvValue4 (2131300655 to
     * 2131300659).
     */
    public static final int tvValue = 2131300654;
    public static final int tvValue0 = 2131300655;
    public static final int tvValue1 = 2131300656;
    public static final int tvValue2 = 2131300657;
    public static final int tvValue3 = 2131300658;
    public static final int tvValue4 = 2131300659;
    public static final int tvWelcome = 2131300666;
    public static final int tvXZValue = 2131300667;
    /**
     * tv_PlayPause (2131300669), tv_Quit and tv_Stop come before tv_activity_desc (2131300682)
     * because uppercase letters after the underscore sort before lowercase ones.
     */
    public static final int tv_PlayPause = 2131300669;
    public static final int tv_Quit = 2131300670;
    public static final int tv_Stop = 2131300671;
    public static final int tv_activity_desc = 2131300682;
    public static final int tv_activity_name = 2131300683;
    public static final int tv_age = 2131300685;
    public static final int tv_apply = 2131300690;
    public static final int tv_author = 2131300696;
    public static final int tv_balance = 2131300699;
    public static final int tv_call = 2131300718;
    public static final int tv_cancel = 2131300719;
    public static final int tv_confirm = 2131300755;
    public static final int tv_content = 2131300756;
    public static final int tv_count_unit = 2131300765;
    public static final int tv_crit_result_fly_into = 2131300772;
    public static final int tv_current = 2131300773;
    public static final int tv_custom_text = 2131300775;
    public static final int tv_description = 2131300788;
    public static final int tv_duration = 2131300801;
    public static final int tv_effect = 2131300802;
    public static final int tv_emitter_text = 2131300803;
    public static final int tv_empty = 2131300805;
    public static final int tv_empty_btn = 2131300806;
    public static final int tv_empty_content = 2131300807;
    public static final int tv_folder_name = 2131300832;
    public static final int tv_gif = 2131300852;
    public static final int tv_gift_description = 2131300855;
    public static final int tv_gift_instructions = 2131300857;
    public static final int tv_gift_num = 2131300859;
    public static final int tv_gift_num_bg = 2131300860;
    public static final int tv_gift_seat_sequence = 2131300862;
    public static final int tv_goPay = 2131300866;
    public static final int tv_go_recharge = 2131300867;
    public static final int tv_gouliang = 2131300876;
    public static final int tv_img_num = 2131300892;
    public static final int tv_info = 2131300893;
    public static final int tv_isGif = 2131300897;
    public static final int tv_isInv = 2131300898;
    public static final int tv_knapsack_num = 2131300904;
    public static final int tv_know = 2131300905;
    public static final int tv_long_chart = 2131300935;
    public static final int tv_media_num = 2131300947;
    public static final int tv_msg = 2131300958;
    public static final int tv_musicStatus = 2131300966;
    public static final int tv_musicTime = 2131300967;
    public static final int tv_musicTotal = 2131300968;
    /**
     * tv_name (2131300972) is separate from txt_name and name; each resolves only through its
     * exact spelling.
     */
    public static final int tv_name = 2131300972;
    public static final int tv_nobleNum = 2131300982;
    public static final int tv_num = 2131300986;
    public static final int tv_ok = 2131300989;
    public static final int tv_pay = 2131301022;
    public static final int tv_photo_num = 2131301031;
    public static final int tv_platform_name = 2131301034;
    public static final int tv_preview_num = 2131301047;
    public static final int tv_preview_right = 2131301048;
    public static final int tv_price = 2131301050;
    public static final int tv_prompt = 2131301053;
    public static final int tv_recommend = 2131301062;
    public static final int tv_scrollView = 2131301099;
    public static final int tv_select = 2131301105;
    public static final int tv_selected = 2131301107;
    public static final int tv_share_title = 2131301123;
    public static final int tv_show = 2131301124;
    public static final int tv_sign = 2131301128;
    public static final int tv_tab_title = 2131301144;
    public static final int tv_tag = 2131301146;
    public static final int tv_tag_name = 2131301147;
    public static final int tv_time = 2131301160;
    public static final int tv_tips = 2131301166;
    public static final int tv_tips_title = 2131301171;
    /**
     * tv_title (2131301172) and tvTitle (2131300635) are two different constants that differ only
     * in separator style.
     */
    public static final int tv_title = 2131301172;
    public static final int tv_title_camera = 2131301176;
    public static final int tv_warning = 2131301214;
    public static final int tv_zhazhayan = 2131301220;
    /**
     * tvbAgreed (2131301222) and the other tvb names come after every tv_ name because lowercase
     * 'b' sorts after '_'.
     */
    public static final int tvbAgreed = 2131301222;
    public static final int tvbNoAgreed = 2131301224;
    public static final int tvb_cancel = 2131301228;
    public static final int tvb_more_comment = 2131301230;
    public static final int txm_calculate_time = 2131301234;
    public static final int txm_img_mute = 2131301235;
    public static final int txt_name = 2131301242;
    public static final int txt_title = 2131301254;
    public static final int txt_user_name = 2131301260;
    public static final int txt_user_time = 2131301261;
    /**
     * ucrop (2131301263), ucrop_frame and ucrop_photobox are three consecutive values, with the
     * bare name first.
     */
    public static final int ucrop = 2131301263;
    public static final int ucrop_frame = 2131301264;
    public static final int ucrop_photobox = 2131301265;
    public static final int unchecked = 2131301268;
    public static final int uniform = 2131301277;
    public static final int unlabeled = 2131301278;
    public static final int up = 2131301282;
    public static final int update_info_line1 = 2131301284;
    public static final int useLogo = 2131301290;
    public static final int user_rating = 2131301310;
    public static final int v_gift_pointer = 2131301328;
    public static final int v_line = 2131301329;
    public static final int v_mask = 2131301330;
    public static final int video = 2131301354;
    public static final int videoLayout = 2131301355;
    /**
     * video_View (2131301357) and video_view (2131301365) differ only in the case of one letter
     * and hold different numbers.
     */
    public static final int video_View = 2131301357;
    public static final int video_line = 2131301360;
    public static final int video_mp4 = 2131301361;
    public static final int video_play_preview = 2131301362;
    public static final int video_player = 2131301363;
    public static final int video_share = 2131301364;
    public static final int video_view = 2131301365;
    public static final int viewBorder = 2131301371;
    public static final int viewClickMask = 2131301374;
    public static final int viewPager = 2131301379;
    public static final int view_background = 2131301389;
    public static final int view_biggiftshow = 2131301390;
    public static final int view_count_tag = 2131301392;
    public static final int view_eiv = 2131301394;
    public static final int view_epv = 2131301395;
    public static final int view_etv = 2131301396;
    /**
     * view_id (2131301400) and view_index_tag (2131301401) are adjacent; "id" sorts before "index"
     * because the shorter string is its prefix.
     */
    public static final int view_id = 2131301400;
    public static final int view_index_tag = 2131301401;
    public static final int view_line = 2131301402;
    public static final int view_offset_helper = 2131301405;
    public static final int view_overlay = 2131301407;
    public static final int view_smallgiftshow = 2131301418;
    public static final int view_spit = 2131301419;
    public static final int view_tag = 2131301420;
    public static final int view_tag_instance_handle = 2131301421;
    public static final int view_tag_native_id = 2131301422;
    public static final int view_tree_lifecycle_owner = 2131301424;
    public static final int view_tree_saved_state_registry_owner = 2131301425;
    public static final int view_tree_view_model_store_owner = 2131301426;
    public static final int view_url_target_tag = 2131301427;
    public static final int vip = 2131301430;
    /**
     * visible (2131301451) is the lowercase twin of VISIBLE and holds a different value.
     */
    public static final int visible = 2131301451;
    public static final int visible_removing_fragment_view_tag = 2131301452;
    public static final int volume_progressbar = 2131301464;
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
    public static final int withText = 2131301496;
    /**
     * wrap (2131301501) and wrap_content (2131301502) are adjacent because the bare name is a
     * prefix of the longer one.
     */
    public static final int wrap = 2131301501;
    public static final int wrap_content = 2131301502;
    public static final int wrapper_controls = 2131301503;
    public static final int wrapper_reset_rotate = 2131301504;
    public static final int wrapper_rotate_by_angle = 2131301505;
    public static final int wrapper_states = 2131301506;
    public static final int xbanner_pointId = 2131301507;
    /**
     * year (2131301518) is followed by the zhifubao_ names, which start at 2131301523.
     */
    public static final int year = 2131301518;
    public static final int zhifubao_image = 2131301523;
    public static final int zhifubao_pay_logo = 2131301524;
    public static final int zhifubao_platform = 2131301525;
    public static final int zhifubao_platform_layout = 2131301526;
    public static final int zhifubao_select = 2131301527;
    /**
     * zoom (2131301528) sorts before zoom_image_view because it is a prefix of that name.
     */
    public static final int zoom = 2131301528;
    /**
     * Highest value in the table, 2131301529; it stays below Integer.MAX_VALUE (2147483647) by
     * 15982118, so every entry is a positive int and comparing two of them by value gives the same
     * order as comparing their names.
     */
    public static final int zoom_image_view = 2131301529;
}
