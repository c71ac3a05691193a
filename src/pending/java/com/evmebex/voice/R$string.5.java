/*
 * Gives each string name a fixed int id, one public static final int field per name, in a final
 * class with no methods. Most fields carry their value inline, which makes them compile-time
 * constants that javac copies into any class that reads them. A trailing group of blank finals
 * gets its values from the static initializer when the class loads, so readers fetch those at run
 * time. The two groups share one numbering: the voice-call ids set in the static block fill the
 * gaps left among the inline ids from 2131825353 to 2131825412. Every field is final, so the class
 * holds no changing state and callers need no particular call order.
 */
package com.evmebex.voice;

/**
 * Declared final and given only static fields and a static block, so it acts purely as a
 * namespace. The implicit public no-argument constructor still exists, but an instance would carry
 * nothing, since every field is static.
 */
public final class R$string {
    /**
     * Each inline initializer here is a constant expression, so a caller compiled against this
     * class embeds the number itself, and a changed value reaches that caller only after it is
     * recompiled. The numeric suffix is not the id offset: resourceString_0086 is 2131825076 and
     * resourceString_0116 is 2131825106, a steady difference of 2131824990, yet
     * resourceString_0118 below is 2131825107 because the names skip 0117 while the ids do not.
     */
    public static final int resourceString_0086 = 2131825076;
    public static final int resourceString_0087 = 2131825077;
    public static final int resourceString_0088 = 2131825078;
    public static final int resourceString_0089 = 2131825079;
    public static final int resourceString_0090 = 2131825080;
    public static final int resourceString_0091 = 2131825081;
    public static final int resourceString_0092 = 2131825082;
    public static final int resourceString_0093 = 2131825083;
    public static final int resourceString_0094 = 2131825084;
    public static final int resourceString_0095 = 2131825085;
    public static final int resourceString_0096 = 2131825086;
    public static final int resourceString_0097 = 2131825087;
    public static final int resourceString_0098 = 2131825088;
    public static final int resourceString_0099 = 2131825089;
    public static final int resourceString_0100 = 2131825090;
    public static final int resourceString_0101 = 2131825091;
    public static final int resourceString_0102 = 2131825092;
    public static final int resourceString_0103 = 2131825093;
    public static final int resourceString_0104 = 2131825094;
    public static final int resourceString_0105 = 2131825095;
    public static final int resourceString_0106 = 2131825096;
    public static final int resourceString_0107 = 2131825097;
    public static final int resourceString_0108 = 2131825098;
    public static final int resourceString_0109 = 2131825099;
    public static final int resourceString_0110 = 2131825100;
    public static final int resourceString_0111 = 2131825101;
    public static final int resourceString_0112 = 2131825102;
    public static final int resourceString_0113 = 2131825103;
    public static final int resourceString_0114 = 2131825104;
    public static final int resourceString_0115 = 2131825105;
    public static final int resourceString_0116 = 2131825106;
    /**
     * Follows resourceString_0116 with the very next id even though the name jumps from 0116 to
     * 0118, so the names could be renumbered without shifting any value.
     */
    public static final int resourceString_0118 = 2131825107;
    public static final int resourceString_0119 = 2131825108;
    /**
     * From here the names are descriptive and the ids keep rising in declaration order, mostly by
     * one: save is 2131825109 and scancode_update_title is 2131825110.
     */
    public static final int save = 2131825109;
    public static final int scancode_update_title = 2131825110;
    public static final int scancode_web_page_title_result = 2131825111;
    public static final int scancode_web_page_title_startpay = 2131825112;
    public static final int scrollbar_description = 2131825113;
    public static final int search_description = 2131825114;
    public static final int search_fans_num = 2131825115;
    /**
     * The id 2131825116, between search_fans_num at 2131825115 and this field, is not given to any
     * field in this class, so the sequence steps by two here. Every id must stay distinct from
     * every other field's, because two names sharing one id would resolve to the same entry.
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
     * This run, from 2131825125 through sensors_analytics_visual_wifi_name at 2131825212, is the
     * longest group sharing one prefix. Its ids have no gaps, and the class links the fields only
     * by that shared prefix and their adjacent numbers.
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
     * sensors_analytics_carrier, carrier1 and carrier2 are three separate ids, 2131825141 to
     * 2131825143, so code that reads one does not get the others.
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
     * The numbering carries straight on from the previous group, so server_exception at 2131825213
     * follows sensors_analytics_visual_wifi_name at 2131825212 with no gap.
     */
    public static final int server_exception = 2131825213;
    public static final int service_name = 2131825214;
    public static final int session_timeout = 2131825215;
    public static final int set_password_tips = 2131825216;
    public static final int setting = 2131825217;
    public static final int setting_remark = 2131825218;
    /**
     * 2131825219 is skipped after setting_remark at 2131825218, so this group starts at
     * 2131825220.
     */
    public static final int sex_setting_remind_title_accent = 2131825220;
    public static final int sex_setting_remind_title_accent_force = 2131825221;
    public static final int sex_setting_remind_title_commit = 2131825222;
    public static final int sex_setting_remind_title_primary = 2131825223;
    /**
     * Each field holds only an int id, not the text it names, so these four variants differ only
     * by their consecutive numbers, 2131825224 through 2131825227. Nothing in this class chooses
     * between them.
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
     * The speed_fast_ names are not in id order by meaning but by name, so related entries such as
     * speed_fast_order_num at 2131825245 and speed_fast_ordinary_order_num at 2131825248 are not
     * adjacent.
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
    /**
     * Names sharing a word still map to separate ids: save is 2131825109 and text_save is
     * 2131825305. Swapping one for the other changes which entry a caller reads.
     */
    public static final int str_auction_end_tips = 2131825271;
    public static final int str_cancel = 2131825272;
    public static final int str_chatroom_boss = 2131825273;
    public static final int str_new_person_result_count = 2131825274;
    public static final int str_new_person_result_gouhao = 2131825275;
    public static final int str_new_person_result_title = 2131825276;
    public static final int str_new_person_room_id_copy = 2131825277;
    /**
     * str_ok is 2131825278, and the next field, summary_description, is 2131825281, so 2131825279
     * and 2131825280 go unused here.
     */
    public static final int str_ok = 2131825278;
    public static final int summary_description = 2131825281;
    /**
     * 2131825282 is skipped before this field, and 2131825285 is skipped again before
     * tablist_description.
     */
    public static final int switch_nfc_pay = 2131825283;
    public static final int switch_scancode_pay = 2131825284;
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
     * The ucrop_ group runs without gaps from 2131825333 to 2131825341, and
     * unrecognized_media_format continues at 2131825342.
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
     * Gaps appear at 2131825345, before this field, at 2131825348 before use_new_forum and at
     * 2131825350 before user_data_setting. No field in the class holds those numbers.
     */
    public static final int update_dyc_world_number_tips = 2131825346;
    public static final int update_dyc_world_tips = 2131825347;
    public static final int use_new_forum = 2131825349;
    public static final int user_data_setting = 2131825351;
    public static final int user_nickname = 2131825352;
    public static final int userinfo_guard_rank_empty_desc = 2131825353;
    /**
     * From here to voice_duration the inline ids jump, because the missing numbers belong to
     * voice-call fields set in the static block. voice_call takes 2131825354 just before this id,
     * and voice_call_cancel takes 2131825356 just after it.
     */
    public static final int voice_call_1v1 = 2131825355;
    /**
     * The thirteen ids 2131825356 to 2131825368, between voice_call_1v1 and this field, all come
     * from the static block, from voice_call_cancel through voice_call_end_you_comment.
     */
    public static final int voice_call_god_money = 2131825369;
    /**
     * 2131825370 before this id belongs to voice_call_gouliang, and 2131825372 to 2131825373 after
     * it belong to voice_call_invite_call and voice_call_min_tips, all set in the static block.
     */
    public static final int voice_call_hung_up = 2131825371;
    public static final int voice_call_mute = 2131825374;
    public static final int voice_call_share = 2131825378;
    public static final int voice_call_speaker = 2131825379;
    /**
     * Ids 2131825380 to 2131825381 before this field and 2131825383 to 2131825385 after it are set
     * in the static block, so the whole stretch from 2131825353 to 2131825412 is used with no
     * hole.
     */
    public static final int voice_call_tips_cancel = 2131825382;
    public static final int voice_call_tips_in_chat_room = 2131825386;
    public static final int voice_call_tips_in_chatroom_seat = 2131825387;
    /**
     * Unlike its neighbours, this field has no initializer, so it is a blank final that the static
     * block must assign exactly once or the class fails to compile. Since it is not a constant
     * expression, it cannot serve as a switch case label, and callers read it at run time. It
     * receives 2131825402, the id just before voice_duration.
     */
    public static final int voice_clock;
    /**
     * The fifteen ids 2131825388 to 2131825402, between voice_call_tips_in_chatroom_seat and this
     * field, come from the static block, from voice_call_tips_in_voice_call through voice_clock.
     */
    public static final int voice_duration = 2131825403;
    public static final int wedding_card_des = 2131825404;
    public static final int wedding_card_title = 2131825405;
    public static final int wedding_time_non_arrival = 2131825406;
    /**
     * widgets_0 to widgets_5 run from 2131825407 to 2131825412; widgets_5 holds the highest id in
     * the class.
     */
    public static final int widgets_0 = 2131825407;
    public static final int widgets_1 = 2131825408;
    public static final int widgets_2 = 2131825409;
    public static final int widgets_3 = 2131825410;
    public static final int widgets_4 = 2131825411;
    public static final int widgets_5 = 2131825412;
    /**
     * From here to the end of the declarations every field is a blank final. The first read of any
     * of them initializes the class, which runs the static block before the value is returned.
     * Callers therefore see the assigned id, not the default zero. string_0112 is a different
     * field from resourceString_0112 above, and its id, 2131820679, differs from that field's
     * 2131825102.
     */
    public static final int string_0112;
    public static final int string_0156;
    public static final int string_0160;
    public static final int string_0173;
    public static final int string_0210;
    public static final int string_0405;
    public static final int string_0406;
    /**
     * These four suffixes are consecutive, and so are their ids, 2131821416 to 2131821419. That
     * match holds only inside this small run.
     */
    public static final int string_1000015;
    public static final int string_1000016;
    public static final int string_1000017;
    public static final int string_1000018;
    /**
     * Suffix steps do not predict id steps across groups: stringResId1685 is 2131822239 but
     * stringResId1706 is 2131822258, 21 apart by suffix and 19 apart by id. Each value has to be
     * taken from the static block, not computed.
     */
    public static final int stringResId1682;
    public static final int stringResId1683;
    public static final int stringResId1685;
    public static final int stringResId1706;
    public static final int stringResId1707;
    public static final int stringResId1708;
    public static final int stringResId1709;
    public static final int stringResId1778;
    public static final int stringId2081;
    public static final int stringId3000011;
    /**
     * The ids follow declaration order rather than the size of the suffix: string_9001 is
     * 2131823202, higher than string_600004 at 2131823174.
     */
    public static final int string_600001;
    public static final int string_600002;
    public static final int string_600003;
    public static final int string_600004;
    public static final int string_9001;
    public static final int string_9002;
    public static final int string_9003;
    /**
     * These chat-room ids, from 2131823629 to 2131823783, lie below the range of the inline fields
     * above, which start at 2131825076. They do not interleave with those fields the way the
     * voice-call ids do.
     */
    public static final int chat_room_permission_dissmiss;
    public static final int chat_room_permission_float_window;
    public static final int chat_room_permission_float_window_simple;
    public static final int chat_room_permission_ok;
    public static final int chat_room_permission_title;
    public static final int chat_room_tips_matching;
    public static final int chat_room_tips_matching_rent;
    public static final int chat_room_tips_matching_rent_tips;
    public static final int chat_room_tips_matching_time;
    public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call;
    /**
     * Its value, 2131825354, falls between the inline userinfo_guard_rank_empty_desc at 2131825353
     * and voice_call_1v1 at 2131825355. This is the first of the voice-call ids that fill gaps in
     * the inline sequence.
     */
    public static final int voice_call;
    public static final int voice_call_cancel;
    public static final int voice_call_card_gift;
    public static final int voice_call_card_of_caller;
    public static final int voice_call_end_calculate;
    public static final int voice_call_end_call_confirm_0;
    public static final int voice_call_end_call_confirm_1;
    public static final int voice_call_end_call_confirm_content;
    public static final int voice_call_end_call_no_money;
    public static final int voice_call_end_dog_food;
    public static final int voice_call_end_income;
    public static final int voice_call_end_income_gift;
    public static final int voice_call_end_time;
    public static final int voice_call_end_you_comment;
    public static final int voice_call_gouliang;
    public static final int voice_call_invite_call;
    public static final int voice_call_min_tips;
    public static final int voice_call_no_money;
    public static final int voice_call_permission_record;
    public static final int voice_call_pick_up;
    public static final int voice_call_tips_busy;
    public static final int voice_call_tips_can_not_pick_up;
    public static final int voice_call_tips_cancel0;
    public static final int voice_call_tips_cancel1;
    public static final int voice_call_tips_end_call;
    public static final int voice_call_tips_in_voice_call;
    public static final int voice_call_tips_no_answer;
    public static final int voice_call_tips_no_answer1;
    public static final int voice_call_tips_no_answer2;
    public static final int voice_call_tips_no_pick_up;
    public static final int voice_call_tips_refuse1;
    public static final int voice_call_tips_voice_call_end;
    public static final int voice_call_tips_voice_call_fail;
    public static final int voice_call_to_charge;
    public static final int voice_call_using_free_time;
    public static final int voice_call_wait_connected;
    public static final int voice_call_wait_connected2;
    public static final int voice_call_yes;
    public static final int voice_calling;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Each line gives one blank final its only value. None of these assignments reads another
        // field, so reordering them changes nothing, but dropping a line or assigning the same
        // name twice is a compile error.
        string_0112 = 2131820679;
        string_0156 = 2131820720;
        string_0160 = 2131820724;
        string_0173 = 2131820737;
        string_0210 = 2131820770;
        string_0405 = 2131820915;
        string_0406 = 2131820916;
        string_1000015 = 2131821416;
        string_1000016 = 2131821417;
        string_1000017 = 2131821418;
        string_1000018 = 2131821419;
        // These three ids, 2131822236, 2131822237 and 2131822239, skip 2131822238, matching the
        // missing stringResId1684 name.
        stringResId1682 = 2131822236;
        stringResId1683 = 2131822237;
        stringResId1685 = 2131822239;
        stringResId1706 = 2131822258;
        stringResId1707 = 2131822259;
        stringResId1708 = 2131822260;
        stringResId1709 = 2131822261;
        stringResId1778 = 2131822330;
        stringId2081 = 2131822640;
        stringId3000011 = 2131823121;
        string_600001 = 2131823171;
        string_600002 = 2131823172;
        string_600003 = 2131823173;
        string_600004 = 2131823174;
        string_9001 = 2131823202;
        string_9002 = 2131823203;
        string_9003 = 2131823204;
        // The chat-room permission ids are consecutive, 2131823629 to 2131823633, while the
        // matching-tip ids that follow start at 2131823774. Values between the two runs are not
        // used in this class.
        chat_room_permission_dissmiss = 2131823629;
        chat_room_permission_float_window = 2131823630;
        chat_room_permission_float_window_simple = 2131823631;
        chat_room_permission_ok = 2131823632;
        chat_room_permission_title = 2131823633;
        chat_room_tips_matching = 2131823774;
        chat_room_tips_matching_rent = 2131823777;
        chat_room_tips_matching_rent_tips = 2131823778;
        chat_room_tips_matching_time = 2131823779;
        chat_room_tips_you_will_leave_chatroom_before_voice_call = 2131823783;
        // From here the values interleave with the inline voice-call ids, so a number that looks
        // free among the inline fields may already be taken here, as 2131825354 is. Check both
        // parts of the class before reusing a number.
        voice_call = 2131825354;
        voice_call_cancel = 2131825356;
        voice_call_card_gift = 2131825357;
        voice_call_card_of_caller = 2131825358;
        voice_call_end_calculate = 2131825359;
        voice_call_end_call_confirm_0 = 2131825360;
        voice_call_end_call_confirm_1 = 2131825361;
        voice_call_end_call_confirm_content = 2131825362;
        voice_call_end_call_no_money = 2131825363;
        voice_call_end_dog_food = 2131825364;
        voice_call_end_income = 2131825365;
        voice_call_end_income_gift = 2131825366;
        voice_call_end_time = 2131825367;
        voice_call_end_you_comment = 2131825368;
        voice_call_gouliang = 2131825370;
        voice_call_invite_call = 2131825372;
        voice_call_min_tips = 2131825373;
        voice_call_no_money = 2131825375;
        voice_call_permission_record = 2131825376;
        voice_call_pick_up = 2131825377;
        // 2131825380 and 2131825381 sit just before the inline voice_call_tips_cancel at
        // 2131825382, and cancel0 and cancel1 then continue at 2131825383.
        voice_call_tips_busy = 2131825380;
        voice_call_tips_can_not_pick_up = 2131825381;
        voice_call_tips_cancel0 = 2131825383;
        voice_call_tips_cancel1 = 2131825384;
        voice_call_tips_end_call = 2131825385;
        voice_call_tips_in_voice_call = 2131825388;
        voice_call_tips_no_answer = 2131825389;
        voice_call_tips_no_answer1 = 2131825390;
        voice_call_tips_no_answer2 = 2131825391;
        voice_call_tips_no_pick_up = 2131825392;
        voice_call_tips_refuse1 = 2131825393;
        voice_call_tips_voice_call_end = 2131825394;
        voice_call_tips_voice_call_fail = 2131825395;
        voice_call_to_charge = 2131825396;
        voice_call_using_free_time = 2131825397;
        voice_call_wait_connected = 2131825398;
        voice_call_wait_connected2 = 2131825399;
        voice_call_yes = 2131825400;
        voice_calling = 2131825401;
        // voice_clock is declared among the inline fields but assigned last, which the static
        // block allows. Its 2131825402 closes the run that ends just before voice_duration's
        // inline 2131825403.
        voice_clock = 2131825402;
    }
}
