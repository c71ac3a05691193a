/*
 * Holds integer identifiers for views and layout options, one public constant per name, for other
 * code to compare against or pass wherever an int view id is expected. The class keeps no state
 * and has no methods; callers only read its fields. Values are not in declaration order. ALT
 * (2131296256) is the smallest shown, combo2_gift_view (2131296862) the largest, 606 above it, and
 * some integers in that span belong to no field.
 */
package com.evmebex.customer;

/**
 * Every field is public, static and final, so readers cannot reassign any of them. The fields that
 * have a literal initializer are compile-time constants, which Java copies into each class that
 * reads them and which may serve as switch case labels. After changing any value, every class that
 * reads it must be recompiled, or that class keeps the old number.
 */
public final class R$id {
    public static final int btn_voice;
    public static final int btnSend;
    public static final int cameraTV;
    public static final int chatController;
    public static final int checkbox_1;
    public static final int checkbox_2;
    public static final int checkbox_3;
    public static final int checkbox_4;
    public static final int checkbox_5;
    /**
     * Counting offsets from ALT makes the numbers easier to follow: ALT is +0, BOTTOM +3,
     * BaseQuickAdapter_databinding_support +6, CTRL +11 and ZFACE_STROKE +47.
     */
    public static final int ALT = 2131296256;
    /**
     * The four BaseQuickAdapter values run 2131296262 to 2131296265 without a break, yet they are
     * declared ahead of BOTTOM (2131296259), which holds smaller values. Neither order can be
     * taken from the other.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * BOTTOM, BOTTOM_END and BOTTOM_START hold 2131296259 to 2131296261 in a row. The field bottom
     * (2131296552) differs from BOTTOM only by case, and Java treats them as two distinct fields.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * Lin_all (2131296283), META (2131296284) and MatchLayout (2131296285) are consecutive. Among
     * the all-uppercase and mixed-case names beginning with the same letter, the uppercase ones
     * take the smaller values, as BOTTOM (259) does against BaseQuickAdapter (262).
     */
    public static final int Lin_all = 2131296283;
    public static final int META = 2131296284;
    public static final int MatchLayout = 2131296285;
    public static final int CTRL = 2131296267;
    /**
     * FILL (2131296269) and FUNCTION (2131296270) are consecutive, and FixedBehind (271) and
     * FixedFront (272), declared far below, come right after them.
     */
    public static final int FILL = 2131296269;
    public static final int FUNCTION = 2131296270;
    public static final int LEFT = 2131296280;
    public static final int LEFT_RIGHT = 2131296281;
    public static final int RIGHT = 2131296287;
    public static final int SHIFT = 2131296290;
    public static final int STROKE = 2131296291;
    public static final int SYM = 2131296292;
    public static final int Scale = 2131296293;
    public static final int ShadowLayout = 2131296294;
    public static final int TitleBarWhite = 2131296299;
    /**
     * TOP, TOP_BOTTOM, TOP_END and TOP_START take 2131296295 to 2131296298 in the order shown.
     * TitleBarWhite (2131296299), declared just above them, comes after all four.
     */
    public static final int TOP = 2131296295;
    public static final int TOP_BOTTOM = 2131296296;
    public static final int TOP_END = 2131296297;
    public static final int TOP_START = 2131296298;
    public static final int Translate = 2131296300;
    /**
     * VISIBLE is 2131296301, INVISIBLE 2131296277 and GONE 2131296275. The three are separate ids,
     * spread apart, so code that tests for one of them must name that exact field.
     */
    public static final int VISIBLE = 2131296301;
    public static final int ZFACE_FILL = 2131296302;
    public static final int ZFACE_STROKE = 2131296303;
    /**
     * btnBack (2131296595), btnClose (2131296601), btnCheck (2131296600), btnSaveAndShare
     * (2131296611) and btnSubmit (2131296613) belong to the btnApply… run that starts at
     * 2131296584. They are not consecutive, so no btn id can be computed from another by adding an
     * offset.
     */
    public static final int btnBack = 2131296595;
    public static final int btnCheck = 2131296600;
    public static final int btnSaveAndShare = 2131296611;
    public static final int btnSubmit = 2131296613;
    public static final int btnClose = 2131296601;
    public static final int INVISIBLE = 2131296277;
    /**
     * The thirty-two accessibility_custom_action values fill 2131296310 to 2131296341 without a
     * gap, but in character order of the suffix rather than numeric order. _1 is 2131296311, _10
     * is 2131296312, _19 is 2131296321 and _2 is 2131296322. Code that loops over these actions by
     * index must look up each field by name instead of adding the index to _0.
     */
    public static final int accessibility_custom_action_0 = 2131296310;
    public static final int accessibility_custom_action_1 = 2131296311;
    public static final int accessibility_custom_action_10 = 2131296312;
    public static final int accessibility_custom_action_11 = 2131296313;
    public static final int accessibility_custom_action_12 = 2131296314;
    public static final int accessibility_custom_action_13 = 2131296315;
    public static final int accessibility_custom_action_14 = 2131296316;
    public static final int accessibility_custom_action_15 = 2131296317;
    public static final int accessibility_custom_action_16 = 2131296318;
    public static final int accessibility_custom_action_17 = 2131296319;
    public static final int accessibility_custom_action_18 = 2131296320;
    public static final int accessibility_custom_action_19 = 2131296321;
    public static final int accessibility_custom_action_2 = 2131296322;
    public static final int accessibility_custom_action_20 = 2131296323;
    public static final int accessibility_custom_action_21 = 2131296324;
    public static final int accessibility_custom_action_22 = 2131296325;
    public static final int accessibility_custom_action_23 = 2131296326;
    public static final int accessibility_custom_action_24 = 2131296327;
    public static final int accessibility_custom_action_25 = 2131296328;
    public static final int accessibility_custom_action_26 = 2131296329;
    public static final int accessibility_custom_action_27 = 2131296330;
    public static final int accessibility_custom_action_28 = 2131296331;
    public static final int accessibility_custom_action_29 = 2131296332;
    public static final int accessibility_custom_action_3 = 2131296333;
    public static final int accessibility_custom_action_30 = 2131296334;
    public static final int accessibility_custom_action_31 = 2131296335;
    public static final int accessibility_custom_action_4 = 2131296336;
    public static final int accessibility_custom_action_5 = 2131296337;
    public static final int accessibility_custom_action_6 = 2131296338;
    public static final int accessibility_custom_action_7 = 2131296339;
    public static final int accessibility_custom_action_8 = 2131296340;
    public static final int accessibility_custom_action_9 = 2131296341;
    public static final int a = 2131296304;
    /**
     * accessibility_action_clickable_span (2131296308) and accessibility_actions (2131296309) lie
     * just below the custom-action run. accessibility_hint to accessibility_states (2131296342 to
     * 2131296346) follow right after _9 (2131296341).
     */
    public static final int accessibility_action_clickable_span = 2131296308;
    public static final int accessibility_actions = 2131296309;
    public static final int accessibility_hint = 2131296342;
    public static final int accessibility_label = 2131296343;
    public static final int accessibility_role = 2131296344;
    public static final int accessibility_state = 2131296345;
    public static final int accessibility_states = 2131296346;
    public static final int add = 2131296380;
    /**
     * The action_ values from action0 (2131296351) to action_text (2131296371) are consecutive
     * except 2131296359, 2131296364 and 2131296370. Those three are action_base_line,
     * action_layout and action_padding, declared further down.
     */
    public static final int action0 = 2131296351;
    public static final int action_bar = 2131296352;
    public static final int action_bar_activity_content = 2131296353;
    public static final int action_bar_container = 2131296354;
    public static final int action_bar_root = 2131296355;
    public static final int action_bar_spinner = 2131296356;
    public static final int action_bar_subtitle = 2131296357;
    public static final int action_bar_title = 2131296358;
    public static final int action_container = 2131296360;
    public static final int action_context_bar = 2131296361;
    public static final int action_divider = 2131296362;
    public static final int action_image = 2131296363;
    public static final int action_menu_divider = 2131296365;
    public static final int action_menu_presenter = 2131296366;
    public static final int action_mode_bar = 2131296367;
    public static final int action_mode_bar_stub = 2131296368;
    public static final int action_mode_close_button = 2131296369;
    public static final int action_text = 2131296371;
    public static final int actions = 2131296372;
    public static final int activity_chooser_view_content = 2131296373;
    public static final int activity_content = 2131296374;
    public static final int activity_raw = 2131296376;
    public static final int align = 2131296396;
    public static final int add_layout = 2131296381;
    public static final int againTV = 2131296384;
    public static final int alertTitle = 2131296390;
    public static final int ad_time = 2131296379;
    /**
     * The fields from here to btn_messages are declared out of numeric order. For example,
     * auction_rule (2131296441) comes before ai_btn (2131296387), and bumper_money (2131296684)
     * sits among the btnApply values near 2131296590.
     */
    public static final int auction_rule = 2131296441;
    public static final int ai_btn = 2131296387;
    public static final int always = 2131296405;
    public static final int audio_background = 2131296442;
    public static final int author_name = 2131296445;
    public static final int auto = 2131296464;
    public static final int async = 2131296439;
    public static final int barLayout = 2131296498;
    public static final int baseLineCenter = 2131296505;
    public static final int baseLineRight = 2131296507;
    public static final int background4Toolbar = 2131296491;
    public static final int bgAnim = 2131296517;
    public static final int bgMusic4Marry = 2131296520;
    public static final int balance_layout = 2131296493;
    public static final int banner = 2131296494;
    public static final int barrage_layout = 2131296499;
    public static final int basic_layout = 2131296508;
    public static final int bccs_card = 2131296509;
    public static final int bgOfGiftAllRoomShow = 2131296521;
    public static final int beginning = 2131296515;
    public static final int bg = 2131296516;
    public static final int blue = 2131296541;
    public static final int bottomLine = 2131296557;
    public static final int block = 2131296538;
    public static final int big_loading_pic = 2131296526;
    public static final int big_page_layout = 2131296527;
    /**
     * audio_layout (2131296443) and author_avatar (2131296444) fill the space between
     * audio_background (442) and author_name (445), though they are declared much later.
     */
    public static final int audio_layout = 2131296443;
    public static final int author_avatar = 2131296444;
    public static final int barrage_type_description = 2131296500;
    public static final int billing_content = 2131296529;
    public static final int billing_way_row = 2131296532;
    public static final int barrage_type_icon = 2131296501;
    public static final int barrage_type_layout = 2131296502;
    public static final int beaImageView = 2131296512;
    public static final int beaTextView = 2131296513;
    public static final int bea_relayout = 2131296514;
    public static final int big_expression_content = 2131296524;
    public static final int big_emoji_image = 2131296522;
    public static final int big_emoji_view = 2131296523;
    public static final int big_viewpager = 2131296528;
    public static final int box_rank_salary_desc = 2131296578;
    public static final int box_rank_salary_count = 2131296577;
    public static final int box_rank_salary_icon = 2131296579;
    /**
     * btn (2131296581) is a separate field from btn_ and btnX names such as btnOk (2131296607).
     * The prefix alone says nothing about how close two values are.
     */
    public static final int btn = 2131296581;
    /**
     * The btnApply… values run 2131296584 to 2131296593 without a gap. Each variant with a 1
     * suffix sits right after its base name: BossSeat 584 and BossSeat1 585, Seat 590 and Seat1
     * 591.
     */
    public static final int btnApplyBossSeat = 2131296584;
    public static final int btnOk = 2131296607;
    public static final int btnApplyBossSeat1 = 2131296585;
    public static final int btnApplyFans = 2131296586;
    public static final int buyFansSuffix = 2131296689;
    public static final int btnApplyList = 2131296587;
    public static final int btnApplyList1 = 2131296588;
    public static final int btnApplyListWait = 2131296589;
    public static final int btnApplySeat = 2131296590;
    public static final int btnApplySeat1 = 2131296591;
    public static final int btnApplySort = 2131296592;
    public static final int btnApplySort1 = 2131296593;
    public static final int btnAppointment = 2131296594;
    public static final int btnBottom = 2131296596;
    public static final int bumper_money = 2131296684;
    public static final int btnCancel = 2131296598;
    public static final int btnFoucus = 2131296604;
    public static final int btnFoucusImage = 2131296605;
    public static final int btnRefresh = 2131296609;
    public static final int btnReset = 2131296610;
    public static final int btn_Exchange = 2131296615;
    public static final int btn_box_buy = 2131296616;
    public static final int btn_box_give = 2131296617;
    public static final int btn_box_info = 2131296618;
    public static final int btn_box_kr = 2131296619;
    /**
     * btn_messages (2131296657) is declared among the btn_box values (2131296616 to 2131296622)
     * but lies after btn_layout (655). Nearness in the source shows nothing about nearness of
     * value.
     */
    public static final int btn_messages = 2131296657;
    public static final int btn_box_record = 2131296620;
    public static final int btn_box_setting = 2131296621;
    public static final int btn_box_sort = 2131296622;
    public static final int btn_cancel = 2131296625;
    public static final int btn_close_game = 2131296626;
    public static final int btn_commit = 2131296627;
    public static final int btn_emoji = 2131296634;
    public static final int btn_exit = 2131296635;
    public static final int btn_content = 2131296629;
    public static final int btn_down_seat = 2131296633;
    /**
     * The btn_keyboard_ values run 2131296641 (emotion) to 2131296654 (voice_call) without a gap
     * in character order of the suffix. left is 645 and left0 646; right0 is 652 and right1 653.
     */
    public static final int btn_keyboard_ext = 2131296642;
    public static final int btn_keyboard_message = 2131296647;
    public static final int btn_keyboard_emotion = 2131296641;
    public static final int btn_keyboard_game = 2131296643;
    public static final int btn_keyboard_gift = 2131296644;
    /**
     * btn_send (2131296669) sits between btn_seat_order (668) and btn_start_game (670), not among
     * the keyboard buttons around it in the source.
     */
    public static final int btn_send = 2131296669;
    public static final int btn_keyboard_left = 2131296645;
    public static final int btn_keyboard_left0 = 2131296646;
    public static final int btn_keyboard_nobility = 2131296648;
    public static final int btn_keyboard_order = 2131296649;
    public static final int btn_keyboard_photo = 2131296650;
    public static final int btn_keyboard_record = 2131296651;
    public static final int btn_keyboard_right0 = 2131296652;
    public static final int btn_keyboard_right1 = 2131296653;
    public static final int btn_keyboard_voice_call = 2131296654;
    public static final int btn_layout = 2131296655;
    public static final int btn_gamer_status = 2131296636;
    public static final int btn_next = 2131296659;
    public static final int btn_no_Exchange = 2131296660;
    public static final int btn_seat_order = 2131296668;
    public static final int btn_start_game = 2131296670;
    public static final int btn_test = 2131296676;
    public static final int btn_view = 2131296678;
    public static final int btn_inverted_compere_submit = 2131296640;
    public static final int btv_album = 2131296680;
    public static final int buf_bg = 2131296682;
    public static final int btn_inverted_compere_record = 2131296639;
    public static final int btn_history = 2131296637;
    public static final int buf_name = 2131296683;
    public static final int bottom_progressbar = 2131296571;
    public static final int bottomBaseLine = 2131296554;
    /**
     * center (2131296743), centerCrop (744), centerHorizontal (745) and centerInside (746) are
     * consecutive. center_line is 748.
     */
    public static final int center = 2131296743;
    public static final int centerCrop = 2131296744;
    public static final int clear_text = 2131296848;
    public static final int close_toyger_btn_left = 2131296854;
    public static final int centerHorizontal = 2131296745;
    public static final int cancel = 2131296701;
    public static final int cancel_image = 2131296705;
    public static final int cameraSurfaceView = 2131296698;
    public static final int cbLoopViewPager = 2131296724;
    /**
     * cct_card_1 to cct_card_5 hold 2131296728 to 2131296732 in numeric order, even though they
     * are declared shuffled. cct_card_last (733), cct_card_layout (734) and cct_card_rang (735)
     * follow. The card number can be mapped to its id as 2131296727 plus n only for n from 1 to 5.
     */
    public static final int cct_card_5 = 2131296732;
    public static final int cct_card_layout = 2131296734;
    public static final int cct_icon = 2131296736;
    public static final int cct_card_rang = 2131296735;
    public static final int cct_card_3 = 2131296730;
    public static final int cct_card_1 = 2131296728;
    public static final int cct_card_4 = 2131296731;
    public static final int cct_card_2 = 2131296729;
    /**
     * cg_al_clear (2131296757), cg_al_list (758) and cg_al_title (759) are consecutive although
     * declared in three separate places.
     */
    public static final int cg_al_list = 2131296758;
    public static final int cct_icon_layout = 2131296737;
    public static final int cct_run_layout = 2131296740;
    public static final int cct_run = 2131296738;
    public static final int cct_run_help = 2131296739;
    public static final int chart = 2131296769;
    public static final int center_line = 2131296748;
    public static final int chip_group = 2131296823;
    /**
     * chat_recevie_msg (2131296782) comes one below chat_recevie_msg1 (2131296783), so the name
     * with the 1 suffix holds the larger value.
     */
    public static final int chat_recevie_msg1 = 2131296783;
    public static final int chatroomMonthTab = 2131296787;
    public static final int chip = 2131296822;
    public static final int cmdDefaultLayout = 2131296856;
    public static final int cmdDesTV = 2131296857;
    public static final int chat_recevie_msg = 2131296782;
    public static final int checkbox = 2131296815;
    public static final int chatroomRankTab = 2131296789;
    public static final int chat_big_emoji_recevie_msg = 2131296775;
    public static final int chat_card_info = 2131296776;
    public static final int chat_card_type = 2131296777;
    public static final int chat_content_msg = 2131296778;
    public static final int chat_recycler = 2131296784;
    public static final int cg_al_title = 2131296759;
    public static final int chatRoomPkProgress = 2131296772;
    public static final int chat_receive_gift_msg = 2131296781;
    public static final int chat_down_head = 2131296779;
    public static final int chat_notify_txt = 2131296780;
    public static final int chat_room_icon = 2131296785;
    public static final int chat_room_tablayout = 2131296786;
    public static final int checked = 2131296821;
    public static final int cancel_action = 2131296703;
    public static final int chronometer = 2131296825;
    public static final int circle = 2131296826;
    public static final int circleProgressBar = 2131296827;
    public static final int circle_progress_view = 2131296828;
    public static final int circle_progressbar = 2131296829;
    public static final int close = 2131296852;
    /**
     * combo2_gift_view holds the largest value in the class, 2131296862, which is 606 above ALT.
     */
    public static final int combo2_gift_view = 2131296862;
    public static final int close_toyger_btn_right = 2131296855;
    public static final int cancel_button = 2131296704;
    public static final int catalyst_redbox_title = 2131296721;
    public static final int chatRoomPk = 2131296771;
    public static final int chatRoomPlayMenu = 2131296773;
    public static final int chatRoomPlayPopWindow = 2131296774;
    public static final int check_text = 2131296814;
    public static final int close_background = 2131296853;
    public static final int chajia = 2131296761;
    /**
     * circleimageview_1 to circleimageview_3 hold 2131296831 to 2131296833. No field shown holds
     * 2131296830, which lies between circle_progressbar (829) and circleimageview_1.
     */
    public static final int circleimageview_1 = 2131296831;
    public static final int circleimageview_3 = 2131296833;
    public static final int circleimageview_2 = 2131296832;
    public static final int circular = 2131296834;
    public static final int civAvatar = 2131296835;
    /**
     * avatarPlace1 (2131296468) sits between avatarPlace (467) and
     * avatarPlaceOfLayoutUserEnterStyleSimple (469), though it is declared among the civAvatar
     * fields.
     */
    public static final int avatarPlace1 = 2131296468;
    public static final int civAvatarOfLayoutUserEnterStyleBig = 2131296841;
    public static final int civAvatarOfLayoutUserEnterStyleSimple = 2131296842;
    public static final int capture_layout = 2131296708;
    public static final int card_num_layout = 2131296716;
    public static final int card_user_tag = 2131296718;
    public static final int cb_item_tag = 2131296726;
    public static final int cb_original = 2131296727;
    public static final int cl_container = 2131296845;
    public static final int chatroom_appbarlayout = 2131296790;
    public static final int chatroom_game_time = 2131296795;
    public static final int chatroom_game_downtime_layout = 2131296793;
    public static final int chatroom_game_answer = 2131296791;
    public static final int chatroom_game_title = 2131296796;
    public static final int chatroom_game_guess = 2131296794;
    public static final int chatroom_game_title_layout = 2131296797;
    public static final int chatroom_game_downtime = 2131296792;
    /**
     * chatroom_head_1 to chatroom_head_3 hold 2131296798 to 2131296800 in numeric order, though
     * declared 3, 1, 2.
     */
    public static final int chatroom_head_3 = 2131296800;
    public static final int chatroom_head_1 = 2131296798;
    public static final int chatroom_head_2 = 2131296799;
    public static final int chatroom_icon_more_edit = 2131296802;
    public static final int chatroom_icon_more_close = 2131296801;
    public static final int chatroom_icon_more_exit = 2131296803;
    public static final int chatroom_icon_more_share = 2131296805;
    public static final int chatroom_icon_more_manage = 2131296804;
    public static final int chatroom_icon_more_share_4_marry = 2131296806;
    public static final int chatroom_switch_screen_tag = 2131296810;
    public static final int chatroom_icon_subscribe = 2131296807;
    public static final int chatroom_rank_view_pager = 2131296809;
    public static final int chatroom_rank_tab_layout = 2131296808;
    public static final int chatroom_top3_rank_pager = 2131296811;
    public static final int chatroom_viewpager = 2131296812;
    public static final int FixedBehind = 2131296271;
    public static final int FixedFront = 2131296272;
    public static final int GONE = 2131296275;
    public static final int acceptIV = 2131296307;
    public static final int action_base_line = 2131296359;
    public static final int action_layout = 2131296364;
    public static final int action_padding = 2131296370;
    public static final int activity_play = 2131296375;
    public static final int ad_full_id = 2131296377;
    public static final int ad_small_id = 2131296378;
    public static final int aivBuyFansSuccessAnim = 2131296388;
    public static final int al_appbar = 2131296389;
    public static final int alert_left_btn = 2131296391;
    public static final int alert_message = 2131296392;
    public static final int alert_right_btn = 2131296393;
    public static final int alert_subtitle = 2131296394;
    public static final int alert_title = 2131296395;
    public static final int all = 2131296397;
    public static final int all_seats_layout = 2131296399;
    public static final int allseat_anim_image = 2131296402;
    public static final int allseat_gift_image = 2131296403;
    public static final int allseat_layout = 2131296404;
    public static final int am_apng = 2131296406;
    public static final int am_end_apng = 2131296407;
    public static final int anchor_layout = 2131296408;
    public static final int anchored = 2131296409;
    public static final int anim_view = 2131296413;
    public static final int apRecyclerView = 2131296414;
    public static final int apngView = 2131296416;
    /**
     * apngView and apngView1 to apngView3 hold 2131296416 to 2131296419. apngViewLight and its
     * three numbered forms continue at 420 to 423.
     */
    public static final int apngView1 = 2131296417;
    public static final int apngView2 = 2131296418;
    public static final int apngView3 = 2131296419;
    public static final int apngViewLight = 2131296420;
    public static final int apngViewLight1 = 2131296421;
    public static final int apngViewLight2 = 2131296422;
    public static final int apngViewLight3 = 2131296423;
    /**
     * appBarLayout (2131296424), app_bar (2131296426) and appbarlayout (2131296432) are three
     * separate ids despite their similar names. A lookup must use the exact field, or it finds a
     * different view or none.
     */
    public static final int appBarLayout = 2131296424;
    public static final int app_bar = 2131296426;
    public static final int app_headline_layout = 2131296427;
    public static final int app_video_brightness = 2131296428;
    public static final int app_video_brightness_box = 2131296429;
    public static final int app_video_brightness_icon = 2131296430;
    public static final int appbarlayout = 2131296432;
    public static final int appointment = 2131296433;
    public static final int arc_progress_layout = 2131296434;
    public static final int arc_progress_view = 2131296435;
    public static final int avatar = 2131296465;
    public static final int avatarFL = 2131296466;
    public static final int avatarPlace = 2131296467;
    public static final int avatarPlaceOfLayoutUserEnterStyleSimple = 2131296469;
    public static final int avatar_layout = 2131296472;
    public static final int b_play_apply = 2131296473;
    public static final int b_play_chat = 2131296474;
    public static final int b_play_close = 2131296475;
    public static final int b_play_emoji = 2131296476;
    public static final int b_play_seat = 2131296477;
    public static final int b_play_tools = 2131296478;
    public static final int b_play_tools_layout = 2131296479;
    public static final int b_play_voice = 2131296480;
    public static final int b_sendGift = 2131296481;
    public static final int b_tools_auth = 2131296482;
    public static final int b_tools_auth_btn = 2131296483;
    public static final int b_tools_auth_desc = 2131296484;
    public static final int b_tools_auth_im = 2131296485;
    public static final int back = 2131296486;
    public static final int back_button = 2131296488;
    public static final int back_tiny = 2131296489;
    public static final int background = 2131296490;
    public static final int badge4CountDown = 2131296492;
    public static final int banner_view = 2131296497;
    /**
     * baseLineBottom (2131296504), baseLineCenter (505),
     * baseLineMiddleOfLayoutUserEnterStyleSimple (506) and baseLineRight (507) are consecutive.
     * bottomBaseLine (554) and bottomBaseLine1 (555) form a separate pair.
     */
    public static final int baseLineBottom = 2131296504;
    public static final int baseLineMiddleOfLayoutUserEnterStyleSimple = 2131296506;
    public static final int bccs_card_list = 2131296510;
    public static final int bccs_card_list_v2 = 2131296511;
    public static final int big_expression_image = 2131296525;
    public static final int block_text = 2131296539;
    public static final int blocking = 2131296540;
    public static final int boss_require_cate_content = 2131296544;
    public static final int boss_require_cate_title = 2131296545;
    public static final int boss_require_mark_content = 2131296546;
    public static final int boss_require_mark_title = 2131296547;
    public static final int boss_require_price_content = 2131296548;
    public static final int boss_require_price_title = 2131296549;
    public static final int boss_require_sex_content = 2131296550;
    public static final int boss_require_sex_title = 2131296551;
    public static final int bottom = 2131296552;
    public static final int bottomBaseLine1 = 2131296555;
    public static final int bottom_guideline_bottom = 2131296562;
    public static final int bottom_guideline_head = 2131296563;
    public static final int bottom_guideline_top = 2131296564;
    public static final int bottom_guideline_vip = 2131296565;
    public static final int bottom_hot_words = 2131296566;
    public static final int bottom_layout = 2131296567;
    public static final int bottom_line = 2131296568;
    public static final int bottom_rl = 2131296572;
    public static final int bottom_tools_view = 2131296574;
    public static final int bottom_view_line = 2131296575;
    public static final int box_rank_salary_name = 2131296580;
    public static final int btn_treasure_box = 2131296677;
    public static final int btv_cancel = 2131296681;
    public static final int bumper_noraml = 2131296685;
    public static final int bumper_pk = 2131296686;
    public static final int butt = 2131296687;
    public static final int buttonPanel = 2131296688;
    public static final int buy_counter_layout = 2131296690;
    public static final int camera = 2131296697;
    public static final int cameraView = 2131296700;
    public static final int cct_card_last = 2131296733;
    public static final int cct_sub_title = 2131296741;
    public static final int cct_title = 2131296742;
    public static final int centerInside = 2131296746;
    public static final int cg_al_clear = 2131296757;
    public static final int check = 2131296813;
    /**
     * civAvatar (2131296835), civAvatar0 (836) and civAvatar1 (837) are consecutive. The two
     * LayoutUserEnterStyle avatar ids continue at 841 and 842.
     */
    public static final int civAvatar0 = 2131296836;
    public static final int civAvatar1 = 2131296837;
    public static final int clamp = 2131296846;
    public static final int clickableOfGiftAllRoomShow = 2131296849;
    /**
     * collapseActionView (2131296858) and collapsed (2131296859) end the declarations but are not
     * the largest values; combo2_gift_view is larger.
     */
    public static final int collapseActionView = 2131296858;
    public static final int collapsed = 2131296859;
}
