/*
 * Maps string resource names to the int IDs through which Android code fetches localized text, for
 * example by passing R$string.catalyst_reload to Resources.getString. The class holds only static
 * final int constants, so it has no state and no call order to respect. Values rise strictly in
 * declaration order, which follows the alphabetical order of the names, and no two are equal.
 */
package com.github.ixtevan.rntextsize;

/**
 * Being final with only constant fields, the class serves purely as a namespace; nothing reads or
 * writes instance data.
 */
public final class R$string {
  /**
   * Each field is a compile-time constant, so Java copies its value into every class that
   * references it; changing a number here without rebuilding those classes leaves them holding the
   * old ID.
   */
  public static final int abc_action_bar_home_description = 0x7f110a67;
  public static final int abc_action_bar_up_description = 0x7f110a68;
  public static final int abc_action_menu_overflow_description = 0x7f110a69;
  public static final int abc_action_mode_done = 0x7f110a6a;
  public static final int abc_activity_chooser_view_see_all = 0x7f110a6b;
  public static final int abc_activitychooserview_choose_application = 0x7f110a6c;
  public static final int abc_capital_off = 0x7f110a6d;
  public static final int abc_capital_on = 0x7f110a6e;
  /**
   * The shortcut label entries run alphabetically by modifier key name, from alt through sym, each
   * one step above the last.
   */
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
  /**
   * The five searchview description IDs form a consecutive run from 0x7f110a7a to 0x7f110a7e, in
   * the alphabetical order of their suffixes clear, query, search, submit and voice.
   */
  public static final int abc_search_hint = 0x7f110a79;
  public static final int abc_searchview_description_clear = 0x7f110a7a;
  public static final int abc_searchview_description_query = 0x7f110a7b;
  public static final int abc_searchview_description_search = 0x7f110a7c;
  public static final int abc_searchview_description_submit = 0x7f110a7d;
  public static final int abc_searchview_description_voice = 0x7f110a7e;
  public static final int abc_shareactionprovider_share_with = 0x7f110a7f;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110a80;
  public static final int abc_toolbar_collapse_description = 0x7f110a81;
  public static final int alert_description = 0x7f110a8a;
  /**
   * The catalyst entries are contiguous from 0x7f110ab4 to 0x7f110acf, covering debug, hot
   * reloading, profiling, reload and settings texts.
   */
  public static final int catalyst_change_bundle_location = 0x7f110ab4;
  public static final int catalyst_copy_button = 0x7f110ab5;
  public static final int catalyst_debug = 0x7f110ab6;
  public static final int catalyst_debug_chrome = 0x7f110ab7;
  public static final int catalyst_debug_chrome_stop = 0x7f110ab8;
  public static final int catalyst_debug_connecting = 0x7f110ab9;
  public static final int catalyst_debug_error = 0x7f110aba;
  public static final int catalyst_debug_nuclide = 0x7f110abb;
  public static final int catalyst_debug_nuclide_error = 0x7f110abc;
  public static final int catalyst_debug_stop = 0x7f110abd;
  public static final int catalyst_dismiss_button = 0x7f110abe;
  public static final int catalyst_heap_capture = 0x7f110abf;
  public static final int catalyst_hot_reloading = 0x7f110ac0;
  public static final int catalyst_hot_reloading_auto_disable = 0x7f110ac1;
  public static final int catalyst_hot_reloading_auto_enable = 0x7f110ac2;
  public static final int catalyst_hot_reloading_stop = 0x7f110ac3;
  public static final int catalyst_inspector = 0x7f110ac4;
  public static final int catalyst_loading_from_url = 0x7f110ac5;
  public static final int catalyst_perf_monitor = 0x7f110ac6;
  public static final int catalyst_perf_monitor_stop = 0x7f110ac7;
  public static final int catalyst_reload = 0x7f110ac8;
  public static final int catalyst_reload_button = 0x7f110ac9;
  public static final int catalyst_reload_error = 0x7f110aca;
  public static final int catalyst_report_button = 0x7f110acb;
  public static final int catalyst_sample_profiler_disable = 0x7f110acc;
  public static final int catalyst_sample_profiler_enable = 0x7f110acd;
  public static final int catalyst_settings = 0x7f110ace;
  public static final int catalyst_settings_title = 0x7f110acf;
  /**
   * Entries ending in _description are named after kinds of interface element, such as combobox,
   * header or link, and their values jump widely while still staying in ascending order.
   */
  public static final int combobox_description = 0x7f110cee;
  public static final int header_description = 0x7f110e26;
  public static final int image_description = 0x7f110e8d;
  public static final int imagebutton_description = 0x7f110e8e;
  public static final int link_description = 0x7f110ec1;
  public static final int menu_description = 0x7f110f13;
  public static final int menubar_description = 0x7f110f14;
  public static final int menuitem_description = 0x7f110f15;
  public static final int progressbar_description = 0x7f111126;
  public static final int radiogroup_description = 0x7f111131;
  public static final int rn_tab_description = 0x7f11115d;
  public static final int scrollbar_description = 0x7f1111d9;
  public static final int search_description = 0x7f1111da;
  public static final int search_menu_title = 0x7f1111dd;
  public static final int spinbutton_description = 0x7f111269;
  /**
   * The six state descriptions hold consecutive values from busy to on; callers should still name
   * each constant rather than compute one ID from another, since nothing in this class promises
   * that layout.
   */
  public static final int state_busy_description = 0x7f11126c;
  public static final int state_collapsed_description = 0x7f11126d;
  public static final int state_expanded_description = 0x7f11126e;
  public static final int state_mixed_description = 0x7f11126f;
  public static final int state_off_description = 0x7f111270;
  public static final int state_on_description = 0x7f111271;
  /**
   * Unlike its neighbours, this entry is not named as a description; it sits between
   * state_on_description and summary_description only by alphabetical position.
   */
  public static final int status_bar_notification_info_overflow = 0x7f111274;
  public static final int summary_description = 0x7f111281;
  public static final int tablist_description = 0x7f111286;
  public static final int timer_description = 0x7f11129c;
  /**
   * This last constant holds the highest value in the class, 0x7f1112b3.
   */
  public static final int toolbar_description = 0x7f1112b3;
}
