/*
 * Declares integer constants that identify views in Android layouts, one field per view id. Code
 * can then find a view such as a title bar, a toast, a ranking slot or a text label through a
 * fixed int rather than a string. Each value is a compile-time constant. The values run from
 * 2131300358 (0x7F091006) to 2131300917 (0x7F091235), so every one shares the high half 0x7F09.
 * The class has no methods and no mutable state, and callers only read its fields.
 */
package com.evmebex.component;

/**
 * Every field is static, so callers read them as R$id.name without creating an object. The class
 * is final, so it cannot be extended. Field order follows the names in ASCII order, and the values
 * rise in that same order down the list.
 */
public final class R$id {

    public static final int top_line;
    /**
     * These fields are static final with constant initializers, so Java copies each value into
     * every class that reads it. If a number here changes, any class compiled against the old
     * value keeps the old number until it is recompiled. Constant values like these can also serve
     * as switch case labels. In Android's id layout, 2131300358 is 0x7F091006: the package byte is
     * 0x7F, the type byte is 0x09 and the entry is 0x1006.
     */
    public static final int title_bar_title_right_FL = 2131300358;
    public static final int title_bar_title_right_IV = 2131300359;
    public static final int title_bar_title_right_TV = 2131300360;
    /**
     * The values are not contiguous. 2131300361 is skipped before this field and 2131300366 is
     * skipped before title_layout. No id can be derived from its neighbour by adding one.
     */
    public static final int title_container = 2131300362;
    public static final int title_content = 2131300363;
    public static final int title_filter_img = 2131300364;
    public static final int title_img = 2131300365;
    public static final int title_layout = 2131300367;
    public static final int title_root_view = 2131300368;
    public static final int title_template = 2131300369;
    public static final int title_tip = 2131300370;
    /**
     * toast_text (2131300380) and toast_txt (2131300381) differ by one letter but are separate
     * ids. Looking up a view with the wrong one targets a different view id.
     */
    public static final int toast_hint_tip_TV = 2131300375;
    public static final int toast_icon = 2131300376;
    public static final int toast_root = 2131300379;
    public static final int toast_text = 2131300380;
    public static final int toast_txt = 2131300381;
    /**
     * toger_main_scan_frame and the later toyger_ fields are spelled as they stand. They are
     * unrelated constants with their own values, 2131300382 and 2131300455 to 2131300459.
     */
    public static final int toger_main_scan_frame = 2131300382;
    public static final int together = 2131300383;
    public static final int toolbar = 2131300384;
    public static final int toolbar_layout = 2131300385;
    public static final int toolbar_title = 2131300386;
    public static final int top = 2131300387;
    /**
     * The three ranking blocks each take 13 consecutive values with the same 13 suffixes:
     * 2131300388–2131300400 for top1, 2131300401–2131300413 for top2 and 2131300414–2131300426 for
     * top3. For example, top1_ivVip is 2131300392 and top2_ivVip is 2131300405, a difference of
     * 13. The shown values give that step, but nothing in this class enforces it.
     */
    public static final int top1_avatarPlace = 2131300388;
    public static final int top1_ivNobility = 2131300389;
    public static final int top1_ivNum = 2131300390;
    public static final int top1_ivPersonalLabel = 2131300391;
    public static final int top1_ivVip = 2131300392;
    public static final int top1_ivVipCircle = 2131300393;
    public static final int top1_ivVipCircle5 = 2131300394;
    /**
     * Within each block, iv_user_avatar follows ivVipCircle5 and ivbackground follows
     * iv_user_avatar. This is because '_' (95) sorts after 'V' (86) and 'b' (98) sorts after '_'.
     * That ordering places top1_iv_user_avatar at 2131300395 and top1_ivbackground at 2131300396.
     */
    public static final int top1_iv_user_avatar = 2131300395;
    public static final int top1_ivbackground = 2131300396;
    public static final int top1_rl_tag = 2131300397;
    public static final int top1_tv_sex = 2131300398;
    public static final int top1_tv_shz_caz_tag = 2131300399;
    public static final int top1_tv_username = 2131300400;
    /**
     * Same layout as the top1 block, shifted up by 13. top2_avatarPlace is 2131300401, which is
     * 2131300388 + 13.
     */
    public static final int top2_avatarPlace = 2131300401;
    public static final int top2_ivNobility = 2131300402;
    public static final int top2_ivNum = 2131300403;
    public static final int top2_ivPersonalLabel = 2131300404;
    public static final int top2_ivVip = 2131300405;
    public static final int top2_ivVipCircle = 2131300406;
    public static final int top2_ivVipCircle5 = 2131300407;
    public static final int top2_iv_user_avatar = 2131300408;
    public static final int top2_ivbackground = 2131300409;
    public static final int top2_rl_tag = 2131300410;
    public static final int top2_tv_sex = 2131300411;
    public static final int top2_tv_shz_caz_tag = 2131300412;
    public static final int top2_tv_username = 2131300413;
    /**
     * Same layout again, 13 above top2. top3_avatarPlace is 2131300414 and top3_tv_username closes
     * the block at 2131300426.
     */
    public static final int top3_avatarPlace = 2131300414;
    public static final int top3_ivNobility = 2131300415;
    public static final int top3_ivNum = 2131300416;
    public static final int top3_ivPersonalLabel = 2131300417;
    public static final int top3_ivVip = 2131300418;
    public static final int top3_ivVipCircle = 2131300419;
    public static final int top3_ivVipCircle5 = 2131300420;
    public static final int top3_iv_user_avatar = 2131300421;
    public static final int top3_ivbackground = 2131300422;
    public static final int top3_rl_tag = 2131300423;
    public static final int top3_tv_sex = 2131300424;
    public static final int top3_tv_shz_caz_tag = 2131300425;
    public static final int top3_tv_username = 2131300426;
    /**
     * topBaseLine comes after every top3_ field because uppercase 'B' (66) sorts after the digit
     * '3' (51). topRank then comes before top_bar because 'R' (82) sorts before '_' (95).
     */
    public static final int topBaseLine = 2131300427;
    public static final int topPanel = 2131300429;
    public static final int topRank = 2131300430;
    /**
     * 2131300431 is absent between topRank and top_bar, and 2131300433 is absent before
     * top_guideline_bottom. Neighbouring ids are not one apart here.
     */
    public static final int top_bar = 2131300432;
    public static final int top_guideline_bottom = 2131300434;
    public static final int top_guideline_head = 2131300435;
    public static final int top_guideline_top = 2131300436;
    public static final int top_layout = 2131300437;
    public static final int top_text = 2131300440;
    public static final int top_title_line = 2131300441;
    public static final int topic_layout = 2131300443;
    public static final int total = 2131300446;
    public static final int touch_outside = 2131300447;
    /**
     * The three toukan icons are ordered by spelling, not by meaning: one is 2131300448, three is
     * 2131300449 and two is 2131300450. Code that maps a position to an icon cannot assume the ids
     * rise as one, two, three.
     */
    public static final int toukan_icon_one = 2131300448;
    public static final int toukan_icon_three = 2131300449;
    public static final int toukan_icon_two = 2131300450;
    public static final int toukan_know = 2131300451;
    /**
     * The toukan titles follow the same spelling order as the icons. title_one is 2131300452,
     * title_three is 2131300453 and title_two is 2131300454.
     */
    public static final int toukan_title_one = 2131300452;
    public static final int toukan_title_three = 2131300453;
    public static final int toukan_title_two = 2131300454;
    public static final int toyger_close_tv_left = 2131300455;
    public static final int toyger_close_tv_right = 2131300456;
    public static final int toyger_face_circle_hole_view = 2131300457;
    public static final int toyger_face_eye_loading_page = 2131300458;
    public static final int toyger_main_page = 2131300459;
    /**
     * Two naming styles sit side by side. transitionPosition (2131300462) and transition_position
     * (2131300466) are distinct ids, as are transitionTransform and transition_transform. Swapping
     * one for the other refers to a different id.
     */
    public static final int transitionAlpha = 2131300460;
    public static final int transitionName = 2131300461;
    public static final int transitionPosition = 2131300462;
    public static final int transitionTransform = 2131300463;
    public static final int transition_current_scene = 2131300464;
    public static final int transition_layout_save = 2131300465;
    public static final int transition_position = 2131300466;
    public static final int transition_scene_layoutid_cache = 2131300467;
    public static final int transition_transform = 2131300468;
    /**
     * tv is the shortest name in its group, so it sorts first at 2131300469. tv0OfGiftAllRoomShow
     * follows because the digit '0' sorts before every letter.
     */
    public static final int tv = 2131300469;
    public static final int tv0OfGiftAllRoomShow = 2131300470;
    public static final int tvAccept = 2131300471;
    public static final int tvAccount = 2131300472;
    public static final int tvAppointmentDesc = 2131300476;
    public static final int tvAppointmentTime = 2131300477;
    public static final int tvBack = 2131300479;
    public static final int tvBanner = 2131300480;
    public static final int tvBuyFansName = 2131300482;
    public static final int tvBuyFansSuccess = 2131300483;
    public static final int tvCamera = 2131300485;
    public static final int tvCancel = 2131300486;
    public static final int tvCharge = 2131300490;
    public static final int tvChargeMoney = 2131300491;
    public static final int tvChat = 2131300492;
    /**
     * tvChat, tvChat1 and tvChat2 are three separate ids, 2131300492 to 2131300494. The digits are
     * part of the names, not indexes into one id.
     */
    public static final int tvChat1 = 2131300493;
    public static final int tvChat2 = 2131300494;
    public static final int tvChatMsg = 2131300495;
    public static final int tvChatroomName = 2131300496;
    public static final int tvCheck = 2131300497;
    public static final int tvCheckNow = 2131300498;
    public static final int tvClock = 2131300499;
    public static final int tvCongaiValue = 2131300504;
    public static final int tvCongaiValueOfSeatView = 2131300505;
    public static final int tvContent = 2131300507;
    public static final int tvContinue = 2131300508;
    public static final int tvCurrentSynthesis = 2131300510;

    /**
     * tvDate and tvDate0 to tvDate4 take six consecutive values, 2131300513 to 2131300518. For
     * example, tvDate3 is 2131300517, which equals tvDate0 + 3 in these values.
     */
    public static final int tvDate = 2131300513;
    public static final int tvDate0 = 2131300514;
    public static final int tvDate1 = 2131300515;
    public static final int tvDate2 = 2131300516;
    public static final int tvDate3 = 2131300517;
    public static final int tvDate4 = 2131300518;
    public static final int tvDay = 2131300519;
    public static final int tvDebug = 2131300520;
    public static final int tvDelete = 2131300521;
    public static final int tvDesc = 2131300522;
    public static final int tvDescription = 2131300523;
    public static final int tvDone = 2131300525;
    public static final int tvEdit = 2131300527;
    public static final int tvFanGrade = 2131300532;
    public static final int tvFansCount = 2131300533;
    public static final int tvGameRule = 2131300539;
    public static final int tvGameStatus = 2131300540;
    public static final int tvGift = 2131300541;
    public static final int tvGiftName = 2131300542;
    public static final int tvGiftPrice = 2131300543;
    public static final int tvGiftTips = 2131300544;
    public static final int tvGiveUp = 2131300546;
    public static final int tvGrade = 2131300548;
    public static final int tvGroupId = 2131300549;
    public static final int tvGuarantee = 2131300550;
    public static final int tvGuaranteeRate = 2131300551;
    public static final int tvHotChatCount = 2131300553;
    public static final int tvHotNumber = 2131300554;
    public static final int tvHttp = 2131300555;
    public static final int tvHugSeat = 2131300556;
    /**
     * Java names are case-sensitive, so tvID (2131300557) and tvId (2131300558) are two constants
     * with different values. Using one where the other was meant refers to a different id.
     */
    public static final int tvID = 2131300557;
    public static final int tvId = 2131300558;
    public static final int tvInstructions = 2131300560;
    public static final int tvIntensify = 2131300561;
    public static final int tvItemChatGroupJob = 2131300562;
    public static final int tvItemPersonalCardLocation = 2131300563;
    public static final int tvItemPersonalCardName = 2131300564;
    public static final int tvItemPersonalCardTitle = 2131300565;
    public static final int tvLevel = 2131300568;
    public static final int tvLevelRate = 2131300569;
    public static final int tvLoading = 2131300571;
    public static final int tvMoney = 2131300573;
    public static final int tvName = 2131300575;
    /**
     * tvName0 to tvName2 are consecutive at 2131300576–2131300578. tvName_other (2131300581) and
     * tvName_self (2131300582) come after the longer camel-case tvName variants because '_' sorts
     * after the letters.
     */
    public static final int tvName0 = 2131300576;
    public static final int tvName1 = 2131300577;
    public static final int tvName2 = 2131300578;
    public static final int tvNameOfLayoutUserEnterStyleBig = 2131300579;
    public static final int tvNameOfLayoutUserEnterStyleSimple = 2131300580;
    public static final int tvName_other = 2131300581;
    public static final int tvName_self = 2131300582;
    public static final int tvNotice = 2131300585;
    public static final int tvNoticeConstraint = 2131300586;
    public static final int tvNum = 2131300587;
    public static final int tvNumOfGiftAllRoomShow = 2131300588;
    public static final int tvOk = 2131300590;
    public static final int tvOrderClock = 2131300593;
    public static final int tvOrderCount = 2131300594;
    public static final int tvOrderRate = 2131300595;
    public static final int tvOrderWindowNum = 2131300596;
    public static final int tvOriginalValue = 2131300597;
    public static final int tvPersonalPK = 2131300598;
    public static final int tvPosition = 2131300600;
    public static final int tvPresentValue = 2131300601;
    public static final int tvPrice = 2131300602;
    public static final int tvProgress = 2131300603;
    public static final int tvRank = 2131300604;
    public static final int tvRanking = 2131300605;
    public static final int tvReConnecting = 2131300606;
    public static final int tvReadMore = 2131300607;
    public static final int tvRefused = 2131300608;
    public static final int tvRemainingGuarantee = 2131300610;

    public static final int tvRoomNameOfGiftAllRoomShow = 2131300614;
    public static final int tvRoomTitle = 2131300615;
    public static final int tvSaveImage = 2131300616;
    /**
     * The seat descriptions tvSeatDesc0 to tvSeatDesc2 are consecutive at 2131300617–2131300619,
     * and the seat fields that follow keep rising one at a time up to tvSecondTitle at 2131300623.
     */
    public static final int tvSeatDesc0 = 2131300617;
    public static final int tvSeatDesc1 = 2131300618;
    public static final int tvSeatDesc2 = 2131300619;
    public static final int tvSeatHotNumber = 2131300620;
    public static final int tvSeatNum = 2131300621;
    public static final int tvSeatWait = 2131300622;
    public static final int tvSecondTitle = 2131300623;

    public static final int tvSendToOfGiftAllRoomShow = 2131300625;

    public static final int tvStartPk = 2131300629;
    public static final int tvSubmit = 2131300630;
    public static final int tvTeamPK = 2131300632;
    public static final int tvTips = 2131300633;
    public static final int tvTitle = 2131300635;
    public static final int tvTitle1 = 2131300636;
    public static final int tvTitle2 = 2131300637;
    public static final int tvTitle3 = 2131300638;
    public static final int tvTitleAccent = 2131300639;
    public static final int tvTitleEditText = 2131300640;
    public static final int tvTitlePrimary = 2131300642;

    public static final int tvTopTitle = 2131300647;
    public static final int tvUpgrade = 2131300648;
    public static final int tvUserName = 2131300651;
    public static final int tvUserName1OfGiftAllRoomShow = 2131300652;
    public static final int tvUserNameOfGiftAllRoomShow = 2131300653;
    public static final int tvValue = 2131300654;
    /**
     * tvValue0 to tvValue4 run from 2131300655 to 2131300659. The next field, tvVoicePlayer, jumps
     * to 2131300664, skipping four values.
     */
    public static final int tvValue0 = 2131300655;
    public static final int tvValue1 = 2131300656;
    public static final int tvValue2 = 2131300657;
    public static final int tvValue3 = 2131300658;
    public static final int tvValue4 = 2131300659;
    public static final int tvVoicePlayer = 2131300664;
    public static final int tvVoiceVolume = 2131300665;
    public static final int tvWelcome = 2131300666;
    /**
     * tvXZValue is the last camel-case tv name. The snake_case names start next because '_' (95)
     * sorts after 'X' (88).
     */
    public static final int tvXZValue = 2131300667;
    /**
     * tv_1abel is the first tv_ name at 2131300668, ahead of tv_PlayPause, because '1' sorts
     * before uppercase letters. Uppercase names such as tv_Quit and tv_Stop sort before lowercase
     * ones such as tv_accept.
     */
    public static final int tv_1abel = 2131300668;
    public static final int tv_PlayPause = 2131300669;
    public static final int tv_Quit = 2131300670;
    public static final int tv_Stop = 2131300671;
    public static final int tv_accept = 2131300673;

    public static final int tv_ack = 2131300677;
    public static final int tv_action_auction = 2131300678;
    public static final int tv_action_downtime = 2131300679;
    public static final int tv_action_finish = 2131300680;
    public static final int tv_action_showing = 2131300681;
    public static final int tv_activity_desc = 2131300682;
    public static final int tv_activity_name = 2131300683;
    public static final int tv_admin = 2131300684;
    public static final int tv_age = 2131300685;

    public static final int tv_am_time = 2131300687;
    public static final int tv_ann = 2131300688;
    public static final int tv_apply = 2131300690;
    public static final int tv_auction_gouliang = 2131300692;
    public static final int tv_auction_relation = 2131300693;
    public static final int tv_auction_relation_days = 2131300694;
    public static final int tv_audio_open = 2131300695;
    public static final int tv_author = 2131300696;
    public static final int tv_award_name = 2131300697;
    public static final int tv_balance = 2131300699;
    public static final int tv_balance_placeholder = 2131300700;
    public static final int tv_barrage_description1 = 2131300701;
    public static final int tv_barrage_description2 = 2131300702;
    public static final int tv_belt = 2131300703;
    public static final int tv_bg = 2131300704;

    /**
     * tv_bidding (2131300705) directly follows tv_bg (2131300704), then the list skips to tv_bone
     * at 2131300708.
     */
    public static final int tv_bidding = 2131300705;

    public static final int tv_bone = 2131300708;
    public static final int tv_bone_number = 2131300709;
    public static final int tv_bottom_points = 2131300710;
    /**
     * tv_box_progress_1 and tv_box_progress_2 are adjacent, at 2131300711 and 2131300712.
     */
    public static final int tv_box_progress_1 = 2131300711;
    public static final int tv_box_progress_2 = 2131300712;
    public static final int tv_btn = 2131300713;
    public static final int tv_cale_desc = 2131300714;
    public static final int tv_cale_title = 2131300715;
    public static final int tv_cale_type_more = 2131300716;

    public static final int tv_cale_type_title = 2131300717;
    public static final int tv_call = 2131300718;
    public static final int tv_cancel = 2131300719;
    public static final int tv_capped = 2131300720;
    public static final int tv_card_count = 2131300721;
    public static final int tv_card_count_effect = 2131300722;
    public static final int tv_card_layout = 2131300723;
    public static final int tv_card_percent = 2131300724;
    public static final int tv_card_prompt = 2131300725;
    public static final int tv_chat_hottip = 2131300728;

    public static final int tv_chat_room_member = 2131300729;
    public static final int tv_chat_room_name = 2131300730;
    public static final int tv_chat_room_status = 2131300731;
    public static final int tv_chatcontent = 2131300732;
    public static final int tv_chatcontent1 = 2131300733;
    /**
     * The three chatroom heads are consecutive, 2131300734 to 2131300736. A numbered suffix can be
     * looked up through whichever of these three fields matches it.
     */
    public static final int tv_chatroom_head_1 = 2131300734;
    public static final int tv_chatroom_head_2 = 2131300735;
    public static final int tv_chatroom_head_3 = 2131300736;
    public static final int tv_choice_user = 2131300737;
    public static final int tv_close = 2131300738;
    public static final int tv_compare_caz = 2131300741;
    public static final int tv_compare_fans = 2131300742;
    public static final int tv_compare_follow = 2131300743;
    public static final int tv_compare_online = 2131300744;
    public static final int tv_compare_pk = 2131300745;
    public static final int tv_compare_say = 2131300746;
    public static final int tv_compare_win = 2131300747;
    public static final int tv_compere = 2131300748;
    public static final int tv_compere_name = 2131300749;
    public static final int tv_compere_username = 2131300750;
    public static final int tv_condition = 2131300753;
    public static final int tv_condition_des = 2131300754;
    public static final int tv_confirm = 2131300755;
    public static final int tv_content = 2131300756;
    public static final int tv_content_Image = 2131300757;
    public static final int tv_contribute_rank = 2131300758;

    public static final int tv_copy_clipboard = 2131300759;
    public static final int tv_count = 2131300760;
    /**
     * tv_count_1 to tv_count_3 are 2131300761–2131300763. tv_count_unit follows at 2131300765, so
     * 2131300764 is skipped between them.
     */
    public static final int tv_count_1 = 2131300761;
    public static final int tv_count_2 = 2131300762;
    public static final int tv_count_3 = 2131300763;
    public static final int tv_count_unit = 2131300765;
    public static final int tv_countdown = 2131300766;
    public static final int tv_countdown_text = 2131300767;
    public static final int tv_crit_result_fly_into = 2131300772;
    public static final int tv_current = 2131300773;
    public static final int tv_custom_desc = 2131300774;
    public static final int tv_custom_text = 2131300775;
    public static final int tv_custom_title = 2131300776;
    /**
     * tv_date (2131300777) is a separate id from tvDate (2131300513) and tvDate0 to tvDate4. The
     * underscore and the case both make it a different name.
     */
    public static final int tv_date = 2131300777;
    public static final int tv_date_choose = 2131300778;
    public static final int tv_date_choose_confirm = 2131300779;
    public static final int tv_date_set = 2131300780;
    public static final int tv_day = 2131300781;
    public static final int tv_debugger_port = 2131300782;
    public static final int tv_debugger_port_hint = 2131300783;
    public static final int tv_delivered = 2131300784;
    /**
     * tv_desc (2131300785) and tv_description (2131300788) are separate ids from tvDesc
     * (2131300522) and tvDescription (2131300523).
     */
    public static final int tv_desc = 2131300785;
    public static final int tv_desc_normal = 2131300786;
    public static final int tv_desc_privilege = 2131300787;
    public static final int tv_description = 2131300788;
    public static final int tv_description_one = 2131300789;
    public static final int tv_description_two = 2131300790;
    public static final int tv_detail = 2131300791;
    public static final int tv_details_red_packet = 2131300792;
    public static final int tv_dialog_sub_title = 2131300793;
    public static final int tv_dialog_title = 2131300794;

    public static final int tv_do = 2131300796;
    public static final int tv_do_what = 2131300797;
    public static final int tv_dog_food = 2131300798;
    public static final int tv_double = 2131300799;
    public static final int tv_downtime = 2131300800;
    public static final int tv_duration = 2131300801;
    public static final int tv_effect = 2131300802;
    public static final int tv_emitter_text = 2131300803;
    public static final int tv_emoji_recevie_msg = 2131300804;
    /**
     * The tv_empty fields take eight consecutive values from 2131300805 to 2131300812.
     * tv_empty_top3_text closes the run because 't' sorts last among their suffixes.
     */
    public static final int tv_empty = 2131300805;
    public static final int tv_empty_btn = 2131300806;
    public static final int tv_empty_content = 2131300807;
    public static final int tv_empty_icon = 2131300808;
    public static final int tv_empty_msg = 2131300809;
    public static final int tv_empty_text = 2131300810;
    public static final int tv_empty_tip = 2131300811;
    public static final int tv_empty_top3_text = 2131300812;
    public static final int tv_enter = 2131300813;
    public static final int tv_exp = 2131300814;

    public static final int tv_explain = 2131300816;
    public static final int tv_explain_placeholder = 2131300817;
    public static final int tv_extend_game_time = 2131300818;
    /**
     * tv_faild and tv_faild_user are spelled as they stand, at 2131300819 and 2131300820.
     */
    public static final int tv_faild = 2131300819;
    public static final int tv_faild_user = 2131300820;
    public static final int tv_fans_content = 2131300822;
    public static final int tv_fans_join = 2131300823;
    public static final int tv_fans_title = 2131300824;
    public static final int tv_fans_user = 2131300825;
    public static final int tv_favor = 2131300826;

    /**
     * tv_finish at 2131300830 follows tv_favor at 2131300826, so three values are skipped between
     * them.
     */
    public static final int tv_finish = 2131300830;
    public static final int tv_flag = 2131300831;
    public static final int tv_folder_name = 2131300832;
    public static final int tv_follow = 2131300833;
    public static final int tv_food = 2131300834;
    public static final int tv_game_bottom_slice = 2131300838;
    public static final int tv_game_close = 2131300839;
    public static final int tv_game_confirm = 2131300840;
    public static final int tv_game_count = 2131300841;
    public static final int tv_game_cover = 2131300842;
    public static final int tv_game_description = 2131300843;

    /**
     * tv_game_innings (2131300845) differs from tv_innings (2131300894). Both exist with separate
     * values.
     */
    public static final int tv_game_innings = 2131300845;
    public static final int tv_game_multiple = 2131300846;
    public static final int tv_game_name = 2131300847;
    public static final int tv_game_round = 2131300848;
    public static final int tv_game_state = 2131300849;
    public static final int tv_gap = 2131300851;
    public static final int tv_gif = 2131300852;
    public static final int tv_gift_count = 2131300853;
    public static final int tv_gift_desc = 2131300854;
    public static final int tv_gift_description = 2131300855;
    public static final int tv_gift_gl = 2131300856;
    public static final int tv_gift_instructions = 2131300857;
    public static final int tv_gift_name = 2131300858;
    public static final int tv_gift_num = 2131300859;
    public static final int tv_gift_num_bg = 2131300860;
    public static final int tv_gift_placeholder = 2131300861;
    public static final int tv_gift_seat_sequence = 2131300862;
    public static final int tv_gift_selector = 2131300863;
    public static final int tv_gift_succ = 2131300864;
    public static final int tv_give = 2131300865;
    public static final int tv_goPay = 2131300866;
    public static final int tv_go_recharge = 2131300867;
    /**
     * tv_got_it (2131300875) comes seven above tv_go_recharge (2131300867). Sorted neighbours can
     * be far apart in value.
     */
    public static final int tv_got_it = 2131300875;
    public static final int tv_gouliang = 2131300876;
    public static final int tv_gouliang_price = 2131300877;
    public static final int tv_grade = 2131300878;
    public static final int tv_group_desc = 2131300879;
    public static final int tv_guess_content = 2131300880;
    public static final int tv_guess_title = 2131300881;
    public static final int tv_gui_count = 2131300882;
    public static final int tv_headline_description = 2131300883;
    public static final int tv_hint_place = 2131300884;
    public static final int tv_host_name = 2131300886;
    public static final int tv_hot = 2131300887;
    public static final int tv_hot_chat = 2131300888;
    public static final int tv_hot_number = 2131300889;

    public static final int tv_i_see = 2131300890;
    /**
     * tv_id (2131300891) is a third id next to tvID and tvId. The three names map to three
     * different values.
     */
    public static final int tv_id = 2131300891;
    public static final int tv_img_num = 2131300892;
    public static final int tv_info = 2131300893;
    public static final int tv_innings = 2131300894;

    public static final int tv_inverted_wait_user_des = 2131300896;
    /**
     * tv_isGif (2131300897) and tv_gif (2131300852) are distinct constants. A view found by one id
     * is not found by the other.
     */
    public static final int tv_isGif = 2131300897;
    public static final int tv_isInv = 2131300898;
    public static final int tv_join = 2131300899;
    public static final int tv_join_game_hint = 2131300900;
    public static final int tv_join_number = 2131300901;

    public static final int tv_key_counter = 2131300903;

    /**
     * tv_knapsack_num follows tv_key_counter by one, 2131300903 to 2131300904. tv_know and tv_kong
     * continue the run to 2131300906.
     */
    public static final int tv_knapsack_num = 2131300904;
    public static final int tv_know = 2131300905;
    public static final int tv_kong = 2131300906;
    /**
     * tv_leave jumps to 2131300912 from tv_kong at 2131300906, skipping five values.
     */
    public static final int tv_leave = 2131300912;
    public static final int tv_left = 2131300913;
    public static final int tv_left_host_name = 2131300915;
    public static final int tv_left_nickname = 2131300916;
    /**
     * tv_left_room_name is the highest value in the class, 2131300917, which is 0x7F091235. Its
     * low 16 bits, 0x1235, are 559 above the first field's 0x1006.
     */
    public static final int tv_left_room_name = 2131300917;
}
