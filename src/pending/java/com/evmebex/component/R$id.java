/*
 * Maps view and resource names to fixed int identifiers, one public static final int per name, for
 * code that looks up or compares views by id. Nothing here is created or changed at run time. Each
 * field with an initializer is a compile-time constant, so javac copies its value into every class
 * that reads it, and those classes must be recompiled to see a new number. Every value shown
 * begins with 0x7f09: in the Android resource id layout that is the package byte 0x7f and the type
 * byte 0x09, and the low 16 bits are the entry index. Fields appear in ASCII order of their names,
 * and their values rise strictly in that same order, so no two shown values are equal.
 */
package com.evmebex.component;

/**
 * Final, with only static members, so it serves as a namespace and is never used through an
 * instance. The $ is an ordinary identifier character in Java, so references must spell it out, as
 * in R$id.container. The values must stay distinct because a switch that uses two equal ids as
 * case labels will not compile, and a lookup by a shared id cannot tell the two views apart.
 */
public final class R$id {
	/**
	 * Worked value: 0x7f090259 is 127*2^24 + 9*2^16 + 0x0259, that is 2130706432 + 589824 + 601 =
	 * 2131296857. The top byte 0x7f is below 0x80, so this value and every other value here is a
	 * positive int, and none can equal View.NO_ID, which is -1.
	 */
	public static final int cmdDesTV = 0x7f090259;
	/**
	 * Names mix camel case and underscores, and ordering is by character code: collapseActionView
	 * comes before collapsed because 'A' (65) sorts before 'd' (100).
	 */
	public static final int collapseActionView = 0x7f09025a;
	public static final int collapsed = 0x7f09025b;
	/**
	 * Consecutive fields need not differ by one. collapsed is 0x7f09025b and combo2_gift_view is
	 * 0x7f09025e, a step of 3, so code must not derive one id from another by adding an offset.
	 * The combo2 fields sort before the combo_ fields because '2' (50) is below '_' (95). The nine
	 * fields from here to combo_right_content happen to run without a gap from 0x...25e to
	 * 0x...266.
	 */
	public static final int combo2_gift_view = 0x7f09025e;
	public static final int combo2_num_view = 0x7f09025f;
	public static final int combo_gift_view = 0x7f090260;
	public static final int combo_left_content = 0x7f090261;
	public static final int combo_left_icon1 = 0x7f090262;
	public static final int combo_left_icon2 = 0x7f090263;
	public static final int combo_num_layout = 0x7f090264;
	public static final int combo_num_view = 0x7f090265;
	public static final int combo_right_content = 0x7f090266;
	/**
	 * The seven comm_alert fields fill 0x7f090267 through 0x7f09026d with no gap. button_1 and
	 * button_2 differ by exactly one, but that follows only from name order, so code should not
	 * rely on it to step from one button to the next.
	 */
	public static final int comm_alert_button_1 = 0x7f090267;
	public static final int comm_alert_button_2 = 0x7f090268;
	public static final int comm_alert_cancel = 0x7f090269;
	public static final int comm_alert_confirm = 0x7f09026a;
	public static final int comm_alert_confirm1 = 0x7f09026b;
	public static final int comm_alert_message_text = 0x7f09026c;
	public static final int comm_alert_title_text = 0x7f09026d;
	/**
	 * comment_layout (0x...26f) and comment_message (0x...271) skip 0x...270, another place where
	 * neighbouring names do not have neighbouring numbers.
	 */
	public static final int comment_info = 0x7f09026e;
	public static final int comment_layout = 0x7f09026f;
	public static final int comment_message = 0x7f090271;
	public static final int common_dialog_container = 0x7f09027c;
	public static final int common_list = 0x7f09027e;
	public static final int common_title_rule = 0x7f09027f;
	public static final int compare_tip_view = 0x7f090280;
	public static final int compare_week_rank = 0x7f090281;
	public static final int compatible = 0x7f090282;
	/**
	 * compere_host and its icon and wave ids take 0x...283 to 0x...285. The eight compere_topview
	 * fields follow directly at 0x...286 to 0x...28d. The bare compere_topview sorts before
	 * compere_topview_1 because a name that is a prefix of another comes first in character order.
	 */
	public static final int compere_host = 0x7f090283;
	public static final int compere_host_icon = 0x7f090284;
	public static final int compere_host_wave = 0x7f090285;
	public static final int compere_topview = 0x7f090286;
	public static final int compere_topview_1 = 0x7f090287;
	public static final int compere_topview_2 = 0x7f090288;
	public static final int compere_topview_3 = 0x7f090289;
	public static final int compere_topview_bg = 0x7f09028a;
	public static final int compere_topview_flayout = 0x7f09028b;
	public static final int compere_topview_icon = 0x7f09028c;
	public static final int compere_topview_number = 0x7f09028d;
	public static final int completeFL = 0x7f09028e;
	public static final int confirm = 0x7f09028f;
	public static final int confirm_button = 0x7f090291;
	public static final int consistent2_send_gift_btn = 0x7f090292;
	public static final int consistent2_send_gift_progress_bar = 0x7f090293;
	public static final int consistent_send_gift_btn = 0x7f090294;
	public static final int consistent_send_gift_progress_bar = 0x7f090295;
	/**
	 * Thirteen constraint_ fields fill 0x7f090296 to 0x7f0902a2 in sequence (0x2a2 - 0x296 = 12,
	 * plus one for the first). Names are used exactly as written, constraint_faild included.
	 */
	public static final int constraint_apply = 0x7f090296;
	public static final int constraint_compere = 0x7f090297;
	public static final int constraint_condition = 0x7f090298;
	public static final int constraint_faild = 0x7f090299;
	public static final int constraint_gender = 0x7f09029a;
	public static final int constraint_host_info = 0x7f09029b;
	public static final int constraint_lose = 0x7f09029c;
	public static final int constraint_pendant = 0x7f09029d;
	public static final int constraint_specification = 0x7f09029e;
	public static final int constraint_team_info = 0x7f09029f;
	public static final int constraint_title = 0x7f0902a0;
	public static final int constraint_waiting = 0x7f0902a1;
	public static final int constraint_win = 0x7f0902a2;
	/**
	 * container and the camel-case fields from containerAvatar to containerUnderway all come
	 * before the container_ fields, since upper-case letters (65 to 90) sort before '_' (95).
	 * Values in this run jump, for instance from containerBanner at 0x...2a8 to containerResult at
	 * 0x...2ac.
	 */
	public static final int container = 0x7f0902a6;
	public static final int containerAvatar = 0x7f0902a7;
	public static final int containerBanner = 0x7f0902a8;
	public static final int containerResult = 0x7f0902ac;
	public static final int containerSearchEdit = 0x7f0902ad;
	public static final int containerSearchTab = 0x7f0902ae;
	public static final int containerSeat = 0x7f0902af;
	public static final int containerTagsLL = 0x7f0902b1;
	public static final int containerTitlePrimary = 0x7f0902b3;
	public static final int containerUnderway = 0x7f0902b4;
	public static final int container_cp_left = 0x7f0902b7;
	public static final int container_cp_right = 0x7f0902b8;
	public static final int container_edit = 0x7f0902b9;
	public static final int container_et = 0x7f0902ba;
	public static final int container_info = 0x7f0902bb;
	public static final int container_progress = 0x7f0902bc;
	public static final int container_tags = 0x7f0902bf;
	public static final int container_user = 0x7f0902c0;
	public static final int container_value = 0x7f0902c1;
	public static final int content;
	public static final int contentBar = 0x7f0902c7;
	public static final int contentBaseLine = 0x7f0902c8;
	public static final int contentFL = 0x7f0902c9;
	public static final int contentPanel = 0x7f0902ca;
	public static final int content_container = 0x7f0902cb;
	public static final int content_layout = 0x7f0902cd;
	public static final int controls_shadow = 0x7f0902cf;
	public static final int controls_wrapper = 0x7f0902d0;
	public static final int coordinator = 0x7f0902d1;
	/**
	 * The six core_ fields take 0x...2d3 to 0x...2d8 with no gap. Like every field here,
	 * core_version holds an int id, not version text, so reading it gives 0x7f0902d8 and nothing
	 * more.
	 */
	public static final int core_assets_path = 0x7f0902d3;
	public static final int core_desc = 0x7f0902d4;
	public static final int core_features = 0x7f0902d5;
	public static final int core_info_btn = 0x7f0902d6;
	public static final int core_root_path = 0x7f0902d7;
	public static final int core_version = 0x7f0902d8;
	/**
	 * coupon_del at 0x...2dd follows count_down at 0x...2d9, a step of four, so closeness in value
	 * says nothing about closeness in meaning.
	 */
	public static final int count_down = 0x7f0902d9;
	public static final int coupon_del = 0x7f0902dd;
	public static final int coupon_layout = 0x7f0902de;
	public static final int coupon_line = 0x7f0902df;
	public static final int coverAnim = 0x7f0902e3;
	public static final int coverFaceAnim = 0x7f0902e4;
	public static final int coverVip9 = 0x7f0902e5;
	/**
	 * The eight cp fields from cpHeaderImageIV to cp_time run from 0x...2e6 to 0x...2ed. cp_time
	 * comes after cpTitleTV because 'T' (84) is below '_' (95).
	 */
	public static final int cpHeaderImageIV = 0x7f0902e6;
	public static final int cpHotImage = 0x7f0902e7;
	public static final int cpImageIV = 0x7f0902e8;
	public static final int cpMemberLL = 0x7f0902e9;
	public static final int cpMemberTV = 0x7f0902ea;
	public static final int cpTimeTV = 0x7f0902eb;
	public static final int cpTitleTV = 0x7f0902ec;
	public static final int cp_time = 0x7f0902ed;
	/**
	 * Thirteen cr_ fields run from 0x...2ee to 0x...2fa. cr_Combo comes first because upper-case
	 * 'C' (67) sorts ahead of every lower-case letter, including the 'b' of cr_boss_require_name.
	 */
	public static final int cr_Combo = 0x7f0902ee;
	public static final int cr_boss_require_name = 0x7f0902ef;
	public static final int cr_follow_fuid_tip = 0x7f0902f0;
	public static final int cr_official_news_tv = 0x7f0902f1;
	public static final int cr_topic_name = 0x7f0902f2;
	public static final int cr_topview_1 = 0x7f0902f3;
	public static final int cr_topview_2 = 0x7f0902f4;
	public static final int cr_topview_3 = 0x7f0902f5;
	public static final int cr_topview_arrow = 0x7f0902f6;
	public static final int cr_topview_bg = 0x7f0902f7;
	public static final int cr_topview_title = 0x7f0902f8;
	public static final int cr_user_name = 0x7f0902f9;
	public static final int cr_user_name1 = 0x7f0902fa;
	/**
	 * current at 0x...301 sits seven above cr_user_name1 at 0x...2fa. current_auction_info and
	 * current_auction_info_right are separate ids one apart, so one cannot be passed where the
	 * other is meant.
	 */
	public static final int current = 0x7f090301;
	public static final int current_auction_info = 0x7f090302;
	public static final int current_auction_info_right = 0x7f090303;
	public static final int current_scene = 0x7f090304;
	public static final int custom = 0x7f090305;
	public static final int customPanel = 0x7f090306;
	public static final int custom_layout = 0x7f09030a;
	public static final int custom_money = 0x7f09030b;
	public static final int custom_money_layout = 0x7f09030c;
	public static final int custom_parent_view = 0x7f09030d;
	public static final int cut = 0x7f090311;
	/**
	 * cv_countdown (0x...312) and cv_countdownView (0x...313) differ only by a suffix. Passing one
	 * where the other is expected selects a different view, or none.
	 */
	public static final int cv_countdown = 0x7f090312;
	public static final int cv_countdownView = 0x7f090313;
	public static final int danmu_view = 0x7f090314;
	public static final int danmuku = 0x7f090315;
	public static final int date_picker_actions = 0x7f090316;
	public static final int dateplay_target_content = 0x7f090320;
	public static final int dateplay_target_explain = 0x7f090321;
	public static final int dateplay_target_orderbtn = 0x7f090323;
	public static final int day = 0x7f090326;
	public static final int day_wheel = 0x7f090327;
	public static final int dd_danmaku_view = 0x7f090328;
	public static final int dear_left_bg = 0x7f090329;
	public static final int dear_left_icon = 0x7f09032a;
	public static final int dear_left_nick = 0x7f09032b;
	public static final int dear_right_icon = 0x7f09032c;
	public static final int dear_right_nick = 0x7f09032d;
	public static final int decor_content_parent = 0x7f09032e;
	public static final int default_activity_button = 0x7f09032f;
	public static final int desc = 0x7f090331;
	public static final int describe_text = 0x7f090332;
	/**
	 * The five design_ fields occupy 0x...333 to 0x...337 in sequence.
	 * design_menu_item_action_area and its _stub variant are distinct constants one apart.
	 */
	public static final int design_bottom_sheet = 0x7f090333;
	public static final int design_menu_item_action_area = 0x7f090334;
	public static final int design_menu_item_action_area_stub = 0x7f090335;
	public static final int design_menu_item_text = 0x7f090336;
	public static final int design_navigation_view = 0x7f090337;
	/**
	 * The dialog_ fields from 0x...338 to 0x...34c are not contiguous. dialog_one_button at
	 * 0x...344 comes four values after dialog_left_button at 0x...340, so a range test over this
	 * group would also match numbers that belong to no field here.
	 */
	public static final int dialog_button = 0x7f090338;
	public static final int dialog_content = 0x7f090339;
	public static final int dialog_content_message = 0x7f09033a;
	public static final int dialog_content_tip = 0x7f09033b;
	public static final int dialog_giftview = 0x7f09033d;
	public static final int dialog_layout = 0x7f09033f;
	public static final int dialog_left_button = 0x7f090340;
	public static final int dialog_one_button = 0x7f090344;
	public static final int dialog_panel = 0x7f090345;
	public static final int dialog_play_select_tip_layout = 0x7f090347;
	public static final int dialog_right_button = 0x7f090349;
	public static final int dialog_title = 0x7f09034a;
	public static final int dialog_two_button = 0x7f09034b;
	public static final int dialog_userinfo = 0x7f09034c;
	public static final int disableHome = 0x7f090350;
	public static final int dog_food = 0x7f090355;
	public static final int downloadFL = 0x7f090356;
	public static final int downloadView = 0x7f090357;
	public static final int drag_container = 0x7f090358;
	public static final int drawer_layout = 0x7f09035b;
	public static final int dropdown_menu = 0x7f09035e;
	public static final int duration_image_tip = 0x7f090361;
	public static final int duration_lauch_view = 0x7f090362;
	public static final int duration_progressbar = 0x7f090363;
	public static final int duration_time_desc = 0x7f090364;
	public static final int duration_time_icon = 0x7f090365;
	public static final int duration_time_label = 0x7f090366;
	public static final int dynamic = 0x7f090367;
	public static final int ed_text = 0x7f09036a;
	public static final int edit = 0x7f09036b;
	public static final int editTextContent = 0x7f09036d;
	public static final int edit_query = 0x7f09036e;
	public static final int eggImageView = 0x7f09036f;
	public static final int eggTextView = 0x7f090370;
	public static final int egg_relayout = 0x7f090371;
	public static final int egv_game_view = 0x7f090372;
	public static final int ek_bar = 0x7f090373;
	/**
	 * The six emoji_ fields fill 0x...374 to 0x...379. emoji_evmebex comes before
	 * emoji_evmebex_chicken because it is a prefix of that name.
	 */
	public static final int emoji_classic = 0x7f090374;
	public static final int emoji_evmebex = 0x7f090375;
	public static final int emoji_evmebex_chicken = 0x7f090376;
	public static final int emoji_layout = 0x7f090377;
	public static final int emoji_name_text = 0x7f090378;
	public static final int emoji_pager = 0x7f090379;
	/**
	 * emptyView and empty_view are different constants with different values, 0x...37d and
	 * 0x...381. Each must be referenced exactly as spelled, or code silently targets the other id.
	 */
	public static final int emptyHintContainer = 0x7f09037a;
	public static final int emptyRL = 0x7f09037b;
	public static final int emptyTitleTV = 0x7f09037c;
	public static final int emptyView = 0x7f09037d;
	public static final int empty_content = 0x7f09037e;
	public static final int empty_divider = 0x7f09037f;
	public static final int empty_text;
	public static final int empty_view = 0x7f090381;
	/**
	 * The six enable_ fields run from 0x...384 to 0x...389 without a gap, and
	 * enable_debugger_waiting follows enable_debugger as its longer form.
	 */
	public static final int enable_debugger = 0x7f090384;
	public static final int enable_debugger_waiting = 0x7f090385;
	public static final int enable_service_text = 0x7f090386;
	public static final int enable_show_fps = 0x7f090387;
	public static final int enable_third_script = 0x7f090388;
	public static final int enable_timing_log = 0x7f090389;
	public static final int encrypt_icon = 0x7f09038a;
	public static final int encrypt_title = 0x7f09038b;
	public static final int end = 0x7f09038c;
	public static final int end_apngView = 0x7f09038d;
	public static final int end_padder = 0x7f09038e;
	public static final int enmotionLayout = 0x7f09038f;
	public static final int enter_game_btn = 0x7f090392;
	public static final int enter_room = 0x7f090393;
	public static final int error_view = 0x7f090394;
	/**
	 * et stands alone at 0x...395. The next field, etKeyBoard, is at 0x...39a, five higher, and
	 * the et_ fields begin at 0x...39e.
	 */
	public static final int et = 0x7f090395;
	public static final int etKeyBoard = 0x7f09039a;
	public static final int et_chat = 0x7f09039e;
	public static final int et_input_pwd = 0x7f0903a0;
	public static final int et_input_room_name = 0x7f0903a1;
	public static final int et_input_topic = 0x7f0903a2;
	public static final int et_key_counter = 0x7f0903a3;
	public static final int et_notice = 0x7f0903a6;
	public static final int et_number_input = 0x7f0903a7;
	public static final int et_red_food_num = 0x7f0903ab;
	public static final int et_red_packet_num = 0x7f0903ac;
	public static final int et_red_packet_tips = 0x7f0903ad;
	public static final int exit_game = 0x7f0903af;
	/**
	 * The 27 exo_ fields are consecutive from 0x7f0903b0 to 0x7f0903ca (0x3ca - 0x3b0 = 26, plus
	 * one).
	 */
	public static final int exo_ad_overlay = 0x7f0903b0;
	public static final int exo_artwork = 0x7f0903b1;
	public static final int exo_buffering = 0x7f0903b2;
	public static final int exo_content_frame = 0x7f0903b3;
	public static final int exo_controller = 0x7f0903b4;
	public static final int exo_controller_placeholder = 0x7f0903b5;
	public static final int exo_duration = 0x7f0903b6;
	public static final int exo_error_message = 0x7f0903b7;
	public static final int exo_ffwd = 0x7f0903b8;
	public static final int exo_fullscreen_button = 0x7f0903b9;
	public static final int exo_fullscreen_icon = 0x7f0903ba;
	public static final int exo_next = 0x7f0903bb;
	public static final int exo_overlay = 0x7f0903bc;
	public static final int exo_pause = 0x7f0903bd;
	public static final int exo_play = 0x7f0903be;
	public static final int exo_play_pause_container = 0x7f0903bf;
	public static final int exo_position = 0x7f0903c0;
	public static final int exo_prev = 0x7f0903c1;
	public static final int exo_progress = 0x7f0903c2;
	public static final int exo_progress_placeholder = 0x7f0903c3;
	public static final int exo_repeat_toggle = 0x7f0903c4;
	public static final int exo_rew = 0x7f0903c5;
	public static final int exo_shuffle = 0x7f0903c6;
	public static final int exo_shutter = 0x7f0903c7;
	public static final int exo_subtitles = 0x7f0903c8;
	public static final int exo_track_selection_view = 0x7f0903c9;
	public static final int exo_vr = 0x7f0903ca;
	/**
	 * Runs do not stop at name groups. exo_vr at 0x...3ca is followed directly by
	 * expand_activities_button at 0x...3cb. A range test such as id >= exo_ad_overlay && id <=
	 * exo_vr therefore selects exactly the exo_ fields only while no other name sorts between
	 * them.
	 */
	public static final int expand_activities_button = 0x7f0903cb;
	public static final int expanded = 0x7f0903cc;
	public static final int expanded_menu = 0x7f0903cd;
	public static final int ext_row = 0x7f0903ce;
	public static final int faceAvatar = 0x7f0903cf;
	public static final int fade = 0x7f0903d0;
	public static final int fade_in = 0x7f0903d1;
	public static final int fade_in_out = 0x7f0903d2;
	public static final int fade_out = 0x7f0903d3;
	public static final int failFL = 0x7f0903d4;
	public static final int failTV = 0x7f0903d5;
	public static final int faild_gift_icon = 0x7f0903d6;
	public static final int faild_gift_name = 0x7f0903d7;
	public static final int faild_user_icon = 0x7f0903d8;
	public static final int faild_user_name = 0x7f0903d9;
	public static final int faild_user_tag = 0x7f0903da;
	public static final int fan_btn = 0x7f0903db;
	public static final int fans_agreement = 0x7f0903dc;
	public static final int fans_agreement_checkBox = 0x7f0903dd;
	public static final int fans_follow_agreement = 0x7f0903de;
	public static final int fans_layout = 0x7f0903df;
	public static final int fans_mark = 0x7f0903e0;
	public static final int fans_nickname = 0x7f0903e1;
	public static final int fans_seat = 0x7f0903e2;
	/**
	 * fill comes eight values after fans_seat (0x...3e2 to 0x...3ea). filled at 0x...3f0 comes
	 * three above fillStart at 0x...3ed, and it follows the camel-case fill names because 'e'
	 * (101) is above 'S' (83).
	 */
	public static final int fill = 0x7f0903ea;
	public static final int fillCenter = 0x7f0903eb;
	public static final int fillEnd = 0x7f0903ec;
	public static final int fillStart = 0x7f0903ed;
	public static final int filled = 0x7f0903f0;
	public static final int filter_chip = 0x7f0903f1;
	public static final int first_image = 0x7f0903f5;
	/**
	 * In the fit fields, fitXY at 0x...3ff comes after fitStart at 0x...3fd with 0x...3fe skipped.
	 * 'X' (88) sorts after 'S' (83), and the fit_ names follow every camel-case fit name.
	 */
	public static final int fit = 0x7f0903f9;
	public static final int fitBottomStart = 0x7f0903fa;
	public static final int fitCenter = 0x7f0903fb;
	public static final int fitEnd = 0x7f0903fc;
	public static final int fitStart = 0x7f0903fd;
	public static final int fitXY = 0x7f0903ff;
	public static final int fit_fill = 0x7f090400;
	public static final int fit_height = 0x7f090401;
	public static final int fit_width = 0x7f090402;
	public static final int fixed = 0x7f090403;
	public static final int fixedSeatViewCover = 0x7f090404;
	public static final int fixedSeatViewNumberRunnable = 0x7f090405;
	public static final int fixed_height = 0x7f090406;
	public static final int fixed_width = 0x7f090407;
	/**
	 * fl_Placeholder0 to fl_Placeholder2 precede fl_anim because 'P' (80) is below 'a' (97).
	 * fl_content at 0x...40f follows fl_bg at 0x...40d, skipping one value.
	 */
	public static final int fl_Placeholder0 = 0x7f090408;
	public static final int fl_Placeholder1 = 0x7f090409;
	public static final int fl_Placeholder2 = 0x7f09040a;
	public static final int fl_anim = 0x7f09040b;
	public static final int fl_avatar = 0x7f09040c;
	public static final int fl_bg = 0x7f09040d;
	public static final int fl_content = 0x7f09040f;
	public static final int fl_game = 0x7f090410;
	public static final int fl_game_model_seat = 0x7f090411;
	public static final int fl_header = 0x7f090412;
	public static final int fl_murder_view = 0x7f090413;
	public static final int fl_progress = 0x7f090414;
	public static final int fl_rn_game = 0x7f090415;
	public static final int fl_rn_game_suspension = 0x7f090416;
	public static final int flipper_bg_layout = 0x7f090417;
	public static final int flipper_content = 0x7f090418;
	public static final int flipper_num = 0x7f090419;
	/**
	 * floatViewLayout at 0x...41a is followed by fourteen float_ fields filling 0x...41b to
	 * 0x...428 with no gap.
	 */
	public static final int floatViewLayout = 0x7f09041a;
	public static final int float_applylist = 0x7f09041b;
	public static final int float_auth = 0x7f09041c;
	public static final int float_avatar = 0x7f09041d;
	public static final int float_avatar_sec = 0x7f09041e;
	public static final int float_close = 0x7f09041f;
	public static final int float_icon_small = 0x7f090420;
	public static final int float_invite = 0x7f090421;
	public static final int float_line_view = 0x7f090422;
	public static final int float_mic = 0x7f090423;
	public static final int float_num = 0x7f090424;
	public static final int float_person_layout = 0x7f090425;
	public static final int float_seat = 0x7f090426;
	public static final int float_viewflipper = 0x7f090427;
	public static final int float_volumn = 0x7f090428;
	public static final int floating_view_room = 0x7f09042b;
	public static final int flow_comment = 0x7f09042d;
	public static final int focusCrop = 0x7f090432;
	public static final int folder_list = 0x7f090433;
	public static final int followavatarPlace = 0x7f090434;
	public static final int forever = 0x7f090436;
	public static final int fork_dialog_btn = 0x7f090437;
	public static final int fps_text = 0x7f090438;
	/**
	 * fragment_container_TB (0x...43c) comes before fragment_container_view_tag (0x...43d) because
	 * 'T' (84) is below 'v' (118). It sits two above fragment_container (0x...43a).
	 */
	public static final int fragment_container = 0x7f09043a;
	public static final int fragment_container_TB = 0x7f09043c;
	public static final int fragment_container_view_tag = 0x7f09043d;
	public static final int frame = 0x7f090440;
	public static final int frame_avatar = 0x7f090441;
	public static final int frame_game_round = 0x7f090442;
	public static final int frame_no_age_gender = 0x7f090443;
	public static final int frame_online = 0x7f090444;
	public static final int freeze_msg = 0x7f090445;
	public static final int freeze_view = 0x7f090446;
	public static final int front = 0x7f090452;
	public static final int fsm_mgp_game_loading_progress = 0x7f090453;
	public static final int fsm_mgp_game_running_only_test = 0x7f090454;
	public static final int full_id = 0x7f090455;
	public static final int fullscreen = 0x7f090457;
	public static final int fullscreenBackground = 0x7f090458;
	public static final int fullscreenRecyclerViewBackground = 0x7f090459;
	/**
	 * The five g_ fields fill 0x...45a to 0x...45e. g_cancle and g_cancle_layout, like g_ok and
	 * g_ok_layout, are separate ids, and the names are kept exactly as spelled.
	 */
	public static final int g_cancle = 0x7f09045a;
	public static final int g_cancle_layout = 0x7f09045b;
	public static final int g_desc = 0x7f09045c;
	public static final int g_ok = 0x7f09045d;
	public static final int g_ok_layout = 0x7f09045e;
	/**
	 * The camel-case game fields from gameCloseView to gameViewPager come before every game_
	 * field, because upper-case letters sort below '_'.
	 */
	public static final int gameCloseView = 0x7f090460;
	public static final int gameIcon = 0x7f090461;
	public static final int gameImageIV = 0x7f090462;
	public static final int gameIndicator = 0x7f090463;
	public static final int gameLL = 0x7f090464;
	public static final int gameLayoutPlace = 0x7f090465;
	public static final int gameModelTeamView = 0x7f090466;
	public static final int gameNameTV = 0x7f090468;
	public static final int gamePendantView = 0x7f090469;
	public static final int gameRV = 0x7f09046a;
	public static final int gameResultLayoutPlace = 0x7f09046b;
	public static final int gameViewPager = 0x7f09046e;
	/**
	 * From game_answer_avatar at 0x7f09046f to game_exit_title at 0x7f090491, values run without a
	 * gap across the answer, btn, drawing, empty and exit groups. That is 35 ids in all (0x491 -
	 * 0x46f = 34, plus one).
	 */
	public static final int game_answer_avatar = 0x7f09046f;
	public static final int game_answer_content = 0x7f090470;
	public static final int game_answer_likeview = 0x7f090471;
	public static final int game_answer_nickname = 0x7f090472;
	public static final int game_answer_update = 0x7f090473;
	public static final int game_answer_userinfo = 0x7f090474;
	public static final int game_answer_zan = 0x7f090475;
	public static final int game_btn_applause = 0x7f090476;
	public static final int game_btn_close = 0x7f090477;
	public static final int game_btn_egg = 0x7f090478;
	public static final int game_btn_faces = 0x7f090479;
	public static final int game_btn_feces = 0x7f09047a;
	public static final int game_btn_join = 0x7f09047b;
	public static final int game_btn_join_score_num = 0x7f09047c;
	public static final int game_btn_start = 0x7f09047d;
	public static final int game_btn_start2 = 0x7f09047e;
	public static final int game_btn_wait = 0x7f09047f;
	public static final int game_btn_wait_score_num = 0x7f090480;
	public static final int game_btn_waitting = 0x7f090481;
	public static final int game_drawing_back = 0x7f090482;
	public static final int game_drawing_canvas = 0x7f090483;
	public static final int game_drawing_colors = 0x7f090484;
	public static final int game_drawing_del = 0x7f090485;
	public static final int game_drawing_layout = 0x7f090486;
	public static final int game_empty_image = 0x7f090487;
	public static final int game_empty_layout = 0x7f090488;
	public static final int game_empty_text = 0x7f090489;
	public static final int game_exit_cancel = 0x7f09048a;
	public static final int game_exit_game = 0x7f09048b;
	public static final int game_exit_go = 0x7f09048c;
	public static final int game_exit_logo = 0x7f09048d;
	public static final int game_exit_mini = 0x7f09048e;
	public static final int game_exit_ok = 0x7f09048f;
	public static final int game_exit_room = 0x7f090490;
	public static final int game_exit_title = 0x7f090491;
	/**
	 * game_loading_test_view_tip at 0x...493 comes two above game_exit_title at 0x...491, a break
	 * in the preceding run.
	 */
	public static final int game_loading_test_view_tip = 0x7f090493;
	/**
	 * From game_match_back at 0x...494 to the last field, game_state_control at 0x...4b5, values
	 * run without a gap: 34 ids (0x4b5 - 0x494 = 33, plus one).
	 */
	public static final int game_match_back = 0x7f090494;
	public static final int game_match_close = 0x7f090495;
	public static final int game_match_desc = 0x7f090496;
	public static final int game_match_downtime = 0x7f090497;
	public static final int game_match_subtitle = 0x7f090498;
	public static final int game_match_title = 0x7f090499;
	public static final int game_menu_view = 0x7f09049a;
	public static final int game_more_exit = 0x7f09049b;
	public static final int game_more_mic = 0x7f09049c;
	public static final int game_more_music = 0x7f09049d;
	public static final int game_more_nomore = 0x7f09049e;
	public static final int game_more_voice = 0x7f09049f;
	public static final int game_reconnect_btn = 0x7f0904a0;
	public static final int game_reconnect_text = 0x7f0904a1;
	public static final int game_reconnect_webp = 0x7f0904a2;
	public static final int game_red_dot = 0x7f0904a3;
	/**
	 * The ten game_result_ fields fill 0x...4a4 to 0x...4ad. game_result_num and game_result_num2
	 * are adjacent but separate ids.
	 */
	public static final int game_result_avatar = 0x7f0904a4;
	public static final int game_result_close = 0x7f0904a5;
	public static final int game_result_friend = 0x7f0904a6;
	public static final int game_result_info = 0x7f0904a7;
	public static final int game_result_name = 0x7f0904a8;
	public static final int game_result_num = 0x7f0904a9;
	public static final int game_result_num2 = 0x7f0904aa;
	public static final int game_result_recyclerview = 0x7f0904ab;
	public static final int game_result_score = 0x7f0904ac;
	public static final int game_result_sex = 0x7f0904ad;

	/**
	 * game_rule at 0x7f0904ae follows game_result_sex at 0x7f0904ad with no gap despite the blank
	 * line, since the layout of the source has no effect on values.
	 */
	public static final int game_rule = 0x7f0904ae;
	public static final int game_rule_close = 0x7f0904af;
	public static final int game_start_person_num2 = 0x7f0904b0;
	public static final int game_start_score_num_and_person_num = 0x7f0904b1;
	/**
	 * The four game_state_ fields end the class. game_state_change and game_state_change_layout
	 * are distinct ids one apart. The highest value shown, game_state_control at 0x7f0904b5, has
	 * low 16 bits 0x04b5, which is 1205.
	 */
	public static final int game_state_answer = 0x7f0904b2;
	public static final int game_state_change = 0x7f0904b3;
	public static final int game_state_change_layout = 0x7f0904b4;
	public static final int game_state_control = 0x7f0904b5;

}
