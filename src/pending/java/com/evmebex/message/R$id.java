/*
 * Defines a flat table of public named int constants and nothing else: there are no methods, no
 * instance state and no order in which anything must be called. Each name maps to one value, the
 * names run in ASCII order, and the values rise strictly along that order, so every value here is
 * distinct. All values share the high half 0x7f09, so only the low 16 bits tell them apart. Each
 * field is a static final int with a constant initializer, so the Java compiler copies its value
 * into every class that reads it; a changed value reaches only callers that are recompiled.
 */
package com.evmebex.message;

/**
 * Declared final with no constructor written, so it keeps the implicit public no-argument
 * constructor. An instance adds nothing, since every member is static and read as R$id.name. Every
 * field is public and final, so any class may read it and none may reassign it.
 */
public final class R$id {
    /**
     * Smallest value in the table: 0x7f0904b5 is 2131297461 in decimal, since 0x7f090000 is
     * 2131296256 and 0x4b5 adds 1205. Logs and debuggers tend to print such ints in decimal, so
     * this sum is how to match a printed number back to a name. Every value here is below
     * Integer.MAX_VALUE, 0x7fffffff, so all are positive and sort the same way whether read as
     * signed or unsigned.
     */
    public static final int game_state_control = 0x7f0904b5;
    /**
     * Adjacent values often differ by one, as 0x7f0904b5 and 0x7f0904b6 do here, but the table
     * does not keep that step everywhere, so an id must never be computed by adding an offset to
     * another field.
     */
    public static final int game_state_drawing = 0x7f0904b6;
    public static final int game_state_exception = 0x7f0904b7;
    public static final int game_state_selectting = 0x7f0904b8;
    public static final int game_state_waiting = 0x7f0904b9;
    public static final int game_state_waiting_icon = 0x7f0904ba;
    public static final int game_state_waiting_tip = 0x7f0904bb;
    /**
     * ASCII order decides the sequence, not word meaning: game_state_waiting_tip at 0x7f0904bb
     * comes right before game_undercover_bad_word at 0x7f0904bc because 's' sorts below 'u', and
     * the values follow the same order.
     */
    public static final int game_undercover_bad_word = 0x7f0904bc;
    public static final int game_undercover_control_bg = 0x7f0904bd;
    public static final int game_undercover_control_icon = 0x7f0904be;
    public static final int game_undercover_control_title = 0x7f0904bf;
    public static final int game_undercover_eggbea_main_layout = 0x7f0904c0;
    public static final int game_undercover_good_word = 0x7f0904c1;
    /**
     * Being constant expressions, these fields can label cases of a switch on an int. javac
     * rejects two labels with one value, which cannot arise from this table because no two fields
     * share a value.
     */
    public static final int game_undercover_guess_aniview = 0x7f0904c2;
    public static final int game_undercover_guess_btn_layout = 0x7f0904c3;
    public static final int game_undercover_guess_content = 0x7f0904c4;
    public static final int game_undercover_guess_left_btn = 0x7f0904c5;
    public static final int game_undercover_guess_left_num = 0x7f0904c6;
    public static final int game_undercover_guess_loading = 0x7f0904c7;
    public static final int game_undercover_guess_main_layout = 0x7f0904c8;
    public static final int game_undercover_guess_right_btn = 0x7f0904c9;
    public static final int game_undercover_guess_right_num = 0x7f0904ca;
    public static final int game_undercover_guess_title = 0x7f0904cb;
    public static final int game_undercover_imageView = 0x7f0904cc;
    public static final int game_undercover_mvp_main_layout = 0x7f0904cd;
    public static final int game_undercover_result_bg = 0x7f0904ce;
    public static final int game_undercover_result_close = 0x7f0904cf;
    public static final int game_undercover_result_pinmin_title = 0x7f0904d0;
    public static final int game_undercover_result_wodi = 0x7f0904d1;
    public static final int game_undercover_result_wodi_title = 0x7f0904d2;
    public static final int game_undercover_round_aniview = 0x7f0904d3;
    public static final int game_undercover_round_avatar = 0x7f0904d4;
    public static final int game_undercover_round_tag = 0x7f0904d5;
    public static final int game_undercover_round_title = 0x7f0904d6;
    public static final int game_undercover_roundresult_main_layout = 0x7f0904d7;
    public static final int game_undercover_rule = 0x7f0904d8;
    public static final int game_undercover_rule_close = 0x7f0904d9;
    public static final int game_undercover_rule_title = 0x7f0904da;
    public static final int game_undercover_speak_main_layout = 0x7f0904db;
    public static final int game_undercover_start_main_layout = 0x7f0904dc;
    public static final int game_undercover_state_aniview = 0x7f0904dd;
    public static final int game_undercover_state_content = 0x7f0904de;
    public static final int game_undercover_state_guess = 0x7f0904df;
    public static final int game_undercover_state_main_layout = 0x7f0904e0;
    public static final int game_undercover_state_title = 0x7f0904e1;
    public static final int game_undercover_wait_cancle = 0x7f0904e2;
    public static final int game_undercover_wait_close = 0x7f0904e3;
    public static final int game_undercover_wait_join = 0x7f0904e4;
    public static final int game_undercover_wait_join_num = 0x7f0904e5;
    public static final int game_undercover_wait_main_layout = 0x7f0904e6;
    public static final int game_undercover_wait_ready = 0x7f0904e7;
    public static final int game_undercover_wait_ready_num = 0x7f0904e8;
    /**
     * The _inseat and _noseat fields are separate and sit close together, such as 0x7f0904e9 and
     * 0x7f0904eb. Neither can be derived from the other by a fixed offset, since
     * game_undercover_wait_start_layout lies between them at 0x7f0904ea.
     */
    public static final int game_undercover_wait_start_inseat = 0x7f0904e9;
    public static final int game_undercover_wait_start_layout = 0x7f0904ea;
    public static final int game_undercover_wait_start_noseat = 0x7f0904eb;
    public static final int game_undercover_wait_start_num_inseat = 0x7f0904ec;
    public static final int game_undercover_wait_start_num_noseat = 0x7f0904ed;
    public static final int game_undercover_wait_start_person_num_inseat = 0x7f0904ee;
    public static final int game_undercover_waiting_icon = 0x7f0904ef;
    public static final int game_undercover_wodi_recyclerview = 0x7f0904f0;
    public static final int game_undercover_wodi_text = 0x7f0904f1;
    public static final int game_undercover_wodi_timer = 0x7f0904f2;
    public static final int game_volume_bg = 0x7f0904f3;
    public static final int game_volume_ok = 0x7f0904f4;
    public static final int game_volume_progress = 0x7f0904f5;
    public static final int game_volume_subtitle = 0x7f0904f6;
    public static final int game_volume_title = 0x7f0904f7;
    public static final int game_webpp_control = 0x7f0904f8;
    public static final int game_word = 0x7f0904f9;
    public static final int gamearea_rec_chatroom = 0x7f0904fa;
    /**
     * Last value of the opening run that steps by exactly one: 0x7f0904fb minus 0x7f0904b5 is
     * 0x46, or 70, and 71 fields fill those 71 values with none skipped.
     */
    public static final int gamearea_rec_master = 0x7f0904fb;
    /**
     * First skip in the table: the value goes from 0x7f0904fb on the line above to 0x7f0904fd, so
     * 0x7f0904fc is named by no field here, and a loop that walks ids by adding one would reach
     * it.
     */
    public static final int gamecenterText = 0x7f0904fd;
    public static final int gamelibrary_hot_video = 0x7f0904fe;
    public static final int gamelibrary_item_head = 0x7f0904ff;
    public static final int gamelibrary_rec_line = 0x7f090500;
    public static final int gamelibrary_rec_rank = 0x7f090501;
    public static final int gamename = 0x7f090502;
    public static final int gamer_select_auto = 0x7f090503;
    public static final int gamer_select_desc = 0x7f090504;
    public static final int gametaskText = 0x7f090505;
    public static final int gc_seat_desc = 0x7f090506;
    public static final int gc_seat_ok = 0x7f090507;
    public static final int gc_seat_pos = 0x7f090508;
    public static final int gc_seat_reject = 0x7f090509;
    /**
     * Two values, 0x7f09050a and 0x7f09050b, are skipped after gc_seat_reject at 0x7f090509; the
     * sorted order of names is unaffected by such skips.
     */
    public static final int gender_view = 0x7f09050c;
    public static final int ghost_view = 0x7f09050d;
    public static final int ghost_view_holder = 0x7f09050e;
    public static final int gif_icon = 0x7f09050f;
    /**
     * giftAnimItem sorts before gift_activity_image because capital A is 0x41 and underscore is
     * 0x5f in ASCII. gif_icon sorts before both because its underscore is below the letter t.
     */
    public static final int giftAnimItem = 0x7f090510;
    public static final int giftAnimLayout = 0x7f090511;
    public static final int giftAnimLayoutContaner = 0x7f090512;
    public static final int giftBottom = 0x7f090513;
    public static final int giftKeyboard = 0x7f090514;
    public static final int giftNormalIndicator = 0x7f090515;
    public static final int giftPacketIndicator = 0x7f090516;
    public static final int giftTabLayout = 0x7f090517;
    public static final int giftTabLayout_layout = 0x7f090518;
    public static final int giftView = 0x7f090519;
    public static final int giftViewPager = 0x7f09051a;
    public static final int gift_activity_image = 0x7f09051b;
    public static final int gift_background = 0x7f09051c;
    public static final int gift_badge1 = 0x7f09051d;
    public static final int gift_badge1_bg = 0x7f09051e;
    public static final int gift_badge2 = 0x7f09051f;
    public static final int gift_badge2_bg = 0x7f090520;
    public static final int gift_big_detail = 0x7f090521;
    public static final int gift_big_image = 0x7f090522;
    /**
     * One value, 0x7f090523, is skipped between gift_big_image at 0x7f090522 and this field.
     */
    public static final int gift_buf_bg = 0x7f090524;
    public static final int gift_buf_name = 0x7f090525;
    public static final int gift_carom_layout = 0x7f090526;
    public static final int gift_carom_text = 0x7f090527;
    public static final int gift_code_text = 0x7f090528;
    public static final int gift_combine_close = 0x7f090529;
    public static final int gift_combine_guide_view = 0x7f09052a;
    public static final int gift_combine_loading = 0x7f09052b;
    public static final int gift_combine_next = 0x7f09052c;
    /**
     * gift_combine_next and its _1, _2 and _3 variants hold four consecutive values, 0x7f09052c to
     * 0x7f09052f. The suffix digits only order the names, so code must use each field by name
     * rather than add the digit to the first.
     */
    public static final int gift_combine_next_1 = 0x7f09052d;
    public static final int gift_combine_next_2 = 0x7f09052e;
    public static final int gift_combine_next_3 = 0x7f09052f;
    public static final int gift_combine_step = 0x7f090530;
    public static final int gift_combo_icon = 0x7f090531;
    public static final int gift_combo_num = 0x7f090532;
    public static final int gift_desc = 0x7f090533;
    public static final int gift_effect_avatar = 0x7f090534;
    public static final int gift_effect_background = 0x7f090535;
    public static final int gift_effect_content_layout = 0x7f090536;
    public static final int gift_effect_image = 0x7f090537;
    public static final int gift_effect_layout = 0x7f090538;
    public static final int gift_effect_name = 0x7f090539;
    public static final int gift_effect_name2 = 0x7f09053a;
    public static final int gift_effect_text = 0x7f09053b;
    public static final int gift_empty = 0x7f09053c;
    public static final int gift_float_biggift = 0x7f09053d;
    public static final int gift_float_normal = 0x7f09053e;
    public static final int gift_float_upgrade = 0x7f09053f;
    public static final int gift_gouliang_rl = 0x7f090540;
    public static final int gift_guide_tips = 0x7f090541;
    public static final int gift_guide_tips_iv = 0x7f090542;
    public static final int gift_hallows = 0x7f090543;
    /**
     * 0x7f090544 is skipped here, between gift_hallows at 0x7f090543 and this value, 0x7f090545.
     */
    public static final int gift_icon = 0x7f090545;
    public static final int gift_icon_rl = 0x7f090546;
    public static final int gift_image = 0x7f090547;
    public static final int gift_interact_desc = 0x7f090548;
    public static final int gift_interact_flag = 0x7f090549;
    public static final int gift_interact_flag_price = 0x7f09054a;
    public static final int gift_interact_flag_price_icon = 0x7f09054b;
    public static final int gift_interact_flag_view = 0x7f09054c;
    public static final int gift_interact_price = 0x7f09054d;
    public static final int gift_interact_price_icon = 0x7f09054e;
    public static final int gift_interact_price_line = 0x7f09054f;
    public static final int gift_interact_price_view = 0x7f090550;
    public static final int gift_interact_title = 0x7f090551;
    public static final int gift_layout = 0x7f090552;
    public static final int gift_layout1 = 0x7f090553;
    public static final int gift_layout2 = 0x7f090554;
    public static final int gift_msg_text = 0x7f090555;
    public static final int gift_name = 0x7f090556;
    public static final int gift_name_text = 0x7f090557;
    public static final int gift_nick = 0x7f090558;
    public static final int gift_normal_image = 0x7f090559;
    public static final int gift_normal_name = 0x7f09055a;
    public static final int gift_normal_price = 0x7f09055b;
    public static final int gift_normal_price_icon = 0x7f09055c;
    public static final int gift_num_layout = 0x7f09055d;
    public static final int gift_num_text = 0x7f09055e;
    public static final int gift_packet_num = 0x7f09055f;
    public static final int gift_page_layout = 0x7f090560;
    public static final int gift_panel_container = 0x7f090561;
    public static final int gift_panel_container_layout = 0x7f090562;
    public static final int gift_pannel_layout = 0x7f090563;
    public static final int gift_pk_icon = 0x7f090564;
    public static final int gift_point_send_tips_tv = 0x7f090565;
    public static final int gift_point_send_tips_tv_rl = 0x7f090566;
    public static final int gift_price = 0x7f090567;
    public static final int gift_price_layout = 0x7f090568;
    public static final int gift_price_text = 0x7f090569;
    public static final int gift_prompt_layout = 0x7f09056a;
    public static final int gift_prompt_text = 0x7f09056b;
    public static final int gift_receive_btn = 0x7f09056c;
    public static final int gift_receiver_text = 0x7f09056d;
    public static final int gift_rvSeatList = 0x7f09056e;
    public static final int gift_seat_layout = 0x7f09056f;
    public static final int gift_selectAllSeat = 0x7f090570;
    public static final int gift_select_arrow = 0x7f090571;
    public static final int gift_send = 0x7f090572;
    public static final int gift_send_line = 0x7f090573;
    public static final int gift_send_ll = 0x7f090574;
    public static final int gift_send_tips_tv = 0x7f090575;
    public static final int gift_stick_balance = 0x7f090576;
    public static final int gift_stick_get = 0x7f090577;
    public static final int gift_stick_rl = 0x7f090578;
    public static final int gift_suipian_back = 0x7f090579;
    public static final int gift_suipian_layout = 0x7f09057a;
    public static final int gift_switch = 0x7f09057b;
    public static final int gift_tab_padding = 0x7f09057c;
    public static final int gift_text = 0x7f09057d;
    public static final int gift_text_link = 0x7f09057e;
    public static final int gift_tip_layout = 0x7f09057f;
    public static final int gift_title_text = 0x7f090580;
    public static final int gift_tool_bar = 0x7f090581;
    public static final int gift_tvSeatListEmpty = 0x7f090582;
    /**
     * Two values, 0x7f090583 and 0x7f090584, are skipped after gift_tvSeatListEmpty at 0x7f090582.
     */
    public static final int gift_view = 0x7f090585;
    public static final int gift_view_layout = 0x7f090586;
    public static final int gift_viewpager = 0x7f090587;
    /**
     * Biggest skip in the gift_ run: gift_viewpager holds 0x7f090587 and this field holds
     * 0x7f090595, a difference of 14, so the 13 values in between belong to no field.
     */
    public static final int gift_wheel_rv = 0x7f090595;
    public static final int gift_wheel_rv_rl = 0x7f090596;
    public static final int gift_window_container = 0x7f090597;
    public static final int gift_window_image = 0x7f090598;
    public static final int gift_window_text_detail = 0x7f090599;
    public static final int gift_window_text_link = 0x7f09059a;
    public static final int giftnum_desc = 0x7f09059b;
    public static final int giftnum_num = 0x7f09059c;
    public static final int gifts_img = 0x7f09059d;
    public static final int gifts_num_rl = 0x7f09059e;
    public static final int give_counter_layout = 0x7f0905a0;
    public static final int give_gift_avatar = 0x7f0905a1;
    public static final int give_gift_image = 0x7f0905a2;
    public static final int give_gift_name = 0x7f0905a3;
    public static final int give_gift_text = 0x7f0905a4;
    public static final int give_recharge_layout = 0x7f0905a5;
    public static final int give_thank_text = 0x7f0905a6;
    /**
     * As with every value here, the top byte is 0x7f, which View.setTag(int, Object) requires of a
     * key. The platform throws IllegalArgumentException when a key's top byte is below 2, so a
     * small literal such as 1 could not take this field's place as a tag key.
     */
    public static final int glide_custom_view_target_tag = 0x7f0905a7;
    public static final int glide_view_target_tag = 0x7f0905a8;
    public static final int go_release = 0x7f0905a9;
    /**
     * This is only an int like its neighbours and is unrelated to View.GONE, which is 8.
     * View.getVisibility returns 0, 4 or 8, so comparing its result with this field is never true.
     */
    public static final int gone = 0x7f0905ab;
    public static final int gonghui_level = 0x7f0905ac;
    public static final int gou_liang_balance = 0x7f0905ad;
    public static final int gou_liang_recharge = 0x7f0905ae;
    /**
     * Two values, 0x7f0905af and 0x7f0905b0, are skipped after gou_liang_recharge. The gou_liang_
     * names sort before the gouliang_ names because underscore, 0x5f, is below the letter l.
     */
    public static final int gouliang_image = 0x7f0905b1;
    public static final int gouliang_info = 0x7f0905b2;
    public static final int gouliang_pay_logo = 0x7f0905b3;
    public static final int gouliang_pay_text = 0x7f0905b4;
    public static final int gouliang_platform = 0x7f0905b5;
    public static final int gouliang_platform_layout = 0x7f0905b6;
    public static final int gouliang_select = 0x7f0905b7;
    public static final int green = 0x7f0905b8;
    /**
     * Five values, 0x7f0905b9 through 0x7f0905bd, are skipped between green at 0x7f0905b8 and this
     * field.
     */
    public static final int gridview = 0x7f0905be;
    public static final int groupContent = 0x7f0905bf;
    public static final int group_divider = 0x7f0905c2;
    public static final int group_layout = 0x7f0905c3;
    public static final int group_layouttransition_backup = 0x7f0905c4;
    public static final int group_notice_dialog = 0x7f0905c6;
    /**
     * The value jumps from 0x7f0905c6 on group_notice_dialog to 0x7f0905d7 here, a difference of
     * 17, so the 16 values between them have no field.
     */
    public static final int guardIV = 0x7f0905d7;
    public static final int guardRL = 0x7f0905d8;
    public static final int guessContainer = 0x7f0905da;
    public static final int guid_web_page = 0x7f0905db;
    public static final int guide_arrow = 0x7f0905dc;
    public static final int guide_view = 0x7f0905dd;
    public static final int guideline = 0x7f0905de;
    public static final int guihun_mark = 0x7f0905df;
    /**
     * gzRel sorts before gz_icon because capital R, 0x52, is below the underscore, 0x5f.
     * gzjcdhView and gzjctxView come after the gz_ names for the opposite reason.
     */
    public static final int gzRel = 0x7f0905e0;
    public static final int gz_icon = 0x7f0905e1;
    public static final int gz_jcdh_view = 0x7f0905e2;
    public static final int gz_name = 0x7f0905e3;
    public static final int gz_tips = 0x7f0905e4;
    public static final int gz_vip_icon = 0x7f0905e5;
    public static final int gzjcdhView = 0x7f0905e6;
    public static final int gzjctxView = 0x7f0905e7;
    /**
     * Two values, 0x7f0905e8 and 0x7f0905e9, are skipped after gzjctxView at 0x7f0905e7.
     */
    public static final int head_view_rl = 0x7f0905ea;
    public static final int header = 0x7f0905eb;
    public static final int headerImageIV = 0x7f0905ec;
    public static final int header_layout = 0x7f0905ee;
    public static final int header_tip = 0x7f0905ef;
    public static final int header_tip_1 = 0x7f0905f0;
    public static final int header_tip_2 = 0x7f0905f1;
    public static final int header_top1 = 0x7f0905f2;
    public static final int header_top2 = 0x7f0905f3;
    public static final int header_top3 = 0x7f0905f4;
    public static final int heart_layout = 0x7f0905f5;
    public static final int heart_view = 0x7f0905f6;
    public static final int help = 0x7f0905f7;
    public static final int hidden = 0x7f0905f8;
    public static final int high_light_view = 0x7f0905fa;
    public static final int hintDesTV = 0x7f0905fb;
    /**
     * hit_anim_1 to hit_anim_3 take 0x7f0905fd to 0x7f0905ff, after 0x7f0905fc is skipped.
     */
    public static final int hit_anim_1 = 0x7f0905fd;
    public static final int hit_anim_2 = 0x7f0905fe;
    public static final int hit_anim_3 = 0x7f0905ff;
    public static final int hit_jiang = 0x7f090600;
    public static final int hitanimview = 0x7f090601;
    /**
     * Distinct from the platform's android.R.id.home, whose value has top byte 0x01 rather than
     * 0x7f. Checking a menu item id against this field therefore does not match the platform's
     * home item.
     */
    public static final int home = 0x7f090602;
    public static final int homeAsUp = 0x7f090603;
    /**
     * Unrelated to LinearLayout.HORIZONTAL, which is 0. The name is shared, but the value is this
     * table's own id, so the two must not be used in place of each other.
     */
    public static final int horizontal = 0x7f090606;
    public static final int horizontal_bottom_view = 0x7f090607;
    public static final int horizontal_line_view = 0x7f090608;
    public static final int horizontal_top_line = 0x7f090609;
    public static final int hotImage = 0x7f09060a;
    /**
     * Five values, 0x7f09060b through 0x7f09060f, are skipped after hotImage at 0x7f09060a.
     */
    public static final int hot_words_layout = 0x7f090610;
    public static final int hour = 0x7f090611;
    public static final int hour_wheel = 0x7f090612;
    public static final int hs = 0x7f090614;
    /**
     * The iBtn_ names sort first among the i names because capital B is below lowercase letters in
     * ASCII. They fill 0x7f090615 to 0x7f090628, ahead of every lowercase ib name.
     */
    public static final int iBtn_call_landlord = 0x7f090615;
    public static final int iBtn_chat = 0x7f090616;
    public static final int iBtn_close = 0x7f090617;
    public static final int iBtn_double = 0x7f090618;
    public static final int iBtn_extend_game = 0x7f090619;
    public static final int iBtn_hosting = 0x7f09061a;
    public static final int iBtn_liuju = 0x7f09061b;
    public static final int iBtn_mingpai = 0x7f09061c;
    public static final int iBtn_more = 0x7f09061d;
    public static final int iBtn_next = 0x7f09061e;
    public static final int iBtn_no_call = 0x7f09061f;
    public static final int iBtn_no_double = 0x7f090620;
    public static final int iBtn_no_hosting = 0x7f090621;
    public static final int iBtn_no_out = 0x7f090622;
    public static final int iBtn_open_deal = 0x7f090623;
    public static final int iBtn_out = 0x7f090624;
    public static final int iBtn_prompt = 0x7f090625;
    public static final int iBtn_prompt_tip = 0x7f090626;
    public static final int iBtn_room_info = 0x7f090627;
    public static final int iBtn_super_double = 0x7f090628;
    /**
     * iOSLoadingView sits between the iBtn_ and ib names, since capital O sorts after capital B
     * and before lowercase b. Its value, 0x7f090629, directly follows iBtn_super_double at
     * 0x7f090628.
     */
    public static final int iOSLoadingView = 0x7f090629;
    public static final int ibBigEmoji = 0x7f09062a;
    public static final int ibBigEmoji1 = 0x7f09062b;
    public static final int ibBottomFlowSmall = 0x7f09062c;
    public static final int ibClose = 0x7f09062d;
    public static final int ibCollapse = 0x7f09062e;
    /**
     * 0x7f09062f is skipped between ibCollapse at 0x7f09062e and this field at 0x7f090630.
     */
    public static final int ibFirst = 0x7f090630;
    public static final int ibFlow = 0x7f090631;
    public static final int ibFlowSmall = 0x7f090632;
    public static final int ibGift = 0x7f090633;
    public static final int ibGift1 = 0x7f090634;
    public static final int ibGift2 = 0x7f090635;
    public static final int ibGiftBuf = 0x7f090636;
    public static final int ibGiftBuf1 = 0x7f090637;
    public static final int ibGiftBuf2 = 0x7f090638;
    public static final int ibMan = 0x7f090639;
    public static final int ibMic = 0x7f09063a;
    public static final int ibMic1 = 0x7f09063b;
    public static final int ibMic2 = 0x7f09063c;
    public static final int ibPlayMenu = 0x7f09063e;
    public static final int ibReject = 0x7f09063f;
    public static final int ibReport = 0x7f090640;
    public static final int ibShare = 0x7f090641;
    public static final int ibSpeaker = 0x7f090642;
    public static final int ibSwitchScreen = 0x7f090643;
    public static final int ibToolMenu = 0x7f090644;
    public static final int ibToolMenu1 = 0x7f090645;
    public static final int ibWoman = 0x7f090646;
    public static final int ib_cancel = 0x7f090647;
    public static final int ib_close = 0x7f090648;
    public static final int ib_confirm = 0x7f090649;
    public static final int ib_delete = 0x7f09064a;
    public static final int ib_speaker = 0x7f09064b;
    /**
     * Names are case-sensitive, so near-identical fields hold different values: ibClose is
     * 0x7f09062d, ib_close is 0x7f090648, iBtn_close is 0x7f090617 and ibtn_close is 0x7f090651.
     * Picking the wrong one still compiles and yields another id.
     */
    public static final int ibtn_1 = 0x7f09064c;
    public static final int ibtn_2 = 0x7f09064d;
    public static final int ibtn_3 = 0x7f09064e;
    public static final int ibtn_agree = 0x7f09064f;
    public static final int ibtn_cancel = 0x7f090650;
    public static final int ibtn_close = 0x7f090651;
    public static final int ibtn_confirm = 0x7f090652;
    public static final int ibtn_continue_game = 0x7f090653;
    public static final int ibtn_edit = 0x7f090654;
    public static final int ibtn_exit = 0x7f090655;
    public static final int ibtn_refuse = 0x7f090656;
    public static final int ibtn_start = 0x7f090657;
    /**
     * The ic_ fields take consecutive values from 0x7f090658 to 0x7f090672, 27 values for 27
     * fields, with no skip.
     */
    public static final int ic_game_answer_avatar = 0x7f090658;
    public static final int ic_game_answer_content = 0x7f090659;
    public static final int ic_game_answer_likeview = 0x7f09065a;
    public static final int ic_game_answer_nickname = 0x7f09065b;
    public static final int ic_game_answer_sex = 0x7f09065c;
    public static final int ic_game_answer_update = 0x7f09065d;
    public static final int ic_game_answer_zan = 0x7f09065e;
    public static final int ic_game_bg_layout = 0x7f09065f;
    public static final int ic_game_control_layout = 0x7f090660;
    public static final int ic_game_downtime_bg = 0x7f090661;
    public static final int ic_game_exception_layout = 0x7f090662;
    public static final int ic_game_guess_layout = 0x7f090663;
    public static final int ic_game_loading_layout = 0x7f090664;
    public static final int ic_game_record_layout = 0x7f090665;
    public static final int ic_game_remind_layout = 0x7f090666;
    public static final int ic_game_round_layout = 0x7f090667;
    public static final int ic_game_wait_layout = 0x7f090668;
    public static final int ic_game_webp_state = 0x7f090669;
    public static final int ic_game_webpp = 0x7f09066a;
    public static final int ic_guess_content = 0x7f09066b;
    public static final int ic_guess_edit = 0x7f09066c;
    public static final int ic_guess_play = 0x7f09066d;
    public static final int ic_guess_right = 0x7f09066e;
    public static final int ic_guess_submit = 0x7f09066f;
    public static final int ic_host_mute = 0x7f090670;
    public static final int ic_host_play = 0x7f090671;
    public static final int ic_normal_play = 0x7f090672;
    /**
     * icon sorts after every ic_ field because underscore is below the letter o. It sorts before
     * iconEmpty because a name that is a prefix of another sorts first.
     */
    public static final int icon = 0x7f090673;
    public static final int iconEmpty = 0x7f090674;
    public static final int iconMore = 0x7f090675;
    public static final int icon_chat_room = 0x7f090676;
    public static final int icon_group = 0x7f090679;
    public static final int icon_image = 0x7f09067a;
    /**
     * Largest skip in the table: from icon_image at 0x7f09067a to 0x7f09068d is a difference of
     * 19, so the 18 values between them have no field.
     */
    public static final int id_autolayout = 0x7f09068d;
    public static final int id_chatroom_gift = 0x7f09068e;
    public static final int id_chatroom_new_gift = 0x7f09068f;
    public static final int id_item_count = 0x7f090690;
    public static final int id_item_list = 0x7f090691;
    public static final int id_item_load = 0x7f090692;
    public static final int id_ll_ok = 0x7f090693;
    public static final int id_ll_root = 0x7f090695;
    public static final int id_page = 0x7f090696;
    public static final int id_recycler = 0x7f090697;
    /**
     * Five values, 0x7f090698 through 0x7f09069c, are skipped after id_recycler at 0x7f090697.
     */
    public static final int id_titleBar = 0x7f09069d;
    public static final int id_total = 0x7f09069e;
    public static final int id_urls = 0x7f09069f;
    /**
     * The identity_ fields run without a skip from 0x7f0906a0 to 0x7f0906b2, 19 values for 19
     * fields; the difference is 0x12, or 18.
     */
    public static final int identity_alert_overlay = 0x7f0906a0;
    public static final int identity_face_alert_overlay = 0x7f0906a1;
    public static final int identity_face_btn_close = 0x7f0906a2;
    public static final int identity_face_gap_view_left = 0x7f0906a3;
    public static final int identity_face_gap_view_right = 0x7f0906a4;
    public static final int identity_face_id_fade = 0x7f0906a5;
    public static final int identity_face_id_scan_frame = 0x7f0906a6;
    public static final int identity_face_id_scan_frame_left = 0x7f0906a7;
    public static final int identity_face_id_scan_frame_right = 0x7f0906a8;
    public static final int identity_face_id_scan_line = 0x7f0906a9;
    public static final int identity_face_id_scan_line_gap = 0x7f0906aa;
    public static final int identity_face_img_rect = 0x7f0906ab;
    public static final int identity_face_scan_frame_view_gap = 0x7f0906ac;
    public static final int identity_face_scan_line_id_top_gap = 0x7f0906ad;
    public static final int identity_loading_frame_left_gap_view = 0x7f0906ae;
    public static final int identity_loading_frame_tv = 0x7f0906af;
    public static final int identity_loading_overlay = 0x7f0906b0;
    public static final int identity_loading_overlay_inner = 0x7f0906b1;
    public static final int identity_rect_mask_view = 0x7f0906b2;
    /**
     * Unrelated to MenuItem.SHOW_AS_ACTION_IF_ROOM, which is 1; this is only an id from the same
     * table as its neighbours.
     */
    public static final int ifRoom = 0x7f0906b3;
    /**
     * 0x7f0906b4 is skipped before this value, and 0x7f0906b6 and 0x7f0906b7 are skipped after it.
     */
    public static final int im_chat_voice_notify = 0x7f0906b5;
    /**
     * Largest value, 0x7f0906b8, which is 2131297976 in decimal. From 0x7f0904b5 the span is
     * 0x203, so it covers 516 possible values; the 423 fields use 423 of them and 93 belong to
     * none.
     */
    public static final int im_nav_layout = 0x7f0906b8;

}
