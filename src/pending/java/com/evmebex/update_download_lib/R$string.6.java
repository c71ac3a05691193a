/*
 * Holds integer ids for string resources in the update_download_lib package: one public static
 * final int per string, plus a static initializer and no methods. Most fields get their value in
 * the declaration, which makes them compile-time constants; javac copies those values into any
 * class that reads them, so such readers never load this class. Twelve fields are blank finals:
 * the ten stringId fields, notification_name and update_updating. They get their values only in
 * the static block at the end, so reading any of them loads and initialises this class first.
 * Apart from the stringId group declared first, the fields appear in ascending id order, and the
 * class keeps no mutable state.
 */
package com.evmebex.update_download_lib;

// Excerpt from the generated string resource id holder. This portion declares the trailing
// string identifiers and assigns the ones that are resolved at class initialisation.
public final class R$string {
    /**
     * The ten stringId fields have no initializer, so they are blank finals that only the static
     * block assigns. Because they are not compile-time constants, a read from another class
     * fetches the field at run time and triggers initialisation of R$string; the compiler does not
     * inline the number. One consequence: unlike the initialised fields below, they cannot serve
     * as case labels in a switch statement, which only accepts constant expressions. Declaring
     * another field here without assigning it in the static block is a compile error.
     */
    public static final int stringId0108;
    public static final int stringId0125;
    /**
     * The digits after stringId do not give a usable offset between values. stringId0125 minus
     * stringId0108 is 17 in the names, but 2131820692 minus 2131820677 is 15 in the values. Inside
     * this run the two happen to agree: stringId1172 through stringId1176 are 2131821766 through
     * 2131821770. Any code that needs one of these ids should name the field rather than add to
     * another id.
     */
    public static final int stringId1172;
    public static final int stringId1173;
    public static final int stringId1174;
    public static final int stringId1175;
    public static final int stringId1176;
    public static final int stringId1178;
    /**
     * stringId1518 (2131822100) and stringId2439 (2131822944) lie far apart and well below the
     * block of initialised ids that starts at 2131824436. Placing a new blank final near them in
     * the source has no effect on its value; only the assignment in the static block decides it.
     */
    public static final int stringId1518;
    public static final int stringId2439;
    /**
     * This field is the first with its value in the declaration. From here on, a field written
     * this way is a constant expression that javac inlines at every use. If one of these numbers
     * changes, any class compiled against the old value keeps the old number until it is
     * recompiled. The eleven mtrl_picker fields run without a break from 2131824436 to 2131824446.
     */
    public static final int mtrl_picker_save                              =2131824436;
    public static final int mtrl_picker_text_input_date_hint              =2131824437;
    public static final int mtrl_picker_text_input_date_range_end_hint    =2131824438;
    public static final int mtrl_picker_text_input_date_range_start_hint  =2131824439;
    public static final int mtrl_picker_text_input_day_abbr               =2131824440;
    public static final int mtrl_picker_text_input_month_abbr             =2131824441;
    public static final int mtrl_picker_text_input_year_abbr              =2131824442;
    public static final int mtrl_picker_toggle_to_calendar_input_mode     =2131824443;
    public static final int mtrl_picker_toggle_to_day_selection           =2131824444;
    public static final int mtrl_picker_toggle_to_text_input_mode         =2131824445;
    public static final int mtrl_picker_toggle_to_year_selection          =2131824446;

    /**
     * my_invite continues the mtrl_picker run directly: 2131824446 + 1 = 2131824447. my_sticks
     * then takes 2131824448, so the sequence stays unbroken across the blank lines.
     */
    public static final int my_invite                                     =2131824447;


    public static final int my_sticks                                     =2131824448;

    /**
     * The four nearby ids run from 2131824449 to 2131824452. The next declared field,
     * no_nearby_dynamic_content_was_found, is 2131824455, not 2131824453. Values here are strictly
     * increasing but not contiguous, so no id can be computed from a neighbour by adding one.
     */
    public static final int nearby                                        =2131824449;
    public static final int nearby_dynamic                                =2131824450;
    public static final int nearby_repair                                 =2131824451;
    public static final int nearby_user                                   =2131824452;


    public static final int no_nearby_dynamic_content_was_found           =2131824455;

    public static final int no_nearby_user_content_was_found              =2131824456;
    /**
     * no_net is 2131824457 and the next field, no_relevant_content_was_found, is 2131824459, a
     * step of two. This is another point where ordering holds but spacing does not.
     */
    public static final int no_net                                        =2131824457;


    public static final int no_relevant_content_was_found                 =2131824459;
    public static final int no_url                                        =2131824460;

    /**
     * The three notice_open fields take 2131824461, 2131824462 and 2131824463. The field declared
     * right after them, notification_name, has no initializer here, but the static block gives it
     * 2131824464. That keeps ascending order through this stretch even though the value is not
     * visible on the declaration line.
     */
    public static final int notice_open                                   =2131824461;
    public static final int notice_open_content                           =2131824462;
    public static final int notice_open_title                             =2131824463;
    /**
     * notification_name is a blank final, unlike its neighbours. Its value 2131824464 comes from
     * the static block, so it is read at run time and loads this class, while notice_open_title
     * just above is inlined by the compiler. It also cannot appear as a switch case label,
     * although the fields around it can.
     */
    public static final int notification_name;


    /**
     * onkey_auth_failed is 2131824472, eight above notification_name's 2131824464. The step from
     * the notice fields to here is larger than one, so a field's position in the source says
     * nothing exact about its number.
     */
    public static final int onkey_auth_failed                             =2131824472;


    public static final int open_notice_message                           =2131824474;


    public static final int order_comment_hint_text                       =2131824477;


    public static final int order_received                                =2131824479;


    /**
     * The password and path_password fields form a contiguous run from 2131824491 to 2131824496,
     * six ids for six declarations.
     */
    public static final int password_rule                                 =2131824491;
    public static final int password_toggle_content_description           =2131824492;
    public static final int path_password_eye                             =2131824493;
    public static final int path_password_eye_mask_strike_through         =2131824494;
    public static final int path_password_eye_mask_visible                =2131824495;
    public static final int path_password_strike_through                  =2131824496;

    /**
     * personality_signature is 2131824557, sixty-one above path_password_strike_through's
     * 2131824496. It is followed by photo_image at 2131824559 and photo_video at 2131824560, so
     * even adjacent declarations can differ by two.
     */
    public static final int personality_signature                         =2131824557;

    public static final int photo_image                                   =2131824559;
    public static final int photo_video                                   =2131824560;


    /**
     * The play_ fields start at 2131824637. play_accept_invite through play_follow are sixteen
     * consecutive ids, ending at 2131824652. After that the run has small steps: play_guide_desc
     * is 2131824654 and play_immediately_invite is 2131824656.
     */
    public static final int play_accept_invite                            =2131824637;
    public static final int play_account_title1                           =2131824638;
    public static final int play_account_title2                           =2131824639;
    public static final int play_comment_title                            =2131824640;
    public static final int play_complete_comment                         =2131824641;
    public static final int play_complete_tip                             =2131824642;
    public static final int play_complete_title                           =2131824643;
    public static final int play_complete_user_tips                       =2131824644;
    public static final int play_complete_yes_comment                     =2131824645;
    public static final int play_cover_invite                             =2131824646;
    public static final int play_customer_reply                           =2131824647;
    public static final int play_delete_game_account_ask                  =2131824648;
    public static final int play_differ_price                             =2131824649;
    public static final int play_differ_price_limit                       =2131824650;
    public static final int play_first_invite                             =2131824651;
    public static final int play_follow                                   =2131824652;


    public static final int play_guide_desc                               =2131824654;

    public static final int play_immediately_invite                       =2131824656;
    public static final int play_immediately_order                        =2131824657;
    public static final int play_input_game_account_first                 =2131824658;
    public static final int play_invite                                   =2131824659;
    public static final int play_invite_success                           =2131824660;
    public static final int play_invite_tag                               =2131824661;

    public static final int play_modify_game_account                      =2131824663;
    public static final int play_my_game_account                          =2131824664;
    public static final int play_new_game_account                         =2131824665;
    public static final int play_no_game_account                          =2131824666;
    public static final int play_ok_invite                                =2131824667;


    /**
     * play_origin_gl is 2131824674, seven above play_ok_invite's 2131824667. From here to
     * please_play_score_title at 2131824684 the values are consecutive again, eleven ids for
     * eleven fields.
     */
    public static final int play_origin_gl                                =2131824674;
    public static final int play_origin_gl2                               =2131824675;
    public static final int play_price_difference                         =2131824676;
    public static final int play_price_difference_accept                  =2131824677;
    public static final int play_price_unit                               =2131824678;
    public static final int play_see_screenshot                           =2131824679;
    public static final int play_select_game_region_first                 =2131824680;
    public static final int play_select_game_type_first                   =2131824681;
    public static final int play_to_create_order                          =2131824682;
    public static final int play_yes_accept_invite                        =2131824683;
    public static final int please_play_score_title                       =2131824684;

    public static final int post                                          =2131824691;

    /**
     * The privacy fields are one contiguous block: privacy_agree at 2131824911 through
     * privacy_welcome at 2131824932, twenty-two ids for the twenty-two declarations. profiles
     * follows at 2131824933, so the run continues one step past the privacy prefix.
     */
    public static final int privacy_agree                                 =2131824911;
    public static final int privacy_distance_desc                         =2131824912;
    public static final int privacy_distance_title                        =2131824913;
    public static final int privacy_guard_rank_desc                       =2131824914;
    public static final int privacy_guard_rank_title                      =2131824915;
    public static final int privacy_http_content                          =2131824916;
    public static final int privacy_in_chatroom_desc                      =2131824917;
    public static final int privacy_in_chatroom_title                     =2131824918;
    public static final int privacy_nearby_desc                           =2131824919;
    public static final int privacy_nearby_title                          =2131824920;
    public static final int privacy_no_agree                              =2131824921;
    public static final int privacy_rank_desc                             =2131824922;
    public static final int privacy_reading                               =2131824923;
    public static final int privacy_recommend_desc                        =2131824924;
    public static final int privacy_recommend_title                       =2131824925;
    public static final int privacy_room_desc                             =2131824926;
    public static final int privacy_showusername_desc                     =2131824927;
    public static final int privacy_showusername_title                    =2131824928;
    public static final int privacy_tiezhi_desc                           =2131824929;
    public static final int privacy_tiezhi_title                          =2131824930;
    public static final int privacy_warm_prompt                           =2131824931;
    public static final int privacy_welcome                               =2131824932;
    public static final int profiles                                      =2131824933;


    /**
     * quick_order_god_count (2131824938) and quick_order_select_ta (2131824939) are adjacent.
     * read_more comes next at 2131824947, a jump of eight.
     */
    public static final int quick_order_god_count                         =2131824938;
    public static final int quick_order_select_ta                         =2131824939;


    public static final int read_more                                     =2131824947;


    public static final int red_packet_gift_text                          =2131824953;


    /**
     * release, release_dy, release_dyc_world, release_tips and remark_name take the consecutive
     * ids 2131824981 to 2131824985.
     */
    public static final int release                                       =2131824981;
    public static final int release_dy                                    =2131824982;
    public static final int release_dyc_world                             =2131824983;
    public static final int release_tips                                  =2131824984;
    public static final int remark_name                                   =2131824985;


    /**
     * The four room fields take 2131824990 to 2131824993. The stringRefS run begins immediately
     * after, at 2131824994, without any step.
     */
    public static final int room_headline_content_placeholder             =2131824990;
    public static final int room_headline_jump_warning                    =2131824991;
    public static final int room_jump_cancel_text                         =2131824992;
    public static final int room_jump_confirm_text                        =2131824993;
    /**
     * The stringRefS fields are numbered by suffix, but the suffix does not follow the value.
     * stringRefS0001 is 2131824994 and stringRefS0015 is 2131825008, matching an offset of 14.
     * However, stringRefS0018 is 2131825009, just one above stringRefS0015, though its suffix is
     * three higher. Use each field by name; building an id from a base plus the suffix would land
     * on a different string.
     */
    public static final int stringRefS0001                                =2131824994;
    public static final int stringRefS0002                                =2131824995;
    public static final int stringRefS0003                                =2131824996;
    public static final int stringRefS0004                                =2131824997;
    public static final int stringRefS0005                                =2131824998;
    public static final int stringRefS0006                                =2131824999;
    public static final int stringRefS0007                                =2131825000;
    public static final int stringRefS0008                                =2131825001;
    public static final int stringRefS0009                                =2131825002;
    public static final int stringRefS0010                                =2131825003;
    public static final int stringRefS0011                                =2131825004;
    public static final int stringRefS0012                                =2131825005;
    public static final int stringRefS0013                                =2131825006;
    public static final int stringRefS0014                                =2131825007;
    public static final int stringRefS0015                                =2131825008;
    /**
     * stringRefS0018 follows stringRefS0015 with a value step of one (2131825008 to 2131825009)
     * and a suffix step of three. This is the first place in the run where the suffix and the
     * value come apart.
     */
    public static final int stringRefS0018                                =2131825009;
    public static final int stringRefS0019                                =2131825010;
    public static final int stringRefS0020                                =2131825011;
    public static final int stringRefS0021                                =2131825012;
    public static final int stringRefS0022                                =2131825013;


    /**
     * stringRefS0024 is 2131825014, one above stringRefS0022's 2131825013, even though its suffix
     * is two higher. From stringRefS0024 onward each suffix step of one is again a value step of
     * one, up to stringRefS0116.
     */
    public static final int stringRefS0024                                =2131825014;
    public static final int stringRefS0025                                =2131825015;
    public static final int stringRefS0026                                =2131825016;
    public static final int stringRefS0027                                =2131825017;
    public static final int stringRefS0028                                =2131825018;
    public static final int stringRefS0029                                =2131825019;
    public static final int stringRefS0030                                =2131825020;
    public static final int stringRefS0031                                =2131825021;
    public static final int stringRefS0032                                =2131825022;
    public static final int stringRefS0033                                =2131825023;
    public static final int stringRefS0034                                =2131825024;
    public static final int stringRefS0035                                =2131825025;
    public static final int stringRefS0036                                =2131825026;
    public static final int stringRefS0037                                =2131825027;
    public static final int stringRefS0038                                =2131825028;
    public static final int stringRefS0039                                =2131825029;
    public static final int stringRefS0040                                =2131825030;
    public static final int stringRefS0041                                =2131825031;
    public static final int stringRefS0042                                =2131825032;
    public static final int stringRefS0043                                =2131825033;
    public static final int stringRefS0044                                =2131825034;
    public static final int stringRefS0045                                =2131825035;
    public static final int stringRefS0046                                =2131825036;
    public static final int stringRefS0047                                =2131825037;
    public static final int stringRefS0048                                =2131825038;
    public static final int stringRefS0049                                =2131825039;
    public static final int stringRefS0050                                =2131825040;
    public static final int stringRefS0051                                =2131825041;
    public static final int stringRefS0052                                =2131825042;
    public static final int stringRefS0053                                =2131825043;
    public static final int stringRefS0054                                =2131825044;
    public static final int stringRefS0055                                =2131825045;
    public static final int stringRefS0056                                =2131825046;
    public static final int stringRefS0057                                =2131825047;
    public static final int stringRefS0058                                =2131825048;
    public static final int stringRefS0059                                =2131825049;
    public static final int stringRefS0060                                =2131825050;
    public static final int stringRefS0061                                =2131825051;
    public static final int stringRefS0062                                =2131825052;
    public static final int stringRefS0063                                =2131825053;
    public static final int stringRefS0064                                =2131825054;
    public static final int stringRefS0065                                =2131825055;
    public static final int stringRefS0066                                =2131825056;
    public static final int stringRefS0067                                =2131825057;
    public static final int stringRefS0068                                =2131825058;
    public static final int stringRefS0069                                =2131825059;
    public static final int stringRefS0070                                =2131825060;
    public static final int stringRefS0071                                =2131825061;
    public static final int stringRefS0072                                =2131825062;
    public static final int stringRefS0073                                =2131825063;
    public static final int stringRefS0074                                =2131825064;
    public static final int stringRefS0075                                =2131825065;
    public static final int stringRefS0076                                =2131825066;
    public static final int stringRefS0077                                =2131825067;
    public static final int stringRefS0078                                =2131825068;
    public static final int stringRefS0079                                =2131825069;
    public static final int stringRefS0080                                =2131825070;
    public static final int stringRefS0081                                =2131825071;
    public static final int stringRefS0082                                =2131825072;
    public static final int stringRefS0083                                =2131825073;
    public static final int stringRefS0084                                =2131825074;
    public static final int stringRefS0085                                =2131825075;
    public static final int stringRefS0086                                =2131825076;
    public static final int stringRefS0087                                =2131825077;
    public static final int stringRefS0088                                =2131825078;
    public static final int stringRefS0089                                =2131825079;
    public static final int stringRefS0090                                =2131825080;
    public static final int stringRefS0091                                =2131825081;
    public static final int stringRefS0092                                =2131825082;
    public static final int stringRefS0093                                =2131825083;
    public static final int stringRefS0094                                =2131825084;
    public static final int stringRefS0095                                =2131825085;
    public static final int stringRefS0096                                =2131825086;
    public static final int stringRefS0097                                =2131825087;
    public static final int stringRefS0098                                =2131825088;
    public static final int stringRefS0099                                =2131825089;
    public static final int stringRefS0100                                =2131825090;
    public static final int stringRefS0101                                =2131825091;
    public static final int stringRefS0102                                =2131825092;
    public static final int stringRefS0103                                =2131825093;
    public static final int stringRefS0104                                =2131825094;
    public static final int stringRefS0105                                =2131825095;
    public static final int stringRefS0106                                =2131825096;
    public static final int stringRefS0107                                =2131825097;
    public static final int stringRefS0108                                =2131825098;
    public static final int stringRefS0109                                =2131825099;
    public static final int stringRefS0110                                =2131825100;
    public static final int stringRefS0111                                =2131825101;
    public static final int stringRefS0112                                =2131825102;
    public static final int stringRefS0113                                =2131825103;
    public static final int stringRefS0114                                =2131825104;

    public static final int stringRefS0115                                =2131825105;
    public static final int stringRefS0116                                =2131825106;


    /**
     * stringRefS0118 is 2131825107, one above stringRefS0116 at 2131825106, with a suffix step of
     * two. stringRefS0119 ends the run at 2131825108, and save takes the next id, 2131825109.
     */
    public static final int stringRefS0118                                =2131825107;
    public static final int stringRefS0119                                =2131825108;
    public static final int save                                          =2131825109;

    /**
     * search_fans_num is 2131825115, six above save. search_menu_title is 2131825117 and send is
     * 2131825124, so ordering holds here even though the steps vary.
     */
    public static final int search_fans_num                               =2131825115;


    public static final int search_menu_title                             =2131825117;


    public static final int send                                          =2131825124;
    /**
     * The sensors_analytics fields are one contiguous block from 2131825125 to 2131825212:
     * eighty-eight ids for the eighty-eight declarations. Some long names push the = sign out of
     * the column, which has no effect on the value.
     */
    public static final int sensors_analytics_ad_channel                  =2131825125;
    public static final int sensors_analytics_ad_dialog_activate          =2131825126;
    public static final int sensors_analytics_ad_dialog_cancel            =2131825127;
    public static final int sensors_analytics_ad_dialog_content           =2131825128;
    public static final int sensors_analytics_ad_dialog_ok                =2131825129;
    public static final int sensors_analytics_ad_dialog_starting          =2131825130;
    public static final int sensors_analytics_ad_dialog_title             =2131825131;
    public static final int sensors_analytics_ad_error_debug_fail_content =2131825132;
    public static final int sensors_analytics_ad_error_debug_fail_title   =2131825133;
    public static final int sensors_analytics_ad_error_network            =2131825134;
    public static final int sensors_analytics_ad_error_project            =2131825135;
    public static final int sensors_analytics_ad_error_request            =2131825136;
    public static final int sensors_analytics_ad_error_retry              =2131825137;
    public static final int sensors_analytics_ad_error_url                =2131825138;
    public static final int sensors_analytics_ad_error_whitelist          =2131825139;
    public static final int sensors_analytics_ad_listener                 =2131825140;
    public static final int sensors_analytics_carrier                     =2131825141;
    public static final int sensors_analytics_carrier1                    =2131825142;
    public static final int sensors_analytics_carrier2                    =2131825143;
    public static final int sensors_analytics_carrier_mobile              =2131825144;
    public static final int sensors_analytics_carrier_satellite           =2131825145;
    public static final int sensors_analytics_carrier_telecom             =2131825146;
    public static final int sensors_analytics_carrier_tietong             =2131825147;
    public static final int sensors_analytics_carrier_unicom              =2131825148;
    public static final int sensors_analytics_carrier_unknown             =2131825149;
    public static final int sensors_analytics_common_cancel               =2131825150;
    public static final int sensors_analytics_common_continue             =2131825151;
    public static final int sensors_analytics_common_no                   =2131825152;
    public static final int sensors_analytics_common_ok                   =2131825153;
    public static final int sensors_analytics_common_title                =2131825154;
    public static final int sensors_analytics_debug_and_track             =2131825155;
    public static final int sensors_analytics_debug_name_default          =2131825156;
    public static final int sensors_analytics_debug_name_only             =2131825157;
    public static final int sensors_analytics_debug_name_track            =2131825158;
    public static final int sensors_analytics_debug_only                  =2131825159;
    public static final int sensors_analytics_debug_tip_off               =2131825160;
    public static final int sensors_analytics_debug_tip_only              =2131825161;
    public static final int sensors_analytics_debug_tip_track             =2131825162;
    public static final int sensors_analytics_debug_view_title            =2131825163;
    public static final int sensors_analytics_encrypt_disable             =2131825164;
    public static final int sensors_analytics_encrypt_fail                =2131825165;
    public static final int sensors_analytics_encrypt_key_null            =2131825166;
    public static final int sensors_analytics_encrypt_pass                =2131825167;
    public static final int sensors_analytics_encrypt_verify_fail_type    =2131825168;
    public static final int sensors_analytics_encrypt_verify_fail_version =2131825169;
    public static final int sensors_analytics_heatmap                     =2131825170;
    public static final int sensors_analytics_heatmap_dialog_error        =2131825171;
    public static final int sensors_analytics_heatmap_mobile_name         =2131825172;
    public static final int sensors_analytics_heatmap_network_fail        =2131825173;
    public static final int sensors_analytics_heatmap_sdk_fail            =2131825174;
    public static final int sensors_analytics_heatmap_wifi_name           =2131825175;
    public static final int sensors_analytics_popwindow_fail              =2131825176;
    public static final int sensors_analytics_remote_config               =2131825177;
    public static final int sensors_analytics_remote_fail                 =2131825178;
    public static final int sensors_analytics_remote_other_error          =2131825179;
    public static final int sensors_analytics_remote_succeed              =2131825180;
    public static final int sensors_analytics_remote_tip_error_appid      =2131825181;
    public static final int sensors_analytics_remote_tip_error_disable_network=2131825182;
    public static final int sensors_analytics_remote_tip_error_disable_remote=2131825183;
    public static final int sensors_analytics_remote_tip_error_network    =2131825184;
    public static final int sensors_analytics_remote_tip_error_os         =2131825185;
    public static final int sensors_analytics_remote_tip_error_project    =2131825186;
    public static final int sensors_analytics_remote_tip_error_qrcode     =2131825187;
    public static final int sensors_analytics_remote_version_error        =2131825188;
    public static final int sensors_analytics_remote_version_tip          =2131825189;
    public static final int sensors_analytics_visual                      =2131825190;
    public static final int sensors_analytics_visual_appid_error          =2131825191;
    public static final int sensors_analytics_visual_cache_error          =2131825192;
    public static final int sensors_analytics_visual_cache_no_property_error=2131825193;
    public static final int sensors_analytics_visual_code_loading         =2131825194;
    public static final int sensors_analytics_visual_code_title           =2131825195;
    public static final int sensors_analytics_visual_config_error         =2131825196;
    public static final int sensors_analytics_visual_dialog_error         =2131825197;
    public static final int sensors_analytics_visual_event_error          =2131825198;
    public static final int sensors_analytics_visual_getProperty_error    =2131825199;
    public static final int sensors_analytics_visual_mobile_name          =2131825200;
    public static final int sensors_analytics_visual_network_fail         =2131825201;
    public static final int sensors_analytics_visual_other_error           =2131825202;
    public static final int sensors_analytics_visual_parseProperty_error  =2131825203;
    public static final int sensors_analytics_visual_property_error       =2131825204;
    public static final int sensors_analytics_visual_property_switch_error=2131825205;
    public static final int sensors_analytics_visual_regex_error          =2131825206;
    public static final int sensors_analytics_visual_sa_h5                =2131825207;
    public static final int sensors_analytics_visual_sa_h5_error          =2131825208;
    public static final int sensors_analytics_visual_sa_h5_error_link     =2131825209;
    public static final int sensors_analytics_visual_sdk_fail             =2131825210;
    public static final int sensors_analytics_visual_switch_error         =2131825211;
    public static final int sensors_analytics_visual_wifi_name            =2131825212;
    /**
     * setting is 2131825217, five above sensors_analytics_visual_wifi_name's 2131825212.
     * setting_remark is 2131825218, and the sex_setting fields continue from 2131825220.
     */
    public static final int setting                                       =2131825217;

    public static final int setting_remark                                =2131825218;

    public static final int sex_setting_remind_title_accent               =2131825220;
    public static final int sex_setting_remind_title_accent_force         =2131825221;
    public static final int sex_setting_remind_title_commit               =2131825222;
    public static final int sex_setting_remind_title_primary              =2131825223;
    /**
     * The four shengwang fields are consecutive ids, 2131825224 to 2131825227. Like every field
     * here, each holds only the resource id, not the string itself. The text has to be fetched
     * through the Android Resources lookup that the id is meant for.
     */
    public static final int shengwang_app_id                              =2131825224;
    public static final int shengwang_app_id_dev                          =2131825225;
    public static final int shengwang_app_id_qa                           =2131825226;
    public static final int shengwang_app_id_staging                      =2131825227;

    /**
     * skill at 2131825229 starts an unbroken run through the speed fields that ends with
     * speed_rob_order at 2131825256, twenty-eight ids for twenty-eight fields.
     */
    public static final int skill                                         =2131825229;
    public static final int skill_name                                    =2131825230;
    public static final int speed_create_message                          =2131825231;
    public static final int speed_create_title                            =2131825232;
    public static final int speed_dispatch_message                        =2131825233;
    public static final int speed_dispatch_title                          =2131825234;
    public static final int speed_distributed_desc                        =2131825235;
    public static final int speed_distributed_num_desc                    =2131825236;
    public static final int speed_distributed_order                       =2131825237;
    public static final int speed_distributed_sex                         =2131825238;
    public static final int speed_fast_auto_rob_order                     =2131825239;
    public static final int speed_fast_combined_tag                       =2131825240;
    public static final int speed_fast_dan_tag                            =2131825241;
    public static final int speed_fast_distributed_order_num              =2131825242;
    public static final int speed_fast_know                               =2131825243;
    public static final int speed_fast_number_tag                         =2131825244;
    public static final int speed_fast_order_num                          =2131825245;
    public static final int speed_fast_order_over                         =2131825246;
    public static final int speed_fast_order_status_rob_has               =2131825247;
    public static final int speed_fast_ordinary_order_num                 =2131825248;
    public static final int speed_fast_regional_tag                       =2131825249;
    public static final int speed_fast_rob_order                          =2131825250;
    public static final int speed_order_success_bt                        =2131825251;
    public static final int speed_order_success_god_count                 =2131825252;
    public static final int speed_order_success_title                     =2131825253;
    public static final int speed_rob_desc                                =2131825254;
    public static final int speed_rob_no_desc                             =2131825255;
    public static final int speed_rob_order                               =2131825256;
    /**
     * status_bar_notification_info_overflow is 2131825268, twelve above speed_rob_order. store
     * takes 2131825270, and the str_ fields continue from 2131825271.
     */
    public static final int status_bar_notification_info_overflow         =2131825268;

    public static final int store                                         =2131825270;


    /**
     * The str_ fields go 2131825271, 2131825273, then 2131825274 to 2131825277. The single skipped
     * value after str_auction_end_tips is one more reason not to compute ids by offset.
     */
    public static final int str_auction_end_tips                          =2131825271;

    public static final int str_chatroom_boss                             =2131825273;


    public static final int str_new_person_result_count                   =2131825274;
    public static final int str_new_person_result_gouhao                  =2131825275;
    public static final int str_new_person_result_title                   =2131825276;
    public static final int str_new_person_room_id_copy                   =2131825277;








    /**
     * The seven teenager fields are consecutive, running from 2131825288 to 2131825294.
     */
    public static final int teenager_main_dialog_content                  =2131825288;
    public static final int teenager_main_dialog_know                     =2131825289;
    public static final int teenager_main_dialog_switch                   =2131825290;
    public static final int teenager_model                                =2131825291;
    public static final int teenager_password_setting_h1                  =2131825292;
    public static final int teenager_password_setting_h2                  =2131825293;
    public static final int teenager_start_open                           =2131825294;





    /**
     * The three tips_not_wifi fields take 2131825315 to 2131825317. to_send_dynamic follows at
     * 2131825326.
     */
    public static final int tips_not_wifi                                 =2131825315;
    public static final int tips_not_wifi_cancel                          =2131825316;
    public static final int tips_not_wifi_confirm                         =2131825317;


    public static final int to_send_dynamic                               =2131825326;


    /**
     * update_dyc_world_number_tips is 2131825346 and update_dyc_world_tips is 2131825347.
     * update_updating, declared next without a value, gets 2131825348 in the static block, and
     * use_new_forum is 2131825349, so the values remain consecutive across the blank final.
     */
    public static final int update_dyc_world_number_tips                  =2131825346;
    public static final int update_dyc_world_tips                         =2131825347;
    /**
     * update_updating is the last blank final in the class. As with notification_name, it is not
     * inlined by the compiler, cannot be a switch case label, and is only valid after R$string has
     * run its static initializer. The static block assigns it 2131825348.
     */
    public static final int update_updating;

    public static final int use_new_forum                                 =2131825349;

    /**
     * user_data_setting, user_nickname and userinfo_guard_rank_empty_desc take 2131825351 to
     * 2131825353. voice_duration jumps to 2131825403.
     */
    public static final int user_data_setting                             =2131825351;
    public static final int user_nickname                                 =2131825352;
    public static final int userinfo_guard_rank_empty_desc                =2131825353;

    public static final int voice_duration                                =2131825403;
    public static final int wedding_card_des                              =2131825404;
    public static final int wedding_card_title                            =2131825405;
    public static final int wedding_time_non_arrival                      =2131825406;
    /**
     * widgets_0 to widgets_5 are 2131825407 to 2131825412. Here the digit matches the offset:
     * widgets_0 plus 3 is 2131825410, the value of widgets_3. Still, the stringRefS run shows that
     * suffixes and values can diverge, so referring to each field by name is the only form that
     * stays correct if the numbers change.
     */
    public static final int widgets_0                                     =2131825407;
    public static final int widgets_1                                     =2131825408;
    public static final int widgets_2                                     =2131825409;
    public static final int widgets_3                                     =2131825410;
    public static final int widgets_4                                     =2131825411;
    public static final int widgets_5                                     =2131825412;

    static {
        // Runs once, when the JVM initialises R$string, which happens on the first read of any
        // blank final field below from another class. Each blank final must be assigned exactly
        // once on every path through this block, or the class fails to compile. The order of these
        // assignments does not matter, because none of them reads another field. The initialised
        // constants above need no code here; their values are fixed at compile time.
        stringId0108 = 2131820677;
        stringId0125 = 2131820692;
        // The five assignments from stringId1172 to stringId1176 give consecutive values
        // 2131821766 to 2131821770. stringId1178 is 2131821772, so a suffix step of two matches a
        // value step of two in this group only.
        stringId1172 = 2131821766;
        stringId1173 = 2131821767;
        stringId1174 = 2131821768;
        stringId1175 = 2131821769;
        stringId1176 = 2131821770;
        stringId1178 = 2131821772;
        // stringId1518 gets 2131822100 and stringId2439 gets 2131822944. Both are below every
        // initialised id in the class, which starts at 2131824436.
        stringId1518 = 2131822100;
        stringId2439 = 2131822944;
        // notification_name gets 2131824464, which fits between notice_open_title (2131824463) and
        // onkey_auth_failed (2131824472). update_updating on the next line gets 2131825348,
        // between update_dyc_world_tips (2131825347) and use_new_forum (2131825349). With both set
        // here, every declared field has a value once initialisation finishes.
        notification_name = 2131824464;
        update_updating = 2131825348;
    }
}
