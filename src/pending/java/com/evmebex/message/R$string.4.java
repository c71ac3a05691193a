/*
 * Gives each string resource name a fixed int id, for code that looks text up by id rather than by
 * name. The class has no methods or state. Each field is a public static final int with a constant
 * initializer, so javac copies the value into every class that reads it, and a changed value
 * reaches those classes only once they are recompiled. Every id shares the high bytes 0x7f12. The
 * low 16 bits rise with the field names in byte order, from 0x0fdc to 0x113c.
 */
package com.evmebex.message;

// String resource ids of the generated R.string class.
public final class R$string {
    /**
     * Under the Android resource id layout, 0x7f fills the top byte, the type 0x12 the next, and
     * entry 0x0fdc (4060) the low 16 bits. In decimal the whole value is 2131890140, which is how
     * it appears when printed or logged. Resources.getString(int) returns text for it only if the
     * compiled resource table holds this exact id; otherwise it throws
     * Resources.NotFoundException.
     */
    public static final int picture_min_video_num = 0x7f120fdc;
    public static final int picture_not_crop_data = 0x7f120fdd;
    public static final int picture_original_image = 0x7f120fde;
    public static final int picture_pause_audio = 0x7f120fdf;
    public static final int picture_permissions_tips = 0x7f120fe0;
    public static final int picture_photo_camera = 0x7f120fe1;
    public static final int picture_photo_pictures = 0x7f120fe2;
    public static final int picture_photo_recording = 0x7f120fe3;
    public static final int picture_photograph = 0x7f120fe4;
    public static final int picture_play_audio = 0x7f120fe5;
    public static final int picture_please = 0x7f120fe6;
    /**
     * A name that is a prefix of another sorts first, so picture_please at 0x7f120fe6 comes just
     * before picture_please_select here at 0x7f120fe7.
     */
    public static final int picture_please_select = 0x7f120fe7;
    public static final int picture_preview = 0x7f120fe8;
    public static final int picture_preview_image_num = 0x7f120fe9;
    public static final int picture_preview_num = 0x7f120fea;
    public static final int picture_prompt = 0x7f120feb;
    public static final int picture_prompt_content = 0x7f120fec;
    public static final int picture_quit_audio = 0x7f120fed;
    public static final int picture_record_video = 0x7f120fee;
    public static final int picture_recording_time_is_short = 0x7f120fef;
    public static final int picture_rule = 0x7f120ff0;
    public static final int picture_save_error = 0x7f120ff1;
    public static final int picture_save_success = 0x7f120ff2;
    public static final int picture_select = 0x7f120ff3;
    public static final int picture_send = 0x7f120ff4;
    public static final int picture_send_num = 0x7f120ff5;
    public static final int picture_stop_audio = 0x7f120ff6;
    public static final int picture_take_picture = 0x7f120ff7;
    public static final int picture_tape = 0x7f120ff8;
    public static final int picture_video_empty = 0x7f120ff9;
    public static final int picture_video_error = 0x7f120ffa;
    public static final int picture_video_toast = 0x7f120ffb;
    /**
     * The picture_ names end here at entry 0x0ffc. From 0x0fdc through 0x0ffc, 33 fields take 33
     * consecutive values with no gap.
     */
    public static final int picture_warning = 0x7f120ffc;
    /**
     * Distinct names here hold distinct values. Two names sharing one id would both resolve to the
     * same text, so never copy a value from a neighbouring field when adding or renaming an entry.
     */
    public static final int play_accept_invite = 0x7f120ffd;
    public static final int play_account_title1 = 0x7f120ffe;
    public static final int play_account_title2 = 0x7f120fff;
    /**
     * The entry count carries here, from 0x0fff on the field above to 0x1000. The value becomes
     * 0x7f121000 while the 0x7f12 prefix stays untouched.
     */
    public static final int play_comment_title = 0x7f121000;
    public static final int play_complete_comment = 0x7f121001;
    public static final int play_complete_tip = 0x7f121002;
    public static final int play_complete_title = 0x7f121003;
    public static final int play_complete_user_tips = 0x7f121004;
    public static final int play_complete_yes_comment = 0x7f121005;
    public static final int play_cover_invite = 0x7f121006;
    public static final int play_customer_reply = 0x7f121007;
    public static final int play_delete_game_account_ask = 0x7f121008;
    public static final int play_differ_price = 0x7f121009;
    public static final int play_differ_price_limit = 0x7f12100a;
    public static final int play_first_invite = 0x7f12100b;
    public static final int play_follow = 0x7f12100c;
    /**
     * Ids are not contiguous everywhere: play_follow holds 0x7f12100c and this field holds
     * 0x7f12100e. Code must never derive one id from another by adding or subtracting, such as
     * stepping to the next string with id plus one.
     */
    public static final int play_guide_desc = 0x7f12100e;
    /**
     * Another value is skipped here: 0x7f12100e above, then 0x7f121010 for this field.
     */
    public static final int play_immediately_invite = 0x7f121010;
    public static final int play_immediately_order = 0x7f121011;
    public static final int play_input_game_account_first = 0x7f121012;
    public static final int play_invite = 0x7f121013;
    public static final int play_invite_success = 0x7f121014;
    public static final int play_invite_tag = 0x7f121015;
    /**
     * After play_invite_tag at 0x7f121015 the next value is 0x7f121017, so 0x7f121016 belongs to
     * none of these fields.
     */
    public static final int play_modify_game_account = 0x7f121017;
    public static final int play_my_game_account = 0x7f121018;
    public static final int play_new_game_account = 0x7f121019;
    public static final int play_no_game_account = 0x7f12101a;
    public static final int play_ok_invite = 0x7f12101b;
    /**
     * This is the widest break in the class. play_ok_invite holds 0x7f12101b and this field
     * 0x7f121022, so six values, 0x101c through 0x1021, are held by no field here.
     */
    public static final int play_origin_gl = 0x7f121022;
    public static final int play_origin_gl2 = 0x7f121023;
    public static final int play_price_difference = 0x7f121024;
    public static final int play_price_difference_accept = 0x7f121025;
    public static final int play_price_unit = 0x7f121026;
    public static final int play_see_screenshot = 0x7f121027;
    public static final int play_select_game_region_first = 0x7f121028;
    public static final int play_select_game_type_first = 0x7f121029;
    public static final int play_to_create_order = 0x7f12102a;
    public static final int play_yes_accept_invite = 0x7f12102b;
    /**
     * Because ids rise with names in byte order, please_ follows every play_ name: their third
     * letters compare as 'a' before 'e'.
     */
    public static final int please_play_score_title = 0x7f12102c;
    /**
     * One value, 0x7f12102d, lies unused between the field above and this one. From here to the
     * end of the class the values stay consecutive. The digit suffixes of the pos_pay_status_
     * names have no arithmetic link to their ids: _1011 and _1019 hold the neighbouring values
     * 0x7f121030 and 0x7f121031. A suffix therefore can't be turned into an id by calculation.
     */
    public static final int pos_pay_status_0000 = 0x7f12102e;
    public static final int pos_pay_status_1000 = 0x7f12102f;
    public static final int pos_pay_status_1011 = 0x7f121030;
    public static final int pos_pay_status_1019 = 0x7f121031;
    public static final int pos_pwd_display_yiqianbao = 0x7f121032;
    /**
     * post comes after pos_pwd_display_yiqianbao because the underscore, byte 0x5F, sorts before
     * 't', byte 0x74. Reading by eye, one may expect the reverse.
     */
    public static final int post = 0x7f121033;
    /**
     * The ppplugin_ names start at 0x7f121034 and run without a gap to 0x7f12110d: 218 fields on
     * 218 consecutive values.
     */
    public static final int ppplugin_accountpay_prompt = 0x7f121034;
    public static final int ppplugin_accountpay_prompt_unable = 0x7f121035;
    public static final int ppplugin_add_card_input_prompt = 0x7f121036;
    public static final int ppplugin_add_card_input_wrong_prompt = 0x7f121037;
    public static final int ppplugin_add_card_num_prompt = 0x7f121038;
    public static final int ppplugin_add_card_supportcard_credit = 0x7f121039;
    public static final int ppplugin_add_card_supportcard_debit = 0x7f12103a;
    public static final int ppplugin_add_card_supportcard_prepaid = 0x7f12103b;
    public static final int ppplugin_add_card_supportcard_prompt = 0x7f12103c;
    public static final int ppplugin_add_card_username_hint = 0x7f12103d;
    /**
     * This name follows ppplugin_add_card_username_hint even though it reads cardnum. After the
     * shared ppplugin_add_card, the underscore (0x5F) sorts before 'n' (0x6E).
     */
    public static final int ppplugin_add_cardnum_title = 0x7f12103e;
    public static final int ppplugin_addcard_card_hint = 0x7f12103f;
    public static final int ppplugin_addcard_cardnum_hint = 0x7f121040;
    public static final int ppplugin_addcard_keepcard_prompt = 0x7f121041;
    public static final int ppplugin_addcard_notice_prompt = 0x7f121042;
    public static final int ppplugin_bindcard_add_prompt = 0x7f121043;
    public static final int ppplugin_bindcard_empty_prompt = 0x7f121044;
    public static final int ppplugin_bindcard_success_prompt = 0x7f121045;
    public static final int ppplugin_bindphone_prompt = 0x7f121046;
    public static final int ppplugin_brackets_prompt_left = 0x7f121047;
    /**
     * The left and right halves are separate resources with ids 0x7f121047 and 0x7f121048. Nothing
     * links them beyond adjacent values, so each is looked up on its own.
     */
    public static final int ppplugin_brackets_prompt_right = 0x7f121048;
    public static final int ppplugin_card_notfit_name_prompt = 0x7f121049;
    public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 0x7f12104a;
    public static final int ppplugin_cardinfo_card_prompt_after = 0x7f12104b;
    public static final int ppplugin_cardinfo_card_prompt_front = 0x7f12104c;
    public static final int ppplugin_cardname_empty_prompt = 0x7f12104d;
    public static final int ppplugin_cardphonenum_empty_prompt = 0x7f12104e;
    public static final int ppplugin_cardphonenum_error_prompt = 0x7f12104f;
    public static final int ppplugin_cardtail_prompt = 0x7f121050;
    public static final int ppplugin_certno_empty_prompt = 0x7f121051;
    public static final int ppplugin_certno_error_prompt = 0x7f121052;
    public static final int ppplugin_checkcard_fail_prompt = 0x7f121053;
    public static final int ppplugin_codepage_title = 0x7f121054;
    public static final int ppplugin_confirm_pwd_empty_prompt = 0x7f121055;
    public static final int ppplugin_confirm_pwd_hint = 0x7f121056;
    public static final int ppplugin_confirm_pwd_length_prompt = 0x7f121057;
    public static final int ppplugin_confirm_pwd_prompt = 0x7f121058;
    public static final int ppplugin_cvn2_empty_prompt = 0x7f121059;
    public static final int ppplugin_cvn2_length_error_prompt = 0x7f12105a;
    public static final int ppplugin_device_delete_prompt = 0x7f12105b;
    public static final int ppplugin_dialog_amount = 0x7f12105c;
    public static final int ppplugin_dialog_amount_description = 0x7f12105d;
    public static final int ppplugin_dialog_animation_click_title = 0x7f12105e;
    public static final int ppplugin_dialog_animation_click_title_desc = 0x7f12105f;
    public static final int ppplugin_dialog_animation_click_title_end = 0x7f121060;
    public static final int ppplugin_dialog_animation_click_title_start = 0x7f121061;
    public static final int ppplugin_dialog_animation_title = 0x7f121062;
    public static final int ppplugin_dialog_card = 0x7f121063;
    public static final int ppplugin_dialog_count_down = 0x7f121064;
    public static final int ppplugin_dialog_count_down_display = 0x7f121065;
    public static final int ppplugin_dialog_not_parkcard_hint = 0x7f121066;
    public static final int ppplugin_dialog_pay = 0x7f121067;
    public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 0x7f121068;
    public static final int ppplugin_dialog_purse_bankcode_error = 0x7f121069;
    public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 0x7f12106a;
    public static final int ppplugin_dialog_purse_not_right_yiqianbao = 0x7f12106b;
    public static final int ppplugin_dialog_title = 0x7f12106c;
    public static final int ppplugin_disable_coupon_prompt = 0x7f12106d;
    public static final int ppplugin_firstvisit_no_network_prompt = 0x7f12106e;
    public static final int ppplugin_fittable_bankcardlist_title = 0x7f12106f;
    public static final int ppplugin_flag_dollar = 0x7f121070;
    public static final int ppplugin_flag_rmb = 0x7f121071;
    public static final int ppplugin_forget_password_prompt = 0x7f121072;
    public static final int ppplugin_forget_pos_password_prompt = 0x7f121073;
    public static final int ppplugin_forgetpwd_prompt = 0x7f121074;
    public static final int ppplugin_get_prompt = 0x7f121075;
    public static final int ppplugin_get_smsverify_fail = 0x7f121076;
    public static final int ppplugin_get_smsverify_ok = 0x7f121077;
    public static final int ppplugin_getsmscode_ok_prompt = 0x7f121078;
    public static final int ppplugin_getstringcode_error_prompt = 0x7f121079;
    public static final int ppplugin_giveup_pay_prompt = 0x7f12107a;
    public static final int ppplugin_gotoset_network_prompt = 0x7f12107b;
    public static final int ppplugin_idverify_new_register = 0x7f12107c;
    public static final int ppplugin_idverify_title = 0x7f12107d;
    public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 0x7f12107e;
    public static final int ppplugin_if_giveup_app_prompt = 0x7f12107f;
    public static final int ppplugin_if_giveup_bindcard = 0x7f121080;
    public static final int ppplugin_if_giveup_pay = 0x7f121081;
    public static final int ppplugin_if_giveup_pay_prompt = 0x7f121082;
    public static final int ppplugin_input_agreement_and_read_check_prompt = 0x7f121083;
    public static final int ppplugin_input_agreement_check_prompt = 0x7f121084;
    public static final int ppplugin_input_agreement_link_prompt = 0x7f121085;
    public static final int ppplugin_input_agreement_link_prompt_customer_equity = 0x7f121086;
    public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 0x7f121087;
    public static final int ppplugin_input_agreement_link_prompt_ums_private = 0x7f121088;
    public static final int ppplugin_input_bankcard_mobile_hint = 0x7f121089;
    public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 0x7f12108a;
    public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 0x7f12108b;
    public static final int ppplugin_input_cardinfo_cardpwd_hint = 0x7f12108c;
    public static final int ppplugin_input_cardinfo_cardpwd_prompt = 0x7f12108d;
    public static final int ppplugin_input_cardinfo_cardtype_prompt = 0x7f12108e;
    public static final int ppplugin_input_cardinfo_certid_hint = 0x7f12108f;
    public static final int ppplugin_input_cardinfo_certid_prompt = 0x7f121090;
    public static final int ppplugin_input_cardinfo_phonenum_hint = 0x7f121091;
    public static final int ppplugin_input_cardinfo_phonenum_prompt = 0x7f121092;
    public static final int ppplugin_input_cardinfo_title = 0x7f121093;
    public static final int ppplugin_input_cardinfo_username_hint = 0x7f121094;
    public static final int ppplugin_input_cardinfo_username_prompt = 0x7f121095;
    public static final int ppplugin_input_cardinfo_validatetime_hint = 0x7f121096;
    public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 0x7f121097;
    public static final int ppplugin_input_cardinfo_validatetime_prompt = 0x7f121098;
    public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 0x7f121099;
    public static final int ppplugin_input_quickpayagreement_link_prompt = 0x7f12109a;
    public static final int ppplugin_input_smscode_title = 0x7f12109b;
    public static final int ppplugin_inputcard_service_activation_hint = 0x7f12109c;
    public static final int ppplugin_inputcard_service_activation_huaxia_hint = 0x7f12109d;
    /**
     * Despite the _url suffix, this field is an int id like the rest. The text it names is reached
     * only through a resource lookup, never from this value itself.
     */
    public static final int ppplugin_inputcard_service_activation_url = 0x7f12109e;
    public static final int ppplugin_inputcardinfo_error_prompt = 0x7f12109f;
    public static final int ppplugin_inputpaypwd_pos_prompt = 0x7f1210a0;
    public static final int ppplugin_inputpaypwd_prompt = 0x7f1210a1;
    public static final int ppplugin_inputpwddialog_accbalance_prompt = 0x7f1210a2;
    public static final int ppplugin_inputpwddialog_coupon_prompt = 0x7f1210a3;
    public static final int ppplugin_inputpwddialog_title_prompt = 0x7f1210a4;
    public static final int ppplugin_inputpwddialog_title_pwd = 0x7f1210a5;
    public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 0x7f1210a6;
    public static final int ppplugin_inputpwddialog_title_verify = 0x7f1210a7;
    public static final int ppplugin_inputpwddialog_update_seed_prompt = 0x7f1210a8;
    public static final int ppplugin_microfreepwd_amount_prompt = 0x7f1210a9;
    public static final int ppplugin_microfreepwd_pay_prompt = 0x7f1210aa;
    public static final int ppplugin_microfreepwd_prompt = 0x7f1210ab;
    public static final int ppplugin_microfreepwd_switchoff = 0x7f1210ac;
    public static final int ppplugin_microfreepwd_switchon = 0x7f1210ad;
    public static final int ppplugin_microfreepwd_use_prompt = 0x7f1210ae;
    public static final int ppplugin_microfreepwd_use_prompt_left = 0x7f1210af;
    public static final int ppplugin_microfreepwd_use_prompt_right = 0x7f1210b0;
    public static final int ppplugin_modifypaypwd_ok = 0x7f1210b1;
    public static final int ppplugin_modifypwd_confirm_empty = 0x7f1210b2;
    public static final int ppplugin_modifypwd_confirm_inputwrong = 0x7f1210b3;
    public static final int ppplugin_modifypwd_new_empty = 0x7f1210b4;
    public static final int ppplugin_modifypwd_new_hint = 0x7f1210b5;
    public static final int ppplugin_modifypwd_new_inputwrong = 0x7f1210b6;
    public static final int ppplugin_modifypwd_old_empty = 0x7f1210b7;
    public static final int ppplugin_modifypwd_old_hint = 0x7f1210b8;
    public static final int ppplugin_modifypwd_old_inputwrong = 0x7f1210b9;
    public static final int ppplugin_modifypwd_prompt = 0x7f1210ba;
    public static final int ppplugin_network_exception_prompt = 0x7f1210bb;
    public static final int ppplugin_new_pwd_prompt = 0x7f1210bc;
    public static final int ppplugin_next_prompt = 0x7f1210bd;
    public static final int ppplugin_no_network_prompt = 0x7f1210be;
    public static final int ppplugin_no_prompt = 0x7f1210bf;
    public static final int ppplugin_no_supportcard_list = 0x7f1210c0;
    public static final int ppplugin_not_open_function_prompt = 0x7f1210c1;
    public static final int ppplugin_not_support_the_card = 0x7f1210c2;
    public static final int ppplugin_not_supportcard_prompt = 0x7f1210c3;
    public static final int ppplugin_notcheck_protocal_prompt = 0x7f1210c4;
    public static final int ppplugin_notdeal_network_prompt = 0x7f1210c5;
    public static final int ppplugin_old_pwd_prompt = 0x7f1210c6;
    public static final int ppplugin_onlinepay_timeout_prompt = 0x7f1210c7;
    public static final int ppplugin_password_empty_prompt = 0x7f1210c8;
    public static final int ppplugin_password_fail_prompt = 0x7f1210c9;
    public static final int ppplugin_password_input_hint = 0x7f1210ca;
    public static final int ppplugin_password_input_hint_yiqianbao = 0x7f1210cb;
    public static final int ppplugin_password_prompt = 0x7f1210cc;
    public static final int ppplugin_pay_page_title = 0x7f1210cd;
    public static final int ppplugin_pay_rightnow_prompt = 0x7f1210ce;
    public static final int ppplugin_payhelp_end_title = 0x7f1210cf;
    public static final int ppplugin_payhelp_passage1 = 0x7f1210d0;
    public static final int ppplugin_payhelp_passage2 = 0x7f1210d1;
    public static final int ppplugin_payhelp_passage3 = 0x7f1210d2;
    public static final int ppplugin_payhelp_passage4 = 0x7f1210d3;
    public static final int ppplugin_payhelp_passage5 = 0x7f1210d4;
    public static final int ppplugin_payhelp_passage6 = 0x7f1210d5;
    public static final int ppplugin_payhelp_passage7 = 0x7f1210d6;
    /**
     * Digits (0x31 to 0x39) sort before the underscore (0x5F). So the seven passageN ids,
     * 0x7f1210d0 to 0x7f1210d6, all come before the passage_titleN ids that start here at
     * 0x7f1210d7. As a result passage1 and passage_title1 are seven values apart, not adjacent.
     */
    public static final int ppplugin_payhelp_passage_title1 = 0x7f1210d7;
    public static final int ppplugin_payhelp_passage_title2 = 0x7f1210d8;
    public static final int ppplugin_payhelp_passage_title3 = 0x7f1210d9;
    public static final int ppplugin_payhelp_passage_title4 = 0x7f1210da;
    public static final int ppplugin_payhelp_passage_title5 = 0x7f1210db;
    public static final int ppplugin_payhelp_passage_title6 = 0x7f1210dc;
    public static final int ppplugin_payhelp_passage_title7 = 0x7f1210dd;
    public static final int ppplugin_payhelp_title = 0x7f1210de;
    public static final int ppplugin_paypwd_empty_prompt = 0x7f1210df;
    public static final int ppplugin_paypwd_format_error_prompt = 0x7f1210e0;
    public static final int ppplugin_paysetting_title = 0x7f1210e1;
    public static final int ppplugin_pw_text_newdevice_prompt = 0x7f1210e2;
    public static final int ppplugin_pw_text_prompt = 0x7f1210e3;
    public static final int ppplugin_pw_text_prompt_yiqianbao = 0x7f1210e4;
    public static final int ppplugin_pwd_empty_prompt = 0x7f1210e5;
    public static final int ppplugin_pwd_length_error_prompt = 0x7f1210e6;
    public static final int ppplugin_qmf_idcard_realname_title = 0x7f1210e7;
    public static final int ppplugin_query_supportcard_prompt = 0x7f1210e8;
    public static final int ppplugin_quick_pay_dialog_title = 0x7f1210e9;
    public static final int ppplugin_quickpay_agreement_prompt = 0x7f1210ea;
    public static final int ppplugin_re_get_prompt = 0x7f1210eb;
    public static final int ppplugin_real_name_prompt = 0x7f1210ec;
    public static final int ppplugin_realname_empty_prompt = 0x7f1210ed;
    public static final int ppplugin_register_or_real_success_prompt = 0x7f1210ee;
    public static final int ppplugin_remove_bindcard_ok = 0x7f1210ef;
    public static final int ppplugin_remove_bindcard_prompt = 0x7f1210f0;
    public static final int ppplugin_remove_bindcard_prompt_title = 0x7f1210f1;
    public static final int ppplugin_request_cardname_empty_hint = 0x7f1210f2;
    public static final int ppplugin_resetpaypwd_ok = 0x7f1210f3;
    public static final int ppplugin_save_userinfo_prompt = 0x7f1210f4;
    public static final int ppplugin_select_bankcard_title = 0x7f1210f5;
    public static final int ppplugin_select_coupon_expired_prompt = 0x7f1210f6;
    public static final int ppplugin_select_coupon_title = 0x7f1210f7;
    public static final int ppplugin_select_coupon_unused_prompt = 0x7f1210f8;
    public static final int ppplugin_select_coupon_used_prompt = 0x7f1210f9;
    public static final int ppplugin_session_timeout_prompt = 0x7f1210fa;
    public static final int ppplugin_set_password_title = 0x7f1210fb;
    public static final int ppplugin_set_pwd_hint = 0x7f1210fc;
    public static final int ppplugin_set_pwd_prompt = 0x7f1210fd;
    public static final int ppplugin_setting_prompt = 0x7f1210fe;
    public static final int ppplugin_sms_vertify_code_toast = 0x7f1210ff;
    public static final int ppplugin_smsphone_prompt_left = 0x7f121100;
    public static final int ppplugin_smsphone_prompt_right = 0x7f121101;
    public static final int ppplugin_smsverify_length_error = 0x7f121102;
    public static final int ppplugin_smsverify_prompt = 0x7f121103;
    public static final int ppplugin_supportbank_name_prompt = 0x7f121104;
    public static final int ppplugin_toast_dialog_pay_content = 0x7f121105;
    public static final int ppplugin_toast_dialog_send_content = 0x7f121106;
    public static final int ppplugin_update_card_list = 0x7f121107;
    public static final int ppplugin_user_agreement_prompt = 0x7f121108;
    public static final int ppplugin_validtime_empty_prompt = 0x7f121109;
    public static final int ppplugin_verify_prompt = 0x7f12110a;
    public static final int ppplugin_verifycode_empty_prompt = 0x7f12110b;
    public static final int ppplugin_webview_title_coupon = 0x7f12110c;
    public static final int ppplugin_yes_prompt = 0x7f12110d;
    /**
     * preferential falls between the ppplugin_ and privacy_ names because pre sorts before pri. It
     * takes 0x7f12110e, right after the last ppplugin_ value, 0x7f12110d.
     */
    public static final int preferential = 0x7f12110e;
    /**
     * The privacy_ names take 22 consecutive values, 0x7f12110f through 0x7f121124. Within them a
     * desc field comes before the title field of the same stem because 'd' sorts before 't'. For
     * example, privacy_distance_desc holds 0x7f121110 and privacy_distance_title 0x7f121111.
     */
    public static final int privacy_agree = 0x7f12110f;
    public static final int privacy_distance_desc = 0x7f121110;
    public static final int privacy_distance_title = 0x7f121111;
    public static final int privacy_guard_rank_desc = 0x7f121112;
    public static final int privacy_guard_rank_title = 0x7f121113;
    public static final int privacy_http_content = 0x7f121114;
    public static final int privacy_in_chatroom_desc = 0x7f121115;
    public static final int privacy_in_chatroom_title = 0x7f121116;
    public static final int privacy_nearby_desc = 0x7f121117;
    public static final int privacy_nearby_title = 0x7f121118;
    /**
     * privacy_no_agree sits among the other privacy_ names, not beside privacy_agree at
     * 0x7f12110f, because order follows the full name. no sorts after nearby ('e' before 'o') and
     * before rank.
     */
    public static final int privacy_no_agree = 0x7f121119;
    public static final int privacy_rank_desc = 0x7f12111a;
    public static final int privacy_reading = 0x7f12111b;
    public static final int privacy_recommend_desc = 0x7f12111c;
    public static final int privacy_recommend_title = 0x7f12111d;
    public static final int privacy_room_desc = 0x7f12111e;
    public static final int privacy_showusername_desc = 0x7f12111f;
    public static final int privacy_showusername_title = 0x7f121120;
    public static final int privacy_tiezhi_desc = 0x7f121121;
    public static final int privacy_tiezhi_title = 0x7f121122;
    public static final int privacy_warm_prompt = 0x7f121123;
    public static final int privacy_welcome = 0x7f121124;
    public static final int profiles = 0x7f121125;
    public static final int progressbar_description = 0x7f121126;
    public static final int push_cat_body = 0x7f121127;
    public static final int push_cat_head = 0x7f121128;
    /**
     * Each field is a compile-time constant, so it can serve as a case label in a switch on an id.
     * A switch compiled that way stores numbers such as 0x7f121129 inside the calling class
     * itself.
     */
    public static final int qrcode_pay = 0x7f121129;
    public static final int quick_order_god_count = 0x7f12112a;
    public static final int quick_order_select_ta = 0x7f12112b;
    public static final int quick_pay_merchant_order_id_used_title = 0x7f12112c;
    public static final int quick_pay_merchant_order_info = 0x7f12112d;
    public static final int quick_pay_orderid_null = 0x7f12112e;
    public static final int quick_pay_password_input_hint = 0x7f12112f;
    public static final int quick_pay_success = 0x7f121130;
    public static final int radiogroup_description = 0x7f121131;
    /**
     * re_input comes before read_more because, after re, the underscore (0x5F) sorts before 'a'
     * (0x61).
     */
    public static final int re_input = 0x7f121132;
    public static final int read_more = 0x7f121133;
    /**
     * The red_packet_ names fill the last nine values, 0x7f121134 through 0x7f12113c.
     */
    public static final int red_packet_app_name = 0x7f121134;
    public static final int red_packet_blessing = 0x7f121135;
    public static final int red_packet_food = 0x7f121136;
    public static final int red_packet_food_num = 0x7f121137;
    public static final int red_packet_food_push = 0x7f121138;
    public static final int red_packet_gift_text = 0x7f121139;
    public static final int red_packet_go_details = 0x7f12113a;
    public static final int red_packet_hint_num = 0x7f12113b;
    /**
     * This is the highest id in the class: entry 0x113c, which is 4412, or 2131890492 as a whole
     * value. Counting from entry 4060 at the first field gives 353 values for 343 fields. The ten
     * left over are the skipped values at 0x100d, 0x100f, 0x1016, 0x101c through 0x1021, and
     * 0x102d.
     */
    public static final int red_packet_no_red = 0x7f12113c;
}
