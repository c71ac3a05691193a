/*
 * Maps view-id names to fixed int constants that Java code passes to Android view lookups such as
 * findViewById, and that tag APIs take as keys. There are no methods, no state beyond the
 * constants and no required call order. Every field is a static final int with a constant
 * initializer, so the Java language copies its value into each class that reads it; a changed
 * value only reaches callers that are compiled again. Names run in ASCII order and values rise
 * strictly with them, so position says nothing about meaning and no id can be worked out from
 * another.
 */
package com.evmebex.vip;

/**
 * The class is final and declares only static constants, so an instance would carry nothing and
 * every use goes through the class name. Because each field is a constant expression, a reference
 * such as R$id.close can serve as a case label in a switch over a view id, for example inside a
 * click handler that branches on the clicked view.
 */
public final class R$id {
    /**
     * ALT holds the smallest value here, 2131296256. Every value in the class is positive and
     * below Integer.MAX_VALUE (2147483647). None equals View.NO_ID, which is -1, so a view with no
     * id set never matches one of these constants.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    /**
     * ASCII order puts capitals before lowercase letters. BOTTOM_START (2131296261) therefore
     * comes directly before BaseQuickAdapter_databinding_support (2131296262), because 'O' sorts
     * before 'a'. The values follow that string order, not any grouping by purpose.
     */
    public static final int BOTTOM_START = 2131296261;
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    public static final int CTRL = 2131296267;
    public static final int FILL = 2131296269;
    public static final int FUNCTION = 2131296270;
    /**
     * Java names are case-sensitive, so GONE (2131296275) and gone (2131297707) are two unrelated
     * ids. The same holds for VISIBLE and visible, INVISIBLE and invisible, FILL and fill, LEFT
     * and left, RIGHT and right, TOP and top. Swapping one for the other still compiles, but the
     * lookup targets a different id and finds nothing or the wrong view.
     */
    public static final int GONE = 2131296275;
    public static final int INVISIBLE = 2131296277;
    public static final int LEFT = 2131296280;
    public static final int LEFT_RIGHT = 2131296281;
    public static final int META = 2131296284;
    public static final int RIGHT = 2131296287;
    public static final int SHIFT = 2131296290;
    public static final int STROKE = 2131296291;
    public static final int SYM = 2131296292;
    public static final int TOP = 2131296295;
    public static final int TOP_BOTTOM = 2131296296;
    public static final int TOP_END = 2131296297;
    public static final int TOP_START = 2131296298;
    public static final int VISIBLE = 2131296301;
    public static final int a = 2131296304;
    public static final int accessibility_action_clickable_span = 2131296308;
    /**
     * The suffixes sort as strings, not as numbers. accessibility_custom_action_1 is 2131296311,
     * _10 is 2131296312 and _2 is 2131296322. Code that needs the id for action n can't compute it
     * as the _0 value plus n; it must keep an explicit table of these constants.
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
    /**
     * The 32 names _0 through _31 fill the block 2131296310 to 2131296341 with no value skipped
     * (2131296341 − 2131296310 = 31). Even so, _31 sits at offset 25 and _4 at offset 26, because
     * the slots within the block follow string order.
     */
    public static final int accessibility_custom_action_31 = 2131296335;
    public static final int accessibility_custom_action_4 = 2131296336;
    public static final int accessibility_custom_action_5 = 2131296337;
    public static final int accessibility_custom_action_6 = 2131296338;
    public static final int accessibility_custom_action_7 = 2131296339;
    public static final int accessibility_custom_action_8 = 2131296340;
    public static final int accessibility_custom_action_9 = 2131296341;
    /**
     * action0 (2131296351) precedes action_bar (2131296352) because the digit '0' sorts before
     * '_'. The same rule places numbered names ahead of underscore-joined ones throughout the
     * class.
     */
    public static final int action0 = 2131296351;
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
    /**
     * actions (2131296372) comes after every action_ name because '_' sorts before lowercase 's'.
     * A new action_ entry would therefore land before this one in the order.
     */
    public static final int actions = 2131296372;
    public static final int activity_chooser_view_content = 2131296373;
    /**
     * ad_full_id (2131296377) and ad_small_id (2131296378) are separate ids from full_id
     * (2131297365) and small_id (2131300131) further down. A view tagged or found with one of
     * these will not match a lookup that uses the other.
     */
    public static final int ad_full_id = 2131296377;
    public static final int ad_small_id = 2131296378;
    public static final int ad_time = 2131296379;
    public static final int add = 2131296380;
    public static final int alertTitle = 2131296390;
    public static final int alert_message = 2131296392;
    public static final int align = 2131296396;
    public static final int all = 2131296397;
    public static final int always = 2131296405;
    public static final int anchored = 2131296409;
    public static final int app_headline_layout = 2131296427;
    public static final int app_video_brightness = 2131296428;
    public static final int app_video_brightness_box = 2131296429;
    public static final int app_video_brightness_icon = 2131296430;
    public static final int arc_progress_view = 2131296435;
    public static final int async = 2131296439;
    public static final int auto = 2131296464;
    public static final int avatar = 2131296465;
    public static final int back = 2131296486;
    public static final int back_tiny = 2131296489;
    public static final int beginning = 2131296515;
    public static final int blocking = 2131296540;
    public static final int bottom = 2131296552;
    public static final int bottom_guideline_bottom = 2131296562;
    public static final int bottom_guideline_head = 2131296563;
    public static final int bottom_guideline_top = 2131296564;
    public static final int bottom_guideline_vip = 2131296565;
    public static final int bottom_progressbar = 2131296571;
    /**
     * btnCancel (2131296598) and btn_cancel (2131296625) are distinct ids that differ only in
     * spelling style. Capital 'C' sorts before '_', so the camel-case btn names group ahead of the
     * underscore ones.
     */
    public static final int btnCancel = 2131296598;
    public static final int btnSubmit = 2131296613;
    public static final int btn_cancel = 2131296625;
    public static final int btn_content = 2131296629;
    public static final int btn_keyboard_emotion = 2131296641;
    public static final int btn_keyboard_ext = 2131296642;
    public static final int btn_keyboard_game = 2131296643;
    public static final int btn_keyboard_gift = 2131296644;
    public static final int btn_keyboard_left = 2131296645;
    /**
     * btn_keyboard_left (2131296645) comes just before btn_keyboard_left0 (2131296646), because a
     * prefix always sorts ahead of any longer name that extends it. The pair is adjacent in value,
     * but that fact guarantees nothing a caller can rely on.
     */
    public static final int btn_keyboard_left0 = 2131296646;
    public static final int btn_keyboard_order = 2131296649;
    public static final int btn_keyboard_photo = 2131296650;
    public static final int btn_keyboard_record = 2131296651;
    public static final int btn_keyboard_right0 = 2131296652;
    public static final int btn_keyboard_right1 = 2131296653;
    public static final int btn_keyboard_voice_call = 2131296654;
    public static final int btn_send = 2131296669;
    public static final int btn_view = 2131296678;
    public static final int btn_voice = 2131296679;
    public static final int butt = 2131296687;
    public static final int buttonPanel = 2131296688;
    public static final int cameraTV = 2131296699;
    public static final int cancel_action = 2131296703;
    public static final int cancel_button = 2131296704;
    public static final int cbLoopViewPager = 2131296724;
    public static final int cb_item_tag = 2131296726;
    public static final int center = 2131296743;
    public static final int center_line = 2131296748;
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
    public static final int clamp = 2131296846;
    public static final int clear_text = 2131296848;
    public static final int close = 2131296852;
    public static final int collapseActionView = 2131296858;
    public static final int collapsed = 2131296859;
    public static final int comment_info = 2131296878;
    public static final int comment_layout = 2131296879;
    public static final int comment_message = 2131296881;
    public static final int common_dialog_container = 2131296892;
    public static final int common_list = 2131296894;
    public static final int confirm_button = 2131296913;
    public static final int constraint_gender = 2131296922;
    public static final int container = 2131296934;
    public static final int container_et = 2131296954;
    public static final int content = 2131296962;
    public static final int contentPanel = 2131296970;
    public static final int content_container = 2131296971;
    public static final int coordinator = 2131296977;
    public static final int current = 2131297025;
    public static final int current_scene = 2131297028;
    public static final int custom = 2131297029;
    public static final int customPanel = 2131297030;
    public static final int cut = 2131297041;
    public static final int danmuku = 2131297045;
    public static final int date_picker_actions = 2131297046;
    public static final int dateplay_target_content = 2131297056;
    public static final int dateplay_target_explain = 2131297057;
    public static final int dateplay_target_orderbtn = 2131297059;
    public static final int day = 2131297062;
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
    public static final int dialog_left_button = 2131297088;
    public static final int dialog_one_button = 2131297092;
    public static final int dialog_right_button = 2131297097;
    public static final int dialog_title = 2131297098;
    public static final int dialog_two_button = 2131297099;
    public static final int disableHome = 2131297104;
    public static final int dropdown_menu = 2131297118;
    public static final int duration_image_tip = 2131297121;
    public static final int duration_progressbar = 2131297123;
    public static final int dynamic = 2131297127;
    public static final int edit = 2131297131;
    public static final int edit_query = 2131297134;
    public static final int emoji_classic = 2131297140;
    public static final int emoji_evmebex = 2131297141;
    public static final int emoji_evmebex_chicken = 2131297142;
    public static final int emptyRL = 2131297147;
    public static final int emptyTitleTV = 2131297148;
    public static final int end = 2131297164;
    public static final int end_padder = 2131297166;
    public static final int enmotionLayout = 2131297167;
    public static final int et = 2131297173;
    public static final int et_chat = 2131297182;
    public static final int expand_activities_button = 2131297227;
    public static final int expanded = 2131297228;
    public static final int expanded_menu = 2131297229;
    public static final int fade = 2131297232;
    public static final int fade_in = 2131297233;
    public static final int fade_in_out = 2131297234;
    public static final int fade_out = 2131297235;
    public static final int fill = 2131297258;
    public static final int filled = 2131297264;
    public static final int filter_chip = 2131297265;
    public static final int fit_fill = 2131297280;
    public static final int fit_height = 2131297281;
    public static final int fit_width = 2131297282;
    public static final int fixed = 2131297283;
    public static final int flow_comment = 2131297325;
    public static final int forever = 2131297334;
    public static final int fork_dialog_btn = 2131297335;
    public static final int fragment_container_view_tag = 2131297341;
    public static final int frame_no_age_gender = 2131297347;
    public static final int full_id = 2131297365;
    public static final int fullscreen = 2131297367;
    public static final int gameIndicator = 2131297379;
    public static final int gameViewPager = 2131297390;
    public static final int game_empty_image = 2131297415;
    public static final int game_empty_layout = 2131297416;
    public static final int game_empty_text = 2131297417;
    public static final int gamearea_rec_chatroom = 2131297530;
    public static final int gamearea_rec_master = 2131297531;
    public static final int gamelibrary_hot_video = 2131297534;
    public static final int gamelibrary_item_head = 2131297535;
    public static final int gamelibrary_rec_line = 2131297536;
    public static final int gamelibrary_rec_rank = 2131297537;
    public static final int ghost_view = 2131297549;
    public static final int ghost_view_holder = 2131297550;
    public static final int gift_code_text = 2131297576;
    public static final int gift_msg_text = 2131297621;
    public static final int gift_prompt_layout = 2131297642;
    public static final int gift_prompt_text = 2131297643;
    public static final int gift_receive_btn = 2131297644;
    public static final int gift_title_text = 2131297664;
    /**
     * Ids whose names end in _tag, like this one and glide_view_target_tag, fit the key argument
     * of View.setTag(int, Object). That method throws IllegalArgumentException for keys that are
     * not application resource ids. Any constant here meets that rule, and a hand-written literal
     * generally does not.
     */
    public static final int glide_custom_view_target_tag = 2131297703;
    public static final int glide_view_target_tag = 2131297704;
    public static final int gone = 2131297707;
    public static final int gridview = 2131297726;
    public static final int group_divider = 2131297730;
    public static final int group_layouttransition_backup = 2131297732;
    public static final int gzRel = 2131297760;
    public static final int gz_jcdh_view = 2131297762;
    public static final int gz_name = 2131297763;
    public static final int hidden = 2131297784;
    public static final int high_light_view = 2131297786;
    public static final int home = 2131297794;
    public static final int homeAsUp = 2131297795;
    public static final int horizontal = 2131297798;
    public static final int hour = 2131297809;
    public static final int ib_close = 2131297864;
    public static final int icon = 2131297907;
    public static final int icon_group = 2131297913;
    public static final int icon_image = 2131297914;
    public static final int id_autolayout = 2131297933;
    public static final int id_chatroom_gift = 2131297934;
    public static final int id_chatroom_new_gift = 2131297935;
    public static final int id_urls = 2131297951;
    public static final int ifRoom = 2131297971;
    public static final int im_tag_line = 2131297984;
    public static final int im_tag_recycler = 2131297985;
    public static final int image = 2131297987;
    public static final int image_tag = 2131297999;
    public static final int img_gender = 2131298042;
    public static final int img_no_age_gender = 2131298056;
    public static final int info = 2131298097;
    public static final int invisible = 2131298106;
    public static final int italic = 2131298114;
    public static final int item_layput = 2131298121;
    public static final int item_touch_helper_previous_elevation = 2131298125;
    public static final int ivNobleAnim = 2131298215;
    public static final int iv_arc_thumb = 2131298265;
    public static final int iv_bg = 2131298279;
    public static final int iv_cancel = 2131298287;
    public static final int iv_chatroom_head = 2131298298;
    public static final int iv_chatroom_head_bottom = 2131298299;
    public static final int iv_chatroom_head_top = 2131298300;
    public static final int iv_cp_from = 2131298315;
    public static final int iv_cp_to = 2131298318;
    public static final int iv_empty = 2131298328;
    public static final int iv_expression = 2131298330;
    public static final int iv_image = 2131298374;
    public static final int iv_irregular_avatar = 2131298383;
    public static final int iv_irregular_mask = 2131298384;
    public static final int iv_ring = 2131298446;
    public static final int iv_share = 2131298471;
    public static final int iv_speaker_view = 2131298475;
    public static final int iv_tab_icon = 2131298480;
    public static final int iv_tip = 2131298487;
    public static final int iv_user_avatar = 2131298508;
    public static final int jump_ad = 2131298531;
    public static final int labeled = 2131298540;
    public static final int largeLabel = 2131298542;
    public static final int layout = 2131298545;
    /**
     * layout0 through layout4 take the consecutive values 2131298546 to 2131298550, directly after
     * layout at 2131298545. Nothing in the class promises that spacing, so code that walks these
     * views should list the five constants rather than add an offset to layout0.
     */
    public static final int layout0 = 2131298546;
    public static final int layout1 = 2131298547;
    public static final int layout2 = 2131298548;
    public static final int layout3 = 2131298549;
    public static final int layout4 = 2131298550;
    public static final int layout_bottom = 2131298597;
    public static final int layout_top = 2131298616;
    public static final int left = 2131298622;
    public static final int left_action = 2131298625;
    public static final int left_guideline_bottom = 2131298628;
    public static final int left_guideline_head = 2131298629;
    public static final int left_guideline_top = 2131298630;
    public static final int left_select = 2131298633;
    public static final int limit_gift_icon = 2131298644;
    public static final int limit_gift_time = 2131298645;
    public static final int limit_gift_time_desc = 2131298646;
    public static final int line = 2131298650;
    public static final int line1 = 2131298652;
    public static final int line3 = 2131298654;
    public static final int lineChart = 2131298656;
    public static final int linear = 2131298662;
    public static final int listMode = 2131298673;
    public static final int list_item = 2131298678;
    public static final int llHttp = 2131298683;
    public static final int ll_container = 2131298720;
    public static final int ll_tap = 2131298768;
    public static final int ll_title = 2131298774;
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
    public static final int loading_progress = 2131298809;
    public static final int loading_text = 2131298810;
    public static final int lock_screen = 2131298817;
    public static final int logo = 2131298824;
    public static final int ly_kvml = 2131298841;
    public static final int mFocuson_Name = 2131298850;
    public static final int mRel_show = 2131298864;
    public static final int mTv_Cancel = 2131298871;
    public static final int mTv_set = 2131298879;
    public static final int masked = 2131298889;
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
    public static final int menu_base_content = 2131298958;
    public static final int menu_button = 2131298964;
    public static final int menu_button1 = 2131298965;
    public static final int menu_cancel = 2131298966;
    public static final int menu_content = 2131298968;
    public static final int menu_line = 2131298981;
    public static final int menu_pop_bg = 2131298986;
    public static final int message = 2131298994;
    public static final int middle = 2131299026;
    public static final int min = 2131299028;
    public static final int mini = 2131299029;
    public static final int mirror = 2131299032;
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
    public static final int mp4JCDH = 2131299049;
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
    public static final int name = 2131299128;
    public static final int navigation_header_container = 2131299131;
    public static final int netErrorIV = 2131299136;
    public static final int netErrorRL = 2131299137;
    public static final int netErrorTitle = 2131299138;
    public static final int never = 2131299139;
    public static final int noPermissionLL = 2131299170;
    public static final int none = 2131299176;
    public static final int normal = 2131299179;
    public static final int notification_background = 2131299189;
    public static final int notification_main_column = 2131299190;
    public static final int notification_main_column_container = 2131299191;
    public static final int num = 2131299193;
    public static final int off = 2131299201;
    public static final int on = 2131299202;
    public static final int open = 2131299206;
    /**
     * options1, options2 and options3 are 2131299215 to 2131299217, and optionspicker follows at
     * 2131299218 because 'p' sorts after the digits. Picker code that addresses the three columns
     * must name each id, since the run is an outcome of sorting.
     */
    public static final int options1 = 2131299215;
    public static final int options2 = 2131299216;
    public static final int options3 = 2131299217;
    public static final int optionspicker = 2131299218;
    public static final int originImageCB = 2131299244;
    public static final int outline = 2131299253;
    public static final int outmost_container = 2131299254;
    public static final int oval = 2131299255;
    public static final int overlay_layout_params_backup = 2131299260;
    public static final int overlay_view = 2131299261;
    public static final int packed = 2131299266;
    public static final int padding_line = 2131299278;
    public static final int parallax = 2131299282;
    public static final int parent = 2131299283;
    /**
     * parentMatrix (2131299284) and parent_matrix (2131299286) are separate ids. So are
     * transitionPosition and transition_position, and scene_layoutid_cache and
     * transition_scene_layoutid_cache. Code reading a tag back must use the same constant that
     * stored it, or it gets null.
     */
    public static final int parentMatrix = 2131299284;
    public static final int parentPanel = 2131299285;
    public static final int parent_matrix = 2131299286;
    public static final int parent_seat_View_id = 2131299287;
    public static final int password_toggle = 2131299289;
    public static final int people_num_text = 2131299317;
    public static final int percent = 2131299318;
    public static final int photo_rv = 2131299331;
    public static final int photosTV = 2131299335;
    public static final int pin = 2131299358;
    public static final int pop_bg = 2131299467;
    public static final int position = 2131299481;
    public static final int pressed = 2131299485;
    public static final int preview_layout = 2131299487;
    public static final int progress = 2131299496;
    public static final int progressBar = 2131299497;
    public static final int progress_circular = 2131299501;
    public static final int progress_dialog = 2131299502;
    public static final int progress_horizontal = 2131299503;
    public static final int protocol = 2131299518;
    public static final int protol_exit = 2131299519;
    public static final int protol_leave = 2131299520;
    public static final int protol_next = 2131299521;
    public static final int protol_ok = 2131299522;
    public static final int protol_privacy_layout = 2131299523;
    public static final int protol_rec_tools = 2131299524;
    public static final int radarChart = 2131299540;
    public static final int radial = 2131299541;
    public static final int radio = 2131299542;
    public static final int rectangle = 2131299596;
    public static final int refresh_btn = 2131299632;
    public static final int relativeLayout = 2131299661;
    public static final int repeat = 2131299671;
    public static final int resourceOfNinePatchDrawable = 2131299678;
    public static final int retryTV = 2131299687;
    public static final int right = 2131299692;
    public static final int right_action = 2131299696;
    public static final int right_guideline_bottom = 2131299698;
    public static final int right_guideline_head = 2131299699;
    public static final int right_guideline_top = 2131299700;
    public static final int right_icon = 2131299701;
    public static final int right_side = 2131299703;
    public static final int ring = 2131299706;
    public static final int rising_water = 2131299709;
    public static final int rl_input = 2131299762;
    public static final int rl_multi_and_send = 2131299772;
    public static final int rootLayout = 2131299840;
    public static final int rotate = 2131299847;
    public static final int round = 2131299849;
    public static final int rounded = 2131299850;
    public static final int rtv_msg_tip = 2131299854;
    public static final int runningTransitions = 2131299864;
    public static final int rv_topbar = 2131299895;
    public static final int save_non_transition_alpha = 2131299897;
    public static final int save_overlay_view = 2131299898;
    public static final int scale = 2131299902;
    public static final int scene_layoutid_cache = 2131299910;
    public static final int screen = 2131299917;
    public static final int scrollIndicatorDown = 2131299920;
    public static final int scrollIndicatorUp = 2131299921;
    /**
     * scrollView (2131299922) and scrollview (2131299924) differ only in the case of one letter.
     * scrollable (2131299923) lands between them because 'V' < 'a' < 'v' in ASCII.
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
    public static final int second = 2131299991;
    public static final int select_dialog_listview = 2131299997;
    public static final int selected = 2131300020;
    public static final int sendImageTV = 2131300023;
    /**
     * sensors_analytics_ names all precede the sensorsdata_analytics_ names because '_' sorts
     * before 'd'. sensors_analytics_verification_code_title is 2131300050 and
     * sensorsdata_analytics_loading_image1 is 2131300051.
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
     * The four loading images take 2131300051 to 2131300054 in suffix order. With single digits,
     * string order matches numeric order, unlike the two-digit accessibility action names above.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131300051;
    public static final int sensorsdata_analytics_loading_image2 = 2131300052;
    public static final int sensorsdata_analytics_loading_image3 = 2131300053;
    public static final int sensorsdata_analytics_loading_image4 = 2131300054;
    public static final int sequential = 2131300056;
    public static final int setPermissionTV = 2131300071;
    public static final int shortcut = 2131300116;
    public static final int showCustom = 2131300117;
    public static final int showHome = 2131300118;
    public static final int showTitle = 2131300119;
    public static final int show_switch = 2131300122;
    public static final int show_tv = 2131300123;
    public static final int slide = 2131300128;
    public static final int smallLabel = 2131300129;
    public static final int small_close = 2131300130;
    public static final int small_id = 2131300131;
    public static final int snackbar_action = 2131300133;
    public static final int snackbar_text = 2131300134;
    public static final int solid = 2131300137;
    public static final int solid_line = 2131300138;
    public static final int spacer = 2131300144;
    public static final int speaker = 2131300148;
    public static final int speaker_row_upgrade = 2131300152;
    public static final int special_effects_controller_view_tag = 2131300154;
    public static final int split_action_bar = 2131300159;
    public static final int spread = 2131300161;
    public static final int spread_inside = 2131300162;
    public static final int square = 2131300163;
    public static final int src_atop = 2131300164;
    public static final int src_in = 2131300165;
    public static final int src_over = 2131300166;
    public static final int start = 2131300173;
    public static final int start_guideline_vip = 2131300178;
    public static final int status_bar_latest_event_content = 2131300189;
    public static final int stretch = 2131300192;
    public static final int submenuarrow = 2131300218;
    public static final int submit_area = 2131300220;
    public static final int surface_container = 2131300231;
    public static final int sv_main = 2131300235;
    public static final int sweep = 2131300236;
    public static final int swipe = 2131300237;
    public static final int tabMode = 2131300249;
    public static final int tablayout_line = 2131300260;
    public static final int tablayout_name = 2131300261;
    public static final int tag_accessibility_actions = 2131300262;
    public static final int tag_accessibility_clickable_spans = 2131300263;
    public static final int tag_accessibility_heading = 2131300264;
    public static final int tag_accessibility_pane_title = 2131300265;
    /**
     * tag_id1, tag_id2 and tag_id3 are 2131300267 to 2131300269. As view tag keys they let one
     * view hold three separate objects at once, because each key stores its own slot.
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
    public static final int text = 2131300285;
    public static final int text2 = 2131300288;
    public static final int textSpacerNoButtons = 2131300291;
    public static final int textSpacerNoTitle = 2131300292;
    public static final int text_input_end_icon = 2131300303;
    public static final int text_input_start_icon = 2131300304;
    public static final int textinput_counter = 2131300309;
    public static final int textinput_error = 2131300310;
    public static final int textinput_helper_text = 2131300311;
    public static final int thumb = 2131300316;
    public static final int time = 2131300317;
    public static final int timepicker = 2131300318;
    public static final int tip = 2131300323;
    public static final int tips = 2131300326;
    public static final int title = 2131300334;
    public static final int titleDividerNoCustom = 2131300340;
    /**
     * Among the title_bar_ names, title_bar_title_TV (2131300349) comes before TV1 and TV2 as a
     * prefix. Likewise title_bar_title_right2_IV and right3_IV come before right_FL, because
     * digits sort ahead of '_'.
     */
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
    public static final int title_bar_title_right2_IV = 2131300355;
    public static final int title_bar_title_right3_IV = 2131300356;
    public static final int title_bar_title_right4_V = 2131300357;
    public static final int title_bar_title_right_FL = 2131300358;
    public static final int title_bar_title_right_IV = 2131300359;
    public static final int title_bar_title_right_TV = 2131300360;
    public static final int title_content = 2131300363;
    public static final int title_template = 2131300369;
    public static final int title_tip = 2131300370;
    public static final int toast_hint_tip_TV = 2131300375;
    public static final int toast_icon = 2131300376;
    public static final int toast_root = 2131300379;
    public static final int toast_text = 2131300380;
    public static final int toast_txt = 2131300381;
    public static final int together = 2131300383;
    public static final int top = 2131300387;
    public static final int topPanel = 2131300429;
    public static final int top_guideline_bottom = 2131300434;
    public static final int top_guideline_head = 2131300435;
    public static final int top_guideline_top = 2131300436;
    public static final int total = 2131300446;
    public static final int touch_outside = 2131300447;
    public static final int transitionAlpha = 2131300460;
    public static final int transitionName = 2131300461;
    public static final int transitionPosition = 2131300462;
    public static final int transitionTransform = 2131300463;
    public static final int transition_current_scene = 2131300464;
    public static final int transition_layout_save = 2131300465;
    public static final int transition_position = 2131300466;
    public static final int transition_scene_layoutid_cache = 2131300467;
    public static final int transition_transform = 2131300468;
    /**
     * tvContent (2131300507) precedes tv_age (2131300685) because capital 'C' sorts before '_'.
     * The camel-case tv names and the underscore tv_ names therefore form two separate runs, each
     * with its own unrelated id for similar-sounding views.
     */
    public static final int tvContent = 2131300507;
    public static final int tvDate0 = 2131300514;
    public static final int tvDate1 = 2131300515;
    public static final int tvDate2 = 2131300516;
    public static final int tvDate3 = 2131300517;
    public static final int tvDate4 = 2131300518;
    public static final int tvHttp = 2131300555;
    public static final int tvInstructions = 2131300560;
    public static final int tvSecondTitle = 2131300623;
    public static final int tvTitle = 2131300635;
    public static final int tvTopTitle = 2131300647;
    /**
     * tvValue is 2131300654 and tvValue0 to tvValue4 are 2131300655 to 2131300659, so tvValueN
     * equals tvValue0 + N for these numbers. tvDate0 to tvDate4 behave the same from 2131300514.
     * The class enforces neither run, so row-building code should name each constant.
     */
    public static final int tvValue = 2131300654;
    public static final int tvValue0 = 2131300655;
    public static final int tvValue1 = 2131300656;
    public static final int tvValue2 = 2131300657;
    public static final int tvValue3 = 2131300658;
    public static final int tvValue4 = 2131300659;
    public static final int tvWelcome = 2131300666;
    public static final int tv_age = 2131300685;
    public static final int tv_author = 2131300696;
    public static final int tv_content = 2131300756;
    public static final int tv_current = 2131300773;
    public static final int tv_duration = 2131300801;
    public static final int tv_empty_btn = 2131300806;
    public static final int tv_empty_content = 2131300807;
    public static final int tv_info = 2131300893;
    public static final int tv_know = 2131300905;
    public static final int tv_nobleNum = 2131300982;
    public static final int tv_prompt = 2131301053;
    public static final int tv_tab_title = 2131301144;
    public static final int tv_tag_name = 2131301147;
    public static final int tv_tips_title = 2131301171;
    public static final int tv_title = 2131301172;
    /**
     * tvbAgreed (2131301222) and tvbNoAgreed (2131301224) sort after every tv_ name, such as
     * tv_title (2131301172), because 'b' follows '_'. They are also not adjacent to each other, so
     * neither value can be derived from the other.
     */
    public static final int tvbAgreed = 2131301222;
    public static final int tvbNoAgreed = 2131301224;
    public static final int tvb_cancel = 2131301228;
    public static final int tvb_more_comment = 2131301230;
    public static final int txt_name = 2131301242;
    public static final int txt_user_name = 2131301260;
    public static final int txt_user_time = 2131301261;
    public static final int unchecked = 2131301268;
    public static final int uniform = 2131301277;
    public static final int unlabeled = 2131301278;
    public static final int up = 2131301282;
    public static final int update_info_line1 = 2131301284;
    public static final int useLogo = 2131301290;
    public static final int user_rating = 2131301310;
    public static final int view_eiv = 2131301394;
    public static final int view_epv = 2131301395;
    public static final int view_etv = 2131301396;
    public static final int view_offset_helper = 2131301405;
    public static final int view_spit = 2131301419;
    public static final int view_tag = 2131301420;
    /**
     * The view_tree_ names, like other tag-style ids here, only reserve a unique key. Whatever
     * object is stored under the key and read back is decided by the code that calls setTag and
     * getTag, not by this constant.
     */
    public static final int view_tree_lifecycle_owner = 2131301424;
    public static final int view_tree_saved_state_registry_owner = 2131301425;
    public static final int view_tree_view_model_store_owner = 2131301426;
    public static final int view_url_target_tag = 2131301427;
    public static final int vip = 2131301430;
    /**
     * visible (2131301451) is a different id from VISIBLE (2131296301) near the top. Reading a
     * view by one after storing it under the other yields no match.
     */
    public static final int visible = 2131301451;
    public static final int visible_removing_fragment_view_tag = 2131301452;
    public static final int volume_progressbar = 2131301464;
    public static final int webview_right_image = 2131301480;
    public static final int webview_right_text = 2131301481;
    public static final int widget_container = 2131301491;
    public static final int withText = 2131301496;
    public static final int wrap = 2131301501;
    public static final int wrap_content = 2131301502;
    public static final int xbanner_pointId = 2131301507;
    /**
     * year holds the largest value, 2131301518. The span from ALT is 2131301518 − 2131296256 =
     * 5262, while the class has 735 constants, so values step unevenly. Code should treat each id
     * as an opaque key and never as a count or an index.
     */
    public static final int year = 2131301518;
}
