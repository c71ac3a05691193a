/*
 * Maps string resource names to the int IDs that Android's Resources.getString(int) and
 * Context.getString(int) accept, one public static final int per name, with no methods and no
 * mutable state. Each field with an initializer is a compile-time constant, so javac copies the
 * number into any class that reads it, and a value changed here reaches those callers only once
 * they are recompiled. In the rows shown, names run in ASCII order and the IDs rise with them,
 * from 2131823951 up to 2131824601, a span of 650.
 */
package com.evmebex.android.redpacket;

/**
 * The $ is a legal Java identifier character, and R$string matches the binary name javac gives a
 * nested class string inside a class R. Declared final, it cannot be subclassed. No constructor is
 * declared, so Java supplies a public no-argument one, but an instance would hold nothing because
 * every field is static and is reached through the class name.
 */
public final class R$string {
    /**
     * The exo_track_ rows form an unbroken run: 2131823964 − 2131823951 = 13 across 14 fields, so
     * each step is exactly one. An ID passed to Resources.getString that is not in the packaged
     * resource table raises Resources.NotFoundException rather than returning null, so a number
     * typed in by hand instead of read from a field here fails loudly at run time.
     */
    public final static int exo_track_role_alternate = 2131823951;
    public final static int exo_track_role_closed_captions = 2131823952;
    public final static int exo_track_role_commentary = 2131823953;
    public final static int exo_track_role_supplementary = 2131823954;
    /**
     * Writing final static instead of static final changes nothing in Java. Because the
     * initializer is a constant expression, a field such as exo_track_selection_auto may serve as
     * a case label in a switch on an int, which a non-final or computed field could not.
     */
    public final static int exo_track_selection_auto = 2131823955;
    public final static int exo_track_selection_none = 2131823956;
    public final static int exo_track_selection_title_audio = 2131823957;
    public final static int exo_track_selection_title_text = 2131823958;
    public final static int exo_track_selection_title_video = 2131823959;
    public final static int exo_track_stereo = 2131823960;
    public final static int exo_track_surround = 2131823961;
    public final static int exo_track_surround_5_point_1 = 2131823962;
    public final static int exo_track_surround_7_point_1 = 2131823963;
    public final static int exo_track_unknown = 2131823964;
    /**
     * exposed_dropdown_menu_content_description continues the run at 2131823965, one above
     * exo_track_unknown. It sorts after the exo_ names because their third characters differ and
     * 'o' (111) precedes 'p' (112).
     */
    public final static int exposed_dropdown_menu_content_description = 2131823965;
    public final static int fab_transformation_scrim_behavior = 2131823966;
    public final static int fab_transformation_sheet_behavior = 2131823967;
    /**
     * The six feed_ IDs run from 2131823968 to 2131823973 without a break. Each resolves on its
     * own in the resource table, so neighbouring numbers imply no link between the strings they
     * name.
     */
    public final static int feed_choose_skills_max_count = 2131823968;
    public final static int feed_first_tips = 2131823969;
    public final static int feed_game_no_choose = 2131823970;
    public final static int feed_max_select = 2131823971;
    public final static int feed_skills_null = 2131823972;
    public final static int feed_skills_title = 2131823973;
    /**
     * filter is 2131823974 and filter_none is 2131823975: a name that is a prefix of a longer one
     * sorts first and so takes the lower ID, a pattern that repeats with pay_code and its
     * pay_code_ rows.
     */
    public final static int filter = 2131823974;
    public final static int filter_none = 2131823975;
    public final static int filter_only_female = 2131823976;
    public final static int filter_only_male = 2131823977;
    /**
     * findNewVersion precedes find_she because uppercase 'N' (78) is below '_' (95) in ASCII, and
     * findNewVersion_must lands between them for the same reason. The IDs follow that order:
     * 2131823978, 2131823979, 2131823980.
     */
    public final static int findNewVersion = 2131823978;
    public final static int findNewVersion_must = 2131823979;
    public final static int find_she = 2131823980;
    public final static int forget_pwd = 2131823981;
    /**
     * The four format_ fields hold 2131823982 to 2131823985. A class compiled against one of them
     * stores only the number, so renaming the field later does not change that compiled class,
     * while changing the number does once it is rebuilt.
     */
    public final static int format_count_down = 2131823982;
    public final static int format_full_screen_paycode = 2131823983;
    public final static int format_num_coupon = 2131823984;
    public final static int format_password_less_amt = 2131823985;
    /**
     * foucus is kept as spelled; renaming it would stop any source that names it from compiling.
     * Its ID 2131823986 closes the consecutive run that opened at 2131823951, which holds 36
     * fields (2131823986 − 2131823951 + 1).
     */
    public final static int foucus = 2131823986;

    /**
     * full_text at 2131824097 is 111 above foucus. IDs rise through the class but are not
     * contiguous, so no ID can be found by adding an offset to another; each must be read from its
     * own field.
     */
    public final static int full_text = 2131824097;
    /**
     * The game_ rows from game_agree to game_send_battle are 21 fields over 2131824098 to
     * 2131824118, a difference of 20, so that stretch steps by one.
     */
    public final static int game_agree = 2131824098;
    public final static int game_battle_invalid = 2131824099;
    public final static int game_download_fail = 2131824100;
    public final static int game_draw = 2131824101;
    public final static int game_end = 2131824102;
    public final static int game_get_game_info_fail = 2131824103;
    public final static int game_ignore = 2131824104;
    public final static int game_load_fail = 2131824105;
    public final static int game_not_agree = 2131824106;
    public final static int game_opponent_not_agree = 2131824107;
    public final static int game_opponent_prepared = 2131824108;
    public final static int game_opponent_prepared_hint_1 = 2131824109;
    public final static int game_opponent_prepared_hint_2 = 2131824110;
    public final static int game_opponent_prepared_hint_3 = 2131824111;
    public final static int game_play_again = 2131824112;
    public final static int game_please_battle_with_me = 2131824113;
    public final static int game_please_wait = 2131824114;
    public final static int game_push_hint = 2131824115;
    public final static int game_ready = 2131824116;
    public final static int game_running = 2131824117;
    public final static int game_send_battle = 2131824118;

    /**
     * game_today_battle_count at 2131824120 is two above game_send_battle, another place where
     * neighbouring rows differ by more than one.
     */
    public final static int game_today_battle_count = 2131824120;
    public final static int game_today_battle_unit = 2131824121;
    public final static int game_wait_opponent_agree_invite = 2131824122;
    public final static int game_we_games = 2131824123;
    /**
     * gif_tag (2131824124) and picture_gif_tag (2131824591) are separate keys with separate IDs.
     * Text stored under one is independent of the other, so editing one entry leaves the other
     * unchanged.
     */
    public final static int gif_tag = 2131824124;

    /**
     * gift_wall follows gif_tag because, at the fourth character, '_' (95) is below 't' (116).
     * Later giveup follows give_up_pay_title because '_' is below 'u' (117).
     */
    public final static int gift_wall = 2131824143;
    public final static int give_money = 2131824144;
    public final static int give_up_pay = 2131824145;
    public final static int give_up_pay_title = 2131824146;
    public final static int giveup = 2131824147;
    public final static int global_red_packet_blessing = 2131824148;
    public final static int global_red_packet_title;
    public final static int guard = 2131824165;
    public final static int header_description = 2131824166;

    public final static int hide_bottom_view_on_scroll_behavior = 2131824168;

    /**
     * The three home_page_ IDs are consecutive, 2131824178 to 2131824180.
     */
    public final static int home_page_bind_card = 2131824178;
    public final static int home_page_detail = 2131824179;
    public final static int home_page_devices = 2131824180;

    public final static int home_theworld = 2131824185;
    public final static int host_left = 2131824186;
    public final static int hot_chatroom = 2131824187;

    /**
     * hwpush_ability_value at 2131824188 sits between hot_chatroom (2131824187) and
     * icon_content_description (2131824189). 'hw' sorts after 'ho' because 'w' comes after 'o'.
     */
    public final static int hwpush_ability_value = 2131824188;

    public final static int icon_content_description = 2131824189;
    /**
     * The identity_ block, from 2131824190 to identity_processing at 2131824238, is one
     * consecutive run of 49 fields (2131824238 − 2131824190 + 1).
     */
    public final static int identity_aliyun_bad_brightness = 2131824190;
    public final static int identity_aliyun_bad_eye_openness = 2131824191;
    public final static int identity_aliyun_bad_pitch = 2131824192;
    public final static int identity_aliyun_bad_quality = 2131824193;
    public final static int identity_aliyun_bad_yaw = 2131824194;
    public final static int identity_aliyun_blink_openness = 2131824195;
    public final static int identity_aliyun_distance_too_close = 2131824196;
    public final static int identity_aliyun_distance_too_far = 2131824197;
    public final static int identity_aliyun_face_comm_tips_text = 2131824198;
    public final static int identity_aliyun_face_init_text = 2131824199;
    public final static int identity_aliyun_face_not_in_center = 2131824200;
    public final static int identity_aliyun_is_blur = 2131824201;
    public final static int identity_aliyun_is_moving = 2131824202;
    public final static int identity_aliyun_no_face = 2131824203;
    public final static int identity_aliyun_stack_time = 2131824204;
    public final static int identity_aliyun_zface_processing = 2131824205;
    public final static int identity_final_handleing = 2131824206;

    /**
     * The blank lines among these rows change no value. Each ID comes from its own literal, not
     * from its place in the class, so moving or regrouping fields leaves every number as it is.
     */
    public final static int identity_message_box_btn_cancel_tip = 2131824207;
    public final static int identity_message_box_btn_confirm = 2131824208;

    public final static int identity_message_box_btn_exit = 2131824209;
    public final static int identity_message_box_btn_i_know = 2131824210;

    public final static int identity_message_box_btn_ok_tip = 2131824211;
    public final static int identity_message_box_btn_retry_exit = 2131824212;
    public final static int identity_message_box_btn_retry_ok = 2131824213;
    public final static int identity_message_box_message_btn_retry_ok_time_out = 2131824214;
    public final static int identity_message_box_message_exit_tip = 2131824215;

    public final static int identity_message_box_message_network = 2131824216;
    public final static int identity_message_box_message_no_camera_permission = 2131824217;
    public final static int identity_message_box_message_not_support = 2131824218;
    public final static int identity_message_box_message_operation_fail = 2131824219;
    public final static int identity_message_box_message_operation_time_out = 2131824220;
    public final static int identity_message_box_message_retry_face_scan = 2131824221;
    public final static int identity_message_box_message_retry_face_scan_time_out = 2131824222;
    public final static int identity_message_box_message_sys_error = 2131824223;
    public final static int identity_message_box_message_verify = 2131824224;

    /**
     * Each identity_message_box_title_ entry is exactly 10 above the message_ entry with the same
     * suffix: network is 2131824216 and 2131824226, and verify is 2131824224 and 2131824234. That
     * spacing follows from the sort order alone, and nothing here depends on it.
     */
    public final static int identity_message_box_title_exit_tip = 2131824225;
    public final static int identity_message_box_title_network = 2131824226;
    public final static int identity_message_box_title_no_camera_permission = 2131824227;
    public final static int identity_message_box_title_not_support = 2131824228;
    public final static int identity_message_box_title_operation_fail = 2131824229;
    public final static int identity_message_box_title_operation_time_out = 2131824230;
    public final static int identity_message_box_title_retry_face_scan = 2131824231;
    public final static int identity_message_box_title_retry_face_scan_time_out = 2131824232;
    public final static int identity_message_box_title_sys_error = 2131824233;
    public final static int identity_message_box_title_verify = 2131824234;
    public final static int identity_ocr_alert_exit_text = 2131824235;
    public final static int identity_ocr_alert_net_message_error = 2131824236;
    public final static int identity_ocr_alert_retry_text = 2131824237;
    public final static int identity_processing = 2131824238;
    /**
     * The im_ names from im_attention (2131824239) to im_voice_call_limit_60_second (2131824268)
     * make a run of 30 consecutive IDs, blank lines included.
     */
    public final static int im_attention = 2131824239;
    public final static int im_camera = 2131824240;
    public final static int im_do_not_send_battle_with_me = 2131824241;
    public final static int im_friend_can_play = 2131824242;
    public final static int im_gift_tips = 2131824243;
    public final static int im_group_not_support = 2131824244;

    public final static int im_input_hint = 2131824245;
    public final static int im_mutual_concern_can_be_friend = 2131824246;
    public final static int im_name = 2131824247;
    public final static int im_not_use_camera = 2131824248;
    public final static int im_notify_guide = 2131824249;

    public final static int im_original_image = 2131824250;
    public final static int im_pay_or_friend_can_use = 2131824251;
    public final static int im_photos = 2131824252;
    public final static int im_please_exit_chatroom = 2131824253;
    public final static int im_please_exit_game = 2131824254;

    public final static int im_please_exit_voice_call = 2131824255;
    public final static int im_receive_gift_msg = 2131824256;
    public final static int im_receive_gift_msg_holder = 2131824257;
    public final static int im_running = 2131824258;
    public final static int im_send_battle_limit_30s = 2131824259;

    public final static int im_send_gift_msg = 2131824260;
    public final static int im_send_gift_msg_holder = 2131824261;
    public final static int im_send_image = 2131824262;
    public final static int im_set_up_now = 2131824263;
    public final static int im_setting_open_camera_permission = 2131824264;
    public final static int im_setting_open_photo_permission = 2131824265;
    public final static int im_to_setting = 2131824266;

    public final static int im_voice_call_hint = 2131824267;
    public final static int im_voice_call_limit_60_second = 2131824268;
    /**
     * image_description follows the im_ rows because '_' (95) is below 'a' (97). in_dyc_chat_room
     * follows imagebutton_description because 'm' precedes 'n'.
     */
    public final static int image_description = 2131824269;
    public final static int imagebutton_description = 2131824270;
    public final static int in_dyc_chat_room = 2131824271;

    public final static int in_voice_call = 2131824272;
    public final static int innerconfig_error = 2131824273;
    public final static int input_password = 2131824274;
    public final static int input_username = 2131824275;
    public final static int install_tile = 2131824276;
    /**
     * jump_ad at 2131824278 is two above install_tile, another step larger than one.
     */
    public final static int jump_ad = 2131824278;
    public final static int known_staff = 2131824279;
    /**
     * The krj_ names are used as they stand. Their IDs run from 2131824280 through 2131824285, one
     * apart, matching the order of their numeric suffixes.
     */
    public final static int krj_100001 = 2131824280;
    public final static int krj_100002 = 2131824281;
    public final static int krj_100003 = 2131824282;
    public final static int krj_100004 = 2131824283;
    public final static int krj_100005 = 2131824284;
    public final static int krj_100006 = 2131824285;
    /**
     * label_boss at 2131824299 is 14 above krj_100006 (2131824285).
     */
    public final static int label_boss = 2131824299;
    public final static int label_cancel_publish = 2131824300;

    public final static int label_current_in_chat_room_tips = 2131824302;
    public final static int label_current_in_game_room_tips = 2131824303;
    public final static int label_current_in_voice_call_tips = 2131824304;

    public final static int label_dialog_delete_call_action2 = 2131824309;
    public final static int label_dialog_hint = 2131824310;
    public final static int label_dialog_left_action = 2131824311;
    public final static int label_dialog_right_action = 2131824312;
    public final static int label_gouliang_insufficient = 2131824313;

    public final static int label_rule = 2131824317;
    public final static int label_version = 2131824318;
    public final static int let_go_drag_delete = 2131824319;
    public final static int like_tips = 2131824320;
    public final static int link_description = 2131824321;
    public final static int loading = 2131824322;
    public final static int loadingError = 2131824323;
    /**
     * The location_GPS_ names sort before location_get_ because uppercase 'G' (71) is below
     * lowercase 'g' (103). The three GPS IDs, 2131824324 to 2131824326, therefore come first.
     */
    public final static int location_GPS_disable_confirmBt = 2131824324;
    public final static int location_GPS_disable_prompt = 2131824325;
    public final static int location_GPS_disable_title = 2131824326;
    public final static int location_get_fail_prompt = 2131824327;
    public final static int location_get_fail_prompt_select = 2131824328;
    public final static int location_get_fail_title = 2131824329;
    /**
     * The five login_ IDs are consecutive, 2131824330 to 2131824334.
     */
    public final static int login_btn = 2131824330;
    public final static int login_forget_password = 2131824331;
    public final static int login_password_hint = 2131824332;
    public final static int login_register = 2131824333;
    public final static int login_username_hint = 2131824334;

    /**
     * lyg_customer_online_cs (2131824367) and lyg_customer_tip (2131824387) are 20 apart, and
     * main_cp at 2131824394 is 7 above the latter.
     */
    public final static int lyg_customer_online_cs = 2131824367;

    public final static int lyg_customer_tip = 2131824387;

    public final static int main_cp = 2131824394;
    public final static int main_cp_boy = 2131824395;
    public final static int main_cp_chat = 2131824396;
    public final static int main_cp_compatibility = 2131824397;
    public final static int main_cp_girl = 2131824398;
    public final static int main_cp_matching = 2131824399;
    public final static int main_cp_sex_title = 2131824400;
    public final static int manito_center = 2131824401;
    public final static int me_new_coupons_tips = 2131824402;
    public final static int menu_description = 2131824403;
    public final static int menubar_description = 2131824404;
    public final static int menuitem_description = 2131824405;
    /**
     * merchantId_empty_prompt precedes merchantUserId_empty_prompt because 'I' (73) is below 'U'
     * (85), giving 2131824406 and 2131824407.
     */
    public final static int merchantId_empty_prompt = 2131824406;
    public final static int merchantUserId_empty_prompt = 2131824407;
    public final static int mine = 2131824408;
    public final static int mobile_empty_prompt = 2131824409;
    public final static int mobile_error_prompt = 2131824410;
    public final static int modify_phone_number = 2131824411;
    public final static int modify_phone_number_success = 2131824412;
    /**
     * The mtrl_ block holds 34 fields from 2131824413 to 2131824446, a difference of 33, so it
     * steps by one throughout.
     */
    public final static int mtrl_badge_numberless_content_description = 2131824413;
    public final static int mtrl_chip_close_icon_content_description = 2131824414;
    public final static int mtrl_exceed_max_badge_number_suffix = 2131824415;
    public final static int mtrl_picker_a11y_next_month = 2131824416;
    public final static int mtrl_picker_a11y_prev_month = 2131824417;
    public final static int mtrl_picker_announce_current_selection = 2131824418;
    public final static int mtrl_picker_cancel = 2131824419;
    public final static int mtrl_picker_confirm = 2131824420;
    public final static int mtrl_picker_date_header_selected = 2131824421;
    public final static int mtrl_picker_date_header_title = 2131824422;
    public final static int mtrl_picker_date_header_unselected = 2131824423;
    public final static int mtrl_picker_day_of_week_column_header = 2131824424;
    public final static int mtrl_picker_invalid_format = 2131824425;
    public final static int mtrl_picker_invalid_format_example = 2131824426;
    public final static int mtrl_picker_invalid_format_use = 2131824427;
    public final static int mtrl_picker_invalid_range = 2131824428;
    public final static int mtrl_picker_navigate_to_year_description = 2131824429;
    public final static int mtrl_picker_out_of_range = 2131824430;
    public final static int mtrl_picker_range_header_only_end_selected = 2131824431;
    public final static int mtrl_picker_range_header_only_start_selected = 2131824432;
    public final static int mtrl_picker_range_header_selected = 2131824433;
    public final static int mtrl_picker_range_header_title = 2131824434;
    public final static int mtrl_picker_range_header_unselected = 2131824435;
    public final static int mtrl_picker_save = 2131824436;
    public final static int mtrl_picker_text_input_date_hint = 2131824437;
    public final static int mtrl_picker_text_input_date_range_end_hint = 2131824438;
    public final static int mtrl_picker_text_input_date_range_start_hint = 2131824439;
    public final static int mtrl_picker_text_input_day_abbr = 2131824440;
    public final static int mtrl_picker_text_input_month_abbr = 2131824441;
    public final static int mtrl_picker_text_input_year_abbr = 2131824442;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131824443;
    public final static int mtrl_picker_toggle_to_day_selection = 2131824444;
    public final static int mtrl_picker_toggle_to_text_input_mode = 2131824445;
    public final static int mtrl_picker_toggle_to_year_selection = 2131824446;
    /**
     * my_invite follows the mtrl_ rows because 'y' sorts after 't', and it takes 2131824447, one
     * above mtrl_picker_toggle_to_year_selection.
     */
    public final static int my_invite = 2131824447;
    public final static int my_sticks = 2131824448;
    public final static int nearby = 2131824449;
    public final static int nearby_dynamic = 2131824450;
    public final static int nearby_repair = 2131824451;
    public final static int nearby_user = 2131824452;
    public final static int net_request_error = 2131824453;

    /**
     * no_nearby_dynamic_content_was_found at 2131824455 is two above net_request_error. The no_
     * names precede notice_ because '_' (95) is below 't' (116).
     */
    public final static int no_nearby_dynamic_content_was_found = 2131824455;
    public final static int no_nearby_user_content_was_found = 2131824456;
    public final static int no_net = 2131824457;
    public final static int no_period = 2131824458;
    public final static int no_relevant_content_was_found = 2131824459;
    public final static int no_url = 2131824460;
    public final static int notice_open = 2131824461;
    public final static int notice_open_content = 2131824462;

    public final static int notice_open_title = 2131824463;
    public final static int notification_name = 2131824464;

    /**
     * offline_nfc_prompt and offline_pay_prompt are adjacent, 2131824469 and 2131824470, ordered
     * by 'n' before 'p'.
     */
    public final static int offline_nfc_prompt = 2131824469;
    public final static int offline_pay_prompt = 2131824470;

    public final static int onkey_auth_failed = 2131824472;
    public final static int open_nfc_prompt = 2131824473;
    public final static int open_notice_message = 2131824474;
    /**
     * The five order_ IDs run from 2131824475 to 2131824479. organization_confirm follows at
     * 2131824480 because 'd' precedes 'g' at the fourth character.
     */
    public final static int order_amount = 2131824475;
    public final static int order_amount_install = 2131824476;
    public final static int order_comment_hint_text = 2131824477;
    public final static int order_number = 2131824478;
    public final static int order_received = 2131824479;
    public final static int organization_confirm = 2131824480;
    public final static int page_pay_read_default_num = 2131824481;
    public final static int page_pay_text_title = 2131824482;
    public final static int page_pay_title = 2131824483;
    /**
     * param_cancel precedes params_empty_prompt because '_' is below 's' (115), so all four param_
     * rows come before params_, at 2131824484 to 2131824488.
     */
    public final static int param_cancel = 2131824484;
    public final static int param_cancel_risk_block = 2131824485;
    public final static int param_fault = 2131824486;
    public final static int param_success = 2131824487;
    public final static int params_empty_prompt = 2131824488;
    public final static int password_input = 2131824489;

    public final static int password_rule = 2131824491;
    public final static int password_toggle_content_description = 2131824492;
    public final static int path_password_eye = 2131824493;

    public final static int path_password_eye_mask_strike_through = 2131824494;
    public final static int path_password_eye_mask_visible = 2131824495;
    public final static int path_password_strike_through = 2131824496;
    /**
     * The pay_ block runs from 2131824497 to pay_way at 2131824556. It has 60 fields, and
     * 2131824556 − 2131824497 + 1 = 60, so it holds no break despite the blank lines.
     */
    public final static int pay_accept_order_add_calendar_title = 2131824497;
    public final static int pay_activity = 2131824498;
    public final static int pay_again = 2131824499;
    public final static int pay_amount = 2131824500;
    public final static int pay_billing_way = 2131824501;
    public final static int pay_buy_add_number = 2131824502;
    public final static int pay_buy_number = 2131824503;
    public final static int pay_cancel = 2131824504;
    public final static int pay_charge = 2131824505;
    public final static int pay_choice_service_times = 2131824506;

    /**
     * pay_code at 2131824507 comes before its six pay_code_ rows because it is their prefix.
     * pay_confirm follows them at 2131824513 because 'd' precedes 'n'.
     */
    public final static int pay_code = 2131824507;
    public final static int pay_code_order_state_paying_loading_title = 2131824508;
    public final static int pay_code_update_err_default_title = 2131824509;
    public final static int pay_code_used_dialog_dialog_return = 2131824510;
    public final static int pay_code_used_dialog_pay_again = 2131824511;
    public final static int pay_code_used_dialog_title = 2131824512;
    public final static int pay_confirm = 2131824513;
    public final static int pay_empty_activities_tip = 2131824514;
    public final static int pay_game_account = 2131824515;
    public final static int pay_go_recharge = 2131824516;

    public final static int pay_god_accept_limit_not_add = 2131824517;
    public final static int pay_gouliang_balance_recharge = 2131824518;
    public final static int pay_gouliang_container_info = 2131824519;
    public final static int pay_gouliang_not_sufficient_funds = 2131824520;
    public final static int pay_i_want_down_order = 2131824521;
    public final static int pay_modify_order = 2131824522;
    public final static int pay_not_sufficient_funds = 2131824523;
    public final static int pay_now = 2131824524;
    public final static int pay_order = 2131824525;
    public final static int pay_order_title = 2131824526;
    public final static int pay_order_unit_price = 2131824527;
    public final static int pay_pay_platform_recommend = 2131824528;
    public final static int pay_pay_type = 2131824529;

    /**
     * pay_period_time_choice_error1 and error2 are adjacent, 2131824530 and 2131824531, because
     * the digit '1' (49) sorts below '2' (50).
     */
    public final static int pay_period_time_choice_error1 = 2131824530;
    public final static int pay_period_time_choice_error2 = 2131824531;
    public final static int pay_period_time_not_enough_to_buy = 2131824532;
    public final static int pay_period_time_yet_predetermine = 2131824533;
    public final static int pay_please_choice_service_num_toast = 2131824534;
    public final static int pay_please_choice_service_times = 2131824535;
    public final static int pay_please_choice_service_times_toast = 2131824536;
    public final static int pay_please_select_activity = 2131824537;
    public final static int pay_query = 2131824538;
    public final static int pay_remind = 2131824539;
    public final static int pay_send_gift = 2131824540;

    public final static int pay_service_times = 2131824541;
    public final static int pay_service_type = 2131824542;
    public final static int pay_services_placeholder_period_time = 2131824543;
    public final static int pay_showtime_placeholder_hour = 2131824544;
    public final static int pay_showtime_placeholder_minute = 2131824545;
    public final static int pay_submit_order = 2131824546;
    public final static int pay_submit_order_showing_gouliang_info = 2131824547;
    public final static int pay_success_dialog_finish = 2131824548;
    public final static int pay_success_dialog_no_receipt = 2131824549;
    public final static int pay_success_dialog_pay_again = 2131824550;
    public final static int pay_success_dialog_title = 2131824551;
    public final static int pay_success_online_dialog_return = 2131824552;
    public final static int pay_success_online_dialog_title = 2131824553;
    public final static int pay_today = 2131824554;
    public final static int pay_tomorrow = 2131824555;
    public final static int pay_way = 2131824556;
    public final static int personality_signature = 2131824557;
    public final static int phone_number = 2131824558;
    public final static int photo_image = 2131824559;
    public final static int photo_video = 2131824560;
    /**
     * The eight pickerview_ IDs are consecutive, 2131824561 to 2131824568.
     */
    public final static int pickerview_cancel = 2131824561;

    public final static int pickerview_day = 2131824562;
    public final static int pickerview_hours = 2131824563;
    public final static int pickerview_minutes = 2131824564;
    public final static int pickerview_month = 2131824565;
    public final static int pickerview_seconds = 2131824566;
    public final static int pickerview_submit = 2131824567;
    public final static int pickerview_year = 2131824568;
    /**
     * The picture_ rows hold 33 fields from 2131824569 to 2131824601, again one apart.
     */
    public final static int picture_all_audio = 2131824569;
    public final static int picture_all_video = 2131824570;
    public final static int picture_audio = 2131824571;
    public final static int picture_audio_empty = 2131824572;
    public final static int picture_audio_error = 2131824573;
    public final static int picture_camera = 2131824574;
    public final static int picture_camera_roll = 2131824575;
    public final static int picture_camera_roll_num = 2131824576;
    public final static int picture_cancel = 2131824577;
    public final static int picture_choose_limit_seconds = 2131824578;
    public final static int picture_choose_max_seconds = 2131824579;
    public final static int picture_choose_min_seconds = 2131824580;
    public final static int picture_completed = 2131824581;
    public final static int picture_confirm = 2131824582;
    public final static int picture_data_exception = 2131824583;
    public final static int picture_data_null = 2131824584;
    public final static int picture_done = 2131824585;
    public final static int picture_done_front_num = 2131824586;
    public final static int picture_empty = 2131824587;
    public final static int picture_empty_audio_title = 2131824588;
    public final static int picture_empty_title = 2131824589;
    public final static int picture_error = 2131824590;
    public final static int picture_gif_tag = 2131824591;
    public final static int picture_go_setting = 2131824592;
    public final static int picture_jump = 2131824593;
    public final static int picture_jurisdiction = 2131824594;
    public final static int picture_know = 2131824595;
    public final static int picture_long_chart = 2131824596;
    public final static int picture_media_max_size = 2131824597;
    public final static int picture_media_num = 2131824598;
    public final static int picture_media_video_size = 2131824599;
    public final static int picture_message_audio_max_num = 2131824600;
    /**
     * picture_message_max_num at 2131824601 is the largest ID here. Integer.MAX_VALUE is
     * 2147483647, leaving 15,659,046 of room, so each literal fits a positive int with no L
     * suffix.
     */
    public final static int picture_message_max_num = 2131824601;

}
