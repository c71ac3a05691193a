/*
 * Maps string resource names to fixed int identifiers, one public static final int per name, with
 * no methods and no state that changes at run time. Other code reads these fields directly by
 * name. Each field is a compile-time constant, so javac copies its number into every class that
 * uses it, and a changed value only reaches callers that are recompiled. The values rise strictly
 * from top to bottom and are unique within this listing, but a few numbers are skipped, so no
 * identifier can be found by adding an offset to a neighbour. Names appear in character-code
 * order, which keeps prefixes such as play_, ppplugin_ and privacy_ together.
 */
package com.evmebex.component;

/**
 * Declared final and holding only static constants, so it cannot be extended and an instance would
 * carry no state. The dollar sign is part of the class name as written, so callers must spell it
 * R$string.
 */
public final class R$string {
    /**
     * Lowest value in the listing. Each following field up to play_guide_desc adds exactly one, so
     * play_guide_desc is 2131824621 + 33 = 2131824654. Like every field here, it is a constant
     * expression and can label a case in a switch on an int.
     */
    public final static int picture_quit_audio = 2131824621;
    public final static int picture_record_video = 2131824622;
    public final static int picture_recording_time_is_short = 2131824623;
    public final static int picture_rule = 2131824624;
    public final static int picture_save_error = 2131824625;
    public final static int picture_save_success = 2131824626;
    public final static int picture_select = 2131824627;
    public final static int picture_send = 2131824628;
    public final static int picture_send_num = 2131824629;
    public final static int picture_stop_audio = 2131824630;
    public final static int picture_take_picture = 2131824631;
    public final static int picture_tape = 2131824632;
    public final static int picture_video_empty = 2131824633;
    public final static int picture_video_error = 2131824634;
    public final static int picture_video_toast = 2131824635;
    public final static int picture_warning = 2131824636;
    /**
     * The play_ names continue the same run with no break: picture_warning is 2131824636 and this
     * field is the next integer, 2131824637.
     */
    public final static int play_accept_invite = 2131824637;
    public final static int play_account_title1 = 2131824638;
    public final static int play_account_title2 = 2131824639;
    public final static int play_comment_title = 2131824640;
    public final static int play_complete_comment = 2131824641;
    public final static int play_complete_tip = 2131824642;
    public final static int play_complete_title = 2131824643;
    public final static int play_complete_user_tips = 2131824644;
    public final static int play_complete_yes_comment = 2131824645;
    public final static int play_cover_invite = 2131824646;
    public final static int play_customer_reply = 2131824647;
    public final static int play_delete_game_account_ask = 2131824648;
    public final static int play_differ_price = 2131824649;
    public final static int play_differ_price_limit = 2131824650;
    public final static int play_first_invite = 2131824651;
    public final static int play_follow = 2131824652;
    public final static int play_game = 2131824653;
    public final static int play_guide_desc = 2131824654;
    /**
     * The sequence skips 2131824655 here: play_guide_desc is 2131824654 but this field is
     * 2131824656. Code that steps from one identifier to the next by adding one would land on a
     * number that no field in this listing holds.
     */
    public final static int play_immediately_invite = 2131824656;
    public final static int play_immediately_order = 2131824657;
    public final static int play_input_game_account_first = 2131824658;
    public final static int play_invite = 2131824659;
    public final static int play_invite_success = 2131824660;
    public final static int play_invite_tag = 2131824661;
    /**
     * Another skipped number: play_invite_tag is 2131824661 and this field is 2131824663, so
     * 2131824662 has no field here.
     */
    public final static int play_modify_game_account = 2131824663;
    public final static int play_my_game_account = 2131824664;
    public final static int play_new_game_account = 2131824665;
    public final static int play_no_game_account = 2131824666;
    public final static int play_ok_invite = 2131824667;
    /**
     * The largest jump in the listing: play_ok_invite is 2131824667 and this field is 2131824674.
     * The six values from 2131824668 to 2131824673 have no field, so the distance between two
     * neighbouring fields is not always one.
     */
    public final static int play_origin_gl = 2131824674;
    /**
     * The trailing 2 is only part of the name. The value is simply the next integer, 2131824675,
     * and sits beside play_origin_gl because that name is a prefix of this one and sorts first.
     */
    public final static int play_origin_gl2 = 2131824675;
    public final static int play_price_difference = 2131824676;
    public final static int play_price_difference_accept = 2131824677;
    public final static int play_price_unit = 2131824678;
    public final static int play_see_screenshot = 2131824679;
    public final static int play_select_game_region_first = 2131824680;
    public final static int play_select_game_type_first = 2131824681;
    public final static int play_to_create_order = 2131824682;
    public final static int play_yes_accept_invite = 2131824683;
    /**
     * Sorts after every play_ name because "ple" follows "pla" in character order, not because of
     * any link with the play_ fields.
     */
    public final static int please_play_score_title = 2131824684;
    /**
     * One more number, 2131824685, is skipped just before this field. From here to the last field
     * the values run without a gap, 2131824686 through 2131824966. The digit groups in these four
     * pos_pay_status_ names are read by nothing shown; their values are just consecutive,
     * 2131824686 to 2131824689.
     */
    public final static int pos_pay_status_0000 = 2131824686;
    public final static int pos_pay_status_1000 = 2131824687;
    public final static int pos_pay_status_1011 = 2131824688;
    public final static int pos_pay_status_1019 = 2131824689;
    public final static int pos_pwd_display_yiqianbao = 2131824690;
    /**
     * Sits after the pos_ names because the underscore, code 95, sorts before the letter t, code
     * 116, so "pos_" comes before "post".
     */
    public final static int post = 2131824691;
    /**
     * Start of the largest group, the ppplugin_ names, which run to ppplugin_yes_prompt at
     * 2131824909. That is 2131824909 - 2131824692 + 1 = 218 fields, most of the 337 in this
     * listing.
     */
    public final static int ppplugin_accountpay_prompt = 2131824692;
    public final static int ppplugin_accountpay_prompt_unable = 2131824693;
    public final static int ppplugin_add_card_input_prompt = 2131824694;
    public final static int ppplugin_add_card_input_wrong_prompt = 2131824695;
    public final static int ppplugin_add_card_num_prompt = 2131824696;
    public final static int ppplugin_add_card_supportcard_credit = 2131824697;
    public final static int ppplugin_add_card_supportcard_debit = 2131824698;
    public final static int ppplugin_add_card_supportcard_prepaid = 2131824699;
    public final static int ppplugin_add_card_supportcard_prompt = 2131824700;
    public final static int ppplugin_add_card_username_hint = 2131824701;
    public final static int ppplugin_add_cardnum_title = 2131824702;
    /**
     * The addcard names follow every add_card name because the underscore after "add" sorts before
     * the letter c.
     */
    public final static int ppplugin_addcard_card_hint = 2131824703;
    public final static int ppplugin_addcard_cardnum_hint = 2131824704;
    public final static int ppplugin_addcard_keepcard_prompt = 2131824705;
    public final static int ppplugin_addcard_notice_prompt = 2131824706;
    public final static int ppplugin_bindcard_add_prompt = 2131824707;
    public final static int ppplugin_bindcard_empty_prompt = 2131824708;
    public final static int ppplugin_bindcard_success_prompt = 2131824709;
    public final static int ppplugin_bindphone_prompt = 2131824710;
    /**
     * A left and right pair with adjacent values, 2131824711 and 2131824712. Nothing here links
     * them beyond their names and order, so code that uses one need not use the other.
     */
    public final static int ppplugin_brackets_prompt_left = 2131824711;
    public final static int ppplugin_brackets_prompt_right = 2131824712;
    public final static int ppplugin_card_notfit_name_prompt = 2131824713;
    public final static int ppplugin_card_notfit_name_prompt_beijing_bank = 2131824714;
    public final static int ppplugin_cardinfo_card_prompt_after = 2131824715;
    public final static int ppplugin_cardinfo_card_prompt_front = 2131824716;
    public final static int ppplugin_cardname_empty_prompt = 2131824717;
    public final static int ppplugin_cardphonenum_empty_prompt = 2131824718;
    public final static int ppplugin_cardphonenum_error_prompt = 2131824719;
    public final static int ppplugin_cardtail_prompt = 2131824720;
    public final static int ppplugin_certno_empty_prompt = 2131824721;
    public final static int ppplugin_certno_error_prompt = 2131824722;
    public final static int ppplugin_checkcard_fail_prompt = 2131824723;
    public final static int ppplugin_codepage_title = 2131824724;
    public final static int ppplugin_confirm_pwd_empty_prompt = 2131824725;
    public final static int ppplugin_confirm_pwd_hint = 2131824726;
    public final static int ppplugin_confirm_pwd_length_prompt = 2131824727;
    public final static int ppplugin_confirm_pwd_prompt = 2131824728;
    public final static int ppplugin_cvn2_empty_prompt = 2131824729;
    public final static int ppplugin_cvn2_length_error_prompt = 2131824730;
    public final static int ppplugin_device_delete_prompt = 2131824731;
    public final static int ppplugin_dialog_amount = 2131824732;
    public final static int ppplugin_dialog_amount_description = 2131824733;
    public final static int ppplugin_dialog_animation_click_title = 2131824734;
    public final static int ppplugin_dialog_animation_click_title_desc = 2131824735;
    public final static int ppplugin_dialog_animation_click_title_end = 2131824736;
    /**
     * The click_title variants sort ahead of ppplugin_dialog_animation_title because "animation_c"
     * comes before "animation_t". Values that sit next to each other therefore need not belong to
     * one screen or flow.
     */
    public final static int ppplugin_dialog_animation_click_title_start = 2131824737;
    public final static int ppplugin_dialog_animation_title = 2131824738;
    public final static int ppplugin_dialog_card = 2131824739;
    public final static int ppplugin_dialog_count_down = 2131824740;
    public final static int ppplugin_dialog_count_down_display = 2131824741;
    public final static int ppplugin_dialog_not_parkcard_hint = 2131824742;
    public final static int ppplugin_dialog_pay = 2131824743;
    public final static int ppplugin_dialog_purse_app_not_installed_yiqianbao = 2131824744;
    public final static int ppplugin_dialog_purse_bankcode_error = 2131824745;
    public final static int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 2131824746;
    public final static int ppplugin_dialog_purse_not_right_yiqianbao = 2131824747;
    public final static int ppplugin_dialog_title = 2131824748;
    public final static int ppplugin_disable_coupon_prompt = 2131824749;
    public final static int ppplugin_firstvisit_no_network_prompt = 2131824750;
    public final static int ppplugin_fittable_bankcardlist_title = 2131824751;
    public final static int ppplugin_flag_dollar = 2131824752;
    public final static int ppplugin_flag_rmb = 2131824753;
    public final static int ppplugin_forget_password_prompt = 2131824754;
    public final static int ppplugin_forget_pos_password_prompt = 2131824755;
    public final static int ppplugin_forgetpwd_prompt = 2131824756;
    public final static int ppplugin_get_prompt = 2131824757;
    public final static int ppplugin_get_smsverify_fail = 2131824758;
    public final static int ppplugin_get_smsverify_ok = 2131824759;
    public final static int ppplugin_getsmscode_ok_prompt = 2131824760;
    public final static int ppplugin_getstringcode_error_prompt = 2131824761;
    public final static int ppplugin_giveup_pay_prompt = 2131824762;
    public final static int ppplugin_gotoset_network_prompt = 2131824763;
    public final static int ppplugin_idverify_new_register = 2131824764;
    public final static int ppplugin_idverify_title = 2131824765;
    /**
     * "app_or" sorts before "app_prompt" because o precedes p, which puts the longer name first
     * here.
     */
    public final static int ppplugin_if_giveup_app_or_bindcard_prompt = 2131824766;
    public final static int ppplugin_if_giveup_app_prompt = 2131824767;
    public final static int ppplugin_if_giveup_bindcard = 2131824768;
    public final static int ppplugin_if_giveup_pay = 2131824769;
    public final static int ppplugin_if_giveup_pay_prompt = 2131824770;
    public final static int ppplugin_input_agreement_and_read_check_prompt = 2131824771;
    public final static int ppplugin_input_agreement_check_prompt = 2131824772;
    public final static int ppplugin_input_agreement_link_prompt = 2131824773;
    /**
     * Names that extend ppplugin_input_agreement_link_prompt with a suffix follow it directly.
     * Their values run on from it: 2131824774, 2131824775 and 2131824776.
     */
    public final static int ppplugin_input_agreement_link_prompt_customer_equity = 2131824774;
    public final static int ppplugin_input_agreement_link_prompt_qmf_account_pay = 2131824775;
    public final static int ppplugin_input_agreement_link_prompt_ums_private = 2131824776;
    public final static int ppplugin_input_bankcard_mobile_hint = 2131824777;
    public final static int ppplugin_input_cardinfo_cardcvn2_input_prompt = 2131824778;
    public final static int ppplugin_input_cardinfo_cardcvn2_prompt = 2131824779;
    public final static int ppplugin_input_cardinfo_cardpwd_hint = 2131824780;
    public final static int ppplugin_input_cardinfo_cardpwd_prompt = 2131824781;
    public final static int ppplugin_input_cardinfo_cardtype_prompt = 2131824782;
    public final static int ppplugin_input_cardinfo_certid_hint = 2131824783;
    public final static int ppplugin_input_cardinfo_certid_prompt = 2131824784;
    public final static int ppplugin_input_cardinfo_phonenum_hint = 2131824785;
    public final static int ppplugin_input_cardinfo_phonenum_prompt = 2131824786;
    public final static int ppplugin_input_cardinfo_title = 2131824787;
    public final static int ppplugin_input_cardinfo_username_hint = 2131824788;
    public final static int ppplugin_input_cardinfo_username_prompt = 2131824789;
    public final static int ppplugin_input_cardinfo_validatetime_hint = 2131824790;
    public final static int ppplugin_input_cardinfo_validatetime_month_prompt = 2131824791;
    /**
     * Falls between the month and year variants only through alphabetical order. The four
     * validatetime values 2131824790 to 2131824793 say nothing about how the strings are used
     * together.
     */
    public final static int ppplugin_input_cardinfo_validatetime_prompt = 2131824792;
    public final static int ppplugin_input_cardinfo_validatetime_year_prompt = 2131824793;
    public final static int ppplugin_input_quickpayagreement_link_prompt = 2131824794;
    public final static int ppplugin_input_smscode_title = 2131824795;
    public final static int ppplugin_inputcard_service_activation_hint = 2131824796;
    public final static int ppplugin_inputcard_service_activation_huaxia_hint = 2131824797;
    public final static int ppplugin_inputcard_service_activation_url = 2131824798;
    public final static int ppplugin_inputcardinfo_error_prompt = 2131824799;
    public final static int ppplugin_inputpaypwd_pos_prompt = 2131824800;
    public final static int ppplugin_inputpaypwd_prompt = 2131824801;
    public final static int ppplugin_inputpwddialog_accbalance_prompt = 2131824802;
    public final static int ppplugin_inputpwddialog_coupon_prompt = 2131824803;
    public final static int ppplugin_inputpwddialog_title_prompt = 2131824804;
    public final static int ppplugin_inputpwddialog_title_pwd = 2131824805;
    /**
     * A name extended by a suffix sorts straight after its base, so this field is
     * ppplugin_inputpwddialog_title_pwd plus one, 2131824806.
     */
    public final static int ppplugin_inputpwddialog_title_pwd_yiqianbao = 2131824806;
    public final static int ppplugin_inputpwddialog_title_verify = 2131824807;
    public final static int ppplugin_inputpwddialog_update_seed_prompt = 2131824808;
    public final static int ppplugin_microfreepwd_amount_prompt = 2131824809;
    public final static int ppplugin_microfreepwd_pay_prompt = 2131824810;
    public final static int ppplugin_microfreepwd_prompt = 2131824811;
    public final static int ppplugin_microfreepwd_switchoff = 2131824812;
    public final static int ppplugin_microfreepwd_switchon = 2131824813;
    public final static int ppplugin_microfreepwd_use_prompt = 2131824814;
    /**
     * A left and right pair, 2131824815 and 2131824816. They sort after
     * ppplugin_microfreepwd_use_prompt at 2131824814 because that name is their common prefix.
     */
    public final static int ppplugin_microfreepwd_use_prompt_left = 2131824815;
    public final static int ppplugin_microfreepwd_use_prompt_right = 2131824816;
    public final static int ppplugin_modifypaypwd_ok = 2131824817;
    public final static int ppplugin_modifypwd_confirm_empty = 2131824818;
    public final static int ppplugin_modifypwd_confirm_inputwrong = 2131824819;
    public final static int ppplugin_modifypwd_new_empty = 2131824820;
    public final static int ppplugin_modifypwd_new_hint = 2131824821;
    public final static int ppplugin_modifypwd_new_inputwrong = 2131824822;
    public final static int ppplugin_modifypwd_old_empty = 2131824823;
    public final static int ppplugin_modifypwd_old_hint = 2131824824;
    public final static int ppplugin_modifypwd_old_inputwrong = 2131824825;
    public final static int ppplugin_modifypwd_prompt = 2131824826;
    public final static int ppplugin_network_exception_prompt = 2131824827;
    public final static int ppplugin_new_pwd_prompt = 2131824828;
    public final static int ppplugin_next_prompt = 2131824829;
    public final static int ppplugin_no_network_prompt = 2131824830;
    public final static int ppplugin_no_prompt = 2131824831;
    public final static int ppplugin_no_supportcard_list = 2131824832;
    public final static int ppplugin_not_open_function_prompt = 2131824833;
    public final static int ppplugin_not_support_the_card = 2131824834;
    public final static int ppplugin_not_supportcard_prompt = 2131824835;
    public final static int ppplugin_notcheck_protocal_prompt = 2131824836;
    public final static int ppplugin_notdeal_network_prompt = 2131824837;
    public final static int ppplugin_old_pwd_prompt = 2131824838;
    public final static int ppplugin_onlinepay_timeout_prompt = 2131824839;
    public final static int ppplugin_password_empty_prompt = 2131824840;
    public final static int ppplugin_password_fail_prompt = 2131824841;
    public final static int ppplugin_password_input_hint = 2131824842;
    public final static int ppplugin_password_input_hint_yiqianbao = 2131824843;
    public final static int ppplugin_password_prompt = 2131824844;
    public final static int ppplugin_pay_page_title = 2131824845;
    public final static int ppplugin_pay_rightnow_prompt = 2131824846;
    public final static int ppplugin_payhelp_end_title = 2131824847;
    /**
     * Passages 1 to 7 hold the consecutive values 2131824848 to 2131824854, so passage n equals
     * 2131824847 + n in this listing; for example, passage5 is 2131824847 + 5 = 2131824852. Code
     * that indexes them this way would give wrong results if a name were added between them.
     */
    public final static int ppplugin_payhelp_passage1 = 2131824848;
    public final static int ppplugin_payhelp_passage2 = 2131824849;
    public final static int ppplugin_payhelp_passage3 = 2131824850;
    public final static int ppplugin_payhelp_passage4 = 2131824851;
    public final static int ppplugin_payhelp_passage5 = 2131824852;
    public final static int ppplugin_payhelp_passage6 = 2131824853;
    public final static int ppplugin_payhelp_passage7 = 2131824854;
    /**
     * Titles 1 to 7 follow straight after passage7 and equal 2131824854 + n; for example, title3
     * is 2131824857. They never interleave with the passages, because "passage_" sorts after
     * "passage7".
     */
    public final static int ppplugin_payhelp_passage_title1 = 2131824855;
    public final static int ppplugin_payhelp_passage_title2 = 2131824856;
    public final static int ppplugin_payhelp_passage_title3 = 2131824857;
    public final static int ppplugin_payhelp_passage_title4 = 2131824858;
    public final static int ppplugin_payhelp_passage_title5 = 2131824859;
    public final static int ppplugin_payhelp_passage_title6 = 2131824860;
    public final static int ppplugin_payhelp_passage_title7 = 2131824861;
    public final static int ppplugin_payhelp_title = 2131824862;
    public final static int ppplugin_paypwd_empty_prompt = 2131824863;
    public final static int ppplugin_paypwd_format_error_prompt = 2131824864;
    public final static int ppplugin_paysetting_title = 2131824865;
    public final static int ppplugin_pw_text_newdevice_prompt = 2131824866;
    public final static int ppplugin_pw_text_prompt = 2131824867;
    public final static int ppplugin_pw_text_prompt_yiqianbao = 2131824868;
    public final static int ppplugin_pwd_empty_prompt = 2131824869;
    public final static int ppplugin_pwd_length_error_prompt = 2131824870;
    public final static int ppplugin_qmf_idcard_realname_title = 2131824871;
    public final static int ppplugin_query_supportcard_prompt = 2131824872;
    public final static int ppplugin_quick_pay_dialog_title = 2131824873;
    public final static int ppplugin_quickpay_agreement_prompt = 2131824874;
    public final static int ppplugin_re_get_prompt = 2131824875;
    public final static int ppplugin_real_name_prompt = 2131824876;
    public final static int ppplugin_realname_empty_prompt = 2131824877;
    public final static int ppplugin_register_or_real_success_prompt = 2131824878;
    public final static int ppplugin_remove_bindcard_ok = 2131824879;
    public final static int ppplugin_remove_bindcard_prompt = 2131824880;
    public final static int ppplugin_remove_bindcard_prompt_title = 2131824881;
    public final static int ppplugin_request_cardname_empty_hint = 2131824882;
    public final static int ppplugin_resetpaypwd_ok = 2131824883;
    public final static int ppplugin_save_userinfo_prompt = 2131824884;
    public final static int ppplugin_select_bankcard_title = 2131824885;
    public final static int ppplugin_select_coupon_expired_prompt = 2131824886;
    public final static int ppplugin_select_coupon_title = 2131824887;
    public final static int ppplugin_select_coupon_unused_prompt = 2131824888;
    public final static int ppplugin_select_coupon_used_prompt = 2131824889;
    public final static int ppplugin_session_timeout_prompt = 2131824890;
    public final static int ppplugin_set_password_title = 2131824891;
    public final static int ppplugin_set_pwd_hint = 2131824892;
    public final static int ppplugin_set_pwd_prompt = 2131824893;
    public final static int ppplugin_setting_prompt = 2131824894;
    public final static int ppplugin_sms_vertify_code_toast = 2131824895;
    /**
     * Another adjacent left and right pair, 2131824896 and 2131824897, ordered only by name.
     */
    public final static int ppplugin_smsphone_prompt_left = 2131824896;
    public final static int ppplugin_smsphone_prompt_right = 2131824897;
    public final static int ppplugin_smsverify_length_error = 2131824898;
    public final static int ppplugin_smsverify_prompt = 2131824899;
    public final static int ppplugin_supportbank_name_prompt = 2131824900;
    public final static int ppplugin_toast_dialog_pay_content = 2131824901;
    public final static int ppplugin_toast_dialog_send_content = 2131824902;
    public final static int ppplugin_update_card_list = 2131824903;
    public final static int ppplugin_user_agreement_prompt = 2131824904;
    public final static int ppplugin_validtime_empty_prompt = 2131824905;
    public final static int ppplugin_verify_prompt = 2131824906;
    public final static int ppplugin_verifycode_empty_prompt = 2131824907;
    public final static int ppplugin_webview_title_coupon = 2131824908;
    public final static int ppplugin_yes_prompt = 2131824909;
    /**
     * First name after the ppplugin_ group. ppplugin_yes_prompt is 2131824909 and this field is
     * the next integer, 2131824910, so no number is skipped at the group boundary.
     */
    public final static int preferential = 2131824910;
    public final static int privacy_agree = 2131824911;
    public final static int privacy_distance_desc = 2131824912;
    public final static int privacy_distance_title = 2131824913;
    public final static int privacy_guard_rank_desc = 2131824914;
    public final static int privacy_guard_rank_title = 2131824915;
    public final static int privacy_http_content = 2131824916;
    public final static int privacy_in_chatroom_desc = 2131824917;
    public final static int privacy_in_chatroom_title = 2131824918;
    public final static int privacy_nearby_desc = 2131824919;
    public final static int privacy_nearby_title = 2131824920;
    public final static int privacy_no_agree = 2131824921;
    public final static int privacy_rank_desc = 2131824922;
    /**
     * Sorts between privacy_rank_desc and privacy_recommend_desc because "rea" falls between "ran"
     * and "rec". This is also why the privacy_ desc and title fields do not always come in pairs.
     */
    public final static int privacy_reading = 2131824923;
    public final static int privacy_recommend_desc = 2131824924;
    public final static int privacy_recommend_title = 2131824925;
    public final static int privacy_room_desc = 2131824926;
    public final static int privacy_showusername_desc = 2131824927;
    public final static int privacy_showusername_title = 2131824928;
    public final static int privacy_tiezhi_desc = 2131824929;
    public final static int privacy_tiezhi_title = 2131824930;
    public final static int privacy_warm_prompt = 2131824931;
    public final static int privacy_welcome = 2131824932;
    public final static int profiles = 2131824933;
    public final static int progressbar_description = 2131824934;
    public final static int push_cat_body = 2131824935;
    public final static int push_cat_head = 2131824936;
    public final static int qrcode_pay = 2131824937;
    public final static int quick_order_god_count = 2131824938;
    public final static int quick_order_select_ta = 2131824939;
    public final static int quick_pay_merchant_order_id_used_title = 2131824940;
    public final static int quick_pay_merchant_order_info = 2131824941;
    public final static int quick_pay_orderid_null = 2131824942;
    public final static int quick_pay_password_input_hint = 2131824943;
    public final static int quick_pay_success = 2131824944;
    public final static int radiogroup_description = 2131824945;
    /**
     * Precedes read_more because the underscore, code 95, sorts before the letter a, code 97.
     */
    public final static int re_input = 2131824946;
    public final static int read_more = 2131824947;
    public final static int red_packet_app_name = 2131824948;
    public final static int red_packet_blessing = 2131824949;
    public final static int red_packet_food = 2131824950;
    public final static int red_packet_food_num = 2131824951;
    public final static int red_packet_food_push = 2131824952;
    public final static int red_packet_gift_text = 2131824953;
    public final static int red_packet_go_details = 2131824954;
    public final static int red_packet_hint_num = 2131824955;
    public final static int red_packet_no_red = 2131824956;
    public final static int red_packet_num = 2131824957;
    public final static int red_packet_recharge = 2131824958;
    /**
     * State 1 to state 3 are consecutive, 2131824959 to 2131824961, so state n equals 2131824958 +
     * n in this listing.
     */
    public final static int red_packet_state_1 = 2131824959;
    public final static int red_packet_state_2 = 2131824960;
    public final static int red_packet_state_3 = 2131824961;
    /**
     * The bare red_packet_tips sorts before its numbered forms, so it is 2131824962. tips_0 to
     * tips_3 then run 2131824963 to 2131824966, which is 2131824963 + n for suffix n.
     */
    public final static int red_packet_tips = 2131824962;
    public final static int red_packet_tips_0 = 2131824963;
    public final static int red_packet_tips_1 = 2131824964;
    public final static int red_packet_tips_2 = 2131824965;
    /**
     * Last and highest value. All values are positive and leave 2147483647 - 2131824966 = 15658681
     * below the int limit. The largest gap between any two fields is 2131824966 - 2131824621 =
     * 345, so plain int subtraction or comparison between them cannot overflow.
     */
    public final static int red_packet_tips_3 = 2131824966;
}
