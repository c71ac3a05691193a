/*
 * Holds named int constants on one final class, with no methods and no mutable state, so reading a
 * field is the only way the class is used. Each field is static final with a constant initializer,
 * which Java inlines into referencing code at build time; editing a value here reaches a caller
 * only once that caller is rebuilt. Checked down the file, the values rise strictly from top to
 * bottom, no two fields share a number, and every value is positive and well below
 * Integer.MAX_VALUE.
 */
package com.evmebex.vip;

/**
 * Being final, the class cannot be subclassed to add or shadow these names. Every field is static,
 * so any instance would carry no state, and access always goes through the class name, as in
 * R$string.save. Because each field is a compile-time constant, reading one does not trigger
 * initialization of this class. Any subset can therefore serve as case labels in a switch without
 * duplicate-label errors.
 */
public final class R$string {
    /**
     * The thirteen fields from here to mtrl_picker_toggle_to_year_selection take thirteen
     * consecutive values, 2131824434 through 2131824446. Inside such a run, one value minus
     * another equals the distance between their lines. That holds only inside a run and never
     * across the file as a whole.
     */
    public static final int mtrl_picker_range_header_title = 2131824434;
    public static final int mtrl_picker_range_header_unselected = 2131824435;
    public static final int mtrl_picker_save = 2131824436;
    public static final int mtrl_picker_text_input_date_hint = 2131824437;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131824438;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131824439;
    public static final int mtrl_picker_text_input_day_abbr = 2131824440;
    public static final int mtrl_picker_text_input_month_abbr = 2131824441;
    public static final int mtrl_picker_text_input_year_abbr = 2131824442;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131824443;
    public static final int mtrl_picker_toggle_to_day_selection = 2131824444;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131824445;
    public static final int mtrl_picker_toggle_to_year_selection = 2131824446;
    /**
     * From here the values keep rising but not always by one. Never derive one field from another
     * by adding an offset; name the field you need each time.
     */
    public static final int my_invite = 2131824447;
    public static final int my_sticks = 2131824448;
    public static final int nearby = 2131824449;
    public static final int nearby_dynamic = 2131824450;
    public static final int nearby_repair = 2131824451;
    public static final int nearby_user = 2131824452;
    /**
     * Worked gap: nearby_user just above is 2131824452 and this field is 2131824455. The two
     * integers 2131824453 and 2131824454 have no name in this class, so code that steps through
     * values one at a time would land on numbers no field here defines.
     */
    public static final int no_nearby_dynamic_content_was_found = 2131824455;
    public static final int no_nearby_user_content_was_found = 2131824456;
    public static final int no_net = 2131824457;
    public static final int no_relevant_content_was_found = 2131824459;
    public static final int no_url = 2131824460;
    public static final int notice_open = 2131824461;
    public static final int notice_open_content = 2131824462;
    public static final int notice_open_title = 2131824463;
    public static final int notification_name = 2131824464;
    /**
     * A larger jump: notification_name is 2131824464 and this field is 2131824472, leaving seven
     * unnamed values between them. Spacing between neighbours varies freely, so nothing about a
     * field's value can be inferred from its position alone.
     */
    public static final int onkey_auth_failed = 2131824472;
    public static final int open_notice_message = 2131824474;
    public static final int order_comment_hint_text = 2131824477;
    public static final int order_received = 2131824479;
    public static final int password_rule = 2131824491;
    public static final int password_toggle_content_description = 2131824492;
    public static final int path_password_eye = 2131824493;
    public static final int path_password_eye_mask_strike_through = 2131824494;
    public static final int path_password_eye_mask_visible = 2131824495;
    public static final int path_password_strike_through = 2131824496;
    /**
     * This value, 2131824557, is 61 above path_password_strike_through at 2131824496. A range test
     * written as "between one field and another" is only correct when checked against the actual
     * numbers, since large unnamed stretches can sit inside it.
     */
    public static final int personality_signature = 2131824557;
    public static final int photo_image = 2131824559;
    public static final int photo_video = 2131824560;
    /**
     * The eight fields from here to pickerview_year are consecutive, 2131824561 through
     * 2131824568. photo_video, at 2131824560, immediately precedes them, so a range test meant to
     * match these eight must start at 2131824561 or it also matches photo_video.
     */
    public static final int pickerview_cancel = 2131824561;
    public static final int pickerview_day = 2131824562;
    public static final int pickerview_hours = 2131824563;
    public static final int pickerview_minutes = 2131824564;
    public static final int pickerview_month = 2131824565;
    public static final int pickerview_seconds = 2131824566;
    public static final int pickerview_submit = 2131824567;
    public static final int pickerview_year = 2131824568;
    /**
     * The sixteen fields from here through play_follow run consecutively from 2131824637 to
     * 2131824652. After that this group skips values: 2131824653 and 2131824655 have no field, and
     * play_guide_desc and play_immediately_invite sit on either side of those holes.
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
    /**
     * play_ok_invite is 2131824667 and this field is 2131824674, so the six values 2131824668
     * through 2131824673 are unnamed here. From this field to please_play_score_title the run is
     * consecutive again, ending at 2131824684.
     */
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
     * post is 2131824691 and this field is 2131824911, a jump of 220, the widest between
     * neighbours in the upper part of the file. The 22 fields from here to privacy_welcome are
     * consecutive, 2131824911 to 2131824932, and profiles continues the same run at 2131824933.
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
     * This is the longest consecutive block: 115 fields from 2131824994 through s_0119 at
     * 2131825108, with no gap. The name suffixes do skip 0016, 0017, 0023 and 0117, so a suffix
     * does not predict a value.
     */
    public static final int s_0001 = 2131824994;
    public static final int s_0002 = 2131824995;
    public static final int s_0003 = 2131824996;
    public static final int s_0004 = 2131824997;
    public static final int s_0005 = 2131824998;
    public static final int s_0006 = 2131824999;
    public static final int s_0007 = 2131825000;
    public static final int s_0008 = 2131825001;
    public static final int s_0009 = 2131825002;
    public static final int s_0010 = 2131825003;
    public static final int s_0011 = 2131825004;
    public static final int s_0012 = 2131825005;
    public static final int s_0013 = 2131825006;
    public static final int s_0014 = 2131825007;
    public static final int s_0015 = 2131825008;
    /**
     * Worked example: if the suffix set the value, s_0018 would be 2131824994 + 17 = 2131825011.
     * It is 2131825009 instead, two lower, because the two skipped suffixes take no value and
     * s_0018 directly follows s_0015 at 2131825008.
     */
    public static final int s_0018 = 2131825009;
    public static final int s_0019 = 2131825010;
    public static final int s_0020 = 2131825011;
    public static final int s_0021 = 2131825012;
    public static final int s_0022 = 2131825013;
    /**
     * After the skip at 0023 the shortfall grows to three. By suffix, s_0024 would be 2131824994 +
     * 23 = 2131825017, but it holds 2131825014, the value right after s_0022.
     */
    public static final int s_0024 = 2131825014;
    public static final int s_0025 = 2131825015;
    public static final int s_0026 = 2131825016;
    public static final int s_0027 = 2131825017;
    public static final int s_0028 = 2131825018;
    public static final int s_0029 = 2131825019;
    public static final int s_0030 = 2131825020;
    public static final int s_0031 = 2131825021;
    public static final int s_0032 = 2131825022;
    public static final int s_0033 = 2131825023;
    public static final int s_0034 = 2131825024;
    public static final int s_0035 = 2131825025;
    public static final int s_0036 = 2131825026;
    public static final int s_0037 = 2131825027;
    public static final int s_0038 = 2131825028;
    public static final int s_0039 = 2131825029;
    public static final int s_0040 = 2131825030;
    public static final int s_0041 = 2131825031;
    public static final int s_0042 = 2131825032;
    public static final int s_0043 = 2131825033;
    public static final int s_0044 = 2131825034;
    public static final int s_0045 = 2131825035;
    public static final int s_0046 = 2131825036;
    public static final int s_0047 = 2131825037;
    public static final int s_0048 = 2131825038;
    public static final int s_0049 = 2131825039;
    public static final int s_0050 = 2131825040;
    public static final int s_0051 = 2131825041;
    public static final int s_0052 = 2131825042;
    public static final int s_0053 = 2131825043;
    public static final int s_0054 = 2131825044;
    public static final int s_0055 = 2131825045;
    public static final int s_0056 = 2131825046;
    public static final int s_0057 = 2131825047;
    public static final int s_0058 = 2131825048;
    public static final int s_0059 = 2131825049;
    public static final int s_0060 = 2131825050;
    public static final int s_0061 = 2131825051;
    public static final int s_0062 = 2131825052;
    public static final int s_0063 = 2131825053;
    public static final int s_0064 = 2131825054;
    public static final int s_0065 = 2131825055;
    public static final int s_0066 = 2131825056;
    public static final int s_0067 = 2131825057;
    public static final int s_0068 = 2131825058;
    public static final int s_0069 = 2131825059;
    public static final int s_0070 = 2131825060;
    public static final int s_0071 = 2131825061;
    public static final int s_0072 = 2131825062;
    public static final int s_0073 = 2131825063;
    public static final int s_0074 = 2131825064;
    public static final int s_0075 = 2131825065;
    public static final int s_0076 = 2131825066;
    public static final int s_0077 = 2131825067;
    public static final int s_0078 = 2131825068;
    public static final int s_0079 = 2131825069;
    public static final int s_0080 = 2131825070;
    public static final int s_0081 = 2131825071;
    public static final int s_0082 = 2131825072;
    public static final int s_0083 = 2131825073;
    public static final int s_0084 = 2131825074;
    public static final int s_0085 = 2131825075;
    public static final int s_0086 = 2131825076;
    public static final int s_0087 = 2131825077;
    public static final int s_0088 = 2131825078;
    public static final int s_0089 = 2131825079;
    public static final int s_0090 = 2131825080;
    public static final int s_0091 = 2131825081;
    public static final int s_0092 = 2131825082;
    public static final int s_0093 = 2131825083;
    public static final int s_0094 = 2131825084;
    public static final int s_0095 = 2131825085;
    public static final int s_0096 = 2131825086;
    public static final int s_0097 = 2131825087;
    public static final int s_0098 = 2131825088;
    public static final int s_0099 = 2131825089;
    public static final int s_0100 = 2131825090;
    public static final int s_0101 = 2131825091;
    public static final int s_0102 = 2131825092;
    public static final int s_0103 = 2131825093;
    public static final int s_0104 = 2131825094;
    public static final int s_0105 = 2131825095;
    public static final int s_0106 = 2131825096;
    public static final int s_0107 = 2131825097;
    public static final int s_0108 = 2131825098;
    public static final int s_0109 = 2131825099;
    public static final int s_0110 = 2131825100;
    public static final int s_0111 = 2131825101;
    public static final int s_0112 = 2131825102;
    public static final int s_0113 = 2131825103;
    public static final int s_0114 = 2131825104;
    public static final int s_0115 = 2131825105;
    public static final int s_0116 = 2131825106;
    /**
     * The last suffix skip, 0117, again costs no value: s_0116 is 2131825106 and this field is
     * 2131825107. The shortfall against the suffix is now four, so s_0118 would be 2131825111 by
     * suffix.
     */
    public static final int s_0118 = 2131825107;
    public static final int s_0119 = 2131825108;
    /**
     * Worked example of inlining: a caller that writes case R$string.save holds 2131825109 itself.
     * If this number changes and the caller is not rebuilt, the caller keeps matching 2131825109.
     * A reflective read such as R$string.class.getField("save").getInt(null) sees the current
     * value.
     */
    public static final int save = 2131825109;
    public static final int search_fans_num = 2131825115;
    public static final int search_menu_title = 2131825117;
    public static final int send = 2131825124;
    /**
     * The 88 fields sharing this prefix run consecutively from 2131825125 to 2131825212. Among the
     * fields of this class, the test value >= sensors_analytics_ad_channel && value <=
     * sensors_analytics_visual_wifi_name matches exactly these 88. send sits just below at
     * 2131825124, and setting sits above at 2131825217.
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
    /**
     * This and the neighbouring encrypt fields are plain ints like every other field here. Their
     * names carry no behaviour; the class holds no logic that checks or reacts to them.
     */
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
     * setting follows sensors_analytics_visual_wifi_name with the four values 2131825213 to
     * 2131825216 unnamed between them. The gap means the prefix range test above can be widened by
     * one field only if its upper bound moves to this exact value.
     */
    public static final int setting = 2131825217;
    public static final int setting_remark = 2131825218;
    public static final int sex_setting_remind_title_accent = 2131825220;
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    public static final int sex_setting_remind_title_commit = 2131825222;
    public static final int sex_setting_remind_title_primary = 2131825223;
    /**
     * The four fields with this prefix are consecutive, 2131825224 to 2131825227. The class holds
     * only these ints and no logic that picks among them, so choosing one is entirely up to the
     * caller.
     */
    public static final int shengwang_app_id = 2131825224;
    public static final int shengwang_app_id_dev = 2131825225;
    public static final int shengwang_app_id_qa = 2131825226;
    public static final int shengwang_app_id_staging = 2131825227;
    public static final int skill = 2131825229;
    public static final int skill_name = 2131825230;
    /**
     * The 26 fields from here through speed_rob_order are consecutive, 2131825231 to 2131825256.
     * The next field, status_bar_notification_info_overflow, is 2131825268, twelve higher, so the
     * run ends cleanly at speed_rob_order.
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
    /**
     * The eight fields with the str_ prefix, from here to str_ok, are consecutive, 2131825271 to
     * 2131825278. store, just above at 2131825270, extends that run by one, so a range test on the
     * prefix must start at this field's value.
     */
    public static final int str_auction_end_tips = 2131825271;
    public static final int str_cancel = 2131825272;
    public static final int str_chatroom_boss = 2131825273;
    public static final int str_new_person_result_count = 2131825274;
    public static final int str_new_person_result_gouhao = 2131825275;
    public static final int str_new_person_result_title = 2131825276;
    public static final int str_new_person_room_id_copy = 2131825277;
    public static final int str_ok = 2131825278;
    /**
     * The seven fields from here to teenager_start_open are consecutive, 2131825288 to 2131825294.
     * They sit ten above str_ok at 2131825278, leaving nine unnamed values between the two groups.
     */
    public static final int teenager_main_dialog_content = 2131825288;
    public static final int teenager_main_dialog_know = 2131825289;
    public static final int teenager_main_dialog_switch = 2131825290;
    public static final int teenager_model = 2131825291;
    public static final int teenager_password_setting_h1 = 2131825292;
    public static final int teenager_password_setting_h2 = 2131825293;
    public static final int teenager_start_open = 2131825294;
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
     * voice_duration is 2131825403, 50 above userinfo_guard_rank_empty_desc at 2131825353. This is
     * the largest gap in the lower part of the file.
     */
    public static final int voice_duration = 2131825403;
    public static final int wedding_card_des = 2131825404;
    public static final int wedding_card_title = 2131825405;
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * The six fields widgets_0 through widgets_5 are consecutive, 2131825407 to 2131825412, and
     * widgets_5 is the largest value in the class. Worked headroom: Integer.MAX_VALUE 2147483647
     * minus 2131825412 leaves 15658235, so none of these values is near int overflow.
     */
    public static final int widgets_0 = 2131825407;
    public static final int widgets_1 = 2131825408;
    public static final int widgets_2 = 2131825409;
    public static final int widgets_3 = 2131825410;
    public static final int widgets_4 = 2131825411;
    public static final int widgets_5 = 2131825412;
}
