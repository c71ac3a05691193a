/*
 * Declares one final class whose only members are 433 public static final int fields, each binding
 * a name to a fixed hexadecimal value, with no methods, no instance state and nothing computed at
 * run time. Every field is initialized with a constant expression, so Java treats it as a
 * compile-time constant: classes compiled against it embed the value itself rather than reading
 * the field when they run. Values rise strictly in declaration order and all share the upper bits
 * 0x7f12. They are sparse, though: the 433 fields are spread over the low-16-bit range 0x09b7 to
 * 0x0f2a, which holds 1396 values.
 */
package com.evmebex.rn.upload;

// String resource IDs.
public final class R$string {
  /**
   * Lowest value in the class, 0x7f1209b7. Each later field is larger than the one before it, so
   * declaration order and numeric order agree all the way down to the last field.
   */
  public static final int a_2531 = 0x7f1209b7;

  public static final int a_2532 = 0x7f1209b8;

  public static final int a_2533 = 0x7f1209b9;

  public static final int a_2534 = 0x7f1209ba;

  /**
   * The name suffix skips 2535, but the value steps by exactly one from a_2534 (0x7f1209ba to
   * 0x7f1209bb). The digits in a name therefore cannot be used to work out its value or a
   * neighbour's.
   */
  public static final int a_2536 = 0x7f1209bb;

  public static final int a_2542 = 0x7f1209bc;

  public static final int a_2543 = 0x7f1209bd;

  public static final int a_2544 = 0x7f1209be;

  public static final int a_2545 = 0x7f1209bf;

  public static final int a_2546 = 0x7f1209c0;

  public static final int a_2547 = 0x7f1209c1;

  public static final int a_2548 = 0x7f1209c2;

  public static final int a_2549 = 0x7f1209c3;

  public static final int a_2550 = 0x7f1209c4;

  public static final int a_2551 = 0x7f1209c5;

  public static final int a_2552 = 0x7f1209c6;

  public static final int a_2553 = 0x7f1209c7;

  public static final int a_2554 = 0x7f1209c8;

  public static final int a_2555 = 0x7f1209c9;

  public static final int a_2556 = 0x7f1209ca;

  public static final int a_2558 = 0x7f1209cb;

  public static final int a_2559 = 0x7f1209cc;

  public static final int a_2560 = 0x7f1209cd;

  public static final int a_2561 = 0x7f1209ce;

  public static final int a_2562 = 0x7f1209cf;

  public static final int a_2563 = 0x7f1209d0;

  public static final int a_2564 = 0x7f1209d1;

  public static final int a_2565 = 0x7f1209d2;

  public static final int a_2566 = 0x7f1209d3;

  public static final int a_2567 = 0x7f1209d4;

  public static final int a_2568 = 0x7f1209d5;

  public static final int a_2569 = 0x7f1209d6;

  public static final int a_2570 = 0x7f1209d7;

  public static final int a_2571 = 0x7f1209d8;

  public static final int a_2572 = 0x7f1209d9;

  public static final int a_2573 = 0x7f1209da;

  public static final int a_2574 = 0x7f1209db;

  public static final int a_2575 = 0x7f1209dc;

  public static final int a_2576 = 0x7f1209dd;

  public static final int a_2577 = 0x7f1209de;

  public static final int a_2578 = 0x7f1209df;

  public static final int a_2579 = 0x7f1209e0;

  public static final int a_2580 = 0x7f1209e1;

  public static final int a_2581 = 0x7f1209e2;

  public static final int a_2582 = 0x7f1209e3;

  public static final int a_2583 = 0x7f1209e4;

  public static final int a_2584 = 0x7f1209e5;

  public static final int a_2585 = 0x7f1209e6;

  public static final int a_2586 = 0x7f1209e7;

  public static final int a_2587 = 0x7f1209e8;

  public static final int a_2588 = 0x7f1209e9;

  public static final int a_2589 = 0x7f1209ea;

  public static final int a_2590 = 0x7f1209eb;

  public static final int a_2591 = 0x7f1209ec;

  /**
   * a_2600 follows a_2591 with a value one higher, 0x7f1209ec to 0x7f1209ed, even though the
   * suffix jumps by nine. No integer lies between the two values, so another field could not be
   * placed here without shifting those after it.
   */
  public static final int a_2600 = 0x7f1209ed;

  public static final int a_2601 = 0x7f1209ee;

  public static final int a_2602 = 0x7f1209ef;

  public static final int a_2603 = 0x7f1209f0;

  public static final int a_2604 = 0x7f1209f1;

  public static final int a_2605 = 0x7f1209f2;

  public static final int a_2606 = 0x7f1209f3;

  public static final int a_2607 = 0x7f1209f4;

  public static final int a_2610 = 0x7f1209f5;

  public static final int a_2611 = 0x7f1209f6;

  public static final int a_2612 = 0x7f1209f7;

  public static final int a_2613 = 0x7f1209f8;

  public static final int a_2614 = 0x7f1209f9;

  public static final int a_2615 = 0x7f1209fa;

  public static final int a_2616 = 0x7f1209fb;

  public static final int a_2617 = 0x7f1209fc;

  public static final int a_2618 = 0x7f1209fd;

  public static final int a_2619 = 0x7f1209fe;

  public static final int a_2620 = 0x7f1209ff;

  public static final int a_2621 = 0x7f120a00;

  public static final int a_2622 = 0x7f120a01;

  public static final int a_2623 = 0x7f120a02;

  public static final int a_2624 = 0x7f120a03;

  public static final int a_2625 = 0x7f120a04;

  public static final int a_2626 = 0x7f120a05;

  public static final int a_2627 = 0x7f120a06;

  /**
   * The suffix grows from 2627 to 3000000, but the value only grows from 0x7f120a06 to 0x7f120a07.
   * Field order matches the names compared character by character, where '2' sorts before '3', not
   * the numeric size of their suffixes.
   */
  public static final int a_3000000 = 0x7f120a07;

  public static final int a_3000001 = 0x7f120a08;

  public static final int a_3000002 = 0x7f120a09;

  public static final int a_3000003 = 0x7f120a0a;

  public static final int a_3000004 = 0x7f120a0b;

  public static final int a_3000005 = 0x7f120a0c;

  public static final int a_3000006 = 0x7f120a0d;

  public static final int a_3000007 = 0x7f120a0e;

  public static final int a_3000008 = 0x7f120a0f;

  public static final int a_3000009 = 0x7f120a10;

  public static final int a_3000011 = 0x7f120a11;

  public static final int a_3000012 = 0x7f120a12;

  public static final int a_3000013 = 0x7f120a13;

  public static final int a_3000014 = 0x7f120a14;

  public static final int a_3000015 = 0x7f120a15;

  public static final int a_3000016 = 0x7f120a16;

  public static final int a_3000017 = 0x7f120a17;

  public static final int a_3000018 = 0x7f120a18;

  public static final int a_3000019 = 0x7f120a19;

  public static final int a_3000020 = 0x7f120a1a;

  public static final int a_3000021 = 0x7f120a1b;

  public static final int a_3000022 = 0x7f120a1c;

  public static final int a_3000023 = 0x7f120a1d;

  public static final int a_3000024 = 0x7f120a1e;

  public static final int a_3000025 = 0x7f120a1f;

  public static final int a_3000026 = 0x7f120a20;

  public static final int a_3000027 = 0x7f120a21;

  /**
   * Like every field here, this is a compile-time constant. A class that reads it holds 0x7f120a22
   * from the moment it is compiled, so changing the value here does not reach classes that are not
   * recompiled afterwards.
   */
  public static final int a_3000028 = 0x7f120a22;

  public static final int a_3000029 = 0x7f120a23;

  public static final int a_3000030 = 0x7f120a24;

  public static final int a_3000031 = 0x7f120a25;

  public static final int a_3000032 = 0x7f120a26;

  public static final int a_3000033 = 0x7f120a27;

  public static final int a_3000034 = 0x7f120a28;

  public static final int a_3000035 = 0x7f120a29;

  public static final int a_3000036 = 0x7f120a2a;

  public static final int a_3000037 = 0x7f120a2b;

  public static final int a_3000038 = 0x7f120a2c;

  public static final int a_3000039 = 0x7f120a2d;

  public static final int a_3000040 = 0x7f120a2e;

  public static final int a_3000041 = 0x7f120a2f;

  public static final int a_3000042 = 0x7f120a30;

  public static final int a_3000043 = 0x7f120a31;

  public static final int a_3000044 = 0x7f120a32;

  public static final int a_3000045 = 0x7f120a33;

  public static final int a_3000046 = 0x7f120a34;

  public static final int a_3000047 = 0x7f120a35;

  public static final int a_3000048 = 0x7f120a36;

  public static final int a_3000049 = 0x7f120a37;

  public static final int a_3000050 = 0x7f120a38;

  /**
   * a_3000051 closes an unbroken run. From a_2531 at 0x7f1209b7 to here at 0x7f120a39, the low
   * bits go from 2487 to 2617, a difference of 130. That matches the 131 fields from a_2531 to
   * this one inclusive, so no value in that span is skipped.
   */
  public static final int a_3000051 = 0x7f120a39;

  /**
   * '4' sorts after '3', so a_4778 comes next at 0x7f120a3a. The run stays contiguous through
   * a_5006 at 0x7f120a42: nine fields over nine values.
   */
  public static final int a_4778 = 0x7f120a3a;

  public static final int a_4780 = 0x7f120a3b;

  public static final int a_4781 = 0x7f120a3c;

  public static final int a_5001 = 0x7f120a3d;

  public static final int a_5002 = 0x7f120a3e;

  public static final int a_5003 = 0x7f120a3f;

  public static final int a_5004 = 0x7f120a40;

  public static final int a_5005 = 0x7f120a41;

  public static final int a_5006 = 0x7f120a42;

  /**
   * a_6020 breaks the run. a_5006 holds 0x7f120a42 and this field holds 0x7f120a47, a step of
   * five, so the four values 0x7f120a43 to 0x7f120a46 belong to no field declared here.
   */
  public static final int a_6020 = 0x7f120a47;

  /**
   * The seven a_70xx fields take 0x7f120a48 through 0x7f120a4e with no gaps, even though their
   * suffixes 7001, 7004, 7005, 7006, 7008, 7009 and 7011 are not consecutive.
   */
  public static final int a_7001 = 0x7f120a48;

  public static final int a_7004 = 0x7f120a49;

  public static final int a_7005 = 0x7f120a4a;

  public static final int a_7006 = 0x7f120a4b;

  public static final int a_7008 = 0x7f120a4c;

  public static final int a_7009 = 0x7f120a4d;

  public static final int a_7011 = 0x7f120a4e;

  /**
   * Within the nineteen a_80xx fields, suffix and value both step by one, so value = 0x7f120a4f +
   * (suffix - 8001). For example, a_8010 gives 0x7f120a4f + 9 = 0x7f120a58, which matches its
   * declaration. This relation holds only inside this group.
   */
  public static final int a_8001 = 0x7f120a4f;

  public static final int a_8002 = 0x7f120a50;

  public static final int a_8003 = 0x7f120a51;

  public static final int a_8004 = 0x7f120a52;

  public static final int a_8005 = 0x7f120a53;

  public static final int a_8006 = 0x7f120a54;

  public static final int a_8007 = 0x7f120a55;

  public static final int a_8008 = 0x7f120a56;

  public static final int a_8009 = 0x7f120a57;

  public static final int a_8010 = 0x7f120a58;

  public static final int a_8011 = 0x7f120a59;

  public static final int a_8012 = 0x7f120a5a;

  public static final int a_8013 = 0x7f120a5b;

  public static final int a_8014 = 0x7f120a5c;

  public static final int a_8015 = 0x7f120a5d;

  public static final int a_8016 = 0x7f120a5e;

  public static final int a_8017 = 0x7f120a5f;

  public static final int a_8018 = 0x7f120a60;

  public static final int a_8019 = 0x7f120a61;

  /**
   * a_9001 to a_9003 continue straight on from a_8019's 0x7f120a61, taking 0x7f120a62 through
   * 0x7f120a64.
   */
  public static final int a_9001 = 0x7f120a62;

  public static final int a_9002 = 0x7f120a63;

  public static final int a_9003 = 0x7f120a64;

  /**
   * a_mackmoney follows a_9003 because lowercase letters sort after digits, and it takes the next
   * value, 0x7f120a65. From here on the names are words rather than numbers, but the ascending
   * rule is unchanged.
   */
  public static final int a_mackmoney = 0x7f120a65;

  public static final int a_switchroom = 0x7f120a66;

  /**
   * This comes after a_switchroom because '_' (0x5F) sorts before 'b' (0x62), so every a_ name
   * precedes every abc_ name. Its value, 0x7f120a67, is one past a_switchroom's 0x7f120a66.
   */
  public static final int abc_action_bar_home_description = 0x7f120a67;

  public static final int abc_action_bar_up_description = 0x7f120a68;

  public static final int abc_action_menu_overflow_description = 0x7f120a69;

  public static final int abc_action_mode_done = 0x7f120a6a;

  public static final int abc_activity_chooser_view_see_all = 0x7f120a6b;

  public static final int abc_activitychooserview_choose_application = 0x7f120a6c;

  public static final int abc_capital_off = 0x7f120a6d;

  public static final int abc_capital_on = 0x7f120a6e;

  public static final int abc_menu_alt_shortcut_label = 0x7f120a6f;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120a70;

  public static final int abc_menu_delete_shortcut_label = 0x7f120a71;

  public static final int abc_menu_enter_shortcut_label = 0x7f120a72;

  public static final int abc_menu_function_shortcut_label = 0x7f120a73;

  public static final int abc_menu_meta_shortcut_label = 0x7f120a74;

  public static final int abc_menu_shift_shortcut_label = 0x7f120a75;

  public static final int abc_menu_space_shortcut_label = 0x7f120a76;

  public static final int abc_menu_sym_shortcut_label = 0x7f120a77;

  public static final int abc_prepend_shortcut_label = 0x7f120a78;

  public static final int abc_search_hint = 0x7f120a79;

  public static final int abc_searchview_description_clear = 0x7f120a7a;

  public static final int abc_searchview_description_query = 0x7f120a7b;

  public static final int abc_searchview_description_search = 0x7f120a7c;

  public static final int abc_searchview_description_submit = 0x7f120a7d;

  public static final int abc_searchview_description_voice = 0x7f120a7e;

  public static final int abc_shareactionprovider_share_with = 0x7f120a7f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120a80;

  /**
   * Last of the 27 abc_ fields, which fill 0x7f120a67 through 0x7f120a81 without a gap: 0x81 -
   * 0x67 = 26, one less than the field count.
   */
  public static final int abc_toolbar_collapse_description = 0x7f120a81;

  /**
   * activity_center takes 0x7f120a83, leaving 0x7f120a82 between two declared values with no field
   * of its own. Code that needs a constant must name its field rather than add one to a
   * neighbour's value.
   */
  public static final int activity_center = 0x7f120a83;

  public static final int activity_center_give_money0 = 0x7f120a84;

  public static final int activity_center_give_money1 = 0x7f120a85;

  public static final int activity_center_give_money2 = 0x7f120a86;

  public static final int activity_center_give_money_merge = 0x7f120a87;

  public static final int activity_center_give_money_title0 = 0x7f120a88;

  public static final int activity_center_give_money_title1 = 0x7f120a89;

  /**
   * The seven activity_center fields above are consecutive from 0x7f120a83 to 0x7f120a89. This
   * field then jumps to 0x7f120a8c, a step of three.
   */
  public static final int all_dyc_world_empty_tips = 0x7f120a8c;

  public static final int already_foucus = 0x7f120a8d;

  public static final int app_account_isolation = 0x7f120a8f;

  public static final int app_account_isolation_tip = 0x7f120a90;

  /**
   * app_name steps five from app_account_isolation_tip's 0x7f120a90 to 0x7f120a95.
   * appbar_scrolling_view_behavior follows at 0x7f120aa2, thirteen further on.
   */
  public static final int app_name = 0x7f120a95;

  public static final int appbar_scrolling_view_behavior = 0x7f120aa2;

  public static final int batch_gift_custom = 0x7f120aa6;

  public static final int bottom_sheet_behavior = 0x7f120aa9;

  /**
   * The four brvah_ fields are consecutive, 0x7f120aab through 0x7f120aae.
   */
  public static final int brvah_app_name = 0x7f120aab;

  public static final int brvah_load_end = 0x7f120aac;

  public static final int brvah_load_failed = 0x7f120aad;

  public static final int brvah_loading = 0x7f120aae;

  /**
   * Because values strictly increase, no two fields share a value. A switch in calling code that
   * uses several of these constants as case labels therefore never hits a duplicate-label compile
   * error.
   */
  public static final int cancel = 0x7f120ab0;

  public static final int cancel_follow_fail = 0x7f120ab2;

  /**
   * cancel_follow_fail sits at 0x7f120ab2 and this field at 0x7f120ad0, a step of 30. The three
   * character_counter_ fields then run 0x7f120ad0 to 0x7f120ad2 with no gap.
   */
  public static final int character_counter_content_description = 0x7f120ad0;

  public static final int character_counter_overflowed_content_description = 0x7f120ad1;

  public static final int character_counter_pattern = 0x7f120ad2;

  /**
   * The chat_room_ group has 48 fields spread over 0x7f120ad4 to 0x7f120cc6. That span holds 499
   * values, so the group is far from contiguous even though its names are adjacent.
   */
  public static final int chat_room_accept = 0x7f120ad4;

  /**
   * chat_room_back lies 39 above chat_room_accept (0x7f120afb - 0x7f120ad4). Both still belong to
   * the same ascending sequence.
   */
  public static final int chat_room_back = 0x7f120afb;

  public static final int chat_room_cp_rank = 0x7f120b1b;

  public static final int chat_room_day_rank_chongai = 0x7f120b1c;

  public static final int chat_room_day_rank_gongxian = 0x7f120b1d;

  public static final int chat_room_empty = 0x7f120b27;

  public static final int chat_room_float_window = 0x7f120b46;

  public static final int chat_room_id = 0x7f120b80;

  public static final int chat_room_in_appointment_single = 0x7f120b82;

  public static final int chat_room_invitation_tips = 0x7f120b89;

  public static final int chat_room_just_subscribe = 0x7f120b8e;

  public static final int chat_room_list_loading = 0x7f120bc7;

  public static final int chat_room_net_error = 0x7f120bd9;

  public static final int chat_room_net_retry = 0x7f120bda;

  public static final int chat_room_no_open = 0x7f120be3;

  public static final int chat_room_no_subscribe_data = 0x7f120be5;

  public static final int chat_room_noble_open = 0x7f120be6;

  public static final int chat_room_noble_open_info = 0x7f120be7;

  public static final int chat_room_noble_renew_info = 0x7f120be8;

  public static final int chat_room_not_on_the_list = 0x7f120beb;

  /**
   * The five chat_room_permission_ fields run 0x7f120c0d to 0x7f120c11 with no gap, the longest
   * consecutive stretch inside the chat_room_ group.
   */
  public static final int chat_room_permission_dissmiss = 0x7f120c0d;

  public static final int chat_room_permission_float_window = 0x7f120c0e;

  public static final int chat_room_permission_float_window_simple = 0x7f120c0f;

  public static final int chat_room_permission_ok = 0x7f120c10;

  public static final int chat_room_permission_title = 0x7f120c11;

  public static final int chat_room_placeholder_seconds = 0x7f120c35;

  public static final int chat_room_play_barrage_msg_hint = 0x7f120c37;

  public static final int chat_room_play_msg_hint = 0x7f120c39;

  public static final int chat_room_play_to_help = 0x7f120c3a;

  public static final int chat_room_rank_cp = 0x7f120c66;

  public static final int chat_room_recommend_room = 0x7f120c6b;

  public static final int chat_room_refresh = 0x7f120c6d;

  public static final int chat_room_refused = 0x7f120c6e;

  public static final int chat_room_report_committed = 0x7f120c71;

  public static final int chat_room_sex_setting = 0x7f120c86;

  public static final int chat_room_share = 0x7f120c88;

  public static final int chat_room_share_room = 0x7f120c8a;

  public static final int chat_room_speak_what_hint = 0x7f120c8d;

  public static final int chat_room_stay = 0x7f120c92;

  public static final int chat_room_subscribe = 0x7f120c94;

  public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call1 = 0x7f120ca8;

  public static final int chat_room_unsubscribe = 0x7f120cb1;

  public static final int chat_room_updata_psd = 0x7f120cb6;

  public static final int chat_room_updata_sex = 0x7f120cb7;

  public static final int chat_room_video_cancel_full_screen = 0x7f120cc2;

  public static final int chat_room_video_cancel_full_screen_str = 0x7f120cc3;

  /**
   * The full-screen pair uses 0x7f120cc5 and 0x7f120cc6, and the cancel pair above uses 0x7f120cc2
   * and 0x7f120cc3. That leaves 0x7f120cc4 between the two pairs with no field.
   */
  public static final int chat_room_video_full_screen = 0x7f120cc5;

  public static final int chat_room_video_full_screen_str = 0x7f120cc6;

  public static final int chip_text = 0x7f120ce9;

  public static final int clear_text_end_icon_content_description = 0x7f120cea;

  public static final int comment_tips = 0x7f120cef;

  public static final int community_message = 0x7f120cf0;

  public static final int community_news = 0x7f120cf1;

  /**
   * Every value starts with 0x7f, below 0x80000000, so the sign bit is clear. Each value is a
   * positive int and sorts the same whether compared as signed or unsigned.
   */
  public static final int confirm = 0x7f120cf3;

  public static final int couple = 0x7f120cfc;

  public static final int cp_msg = 0x7f120d01;

  public static final int default_filedownloader_notification_content = 0x7f120d02;

  public static final int default_filedownloader_notification_title = 0x7f120d03;

  public static final int device_not_support = 0x7f120d07;

  public static final int drag_delete = 0x7f120d0b;

  public static final int durationformatlong = 0x7f120d0c;

  public static final int durationformatshort = 0x7f120d0d;

  public static final int dyc_video_voice_err = 0x7f120d0e;

  public static final int dyc_voice_err = 0x7f120d0f;

  public static final int dyc_world_empty_tips = 0x7f120d10;

  public static final int dynamic = 0x7f120d11;

  public static final int dynamic_message = 0x7f120d12;

  /**
   * The eleven dynamic_share_ fields, five subtype and six type entries, are consecutive from
   * 0x7f120d13 to 0x7f120d1d. Nothing in their values separates the two kinds; only the names do.
   */
  public static final int dynamic_share_subtype_article = 0x7f120d13;

  public static final int dynamic_share_subtype_friends = 0x7f120d14;

  public static final int dynamic_share_subtype_invitation = 0x7f120d15;

  public static final int dynamic_share_subtype_news = 0x7f120d16;

  public static final int dynamic_share_subtype_topic = 0x7f120d17;

  public static final int dynamic_share_type_activity = 0x7f120d18;

  public static final int dynamic_share_type_god_skills = 0x7f120d19;

  public static final int dynamic_share_type_group = 0x7f120d1a;

  public static final int dynamic_share_type_personal_page = 0x7f120d1b;

  public static final int dynamic_share_type_room = 0x7f120d1c;

  public static final int dynamic_share_type_unknown = 0x7f120d1d;

  public static final int each_foucus = 0x7f120d1e;

  public static final int empty_content_dynamic = 0x7f120d1f;

  /**
   * error_chatroom_banned steps sixteen from empty_content_dynamic's 0x7f120d1f to 0x7f120d2f.
   */
  public static final int error_chatroom_banned = 0x7f120d2f;

  public static final int error_icon_content_description = 0x7f120d30;

  public static final int error_tips = 0x7f120d35;

  public static final int exposed_dropdown_menu_content_description = 0x7f120d5d;

  public static final int fab_transformation_scrim_behavior = 0x7f120d5e;

  public static final int fab_transformation_sheet_behavior = 0x7f120d5f;

  public static final int feed_choose_skills_max_count = 0x7f120d60;

  public static final int feed_first_tips = 0x7f120d61;

  public static final int feed_game_no_choose = 0x7f120d62;

  public static final int feed_max_select = 0x7f120d63;

  public static final int feed_skills_null = 0x7f120d64;

  public static final int feed_skills_title = 0x7f120d65;

  public static final int filter = 0x7f120d66;

  public static final int filter_none = 0x7f120d67;

  public static final int filter_only_female = 0x7f120d68;

  public static final int filter_only_male = 0x7f120d69;

  public static final int find_she = 0x7f120d6c;

  public static final int foucus = 0x7f120d72;

  /**
   * full_text jumps from foucus at 0x7f120d72 to 0x7f120de1, a step of 111. That is the largest
   * step between adjacent fields in the class.
   */
  public static final int full_text = 0x7f120de1;

  /**
   * The 25 game_ fields run from 0x7f120de2 to 0x7f120dfb, a span of 26 values. The only skipped
   * value is 0x7f120df7, between game_send_battle and game_today_battle_count.
   */
  public static final int game_agree = 0x7f120de2;

  public static final int game_battle_invalid = 0x7f120de3;

  public static final int game_download_fail = 0x7f120de4;

  public static final int game_draw = 0x7f120de5;

  public static final int game_end = 0x7f120de6;

  public static final int game_get_game_info_fail = 0x7f120de7;

  public static final int game_ignore = 0x7f120de8;

  public static final int game_load_fail = 0x7f120de9;

  public static final int game_not_agree = 0x7f120dea;

  public static final int game_opponent_not_agree = 0x7f120deb;

  public static final int game_opponent_prepared = 0x7f120dec;

  public static final int game_opponent_prepared_hint_1 = 0x7f120ded;

  public static final int game_opponent_prepared_hint_2 = 0x7f120dee;

  public static final int game_opponent_prepared_hint_3 = 0x7f120def;

  public static final int game_play_again = 0x7f120df0;

  public static final int game_please_battle_with_me = 0x7f120df1;

  public static final int game_please_wait = 0x7f120df2;

  public static final int game_push_hint = 0x7f120df3;

  public static final int game_ready = 0x7f120df4;

  public static final int game_running = 0x7f120df5;

  public static final int game_send_battle = 0x7f120df6;

  public static final int game_today_battle_count = 0x7f120df8;

  public static final int game_today_battle_unit = 0x7f120df9;

  public static final int game_wait_opponent_agree_invite = 0x7f120dfa;

  public static final int game_we_games = 0x7f120dfb;

  public static final int gift_wall = 0x7f120e0f;

  public static final int give_money = 0x7f120e10;

  public static final int guard = 0x7f120e25;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120e28;

  public static final int home_theworld = 0x7f120e39;

  public static final int host_left = 0x7f120e3a;

  public static final int hot_chatroom = 0x7f120e3b;

  public static final int hwpush_ability_value = 0x7f120e3c;

  public static final int icon_content_description = 0x7f120e3d;

  /**
   * The 28 im_ fields span 0x7f120e6f to 0x7f120e8c, thirty values. The two skipped values are
   * 0x7f120e77, before im_not_use_camera, and 0x7f120e82, before im_send_battle_limit_30s.
   */
  public static final int im_attention = 0x7f120e6f;

  public static final int im_camera = 0x7f120e70;

  public static final int im_do_not_send_battle_with_me = 0x7f120e71;

  public static final int im_friend_can_play = 0x7f120e72;

  public static final int im_gift_tips = 0x7f120e73;

  public static final int im_group_not_support = 0x7f120e74;

  public static final int im_input_hint = 0x7f120e75;

  public static final int im_mutual_concern_can_be_friend = 0x7f120e76;

  public static final int im_not_use_camera = 0x7f120e78;

  public static final int im_notify_guide = 0x7f120e79;

  public static final int im_original_image = 0x7f120e7a;

  public static final int im_pay_or_friend_can_use = 0x7f120e7b;

  public static final int im_photos = 0x7f120e7c;

  public static final int im_please_exit_chatroom = 0x7f120e7d;

  public static final int im_please_exit_game = 0x7f120e7e;

  public static final int im_please_exit_voice_call = 0x7f120e7f;

  public static final int im_receive_gift_msg = 0x7f120e80;

  public static final int im_receive_gift_msg_holder = 0x7f120e81;

  public static final int im_send_battle_limit_30s = 0x7f120e83;

  public static final int im_send_gift_msg = 0x7f120e84;

  public static final int im_send_gift_msg_holder = 0x7f120e85;

  public static final int im_send_image = 0x7f120e86;

  public static final int im_set_up_now = 0x7f120e87;

  public static final int im_setting_open_camera_permission = 0x7f120e88;

  public static final int im_setting_open_photo_permission = 0x7f120e89;

  public static final int im_to_setting = 0x7f120e8a;

  public static final int im_voice_call_hint = 0x7f120e8b;

  public static final int im_voice_call_limit_60_second = 0x7f120e8c;

  public static final int in_dyc_chat_room = 0x7f120e8f;

  public static final int in_voice_call = 0x7f120e90;

  public static final int jump_ad = 0x7f120e96;

  public static final int known_staff = 0x7f120e97;

  /**
   * The six krj_ fields step by one in both suffix and value, from 100001 at 0x7f120e98 to 100006
   * at 0x7f120e9d.
   */
  public static final int krj_100001 = 0x7f120e98;

  public static final int krj_100002 = 0x7f120e99;

  public static final int krj_100003 = 0x7f120e9a;

  public static final int krj_100004 = 0x7f120e9b;

  public static final int krj_100005 = 0x7f120e9c;

  public static final int krj_100006 = 0x7f120e9d;

  /**
   * label_boss lies fourteen above krj_100006, at 0x7f120eab.
   */
  public static final int label_boss = 0x7f120eab;

  public static final int label_cancel_publish = 0x7f120eac;

  public static final int label_current_in_chat_room_tips = 0x7f120eae;

  public static final int label_current_in_game_room_tips = 0x7f120eaf;

  public static final int label_current_in_voice_call_tips = 0x7f120eb0;

  public static final int label_dialog_delete_call_action2 = 0x7f120eb5;

  public static final int label_dialog_hint = 0x7f120eb6;

  public static final int label_dialog_left_action = 0x7f120eb7;

  public static final int label_dialog_right_action = 0x7f120eb8;

  public static final int label_gouliang_insufficient = 0x7f120eb9;

  public static final int label_rule = 0x7f120ebd;

  public static final int let_go_drag_delete = 0x7f120ebf;

  public static final int like_tips = 0x7f120ec0;

  /**
   * lyg_customer_online_cs at 0x7f120eef and lyg_customer_tip at 0x7f120f03 are twenty apart,
   * although no other field name sorts between them here.
   */
  public static final int lyg_customer_online_cs = 0x7f120eef;

  public static final int lyg_customer_tip = 0x7f120f03;

  /**
   * The seven main_cp fields are consecutive from 0x7f120f0a to 0x7f120f10.
   */
  public static final int main_cp = 0x7f120f0a;

  public static final int main_cp_boy = 0x7f120f0b;

  public static final int main_cp_chat = 0x7f120f0c;

  public static final int main_cp_compatibility = 0x7f120f0d;

  public static final int main_cp_girl = 0x7f120f0e;

  public static final int main_cp_matching = 0x7f120f0f;

  public static final int main_cp_sex_title = 0x7f120f10;

  public static final int manito_center = 0x7f120f11;

  public static final int me_new_coupons_tips = 0x7f120f12;

  /**
   * mine steps six from me_new_coupons_tips at 0x7f120f12 to 0x7f120f18.
   */
  public static final int mine = 0x7f120f18;

  /**
   * The fourteen mtrl_ fields that close the class are consecutive, 0x7f120f1d through 0x7f120f2a.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120f1d;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120f1e;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120f1f;

  public static final int mtrl_picker_a11y_next_month = 0x7f120f20;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120f21;

  public static final int mtrl_picker_announce_current_selection = 0x7f120f22;

  public static final int mtrl_picker_cancel = 0x7f120f23;

  public static final int mtrl_picker_confirm = 0x7f120f24;

  public static final int mtrl_picker_date_header_selected = 0x7f120f25;

  public static final int mtrl_picker_date_header_title = 0x7f120f26;

  public static final int mtrl_picker_date_header_unselected = 0x7f120f27;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f120f28;

  public static final int mtrl_picker_invalid_format = 0x7f120f29;

  /**
   * Highest value in the class, 0x7f120f2a. Its low 16 bits, 3882, minus the first field's 2487
   * gives 1395, so the 433 fields use under a third of the values between them.
   */
  public static final int mtrl_picker_invalid_format_example = 0x7f120f2a;
}
