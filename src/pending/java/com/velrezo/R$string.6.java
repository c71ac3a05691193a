/*
 * Holds a flat table of named int constants and nothing else: a final class with only public
 * static final int fields, no methods, no mutable state and no initialization order to respect.
 * Each field is a compile-time constant, so the Java compiler copies its number into every class
 * that names it rather than reading the field at run time. A value edited here therefore reaches
 * callers only after they are recompiled too. Source order does not match value order, but in the
 * shown fields the values climb with the names' alphabetical order.
 */
package com.velrezo;

/**
 * Declares no constructor, so Java supplies a public no-argument one; every member is static, so
 * an instance gives access to nothing that the class name alone does not. Being final, the class
 * cannot be extended to add or shadow constants.
 */
public final class R$string {

    /**
     * These five come first in the source but carry some of the higher values. For example, cp_msg
     * is 2131823873, well above abc_action_bar_home_description at 2131823207 below it. Do not
     * take the line order as the value order.
     */
    public static final int cp_msg = 2131823873;
    /**
     * Sits six above cp_msg (2131823879 against 2131823873). The values between them go to couple
     * (…868) and the two default_filedownloader constants (…874, …875). Any values left unused in
     * this range belong to no field here.
     */
    public static final int device_not_support = 2131823879;
    /**
     * The three dyc_ values, 2131823886 through 2131823888, fall just above durationformatshort
     * (…885) and just below dynamic (…889). That matches the alphabetical placement of "dyc"
     * between "du" and "dyn", although the source lists them earlier.
     */
    public static final int dyc_video_voice_err = 2131823886;
    public static final int dyc_voice_err = 2131823887;
    public static final int dyc_world_empty_tips = 2131823888;
    /**
     * Starts a run of 27 constants that rises by exactly one per line, from 2131823207 here to
     * 2131823233 at abc_toolbar_collapse_description. Within this run, line order and value order
     * agree.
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
     * Jumps from 2131823233 to 2131823235, so no field here holds 2131823234. The activity_center_
     * constants that follow then count up by one through 2131823241.
     */
    public static final int activity_center = 2131823235;
    public static final int activity_center_give_money0 = 2131823236;
    public static final int activity_center_give_money1 = 2131823237;
    public static final int activity_center_give_money2 = 2131823238;
    public static final int activity_center_give_money_merge = 2131823239;
    public static final int activity_center_give_money_title0 = 2131823240;
    public static final int activity_center_give_money_title1 = 2131823241;
    /**
     * Declared after the abc_ run yet numbered just below it, at 2131823205 and 2131823206.
     * Alphabetically, "a_" sorts before "ab" because the underscore character precedes the letter
     * b.
     */
    public static final int a_mackmoney = 2131823205;
    public static final int a_switchroom = 2131823206;
    /**
     * The run resumes at 2131823242, one above activity_center_give_money_title1. From there the
     * app_ constants step by one, apart from a skip at 2131823262 between app_preview_send and
     * app_save_image_error.
     */
    public static final int alert_description = 2131823242;
    public static final int all_dyc_world_empty_tips = 2131823244;
    public static final int already_foucus = 2131823245;
    public static final int app_account_isolation = 2131823247;
    public static final int app_account_isolation_tip = 2131823248;
    public static final int app_mp_del_photo_msg = 2131823249;
    public static final int app_mp_del_video_msg = 2131823250;
    public static final int app_mp_photo_error = 2131823251;
    public static final int app_mp_photo_max_num = 2131823252;
    /**
     * Like every field here, this is a plain int. Code that uses it receives the literal
     * 2131823253 in its own compiled form, so renaming the field breaks callers at compile time,
     * while changing the number silently leaves old callers with the old value.
     */
    public static final int app_name = 2131823253;
    public static final int app_preview_back = 2131823254;
    public static final int app_preview_delete = 2131823255;
    public static final int app_preview_image_num = 2131823256;
    public static final int app_preview_name = 2131823257;
    public static final int app_preview_num_send = 2131823258;
    public static final int app_preview_save = 2131823259;
    public static final int app_preview_save_success = 2131823260;
    public static final int app_preview_send = 2131823261;
    public static final int app_save_image_error = 2131823263;
    public static final int app_save_image_success = 2131823264;
    public static final int app_setting_msg = 2131823265;
    public static final int appbar_scrolling_view_behavior = 2131823266;
    /**
     * The values from here to cancel_follow_fail are not consecutive. For example,
     * batch_gift_custom is 2131823270, bottom_sheet_behavior is …273 and brvah_app_name is …275,
     * so gaps of two and one separate these neighbours.
     */
    public static final int batch_gift_custom = 2131823270;
    public static final int bottom_sheet_behavior = 2131823273;
    public static final int brvah_app_name = 2131823275;
    public static final int brvah_load_end = 2131823276;
    public static final int brvah_load_failed = 2131823277;
    public static final int brvah_loading = 2131823278;
    /**
     * At 2131823280, cancel is a distinct field from the mtrl_picker_cancel constant further down,
     * which is 2131824419. Two similar names here never imply a shared value.
     */
    public static final int cancel = 2131823280;
    public static final int cancel_follow_fail = 2131823282;
    /**
     * Opens a run of 28 constants, 2131823284 through 2131823311, each one above the line before.
     * That range continues without a break into the three character_counter_ constants, ending at
     * 2131823314.
     */
    public static final int catalyst_change_bundle_location = 2131823284;
    public static final int catalyst_copy_button = 2131823285;
    public static final int catalyst_debug = 2131823286;
    public static final int catalyst_debug_chrome = 2131823287;
    public static final int catalyst_debug_chrome_stop = 2131823288;
    public static final int catalyst_debug_connecting = 2131823289;
    public static final int catalyst_debug_error = 2131823290;
    public static final int catalyst_debug_nuclide = 2131823291;
    public static final int catalyst_debug_nuclide_error = 2131823292;
    public static final int catalyst_debug_stop = 2131823293;
    public static final int catalyst_dismiss_button = 2131823294;
    public static final int catalyst_heap_capture = 2131823295;
    public static final int catalyst_hot_reloading = 2131823296;
    public static final int catalyst_hot_reloading_auto_disable = 2131823297;
    public static final int catalyst_hot_reloading_auto_enable = 2131823298;
    public static final int catalyst_hot_reloading_stop = 2131823299;
    public static final int catalyst_inspector = 2131823300;
    public static final int catalyst_loading_from_url = 2131823301;
    public static final int catalyst_perf_monitor = 2131823302;
    public static final int catalyst_perf_monitor_stop = 2131823303;
    public static final int catalyst_reload = 2131823304;
    public static final int catalyst_reload_button = 2131823305;
    public static final int catalyst_reload_error = 2131823306;
    public static final int catalyst_report_button = 2131823307;
    public static final int catalyst_sample_profiler_disable = 2131823308;
    public static final int catalyst_sample_profiler_enable = 2131823309;
    public static final int catalyst_settings = 2131823310;
    public static final int catalyst_settings_title = 2131823311;
    public static final int character_counter_content_description = 2131823312;
    public static final int character_counter_overflowed_content_description = 2131823313;
    public static final int character_counter_pattern = 2131823314;
    /**
     * The chat_room_ constants are widely spaced rather than consecutive. For example,
     * chat_room_accept is 2131823316 and chat_room_back is 2131823355, a gap of 39, so
     * neighbouring lines here do not imply neighbouring values.
     */
    public static final int chat_room_accept = 2131823316;
    public static final int chat_room_back = 2131823355;
    public static final int chat_room_cp_rank = 2131823387;
    public static final int chat_room_day_rank_chongai = 2131823388;
    public static final int chat_room_day_rank_gongxian = 2131823389;
    public static final int chat_room_empty = 2131823399;
    public static final int chat_room_float_window = 2131823430;
    /**
     * chat_room_id sits at 2131823488, and the next line, chat_room_in_appointment_single, is only
     * two higher at …490. Gaps in this block range from one (…577 to …578) to over fifty (…502 to
     * …559).
     */
    public static final int chat_room_id = 2131823488;
    public static final int chat_room_in_appointment_single = 2131823490;
    public static final int chat_room_invitation_tips = 2131823497;
    public static final int chat_room_just_subscribe = 2131823502;
    public static final int chat_room_list_loading = 2131823559;
    public static final int chat_room_net_error = 2131823577;
    public static final int chat_room_net_retry = 2131823578;
    public static final int chat_room_no_open = 2131823587;
    public static final int chat_room_no_subscribe_data = 2131823589;
    public static final int chat_room_noble_open = 2131823590;
    public static final int chat_room_noble_open_info = 2131823591;
    public static final int chat_room_noble_renew_info = 2131823592;
    public static final int chat_room_not_on_the_list = 2131823595;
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
    /**
     * The longest name in the table still maps to a single int, 2131823784. Because values are
     * inlined at compile time, the length of a name has no effect on callers at run time.
     */
    public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call1 = 2131823784;
    public static final int chat_room_unsubscribe = 2131823793;
    public static final int chat_room_updata_psd = 2131823798;
    public static final int chat_room_updata_sex = 2131823799;
    /**
     * These four full-screen constants cover 2131823810 through 2131823814 but skip …812. The _str
     * pair therefore sits at …811 and …814 rather than directly beside the constants they follow.
     */
    public static final int chat_room_video_cancel_full_screen = 2131823810;
    public static final int chat_room_video_cancel_full_screen_str = 2131823811;
    public static final int chat_room_video_full_screen = 2131823813;
    public static final int chat_room_video_full_screen_str = 2131823814;
    /**
     * Moves from the chat_room_ block at 2131823814 to 2131823849 and then climbs by one through
     * combobox_description at …854. It stays in step with the next few entries up to confirm at
     * …859.
     */
    public static final int chip_text = 2131823849;
    public static final int clear_text_end_icon_content_description = 2131823850;
    public static final int combobox_description = 2131823854;
    public static final int comment_tips = 2131823855;
    public static final int community_message = 2131823856;
    public static final int community_news = 2131823857;
    public static final int confirm = 2131823859;
    /**
     * couple at 2131823868 is lower than cp_msg at …873, which the source declares much earlier.
     * That fits "couple" sorting before "cp_msg" because o precedes p.
     */
    public static final int couple = 2131823868;
    public static final int default_filedownloader_notification_content = 2131823874;
    public static final int default_filedownloader_notification_title = 2131823875;
    public static final int drag_delete = 2131823883;
    public static final int durationformatlong = 2131823884;
    public static final int durationformatshort = 2131823885;
    public static final int dynamic = 2131823889;
    public static final int dynamic_message = 2131823890;
    /**
     * Five subtype constants, 2131823891 through …895, are followed directly by six type
     * constants, …896 through …901. The two groups together form one unbroken run of eleven
     * values.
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
    /**
     * error_chatroom_banned (2131823919) and error_icon_content_description (…920) are adjacent.
     * error_tips then jumps to …925, and exposed_dropdown_menu_content_description to …965.
     */
    public static final int error_chatroom_banned = 2131823919;
    public static final int error_icon_content_description = 2131823920;
    public static final int error_tips = 2131823925;
    public static final int exposed_dropdown_menu_content_description = 2131823965;
    public static final int fab_transformation_scrim_behavior = 2131823966;
    public static final int fab_transformation_sheet_behavior = 2131823967;
    /**
     * The feed_ and filter_ constants form one run that rises by one from 2131823968 through …977.
     * find_she then skips to …980, and foucus to …986.
     */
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
     * Leaps from foucus at 2131823986 to 2131824097, a gap of 111 values with no field here.
     * Afterwards the game_ constants climb by one from …098.
     */
    public static final int full_text = 2131824097;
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
     * game_send_battle is 2131824118 and game_today_battle_count is …120, so this is the one step
     * of two inside the game_ run. The run then continues by one through game_we_games at …123.
     */
    public static final int game_today_battle_count = 2131824120;
    public static final int game_today_battle_unit = 2131824121;
    public static final int game_wait_opponent_agree_invite = 2131824122;
    public static final int game_we_games = 2131824123;
    public static final int gif_tag = 2131824124;
    public static final int gift_wall = 2131824143;
    public static final int give_money = 2131824144;
    public static final int guard = 2131824165;
    public static final int header_description = 2131824166;
    public static final int hide_bottom_view_on_scroll_behavior = 2131824168;
    public static final int home_theworld = 2131824185;
    public static final int host_left = 2131824186;
    public static final int hot_chatroom = 2131824187;
    public static final int hwpush_ability_value = 2131824188;
    public static final int icon_content_description = 2131824189;
    /**
     * The im_ run goes from 2131824239 to …268 with gaps: …247 lies between
     * im_mutual_concern_can_be_friend and im_not_use_camera, and …258 between
     * im_receive_gift_msg_holder and im_send_battle_limit_30s. The value …266 belongs to
     * im_to_setting, which is declared at the end of the class.
     */
    public static final int im_attention = 2131824239;
    public static final int im_camera = 2131824240;
    public static final int im_do_not_send_battle_with_me = 2131824241;
    public static final int im_friend_can_play = 2131824242;
    public static final int im_gift_tips = 2131824243;
    public static final int im_group_not_support = 2131824244;
    public static final int im_input_hint = 2131824245;
    public static final int im_mutual_concern_can_be_friend = 2131824246;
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
    public static final int im_send_battle_limit_30s = 2131824259;
    public static final int im_send_gift_msg = 2131824260;
    public static final int im_send_gift_msg_holder = 2131824261;
    public static final int im_send_image = 2131824262;
    public static final int im_set_up_now = 2131824263;
    public static final int im_setting_open_camera_permission = 2131824264;
    public static final int im_setting_open_photo_permission = 2131824265;
    /**
     * Jumps from im_setting_open_photo_permission at 2131824265 to …267, because …266 is held by
     * im_to_setting further down. Its name sorts between "im_se" and "im_vo", which matches its
     * value.
     */
    public static final int im_voice_call_hint = 2131824267;
    public static final int im_voice_call_limit_60_second = 2131824268;
    public static final int image_description = 2131824269;
    public static final int imagebutton_description = 2131824270;
    public static final int in_dyc_chat_room = 2131824271;
    public static final int in_voice_call = 2131824272;
    public static final int jump_ad = 2131824278;
    public static final int known_staff = 2131824279;
    /**
     * The label_ constants span 2131824299 to …317 with gaps. Notable ones are …301 between
     * label_cancel_publish and label_current_in_chat_room_tips, and …305 through …308 between
     * label_current_in_voice_call_tips and label_dialog_delete_call_action2.
     */
    public static final int label_boss = 2131824299;
    public static final int label_cancel_publish = 2131824300;
    public static final int label_current_in_chat_room_tips = 2131824302;
    public static final int label_current_in_game_room_tips = 2131824303;
    public static final int label_current_in_voice_call_tips = 2131824304;
    public static final int label_dialog_delete_call_action2 = 2131824309;
    public static final int label_dialog_hint = 2131824310;
    public static final int label_dialog_left_action = 2131824311;
    public static final int label_dialog_right_action = 2131824312;
    public static final int label_gouliang_insufficient = 2131824313;
    public static final int label_rule = 2131824317;
    public static final int let_go_drag_delete = 2131824319;
    public static final int like_tips = 2131824320;
    public static final int link_description = 2131824321;
    /**
     * The two lyg_customer_ values are 20 apart, at 2131824367 and …387. After them, main_cp
     * returns to close spacing at …394, and the main_cp_ constants step by one through …400.
     */
    public static final int lyg_customer_online_cs = 2131824367;
    public static final int lyg_customer_tip = 2131824387;
    public static final int main_cp = 2131824394;
    public static final int main_cp_boy = 2131824395;
    public static final int main_cp_chat = 2131824396;
    public static final int main_cp_compatibility = 2131824397;
    public static final int main_cp_girl = 2131824398;
    public static final int main_cp_matching = 2131824399;
    public static final int main_cp_sex_title = 2131824400;
    public static final int manito_center = 2131824401;
    public static final int me_new_coupons_tips = 2131824402;
    public static final int menu_description = 2131824403;
    public static final int menubar_description = 2131824404;
    public static final int menuitem_description = 2131824405;
    public static final int mine = 2131824408;
    /**
     * Opens a run of 34 constants that rises by exactly one, from 2131824413 to …446. It then
     * carries on through my_invite, my_sticks and the nearby_ constants up to …452.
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
    public static final int mtrl_picker_range_header_title = 2131824434;
    public static final int mtrl_picker_range_header_unselected = 2131824435;
    public static final int mtrl_picker_save = 2131824436;
    public static final int mtrl_picker_text_input_date_hint = 2131824437;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131824438;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131824439;
    public static final int mtrl_picker_text_input_day_abbr = 2131824440;
    public static final int mtrl_picker_text_input_month_abbr = 2131824441;
    public static final int mtrl_picker_text_input_year_abbr = 2131824442;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131824443;
    public static final int mtrl_picker_toggle_to_day_selection = 2131824444;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131824445;
    public static final int mtrl_picker_toggle_to_year_selection = 2131824446;
    public static final int my_invite = 2131824447;
    public static final int my_sticks = 2131824448;
    public static final int nearby = 2131824449;
    public static final int nearby_dynamic = 2131824450;
    public static final int nearby_repair = 2131824451;
    public static final int nearby_user = 2131824452;
    /**
     * The no_ constants skip values between entries: …456 to …457 is consecutive, but …457 to …459
     * skips …458. no_url at …460 is followed by notice_open at …461, even though a blank line
     * separates them in the source.
     */
    public static final int no_nearby_dynamic_content_was_found = 2131824455;
    public static final int no_nearby_user_content_was_found = 2131824456;
    public static final int no_net = 2131824457;
    public static final int no_relevant_content_was_found = 2131824459;
    public static final int no_url = 2131824460;

    /**
     * This group continues the climb to 2131824477 at order_comment_hint_text, the highest value
     * in the table. Only a blank line sets the group apart, and that blank line has no meaning to
     * the compiler.
     */
    public static final int notice_open = 2131824461;
    public static final int notice_open_content = 2131824462;
    public static final int notice_open_title = 2131824463;
    public static final int notification_name = 2131824464;
    public static final int onkey_auth_failed = 2131824472;
    public static final int open_notice_message = 2131824474;
    public static final int order_comment_hint_text = 2131824477;

    /**
     * Holds 34 constants whose name suffixes 3000018 through 3000051 and whose values 2131823128
     * through 2131823161 advance together by one. For example, a_3000018 is …128 and a_3000051 is
     * …161; these are the lowest values in the class.
     */
    public static final int a_3000018 = 2131823128;
    public static final int a_3000019 = 2131823129;
    public static final int a_3000020 = 2131823130;
    public static final int a_3000021 = 2131823131;
    public static final int a_3000022 = 2131823132;
    public static final int a_3000023 = 2131823133;
    public static final int a_3000024 = 2131823134;
    public static final int a_3000025 = 2131823135;
    public static final int a_3000026 = 2131823136;
    public static final int a_3000027 = 2131823137;
    public static final int a_3000028 = 2131823138;
    public static final int a_3000029 = 2131823139;
    public static final int a_3000030 = 2131823140;
    public static final int a_3000031 = 2131823141;
    public static final int a_3000032 = 2131823142;
    public static final int a_3000033 = 2131823143;
    public static final int a_3000034 = 2131823144;
    public static final int a_3000035 = 2131823145;
    public static final int a_3000036 = 2131823146;
    public static final int a_3000037 = 2131823147;
    public static final int a_3000038 = 2131823148;
    public static final int a_3000039 = 2131823149;
    public static final int a_3000040 = 2131823150;
    public static final int a_3000041 = 2131823151;
    public static final int a_3000042 = 2131823152;
    public static final int a_3000043 = 2131823153;
    public static final int a_3000044 = 2131823154;
    public static final int a_3000045 = 2131823155;
    public static final int a_3000046 = 2131823156;
    public static final int a_3000047 = 2131823157;
    public static final int a_3000048 = 2131823158;
    public static final int a_3000049 = 2131823159;
    public static final int a_3000050 = 2131823160;
    public static final int a_3000051 = 2131823161;

    /**
     * Continues from a_3000051 at 2131823161 with a_4778 at …162. The name suffixes jump (4778,
     * 4780, 4781, 5001) while the values still step by one, so a value cannot be computed from the
     * digits in its name.
     */
    public static final int a_4778 = 2131823162;
    public static final int a_4780 = 2131823163;
    public static final int a_4781 = 2131823164;
    public static final int a_5001 = 2131823165;
    public static final int a_5002 = 2131823166;
    public static final int a_5003 = 2131823167;
    public static final int a_5004 = 2131823168;
    public static final int a_5005 = 2131823169;
    public static final int a_5006 = 2131823170;
    /**
     * a_6020 is 2131823175, four above a_5006 at …170, so no field here holds …171 through …174.
     * From here the a_ values resume stepping by one through a_9003 at …204.
     */
    public static final int a_6020 = 2131823175;
    public static final int a_7001 = 2131823176;
    public static final int a_7004 = 2131823177;
    public static final int a_7005 = 2131823178;
    public static final int a_7006 = 2131823179;
    public static final int a_7008 = 2131823180;
    public static final int a_7009 = 2131823181;
    public static final int a_7011 = 2131823182;
    /**
     * a_8001 through a_8019 form nineteen names and nineteen consecutive values, 2131823183
     * through …201. Here the suffix count and the value count happen to agree, unlike in the
     * a_4778 group above.
     */
    public static final int a_8001 = 2131823183;
    public static final int a_8002 = 2131823184;
    public static final int a_8003 = 2131823185;
    public static final int a_8004 = 2131823186;
    public static final int a_8005 = 2131823187;
    public static final int a_8006 = 2131823188;
    public static final int a_8007 = 2131823189;
    public static final int a_8008 = 2131823190;
    public static final int a_8009 = 2131823191;
    public static final int a_8010 = 2131823192;
    public static final int a_8011 = 2131823193;
    public static final int a_8012 = 2131823194;
    public static final int a_8013 = 2131823195;
    public static final int a_8014 = 2131823196;
    public static final int a_8015 = 2131823197;
    public static final int a_8016 = 2131823198;
    public static final int a_8017 = 2131823199;
    public static final int a_8018 = 2131823200;
    public static final int a_8019 = 2131823201;
    public static final int a_9001 = 2131823202;
    public static final int a_9002 = 2131823203;
    public static final int a_9003 = 2131823204;

    public static final int im_to_setting = 2131824266;
    /**
     * The six krj_ values step by one alongside their name suffixes, 100001 through 100006. This
     * is the last group, so the closing brace below ends a class that has only constant fields.
     */
    public static final int krj_100001 = 2131824280;
    public static final int krj_100002 = 2131824281;
    public static final int krj_100003 = 2131824282;
    public static final int krj_100004 = 2131824283;
    public static final int krj_100005 = 2131824284;
    public static final int krj_100006 = 2131824285;
}
