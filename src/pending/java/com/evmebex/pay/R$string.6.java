/*
 * Holds fixed int ids for string resources, one public static final int per resource name, with no
 * methods and no state that changes, so there is no call order to keep. A field's value is the int
 * that Android resource calls such as Context.getString take to look up the text for the current
 * configuration. Because each field is a compile-time constant, Java copies its value into every
 * class that reads it, so a changed value here reaches a reader only after that reader is compiled
 * again. The fields fall into runs: one run in name order from save onward, and a later run of
 * stringRes and pay_ names whose values are lower.
 */
package com.evmebex.pay;

/**
 * Declared final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * default one, but an instance would carry no data because every field is static. Field names must
 * match their resource names exactly, case included, since a reader refers to a resource by this
 * name.
 */
public final class R$string {
    /**
     * Values in this run rise from 2131825109, exactly one above stringRes0119 at the end of the
     * class (2131825108), so by value this run continues where the last run stops.
     */
    public static final int save = 2131825109;
    public static final int scancode_update_title = 2131825110;
    public static final int scancode_web_page_title_result = 2131825111;
    public static final int scancode_web_page_title_startpay = 2131825112;
    /**
     * The values jump from 2131825112 to 2131825115, so 2131825113 and 2131825114 have no field
     * here; never compute one id by adding to a neighbour's value, and always read the named
     * field.
     */
    public static final int search_fans_num = 2131825115;
    public static final int search_menu_title = 2131825117;
    /**
     * The seed_due pair sits on consecutive values, 2131825118 and 2131825119, but each is its own
     * resource with its own text.
     */
    public static final int seed_due_error_info = 2131825118;
    public static final int seed_due_pos_error_info = 2131825119;
    /**
     * select_pay_amount_above is 2131825120 and the three select_pay_type entries follow at
     * 2131825121 to 2131825123, each one above the last.
     */
    public static final int select_pay_amount_above = 2131825120;
    public static final int select_pay_type = 2131825121;
    public static final int select_pay_type_dialog_confirm = 2131825122;
    public static final int select_pay_type_dialog_text = 2131825123;
    public static final int send = 2131825124;
    /**
     * The sensors_analytics_ entries run from 2131825125 here to 2131825212 at
     * sensors_analytics_visual_wifi_name with no gap, 88 fields on 88 consecutive values.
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
    /**
     * carrier1 and carrier2 are separate resources whose names end in digits; they are not an
     * index into sensors_analytics_carrier, even though their values happen to be 2131825141 + 1
     * and + 2.
     */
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
    /**
     * The encrypt group takes six consecutive values, 2131825164 to 2131825169; a reader picks one
     * by name.
     */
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
    /**
     * The remote_tip_error entries cover 2131825181 to 2131825187, seven values in a row, one per
     * name suffix.
     */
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
    /**
     * server_exception at 2131825213 is the next value after the last sensors_analytics_ entry
     * (2131825212), so the two runs join with no gap.
     */
    public static final int server_exception = 2131825213;
    public static final int service_name = 2131825214;
    public static final int session_timeout = 2131825215;
    public static final int set_password_tips = 2131825216;
    public static final int setting = 2131825217;
    public static final int setting_remark = 2131825218;
    /**
     * The value jumps from setting_remark at 2131825218 to 2131825220, so 2131825219 has no field
     * here.
     */
    public static final int sex_setting_remind_title_accent = 2131825220;
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    public static final int sex_setting_remind_title_commit = 2131825222;
    public static final int sex_setting_remind_title_primary = 2131825223;
    /**
     * The four shengwang_app_id entries sit on 2131825224 to 2131825227, one per name suffix; each
     * is a distinct resource, so which one is read is decided by the reader, not by this class.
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
    /**
     * The speed_fast_ entries share no common base value a reader could offset from; for example,
     * speed_fast_order_num is 2131825245 and speed_fast_ordinary_order_num is 2131825248, with
     * other names between them.
     */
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
    /**
     * This field is 2131825268 yet is placed above the two statuecode_ fields at 2131825266 and
     * 2131825267, so position in the file does not follow value order; Java gives constants no
     * order, so moving lines changes nothing.
     */
    public static final int status_bar_notification_info_overflow = 2131825268;
    public static final int statuecode_empty_prompt = 2131825266;
    public static final int statuecode_error_prompt = 2131825267;
    /**
     * stopUpGrade uses mixed case unlike most names here; a reader must spell it with the same
     * case or the field will not resolve.
     */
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
     * The value jumps from str_ok at 2131825278 to 2131825283, leaving 2131825279 to 2131825282
     * without fields here.
     */
    public static final int switch_nfc_pay = 2131825283;
    public static final int switch_scancode_pay = 2131825284;
    /**
     * The teenager_ entries take 2131825288 to 2131825294, seven values in a row after a jump from
     * 2131825284.
     */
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
    /**
     * text_nfc_pay_01 and text_nfc_pay_02 are two resources on 2131825300 and 2131825301, not one
     * string with an index.
     */
    public static final int text_nfc_pay_01 = 2131825300;
    public static final int text_nfc_pay_02 = 2131825301;
    public static final int text_no_more_coupon = 2131825302;
    public static final int text_no_more_history_coupon = 2131825303;
    public static final int text_not_select_coupon = 2131825304;
    public static final int text_save = 2131825305;
    public static final int text_tips_input_password = 2131825306;
    public static final int timer_count_down_str_tail = 2131825307;
    /**
     * 2131825308 has no field here, since timer_count_down_str_tail is 2131825307 and this one is
     * 2131825309.
     */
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
    /**
     * The values skip 2131825331 before this field and 2131825333 to 2131825342 after it, where
     * upGrade resumes at 2131825343.
     */
    public static final int trade_password_error = 2131825332;
    public static final int upGrade = 2131825343;
    public static final int updateContent = 2131825344;
    public static final int update_dyc_world_number_tips = 2131825346;
    public static final int update_dyc_world_tips = 2131825347;
    public static final int use_new_forum = 2131825349;
    public static final int user_data_setting = 2131825351;
    public static final int user_nickname = 2131825352;
    public static final int userinfo_guard_rank_empty_desc = 2131825353;
    /**
     * voice_duration jumps to 2131825403 from userinfo_guard_rank_empty_desc at 2131825353,
     * leaving 49 values between them without fields here.
     */
    public static final int voice_duration = 2131825403;
    public static final int wedding_card_des = 2131825404;
    public static final int wedding_card_title = 2131825405;
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * widgets_0 to widgets_5 sit on consecutive values, so for the shown fields widgets_3 equals
     * widgets_0 + 3, that is 2131825407 + 3 = 2131825410; each is still a separate resource.
     */
    public static final int widgets_0 = 2131825407;
    public static final int widgets_1 = 2131825408;
    public static final int widgets_2 = 2131825409;
    public static final int widgets_3 = 2131825410;
    public static final int widgets_4 = 2131825411;
    public static final int widgets_5 = 2131825412;

    /**
     * From here to the end, values rise by position, from 2131820556 up to 2131825108, all below
     * save at the top. The digits in stringRes names do not follow those values: stringRes3010 is
     * 2131820556 while stringRes0005 below it is larger at 2131820576.
     */
    public static final int stringRes3010 = 2131820556;

    /**
     * stringRes3018 to stringRes3020 take 2131820564 to 2131820566, eight above stringRes3010 by
     * both suffix and value, but stringRes0005 right after breaks that match, so no suffix can be
     * turned into a value.
     */
    public static final int stringRes3018 = 2131820564;
    public static final int stringRes3019 = 2131820565;
    public static final int stringRes3020 = 2131820566;
    public static final int stringRes0005 = 2131820576;
    public static final int stringRes0210 = 2131820770;
    /**
     * In this group the suffix skips 1285 and the value skips 2131821876, so stringRes1286 is
     * 2131821877, two above stringRes1284 at 2131821875 by either measure.
     */
    public static final int stringRes1282 = 2131821873;
    public static final int stringRes1283 = 2131821874;
    public static final int stringRes1284 = 2131821875;
    public static final int stringRes1286 = 2131821877;
    public static final int stringRes1287 = 2131821878;
    public static final int stringRes1288 = 2131821879;
    public static final int stringRes2109 = 2131822668;
    public static final int stringRes2131 = 2131822686;
    public static final int stringRes2289 = 2131822802;
    public static final int stringRes2366 = 2131822871;
    public static final int stringRes2383 = 2131822888;
    public static final int stringRes2385 = 2131822890;
    public static final int stringRes2400 = 2131822905;
    /**
     * stringRes2476 and stringRes2477 are consecutive in suffix and value, 2131822978 and
     * 2131822979, while stringRes2400 just above sits 73 lower.
     */
    public static final int stringRes2476 = 2131822978;
    public static final int stringRes2477 = 2131822979;
    public static final int stringRes2589 = 2131823082;
    public static final int stringRes2590 = 2131823083;
    public static final int stringRes2591 = 2131823084;
    /**
     * The pay_ run spans 2131824498 to 2131824555, between stringRes2591 at 2131823084 and
     * stringRes0032 at 2131825022, which keeps this lower part of the class in rising value order.
     */
    public static final int pay_activity = 2131824498;
    public static final int pay_buy_add_number = 2131824502;
    public static final int pay_buy_number = 2131824503;
    public static final int pay_charge = 2131824505;
    public static final int pay_empty_activities_tip = 2131824514;
    public static final int pay_go_recharge = 2131824516;
    public static final int pay_god_accept_limit_not_add = 2131824517;
    public static final int pay_gouliang_balance_recharge = 2131824518;
    public static final int pay_gouliang_container_info = 2131824519;
    public static final int pay_gouliang_not_sufficient_funds = 2131824520;
    public static final int pay_i_want_down_order = 2131824521;
    public static final int pay_modify_order = 2131824522;
    public static final int pay_now = 2131824524;
    public static final int pay_order = 2131824525;
    public static final int pay_order_title = 2131824526;
    public static final int pay_order_unit_price = 2131824527;
    /**
     * pay_period_time_choice_error1 ends in a digit but is its own resource; 2131824531 between it
     * and pay_period_time_not_enough_to_buy has no field here.
     */
    public static final int pay_period_time_choice_error1 = 2131824530;
    public static final int pay_period_time_not_enough_to_buy = 2131824532;
    public static final int pay_period_time_yet_predetermine = 2131824533;
    public static final int pay_please_choice_service_num_toast = 2131824534;
    public static final int pay_please_choice_service_times = 2131824535;
    public static final int pay_please_choice_service_times_toast = 2131824536;
    public static final int pay_please_select_activity = 2131824537;
    public static final int pay_service_type = 2131824542;
    public static final int pay_services_placeholder_period_time = 2131824543;
    /**
     * The two showtime placeholders for hour and minute are separate resources on 2131824544 and
     * 2131824545.
     */
    public static final int pay_showtime_placeholder_hour = 2131824544;
    public static final int pay_showtime_placeholder_minute = 2131824545;
    public static final int pay_submit_order = 2131824546;
    public static final int pay_submit_order_showing_gouliang_info = 2131824547;
    public static final int pay_today = 2131824554;
    public static final int pay_tomorrow = 2131824555;
    /**
     * stringRes0032 is 2131825022 and stringRes0039 is 2131825029, a step of seven in both suffix
     * and value, but the next steps differ, as shown at stringRes0118.
     */
    public static final int stringRes0032 = 2131825022;
    public static final int stringRes0039 = 2131825029;
    public static final int stringRes0040 = 2131825030;
    public static final int stringRes0041 = 2131825031;
    public static final int stringRes0042 = 2131825032;
    public static final int stringRes0044 = 2131825034;
    public static final int stringRes0046 = 2131825036;
    /**
     * From stringRes0056 at 2131825046 to stringRes0116 at 2131825106, suffix and value both rise
     * by one per field, 61 fields in a row.
     */
    public static final int stringRes0056 = 2131825046;
    public static final int stringRes0057 = 2131825047;
    public static final int stringRes0058 = 2131825048;
    public static final int stringRes0059 = 2131825049;
    public static final int stringRes0060 = 2131825050;
    public static final int stringRes0061 = 2131825051;
    public static final int stringRes0062 = 2131825052;
    public static final int stringRes0063 = 2131825053;
    public static final int stringRes0064 = 2131825054;
    public static final int stringRes0065 = 2131825055;
    public static final int stringRes0066 = 2131825056;
    public static final int stringRes0067 = 2131825057;
    public static final int stringRes0068 = 2131825058;
    public static final int stringRes0069 = 2131825059;
    public static final int stringRes0070 = 2131825060;
    public static final int stringRes0071 = 2131825061;
    public static final int stringRes0072 = 2131825062;
    public static final int stringRes0073 = 2131825063;
    public static final int stringRes0074 = 2131825064;
    public static final int stringRes0075 = 2131825065;
    public static final int stringRes0076 = 2131825066;
    public static final int stringRes0077 = 2131825067;
    public static final int stringRes0078 = 2131825068;
    public static final int stringRes0079 = 2131825069;
    public static final int stringRes0080 = 2131825070;
    public static final int stringRes0081 = 2131825071;
    public static final int stringRes0082 = 2131825072;
    public static final int stringRes0083 = 2131825073;
    public static final int stringRes0084 = 2131825074;
    public static final int stringRes0085 = 2131825075;
    public static final int stringRes0086 = 2131825076;
    public static final int stringRes0087 = 2131825077;
    public static final int stringRes0088 = 2131825078;
    public static final int stringRes0089 = 2131825079;
    public static final int stringRes0090 = 2131825080;
    public static final int stringRes0091 = 2131825081;
    public static final int stringRes0092 = 2131825082;
    public static final int stringRes0093 = 2131825083;
    public static final int stringRes0094 = 2131825084;
    public static final int stringRes0095 = 2131825085;
    public static final int stringRes0096 = 2131825086;
    public static final int stringRes0097 = 2131825087;
    public static final int stringRes0098 = 2131825088;
    public static final int stringRes0099 = 2131825089;
    public static final int stringRes0100 = 2131825090;
    public static final int stringRes0101 = 2131825091;
    public static final int stringRes0102 = 2131825092;
    public static final int stringRes0103 = 2131825093;
    public static final int stringRes0104 = 2131825094;
    public static final int stringRes0105 = 2131825095;
    public static final int stringRes0106 = 2131825096;
    public static final int stringRes0107 = 2131825097;
    public static final int stringRes0108 = 2131825098;
    public static final int stringRes0109 = 2131825099;
    public static final int stringRes0110 = 2131825100;
    public static final int stringRes0111 = 2131825101;
    public static final int stringRes0112 = 2131825102;
    public static final int stringRes0113 = 2131825103;
    public static final int stringRes0114 = 2131825104;
    public static final int stringRes0115 = 2131825105;
    public static final int stringRes0116 = 2131825106;
    /**
     * The suffix skips 0117 but the value does not: stringRes0116 is 2131825106 and stringRes0118
     * is 2131825107, so the suffix rises by two while the value rises by one.
     */
    public static final int stringRes0118 = 2131825107;
    /**
     * stringRes0119 at 2131825108 is the last value of the lower run; save at the top follows at
     * 2131825109.
     */
    public static final int stringRes0119 = 2131825108;
}
