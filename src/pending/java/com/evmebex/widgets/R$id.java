/*
 * Maps 732 symbolic names to fixed int values. There are no methods and no instance state: other
 * code reads a field such as title instead of writing out the number. Most fields get their value
 * in the declaration. A block of fields declared later is left blank and filled in by the static
 * initializer at the end, and some blank ones are declared among the first group. Callers can use
 * both kinds the same way. The two kinds differ in when the value becomes fixed and in where the
 * field may legally appear.
 */
package com.evmebex.widgets;

/**
 * Declared final, so no subclass can extend the table. No constructor is written, so Java supplies
 * a public no-argument one, but an instance would carry nothing because every member here is
 * static.
 */
public final class R$id {
    /**
     * A field whose declaration carries a literal, as here, is a constant variable. Each class
     * that uses it gets the number copied in when that class is compiled. Reading it does not
     * start initialization of this class, and it may serve as a switch case label. Changing such a
     * value has no effect on callers that were already compiled until they are compiled again.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    /**
     * The four BaseQuickAdapter_ fields run from 2131296262 to 2131296265, one apart. They follow
     * BOTTOM_START (2131296261) in value because uppercase 'O' sorts before lowercase 'a' when
     * names are compared by character code.
     */
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * Java identifiers are case-sensitive, so uppercase and lowercase names are separate fields
     * with separate values. FILL is 2131296269, while fill further down is 2131297258. The same
     * split holds for GONE, INVISIBLE and VISIBLE against gone, invisible and visible. Writing one
     * spelling for the other still compiles but yields a different number.
     */
    public static final int FILL = 2131296269;
    public static final int STROKE = 2131296291;
    /**
     * Uppercase letters sort before lowercase ones, so every all-caps field holds a smaller value
     * than this one. That includes ALT (2131296256) and VISIBLE (2131296301), even though they are
     * declared at the end of the inline list.
     */
    public static final int accessibility_action_clickable_span = 2131296308;
    /**
     * The thirty-two custom action fields take values in text order of their suffix, not numeric
     * order. After _0 (2131296310) and _1 (2131296311) come _10 through _19 (2131296312 to
     * 2131296321), and only then _2 at 2131296322. Computing an id as _0's value plus an index
     * gives the wrong field for every index from 2 to 31. For example, index 2 yields 2131296312,
     * which is _10.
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
     * Sits between _19 and _20 in value because the text "2" sorts after "19" and before "20". The
     * same rule puts _3 at 2131296333, directly after _29, and _4 at 2131296336, directly after
     * _31.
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
    public static final int accessibility_custom_action_9 = 2131296341;
    /**
     * action0 (2131296351) comes just before action_bar (2131296352) because the digit '0' sorts
     * before '_'. The run of action_bar names then continues one apart up to action_bar_title at
     * 2131296358.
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
     * No field in this class holds 2131296359, the number between action_bar_title and this field.
     * Neighbouring names do not imply neighbouring numbers, so each id has to be taken from its
     * own field.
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
    /**
     * ad_full_id, ad_small_id and ad_time hold three consecutive values, 2131296377 to 2131296379,
     * in the text order of the part after "ad_": 'f' before 's' before 't'.
     */
    public static final int ad_full_id = 2131296377;
    public static final int ad_small_id = 2131296378;
    public static final int ad_time = 2131296379;
    public static final int add = 2131296380;
    public static final int alertTitle = 2131296390;
    public static final int align = 2131296396;
    public static final int all = 2131296397;
    public static final int always = 2131296405;
    public static final int anchored = 2131296409;
    public static final int app_headline_layout = 2131296427;
    public static final int app_video_brightness = 2131296428;
    public static final int app_video_brightness_box = 2131296429;
    public static final int app_video_brightness_icon = 2131296430;
    public static final int async = 2131296439;
    public static final int auto = 2131296464;
    public static final int back = 2131296486;
    public static final int back_tiny = 2131296489;
    public static final int beginning = 2131296515;
    public static final int blocking = 2131296540;
    public static final int bottom = 2131296552;
    /**
     * The bottom_guideline_ family is split between the two styles in this class. _bottom
     * (2131296562) and _top (2131296564) are set here as constants. _head (2131296563) and _vip
     * (2131296565) are blank finals assigned in the static block. The values still interleave by
     * name, so how a field is written tells nothing about its number.
     */
    public static final int bottom_guideline_bottom = 2131296562;
    public static final int bottom_guideline_top = 2131296564;
    public static final int bottom_progressbar = 2131296571;
    /**
     * This is the only btn_keyboard_ field given a value in its declaration. Its neighbours
     * btn_keyboard_gift (2131296644) and btn_keyboard_left0 (2131296646) are assigned in the
     * static block. This one may appear as a switch case label but those two may not, so a switch
     * over the whole keyboard set has to compare the blank-final ones in if statements instead.
     */
    public static final int btn_keyboard_left = 2131296645;
    /**
     * btn_voice (2131296679) is well above the btn_keyboard_ run, which ends at 2131296654,
     * because 'v' sorts after 'k'. Other btn_ names take values in between, such as btn_send at
     * 2131296669.
     */
    public static final int btn_voice = 2131296679;
    public static final int butt = 2131296687;
    public static final int buttonPanel = 2131296688;
    public static final int cameraTV = 2131296699;
    public static final int cancel_action = 2131296703;
    public static final int cancel_button = 2131296704;
    public static final int center = 2131296743;
    public static final int center_line = 2131296748;
    public static final int chart = 2131296769;
    public static final int check = 2131296813;
    public static final int check_text = 2131296814;
    public static final int checkbox = 2131296815;
    public static final int checked = 2131296821;
    public static final int chip = 2131296822;
    public static final int chip_group = 2131296823;
    public static final int chronometer = 2131296825;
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
    public static final int container = 2131296934;
    public static final int container_et = 2131296954;
    public static final int content = 2131296962;
    public static final int contentPanel = 2131296970;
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
    public static final int decor_content_parent = 2131297070;
    public static final int default_activity_button = 2131297071;
    public static final int describe_text = 2131297074;
    /**
     * design_bottom_sheet through design_navigation_view take 2131297075 to 2131297079.
     * dialog_button follows at 2131297080, so a run of values continues across a change of prefix
     * whenever no other name sorts between the two.
     */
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
    public static final int edit_query = 2131297134;
    public static final int end = 2131297164;
    public static final int end_padder = 2131297166;
    public static final int enmotionLayout = 2131297167;
    public static final int et = 2131297173;
    public static final int expand_activities_button = 2131297227;
    public static final int expanded = 2131297228;
    public static final int expanded_menu = 2131297229;
    public static final int fade = 2131297232;
    public static final int fade_in = 2131297233;
    public static final int fade_in_out = 2131297234;
    public static final int fade_out = 2131297235;
    public static final int fill = 2131297258;
    /**
     * fill (2131297258) and filled (2131297264) differ by six. A name that is a prefix of another
     * still gets its own slot, with the shorter name first.
     */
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
     * The two glide_ tag fields are adjacent at 2131297703 and 2131297704. "custom" sorts before
     * "view", so the longer name gets the smaller value.
     */
    public static final int glide_custom_view_target_tag = 2131297703;
    public static final int glide_view_target_tag = 2131297704;
    public static final int gone = 2131297707;
    public static final int group_divider = 2131297730;
    public static final int group_layouttransition_backup = 2131297732;
    public static final int gzRel = 2131297760;
    public static final int gz_jcdh_view = 2131297762;
    public static final int gz_name = 2131297763;
    public static final int hidden = 2131297784;
    public static final int home = 2131297794;
    public static final int homeAsUp = 2131297795;
    public static final int horizontal = 2131297798;
    public static final int ib_close = 2131297864;
    public static final int icon = 2131297907;
    public static final int icon_group = 2131297913;
    public static final int icon_image = 2131297914;
    public static final int id_chatroom_gift = 2131297934;
    public static final int id_chatroom_new_gift = 2131297935;
    public static final int id_urls = 2131297951;
    public static final int ifRoom = 2131297971;
    public static final int image_tag = 2131297999;
    public static final int info = 2131298097;
    public static final int invisible = 2131298106;
    public static final int italic = 2131298114;
    public static final int item_layput = 2131298121;
    public static final int item_touch_helper_previous_elevation = 2131298125;
    public static final int iv_bg = 2131298279;
    public static final int iv_cancel = 2131298287;
    public static final int iv_empty = 2131298328;
    public static final int iv_share = 2131298471;
    public static final int iv_tip = 2131298487;
    public static final int iv_user_avatar = 2131298508;
    public static final int jump_ad = 2131298531;
    public static final int labeled = 2131298540;
    public static final int largeLabel = 2131298542;
    public static final int layout = 2131298545;
    /**
     * layout0 to layout4 hold 2131298546 to 2131298550, directly after layout at 2131298545. With
     * single digits, text order and numeric order agree, so each digit equals the offset from
     * layout0. That does not hold for the two-digit accessibility_custom_action_ suffixes.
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
    /**
     * left_guideline_head, at 2131298629, falls between _bottom and _top here but is written in
     * the static block. The right_guideline_ and top_guideline_ families repeat this arrangement:
     * their _head fields get 2131299699 and 2131300435.
     */
    public static final int left_guideline_bottom = 2131298628;
    public static final int left_guideline_top = 2131298630;
    public static final int left_select = 2131298633;
    public static final int limit_gift_icon = 2131298644;
    public static final int line = 2131298650;
    public static final int line1 = 2131298652;
    public static final int line3 = 2131298654;
    public static final int lineChart = 2131298656;
    public static final int linear = 2131298662;
    public static final int listMode = 2131298673;
    public static final int list_item = 2131298678;
    public static final int llHttp = 2131298683;
    public static final int ll_tap = 2131298768;
    public static final int ll_title = 2131298774;
    public static final int load_more_end_layout = 2131298786;
    public static final int load_more_end_text = 2131298787;
    public static final int load_more_layout = 2131298788;
    public static final int load_more_load_end_view = 2131298789;
    public static final int load_more_load_fail_view = 2131298790;
    public static final int load_more_loading_view = 2131298791;
    public static final int load_more_progress = 2131298792;
    public static final int load_more_text = 2131298793;
    public static final int loading_progress = 2131298809;
    public static final int loading_text = 2131298810;
    public static final int lock_screen = 2131298817;
    public static final int logo = 2131298824;
    /**
     * mFocuson_Name and mRel_show are declared here in name order but have no initializer. Each
     * must be assigned exactly once in the static block, where they get 2131298850 and 2131298864.
     * Removing either assignment there is a compile error, because a blank static final has to be
     * definitely assigned by the end of class initialization.
     */
    public static final int mFocuson_Name;
    public static final int mRel_show;
    /**
     * mTv_Cancel (2131298871) follows the two blank finals above in value as well as in position.
     * Fields set in the static block are not placed in a separate numeric range from inline ones;
     * only the way they are written differs.
     */
    public static final int mTv_Cancel = 2131298871;
    public static final int mTv_set = 2131298879;
    public static final int masked = 2131298889;
    public static final int mastertag_text = 2131298911;
    /**
     * The sixteen md_ fields run without a gap from 2131298919 to 2131298934. Within the run, the
     * md_buttonDefault names come before md_content because 'b' sorts before 'c'.
     * md_contentListViewFrame comes before md_contentRecyclerView because 'L' sorts before 'R'.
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
    public static final int menu_line = 2131298981;
    public static final int menu_pop_bg = 2131298986;
    public static final int message = 2131298994;
    public static final int middle = 2131299026;
    public static final int mini = 2131299029;
    public static final int mirror = 2131299032;
    public static final int mode_in = 2131299036;
    public static final int mode_out = 2131299037;
    public static final int money = 2131299039;
    public static final int month_grid = 2131299041;
    public static final int month_navigation_bar = 2131299042;
    public static final int month_navigation_fragment_toggle = 2131299043;
    public static final int month_navigation_next = 2131299044;
    public static final int month_navigation_previous = 2131299045;
    public static final int month_title = 2131299046;
    public static final int mp4JCDH = 2131299049;
    /**
     * The mtrl_ fields from here to mtrl_picker_title_text form another gapless run: twenty names
     * hold the twenty values 2131299081 to 2131299100.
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
    public static final int name = 2131299128;
    public static final int navigation_header_container = 2131299131;
    public static final int netErrorIV = 2131299136;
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
    public static final int originImageCB = 2131299244;
    public static final int outline = 2131299253;
    public static final int oval = 2131299255;
    public static final int overlay_layout_params_backup = 2131299260;
    public static final int overlay_view = 2131299261;
    public static final int packed = 2131299266;
    public static final int parallax = 2131299282;
    public static final int parent = 2131299283;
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
    public static final int right = 2131299692;
    public static final int right_action = 2131299696;
    public static final int right_guideline_bottom = 2131299698;
    public static final int right_guideline_top = 2131299700;
    public static final int right_icon = 2131299701;
    public static final int right_side = 2131299703;
    public static final int ring = 2131299706;
    public static final int rising_water = 2131299709;
    public static final int rl_multi_and_send = 2131299772;
    public static final int rootLayout = 2131299840;
    public static final int rotate = 2131299847;
    public static final int round = 2131299849;
    public static final int rounded = 2131299850;
    public static final int runningTransitions = 2131299864;
    public static final int save_non_transition_alpha = 2131299897;
    public static final int save_overlay_view = 2131299898;
    public static final int scale = 2131299902;
    public static final int scene_layoutid_cache = 2131299910;
    public static final int screen = 2131299917;
    public static final int scrollIndicatorDown = 2131299920;
    public static final int scrollIndicatorUp = 2131299921;
    /**
     * scrollView (2131299922) and scrollview (2131299924, set in the static block) are two
     * different fields that differ only in letter case. scrollable sits between them at 2131299923
     * because 'V' sorts before 'a', and 'a' sorts before 'v'.
     */
    public static final int scrollView = 2131299922;
    public static final int scrollable = 2131299923;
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
    public static final int select_dialog_listview = 2131299997;
    public static final int selected = 2131300020;
    public static final int sendImageTV = 2131300023;
    /**
     * The sensors_analytics_ fields run from 2131300030 to 2131300050. The four
     * sensorsdata_analytics_loading_image fields continue at 2131300051 to 2131300054, because
     * "sensors_" sorts before "sensorsd" ('_' comes before 'd'). Inside the run, fragment_name
     * (2131300039) comes directly before fragment_name2 (2131300040), again shortest name first.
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
    public static final int special_effects_controller_view_tag = 2131300154;
    public static final int split_action_bar = 2131300159;
    public static final int spread = 2131300161;
    public static final int spread_inside = 2131300162;
    public static final int square = 2131300163;
    public static final int src_atop = 2131300164;
    public static final int src_in = 2131300165;
    public static final int src_over = 2131300166;
    public static final int start = 2131300173;
    public static final int status_bar_latest_event_content = 2131300189;
    public static final int stretch = 2131300192;
    public static final int submenuarrow = 2131300218;
    public static final int submit_area = 2131300220;
    public static final int surface_container = 2131300231;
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
     * tag_id1 to tag_id3 take 2131300267 to 2131300269, and tag_image follows at 2131300270. After
     * the shared "tag_i", 'd' sorts before 'm'.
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
    public static final int tips = 2131300326;
    public static final int titleDividerNoCustom = 2131300340;
    /**
     * The title_bar_ fields span 2131300344 to 2131300360 in one run. Uppercase sorts first, so
     * title_bar_PB comes before title_bar_bottom_line. Digits sort before '_', so the right2_,
     * right3_ and right4_ names come before right_FL, right_IV and right_TV.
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
    public static final int top_guideline_top = 2131300436;
    public static final int total = 2131300446;
    public static final int touch_outside = 2131300447;
    /**
     * transitionAlpha through transition_transform fill 2131300460 to 2131300468 with no gap.
     * Every camel-case transitionX name comes before every transition_x name because uppercase
     * letters sort before '_'.
     */
    public static final int transitionAlpha = 2131300460;
    public static final int transitionName = 2131300461;
    public static final int transitionPosition = 2131300462;
    public static final int transitionTransform = 2131300463;
    public static final int transition_current_scene = 2131300464;
    public static final int transition_layout_save = 2131300465;
    public static final int transition_position = 2131300466;
    public static final int transition_scene_layoutid_cache = 2131300467;
    public static final int transition_transform = 2131300468;
    public static final int tvContent = 2131300507;
    /**
     * tvDate0 to tvDate4 run from 2131300514 to 2131300518, so each name's digit equals its offset
     * from tvDate0. The tvValue0 to tvValue4 fields below follow the same rule starting at
     * 2131300655.
     */
    public static final int tvDate0 = 2131300514;
    public static final int tvDate1 = 2131300515;
    public static final int tvDate2 = 2131300516;
    public static final int tvDate3 = 2131300517;
    public static final int tvDate4 = 2131300518;
    public static final int tvHttp = 2131300555;
    public static final int tvInstructions = 2131300560;
    public static final int tvTopTitle = 2131300647;
    /**
     * tvValue0 at 2131300655 directly follows tvValue at 2131300654, which is a blank final set in
     * the static block. The five numbered fields and the unnumbered one form a single run of
     * values although they are written in different styles.
     */
    public static final int tvValue0 = 2131300655;
    public static final int tvValue1 = 2131300656;
    public static final int tvValue2 = 2131300657;
    public static final int tvValue3 = 2131300658;
    public static final int tvValue4 = 2131300659;
    public static final int tvWelcome = 2131300666;
    public static final int tv_author = 2131300696;
    public static final int tv_content = 2131300756;
    public static final int tv_current = 2131300773;
    public static final int tv_duration = 2131300801;
    public static final int tv_empty_btn = 2131300806;
    public static final int tv_empty_content = 2131300807;
    public static final int tv_info = 2131300893;
    public static final int tv_know = 2131300905;
    public static final int tv_prompt = 2131301053;
    public static final int tv_tag_name = 2131301147;
    public static final int tv_tips_title = 2131301171;
    public static final int tv_title = 2131301172;
    public static final int tvbAgreed = 2131301222;
    public static final int tvbNoAgreed = 2131301224;
    public static final int tvb_cancel = 2131301228;
    public static final int tvb_more_comment = 2131301230;
    public static final int txt_user_name = 2131301260;
    public static final int txt_user_time = 2131301261;
    public static final int unchecked = 2131301268;
    public static final int uniform = 2131301277;
    public static final int unlabeled = 2131301278;
    public static final int up = 2131301282;
    public static final int update_info_line1 = 2131301284;
    public static final int useLogo = 2131301290;
    public static final int user_rating = 2131301310;
    public static final int view_offset_helper = 2131301405;
    public static final int view_spit = 2131301419;
    public static final int view_tag = 2131301420;
    /**
     * The three view_tree_ fields are consecutive, 2131301424 to 2131301426. They are ordered
     * lifecycle, saved_state, view_model by the first letter in which their names differ.
     */
    public static final int view_tree_lifecycle_owner = 2131301424;
    public static final int view_tree_saved_state_registry_owner = 2131301425;
    public static final int view_tree_view_model_store_owner = 2131301426;
    public static final int view_url_target_tag = 2131301427;
    public static final int visible = 2131301451;
    /**
     * Holds 2131301452, one past visible, because a name that extends another sorts right after it
     * when no other name falls between them.
     */
    public static final int visible_removing_fragment_view_tag = 2131301452;
    public static final int volume_progressbar = 2131301464;
    public static final int webview_right_image = 2131301480;
    public static final int webview_right_text = 2131301481;
    /**
     * a holds 2131296304, which puts its value between VISIBLE (2131296301) and
     * accessibility_action_clickable_span (2131296308). Its neighbours in declaration order,
     * webview_right_text and widget_container, are nowhere near it. Where a field is declared in
     * this class does not predict its number; only the assigned value counts.
     */
    public static final int a = 2131296304;
    public static final int widget_container = 2131301491;
    public static final int withText = 2131301496;
    public static final int wrap = 2131301501;
    public static final int wrap_content = 2131301502;
    /**
     * xbanner_pointId has the largest value on any inline declaration, 2131301507. Only year,
     * assigned in the static block as 2131301518, is larger.
     */
    public static final int xbanner_pointId = 2131301507;
    /**
     * ALT, at 2131296256, is the smallest value in the class even though it is declared near the
     * end. Every all-caps field from here down to VISIBLE falls between it and
     * accessibility_action_clickable_span.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int CTRL = 2131296267;
    public static final int FUNCTION = 2131296270;
    public static final int GONE = 2131296275;
    public static final int INVISIBLE = 2131296277;
    public static final int LEFT = 2131296280;
    public static final int LEFT_RIGHT = 2131296281;
    public static final int META = 2131296284;
    public static final int RIGHT = 2131296287;
    public static final int SHIFT = 2131296290;
    public static final int SYM = 2131296292;
    /**
     * TOP and its three longer variants take the four consecutive values 2131296295 to 2131296298.
     * The order is TOP, TOP_BOTTOM, TOP_END, TOP_START: the bare prefix sorts first, then 'B'
     * before 'E' before 'S'.
     */
    public static final int TOP = 2131296295;
    public static final int TOP_BOTTOM = 2131296296;
    public static final int TOP_END = 2131296297;
    public static final int TOP_START = 2131296298;
    public static final int VISIBLE = 2131296301;
    /**
     * Every field from here to year is declared without an initializer, making it a blank final
     * that gets its value in the static block below. Unlike the initialized fields above, these
     * are not constant variables. Other classes read them at run time, and the first such read
     * runs this class's initialization. None of them may serve as a switch case label or an
     * annotation element value.
     */
    public static final int alert_message;
    public static final int arc_progress_view;
    public static final int avatar;
    public static final int bottom_guideline_head;
    public static final int bottom_guideline_vip;
    public static final int btnCancel;
    public static final int btnSubmit;
    public static final int btn_cancel;
    public static final int btn_content;
    public static final int btn_keyboard_emotion;
    public static final int btn_keyboard_ext;
    public static final int btn_keyboard_game;
    public static final int btn_keyboard_gift;
    public static final int btn_keyboard_left0;
    public static final int btn_keyboard_order;
    public static final int btn_keyboard_photo;
    public static final int btn_keyboard_record;
    public static final int btn_keyboard_right0;
    public static final int btn_keyboard_right1;
    public static final int btn_keyboard_voice_call;
    public static final int btn_send;
    public static final int btn_view;
    public static final int cbLoopViewPager;
    public static final int cb_item_tag;
    public static final int chat_down_head;
    public static final int circle;
    public static final int circleProgressBar;
    public static final int constraint_gender;
    public static final int content_container;
    /**
     * day, hour, min, month, second and year are spread across the value range, from 2131297062
     * for day to 2131301518 for year. Each takes its place by name among all the fields, not as a
     * group, so min (2131299028) lies below month (2131299040) and above hour (2131297809).
     */
    public static final int day;
    public static final int edit;
    public static final int emoji_classic;
    public static final int emoji_evmebex;
    public static final int emoji_evmebex_chicken;
    public static final int emptyRL;
    public static final int emptyTitleTV;
    public static final int et_chat;
    public static final int frame_no_age_gender;
    public static final int gridview;
    public static final int high_light_view;
    public static final int hour;
    public static final int id_autolayout;
    public static final int im_tag_line;
    public static final int im_tag_recycler;
    public static final int image;
    public static final int img_gender;
    public static final int img_no_age_gender;
    public static final int iv_arc_thumb;
    public static final int iv_chatroom_head;
    public static final int iv_chatroom_head_bottom;
    public static final int iv_chatroom_head_top;
    public static final int iv_cp_from;
    public static final int iv_cp_to;
    public static final int iv_expression;
    public static final int iv_image;
    public static final int iv_irregular_avatar;
    public static final int iv_irregular_mask;
    public static final int iv_ring;
    public static final int iv_speaker_view;
    public static final int iv_tab_icon;
    public static final int left_guideline_head;
    public static final int limit_gift_time;
    public static final int limit_gift_time_desc;
    public static final int ll_container;
    public static final int loPageTurningPoint;
    public static final int loading;
    public static final int loadingIV;
    public static final int loadingRL;
    public static final int ly_kvml;
    public static final int min;
    public static final int month;
    public static final int netErrorRL;
    /**
     * options1 to options3 get 2131299215 to 2131299217, and optionspicker follows at 2131299218.
     * Within these three, a numbered option field is one more than the previous one.
     */
    public static final int options1;
    public static final int options2;
    public static final int options3;
    public static final int optionspicker;
    public static final int outmost_container;
    public static final int padding_line;
    public static final int retryTV;
    public static final int right_guideline_head;
    public static final int rl_input;
    public static final int rtv_msg_tip;
    public static final int rv_topbar;
    public static final int scrollview;
    public static final int second;
    public static final int show_switch;
    public static final int show_tv;
    public static final int start_guideline_vip;
    public static final int sv_main;
    public static final int timepicker;
    public static final int tip;
    public static final int title;
    public static final int top_guideline_head;
    public static final int tvSecondTitle;
    public static final int tvTitle;
    public static final int tvValue;
    public static final int tv_age;
    public static final int tv_tab_title;
    public static final int txt_name;
    public static final int view_eiv;
    public static final int view_epv;
    public static final int view_etv;
    public static final int vip;
    public static final int year;

    static {
        // Assigns each blank final exactly once, including mFocuson_Name and mRel_show, which are
        // declared much earlier. The block holds nothing but assignments of literals and reads no
        // field, so their order has no effect on the result. Adding a second assignment to any
        // field, or dropping one, stops the class from compiling.
        alert_message = 2131296392;
        arc_progress_view = 2131296435;
        avatar = 2131296465;
        bottom_guideline_head = 2131296563;
        bottom_guideline_vip = 2131296565;
        btnCancel = 2131296598;
        btnSubmit = 2131296613;
        btn_cancel = 2131296625;
        btn_content = 2131296629;
        btn_keyboard_emotion = 2131296641;
        btn_keyboard_ext = 2131296642;
        btn_keyboard_game = 2131296643;
        btn_keyboard_gift = 2131296644;
        btn_keyboard_left0 = 2131296646;
        btn_keyboard_order = 2131296649;
        btn_keyboard_photo = 2131296650;
        btn_keyboard_record = 2131296651;
        btn_keyboard_right0 = 2131296652;
        btn_keyboard_right1 = 2131296653;
        btn_keyboard_voice_call = 2131296654;
        btn_send = 2131296669;
        btn_view = 2131296678;
        cbLoopViewPager = 2131296724;
        cb_item_tag = 2131296726;
        chat_down_head = 2131296779;
        circle = 2131296826;
        circleProgressBar = 2131296827;
        constraint_gender = 2131296922;
        content_container = 2131296971;
        day = 2131297062;
        edit = 2131297131;
        emoji_classic = 2131297140;
        emoji_evmebex = 2131297141;
        emoji_evmebex_chicken = 2131297142;
        emptyRL = 2131297147;
        emptyTitleTV = 2131297148;
        et_chat = 2131297182;
        frame_no_age_gender = 2131297347;
        gridview = 2131297726;
        high_light_view = 2131297786;
        hour = 2131297809;
        id_autolayout = 2131297933;
        im_tag_line = 2131297984;
        im_tag_recycler = 2131297985;
        image = 2131297987;
        img_gender = 2131298042;
        img_no_age_gender = 2131298056;
        iv_arc_thumb = 2131298265;
        iv_chatroom_head = 2131298298;
        iv_chatroom_head_bottom = 2131298299;
        iv_chatroom_head_top = 2131298300;
        iv_cp_from = 2131298315;
        iv_cp_to = 2131298318;
        iv_expression = 2131298330;
        iv_image = 2131298374;
        iv_irregular_avatar = 2131298383;
        iv_irregular_mask = 2131298384;
        iv_ring = 2131298446;
        iv_speaker_view = 2131298475;
        iv_tab_icon = 2131298480;
        left_guideline_head = 2131298629;
        limit_gift_time = 2131298645;
        limit_gift_time_desc = 2131298646;
        ll_container = 2131298720;
        loPageTurningPoint = 2131298784;
        loading = 2131298794;
        loadingIV = 2131298797;
        loadingRL = 2131298799;
        ly_kvml = 2131298841;
        // The two fields declared beside mTv_Cancel are assigned here in name order among the
        // others. A blank final may be declared anywhere in the class as long as this block
        // assigns it.
        mFocuson_Name = 2131298850;
        mRel_show = 2131298864;
        min = 2131299028;
        month = 2131299040;
        netErrorRL = 2131299137;
        options1 = 2131299215;
        options2 = 2131299216;
        options3 = 2131299217;
        optionspicker = 2131299218;
        outmost_container = 2131299254;
        padding_line = 2131299278;
        retryTV = 2131299687;
        right_guideline_head = 2131299699;
        rl_input = 2131299762;
        rtv_msg_tip = 2131299854;
        rv_topbar = 2131299895;
        scrollview = 2131299924;
        second = 2131299991;
        show_switch = 2131300122;
        show_tv = 2131300123;
        start_guideline_vip = 2131300178;
        sv_main = 2131300235;
        timepicker = 2131300318;
        tip = 2131300323;
        title = 2131300334;
        top_guideline_head = 2131300435;
        tvSecondTitle = 2131300623;
        tvTitle = 2131300635;
        tvValue = 2131300654;
        tv_age = 2131300685;
        tv_tab_title = 2131301144;
        txt_name = 2131301242;
        view_eiv = 2131301394;
        view_epv = 2131301395;
        view_etv = 2131301396;
        vip = 2131301430;
        // The last assignment. Once the block finishes, the class is initialized, and every field,
        // inline or blank, keeps the value it holds now for the rest of the run.
        year = 2131301518;
    }
}
