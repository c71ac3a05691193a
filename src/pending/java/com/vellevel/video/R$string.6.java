/*
 * Holds a flat table of public int constants, each binding one name to one fixed integer, with no
 * methods, no mutable state and no order of calls to respect. Values rise strictly with each field
 * in declaration order, mostly by exactly one, with jumps where numbers are skipped, so no two
 * fields share a value. Names carry no arithmetic link to values; only the assignment on each line
 * ties them together. Because every field is static final with a constant initializer, javac
 * copies the number into each class that reads it, so a changed value reaches those classes only
 * when they are recompiled as well.
 */
package com.vellevel.video;

/**
 * Declared final and holding only static members, so it cannot be subclassed and every constant is
 * read through the class name without creating an instance; with no constructor written, Java
 * supplies the default public no-argument one.
 */
public final class R$string {
        /**
         * Opens the first unbroken run: each field that follows adds one to the value before it,
         * so the forty-two fields from stringResId2549 to stringResId2591 take 2131823043 through
         * 2131823084 with no number left out.
         */
        public static final int stringResId2549 = 2131823043;

        public static final int stringResId2550 = 2131823044;

        public static final int stringResId2551 = 2131823045;

        public static final int stringResId2552 = 2131823046;

        public static final int stringResId2553 = 2131823047;

        public static final int stringResId2554 = 2131823048;

        public static final int stringResId2555 = 2131823049;

        public static final int stringResId2556 = 2131823050;

        /**
         * The name suffix skips 2557 but the value does not: stringResId2556 holds 2131823050 and
         * this field holds 2131823051, so the number inside a name cannot be used to compute or
         * look up its value.
         */
        public static final int stringResId2558 = 2131823051;

        public static final int stringResId2559 = 2131823052;

        public static final int stringResId2560 = 2131823053;

        public static final int stringResId2561 = 2131823054;

        public static final int stringResId2562 = 2131823055;

        public static final int stringResId2563 = 2131823056;

        public static final int stringResId2564 = 2131823057;

        public static final int stringResId2565 = 2131823058;

        public static final int stringResId2566 = 2131823059;

        public static final int stringResId2567 = 2131823060;

        public static final int stringResId2568 = 2131823061;

        public static final int stringResId2569 = 2131823062;

        public static final int stringResId2570 = 2131823063;

        public static final int stringResId2571 = 2131823064;

        public static final int stringResId2572 = 2131823065;

        public static final int stringResId2573 = 2131823066;

        public static final int stringResId2574 = 2131823067;

        public static final int stringResId2575 = 2131823068;

        public static final int stringResId2576 = 2131823069;

        public static final int stringResId2577 = 2131823070;

        public static final int stringResId2578 = 2131823071;

        public static final int stringResId2579 = 2131823072;

        public static final int stringResId2580 = 2131823073;

        public static final int stringResId2581 = 2131823074;

        public static final int stringResId2582 = 2131823075;

        public static final int stringResId2583 = 2131823076;

        public static final int stringResId2584 = 2131823077;

        public static final int stringResId2585 = 2131823078;

        public static final int stringResId2586 = 2131823079;

        public static final int stringResId2587 = 2131823080;

        public static final int stringResId2588 = 2131823081;

        public static final int stringResId2589 = 2131823082;

        public static final int stringResId2590 = 2131823083;

        public static final int stringResId2591 = 2131823084;

        /**
         * The suffix jumps from 2591 to 2600 while the value steps by one, from 2131823084 to
         * 2131823085; values keep climbing by one until stringResId2627 at 2131823110.
         */
        public static final int stringResId2600 = 2131823085;

        public static final int stringResId2601 = 2131823086;

        public static final int stringResId2602 = 2131823087;

        public static final int stringResId2603 = 2131823088;

        public static final int stringResId2604 = 2131823089;

        public static final int stringResId2605 = 2131823090;

        public static final int stringResId2606 = 2131823091;

        public static final int stringResId2607 = 2131823092;

        /**
         * The same pattern repeats: suffixes 2608 and 2609 never appear, yet 2131823092 for
         * stringResId2607 is followed directly by 2131823093 here.
         */
        public static final int stringResId2610 = 2131823093;

        public static final int stringResId2611 = 2131823094;

        public static final int stringResId2612 = 2131823095;

        public static final int stringResId2613 = 2131823096;

        public static final int stringResId2614 = 2131823097;

        public static final int stringResId2615 = 2131823098;

        public static final int stringResId2616 = 2131823099;

        public static final int stringResId2617 = 2131823100;

        public static final int stringResId2618 = 2131823101;

        public static final int stringResId2619 = 2131823102;

        public static final int stringResId2620 = 2131823103;

        public static final int stringResId2621 = 2131823104;

        public static final int stringResId2622 = 2131823105;

        public static final int stringResId2623 = 2131823106;

        public static final int stringResId2624 = 2131823107;

        public static final int stringResId2625 = 2131823108;

        public static final int stringResId2626 = 2131823109;

        public static final int stringResId2627 = 2131823110;

        /**
         * The suffix leaps from 2627 to 3000000, yet the value is simply the previous 2131823110
         * plus one; this run of fifty-one fields ends at stringResId3000051 with 2131823161.
         */
        public static final int stringResId3000000 = 2131823111;

        public static final int stringResId3000001 = 2131823112;

        public static final int stringResId3000002 = 2131823113;

        public static final int stringResId3000003 = 2131823114;

        public static final int stringResId3000004 = 2131823115;

        public static final int stringResId3000005 = 2131823116;

        public static final int stringResId3000006 = 2131823117;

        public static final int stringResId3000007 = 2131823118;

        public static final int stringResId3000008 = 2131823119;

        public static final int stringResId3000009 = 2131823120;

        /**
         * No field carries suffix 3000010, but 2131823120 for stringResId3000009 is followed at
         * once by 2131823121, so the run of values stays unbroken.
         */
        public static final int stringResId3000011 = 2131823121;

        public static final int stringResId3000012 = 2131823122;

        public static final int stringResId3000013 = 2131823123;

        public static final int stringResId3000014 = 2131823124;

        public static final int stringResId3000015 = 2131823125;

        public static final int stringResId3000016 = 2131823126;

        public static final int stringResId3000017 = 2131823127;

        public static final int stringResId3000018 = 2131823128;

        public static final int stringResId3000019 = 2131823129;

        public static final int stringResId3000020 = 2131823130;

        public static final int stringResId3000021 = 2131823131;

        public static final int stringResId3000022 = 2131823132;

        public static final int stringResId3000023 = 2131823133;

        public static final int stringResId3000024 = 2131823134;

        public static final int stringResId3000025 = 2131823135;

        public static final int stringResId3000026 = 2131823136;

        public static final int stringResId3000027 = 2131823137;

        public static final int stringResId3000028 = 2131823138;

        public static final int stringResId3000029 = 2131823139;

        public static final int stringResId3000030 = 2131823140;

        public static final int stringResId3000031 = 2131823141;

        public static final int stringResId3000032 = 2131823142;

        public static final int stringResId3000033 = 2131823143;

        public static final int stringResId3000034 = 2131823144;

        public static final int stringResId3000035 = 2131823145;

        public static final int stringResId3000036 = 2131823146;

        public static final int stringResId3000037 = 2131823147;

        public static final int stringResId3000038 = 2131823148;

        public static final int stringResId3000039 = 2131823149;

        public static final int stringResId3000040 = 2131823150;

        public static final int stringResId3000041 = 2131823151;

        public static final int stringResId3000042 = 2131823152;

        public static final int stringResId3000043 = 2131823153;

        public static final int stringResId3000044 = 2131823154;

        public static final int stringResId3000045 = 2131823155;

        public static final int stringResId3000046 = 2131823156;

        public static final int stringResId3000047 = 2131823157;

        public static final int stringResId3000048 = 2131823158;

        public static final int stringResId3000049 = 2131823159;

        public static final int stringResId3000050 = 2131823160;

        public static final int stringResId3000051 = 2131823161;

        /**
         * Within the stringResId names, order follows the text, not the number: 3000051 comes
         * before 4778 because the character 3 sorts before 4. Values still climb by one, from
         * 2131823161 to 2131823162.
         */
        public static final int stringResId4778 = 2131823162;

        public static final int stringResId4780 = 2131823163;

        public static final int stringResId4781 = 2131823164;

        /**
         * stringResId5001 to stringResId5006 take six consecutive values, 2131823165 to
         * 2131823170, after stringResId4781 at 2131823164.
         */
        public static final int stringResId5001 = 2131823165;

        public static final int stringResId5002 = 2131823166;

        public static final int stringResId5003 = 2131823167;

        public static final int stringResId5004 = 2131823168;

        public static final int stringResId5005 = 2131823169;

        public static final int stringResId5006 = 2131823170;

        /**
         * The value steps by five here, from 2131823170 for stringResId5006 to 2131823175. That
         * leaves 2131823171 to 2131823174 held by no field in this class, since every later value
         * is larger still.
         */
        public static final int stringResId6020 = 2131823175;

        /**
         * Suffixes 7002, 7003, 7007 and 7010 are absent, yet the seven fields from here to
         * stringResId7011 hold the seven consecutive values 2131823176 to 2131823182.
         */
        public static final int stringResId7001 = 2131823176;

        public static final int stringResId7004 = 2131823177;

        public static final int stringResId7005 = 2131823178;

        public static final int stringResId7006 = 2131823179;

        public static final int stringResId7008 = 2131823180;

        public static final int stringResId7009 = 2131823181;

        public static final int stringResId7011 = 2131823182;

        /**
         * The 8001 to 8019 names are consecutive and so are their values: nineteen fields mapped
         * onto 2131823183 to 2131823201, each suffix one more than the last and each value one
         * more than the last.
         */
        public static final int stringResId8001 = 2131823183;

        public static final int stringResId8002 = 2131823184;

        public static final int stringResId8003 = 2131823185;

        public static final int stringResId8004 = 2131823186;

        public static final int stringResId8005 = 2131823187;

        public static final int stringResId8006 = 2131823188;

        public static final int stringResId8007 = 2131823189;

        public static final int stringResId8008 = 2131823190;

        public static final int stringResId8009 = 2131823191;

        public static final int stringResId8010 = 2131823192;

        public static final int stringResId8011 = 2131823193;

        public static final int stringResId8012 = 2131823194;

        public static final int stringResId8013 = 2131823195;

        public static final int stringResId8014 = 2131823196;

        public static final int stringResId8015 = 2131823197;

        public static final int stringResId8016 = 2131823198;

        public static final int stringResId8017 = 2131823199;

        public static final int stringResId8018 = 2131823200;

        public static final int stringResId8019 = 2131823201;

        /**
         * Last of the stringResId names; stringResId9003 at 2131823204 is the value the next,
         * differently named field builds on.
         */
        public static final int stringResId9001 = 2131823202;

        public static final int stringResId9002 = 2131823203;

        public static final int stringResId9003 = 2131823204;

        /**
         * Names change from the stringResId pattern to lowercase words joined by underscores, yet
         * the value just continues at 2131823204 plus one. From here on fields run in alphabetical
         * order of name, a_ before abc_ before activity_, so the whole class is ordered by value,
         * not by name: a_mackmoney would sort before every stringResId name as text.
         */
        public static final int a_mackmoney = 2131823205;

        public static final int a_switchroom = 2131823206;

        /**
         * Twenty-seven fields sharing the abc_ prefix hold the consecutive values 2131823207 to
         * 2131823233, ending at abc_toolbar_collapse_description.
         */
        public static final int abc_action_bar_home_description = 2131823207;

        public static final int abc_action_bar_up_description = 2131823208;

        public static final int abc_action_menu_overflow_description = 2131823209;

        public static final int abc_action_mode_done = 2131823210;

        public static final int abc_activity_chooser_view_see_all = 2131823211;

        public static final int abc_activitychooserview_choose_application = 2131823212;

        public static final int abc_capital_off = 2131823213;

        public static final int abc_capital_on = 2131823214;

        public static final int abc_menu_alt_shortcut_label = 2131823215;

        public static final int abc_menu_ctrl_shortcut_label = 2131823216;

        public static final int abc_menu_delete_shortcut_label = 2131823217;

        public static final int abc_menu_enter_shortcut_label = 2131823218;

        public static final int abc_menu_function_shortcut_label = 2131823219;

        public static final int abc_menu_meta_shortcut_label = 2131823220;

        public static final int abc_menu_shift_shortcut_label = 2131823221;

        public static final int abc_menu_space_shortcut_label = 2131823222;

        public static final int abc_menu_sym_shortcut_label = 2131823223;

        public static final int abc_prepend_shortcut_label = 2131823224;

        public static final int abc_search_hint = 2131823225;

        public static final int abc_searchview_description_clear = 2131823226;

        public static final int abc_searchview_description_query = 2131823227;

        public static final int abc_searchview_description_search = 2131823228;

        public static final int abc_searchview_description_submit = 2131823229;

        public static final int abc_searchview_description_voice = 2131823230;

        public static final int abc_shareactionprovider_share_with = 2131823231;

        public static final int abc_shareactionprovider_share_with_application = 2131823232;

        public static final int abc_toolbar_collapse_description = 2131823233;

        /**
         * Step of two from 2131823233 to 2131823235, so 2131823234 belongs to no field here; any
         * code relying on neighbouring fields differing by exactly one would fail at this point.
         */
        public static final int activity_center = 2131823235;

        /**
         * The give_money fields with suffixes 0, 1 and 2, the _merge field and the two title
         * fields fill six consecutive values, 2131823236 to 2131823241.
         */
        public static final int activity_center_give_money0 = 2131823236;

        public static final int activity_center_give_money1 = 2131823237;

        public static final int activity_center_give_money2 = 2131823238;

        public static final int activity_center_give_money_merge = 2131823239;

        public static final int activity_center_give_money_title0 = 2131823240;

        public static final int activity_center_give_money_title1 = 2131823241;

        /**
         * Value jumps by three from 2131823241, leaving 2131823242 and 2131823243 held by no
         * field.
         */
        public static final int all_dyc_world_empty_tips = 2131823244;

        public static final int already_foucus = 2131823245;

        /**
         * 2131823246 is skipped, between already_foucus at 2131823245 and this field at
         * 2131823247.
         */
        public static final int app_account_isolation = 2131823247;

        public static final int app_account_isolation_tip = 2131823248;

        /**
         * Gaps widen here: 2131823248 to 2131823253 skips four values, and the next field,
         * appbar_scrolling_view_behavior at 2131823266, skips twelve more.
         */
        public static final int app_name = 2131823253;

        public static final int appbar_scrolling_view_behavior = 2131823266;

        public static final int batch_gift_custom = 2131823270;

        public static final int bottom_sheet_behavior = 2131823273;

        /**
         * The four brvah_ fields take 2131823275 to 2131823278 in a row, one past the skipped
         * 2131823274.
         */
        public static final int brvah_app_name = 2131823275;

        public static final int brvah_load_end = 2131823276;

        public static final int brvah_load_failed = 2131823277;

        public static final int brvah_loading = 2131823278;

        public static final int cancel = 2131823280;

        public static final int cancel_follow_fail = 2131823282;

        /**
         * Twenty-nine numbers are passed over between cancel_follow_fail at 2131823282 and this
         * field at 2131823312, the largest gap so far.
         */
        public static final int character_counter_content_description = 2131823312;

        public static final int character_counter_overflowed_content_description = 2131823313;

        public static final int character_counter_pattern = 2131823314;

        /**
         * The chat_room_ fields are spread far apart: chat_room_accept at 2131823316 and
         * chat_room_back at 2131823355 differ by 39, and the gaps through this prefix vary from
         * one to over fifty.
         */
        public static final int chat_room_accept = 2131823316;

        public static final int chat_room_back = 2131823355;

        public static final int chat_room_cp_rank = 2131823387;

        public static final int chat_room_day_rank_chongai = 2131823388;

        public static final int chat_room_day_rank_gongxian = 2131823389;

        public static final int chat_room_empty = 2131823399;

        public static final int chat_room_float_window = 2131823430;

        public static final int chat_room_id = 2131823488;

        public static final int chat_room_in_appointment_single = 2131823490;

        public static final int chat_room_invitation_tips = 2131823497;

        public static final int chat_room_just_subscribe = 2131823502;

        /**
         * chat_room_list_loading at 2131823559 sits 57 above chat_room_just_subscribe at
         * 2131823502, the widest step inside the chat_room_ prefix.
         */
        public static final int chat_room_list_loading = 2131823559;

        public static final int chat_room_net_error = 2131823577;

        public static final int chat_room_net_retry = 2131823578;

        public static final int chat_room_no_open = 2131823587;

        public static final int chat_room_no_subscribe_data = 2131823589;

        /**
         * The noble_open, noble_open_info and noble_renew_info fields hold 2131823590 to
         * 2131823592, one of the few consecutive stretches in the chat_room_ group.
         */
        public static final int chat_room_noble_open = 2131823590;

        public static final int chat_room_noble_open_info = 2131823591;

        public static final int chat_room_noble_renew_info = 2131823592;

        public static final int chat_room_not_on_the_list = 2131823595;

        /**
         * The five chat_room_permission_ fields are consecutive, from 2131823629 to 2131823633.
         */
        public static final int chat_room_permission_dissmiss = 2131823629;

        public static final int chat_room_permission_float_window = 2131823630;

        public static final int chat_room_permission_float_window_simple = 2131823631;

        public static final int chat_room_permission_ok = 2131823632;

        public static final int chat_room_permission_title = 2131823633;

        public static final int chat_room_placeholder_seconds = 2131823669;

        public static final int chat_room_play_barrage_msg_hint = 2131823671;

        public static final int chat_room_play_msg_hint = 2131823673;

        public static final int chat_room_play_to_help = 2131823674;

        public static final int chat_room_rank_cp = 2131823718;

        public static final int chat_room_recommend_room = 2131823723;

        public static final int chat_room_refresh = 2131823725;

        public static final int chat_room_refused = 2131823726;

        public static final int chat_room_report_committed = 2131823729;

        public static final int chat_room_sex_setting = 2131823750;

        public static final int chat_room_share = 2131823752;

        public static final int chat_room_share_room = 2131823754;

        public static final int chat_room_speak_what_hint = 2131823757;

        public static final int chat_room_stay = 2131823762;

        public static final int chat_room_subscribe = 2131823764;

        public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call1 = 2131823784;

        public static final int chat_room_unsubscribe = 2131823793;

        public static final int chat_room_updata_psd = 2131823798;

        public static final int chat_room_updata_sex = 2131823799;

        /**
         * These four video screen fields hold 2131823810, 2131823811, 2131823813 and 2131823814,
         * skipping 2131823812 in the middle of the group.
         */
        public static final int chat_room_video_cancel_full_screen = 2131823810;

        public static final int chat_room_video_cancel_full_screen_str = 2131823811;

        public static final int chat_room_video_full_screen = 2131823813;

        public static final int chat_room_video_full_screen_str = 2131823814;

        public static final int chip_text = 2131823849;

        public static final int clear_text_end_icon_content_description = 2131823850;

        public static final int comment_tips = 2131823855;

        public static final int community_message = 2131823856;

        public static final int community_news = 2131823857;

        public static final int confirm = 2131823859;

        public static final int couple = 2131823868;

        public static final int cp_msg = 2131823873;

        /**
         * The two default_filedownloader_ fields hold the adjacent values 2131823874 and
         * 2131823875.
         */
        public static final int default_filedownloader_notification_content = 2131823874;

        public static final int default_filedownloader_notification_title = 2131823875;

        public static final int device_not_support = 2131823879;

        public static final int drag_delete = 2131823883;

        /**
         * durationformatlong and durationformatshort are adjacent at 2131823884 and 2131823885,
         * and the run continues without a break through empty_content_dynamic at 2131823903.
         */
        public static final int durationformatlong = 2131823884;

        public static final int durationformatshort = 2131823885;

        public static final int dyc_video_voice_err = 2131823886;

        public static final int dyc_voice_err = 2131823887;

        public static final int dyc_world_empty_tips = 2131823888;

        public static final int dynamic = 2131823889;

        public static final int dynamic_message = 2131823890;

        /**
         * Eleven dynamic_share_ fields, five subtype names then six type names, fill 2131823891 to
         * 2131823901 consecutively.
         */
        public static final int dynamic_share_subtype_article = 2131823891;

        public static final int dynamic_share_subtype_friends = 2131823892;

        public static final int dynamic_share_subtype_invitation = 2131823893;

        public static final int dynamic_share_subtype_news = 2131823894;

        public static final int dynamic_share_subtype_topic = 2131823895;

        public static final int dynamic_share_type_activity = 2131823896;

        public static final int dynamic_share_type_god_skills = 2131823897;

        public static final int dynamic_share_type_group = 2131823898;

        public static final int dynamic_share_type_personal_page = 2131823899;

        public static final int dynamic_share_type_room = 2131823900;

        public static final int dynamic_share_type_unknown = 2131823901;

        public static final int each_foucus = 2131823902;

        public static final int empty_content_dynamic = 2131823903;

        public static final int error_chatroom_banned = 2131823919;

        public static final int error_icon_content_description = 2131823920;

        public static final int error_tips = 2131823925;

        /**
         * The value jumps by forty, from error_tips at 2131823925 to 2131823965 here.
         */
        public static final int exposed_dropdown_menu_content_description = 2131823965;

        public static final int fab_transformation_scrim_behavior = 2131823966;

        public static final int fab_transformation_sheet_behavior = 2131823967;

        public static final int feed_choose_skills_max_count = 2131823968;

        public static final int feed_first_tips = 2131823969;

        public static final int feed_game_no_choose = 2131823970;

        public static final int feed_max_select = 2131823971;

        public static final int feed_skills_null = 2131823972;

        public static final int feed_skills_title = 2131823973;

        public static final int filter = 2131823974;

        public static final int filter_none = 2131823975;

        public static final int filter_only_female = 2131823976;

        public static final int filter_only_male = 2131823977;

        public static final int find_she = 2131823980;

        public static final int foucus = 2131823986;

        /**
         * full_text at 2131824097 sits 111 above foucus at 2131823986, the largest step in the
         * class.
         */
        public static final int full_text = 2131824097;

        /**
         * Twenty-one game_ fields run consecutively from 2131824098 to game_send_battle at
         * 2131824118.
         */
        public static final int game_agree = 2131824098;

        public static final int game_battle_invalid = 2131824099;

        public static final int game_download_fail = 2131824100;

        public static final int game_draw = 2131824101;

        public static final int game_end = 2131824102;

        public static final int game_get_game_info_fail = 2131824103;

        public static final int game_ignore = 2131824104;

        public static final int game_load_fail = 2131824105;

        public static final int game_not_agree = 2131824106;

        public static final int game_opponent_not_agree = 2131824107;

        public static final int game_opponent_prepared = 2131824108;

        public static final int game_opponent_prepared_hint_1 = 2131824109;

        public static final int game_opponent_prepared_hint_2 = 2131824110;

        public static final int game_opponent_prepared_hint_3 = 2131824111;

        public static final int game_play_again = 2131824112;

        public static final int game_please_battle_with_me = 2131824113;

        public static final int game_please_wait = 2131824114;

        public static final int game_push_hint = 2131824115;

        public static final int game_ready = 2131824116;

        public static final int game_running = 2131824117;

        public static final int game_send_battle = 2131824118;

        /**
         * 2131824119 is skipped, so game_today_battle_count holds 2131824120 and the last four
         * game_ fields run to 2131824123.
         */
        public static final int game_today_battle_count = 2131824120;

        public static final int game_today_battle_unit = 2131824121;

        public static final int game_wait_opponent_agree_invite = 2131824122;

        public static final int game_we_games = 2131824123;

        /**
         * gift_wall at 2131824143 and give_money at 2131824144 are adjacent, after a step of
         * twenty from 2131824123.
         */
        public static final int gift_wall = 2131824143;

        public static final int give_money = 2131824144;

        public static final int guard = 2131824165;

        public static final int hide_bottom_view_on_scroll_behavior = 2131824168;

        public static final int home_theworld = 2131824185;

        public static final int host_left = 2131824186;

        public static final int hot_chatroom = 2131824187;

        /**
         * hwpush_ability_value and icon_content_description continue the run from 2131824185 to
         * 2131824189.
         */
        public static final int hwpush_ability_value = 2131824188;

        public static final int icon_content_description = 2131824189;

        /**
         * Thirty im_ fields hold the unbroken values 2131824239 to 2131824268, from im_attention
         * to im_voice_call_limit_60_second.
         */
        public static final int im_attention = 2131824239;

        public static final int im_camera = 2131824240;

        public static final int im_do_not_send_battle_with_me = 2131824241;

        public static final int im_friend_can_play = 2131824242;

        public static final int im_gift_tips = 2131824243;

        public static final int im_group_not_support = 2131824244;

        public static final int im_input_hint = 2131824245;

        public static final int im_mutual_concern_can_be_friend = 2131824246;

        public static final int im_name = 2131824247;

        public static final int im_not_use_camera = 2131824248;

        public static final int im_notify_guide = 2131824249;

        public static final int im_original_image = 2131824250;

        public static final int im_pay_or_friend_can_use = 2131824251;

        public static final int im_photos = 2131824252;

        public static final int im_please_exit_chatroom = 2131824253;

        public static final int im_please_exit_game = 2131824254;

        public static final int im_please_exit_voice_call = 2131824255;

        public static final int im_receive_gift_msg = 2131824256;

        public static final int im_receive_gift_msg_holder = 2131824257;

        public static final int im_running = 2131824258;

        public static final int im_send_battle_limit_30s = 2131824259;

        public static final int im_send_gift_msg = 2131824260;

        public static final int im_send_gift_msg_holder = 2131824261;

        public static final int im_send_image = 2131824262;

        public static final int im_set_up_now = 2131824263;

        public static final int im_setting_open_camera_permission = 2131824264;

        public static final int im_setting_open_photo_permission = 2131824265;

        public static final int im_to_setting = 2131824266;

        public static final int im_voice_call_hint = 2131824267;

        public static final int im_voice_call_limit_60_second = 2131824268;

        /**
         * in_dyc_chat_room and in_voice_call take 2131824271 and 2131824272 after a step of three.
         */
        public static final int in_dyc_chat_room = 2131824271;

        public static final int in_voice_call = 2131824272;

        public static final int jump_ad = 2131824278;

        public static final int known_staff = 2131824279;

        /**
         * The six krj_ fields with suffixes 100001 to 100006 take 2131824280 to 2131824285, one
         * value per suffix.
         */
        public static final int krj_100001 = 2131824280;

        public static final int krj_100002 = 2131824281;

        public static final int krj_100003 = 2131824282;

        public static final int krj_100004 = 2131824283;

        public static final int krj_100005 = 2131824284;

        public static final int krj_100006 = 2131824285;

        /**
         * label_boss and label_cancel_publish take 2131824299 and 2131824300; 2131824301 is then
         * skipped before label_current_in_chat_room_tips.
         */
        public static final int label_boss = 2131824299;

        public static final int label_cancel_publish = 2131824300;

        public static final int label_current_in_chat_room_tips = 2131824302;

        public static final int label_current_in_game_room_tips = 2131824303;

        public static final int label_current_in_voice_call_tips = 2131824304;

        /**
         * The value jumps from 2131824304 to 2131824309 here, then runs consecutively through
         * label_gouliang_insufficient at 2131824313.
         */
        public static final int label_dialog_delete_call_action2 = 2131824309;

        public static final int label_dialog_hint = 2131824310;

        public static final int label_dialog_left_action = 2131824311;

        public static final int label_dialog_right_action = 2131824312;

        public static final int label_gouliang_insufficient = 2131824313;

        public static final int label_rule = 2131824317;

        public static final int let_go_drag_delete = 2131824319;

        public static final int like_tips = 2131824320;

        /**
         * The two lyg_customer_ fields sit twenty apart, at 2131824367 and 2131824387.
         */
        public static final int lyg_customer_online_cs = 2131824367;

        public static final int lyg_customer_tip = 2131824387;

        /**
         * Seven main_cp_ fields take consecutive values 2131824394 to 2131824400, and the run
         * continues unbroken through me_new_coupons_tips at 2131824402.
         */
        public static final int main_cp = 2131824394;

        public static final int main_cp_boy = 2131824395;

        public static final int main_cp_chat = 2131824396;

        public static final int main_cp_compatibility = 2131824397;

        public static final int main_cp_girl = 2131824398;

        public static final int main_cp_matching = 2131824399;

        public static final int main_cp_sex_title = 2131824400;

        public static final int manito_center = 2131824401;

        public static final int me_new_coupons_tips = 2131824402;

        public static final int mine = 2131824408;

        /**
         * Twenty-two mtrl_ fields close the class with the unbroken values 2131824413 to
         * 2131824434.
         */
        public static final int mtrl_badge_numberless_content_description = 2131824413;

        public static final int mtrl_chip_close_icon_content_description = 2131824414;

        public static final int mtrl_exceed_max_badge_number_suffix = 2131824415;

        public static final int mtrl_picker_a11y_next_month = 2131824416;

        public static final int mtrl_picker_a11y_prev_month = 2131824417;

        public static final int mtrl_picker_announce_current_selection = 2131824418;

        public static final int mtrl_picker_cancel = 2131824419;

        public static final int mtrl_picker_confirm = 2131824420;

        public static final int mtrl_picker_date_header_selected = 2131824421;

        public static final int mtrl_picker_date_header_title = 2131824422;

        public static final int mtrl_picker_date_header_unselected = 2131824423;

        public static final int mtrl_picker_day_of_week_column_header = 2131824424;

        public static final int mtrl_picker_invalid_format = 2131824425;

        public static final int mtrl_picker_invalid_format_example = 2131824426;

        public static final int mtrl_picker_invalid_format_use = 2131824427;

        public static final int mtrl_picker_invalid_range = 2131824428;

        public static final int mtrl_picker_navigate_to_year_description = 2131824429;

        public static final int mtrl_picker_out_of_range = 2131824430;

        public static final int mtrl_picker_range_header_only_end_selected = 2131824431;

        public static final int mtrl_picker_range_header_only_start_selected = 2131824432;

        public static final int mtrl_picker_range_header_selected = 2131824433;

        /**
         * mtrl_picker_range_header_title holds 2131824434, the largest value in the class. Each
         * field above it holds a smaller value, so a new field keeps the table strictly ascending
         * only if it receives a value above this one.
         */
        public static final int mtrl_picker_range_header_title = 2131824434;
}
