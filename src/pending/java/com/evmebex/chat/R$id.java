/*
 * Gives each view name in this package's resources a fixed int, so Java code can name a view by
 * field instead of by number. The class has no methods and no state that changes, so no call order
 * matters: every value is read straight from a static final field. Values rise with the names in
 * character-code order, not in the order they are declared here. Some numbers between neighboring
 * values belong to no field in this class. To find a value, search for the field's name rather
 * than reading nearby lines.
 */
package com.evmebex.chat;

/**
 * View id constants for this package's resources, in the Android resource id form 0xPPTTEEEE. The
 * top byte is the package, the next byte is the type, and the low 16 bits are the entry. For
 * example, 2131300459 is 0x7F09106B: package 0x7F, type 0x09, entry 0x106B (4203). Every field
 * with an initializer is a compile-time constant, so Java copies the number into each class that
 * reads it. Changing a value here without rebuilding those classes leaves them holding the old id.
 */
public final class R$id {

	/**
	 * Declaration order does not follow number order. Values follow the names sorted by character
	 * code: toyger_close_tv_right is 456, the two toyger_face ids are 457 and 458, and
	 * toyger_main_page is 459. Other code should refer to a field, never to its number, because a
	 * new name sorting earlier shifts every later value.
	 */
	public static final int toyger_main_page = 2131300459;
	/**
	 * 2131300456 minus 0x7F090000 (2131296256) leaves 4200, which is entry 0x1068, so the full id
	 * is 0x7F091068. This is the smallest value among all fields here, because toyger_ sorts ahead
	 * of every transition and tv name: 'o' comes before 'r' and 'v'.
	 */
	public static final int toyger_close_tv_right = 2131300456;

	/**
	 * This id is 458, one above toyger_face_circle_hole_view on the next line. After the shared
	 * toyger_face_ prefix, 'c' sorts before 'e'.
	 */
	public static final int toyger_face_eye_loading_page = 2131300458;
	public static final int toyger_face_circle_hole_view = 2131300457;
	/**
	 * The camelCase transition names get 2131300460 to 463 and the transition_ names get 464 to
	 * 468. Uppercase letters sort before '_', and '_' sorts before lowercase letters.
	 */
	public static final int transitionPosition = 2131300462;
	/**
	 * Within the camelCase group, the letter after transition sets the order: Alpha (460), Name
	 * (461), Position (462), Transform (463), since 'A' < 'N' < 'P' < 'T'.
	 */
	public static final int transitionName = 2131300461;
	public static final int transitionTransform = 2131300463;
	public static final int transitionAlpha = 2131300460;
	/**
	 * The transition_ names follow the letters c, l, p, s and t: current_scene (464), layout_save
	 * (465), position (466), scene_layoutid_cache (467), transform (468). transition_position and
	 * transitionPosition are two ids, 466 and 462.
	 */
	public static final int transition_position = 2131300466;
	public static final int transition_current_scene = 2131300464;
	public static final int transition_layout_save = 2131300465;
	public static final int transition_scene_layoutid_cache = 2131300467;
	public static final int transition_transform = 2131300468;
	/**
	 * The bare name tv gets 469, which is entry 4213 or 0x1075. It comes ahead of every longer
	 * name that starts with tv, because a name sorts before any name it is a prefix of.
	 */
	public static final int tv = 2131300469;
	public static final int tvAccept = 2131300471;
	/**
	 * Values jump from 472 here to 476 on tvAppointmentDesc, and no field in this class holds 473
	 * to 475. Adding one to a field's value therefore does not give the next declared field.
	 */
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
	 * tvChat (492), tvChat1 (493), tvChat2 (494), tvChatMsg (495) and tvChatroomName (496) show
	 * three rules at once. The prefix comes first, digits come before letters, and uppercase 'M'
	 * comes before lowercase 'r'.
	 */
	public static final int tvChat1 = 2131300493;
	public static final int tvChat2 = 2131300494;
	public static final int tvChatMsg = 2131300495;


	public static final int tvChatroomName = 2131300496;
	public static final int tvCheck = 2131300497;
	public static final int tvCheckNow = 2131300498;
	public static final int tvClock = 2131300499;
	/**
	 * tvCongaiValueOfSeatView (505) directly follows this id (504) because it extends this name.
	 * Neither number is linked to tvValue (654) or tvXZValue (667).
	 */
	public static final int tvCongaiValue = 2131300504;
	public static final int tvCongaiValueOfSeatView = 2131300505;
	public static final int tvContent = 2131300507;
	public static final int tvContinue = 2131300508;

	public static final int tvCurrentSynthesis = 2131300510;
	/**
	 * The digit '0' sorts before any letter, so this id is 2131300470, between tv (469) and
	 * tvAccept (471). The other OfGiftAllRoomShow ids sort by their leading word, so their values
	 * are far apart (588, 614, 625, 652, 653) even though they are declared together.
	 */
	public static final int tv0OfGiftAllRoomShow = 2131300470;
	public static final int tvNumOfGiftAllRoomShow = 2131300588;
	public static final int tvUserNameOfGiftAllRoomShow = 2131300653;

	public static final int tvSendToOfGiftAllRoomShow = 2131300625;
	public static final int tvRoomNameOfGiftAllRoomShow = 2131300614;
	public static final int tvUserName1OfGiftAllRoomShow = 2131300652;
	/**
	 * tvDate0 to tvDate4 run 2131300514 to 518 only because their names sort next to each other. A
	 * new name sorting between them would break that run, so offsets from tvDate0 do not stay
	 * valid.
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
	/**
	 * tvDescription is 523, one above tvDesc (522), because the shorter name is a prefix of the
	 * longer. tv_description (788) is a third, separate id.
	 */
	public static final int tvDescription = 2131300523;
	public static final int tvDone = 2131300525;
	public static final int tvEdit = 2131300527;

	public static final int tvFanGrade = 2131300532;

	public static final int tvGameRule = 2131300539;
	public static final int tvGameStatus = 2131300540;
	public static final int tvGift = 2131300541;
	/**
	 * tvGift (541), tvGiftName (542) and tvGiftPrice (543) run together: the bare prefix sorts
	 * first and 'N' sorts before 'P'. tv_gift_name (858) is a different id.
	 */
	public static final int tvGiftName = 2131300542;
	public static final int tvGiftPrice = 2131300543;
	public static final int tvGiftTips;
	public static final int tvGiveUp = 2131300546;

	public static final int tvGrade = 2131300548;

	public static final int tvGuarantee = 2131300550;
	public static final int tvGuaranteeRate = 2131300551;
	/**
	 * tvHotNumber (2131300554) and tv_hot_number (2131300889) are separate ids. Looking a view up
	 * by one does not find a view declared with the other. The same holds for pairs such as
	 * tvCancel and tv_cancel, or tvLevel and tv_level.
	 */
	public static final int tvHotNumber = 2131300554;
	public static final int tvHttp = 2131300555;
	public static final int tvHugSeat = 2131300556;
	/**
	 * tvID and tvId differ only by case and are two distinct ids. 'D' sorts before 'd', so tvID is
	 * 2131300557 and tvId is 2131300558. Swapping them finds a different view or none.
	 */
	public static final int tvID = 2131300557;
	public static final int tvId = 2131300558;
	public static final int tvInstructions = 2131300560;
	public static final int tvIntensify = 2131300561;

	public static final int tvItemChatGroupJob;
	public static final int tvItemPersonalCardLocation;
	public static final int tvItemPersonalCardName;
	public static final int tvItemPersonalCardTitle;
	/**
	 * tvLevel (568) and tvLevelRate (569) are adjacent by the prefix rule. tvGuarantee and
	 * tvGuaranteeRate (550, 551) follow the same pattern.
	 */
	public static final int tvLevel = 2131300568;
	public static final int tvLevelRate = 2131300569;
	public static final int tvLoading = 2131300571;
	public static final int tvMoney = 2131300573;
	public static final int tvName = 2131300575;
	/**
	 * tvName0 to tvName2 (576 to 578) sit between tvName (575) and tvNameOfLayoutUserEnterStyleBig
	 * (579), because digits sort before 'O'.
	 */
	public static final int tvName0 = 2131300576;
	public static final int tvName1 = 2131300577;
	public static final int tvName2 = 2131300578;

	public static final int tvNameOfLayoutUserEnterStyleBig = 2131300579;
	public static final int tvNameOfLayoutUserEnterStyleSimple = 2131300580;
	/**
	 * tvName_other (581) and tvName_self (582) come after tvNameOfLayoutUserEnterStyleBig and
	 * tvNameOfLayoutUserEnterStyleSimple (579, 580), because '_' sorts after uppercase 'O'.
	 */
	public static final int tvName_other = 2131300581;
	public static final int tvName_self = 2131300582;
	public static final int tvNotice = 2131300585;
	public static final int tvNoticeConstraint = 2131300586;
	public static final int tvNum = 2131300587;

	public static final int tvOk = 2131300590;

	public static final int tvOrderClock = 2131300593;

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
	/**
	 * The capital 'C' in tvReConnecting does not move it ahead of tvRanking. Comparison stops at
	 * the first character that differs, 'a' against 'e', so this id is 606, right after tvRanking
	 * (605).
	 */
	public static final int tvReConnecting = 2131300606;

	public static final int tvRefused = 2131300608;
	public static final int tvRemainingGuarantee = 2131300610;

	public static final int tvRoomTitle = 2131300615;
	public static final int tvSaveImage = 2131300616;
	/**
	 * The tvSeatDesc, tvTitle and tvValue numbered ids are consecutive only because of sorting, as
	 * with tvDate0 to tvDate4.
	 */
	public static final int tvSeatDesc0 = 2131300617;
	public static final int tvSeatDesc1 = 2131300618;
	public static final int tvSeatDesc2 = 2131300619;

	/**
	 * tvSeatHotNumber (620) comes after tvSeatDesc2 (619) because 'D' sorts before 'H'. tvSeatNum
	 * (621) and tvSeatWait (622) follow in the order H, N, W.
	 */
	public static final int tvSeatHotNumber = 2131300620;
	public static final int tvSeatNum = 2131300621;
	public static final int tvSeatWait = 2131300622;
	public static final int tvSecondTitle = 2131300623;
	public static final int tvStartPk = 2131300629;
	public static final int tvSubmit = 2131300630;
	public static final int tvTeamPK = 2131300632;
	public static final int tvTips = 2131300633;
	public static final int tvTitle = 2131300635;
	public static final int tvTitle1 = 2131300636;
	public static final int tvTitle2 = 2131300637;
	public static final int tvTitle3 = 2131300638;
	/**
	 * tvTitleEditText is 640, two above tvTitle3 (638). The letters come after the digits, and no
	 * field in this class holds 639.
	 */
	public static final int tvTitleEditText = 2131300640;

	public static final int tvTopTitle = 2131300647;

	/**
	 * Because these fields are compile-time constants, any of them can serve as a case label in a
	 * switch on an int view id. A field without an initializer could not.
	 */
	public static final int tvUpgrade = 2131300648;

	public static final int tvUserName = 2131300651;

	public static final int tvValue = 2131300654;
	public static final int tvValue0 = 2131300655;
	public static final int tvValue1 = 2131300656;
	public static final int tvValue2 = 2131300657;
	public static final int tvValue3 = 2131300658;
	/**
	 * tvValue4 (659) ends the numbered run. The next field, tvVoicePlayer, is 664, so 660 to 663
	 * belong to no field here.
	 */
	public static final int tvValue4 = 2131300659;
	public static final int tvVoicePlayer = 2131300664;
	public static final int tvVoiceVolume = 2131300665;
	public static final int tvWelcome = 2131300666;

	public static final int tvXZValue = 2131300667;
	/**
	 * This name holds the digit one after the underscore. The digit sorts before any letter, so it
	 * gets 2131300668, right after tvXZValue (667) and ahead of tv_PlayPause (669).
	 */
	public static final int tv_1abel = 2131300668;

	/**
	 * tv_PlayPause, tv_Quit and tv_Stop (669 to 671) sort before tv_accept (673) because uppercase
	 * letters sort before lowercase.
	 */
	public static final int tv_PlayPause = 2131300669;
	public static final int tv_Quit = 2131300670;
	public static final int tv_Stop = 2131300671;
	public static final int tv_accept = 2131300673;

	public static final int tv_ack = 2131300677;
	public static final int tv_action_auction = 2131300678;
	/**
	 * tv_action_auction, downtime, finish and showing take 678 to 681, in the order a, d, f, s of
	 * their last word.
	 */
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
	/**
	 * The two barrage description ids differ only in their final digit, so they get the
	 * neighboring values 701 and 702.
	 */
	public static final int tv_barrage_description1 = 2131300701;
	public static final int tv_barrage_description2 = 2131300702;
	public static final int tv_belt = 2131300703;
	public static final int tv_bg = 2131300704;
	public static final int tv_bidding = 2131300705;

	public static final int tv_bone = 2131300708;
	public static final int tv_bone_number = 2131300709;
	public static final int tv_bottom_points = 2131300710;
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

	/**
	 * tv_chatcontent (732) follows tv_chat_room_status (731). Both begin with tv_chat, and then
	 * '_' (0x5F) sorts before lowercase 'c' (0x63). The tv_chatroom_head_ ids then take 734 to
	 * 736, since 'c' of chatcontent1 sorts before 'r'.
	 */
	public static final int tv_chatcontent = 2131300732;
	public static final int tv_chatcontent1 = 2131300733;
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
	/**
	 * The uppercase 'I' in tv_content_Image does not change its place. tv_content (756) is its
	 * prefix and comes first, and the next name, tv_contribute_rank (758), already differs at 'e'
	 * against 'r'.
	 */
	public static final int tv_content_Image = 2131300757;
	public static final int tv_contribute_rank = 2131300758;
	public static final int tv_copy_clipboard = 2131300759;
	public static final int tv_count = 2131300760;
	public static final int tv_count_1 = 2131300761;
	public static final int tv_count_2 = 2131300762;
	public static final int tv_count_3 = 2131300763;
	/**
	 * tv_count_unit is 765 although tv_count_3 is 763, and no field here holds 764. Counting on by
	 * one from tv_count_1 therefore stops after the digits.
	 */
	public static final int tv_count_unit = 2131300765;
	public static final int tv_countdown = 2131300766;
	public static final int tv_countdown_text = 2131300767;

	public static final int tv_crit_result_fly_into = 2131300772;
	public static final int tv_current = 2131300773;
	public static final int tv_custom_desc = 2131300774;
	public static final int tv_custom_text = 2131300775;
	public static final int tv_custom_title = 2131300776;
	public static final int tv_date = 2131300777;
	public static final int tv_date_choose = 2131300778;
	public static final int tv_date_choose_confirm = 2131300779;
	public static final int tv_date_set = 2131300780;
	public static final int tv_day = 2131300781;
	public static final int tv_debugger_port = 2131300782;
	public static final int tv_debugger_port_hint = 2131300783;
	public static final int tv_delivered = 2131300784;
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

	/**
	 * tv_do (796), tv_do_what (797) and tv_dog_food (798) come in this order because the prefix
	 * sorts first and '_' sorts before 'g'.
	 */
	public static final int tv_do = 2131300796;
	public static final int tv_do_what = 2131300797;
	public static final int tv_dog_food = 2131300798;
	public static final int tv_double = 2131300799;
	public static final int tv_downtime = 2131300800;
	public static final int tv_duration = 2131300801;
	public static final int tv_effect = 2131300802;
	public static final int tv_emitter_text = 2131300803;
	public static final int tv_emoji_recevie_msg = 2131300804;
	public static final int tv_empty = 2131300805;
	public static final int tv_empty_btn = 2131300806;
	public static final int tv_empty_content = 2131300807;
	public static final int tv_empty_icon = 2131300808;
	public static final int tv_empty_msg = 2131300809;
	public static final int tv_empty_text = 2131300810;
	public static final int tv_empty_tip = 2131300811;
	/**
	 * tv_empty_top3_text is the last tv_empty_ id (812) because it follows tv_empty_tip (811) on
	 * 'i' against 'o'. The digit inside the name plays no part in that comparison.
	 */
	public static final int tv_empty_top3_text = 2131300812;
	public static final int tv_enter = 2131300813;
	public static final int tv_exp = 2131300814;

	public static final int tv_explain = 2131300816;
	public static final int tv_explain_placeholder = 2131300817;
	public static final int tv_extend_game_time = 2131300818;
	public static final int tv_faild = 2131300819;
	public static final int tv_faild_user = 2131300820;

	public static final int tv_fans_content = 2131300822;
	public static final int tv_fans_join = 2131300823;
	public static final int tv_fans_title = 2131300824;
	public static final int tv_fans_user = 2131300825;
	public static final int tv_favor = 2131300826;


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


	/**
	 * This id (857) follows tv_gift_gl (856) directly. Blank lines between declarations carry no
	 * meaning for the values.
	 */
	public static final int tv_gift_instructions = 2131300857;

	public static final int tv_gift_name = 2131300858;
	public static final int tv_gift_num = 2131300859;
	public static final int tv_gift_num_bg = 2131300860;
	public static final int tv_gift_placeholder = 2131300861;
	public static final int tv_gift_seat_sequence = 2131300862;
	public static final int tv_gift_selector = 2131300863;
	public static final int tv_gift_succ = 2131300864;
	public static final int tv_give = 2131300865;
	/**
	 * tv_goPay (866) sorts before tv_go_recharge (867) because uppercase 'P' (0x50) is lower than
	 * '_' (0x5F).
	 */
	public static final int tv_goPay = 2131300866;

	public static final int tv_go_recharge = 2131300867;
	/**
	 * tv_got_it jumps to 875 from tv_go_recharge (867), and 868 to 874 belong to no field in this
	 * class.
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
	/**
	 * This id is distinct from tvHotNumber and tvSeatHotNumber. Each name maps to its own view id.
	 */
	public static final int tv_hot_number = 2131300889;
	public static final int tv_i_see = 2131300890;
	/**
	 * tv_id (891) is a third id, separate from both tvID (557) and tvId (558).
	 */
	public static final int tv_id = 2131300891;
	public static final int tv_img_num = 2131300892;
	public static final int tv_info = 2131300893;
	public static final int tv_innings = 2131300894;

	public static final int tv_inverted_wait_user_des = 2131300896;
	public static final int tv_isGif = 2131300897;
	/**
	 * tv_isGif (897) and tv_isInv (898) are ordered by their capitals, 'G' before 'I'. Both come
	 * before tv_join (899) because 'i' sorts before 'j'.
	 */
	public static final int tv_isInv = 2131300898;
	public static final int tv_join = 2131300899;
	public static final int tv_join_game_hint = 2131300900;
	public static final int tv_join_number = 2131300901;

	public static final int tv_key_counter = 2131300903;
	public static final int tv_knapsack_num = 2131300904;
	public static final int tv_know = 2131300905;
	public static final int tv_kong = 2131300906;
	
	/**
	 * tv_leave is 912, after tv_kong at 906, and no field here holds 907 to 911.
	 */
	public static final int tv_leave = 2131300912;
	public static final int tv_left = 2131300913;

	public static final int tv_left_host_name = 2131300915;
	public static final int tv_left_nickname = 2131300916;
	public static final int tv_left_room_name = 2131300917;

	public static final int tv_left_sub = 2131300920;
	public static final int tv_length;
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
	public static final int tv_msg_receive_name = 2131300965;
	public static final int tv_musicStatus = 2131300966;
	public static final int tv_musicTime = 2131300967;
	public static final int tv_musicTotal = 2131300968;
	/**
	 * tv_my_house (969) follows tv_musicTotal (968). Both begin with tv_m, and 'u' sorts before
	 * 'y'.
	 */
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
	/**
	 * tv_nobleNum (982) sorts ahead of tv_noble_desc (983) because 'N' is lower than '_'.
	 */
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
	 * After tv_or (996) the next declared id is 1017, which is entry 4761 or 0x1299. The 20 values
	 * from 997 to 1016 belong to no field here.
	 */
	public static final int tv_out_card_btn = 2131301017;
	public static final int tv_owner_stick = 2131301019;
	public static final int tv_panel_title = 2131301020;
	public static final int tv_pay = 2131301022;
	public static final int tv_person_count = 2131301023;
	public static final int tv_person_count1 = 2131301024;
	public static final int tv_person_desc = 2131301025;
	public static final int tv_pet = 2131301027;
	public static final int tv_photo_num = 2131301031;
	public static final int tv_placeholder = 2131301033;
	public static final int tv_platform_name = 2131301034;
	/**
	 * tv_points (1042) and the tv_poker_ ids (1043 to 1045) come after tv_platform_name (1034)
	 * because 'l' sorts before 'o'. Within the poker ids, capped, integral and ratio follow c, i,
	 * r.
	 */
	public static final int tv_points = 2131301042;
	public static final int tv_poker_capped = 2131301043;
	public static final int tv_poker_integral = 2131301044;
	public static final int tv_poker_ratio = 2131301045;


	public static final int tv_position = 2131301046;
	public static final int tv_preview_num = 2131301047;
	public static final int tv_preview_right = 2131301048;
	/**
	 * tv_price (1050) and tv_price_title (1051) follow the prefix rule. tvPrice (602) is an
	 * unrelated id.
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

	/**
	 * The red packet ids sort as number (1064), state (1065), tips (1066) and type (1067). Tips
	 * comes before type because their second letters compare 'i' before 'y'.
	 */
	public static final int tv_red_packet_state = 2131301065;
	public static final int tv_red_packet_tips = 2131301066;
	public static final int tv_red_packet_type = 2131301067;

	public static final int tv_reject = 2131301076;
	public static final int tv_reminder = 2131301077;
	public static final int tv_remond = 2131301078;
	public static final int tv_repay_type = 2131301079;
	public static final int tv_report = 2131301080;
	public static final int tv_request_song = 2131301081;
	/**
	 * tv_result holds the largest value in this class, 2131301082. Subtracting 2131296256 leaves
	 * 4826, which is entry 0x12DA, so the id is 0x7F0912DA. The 16-bit entry field goes up to
	 * 0xFFFF (65535), so these entries are far from reaching the type byte.
	 */
	public static final int tv_result = 2131301082;

}
