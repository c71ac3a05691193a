/*
 * Maps string resource names to the integer ids that the Android resource table uses, so callers
 * pass these values to getString, setText or format calls instead of literal text. Every id has
 * the form 0xPPTTEEEE: PP is 0x7f for the app package, TT is 0x11 for the string type in this
 * table, and the low 16 bits are the entry index. For example, a_0112=0x7f110087 is entry 0x87,
 * which is 135. Ids rise as the names rise in plain character order. The first group of fields
 * holds constant initializers, and the rest are set by the static initializer when the class is
 * first initialized.
 */
package com.evmebex.chatroom;

/**
 * The class is final and has only static members, so it is never subclassed and is used purely as
 * a namespace of ids. Each value must match the entry of the same name in the compiled resource
 * table; if the two disagree, a lookup either fails with Resources.NotFoundException or quietly
 * returns a different string.
 */
public final class R$string {
	/**
	 * Fields with a constant initializer are compile-time constants, so javac copies the number
	 * into every class that reads them. Changing a value here does not change callers that were
	 * already compiled. These constants can also serve as switch case labels and annotation
	 * values.
	 */
	public static final int a_0112=0x7f110087; 
	public static final int a_0127=0x7f110096; 
	public static final int a_0156=0x7f1100b0; 
	public static final int a_0160=0x7f1100b4; 
	public static final int a_0173=0x7f1100c1; 
	public static final int a_0178=0x7f1100c6; 
	public static final int a_0210=0x7f1100e2; 
	public static final int a_0303=0x7f110127; 
	public static final int a_0337=0x7f11013a; 
	public static final int a_0405=0x7f110173; 
	/**
	 * Names are ordered as text, not as numbers, which puts a_08174 after a_0405. At the second
	 * character, '4' sorts before '8', so "0405" comes first and gets the smaller id, 0x173, while
	 * "08174" gets 0x2a4.
	 */
	public static final int a_08174=0x7f1102a4; 
	public static final int a_08182=0x7f1102ad; 
	public static final int a_08183=0x7f1102ae; 
	public static final int a_08184=0x7f1102af; 
	public static final int a_08185=0x7f1102b0; 
	public static final int a_08186=0x7f1102b1; 
	public static final int a_08189=0x7f1102b4; 
	/**
	 * The entry jumps from 0x2b4 for a_08189 to 0x2b6 here, skipping 0x2b5. Ids are unique but not
	 * contiguous, so no code may derive one id from another by adding an offset or iterate over a
	 * range of them.
	 */
	public static final int a_08190=0x7f1102b6; 
	public static final int a_08191=0x7f1102b7; 
	/**
	 * a_0875 follows a_08191 because at the third character '1' sorts before '7'. The entry then
	 * jumps from 0x2b7 to 0x2ed, another gap in the numbering.
	 */
	public static final int a_0875=0x7f1102ed; 
	public static final int a_0925=0x7f11031f; 
	/**
	 * The seven-digit suffixes start here, after a_0925, since '1' sorts after '0' at the first
	 * character. The entry index keeps rising, from 0x31f to 0x362.
	 */
	public static final int a_1000009=0x7f110362; 
	public static final int a_1000011=0x7f110364; 
	public static final int a_1000012=0x7f110365; 
	public static final int a_1000014=0x7f110367; 
	public static final int a_1000015=0x7f110368; 
	public static final int a_1000016=0x7f110369; 
	public static final int a_1000017=0x7f11036a; 
	public static final int a_1000018=0x7f11036b; 
	public static final int a_1000019=0x7f11036c; 
	public static final int a_1000027=0x7f110374; 
	public static final int a_1000028=0x7f110375; 
	public static final int a_1000029=0x7f110376; 
	public static final int a_1000030=0x7f110377; 
	public static final int a_1000031=0x7f110378; 
	public static final int a_1000032=0x7f110379; 
	public static final int a_1000033=0x7f11037a; 
	public static final int a_1000037=0x7f11037e; 
	public static final int a_1000047=0x7f110388; 
	public static final int a_1000050=0x7f11038b; 
	public static final int a_1000051=0x7f11038c; 
	public static final int a_1000052=0x7f11038d; 
	public static final int a_1000056=0x7f110391; 
	public static final int a_1000057=0x7f110392; 
	public static final int a_1000058=0x7f110393; 
	public static final int a_1000070=0x7f11039f; 
	public static final int a_1000072=0x7f1103a1; 
	public static final int a_1000074=0x7f1103a3; 
	public static final int a_1000075=0x7f1103a4; 
	public static final int a_1000077=0x7f1103a6; 
	public static final int a_1000085=0x7f1103ae; 
	public static final int a_1000086=0x7f1103af; 
	public static final int a_1000090=0x7f1103b3; 
	public static final int a_1000091=0x7f1103b4; 
	/**
	 * A name that is a prefix of another sorts first, and the next character then decides.
	 * "1000091" is a prefix of "10000911", and "10000911" beats "1000092" because its seventh
	 * character '1' is below '2'. That yields 0x3b4, 0x3b5 and 0x3b6 for a_1000091, a_10000911 and
	 * a_1000092.
	 */
	public static final int a_10000911=0x7f1103b5; 
	public static final int a_1000092=0x7f1103b6; 
	public static final int a_1000093=0x7f1103b7; 
	public static final int a_1000094=0x7f1103b8; 
	public static final int a_1000095=0x7f1103b9; 
	/**
	 * The same prefix rule places a_10000950 at 0x3ba, directly after a_1000095 at 0x3b9 and
	 * before a_1000102.
	 */
	public static final int a_10000950=0x7f1103ba; 
	public static final int a_1000102=0x7f1103c1; 
	public static final int a_1000103=0x7f1103c2; 
	public static final int a_1000108=0x7f1103c7; 
	public static final int a_1000190=0x7f11040e; 
	public static final int a_1000198=0x7f110416; 
	public static final int a_1000199=0x7f110417; 
	public static final int a_1000204=0x7f11041c; 
	public static final int a_1000207=0x7f11041f; 
	public static final int a_1000209=0x7f110421; 
	public static final int a_1000210=0x7f110422; 
	public static final int a_1000212=0x7f110424; 
	public static final int a_1000213=0x7f110425; 
	public static final int a_1000214=0x7f110426; 
	public static final int a_1000215=0x7f110427; 
	public static final int a_1000218=0x7f11042a; 
	public static final int a_1000219=0x7f11042b; 
	public static final int a_1000221=0x7f11042d; 
	/**
	 * a_1075 comes after a_1000221 because at the third character '0' sorts before '7'. Its entry,
	 * 0x466, is well above a_1000221's 0x42d.
	 */
	public static final int a_1075=0x7f110466; 
	public static final int a_1258=0x7f110519; 
	public static final int a_1352=0x7f110577; 
	public static final int a_1366=0x7f110585; 
	public static final int a_1778=0x7f1106fa; 
	public static final int a_1883=0x7f110763; 
	/**
	 * From a_2000003 at 0x7d8 to a_2000132 at 0x7e0 the index skips seven entries. The run from
	 * a_2000132 to a_2000137 is then contiguous, 0x7e0 through 0x7e5.
	 */
	public static final int a_2000003=0x7f1107d8; 
	public static final int a_2000132=0x7f1107e0; 
	public static final int a_2000133=0x7f1107e1; 
	public static final int a_2000134=0x7f1107e2; 
	public static final int a_2000135=0x7f1107e3; 
	public static final int a_2000136=0x7f1107e4; 
	public static final int a_2000137=0x7f1107e5; 
	public static final int a_2373=0x7f11091e; 
	public static final int a_2395=0x7f110934; 
	public static final int a_2409=0x7f110942; 
	public static final int a_2447=0x7f110968; 
	public static final int a_2449=0x7f11096a; 
	public static final int a_2450=0x7f11096b; 
	public static final int a_2451=0x7f11096c; 
	public static final int a_2459=0x7f110973; 
	public static final int a_2460=0x7f110974; 
	public static final int a_2461=0x7f110975; 
	public static final int a_2476=0x7f110982; 
	/**
	 * The 3000000 block follows the 2xxx names because '3' sorts after '2' at the first character.
	 * Its entries start at 0xa21.
	 */
	public static final int a_3000027=0x7f110a21; 
	public static final int a_3000045=0x7f110a33; 
	public static final int a_3000046=0x7f110a34; 
	public static final int a_3000047=0x7f110a35; 
	public static final int a_5006=0x7f110a42; 
	/**
	 * Letters sort after digits ('s' is 0x73 and '5' is 0x35), so a_switchroom comes after every
	 * digit-suffixed a_ name. It gets 0xa66, above a_5006's 0xa42.
	 */
	public static final int a_switchroom=0x7f110a66; 
	/**
	 * The names leave the a_ prefix here, and since 'b' sorts after 'a' the index keeps rising, to
	 * 0xaa4.
	 */
	public static final int balance_insufficient_toast=0x7f110aa4; 
	public static final int brvah_load_end=0x7f110aac; 
	/**
	 * The chat_room_ names start at 0xad3 and run in the same character order. For example,
	 * chat_room_apply_seat_4_fans_0 to chat_room_apply_seat_4_fans_2 are the adjacent entries
	 * 0xae0, 0xae1 and 0xae2.
	 */
	public static final int chat_room_4_match_clock=0x7f110ad3; 
	public static final int chat_room_add_normal_seat=0x7f110ad6; 
	public static final int chat_room_admin_enter_room_template=0x7f110ad7; 
	public static final int chat_room_anchor_shut=0x7f110adb; 
	public static final int chat_room_apply_hug_seat=0x7f110adc; 
	public static final int chat_room_apply_seat_4_boy=0x7f110adf; 
	public static final int chat_room_apply_seat_4_fans_0=0x7f110ae0; 
	public static final int chat_room_apply_seat_4_fans_1=0x7f110ae1; 
	public static final int chat_room_apply_seat_4_fans_2=0x7f110ae2; 
	public static final int chat_room_apply_seat_4_girl=0x7f110ae3; 
	public static final int chat_room_apply_seat_4_god=0x7f110ae4; 
	public static final int chat_room_apply_seat_be_rejected=0x7f110ae8; 
	public static final int chat_room_appointment=0x7f110aea; 
	public static final int chat_room_appointment_over=0x7f110aeb; 
	public static final int chat_room_appointment_single_time=0x7f110aec; 
	public static final int chat_room_appointment_time=0x7f110aed; 
	public static final int chat_room_at_msg=0x7f110aef; 
	public static final int chat_room_at_select_user=0x7f110af0; 
	public static final int chat_room_at_str=0x7f110af1; 
	public static final int chat_room_auction_current_gouliang=0x7f110af5; 
	public static final int chat_room_auction_current_gouliang_placeholder=0x7f110af6; 
	public static final int chat_room_auction_current_relation=0x7f110af7; 
	public static final int chat_room_auction_current_relation_days=0x7f110af8; 
	public static final int chat_room_auction_ranking_empty_user_name=0x7f110af9; 
	public static final int chat_room_bidding=0x7f110afc; 
	public static final int chat_room_bride_apply=0x7f110b02; 
	public static final int chat_room_bridesmaid_apply=0x7f110b03; 
	public static final int chat_room_buy_fans_msg_template=0x7f110b04; 
	public static final int chat_room_cancel_has_up_seat_success=0x7f110b05; 
	public static final int chat_room_cancel_up_seat=0x7f110b07; 
	public static final int chat_room_cancel_up_seat_success=0x7f110b08; 
	public static final int chat_room_cannot_play_background_music_if_voice_on=0x7f110b09; 
	public static final int chat_room_charm_value=0x7f110b0b; 
	public static final int chat_room_checked=0x7f110b0c; 
	public static final int chat_room_clear=0x7f110b0d; 
	/**
	 * This is the last compile-time constant of the class. The next name in sort order,
	 * chat_room_clear_title, takes the very next entry, 0xb10, inside the static initializer.
	 */
	public static final int chat_room_clear_desc=0x7f110b0f; 
	public static final int chat_room_clear_title, chat_room_close_pk_toast, chat_room_contribution_value, chat_room_copy_ok,
		chat_room_day_rank_chongai, chat_room_day_rank_gongxian, chat_room_down_seat, chat_room_drawing_guess_right,
		chat_room_drawing_input_hint, chat_room_ear, chat_room_error, chat_room_error_apply_seat, chat_room_error_cannot_speak,
		chat_room_error_change_seat, chat_room_error_change_seat_later, chat_room_error_join, chat_room_error_jy_must_boy,
		chat_room_error_jy_must_girl, chat_room_error_net_error_reconnect, chat_room_fans_high, chat_room_fans_high_4_fans_template,
		chat_room_fans_low, chat_room_fans_low_4_fans_template, chat_room_fans_middle, chat_room_fans_middle_4_fans_template,
		chat_room_for_who_send_gift_box, chat_room_friend_relation_placeholder, chat_room_game_hosting, chat_room_game_ing,
		chat_room_game_ing_tips, chat_room_game_ing_ygb, chat_room_game_out, chat_room_game_status_choice_world,
		chat_room_game_status_correct, chat_room_game_status_description, chat_room_game_status_draw_ing,
		chat_room_game_status_error, chat_room_game_status_input, chat_room_game_status_not_prepare,
		chat_room_game_status_prepare, chat_room_game_status_reconnection, chat_room_game_status_waiting_guess,
		chat_room_game_status_waiting_play, chat_room_gaming_cannot_speak, chat_room_gift_msg_cirt, chat_room_gift_msg_cirt_notify,
		chat_room_gift_name_placeholder, chat_room_gift_num, chat_room_gift_send_to, chat_room_gift_who_send_to_who,
		chat_room_go_am, chat_room_groom_apply, chat_room_groomsman_apply, chat_room_hug_in_seat, chat_room_hug_out_seat,
		chat_room_hug_piss, chat_room_hug_seat, chat_room_in_appointment_single, chat_room_in_room, chat_room_info_input_pwd_error,
		chat_room_info_manager_closed, chat_room_input_panel_text_error, chat_room_into_room_men, chat_room_into_room_women,
		chat_room_jy_boy, chat_room_jy_girl, chat_room_jy_id_qscg, chat_room_jy_no_check_xddx, chat_room_kick_out,
		chat_room_label_box_buy_key_counter_minus_limit, chat_room_label_box_buy_key_counter_plus_limit,
		chat_room_label_box_buy_keys_succeed, chat_room_label_box_empty_data, chat_room_label_box_empty_instruction,
		chat_room_label_box_gift_x_num, chat_room_label_box_give_filtrate_type_fans, chat_room_label_box_give_filtrate_type_followed,
		chat_room_label_box_give_filtrate_type_friend, chat_room_label_box_give_filtrate_type_room,
		chat_room_label_box_give_key_counter_minus_limit, chat_room_label_box_give_keys_succeed, chat_room_label_box_keys_insufficient,
		chat_room_label_box_most_record, chat_room_label_box_none_rank, chat_room_label_box_progress_get_miracle_privilege,
		chat_room_label_box_progress_yet_miracle_privilege, chat_room_label_box_push_accept_keys_description,
		chat_room_label_box_rank_empty, chat_room_label_box_self_most_rank, chat_room_label_hot_words_waiting_cd,
		chat_room_label_id_placeholder, chat_room_label_miracle_box, chat_room_label_miracle_box_countdown,
		chat_room_leave_room_4_appointment_single, chat_room_luck_red_packet, chat_room_message, chat_room_mic_list,
		chat_room_mike_sequence, chat_room_mike_sequence_title, chat_room_mute, chat_room_new_msg, chat_room_nick_speak,
		chat_room_nick_speak_emply, chat_room_nick_speak_what, chat_room_no_clear, chat_room_no_open, chat_room_noble_open,
		chat_room_noble_open_info, chat_room_noble_renew_info, chat_room_normal_enter_room_template, chat_room_not_on_the_list,
		chat_room_official_news, chat_room_official_news_4_appointment_single, chat_room_official_news_4_play,
		chat_room_open_game_ing_tips, chat_room_open_game_poker_tips, chat_room_open_game_tips, chat_room_other_platfrom_join_in,
		chat_room_pd_clock, chat_room_pd_clock2, chat_room_pd_confirm_cancel_apply_seat_to_apply_seat_compere,
		chat_room_pd_confirm_cancel_create_order_to_apply_seat_compere, chat_room_pd_confirm_cancel_order_to_apply_seat_compere,
		chat_room_pd_id_and_num, chat_room_pd_in_apply_seat_queue, chat_room_pd_no_confirm_order, chat_room_pd_order_rate,
		chat_room_pd_tips_to_apply_boss, chat_room_permission_dissmiss, chat_room_permission_float_window,
		chat_room_permission_float_window_simple, chat_room_permission_ok, chat_room_permission_title,
		chat_room_person_bomb_cat_unseat_size_desc_placeholder, chat_room_person_on_seats_title_placeholder,
		chat_room_person_un_seats_title_placeholder, chat_room_pet_value, chat_room_placeholder_space, chat_room_play_msg_hint,
		chat_room_play_to_help, chat_room_player_enter_room_template, chat_room_player_open_mic_remind,
		chat_room_poker_panel_input_content_tip, chat_room_poker_panel_message_template, chat_room_publish,
		chat_room_radio_buy_fan_display, chat_room_radio_buy_fan_success_0, chat_room_radio_buy_fan_success_1,
		chat_room_radio_buy_fan_success_2, chat_room_radio_fan_badge_0, chat_room_radio_fan_badge_1, chat_room_radio_fan_badge_2,
		chat_room_radio_fan_nick_0, chat_room_radio_fan_privilege_0, chat_room_radio_fan_privilege_1, chat_room_radio_fan_privilege_2,
		chat_room_radio_fan_seat_0, chat_room_radio_fan_seat_1, chat_room_radio_fan_seat_2, chat_room_radio_fan_to,
		chat_room_radio_pay, chat_room_radio_pay_renew, chat_room_radio_rank_of_fans, chat_room_radio_tips_no_compere_cannot_apply_seat,
		chat_room_raio_pay_seat_0, chat_room_raio_pay_seat_1, chat_room_raio_pay_seat_2, chat_room_rank_contribution,
		chat_room_rank_cp, chat_room_rank_day, chat_room_rank_pet, chat_room_rank_week, chat_room_red_packet_finish_desc,
		chat_room_refused_seat, chat_room_report_committed, chat_room_request_a_song_str, chat_room_return_game, chat_room_row_mike,
		chat_room_seat_add, chat_room_seat_boss, chat_room_seat_lock, chat_room_seat_position, chat_room_seat_type,
		chat_room_seat_type_compere, chat_room_seat_vacancy, chat_room_set_as_compere, chat_room_set_as_compere_4_marry,
		chat_room_set_as_manager_4_compere, chat_room_set_to_compere, chat_room_set_to_manager, chat_room_singer_apply,
		chat_room_song_list, chat_room_speak_what_hint, chat_room_subscribe, chat_room_subscribe_success,
		chat_room_system_message_2, chat_room_system_message_3, chat_room_tips_bellow_api_19, chat_room_tips_do_sth_after_leave_seat,
		chat_room_tips_you_are_in_seat, chat_room_tips_you_are_in_voice_call, chat_room_tips_you_are_queue_to_apply_seat,
		chat_room_to_wear_it, chat_room_un_mute, chat_room_unchecked, chat_room_undercover_game_out, chat_room_undercover_game_outline,
		chat_room_undercover_game_voting, chat_room_unsubscribe, chat_room_unsubscribe_room, chat_room_unsubscribe_success,
		chat_room_up_seat_error, chat_room_up_seat_wait, chat_room_upper_seat_success, chat_room_video_appointment_error,
		chat_room_video_common_error, chat_room_video_switch_mode_tips, chat_room_voice_speaker, chat_room_wear_it,
		chat_room_wedding, chat_room_wedding_switch, chat_room_who_receive_red_packet, chat_room_xzxd,
		chat_room_your_position_in_apply_seat;

	// Ids of the strings declared without an initializer, just above and in the other parts of this class
	static {
		// Assignments in a static initializer run once, when the class is initialized on first
		// active use, and that happens before any read from another class. The assigned fields are
		// not compile-time constants, so callers read them at run time instead of inlining them,
		// and they cannot be used as switch case labels or annotation values.
		chat_room_clear_title=0x7f110b10; 
		chat_room_close_pk_toast=0x7f110b13; 
		chat_room_contribution_value=0x7f110b18; 
		chat_room_copy_ok=0x7f110b1a; 
		chat_room_day_rank_chongai=0x7f110b1c; 
		chat_room_day_rank_gongxian=0x7f110b1d; 
		chat_room_down_seat=0x7f110b20; 
		chat_room_drawing_guess_right=0x7f110b22; 
		chat_room_drawing_input_hint=0x7f110b23; 
		chat_room_ear=0x7f110b24; 
		// chat_room_error sorts before chat_room_error_apply_seat because it is a prefix of it.
		// That gives 0xb2b and 0xb2c, with the other chat_room_error_ names following in order up
		// to 0xb34.
		chat_room_error=0x7f110b2b; 
		chat_room_error_apply_seat=0x7f110b2c; 
		chat_room_error_cannot_speak=0x7f110b2d; 
		chat_room_error_change_seat=0x7f110b2f; 
		chat_room_error_change_seat_later=0x7f110b30; 
		chat_room_error_join=0x7f110b31; 
		chat_room_error_jy_must_boy=0x7f110b32; 
		chat_room_error_jy_must_girl=0x7f110b33; 
		chat_room_error_net_error_reconnect=0x7f110b34; 
		// The high, low and middle names sort alphabetically, not by level, so chat_room_fans_high
		// gets 0xb40, chat_room_fans_low 0xb42 and chat_room_fans_middle 0xb44. The
		// _4_fans_template variant of each sits in the entry right after its base name.
		chat_room_fans_high=0x7f110b40; 
		chat_room_fans_high_4_fans_template=0x7f110b41; 
		chat_room_fans_low=0x7f110b42; 
		chat_room_fans_low_4_fans_template=0x7f110b43; 
		chat_room_fans_middle=0x7f110b44; 
		chat_room_fans_middle_4_fans_template=0x7f110b45; 
		chat_room_for_who_send_gift_box=0x7f110b47; 
		chat_room_friend_relation_placeholder=0x7f110b48; 
		chat_room_game_hosting=0x7f110b4a; 
		chat_room_game_ing=0x7f110b4b; 
		chat_room_game_ing_tips=0x7f110b4c; 
		chat_room_game_ing_ygb=0x7f110b4d; 
		chat_room_game_out=0x7f110b4f; 
		chat_room_game_status_choice_world=0x7f110b51; 
		chat_room_game_status_correct=0x7f110b52; 
		chat_room_game_status_description=0x7f110b53; 
		chat_room_game_status_draw_ing=0x7f110b54; 
		chat_room_game_status_error=0x7f110b55; 
		chat_room_game_status_input=0x7f110b56; 
		chat_room_game_status_not_prepare=0x7f110b57; 
		chat_room_game_status_prepare=0x7f110b58; 
		chat_room_game_status_reconnection=0x7f110b59; 
		chat_room_game_status_waiting_guess=0x7f110b5a; 
		chat_room_game_status_waiting_play=0x7f110b5b; 
		chat_room_gaming_cannot_speak=0x7f110b5c; 
		chat_room_gift_msg_cirt=0x7f110b68; 
		chat_room_gift_msg_cirt_notify=0x7f110b69; 
		chat_room_gift_name_placeholder=0x7f110b6a; 
		chat_room_gift_num=0x7f110b6b; 
		chat_room_gift_send_to=0x7f110b6c; 
		chat_room_gift_who_send_to_who=0x7f110b70; 
		chat_room_go_am=0x7f110b71; 
		chat_room_groom_apply=0x7f110b74; 
		chat_room_groomsman_apply=0x7f110b75; 
		chat_room_hug_in_seat=0x7f110b7b; 
		chat_room_hug_out_seat=0x7f110b7c; 
		chat_room_hug_piss=0x7f110b7d; 
		chat_room_hug_seat=0x7f110b7e; 
		chat_room_in_appointment_single=0x7f110b82; 
		chat_room_in_room=0x7f110b83; 
		chat_room_info_input_pwd_error=0x7f110b84; 
		chat_room_info_manager_closed=0x7f110b85; 
		chat_room_input_panel_text_error=0x7f110b86; 
		chat_room_into_room_men=0x7f110b87; 
		chat_room_into_room_women=0x7f110b88; 
		chat_room_jy_boy=0x7f110b8f; 
		chat_room_jy_girl=0x7f110b90; 
		chat_room_jy_id_qscg=0x7f110b91; 
		chat_room_jy_no_check_xddx=0x7f110b92; 
		chat_room_kick_out=0x7f110b99; 
		// In character order '_' (0x5f) sorts before the letters, so chat_room_label_box_buy_key_
		// names come before chat_room_label_box_buy_keys_succeed. They take 0xb9d and 0xb9e, and
		// 0xb9f goes to the keys name.
		chat_room_label_box_buy_key_counter_minus_limit=0x7f110b9d; 
		chat_room_label_box_buy_key_counter_plus_limit=0x7f110b9e; 
		chat_room_label_box_buy_keys_succeed=0x7f110b9f; 
		chat_room_label_box_empty_data=0x7f110ba0; 
		chat_room_label_box_empty_instruction=0x7f110ba1; 
		chat_room_label_box_gift_x_num=0x7f110ba4; 
		chat_room_label_box_give_filtrate_type_fans=0x7f110ba5; 
		chat_room_label_box_give_filtrate_type_followed=0x7f110ba6; 
		chat_room_label_box_give_filtrate_type_friend=0x7f110ba7; 
		chat_room_label_box_give_filtrate_type_room=0x7f110ba8; 
		chat_room_label_box_give_key_counter_minus_limit=0x7f110ba9; 
		chat_room_label_box_give_keys_succeed=0x7f110bab; 
		chat_room_label_box_keys_insufficient=0x7f110bad; 
		chat_room_label_box_most_record=0x7f110baf; 
		chat_room_label_box_none_rank=0x7f110bb1; 
		chat_room_label_box_progress_get_miracle_privilege=0x7f110bb4; 
		chat_room_label_box_progress_yet_miracle_privilege=0x7f110bb5; 
		chat_room_label_box_push_accept_keys_description=0x7f110bb6; 
		chat_room_label_box_rank_empty=0x7f110bb7; 
		chat_room_label_box_self_most_rank=0x7f110bb9; 
		chat_room_label_hot_words_waiting_cd=0x7f110bbf; 
		chat_room_label_id_placeholder=0x7f110bc0; 
		chat_room_label_miracle_box=0x7f110bc4; 
		chat_room_label_miracle_box_countdown=0x7f110bc5; 
		chat_room_leave_room_4_appointment_single=0x7f110bc6; 
		chat_room_luck_red_packet=0x7f110bcc; 
		chat_room_message=0x7f110bce; 
		chat_room_mic_list=0x7f110bcf; 
		chat_room_mike_sequence=0x7f110bd0; 
		chat_room_mike_sequence_title=0x7f110bd1; 
		chat_room_mute=0x7f110bd8; 
		chat_room_new_msg=0x7f110bdb; 
		chat_room_nick_speak=0x7f110bdf; 
		chat_room_nick_speak_emply=0x7f110be0; 
		chat_room_nick_speak_what=0x7f110be1; 
		chat_room_no_clear=0x7f110be2; 
		chat_room_no_open=0x7f110be3; 
		chat_room_noble_open=0x7f110be6; 
		chat_room_noble_open_info=0x7f110be7; 
		chat_room_noble_renew_info=0x7f110be8; 
		chat_room_normal_enter_room_template=0x7f110be9; 
		chat_room_not_on_the_list=0x7f110beb; 
		chat_room_official_news=0x7f110bf0; 
		chat_room_official_news_4_appointment_single=0x7f110bf1; 
		chat_room_official_news_4_play=0x7f110bf2; 
		chat_room_open_game_ing_tips=0x7f110bf6; 
		chat_room_open_game_poker_tips=0x7f110bf7; 
		chat_room_open_game_tips=0x7f110bf9; 
		chat_room_other_platfrom_join_in=0x7f110bfb; 
		// chat_room_pd_clock2 follows chat_room_pd_clock at the next entry, 0xbff, because a
		// shorter prefix always sorts first.
		chat_room_pd_clock=0x7f110bfe; 
		chat_room_pd_clock2=0x7f110bff; 
		chat_room_pd_confirm_cancel_apply_seat_to_apply_seat_compere=0x7f110c02; 
		chat_room_pd_confirm_cancel_create_order_to_apply_seat_compere=0x7f110c03; 
		chat_room_pd_confirm_cancel_order_to_apply_seat_compere=0x7f110c04; 
		chat_room_pd_id_and_num=0x7f110c07; 
		chat_room_pd_in_apply_seat_queue=0x7f110c08; 
		chat_room_pd_no_confirm_order=0x7f110c09; 
		chat_room_pd_order_rate=0x7f110c0a; 
		chat_room_pd_tips_to_apply_boss=0x7f110c0b; 
		chat_room_permission_dissmiss=0x7f110c0d; 
		chat_room_permission_float_window=0x7f110c0e; 
		chat_room_permission_float_window_simple=0x7f110c0f; 
		chat_room_permission_ok=0x7f110c10; 
		chat_room_permission_title=0x7f110c11; 
		chat_room_person_bomb_cat_unseat_size_desc_placeholder=0x7f110c12; 
		chat_room_person_on_seats_title_placeholder=0x7f110c13; 
		chat_room_person_un_seats_title_placeholder=0x7f110c14; 
		chat_room_pet_value=0x7f110c15; 
		// Between chat_room_pet_value at 0xc15 and chat_room_placeholder_space at 0xc36 the index
		// skips 0x20 entries, 32 in all. This is the widest gap inside the chat_room_ run.
		chat_room_placeholder_space=0x7f110c36; 
		chat_room_play_msg_hint=0x7f110c39; 
		chat_room_play_to_help=0x7f110c3a; 
		chat_room_player_enter_room_template=0x7f110c3b; 
		chat_room_player_open_mic_remind=0x7f110c3c; 
		chat_room_poker_panel_input_content_tip=0x7f110c3f; 
		chat_room_poker_panel_message_template=0x7f110c40; 
		chat_room_publish=0x7f110c45; 
		chat_room_radio_buy_fan_display=0x7f110c48; 
		chat_room_radio_buy_fan_success_0=0x7f110c49; 
		chat_room_radio_buy_fan_success_1=0x7f110c4a; 
		chat_room_radio_buy_fan_success_2=0x7f110c4b; 
		chat_room_radio_fan_badge_0=0x7f110c4c; 
		chat_room_radio_fan_badge_1=0x7f110c4d; 
		chat_room_radio_fan_badge_2=0x7f110c4e; 
		chat_room_radio_fan_nick_0=0x7f110c4f; 
		chat_room_radio_fan_privilege_0=0x7f110c50; 
		chat_room_radio_fan_privilege_1=0x7f110c51; 
		chat_room_radio_fan_privilege_2=0x7f110c52; 
		chat_room_radio_fan_seat_0=0x7f110c53; 
		chat_room_radio_fan_seat_1=0x7f110c54; 
		chat_room_radio_fan_seat_2=0x7f110c55; 
		chat_room_radio_fan_to=0x7f110c56; 
		chat_room_radio_pay=0x7f110c59; 
		chat_room_radio_pay_renew=0x7f110c5a; 
		chat_room_radio_rank_of_fans=0x7f110c5b; 
		chat_room_radio_tips_no_compere_cannot_apply_seat=0x7f110c5d; 
		// chat_room_raio_pay_seat_ sorts after chat_room_radio_ names because at the fourth letter
		// 'i' is above 'd'. Its three entries are 0xc61 to 0xc63.
		chat_room_raio_pay_seat_0=0x7f110c61; 
		chat_room_raio_pay_seat_1=0x7f110c62; 
		chat_room_raio_pay_seat_2=0x7f110c63; 
		chat_room_rank_contribution=0x7f110c65; 
		chat_room_rank_cp=0x7f110c66; 
		chat_room_rank_day=0x7f110c67; 
		chat_room_rank_pet=0x7f110c68; 
		chat_room_rank_week=0x7f110c6a; 
		chat_room_red_packet_finish_desc=0x7f110c6c; 
		chat_room_refused_seat=0x7f110c6f; 
		chat_room_report_committed=0x7f110c71; 
		chat_room_request_a_song_str=0x7f110c72; 
		chat_room_return_game=0x7f110c73; 
		chat_room_row_mike=0x7f110c75; 
		chat_room_seat_add=0x7f110c77; 
		chat_room_seat_boss=0x7f110c78; 
		chat_room_seat_lock=0x7f110c79; 
		chat_room_seat_position=0x7f110c7a; 
		chat_room_seat_type=0x7f110c7b; 
		chat_room_seat_type_compere=0x7f110c7c; 
		chat_room_seat_vacancy=0x7f110c7d; 
		chat_room_set_as_compere=0x7f110c7f; 
		chat_room_set_as_compere_4_marry=0x7f110c80; 
		chat_room_set_as_manager_4_compere=0x7f110c81; 
		chat_room_set_to_compere=0x7f110c82; 
		chat_room_set_to_manager=0x7f110c83; 
		chat_room_singer_apply=0x7f110c8b; 
		chat_room_song_list=0x7f110c8c; 
		chat_room_speak_what_hint=0x7f110c8d; 
		chat_room_subscribe=0x7f110c94; 
		chat_room_subscribe_success=0x7f110c96; 
		chat_room_system_message_2=0x7f110c99; 
		chat_room_system_message_3=0x7f110c9a; 
		chat_room_tips_bellow_api_19=0x7f110c9c; 
		chat_room_tips_do_sth_after_leave_seat=0x7f110c9d; 
		chat_room_tips_you_are_in_seat=0x7f110ca4; 
		chat_room_tips_you_are_in_voice_call=0x7f110ca5; 
		chat_room_tips_you_are_queue_to_apply_seat=0x7f110ca6; 
		chat_room_to_wear_it=0x7f110ca9; 
		chat_room_un_mute=0x7f110cac; 
		chat_room_unchecked=0x7f110cad; 
		chat_room_undercover_game_out=0x7f110cae; 
		chat_room_undercover_game_outline=0x7f110caf; 
		chat_room_undercover_game_voting=0x7f110cb0; 
		chat_room_unsubscribe=0x7f110cb1; 
		chat_room_unsubscribe_room=0x7f110cb2; 
		chat_room_unsubscribe_success=0x7f110cb3; 
		chat_room_up_seat_error=0x7f110cb4; 
		chat_room_up_seat_wait=0x7f110cb5; 
		chat_room_upper_seat_success=0x7f110cbb; 
		chat_room_video_appointment_error=0x7f110cbe; 
		chat_room_video_common_error=0x7f110cc4; 
		chat_room_video_switch_mode_tips=0x7f110ccd; 
		chat_room_voice_speaker=0x7f110cd0; 
		chat_room_wear_it=0x7f110cd2; 
		chat_room_wedding=0x7f110cd3; 
		chat_room_wedding_switch=0x7f110cd4; 
		chat_room_who_receive_red_packet=0x7f110ce2; 
		chat_room_xzxd=0x7f110ce4; 
		chat_room_your_position_in_apply_seat=0x7f110ce5; 
		// host_left leaves the chat_room_ prefix, and 'h' sorts after 'c', so its entry is 0xe3a.
		host_left=0x7f110e3a; 
		krj_100001=0x7f110e98; 
		krj_100002=0x7f110e99; 
		label_bomb_cat_type_tips_match_full_people=0x7f110eaa; 
		label_custom_define_mode=0x7f110eb1; 
		label_match_mode=0x7f110eba; 
		red_packet_what=0x7f111152; 
		room_headline_jump_warning=0x7f11115f; 
		room_jump_cancel_text=0x7f111160; 
		room_jump_confirm_text=0x7f111161; 
		// The s_ names sort after room_ names because 's' comes after 'r', giving 0x116d, 0x116e
		// and 0x11d2.
		s_0012=0x7f11116d;
		s_0013=0x7f11116e;
		s_0116=0x7f1111d2;
		str_new_person_result_count=0x7f11127a; 
		str_new_person_result_gouhao=0x7f11127b; 
		// This is the highest id in the class, 0x7f11127d, whose entry index 0x127d is 4733. It
		// skips 0x127c after str_new_person_result_gouhao at 0x127b.
		str_new_person_room_id_copy=0x7f11127d; 
	}
}
