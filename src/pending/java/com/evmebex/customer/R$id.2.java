/*
 * Declares a fixed set of public static final int ids in one final holder class that has no
 * methods and no state that changes after class initialization. The first group of fields is
 * declared blank and gets its values in the static initializer at the end. The rest carry literal
 * initializers where they are declared. No field reads another, so nothing here depends on
 * anything else and other code reads the values by field name only. The split matters because only
 * the fields with literal initializers are constant variables, which can appear in switch case
 * labels or annotation values.
 */
package com.evmebex.customer;

// View and text id constants; some values are assigned in the static block.
public final class R$id {
    /**
     * Blank final: Java requires the static block below to assign it exactly once. Dropping its
     * assignment, or adding a second one, is therefore a compile error rather than a silent zero.
     * Its value is fixed only when the class initializes, so it cannot be used as a switch case
     * label or annotation element, unlike the fields with literal initializers further down.
     */
    public static final int btnSend;
    public static final int btn_voice;
    public static final int cameraTV;
    public static final int chatController;
    /**
     * The static block gives checkbox_1 through checkbox_5 the consecutive values 2131296816
     * through 2131296820, so the digit after the underscore tracks the offset from the first one.
     * For example, checkbox_4 is 2131296816 + 3 = 2131296819. Any code that derives one of these
     * from another by adding an offset relies on that run staying unbroken.
     */
    public static final int checkbox_1;
    public static final int checkbox_2;
    public static final int checkbox_3;
    public static final int checkbox_4;
    public static final int checkbox_5;
    /**
     * The emoji ids rise in name order: emoji_classic is 2131297140, emoji_evmebex 2131297141 and
     * emoji_evmebex_chicken 2131297142. This holds even though the static block assigns them in a
     * different order.
     */
    public static final int emoji_classic;
    public static final int emoji_evmebex;
    public static final int emoji_evmebex_chicken;
    public static final int etAppointCause;
    public static final int etChat;
    public static final int etContacts;
    public static final int etFeedBackDesc;
    public static final int etPhone;
    public static final int et_comment;
    public static final int flow;
    public static final int gif_icon;
    public static final int groupContent;
    /**
     * header_tip, header_tip_1 and header_tip_2 receive 2131297775, 2131297776 and 2131297777
     * below. The plain name takes the lowest value because a shorter name sorts before its own
     * extensions.
     */
    public static final int header_tip;
    public static final int header_tip_1;
    public static final int header_tip_2;
    public static final int id_item_list;
    public static final int id_page;
    public static final int id_urls;
    public static final int ivAvatar;
    public static final int ivAvatarView;
    public static final int ivClose;
    public static final int ivDelete;
    public static final int ivImage;
    public static final int ivImg;
    public static final int iv_avatar;
    public static final int iv_picture;
    public static final int keyboard_layout;
    /**
     * Like the checkbox run, level_container_1 through level_container_5 receive consecutive
     * values, 2131298636 through 2131298640. level_container_5 is 2131298636 + 4.
     */
    public static final int level_container_1;
    public static final int level_container_2;
    public static final int level_container_3;
    public static final int level_container_4;
    public static final int level_container_5;
    public static final int llPage;
    public static final int message_list;
    public static final int msgStatus;
    public static final int msg_content;
    public static final int msg_status;
    public static final int noPermissionLL;
    public static final int originImageCB;
    public static final int outer_layout;
    public static final int pb_sending;
    public static final int percentage;
    public static final int photo_rv;
    public static final int photosTV;
    public static final int progressBar;
    /**
     * rbFemale is 2131299565 and rbMale is 2131299566: the value order follows the name order, 'F'
     * before 'M', not the order of the assignments below.
     */
    public static final int rbFemale;
    public static final int rbMale;
    public static final int recycler;
    public static final int recyclerImg;
    public static final int rgSex;
    public static final int rlAppointCause;
    public static final int rlFeedBackDesc;
    public static final int sendImageTV;
    public static final int setPermissionTV;
    public static final int space_holder;
    public static final int star_view;
    /**
     * text_1 through text_5 are assigned 2131300298 through 2131300302 in the static block, a
     * third run of five consecutive values that matches the suffixes.
     */
    public static final int text_1;
    public static final int text_2;
    public static final int text_3;
    public static final int text_4;
    public static final int text_5;
    public static final int timestamp;
    public static final int titleBar;
    public static final int tvContent;
    public static final int tvEmptyView;
    public static final int tvInputMaxNum;
    public static final int tvName;
    public static final int tvNextPage;
    public static final int tvSendContent;
    public static final int tvTitle;
    public static final int tvUploadImg;
    public static final int tvUpperPage;
    public static final int tv_cancel;
    public static final int tv_chatcontent;
    public static final int tv_commit;
    public static final int tv_content;
    public static final int tv_input_warning;
    public static final int tv_tips;
    public static final int tvbSubmit;
    public static final int unreadRed;
    public static final int vLine;
    /**
     * Last of the 91 blank finals. The static block holds exactly 91 assignments, one per field,
     * as the exactly-once rule forces.
     */
    public static final int vPageLine;
    /**
     * From here on each field is a constant variable with a literal initializer. A class that
     * reads one keeps the literal it saw when it was built, so changing a number here without
     * rebuilding the readers leaves them on the old value.
     */
    public static final int tv_poker_capped = 2131301043;
    /**
     * The literal values rise strictly down the list in the same order as the names. They start at
     * 2131301043 on tv_poker_capped and end at 2131301529 on zoom_image_view, with gaps wherever a
     * value is unused here or assigned in the static block.
     */
    public static final int tv_poker_integral = 2131301044;
    public static final int tv_poker_ratio = 2131301045;
    public static final int tv_position = 2131301046;
    public static final int tv_preview_num = 2131301047;
    public static final int tv_preview_right = 2131301048;
    /**
     * Gap: 2131301049 is skipped between tv_preview_right at 2131301048 and tv_price at
     * 2131301050. The numbering is sorted but not dense, so no value can be computed from a
     * neighbour's.
     */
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
    /**
     * The largest gap in this stretch: tv_red_packet_type is 2131301067 and tv_reject is
     * 2131301076, leaving 2131301068 through 2131301075 unused in this class.
     */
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
    public static final int tv_sex = 2131301118;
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
    /**
     * The missing value 2131301166, between tv_tipic_edit_name at 2131301165 and this field at
     * 2131301167, belongs to tv_tips. The static block assigns it, and it fits exactly where the
     * name tv_tips sorts.
     */
    public static final int tv_tips_btn = 2131301167;
    public static final int tv_tips_layout = 2131301168;
    public static final int tv_tips_text = 2131301170;
    public static final int tv_tips_title = 2131301171;
    public static final int tv_title = 2131301172;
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
    /**
     * Sorting is by character code and case-sensitive, so tvbAgreed at 2131301222 follows tv_zlz
     * at 2131301221: 'b' (98) is above '_' (95).
     */
    public static final int tvbAgreed = 2131301222;
    public static final int tvbNoAgreed = 2131301224;
    /**
     * tvbSubmit takes 2131301227 in the static block, between tvbNoAgreed at 2131301224 and
     * tvb_cancel at 2131301228. Capital 'S' (83) sorts before '_' (95), which is why it lands
     * before tvb_cancel.
     */
    public static final int tvb_cancel = 2131301228;
    public static final int tvb_more_comment = 2131301230;
    public static final int tvb_send = 2131301233;
    public static final int txm_calculate_time = 2131301234;
    public static final int txm_img_mute = 2131301235;
    public static final int txt_ext_title = 2131301237;
    public static final int txt_name = 2131301242;
    public static final int txt_net_invalid = 2131301243;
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
    /**
     * The skipped 2131301279, between unlabeled at 2131301278 and this field at 2131301281, is
     * unreadRed's value from the static block. "unreadRed" sorts before "unread_number_tip"
     * because 'R' is below '_'.
     */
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
    /**
     * vLine at 2131301322 and vPageLine at 2131301323, both set in the static block, fill the gap
     * between vBottomLine at 2131301321 and vPlaceholder at 2131301324.
     */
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
    /**
     * video_View is 2131301357, one below video_appointment_single_seat0 at 2131301358, because
     * capital 'V' (86) sorts before lowercase 'a' (97). It still follows video_player and the
     * others whose names start lower in code order.
     */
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
    /**
     * view is 2131301366 and view10 starts at 2131301368, so 2131301367 is unused in this class.
     * view10 and view11 are consecutive.
     */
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
    public static final int wTextView = 2131301469;
    public static final int waiting_auction_info = 2131301471;
    public static final int warning_layout = 2131301475;
    public static final int webContainer = 2131301476;
    public static final int webView = 2131301477;
    public static final int web_close = 2131301478;
    public static final int web_right_content = 2131301479;
    public static final int webview_right_image = 2131301480;
    public static final int webview_right_text = 2131301481;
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
    /**
     * Gap: xdxzCheck is 2131301508 and year jumps to 2131301518.
     */
    public static final int year = 2131301518;
    public static final int yellow = 2131301519;
    public static final int zhifubao_image = 2131301523;
    public static final int zhifubao_pay_logo = 2131301524;
    public static final int zhifubao_platform = 2131301525;
    public static final int zhifubao_platform_layout = 2131301526;
    public static final int zhifubao_select = 2131301527;
    public static final int zoom = 2131301528;
    /**
     * Highest value in the class. A new field whose name sorts after zoom_image_view would need a
     * value above 2131301529 to keep the ascending pattern that the rest of the list follows.
     */
    public static final int zoom_image_view = 2131301529;

    static {
        // Five assignments in this block place their value inside the span of the literal fields:
        // tv_tips, vPageLine, vLine, unreadRed and tvbSubmit, each in the gap its name sorts into.
        // All the other values here are below 2131301043, the lowest literal value above.
        tv_tips = 2131301166;
        // Each statement assigns a literal and reads no other field, so the statements can be
        // reordered without changing any result. They run once, during class initialization, which
        // completes before code outside the class can read these blank finals.
        btn_voice = 2131296679;
        outer_layout = 2131299252;
        keyboard_layout = 2131298535;
        btnSend = 2131296612;
        etChat = 2131297175;
        emoji_evmebex = 2131297141;
        emoji_evmebex_chicken = 2131297142;
        // emoji_classic is assigned after the two emoji_evmebex ids yet holds the lowest of the
        // three values. The order of statements in this block carries no meaning.
        emoji_classic = 2131297140;
        chatController = 2131296770;
        msg_status = 2131299070;
        timestamp = 2131300322;
        msg_content = 2131299061;
        msgStatus = 2131299060;
        tv_chatcontent = 2131300732;
        pb_sending = 2131299302;
        // vPageLine (2131301323) is assigned before vLine (2131301322). This again shows that
        // statement order does not follow value order.
        vPageLine = 2131301323;
        llPage = 2131298684;
        tvUpperPage = 2131300650;
        vLine = 2131301322;
        tvNextPage = 2131300583;
        tvEmptyView = 2131300528;
        recycler = 2131299607;
        unreadRed = 2131301279;
        etAppointCause = 2131297174;
        tvInputMaxNum = 2131300559;
        recyclerImg = 2131299608;
        header_tip = 2131297775;
        space_holder = 2131300142;
        // space_holder sits between header_tip and header_tip_1 in statement order, but its value
        // 2131300142 has no relation to their consecutive run 2131297775 to 2131297777.
        header_tip_1 = 2131297776;
        header_tip_2 = 2131297777;
        text_1 = 2131300298;
        text_2 = 2131300299;
        text_3 = 2131300300;
        text_4 = 2131300301;
        text_5 = 2131300302;
        // checkbox_1 to checkbox_5 take the consecutive values 2131296816 to 2131296820. An added
        // checkbox_6 would not get the next number unless the value 2131296821 is free.
        checkbox_1 = 2131296816;
        checkbox_2 = 2131296817;
        checkbox_3 = 2131296818;
        checkbox_4 = 2131296819;
        checkbox_5 = 2131296820;
        level_container_1 = 2131298636;
        level_container_2 = 2131298637;
        level_container_3 = 2131298638;
        level_container_4 = 2131298639;
        level_container_5 = 2131298640;
        iv_picture = 2131298420;
        sendImageTV = 2131300023;
        tvUploadImg = 2131300649;
        photo_rv = 2131299331;
        cameraTV = 2131296699;
        photosTV = 2131299335;
        tvTitle = 2131300635;
        originImageCB = 2131299244;
        // ivImage at 2131298201 and ivImg at 2131298202 are adjacent because "ivIma" sorts before
        // "ivImg" ('a' below 'g'). They are assigned non-adjacently around ivDelete at 2131298161.
        ivImage = 2131298201;
        ivDelete = 2131298161;
        ivImg = 2131298202;
        ivAvatar = 2131298141;
        tvName = 2131300575;
        ivClose = 2131298157;
        rlAppointCause = 2131299715;
        groupContent = 2131297727;
        rlFeedBackDesc = 2131299718;
        etPhone = 2131297180;
        rgSex = 2131299690;
        // rbMale is assigned first but holds the higher value: 2131299566 against rbFemale's
        // 2131299565.
        rbMale = 2131299566;
        rbFemale = 2131299565;
        et_comment = 2131297183;
        etContacts = 2131297176;
        etFeedBackDesc = 2131297177;
        // tvbSubmit at 2131301227 lands among the literal tvb ids above, between 2131301224 and
        // 2131301228. A value typed here can collide with a literal field only if it is chosen
        // inside that span.
        tvbSubmit = 2131301227;
        tv_input_warning = 2131300895;
        tvContent = 2131300507;
        progressBar = 2131299497;
        percentage = 2131299319;
        message_list = 2131299001;
        gif_icon = 2131297551;
        star_view = 2131300168;
        id_item_list = 2131297937;
        noPermissionLL = 2131299170;
        setPermissionTV = 2131300071;
        tv_cancel = 2131300719;
        tv_commit = 2131300739;
        id_page = 2131297942;
        flow = 2131297324;
        tv_content = 2131300756;
        id_urls = 2131297951;
        ivAvatarView = 2131298144;
        iv_avatar = 2131298270;
        titleBar = 2131300339;
        // Final assignment, completing the set of 91. Adding a blank final above without a
        // matching line in this block fails to compile, and so does assigning any field a second
        // time here.
        tvSendContent = 2131300624;
    }
}
