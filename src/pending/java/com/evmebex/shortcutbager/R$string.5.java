/*
 * Maps names to fixed int constants through static final fields, with no methods, state or order
 * of calls. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it. A caller compiled against these numbers keeps using them until that caller is
 * recompiled. What each number resolves to is decided outside this class; here a name only stands
 * for its hexadecimal literal.
 */
package com.evmebex.shortcutbager;

/**
 * Marked final so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance holds nothing because every member is static. The $ is a legal
 * identifier character, so R$string is one plain class name and code refers to it exactly as
 * written.
 */
public final class R$string {
        /**
         * These twenty mtrl_picker_ fields run without a break from 0x7f110f2b to 0x7f110f3e: 0x3e
         * minus 0x2b is 19, plus one for the first, gives 20. Inside this run the next name is
         * always the current value plus one, but that does not hold across the class, so never
         * derive one constant from another by arithmetic.
         */
        public static final int mtrl_picker_invalid_format_use=0x7f110f2b;
        public static final int mtrl_picker_invalid_range=0x7f110f2c;
        public static final int mtrl_picker_navigate_to_year_description=0x7f110f2d;
        public static final int mtrl_picker_out_of_range=0x7f110f2e;
        public static final int mtrl_picker_range_header_only_end_selected=0x7f110f2f;
        public static final int mtrl_picker_range_header_only_start_selected=0x7f110f30;
        public static final int mtrl_picker_range_header_selected=0x7f110f31;
        public static final int mtrl_picker_range_header_title=0x7f110f32;
        public static final int mtrl_picker_range_header_unselected=0x7f110f33;
        public static final int mtrl_picker_save=0x7f110f34;
        public static final int mtrl_picker_text_input_date_hint=0x7f110f35;
        public static final int mtrl_picker_text_input_date_range_end_hint=0x7f110f36;
        public static final int mtrl_picker_text_input_date_range_start_hint=0x7f110f37;
        public static final int mtrl_picker_text_input_day_abbr=0x7f110f38;
        public static final int mtrl_picker_text_input_month_abbr=0x7f110f39;
        public static final int mtrl_picker_text_input_year_abbr=0x7f110f3a;
        public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f110f3b;
        public static final int mtrl_picker_toggle_to_day_selection=0x7f110f3c;
        public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110f3d;
        public static final int mtrl_picker_toggle_to_year_selection=0x7f110f3e;
        /**
         * Every literal in the class begins with 0x7f, so its top bit is clear and each value is a
         * positive int; none of them is negative or zero.
         */
        public static final int my_invite=0x7f110f3f;
        public static final int my_sticks=0x7f110f40;
        /**
         * From my_invite at 0x7f110f3f through nearby_user at 0x7f110f44, the values step by one
         * each line.
         */
        public static final int nearby=0x7f110f41;
        public static final int nearby_dynamic=0x7f110f42;
        public static final int nearby_repair=0x7f110f43;
        public static final int nearby_user=0x7f110f44;
        /**
         * The step from nearby_user at 0x7f110f44 to this field at 0x7f110f47 is 3, not 1, so the
         * number after one field's value is not always another field's value.
         */
        public static final int no_nearby_dynamic_content_was_found=0x7f110f47;
        public static final int no_nearby_user_content_was_found=0x7f110f48;
        public static final int no_net=0x7f110f49;
        /**
         * The values step by two here: no_net is 0x7f110f49 and this field is 0x7f110f4b.
         */
        public static final int no_relevant_content_was_found=0x7f110f4b;
        public static final int no_url=0x7f110f4c;
        public static final int notice_open=0x7f110f4d;
        public static final int notice_open_content=0x7f110f4e;
        public static final int notice_open_title=0x7f110f4f;
        public static final int notification_name=0x7f110f50;
        /**
         * notification_name is 0x7f110f50 and this field is 0x7f110f58, a step of 8. Code that
         * loops over a numeric range of these constants would hit values that no field here
         * declares.
         */
        public static final int onkey_auth_failed=0x7f110f58;
        public static final int open_notice_message=0x7f110f5a;
        public static final int order_comment_hint_text=0x7f110f5d;
        public static final int order_received=0x7f110f5f;
        /**
         * password_rule through path_password_strike_through run 0x7f110f6b to 0x7f110f70 with no
         * break; the next field jumps to 0x7f110fad.
         */
        public static final int password_rule=0x7f110f6b;
        public static final int password_toggle_content_description=0x7f110f6c;
        /**
         * The four path_password_ names differ only in their endings and sit on four consecutive
         * values, 0x7f110f6d to 0x7f110f70. Each is a separate constant, so use the exact name
         * that is needed.
         */
        public static final int path_password_eye=0x7f110f6d;
        public static final int path_password_eye_mask_strike_through=0x7f110f6e;
        public static final int path_password_eye_mask_visible=0x7f110f6f;
        public static final int path_password_strike_through=0x7f110f70;
        /**
         * The value jumps from 0x7f110f70 on the line above to 0x7f110fad here, a step of 0x3d,
         * which is 61.
         */
        public static final int personality_signature=0x7f110fad;
        public static final int photo_image=0x7f110faf;
        public static final int photo_video=0x7f110fb0;
        /**
         * The play_ run starts here at 0x7f110ffd.
         */
        public static final int play_accept_invite=0x7f110ffd;
        public static final int play_account_title1=0x7f110ffe;
        public static final int play_account_title2=0x7f110fff;
        /**
         * 0x7f110fff on the line above plus one is 0x7f111000, so the low four hex digits roll
         * from 0fff to 1000 between play_account_title2 and this field. The int still grows by
         * exactly one.
         */
        public static final int play_comment_title=0x7f111000;
        public static final int play_complete_comment=0x7f111001;
        public static final int play_complete_tip=0x7f111002;
        public static final int play_complete_title=0x7f111003;
        public static final int play_complete_user_tips=0x7f111004;
        public static final int play_complete_yes_comment=0x7f111005;
        public static final int play_cover_invite=0x7f111006;
        public static final int play_customer_reply=0x7f111007;
        public static final int play_delete_game_account_ask=0x7f111008;
        public static final int play_differ_price=0x7f111009;
        public static final int play_differ_price_limit=0x7f11100a;
        public static final int play_first_invite=0x7f11100b;
        public static final int play_follow=0x7f11100c;
        /**
         * play_follow is 0x7f11100c and this field is 0x7f11100e, a step of 2. Likewise the next
         * field, play_immediately_invite, is 0x7f111010, also a step of 2.
         */
        public static final int play_guide_desc=0x7f11100e;
        public static final int play_immediately_invite=0x7f111010;
        public static final int play_immediately_order=0x7f111011;
        public static final int play_input_game_account_first=0x7f111012;
        public static final int play_invite=0x7f111013;
        public static final int play_invite_success=0x7f111014;
        public static final int play_invite_tag=0x7f111015;
        /**
         * play_invite_tag is 0x7f111015 and this field is 0x7f111017, a step of 2.
         */
        public static final int play_modify_game_account=0x7f111017;
        public static final int play_my_game_account=0x7f111018;
        public static final int play_new_game_account=0x7f111019;
        public static final int play_no_game_account=0x7f11101a;
        public static final int play_ok_invite=0x7f11101b;
        /**
         * play_ok_invite is 0x7f11101b and this field is 0x7f111022, a step of 7. The names
         * play_origin_gl and play_origin_gl2 differ only by a trailing 2 and hold the adjacent
         * values 0x7f111022 and 0x7f111023.
         */
        public static final int play_origin_gl=0x7f111022;
        public static final int play_origin_gl2=0x7f111023;
        public static final int play_price_difference=0x7f111024;
        public static final int play_price_difference_accept=0x7f111025;
        public static final int play_price_unit=0x7f111026;
        public static final int play_see_screenshot=0x7f111027;
        public static final int play_select_game_region_first=0x7f111028;
        public static final int play_select_game_type_first=0x7f111029;
        public static final int play_to_create_order=0x7f11102a;
        public static final int play_yes_accept_invite=0x7f11102b;
        public static final int please_play_score_title=0x7f11102c;
        /**
         * post is 0x7f111033, but the next field, privacy_agree, is 0x7f11110f. That is a step of
         * 0xdc, which is 220.
         */
        public static final int post=0x7f111033;
        /**
         * The privacy_ fields run from 0x7f11110f to 0x7f111124 with no break, and profiles
         * follows at 0x7f111125.
         */
        public static final int privacy_agree=0x7f11110f;
        public static final int privacy_distance_desc=0x7f111110;
        public static final int privacy_distance_title=0x7f111111;
        public static final int privacy_guard_rank_desc=0x7f111112;
        public static final int privacy_guard_rank_title=0x7f111113;
        public static final int privacy_http_content=0x7f111114;
        public static final int privacy_in_chatroom_desc=0x7f111115;
        public static final int privacy_in_chatroom_title=0x7f111116;
        public static final int privacy_nearby_desc=0x7f111117;
        public static final int privacy_nearby_title=0x7f111118;
        public static final int privacy_no_agree=0x7f111119;
        public static final int privacy_rank_desc=0x7f11111a;
        public static final int privacy_reading=0x7f11111b;
        public static final int privacy_recommend_desc=0x7f11111c;
        public static final int privacy_recommend_title=0x7f11111d;
        public static final int privacy_room_desc=0x7f11111e;
        public static final int privacy_showusername_desc=0x7f11111f;
        public static final int privacy_showusername_title=0x7f111120;
        public static final int privacy_tiezhi_desc=0x7f111121;
        public static final int privacy_tiezhi_title=0x7f111122;
        public static final int privacy_warm_prompt=0x7f111123;
        public static final int privacy_welcome=0x7f111124;
        public static final int profiles=0x7f111125;
        /**
         * profiles is 0x7f111125 and this field is 0x7f11112a, a step of 5.
         */
        public static final int quick_order_god_count=0x7f11112a;
        public static final int quick_order_select_ta=0x7f11112b;
        public static final int read_more=0x7f111133;
        /**
         * read_more is 0x7f111133 and this field is 0x7f111139, a step of 6. release follows at
         * 0x7f111155, a further step of 0x1c, which is 28.
         */
        public static final int red_packet_gift_text=0x7f111139;
        public static final int release=0x7f111155;
        public static final int release_dy=0x7f111156;
        public static final int release_dyc_world=0x7f111157;
        public static final int release_tips=0x7f111158;
        public static final int remark_name=0x7f111159;
        /**
         * The four room_ fields hold 0x7f11115e to 0x7f111161. The s_ run then starts on the very
         * next value.
         */
        public static final int room_headline_content_placeholder=0x7f11115e;
        public static final int room_headline_jump_warning=0x7f11115f;
        public static final int room_jump_cancel_text=0x7f111160;
        public static final int room_jump_confirm_text=0x7f111161;
        /**
         * For s_0001 through s_0015 the value is 0x7f111161 plus the suffix. For example, s_0001
         * gives 0x161 + 1 = 0x162, and s_0015 gives 0x161 + 0xf = 0x170. The suffix is a name, not
         * an offset, so this formula stops holding at the next skipped suffix.
         */
        public static final int s_0001=0x7f111162;
        public static final int s_0002=0x7f111163;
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
         * The suffix jumps from 0015 to 0018, but the value rises by only one, to 0x7f111171. From
         * here to s_0022 the value is 0x7f11115f plus the suffix: 0x15f + 18 = 0x171, and 0x15f +
         * 22 = 0x175.
         */
        public static final int s_0018=0x7f111171;
        public static final int s_0019=0x7f111172;
        public static final int s_0020=0x7f111173;
        public static final int s_0021=0x7f111174;
        public static final int s_0022=0x7f111175;
        /**
         * Suffix 0023 is skipped, so the base drops by one more. From s_0024 to s_0116 the value
         * is 0x7f11115e plus the suffix. For example, 0x15e + 24 = 0x176 here, and 0x15e + 116 =
         * 0x1d2 at s_0116.
         */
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
        /**
         * Checking the formula midway: s_0065 is 0x7f11115e + 65 = 0x15e + 0x41 = 0x19f, which
         * matches the literal.
         */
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
        /**
         * Suffix 0117 is skipped, so the base drops once more, to 0x7f11115d. 0x15d + 118 = 0x1d3
         * here, and 0x15d + 119 = 0x1d4 for s_0119. Each skipped suffix lowers the base by one, so
         * a field added into the gaps would change the value of every later s_ field.
         */
        public static final int s_0118=0x7f1111d3;
        public static final int s_0119=0x7f1111d4;
        /**
         * save takes 0x7f1111d5, one past s_0119. search_fans_num then jumps to 0x7f1111db, a step
         * of 6.
         */
        public static final int save=0x7f1111d5;
        public static final int search_fans_num=0x7f1111db;
        public static final int search_menu_title=0x7f1111dd;
        /**
         * send is 0x7f1111e4, and the block that follows begins at 0x7f1111e5.
         */
        public static final int send=0x7f1111e4;
        /**
         * The 88 fields from here through the line declaring 0x7f11123c share one long prefix and
         * take consecutive values. 0x23c minus 0x1e5 is 0x57, which is 87, plus one for the first,
         * gives 88, the same as the number of lines in the block.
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
        /**
         * The carrier entries fill 0x7f1111f5 through 0x7f1111fd, nine values in a row. The plain
         * name and the names ending in 1 and 2 are distinct constants, not aliases.
         */
        public static final int sensors_analytics_carrier=0x7f1111f5;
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
         * 0x7f1111ff plus one is 0x7f111200, so the low digits roll over again here without a gap.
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
        /**
         * These six encrypt entries hold 0x7f11120c through 0x7f111211.
         */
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
        /**
         * The thirteen remote entries run 0x7f111219 through 0x7f111225.
         */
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
         * The visual entries run from 0x7f111226 to 0x7f11123c: 0x16, which is 22, plus one, gives
         * 23 fields. The names with camel-case parts, such as getProperty and parseProperty, are
         * ordinary field names and are referred to exactly as written.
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
         * setting is 0x7f111241, a step of 5 after the last prefixed entry at 0x7f11123c.
         */
        public static final int setting=0x7f111241;
        public static final int setting_remark=0x7f111242;
        public static final int sex_setting_remind_title_accent=0x7f111244;
        public static final int sex_setting_remind_title_accent_force=0x7f111245;
        public static final int sex_setting_remind_title_commit=0x7f111246;
        public static final int sex_setting_remind_title_primary=0x7f111247;
        /**
         * Four names here differ only by a missing suffix or the suffixes _dev, _qa and _staging,
         * and take the consecutive values 0x7f111248 to 0x7f11124b. This class never chooses among
         * them, so the calling code must name the exact field it wants.
         */
        public static final int shengwang_app_id=0x7f111248;
        public static final int shengwang_app_id_dev=0x7f111249;
        public static final int shengwang_app_id_qa=0x7f11124a;
        public static final int shengwang_app_id_staging=0x7f11124b;
        /**
         * The value steps by 2 from 0x7f11124b to 0x7f11124d. skill and skill_name then hold
         * adjacent values.
         */
        public static final int skill=0x7f11124d;
        public static final int skill_name=0x7f11124e;
        /**
         * The speed_ entries fill 0x7f11124f through 0x7f111268 with no break, which is 26 fields.
         */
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
        /**
         * speed_rob_order is 0x7f111268 and this field is 0x7f111274, a step of 12.
         */
        public static final int status_bar_notification_info_overflow=0x7f111274;
        public static final int store=0x7f111276;
        /**
         * store is 0x7f111276 and this field is 0x7f111277. The next field jumps by 2, to
         * 0x7f111279, and the last str_ field ends at 0x7f11127d.
         */
        public static final int str_auction_end_tips=0x7f111277;
        public static final int str_chatroom_boss=0x7f111279;
        public static final int str_new_person_result_count=0x7f11127a;
        public static final int str_new_person_result_gouhao=0x7f11127b;
        public static final int str_new_person_result_title=0x7f11127c;
        public static final int str_new_person_room_id_copy=0x7f11127d;
        /**
         * The seven teenager_ entries hold 0x7f111288 through 0x7f11128e.
         */
        public static final int teenager_main_dialog_content=0x7f111288;
        public static final int teenager_main_dialog_know=0x7f111289;
        public static final int teenager_main_dialog_switch=0x7f11128a;
        public static final int teenager_model=0x7f11128b;
        public static final int teenager_password_setting_h1=0x7f11128c;
        public static final int teenager_password_setting_h2=0x7f11128d;
        public static final int teenager_start_open=0x7f11128e;
        /**
         * The three tips_not_wifi entries, 0x7f1112a3 to 0x7f1112a5, come 0x15 (21) past the last
         * teenager_ value.
         */
        public static final int tips_not_wifi=0x7f1112a3;
        public static final int tips_not_wifi_cancel=0x7f1112a4;
        public static final int tips_not_wifi_confirm=0x7f1112a5;
        public static final int to_send_dynamic=0x7f1112ae;
        /**
         * to_send_dynamic is 0x7f1112ae and this field is 0x7f1112c2, a step of 0x14, which is 20.
         */
        public static final int update_dyc_world_number_tips=0x7f1112c2;
        public static final int update_dyc_world_tips=0x7f1112c3;
        public static final int use_new_forum=0x7f1112c5;
        public static final int user_data_setting=0x7f1112c7;
        public static final int user_nickname=0x7f1112c8;
        public static final int userinfo_guard_rank_empty_desc=0x7f1112c9;
        /**
         * voice_duration is 0x7f1112fb, a step of 0x32, which is 50, from the field above. The
         * wedding_ fields follow at 0x7f1112fc to 0x7f1112fe.
         */
        public static final int voice_duration=0x7f1112fb;
        public static final int wedding_card_des=0x7f1112fc;
        public static final int wedding_card_title=0x7f1112fd;
        public static final int wedding_time_non_arrival=0x7f1112fe;
        /**
         * For widgets_0 through widgets_5 the value is 0x7f1112ff plus the suffix. For example,
         * widgets_3 is 0x2ff + 3 = 0x302. This matches the literal only because no suffix in this
         * run is skipped.
         */
        public static final int widgets_0=0x7f1112ff;
        public static final int widgets_1=0x7f111300;
        /**
         * Because each of these is a constant variable, it can serve as a case label in a switch.
         * Two fields with the same value could not both label cases in one switch, because the
         * compiler rejects duplicate case labels.
         */
        public static final int widgets_2=0x7f111301;
        public static final int widgets_3=0x7f111302;
        public static final int widgets_4=0x7f111303;
        /**
         * widgets_5 at 0x7f111304 holds the largest value in this listing. Its neighbour widgets_4
         * is 0x7f111303, one below.
         */
        public static final int widgets_5=0x7f111304;
    }
