/*
 * Declares a flat table of named int constants and nothing else: no methods, no instance fields,
 * and no logic beyond setting each constant once. Callers read the values as static fields, such
 * as R$id.tv_name, and compare them or pass them as keys. Thirty-two of the constants are blank
 * finals that get their numbers in the static initializer at the end; the rest carry their numbers
 * in the declaration itself. Read in declaration order, every value is larger than the one before
 * it, and no two constants share a number, so each name maps to exactly one int.
 */
package com.evmebex.component;

/**
 * The class is final and declares no constructor, so it cannot be subclassed. The dollar sign is
 * an ordinary character of the name, so other code must write R$id to reach these fields. Nothing
 * here changes once class initialization finishes.
 */
public final class R$id {

    /**
     * content and every field down to top_line have no initializer, so Java treats them as blank
     * finals rather than constant expressions. The static block gives content 2131296962. Each
     * read goes through the field at run time and triggers class initialization first. None of
     * these fields may appear as a switch case label, because a case label needs a constant.
     */
    public static final int content;

    public static final int empty_text;

    /**
     * img_content_tip receives 2131298033 and item_bg receives 2131298115. Gaps of this size
     * between neighbours are normal here, so code cannot work out a field's number from its name
     * or its position.
     */
    public static final int img_content_tip;

    public static final int item_bg;

    public static final int ivMedal;

    public static final int ivNobility;

    public static final int ivVip;

    public static final int iv_cancel;

    public static final int iv_identity;

    public static final int iv_result_avatar;

    /**
     * query_btn gets 2131299529 and query_edit gets 2131299530. Code should name each field rather
     * than adding one to the other, because other neighbours differ by more: recycler and
     * recycler_search are nine apart (2131299607 and 2131299616).
     */
    public static final int query_btn;

    public static final int query_edit;

    public static final int recycler;

    public static final int recycler_search;

    public static final int refreshLayout;

    public static final int result_type;

    public static final int search_clear;

    public static final int tag_content;

    /**
     * tag_id1, tag_id2 and tag_id3 receive 2131300267, 2131300268 and 2131300269, which are
     * consecutive. tag_more, however, receives 2131300274, so a loop that adds one per index would
     * miss it; each of these must be looked up by name.
     */
    public static final int tag_id1;

    public static final int tag_id2;

    public static final int tag_id3;

    public static final int tag_more;

    /**
     * top_line, at 2131300438, is the largest value among the blank finals that open the class.
     * The next field, tv_left_sub, starts above it at 2131300920, which keeps the whole class in
     * ascending order.
     */
    public static final int titleBar;

    public static final int top_line;

    /**
     * tv_left_sub is the first field with an initializer, so it and the initialized fields after
     * it are compile-time constants. The compiler copies 2131300920 into each class that uses it.
     * That permits switch case labels, but a changed value reaches callers only after they are
     * recompiled.
     */
    public static final int tv_left_sub = 2131300920;

    /**
     * tv_length holds 2131300922 and tv_left_sub holds 2131300920, and no field in this class
     * holds 2131300921. A reverse lookup from a number to a name can therefore find nothing, even
     * for a number that lies between two known constants.
     */
    public static final int tv_length = 2131300922;

    public static final int tv_level = 2131300923;

    public static final int tv_loading = 2131300926;

    public static final int tv_lock = 2131300927;

    public static final int tv_long_chart = 2131300935;

    public static final int tv_lose = 2131300936;

    public static final int tv_luck = 2131300937;

    public static final int tv_luck_text = 2131300938;

    public static final int tv_luck_username = 2131300939;

    public static final int tv_m_house = 2131300940;

    public static final int tv_mark = 2131300941;

    public static final int tv_mask_status = 2131300942;

    public static final int tv_match_desc = 2131300943;

    public static final int tv_match_title = 2131300944;

    public static final int tv_max_day = 2131300946;

    public static final int tv_media_num = 2131300947;

    public static final int tv_member = 2131300948;

    public static final int tv_menu_name = 2131300949;

    public static final int tv_message_count = 2131300950;

    public static final int tv_message_num = 2131300951;

    public static final int tv_min_day = 2131300952;

    public static final int tv_mode_description = 2131300953;

    public static final int tv_money_number = 2131300954;

    public static final int tv_more = 2131300955;

    public static final int tv_msg = 2131300958;

    public static final int tv_msg_gift_count = 2131300959;

    public static final int tv_msg_gift_name = 2131300960;

    public static final int tv_msg_gift_price = 2131300961;

    /**
     * tv_msg_receive_name at 2131300965 follows tv_msg_gift_price at 2131300961. Fields that share
     * a prefix do not get an unbroken run of numbers, so a range check on the tv_msg_ group would
     * also match any number in the gap.
     */
    public static final int tv_msg_receive_name = 2131300965;

    public static final int tv_musicStatus = 2131300966;

    public static final int tv_musicTime = 2131300967;

    public static final int tv_musicTotal = 2131300968;

    public static final int tv_my_house = 2131300969;

    public static final int tv_my_receive_dog_food = 2131300970;

    public static final int tv_my_receive_dog_food_end = 2131300971;

    public static final int tv_name = 2131300972;

    public static final int tv_name_cp_left = 2131300973;

    public static final int tv_name_cp_right = 2131300974;

    public static final int tv_name_layout = 2131300975;

    public static final int tv_near_know = 2131300976;

    public static final int tv_nick = 2131300978;

    public static final int tv_nick_layout = 2131300979;

    public static final int tv_nickname = 2131300980;

    public static final int tv_no = 2131300981;

    public static final int tv_nobleNum = 2131300982;

    public static final int tv_noble_desc = 2131300983;

    public static final int tv_normal = 2131300984;

    public static final int tv_notice_title = 2131300985;

    public static final int tv_num = 2131300986;

    public static final int tv_number = 2131300987;

    public static final int tv_offline_person_num = 2131300988;

    public static final int tv_ok = 2131300989;

    public static final int tv_one = 2131300990;

    public static final int tv_online = 2131300991;

    public static final int tv_online_person_num = 2131300992;

    public static final int tv_online_start_game_hint = 2131300993;

    public static final int tv_open_house = 2131300994;

    public static final int tv_optimum = 2131300995;

    public static final int tv_or = 2131300996;

    /**
     * tv_out_card_btn at 2131301017 follows tv_or at 2131300996, a jump of 21. Declaration order
     * follows numeric order, but the step between neighbours is not fixed.
     */
    public static final int tv_out_card_btn = 2131301017;

    public static final int tv_owner_stick = 2131301019;

    public static final int tv_panel_title = 2131301020;

    public static final int tv_pay = 2131301022;

    public static final int tv_person_count = 2131301023;

    /**
     * tv_person_count1 (2131301024) and tv_person_count (2131301023) are separate constants. The
     * trailing 1 is part of the name, so code must name each one and cannot reach the second by
     * index.
     */
    public static final int tv_person_count1 = 2131301024;

    public static final int tv_person_desc = 2131301025;

    public static final int tv_pet = 2131301027;

    public static final int tv_photo_num = 2131301031;

    public static final int tv_placeholder = 2131301033;

    public static final int tv_platform_name = 2131301034;

    public static final int tv_points = 2131301042;

    public static final int tv_poker_capped = 2131301043;

    public static final int tv_poker_integral = 2131301044;

    public static final int tv_poker_ratio = 2131301045;

    public static final int tv_position = 2131301046;

    public static final int tv_preview_num = 2131301047;

    public static final int tv_preview_right = 2131301048;

    public static final int tv_price = 2131301050;

    public static final int tv_price_title = 2131301051;

    public static final int tv_prompt = 2131301053;

    public static final int tv_raffle = 2131301055;

    public static final int tv_raffle_gift = 2131301056;

    public static final int tv_raffle_value = 2131301057;

    public static final int tv_rank = 2131301058;

    public static final int tv_ready_game_hint = 2131301059;

    public static final int tv_received_num = 2131301061;

    public static final int tv_recommend = 2131301062;

    public static final int tv_recycler_title = 2131301063;

    public static final int tv_red_packet_number = 2131301064;

    public static final int tv_red_packet_state = 2131301065;

    public static final int tv_red_packet_tips = 2131301066;

    public static final int tv_red_packet_type = 2131301067;

    public static final int tv_reject = 2131301076;

    public static final int tv_reminder = 2131301077;

    public static final int tv_remond = 2131301078;

    public static final int tv_repay_type = 2131301079;

    public static final int tv_report = 2131301080;

    public static final int tv_request_song = 2131301081;

    public static final int tv_result = 2131301082;

    public static final int tv_right = 2131301083;

    public static final int tv_right_host_name = 2131301084;

    public static final int tv_right_nickname = 2131301085;

    public static final int tv_right_room_name = 2131301086;

    public static final int tv_right_sub = 2131301087;

    public static final int tv_role = 2131301088;

    public static final int tv_roomID = 2131301089;

    public static final int tv_room_manager = 2131301090;

    public static final int tv_room_name = 2131301091;

    public static final int tv_room_number = 2131301092;

    public static final int tv_room_title = 2131301093;

    public static final int tv_room_topic = 2131301094;

    public static final int tv_save = 2131301095;

    public static final int tv_scene = 2131301096;

    public static final int tv_score = 2131301097;

    public static final int tv_scrollView = 2131301099;

    public static final int tv_seat_count = 2131301100;

    public static final int tv_seat_layout = 2131301101;

    public static final int tv_seat_name = 2131301102;

    public static final int tv_seat_order = 2131301103;

    public static final int tv_select = 2131301105;

    public static final int tv_selected = 2131301107;

    public static final int tv_selected_number = 2131301108;

    public static final int tv_self_name = 2131301109;

    public static final int tv_self_rank = 2131301110;

    public static final int tv_send = 2131301111;

    public static final int tv_send_gift = 2131301112;

    public static final int tv_send_placeholder = 2131301113;

    public static final int tv_sender_desc = 2131301114;

    public static final int tv_sender_receiver_desc = 2131301115;

    /**
     * Apart from tv_title, tv_sex is the only blank final among the tv_ fields after tv_left_sub.
     * The static block gives it 2131301118, which sits between tv_sender_receiver_desc at
     * 2131301115 and tv_sex_bg at 2131301119, so the ascending order holds. Unlike its neighbours,
     * it is read at run time and cannot be a case label.
     */
    public static final int tv_sex;

    public static final int tv_sex_bg = 2131301119;

    public static final int tv_sex_layout = 2131301120;

    public static final int tv_share_refresh = 2131301122;

    public static final int tv_share_title = 2131301123;

    public static final int tv_show = 2131301124;

    public static final int tv_shz_caz = 2131301126;

    public static final int tv_shz_caz_tag = 2131301127;

    public static final int tv_sign = 2131301128;

    public static final int tv_singer = 2131301129;

    public static final int tv_song_name = 2131301130;

    public static final int tv_specification = 2131301131;

    public static final int tv_state = 2131301132;

    public static final int tv_status = 2131301133;

    public static final int tv_stay = 2131301134;

    public static final int tv_streamer_content = 2131301136;

    public static final int tv_submit = 2131301137;

    public static final int tv_subscribe = 2131301138;

    public static final int tv_subscribe_title = 2131301139;

    public static final int tv_switch_bg = 2131301141;

    public static final int tv_tab_diamond = 2131301142;

    public static final int tv_tab_start = 2131301143;

    public static final int tv_tab_title = 2131301144;

    public static final int tv_tab_touching = 2131301145;

    public static final int tv_tag = 2131301146;

    public static final int tv_tag_name = 2131301147;

    public static final int tv_task_desc = 2131301148;

    public static final int tv_task_name = 2131301149;

    public static final int tv_team_num = 2131301150;

    public static final int tv_team_rank = 2131301151;

    public static final int tv_text = 2131301155;

    public static final int tv_text_1 = 2131301156;

    public static final int tv_text_2 = 2131301157;

    public static final int tv_text_3 = 2131301158;

    public static final int tv_three = 2131301159;

    public static final int tv_time = 2131301160;

    public static final int tv_time_prefix = 2131301161;

    public static final int tv_tip = 2131301163;

    public static final int tv_tipic = 2131301164;

    public static final int tv_tipic_edit_name = 2131301165;

    public static final int tv_tips = 2131301166;

    public static final int tv_tips_btn = 2131301167;

    public static final int tv_tips_layout = 2131301168;

    public static final int tv_tips_text = 2131301170;

    public static final int tv_tips_title = 2131301171;

    /**
     * tv_title receives 2131301172 in the static block: one above tv_tips_title at 2131301171 and
     * one below tv_title_1 at 2131301173. Because it is a blank final, a changed assignment
     * reaches callers without recompiling them, which is not true of tv_title_1.
     */
    public static final int tv_title;

    public static final int tv_title_1 = 2131301173;

    public static final int tv_title_2 = 2131301174;

    public static final int tv_title_3 = 2131301175;

    public static final int tv_title_camera = 2131301176;

    public static final int tv_title_four = 2131301177;

    public static final int tv_title_info = 2131301178;

    public static final int tv_title_name = 2131301179;

    public static final int tv_title_one = 2131301180;

    public static final int tv_title_right_red_num = 2131301181;

    public static final int tv_title_three = 2131301183;

    public static final int tv_title_two = 2131301184;

    public static final int tv_title_zero = 2131301185;

    public static final int tv_to_fans_privilege = 2131301186;

    public static final int tv_topic = 2131301189;

    public static final int tv_total_food = 2131301191;

    public static final int tv_touch_card_btn = 2131301192;

    public static final int tv_two = 2131301193;

    public static final int tv_type = 2131301194;

    public static final int tv_type_status = 2131301195;

    public static final int tv_un_seats_size = 2131301196;

    public static final int tv_unit = 2131301197;

    public static final int tv_up_line = 2131301198;

    public static final int tv_up_rule = 2131301199;

    public static final int tv_user_id = 2131301200;

    public static final int tv_user_name = 2131301201;

    public static final int tv_user_tag = 2131301202;

    public static final int tv_userid = 2131301203;

    public static final int tv_username = 2131301204;

    public static final int tv_vc_protect_countdown = 2131301207;

    public static final int tv_wait_place = 2131301210;

    public static final int tv_waiting_for_the = 2131301211;

    public static final int tv_wallpaper_title = 2131301213;

    public static final int tv_warning = 2131301214;

    public static final int tv_win = 2131301215;

    public static final int tv_win_content = 2131301216;

    public static final int tv_word_num = 2131301217;

    public static final int tv_wrong_content = 2131301218;

    public static final int tv_zhankuang = 2131301219;

    public static final int tv_zhazhayan = 2131301220;

    public static final int tv_zlz = 2131301221;

    public static final int tvbAgreed = 2131301222;

    public static final int tvbNoAgreed = 2131301224;

    public static final int tvb_cancel = 2131301228;

    public static final int tvb_more_comment = 2131301230;

    public static final int tvb_send = 2131301233;

    public static final int txm_calculate_time = 2131301234;

    public static final int txm_img_mute = 2131301235;

    /**
     * txt_desc, txt_fans_num, txt_gouhao and txt_history are blank finals set to 2131301236,
     * 2131301238, 2131301239 and 2131301240. txt_ext_title, at 2131301237, sits among them but has
     * an initializer. Because the two styles are mixed in one run, a switch over this group can
     * list only txt_ext_title and the other initialized members as cases.
     */
    public static final int txt_desc;

    public static final int txt_ext_title = 2131301237;

    public static final int txt_fans_num;

    public static final int txt_gouhao;

    public static final int txt_history;

    public static final int txt_name = 2131301242;

    public static final int txt_net_invalid = 2131301243;

    /**
     * txt_result_name gets 2131301245 in the static block, between txt_net_invalid at 2131301243
     * and txt_set at 2131301246. The blank finals' numbers appear only in the static block, so a
     * new constant must be checked against those assignments as well as the declarations to stay
     * unique.
     */
    public static final int txt_result_name;

    public static final int txt_set = 2131301246;

    public static final int txt_state = 2131301248;

    public static final int txt_subtitle = 2131301249;

    public static final int txt_title = 2131301254;

    public static final int txt_title2 = 2131301255;

    public static final int txt_title2_layout = 2131301256;

    public static final int txt_title_left = 2131301257;

    public static final int txt_title_right = 2131301258;

    public static final int txt_title_right2 = 2131301259;

    public static final int txt_user_name = 2131301260;

    public static final int txt_user_time = 2131301261;

    public static final int ucrop = 2131301263;

    public static final int ucrop_frame = 2131301264;

    public static final int ucrop_photobox = 2131301265;

    public static final int un_seats_layout = 2131301266;

    public static final int un_seats_recycler = 2131301267;

    public static final int unchecked = 2131301268;

    public static final int underCoverControlView = 2131301269;

    public static final int underCoverView = 2131301270;

    public static final int underCoverWhoView = 2131301271;

    public static final int undercover_avatar = 2131301272;

    public static final int undercover_bad_word_title = 2131301273;

    public static final int undercover_good_word_title = 2131301274;

    public static final int undercover_mvp_animview = 2131301275;

    public static final int undercover_mvp_avatar = 2131301276;

    public static final int uniform = 2131301277;

    public static final int unlabeled = 2131301278;

    public static final int unread_number_tip = 2131301281;

    public static final int up = 2131301282;

    public static final int update_info_line1 = 2131301284;

    public static final int upgrade = 2131301289;

    public static final int useLogo = 2131301290;

    public static final int userAvatar = 2131301291;

    public static final int userIcon = 2131301292;

    public static final int userListView = 2131301293;

    public static final int userName = 2131301294;

    public static final int userNameTV = 2131301295;

    public static final int user_layout = 2131301301;

    public static final int user_mark = 2131301303;

    public static final int user_mark_layout = 2131301304;

    public static final int user_rating = 2131301310;

    public static final int user_seat_layout = 2131301311;

    public static final int vAvatarBg = 2131301320;

    public static final int vBottomLine = 2131301321;

    public static final int vPlaceholder = 2131301324;

    public static final int vTopLine = 2131301325;

    public static final int vTranslucentBg = 2131301326;

    public static final int v_anim = 2131301327;

    public static final int v_gift_pointer = 2131301328;

    public static final int v_line = 2131301329;

    public static final int v_mask = 2131301330;

    public static final int val_left_icon = 2131301334;

    public static final int val_right_icon = 2131301335;

    public static final int valentineView = 2131301336;

    public static final int vc_updataPsd = 2131301346;

    public static final int vertical_end_view = 2131301349;

    public static final int vertical_start_view = 2131301353;

    public static final int video = 2131301354;

    public static final int videoLayout = 2131301355;

    public static final int videoSeatFullScreen = 2131301356;

    public static final int video_View = 2131301357;

    public static final int video_appointment_single_seat0 = 2131301358;

    public static final int video_appointment_single_seat1 = 2131301359;

    public static final int video_line = 2131301360;

    public static final int video_mp4 = 2131301361;

    public static final int video_play_preview = 2131301362;

    public static final int video_player = 2131301363;

    public static final int video_share = 2131301364;

    public static final int video_view = 2131301365;

    public static final int view = 2131301366;

    public static final int view10 = 2131301368;

    public static final int view11 = 2131301369;

    public static final int viewBg = 2131301370;

    public static final int viewBorder = 2131301371;

    public static final int viewClickMask = 2131301374;

    public static final int viewMarryHot = 2131301375;

    public static final int viewMask = 2131301376;

    public static final int viewPKPoint = 2131301377;

    public static final int viewPKPoint1 = 2131301378;

    public static final int viewPager = 2131301379;

    public static final int viewPersonalPKPoint = 2131301380;

    public static final int viewTeamPKPoint = 2131301384;

    public static final int view_background = 2131301389;

    public static final int view_biggiftshow = 2131301390;

    public static final int view_color = 2131301391;

    public static final int view_count_tag = 2131301392;

    public static final int view_drawing_color = 2131301393;

    public static final int view_eiv = 2131301394;

    public static final int view_epv = 2131301395;

    public static final int view_etv = 2131301396;

    public static final int view_horizontal_line = 2131301399;

    public static final int view_id = 2131301400;

    public static final int view_index_tag = 2131301401;

    public static final int view_line = 2131301402;

    public static final int view_ne_join = 2131301403;

    public static final int view_off_line = 2131301404;

    public static final int view_offset_helper = 2131301405;

    public static final int view_on_line = 2131301406;

    public static final int view_overlay = 2131301407;

    public static final int view_play_tips = 2131301411;

    public static final int view_progress_anchor = 2131301412;

    public static final int view_smallgiftshow = 2131301418;

    public static final int view_spit = 2131301419;

    public static final int view_tag = 2131301420;

    public static final int view_tag_instance_handle = 2131301421;

    public static final int view_tag_native_id = 2131301422;

    public static final int view_title_line = 2131301423;

    public static final int view_tree_lifecycle_owner = 2131301424;

    public static final int view_tree_saved_state_registry_owner = 2131301425;

    public static final int view_tree_view_model_store_owner = 2131301426;

    public static final int view_url_target_tag = 2131301427;

    public static final int view_vertical_line = 2131301428;

    public static final int vip = 2131301430;

    public static final int vip_card = 2131301432;

    public static final int vip_detail = 2131301433;

    public static final int vip_level_desc = 2131301434;

    public static final int vip_level_icon = 2131301435;

    public static final int vip_level_layout = 2131301436;

    public static final int vip_perm_layout = 2131301437;

    public static final int vip_perm_list = 2131301438;

    public static final int vip_perm_title = 2131301439;

    public static final int vip_room_level_icon = 2131301440;

    public static final int vip_room_level_tag = 2131301441;

    public static final int vip_room_nick = 2131301442;

    public static final int vip_room_rootview = 2131301443;

    public static final int vip_room_user_icon = 2131301444;

    public static final int vip_rootview = 2131301445;

    public static final int vip_title = 2131301446;

    public static final int vip_title_desc = 2131301447;

    public static final int vip_title_layout = 2131301448;

    public static final int vip_upgrade_bg = 2131301449;

    public static final int visible = 2131301451;

    public static final int visible_removing_fragment_view_tag = 2131301452;

    public static final int vod_song_tip_text = 2131301453;

    public static final int volume_progressbar = 2131301464;

    public static final int vote_recycler = 2131301465;

    public static final int vp = 2131301466;

    public static final int vpTopLine = 2131301467;

    /**
     * vs_new_tips is the last blank final in declaration order and receives 2131301468, between
     * vpTopLine at 2131301467 and wTextView at 2131301469. Its assignment sits partway through the
     * static block rather than at the end, because Java requires only that each blank final be
     * assigned exactly once before the block finishes.
     */
    public static final int vs_new_tips;

    public static final int wTextView = 2131301469;

    public static final int waiting_auction_info = 2131301471;

    public static final int warning_layout = 2131301475;

    public static final int webContainer = 2131301476;

    public static final int webView = 2131301477;

    public static final int web_close = 2131301478;

    public static final int web_right_content = 2131301479;

    public static final int webview_right_image = 2131301480;

    public static final int webview_right_text = 2131301481;

    /**
     * wechat_image through wechat_select hold the consecutive values 2131301482 to 2131301486, in
     * the same suffix order as the zhifubao_ group further down. Code that switches between the
     * two groups should pick each field by name.
     */
    public static final int wechat_image = 2131301482;

    public static final int wechat_pay_logo = 2131301483;

    public static final int wechat_platform = 2131301484;

    public static final int wechat_platform_layout = 2131301485;

    public static final int wechat_select = 2131301486;

    public static final int weddingLayout = 2131301487;

    public static final int weeklyStarRollingView = 2131301488;

    public static final int wheat_position_num = 2131301489;

    public static final int when_playing = 2131301490;

    public static final int widget_container = 2131301491;

    public static final int wimageView1 = 2131301494;

    public static final int wimageView3 = 2131301495;

    public static final int withText = 2131301496;

    public static final int wodiRlayout = 2131301497;

    public static final int word_change = 2131301498;

    public static final int word_recyclerview = 2131301499;

    public static final int word_title = 2131301500;

    public static final int wrap = 2131301501;

    public static final int wrap_content = 2131301502;

    public static final int wrapper_controls = 2131301503;

    public static final int wrapper_reset_rotate = 2131301504;

    public static final int wrapper_rotate_by_angle = 2131301505;

    public static final int wrapper_states = 2131301506;

    public static final int xbanner_pointId = 2131301507;

    public static final int xdxzCheck = 2131301508;

    public static final int year = 2131301518;

    public static final int yellow = 2131301519;

    /**
     * zhifubao_image through zhifubao_select run from 2131301523 to 2131301527, each 41 above its
     * wechat_ counterpart (2131301523 − 2131301482 = 41). That offset is declared nowhere, so code
     * should not derive one group from the other by adding 41.
     */
    public static final int zhifubao_image = 2131301523;

    public static final int zhifubao_pay_logo = 2131301524;

    public static final int zhifubao_platform = 2131301525;

    public static final int zhifubao_platform_layout = 2131301526;

    public static final int zhifubao_select = 2131301527;

    public static final int zoom = 2131301528;

    /**
     * zoom_image_view holds 2131301529, the largest value in the class. A new field must not
     * repeat any existing value, including those set in the static block, and keeping the
     * ascending pattern means using a number above this one or an unused gap.
     */
    public static final int zoom_image_view = 2131301529;

    static {
        // Each line of this block stores into a different blank final and reads no field, so
        // reordering the lines changes nothing. Leaving one of the 32 blank finals unassigned, or
        // assigning one twice, is a compile error, so a new blank final must gain exactly one line
        // here.
        tv_sex = 2131301118;
        txt_gouhao = 2131301239;
        txt_desc = 2131301236;
        txt_fans_num = 2131301238;
        // content receives 2131296962, the smallest number in the class, and is the first field
        // declared.
        content = 2131296962;
        tv_title = 2131301172;
        txt_result_name = 2131301245;
        item_bg = 2131298115;
        recycler_search = 2131299616;
        search_clear = 2131299931;
        query_edit = 2131299530;
        query_btn = 2131299529;
        txt_history = 2131301240;
        recycler = 2131299607;
        iv_cancel = 2131298287;
        tag_content = 2131300266;
        tag_id1 = 2131300267;
        tag_id2 = 2131300268;
        tag_id3 = 2131300269;
        top_line = 2131300438;
        ivVip = 2131298240;
        ivNobility = 2131298213;
        ivMedal = 2131298208;
        img_content_tip = 2131298033;
        result_type = 2131299686;
        iv_identity = 2131298373;
        // vs_new_tips is assigned here, out of declaration order. That is allowed because no
        // assignment in this block depends on another.
        vs_new_tips = 2131301468;
        empty_text = 2131297152;
        titleBar = 2131300339;
        tag_more = 2131300274;
        iv_result_avatar = 2131298444;
        // Once this assignment runs, all 32 blank finals hold their values. The class has no other
        // static code, so nothing in it reads them before this point.
        refreshLayout = 2131299631;
    }
}
