/*
 * Gives fixed int identifiers to text entries by name: each public static final int field carries
 * one number, and other code refers to an entry through the field rather than the raw value. All
 * fields except textResource0118 and textResource0119 have literal initializers. That makes them
 * compile-time constants, which javac copies into every class that reads them, so changing one
 * here does not reach callers that were already compiled until they are rebuilt. The two
 * exceptions are assigned in the static initializer and are read from this class at run time, and
 * reading them triggers its initialization. There are no methods and no state beyond these fields,
 * which never change once the class is initialized.
 */
package com.evmebex.common;

/**
 * Declared final, so no subclass can add or hide fields. Java still supplies an implicit public
 * no-argument constructor, but an instance holds nothing because every field is static. Field
 * order carries no meaning here, since each value comes from a literal; moving a line changes no
 * value.
 */
public final class R$string {
    /**
     * The number in a labelResource name does not track its value. labelResource00001 is
     * 2131820569 and labelResource0009 is 2131820580, eleven higher, though the suffixes differ by
     * eight. Look values up by field and never compute them from the suffix. The run from
     * 2131820569 to 2131823036 is sparse, and many values in between do not appear in this class.
     */
    public static final int labelResource00001 = 2131820569;
    public static final int labelResource00002 = 2131820570;
    public static final int labelResource0009 = 2131820580;
    public static final int labelResource0010 = 2131820581;
    public static final int labelResource0011 = 2131820582;
    public static final int labelResource0012 = 2131820583;
    public static final int labelResource0013 = 2131820584;
    public static final int labelResource0014 = 2131820585;
    public static final int labelResource0037 = 2131820607;
    public static final int labelResource0134 = 2131820699;
    public static final int labelResource0173 = 2131820737;
    public static final int labelResource0210 = 2131820770;
    public static final int labelResource0245 = 2131820791;
    public static final int labelResource0350 = 2131820867;
    public static final int labelResource0823 = 2131821243;
    public static final int labelResource0977 = 2131821393;
    /**
     * Longer suffixes such as 1000088 and 1000156 sort by text, not by number, so they sit between
     * labelResource0977 and labelResource1167. Their values, 2131821489 and 2131821559, also fall
     * between those neighbours' 2131821393 and 2131821762, so value order matches line order here.
     */
    public static final int labelResource1000088 = 2131821489;
    public static final int labelResource1000156 = 2131821559;
    public static final int labelResource1167 = 2131821762;
    public static final int labelResource1439 = 2131822027;
    public static final int labelResource1456 = 2131822044;
    public static final int labelResource1558 = 2131822139;
    public static final int labelResource2036 = 2131822599;
    public static final int labelResource2373 = 2131822878;
    public static final int labelResource2409 = 2131822914;
    public static final int labelResource2542 = 2131823036;
    /**
     * From here through teenager_start_open the fields are sorted by name and the values rise line
     * by line, though not always by one. For example, nearby_user is 2131824452 and the next
     * field, no_nearby_dynamic_content_was_found, is 2131824455, so 2131824453 and 2131824454 are
     * not declared in this class.
     */
    public static final int nearby_dynamic = 2131824450;
    public static final int nearby_repair = 2131824451;
    public static final int nearby_user = 2131824452;
    public static final int no_nearby_dynamic_content_was_found = 2131824455;
    public static final int no_nearby_user_content_was_found = 2131824456;
    public static final int no_net = 2131824457;
    public static final int no_relevant_content_was_found = 2131824459;
    public static final int no_url = 2131824460;
    public static final int notice_open = 2131824461;
    public static final int notice_open_content = 2131824462;
    public static final int notice_open_title = 2131824463;
    public static final int notification_name = 2131824464;
    public static final int onkey_auth_failed = 2131824472;
    public static final int open_notice_message = 2131824474;
    public static final int order_comment_hint_text = 2131824477;
    public static final int order_received = 2131824479;
    public static final int password_rule = 2131824491;
    public static final int password_toggle_content_description = 2131824492;
    /**
     * The four path_password_ fields take the consecutive values 2131824493 through 2131824496,
     * directly after password_toggle_content_description at 2131824492.
     */
    public static final int path_password_eye = 2131824493;
    public static final int path_password_eye_mask_strike_through = 2131824494;
    public static final int path_password_eye_mask_visible = 2131824495;
    public static final int path_password_strike_through = 2131824496;
    public static final int personality_signature = 2131824557;
    public static final int photo_image = 2131824559;
    public static final int photo_video = 2131824560;
    /**
     * The play_ fields span 2131824637 to 2131824683 but are not contiguous. play_follow is
     * 2131824652 and play_guide_desc is 2131824654, and the step from play_ok_invite at 2131824667
     * to play_origin_gl at 2131824674 skips six values.
     */
    public static final int play_accept_invite = 2131824637;
    public static final int play_account_title1 = 2131824638;
    public static final int play_account_title2 = 2131824639;
    public static final int play_comment_title = 2131824640;
    public static final int play_complete_comment = 2131824641;
    public static final int play_complete_tip = 2131824642;
    public static final int play_complete_title = 2131824643;
    public static final int play_complete_user_tips = 2131824644;
    public static final int play_complete_yes_comment = 2131824645;
    public static final int play_cover_invite = 2131824646;
    public static final int play_customer_reply = 2131824647;
    public static final int play_delete_game_account_ask = 2131824648;
    public static final int play_differ_price = 2131824649;
    public static final int play_differ_price_limit = 2131824650;
    public static final int play_first_invite = 2131824651;
    public static final int play_follow = 2131824652;
    public static final int play_guide_desc = 2131824654;
    public static final int play_immediately_invite = 2131824656;
    public static final int play_immediately_order = 2131824657;
    public static final int play_input_game_account_first = 2131824658;
    public static final int play_invite = 2131824659;
    public static final int play_invite_success = 2131824660;
    public static final int play_invite_tag = 2131824661;
    public static final int play_modify_game_account = 2131824663;
    public static final int play_my_game_account = 2131824664;
    public static final int play_new_game_account = 2131824665;
    public static final int play_no_game_account = 2131824666;
    public static final int play_ok_invite = 2131824667;
    public static final int play_origin_gl = 2131824674;
    public static final int play_origin_gl2 = 2131824675;
    public static final int play_price_difference = 2131824676;
    public static final int play_price_difference_accept = 2131824677;
    public static final int play_price_unit = 2131824678;
    public static final int play_see_screenshot = 2131824679;
    public static final int play_select_game_region_first = 2131824680;
    public static final int play_select_game_type_first = 2131824681;
    public static final int play_to_create_order = 2131824682;
    public static final int play_yes_accept_invite = 2131824683;
    public static final int please_play_score_title = 2131824684;
    public static final int post = 2131824691;
    /**
     * The privacy_ fields form an unbroken run of 22 values, 2131824911 through 2131824932,
     * followed directly by profiles at 2131824933.
     */
    public static final int privacy_agree = 2131824911;
    public static final int privacy_distance_desc = 2131824912;
    public static final int privacy_distance_title = 2131824913;
    public static final int privacy_guard_rank_desc = 2131824914;
    public static final int privacy_guard_rank_title = 2131824915;
    public static final int privacy_http_content = 2131824916;
    public static final int privacy_in_chatroom_desc = 2131824917;
    public static final int privacy_in_chatroom_title = 2131824918;
    public static final int privacy_nearby_desc = 2131824919;
    public static final int privacy_nearby_title = 2131824920;
    public static final int privacy_no_agree = 2131824921;
    public static final int privacy_rank_desc = 2131824922;
    public static final int privacy_reading = 2131824923;
    public static final int privacy_recommend_desc = 2131824924;
    public static final int privacy_recommend_title = 2131824925;
    public static final int privacy_room_desc = 2131824926;
    public static final int privacy_showusername_desc = 2131824927;
    public static final int privacy_showusername_title = 2131824928;
    public static final int privacy_tiezhi_desc = 2131824929;
    public static final int privacy_tiezhi_title = 2131824930;
    public static final int privacy_warm_prompt = 2131824931;
    public static final int privacy_welcome = 2131824932;
    public static final int profiles = 2131824933;
    public static final int quick_order_god_count = 2131824938;
    public static final int quick_order_select_ta = 2131824939;
    public static final int read_more = 2131824947;
    public static final int red_packet_gift_text = 2131824953;
    public static final int release = 2131824981;
    public static final int release_dy = 2131824982;
    public static final int release_dyc_world = 2131824983;
    public static final int release_tips = 2131824984;
    public static final int remark_name = 2131824985;
    public static final int room_headline_content_placeholder = 2131824990;
    public static final int room_headline_jump_warning = 2131824991;
    public static final int room_jump_cancel_text = 2131824992;
    public static final int room_jump_confirm_text = 2131824993;
    /**
     * save, at 2131825109, is the first value after the textResource run, which ends at 2131825108
     * in the static initializer below. The sorted list jumps straight from room_jump_confirm_text
     * at 2131824993 to this field, and the textResource fields alone occupy the range between.
     */
    public static final int save = 2131825109;
    public static final int search_fans_num = 2131825115;
    public static final int search_menu_title = 2131825117;
    public static final int send = 2131825124;
    /**
     * The sensors_analytics_ fields hold 88 consecutive values, 2131825125 through 2131825212, one
     * per line with no gaps, so each one's value is 2131825125 plus its position in this run.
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
    /**
     * The shengwang_app_id fields declared at the end of the class take 2131825224 through
     * 2131825227. Those values fall in the gap between sex_setting_remind_title_primary at
     * 2131825223 and skill at 2131825229, so only their place in the file is out of name order,
     * not their values.
     */
    public static final int setting = 2131825217;
    public static final int setting_remark = 2131825218;
    public static final int sex_setting_remind_title_accent = 2131825220;
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    public static final int sex_setting_remind_title_commit = 2131825222;
    public static final int sex_setting_remind_title_primary = 2131825223;
    public static final int skill = 2131825229;
    public static final int skill_name = 2131825230;
    /**
     * The 26 speed_ fields run without a gap from 2131825231 to 2131825256.
     */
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
    public static final int status_bar_notification_info_overflow = 2131825268;
    public static final int store = 2131825270;
    public static final int str_auction_end_tips = 2131825271;
    public static final int str_chatroom_boss = 2131825273;
    public static final int str_new_person_result_count = 2131825274;
    public static final int str_new_person_result_gouhao = 2131825275;
    public static final int str_new_person_result_title = 2131825276;
    public static final int str_new_person_room_id_copy = 2131825277;
    /**
     * teenager_start_open, at 2131825294, is the last rising value of the sorted list before the
     * textResource fields interrupt it. After them the list resumes at tips_not_wifi.
     */
    public static final int teenager_main_dialog_content = 2131825288;
    public static final int teenager_main_dialog_know = 2131825289;
    public static final int teenager_main_dialog_switch = 2131825290;
    public static final int teenager_model = 2131825291;
    public static final int teenager_password_setting_h1 = 2131825292;
    public static final int teenager_password_setting_h2 = 2131825293;
    public static final int teenager_start_open = 2131825294;
    /**
     * The textResource fields rise by one per line from 2131824994 to 2131825108, 115 fields in
     * all when the two set in the static initializer are counted. Their values are lower than
     * teenager_start_open just above them, so values do not rise through the whole file in line
     * order.
     */
    public static final int textResource0001 = 2131824994;
    public static final int textResource0002 = 2131824995;
    public static final int textResource0003 = 2131824996;
    public static final int textResource0004 = 2131824997;
    public static final int textResource0005 = 2131824998;
    public static final int textResource0006 = 2131824999;
    public static final int textResource0007 = 2131825000;
    public static final int textResource0008 = 2131825001;
    public static final int textResource0009 = 2131825002;
    public static final int textResource0010 = 2131825003;
    public static final int textResource0011 = 2131825004;
    public static final int textResource0012 = 2131825005;
    public static final int textResource0013 = 2131825006;
    public static final int textResource0014 = 2131825007;
    public static final int textResource0015 = 2131825008;
    /**
     * Suffixes 0016 and 0017 are not declared, yet the values do not skip: textResource0015 is
     * 2131825008 and textResource0018 is 2131825009. The same holds at 0023, where
     * textResource0022 at 2131825013 is followed by textResource0024 at 2131825014.
     */
    public static final int textResource0018 = 2131825009;
    public static final int textResource0019 = 2131825010;
    public static final int textResource0020 = 2131825011;
    public static final int textResource0021 = 2131825012;
    public static final int textResource0022 = 2131825013;
    public static final int textResource0024 = 2131825014;
    public static final int textResource0025 = 2131825015;
    public static final int textResource0026 = 2131825016;
    public static final int textResource0027 = 2131825017;
    public static final int textResource0028 = 2131825018;
    public static final int textResource0029 = 2131825019;
    public static final int textResource0030 = 2131825020;
    public static final int textResource0031 = 2131825021;
    public static final int textResource0032 = 2131825022;
    public static final int textResource0033 = 2131825023;
    public static final int textResource0034 = 2131825024;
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
     * Declared without an initializer and assigned once in the static block, this is a blank final
     * rather than a constant variable. javac therefore does not copy its value into callers, which
     * read it from this class at run time. Reading it triggers initialization of R$string, and it
     * cannot serve as a switch case label or an annotation value. A read made during that
     * initialization, before the block runs, sees 0.
     */
    public static final int textResource0118;
    /**
     * Same blank-final treatment as textResource0118. The compiler requires the static block to
     * assign it exactly once, so removing that assignment or adding a second one is a compile
     * error.
     */
    public static final int textResource0119;
    /**
     * The sorted list resumes here at 2131825315, above teenager_start_open's 2131825294. The
     * textResource values stop at 2131825108, so 2131825295 through 2131825314 are not declared in
     * this class.
     */
    public static final int tips_not_wifi = 2131825315;
    public static final int tips_not_wifi_cancel = 2131825316;
    public static final int tips_not_wifi_confirm = 2131825317;
    public static final int to_send_dynamic = 2131825326;
    public static final int update_dyc_world_number_tips = 2131825346;
    public static final int update_dyc_world_tips = 2131825347;
    public static final int use_new_forum = 2131825349;
    public static final int user_data_setting = 2131825351;
    public static final int user_nickname = 2131825352;
    public static final int userinfo_guard_rank_empty_desc = 2131825353;
    /**
     * voice_duration, at 2131825403, follows userinfo_guard_rank_empty_desc at 2131825353, a jump
     * of 50. The wedding_ and widgets_ fields after it then rise by one each, up to widgets_5 at
     * 2131825412.
     */
    public static final int voice_duration = 2131825403;
    public static final int wedding_card_des = 2131825404;
    public static final int wedding_card_title = 2131825405;
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * widgets_0 to widgets_5 are six separate fields, not an array. Their values 2131825407 to
     * 2131825412 are consecutive, but this class defines no indexed access, so refer to each one
     * by its name.
     */
    public static final int widgets_0 = 2131825407;
    public static final int widgets_1 = 2131825408;
    public static final int widgets_2 = 2131825409;
    public static final int widgets_3 = 2131825410;
    public static final int widgets_4 = 2131825411;
    public static final int widgets_5 = 2131825412;

    /**
     * Declared apart from the sorted list but still a compile-time constant, so its value is
     * copied into any class that reads it, exactly like the fields above. Its place in the file
     * makes no difference at run time.
     */
    public static final int shengwang_app_id = 2131825224;

    /**
     * The _dev, _qa and _staging variants take the next three values, 2131825225 to 2131825227.
     * Nothing in this class chooses among the four fields; each is just another constant.
     */
    public static final int shengwang_app_id_dev = 2131825225;

    /**
     * Constant like its neighbours, so renumbering it here has no effect on callers compiled
     * earlier until they are rebuilt.
     */
    public static final int shengwang_app_id_qa = 2131825226;

    /**
     * Last declared field, at 2131825227. The next shown value, skill at 2131825229, leaves
     * 2131825228 undeclared in this class.
     */
    public static final int shengwang_app_id_staging = 2131825227;

    static {
        // Runs once when the class is initialized, after the field declarations. These two
        // assignments are the only run-time work in the class, and because they store literals
        // they give the same values every time.
        textResource0118 = 2131825107;
        // textResource0119 gets 2131825108, one above textResource0118's 2131825107 and one below
        // save's 2131825109, which closes the textResource range.
        textResource0119 = 2131825108;
    }
}
