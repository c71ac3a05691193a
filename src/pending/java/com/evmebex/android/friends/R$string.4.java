/*
 * Maps string resource names to fixed int IDs of the kind Android's Resources.getString takes, so
 * other code can name a string by field instead of by number. Every member is a public static
 * final int, and the class has no other state and no methods. There are two kinds of field. The
 * first twenty-seven are blank finals that get their values only when the static block runs at
 * class initialization. All the rest have constant initializers, so they are compile-time
 * constants that javac copies into any code that reads them. The constant group rises by one per
 * field in declaration order, except at nine skipped numbers.
 */
package com.evmebex.android.friends;

/**
 * All members are static, so callers read them as R$string.name and never need an instance. The
 * class is final, so no subclass can add fields beside these. The 379 constant fields cover
 * 2131825025 through 2131825412, which is 388 numbers, so exactly nine numbers in that span belong
 * to no field. No two fields in this class share a value: the static-block values all lie below
 * 2131825025, and both groups strictly increase.
 */
public final class R$string {
	/**
	 * This field and every field down to stringResId2470 is declared without an initializer. Java
	 * requires each one to be assigned exactly once in the static block, so deleting or
	 * duplicating an assignment there is a compile error. Because these are not constant
	 * expressions, readers fetch them at run time. For the same reason they cannot be used as
	 * switch case labels, which the initialized fields below can.
	 */
	public static final int stringResource0073;
	public static final int stringResource0074;
	public static final int stringResource0075;
	public static final int stringResource0076;
	public static final int stringResource0112;
	public static final int stringResource0158;
	public static final int stringResource0160;
	public static final int stringResource0173;
	public static final int stringResource0210;
	public static final int stringResource0258;
	public static final int stringResource0279;
	public static final int stringResource0281;
	public static final int stringResource0378;
	public static final int stringResource1357;
	public static final int stringResource1402;
	/**
	 * The prefix changes from stringResource to stringResId here, but the kind of field does not
	 * change. These are still blank finals assigned in the static block. Their values continue the
	 * rising sequence from stringResource1402's 2131821990 up to stringResId2470's 2131822973.
	 */
	public static final int stringResId2090;
	public static final int stringResId2217;
	public static final int stringResId2235;
	public static final int stringResId2236;
	public static final int stringResId2237;
	public static final int stringResId2245;
	public static final int stringResId2266;
	public static final int stringResId2268;
	public static final int stringResId2373;
	public static final int stringResId2464;
	public static final int stringResId2465;
	public static final int stringResId2470;
	/**
	 * From here on each value is a compile-time constant, so code that reads one has the number
	 * built in when it is compiled. If a value here changes, that code must be recompiled to see
	 * the new one. For textResource0035 through textResource0116, each value is the name's number
	 * plus 2131824990. For example, 35 plus 2131824990 gives 2131825025, and 116 gives 2131825106.
	 */
	public static final int textResource0035 = 2131825025;
	public static final int textResource0036 = 2131825026;
	public static final int textResource0037 = 2131825027;
	public static final int textResource0038 = 2131825028;
	public static final int textResource0039 = 2131825029;
	public static final int textResource0040 = 2131825030;
	public static final int textResource0041 = 2131825031;
	public static final int textResource0042 = 2131825032;
	public static final int textResource0043 = 2131825033;
	public static final int textResource0044 = 2131825034;
	public static final int textResource0045 = 2131825035;
	public static final int textResource0046 = 2131825036;
	public static final int textResource0047 = 2131825037;
	public static final int textResource0048 = 2131825038;
	public static final int textResource0049 = 2131825039;
	public static final int textResource0050 = 2131825040;
	public static final int textResource0051 = 2131825041;
	public static final int textResource0052 = 2131825042;
	public static final int textResource0053 = 2131825043;
	public static final int textResource0054 = 2131825044;
	public static final int textResource0055 = 2131825045;
	public static final int textResource0056 = 2131825046;
	public static final int textResource0057 = 2131825047;
	public static final int textResource0058 = 2131825048;
	public static final int textResource0059 = 2131825049;
	public static final int textResource0060 = 2131825050;
	public static final int textResource0061 = 2131825051;
	public static final int textResource0062 = 2131825052;
	public static final int textResource0063 = 2131825053;
	public static final int textResource0064 = 2131825054;
	public static final int textResource0065 = 2131825055;
	public static final int textResource0066 = 2131825056;
	public static final int textResource0067 = 2131825057;
	public static final int textResource0068 = 2131825058;
	public static final int textResource0069 = 2131825059;
	public static final int textResource0070 = 2131825060;
	public static final int textResource0071 = 2131825061;
	public static final int textResource0072 = 2131825062;
	public static final int textResource0073 = 2131825063;
	public static final int textResource0074 = 2131825064;
	public static final int textResource0075 = 2131825065;
	public static final int textResource0076 = 2131825066;
	public static final int textResource0077 = 2131825067;
	public static final int textResource0078 = 2131825068;
	public static final int textResource0079 = 2131825069;
	public static final int textResource0080 = 2131825070;
	public static final int textResource0081 = 2131825071;
	public static final int textResource0082 = 2131825072;
	public static final int textResource0083 = 2131825073;
	public static final int textResource0084 = 2131825074;
	public static final int textResource0085 = 2131825075;
	public static final int textResource0086 = 2131825076;
	public static final int textResource0087 = 2131825077;
	public static final int textResource0088 = 2131825078;
	public static final int textResource0089 = 2131825079;
	public static final int textResource0090 = 2131825080;
	public static final int textResource0091 = 2131825081;
	public static final int textResource0092 = 2131825082;
	public static final int textResource0093 = 2131825083;
	public static final int textResource0094 = 2131825084;
	public static final int textResource0095 = 2131825085;
	public static final int textResource0096 = 2131825086;
	public static final int textResource0097 = 2131825087;
	public static final int textResource0098 = 2131825088;
	public static final int textResource0099 = 2131825089;
	public static final int textResource0100 = 2131825090;
	public static final int textResource0101 = 2131825091;
	public static final int textResource0102 = 2131825092;
	public static final int textResource0103 = 2131825093;
	public static final int textResource0104 = 2131825094;
	public static final int textResource0105 = 2131825095;
	public static final int textResource0106 = 2131825096;
	public static final int textResource0107 = 2131825097;
	public static final int textResource0108 = 2131825098;
	public static final int textResource0109 = 2131825099;
	public static final int textResource0110 = 2131825100;
	public static final int textResource0111 = 2131825101;
	public static final int textResource0112 = 2131825102;
	public static final int textResource0113 = 2131825103;
	public static final int textResource0114 = 2131825104;
	public static final int textResource0115 = 2131825105;
	public static final int textResource0116 = 2131825106;
	/**
	 * The name skips 0117, but the value does not skip. It is 2131825107, one more than
	 * textResource0116, so the name-plus-2131824990 rule stops holding here. Going by that rule,
	 * textResource0118 would be 2131825108, but it is 2131825107. Do not compute an ID from the
	 * name's number.
	 */
	public static final int textResource0118 = 2131825107;
	public static final int textResource0119 = 2131825108;
	/**
	 * Descriptive names start here, and the value sequence carries straight on. textResource0119
	 * is 2131825108 and save is 2131825109. From this point the fields are in alphabetical order
	 * by name as well as in rising order by value.
	 */
	public static final int save = 2131825109;
	public static final int scancode_update_title = 2131825110;
	public static final int scancode_web_page_title_result = 2131825111;
	public static final int scancode_web_page_title_startpay = 2131825112;
	public static final int scrollbar_description = 2131825113;
	public static final int search_description = 2131825114;
	public static final int search_fans_num = 2131825115;
	/**
	 * The value jumps from 2131825115 on search_fans_num to 2131825117 here. No field in this
	 * class holds 2131825116.
	 */
	public static final int search_menu_title = 2131825117;
	public static final int seed_due_error_info = 2131825118;
	public static final int seed_due_pos_error_info = 2131825119;
	public static final int select_pay_amount_above = 2131825120;
	public static final int select_pay_type = 2131825121;
	public static final int select_pay_type_dialog_confirm = 2131825122;
	public static final int select_pay_type_dialog_text = 2131825123;
	public static final int send = 2131825124;
	/**
	 * Every field from sensors_analytics_ad_channel through sensors_analytics_visual_wifi_name is
	 * consecutive, with no skipped number. The run covers 2131825125 to 2131825212, which is 88
	 * fields. Adding a name inside this run without shifting every later value would give two
	 * names the same number.
	 */
	public static final int sensors_analytics_ad_channel = 2131825125;
	public static final int sensors_analytics_ad_dialog_activate = 2131825126;
	public static final int sensors_analytics_ad_dialog_cancel = 2131825127;
	public static final int sensors_analytics_ad_dialog_content = 2131825128;
	public static final int sensors_analytics_ad_dialog_ok = 2131825129;
	public static final int sensors_analytics_ad_dialog_starting = 2131825130;
	public static final int sensors_analytics_ad_dialog_title = 2131825131;
	public static final int sensors_analytics_ad_error_debug_fail_content = 2131825132;
	public static final int sensors_analytics_ad_error_debug_fail_title = 2131825133;
	public static final int sensors_analytics_ad_error_network = 2131825134;
	public static final int sensors_analytics_ad_error_project = 2131825135;
	public static final int sensors_analytics_ad_error_request = 2131825136;
	public static final int sensors_analytics_ad_error_retry = 2131825137;
	public static final int sensors_analytics_ad_error_url = 2131825138;
	public static final int sensors_analytics_ad_error_whitelist = 2131825139;
	public static final int sensors_analytics_ad_listener = 2131825140;
	public static final int sensors_analytics_carrier = 2131825141;
	public static final int sensors_analytics_carrier1 = 2131825142;
	public static final int sensors_analytics_carrier2 = 2131825143;
	public static final int sensors_analytics_carrier_mobile = 2131825144;
	public static final int sensors_analytics_carrier_satellite = 2131825145;
	public static final int sensors_analytics_carrier_telecom = 2131825146;
	public static final int sensors_analytics_carrier_tietong = 2131825147;
	public static final int sensors_analytics_carrier_unicom = 2131825148;
	public static final int sensors_analytics_carrier_unknown = 2131825149;
	public static final int sensors_analytics_common_cancel = 2131825150;
	public static final int sensors_analytics_common_continue = 2131825151;
	public static final int sensors_analytics_common_no = 2131825152;
	public static final int sensors_analytics_common_ok = 2131825153;
	public static final int sensors_analytics_common_title = 2131825154;
	public static final int sensors_analytics_debug_and_track = 2131825155;
	public static final int sensors_analytics_debug_name_default = 2131825156;
	public static final int sensors_analytics_debug_name_only = 2131825157;
	public static final int sensors_analytics_debug_name_track = 2131825158;
	public static final int sensors_analytics_debug_only = 2131825159;
	public static final int sensors_analytics_debug_tip_off = 2131825160;
	public static final int sensors_analytics_debug_tip_only = 2131825161;
	public static final int sensors_analytics_debug_tip_track = 2131825162;
	public static final int sensors_analytics_debug_view_title = 2131825163;
	public static final int sensors_analytics_encrypt_disable = 2131825164;
	public static final int sensors_analytics_encrypt_fail = 2131825165;
	public static final int sensors_analytics_encrypt_key_null = 2131825166;
	public static final int sensors_analytics_encrypt_pass = 2131825167;
	public static final int sensors_analytics_encrypt_verify_fail_type = 2131825168;
	public static final int sensors_analytics_encrypt_verify_fail_version = 2131825169;
	public static final int sensors_analytics_heatmap = 2131825170;
	public static final int sensors_analytics_heatmap_dialog_error = 2131825171;
	public static final int sensors_analytics_heatmap_mobile_name = 2131825172;
	public static final int sensors_analytics_heatmap_network_fail = 2131825173;
	public static final int sensors_analytics_heatmap_sdk_fail = 2131825174;
	public static final int sensors_analytics_heatmap_wifi_name = 2131825175;
	public static final int sensors_analytics_popwindow_fail = 2131825176;
	public static final int sensors_analytics_remote_config = 2131825177;
	public static final int sensors_analytics_remote_fail = 2131825178;
	public static final int sensors_analytics_remote_other_error = 2131825179;
	public static final int sensors_analytics_remote_succeed = 2131825180;
	public static final int sensors_analytics_remote_tip_error_appid = 2131825181;
	public static final int sensors_analytics_remote_tip_error_disable_network = 2131825182;
	public static final int sensors_analytics_remote_tip_error_disable_remote = 2131825183;
	public static final int sensors_analytics_remote_tip_error_network = 2131825184;
	public static final int sensors_analytics_remote_tip_error_os = 2131825185;
	public static final int sensors_analytics_remote_tip_error_project = 2131825186;
	public static final int sensors_analytics_remote_tip_error_qrcode = 2131825187;
	public static final int sensors_analytics_remote_version_error = 2131825188;
	public static final int sensors_analytics_remote_version_tip = 2131825189;
	public static final int sensors_analytics_visual = 2131825190;
	public static final int sensors_analytics_visual_appid_error = 2131825191;
	public static final int sensors_analytics_visual_cache_error = 2131825192;
	public static final int sensors_analytics_visual_cache_no_property_error = 2131825193;
	public static final int sensors_analytics_visual_code_loading = 2131825194;
	public static final int sensors_analytics_visual_code_title = 2131825195;
	public static final int sensors_analytics_visual_config_error = 2131825196;
	public static final int sensors_analytics_visual_dialog_error = 2131825197;
	public static final int sensors_analytics_visual_event_error = 2131825198;
	public static final int sensors_analytics_visual_getProperty_error = 2131825199;
	public static final int sensors_analytics_visual_mobile_name = 2131825200;
	public static final int sensors_analytics_visual_network_fail = 2131825201;
	public static final int sensors_analytics_visual_other_error = 2131825202;
	public static final int sensors_analytics_visual_parseProperty_error = 2131825203;
	public static final int sensors_analytics_visual_property_error = 2131825204;
	public static final int sensors_analytics_visual_property_switch_error = 2131825205;
	public static final int sensors_analytics_visual_regex_error = 2131825206;
	public static final int sensors_analytics_visual_sa_h5 = 2131825207;
	public static final int sensors_analytics_visual_sa_h5_error = 2131825208;
	public static final int sensors_analytics_visual_sa_h5_error_link = 2131825209;
	public static final int sensors_analytics_visual_sdk_fail = 2131825210;
	public static final int sensors_analytics_visual_switch_error = 2131825211;
	public static final int sensors_analytics_visual_wifi_name = 2131825212;
	public static final int server_exception = 2131825213;
	public static final int service_name = 2131825214;
	public static final int session_timeout = 2131825215;
	public static final int set_password_tips = 2131825216;
	public static final int setting = 2131825217;
	public static final int setting_remark = 2131825218;
	/**
	 * Here the value skips 2131825219. setting_remark is 2131825218, and the
	 * sex_setting_remind_title group starts at 2131825220.
	 */
	public static final int sex_setting_remind_title_accent = 2131825220;
	public static final int sex_setting_remind_title_accent_force = 2131825221;
	public static final int sex_setting_remind_title_commit = 2131825222;
	public static final int sex_setting_remind_title_primary = 2131825223;
	/**
	 * The four shengwang_app_id fields hold separate consecutive IDs, 2131825224 to 2131825227,
	 * one for each name suffix. Each is its own resource entry, so switching between them means
	 * reading a different field. Nothing in this class picks one automatically.
	 */
	public static final int shengwang_app_id = 2131825224;
	public static final int shengwang_app_id_dev = 2131825225;
	public static final int shengwang_app_id_qa = 2131825226;
	public static final int shengwang_app_id_staging = 2131825227;
	public static final int sign_empty_prompt = 2131825228;
	public static final int skill = 2131825229;
	public static final int skill_name = 2131825230;
	public static final int speed_create_message = 2131825231;
	public static final int speed_create_title = 2131825232;
	public static final int speed_dispatch_message = 2131825233;
	public static final int speed_dispatch_title = 2131825234;
	public static final int speed_distributed_desc = 2131825235;
	public static final int speed_distributed_num_desc = 2131825236;
	public static final int speed_distributed_order = 2131825237;
	public static final int speed_distributed_sex = 2131825238;
	public static final int speed_fast_auto_rob_order = 2131825239;
	public static final int speed_fast_combined_tag = 2131825240;
	public static final int speed_fast_dan_tag = 2131825241;
	public static final int speed_fast_distributed_order_num = 2131825242;
	public static final int speed_fast_know = 2131825243;
	public static final int speed_fast_number_tag = 2131825244;
	public static final int speed_fast_order_num = 2131825245;
	public static final int speed_fast_order_over = 2131825246;
	public static final int speed_fast_order_status_rob_has = 2131825247;
	public static final int speed_fast_ordinary_order_num = 2131825248;
	public static final int speed_fast_regional_tag = 2131825249;
	public static final int speed_fast_rob_order = 2131825250;
	public static final int speed_order_success_bt = 2131825251;
	public static final int speed_order_success_god_count = 2131825252;
	public static final int speed_order_success_title = 2131825253;
	public static final int speed_rob_desc = 2131825254;
	public static final int speed_rob_no_desc = 2131825255;
	public static final int speed_rob_order = 2131825256;
	public static final int spinbutton_description = 2131825257;
	public static final int srl_component_falsify = 2131825258;
	public static final int srl_content_empty = 2131825259;
	public static final int state_busy_description = 2131825260;
	public static final int state_collapsed_description = 2131825261;
	public static final int state_expanded_description = 2131825262;
	public static final int state_mixed_description = 2131825263;
	public static final int state_off_description = 2131825264;
	public static final int state_on_description = 2131825265;
	public static final int statuecode_empty_prompt = 2131825266;
	public static final int statuecode_error_prompt = 2131825267;
	public static final int status_bar_notification_info_overflow = 2131825268;
	public static final int stopUpGrade = 2131825269;
	public static final int store = 2131825270;
	public static final int str_auction_end_tips = 2131825271;
	public static final int str_cancel = 2131825272;
	public static final int str_chatroom_boss = 2131825273;
	public static final int str_new_person_result_count = 2131825274;
	public static final int str_new_person_result_gouhao = 2131825275;
	public static final int str_new_person_result_title = 2131825276;
	public static final int str_new_person_room_id_copy = 2131825277;
	public static final int str_ok = 2131825278;
	/**
	 * Two numbers are skipped here. str_ok is 2131825278 and summary_description is 2131825281, so
	 * 2131825279 and 2131825280 belong to no field in this class.
	 */
	public static final int summary_description = 2131825281;
	/**
	 * 2131825282 is skipped before this field, which is 2131825283.
	 */
	public static final int switch_nfc_pay = 2131825283;
	public static final int switch_scancode_pay = 2131825284;
	/**
	 * 2131825285 is skipped here. switch_scancode_pay is 2131825284 and tablist_description is
	 * 2131825286.
	 */
	public static final int tablist_description = 2131825286;
	public static final int tag_is_center = 2131825287;
	public static final int teenager_main_dialog_content = 2131825288;
	public static final int teenager_main_dialog_know = 2131825289;
	public static final int teenager_main_dialog_switch = 2131825290;
	public static final int teenager_model = 2131825291;
	public static final int teenager_password_setting_h1 = 2131825292;
	public static final int teenager_password_setting_h2 = 2131825293;
	public static final int teenager_start_open = 2131825294;
	public static final int tel_number_ums = 2131825295;
	public static final int text_add_bank_card = 2131825296;
	public static final int text_cancel_input_password = 2131825297;
	public static final int text_download_seed_success = 2131825298;
	public static final int text_nfc_download_seed = 2131825299;
	public static final int text_nfc_pay_01 = 2131825300;
	public static final int text_nfc_pay_02 = 2131825301;
	public static final int text_no_more_coupon = 2131825302;
	public static final int text_no_more_history_coupon = 2131825303;
	public static final int text_not_select_coupon = 2131825304;
	public static final int text_save = 2131825305;
	public static final int text_tips_input_password = 2131825306;
	public static final int timer_count_down_str_tail = 2131825307;
	public static final int timer_description = 2131825308;
	public static final int tips_amount_free_pwd = 2131825309;
	public static final int tips_bank_phone_number = 2131825310;
	public static final int tips_input_password = 2131825311;
	public static final int tips_install_alipay = 2131825312;
	public static final int tips_nfc = 2131825313;
	public static final int tips_nfc_has_downloaded = 2131825314;
	public static final int tips_not_wifi = 2131825315;
	public static final int tips_not_wifi_cancel = 2131825316;
	public static final int tips_not_wifi_confirm = 2131825317;
	public static final int tips_qr_code = 2131825318;
	public static final int title_activity_activity_pay_result = 2131825319;
	public static final int title_activity_activity_select_install = 2131825320;
	public static final int title_coupon = 2131825321;
	public static final int title_desc = 2131825322;
	public static final int title_dialog_disconnect_network = 2131825323;
	public static final int title_mobile_pay = 2131825324;
	public static final int title_nfc_pay = 2131825325;
	public static final int to_send_dynamic = 2131825326;
	public static final int toast_dialog_no_bindcard = 2131825327;
	public static final int toast_dialog_no_bindcard_poshint = 2131825328;
	public static final int toast_dialog_view_pay_content = 2131825329;
	public static final int token_empty_prompt = 2131825330;
	public static final int toolbar_description = 2131825331;
	public static final int trade_password_error = 2131825332;
	/**
	 * The nine ucrop_ fields run without a gap from 2131825333 to 2131825341. The next entry,
	 * unrecognized_media_format, follows at 2131825342.
	 */
	public static final int ucrop_crop = 2131825333;
	public static final int ucrop_error_input_data_is_absent = 2131825334;
	public static final int ucrop_gif_tag = 2131825335;
	public static final int ucrop_label_edit_photo = 2131825336;
	public static final int ucrop_label_original = 2131825337;
	public static final int ucrop_menu_crop = 2131825338;
	public static final int ucrop_mutate_exception_hint = 2131825339;
	public static final int ucrop_rotate = 2131825340;
	public static final int ucrop_scale = 2131825341;
	public static final int unrecognized_media_format = 2131825342;
	public static final int upGrade = 2131825343;
	public static final int updateContent = 2131825344;
	/**
	 * 2131825345 is skipped, so this value is two above updateContent's 2131825344. The name is
	 * alphabetically after updateContent, which fits the alphabetical order that all fields from
	 * save onward follow.
	 */
	public static final int update_dyc_world_number_tips = 2131825346;
	public static final int update_dyc_world_tips = 2131825347;
	/**
	 * 2131825348 is skipped here. update_dyc_world_tips is 2131825347 and use_new_forum is
	 * 2131825349.
	 */
	public static final int use_new_forum = 2131825349;
	/**
	 * 2131825350 is skipped here. This field is 2131825351, two above use_new_forum. That is the
	 * last of the nine skipped numbers in the constant range.
	 */
	public static final int user_data_setting = 2131825351;
	public static final int user_nickname = 2131825352;
	public static final int userinfo_guard_rank_empty_desc = 2131825353;
	/**
	 * All voice_call fields down to voice_calling are consecutive, from 2131825354 to 2131825401,
	 * which is 48 fields. Suffixes such as _0, _1, 0, 1 and 2 are part of the names and set no
	 * order of their own. Their order here is alphabetical, so voice_call_tips_cancel0 at
	 * 2131825383 follows voice_call_tips_cancel at 2131825382.
	 */
	public static final int voice_call = 2131825354;
	public static final int voice_call_1v1 = 2131825355;
	public static final int voice_call_cancel = 2131825356;
	public static final int voice_call_card_gift = 2131825357;
	public static final int voice_call_card_of_caller = 2131825358;
	public static final int voice_call_end_calculate = 2131825359;
	public static final int voice_call_end_call_confirm_0 = 2131825360;
	public static final int voice_call_end_call_confirm_1 = 2131825361;
	public static final int voice_call_end_call_confirm_content = 2131825362;
	public static final int voice_call_end_call_no_money = 2131825363;
	public static final int voice_call_end_dog_food = 2131825364;
	public static final int voice_call_end_income = 2131825365;
	public static final int voice_call_end_income_gift = 2131825366;
	public static final int voice_call_end_time = 2131825367;
	public static final int voice_call_end_you_comment = 2131825368;
	public static final int voice_call_god_money = 2131825369;
	public static final int voice_call_gouliang = 2131825370;
	public static final int voice_call_hung_up = 2131825371;
	public static final int voice_call_invite_call = 2131825372;
	public static final int voice_call_min_tips = 2131825373;
	public static final int voice_call_mute = 2131825374;
	public static final int voice_call_no_money = 2131825375;
	public static final int voice_call_permission_record = 2131825376;
	public static final int voice_call_pick_up = 2131825377;
	public static final int voice_call_share = 2131825378;
	public static final int voice_call_speaker = 2131825379;
	public static final int voice_call_tips_busy = 2131825380;
	public static final int voice_call_tips_can_not_pick_up = 2131825381;
	public static final int voice_call_tips_cancel = 2131825382;
	public static final int voice_call_tips_cancel0 = 2131825383;
	public static final int voice_call_tips_cancel1 = 2131825384;
	public static final int voice_call_tips_end_call = 2131825385;
	public static final int voice_call_tips_in_chat_room = 2131825386;
	public static final int voice_call_tips_in_chatroom_seat = 2131825387;
	public static final int voice_call_tips_in_voice_call = 2131825388;
	public static final int voice_call_tips_no_answer = 2131825389;
	public static final int voice_call_tips_no_answer1 = 2131825390;
	public static final int voice_call_tips_no_answer2 = 2131825391;
	public static final int voice_call_tips_no_pick_up = 2131825392;
	public static final int voice_call_tips_refuse1 = 2131825393;
	public static final int voice_call_tips_voice_call_end = 2131825394;
	public static final int voice_call_tips_voice_call_fail = 2131825395;
	public static final int voice_call_to_charge = 2131825396;
	public static final int voice_call_using_free_time = 2131825397;
	public static final int voice_call_wait_connected = 2131825398;
	public static final int voice_call_wait_connected2 = 2131825399;
	public static final int voice_call_yes = 2131825400;
	public static final int voice_calling = 2131825401;
	public static final int voice_clock = 2131825402;
	public static final int voice_duration = 2131825403;
	public static final int wedding_card_des = 2131825404;
	public static final int wedding_card_title = 2131825405;
	public static final int wedding_time_non_arrival = 2131825406;
	/**
	 * For the six widgets_ fields, the number in the name matches the offset from widgets_0. So
	 * widgets_k equals 2131825407 plus k. For example, widgets_3 is 2131825407 plus 3, which is
	 * 2131825410, and widgets_5 is 2131825412, the highest value in the class.
	 */
	public static final int widgets_0 = 2131825407;
	public static final int widgets_1 = 2131825408;
	public static final int widgets_2 = 2131825409;
	public static final int widgets_3 = 2131825410;
	public static final int widgets_4 = 2131825411;
	public static final int widgets_5 = 2131825412;

	static {
		// The static block runs once, when the class is first initialized, for example on the
		// first read of one of these blank finals. It runs before any such read returns, so
		// callers never see a field still at its default of zero. The assignments follow
		// declaration order and each value is a literal, so the order of these lines does not
		// change any result.
		stringResource0073 = 2131820643;
		stringResource0074 = 2131820644;
		stringResource0075 = 2131820645;
		stringResource0076 = 2131820646;
		// The names and values do not share a fixed offset. stringResource0076 is 2131820646 and
		// stringResource0112 is 2131820679: the names differ by 36, but the values differ by 33.
		// Take each value from its own assignment and never work it out from the number in the
		// name.
		stringResource0112 = 2131820679;
		stringResource0158 = 2131820722;
		stringResource0160 = 2131820724;
		stringResource0173 = 2131820737;
		stringResource0210 = 2131820770;
		stringResource0258 = 2131820801;
		stringResource0279 = 2131820815;
		stringResource0281 = 2131820817;
		stringResource0378 = 2131820888;
		// The sequence takes its largest jump here, from stringResource0378's 2131820888 to
		// 2131821948. Even so, each assignment still increases on the one before, so the static
		// block lists its values in rising order, just as the declarations do.
		stringResource1357 = 2131821948;
		stringResource1402 = 2131821990;
		// This is the first assignment to a stringResId field. Its value, 2131822649, is above
		// stringResource1402's 2131821990, so the rising order carries on across the change of
		// prefix.
		stringResId2090 = 2131822649;
		stringResId2217 = 2131822733;
		stringResId2235 = 2131822750;
		stringResId2236 = 2131822751;
		stringResId2237 = 2131822752;
		stringResId2245 = 2131822760;
		stringResId2266 = 2131822780;
		stringResId2268 = 2131822782;
		stringResId2373 = 2131822878;
		stringResId2464 = 2131822967;
		stringResId2465 = 2131822968;
		// This is the final blank-final assignment. Its value, 2131822973, is the largest in the
		// static block. It is still below textResource0035's 2131825025, so the two groups of
		// fields never overlap in value.
		stringResId2470 = 2131822973;
	}
}
