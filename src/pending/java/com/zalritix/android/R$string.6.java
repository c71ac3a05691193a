/*
 * Declares 417 int constants that name Android resource IDs. All of them sit in the 0x7f11 block,
 * and their entry indices run without gaps from 0x1164 to 0x1304. The class has no methods or
 * state: each value is an ID in the form Android's resource lookup accepts, such as
 * Resources.getString(int), which returns the text stored under that ID. Every field is static
 * final with a constant initializer, so javac copies the number into each class that uses it, and
 * a changed value here reaches those classes only when they are recompiled.
 */
package com.zalritix.android;

/**
 * The '$' is an ordinary character in this top-level class's own name, so Java source refers to it
 * as R$string, for example R$string.save. Fields are listed in ascending ASCII order of their
 * names, and the IDs rise by exactly one per line in that same order. A field's position therefore
 * fixes its value: the field at zero-based position n holds 0x7f111164 + n.
 */
public final class R$string {
    /**
     * Under the Android ID layout 0xPPTTEEEE, this value splits into package 0x7f (value >>> 24),
     * type 0x11 ((value >> 16) & 0xFF) and entry 0x1164 (value & 0xFFFF), which is 4452 in
     * decimal. Every field here shares 0x7f and 0x11 and differs only in the entry.
     */
    public static final int s_0003=0x7f111164;
    public static final int s_0004=0x7f111165;
    public static final int s_0005=0x7f111166;
    public static final int s_0006=0x7f111167;
    public static final int s_0007=0x7f111168;
    public static final int s_0008=0x7f111169;
    public static final int s_0009=0x7f11116a;
    public static final int s_0010=0x7f11116b;
    public static final int s_0011=0x7f11116c;
    public static final int s_0012=0x7f11116d;
    public static final int s_0013=0x7f11116e;
    public static final int s_0014=0x7f11116f;
    public static final int s_0015=0x7f111170;
    /**
     * The suffix jumps from 0015 to 0018 while the ID moves only from 0x7f111170 to 0x7f111171.
     * The digits in these s_ names are therefore not offsets and cannot be used to compute an ID.
     * The same happens at s_0024 after s_0022 and at s_0118 after s_0116.
     */
    public static final int s_0018=0x7f111171;
    public static final int s_0019=0x7f111172;
    public static final int s_0020=0x7f111173;
    public static final int s_0021=0x7f111174;
    public static final int s_0022=0x7f111175;
    public static final int s_0024=0x7f111176;
    public static final int s_0025=0x7f111177;
    public static final int s_0026=0x7f111178;
    public static final int s_0027=0x7f111179;
    public static final int s_0028=0x7f11117a;
    public static final int s_0029=0x7f11117b;
    public static final int s_0030=0x7f11117c;
    public static final int s_0031=0x7f11117d;
    public static final int s_0032=0x7f11117e;
    public static final int s_0033=0x7f11117f;
    public static final int s_0034=0x7f111180;
    public static final int s_0035=0x7f111181;
    public static final int s_0036=0x7f111182;
    public static final int s_0037=0x7f111183;
    public static final int s_0038=0x7f111184;
    public static final int s_0039=0x7f111185;
    public static final int s_0040=0x7f111186;
    public static final int s_0041=0x7f111187;
    public static final int s_0042=0x7f111188;
    public static final int s_0043=0x7f111189;
    public static final int s_0044=0x7f11118a;
    public static final int s_0045=0x7f11118b;
    public static final int s_0046=0x7f11118c;
    public static final int s_0047=0x7f11118d;
    public static final int s_0048=0x7f11118e;
    public static final int s_0049=0x7f11118f;
    public static final int s_0050=0x7f111190;
    public static final int s_0051=0x7f111191;
    public static final int s_0052=0x7f111192;
    public static final int s_0053=0x7f111193;
    public static final int s_0054=0x7f111194;
    public static final int s_0055=0x7f111195;
    public static final int s_0056=0x7f111196;
    public static final int s_0057=0x7f111197;
    public static final int s_0058=0x7f111198;
    public static final int s_0059=0x7f111199;
    public static final int s_0060=0x7f11119a;
    public static final int s_0061=0x7f11119b;
    public static final int s_0062=0x7f11119c;
    public static final int s_0063=0x7f11119d;
    public static final int s_0064=0x7f11119e;
    public static final int s_0065=0x7f11119f;
    public static final int s_0066=0x7f1111a0;
    public static final int s_0067=0x7f1111a1;
    public static final int s_0068=0x7f1111a2;
    public static final int s_0069=0x7f1111a3;
    public static final int s_0070=0x7f1111a4;
    public static final int s_0071=0x7f1111a5;
    public static final int s_0072=0x7f1111a6;
    public static final int s_0073=0x7f1111a7;
    public static final int s_0074=0x7f1111a8;
    public static final int s_0075=0x7f1111a9;
    public static final int s_0076=0x7f1111aa;
    public static final int s_0077=0x7f1111ab;
    public static final int s_0078=0x7f1111ac;
    public static final int s_0079=0x7f1111ad;
    public static final int s_0080=0x7f1111ae;
    public static final int s_0081=0x7f1111af;
    public static final int s_0082=0x7f1111b0;
    public static final int s_0083=0x7f1111b1;
    public static final int s_0084=0x7f1111b2;
    public static final int s_0085=0x7f1111b3;
    public static final int s_0086=0x7f1111b4;
    public static final int s_0087=0x7f1111b5;
    public static final int s_0088=0x7f1111b6;
    public static final int s_0089=0x7f1111b7;
    public static final int s_0090=0x7f1111b8;
    public static final int s_0091=0x7f1111b9;
    public static final int s_0092=0x7f1111ba;
    public static final int s_0093=0x7f1111bb;
    public static final int s_0094=0x7f1111bc;
    public static final int s_0095=0x7f1111bd;
    public static final int s_0096=0x7f1111be;
    public static final int s_0097=0x7f1111bf;
    public static final int s_0098=0x7f1111c0;
    public static final int s_0099=0x7f1111c1;
    public static final int s_0100=0x7f1111c2;
    public static final int s_0101=0x7f1111c3;
    public static final int s_0102=0x7f1111c4;
    public static final int s_0103=0x7f1111c5;
    public static final int s_0104=0x7f1111c6;
    public static final int s_0105=0x7f1111c7;
    public static final int s_0106=0x7f1111c8;
    public static final int s_0107=0x7f1111c9;
    public static final int s_0108=0x7f1111ca;
    public static final int s_0109=0x7f1111cb;
    public static final int s_0110=0x7f1111cc;
    public static final int s_0111=0x7f1111cd;
    public static final int s_0112=0x7f1111ce;
    public static final int s_0113=0x7f1111cf;
    public static final int s_0114=0x7f1111d0;
    public static final int s_0115=0x7f1111d1;
    public static final int s_0116=0x7f1111d2;
    public static final int s_0118=0x7f1111d3;
    /**
     * This closes the s_ block: entries 0x1164 through 0x11d4 span 0x70 + 1 = 113 fields, one per
     * s_ name, with no ID left unused between them.
     */
    public static final int s_0119=0x7f1111d4;
    /**
     * save takes 0x7f1111d5, one past s_0119. It follows every s_ name because the second
     * character '_' (0x5F) sorts below 'a' (0x61), and from here to the end the same byte-wise
     * ordering decides each field's place and ID.
     */
    public static final int save=0x7f1111d5;
    public static final int scancode_update_title=0x7f1111d6;
    public static final int scancode_web_page_title_result=0x7f1111d7;
    public static final int scancode_web_page_title_startpay=0x7f1111d8;
    public static final int scrollbar_description=0x7f1111d9;
    public static final int search_description=0x7f1111da;
    public static final int search_fans_num=0x7f1111db;
    public static final int search_history_del_confirm=0x7f1111dc;
    public static final int search_menu_title=0x7f1111dd;
    public static final int seed_due_error_info=0x7f1111de;
    public static final int seed_due_pos_error_info=0x7f1111df;
    public static final int select_pay_amount_above=0x7f1111e0;
    public static final int select_pay_type=0x7f1111e1;
    public static final int select_pay_type_dialog_confirm=0x7f1111e2;
    public static final int select_pay_type_dialog_text=0x7f1111e3;
    public static final int send=0x7f1111e4;
    /**
     * The 88 consecutive fields from here through sensors_analytics_visual_wifi_name share the
     * sensors_analytics_ prefix and occupy entries 0x11e5 to 0x123c (0x123c - 0x11e5 = 0x57 = 87,
     * plus one).
     */
    public static final int sensors_analytics_ad_channel=0x7f1111e5;
    public static final int sensors_analytics_ad_dialog_activate=0x7f1111e6;
    public static final int sensors_analytics_ad_dialog_cancel=0x7f1111e7;
    public static final int sensors_analytics_ad_dialog_content=0x7f1111e8;
    public static final int sensors_analytics_ad_dialog_ok=0x7f1111e9;
    public static final int sensors_analytics_ad_dialog_starting=0x7f1111ea;
    public static final int sensors_analytics_ad_dialog_title=0x7f1111eb;
    public static final int sensors_analytics_ad_error_debug_fail_content=0x7f1111ec;
    public static final int sensors_analytics_ad_error_debug_fail_title=0x7f1111ed;
    public static final int sensors_analytics_ad_error_network=0x7f1111ee;
    public static final int sensors_analytics_ad_error_project=0x7f1111ef;
    public static final int sensors_analytics_ad_error_request=0x7f1111f0;
    public static final int sensors_analytics_ad_error_retry=0x7f1111f1;
    public static final int sensors_analytics_ad_error_url=0x7f1111f2;
    public static final int sensors_analytics_ad_error_whitelist=0x7f1111f3;
    public static final int sensors_analytics_ad_listener=0x7f1111f4;
    public static final int sensors_analytics_carrier=0x7f1111f5;
    /**
     * carrier1 and carrier2 sit between carrier and carrier_mobile because the digits '1' (0x31)
     * and '2' (0x32) sort below '_' (0x5F). The IDs 0x7f1111f5 through 0x7f1111f8 follow that
     * order.
     */
    public static final int sensors_analytics_carrier1=0x7f1111f6;
    public static final int sensors_analytics_carrier2=0x7f1111f7;
    public static final int sensors_analytics_carrier_mobile=0x7f1111f8;
    public static final int sensors_analytics_carrier_satellite=0x7f1111f9;
    public static final int sensors_analytics_carrier_telecom=0x7f1111fa;
    public static final int sensors_analytics_carrier_tietong=0x7f1111fb;
    public static final int sensors_analytics_carrier_unicom=0x7f1111fc;
    public static final int sensors_analytics_carrier_unknown=0x7f1111fd;
    public static final int sensors_analytics_common_cancel=0x7f1111fe;
    public static final int sensors_analytics_common_continue=0x7f1111ff;
    /**
     * The entry rolls from 0x11ff on the previous line to 0x1200 here. The step is still +1 and
     * stays inside the low 16 bits, so the package byte 0x7f and type byte 0x11 are unchanged.
     */
    public static final int sensors_analytics_common_no=0x7f111200;
    public static final int sensors_analytics_common_ok=0x7f111201;
    public static final int sensors_analytics_common_title=0x7f111202;
    public static final int sensors_analytics_debug_and_track=0x7f111203;
    public static final int sensors_analytics_debug_name_default=0x7f111204;
    public static final int sensors_analytics_debug_name_only=0x7f111205;
    public static final int sensors_analytics_debug_name_track=0x7f111206;
    public static final int sensors_analytics_debug_only=0x7f111207;
    public static final int sensors_analytics_debug_tip_off=0x7f111208;
    public static final int sensors_analytics_debug_tip_only=0x7f111209;
    public static final int sensors_analytics_debug_tip_track=0x7f11120a;
    public static final int sensors_analytics_debug_view_title=0x7f11120b;
    public static final int sensors_analytics_encrypt_disable=0x7f11120c;
    public static final int sensors_analytics_encrypt_fail=0x7f11120d;
    public static final int sensors_analytics_encrypt_key_null=0x7f11120e;
    public static final int sensors_analytics_encrypt_pass=0x7f11120f;
    public static final int sensors_analytics_encrypt_verify_fail_type=0x7f111210;
    public static final int sensors_analytics_encrypt_verify_fail_version=0x7f111211;
    public static final int sensors_analytics_heatmap=0x7f111212;
    public static final int sensors_analytics_heatmap_dialog_error=0x7f111213;
    public static final int sensors_analytics_heatmap_mobile_name=0x7f111214;
    public static final int sensors_analytics_heatmap_network_fail=0x7f111215;
    public static final int sensors_analytics_heatmap_sdk_fail=0x7f111216;
    public static final int sensors_analytics_heatmap_wifi_name=0x7f111217;
    public static final int sensors_analytics_popwindow_fail=0x7f111218;
    public static final int sensors_analytics_remote_config=0x7f111219;
    public static final int sensors_analytics_remote_fail=0x7f11121a;
    public static final int sensors_analytics_remote_other_error=0x7f11121b;
    public static final int sensors_analytics_remote_succeed=0x7f11121c;
    public static final int sensors_analytics_remote_tip_error_appid=0x7f11121d;
    public static final int sensors_analytics_remote_tip_error_disable_network=0x7f11121e;
    public static final int sensors_analytics_remote_tip_error_disable_remote=0x7f11121f;
    public static final int sensors_analytics_remote_tip_error_network=0x7f111220;
    public static final int sensors_analytics_remote_tip_error_os=0x7f111221;
    public static final int sensors_analytics_remote_tip_error_project=0x7f111222;
    public static final int sensors_analytics_remote_tip_error_qrcode=0x7f111223;
    public static final int sensors_analytics_remote_version_error=0x7f111224;
    public static final int sensors_analytics_remote_version_tip=0x7f111225;
    /**
     * The bare visual name comes before the 22 visual_ names after it, because a name that is a
     * prefix of a longer one sorts first. It takes the lowest ID of that group, 0x7f111226.
     */
    public static final int sensors_analytics_visual=0x7f111226;
    public static final int sensors_analytics_visual_appid_error=0x7f111227;
    public static final int sensors_analytics_visual_cache_error=0x7f111228;
    public static final int sensors_analytics_visual_cache_no_property_error=0x7f111229;
    public static final int sensors_analytics_visual_code_loading=0x7f11122a;
    public static final int sensors_analytics_visual_code_title=0x7f11122b;
    public static final int sensors_analytics_visual_config_error=0x7f11122c;
    public static final int sensors_analytics_visual_dialog_error=0x7f11122d;
    public static final int sensors_analytics_visual_event_error=0x7f11122e;
    /**
     * The capital P in getProperty does not affect placement: comparison stops at the first
     * differing character, where 'g' comes after 'e' in event_error and before 'm' in mobile_name.
     */
    public static final int sensors_analytics_visual_getProperty_error=0x7f11122f;
    public static final int sensors_analytics_visual_mobile_name=0x7f111230;
    public static final int sensors_analytics_visual_network_fail=0x7f111231;
    public static final int sensors_analytics_visual_other_error=0x7f111232;
    public static final int sensors_analytics_visual_parseProperty_error=0x7f111233;
    public static final int sensors_analytics_visual_property_error=0x7f111234;
    public static final int sensors_analytics_visual_property_switch_error=0x7f111235;
    public static final int sensors_analytics_visual_regex_error=0x7f111236;
    public static final int sensors_analytics_visual_sa_h5=0x7f111237;
    public static final int sensors_analytics_visual_sa_h5_error=0x7f111238;
    public static final int sensors_analytics_visual_sa_h5_error_link=0x7f111239;
    public static final int sensors_analytics_visual_sdk_fail=0x7f11123a;
    public static final int sensors_analytics_visual_switch_error=0x7f11123b;
    public static final int sensors_analytics_visual_wifi_name=0x7f11123c;
    /**
     * server_exception follows the sensors_ group because at the fourth character 'r' (0x72) sorts
     * above 'n' (0x6E). service_name comes next since 'e' sorts below 'i' at the fifth character.
     */
    public static final int server_exception=0x7f11123d;
    public static final int service_name=0x7f11123e;
    public static final int session_timeout=0x7f11123f;
    public static final int set_password_tips=0x7f111240;
    public static final int setting=0x7f111241;
    public static final int setting_remark=0x7f111242;
    public static final int sex_not_allow_change=0x7f111243;
    /**
     * These four share the sex_setting_remind_title_ prefix and run accent, accent_force, commit,
     * primary. Because accent is a prefix of accent_force, it sorts first and takes the lower ID
     * (0x7f111244 before 0x7f111245).
     */
    public static final int sex_setting_remind_title_accent=0x7f111244;
    public static final int sex_setting_remind_title_accent_force=0x7f111245;
    public static final int sex_setting_remind_title_commit=0x7f111246;
    public static final int sex_setting_remind_title_primary=0x7f111247;
    /**
     * These are four adjacent IDs, 0x7f111248 through 0x7f11124b, one per shengwang_app_id name.
     * They are distinct ints, and nothing in this class chooses among them; which one is used
     * depends only on the field a caller names.
     */
    public static final int shengwang_app_id=0x7f111248;
    public static final int shengwang_app_id_dev=0x7f111249;
    public static final int shengwang_app_id_qa=0x7f11124a;
    public static final int shengwang_app_id_staging=0x7f11124b;
    public static final int sign_empty_prompt=0x7f11124c;
    public static final int skill=0x7f11124d;
    public static final int skill_name=0x7f11124e;
    public static final int speed_create_message=0x7f11124f;
    public static final int speed_create_title=0x7f111250;
    public static final int speed_dispatch_message=0x7f111251;
    public static final int speed_dispatch_title=0x7f111252;
    public static final int speed_distributed_desc=0x7f111253;
    public static final int speed_distributed_num_desc=0x7f111254;
    public static final int speed_distributed_order=0x7f111255;
    public static final int speed_distributed_sex=0x7f111256;
    public static final int speed_fast_auto_rob_order=0x7f111257;
    public static final int speed_fast_combined_tag=0x7f111258;
    public static final int speed_fast_dan_tag=0x7f111259;
    public static final int speed_fast_distributed_order_num=0x7f11125a;
    public static final int speed_fast_know=0x7f11125b;
    public static final int speed_fast_number_tag=0x7f11125c;
    public static final int speed_fast_order_num=0x7f11125d;
    public static final int speed_fast_order_over=0x7f11125e;
    public static final int speed_fast_order_status_rob_has=0x7f11125f;
    public static final int speed_fast_ordinary_order_num=0x7f111260;
    public static final int speed_fast_regional_tag=0x7f111261;
    public static final int speed_fast_rob_order=0x7f111262;
    public static final int speed_order_success_bt=0x7f111263;
    public static final int speed_order_success_god_count=0x7f111264;
    public static final int speed_order_success_title=0x7f111265;
    public static final int speed_rob_desc=0x7f111266;
    public static final int speed_rob_no_desc=0x7f111267;
    public static final int speed_rob_order=0x7f111268;
    public static final int spinbutton_description=0x7f111269;
    public static final int srl_component_falsify=0x7f11126a;
    public static final int srl_content_empty=0x7f11126b;
    public static final int state_busy_description=0x7f11126c;
    public static final int state_collapsed_description=0x7f11126d;
    public static final int state_expanded_description=0x7f11126e;
    public static final int state_mixed_description=0x7f11126f;
    public static final int state_off_description=0x7f111270;
    public static final int state_on_description=0x7f111271;
    public static final int statuecode_empty_prompt=0x7f111272;
    public static final int statuecode_error_prompt=0x7f111273;
    public static final int status_bar_notification_info_overflow=0x7f111274;
    /**
     * statuecode_ names precede status_bar_ because 'e' sorts below 's' at the sixth character.
     * stopUpGrade then precedes store because 'p' (0x70) sorts below 'r' (0x72) before its capital
     * U is reached.
     */
    public static final int stopUpGrade=0x7f111275;
    public static final int store=0x7f111276;
    public static final int str_auction_end_tips=0x7f111277;
    public static final int str_cancel=0x7f111278;
    public static final int str_chatroom_boss=0x7f111279;
    public static final int str_new_person_result_count=0x7f11127a;
    public static final int str_new_person_result_gouhao=0x7f11127b;
    public static final int str_new_person_result_title=0x7f11127c;
    public static final int str_new_person_room_id_copy=0x7f11127d;
    public static final int str_ok=0x7f11127e;
    public static final int str_out_card=0x7f11127f;
    public static final int str_touch_card=0x7f111280;
    public static final int summary_description=0x7f111281;
    public static final int switch_another=0x7f111282;
    public static final int switch_nfc_pay=0x7f111283;
    public static final int switch_scancode_pay=0x7f111284;
    public static final int system_default_channel=0x7f111285;
    public static final int tablist_description=0x7f111286;
    public static final int tag_is_center=0x7f111287;
    public static final int teenager_main_dialog_content=0x7f111288;
    public static final int teenager_main_dialog_know=0x7f111289;
    public static final int teenager_main_dialog_switch=0x7f11128a;
    public static final int teenager_model=0x7f11128b;
    public static final int teenager_password_setting_h1=0x7f11128c;
    public static final int teenager_password_setting_h2=0x7f11128d;
    public static final int teenager_start_open=0x7f11128e;
    public static final int tel_number_ums=0x7f11128f;
    public static final int text_add_bank_card=0x7f111290;
    public static final int text_cancel_input_password=0x7f111291;
    public static final int text_download_seed_success=0x7f111292;
    public static final int text_nfc_download_seed=0x7f111293;
    public static final int text_nfc_pay_01=0x7f111294;
    public static final int text_nfc_pay_02=0x7f111295;
    public static final int text_no_more_coupon=0x7f111296;
    public static final int text_no_more_history_coupon=0x7f111297;
    /**
     * text_not_select_coupon comes after both text_no_more_ names because '_' (0x5F) sorts below
     * 't' (0x74) at the eighth character. Its ID is therefore 0x7f111298, the last of the three.
     */
    public static final int text_not_select_coupon=0x7f111298;
    public static final int text_save=0x7f111299;
    public static final int text_tips_input_password=0x7f11129a;
    public static final int timer_count_down_str_tail=0x7f11129b;
    public static final int timer_description=0x7f11129c;
    public static final int tips_amount_free_pwd=0x7f11129d;
    public static final int tips_bank_phone_number=0x7f11129e;
    public static final int tips_input_password=0x7f11129f;
    public static final int tips_install_alipay=0x7f1112a0;
    public static final int tips_nfc=0x7f1112a1;
    public static final int tips_nfc_has_downloaded=0x7f1112a2;
    public static final int tips_not_wifi=0x7f1112a3;
    public static final int tips_not_wifi_cancel=0x7f1112a4;
    public static final int tips_not_wifi_confirm=0x7f1112a5;
    public static final int tips_qr_code=0x7f1112a6;
    public static final int title_activity_activity_pay_result=0x7f1112a7;
    public static final int title_activity_activity_select_install=0x7f1112a8;
    public static final int title_coupon=0x7f1112a9;
    public static final int title_desc=0x7f1112aa;
    public static final int title_dialog_disconnect_network=0x7f1112ab;
    public static final int title_mobile_pay=0x7f1112ac;
    public static final int title_nfc_pay=0x7f1112ad;
    public static final int to_send_dynamic=0x7f1112ae;
    public static final int toast_dialog_no_bindcard=0x7f1112af;
    public static final int toast_dialog_no_bindcard_poshint=0x7f1112b0;
    public static final int toast_dialog_view_pay_content=0x7f1112b1;
    public static final int token_empty_prompt=0x7f1112b2;
    public static final int toolbar_description=0x7f1112b3;
    public static final int trade_password_error=0x7f1112b4;
    /**
     * The nine ucrop_ fields run without a break from 0x7f1112b5 through 0x7f1112bd, ordered by
     * the text after the prefix.
     */
    public static final int ucrop_crop=0x7f1112b5;
    public static final int ucrop_error_input_data_is_absent=0x7f1112b6;
    public static final int ucrop_gif_tag=0x7f1112b7;
    public static final int ucrop_label_edit_photo=0x7f1112b8;
    public static final int ucrop_label_original=0x7f1112b9;
    public static final int ucrop_menu_crop=0x7f1112ba;
    public static final int ucrop_mutate_exception_hint=0x7f1112bb;
    public static final int ucrop_rotate=0x7f1112bc;
    public static final int ucrop_scale=0x7f1112bd;
    public static final int unrecognized_media_format=0x7f1112be;
    /**
     * upGrade, updateContent and update_avatar show that the ordering is case-sensitive ASCII, not
     * alphabetical by letter. 'G' (0x47) sorts below 'd' (0x64), and 'C' (0x43) sorts below '_'
     * (0x5F), giving 0x7f1112bf, 0x7f1112c0 and 0x7f1112c1.
     */
    public static final int upGrade=0x7f1112bf;
    public static final int updateContent=0x7f1112c0;
    public static final int update_avatar=0x7f1112c1;
    public static final int update_dyc_world_number_tips=0x7f1112c2;
    public static final int update_dyc_world_tips=0x7f1112c3;
    public static final int update_updating=0x7f1112c4;
    public static final int use_new_forum=0x7f1112c5;
    /**
     * user comes after use_new_forum and before user_data_setting and
     * userinfo_guard_rank_empty_desc. At the fourth character '_' sorts below 'r', placing use_
     * first; at the fifth character '_' sorts below 'i', placing user_ before useri.
     */
    public static final int user=0x7f1112c6;
    public static final int user_data_setting=0x7f1112c7;
    public static final int user_nickname=0x7f1112c8;
    public static final int userinfo_guard_rank_empty_desc=0x7f1112c9;
    /**
     * voice_call and the 46 voice_call_ names after it fill 0x7f1112ca through 0x7f1112f8 (0x2f8 -
     * 0x2ca = 0x2e = 46, plus one), ending at voice_call_yes.
     */
    public static final int voice_call=0x7f1112ca;
    public static final int voice_call_1v1=0x7f1112cb;
    public static final int voice_call_cancel=0x7f1112cc;
    public static final int voice_call_card_gift=0x7f1112cd;
    public static final int voice_call_card_of_caller=0x7f1112ce;
    public static final int voice_call_end_calculate=0x7f1112cf;
    public static final int voice_call_end_call_confirm_0=0x7f1112d0;
    public static final int voice_call_end_call_confirm_1=0x7f1112d1;
    public static final int voice_call_end_call_confirm_content=0x7f1112d2;
    public static final int voice_call_end_call_no_money=0x7f1112d3;
    public static final int voice_call_end_dog_food=0x7f1112d4;
    public static final int voice_call_end_income=0x7f1112d5;
    public static final int voice_call_end_income_gift=0x7f1112d6;
    public static final int voice_call_end_time=0x7f1112d7;
    public static final int voice_call_end_you_comment=0x7f1112d8;
    public static final int voice_call_god_money=0x7f1112d9;
    public static final int voice_call_gouliang=0x7f1112da;
    public static final int voice_call_hung_up=0x7f1112db;
    public static final int voice_call_invite_call=0x7f1112dc;
    public static final int voice_call_min_tips=0x7f1112dd;
    public static final int voice_call_mute=0x7f1112de;
    public static final int voice_call_no_money=0x7f1112df;
    public static final int voice_call_permission_record=0x7f1112e0;
    public static final int voice_call_pick_up=0x7f1112e1;
    public static final int voice_call_share=0x7f1112e2;
    public static final int voice_call_speaker=0x7f1112e3;
    public static final int voice_call_tips_busy=0x7f1112e4;
    public static final int voice_call_tips_can_not_pick_up=0x7f1112e5;
    public static final int voice_call_tips_cancel=0x7f1112e6;
    /**
     * cancel0 and cancel1 follow cancel because a name that is a prefix of another sorts first.
     * Their trailing digits are just characters of the names and add nothing to the ID beyond that
     * position.
     */
    public static final int voice_call_tips_cancel0=0x7f1112e7;
    public static final int voice_call_tips_cancel1=0x7f1112e8;
    public static final int voice_call_tips_end_call=0x7f1112e9;
    public static final int voice_call_tips_in_chat_room=0x7f1112ea;
    public static final int voice_call_tips_in_chatroom_seat=0x7f1112eb;
    public static final int voice_call_tips_in_voice_call=0x7f1112ec;
    public static final int voice_call_tips_no_answer=0x7f1112ed;
    public static final int voice_call_tips_no_answer1=0x7f1112ee;
    public static final int voice_call_tips_no_answer2=0x7f1112ef;
    public static final int voice_call_tips_no_pick_up=0x7f1112f0;
    public static final int voice_call_tips_refuse1=0x7f1112f1;
    public static final int voice_call_tips_voice_call_end=0x7f1112f2;
    public static final int voice_call_tips_voice_call_fail=0x7f1112f3;
    public static final int voice_call_to_charge=0x7f1112f4;
    public static final int voice_call_using_free_time=0x7f1112f5;
    public static final int voice_call_wait_connected=0x7f1112f6;
    public static final int voice_call_wait_connected2=0x7f1112f7;
    public static final int voice_call_yes=0x7f1112f8;
    /**
     * voice_calling (0x7f1112f9) comes after every voice_call_ name because its eleventh
     * character, 'i' (0x69), sorts above '_' (0x5F).
     */
    public static final int voice_calling=0x7f1112f9;
    public static final int voice_clock=0x7f1112fa;
    public static final int voice_duration=0x7f1112fb;
    public static final int wedding_card_des=0x7f1112fc;
    public static final int wedding_card_title=0x7f1112fd;
    public static final int wedding_time_non_arrival=0x7f1112fe;
    /**
     * widgets_0 is 0x7f1112ff and widgets_1 is 0x7f111300. This is a second roll-over in the third
     * hex digit, and it is still a +1 step inside the entry bits.
     */
    public static final int widgets_0=0x7f1112ff;
    public static final int widgets_1=0x7f111300;
    public static final int widgets_2=0x7f111301;
    public static final int widgets_3=0x7f111302;
    public static final int widgets_4=0x7f111303;
    /**
     * widgets_5 is the highest ID. Its entry 0x1304 (4868) minus the first entry 0x1164 (4452) is
     * 416, so the class holds 417 fields with no gaps between them.
     */
    public static final int widgets_5=0x7f111304;
}
