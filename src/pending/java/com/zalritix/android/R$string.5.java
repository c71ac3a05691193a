/*
 * Declares 346 named int constants, one per string resource, with no methods and no mutable state;
 * callers read the fields directly. The values run from 0x7f110d0f to 0x7f110e68 with no gaps,
 * each one greater than the constant before it. The names appear in ascending character-code
 * order. Because every field is a static final int set to a literal, each is a compile-time
 * constant, so the Java compiler copies the number into any class that reads it. Changing a value
 * here therefore has no effect on callers until those callers are compiled again.
 */
package com.zalritix.android;

/**
 * The class is final and holds only static fields, so it only serves as a namespace for the ids. A
 * dollar sign is a legal identifier character in Java. It is also how the JVM spells the binary
 * name of a nested class string inside a class R, so a reflective lookup of the name
 * com.zalritix.android.R$string resolves to this top-level class.
 */
public final class R$string {
  /**
   * The values follow the Android resource id layout of package byte, type byte, then a 16-bit
   * entry index. 0x7f110d0f splits into package 0x7f, type 0x11 and entry 0x0d0f, which is 3343.
   * Every constant below shares the 0x7f11 prefix, so only the low 16 bits differ. Each id must
   * stay unique among string ids, because lookup is by exact integer match.
   */
  public static final int dyc_voice_err = 0x7f110d0f;

  public static final int dyc_world_empty_tips = 0x7f110d10;

  /**
   * The single-word name dynamic sorts before dynamic_message because a shorter prefix comes
   * first. Its id 0x7f110d11 sits between dyc_world_empty_tips and dynamic_message, one apart from
   * each.
   */
  public static final int dynamic = 0x7f110d11;

  public static final int dynamic_message = 0x7f110d12;

  /**
   * The five dynamic_share_subtype_ ids, 0x7f110d13 through 0x7f110d17, happen to be contiguous.
   * Nothing in this class guarantees that, so code should refer to each by name rather than derive
   * one from another by adding an offset.
   */
  public static final int dynamic_share_subtype_article = 0x7f110d13;

  public static final int dynamic_share_subtype_friends = 0x7f110d14;

  public static final int dynamic_share_subtype_invitation = 0x7f110d15;

  public static final int dynamic_share_subtype_news = 0x7f110d16;

  public static final int dynamic_share_subtype_topic = 0x7f110d17;

  /**
   * The six dynamic_share_type_ ids run from 0x7f110d18 to 0x7f110d1d. _unknown sorts last and
   * takes the highest value of the group. Any new type name placed between these in name order
   * would, under the shown pattern, shift the values that follow it.
   */
  public static final int dynamic_share_type_activity = 0x7f110d18;

  public static final int dynamic_share_type_god_skills = 0x7f110d19;

  public static final int dynamic_share_type_group = 0x7f110d1a;

  public static final int dynamic_share_type_personal_page = 0x7f110d1b;

  public static final int dynamic_share_type_room = 0x7f110d1c;

  public static final int dynamic_share_type_unknown = 0x7f110d1d;

  public static final int each_foucus = 0x7f110d1e;

  public static final int empty_content_dynamic = 0x7f110d1f;

  public static final int empty_response = 0x7f110d20;

  public static final int enter_scancode_web_page_title = 0x7f110d21;

  /**
   * The thirteen err_ constants run from 0x7f110d22 (err_auth_dented) to 0x7f110d2e
   * (err_user_cancel). They are resource ids, not result codes. err_ok is 0x7f110d26, not zero, so
   * comparing one of these fields with a numeric status from elsewhere tests nothing meaningful.
   */
  public static final int err_auth_dented = 0x7f110d22;

  public static final int err_ban = 0x7f110d23;

  public static final int err_client_uninstall = 0x7f110d24;

  public static final int err_comm = 0x7f110d25;

  public static final int err_ok = 0x7f110d26;

  public static final int err_order_duplicate = 0x7f110d27;

  public static final int err_order_process = 0x7f110d28;

  public static final int err_param = 0x7f110d29;

  public static final int err_pay_fail = 0x7f110d2a;

  public static final int err_sent_fail = 0x7f110d2b;

  public static final int err_unknow = 0x7f110d2c;

  public static final int err_unsupport = 0x7f110d2d;

  public static final int err_user_cancel = 0x7f110d2e;

  /**
   * error_chatroom_banned comes after err_user_cancel because at the fourth character the
   * underscore (0x5F) sorts below the letter o (0x6F). That is why every err_ name precedes every
   * error_ name.
   */
  public static final int error_chatroom_banned = 0x7f110d2f;

  public static final int error_icon_content_description = 0x7f110d30;

  public static final int error_instantiating_decoder = 0x7f110d31;

  public static final int error_no_decoder = 0x7f110d32;

  public static final int error_no_secure_decoder = 0x7f110d33;

  public static final int error_querying_decoders = 0x7f110d34;

  public static final int error_tips = 0x7f110d35;

  public static final int exit = 0x7f110d36;

  /**
   * The fourteen exo_controls_ ids run from 0x7f110d37 to 0x7f110d44. In order they are
   * fastforward, fullscreen, next, pause, play, previous, repeat_all, repeat_off, repeat_one,
   * rewind, shuffle_off, shuffle_on, stop and vr. The pairs for repeat and shuffle sit next to
   * each other only because of alphabetical order.
   */
  public static final int exo_controls_fastforward_description = 0x7f110d37;

  public static final int exo_controls_fullscreen_description = 0x7f110d38;

  public static final int exo_controls_next_description = 0x7f110d39;

  public static final int exo_controls_pause_description = 0x7f110d3a;

  public static final int exo_controls_play_description = 0x7f110d3b;

  public static final int exo_controls_previous_description = 0x7f110d3c;

  public static final int exo_controls_repeat_all_description = 0x7f110d3d;

  public static final int exo_controls_repeat_off_description = 0x7f110d3e;

  public static final int exo_controls_repeat_one_description = 0x7f110d3f;

  public static final int exo_controls_rewind_description = 0x7f110d40;

  public static final int exo_controls_shuffle_off_description = 0x7f110d41;

  public static final int exo_controls_shuffle_on_description = 0x7f110d42;

  public static final int exo_controls_stop_description = 0x7f110d43;

  public static final int exo_controls_vr_description = 0x7f110d44;

  /**
   * The six exo_download_ ids run from 0x7f110d45 to 0x7f110d4a. exo_item_list follows at
   * 0x7f110d4b because item sorts after download and before track.
   */
  public static final int exo_download_completed = 0x7f110d45;

  public static final int exo_download_description = 0x7f110d46;

  public static final int exo_download_downloading = 0x7f110d47;

  public static final int exo_download_failed = 0x7f110d48;

  public static final int exo_download_notification_channel_name = 0x7f110d49;

  public static final int exo_download_removing = 0x7f110d4a;

  public static final int exo_item_list = 0x7f110d4b;

  /**
   * The exo_track_ names interleave by spelling, not by meaning. The role_ entries (0x7f110d4f to
   * 0x7f110d52) and selection_ entries (0x7f110d53 to 0x7f110d57) fall between resolution and
   * stereo. The surround variants follow at 0x7f110d59 to 0x7f110d5b, and unknown is last at
   * 0x7f110d5c.
   */
  public static final int exo_track_bitrate = 0x7f110d4c;

  public static final int exo_track_mono = 0x7f110d4d;

  public static final int exo_track_resolution = 0x7f110d4e;

  public static final int exo_track_role_alternate = 0x7f110d4f;

  public static final int exo_track_role_closed_captions = 0x7f110d50;

  public static final int exo_track_role_commentary = 0x7f110d51;

  public static final int exo_track_role_supplementary = 0x7f110d52;

  public static final int exo_track_selection_auto = 0x7f110d53;

  public static final int exo_track_selection_none = 0x7f110d54;

  public static final int exo_track_selection_title_audio = 0x7f110d55;

  public static final int exo_track_selection_title_text = 0x7f110d56;

  public static final int exo_track_selection_title_video = 0x7f110d57;

  public static final int exo_track_stereo = 0x7f110d58;

  public static final int exo_track_surround = 0x7f110d59;

  public static final int exo_track_surround_5_point_1 = 0x7f110d5a;

  public static final int exo_track_surround_7_point_1 = 0x7f110d5b;

  public static final int exo_track_unknown = 0x7f110d5c;

  public static final int exposed_dropdown_menu_content_description = 0x7f110d5d;

  public static final int fab_transformation_scrim_behavior = 0x7f110d5e;

  public static final int fab_transformation_sheet_behavior = 0x7f110d5f;

  /**
   * The six feed_ ids run from 0x7f110d60 to 0x7f110d65. They are plain int fields with no link to
   * any count or limit, despite names such as feed_choose_skills_max_count and feed_max_select.
   */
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

  /**
   * Ordering is by character code and is case-sensitive. findNewVersion (0x7f110d6a) and
   * findNewVersion_must (0x7f110d6b) come before find_she (0x7f110d6c) because the capital N
   * (0x4E) sorts below the underscore (0x5F).
   */
  public static final int findNewVersion = 0x7f110d6a;

  public static final int findNewVersion_must = 0x7f110d6b;

  public static final int find_she = 0x7f110d6c;

  public static final int forget_pwd = 0x7f110d6d;

  /**
   * The four format_ ids are 0x7f110d6e through 0x7f110d71. These fields carry only the id; any
   * placeholders belong to the resource text, which this class does not hold.
   */
  public static final int format_count_down = 0x7f110d6e;

  public static final int format_full_screen_paycode = 0x7f110d6f;

  public static final int format_num_coupon = 0x7f110d70;

  public static final int format_password_less_amt = 0x7f110d71;

  public static final int foucus = 0x7f110d72;

  /**
   * The ten fsm_mgp_core_about_view_ ids run from 0x7f110d73 to 0x7f110d7c. The longer name
   * core_version_built_in (0x7f110d79) directly follows core_version (0x7f110d78), because a name
   * sorts right after its own prefix.
   */
  public static final int fsm_mgp_core_about_view_built_in = 0x7f110d73;

  public static final int fsm_mgp_core_about_view_core_asserts_path = 0x7f110d74;

  public static final int fsm_mgp_core_about_view_core_desc = 0x7f110d75;

  public static final int fsm_mgp_core_about_view_core_feature = 0x7f110d76;

  public static final int fsm_mgp_core_about_view_core_path = 0x7f110d77;

  public static final int fsm_mgp_core_about_view_core_version = 0x7f110d78;

  public static final int fsm_mgp_core_about_view_core_version_built_in = 0x7f110d79;

  public static final int fsm_mgp_core_about_view_new_line_and_empty_space = 0x7f110d7a;

  public static final int fsm_mgp_core_about_view_none = 0x7f110d7b;

  public static final int fsm_mgp_core_about_view_title = 0x7f110d7c;

  /**
   * The fsm_mgp_game_ names are grouped by sub-prefix in this order: activity_, default_settings_,
   * exit_, then loading_. Within default_settings_, the eleven ids run from 0x7f110d7f
   * (cancel_clean_up) to 0x7f110d8c (main_process).
   */
  public static final int fsm_mgp_game_activity_game_thread_set_task_title = 0x7f110d7d;

  public static final int fsm_mgp_game_activity_main_thread_set_task_title = 0x7f110d7e;

  public static final int fsm_mgp_game_default_settings_cancel_clean_up = 0x7f110d7f;

  public static final int fsm_mgp_game_default_settings_cancel_clean_up_fail = 0x7f110d80;

  public static final int fsm_mgp_game_default_settings_clean_temporary_files = 0x7f110d81;

  public static final int fsm_mgp_game_default_settings_clean_temporary_files_fail = 0x7f110d82;

  public static final int fsm_mgp_game_default_settings_clean_temporary_files_keep_time = 0x7f110d83;

  public static final int fsm_mgp_game_default_settings_clean_temporary_files_keep_time_hint = 0x7f110d84;

  public static final int fsm_mgp_game_default_settings_clean_temporary_files_success = 0x7f110d85;

  public static final int fsm_mgp_game_default_settings_default_debug_settings = 0x7f110d86;

  public static final int fsm_mgp_game_default_settings_default_launch_settings = 0x7f110d87;

  public static final int fsm_mgp_game_default_settings_game_disable_game_float_button = 0x7f110d88;

  public static final int fsm_mgp_game_default_settings_game_enable_game_float_button = 0x7f110d89;

  public static final int fsm_mgp_game_default_settings_game_enter_game_with_debug_mode = 0x7f110d8a;

  public static final int fsm_mgp_game_default_settings_game_process = 0x7f110d8b;

  public static final int fsm_mgp_game_default_settings_main_process = 0x7f110d8c;

  public static final int fsm_mgp_game_exit_when_press_back_again = 0x7f110d8d;

  public static final int fsm_mgp_game_loading_icon = 0x7f110d8e;

  public static final int fsm_mgp_game_loading_stage_get_mginfo = 0x7f110d8f;

  /**
   * Every loadPackage_ name, 0x7f110d90 to 0x7f110d9e, precedes every load_core_ name, 0x7f110d9f
   * to 0x7f110dad, because the capital P (0x50) sorts below the underscore (0x5F). For example,
   * loadPackage_launch_game is 0x7f110d9e and load_core_continue follows at 0x7f110d9f.
   */
  public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_fail = 0x7f110d90;

  public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_installing = 0x7f110d91;

  public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_start = 0x7f110d92;

  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 0x7f110d93;

  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 0x7f110d94;

  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 0x7f110d95;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 0x7f110d96;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 0x7f110d97;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 0x7f110d98;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 0x7f110d99;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_fail = 0x7f110d9a;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_finish = 0x7f110d9b;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_installing = 0x7f110d9c;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_start = 0x7f110d9d;

  public static final int fsm_mgp_game_loading_stage_loadPackage_launch_game = 0x7f110d9e;

  /**
   * The fifteen load_core_ ids span 0x7f110d9f to 0x7f110dad. Within them, feature_continue,
   * feature_exit and feature_title (0x7f110da5 to 0x7f110da7) sit between exit and
   * game_process_not_compatible purely by spelling.
   */
  public static final int fsm_mgp_game_loading_stage_load_core_continue = 0x7f110d9f;

  public static final int fsm_mgp_game_loading_stage_load_core_download_fail = 0x7f110da0;

  public static final int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 0x7f110da1;

  public static final int fsm_mgp_game_loading_stage_load_core_download_finish = 0x7f110da2;

  public static final int fsm_mgp_game_loading_stage_load_core_download_start = 0x7f110da3;

  public static final int fsm_mgp_game_loading_stage_load_core_exit = 0x7f110da4;

  public static final int fsm_mgp_game_loading_stage_load_core_feature_continue = 0x7f110da5;

  public static final int fsm_mgp_game_loading_stage_load_core_feature_exit = 0x7f110da6;

  public static final int fsm_mgp_game_loading_stage_load_core_feature_title = 0x7f110da7;

  public static final int fsm_mgp_game_loading_stage_load_core_game_process_not_compatible = 0x7f110da8;

  public static final int fsm_mgp_game_loading_stage_load_core_install_download_fail = 0x7f110da9;

  public static final int fsm_mgp_game_loading_stage_load_core_install_downloading = 0x7f110daa;

  public static final int fsm_mgp_game_loading_stage_load_core_install_finish = 0x7f110dab;

  public static final int fsm_mgp_game_loading_stage_load_core_install_start = 0x7f110dac;

  public static final int fsm_mgp_game_loading_stage_load_core_main_process_not_compatible = 0x7f110dad;

  /**
   * The eighteen fsm_mgp_game_loading_test_view_ ids run without a gap from 0x7f110dae to
   * 0x7f110dbf. The arithmetic checks out: 0x0dbf minus 0x0dae is 0x11, plus one is 18. Each _hint
   * variant directly follows its base name, for example debugger_port at 0x7f110db0 and
   * debugger_port_hint at 0x7f110db1.
   */
  public static final int fsm_mgp_game_loading_test_view_check_port_invalid = 0x7f110dae;

  public static final int fsm_mgp_game_loading_test_view_debugger_ip = 0x7f110daf;

  public static final int fsm_mgp_game_loading_test_view_debugger_port = 0x7f110db0;

  public static final int fsm_mgp_game_loading_test_view_debugger_port_hint = 0x7f110db1;

  public static final int fsm_mgp_game_loading_test_view_debugging_function = 0x7f110db2;

  public static final int fsm_mgp_game_loading_test_view_enable_debugger = 0x7f110db3;

  public static final int fsm_mgp_game_loading_test_view_enable_debugger_waiting = 0x7f110db4;

  public static final int fsm_mgp_game_loading_test_view_enable_third_script = 0x7f110db5;

  public static final int fsm_mgp_game_loading_test_view_enable_timing_log = 0x7f110db6;

  public static final int fsm_mgp_game_loading_test_view_enable_v_console = 0x7f110db7;

  public static final int fsm_mgp_game_loading_test_view_enter_game = 0x7f110db8;

  public static final int fsm_mgp_game_loading_test_view_please_connect_wifi = 0x7f110db9;

  public static final int fsm_mgp_game_loading_test_view_share_debugger_address = 0x7f110dba;

  public static final int fsm_mgp_game_loading_test_view_show_fps = 0x7f110dbb;

  public static final int fsm_mgp_game_loading_test_view_start_options = 0x7f110dbc;

  public static final int fsm_mgp_game_loading_test_view_start_options_hint = 0x7f110dbd;

  public static final int fsm_mgp_game_loading_test_view_tip = 0x7f110dbe;

  public static final int fsm_mgp_game_loading_test_view_title = 0x7f110dbf;

  public static final int fsm_mgp_game_loading_view_download_update_progress = 0x7f110dc0;

  public static final int fsm_mgp_game_loading_view_enter_game_auto = 0x7f110dc1;

  public static final int fsm_mgp_game_menu_button_core_info = 0x7f110dc2;

  public static final int fsm_mgp_game_menu_button_debug_model = 0x7f110dc3;

  public static final int fsm_mgp_game_menu_button_exit_game = 0x7f110dc4;

  public static final int fsm_mgp_game_menu_button_normal_mode = 0x7f110dc5;

  public static final int fsm_mgp_game_running_sud_test_tip = 0x7f110dc6;

  /**
   * The three fsm_mgp_interface_interaction_modal_ ids are cancel, confirm and title, at
   * 0x7f110dc7 to 0x7f110dc9 in alphabetical order. This order is unrelated to where each label
   * might appear in a dialog.
   */
  public static final int fsm_mgp_interface_interaction_modal_cancel = 0x7f110dc7;

  public static final int fsm_mgp_interface_interaction_modal_confirm = 0x7f110dc8;

  public static final int fsm_mgp_interface_interaction_modal_title = 0x7f110dc9;

  public static final int fsm_mgp_loading_reload_game = 0x7f110dca;

  public static final int fsm_mgp_loading_tip_fail = 0x7f110dcb;

  public static final int fsm_mgp_loading_tip_fail_upgrade = 0x7f110dcc;

  public static final int fsm_mgp_loading_tip_loading = 0x7f110dcd;

  public static final int fsm_mgp_main_core_view_built_in = 0x7f110dce;

  /**
   * The seven fsm_mgp_open_setting_view_ ids run from 0x7f110dcf to 0x7f110dd5. allow_hint comes
   * first and write_save_album last, by spelling alone.
   */
  public static final int fsm_mgp_open_setting_view_allow_hint = 0x7f110dcf;

  public static final int fsm_mgp_open_setting_view_camera = 0x7f110dd0;

  public static final int fsm_mgp_open_setting_view_location = 0x7f110dd1;

  public static final int fsm_mgp_open_setting_view_record = 0x7f110dd2;

  public static final int fsm_mgp_open_setting_view_title = 0x7f110dd3;

  public static final int fsm_mgp_open_setting_view_user_info = 0x7f110dd4;

  public static final int fsm_mgp_open_setting_view_write_save_album = 0x7f110dd5;

  /**
   * The eleven fsm_mgp_permission_dlg_ ids run from 0x7f110dd6 to 0x7f110de0. auth (0x7f110dd6)
   * comes before auth_content and auth_title because it is their prefix.
   */
  public static final int fsm_mgp_permission_dlg_auth = 0x7f110dd6;

  public static final int fsm_mgp_permission_dlg_auth_content = 0x7f110dd7;

  public static final int fsm_mgp_permission_dlg_auth_title = 0x7f110dd8;

  public static final int fsm_mgp_permission_dlg_cancel_hint = 0x7f110dd9;

  public static final int fsm_mgp_permission_dlg_content_camera = 0x7f110dda;

  public static final int fsm_mgp_permission_dlg_content_location = 0x7f110ddb;

  public static final int fsm_mgp_permission_dlg_content_record = 0x7f110ddc;

  public static final int fsm_mgp_permission_dlg_content_write_photos_album = 0x7f110ddd;

  public static final int fsm_mgp_permission_dlg_grant_hint = 0x7f110dde;

  public static final int fsm_mgp_permission_dlg_negative_hint = 0x7f110ddf;

  public static final int fsm_mgp_permission_dlg_positive_hint = 0x7f110de0;

  /**
   * full_text follows the last fsm_ entry because fu sorts after fs. Its id, 0x7f110de1, is one
   * above fsm_mgp_permission_dlg_positive_hint.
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

  /**
   * The three numbered hints take consecutive ids 0x7f110ded, 0x7f110dee and 0x7f110def. The digit
   * suffixes sort correctly only while they stay single-digit; under character ordering, _10 would
   * sort before _2.
   */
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

  public static final int game_state_waiting_tip = 0x7f110df7;

  public static final int game_today_battle_count = 0x7f110df8;

  public static final int game_today_battle_unit = 0x7f110df9;

  public static final int game_wait_opponent_agree_invite = 0x7f110dfa;

  public static final int game_we_games = 0x7f110dfb;

  public static final int gif_tag = 0x7f110dfc;

  public static final int gift_view_gift_double_hit = 0x7f110dfd;

  public static final int gift_view_gift_double_hit_x_count = 0x7f110dfe;

  /**
   * At this point the entry index carries across a hex digit. gift_view_gift_empty_activity is
   * 0x7f110dff and the next constant is 0x7f110e00, which is still one greater. The type byte 0x11
   * is unchanged.
   */
  public static final int gift_view_gift_empty_activity = 0x7f110dff;

  public static final int gift_view_gift_empty_interact = 0x7f110e00;

  public static final int gift_view_gift_empty_normal = 0x7f110e01;

  public static final int gift_view_gift_empty_packet = 0x7f110e02;

  public static final int gift_view_gift_free_day_end = 0x7f110e03;

  public static final int gift_view_gift_free_gift = 0x7f110e04;

  public static final int gift_view_gift_free_unsupport_send_multi_people = 0x7f110e05;

  public static final int gift_view_gift_number_insufficient = 0x7f110e06;

  public static final int gift_view_number_input_hint = 0x7f110e07;

  /**
   * The gift_view_tab_ ids run from 0x7f110e09 to 0x7f110e0e. They follow the number_ entries
   * because tab sorts after number.
   */
  public static final int gift_view_number_selector_all_in = 0x7f110e08;

  public static final int gift_view_tab_activity = 0x7f110e09;

  public static final int gift_view_tab_limited_time_debris = 0x7f110e0a;

  public static final int gift_view_tab_normal = 0x7f110e0b;

  public static final int gift_view_tab_packet = 0x7f110e0c;

  public static final int gift_view_tab_privilege = 0x7f110e0d;

  public static final int gift_view_tab_surprise_box = 0x7f110e0e;

  public static final int gift_wall = 0x7f110e0f;

  public static final int give_money = 0x7f110e10;

  public static final int give_up_pay = 0x7f110e11;

  public static final int give_up_pay_title = 0x7f110e12;

  public static final int giveup = 0x7f110e13;

  public static final int global_red_packet_blessing = 0x7f110e14;

  public static final int global_red_packet_title = 0x7f110e15;

  public static final int gods = 0x7f110e16;

  public static final int group = 0x7f110e17;

  /**
   * The thirteen gt3_ ids run from 0x7f110e18 to 0x7f110e24. The eleven gt3_geetest_ names come
   * first because g sorts below r at the position where gt3_request_ diverges.
   */
  public static final int gt3_geetest_analyzing = 0x7f110e18;

  public static final int gt3_geetest_checking = 0x7f110e19;

  public static final int gt3_geetest_click = 0x7f110e1a;

  public static final int gt3_geetest_closed = 0x7f110e1b;

  public static final int gt3_geetest_http_error = 0x7f110e1c;

  public static final int gt3_geetest_http_timeout = 0x7f110e1d;

  public static final int gt3_geetest_pass = 0x7f110e1e;

  public static final int gt3_geetest_please_verify = 0x7f110e1f;

  public static final int gt3_geetest_success = 0x7f110e20;

  public static final int gt3_geetest_support = 0x7f110e21;

  public static final int gt3_geetest_try_again = 0x7f110e22;

  public static final int gt3_request_data_error = 0x7f110e23;

  public static final int gt3_request_net_erroe = 0x7f110e24;

  public static final int guard = 0x7f110e25;

  public static final int header_description = 0x7f110e26;

  public static final int hello_blank_fragment = 0x7f110e27;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110e28;

  /**
   * The nine hms_ ids run from 0x7f110e29 to 0x7f110e31. The three hms_push_ names (0x7f110e2e to
   * 0x7f110e30) sit between hms_is_spoof and hms_spoof_hints in character order.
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

  public static final int home_page_bind_card = 0x7f110e32;

  public static final int home_page_detail = 0x7f110e33;

  public static final int home_page_devices = 0x7f110e34;

  public static final int home_page_water_full_play_room_black_comment = 0x7f110e35;

  public static final int home_page_water_full_play_room_null_comment = 0x7f110e36;

  public static final int home_page_water_full_play_room_on_seat = 0x7f110e37;

  public static final int home_page_water_full_play_room_play_text = 0x7f110e38;

  public static final int home_theworld = 0x7f110e39;

  public static final int host_left = 0x7f110e3a;

  public static final int hot_chatroom = 0x7f110e3b;

  public static final int hwpush_ability_value = 0x7f110e3c;

  public static final int icon_content_description = 0x7f110e3d;

  /**
   * The sixteen identity_aliyun_ ids run from 0x7f110e3e to 0x7f110e4d: 0x4d minus 0x3e is 15,
   * plus one gives 16. Paired names such as bad_pitch and bad_yaw are not adjacent, because
   * bad_quality sorts between them.
   */
  public static final int identity_aliyun_bad_brightness = 0x7f110e3e;

  public static final int identity_aliyun_bad_eye_openness = 0x7f110e3f;

  public static final int identity_aliyun_bad_pitch = 0x7f110e40;

  public static final int identity_aliyun_bad_quality = 0x7f110e41;

  public static final int identity_aliyun_bad_yaw = 0x7f110e42;

  public static final int identity_aliyun_blink_openness = 0x7f110e43;

  public static final int identity_aliyun_distance_too_close = 0x7f110e44;

  public static final int identity_aliyun_distance_too_far = 0x7f110e45;

  public static final int identity_aliyun_face_comm_tips_text = 0x7f110e46;

  public static final int identity_aliyun_face_init_text = 0x7f110e47;

  public static final int identity_aliyun_face_not_in_center = 0x7f110e48;

  public static final int identity_aliyun_is_blur = 0x7f110e49;

  public static final int identity_aliyun_is_moving = 0x7f110e4a;

  public static final int identity_aliyun_no_face = 0x7f110e4b;

  public static final int identity_aliyun_stack_time = 0x7f110e4c;

  public static final int identity_aliyun_zface_processing = 0x7f110e4d;

  public static final int identity_final_handleing = 0x7f110e4e;

  /**
   * The identity_message_box_ ids run from 0x7f110e4f to 0x7f110e68, 26 in all. The btn_ names
   * come first, then the message_ names, then the title_ names, because b, m and t sort in that
   * order.
   */
  public static final int identity_message_box_btn_cancel_tip = 0x7f110e4f;

  public static final int identity_message_box_btn_confirm = 0x7f110e50;

  public static final int identity_message_box_btn_exit = 0x7f110e51;

  public static final int identity_message_box_btn_i_know = 0x7f110e52;

  public static final int identity_message_box_btn_ok_tip = 0x7f110e53;

  public static final int identity_message_box_btn_retry_exit = 0x7f110e54;

  public static final int identity_message_box_btn_retry_ok = 0x7f110e55;

  /**
   * This name starts with message_btn_, so it sorts under the message_ group at 0x7f110e56, right
   * after btn_retry_ok at 0x7f110e55. It does not sit with the other btn_ entries.
   */
  public static final int identity_message_box_message_btn_retry_ok_time_out = 0x7f110e56;

  public static final int identity_message_box_message_exit_tip = 0x7f110e57;

  public static final int identity_message_box_message_network = 0x7f110e58;

  public static final int identity_message_box_message_no_camera_permission = 0x7f110e59;

  public static final int identity_message_box_message_not_support = 0x7f110e5a;

  public static final int identity_message_box_message_operation_fail = 0x7f110e5b;

  public static final int identity_message_box_message_operation_time_out = 0x7f110e5c;

  public static final int identity_message_box_message_retry_face_scan = 0x7f110e5d;

  public static final int identity_message_box_message_retry_face_scan_time_out = 0x7f110e5e;

  public static final int identity_message_box_message_sys_error = 0x7f110e5f;

  public static final int identity_message_box_message_verify = 0x7f110e60;

  /**
   * Each title_ name mirrors a message_ name, but the ids are not a fixed distance apart.
   * message_exit_tip is 0x7f110e57 and title_exit_tip is 0x7f110e61, ten apart. message_network is
   * 0x7f110e58 and title_network is 0x7f110e62, also ten. This holds only because message_verify
   * has no title_ partner and sorts after message_sys_error.
   */
  public static final int identity_message_box_title_exit_tip = 0x7f110e61;

  public static final int identity_message_box_title_network = 0x7f110e62;

  public static final int identity_message_box_title_no_camera_permission = 0x7f110e63;

  public static final int identity_message_box_title_not_support = 0x7f110e64;

  public static final int identity_message_box_title_operation_fail = 0x7f110e65;

  public static final int identity_message_box_title_operation_time_out = 0x7f110e66;

  public static final int identity_message_box_title_retry_face_scan = 0x7f110e67;

  /**
   * This is the highest id in the class. 0x7f110e68 has entry index 0x0e68, which is 3688, and
   * 3688 minus 3343 plus one gives the 346 constants declared here.
   */
  public static final int identity_message_box_title_retry_face_scan_time_out = 0x7f110e68;
}
