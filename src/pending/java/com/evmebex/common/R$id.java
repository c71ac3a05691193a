/*
 * Holds a flat table of named int identifiers that other code reads as R$id.name; nothing here
 * computes them or changes them after the class is set up. Most fields have a literal initializer,
 * which makes them compile-time constants that javac copies into every class that names them. A
 * smaller group is declared blank and filled in once by the static block at the end, so callers
 * read those values from this class at run time, after it initializes. Only the literal kind can
 * appear as a switch case label or inside other constant expressions. Values are spaced unevenly
 * and, in the cases traced below, follow the ASCII sort order of the names rather than declaration
 * order or numeric suffixes, so no identifier should be derived from another by arithmetic.
 */
package com.evmebex.common;

/**
 * Being final, the class cannot be subclassed, so no subclass can declare fields that hide these
 * names. No constructor is written, so Java supplies the implicit public no-argument one, but
 * every member is static and callers only ever need the class name.
 */
public final class R$id {
      /**
       * A literal field like this one is a constant variable: a class that reads R$id.ALT gets
       * 2131296256 copied into its own bytecode and does not trigger this class's initialization.
       * Changing the value here therefore has no effect on callers until they are recompiled.
       */
      public static final int ALT = 2131296256;
      /**
       * The gap between ALT (2131296256) and BOTTOM_END (2131296260) is 4, so even neighbouring
       * fields are not consecutive; treat each value as opaque and never reach one identifier by
       * adding an offset to another.
       */
      public static final int BOTTOM_END = 2131296260;
      public static final int BOTTOM_START = 2131296261;
      /**
       * The uppercase names come first, and BaseQuickAdapter_databinding_support comes after
       * BOTTOM_START because 'O' (0x4F) sorts before 'a' (0x61); the values 2131296261 and
       * 2131296262 follow that same byte order.
       */
      public static final int BaseQuickAdapter_databinding_support = 2131296262;
      public static final int BaseQuickAdapter_dragging_support = 2131296263;
      public static final int BaseQuickAdapter_swiping_support = 2131296264;
      public static final int BaseQuickAdapter_viewholder_support = 2131296265;
      public static final int CTRL = 2131296267;
      public static final int FUNCTION = 2131296270;
      public static final int META = 2131296284;
      public static final int SHIFT = 2131296290;
      public static final int SYM = 2131296292;
      public static final int TOP_END = 2131296297;
      public static final int TOP_START = 2131296298;
      public static final int a = 2131296304;
      public static final int accessibility_action_clickable_span = 2131296308;
      /**
       * The accessibility_custom_action_N values follow text order, not the number N: _0 is
       * 2131296310, _1 is 2131296311, and _10 is 2131296312. So accessibility_custom_action_0 + 5
       * gives 2131296315, which is _13, not _5.
       */
      public static final int accessibility_custom_action_0 = 2131296310;
      public static final int accessibility_custom_action_1 = 2131296311;
      /**
       * The run _10 through _19 (2131296312 to 2131296321) sits between _1 and _2, because "10"
       * sorts before "2" when the names are compared as text.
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
       * _2 is 2131296322, eleven above _1, since the ten names _10 through _19 take the values in
       * between; any loop that maps an index to a field has to name each field explicitly.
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
      /**
       * The same pattern repeats: _29 is 2131296332, then _3 is 2131296333, then _30 and _31
       * follow at 2131296334 and 2131296335.
       */
      public static final int accessibility_custom_action_3 = 2131296333;
      public static final int accessibility_custom_action_30 = 2131296334;
      public static final int accessibility_custom_action_31 = 2131296335;
      /**
       * _4 through _9 finally run consecutively (2131296336 to 2131296341), because no longer
       * names begin with those digits.
       */
      public static final int accessibility_custom_action_4 = 2131296336;
      public static final int accessibility_custom_action_5 = 2131296337;
      public static final int accessibility_custom_action_6 = 2131296338;
      public static final int accessibility_custom_action_7 = 2131296339;
      public static final int accessibility_custom_action_8 = 2131296340;
      public static final int accessibility_custom_action_9 = 2131296341;
      /**
       * action0 (2131296351) comes before action_bar (2131296352) because '0' (0x30) sorts below
       * '_' (0x5F); the digit is part of the name, not an index into a series.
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
      public static final int actions = 2131296372;
      public static final int activity_chooser_view_content = 2131296373;
      public static final int ad_full_id = 2131296377;
      public static final int ad_small_id = 2131296378;
      public static final int ad_time = 2131296379;
      public static final int add = 2131296380;
      public static final int alertTitle = 2131296390;
      public static final int alert_message = 2131296392;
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
      public static final int bottom_progressbar = 2131296571;
      public static final int btn_cancel = 2131296625;
      public static final int buttonPanel = 2131296688;
      public static final int cancel_action = 2131296703;
      public static final int cancel_button = 2131296704;
      public static final int center = 2131296743;
      public static final int center_line = 2131296748;
      
       /**
        * Blank final: there is no initializer here, so the static block must assign it exactly
        * once, and it gets 2131296813 there. Because it is not a constant variable, "case
        * R$id.check:" will not compile. Any class that reads it triggers this class's
        * initialization and then gets the value at run time.
        */
       public static final int check;
      /**
       * The value 2131296814 from the static block falls between check (2131296813) and checkbox
       * (2131296815), so the name ordering holds whether a field is set inline or in the static
       * block.
       */
      public static final int check_text;
      public static final int checkbox = 2131296815;
      public static final int checked = 2131296821;
      public static final int chip = 2131296822;
      public static final int chip_group = 2131296823;
      public static final int chronometer = 2131296825;
      public static final int circular = 2131296834;
      public static final int clear_text = 2131296848;
      
       /**
        * Gets 2131296852 in the static block, between clear_text (2131296848) and
        * collapseActionView (2131296858). Removing this declaration also means removing its
        * assignment below, otherwise the compile fails.
        */
       public static final int close;
      
      public static final int collapseActionView = 2131296858;
      public static final int collapsed = 2131296859;
      public static final int comment_info = 2131296878;
      public static final int comment_layout = 2131296879;
      public static final int comment_message = 2131296881;
      public static final int common_dialog_container = 2131296892;
      public static final int common_list = 2131296894;
      public static final int confirm_button = 2131296913;
      public static final int container = 2131296934;
      
       /**
        * Assigned 2131296954, between container (2131296934) and contentPanel (2131296970).
        * Together with content (2131296962), this shows gaps of 20 and 8 between identifiers whose
        * names sort next to each other.
        */
       public static final int container_et;
      
       public static final int content;
      public static final int contentPanel = 2131296970;
      public static final int coordinator = 2131296977;
      public static final int current = 2131297025;
      public static final int current_scene = 2131297028;
      public static final int custom = 2131297029;
      public static final int customPanel = 2131297030;
      public static final int cut = 2131297041;
      
       /**
        * Receives 2131297045 in the static block, one below date_picker_actions (2131297046).
        */
       public static final int danmuku;
      
      public static final int date_picker_actions = 2131297046;
      public static final int decor_content_parent = 2131297070;
      public static final int default_activity_button = 2131297071;
      public static final int describe_text = 2131297074;
      public static final int design_bottom_sheet = 2131297075;
      public static final int design_menu_item_action_area = 2131297076;
      public static final int design_menu_item_action_area_stub = 2131297077;
      public static final int design_menu_item_text = 2131297078;
      public static final int design_navigation_view = 2131297079;
      
       /**
        * The dialog_* fields mix the two kinds. dialog_button, dialog_content and
        * dialog_content_message get 2131297080 to 2131297082 from the static block, while
        * dialog_content_tip carries the literal 2131297083. A shared prefix therefore says nothing
        * about whether a field can be used in a switch, so each declaration has to be checked.
        */
       public static final int dialog_button;
       public static final int dialog_content;
       public static final int dialog_content_message;
      
       /**
        * Unlike its blank neighbours, this is a compile-time constant, so 2131297083 is copied
        * into the callers' class files; editing it here without recompiling them leaves them
        * holding the old number.
        */
       public static final int dialog_content_tip = 2131297083;
      
       /**
        * dialog_left_button (2131297088), dialog_one_button (2131297092) and dialog_right_button
        * (2131297097) are spaced 4 and 5 apart, so the button identifiers are not a contiguous
        * range either.
        */
       public static final int dialog_left_button;
      
       public static final int dialog_one_button;
      
       public static final int dialog_right_button;
      
       public static final int dialog_title;
       
       public static final int dialog_two_button;
      
      /**
       * disableHome (2131297104) sits above dialog_two_button (2131297099) because "dia" sorts
       * before "dis".
       */
      public static final int disableHome = 2131297104;
      public static final int dropdown_menu = 2131297118;
      public static final int duration_image_tip = 2131297121;
      public static final int duration_progressbar = 2131297123;
      public static final int dynamic = 2131297127;
      public static final int edit = 2131297131;
      public static final int edit_query = 2131297134;
      public static final int end = 2131297164;
      public static final int end_padder = 2131297166;
      
       /**
        * Assigned 2131297173, between end_padder (2131297166) and expand_activities_button
        * (2131297227).
        */
       public static final int et;
      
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
      public static final int fixed = 2131297283;
      public static final int flow_comment = 2131297325;
      public static final int forever = 2131297334;
      
       /**
        * Gets 2131297335, one above forever (2131297334), because "fore" sorts before "fork".
        */
       public static final int fork_dialog_btn;
      
      public static final int fragment_container_view_tag = 2131297341;
      public static final int full_id = 2131297365;
      public static final int fullscreen = 2131297367;
      
       /**
        * The three game_empty_* fields get consecutive values 2131297415, 2131297416 and
        * 2131297417 in the static block.
        */
       public static final int game_empty_image;
      
       public static final int game_empty_layout;
       
       public static final int game_empty_text;
       
       /**
        * The gift_* values (2131297576, 2131297621, 2131297642, 2131297643, 2131297644,
        * 2131297664) rise in name order but with irregular gaps between them.
        */
       public static final int gift_code_text;
       
       public static final int gift_msg_text;
      
       public static final int gift_prompt_layout;
      
       public static final int gift_prompt_text;
       
       public static final int gift_receive_btn;
      
       public static final int gift_title_text;
      
       /**
        * ghost_view is declared after the gift_* fields, yet its value 2131297549 is lower than
        * gift_code_text (2131297576) because "gh" sorts before "gi"; declaration order is not
        * value order.
        */
       public static final int ghost_view = 2131297549;
      public static final int ghost_view_holder = 2131297550;
      
       /**
        * gz_jcdh_view gets 2131297762, above gzRel (2131297760), since 'R' (0x52) sorts before '_'
        * (0x5F). glide_view_target_tag, declared further down, is lower still at 2131297704.
        */
       public static final int gz_jcdh_view;
      
       public static final int gzRel;
      
       public static final int gz_name;
      
      public static final int glide_view_target_tag = 2131297704;
      public static final int gone = 2131297707;
      public static final int group_divider = 2131297730;
      public static final int group_layouttransition_backup = 2131297732;
      public static final int hidden = 2131297784;
      public static final int home = 2131297794;
      public static final int homeAsUp = 2131297795;
      public static final int horizontal = 2131297798;
      
       /**
        * Gets 2131297864 in the static block, below icon (2131297907).
        */
       public static final int ib_close;
      
      public static final int icon = 2131297907;
      public static final int icon_group = 2131297913;
      public static final int icon_image = 2131297914;
      public static final int ifRoom = 2131297971;
      public static final int image = 2131297987;
      public static final int info = 2131298097;
      public static final int invisible = 2131298106;
      public static final int italic = 2131298114;
      public static final int item_layput = 2131298121;
      public static final int item_touch_helper_previous_elevation = 2131298125;
      public static final int iv_bg = 2131298279;
      public static final int iv_cancel = 2131298287;
      public static final int iv_expression = 2131298330;
      public static final int iv_share = 2131298471;
      public static final int iv_user_avatar = 2131298508;
      public static final int jump_ad = 2131298531;
      public static final int labeled = 2131298540;
      public static final int largeLabel = 2131298542;
      public static final int layout_bottom = 2131298597;
      public static final int layout_top = 2131298616;
      public static final int left = 2131298622;
      
       /**
        * left_action (2131298625) and left_select (2131298633) both land above left (2131298622),
        * the shorter name that sorts first.
        */
       public static final int left_action;
      
       public static final int left_select;
      
      public static final int line1 = 2131298652;
      public static final int line3 = 2131298654;
      public static final int listMode = 2131298673;
      public static final int list_item = 2131298678;
      public static final int llHttp = 2131298683;
      
       /**
        * ll_title gets 2131298774, above llHttp (2131298683), because 'H' sorts before '_'.
        */
       public static final int ll_title;
      
       /**
        * The load_more_* values form one consecutive run, 2131298788 to 2131298793, that crosses
        * both kinds of field: layout is blank, the three *_view fields are literal, and progress
        * and text are blank again.
        */
       public static final int load_more_layout;
      
      public static final int load_more_load_end_view = 2131298789;
      public static final int load_more_load_fail_view = 2131298790;
      public static final int load_more_loading_view = 2131298791;
      
       public static final int load_more_progress;
      
       public static final int load_more_text;
      
      public static final int loading = 2131298794;
      public static final int loading_progress = 2131298809;
      public static final int loading_text = 2131298810;
      public static final int lock_screen = 2131298817;
      public static final int logo = 2131298824;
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
      
       /**
        * The menu_* fields get 2131298958, 2131298964, 2131298965, 2131298966, 2131298968 and
        * 2131298981, while menu_pop_bg, declared after them as a literal, holds 2131298986.
        */
       public static final int menu_base_content;
      
       public static final int menu_button;
      
       public static final int menu_button1;
      
       public static final int menu_cancel;
      
       public static final int menu_content;
      
       public static final int menu_line;
      
      public static final int menu_pop_bg = 2131298986;
      public static final int message = 2131298994;
      public static final int middle = 2131299026;
      public static final int mini = 2131299029;
      public static final int mode_in = 2131299036;
      public static final int mode_out = 2131299037;
      public static final int month_grid = 2131299041;
      public static final int month_navigation_bar = 2131299042;
      public static final int month_navigation_fragment_toggle = 2131299043;
      public static final int month_navigation_next = 2131299044;
      public static final int month_navigation_previous = 2131299045;
      public static final int month_title = 2131299046;
      
       /**
        * Assigned 2131299049, between month_title (2131299046) and the mtrl_* block starting at
        * 2131299081.
        */
       public static final int mp4JCDH;
      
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
      public static final int never = 2131299139;
      public static final int none = 2131299176;
      public static final int normal = 2131299179;
      public static final int notification_background = 2131299189;
      public static final int notification_main_column = 2131299190;
      public static final int notification_main_column_container = 2131299191;
      public static final int off = 2131299201;
      public static final int on = 2131299202;
      
       /**
        * Gets 2131299206, a little above on (2131299202).
        */
       public static final int open;
      
      public static final int outline = 2131299253;
      public static final int overlay_layout_params_backup = 2131299260;
      public static final int overlay_view = 2131299261;
      public static final int packed = 2131299266;
      public static final int parallax = 2131299282;
      public static final int parent = 2131299283;
      public static final int parentMatrix = 2131299284;
      public static final int parentPanel = 2131299285;
      /**
       * parentMatrix (2131299284) and parent_matrix (2131299286) differ only in how they are
       * spelled, yet they are separate fields with different values and cannot stand in for each
       * other.
       */
      public static final int parent_matrix = 2131299286;
      public static final int password_toggle = 2131299289;
      public static final int people_num_text = 2131299317;
      public static final int percent = 2131299318;
      public static final int pin = 2131299358;
      public static final int pop_bg = 2131299467;
      public static final int preview_layout = 2131299487;
      public static final int progress = 2131299496;
      
       /**
        * progressBar gets 2131299497, just above progress (2131299496) and below progress_circular
        * (2131299501), because 'B' sorts before '_'.
        */
       public static final int progressBar;
      
      public static final int progress_circular = 2131299501;
      public static final int progress_dialog = 2131299502;
      public static final int progress_horizontal = 2131299503;
      
       /**
        * protocol and the six protol_* fields take the consecutive values 2131299518 to
        * 2131299524; protocol comes first because 'c' sorts before 'l'.
        */
       public static final int protocol;
      
       public static final int protol_exit;
      
       public static final int protol_leave;
      
       public static final int protol_next;
      
       public static final int protol_ok;
       
       public static final int protol_privacy_layout;
      
       public static final int protol_rec_tools;
      
      public static final int radio = 2131299542;
      
       /**
        * Assigned 2131299632 in the static block.
        */
       public static final int refresh_btn;
      
      public static final int resourceOfNinePatchDrawable = 2131299678;
      public static final int right = 2131299692;
      
       /**
        * Gets 2131299696, between right (2131299692) and right_icon (2131299701).
        */
       public static final int right_action;
      
      public static final int right_icon = 2131299701;
      public static final int right_side = 2131299703;
      public static final int rootLayout = 2131299840;
      public static final int rounded = 2131299850;
      public static final int runningTransitions = 2131299864;
      public static final int save_non_transition_alpha = 2131299897;
      public static final int save_overlay_view = 2131299898;
      public static final int scale = 2131299902;
      /**
       * scene_layoutid_cache (2131299910) and transition_scene_layoutid_cache (2131300467) are
       * distinct values, just as current_scene and transition_current_scene are; code that stores
       * something under one cannot read it back through the other.
       */
      public static final int scene_layoutid_cache = 2131299910;
      public static final int screen = 2131299917;
      public static final int scrollIndicatorDown = 2131299920;
      public static final int scrollIndicatorUp = 2131299921;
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
      /**
       * fragment_name2 (2131300040) directly follows fragment_name (2131300039), because the
       * shorter name sorts first.
       */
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
      public static final int spacer = 2131300144;
      
       /**
        * Gets 2131300148, between spacer (2131300144) and split_action_bar (2131300159).
        */
       public static final int speaker;
       
      public static final int split_action_bar = 2131300159;
      public static final int spread = 2131300161;
      public static final int spread_inside = 2131300162;
      public static final int src_atop = 2131300164;
      public static final int src_in = 2131300165;
      public static final int src_over = 2131300166;
      public static final int start = 2131300173;
      public static final int status_bar_latest_event_content = 2131300189;
      public static final int stretch = 2131300192;
      public static final int submenuarrow = 2131300218;
      public static final int submit_area = 2131300220;
      public static final int surface_container = 2131300231;
      
       /**
        * Assigned 2131300235 in the static block.
        */
       public static final int sv_main;
       
      public static final int tabMode = 2131300249;
      public static final int tablayout_line = 2131300260;
      public static final int tablayout_name = 2131300261;
      
      public static final int tag_accessibility_actions = 2131300262;
      public static final int tag_accessibility_clickable_spans = 2131300263;
      public static final int tag_accessibility_heading = 2131300264;
      public static final int tag_accessibility_pane_title = 2131300265;
      public static final int tag_image = 2131300270;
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
      
       /**
        * title gets 2131300334, below titleDividerNoCustom (2131300340) and title_bar_PB
        * (2131300344), because a name that is a prefix of another sorts first.
        */
       public static final int title;
      
      public static final int titleDividerNoCustom = 2131300340;
       
       /**
        * The title_bar_* fields cover the 17 consecutive values 2131300344 to 2131300360, and the
        * literal title_bar_left_content (2131300347) sits inside that run among blank fields.
        */
       public static final int title_bar_PB;
      
       public static final int title_bar_bottom_line;
      
       public static final int title_bar_filter_IV;
      
      public static final int title_bar_left_content = 2131300347;
      
       /**
        * title_bar_right_content (2131300348) comes before title_bar_title_TV (2131300349) because
        * "right" sorts before "title".
        */
       public static final int title_bar_right_content;
       
       /**
        * title_bar_title_TV, TV1 and TV2 (2131300349 to 2131300351) come before
        * title_bar_title_left_IV because 'T' (0x54) sorts before 'l' (0x6C).
        */
       public static final int title_bar_title_TV;
      
       public static final int title_bar_title_TV1;
      
       public static final int title_bar_title_TV2;
       
       public static final int title_bar_title_left_IV;
       
       public static final int title_bar_title_left_TV;
       
       public static final int title_bar_title_middle_IV;
       
       /**
        * right2_IV, right3_IV and right4_V (2131300355 to 2131300357) come before right_FL
        * (2131300358) because digits sort below '_'.
        */
       public static final int title_bar_title_right2_IV;
      
       public static final int title_bar_title_right3_IV;
       
       public static final int title_bar_title_right4_V;
       
       public static final int title_bar_title_right_FL;
       
       public static final int title_bar_title_right_IV;
      
       public static final int title_bar_title_right_TV;
       
       public static final int title_content;
       
      public static final int title_template = 2131300369;
      public static final int title_tip = 2131300370;
      
       /**
        * This literal toast field (2131300375) is followed by the blank toast_icon (2131300376),
        * the literal toast_root (2131300379) and the blank toast_text and toast_txt (2131300380,
        * 2131300381).
        */
       public static final int toast_hint_tip_TV = 2131300375;
      
       public static final int toast_icon;
      
      public static final int toast_root = 2131300379;
      
       public static final int toast_text;
      
       public static final int toast_txt;
      
      public static final int together = 2131300383;
      public static final int top = 2131300387;
      public static final int topPanel = 2131300429;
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
      public static final int tvContent = 2131300507;
      
       /**
        * Gets 2131300555, between tvContent (2131300507) and tvInstructions (2131300560).
        */
       public static final int tvHttp;
       
      public static final int tvInstructions = 2131300560;
      public static final int tvTopTitle = 2131300647;
      public static final int tvWelcome = 2131300666;
      
       /**
        * tv_author, tv_content, tv_info and tv_title get 2131300696, 2131300756, 2131300893 and
        * 2131301172. tv_current and tv_duration are declared after them but hold the smaller
        * values 2131300773 and 2131300801.
        */
       public static final int tv_author;
      
       public static final int tv_content;
      
       public static final int tv_info;
      
       public static final int tv_title;
       
      public static final int tv_current = 2131300773;
      public static final int tv_duration = 2131300801;
      /**
       * Blank like the tv_* fields above it, but declared among literals; it gets 2131300905 in
       * the static block.
       */
      public static final int tv_know;
      
       /**
        * tvbAgreed (2131301222) and tvbNoAgreed (2131301224) sit just below this literal
        * 2131301230, because 'A' and 'N' sort before '_'.
        */
       public static final int tvb_more_comment = 2131301230;
       
       public static final int tvbAgreed;
      
       public static final int tvbNoAgreed;
      
      /**
       * Declared after the tvb fields yet holds 2131301053, which is lower, because "tv_" sorts
       * before "tvb".
       */
      public static final int tv_prompt = 2131301053;
      public static final int tv_tag_name = 2131301147;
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
      public static final int view_tag = 2131301420;
      public static final int view_url_target_tag = 2131301427;
      public static final int visible = 2131301451;
      public static final int visible_removing_fragment_view_tag = 2131301452;
      public static final int volume_progressbar = 2131301464;
      public static final int widget_container = 2131301491;
      public static final int withText = 2131301496;
      public static final int wrap = 2131301501;
      /**
       * wrap_content (2131301502) directly follows wrap (2131301501) and is the largest value
       * declared inline here.
       */
      public static final int wrap_content = 2131301502;

      static {
            // This block runs once, when the class initializes, before any other class can read a
            // blank field. Each blank final above must be assigned exactly once here, so a missing
            // or repeated line is a compile error. No assignment reads another field, so the order
            // inside the block has no effect.
            check = 2131296813;
            check_text = 2131296814;
            close = 2131296852;
            container_et = 2131296954;
            content = 2131296962;
            danmuku = 2131297045;
            dialog_button = 2131297080;
            dialog_content = 2131297081;
            dialog_content_message = 2131297082;
            dialog_left_button = 2131297088;
            dialog_one_button = 2131297092;
            dialog_right_button = 2131297097;
            dialog_title = 2131297098;
            dialog_two_button = 2131297099;
            et = 2131297173;
            fork_dialog_btn = 2131297335;
            game_empty_image = 2131297415;
            game_empty_layout = 2131297416;
            game_empty_text = 2131297417;
            gift_code_text = 2131297576;
            gift_msg_text = 2131297621;
            gift_prompt_layout = 2131297642;
            gift_prompt_text = 2131297643;
            gift_receive_btn = 2131297644;
            gift_title_text = 2131297664;
            gzRel = 2131297760;
            gz_jcdh_view = 2131297762;
            gz_name = 2131297763;
            ib_close = 2131297864;
            left_action = 2131298625;
            left_select = 2131298633;
            ll_title = 2131298774;
            load_more_layout = 2131298788;
            load_more_progress = 2131298792;
            load_more_text = 2131298793;
            menu_base_content = 2131298958;
            menu_button = 2131298964;
            menu_button1 = 2131298965;
            menu_cancel = 2131298966;
            menu_content = 2131298968;
            menu_line = 2131298981;
            // mp4JCDH is assigned here alongside the menu_* and open values; its position in the
            // block does not affect its value.
            mp4JCDH = 2131299049;
            open = 2131299206;
            progressBar = 2131299497;
            protocol = 2131299518;
            protol_exit = 2131299519;
            protol_leave = 2131299520;
            protol_next = 2131299521;
            protol_ok = 2131299522;
            protol_privacy_layout = 2131299523;
            protol_rec_tools = 2131299524;
            refresh_btn = 2131299632;
            right_action = 2131299696;
            speaker = 2131300148;
            sv_main = 2131300235;
            // title and the title_bar_* assignments that follow must stay in step with the blank
            // declarations above; any renamed field needs its assignment here renamed too.
            title = 2131300334;
            title_bar_PB = 2131300344;
            title_bar_bottom_line = 2131300345;
            title_bar_filter_IV = 2131300346;
            title_bar_right_content = 2131300348;
            title_bar_title_TV = 2131300349;
            title_bar_title_TV1 = 2131300350;
            title_bar_title_TV2 = 2131300351;
            title_bar_title_left_IV = 2131300352;
            title_bar_title_left_TV = 2131300353;
            title_bar_title_middle_IV = 2131300354;
            title_bar_title_right2_IV = 2131300355;
            title_bar_title_right3_IV = 2131300356;
            title_bar_title_right4_V = 2131300357;
            title_bar_title_right_FL = 2131300358;
            title_bar_title_right_IV = 2131300359;
            title_bar_title_right_TV = 2131300360;
            title_content = 2131300363;
            toast_icon = 2131300376;
            toast_text = 2131300380;
            toast_txt = 2131300381;
            tvHttp = 2131300555;
            tv_author = 2131300696;
            tv_content = 2131300756;
            tv_info = 2131300893;
            // tv_know is assigned among the tv_* fields even though its declaration sits after
            // tv_duration; only the name on the left links an assignment to its field.
            tv_know = 2131300905;
            tv_title = 2131301172;
            tvbAgreed = 2131301222;
            // The final assignment; once the block finishes, the class is initialized and every
            // blank final holds its value for all later reads.
            tvbNoAgreed = 2131301224;
      }
}
