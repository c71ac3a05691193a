/*
 * Maps view-identifier names to fixed int values in a single table of static final fields, with no
 * methods and no instance state. Most fields carry their value in the declaration, which makes
 * them constant variables that javac copies into every class that reads them. The rest are blank
 * finals that the static block near the end assigns when the class is first initialized. Callers
 * only read these fields, so the table itself is the only shared state. The only ordering rule is
 * that the static block runs before any blank final is read, and the JVM enforces that on its own.
 */
package com.evmebex.share;

/**
 * Final and holding only static members, so nothing here depends on an instance; subclassing is
 * blocked and the implicit constructor is never needed. Fields are listed in ASCII order of their
 * names, uppercase before lowercase, and the values climb with that order. A new entry keeps that
 * pattern only if its value falls between its neighbours. No two fields share a value, and that
 * matters: a lookup such as findViewById returns the first matching view, so a duplicate id would
 * quietly bind the wrong view.
 */
public final class R$id {
    /**
     * ALT holds the smallest value in the table, 0x7f090000, and every later field is larger. All
     * values are positive ints because 0x7f in the top byte leaves the sign bit clear. As an
     * initialized static final of primitive type, this is a compile-time constant, so it can serve
     * as a switch case label or an annotation element. Callers get a copy of it, so changing the
     * number here leaves already compiled readers with the old value until they are rebuilt as
     * well.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM = 0x7f090003;
    public static final int BOTTOM_END = 0x7f090004;
    public static final int BOTTOM_START = 0x7f090005;
    /**
     * These mixed-case names sit after BOTTOM_START because their second character 'a' (0x61)
     * sorts after 'O' (0x4f). They sit before CTRL because 'B' comes before 'C'. Their values run
     * from 0x7f090006 to 0x7f090009 in that same order, one apart.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090006;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090007;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090008;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;
    public static final int CTRL = 0x7f09000b;
    public static final int FILL = 0x7f09000d;
    public static final int FUNCTION = 0x7f09000e;
    /**
     * GONE (0x7f090013) and gone (0x7f0905ab) are separate fields because Java names are
     * case-sensitive. The same holds for VISIBLE and visible, INVISIBLE and invisible, LEFT and
     * left, RIGHT and right, TOP and top, BOTTOM and bottom, and FILL and fill. Swapping the case
     * in a reference still compiles, but it yields a different id and so a different lookup
     * result. None of these equal the visibility flags of android.view.View such as View.GONE,
     * which are small numbers; these values only identify things.
     */
    public static final int GONE = 0x7f090013;
    public static final int INVISIBLE = 0x7f090015;
    public static final int LEFT = 0x7f090018;
    public static final int LEFT_RIGHT = 0x7f090019;
    public static final int META = 0x7f09001c;
    public static final int RIGHT = 0x7f09001f;
    public static final int SHIFT = 0x7f090022;
    public static final int STROKE = 0x7f090023;
    public static final int SYM = 0x7f090024;
    public static final int TOP = 0x7f090027;
    public static final int TOP_BOTTOM = 0x7f090028;
    public static final int TOP_END = 0x7f090029;
    public static final int TOP_START = 0x7f09002a;
    public static final int VISIBLE = 0x7f09002d;
    public static final int a = 0x7f090030;
    public static final int accessibility_action_clickable_span = 0x7f090034;
    /**
     * The numbered names follow string order, not numeric order. For example, _0 is 0x7f090036, _1
     * is 0x7f090037, _10 is 0x7f090038, and _2 only comes at 0x7f090042, after _19. So an id
     * cannot be computed as a base value plus the suffix, and a caller that needs the n-th action
     * has to name the field or keep its own array of them.
     */
    public static final int accessibility_custom_action_0 = 0x7f090036;
    public static final int accessibility_custom_action_1 = 0x7f090037;
    public static final int accessibility_custom_action_10 = 0x7f090038;
    public static final int accessibility_custom_action_11 = 0x7f090039;
    public static final int accessibility_custom_action_12 = 0x7f09003a;
    public static final int accessibility_custom_action_13 = 0x7f09003b;
    public static final int accessibility_custom_action_14 = 0x7f09003c;
    public static final int accessibility_custom_action_15 = 0x7f09003d;
    public static final int accessibility_custom_action_16 = 0x7f09003e;
    public static final int accessibility_custom_action_17 = 0x7f09003f;
    public static final int accessibility_custom_action_18 = 0x7f090040;
    public static final int accessibility_custom_action_19 = 0x7f090041;
    public static final int accessibility_custom_action_2 = 0x7f090042;
    public static final int accessibility_custom_action_20 = 0x7f090043;
    public static final int accessibility_custom_action_21 = 0x7f090044;
    public static final int accessibility_custom_action_22 = 0x7f090045;
    public static final int accessibility_custom_action_23 = 0x7f090046;
    public static final int accessibility_custom_action_24 = 0x7f090047;
    public static final int accessibility_custom_action_25 = 0x7f090048;
    public static final int accessibility_custom_action_26 = 0x7f090049;
    public static final int accessibility_custom_action_27 = 0x7f09004a;
    public static final int accessibility_custom_action_28 = 0x7f09004b;
    public static final int accessibility_custom_action_29 = 0x7f09004c;
    public static final int accessibility_custom_action_3 = 0x7f09004d;
    public static final int accessibility_custom_action_30 = 0x7f09004e;
    public static final int accessibility_custom_action_31 = 0x7f09004f;
    public static final int accessibility_custom_action_4 = 0x7f090050;
    public static final int accessibility_custom_action_5 = 0x7f090051;
    public static final int accessibility_custom_action_6 = 0x7f090052;
    public static final int accessibility_custom_action_7 = 0x7f090053;
    public static final int accessibility_custom_action_8 = 0x7f090054;
    public static final int accessibility_custom_action_9 = 0x7f090055;
    public static final int action0 = 0x7f09005f;
    public static final int action_bar = 0x7f090060;
    public static final int action_bar_activity_content = 0x7f090061;
    public static final int action_bar_container = 0x7f090062;
    public static final int action_bar_root = 0x7f090063;
    public static final int action_bar_spinner = 0x7f090064;
    public static final int action_bar_subtitle = 0x7f090065;
    public static final int action_bar_title = 0x7f090066;
    public static final int action_container = 0x7f090068;
    public static final int action_context_bar = 0x7f090069;
    public static final int action_divider = 0x7f09006a;
    public static final int action_image = 0x7f09006b;
    public static final int action_menu_divider = 0x7f09006d;
    public static final int action_menu_presenter = 0x7f09006e;
    public static final int action_mode_bar = 0x7f09006f;
    public static final int action_mode_bar_stub = 0x7f090070;
    public static final int action_mode_close_button = 0x7f090071;
    public static final int action_text = 0x7f090073;
    public static final int actions = 0x7f090074;
    public static final int activity_chooser_view_content = 0x7f090075;
    /**
     * ad_full_id and full_id (0x7f090455) are different values, and so are ad_small_id and
     * small_id (0x7f090f23). Code that refers to one name in a layout and to the other in a lookup
     * will not find the view, even though the names overlap.
     */
    public static final int ad_full_id = 0x7f090079;
    public static final int ad_small_id = 0x7f09007a;
    public static final int ad_time = 0x7f09007b;
    public static final int add = 0x7f09007c;
    public static final int alertTitle = 0x7f090086;
    public static final int alert_message = 0x7f090088;
    public static final int align = 0x7f09008c;
    public static final int all = 0x7f09008d;
    public static final int always = 0x7f090095;
    public static final int anchored = 0x7f090099;
    public static final int app_headline_layout = 0x7f0900ab;
    public static final int app_video_brightness = 0x7f0900ac;
    public static final int app_video_brightness_box = 0x7f0900ad;
    public static final int app_video_brightness_icon = 0x7f0900ae;
    public static final int arc_progress_view = 0x7f0900b3;
    public static final int async = 0x7f0900b7;
    public static final int auto = 0x7f0900d0;
    public static final int avatar = 0x7f0900d1;
    public static final int back = 0x7f0900e6;
    public static final int back_tiny = 0x7f0900e9;
    public static final int beginning = 0x7f090103;
    /**
     * First of the blank finals: it has no initializer, so it is not a constant expression, and
     * the compiler requires the static block to assign it exactly once. A read of R$id.block
     * compiles to a real field access, which starts class initialization if that has not happened
     * yet and then sees 0x7f09011a. It cannot appear as a switch case label, so code that needs to
     * branch on it must compare with if/else.
     */
    public static final int block;
    /**
     * Assigned 0x7f09011b in the static block, one above block at 0x7f09011a. Both fall between
     * beginning at 0x7f090103 and blocking at 0x7f09011c, so the static-block values keep the same
     * ascending order as the initialized ones.
     */
    public static final int block_text;
    public static final int blocking = 0x7f09011c;
    public static final int bottom = 0x7f090128;
    public static final int bottom_guideline_bottom = 0x7f090132;
    public static final int bottom_guideline_head = 0x7f090133;
    public static final int bottom_guideline_top = 0x7f090134;
    public static final int bottom_guideline_vip = 0x7f090135;
    public static final int bottom_progressbar = 0x7f09013b;
    public static final int btnCancel = 0x7f090156;
    public static final int btnSubmit = 0x7f090165;
    public static final int btn_cancel = 0x7f090171;
    public static final int btn_content = 0x7f090175;
    public static final int btn_keyboard_emotion = 0x7f090181;
    public static final int btn_keyboard_ext = 0x7f090182;
    public static final int btn_keyboard_game = 0x7f090183;
    public static final int btn_keyboard_gift = 0x7f090184;
    public static final int btn_keyboard_left = 0x7f090185;
    public static final int btn_keyboard_left0 = 0x7f090186;
    public static final int btn_keyboard_order = 0x7f090189;
    public static final int btn_keyboard_photo = 0x7f09018a;
    public static final int btn_keyboard_record = 0x7f09018b;
    public static final int btn_keyboard_right0 = 0x7f09018c;
    public static final int btn_keyboard_right1 = 0x7f09018d;
    public static final int btn_keyboard_voice_call = 0x7f09018e;
    public static final int btn_send = 0x7f09019d;
    public static final int btn_view = 0x7f0901a6;
    public static final int btn_voice = 0x7f0901a7;
    public static final int butt = 0x7f0901af;
    public static final int buttonPanel = 0x7f0901b0;
    public static final int cameraTV = 0x7f0901bb;
    /**
     * Assigned 0x7f0901bd at class initialization, between cameraTV (0x7f0901bb) and cancel_action
     * (0x7f0901bf). It is distinct from btn_cancel, cancel_action, cancel_button, menu_cancel,
     * mTv_Cancel, tvb_cancel and iv_cancel. Each of those is a separate id, so a reference has to
     * match the exact name a view was given.
     */
    public static final int cancel;
    public static final int cancel_action = 0x7f0901bf;
    public static final int cancel_button = 0x7f0901c0;
    public static final int cbLoopViewPager = 0x7f0901d4;
    public static final int cb_item_tag = 0x7f0901d6;
    public static final int center = 0x7f0901e7;
    public static final int center_line = 0x7f0901ec;
    public static final int chart = 0x7f090201;
    public static final int chat_down_head = 0x7f09020b;
    public static final int check = 0x7f09022d;
    public static final int check_text = 0x7f09022e;
    public static final int checkbox = 0x7f09022f;
    public static final int checked = 0x7f090235;
    public static final int chip = 0x7f090236;
    public static final int chip_group = 0x7f090237;
    public static final int chronometer = 0x7f090239;
    public static final int circle = 0x7f09023a;
    public static final int circleProgressBar = 0x7f09023b;
    public static final int circular = 0x7f090242;
    public static final int clamp = 0x7f09024e;
    public static final int clear_text = 0x7f090250;
    public static final int close = 0x7f090254;
    public static final int collapseActionView = 0x7f09025a;
    public static final int collapsed = 0x7f09025b;
    public static final int comment_info = 0x7f09026e;
    public static final int comment_layout = 0x7f09026f;
    public static final int comment_message = 0x7f090271;
    public static final int common_dialog_container = 0x7f09027c;
    public static final int common_list = 0x7f09027e;
    public static final int confirm_button = 0x7f090291;
    public static final int constraint_gender = 0x7f09029a;
    public static final int container = 0x7f0902a6;
    public static final int container_et = 0x7f0902ba;
    public static final int content = 0x7f0902c2;
    public static final int contentPanel = 0x7f0902ca;
    public static final int content_container = 0x7f0902cb;
    public static final int coordinator = 0x7f0902d1;
    public static final int current = 0x7f090301;
    public static final int current_scene = 0x7f090304;
    public static final int custom = 0x7f090305;
    public static final int customPanel = 0x7f090306;
    public static final int cut = 0x7f090311;
    public static final int danmuku = 0x7f090315;
    public static final int date_picker_actions = 0x7f090316;
    public static final int dateplay_target_content = 0x7f090320;
    public static final int dateplay_target_explain = 0x7f090321;
    public static final int dateplay_target_orderbtn = 0x7f090323;
    public static final int day = 0x7f090326;
    public static final int decor_content_parent = 0x7f09032e;
    public static final int default_activity_button = 0x7f09032f;
    public static final int describe_text = 0x7f090332;
    public static final int design_bottom_sheet = 0x7f090333;
    public static final int design_menu_item_action_area = 0x7f090334;
    public static final int design_menu_item_action_area_stub = 0x7f090335;
    public static final int design_menu_item_text = 0x7f090336;
    public static final int design_navigation_view = 0x7f090337;
    public static final int dialog_button = 0x7f090338;
    public static final int dialog_content = 0x7f090339;
    public static final int dialog_content_message = 0x7f09033a;
    public static final int dialog_content_tip = 0x7f09033b;
    public static final int dialog_left_button = 0x7f090340;
    public static final int dialog_one_button = 0x7f090344;
    public static final int dialog_right_button = 0x7f090349;
    public static final int dialog_title = 0x7f09034a;
    public static final int dialog_two_button = 0x7f09034b;
    public static final int disableHome = 0x7f090350;
    public static final int dropdown_menu = 0x7f09035e;
    public static final int duration_image_tip = 0x7f090361;
    public static final int duration_progressbar = 0x7f090363;
    public static final int dynamic = 0x7f090367;
    public static final int edit = 0x7f09036b;
    public static final int edit_query = 0x7f09036e;
    public static final int emoji_classic = 0x7f090374;
    public static final int emoji_evmebex = 0x7f090375;
    public static final int emoji_evmebex_chicken = 0x7f090376;
    public static final int emptyRL = 0x7f09037b;
    public static final int emptyTitleTV = 0x7f09037c;
    public static final int end = 0x7f09038c;
    public static final int end_padder = 0x7f09038e;
    public static final int enmotionLayout = 0x7f09038f;
    public static final int et = 0x7f090395;
    public static final int et_chat = 0x7f09039e;
    public static final int expand_activities_button = 0x7f0903cb;
    public static final int expanded = 0x7f0903cc;
    public static final int expanded_menu = 0x7f0903cd;
    /**
     * Blank final given 0x7f0903ce in the static block. That value sits right after expanded_menu
     * (0x7f0903cd) and before fade (0x7f0903d0), which matches the place of ext_row in name order.
     */
    public static final int ext_row;
    public static final int fade = 0x7f0903d0;
    public static final int fade_in = 0x7f0903d1;
    public static final int fade_in_out = 0x7f0903d2;
    public static final int fade_out = 0x7f0903d3;
    public static final int fill = 0x7f0903ea;
    public static final int filled = 0x7f0903f0;
    public static final int filter_chip = 0x7f0903f1;
    public static final int fit_fill = 0x7f090400;
    public static final int fit_height = 0x7f090401;
    public static final int fit_width = 0x7f090402;
    public static final int fixed = 0x7f090403;
    public static final int flow_comment = 0x7f09042d;
    public static final int forever = 0x7f090436;
    public static final int fork_dialog_btn = 0x7f090437;
    public static final int fragment_container_view_tag = 0x7f09043d;
    public static final int frame_no_age_gender = 0x7f090443;
    public static final int full_id = 0x7f090455;
    public static final int fullscreen = 0x7f090457;
    public static final int gameIndicator = 0x7f090463;
    public static final int gameViewPager = 0x7f09046e;
    public static final int game_empty_image = 0x7f090487;
    public static final int game_empty_layout = 0x7f090488;
    public static final int game_empty_text = 0x7f090489;
    public static final int gamearea_rec_chatroom = 0x7f0904fa;
    public static final int gamearea_rec_master = 0x7f0904fb;
    public static final int gamelibrary_hot_video = 0x7f0904fe;
    public static final int gamelibrary_item_head = 0x7f0904ff;
    public static final int gamelibrary_rec_line = 0x7f090500;
    public static final int gamelibrary_rec_rank = 0x7f090501;
    public static final int ghost_view = 0x7f09050d;
    public static final int ghost_view_holder = 0x7f09050e;
    public static final int gift_code_text = 0x7f090528;
    public static final int gift_msg_text = 0x7f090555;
    public static final int gift_prompt_layout = 0x7f09056a;
    public static final int gift_prompt_text = 0x7f09056b;
    public static final int gift_receive_btn = 0x7f09056c;
    public static final int gift_title_text = 0x7f090580;
    public static final int glide_custom_view_target_tag = 0x7f0905a7;
    public static final int glide_view_target_tag = 0x7f0905a8;
    public static final int gone = 0x7f0905ab;
    public static final int gridview = 0x7f0905be;
    public static final int group_divider = 0x7f0905c2;
    public static final int group_layouttransition_backup = 0x7f0905c4;
    public static final int gzRel = 0x7f0905e0;
    public static final int gz_jcdh_view = 0x7f0905e2;
    public static final int gz_name = 0x7f0905e3;
    public static final int hidden = 0x7f0905f8;
    public static final int high_light_view = 0x7f0905fa;
    public static final int home = 0x7f090602;
    public static final int homeAsUp = 0x7f090603;
    public static final int horizontal = 0x7f090606;
    public static final int hour = 0x7f090611;
    public static final int ib_close = 0x7f090648;
    public static final int icon = 0x7f090673;
    public static final int icon_group = 0x7f090679;
    public static final int icon_image = 0x7f09067a;
    public static final int id_autolayout = 0x7f09068d;
    public static final int id_chatroom_gift = 0x7f09068e;
    public static final int id_chatroom_new_gift = 0x7f09068f;
    public static final int id_urls = 0x7f09069f;
    public static final int ifRoom = 0x7f0906b3;
    public static final int im_tag_line = 0x7f0906c0;
    public static final int im_tag_recycler = 0x7f0906c1;
    public static final int image = 0x7f0906c3;
    public static final int image_tag = 0x7f0906cf;
    public static final int img_gender = 0x7f0906fa;
    public static final int img_no_age_gender = 0x7f090708;
    public static final int info = 0x7f090731;
    public static final int invisible = 0x7f09073a;
    public static final int italic = 0x7f090742;
    public static final int item_layput = 0x7f090749;
    public static final int item_touch_helper_previous_elevation = 0x7f09074d;
    public static final int iv_arc_thumb = 0x7f0907d9;
    public static final int iv_bg = 0x7f0907e7;
    public static final int iv_cancel = 0x7f0907ef;
    public static final int iv_chatroom_head = 0x7f0907fa;
    public static final int iv_chatroom_head_bottom = 0x7f0907fb;
    public static final int iv_chatroom_head_top = 0x7f0907fc;
    public static final int iv_cp_from = 0x7f09080b;
    public static final int iv_cp_to = 0x7f09080e;
    public static final int iv_empty = 0x7f090818;
    public static final int iv_expression = 0x7f09081a;
    public static final int iv_image = 0x7f090846;
    public static final int iv_irregular_avatar = 0x7f09084f;
    public static final int iv_irregular_mask = 0x7f090850;
    public static final int iv_ring = 0x7f09088e;
    /**
     * Assigned 0x7f090898, which fits between iv_ring (0x7f09088e) and iv_share (0x7f0908a7).
     * Because it is not a constant, a class that reads it does not keep a copy of the number; it
     * fetches the field from this class each time it runs.
     */
    public static final int iv_round_bg;
    public static final int iv_share = 0x7f0908a7;
    public static final int iv_speaker_view = 0x7f0908ab;
    public static final int iv_tab_icon = 0x7f0908b0;
    public static final int iv_tip = 0x7f0908b7;
    public static final int iv_user_avatar = 0x7f0908cc;
    public static final int jump_ad = 0x7f0908e3;
    public static final int labeled = 0x7f0908ec;
    public static final int largeLabel = 0x7f0908ee;
    public static final int layout = 0x7f0908f1;
    /**
     * layout0 through layout4 happen to be consecutive, 0x7f0908f2 to 0x7f0908f6, but nothing in
     * this class requires that. The numbered families elsewhere, such as
     * accessibility_custom_action_*, are not in numeric order. Code should refer to each name
     * directly rather than add an index to layout0.
     */
    public static final int layout0 = 0x7f0908f2;
    public static final int layout1 = 0x7f0908f3;
    public static final int layout2 = 0x7f0908f4;
    public static final int layout3 = 0x7f0908f5;
    public static final int layout4 = 0x7f0908f6;
    public static final int layout_bottom = 0x7f090925;
    public static final int layout_top = 0x7f090938;
    public static final int left = 0x7f09093e;
    public static final int left_action = 0x7f090941;
    public static final int left_guideline_bottom = 0x7f090944;
    public static final int left_guideline_head = 0x7f090945;
    public static final int left_guideline_top = 0x7f090946;
    public static final int left_select = 0x7f090949;
    public static final int limit_gift_icon = 0x7f090954;
    public static final int limit_gift_time = 0x7f090955;
    public static final int limit_gift_time_desc = 0x7f090956;
    public static final int line = 0x7f09095a;
    public static final int line1 = 0x7f09095c;
    public static final int line3 = 0x7f09095e;
    public static final int lineChart = 0x7f090960;
    public static final int linear = 0x7f090966;
    public static final int listMode = 0x7f090971;
    public static final int list_item = 0x7f090976;
    public static final int llHttp = 0x7f09097b;
    public static final int ll_container = 0x7f0909a0;
    public static final int ll_tap = 0x7f0909d0;
    /**
     * Assigned 0x7f0909d5, between ll_tap (0x7f0909d0) and ll_title (0x7f0909d6). It is a
     * different id from time (0x7f090fdd) and from tv_time, so the three names cannot stand in for
     * one another.
     */
    public static final int ll_time;
    public static final int ll_title = 0x7f0909d6;
    public static final int loPageTurningPoint = 0x7f0909e0;
    public static final int load_more_end_layout = 0x7f0909e2;
    public static final int load_more_end_text = 0x7f0909e3;
    public static final int load_more_layout = 0x7f0909e4;
    public static final int load_more_load_end_view = 0x7f0909e5;
    public static final int load_more_load_fail_view = 0x7f0909e6;
    public static final int load_more_loading_view = 0x7f0909e7;
    public static final int load_more_progress = 0x7f0909e8;
    public static final int load_more_text = 0x7f0909e9;
    public static final int loading = 0x7f0909ea;
    public static final int loadingIV = 0x7f0909ed;
    public static final int loadingRL = 0x7f0909ef;
    public static final int loading_progress = 0x7f0909f9;
    public static final int loading_text = 0x7f0909fa;
    public static final int lock_screen = 0x7f090a01;
    public static final int logo = 0x7f090a08;
    public static final int ly_kvml = 0x7f090a19;
    public static final int mFocuson_Name = 0x7f090a22;
    public static final int mRel_show = 0x7f090a30;
    public static final int mTv_Cancel = 0x7f090a37;
    public static final int mTv_set = 0x7f090a3f;
    public static final int masked = 0x7f090a49;
    public static final int mastertag_text = 0x7f090a5f;
    public static final int md_buttonDefaultNegative = 0x7f090a67;
    public static final int md_buttonDefaultNeutral = 0x7f090a68;
    public static final int md_buttonDefaultPositive = 0x7f090a69;
    public static final int md_content = 0x7f090a6a;
    public static final int md_contentListViewFrame = 0x7f090a6b;
    public static final int md_contentRecyclerView = 0x7f090a6c;
    public static final int md_contentScrollView = 0x7f090a6d;
    public static final int md_control = 0x7f090a6e;
    public static final int md_customViewFrame = 0x7f090a6f;
    public static final int md_icon = 0x7f090a70;
    public static final int md_label = 0x7f090a71;
    public static final int md_minMax = 0x7f090a72;
    public static final int md_promptCheckbox = 0x7f090a73;
    public static final int md_root = 0x7f090a74;
    public static final int md_title = 0x7f090a75;
    public static final int md_titleFrame = 0x7f090a76;
    public static final int media_actions = 0x7f090a7b;
    public static final int menu_base_content = 0x7f090a8e;
    public static final int menu_button = 0x7f090a94;
    public static final int menu_button1 = 0x7f090a95;
    public static final int menu_cancel = 0x7f090a96;
    public static final int menu_content = 0x7f090a98;
    public static final int menu_line = 0x7f090aa5;
    public static final int menu_pop_bg = 0x7f090aaa;
    public static final int message = 0x7f090ab2;
    public static final int middle = 0x7f090ad2;
    public static final int min = 0x7f090ad4;
    public static final int mini = 0x7f090ad5;
    public static final int mirror = 0x7f090ad8;
    public static final int mode_in = 0x7f090adc;
    public static final int mode_out = 0x7f090add;
    public static final int money = 0x7f090adf;
    public static final int month = 0x7f090ae0;
    public static final int month_grid = 0x7f090ae1;
    public static final int month_navigation_bar = 0x7f090ae2;
    public static final int month_navigation_fragment_toggle = 0x7f090ae3;
    public static final int month_navigation_next = 0x7f090ae4;
    public static final int month_navigation_previous = 0x7f090ae5;
    public static final int month_title = 0x7f090ae6;
    public static final int mp4JCDH = 0x7f090ae9;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090b09;
    public static final int mtrl_calendar_days_of_week = 0x7f090b0a;
    public static final int mtrl_calendar_frame = 0x7f090b0b;
    public static final int mtrl_calendar_main_pane = 0x7f090b0c;
    public static final int mtrl_calendar_months = 0x7f090b0d;
    public static final int mtrl_calendar_selection_frame = 0x7f090b0e;
    public static final int mtrl_calendar_text_input_frame = 0x7f090b0f;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090b10;
    public static final int mtrl_card_checked_layer_id = 0x7f090b11;
    public static final int mtrl_child_content_container = 0x7f090b12;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090b13;
    public static final int mtrl_picker_fullscreen = 0x7f090b14;
    public static final int mtrl_picker_header = 0x7f090b15;
    public static final int mtrl_picker_header_selection_text = 0x7f090b16;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090b17;
    public static final int mtrl_picker_header_toggle = 0x7f090b18;
    public static final int mtrl_picker_text_input_date = 0x7f090b19;
    public static final int mtrl_picker_text_input_range_end = 0x7f090b1a;
    public static final int mtrl_picker_text_input_range_start = 0x7f090b1b;
    public static final int mtrl_picker_title_text = 0x7f090b1c;
    public static final int multiply = 0x7f090b1e;
    public static final int name = 0x7f090b38;
    public static final int navigation_header_container = 0x7f090b3b;
    public static final int netErrorIV = 0x7f090b40;
    public static final int netErrorRL = 0x7f090b41;
    public static final int netErrorTitle = 0x7f090b42;
    public static final int never = 0x7f090b43;
    public static final int noPermissionLL = 0x7f090b62;
    public static final int none = 0x7f090b68;
    public static final int normal = 0x7f090b6b;
    public static final int notification_background = 0x7f090b75;
    public static final int notification_main_column = 0x7f090b76;
    public static final int notification_main_column_container = 0x7f090b77;
    public static final int num = 0x7f090b79;
    public static final int off = 0x7f090b81;
    public static final int on = 0x7f090b82;
    public static final int open = 0x7f090b86;
    public static final int options1 = 0x7f090b8f;
    public static final int options2 = 0x7f090b90;
    public static final int options3 = 0x7f090b91;
    public static final int optionspicker = 0x7f090b92;
    public static final int originImageCB = 0x7f090bac;
    public static final int outline = 0x7f090bb5;
    public static final int outmost_container = 0x7f090bb6;
    public static final int oval = 0x7f090bb7;
    public static final int overlay_layout_params_backup = 0x7f090bbc;
    public static final int overlay_view = 0x7f090bbd;
    public static final int packed = 0x7f090bc2;
    public static final int padding_line = 0x7f090bce;
    public static final int parallax = 0x7f090bd2;
    public static final int parent = 0x7f090bd3;
    /**
     * parentMatrix (0x7f090bd4) and parent_matrix (0x7f090bd6) differ only in spelling style, but
     * they are separate ids. The same goes for scrollView and scrollview, and for
     * transitionPosition and transition_position. Replacing one spelling with the other compiles
     * cleanly and yet changes which id is used.
     */
    public static final int parentMatrix = 0x7f090bd4;
    public static final int parentPanel = 0x7f090bd5;
    public static final int parent_matrix = 0x7f090bd6;
    public static final int parent_seat_View_id = 0x7f090bd7;
    public static final int password_toggle = 0x7f090bd9;
    public static final int people_num_text = 0x7f090bf5;
    public static final int percent = 0x7f090bf6;
    public static final int photo_rv = 0x7f090c03;
    public static final int photosTV = 0x7f090c07;
    public static final int pin = 0x7f090c1e;
    /**
     * platform_logo, platform_logo2 and platform_name are blank finals assigned 0x7f090c3e,
     * 0x7f090c3f and 0x7f090c40 in the static block. Those three values sit between pin
     * (0x7f090c1e) and pop_bg (0x7f090c8b), in the same order as the names.
     */
    public static final int platform_logo;
    public static final int platform_logo2;
    public static final int platform_name;
    public static final int pop_bg = 0x7f090c8b;
    public static final int position = 0x7f090c99;
    public static final int pressed = 0x7f090c9d;
    public static final int preview_layout = 0x7f090c9f;
    public static final int progress = 0x7f090ca8;
    public static final int progressBar = 0x7f090ca9;
    public static final int progress_circular = 0x7f090cad;
    public static final int progress_dialog = 0x7f090cae;
    public static final int progress_horizontal = 0x7f090caf;
    public static final int protocol = 0x7f090cbe;
    public static final int protol_exit = 0x7f090cbf;
    public static final int protol_leave = 0x7f090cc0;
    public static final int protol_next = 0x7f090cc1;
    public static final int protol_ok = 0x7f090cc2;
    public static final int protol_privacy_layout = 0x7f090cc3;
    public static final int protol_rec_tools = 0x7f090cc4;
    public static final int radarChart = 0x7f090cd4;
    public static final int radial = 0x7f090cd5;
    public static final int radio = 0x7f090cd6;
    public static final int rectangle = 0x7f090d0c;
    public static final int refresh_btn = 0x7f090d30;
    public static final int relativeLayout = 0x7f090d4d;
    /**
     * Assigned 0x7f090d56, just below repeat (0x7f090d57) and above relativeLayout (0x7f090d4d).
     * Like every blank final here, it cannot serve as an annotation element value, which Java
     * requires to be a constant expression.
     */
    public static final int remark;
    public static final int repeat = 0x7f090d57;
    /**
     * Assigned 0x7f090d5d, between repeat (0x7f090d57) and resourceOfNinePatchDrawable
     * (0x7f090d5e). The uppercase O in resourceOfNinePatchDrawable sorts after the lowercase p in
     * report only because the comparison reaches 'o' against 'p' first: "rep" comes before "res".
     */
    public static final int report;
    public static final int resourceOfNinePatchDrawable = 0x7f090d5e;
    public static final int retryTV = 0x7f090d67;
    public static final int right = 0x7f090d6c;
    public static final int right_action = 0x7f090d70;
    public static final int right_guideline_bottom = 0x7f090d72;
    public static final int right_guideline_head = 0x7f090d73;
    public static final int right_guideline_top = 0x7f090d74;
    public static final int right_icon = 0x7f090d75;
    public static final int right_side = 0x7f090d77;
    public static final int ring = 0x7f090d7a;
    public static final int rising_water = 0x7f090d7d;
    /**
     * Assigned 0x7f090d81 at class initialization. That value lies between rising_water
     * (0x7f090d7d) and rl_input (0x7f090db2), the same as the field's place in name order, because
     * "rl" is a prefix of "rl_input" and so sorts before it.
     */
    public static final int rl;
    public static final int rl_input = 0x7f090db2;
    public static final int rl_multi_and_send = 0x7f090dbc;
    public static final int rootLayout = 0x7f090e00;
    public static final int rotate = 0x7f090e07;
    public static final int round = 0x7f090e09;
    public static final int rounded = 0x7f090e0a;
    public static final int rtv_msg_tip = 0x7f090e0e;
    public static final int runningTransitions = 0x7f090e18;
    /**
     * Assigned 0x7f090e35, between runningTransitions (0x7f090e18) and rv_topbar (0x7f090e37). It
     * is a different id from share_recycler, so a lookup made with one name will not return a view
     * that was tagged with the other.
     */
    public static final int rv_share;
    public static final int rv_topbar = 0x7f090e37;
    public static final int save_non_transition_alpha = 0x7f090e39;
    public static final int save_overlay_view = 0x7f090e3a;
    public static final int scale = 0x7f090e3e;
    public static final int scene_layoutid_cache = 0x7f090e46;
    public static final int screen = 0x7f090e4d;
    public static final int scrollIndicatorDown = 0x7f090e50;
    public static final int scrollIndicatorUp = 0x7f090e51;
    /**
     * scrollView (0x7f090e52) comes before scrollview (0x7f090e54) because the uppercase 'V' sorts
     * ahead of the lowercase 'v'. scrollable (0x7f090e53) falls between them for the same reason,
     * since 'V' < 'a' < 'v' in ASCII.
     */
    public static final int scrollView = 0x7f090e52;
    public static final int scrollable = 0x7f090e53;
    public static final int scrollview = 0x7f090e54;
    public static final int search_badge = 0x7f090e58;
    public static final int search_bar = 0x7f090e59;
    public static final int search_button = 0x7f090e5a;
    public static final int search_close_btn = 0x7f090e5c;
    public static final int search_edit_frame = 0x7f090e5e;
    public static final int search_go_btn = 0x7f090e5f;
    public static final int search_mag_icon = 0x7f090e61;
    public static final int search_plate = 0x7f090e63;
    public static final int search_src_text = 0x7f090e64;
    public static final int search_voice_btn = 0x7f090e66;
    public static final int second = 0x7f090e97;
    public static final int select_dialog_listview = 0x7f090e9d;
    public static final int selected = 0x7f090eb4;
    public static final int sendImageTV = 0x7f090eb7;
    public static final int sensors_analytics_debug_mode_cancel = 0x7f090ebe;
    public static final int sensors_analytics_debug_mode_message = 0x7f090ebf;
    public static final int sensors_analytics_debug_mode_only = 0x7f090ec0;
    public static final int sensors_analytics_debug_mode_title = 0x7f090ec1;
    public static final int sensors_analytics_debug_mode_track = 0x7f090ec2;
    public static final int sensors_analytics_loading = 0x7f090ec3;
    public static final int sensors_analytics_pairing_code = 0x7f090ec4;
    public static final int sensors_analytics_rotate_layout = 0x7f090ec5;
    public static final int sensors_analytics_tag_view_activity = 0x7f090ec6;
    public static final int sensors_analytics_tag_view_fragment_name = 0x7f090ec7;
    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f090ec8;
    public static final int sensors_analytics_tag_view_id = 0x7f090ec9;
    public static final int sensors_analytics_tag_view_ignored = 0x7f090eca;
    public static final int sensors_analytics_tag_view_keyboard = 0x7f090ecb;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f090ecc;
    public static final int sensors_analytics_tag_view_properties = 0x7f090ecd;
    public static final int sensors_analytics_tag_view_rn_key = 0x7f090ece;
    public static final int sensors_analytics_tag_view_value = 0x7f090ecf;
    public static final int sensors_analytics_tag_view_webview = 0x7f090ed0;
    public static final int sensors_analytics_tag_view_webview_visual = 0x7f090ed1;
    public static final int sensors_analytics_verification_code_title = 0x7f090ed2;
    public static final int sensorsdata_analytics_loading_image1 = 0x7f090ed3;
    public static final int sensorsdata_analytics_loading_image2 = 0x7f090ed4;
    public static final int sensorsdata_analytics_loading_image3 = 0x7f090ed5;
    public static final int sensorsdata_analytics_loading_image4 = 0x7f090ed6;
    public static final int sequential = 0x7f090ed8;
    public static final int setPermissionTV = 0x7f090ee7;
    public static final int share_content = 0x7f090ef9;
    public static final int share_icon = 0x7f090efa;
    /**
     * share_item_layout, share_layout, share_recycler and share_rootview are all blank finals. The
     * static block gives them 0x7f090efb, 0x7f090efc, 0x7f090efe and 0x7f090eff, all between
     * share_icon (0x7f090efa) and shortcut (0x7f090f14). A switch over these four needs if/else,
     * because none of them is a constant expression.
     */
    public static final int share_item_layout;
    public static final int share_layout;
    public static final int share_recycler;
    public static final int share_rootview;
    public static final int shortcut = 0x7f090f14;
    public static final int showCustom = 0x7f090f15;
    public static final int showHome = 0x7f090f16;
    public static final int showTitle = 0x7f090f17;
    public static final int show_switch = 0x7f090f1a;
    public static final int show_tv = 0x7f090f1b;
    public static final int slide = 0x7f090f20;
    public static final int smallLabel = 0x7f090f21;
    public static final int small_close = 0x7f090f22;
    public static final int small_id = 0x7f090f23;
    public static final int snackbar_action = 0x7f090f25;
    public static final int snackbar_text = 0x7f090f26;
    public static final int solid = 0x7f090f29;
    public static final int solid_line = 0x7f090f2a;
    public static final int spacer = 0x7f090f30;
    public static final int speaker = 0x7f090f34;
    public static final int special_effects_controller_view_tag = 0x7f090f3a;
    public static final int split_action_bar = 0x7f090f3f;
    public static final int spread = 0x7f090f41;
    public static final int spread_inside = 0x7f090f42;
    public static final int square = 0x7f090f43;
    public static final int src_atop = 0x7f090f44;
    public static final int src_in = 0x7f090f45;
    public static final int src_over = 0x7f090f46;
    public static final int start = 0x7f090f4d;
    public static final int start_guideline_vip = 0x7f090f52;
    public static final int status_bar_latest_event_content = 0x7f090f5d;
    public static final int stretch = 0x7f090f60;
    public static final int submenuarrow = 0x7f090f7a;
    public static final int submit_area = 0x7f090f7c;
    public static final int surface_container = 0x7f090f87;
    public static final int sv_main = 0x7f090f8b;
    public static final int sweep = 0x7f090f8c;
    public static final int swipe = 0x7f090f8d;
    public static final int tabMode = 0x7f090f99;
    public static final int tablayout_line = 0x7f090fa4;
    public static final int tablayout_name = 0x7f090fa5;
    public static final int tag_accessibility_actions = 0x7f090fa6;
    public static final int tag_accessibility_clickable_spans = 0x7f090fa7;
    public static final int tag_accessibility_heading = 0x7f090fa8;
    public static final int tag_accessibility_pane_title = 0x7f090fa9;
    /**
     * tag_id1 to tag_id3 are 0x7f090fab to 0x7f090fad, one apart in suffix order. With
     * single-digit suffixes, string order and numeric order agree; a tag_id10 would sort between
     * tag_id1 and tag_id2.
     */
    public static final int tag_id1 = 0x7f090fab;
    public static final int tag_id2 = 0x7f090fac;
    public static final int tag_id3 = 0x7f090fad;
    public static final int tag_image = 0x7f090fae;
    public static final int tag_key_system_item_type = 0x7f090faf;
    public static final int tag_key_system_item_view = 0x7f090fb0;
    public static final int tag_screen_reader_focusable = 0x7f090fb3;
    public static final int tag_transition_group = 0x7f090fb4;
    public static final int tag_unhandled_key_event_manager = 0x7f090fb5;
    public static final int tag_unhandled_key_listeners = 0x7f090fb6;
    public static final int test_checkbox_android_button_tint = 0x7f090fbb;
    public static final int test_checkbox_app_button_tint = 0x7f090fbc;
    public static final int text = 0x7f090fbd;
    public static final int text2 = 0x7f090fc0;
    public static final int textSpacerNoButtons = 0x7f090fc3;
    public static final int textSpacerNoTitle = 0x7f090fc4;
    public static final int text_input_end_icon = 0x7f090fcf;
    public static final int text_input_start_icon = 0x7f090fd0;
    public static final int textinput_counter = 0x7f090fd5;
    public static final int textinput_error = 0x7f090fd6;
    public static final int textinput_helper_text = 0x7f090fd7;
    public static final int thumb = 0x7f090fdc;
    public static final int time = 0x7f090fdd;
    public static final int timepicker = 0x7f090fde;
    public static final int tip = 0x7f090fe3;
    public static final int tips = 0x7f090fe6;
    public static final int title = 0x7f090fee;
    public static final int titleDividerNoCustom = 0x7f090ff4;
    public static final int title_bar_PB = 0x7f090ff8;
    public static final int title_bar_bottom_line = 0x7f090ff9;
    public static final int title_bar_filter_IV = 0x7f090ffa;
    public static final int title_bar_left_content = 0x7f090ffb;
    public static final int title_bar_right_content = 0x7f090ffc;
    public static final int title_bar_title_TV = 0x7f090ffd;
    public static final int title_bar_title_TV1 = 0x7f090ffe;
    public static final int title_bar_title_TV2 = 0x7f090fff;
    public static final int title_bar_title_left_IV = 0x7f091000;
    public static final int title_bar_title_left_TV = 0x7f091001;
    public static final int title_bar_title_middle_IV = 0x7f091002;
    public static final int title_bar_title_right2_IV = 0x7f091003;
    public static final int title_bar_title_right3_IV = 0x7f091004;
    public static final int title_bar_title_right4_V = 0x7f091005;
    public static final int title_bar_title_right_FL = 0x7f091006;
    public static final int title_bar_title_right_IV = 0x7f091007;
    public static final int title_bar_title_right_TV = 0x7f091008;
    public static final int title_content = 0x7f09100b;
    public static final int title_template = 0x7f091011;
    public static final int title_tip = 0x7f091012;
    public static final int toast_hint_tip_TV = 0x7f091017;
    public static final int toast_icon = 0x7f091018;
    public static final int toast_root = 0x7f09101b;
    /**
     * toast_text (0x7f09101c) and toast_txt (0x7f09101d) are adjacent but separate ids. toast_root
     * (0x7f09101b) sorts before both because "ro" comes before "te" and "tx".
     */
    public static final int toast_text = 0x7f09101c;
    public static final int toast_txt = 0x7f09101d;
    public static final int together = 0x7f09101f;
    public static final int top = 0x7f091023;
    public static final int topPanel = 0x7f09104d;
    public static final int top_guideline_bottom = 0x7f091052;
    public static final int top_guideline_head = 0x7f091053;
    public static final int top_guideline_top = 0x7f091054;
    public static final int total = 0x7f09105e;
    public static final int touch_outside = 0x7f09105f;
    public static final int transitionAlpha = 0x7f09106c;
    public static final int transitionName = 0x7f09106d;
    /**
     * transitionPosition (0x7f09106e) and transition_position (0x7f091072) both exist, as do
     * current_scene and transition_current_scene, and scene_layoutid_cache and
     * transition_scene_layoutid_cache. Each pair has two different values, so matching a stored id
     * against the wrong spelling never succeeds.
     */
    public static final int transitionPosition = 0x7f09106e;
    public static final int transitionTransform = 0x7f09106f;
    public static final int transition_current_scene = 0x7f091070;
    public static final int transition_layout_save = 0x7f091071;
    public static final int transition_position = 0x7f091072;
    public static final int transition_scene_layoutid_cache = 0x7f091073;
    public static final int transition_transform = 0x7f091074;
    public static final int tvContent = 0x7f09109b;
    public static final int tvDate0 = 0x7f0910a2;
    public static final int tvDate1 = 0x7f0910a3;
    public static final int tvDate2 = 0x7f0910a4;
    public static final int tvDate3 = 0x7f0910a5;
    public static final int tvDate4 = 0x7f0910a6;
    public static final int tvHttp = 0x7f0910cb;
    public static final int tvInstructions = 0x7f0910d0;
    public static final int tvSecondTitle = 0x7f09110f;
    public static final int tvTitle = 0x7f09111b;
    public static final int tvTopTitle = 0x7f091127;
    public static final int tvValue = 0x7f09112e;
    /**
     * tvValue (0x7f09112e) is followed by tvValue0 to tvValue4 at 0x7f09112f to 0x7f091133. The
     * unsuffixed name sorts first because it is a prefix of the others, so tvValue0 is not tvValue
     * plus zero.
     */
    public static final int tvValue0 = 0x7f09112f;
    public static final int tvValue1 = 0x7f091130;
    public static final int tvValue2 = 0x7f091131;
    public static final int tvValue3 = 0x7f091132;
    public static final int tvValue4 = 0x7f091133;
    public static final int tvWelcome = 0x7f09113a;
    public static final int tv_age = 0x7f09114d;
    public static final int tv_author = 0x7f091158;
    public static final int tv_content = 0x7f091194;
    public static final int tv_current = 0x7f0911a5;
    public static final int tv_duration = 0x7f0911c1;
    public static final int tv_empty_btn = 0x7f0911c6;
    public static final int tv_empty_content = 0x7f0911c7;
    public static final int tv_info = 0x7f09121d;
    public static final int tv_isInv;
    public static final int tv_know = 0x7f091229;
    public static final int tv_prompt = 0x7f0912bd;
    /**
     * Assigned 0x7f091303, between tv_prompt (0x7f0912bd) and tv_tab_title (0x7f091318). This is
     * the only place it receives a value, and Java would reject a second assignment or a missing
     * one.
     */
    public static final int tv_share_title;
    public static final int tv_tab_title = 0x7f091318;
    public static final int tv_tag_name = 0x7f09131b;
    /**
     * tv_time and tv_tips are blank finals given 0x7f091328 and 0x7f09132e. Both sit above
     * tv_tag_name (0x7f09131b) and below tv_tips_title (0x7f091333), so tv_tips and tv_tips_title
     * remain distinct ids despite the shared prefix.
     */
    public static final int tv_time;
    public static final int tv_tips;
    public static final int tv_tips_title = 0x7f091333;
    public static final int tv_title = 0x7f091334;
    public static final int tvbAgreed = 0x7f091366;
    public static final int tvbNoAgreed = 0x7f091368;
    public static final int tvb_cancel = 0x7f09136c;
    public static final int tvb_more_comment = 0x7f09136e;
    public static final int txt_name = 0x7f09137a;
    public static final int txt_user_name = 0x7f09138c;
    public static final int txt_user_time = 0x7f09138d;
    public static final int unchecked = 0x7f091394;
    public static final int uniform = 0x7f09139d;
    public static final int unlabeled = 0x7f09139e;
    public static final int up = 0x7f0913a2;
    public static final int update_info_line1 = 0x7f0913a4;
    public static final int useLogo = 0x7f0913aa;
    public static final int user_rating = 0x7f0913be;
    /**
     * Assigned 0x7f0913d1, between user_rating (0x7f0913be) and view_eiv (0x7f091412). It is the
     * last blank final in name order, which is why its assignment closes the static block.
     */
    public static final int v_line;
    public static final int view_eiv = 0x7f091412;
    public static final int view_epv = 0x7f091413;
    public static final int view_etv = 0x7f091414;
    public static final int view_offset_helper = 0x7f09141d;
    public static final int view_spit = 0x7f09142b;
    public static final int view_tag = 0x7f09142c;
    public static final int view_tree_lifecycle_owner = 0x7f091430;
    public static final int view_tree_saved_state_registry_owner = 0x7f091431;
    public static final int view_tree_view_model_store_owner = 0x7f091432;
    public static final int view_url_target_tag = 0x7f091433;
    public static final int vip = 0x7f091436;
    public static final int visible = 0x7f09144b;
    public static final int visible_removing_fragment_view_tag = 0x7f09144c;
    public static final int volume_progressbar = 0x7f091458;
    public static final int webview_right_image = 0x7f091468;
    public static final int webview_right_text = 0x7f091469;
    public static final int widget_container = 0x7f091473;
    public static final int withText = 0x7f091478;
    public static final int wrap = 0x7f09147d;
    public static final int wrap_content = 0x7f09147e;
    public static final int xbanner_pointId = 0x7f091483;
    /**
     * year holds the largest value in the table, 0x7f09148e. A new name that sorts after it would
     * take a value above this one if the ascending pattern is kept.
     */
    public static final int year = 0x7f09148e;

    // Assigned at class init, so these are not compile-time constants
    static {
        // This block runs exactly once, when the class is first initialized, which happens on the
        // first read of any blank final. The JVM holds an initialization lock while it runs, so
        // any thread that reads one of these fields sees all 22 already assigned, never a zero
        // default. Reading an initialized constant, such as ALT, does not trigger this block,
        // because the value was copied into the caller. Assignments follow declaration order, but
        // since nothing here reads them, their order does not change the result.
        block = 0x7f09011a;
        block_text = 0x7f09011b;
        cancel = 0x7f0901bd;
        ext_row = 0x7f0903ce;
        iv_round_bg = 0x7f090898;
        ll_time = 0x7f0909d5;
        platform_logo = 0x7f090c3e;
        platform_logo2 = 0x7f090c3f;
        platform_name = 0x7f090c40;
        remark = 0x7f090d56;
        report = 0x7f090d5d;
        rl = 0x7f090d81;
        rv_share = 0x7f090e35;
        share_item_layout = 0x7f090efb;
        share_layout = 0x7f090efc;
        share_recycler = 0x7f090efe;
        share_rootview = 0x7f090eff;
        tv_isInv = 0x7f091222;
        tv_share_title = 0x7f091303;
        tv_time = 0x7f091328;
        tv_tips = 0x7f09132e;
        // Last of the 22 assignments, one for each field declared without an initializer. Adding
        // such a field without a matching line here, or assigning one twice, is a compile error,
        // so this list must be kept in step with the declarations above.
        v_line = 0x7f0913d1;
    }
}
