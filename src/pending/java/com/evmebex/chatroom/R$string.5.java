/*
 * Declares one public static final int per string name, each set to a fixed hexadecimal literal,
 * so callers can refer to a string by identifier instead of writing the number. Nothing here runs
 * or holds mutable state. Other code only reads these values, typically by passing them to
 * Context.getString or Resources.getString to get the text. Each initialized field is a constant
 * expression, so Java copies its value into every class that uses it, and a changed number reaches
 * those callers only after they are recompiled. Java identifiers may contain $, so the class is
 * referenced by the name R$string exactly as written.
 */
package com.evmebex.chatroom;

// Generated class holding string resource identifiers.
public final class R$string {
        
        /**
         * Values rise with the alphabetical order of the names. For example, give_up_pay_title is
         * 0x7f110e12 and giveup is 0x7f110e13, because the underscore (0x5F) sorts before the
         * letter u (0x75).
         */
        public static final int give_up_pay_title=0x7f110e12;
        
        public static final int giveup=0x7f110e13;
        
        /**
         * global_red_packet_blessing and global_red_packet_title are two separate ids, one apart
         * at 0x7f110e14 and 0x7f110e15, so code that needs both texts must look up each one on its
         * own.
         */
        public static final int global_red_packet_blessing=0x7f110e14;
        
        public static final int global_red_packet_title=0x7f110e15;
        
        /**
         * From global_red_packet_title 0x7f110e15 to guard 0x7f110e25 the step is 16, not 1. An id
         * therefore cannot be computed from a name's place in this list or by adding an offset to
         * a neighbour; always reference the field by name.
         */
        public static final int guard=0x7f110e25;
        
        public static final int header_description=0x7f110e26;
        
        public static final int hello_blank_fragment=0x7f110e27;
        
        /**
         * hide_bottom_view_on_scroll_behavior holds an int id like every other field here, not
         * text or a class; whatever it names is only reachable by resolving the id at runtime.
         */
        public static final int hide_bottom_view_on_scroll_behavior=0x7f110e28;
        
        /**
         * The three home_page_ entries run consecutively from 0x7f110e32 to 0x7f110e34, but being
         * adjacent here gives code no licence to iterate over them numerically.
         */
        public static final int home_page_bind_card=0x7f110e32;
        
        public static final int home_page_detail=0x7f110e33;
        
        public static final int home_page_devices=0x7f110e34;
        
        public static final int home_theworld=0x7f110e39;
        
        public static final int host_left;
        
        public static final int hot_chatroom=0x7f110e3b;
        
        /**
         * Every field is public, static and final, so any class can read it as
         * R$string.hwpush_ability_value without an instance, and no code can reassign it.
         */
        public static final int hwpush_ability_value=0x7f110e3c;
        
        public static final int icon_content_description=0x7f110e3d;
        
        /**
         * The identity_aliyun_ group spans 0x7f110e3e through 0x7f110e4d in unbroken steps of one,
         * sorted by suffix from bad_brightness to zface_processing, sixteen entries in all.
         */
        public static final int identity_aliyun_bad_brightness=0x7f110e3e;
        
        public static final int identity_aliyun_bad_eye_openness=0x7f110e3f;
        
        public static final int identity_aliyun_bad_pitch=0x7f110e40;
        
        public static final int identity_aliyun_bad_quality=0x7f110e41;
        
        public static final int identity_aliyun_bad_yaw=0x7f110e42;
        
        public static final int identity_aliyun_blink_openness=0x7f110e43;
        
        public static final int identity_aliyun_distance_too_close=0x7f110e44;
        
        public static final int identity_aliyun_distance_too_far=0x7f110e45;
        
        public static final int identity_aliyun_face_comm_tips_text=0x7f110e46;
        
        public static final int identity_aliyun_face_init_text=0x7f110e47;
        
        public static final int identity_aliyun_face_not_in_center=0x7f110e48;
        
        public static final int identity_aliyun_is_blur=0x7f110e49;
        
        public static final int identity_aliyun_is_moving=0x7f110e4a;
        
        public static final int identity_aliyun_no_face=0x7f110e4b;
        
        public static final int identity_aliyun_stack_time=0x7f110e4c;
        
        public static final int identity_aliyun_zface_processing=0x7f110e4d;
        
        /**
         * identity_final_handleing is spelled exactly as shown; a reference with any other
         * spelling names no field here and fails to compile.
         */
        public static final int identity_final_handleing=0x7f110e4e;
        
        /**
         * The identity_message_box_btn_ entries form one block of seven consecutive ids,
         * 0x7f110e4f to 0x7f110e55, ordered alphabetically by suffix.
         */
        public static final int identity_message_box_btn_cancel_tip=0x7f110e4f;
        
        public static final int identity_message_box_btn_confirm=0x7f110e50;
        
        public static final int identity_message_box_btn_exit=0x7f110e51;
        
        public static final int identity_message_box_btn_i_know=0x7f110e52;
        
        public static final int identity_message_box_btn_ok_tip=0x7f110e53;
        
        public static final int identity_message_box_btn_retry_exit=0x7f110e54;
        
        public static final int identity_message_box_btn_retry_ok=0x7f110e55;
        
        /**
         * identity_message_box_message_btn_retry_ok_time_out sorts first in the message_ group and
         * is the only suffix in that group without a matching identity_message_box_title_ entry.
         */
        public static final int identity_message_box_message_btn_retry_ok_time_out=0x7f110e56;
        
        /**
         * The identity_message_box_message_ and identity_message_box_title_ groups share suffixes
         * such as network, verify and sys_error, giving matched pairs. For example,
         * message_network is 0x7f110e58 and title_network is 0x7f110e62, ten apart because the
         * whole message group sorts before the title group.
         */
        public static final int identity_message_box_message_exit_tip=0x7f110e57;
        
        public static final int identity_message_box_message_network=0x7f110e58;
        
        public static final int identity_message_box_message_no_camera_permission=0x7f110e59;
        
        public static final int identity_message_box_message_not_support=0x7f110e5a;
        
        public static final int identity_message_box_message_operation_fail=0x7f110e5b;
        
        public static final int identity_message_box_message_operation_time_out=0x7f110e5c;
        
        public static final int identity_message_box_message_retry_face_scan=0x7f110e5d;
        
        public static final int identity_message_box_message_retry_face_scan_time_out=0x7f110e5e;
        
        public static final int identity_message_box_message_sys_error=0x7f110e5f;
        
        public static final int identity_message_box_message_verify=0x7f110e60;
        
        /**
         * The title_ group runs from 0x7f110e61 to 0x7f110e6a. Each title id sits ten above the
         * message id with the same suffix, as with title_verify 0x7f110e6a against message_verify
         * 0x7f110e60. That gap only reflects sort order, so callers should still read each field
         * by name rather than add ten.
         */
        public static final int identity_message_box_title_exit_tip=0x7f110e61;
        
        public static final int identity_message_box_title_network=0x7f110e62;
        
        public static final int identity_message_box_title_no_camera_permission=0x7f110e63;
        
        public static final int identity_message_box_title_not_support=0x7f110e64;
        
        public static final int identity_message_box_title_operation_fail=0x7f110e65;
        
        public static final int identity_message_box_title_operation_time_out=0x7f110e66;
        
        public static final int identity_message_box_title_retry_face_scan=0x7f110e67;
        
        public static final int identity_message_box_title_retry_face_scan_time_out=0x7f110e68;
        
        public static final int identity_message_box_title_sys_error=0x7f110e69;
        
        public static final int identity_message_box_title_verify=0x7f110e6a;
        
        /**
         * The three identity_ocr_alert_ ids, 0x7f110e6b to 0x7f110e6d, follow directly after
         * title_verify with no step larger than one.
         */
        public static final int identity_ocr_alert_exit_text=0x7f110e6b;
        
        public static final int identity_ocr_alert_net_message_error=0x7f110e6c;
        
        public static final int identity_ocr_alert_retry_text=0x7f110e6d;
        
        public static final int identity_processing=0x7f110e6e;
        
        /**
         * The im_ entries run unbroken from im_attention 0x7f110e6f to
         * im_voice_call_limit_60_second 0x7f110e8c, thirty entries in all.
         */
        public static final int im_attention=0x7f110e6f;
        
        public static final int im_camera=0x7f110e70;
        
        public static final int im_do_not_send_battle_with_me=0x7f110e71;
        
        public static final int im_friend_can_play=0x7f110e72;
        
        public static final int im_gift_tips=0x7f110e73;
        
        public static final int im_group_not_support=0x7f110e74;
        
        public static final int im_input_hint=0x7f110e75;
        
        public static final int im_mutual_concern_can_be_friend=0x7f110e76;
        
        public static final int im_name=0x7f110e77;
        
        public static final int im_not_use_camera=0x7f110e78;
        
        public static final int im_notify_guide=0x7f110e79;
        
        public static final int im_original_image=0x7f110e7a;
        
        public static final int im_pay_or_friend_can_use=0x7f110e7b;
        
        public static final int im_photos=0x7f110e7c;
        
        public static final int im_please_exit_chatroom=0x7f110e7d;
        
        public static final int im_please_exit_game=0x7f110e7e;
        
        public static final int im_please_exit_voice_call=0x7f110e7f;
        
        /**
         * im_receive_gift_msg 0x7f110e80 and im_receive_gift_msg_holder 0x7f110e81 are distinct
         * ids. Passing one where the other is meant compiles without complaint, because both are
         * plain int values.
         */
        public static final int im_receive_gift_msg=0x7f110e80;
        
        public static final int im_receive_gift_msg_holder=0x7f110e81;
        
        public static final int im_running=0x7f110e82;
        
        public static final int im_send_battle_limit_30s=0x7f110e83;
        
        /**
         * The same holds for im_send_gift_msg 0x7f110e84 and im_send_gift_msg_holder 0x7f110e85:
         * the compiler cannot tell string ids apart, so a mix-up only shows in the text that
         * appears.
         */
        public static final int im_send_gift_msg=0x7f110e84;
        
        public static final int im_send_gift_msg_holder=0x7f110e85;
        
        public static final int im_send_image=0x7f110e86;
        
        public static final int im_set_up_now=0x7f110e87;
        
        public static final int im_setting_open_camera_permission=0x7f110e88;
        
        public static final int im_setting_open_photo_permission=0x7f110e89;
        
        public static final int im_to_setting=0x7f110e8a;
        
        public static final int im_voice_call_hint=0x7f110e8b;
        
        public static final int im_voice_call_limit_60_second=0x7f110e8c;
        
        /**
         * Every id here is a plain int, so nothing stops one from being passed where an id of
         * another resource kind is expected; such a mistake only surfaces when the lookup runs.
         */
        public static final int image_description=0x7f110e8d;
        
        public static final int imagebutton_description=0x7f110e8e;
        
        /**
         * in_dyc_chat_room 0x7f110e8f and in_voice_call 0x7f110e90 are adjacent; the last hex
         * digit rolls over from f to 0 while the value still rises by exactly one.
         */
        public static final int in_dyc_chat_room=0x7f110e8f;
        
        public static final int in_voice_call=0x7f110e90;
        
        public static final int innerconfig_error=0x7f110e91;
        
        public static final int input_password=0x7f110e92;
        
        public static final int input_username=0x7f110e93;
        
        /**
         * From install_tile 0x7f110e94 to jump_ad 0x7f110e96 the step is two, another place where
         * neighbouring names are not one apart.
         */
        public static final int install_tile=0x7f110e94;
        
        public static final int jump_ad=0x7f110e96;
        
        public static final int known_staff=0x7f110e97;
        
        public static final int krj_100001;
        
        public static final int krj_100002;
        
        /**
         * krj_100003 through krj_100006 hold 0x7f110e9a to 0x7f110e9d. Their suffix digits rise
         * along with their values, but each value comes from its own hexadecimal literal, not from
         * those digits.
         */
        public static final int krj_100003=0x7f110e9a;
        
        public static final int krj_100004=0x7f110e9b;
        
        public static final int krj_100005=0x7f110e9c;
        
        public static final int krj_100006=0x7f110e9d;
        
        /**
         * The label_bomb_cat_ group starts at 0x7f110e9e with four action_ entries, sorted by
         * suffix: cancel, no_prepared, prepared, start.
         */
        public static final int label_bomb_cat_action_cancel=0x7f110e9e;
        
        public static final int label_bomb_cat_action_no_prepared=0x7f110e9f;
        
        public static final int label_bomb_cat_action_prepared=0x7f110ea0;
        
        public static final int label_bomb_cat_action_start=0x7f110ea1;
        
        /**
         * header_description1 and header_description2 are separate consecutive ids, 0x7f110ea2 and
         * 0x7f110ea3, so code that shows both texts must resolve each one.
         */
        public static final int label_bomb_cat_barrage_header_description1=0x7f110ea2;
        
        public static final int label_bomb_cat_barrage_header_description2=0x7f110ea3;
        
        public static final int label_bomb_cat_custom_group_text=0x7f110ea4;
        
        public static final int label_bomb_cat_custom_person_text=0x7f110ea5;
        
        public static final int label_bomb_cat_match_group_text=0x7f110ea6;
        
        public static final int label_bomb_cat_match_person_text=0x7f110ea7;
        
        public static final int label_bomb_cat_match_tips_unable=0x7f110ea8;
        
        public static final int label_bomb_cat_type_tips_get_reward=0x7f110ea9;
        
        public static final int label_bomb_cat_type_tips_match_full_people;
        
        /**
         * label_boss at 0x7f110eab begins the label_ entries outside the bomb_cat group, again in
         * alphabetical order.
         */
        public static final int label_boss=0x7f110eab;
        
        public static final int label_cancel_publish=0x7f110eac;
        
        public static final int label_choice_mode=0x7f110ead;
        
        public static final int label_current_in_chat_room_tips=0x7f110eae;
        
        public static final int label_current_in_game_room_tips=0x7f110eaf;
        
        public static final int label_current_in_voice_call_tips=0x7f110eb0;
        
        public static final int label_custom_define_mode;
        
        /**
         * The three label_custom_define_mode_desc_ entries are consecutive, 0x7f110eb2 to
         * 0x7f110eb4. person_placeholder1 sorts right after person_placeholder because it only
         * adds a trailing digit.
         */
        public static final int label_custom_define_mode_desc_group_placeholder=0x7f110eb2;
        
        public static final int label_custom_define_mode_desc_person_placeholder=0x7f110eb3;
        
        public static final int label_custom_define_mode_desc_person_placeholder1=0x7f110eb4;
        
        public static final int label_dialog_delete_call_action2=0x7f110eb5;
        
        public static final int label_dialog_hint=0x7f110eb6;
        
        public static final int label_dialog_left_action=0x7f110eb7;
        
        public static final int label_dialog_right_action=0x7f110eb8;
        
        /**
         * label_gouliang_insufficient at 0x7f110eb9 shares the word gouliang with several pay_
         * names further down, but each of them is an independent id.
         */
        public static final int label_gouliang_insufficient=0x7f110eb9;
        
        public static final int label_match_mode;
        
        public static final int label_match_mode_desc_placeholder=0x7f110ebb;
        
        public static final int label_mode_description=0x7f110ebc;
        
        public static final int label_rule=0x7f110ebd;
        
        public static final int label_version=0x7f110ebe;
        
        /**
         * let_go_drag_delete at 0x7f110ebf begins a run that continues without a gap through
         * login_username_hint at 0x7f110ece.
         */
        public static final int let_go_drag_delete=0x7f110ebf;
        
        public static final int like_tips=0x7f110ec0;
        
        public static final int link_description=0x7f110ec1;
        
        public static final int loading=0x7f110ec2;
        
        /**
         * loadingError uses a capital E and sorts after loading. Java names are case sensitive, so
         * loadingerror would not resolve.
         */
        public static final int loadingError=0x7f110ec3;
        
        /**
         * location_GPS_disable_ contains upper-case letters, and G (0x47) sorts before g (0x67),
         * which is why these entries precede location_get_fail_.
         */
        public static final int location_GPS_disable_confirmBt=0x7f110ec4;
        
        public static final int location_GPS_disable_prompt=0x7f110ec5;
        
        public static final int location_GPS_disable_title=0x7f110ec6;
        
        public static final int location_get_fail_prompt=0x7f110ec7;
        
        public static final int location_get_fail_prompt_select=0x7f110ec8;
        
        public static final int location_get_fail_title=0x7f110ec9;
        
        /**
         * The five login_ ids are consecutive, 0x7f110eca to 0x7f110ece.
         */
        public static final int login_btn=0x7f110eca;
        
        public static final int login_forget_password=0x7f110ecb;
        
        public static final int login_password_hint=0x7f110ecc;
        
        public static final int login_register=0x7f110ecd;
        
        public static final int login_username_hint=0x7f110ece;
        
        /**
         * From login_username_hint 0x7f110ece to lyg_customer_online_cs 0x7f110eef the value jumps
         * by 33, and from there to lyg_customer_tip 0x7f110f03 it jumps by 20. A difference
         * between two values here is therefore not a count of anything in this class.
         */
        public static final int lyg_customer_online_cs=0x7f110eef;
        
        public static final int lyg_customer_tip=0x7f110f03;
        
        public static final int lyg_member_notice_package_look=0x7f110f07;
        
        public static final int lyg_member_notice_upgrade_privilege=0x7f110f08;
        
        public static final int lyg_member_notice_vip=0x7f110f09;
        
        /**
         * The main_cp_ entries run from 0x7f110f0a to 0x7f110f10, with bare main_cp first, because
         * a name sorts before any longer name that extends it.
         */
        public static final int main_cp=0x7f110f0a;
        
        public static final int main_cp_boy=0x7f110f0b;
        
        public static final int main_cp_chat=0x7f110f0c;
        
        public static final int main_cp_compatibility=0x7f110f0d;
        
        public static final int main_cp_girl=0x7f110f0e;
        
        public static final int main_cp_matching=0x7f110f0f;
        
        public static final int main_cp_sex_title=0x7f110f10;
        
        public static final int manito_center=0x7f110f11;
        
        public static final int me_new_coupons_tips=0x7f110f12;
        
        /**
         * menu_description, menubar_description and menuitem_description differ only after menu,
         * and they sort as shown because the underscore precedes lowercase letters.
         */
        public static final int menu_description=0x7f110f13;
        
        public static final int menubar_description=0x7f110f14;
        
        public static final int menuitem_description=0x7f110f15;
        
        public static final int merchantId_empty_prompt=0x7f110f16;
        
        public static final int merchantUserId_empty_prompt=0x7f110f17;
        
        public static final int mine=0x7f110f18;
        
        public static final int mobile_empty_prompt=0x7f110f19;
        
        public static final int mobile_error_prompt=0x7f110f1a;
        
        public static final int modify_phone_number=0x7f110f1b;
        
        public static final int modify_phone_number_success=0x7f110f1c;
        
        /**
         * The mtrl_ entries run from 0x7f110f1d to 0x7f110f3e without a gap, and the mtrl_picker_
         * entries among them form their own block starting at 0x7f110f20.
         */
        public static final int mtrl_badge_numberless_content_description=0x7f110f1d;
        
        public static final int mtrl_chip_close_icon_content_description=0x7f110f1e;
        
        public static final int mtrl_exceed_max_badge_number_suffix=0x7f110f1f;
        
        public static final int mtrl_picker_a11y_next_month=0x7f110f20;
        
        public static final int mtrl_picker_a11y_prev_month=0x7f110f21;
        
        public static final int mtrl_picker_announce_current_selection=0x7f110f22;
        
        public static final int mtrl_picker_cancel=0x7f110f23;
        
        public static final int mtrl_picker_confirm=0x7f110f24;
        
        /**
         * mtrl_picker_date_header_selected, title and unselected are three ids in alphabetical
         * order, 0x7f110f25 to 0x7f110f27. The range_header_ group has the same trio plus
         * only_end_selected and only_start_selected, which sort first.
         */
        public static final int mtrl_picker_date_header_selected=0x7f110f25;
        
        public static final int mtrl_picker_date_header_title=0x7f110f26;
        
        public static final int mtrl_picker_date_header_unselected=0x7f110f27;
        
        public static final int mtrl_picker_day_of_week_column_header=0x7f110f28;
        
        public static final int mtrl_picker_invalid_format=0x7f110f29;
        
        public static final int mtrl_picker_invalid_format_example=0x7f110f2a;
        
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
        
        /**
         * The text_input_ entries split into date hints and the day, month and year abbreviations,
         * each its own id from 0x7f110f35 to 0x7f110f3a.
         */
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
         * my_invite at 0x7f110f3f follows the last mtrl_ entry by one.
         */
        public static final int my_invite=0x7f110f3f;
        
        public static final int my_sticks=0x7f110f40;
        
        /**
         * nearby sorts before nearby_dynamic, nearby_repair and nearby_user because it is their
         * shared prefix; the four run from 0x7f110f41 to 0x7f110f44.
         */
        public static final int nearby=0x7f110f41;
        
        public static final int nearby_dynamic=0x7f110f42;
        
        public static final int nearby_repair=0x7f110f43;
        
        public static final int nearby_user=0x7f110f44;
        
        /**
         * net_request_error 0x7f110f45 and no_nearby_dynamic_content_was_found 0x7f110f47 are two
         * apart, another reason not to derive ids by offset.
         */
        public static final int net_request_error=0x7f110f45;
        
        public static final int no_nearby_dynamic_content_was_found=0x7f110f47;
        
        public static final int no_nearby_user_content_was_found=0x7f110f48;
        
        /**
         * no_net, no_period, no_relevant_content_was_found and no_url are separate consecutive ids
         * starting at 0x7f110f49.
         */
        public static final int no_net=0x7f110f49;
        
        public static final int no_period=0x7f110f4a;
        
        public static final int no_relevant_content_was_found=0x7f110f4b;
        
        public static final int no_url=0x7f110f4c;
        
        /**
         * notice_open precedes notice_open_content and notice_open_title for the same
         * shared-prefix reason.
         */
        public static final int notice_open=0x7f110f4d;
        
        public static final int notice_open_content=0x7f110f4e;
        
        public static final int notice_open_title=0x7f110f4f;
        
        public static final int notification_name=0x7f110f50;
        
        /**
         * offline_nfc_prompt 0x7f110f55 sits five above notification_name 0x7f110f50, and
         * onkey_auth_failed 0x7f110f58 sits two above offline_pay_prompt 0x7f110f56.
         */
        public static final int offline_nfc_prompt=0x7f110f55;
        
        public static final int offline_pay_prompt=0x7f110f56;
        
        public static final int onkey_auth_failed=0x7f110f58;
        
        public static final int open_nfc_prompt=0x7f110f59;
        
        public static final int open_notice_message=0x7f110f5a;
        
        /**
         * order_amount and order_amount_install are adjacent at 0x7f110f5b and 0x7f110f5c; a
         * longer name always follows its prefix here.
         */
        public static final int order_amount=0x7f110f5b;
        
        public static final int order_amount_install=0x7f110f5c;
        
        public static final int order_comment_hint_text=0x7f110f5d;
        
        public static final int order_number=0x7f110f5e;
        
        public static final int order_received=0x7f110f5f;
        
        public static final int organization_confirm=0x7f110f60;
        
        /**
         * page_pay_read_default_num sorts first, and page_pay_text_title precedes page_pay_title
         * because e precedes i; the three are distinct ids from 0x7f110f61 to 0x7f110f63.
         */
        public static final int page_pay_read_default_num=0x7f110f61;
        
        public static final int page_pay_text_title=0x7f110f62;
        
        public static final int page_pay_title=0x7f110f63;
        
        /**
         * param_cancel and param_cancel_risk_block are adjacent, and params_empty_prompt follows
         * param_success because s sorts after the underscore.
         */
        public static final int param_cancel=0x7f110f64;
        
        public static final int param_cancel_risk_block=0x7f110f65;
        
        public static final int param_fault=0x7f110f66;
        
        public static final int param_success=0x7f110f67;
        
        public static final int params_empty_prompt=0x7f110f68;
        
        /**
         * password_input, password_input_error, password_rule and
         * password_toggle_content_description run from 0x7f110f69 to 0x7f110f6c.
         */
        public static final int password_input=0x7f110f69;
        
        public static final int password_input_error=0x7f110f6a;
        
        public static final int password_rule=0x7f110f6b;
        
        public static final int password_toggle_content_description=0x7f110f6c;
        
        /**
         * The path_password_ group holds four ids, 0x7f110f6d to 0x7f110f70; like every field here
         * they are ints, not the path or text itself.
         */
        public static final int path_password_eye=0x7f110f6d;
        
        public static final int path_password_eye_mask_strike_through=0x7f110f6e;
        
        public static final int path_password_eye_mask_visible=0x7f110f6f;
        
        public static final int path_password_strike_through=0x7f110f70;
        
        /**
         * The pay_ group is the largest block in the class, running from
         * pay_accept_order_add_calendar_title 0x7f110f71 to pay_way 0x7f110fac: sixty entries with
         * no gap.
         */
        public static final int pay_accept_order_add_calendar_title=0x7f110f71;
        
        public static final int pay_activity=0x7f110f72;
        
        public static final int pay_again=0x7f110f73;
        
        public static final int pay_amount=0x7f110f74;
        
        public static final int pay_billing_way=0x7f110f75;
        
        public static final int pay_buy_add_number=0x7f110f76;
        
        public static final int pay_buy_number=0x7f110f77;
        
        public static final int pay_cancel=0x7f110f78;
        
        public static final int pay_charge=0x7f110f79;
        
        public static final int pay_choice_service_times=0x7f110f7a;
        
        public static final int pay_code=0x7f110f7b;
        
        /**
         * The pay_code_ entries sort after bare pay_code 0x7f110f7b and run to
         * pay_code_used_dialog_title at 0x7f110f80.
         */
        public static final int pay_code_order_state_paying_loading_title=0x7f110f7c;
        
        public static final int pay_code_update_err_default_title=0x7f110f7d;
        
        public static final int pay_code_used_dialog_dialog_return=0x7f110f7e;
        
        public static final int pay_code_used_dialog_pay_again=0x7f110f7f;
        
        public static final int pay_code_used_dialog_title=0x7f110f80;
        
        public static final int pay_confirm=0x7f110f81;
        
        public static final int pay_empty_activities_tip=0x7f110f82;
        
        public static final int pay_game_account=0x7f110f83;
        
        public static final int pay_go_recharge=0x7f110f84;
        
        public static final int pay_god_accept_limit_not_add=0x7f110f85;
        
        public static final int pay_gouliang_balance_recharge=0x7f110f86;
        
        public static final int pay_gouliang_container_info=0x7f110f87;
        
        public static final int pay_gouliang_not_sufficient_funds=0x7f110f88;
        
        public static final int pay_i_want_down_order=0x7f110f89;
        
        public static final int pay_modify_order=0x7f110f8a;
        
        public static final int pay_not_sufficient_funds=0x7f110f8b;
        
        public static final int pay_now=0x7f110f8c;
        
        public static final int pay_order=0x7f110f8d;
        
        public static final int pay_order_title=0x7f110f8e;
        
        public static final int pay_order_unit_price=0x7f110f8f;
        
        public static final int pay_pay_platform_recommend=0x7f110f90;
        
        public static final int pay_pay_type=0x7f110f91;
        
        /**
         * pay_period_time_choice_error1 and error2 differ only in their final digit, at 0x7f110f92
         * and 0x7f110f93; which one is shown is decided by the calling code.
         */
        public static final int pay_period_time_choice_error1=0x7f110f92;
        
        public static final int pay_period_time_choice_error2=0x7f110f93;
        
        public static final int pay_period_time_not_enough_to_buy=0x7f110f94;
        
        public static final int pay_period_time_yet_predetermine=0x7f110f95;
        
        public static final int pay_please_choice_service_num_toast=0x7f110f96;
        
        public static final int pay_please_choice_service_times=0x7f110f97;
        
        public static final int pay_please_choice_service_times_toast=0x7f110f98;
        
        public static final int pay_please_select_activity=0x7f110f99;
        
        public static final int pay_query=0x7f110f9a;
        
        public static final int pay_remind=0x7f110f9b;
        
        public static final int pay_send_gift=0x7f110f9c;
        
        public static final int pay_service_times=0x7f110f9d;
        
        public static final int pay_service_type=0x7f110f9e;
        
        /**
         * pay_services_placeholder_period_time sorts before the two pay_showtime_placeholder_
         * entries because e precedes h; together they hold 0x7f110f9f to 0x7f110fa1.
         */
        public static final int pay_services_placeholder_period_time=0x7f110f9f;
        
        public static final int pay_showtime_placeholder_hour=0x7f110fa0;
        
        public static final int pay_showtime_placeholder_minute=0x7f110fa1;
        
        public static final int pay_submit_order=0x7f110fa2;
        
        public static final int pay_submit_order_showing_gouliang_info=0x7f110fa3;
        
        /**
         * The pay_success_dialog_ entries, 0x7f110fa4 to 0x7f110fa7, sort before
         * pay_success_online_dialog_ because d precedes o.
         */
        public static final int pay_success_dialog_finish=0x7f110fa4;
        
        public static final int pay_success_dialog_no_receipt=0x7f110fa5;
        
        public static final int pay_success_dialog_pay_again=0x7f110fa6;
        
        public static final int pay_success_dialog_title=0x7f110fa7;
        
        public static final int pay_success_online_dialog_return=0x7f110fa8;
        
        public static final int pay_success_online_dialog_title=0x7f110fa9;
        
        /**
         * pay_today and pay_tomorrow are adjacent ids, with today first because d precedes m.
         */
        public static final int pay_today=0x7f110faa;
        
        public static final int pay_tomorrow=0x7f110fab;
        
        public static final int pay_way=0x7f110fac;
        
        public static final int personality_signature=0x7f110fad;
        
        public static final int phone_number=0x7f110fae;
        
        public static final int photo_image=0x7f110faf;
        
        public static final int photo_video=0x7f110fb0;
        
        /**
         * The eight pickerview_ entries, 0x7f110fb1 to 0x7f110fb8, are alphabetical by suffix:
         * cancel, day, hours, minutes, month, seconds, submit, year.
         */
        public static final int pickerview_cancel=0x7f110fb1;
        
        public static final int pickerview_day=0x7f110fb2;
        
        public static final int pickerview_hours=0x7f110fb3;
        
        public static final int pickerview_minutes=0x7f110fb4;
        
        public static final int pickerview_month=0x7f110fb5;
        
        public static final int pickerview_seconds=0x7f110fb6;
        
        public static final int pickerview_submit=0x7f110fb7;
        
        public static final int pickerview_year=0x7f110fb8;
        
        /**
         * The picture_ group runs unbroken from picture_all_audio 0x7f110fb9 to picture_prompt
         * 0x7f110feb, fifty-one entries, and is the last block in the class.
         */
        public static final int picture_all_audio=0x7f110fb9;
        
        public static final int picture_all_video=0x7f110fba;
        
        public static final int picture_audio=0x7f110fbb;
        
        public static final int picture_audio_empty=0x7f110fbc;
        
        public static final int picture_audio_error=0x7f110fbd;
        
        public static final int picture_camera=0x7f110fbe;
        
        /**
         * picture_camera_roll and picture_camera_roll_num are separate ids, 0x7f110fbf and
         * 0x7f110fc0, even though one name extends the other.
         */
        public static final int picture_camera_roll=0x7f110fbf;
        
        public static final int picture_camera_roll_num=0x7f110fc0;
        
        public static final int picture_cancel=0x7f110fc1;
        
        public static final int picture_choose_limit_seconds=0x7f110fc2;
        
        public static final int picture_choose_max_seconds=0x7f110fc3;
        
        public static final int picture_choose_min_seconds=0x7f110fc4;
        
        public static final int picture_completed=0x7f110fc5;
        
        public static final int picture_confirm=0x7f110fc6;
        
        public static final int picture_data_exception=0x7f110fc7;
        
        /**
         * picture_data_null is only a field name; its value 0x7f110fc8 is an ordinary non-zero id,
         * not a null marker.
         */
        public static final int picture_data_null=0x7f110fc8;
        
        public static final int picture_done=0x7f110fc9;
        
        public static final int picture_done_front_num=0x7f110fca;
        
        public static final int picture_empty=0x7f110fcb;
        
        public static final int picture_empty_audio_title=0x7f110fcc;
        
        public static final int picture_empty_title=0x7f110fcd;
        
        public static final int picture_error=0x7f110fce;
        
        public static final int picture_gif_tag=0x7f110fcf;
        
        public static final int picture_go_setting=0x7f110fd0;
        
        public static final int picture_jump=0x7f110fd1;
        
        public static final int picture_jurisdiction=0x7f110fd2;
        
        public static final int picture_know=0x7f110fd3;
        
        public static final int picture_long_chart=0x7f110fd4;
        
        public static final int picture_media_max_size=0x7f110fd5;
        
        public static final int picture_media_num=0x7f110fd6;
        
        public static final int picture_media_video_size=0x7f110fd7;
        
        public static final int picture_message_audio_max_num=0x7f110fd8;
        
        /**
         * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num
         * sort as shown because a precedes m and m precedes v.
         */
        public static final int picture_message_max_num=0x7f110fd9;
        
        public static final int picture_message_video_max_num=0x7f110fda;
        
        public static final int picture_min_img_num=0x7f110fdb;
        
        public static final int picture_min_video_num=0x7f110fdc;
        
        public static final int picture_not_crop_data=0x7f110fdd;
        
        public static final int picture_original_image=0x7f110fde;
        
        public static final int picture_pause_audio=0x7f110fdf;
        
        public static final int picture_permissions_tips=0x7f110fe0;
        
        public static final int picture_photo_camera=0x7f110fe1;
        
        public static final int picture_photo_pictures=0x7f110fe2;
        
        public static final int picture_photo_recording=0x7f110fe3;
        
        public static final int picture_photograph=0x7f110fe4;
        
        public static final int picture_play_audio=0x7f110fe5;
        
        public static final int picture_please=0x7f110fe6;
        
        public static final int picture_please_select=0x7f110fe7;
        
        public static final int picture_preview=0x7f110fe8;
        
        public static final int picture_preview_image_num=0x7f110fe9;
        
        public static final int picture_preview_num=0x7f110fea;
        
        /**
         * picture_prompt at 0x7f110feb holds the highest value in the class. A field added below
         * it would take its own literal, not a value implied by its position.
         */
        public static final int picture_prompt=0x7f110feb;
    }
