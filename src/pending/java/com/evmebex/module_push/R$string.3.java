/*
 * Holds integer handles for string resources, one public static final int per resource name, with
 * no methods or mutable state. Each value follows the Android resource ID layout 0xPPTTEEEE, with
 * a package byte, a type byte and a 16-bit entry index. Every field here shares package byte 0x7f
 * and type byte 0x11, so only the low 16-bit entry index tells them apart. Because the fields are
 * constant variables, javac copies their values into any class that reads them, so changed IDs
 * reach a caller only when that caller is recompiled. Declaration order does not follow value
 * order: the first run, with names starting with d and e, holds the middle of the ID range, not
 * its start.
 */
package com.evmebex.module_push;

/**
 * Final, and every member is static, so an instance carries nothing; callers read the constants
 * through the class name. The 432 fields below hold distinct values spread over entries 0x09c5 to
 * 0x0f2c.
 */
public final class R$string {
    /**
     * Worked split of this value: 0x7f110d02 breaks into package 0x7f, type 0x11 and entry 0x0d02,
     * which is 13 * 256 + 2 = 3330. The next field adds one to the entry, giving 3331.
     */
    public static final int default_filedownloader_notification_content = 0x7f110d02;
    public static final int default_filedownloader_notification_title = 0x7f110d03;
    /**
     * The entry index jumps from 0x0d03 to 0x0d07 here, so neighbouring fields are not guaranteed
     * to be one apart; don't compute an ID by adding an offset to another field's value.
     */
    public static final int device_not_support = 0x7f110d07;
    public static final int drag_delete = 0x7f110d0b;
    public static final int durationformatlong = 0x7f110d0c;
    public static final int durationformatshort = 0x7f110d0d;
    public static final int dyc_video_voice_err = 0x7f110d0e;
    public static final int dyc_voice_err = 0x7f110d0f;
    public static final int dyc_world_empty_tips = 0x7f110d10;
    public static final int dynamic = 0x7f110d11;
    public static final int dynamic_message = 0x7f110d12;
    public static final int dynamic_share_subtype_article = 0x7f110d13;
    public static final int dynamic_share_subtype_friends = 0x7f110d14;
    public static final int dynamic_share_subtype_invitation = 0x7f110d15;
    public static final int dynamic_share_subtype_news = 0x7f110d16;
    public static final int dynamic_share_subtype_topic = 0x7f110d17;
    public static final int dynamic_share_type_activity = 0x7f110d18;
    public static final int dynamic_share_type_god_skills = 0x7f110d19;
    public static final int dynamic_share_type_group = 0x7f110d1a;
    public static final int dynamic_share_type_personal_page = 0x7f110d1b;
    public static final int dynamic_share_type_room = 0x7f110d1c;
    public static final int dynamic_share_type_unknown = 0x7f110d1d;
    public static final int each_foucus = 0x7f110d1e;
    public static final int empty_content_dynamic = 0x7f110d1f;
    /**
     * Another jump, from 0x0d1f to 0x0d2f, so the d/e run is not a dense block either.
     */
    public static final int error_chatroom_banned = 0x7f110d2f;
    public static final int error_icon_content_description = 0x7f110d30;
    public static final int error_tips = 0x7f110d35;
    /**
     * This run ends at entry 0x0d5d. The next higher value, 0x0d5e, sits much further down at
     * fab_transformation_scrim_behavior, so finding the ID that follows this one means scanning
     * the whole class, not reading the next line.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f110d5d;
    /**
     * Values drop here from 0x0d5d to 0x09c5, the lowest ID in the class. From this field down to
     * cp_msg the entries only increase, ending at 0x0d01, just below the first field declared
     * above.
     */
    public static final int stringRes2551 = 0x7f1109c5;
    public static final int stringRes2552 = 0x7f1109c6;
    public static final int stringRes2553 = 0x7f1109c7;
    public static final int stringRes2554 = 0x7f1109c8;
    public static final int stringRes2555 = 0x7f1109c9;
    public static final int stringRes2556 = 0x7f1109ca;
    /**
     * The name suffix skips from 2556 to 2558 while the ID moves by exactly one, from 0x09ca to
     * 0x09cb. So the number in a stringRes name is not an offset into the ID range and can't be
     * used to compute one.
     */
    public static final int stringRes2558 = 0x7f1109cb;
    public static final int stringRes2559 = 0x7f1109cc;
    public static final int stringRes2560 = 0x7f1109cd;
    public static final int stringRes2561 = 0x7f1109ce;
    public static final int stringRes2562 = 0x7f1109cf;
    public static final int stringRes2563 = 0x7f1109d0;
    public static final int stringRes2564 = 0x7f1109d1;
    public static final int stringRes2565 = 0x7f1109d2;
    public static final int stringRes2566 = 0x7f1109d3;
    public static final int stringRes2567 = 0x7f1109d4;
    public static final int stringRes2568 = 0x7f1109d5;
    public static final int stringRes2569 = 0x7f1109d6;
    public static final int stringRes2570 = 0x7f1109d7;
    public static final int stringRes2571 = 0x7f1109d8;
    public static final int stringRes2572 = 0x7f1109d9;
    public static final int stringRes2573 = 0x7f1109da;
    public static final int stringRes2574 = 0x7f1109db;
    public static final int stringRes2575 = 0x7f1109dc;
    public static final int stringRes2576 = 0x7f1109dd;
    public static final int stringRes2577 = 0x7f1109de;
    public static final int stringRes2578 = 0x7f1109df;
    public static final int stringRes2579 = 0x7f1109e0;
    public static final int stringRes2580 = 0x7f1109e1;
    public static final int stringRes2581 = 0x7f1109e2;
    public static final int stringRes2582 = 0x7f1109e3;
    public static final int stringRes2583 = 0x7f1109e4;
    public static final int stringRes2584 = 0x7f1109e5;
    public static final int stringRes2585 = 0x7f1109e6;
    public static final int stringRes2586 = 0x7f1109e7;
    public static final int stringRes2587 = 0x7f1109e8;
    public static final int stringRes2588 = 0x7f1109e9;
    public static final int stringRes2589 = 0x7f1109ea;
    public static final int stringRes2590 = 0x7f1109eb;
    public static final int stringRes2591 = 0x7f1109ec;
    /**
     * The same mismatch appears again: the suffix jumps from 2591 to 2600 while the ID steps from
     * 0x09ec to 0x09ed.
     */
    public static final int stringRes2600 = 0x7f1109ed;
    public static final int stringRes2601 = 0x7f1109ee;
    public static final int stringRes2602 = 0x7f1109ef;
    public static final int stringRes2603 = 0x7f1109f0;
    public static final int stringRes2604 = 0x7f1109f1;
    public static final int stringRes2605 = 0x7f1109f2;
    public static final int stringRes2606 = 0x7f1109f3;
    public static final int stringRes2607 = 0x7f1109f4;
    public static final int stringRes2610 = 0x7f1109f5;
    public static final int stringRes2611 = 0x7f1109f6;
    public static final int stringRes2612 = 0x7f1109f7;
    public static final int stringRes2613 = 0x7f1109f8;
    public static final int stringRes2614 = 0x7f1109f9;
    public static final int stringRes2615 = 0x7f1109fa;
    public static final int stringRes2616 = 0x7f1109fb;
    public static final int stringRes2617 = 0x7f1109fc;
    public static final int stringRes2618 = 0x7f1109fd;
    public static final int stringRes2619 = 0x7f1109fe;
    public static final int stringRes2620 = 0x7f1109ff;
    /**
     * Entry 0x09ff rolls over to 0x0a00 here. The type byte 0x11 stays the same because the entry
     * index is a full 16-bit field, so entries up to 0xffff fit without touching the upper bytes.
     */
    public static final int stringRes2621 = 0x7f110a00;
    public static final int stringRes2622 = 0x7f110a01;
    public static final int stringRes2623 = 0x7f110a02;
    public static final int stringRes2624 = 0x7f110a03;
    public static final int stringRes2625 = 0x7f110a04;
    public static final int stringRes2626 = 0x7f110a05;
    public static final int stringRes2627 = 0x7f110a06;
    /**
     * The suffix leaps from 2627 to 3000000 while the ID again steps by one, from 0x0a06 to
     * 0x0a07, keeping the same 0x7f11 prefix.
     */
    public static final int stringRes3000000 = 0x7f110a07;
    public static final int stringRes3000001 = 0x7f110a08;
    public static final int stringRes3000002 = 0x7f110a09;
    public static final int stringRes3000003 = 0x7f110a0a;
    public static final int stringRes3000004 = 0x7f110a0b;
    public static final int stringRes3000005 = 0x7f110a0c;
    public static final int stringRes3000006 = 0x7f110a0d;
    public static final int stringRes3000007 = 0x7f110a0e;
    public static final int stringRes3000008 = 0x7f110a0f;
    public static final int stringRes3000009 = 0x7f110a10;
    /**
     * The suffix goes from 3000009 to 3000011, but the ID stays consecutive at 0x0a11, as with the
     * earlier stringRes names.
     */
    public static final int stringRes3000011 = 0x7f110a11;
    public static final int stringRes3000012 = 0x7f110a12;
    public static final int stringRes3000013 = 0x7f110a13;
    public static final int stringRes3000014 = 0x7f110a14;
    public static final int stringRes3000015 = 0x7f110a15;
    public static final int stringRes3000016 = 0x7f110a16;
    public static final int stringRes3000017 = 0x7f110a17;
    public static final int stringRes3000018 = 0x7f110a18;
    public static final int stringRes3000019 = 0x7f110a19;
    public static final int stringRes3000020 = 0x7f110a1a;
    public static final int stringRes3000021 = 0x7f110a1b;
    public static final int stringRes3000022 = 0x7f110a1c;
    public static final int stringRes3000023 = 0x7f110a1d;
    public static final int stringRes3000024 = 0x7f110a1e;
    public static final int stringRes3000025 = 0x7f110a1f;
    public static final int stringRes3000026 = 0x7f110a20;
    public static final int stringRes3000027 = 0x7f110a21;
    public static final int stringRes3000028 = 0x7f110a22;
    public static final int stringRes3000029 = 0x7f110a23;
    public static final int stringRes3000030 = 0x7f110a24;
    public static final int stringRes3000031 = 0x7f110a25;
    public static final int stringRes3000032 = 0x7f110a26;
    public static final int stringRes3000033 = 0x7f110a27;
    public static final int stringRes3000034 = 0x7f110a28;
    public static final int stringRes3000035 = 0x7f110a29;
    public static final int stringRes3000036 = 0x7f110a2a;
    public static final int stringRes3000037 = 0x7f110a2b;
    public static final int stringRes3000038 = 0x7f110a2c;
    public static final int stringRes3000039 = 0x7f110a2d;
    public static final int stringRes3000040 = 0x7f110a2e;
    public static final int stringRes3000041 = 0x7f110a2f;
    public static final int stringRes3000042 = 0x7f110a30;
    public static final int stringRes3000043 = 0x7f110a31;
    public static final int stringRes3000044 = 0x7f110a32;
    public static final int stringRes3000045 = 0x7f110a33;
    public static final int stringRes3000046 = 0x7f110a34;
    public static final int stringRes3000047 = 0x7f110a35;
    public static final int stringRes3000048 = 0x7f110a36;
    public static final int stringRes3000049 = 0x7f110a37;
    public static final int stringRes3000050 = 0x7f110a38;
    public static final int stringRes3000051 = 0x7f110a39;
    /**
     * The suffix falls from 3000051 back to 4778, so stringRes names are not sorted by their
     * number. The IDs still rise by one, from 0x0a39 to 0x0a3a, so sorting by name suffix and
     * sorting by ID give different orders.
     */
    public static final int stringRes4778 = 0x7f110a3a;
    public static final int stringRes4780 = 0x7f110a3b;
    public static final int stringRes4781 = 0x7f110a3c;
    public static final int stringRes5001 = 0x7f110a3d;
    public static final int stringRes5002 = 0x7f110a3e;
    public static final int stringRes5003 = 0x7f110a3f;
    public static final int stringRes5004 = 0x7f110a40;
    public static final int stringRes5005 = 0x7f110a41;
    public static final int stringRes5006 = 0x7f110a42;
    /**
     * The entry jumps from 0x0a42 to 0x0a47, the only break in the entries of the stringRes run;
     * every other step in that run is exactly one.
     */
    public static final int stringRes6020 = 0x7f110a47;
    public static final int stringRes7001 = 0x7f110a48;
    public static final int stringRes7004 = 0x7f110a49;
    public static final int stringRes7005 = 0x7f110a4a;
    public static final int stringRes7006 = 0x7f110a4b;
    public static final int stringRes7008 = 0x7f110a4c;
    public static final int stringRes7009 = 0x7f110a4d;
    public static final int stringRes7011 = 0x7f110a4e;
    /**
     * The suffix moves from 7011 to 8001 while the entry goes from 0x0a4e to 0x0a4f, one more case
     * where name numbers and IDs move independently.
     */
    public static final int stringRes8001 = 0x7f110a4f;
    public static final int stringRes8002 = 0x7f110a50;
    public static final int stringRes8003 = 0x7f110a51;
    public static final int stringRes8004 = 0x7f110a52;
    public static final int stringRes8005 = 0x7f110a53;
    public static final int stringRes8006 = 0x7f110a54;
    public static final int stringRes8007 = 0x7f110a55;
    public static final int stringRes8008 = 0x7f110a56;
    public static final int stringRes8009 = 0x7f110a57;
    public static final int stringRes8010 = 0x7f110a58;
    public static final int stringRes8011 = 0x7f110a59;
    public static final int stringRes8012 = 0x7f110a5a;
    public static final int stringRes8013 = 0x7f110a5b;
    public static final int stringRes8014 = 0x7f110a5c;
    public static final int stringRes8015 = 0x7f110a5d;
    public static final int stringRes8016 = 0x7f110a5e;
    public static final int stringRes8017 = 0x7f110a5f;
    public static final int stringRes8018 = 0x7f110a60;
    public static final int stringRes8019 = 0x7f110a61;
    /**
     * The stringRes run ends at 0x0a64, and the next field continues at 0x0a65 with no break
     * between the numeric-suffix names and the lowercase ones.
     */
    public static final int stringRes9001 = 0x7f110a62;
    public static final int stringRes9002 = 0x7f110a63;
    public static final int stringRes9003 = 0x7f110a64;
    /**
     * From this field onward, IDs increase in the same order as the names sort, across this run,
     * the d/e run at the top and the run from fab_transformation_scrim_behavior on. For example,
     * cp_msg is 0x0d01, default_filedownloader_notification_content is 0x0d02,
     * exposed_dropdown_menu_content_description is 0x0d5d and fab_transformation_scrim_behavior is
     * 0x0d5e.
     */
    public static final int a_mackmoney = 0x7f110a65;
    public static final int a_switchroom = 0x7f110a66;
    public static final int abc_action_bar_home_description = 0x7f110a67;
    public static final int abc_action_bar_up_description = 0x7f110a68;
    public static final int abc_action_menu_overflow_description = 0x7f110a69;
    public static final int abc_action_mode_done = 0x7f110a6a;
    public static final int abc_activity_chooser_view_see_all = 0x7f110a6b;
    public static final int abc_activitychooserview_choose_application = 0x7f110a6c;
    public static final int abc_capital_off = 0x7f110a6d;
    public static final int abc_capital_on = 0x7f110a6e;
    public static final int abc_menu_alt_shortcut_label = 0x7f110a6f;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110a70;
    public static final int abc_menu_delete_shortcut_label = 0x7f110a71;
    public static final int abc_menu_enter_shortcut_label = 0x7f110a72;
    public static final int abc_menu_function_shortcut_label = 0x7f110a73;
    public static final int abc_menu_meta_shortcut_label = 0x7f110a74;
    public static final int abc_menu_shift_shortcut_label = 0x7f110a75;
    public static final int abc_menu_space_shortcut_label = 0x7f110a76;
    public static final int abc_menu_sym_shortcut_label = 0x7f110a77;
    public static final int abc_prepend_shortcut_label = 0x7f110a78;
    public static final int abc_search_hint = 0x7f110a79;
    public static final int abc_searchview_description_clear = 0x7f110a7a;
    public static final int abc_searchview_description_query = 0x7f110a7b;
    public static final int abc_searchview_description_search = 0x7f110a7c;
    public static final int abc_searchview_description_submit = 0x7f110a7d;
    public static final int abc_searchview_description_voice = 0x7f110a7e;
    public static final int abc_shareactionprovider_share_with = 0x7f110a7f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110a80;
    public static final int abc_toolbar_collapse_description = 0x7f110a81;
    /**
     * The entry skips from 0x0a81 to 0x0a83, so even within the alphabetical runs the indices are
     * not dense.
     */
    public static final int activity_center = 0x7f110a83;
    public static final int activity_center_give_money0 = 0x7f110a84;
    public static final int activity_center_give_money1 = 0x7f110a85;
    public static final int activity_center_give_money2 = 0x7f110a86;
    public static final int activity_center_give_money_merge = 0x7f110a87;
    public static final int activity_center_give_money_title0 = 0x7f110a88;
    public static final int activity_center_give_money_title1 = 0x7f110a89;
    public static final int all_dyc_world_empty_tips = 0x7f110a8c;
    public static final int already_foucus = 0x7f110a8d;
    public static final int app_account_isolation = 0x7f110a8f;
    public static final int app_account_isolation_tip = 0x7f110a90;
    /**
     * The jump from 0x0a90 to 0x0a95 is another break in the sequence; the field after this one
     * lands at 0x0aa2.
     */
    public static final int app_name = 0x7f110a95;
    public static final int appbar_scrolling_view_behavior = 0x7f110aa2;
    public static final int batch_gift_custom = 0x7f110aa6;
    public static final int bottom_sheet_behavior = 0x7f110aa9;
    public static final int brvah_app_name = 0x7f110aab;
    public static final int brvah_load_end = 0x7f110aac;
    public static final int brvah_load_failed = 0x7f110aad;
    public static final int brvah_loading = 0x7f110aae;
    public static final int cancel = 0x7f110ab0;
    public static final int cancel_follow_fail = 0x7f110ab2;
    public static final int character_counter_content_description = 0x7f110ad0;
    public static final int character_counter_overflowed_content_description = 0x7f110ad1;
    public static final int character_counter_pattern = 0x7f110ad2;
    public static final int chat_room_accept = 0x7f110ad4;
    /**
     * The gap from 0x0ad4 to 0x0afb is one of several larger jumps among the chat_room_ names;
     * another runs from 0x0b46 to 0x0b80. Adjacent chat_room_ fields therefore can't be assumed
     * one apart.
     */
    public static final int chat_room_back = 0x7f110afb;
    public static final int chat_room_cp_rank = 0x7f110b1b;
    public static final int chat_room_day_rank_chongai = 0x7f110b1c;
    public static final int chat_room_day_rank_gongxian = 0x7f110b1d;
    public static final int chat_room_empty = 0x7f110b27;
    public static final int chat_room_float_window = 0x7f110b46;
    public static final int chat_room_id = 0x7f110b80;
    public static final int chat_room_in_appointment_single = 0x7f110b82;
    public static final int chat_room_invitation_tips = 0x7f110b89;
    public static final int chat_room_just_subscribe = 0x7f110b8e;
    public static final int chat_room_list_loading = 0x7f110bc7;
    public static final int chat_room_net_error = 0x7f110bd9;
    public static final int chat_room_net_retry = 0x7f110bda;
    public static final int chat_room_no_open = 0x7f110be3;
    public static final int chat_room_no_subscribe_data = 0x7f110be5;
    public static final int chat_room_noble_open = 0x7f110be6;
    public static final int chat_room_noble_open_info = 0x7f110be7;
    public static final int chat_room_noble_renew_info = 0x7f110be8;
    public static final int chat_room_not_on_the_list = 0x7f110beb;
    public static final int chat_room_permission_dissmiss = 0x7f110c0d;
    public static final int chat_room_permission_float_window = 0x7f110c0e;
    public static final int chat_room_permission_float_window_simple = 0x7f110c0f;
    public static final int chat_room_permission_ok = 0x7f110c10;
    public static final int chat_room_permission_title = 0x7f110c11;
    /**
     * The entry moves from 0x0c11 to 0x0c35, so the permission fields just above form a
     * consecutive block of five (0x0c0d to 0x0c11) that ends here.
     */
    public static final int chat_room_placeholder_seconds = 0x7f110c35;
    public static final int chat_room_play_barrage_msg_hint = 0x7f110c37;
    public static final int chat_room_play_msg_hint = 0x7f110c39;
    public static final int chat_room_play_to_help = 0x7f110c3a;
    public static final int chat_room_rank_cp = 0x7f110c66;
    public static final int chat_room_recommend_room = 0x7f110c6b;
    public static final int chat_room_refresh = 0x7f110c6d;
    public static final int chat_room_refused = 0x7f110c6e;
    public static final int chat_room_report_committed = 0x7f110c71;
    public static final int chat_room_sex_setting = 0x7f110c86;
    public static final int chat_room_share = 0x7f110c88;
    public static final int chat_room_share_room = 0x7f110c8a;
    public static final int chat_room_speak_what_hint = 0x7f110c8d;
    public static final int chat_room_stay = 0x7f110c92;
    public static final int chat_room_subscribe = 0x7f110c94;
    public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call1 = 0x7f110ca8;
    public static final int chat_room_unsubscribe = 0x7f110cb1;
    public static final int chat_room_updata_psd = 0x7f110cb6;
    public static final int chat_room_updata_sex = 0x7f110cb7;
    public static final int chat_room_video_cancel_full_screen = 0x7f110cc2;
    public static final int chat_room_video_cancel_full_screen_str = 0x7f110cc3;
    public static final int chat_room_video_full_screen = 0x7f110cc5;
    public static final int chat_room_video_full_screen_str = 0x7f110cc6;
    public static final int chip_text = 0x7f110ce9;
    public static final int clear_text_end_icon_content_description = 0x7f110cea;
    public static final int comment_tips = 0x7f110cef;
    public static final int community_message = 0x7f110cf0;
    public static final int community_news = 0x7f110cf1;
    public static final int confirm = 0x7f110cf3;
    public static final int couple = 0x7f110cfc;
    /**
     * At 0x0d01 this is the highest value in its run. Its successor, 0x0d02, belongs to the first
     * field declared in the class.
     */
    public static final int cp_msg = 0x7f110d01;
    /**
     * From here to the end, entries resume at 0x0d5e, right after
     * exposed_dropdown_menu_content_description at 0x0d5d, and keep increasing through 0x0f2c. No
     * value in this last run repeats one from the earlier runs.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f110d5e;
    public static final int fab_transformation_sheet_behavior = 0x7f110d5f;
    public static final int feed_choose_skills_max_count = 0x7f110d60;
    public static final int feed_first_tips = 0x7f110d61;
    public static final int feed_game_no_choose = 0x7f110d62;
    public static final int feed_max_select = 0x7f110d63;
    public static final int feed_skills_null = 0x7f110d64;
    public static final int feed_skills_title = 0x7f110d65;
    public static final int filter = 0x7f110d66;
    public static final int filter_none = 0x7f110d67;
    public static final int filter_only_female = 0x7f110d68;
    public static final int filter_only_male = 0x7f110d69;
    public static final int find_she = 0x7f110d6c;
    public static final int foucus = 0x7f110d72;
    /**
     * The entry jumps from 0x0d72 to 0x0de1 before the consecutive game_ block that starts on the
     * next line.
     */
    public static final int full_text = 0x7f110de1;
    public static final int game_agree = 0x7f110de2;
    public static final int game_battle_invalid = 0x7f110de3;
    public static final int game_download_fail = 0x7f110de4;
    public static final int game_draw = 0x7f110de5;
    public static final int game_end = 0x7f110de6;
    public static final int game_get_game_info_fail = 0x7f110de7;
    public static final int game_ignore = 0x7f110de8;
    public static final int game_load_fail = 0x7f110de9;
    public static final int game_not_agree = 0x7f110dea;
    public static final int game_opponent_not_agree = 0x7f110deb;
    public static final int game_opponent_prepared = 0x7f110dec;
    public static final int game_opponent_prepared_hint_1 = 0x7f110ded;
    public static final int game_opponent_prepared_hint_2 = 0x7f110dee;
    public static final int game_opponent_prepared_hint_3 = 0x7f110def;
    public static final int game_play_again = 0x7f110df0;
    public static final int game_please_battle_with_me = 0x7f110df1;
    public static final int game_please_wait = 0x7f110df2;
    public static final int game_push_hint = 0x7f110df3;
    public static final int game_ready = 0x7f110df4;
    public static final int game_running = 0x7f110df5;
    public static final int game_send_battle = 0x7f110df6;
    /**
     * One step is skipped here, from 0x0df6 to 0x0df8, inside the otherwise consecutive game_
     * block.
     */
    public static final int game_today_battle_count = 0x7f110df8;
    public static final int game_today_battle_unit = 0x7f110df9;
    public static final int game_wait_opponent_agree_invite = 0x7f110dfa;
    public static final int game_we_games = 0x7f110dfb;
    public static final int gift_wall = 0x7f110e0f;
    public static final int give_money = 0x7f110e10;
    public static final int guard = 0x7f110e25;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110e28;
    /**
     * The hms_ fields take consecutive entries 0x0e29 through 0x0e31; hwpush_ability_value follows
     * a few lines later at 0x0e3c.
     */
    public static final int hms_apk_not_installed_hints = 0x7f110e29;
    public static final int hms_bindfaildlg_message = 0x7f110e2a;
    public static final int hms_bindfaildlg_title = 0x7f110e2b;
    public static final int hms_confirm = 0x7f110e2c;
    public static final int hms_is_spoof = 0x7f110e2d;
    public static final int hms_push_channel = 0x7f110e2e;
    public static final int hms_push_google = 0x7f110e2f;
    public static final int hms_push_vmall = 0x7f110e30;
    public static final int hms_spoof_hints = 0x7f110e31;
    public static final int home_theworld = 0x7f110e39;
    public static final int host_left = 0x7f110e3a;
    public static final int hot_chatroom = 0x7f110e3b;
    public static final int hwpush_ability_value = 0x7f110e3c;
    public static final int icon_content_description = 0x7f110e3d;
    /**
     * The im_ fields run consecutively from 0x0e6f to 0x0e8c, so within this block each entry is
     * one more than the one before it.
     */
    public static final int im_attention = 0x7f110e6f;
    public static final int im_camera = 0x7f110e70;
    public static final int im_do_not_send_battle_with_me = 0x7f110e71;
    public static final int im_friend_can_play = 0x7f110e72;
    public static final int im_gift_tips = 0x7f110e73;
    public static final int im_group_not_support = 0x7f110e74;
    public static final int im_input_hint = 0x7f110e75;
    public static final int im_mutual_concern_can_be_friend = 0x7f110e76;
    public static final int im_name = 0x7f110e77;
    public static final int im_not_use_camera = 0x7f110e78;
    public static final int im_notify_guide = 0x7f110e79;
    public static final int im_original_image = 0x7f110e7a;
    public static final int im_pay_or_friend_can_use = 0x7f110e7b;
    public static final int im_photos = 0x7f110e7c;
    public static final int im_please_exit_chatroom = 0x7f110e7d;
    public static final int im_please_exit_game = 0x7f110e7e;
    public static final int im_please_exit_voice_call = 0x7f110e7f;
    public static final int im_receive_gift_msg = 0x7f110e80;
    public static final int im_receive_gift_msg_holder = 0x7f110e81;
    public static final int im_running = 0x7f110e82;
    public static final int im_send_battle_limit_30s = 0x7f110e83;
    public static final int im_send_gift_msg = 0x7f110e84;
    public static final int im_send_gift_msg_holder = 0x7f110e85;
    public static final int im_send_image = 0x7f110e86;
    public static final int im_set_up_now = 0x7f110e87;
    public static final int im_setting_open_camera_permission = 0x7f110e88;
    public static final int im_setting_open_photo_permission = 0x7f110e89;
    public static final int im_to_setting = 0x7f110e8a;
    public static final int im_voice_call_hint = 0x7f110e8b;
    public static final int im_voice_call_limit_60_second = 0x7f110e8c;
    public static final int in_dyc_chat_room = 0x7f110e8f;
    public static final int in_voice_call = 0x7f110e90;
    public static final int jump_ad = 0x7f110e96;
    public static final int known_staff = 0x7f110e97;
    /**
     * The krj_ fields take entries 0x0e98 to 0x0e9d, and their name suffixes rise in step with the
     * IDs.
     */
    public static final int krj_100001 = 0x7f110e98;
    public static final int krj_100002 = 0x7f110e99;
    public static final int krj_100003 = 0x7f110e9a;
    public static final int krj_100004 = 0x7f110e9b;
    public static final int krj_100005 = 0x7f110e9c;
    public static final int krj_100006 = 0x7f110e9d;
    public static final int label_boss = 0x7f110eab;
    public static final int label_cancel_publish = 0x7f110eac;
    public static final int label_current_in_chat_room_tips = 0x7f110eae;
    public static final int label_current_in_game_room_tips = 0x7f110eaf;
    public static final int label_current_in_voice_call_tips = 0x7f110eb0;
    public static final int label_dialog_delete_call_action2 = 0x7f110eb5;
    public static final int label_dialog_hint = 0x7f110eb6;
    public static final int label_dialog_left_action = 0x7f110eb7;
    public static final int label_dialog_right_action = 0x7f110eb8;
    public static final int label_gouliang_insufficient = 0x7f110eb9;
    public static final int label_rule = 0x7f110ebd;
    public static final int let_go_drag_delete = 0x7f110ebf;
    public static final int like_tips = 0x7f110ec0;
    /**
     * The entry goes from 0x0ec0 to 0x0eef and then to 0x0f03 on the next field, one more region
     * where adjacent fields are far apart.
     */
    public static final int lyg_customer_online_cs = 0x7f110eef;
    public static final int lyg_customer_tip = 0x7f110f03;
    public static final int main_cp = 0x7f110f0a;
    public static final int main_cp_boy = 0x7f110f0b;
    public static final int main_cp_chat = 0x7f110f0c;
    public static final int main_cp_compatibility = 0x7f110f0d;
    public static final int main_cp_girl = 0x7f110f0e;
    public static final int main_cp_matching = 0x7f110f0f;
    public static final int main_cp_sex_title = 0x7f110f10;
    public static final int manito_center = 0x7f110f11;
    public static final int me_new_coupons_tips = 0x7f110f12;
    public static final int mine = 0x7f110f18;
    /**
     * The mtrl_ fields run consecutively from 0x0f1d to the last field at 0x0f2c, sixteen entries
     * with no break.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110f1d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110f1e;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110f1f;
    public static final int mtrl_picker_a11y_next_month = 0x7f110f20;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110f21;
    public static final int mtrl_picker_announce_current_selection = 0x7f110f22;
    public static final int mtrl_picker_cancel = 0x7f110f23;
    public static final int mtrl_picker_confirm = 0x7f110f24;
    public static final int mtrl_picker_date_header_selected = 0x7f110f25;
    public static final int mtrl_picker_date_header_title = 0x7f110f26;
    public static final int mtrl_picker_date_header_unselected = 0x7f110f27;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f110f28;
    public static final int mtrl_picker_invalid_format = 0x7f110f29;
    public static final int mtrl_picker_invalid_format_example = 0x7f110f2a;
    public static final int mtrl_picker_invalid_format_use = 0x7f110f2b;
    /**
     * This is the last and highest value in the class. Its entry 0x0f2c is 15 * 256 + 44 = 3884,
     * and the lowest, stringRes2551 at 0x09c5, is 9 * 256 + 197 = 2501. That span covers 1384
     * entry slots for the 432 fields declared here, so most slots in the range have no field in
     * this class.
     */
    public static final int mtrl_picker_invalid_range = 0x7f110f2c;
}
