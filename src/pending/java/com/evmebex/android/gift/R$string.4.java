/*
 * Maps symbolic names to the integer identifiers that the app uses to look up its string
 * resources: gift-view labels, tab titles, analytics dialogs, payment prompts, cropping labels and
 * other UI text. The class has no methods or instance state; callers only read its static int
 * fields. Most fields are compile-time constants, which javac copies straight into any class that
 * reads them. A smaller group is declared without a value and filled in by the static initializer,
 * so those are read from this class at run time, after it has been initialized. No two fields in
 * the class share a value, so each name resolves to a distinct resource.
 */
package com.evmebex.android.gift;

// Resource identifier constants for string resources.
public final class R$string {
    /**
     * This field and the others declared without an initializer are blank finals. Java requires
     * each one to be assigned exactly once in the static block at the end of the class, or
     * compilation fails. Because they are not compile-time constants, they cannot be used as
     * switch case labels or annotation arguments. Callers read their current value from this class
     * rather than a copy fixed at the caller's compile time.
     */
    public static final int a_0210;
    public static final int a_08187;
    public static final int a_1000102;
    public static final int a_1000105;
    public static final int a_1000106;
    public static final int a_8018;
    /**
     * The gift_view_gift_empty_* ids are assigned four consecutive values, 2131824127 through
     * 2131824130. This group is declared here in a different order from the one used in the static
     * block, which is allowed because each blank final is assigned by name.
     */
    public static final int gift_view_gift_empty_activity;
    public static final int gift_view_gift_empty_interact;
    public static final int gift_view_gift_empty_normal;
    public static final int gift_view_gift_empty_packet;
    /**
     * The free-gift and insufficient-number ids continue the same run, 2131824131 through
     * 2131824134. The value 2131824135 is skipped before the number-selector id.
     */
    public static final int gift_view_gift_free_day_end;
    public static final int gift_view_gift_free_gift;
    public static final int gift_view_gift_free_unsupport_send_multi_people;
    public static final int gift_view_gift_number_insufficient;
    /**
     * These two chat-room ids are blank finals too, even though they sit among the gift_view
     * fields. Their values are 2131823461 and 2131823462, well below the gift_view run.
     */
    public static final int chat_room_gift_free_error;
    public static final int chat_room_gift_free_send_all;
    /**
     * Assigned 2131824136 in the static block. The tab ids that follow take the next six values,
     * 2131824137 through 2131824142, in declaration order.
     */
    public static final int gift_view_number_selector_all_in;
    public static final int gift_view_tab_activity;
    public static final int gift_view_tab_limited_time_debris;
    public static final int gift_view_tab_normal;
    public static final int gift_view_tab_packet;
    public static final int gift_view_tab_privilege;
    public static final int gift_view_tab_surprise_box;
    /**
     * From here on most fields carry their value inline, so they are compile-time constants. A
     * class compiled against them embeds the number itself; changing a value here has no effect on
     * such a class until it is recompiled. The s_ run starts at 2131824994 and rises by exactly
     * one per field.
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
     * The name digits skip 0016 and 0017, yet the value is 2131825009, just one above s_0015's
     * 2131825008. So the number in an s_ name is not an offset from s_0001: s_0018 is only the
     * sixteenth entry.
     */
    public static final int s_0018 = 2131825009;
    public static final int s_0019 = 2131825010;
    public static final int s_0020 = 2131825011;
    public static final int s_0021 = 2131825012;
    public static final int s_0022 = 2131825013;
    /**
     * The name skips 0023 while the value again rises by one, from 2131825013 to 2131825014. Any
     * code that derives a field name from an index will not find s_0023 or s_0016.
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
    /**
     * s_0100 is 2131825090, which is 96 above s_0001, not 99. The gap comes from the three names
     * skipped earlier.
     */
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
     * The name skips 0117, but the value is still consecutive: s_0116 is 2131825106 and s_0118 is
     * 2131825107. s_0119 at 2131825108 ends the run.
     */
    public static final int s_0118 = 2131825107;
    public static final int s_0119 = 2131825108;
    /**
     * These nine fields take 2131824985 through 2131824993, the values just below s_0001, although
     * they are declared after the s_ run. Field order in this class carries no meaning; only the
     * numbers identify resources.
     */
    public static final int remark_name = 2131824985;
    public static final int result_page_title = 2131824986;
    public static final int return_qmf = 2131824987;
    public static final int risk_block_title = 2131824988;
    public static final int rn_tab_description = 2131824989;
    public static final int room_headline_content_placeholder = 2131824990;
    public static final int room_headline_jump_warning = 2131824991;
    public static final int room_jump_cancel_text = 2131824992;
    public static final int room_jump_confirm_text = 2131824993;
    /**
     * Value 2131825109 follows directly after s_0119's 2131825108. The ascending sequence resumes
     * here after the out-of-order group above.
     */
    public static final int save = 2131825109;
    /**
     * Another blank final, placed between two inline constants. It is assigned 2131823390 in the
     * static block, far below the neighbouring values 2131825109 and 2131825110.
     */
    public static final int chat_room_debris_gift_lack_of_money;
    public static final int scancode_update_title = 2131825110;
    public static final int scancode_web_page_title_result = 2131825111;
    public static final int scancode_web_page_title_startpay = 2131825112;
    public static final int scrollbar_description = 2131825113;
    public static final int search_description = 2131825114;
    public static final int search_fans_num = 2131825115;
    /**
     * The value jumps from search_fans_num's 2131825115 to 2131825117. No field in this class
     * holds 2131825116.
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
     * The sensors_analytics_* fields hold 88 consecutive values, 2131825125 through 2131825212.
     * They cover dialog text, carrier names, debug modes, encryption results, heatmap, remote
     * configuration and visual tool messages.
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
    /**
     * The carrier ids run from 2131825141 to 2131825149 in the order declared, with
     * carrier_unknown last.
     */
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
    /**
     * Six encryption-related ids occupy 2131825164 through 2131825169.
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
    /**
     * Remote configuration ids take 2131825177 through 2131825189. They are followed by the visual
     * group that ends the sensors_analytics run.
     */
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
     * After the sensors_analytics run, values continue at 2131825213 with no gap.
     */
    public static final int server_exception = 2131825213;
    public static final int service_name = 2131825214;
    public static final int session_timeout = 2131825215;
    public static final int set_password_tips = 2131825216;
    public static final int setting = 2131825217;
    public static final int setting_remark = 2131825218;
    /**
     * The value skips from setting_remark's 2131825218 to 2131825220. The four sex_setting ids
     * then run consecutively to 2131825223.
     */
    public static final int sex_setting_remind_title_accent = 2131825220;
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    public static final int sex_setting_remind_title_commit = 2131825222;
    public static final int sex_setting_remind_title_primary = 2131825223;
    /**
     * Four ids, 2131825224 through 2131825227, name separate string resources for the default,
     * dev, qa and staging variants. Which one is read is decided by the calling code.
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
    /**
     * These two srl_ ids are 2131825258 and 2131825259. They sit in the same consecutive run as
     * the accessibility state descriptions that follow.
     */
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
    /**
     * The run continues unbroken through 2131825278 at str_ok.
     */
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
     * Here 2131825279 and 2131825280 are skipped. The summary id takes 2131825281.
     */
    public static final int summary_description = 2131825281;
    /**
     * 2131825282 is skipped. The two pay-switch ids take 2131825283 and 2131825284.
     */
    public static final int switch_nfc_pay = 2131825283;
    public static final int switch_scancode_pay = 2131825284;
    /**
     * 2131825285 is skipped before tablist_description.
     */
    public static final int tablist_description = 2131825286;
    /**
     * 2131825287 is skipped. The teenager-mode ids then run from 2131825288 to 2131825294.
     */
    public static final int teenager_main_dialog_content = 2131825288;
    public static final int teenager_main_dialog_know = 2131825289;
    public static final int teenager_main_dialog_switch = 2131825290;
    public static final int teenager_model = 2131825291;
    public static final int teenager_password_setting_h1 = 2131825292;
    public static final int teenager_password_setting_h2 = 2131825293;
    public static final int teenager_start_open = 2131825294;
    /**
     * From here the values run consecutively, with no gap, from 2131825295 through 2131825344 at
     * updateContent.
     */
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
    /**
     * Seven tips_* ids fill 2131825312 through 2131825318.
     */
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
     * The ucrop_* ids hold nine consecutive values, 2131825333 through 2131825341, for the image
     * cropping screen's labels, hints and errors.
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
     * 2131825345 is skipped, so the update_dyc pair takes 2131825346 and 2131825347.
     */
    public static final int update_dyc_world_number_tips = 2131825346;
    public static final int update_dyc_world_tips = 2131825347;
    /**
     * 2131825348 is skipped here, and 2131825350 is skipped before user_data_setting.
     */
    public static final int use_new_forum = 2131825349;
    public static final int user_data_setting = 2131825351;
    public static final int user_nickname = 2131825352;
    public static final int userinfo_guard_rank_empty_desc = 2131825353;
    /**
     * The largest gap in the class: the value jumps from userinfo_guard_rank_empty_desc's
     * 2131825353 to 2131825403, leaving 49 values with no field here.
     */
    public static final int voice_duration = 2131825403;
    public static final int wedding_card_des = 2131825404;
    public static final int wedding_card_title = 2131825405;
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * widgets_0 through widgets_5 take six consecutive values ending at 2131825412, the highest
     * value in the class.
     */
    public static final int widgets_0 = 2131825407;
    public static final int widgets_1 = 2131825408;
    public static final int widgets_2 = 2131825409;
    public static final int widgets_3 = 2131825410;
    public static final int widgets_4 = 2131825411;
    public static final int widgets_5 = 2131825412;

    static {
        // This block runs once, when the class is first initialized, before any blank final can be
        // read. Each of the 23 blank finals is assigned here exactly once, and the assignments may
        // appear in any order. The lowest value in the class, 2131820770, is the first one set.
        a_0210 = 2131820770;
        a_08187 = 2131821234;
        a_1000102 = 2131821505;
        // a_1000105 and a_1000106 get consecutive values 2131821508 and 2131821509, three above
        // a_1000102's 2131821505.
        a_1000105 = 2131821508;
        a_1000106 = 2131821509;
        a_8018 = 2131823200;
        // This is the field declared near the middle of the class, between save and
        // scancode_update_title. It is assigned in the same block as the other blank finals.
        chat_room_debris_gift_lack_of_money = 2131823390;
        chat_room_gift_free_error = 2131823461;
        chat_room_gift_free_send_all = 2131823462;
        // From here the gift_view ids are assigned ascending values matching the run noted at
        // their declarations. The assignments start at 2131824127.
        gift_view_gift_empty_activity = 2131824127;
        gift_view_gift_empty_interact = 2131824128;
        gift_view_gift_empty_normal = 2131824129;

        gift_view_gift_empty_packet = 2131824130;
        gift_view_gift_free_day_end = 2131824131;
        gift_view_gift_free_gift = 2131824132;
        gift_view_gift_free_unsupport_send_multi_people = 2131824133;
        gift_view_gift_number_insufficient = 2131824134;

        // The number-selector id is 2131824136, two above gift_view_gift_number_insufficient's
        // 2131824134. No field takes 2131824135.
        gift_view_number_selector_all_in = 2131824136;
        gift_view_tab_activity = 2131824137;
        gift_view_tab_limited_time_debris = 2131824138;
        gift_view_tab_normal = 2131824139;
        gift_view_tab_packet = 2131824140;

        // The last two tab ids finish the run at 2131824141 and 2131824142. Once the block
        // completes, every field in the class holds its final value.
        gift_view_tab_privilege = 2131824141;
        gift_view_tab_surprise_box = 2131824142;
    }
}
