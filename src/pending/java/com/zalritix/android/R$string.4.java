/*
 * Maps string-resource names to the integer ids that an Android app passes to calls such as
 * Context.getString or Resources.getString to fetch text. Every member is a public static final
 * int with a literal value, so there is no state, no method and no call order to respect. The
 * compiler copies each value into any class that names it. The ids follow the platform's
 * 0xPPTTEEEE layout: every value here starts with 0x7f12, and the low 16 bits rise by exactly one
 * per field, in the same ascending character order as the field names. A field is only a lookup
 * key; the text itself lives in the app's compiled resource table.
 */
package com.zalritix.android;

/**
 * Holds only static constants and no instance fields, so callers read values directly as
 * R$string.name and an instance would carry nothing. Being final blocks subclassing, which matters
 * little here because static fields are never overridden.
 */
public final class R$string {
    /**
     * Worked example of the id layout: 0x7f120a09 splits into package byte 0x7f, type byte 0x12
     * and entry index 0x0a09, which is 2569 in decimal. Every later field keeps the same top two
     * bytes and raises only the entry index, so the fields never share a value.
     */
    public static final int a_3000002=0x7f120a09;
    public static final int a_3000003=0x7f120a0a;
    public static final int a_3000004=0x7f120a0b;
    public static final int a_3000005=0x7f120a0c;
    public static final int a_3000006=0x7f120a0d;
    public static final int a_3000007=0x7f120a0e;
    public static final int a_3000008=0x7f120a0f;
    public static final int a_3000009=0x7f120a10;
    /**
     * a_3000011 takes 0x7f120a11, one above a_3000009's 0x7f120a10. No a_3000010 is declared, and
     * because the ids run without gaps in name order, a missing name leaves no hole in the
     * numbering. Only the names skip a number.
     */
    public static final int a_3000011=0x7f120a11;
    public static final int a_3000012=0x7f120a12;
    public static final int a_3000013=0x7f120a13;
    public static final int a_3000014=0x7f120a14;
    public static final int a_3000015=0x7f120a15;
    public static final int a_3000016=0x7f120a16;
    public static final int a_3000017=0x7f120a17;
    public static final int a_3000018=0x7f120a18;
    public static final int a_3000019=0x7f120a19;
    public static final int a_3000020=0x7f120a1a;
    public static final int a_3000021=0x7f120a1b;
    public static final int a_3000022=0x7f120a1c;
    public static final int a_3000023=0x7f120a1d;
    public static final int a_3000024=0x7f120a1e;
    public static final int a_3000025=0x7f120a1f;
    public static final int a_3000026=0x7f120a20;
    public static final int a_3000027=0x7f120a21;
    public static final int a_3000028=0x7f120a22;
    public static final int a_3000029=0x7f120a23;
    public static final int a_3000030=0x7f120a24;
    public static final int a_3000031=0x7f120a25;
    public static final int a_3000032=0x7f120a26;
    public static final int a_3000033=0x7f120a27;
    public static final int a_3000034=0x7f120a28;
    public static final int a_3000035=0x7f120a29;
    public static final int a_3000036=0x7f120a2a;
    public static final int a_3000037=0x7f120a2b;
    public static final int a_3000038=0x7f120a2c;
    public static final int a_3000039=0x7f120a2d;
    public static final int a_3000040=0x7f120a2e;
    public static final int a_3000041=0x7f120a2f;
    public static final int a_3000042=0x7f120a30;
    public static final int a_3000043=0x7f120a31;
    public static final int a_3000044=0x7f120a32;
    public static final int a_3000045=0x7f120a33;
    public static final int a_3000046=0x7f120a34;
    public static final int a_3000047=0x7f120a35;
    public static final int a_3000048=0x7f120a36;
    public static final int a_3000049=0x7f120a37;
    public static final int a_3000050=0x7f120a38;
    public static final int a_3000051=0x7f120a39;
    /**
     * Order is by character, not by numeric value. a_4778 sorts after a_3000051 because its first
     * digit '4' is greater than '3', so it gets the next id, 0x7f120a3a, even though 4778 is a far
     * smaller number than 3000051.
     */
    public static final int a_4778=0x7f120a3a;
    public static final int a_4780=0x7f120a3b;
    /**
     * a_4781 follows a_4780 directly and no a_4779 is declared, yet their ids 0x7f120a3b and
     * 0x7f120a3c are adjacent. A name's numeric suffix therefore cannot be turned into its id by
     * arithmetic; code must name the field itself.
     */
    public static final int a_4781=0x7f120a3c;
    public static final int a_5001=0x7f120a3d;
    public static final int a_5002=0x7f120a3e;
    public static final int a_5003=0x7f120a3f;
    public static final int a_5004=0x7f120a40;
    public static final int a_5005=0x7f120a41;
    public static final int a_5006=0x7f120a42;
    /**
     * a_600001 comes before a_6020 for the same character-order reason. After the shared "a_60",
     * the next characters are '0' and '2', and '0' is smaller. The numbers 600001 and 6020 play no
     * part in the order.
     */
    public static final int a_600001=0x7f120a43;
    public static final int a_600002=0x7f120a44;
    public static final int a_600003=0x7f120a45;
    public static final int a_600004=0x7f120a46;
    public static final int a_6020=0x7f120a47;
    public static final int a_7001=0x7f120a48;
    public static final int a_7004=0x7f120a49;
    public static final int a_7005=0x7f120a4a;
    public static final int a_7006=0x7f120a4b;
    public static final int a_7008=0x7f120a4c;
    public static final int a_7009=0x7f120a4d;
    public static final int a_7011=0x7f120a4e;
    /**
     * The a_8001 to a_8019 run is 19 fields on 19 consecutive ids, 0x7f120a4f to 0x7f120a61, so
     * here the name digits and the ids happen to advance together. That lasts only while no other
     * name sorts between them.
     */
    public static final int a_8001=0x7f120a4f;
    public static final int a_8002=0x7f120a50;
    public static final int a_8003=0x7f120a51;
    public static final int a_8004=0x7f120a52;
    public static final int a_8005=0x7f120a53;
    public static final int a_8006=0x7f120a54;
    public static final int a_8007=0x7f120a55;
    public static final int a_8008=0x7f120a56;
    public static final int a_8009=0x7f120a57;
    public static final int a_8010=0x7f120a58;
    public static final int a_8011=0x7f120a59;
    public static final int a_8012=0x7f120a5a;
    public static final int a_8013=0x7f120a5b;
    public static final int a_8014=0x7f120a5c;
    public static final int a_8015=0x7f120a5d;
    public static final int a_8016=0x7f120a5e;
    public static final int a_8017=0x7f120a5f;
    public static final int a_8018=0x7f120a60;
    public static final int a_8019=0x7f120a61;
    public static final int a_9001=0x7f120a62;
    public static final int a_9002=0x7f120a63;
    public static final int a_9003=0x7f120a64;
    /**
     * a_mackmoney and a_switchroom follow every a_ name that continues with a digit, because
     * letters sort above digits in character order. Their ids, 0x7f120a65 and 0x7f120a66, continue
     * the same run with no break.
     */
    public static final int a_mackmoney=0x7f120a65;
    public static final int a_switchroom=0x7f120a66;
    /**
     * A new name prefix starts here, but a prefix boundary neither resets nor skips the entry
     * index. It goes from 0x0a66 on the field above to 0x0a67, exactly as within a prefix.
     */
    public static final int abc_action_bar_home_description=0x7f120a67;
    public static final int abc_action_bar_up_description=0x7f120a68;
    public static final int abc_action_menu_overflow_description=0x7f120a69;
    public static final int abc_action_mode_done=0x7f120a6a;
    public static final int abc_activity_chooser_view_see_all=0x7f120a6b;
    public static final int abc_activitychooserview_choose_application=0x7f120a6c;
    public static final int abc_capital_off=0x7f120a6d;
    public static final int abc_capital_on=0x7f120a6e;
    public static final int abc_menu_alt_shortcut_label=0x7f120a6f;
    public static final int abc_menu_ctrl_shortcut_label=0x7f120a70;
    public static final int abc_menu_delete_shortcut_label=0x7f120a71;
    public static final int abc_menu_enter_shortcut_label=0x7f120a72;
    public static final int abc_menu_function_shortcut_label=0x7f120a73;
    public static final int abc_menu_meta_shortcut_label=0x7f120a74;
    public static final int abc_menu_shift_shortcut_label=0x7f120a75;
    public static final int abc_menu_space_shortcut_label=0x7f120a76;
    public static final int abc_menu_sym_shortcut_label=0x7f120a77;
    public static final int abc_prepend_shortcut_label=0x7f120a78;
    public static final int abc_search_hint=0x7f120a79;
    public static final int abc_searchview_description_clear=0x7f120a7a;
    public static final int abc_searchview_description_query=0x7f120a7b;
    public static final int abc_searchview_description_search=0x7f120a7c;
    public static final int abc_searchview_description_submit=0x7f120a7d;
    public static final int abc_searchview_description_voice=0x7f120a7e;
    public static final int abc_shareactionprovider_share_with=0x7f120a7f;
    public static final int abc_shareactionprovider_share_with_application=0x7f120a80;
    public static final int abc_toolbar_collapse_description=0x7f120a81;
    /**
     * As a compile-time constant, this value can serve as a switch case label or an annotation
     * argument. Such a switch can never hit a duplicate-label error among these fields, because
     * each id here is strictly greater than the one above it.
     */
    public static final int action_settings=0x7f120a82;
    public static final int activity_center=0x7f120a83;
    /**
     * activity_center_give_money0 to 2 sit on adjacent ids, 0x7f120a84 to 0x7f120a86, only because
     * of sort order. Arithmetic such as adding an index to the first id would silently return the
     * wrong string if a name sorting between them were ever added.
     */
    public static final int activity_center_give_money0=0x7f120a84;
    public static final int activity_center_give_money1=0x7f120a85;
    public static final int activity_center_give_money2=0x7f120a86;
    public static final int activity_center_give_money_merge=0x7f120a87;
    public static final int activity_center_give_money_title0=0x7f120a88;
    public static final int activity_center_give_money_title1=0x7f120a89;
    public static final int alert_description=0x7f120a8a;
    /**
     * Because the value is inlined where it is used, a caller compiled against 0x7f120a8b keeps
     * that number even if this field later gets a different id. Any class that uses these
     * constants must be recompiled whenever the values here change.
     */
    public static final int all=0x7f120a8b;
    public static final int all_dyc_world_empty_tips=0x7f120a8c;
    public static final int already_foucus=0x7f120a8d;
    public static final int androidx_camera_default_config_provider=0x7f120a8e;
    public static final int app_account_isolation=0x7f120a8f;
    public static final int app_account_isolation_tip=0x7f120a90;
    public static final int app_mp_del_photo_msg=0x7f120a91;
    public static final int app_mp_del_video_msg=0x7f120a92;
    public static final int app_mp_photo_error=0x7f120a93;
    public static final int app_mp_photo_max_num=0x7f120a94;
    /**
     * If an id is missing from the resource table, Resources.getString throws
     * Resources.NotFoundException. Every value here must therefore match the table that is
     * packaged alongside it. A stale constant fails at lookup time, not at compile time.
     */
    public static final int app_name=0x7f120a95;
    public static final int app_preview_back=0x7f120a96;
    public static final int app_preview_delete=0x7f120a97;
    public static final int app_preview_image_num=0x7f120a98;
    public static final int app_preview_name=0x7f120a99;
    public static final int app_preview_num_send=0x7f120a9a;
    public static final int app_preview_save=0x7f120a9b;
    public static final int app_preview_save_success=0x7f120a9c;
    public static final int app_preview_send=0x7f120a9d;
    public static final int app_renewal=0x7f120a9e;
    public static final int app_save_image_error=0x7f120a9f;
    public static final int app_save_image_success=0x7f120aa0;
    public static final int app_setting_msg=0x7f120aa1;
    public static final int appbar_scrolling_view_behavior=0x7f120aa2;
    public static final int authsdk_app_name=0x7f120aa3;
    public static final int balance_insufficient_toast=0x7f120aa4;
    public static final int bank_of_card=0x7f120aa5;
    public static final int batch_gift_custom=0x7f120aa6;
    public static final int bomb_cat_card_count=0x7f120aa7;
    public static final int bomb_gui_card_count=0x7f120aa8;
    public static final int bottom_sheet_behavior=0x7f120aa9;
    public static final int brokerage=0x7f120aaa;
    public static final int brvah_app_name=0x7f120aab;
    public static final int brvah_load_end=0x7f120aac;
    public static final int brvah_load_failed=0x7f120aad;
    public static final int brvah_loading=0x7f120aae;
    public static final int call_ums_support=0x7f120aaf;
    /**
     * An id identifies one name, not one piece of text. All localized variants of that name share
     * this single id, and the device's current configuration picks among them each time the id is
     * looked up.
     */
    public static final int cancel=0x7f120ab0;
    public static final int cancel_coupon=0x7f120ab1;
    public static final int cancel_follow_fail=0x7f120ab2;
    public static final int card_title=0x7f120ab3;
    /**
     * The block of names sharing this prefix runs from 0x7f120ab4 to 0x7f120acf. That is 0x1b plus
     * one, or 28 consecutive ids, which matches its 28 fields, so no id in the range belongs to a
     * name outside the block.
     */
    public static final int catalyst_change_bundle_location=0x7f120ab4;
    public static final int catalyst_copy_button=0x7f120ab5;
    public static final int catalyst_debug=0x7f120ab6;
    public static final int catalyst_debug_chrome=0x7f120ab7;
    public static final int catalyst_debug_chrome_stop=0x7f120ab8;
    public static final int catalyst_debug_connecting=0x7f120ab9;
    public static final int catalyst_debug_error=0x7f120aba;
    public static final int catalyst_debug_nuclide=0x7f120abb;
    public static final int catalyst_debug_nuclide_error=0x7f120abc;
    public static final int catalyst_debug_stop=0x7f120abd;
    public static final int catalyst_dismiss_button=0x7f120abe;
    public static final int catalyst_heap_capture=0x7f120abf;
    public static final int catalyst_hot_reloading=0x7f120ac0;
    public static final int catalyst_hot_reloading_auto_disable=0x7f120ac1;
    public static final int catalyst_hot_reloading_auto_enable=0x7f120ac2;
    public static final int catalyst_hot_reloading_stop=0x7f120ac3;
    public static final int catalyst_inspector=0x7f120ac4;
    public static final int catalyst_loading_from_url=0x7f120ac5;
    public static final int catalyst_perf_monitor=0x7f120ac6;
    public static final int catalyst_perf_monitor_stop=0x7f120ac7;
    public static final int catalyst_reload=0x7f120ac8;
    public static final int catalyst_reload_button=0x7f120ac9;
    public static final int catalyst_reload_error=0x7f120aca;
    public static final int catalyst_report_button=0x7f120acb;
    public static final int catalyst_sample_profiler_disable=0x7f120acc;
    public static final int catalyst_sample_profiler_enable=0x7f120acd;
    public static final int catalyst_settings=0x7f120ace;
    public static final int catalyst_settings_title=0x7f120acf;
    public static final int character_counter_content_description=0x7f120ad0;
    public static final int character_counter_overflowed_content_description=0x7f120ad1;
    public static final int character_counter_pattern=0x7f120ad2;
    /**
     * Within the chat_room_ names, one that continues with a digit ("4_match_clock") sorts before
     * every continuation that starts with a letter. It therefore opens the block at 0x7f120ad3,
     * ahead of chat_room_accept.
     */
    public static final int chat_room_4_match_clock=0x7f120ad3;
    public static final int chat_room_accept=0x7f120ad4;
    public static final int chat_room_account_exception=0x7f120ad5;
    public static final int chat_room_add_normal_seat=0x7f120ad6;
    public static final int chat_room_admin_enter_room_template=0x7f120ad7;
    public static final int chat_room_am_belt=0x7f120ad8;
    public static final int chat_room_am_gift=0x7f120ad9;
    public static final int chat_room_am_send_gift=0x7f120ada;
    public static final int chat_room_anchor_shut=0x7f120adb;
    public static final int chat_room_apply_hug_seat=0x7f120adc;
    public static final int chat_room_apply_join_game_waiting=0x7f120add;
    public static final int chat_room_apply_mic=0x7f120ade;
    public static final int chat_room_apply_seat_4_boy=0x7f120adf;
    /**
     * The fans_0 to fans_2 trio takes 0x7f120ae0 to 0x7f120ae2, and the radio_0 to radio_2 trio
     * below takes 0x7f120ae5 to 0x7f120ae7, with the girl and god names in between. Similar
     * numbered groups are therefore not contiguous with one another, and each needs its own field
     * reference.
     */
    public static final int chat_room_apply_seat_4_fans_0=0x7f120ae0;
    public static final int chat_room_apply_seat_4_fans_1=0x7f120ae1;
    public static final int chat_room_apply_seat_4_fans_2=0x7f120ae2;
    public static final int chat_room_apply_seat_4_girl=0x7f120ae3;
    public static final int chat_room_apply_seat_4_god=0x7f120ae4;
    public static final int chat_room_apply_seat_4_radio_0=0x7f120ae5;
    public static final int chat_room_apply_seat_4_radio_1=0x7f120ae6;
    public static final int chat_room_apply_seat_4_radio_2=0x7f120ae7;
    public static final int chat_room_apply_seat_be_rejected=0x7f120ae8;
    public static final int chat_room_apply_seat_wait=0x7f120ae9;
    public static final int chat_room_appointment=0x7f120aea;
    public static final int chat_room_appointment_over=0x7f120aeb;
    public static final int chat_room_appointment_single_time=0x7f120aec;
    public static final int chat_room_appointment_time=0x7f120aed;
    public static final int chat_room_appointment_video=0x7f120aee;
    public static final int chat_room_at_msg=0x7f120aef;
    public static final int chat_room_at_select_user=0x7f120af0;
    public static final int chat_room_at_str=0x7f120af1;
    public static final int chat_room_auction_action_finish_auction=0x7f120af2;
    public static final int chat_room_auction_action_talent_showing=0x7f120af3;
    public static final int chat_room_auction_action_the_auction_link=0x7f120af4;
    public static final int chat_room_auction_current_gouliang=0x7f120af5;
    public static final int chat_room_auction_current_gouliang_placeholder=0x7f120af6;
    public static final int chat_room_auction_current_relation=0x7f120af7;
    public static final int chat_room_auction_current_relation_days=0x7f120af8;
    public static final int chat_room_auction_ranking_empty_user_name=0x7f120af9;
    public static final int chat_room_auction_waiting_for_the=0x7f120afa;
    public static final int chat_room_back=0x7f120afb;
    public static final int chat_room_bidding=0x7f120afc;
    public static final int chat_room_blessing=0x7f120afd;
    /**
     * team1 to team3 occupy 0x7f120afe, 0x7f120aff and 0x7f120b00. The entry index carries across
     * a hex digit boundary here with no gap, so the ids stay consecutive even though their hex
     * spelling changes.
     */
    public static final int chat_room_bomb_cat_group_team1=0x7f120afe;
    public static final int chat_room_bomb_cat_group_team2=0x7f120aff;
    public static final int chat_room_bomb_cat_group_team3=0x7f120b00;
    public static final int chat_room_boss_piss=0x7f120b01;
    public static final int chat_room_bride_apply=0x7f120b02;
    public static final int chat_room_bridesmaid_apply=0x7f120b03;
    public static final int chat_room_buy_fans_msg_template=0x7f120b04;
    public static final int chat_room_cancel_has_up_seat_success=0x7f120b05;
    public static final int chat_room_cancel_queue=0x7f120b06;
    public static final int chat_room_cancel_up_seat=0x7f120b07;
    public static final int chat_room_cancel_up_seat_success=0x7f120b08;
    public static final int chat_room_cannot_play_background_music_if_voice_on=0x7f120b09;
    public static final int chat_room_cdn_retry_tips=0x7f120b0a;
    public static final int chat_room_charm_value=0x7f120b0b;
    public static final int chat_room_checked=0x7f120b0c;
    public static final int chat_room_clear=0x7f120b0d;
    public static final int chat_room_clear_apply_seat=0x7f120b0e;
    public static final int chat_room_clear_desc=0x7f120b0f;
    public static final int chat_room_clear_title=0x7f120b10;
    public static final int chat_room_click_here_join_game=0x7f120b11;
    public static final int chat_room_click_immediately_to_join=0x7f120b12;
    public static final int chat_room_close_pk_toast=0x7f120b13;
    public static final int chat_room_come_pk=0x7f120b14;
    public static final int chat_room_common_video=0x7f120b15;
    public static final int chat_room_compere=0x7f120b16;
    public static final int chat_room_connecting=0x7f120b17;
    public static final int chat_room_contribution_value=0x7f120b18;
    public static final int chat_room_copy=0x7f120b19;
    public static final int chat_room_copy_ok=0x7f120b1a;
    public static final int chat_room_cp_rank=0x7f120b1b;
    public static final int chat_room_day_rank_chongai=0x7f120b1c;
    public static final int chat_room_day_rank_gongxian=0x7f120b1d;
    public static final int chat_room_debris_gift_lack_of_money=0x7f120b1e;
    public static final int chat_room_dialog_wallpaper_title=0x7f120b1f;
    public static final int chat_room_down_seat=0x7f120b20;
    public static final int chat_room_down_seat_simple=0x7f120b21;
    public static final int chat_room_drawing_guess_right=0x7f120b22;
    public static final int chat_room_drawing_input_hint=0x7f120b23;
    public static final int chat_room_ear=0x7f120b24;
    public static final int chat_room_edit_notice=0x7f120b25;
    public static final int chat_room_emcee_apply=0x7f120b26;
    public static final int chat_room_empty=0x7f120b27;
    public static final int chat_room_end_pk=0x7f120b28;
    public static final int chat_room_end_pk_error=0x7f120b29;
    public static final int chat_room_enter=0x7f120b2a;
    public static final int chat_room_error=0x7f120b2b;
    public static final int chat_room_error_apply_seat=0x7f120b2c;
    public static final int chat_room_error_cannot_speak=0x7f120b2d;
    /**
     * chat_room_error_cannot_speak2 sorts right after chat_room_error_cannot_speak, because a name
     * that is a prefix of another sorts first. The pair gets 0x7f120b2d and 0x7f120b2e.
     */
    public static final int chat_room_error_cannot_speak2=0x7f120b2e;
    public static final int chat_room_error_change_seat=0x7f120b2f;
    public static final int chat_room_error_change_seat_later=0x7f120b30;
    public static final int chat_room_error_join=0x7f120b31;
    public static final int chat_room_error_jy_must_boy=0x7f120b32;
    public static final int chat_room_error_jy_must_girl=0x7f120b33;
    public static final int chat_room_error_net_error_reconnect=0x7f120b34;
    public static final int chat_room_error_sound_off=0x7f120b35;
    public static final int chat_room_error_sound_on=0x7f120b36;
    public static final int chat_room_exit_ai_tips=0x7f120b37;
    public static final int chat_room_exit_game_ing_tips=0x7f120b38;
    /**
     * chat_room_exit_game_ing_tips_1 likewise follows its prefix name at the next id, 0x7f120b39.
     * The "_1" is part of the name only and carries no numeric meaning in the lookup.
     */
    public static final int chat_room_exit_game_ing_tips_1=0x7f120b39;
    public static final int chat_room_exit_game_matching_tips=0x7f120b3a;
    public static final int chat_room_exit_stare_extend_game=0x7f120b3b;
    public static final int chat_room_exit_stare_game_ing_tips=0x7f120b3c;
    /**
     * fans_buy_seat_0 to _2 take three adjacent ids, 0x7f120b3d to 0x7f120b3f. As with the other
     * numbered groups, reach each one through its own field rather than by offsetting from the
     * first.
     */
    public static final int chat_room_fans_buy_seat_0=0x7f120b3d;
    public static final int chat_room_fans_buy_seat_1=0x7f120b3e;
    public static final int chat_room_fans_buy_seat_2=0x7f120b3f;
    /**
     * high, low and middle are ordered alphabetically, not by rank, and each is immediately
     * followed by its _4_fans_template variant. From 0x7f120b40 to 0x7f120b45 the ids therefore
     * alternate between plain and template forms.
     */
    public static final int chat_room_fans_high=0x7f120b40;
    public static final int chat_room_fans_high_4_fans_template=0x7f120b41;
    public static final int chat_room_fans_low=0x7f120b42;
    public static final int chat_room_fans_low_4_fans_template=0x7f120b43;
    public static final int chat_room_fans_middle=0x7f120b44;
    public static final int chat_room_fans_middle_4_fans_template=0x7f120b45;
    public static final int chat_room_float_window=0x7f120b46;
    public static final int chat_room_for_who_send_gift_box=0x7f120b47;
    public static final int chat_room_friend_relation_placeholder=0x7f120b48;
    public static final int chat_room_game_exit_tips=0x7f120b49;
    public static final int chat_room_game_hosting=0x7f120b4a;
    public static final int chat_room_game_ing=0x7f120b4b;
    public static final int chat_room_game_ing_tips=0x7f120b4c;
    public static final int chat_room_game_ing_ygb=0x7f120b4d;
    public static final int chat_room_game_not_network=0x7f120b4e;
    public static final int chat_room_game_out=0x7f120b4f;
    public static final int chat_room_game_over=0x7f120b50;
    public static final int chat_room_game_status_choice_world=0x7f120b51;
    public static final int chat_room_game_status_correct=0x7f120b52;
    public static final int chat_room_game_status_description=0x7f120b53;
    public static final int chat_room_game_status_draw_ing=0x7f120b54;
    public static final int chat_room_game_status_error=0x7f120b55;
    public static final int chat_room_game_status_input=0x7f120b56;
    public static final int chat_room_game_status_not_prepare=0x7f120b57;
    public static final int chat_room_game_status_prepare=0x7f120b58;
    public static final int chat_room_game_status_reconnection=0x7f120b59;
    public static final int chat_room_game_status_waiting_guess=0x7f120b5a;
    public static final int chat_room_game_status_waiting_play=0x7f120b5b;
    public static final int chat_room_gaming_cannot_speak=0x7f120b5c;
    public static final int chat_room_gender_select=0x7f120b5d;
    public static final int chat_room_gender_select_desc=0x7f120b5e;
    /**
     * chat_room_gift_box and chat_room_gift_box1 are adjacent, at 0x7f120b5f and 0x7f120b60,
     * because the shorter name is a prefix of the longer. Apart from that shared prefix, the two
     * ids are independent keys.
     */
    public static final int chat_room_gift_box=0x7f120b5f;
    public static final int chat_room_gift_box1=0x7f120b60;
    public static final int chat_room_gift_count_person=0x7f120b61;
    public static final int chat_room_gift_crit_gouliang=0x7f120b62;
    public static final int chat_room_gift_free=0x7f120b63;
    public static final int chat_room_gift_free_day_end=0x7f120b64;
    public static final int chat_room_gift_free_error=0x7f120b65;
    public static final int chat_room_gift_free_send_all=0x7f120b66;
    public static final int chat_room_gift_give_to=0x7f120b67;
    public static final int chat_room_gift_msg_cirt=0x7f120b68;
    public static final int chat_room_gift_msg_cirt_notify=0x7f120b69;
    public static final int chat_room_gift_name_placeholder=0x7f120b6a;
    public static final int chat_room_gift_num=0x7f120b6b;
    public static final int chat_room_gift_send_to=0x7f120b6c;
    public static final int chat_room_gift_setting=0x7f120b6d;
    public static final int chat_room_gift_stick_get=0x7f120b6e;
    public static final int chat_room_gift_vip_error=0x7f120b6f;
    public static final int chat_room_gift_who_send_to_who=0x7f120b70;
    public static final int chat_room_go_am=0x7f120b71;
    public static final int chat_room_god_medal_level_dialog_title=0x7f120b72;
    public static final int chat_room_got_it=0x7f120b73;
    public static final int chat_room_groom_apply=0x7f120b74;
    public static final int chat_room_groomsman_apply=0x7f120b75;
    public static final int chat_room_have_confirm_cancel_game=0x7f120b76;
    public static final int chat_room_heartbeat_msg_template=0x7f120b77;
    public static final int chat_room_hint_input_notice=0x7f120b78;
    public static final int chat_room_hint_input_notice_title=0x7f120b79;
    public static final int chat_room_hint_input_welcome=0x7f120b7a;
    public static final int chat_room_hug_in_seat=0x7f120b7b;
    public static final int chat_room_hug_out_seat=0x7f120b7c;
    public static final int chat_room_hug_piss=0x7f120b7d;
    public static final int chat_room_hug_seat=0x7f120b7e;
    public static final int chat_room_hug_seat_success=0x7f120b7f;
    /**
     * chat_room_id sorts before chat_room_id_number_placeholder because it is a prefix of it. The
     * two ids differ by one, 0x7f120b80 and 0x7f120b81, yet they name unrelated lookups, so an
     * off-by-one mistake would fetch the wrong text without any error.
     */
    public static final int chat_room_id=0x7f120b80;
    public static final int chat_room_id_number_placeholder=0x7f120b81;
    public static final int chat_room_in_appointment_single=0x7f120b82;
    public static final int chat_room_in_room=0x7f120b83;
    public static final int chat_room_info_input_pwd_error=0x7f120b84;
    public static final int chat_room_info_manager_closed=0x7f120b85;
    public static final int chat_room_input_panel_text_error=0x7f120b86;
    public static final int chat_room_into_room_men=0x7f120b87;
    public static final int chat_room_into_room_women=0x7f120b88;
    public static final int chat_room_invitation_tips=0x7f120b89;
    public static final int chat_room_invite_join_fans=0x7f120b8a;
    public static final int chat_room_j_qscg_share=0x7f120b8b;
    public static final int chat_room_jifen=0x7f120b8c;
    public static final int chat_room_join_in=0x7f120b8d;
    public static final int chat_room_just_subscribe=0x7f120b8e;
    public static final int chat_room_jy_boy=0x7f120b8f;
    public static final int chat_room_jy_girl=0x7f120b90;
    public static final int chat_room_jy_id_qscg=0x7f120b91;
    public static final int chat_room_jy_no_check_xddx=0x7f120b92;
    public static final int chat_room_jy_no_gender=0x7f120b93;
    public static final int chat_room_jy_qscg_share=0x7f120b94;
    /**
     * chat_room_jy_reset_desc0 and desc1 take 0x7f120b95 and 0x7f120b96. The trailing digit orders
     * them, but callers still have to name each field rather than compute one id from the other.
     */
    public static final int chat_room_jy_reset_desc0=0x7f120b95;
    public static final int chat_room_jy_reset_desc1=0x7f120b96;
    public static final int chat_room_jy_save_and_share=0x7f120b97;
    public static final int chat_room_jy_xddx=0x7f120b98;
    public static final int chat_room_kick_out=0x7f120b99;
    public static final int chat_room_label_all_room_box_progress=0x7f120b9a;
    public static final int chat_room_label_all_seats=0x7f120b9b;
    /**
     * The last field holds 0x7f120b9c. That is 0x193, or 403, steps above the first value,
     * 0x7f120a09, so the 404 fields here cover one unbroken run of ids with no value repeated or
     * skipped.
     */
    public static final int chat_room_label_box_audio_open=0x7f120b9c;
}
