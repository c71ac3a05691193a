/*
 * Declares one module's string resource IDs as named int constants, so code can fetch localized
 * text by field name instead of a raw number. Callers pass a field to methods such as
 * Context.getString or Resources.getString, which look up the text for the current configuration
 * in the packaged resource table. If an ID is not in the table at runtime, Resources throws
 * NotFoundException. Most fields are compile-time constants, which the compiler copies into each
 * calling class. The two registration fields are instead set by the static initializer and read at
 * runtime. Every field is final, so the class holds no mutable state.
 */
package com.evmebex.module_push;

import androidx.annotation.StringRes;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static, so an instance adds nothing. In this file
 * the IDs rise in the same order as the names, from mtrl_picker_navigate_to_year_description at
 * 2131824429 up to widgets_5 at 2131825412. That makes scanning easy, but the code does not
 * enforce it.
 */
public final class R$string {
    
    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 2131824429;
    /**
     * The mtrl_picker_ fields form one run of 18 consecutive IDs, from 2131824429 to 2131824446.
     * Sharing a prefix groups them only by name: the resource system treats each ID on its own.
     */
    @StringRes
    public static final int mtrl_picker_out_of_range = 2131824430;
    @StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 2131824431;
    @StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 2131824432;
    @StringRes
    public static final int mtrl_picker_range_header_selected = 2131824433;
    @StringRes
    public static final int mtrl_picker_range_header_title = 2131824434;
    @StringRes
    public static final int mtrl_picker_range_header_unselected = 2131824435;
    @StringRes
    public static final int mtrl_picker_save = 2131824436;
    @StringRes
    public static final int mtrl_picker_text_input_date_hint = 2131824437;
    @StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131824438;
    @StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131824439;
    @StringRes
    public static final int mtrl_picker_text_input_day_abbr = 2131824440;
    @StringRes
    public static final int mtrl_picker_text_input_month_abbr = 2131824441;
    @StringRes
    public static final int mtrl_picker_text_input_year_abbr = 2131824442;
    @StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131824443;
    @StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 2131824444;
    @StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131824445;
    @StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 2131824446;
    /**
     * my_invite, at 2131824447, directly follows mtrl_picker_toggle_to_year_selection at
     * 2131824446, so this part of the file still steps by one.
     */
    @StringRes
    public static final int my_invite = 2131824447;
    @StringRes
    public static final int my_sticks = 2131824448;
    @StringRes
    public static final int nearby = 2131824449;
    @StringRes
    public static final int nearby_dynamic = 2131824450;
    @StringRes
    public static final int nearby_repair = 2131824451;
    @StringRes
    public static final int nearby_user = 2131824452;
    /**
     * The IDs are not contiguous across the whole class. nearby_user is 2131824452 and this field
     * is 2131824455, a step of 3. Code must not reach a neighbouring string by adding to or
     * subtracting from an ID; always refer to the named field.
     */
    @StringRes
    public static final int no_nearby_dynamic_content_was_found = 2131824455;
    @StringRes
    public static final int no_nearby_user_content_was_found = 2131824456;
    @StringRes
    public static final int no_net = 2131824457;
    @StringRes
    public static final int no_relevant_content_was_found = 2131824459;
    @StringRes
    public static final int no_url = 2131824460;
    @StringRes
    public static final int notice_open = 2131824461;
    @StringRes
    public static final int notice_open_content = 2131824462;
    @StringRes
    public static final int notice_open_title = 2131824463;
    @StringRes
    public static final int notification_name = 2131824464;
    /**
     * This is another place where the value jumps: notification_name is 2131824464 and
     * onkey_auth_failed is 2131824472, a step of 8. Use the name as it stands when referring to
     * it.
     */
    @StringRes
    public static final int onkey_auth_failed = 2131824472;
    @StringRes
    public static final int open_notice_message = 2131824474;
    @StringRes
    public static final int order_comment_hint_text = 2131824477;
    @StringRes
    public static final int order_received = 2131824479;
    @StringRes
    public static final int password_rule = 2131824491;
    @StringRes
    public static final int password_toggle_content_description = 2131824492;
    @StringRes
    public static final int path_password_eye = 2131824493;
    @StringRes
    public static final int path_password_eye_mask_strike_through = 2131824494;
    @StringRes
    public static final int path_password_eye_mask_visible = 2131824495;
    @StringRes
    public static final int path_password_strike_through = 2131824496;
    /**
     * personality_signature, at 2131824557, follows path_password_strike_through, at 2131824496, a
     * step of 61. Offsets between named fields are therefore meaningless.
     */
    @StringRes
    public static final int personality_signature = 2131824557;
    @StringRes
    public static final int photo_image = 2131824559;
    @StringRes
    public static final int photo_video = 2131824560;
    /**
     * The play_ fields run from 2131824637 to 2131824683 with occasional skips, for example
     * play_guide_desc at 2131824654 after play_follow at 2131824652. A field's position in this
     * list does not give its value.
     */
    @StringRes
    public static final int play_accept_invite = 2131824637;
    @StringRes
    public static final int play_account_title1 = 2131824638;
    @StringRes
    public static final int play_account_title2 = 2131824639;
    @StringRes
    public static final int play_comment_title = 2131824640;
    @StringRes
    public static final int play_complete_comment = 2131824641;
    @StringRes
    public static final int play_complete_tip = 2131824642;
    @StringRes
    public static final int play_complete_title = 2131824643;
    @StringRes
    public static final int play_complete_user_tips = 2131824644;
    @StringRes
    public static final int play_complete_yes_comment = 2131824645;
    @StringRes
    public static final int play_cover_invite = 2131824646;
    @StringRes
    public static final int play_customer_reply = 2131824647;
    @StringRes
    public static final int play_delete_game_account_ask = 2131824648;
    @StringRes
    public static final int play_differ_price = 2131824649;
    @StringRes
    public static final int play_differ_price_limit = 2131824650;
    @StringRes
    public static final int play_first_invite = 2131824651;
    @StringRes
    public static final int play_follow = 2131824652;
    @StringRes
    public static final int play_guide_desc = 2131824654;
    @StringRes
    public static final int play_immediately_invite = 2131824656;
    @StringRes
    public static final int play_immediately_order = 2131824657;
    @StringRes
    public static final int play_input_game_account_first = 2131824658;
    @StringRes
    public static final int play_invite = 2131824659;
    @StringRes
    public static final int play_invite_success = 2131824660;
    @StringRes
    public static final int play_invite_tag = 2131824661;
    @StringRes
    public static final int play_modify_game_account = 2131824663;
    @StringRes
    public static final int play_my_game_account = 2131824664;
    @StringRes
    public static final int play_new_game_account = 2131824665;
    @StringRes
    public static final int play_no_game_account = 2131824666;
    @StringRes
    public static final int play_ok_invite = 2131824667;
    @StringRes
    public static final int play_origin_gl = 2131824674;
    /**
     * play_origin_gl2 is a separate ID, 2131824675, not a variant of play_origin_gl, 2131824674.
     * Each resolves only to its own entry in the resource table.
     */
    @StringRes
    public static final int play_origin_gl2 = 2131824675;
    @StringRes
    public static final int play_price_difference = 2131824676;
    @StringRes
    public static final int play_price_difference_accept = 2131824677;
    @StringRes
    public static final int play_price_unit = 2131824678;
    @StringRes
    public static final int play_see_screenshot = 2131824679;
    @StringRes
    public static final int play_select_game_region_first = 2131824680;
    @StringRes
    public static final int play_select_game_type_first = 2131824681;
    @StringRes
    public static final int play_to_create_order = 2131824682;
    @StringRes
    public static final int play_yes_accept_invite = 2131824683;
    @StringRes
    public static final int please_play_score_title = 2131824684;
    @StringRes
    public static final int post = 2131824691;
    /**
     * privacy_agree, at 2131824911, follows post, at 2131824691, a step of 220. It starts a run of
     * consecutive privacy_ IDs that ends at privacy_welcome, 2131824932.
     */
    @StringRes
    public static final int privacy_agree = 2131824911;
    @StringRes
    public static final int privacy_distance_desc = 2131824912;
    /**
     * Because names are in ascending order, privacy_distance_desc (2131824912) comes before
     * privacy_distance_title (2131824913). So here a title is one above its desc, but that holds
     * only while no other name sorts between them.
     */
    @StringRes
    public static final int privacy_distance_title = 2131824913;
    @StringRes
    public static final int privacy_guard_rank_desc = 2131824914;
    @StringRes
    public static final int privacy_guard_rank_title = 2131824915;
    @StringRes
    public static final int privacy_http_content = 2131824916;
    @StringRes
    public static final int privacy_in_chatroom_desc = 2131824917;
    @StringRes
    public static final int privacy_in_chatroom_title = 2131824918;
    @StringRes
    public static final int privacy_nearby_desc = 2131824919;
    @StringRes
    public static final int privacy_nearby_title = 2131824920;
    @StringRes
    public static final int privacy_no_agree = 2131824921;
    /**
     * A _desc field does not imply a matching _title field. privacy_rank_desc and
     * privacy_room_desc have no _title partner in this class, so code must not build a title ID
     * from a desc ID.
     */
    @StringRes
    public static final int privacy_rank_desc = 2131824922;
    @StringRes
    public static final int privacy_reading = 2131824923;
    @StringRes
    public static final int privacy_recommend_desc = 2131824924;
    @StringRes
    public static final int privacy_recommend_title = 2131824925;
    @StringRes
    public static final int privacy_room_desc = 2131824926;
    @StringRes
    public static final int privacy_showusername_desc = 2131824927;
    @StringRes
    public static final int privacy_showusername_title = 2131824928;
    @StringRes
    public static final int privacy_tiezhi_desc = 2131824929;
    @StringRes
    public static final int privacy_tiezhi_title = 2131824930;
    @StringRes
    public static final int privacy_warm_prompt = 2131824931;
    @StringRes
    public static final int privacy_welcome = 2131824932;
    @StringRes
    public static final int profiles = 2131824933;
    @StringRes
    public static final int push_cat_body = 2131824935;
    @StringRes
    public static final int push_cat_head = 2131824936;
    @StringRes
    public static final int quick_order_god_count = 2131824938;
    @StringRes
    public static final int quick_order_select_ta = 2131824939;
    @StringRes
    public static final int read_more = 2131824947;
    @StringRes
    public static final int red_packet_gift_text = 2131824953;
    /**
     * register_fail is a blank final: it is declared without a value and assigned once in the
     * static initializer. Its value is not a constant expression, so it is not a compile-time
     * constant. Callers read it at runtime, and that read initializes the class if it has not been
     * initialized yet. Unlike the other fields here, it cannot be used as a case label in a
     * switch. Its value, 2131824979, sits between red_packet_gift_text (2131824953) and release
     * (2131824981), so the ascending order still holds.
     */
    @StringRes
    public static final int register_fail;
    /**
     * register_success is also a blank final, set to 2131824980 in the static block. Java requires
     * every blank static final to be definitely assigned exactly once by the end of class
     * initialization. Removing or duplicating its assignment there stops the class from compiling.
     */
    @StringRes
    public static final int register_success;
    @StringRes
    public static final int release = 2131824981;
    @StringRes
    public static final int release_dy = 2131824982;
    @StringRes
    public static final int release_dyc_world = 2131824983;
    @StringRes
    public static final int release_tips = 2131824984;
    @StringRes
    public static final int remark_name = 2131824985;
    @StringRes
    public static final int room_headline_content_placeholder = 2131824990;
    @StringRes
    public static final int room_headline_jump_warning = 2131824991;
    @StringRes
    public static final int room_jump_cancel_text = 2131824992;
    @StringRes
    public static final int room_jump_confirm_text = 2131824993;
    /**
     * The s_ fields form one run of 115 consecutive IDs, from s_0001 at 2131824994 to s_0119 at
     * 2131825108. The numeric suffixes in the names skip some numbers, while the values do not.
     */
    @StringRes
    public static final int s_0001 = 2131824994;
    @StringRes
    public static final int s_0002 = 2131824995;
    @StringRes
    public static final int s_0003 = 2131824996;
    @StringRes
    public static final int s_0004 = 2131824997;
    @StringRes
    public static final int s_0005 = 2131824998;
    @StringRes
    public static final int s_0006 = 2131824999;
    @StringRes
    public static final int s_0007 = 2131825000;
    @StringRes
    public static final int s_0008 = 2131825001;
    @StringRes
    public static final int s_0009 = 2131825002;
    @StringRes
    public static final int s_0010 = 2131825003;
    @StringRes
    public static final int s_0011 = 2131825004;
    @StringRes
    public static final int s_0012 = 2131825005;
    @StringRes
    public static final int s_0013 = 2131825006;
    @StringRes
    public static final int s_0014 = 2131825007;
    @StringRes
    public static final int s_0015 = 2131825008;
    /**
     * s_0018 is 2131825009, one above s_0015 at 2131825008. So s_0018 minus s_0001 is 15, while
     * the suffixes differ by 17. Never compute an ID from a name's suffix.
     */
    @StringRes
    public static final int s_0018 = 2131825009;
    @StringRes
    public static final int s_0019 = 2131825010;
    @StringRes
    public static final int s_0020 = 2131825011;
    @StringRes
    public static final int s_0021 = 2131825012;
    @StringRes
    public static final int s_0022 = 2131825013;
    /**
     * s_0024 at 2131825014 follows s_0022 at 2131825013. The suffix skips again while the value
     * steps by one.
     */
    @StringRes
    public static final int s_0024 = 2131825014;
    @StringRes
    public static final int s_0025 = 2131825015;
    @StringRes
    public static final int s_0026 = 2131825016;
    @StringRes
    public static final int s_0027 = 2131825017;
    @StringRes
    public static final int s_0028 = 2131825018;
    @StringRes
    public static final int s_0029 = 2131825019;
    @StringRes
    public static final int s_0030 = 2131825020;
    @StringRes
    public static final int s_0031 = 2131825021;
    @StringRes
    public static final int s_0032 = 2131825022;
    @StringRes
    public static final int s_0033 = 2131825023;
    @StringRes
    public static final int s_0034 = 2131825024;
    @StringRes
    public static final int s_0035 = 2131825025;
    @StringRes
    public static final int s_0036 = 2131825026;
    @StringRes
    public static final int s_0037 = 2131825027;
    @StringRes
    public static final int s_0038 = 2131825028;
    @StringRes
    public static final int s_0039 = 2131825029;
    @StringRes
    public static final int s_0040 = 2131825030;
    @StringRes
    public static final int s_0041 = 2131825031;
    @StringRes
    public static final int s_0042 = 2131825032;
    @StringRes
    public static final int s_0043 = 2131825033;
    @StringRes
    public static final int s_0044 = 2131825034;
    @StringRes
    public static final int s_0045 = 2131825035;
    @StringRes
    public static final int s_0046 = 2131825036;
    @StringRes
    public static final int s_0047 = 2131825037;
    @StringRes
    public static final int s_0048 = 2131825038;
    @StringRes
    public static final int s_0049 = 2131825039;
    @StringRes
    public static final int s_0050 = 2131825040;
    @StringRes
    public static final int s_0051 = 2131825041;
    @StringRes
    public static final int s_0052 = 2131825042;
    @StringRes
    public static final int s_0053 = 2131825043;
    @StringRes
    public static final int s_0054 = 2131825044;
    @StringRes
    public static final int s_0055 = 2131825045;
    @StringRes
    public static final int s_0056 = 2131825046;
    @StringRes
    public static final int s_0057 = 2131825047;
    @StringRes
    public static final int s_0058 = 2131825048;
    @StringRes
    public static final int s_0059 = 2131825049;
    @StringRes
    public static final int s_0060 = 2131825050;
    @StringRes
    public static final int s_0061 = 2131825051;
    @StringRes
    public static final int s_0062 = 2131825052;
    @StringRes
    public static final int s_0063 = 2131825053;
    @StringRes
    public static final int s_0064 = 2131825054;
    @StringRes
    public static final int s_0065 = 2131825055;
    @StringRes
    public static final int s_0066 = 2131825056;
    @StringRes
    public static final int s_0067 = 2131825057;
    @StringRes
    public static final int s_0068 = 2131825058;
    @StringRes
    public static final int s_0069 = 2131825059;
    @StringRes
    public static final int s_0070 = 2131825060;
    @StringRes
    public static final int s_0071 = 2131825061;
    @StringRes
    public static final int s_0072 = 2131825062;
    @StringRes
    public static final int s_0073 = 2131825063;
    @StringRes
    public static final int s_0074 = 2131825064;
    @StringRes
    public static final int s_0075 = 2131825065;
    @StringRes
    public static final int s_0076 = 2131825066;
    @StringRes
    public static final int s_0077 = 2131825067;
    @StringRes
    public static final int s_0078 = 2131825068;
    @StringRes
    public static final int s_0079 = 2131825069;
    @StringRes
    public static final int s_0080 = 2131825070;
    @StringRes
    public static final int s_0081 = 2131825071;
    @StringRes
    public static final int s_0082 = 2131825072;
    @StringRes
    public static final int s_0083 = 2131825073;
    @StringRes
    public static final int s_0084 = 2131825074;
    @StringRes
    public static final int s_0085 = 2131825075;
    @StringRes
    public static final int s_0086 = 2131825076;
    @StringRes
    public static final int s_0087 = 2131825077;
    @StringRes
    public static final int s_0088 = 2131825078;
    @StringRes
    public static final int s_0089 = 2131825079;
    @StringRes
    public static final int s_0090 = 2131825080;
    @StringRes
    public static final int s_0091 = 2131825081;
    @StringRes
    public static final int s_0092 = 2131825082;
    @StringRes
    public static final int s_0093 = 2131825083;
    @StringRes
    public static final int s_0094 = 2131825084;
    @StringRes
    public static final int s_0095 = 2131825085;
    @StringRes
    public static final int s_0096 = 2131825086;
    @StringRes
    public static final int s_0097 = 2131825087;
    @StringRes
    public static final int s_0098 = 2131825088;
    @StringRes
    public static final int s_0099 = 2131825089;
    @StringRes
    public static final int s_0100 = 2131825090;
    @StringRes
    public static final int s_0101 = 2131825091;
    @StringRes
    public static final int s_0102 = 2131825092;
    @StringRes
    public static final int s_0103 = 2131825093;
    @StringRes
    public static final int s_0104 = 2131825094;
    @StringRes
    public static final int s_0105 = 2131825095;
    @StringRes
    public static final int s_0106 = 2131825096;
    @StringRes
    public static final int s_0107 = 2131825097;
    @StringRes
    public static final int s_0108 = 2131825098;
    @StringRes
    public static final int s_0109 = 2131825099;
    @StringRes
    public static final int s_0110 = 2131825100;
    @StringRes
    public static final int s_0111 = 2131825101;
    @StringRes
    public static final int s_0112 = 2131825102;
    @StringRes
    public static final int s_0113 = 2131825103;
    @StringRes
    public static final int s_0114 = 2131825104;
    @StringRes
    public static final int s_0115 = 2131825105;
    @StringRes
    public static final int s_0116 = 2131825106;
    /**
     * s_0118 at 2131825107 directly follows s_0116 at 2131825106. This is the last point in the
     * run where the suffix and the value step by different amounts.
     */
    @StringRes
    public static final int s_0118 = 2131825107;
    @StringRes
    public static final int s_0119 = 2131825108;
    /**
     * save, at 2131825109, follows s_0119 at 2131825108. This matches the name order in this file,
     * because the underscore character (0x5F) sorts before lowercase letters such as 'a' (0x61).
     */
    @StringRes
    public static final int save = 2131825109;
    @StringRes
    public static final int search_fans_num = 2131825115;
    @StringRes
    public static final int search_menu_title = 2131825117;
    @StringRes
    public static final int send = 2131825124;
    /**
     * The sensors_analytics_ fields are 88 consecutive IDs, from 2131825125 to 2131825212. Some of
     * them, such as the carrier and common entries, are short labels grouped only by prefix.
     */
    @StringRes
    public static final int sensors_analytics_ad_channel = 2131825125;
    @StringRes
    public static final int sensors_analytics_ad_dialog_activate = 2131825126;
    @StringRes
    public static final int sensors_analytics_ad_dialog_cancel = 2131825127;
    @StringRes
    public static final int sensors_analytics_ad_dialog_content = 2131825128;
    @StringRes
    public static final int sensors_analytics_ad_dialog_ok = 2131825129;
    @StringRes
    public static final int sensors_analytics_ad_dialog_starting = 2131825130;
    @StringRes
    public static final int sensors_analytics_ad_dialog_title = 2131825131;
    @StringRes
    public static final int sensors_analytics_ad_error_debug_fail_content = 2131825132;
    @StringRes
    public static final int sensors_analytics_ad_error_debug_fail_title = 2131825133;
    @StringRes
    public static final int sensors_analytics_ad_error_network = 2131825134;
    @StringRes
    public static final int sensors_analytics_ad_error_project = 2131825135;
    @StringRes
    public static final int sensors_analytics_ad_error_request = 2131825136;
    @StringRes
    public static final int sensors_analytics_ad_error_retry = 2131825137;
    @StringRes
    public static final int sensors_analytics_ad_error_url = 2131825138;
    @StringRes
    public static final int sensors_analytics_ad_error_whitelist = 2131825139;
    @StringRes
    public static final int sensors_analytics_ad_listener = 2131825140;
    @StringRes
    public static final int sensors_analytics_carrier = 2131825141;
    @StringRes
    public static final int sensors_analytics_carrier1 = 2131825142;
    @StringRes
    public static final int sensors_analytics_carrier2 = 2131825143;
    @StringRes
    public static final int sensors_analytics_carrier_mobile = 2131825144;
    @StringRes
    public static final int sensors_analytics_carrier_satellite = 2131825145;
    @StringRes
    public static final int sensors_analytics_carrier_telecom = 2131825146;
    @StringRes
    public static final int sensors_analytics_carrier_tietong = 2131825147;
    @StringRes
    public static final int sensors_analytics_carrier_unicom = 2131825148;
    @StringRes
    public static final int sensors_analytics_carrier_unknown = 2131825149;
    @StringRes
    public static final int sensors_analytics_common_cancel = 2131825150;
    @StringRes
    public static final int sensors_analytics_common_continue = 2131825151;
    @StringRes
    public static final int sensors_analytics_common_no = 2131825152;
    @StringRes
    public static final int sensors_analytics_common_ok = 2131825153;
    @StringRes
    public static final int sensors_analytics_common_title = 2131825154;
    @StringRes
    public static final int sensors_analytics_debug_and_track = 2131825155;
    @StringRes
    public static final int sensors_analytics_debug_name_default = 2131825156;
    @StringRes
    public static final int sensors_analytics_debug_name_only = 2131825157;
    @StringRes
    public static final int sensors_analytics_debug_name_track = 2131825158;
    @StringRes
    public static final int sensors_analytics_debug_only = 2131825159;
    @StringRes
    public static final int sensors_analytics_debug_tip_off = 2131825160;
    @StringRes
    public static final int sensors_analytics_debug_tip_only = 2131825161;
    @StringRes
    public static final int sensors_analytics_debug_tip_track = 2131825162;
    @StringRes
    public static final int sensors_analytics_debug_view_title = 2131825163;
    @StringRes
    public static final int sensors_analytics_encrypt_disable = 2131825164;
    @StringRes
    public static final int sensors_analytics_encrypt_fail = 2131825165;
    @StringRes
    public static final int sensors_analytics_encrypt_key_null = 2131825166;
    @StringRes
    public static final int sensors_analytics_encrypt_pass = 2131825167;
    @StringRes
    public static final int sensors_analytics_encrypt_verify_fail_type = 2131825168;
    @StringRes
    public static final int sensors_analytics_encrypt_verify_fail_version = 2131825169;
    @StringRes
    public static final int sensors_analytics_heatmap = 2131825170;
    @StringRes
    public static final int sensors_analytics_heatmap_dialog_error = 2131825171;
    @StringRes
    public static final int sensors_analytics_heatmap_mobile_name = 2131825172;
    @StringRes
    public static final int sensors_analytics_heatmap_network_fail = 2131825173;
    @StringRes
    public static final int sensors_analytics_heatmap_sdk_fail = 2131825174;
    @StringRes
    public static final int sensors_analytics_heatmap_wifi_name = 2131825175;
    @StringRes
    public static final int sensors_analytics_popwindow_fail = 2131825176;
    @StringRes
    public static final int sensors_analytics_remote_config = 2131825177;
    @StringRes
    public static final int sensors_analytics_remote_fail = 2131825178;
    @StringRes
    public static final int sensors_analytics_remote_other_error = 2131825179;
    @StringRes
    public static final int sensors_analytics_remote_succeed = 2131825180;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_appid = 2131825181;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_disable_network = 2131825182;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_disable_remote = 2131825183;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_network = 2131825184;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_os = 2131825185;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_project = 2131825186;
    @StringRes
    public static final int sensors_analytics_remote_tip_error_qrcode = 2131825187;
    @StringRes
    public static final int sensors_analytics_remote_version_error = 2131825188;
    @StringRes
    public static final int sensors_analytics_remote_version_tip = 2131825189;
    @StringRes
    public static final int sensors_analytics_visual = 2131825190;
    @StringRes
    public static final int sensors_analytics_visual_appid_error = 2131825191;
    @StringRes
    public static final int sensors_analytics_visual_cache_error = 2131825192;
    @StringRes
    public static final int sensors_analytics_visual_cache_no_property_error = 2131825193;
    @StringRes
    public static final int sensors_analytics_visual_code_loading = 2131825194;
    @StringRes
    public static final int sensors_analytics_visual_code_title = 2131825195;
    @StringRes
    public static final int sensors_analytics_visual_config_error = 2131825196;
    @StringRes
    public static final int sensors_analytics_visual_dialog_error = 2131825197;
    @StringRes
    public static final int sensors_analytics_visual_event_error = 2131825198;
    /**
     * Mixed-case names such as sensors_analytics_visual_getProperty_error are ordinary Java
     * identifiers. Refer to them exactly as written, since Java field names are case-sensitive.
     */
    @StringRes
    public static final int sensors_analytics_visual_getProperty_error = 2131825199;
    @StringRes
    public static final int sensors_analytics_visual_mobile_name = 2131825200;
    @StringRes
    public static final int sensors_analytics_visual_network_fail = 2131825201;
    @StringRes
    public static final int sensors_analytics_visual_other_error = 2131825202;
    @StringRes
    public static final int sensors_analytics_visual_parseProperty_error = 2131825203;
    @StringRes
    public static final int sensors_analytics_visual_property_error = 2131825204;
    @StringRes
    public static final int sensors_analytics_visual_property_switch_error = 2131825205;
    @StringRes
    public static final int sensors_analytics_visual_regex_error = 2131825206;
    @StringRes
    public static final int sensors_analytics_visual_sa_h5 = 2131825207;
    @StringRes
    public static final int sensors_analytics_visual_sa_h5_error = 2131825208;
    @StringRes
    public static final int sensors_analytics_visual_sa_h5_error_link = 2131825209;
    @StringRes
    public static final int sensors_analytics_visual_sdk_fail = 2131825210;
    @StringRes
    public static final int sensors_analytics_visual_switch_error = 2131825211;
    @StringRes
    public static final int sensors_analytics_visual_wifi_name = 2131825212;
    @StringRes
    public static final int setting = 2131825217;
    @StringRes
    public static final int setting_remark = 2131825218;
    @StringRes
    public static final int sex_setting_remind_title_accent = 2131825220;
    @StringRes
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    @StringRes
    public static final int sex_setting_remind_title_commit = 2131825222;
    @StringRes
    public static final int sex_setting_remind_title_primary = 2131825223;
    /**
     * shengwang_app_id and its _dev, _qa and _staging variants are four separate IDs, from
     * 2131825224 to 2131825227. This class does not choose between them; each resolves only to the
     * text the resource table holds for that ID.
     */
    @StringRes
    public static final int shengwang_app_id = 2131825224;
    @StringRes
    public static final int shengwang_app_id_dev = 2131825225;
    @StringRes
    public static final int shengwang_app_id_qa = 2131825226;
    @StringRes
    public static final int shengwang_app_id_staging = 2131825227;
    @StringRes
    public static final int skill = 2131825229;
    @StringRes
    public static final int skill_name = 2131825230;
    @StringRes
    public static final int speed_create_message = 2131825231;
    @StringRes
    public static final int speed_create_title = 2131825232;
    @StringRes
    public static final int speed_dispatch_message = 2131825233;
    @StringRes
    public static final int speed_dispatch_title = 2131825234;
    @StringRes
    public static final int speed_distributed_desc = 2131825235;
    @StringRes
    public static final int speed_distributed_num_desc = 2131825236;
    @StringRes
    public static final int speed_distributed_order = 2131825237;
    @StringRes
    public static final int speed_distributed_sex = 2131825238;
    /**
     * The speed_ fields run from 2131825231 to 2131825256 without gaps. Related labels such as
     * speed_fast_rob_order and speed_rob_order are still distinct resources.
     */
    @StringRes
    public static final int speed_fast_auto_rob_order = 2131825239;
    @StringRes
    public static final int speed_fast_combined_tag = 2131825240;
    @StringRes
    public static final int speed_fast_dan_tag = 2131825241;
    @StringRes
    public static final int speed_fast_distributed_order_num = 2131825242;
    @StringRes
    public static final int speed_fast_know = 2131825243;
    @StringRes
    public static final int speed_fast_number_tag = 2131825244;
    @StringRes
    public static final int speed_fast_order_num = 2131825245;
    @StringRes
    public static final int speed_fast_order_over = 2131825246;
    @StringRes
    public static final int speed_fast_order_status_rob_has = 2131825247;
    @StringRes
    public static final int speed_fast_ordinary_order_num = 2131825248;
    @StringRes
    public static final int speed_fast_regional_tag = 2131825249;
    @StringRes
    public static final int speed_fast_rob_order = 2131825250;
    @StringRes
    public static final int speed_order_success_bt = 2131825251;
    @StringRes
    public static final int speed_order_success_god_count = 2131825252;
    @StringRes
    public static final int speed_order_success_title = 2131825253;
    @StringRes
    public static final int speed_rob_desc = 2131825254;
    @StringRes
    public static final int speed_rob_no_desc = 2131825255;
    @StringRes
    public static final int speed_rob_order = 2131825256;
    @StringRes
    public static final int status_bar_notification_info_overflow = 2131825268;
    @StringRes
    public static final int store = 2131825270;
    @StringRes
    public static final int str_auction_end_tips = 2131825271;
    @StringRes
    public static final int str_chatroom_boss = 2131825273;
    @StringRes
    public static final int str_new_person_result_count = 2131825274;
    @StringRes
    public static final int str_new_person_result_gouhao = 2131825275;
    @StringRes
    public static final int str_new_person_result_title = 2131825276;
    @StringRes
    public static final int str_new_person_room_id_copy = 2131825277;
    @StringRes
    public static final int system_default_channel = 2131825285;
    /**
     * The teenager_ fields hold seven consecutive IDs, from 2131825288 to 2131825294. They follow
     * system_default_channel at 2131825285, a step of 3.
     */
    @StringRes
    public static final int teenager_main_dialog_content = 2131825288;
    @StringRes
    public static final int teenager_main_dialog_know = 2131825289;
    @StringRes
    public static final int teenager_main_dialog_switch = 2131825290;
    @StringRes
    public static final int teenager_model = 2131825291;
    @StringRes
    public static final int teenager_password_setting_h1 = 2131825292;
    @StringRes
    public static final int teenager_password_setting_h2 = 2131825293;
    @StringRes
    public static final int teenager_start_open = 2131825294;
    /**
     * tips_not_wifi, tips_not_wifi_cancel and tips_not_wifi_confirm are three consecutive IDs,
     * from 2131825315 to 2131825317. Each must be looked up separately: the class gives no way to
     * get one from another.
     */
    @StringRes
    public static final int tips_not_wifi = 2131825315;
    @StringRes
    public static final int tips_not_wifi_cancel = 2131825316;
    @StringRes
    public static final int tips_not_wifi_confirm = 2131825317;
    @StringRes
    public static final int to_send_dynamic = 2131825326;
    @StringRes
    public static final int update_dyc_world_number_tips = 2131825346;
    @StringRes
    public static final int update_dyc_world_tips = 2131825347;
    @StringRes
    public static final int use_new_forum = 2131825349;
    @StringRes
    public static final int user_data_setting = 2131825351;
    @StringRes
    public static final int user_nickname = 2131825352;
    @StringRes
    public static final int userinfo_guard_rank_empty_desc = 2131825353;
    @StringRes
    public static final int voice_duration = 2131825403;
    @StringRes
    public static final int wedding_card_des = 2131825404;
    @StringRes
    public static final int wedding_card_title = 2131825405;
    @StringRes
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * widgets_0 to widgets_5 hold consecutive IDs, from 2131825407 to 2131825412. In this build
     * widgets_0 plus 5 equals widgets_5, but nothing in the class guarantees it. Code that picks
     * one by index should use an explicit array or switch of these fields rather than arithmetic.
     */
    @StringRes
    public static final int widgets_0 = 2131825407;
    @StringRes
    public static final int widgets_1 = 2131825408;
    @StringRes
    public static final int widgets_2 = 2131825409;
    @StringRes
    public static final int widgets_3 = 2131825410;
    @StringRes
    public static final int widgets_4 = 2131825411;
    /**
     * At 2131825412, widgets_5 is the largest ID in the class. Every value here is positive and
     * well below Integer.MAX_VALUE (2147483647), so ordinary signed int comparisons order these
     * IDs the same way as their declarations.
     */
    @StringRes
    public static final int widgets_5 = 2131825412;

    static {
        // This block runs once, when the class is initialized, for example on the first read of
        // either registration field. Reading any of the compile-time constant fields does not run
        // it, because those reads are replaced by the constant value.
        register_fail = 2131824979;
        // register_success gets 2131824980, one more than register_fail. The order of these two
        // assignments does not matter, because neither reads the other.
        register_success = 2131824980;
    }
}
