/*
 * Maps names to fixed int identifiers, one public static final int per name, in a final class with
 * no methods, so the class exists only to be read. Each initialized value follows the Android
 * resource ID layout: the high byte is 0x7f, the next byte is 0x09, and the low 16 bits are an
 * entry index. Fields are listed in ASCII order of their names, and their values rise in that same
 * order from top to bottom. No field changes at run time, so reading these constants needs no
 * setup and no call order.
 */
package com.evmebex.message;

/**
 * Being final, the class cannot be subclassed, and every member is static, so callers read the
 * fields through the class name and never need an instance.
 */
public final class R$id {
  public static final int ivMore;
  /**
   * The value splits into 0x7f (high byte), 0x09 (type byte) and 0x06b9 (entry), which is 1721 in
   * decimal. The high byte is below 0x80, so this and every later value is a positive int. Each
   * constant-initialized static final int is a compile-time constant, which Java copies into the
   * class files that read it. If a value here changes, that code must be recompiled or it keeps
   * the old number.
   */
  public static final int im_nav_room = 0x7f0906b9;
  public static final int im_nav_room_line = 0x7f0906ba;
  public static final int im_nav_title = 0x7f0906bb;
  public static final int im_nav_title_line = 0x7f0906bc;
  /**
   * The value jumps from 0x7f0906bc to 0x7f0906be, skipping 0x06bd. Values in this class are not
   * always consecutive, so one identifier can't be found by adding 1 to its neighbour.
   */
  public static final int im_rootLayout = 0x7f0906be;
  public static final int im_tag_line = 0x7f0906c0;
  public static final int im_tag_recycler = 0x7f0906c1;
  public static final int im_tag_view = 0x7f0906c2;
  /**
   * "image" sorts after "im_tag_view" because '_' (0x5f) is below 'a' (0x61) in ASCII. Its value
   * 0x7f0906c3 is accordingly higher than im_tag_view's 0x7f0906c2.
   */
  public static final int image = 0x7f0906c3;
  public static final int imageView = 0x7f0906c4;
  public static final int imageView2 = 0x7f0906c6;
  public static final int imageView4 = 0x7f0906c7;
  public static final int image_choose = 0x7f0906c9;
  public static final int image_choose_item_img = 0x7f0906ca;
  public static final int image_flash = 0x7f0906cb;
  public static final int image_num = 0x7f0906cc;
  public static final int image_preview = 0x7f0906cd;
  public static final int image_switch = 0x7f0906ce;
  public static final int image_tag = 0x7f0906cf;
  public static final int image_view_crop = 0x7f0906d0;
  public static final int image_view_logo = 0x7f0906d1;
  public static final int image_view_state_aspect_ratio = 0x7f0906d2;
  public static final int image_view_state_rotate = 0x7f0906d3;
  public static final int image_view_state_scale = 0x7f0906d4;
  /**
   * "img" sorts after every "image..." name because 'a' comes before 'g' at the third character.
   * It also comes before its own longer forms, since a shorter prefix sorts first.
   */
  public static final int img = 0x7f0906d5;
  /**
   * Uppercase letters (0x41–0x5a) sort before '_', so the camel-case names imgBg through imgRule
   * take values 0x06d6 to 0x06dc. That puts them before img_addition at 0x06dd.
   */
  public static final int imgBg = 0x7f0906d6;
  public static final int imgClose = 0x7f0906d7;
  public static final int imgGuarantee = 0x7f0906d8;
  public static final int imgHead = 0x7f0906d9;
  public static final int imgPacket = 0x7f0906da;
  public static final int imgProgress = 0x7f0906db;
  public static final int imgRule = 0x7f0906dc;
  public static final int img_addition = 0x7f0906dd;
  public static final int img_advance = 0x7f0906de;
  public static final int img_advance_left = 0x7f0906df;
  public static final int img_anim = 0x7f0906e0;
  public static final int img_anim_bg = 0x7f0906e1;
  public static final int img_anim_loading = 0x7f0906e2;
  public static final int img_anim_open = 0x7f0906e3;
  public static final int img_anim_title = 0x7f0906e4;
  public static final int img_award = 0x7f0906e5;
  public static final int img_award_icon = 0x7f0906e6;
  public static final int img_back = 0x7f0906e7;
  public static final int img_back_right = 0x7f0906e8;
  public static final int img_best = 0x7f0906e9;
  public static final int img_bg = 0x7f0906ea;
  public static final int img_bg_center = 0x7f0906eb;
  public static final int img_chat_voice_close = 0x7f0906ec;
  public static final int img_chat_voice_ear = 0x7f0906ed;
  public static final int img_checkbox_compere = 0x7f0906ee;
  public static final int img_checkbox_me = 0x7f0906ef;
  /**
   * img_close is 0x7f0906f0 and the next field, img_delete, is 0x7f0906f3. Two entry values
   * between them have no field in this class.
   */
  public static final int img_close = 0x7f0906f0;
  public static final int img_delete = 0x7f0906f3;
  public static final int img_desc = 0x7f0906f4;
  public static final int img_diamond = 0x7f0906f5;
  public static final int img_fold = 0x7f0906f8;
  public static final int img_game_round = 0x7f0906f9;
  public static final int img_gender = 0x7f0906fa;
  /**
   * img_gift and img_head are adjacent at 0x06fb and 0x06fc, following the alphabetical rule with
   * no gap. Neighbouring names can still map to unrelated items, so adjacency says nothing about a
   * link between them.
   */
  public static final int img_gift = 0x7f0906fb;
  public static final int img_head = 0x7f0906fc;
  public static final int img_hint = 0x7f0906fd;
  public static final int img_host = 0x7f0906fe;
  public static final int img_hot = 0x7f0906ff;
  public static final int img_icon = 0x7f090700;
  public static final int img_join = 0x7f090701;
  public static final int img_level_icon = 0x7f090703;
  public static final int img_me = 0x7f090706;
  public static final int img_minimize = 0x7f090707;
  public static final int img_no_age_gender = 0x7f090708;
  public static final int img_ok = 0x7f090709;
  public static final int img_online = 0x7f09070a;
  public static final int img_open_anim = 0x7f09070b;
  public static final int img_pay_cancel = 0x7f09070c;
  public static final int img_pendant_close = 0x7f09070d;
  public static final int img_price = 0x7f09070e;
  public static final int img_radio = 0x7f09070f;
  public static final int img_recharge = 0x7f090710;
  public static final int img_reconnection = 0x7f090711;
  public static final int img_red_packet = 0x7f090712;
  public static final int img_region = 0x7f090713;
  public static final int img_rule = 0x7f090715;
  public static final int img_sex = 0x7f090716;
  public static final int img_star = 0x7f090717;
  public static final int img_start = 0x7f090718;
  public static final int img_subtraction = 0x7f090719;
  public static final int img_task = 0x7f09071b;
  public static final int img_title_place = 0x7f09071c;
  public static final int img_top = 0x7f09071d;
  public static final int img_type_right = 0x7f09071e;
  public static final int img_user = 0x7f09071f;
  public static final int img_user_avatar = 0x7f090720;
  public static final int img_wrong = 0x7f090721;
  /**
   * The entry index jumps from 0x0721 (img_wrong, 1825) to 0x0730 (indicator, 1840), a gap of 15.
   * Any code that assumes a dense range between two fields would miscount across this span.
   */
  public static final int indicator = 0x7f090730;
  public static final int info = 0x7f090731;
  public static final int innerBar = 0x7f090732;
  public static final int input_layout = 0x7f090733;
  public static final int input_pading = 0x7f090734;
  public static final int interaction_layout = 0x7f090737;
  public static final int inverted_answer_keyword_layout = 0x7f090738;
  public static final int inverted_record_uploading = 0x7f090739;
  public static final int invisible = 0x7f09073a;
  public static final int inviteCountdown = 0x7f09073b;
  public static final int inviteFL = 0x7f09073c;
  public static final int ipVip = 0x7f090740;
  public static final int isKeyboardShowing = 0x7f090741;
  public static final int italic = 0x7f090742;
  public static final int item_gift_desc = 0x7f090744;
  public static final int item_gift_num = 0x7f090745;
  public static final int item_layout = 0x7f090748;
  public static final int item_layput = 0x7f090749;
  public static final int item_level_desc = 0x7f09074a;
  public static final int item_level_icon = 0x7f09074b;
  public static final int item_on = 0x7f09074c;
  public static final int item_touch_helper_previous_elevation = 0x7f09074d;
  /**
   * "iv" comes right before "iv0", "iv1" and "iv2" because the digits (0x30–0x39) sort below
   * uppercase letters. All four come before ivAccountGo, with values 0x0750 to 0x0753 and then
   * 0x0754.
   */
  public static final int iv = 0x7f090750;
  public static final int iv0 = 0x7f090751;
  public static final int iv1 = 0x7f090752;
  public static final int iv2 = 0x7f090753;
  public static final int ivAccountGo = 0x7f090754;
  public static final int ivAnim = 0x7f090756;
  public static final int ivAnimCover = 0x7f090757;
  public static final int ivAnimLoading = 0x7f090758;
  public static final int ivAnimLoading_layout = 0x7f090759;
  public static final int ivAnimOfLayoutUserEnterStyleBig = 0x7f09075a;
  public static final int ivAnimOfLayoutUserEnterStyleSimple = 0x7f09075b;
  public static final int ivArrow = 0x7f09075c;
  public static final int ivAvatar = 0x7f09075d;
  public static final int ivAvatarView = 0x7f090760;
  public static final int ivBackground = 0x7f090762;
  public static final int ivBarrierBufView = 0x7f090763;
  public static final int ivBigEmoji = 0x7f090764;
  public static final int ivChatRoomPlayLock = 0x7f09076b;
  public static final int ivChatroomType = 0x7f09076c;
  /**
   * ivClose has its own value, 0x7f09076d, separate from img_close (0x7f0906f0), imgClose
   * (0x7f0906d7), iv_close (0x7f090801) and iv_close_dialog. Names that look alike are not
   * aliases, so code using one of them never matches a value stored under another.
   */
  public static final int ivClose = 0x7f09076d;
  public static final int ivCongaiValueOfSeatView = 0x7f09076e;
  public static final int ivCp = 0x7f09076f;
  public static final int ivCrit = 0x7f090770;
  public static final int ivDelete = 0x7f090771;
  public static final int ivFansIcon = 0x7f090772;
  public static final int ivFansLevel = 0x7f090773;
  public static final int ivFrame = 0x7f090774;
  public static final int ivFrame1 = 0x7f090775;
  public static final int ivFrame2 = 0x7f090776;
  public static final int ivFrame3 = 0x7f090777;
  public static final int ivFrameBg = 0x7f090778;
  public static final int ivFrameBg1 = 0x7f090779;
  public static final int ivFrameBg2 = 0x7f09077a;
  public static final int ivFrameBg3 = 0x7f09077b;
  public static final int ivGameCover = 0x7f09077c;
  public static final int ivGameSort = 0x7f09077e;
  public static final int ivGameStatus = 0x7f09077f;
  public static final int ivGift = 0x7f090781;
  public static final int ivGiftBig = 0x7f090782;
  public static final int ivGiftGo = 0x7f090783;
  public static final int ivGiftOfGiftAllRoomShow = 0x7f090784;
  public static final int ivGouliang = 0x7f090787;
  /**
   * ivHat (0x0789) precedes ivHat0 (0x078a) and ivHat1 (0x078b). The bare prefix sorts first, then
   * the digit suffixes in numeric order.
   */
  public static final int ivGrade = 0x7f090788;
  public static final int ivHat = 0x7f090789;
  public static final int ivHat0 = 0x7f09078a;
  public static final int ivHat1 = 0x7f09078b;
  public static final int ivHeaderOfGiftAllRoomShow = 0x7f09078d;
  public static final int ivHeat = 0x7f09078e;
  public static final int ivHigh = 0x7f09078f;
  public static final int ivHotNum = 0x7f090793;
  public static final int ivIcon = 0x7f090794;
  public static final int ivIcon1 = 0x7f090795;
  public static final int ivIcon2 = 0x7f090796;
  public static final int ivIcon3 = 0x7f090797;
  public static final int ivImage = 0x7f090799;
  public static final int ivImg = 0x7f09079a;
  public static final int ivItemPersonalCardLocation = 0x7f09079b;
  public static final int ivItemPersonalCardPortrait = 0x7f09079c;
  public static final int ivLow = 0x7f09079e;
  public static final int ivMark = 0x7f09079f;
  public static final int ivMedal = 0x7f0907a0;
  public static final int ivMiddle = 0x7f0907a1;
  public static final int ivMoney = 0x7f0907a2;
  public static final int ivNobility = 0x7f0907a5;
  public static final int ivNobilityOfLayoutUserEnterStyleBig = 0x7f0907a6;
  public static final int ivNobleAnim = 0x7f0907a7;
  public static final int ivNum = 0x7f0907a8;
  public static final int ivPersonalLabel = 0x7f0907ab;
  public static final int ivPersonalPK = 0x7f0907ac;
  public static final int ivPicture = 0x7f0907ae;
  public static final int ivPlay = 0x7f0907af;
  public static final int ivRanking = 0x7f0907b1;
  public static final int ivRing = 0x7f0907b2;
  public static final int ivRole = 0x7f0907b3;
  public static final int ivRole1 = 0x7f0907b4;
  public static final int ivSeatBox = 0x7f0907b7;
  public static final int ivSex = 0x7f0907b8;
  public static final int ivTeamPK = 0x7f0907ba;
  public static final int ivTheFirst = 0x7f0907bb;
  public static final int ivTitle = 0x7f0907bc;
  public static final int ivVip = 0x7f0907c0;
  public static final int ivVip1 = 0x7f0907c1;
  public static final int ivVipCard = 0x7f0907c2;
  public static final int ivVipCircle = 0x7f0907c3;
  public static final int ivVipCircle1 = 0x7f0907c4;
  public static final int ivVipCircleOfLayoutUserEnterStyleBig = 0x7f0907c5;
  public static final int ivVipCircleOfLayoutUserEnterStyleSimple = 0x7f0907c6;
  public static final int ivVipOfLayoutUserEnterStyleBig = 0x7f0907c7;
  public static final int ivVipOfLayoutUserEnterStyleSimple = 0x7f0907c8;
  /**
   * The ivVoice group runs in steps of 1 from 0x07cb to 0x07cd. By contrast,
   * ivVipOfLayoutUserEnterStyleSimple just above is 0x07c8, leaving two entries unused before
   * ivVoiceFlag.
   */
  public static final int ivVoiceFlag = 0x7f0907cb;
  public static final int ivVoicePlayer = 0x7f0907cc;
  public static final int ivVoiceVolume = 0x7f0907cd;
  public static final int ivWearHat = 0x7f0907ce;
  public static final int ivXZValue = 0x7f0907cf;
  public static final int ivXingzhuan = 0x7f0907d0;
  /**
   * "iv_action" follows "ivXingzhuan" (0x07d0) with value 0x07d1 because '_' (0x5f) sorts after
   * 'X' (0x58). The uppercase "iv..." names therefore all come before every "iv_..." name.
   */
  public static final int iv_action = 0x7f0907d1;
  public static final int iv_activity = 0x7f0907d2;
  public static final int iv_activity_arrow = 0x7f0907d3;
  public static final int iv_add_music = 0x7f0907d4;
  public static final int iv_all_avatar = 0x7f0907d5;
  public static final int iv_anchor = 0x7f0907d6;
  public static final int iv_anim = 0x7f0907d7;
  public static final int iv_anim_cursor = 0x7f0907d8;
  public static final int iv_arc_thumb = 0x7f0907d9;
  public static final int iv_auction_avatar = 0x7f0907da;
  public static final int iv_auction_flow_background = 0x7f0907db;
  public static final int iv_audio_close = 0x7f0907dc;
  public static final int iv_audio_open = 0x7f0907dd;
  public static final int iv_avatar = 0x7f0907de;
  public static final int iv_avatar1 = 0x7f0907df;
  /**
   * iv_avatar1 (0x07df) sorts before iv_avatar_1 (0x07e0) because '1' (0x31) is below '_' (0x5f).
   * These two are distinct identifiers, not alternate spellings of one entry.
   */
  public static final int iv_avatar_1 = 0x7f0907e0;
  public static final int iv_avatar_3 = 0x7f0907e1;
  public static final int iv_back = 0x7f0907e3;
  public static final int iv_background = 0x7f0907e4;
  public static final int iv_banner = 0x7f0907e5;
  public static final int iv_barrage_ghost = 0x7f0907e6;
  public static final int iv_bg = 0x7f0907e7;
  public static final int iv_bone = 0x7f0907e8;
  public static final int iv_bottom_prompt = 0x7f0907e9;
  public static final int iv_box_anchor = 0x7f0907ea;
  public static final int iv_box_anim = 0x7f0907eb;
  public static final int iv_box_label = 0x7f0907ec;
  public static final int iv_btn = 0x7f0907ed;
  public static final int iv_buy_commit = 0x7f0907ee;
  public static final int iv_cancel = 0x7f0907ef;
  public static final int iv_card = 0x7f0907f0;
  public static final int iv_card_direct = 0x7f0907f1;
  public static final int iv_card_light = 0x7f0907f2;
  public static final int iv_card_light_color = 0x7f0907f3;
  public static final int iv_card_prompt = 0x7f0907f4;
  public static final int iv_card_status = 0x7f0907f5;
  public static final int iv_center_card = 0x7f0907f6;
  public static final int iv_chat_room_avatar = 0x7f0907f8;
  public static final int iv_chatroom_head = 0x7f0907fa;
  public static final int iv_chatroom_head_bottom = 0x7f0907fb;
  public static final int iv_chatroom_head_top = 0x7f0907fc;
  public static final int iv_checked = 0x7f0907fd;
  public static final int iv_choice_avatar = 0x7f0907fe;
  public static final int iv_choose_more = 0x7f0907ff;
  public static final int iv_click_on_the_auction = 0x7f090800;
  /**
   * iv_close is 0x7f090801. A lookup by this value is a lookup for iv_close alone, even though
   * several other fields have close-related names.
   */
  public static final int iv_close = 0x7f090801;
  public static final int iv_close_dialog = 0x7f090802;
  public static final int iv_close_red_packet_pendant = 0x7f090803;
  public static final int iv_coloured = 0x7f090804;
  public static final int iv_colse = 0x7f090805;
  public static final int iv_combo_right_center = 0x7f090806;
  public static final int iv_combo_right_number = 0x7f090807;
  public static final int iv_confirm = 0x7f090808;
  public static final int iv_cover_bg = 0x7f09080a;
  public static final int iv_cp_from = 0x7f09080b;
  public static final int iv_cp_left = 0x7f09080c;
  public static final int iv_cp_right = 0x7f09080d;
  public static final int iv_cp_to = 0x7f09080e;
  public static final int iv_crit_result_msg = 0x7f09080f;
  public static final int iv_crit_result_set = 0x7f090810;
  public static final int iv_dialog_close = 0x7f090813;
  public static final int iv_discount_coupon = 0x7f090814;
  public static final int iv_dot = 0x7f090815;
  public static final int iv_emitter_sending = 0x7f090817;
  public static final int iv_empty = 0x7f090818;
  public static final int iv_exchange = 0x7f090819;
  public static final int iv_expression = 0x7f09081a;
  public static final int iv_first = 0x7f09081b;
  public static final int iv_focus = 0x7f09081c;
  public static final int iv_follow = 0x7f09081d;
  public static final int iv_game_logo = 0x7f090820;
  public static final int iv_game_model_seat = 0x7f090821;
  public static final int iv_game_set = 0x7f090822;
  public static final int iv_game_settlement_change = 0x7f090823;
  public static final int iv_game_settlement_exit = 0x7f090824;
  public static final int iv_game_start = 0x7f090825;
  public static final int iv_game_status = 0x7f090826;
  public static final int iv_gift = 0x7f090828;
  public static final int iv_gift_avatar = 0x7f090829;
  public static final int iv_gift_container = 0x7f09082a;
  public static final int iv_gift_lock = 0x7f09082b;
  public static final int iv_gift_lock_mask = 0x7f09082c;
  public static final int iv_gift_seat_avatar = 0x7f09082d;
  public static final int iv_gift_stroke = 0x7f09082e;
  public static final int iv_gift_title = 0x7f09082f;
  public static final int iv_give_commit = 0x7f090830;
  public static final int iv_group_icon = 0x7f090834;
  public static final int iv_group_title = 0x7f090835;
  public static final int iv_hat = 0x7f090837;
  public static final int iv_head = 0x7f090838;
  public static final int iv_head_left = 0x7f090839;
  public static final int iv_head_right = 0x7f09083a;
  public static final int iv_header = 0x7f09083b;
  public static final int iv_header_bg = 0x7f09083c;
  public static final int iv_headline_background = 0x7f09083d;
  public static final int iv_heart = 0x7f09083e;
  public static final int iv_host_flag = 0x7f090841;
  public static final int iv_hot_chat = 0x7f090842;
  public static final int iv_icon = 0x7f090843;
  public static final int iv_icon_lock = 0x7f090844;
  public static final int iv_image = 0x7f090846;
  public static final int iv_inquiry = 0x7f090847;
  public static final int iv_inverted_compere_play = 0x7f090848;
  public static final int iv_inverted_guess_avatar = 0x7f090849;
  public static final int iv_inverted_guess_stop_wave = 0x7f09084a;
  public static final int iv_inverted_guess_wave = 0x7f09084b;
  public static final int iv_inverted_record_hint = 0x7f09084c;
  public static final int iv_inverted_record_stop_wave = 0x7f09084d;
  public static final int iv_inverted_record_wave = 0x7f09084e;
  public static final int iv_irregular_avatar = 0x7f09084f;
  public static final int iv_irregular_mask = 0x7f090850;
  public static final int iv_key_minus = 0x7f090851;
  public static final int iv_key_plus = 0x7f090852;
  /**
   * Short names such as iv_l_d and iv_l_t keep the same rule. Their values 0x0853 and 0x0854 sit
   * between iv_key_plus (0x0852) and iv_landlord (0x0855) by plain ASCII order.
   */
  public static final int iv_l_d = 0x7f090853;
  public static final int iv_l_t = 0x7f090854;
  public static final int iv_landlord = 0x7f090855;
  public static final int iv_last_music = 0x7f090856;
  public static final int iv_left_image = 0x7f090857;
  public static final int iv_lights = 0x7f090858;
  public static final int iv_loading = 0x7f090859;
  public static final int iv_lock = 0x7f09085a;
  public static final int iv_lock_background = 0x7f09085b;
  public static final int iv_long_image = 0x7f09085c;
  public static final int iv_mask_other = 0x7f09085d;
  public static final int iv_mask_self = 0x7f09085e;
  public static final int iv_menu_icon = 0x7f09085f;
  public static final int iv_message = 0x7f090860;
  public static final int iv_microphone = 0x7f090861;
  public static final int iv_miracle_box = 0x7f090862;
  public static final int iv_miracle_box_progress_anim = 0x7f090863;
  public static final int iv_msg_gift_icon = 0x7f090864;
  public static final int iv_music_play_stop = 0x7f090865;
  public static final int iv_mvp = 0x7f090866;
  public static final int iv_name_layout = 0x7f090867;
  public static final int iv_next_music = 0x7f090868;
  public static final int iv_noble = 0x7f090869;
  public static final int iv_ok = 0x7f09086a;
  public static final int iv_open_anim = 0x7f09086c;
  public static final int iv_operation = 0x7f09086d;
  public static final int iv_out_card_outsite = 0x7f09086e;
  public static final int iv_person_icon = 0x7f090870;
  public static final int iv_person_title = 0x7f090871;
  public static final int iv_photo = 0x7f090872;
  public static final int iv_pic = 0x7f090873;
  public static final int iv_picture = 0x7f090874;
  public static final int iv_picture_play = 0x7f090875;
  public static final int iv_platform_icon = 0x7f090876;
  public static final int iv_play = 0x7f090877;
  public static final int iv_poker_lock = 0x7f090878;
  public static final int iv_poker_num = 0x7f090879;
  public static final int iv_popup_content = 0x7f09087a;
  public static final int iv_position = 0x7f09087b;
  public static final int iv_prepare_view = 0x7f09087c;
  public static final int iv_progress_anim = 0x7f09087f;
  public static final int iv_prompt = 0x7f090880;
  /**
   * The entry index steps from 0x0880 (iv_prompt) to 0x0882 (iv_r_d), so 0x0881 has no field here.
   * Likewise 0x0887 to 0x0889 are skipped between iv_red_packet_pendant and
   * iv_remaining_card_number.
   */
  public static final int iv_r_d = 0x7f090882;
  public static final int iv_r_t = 0x7f090883;
  public static final int iv_rank = 0x7f090884;
  public static final int iv_receiver_view = 0x7f090885;
  public static final int iv_red_packet_pendant = 0x7f090886;
  public static final int iv_remaining_card_number = 0x7f09088a;
  public static final int iv_resource = 0x7f09088b;
  public static final int iv_right_image = 0x7f09088d;
  public static final int iv_ring = 0x7f09088e;
  public static final int iv_robot = 0x7f09088f;
  public static final int iv_role = 0x7f090890;
  public static final int iv_room_encrypt = 0x7f090891;
  public static final int iv_room_enter = 0x7f090892;
  public static final int iv_room_game = 0x7f090893;
  public static final int iv_room_invite = 0x7f090894;
  public static final int iv_room_manager = 0x7f090895;
  public static final int iv_room_more = 0x7f090896;
  public static final int iv_room_notice = 0x7f090897;
  public static final int iv_round_bg = 0x7f090898;
  public static final int iv_seat_avatar = 0x7f090899;
  public static final int iv_seat_breathe_all = 0x7f09089a;
  public static final int iv_seat_breathe_single = 0x7f09089b;
  public static final int iv_seat_pkLevel = 0x7f09089c;
  public static final int iv_seat_relation = 0x7f09089d;
  public static final int iv_seat_role = 0x7f09089e;
  public static final int iv_seat_vote = 0x7f09089f;
  public static final int iv_select = 0x7f0908a0;
  public static final int iv_selected = 0x7f0908a1;
  public static final int iv_selector_bg = 0x7f0908a2;
  public static final int iv_sendPicture = 0x7f0908a3;
  public static final int iv_sender_view = 0x7f0908a4;
  public static final int iv_service_time_select = 0x7f0908a5;
  public static final int iv_settlement_run = 0x7f0908a6;
  public static final int iv_share = 0x7f0908a7;
  /**
   * iv_showState, iv_showState1 and iv_showState2 hold 0x08a8, 0x08a9 and 0x08aa, consecutive
   * because the suffix digits sort right after the bare name.
   */
  public static final int iv_showState = 0x7f0908a8;
  public static final int iv_showState1 = 0x7f0908a9;
  public static final int iv_showState2 = 0x7f0908aa;
  public static final int iv_speaker_view = 0x7f0908ab;
  public static final int iv_start_small_play = 0x7f0908ac;
  public static final int iv_surprise_furl = 0x7f0908ae;
  public static final int iv_tab_icon = 0x7f0908b0;
  public static final int iv_tag = 0x7f0908b1;
  public static final int iv_tag_1 = 0x7f0908b2;
  public static final int iv_tag_icon = 0x7f0908b3;
  public static final int iv_team_a = 0x7f0908b4;
  public static final int iv_team_b = 0x7f0908b5;
  public static final int iv_timer = 0x7f0908b6;
  public static final int iv_tip = 0x7f0908b7;
  public static final int iv_title_left = 0x7f0908bb;
  public static final int iv_title_left2 = 0x7f0908bc;
  public static final int iv_title_middle = 0x7f0908bd;
  public static final int iv_title_right = 0x7f0908be;
  public static final int iv_title_right2 = 0x7f0908bf;
  public static final int iv_title_right_red_dot = 0x7f0908c0;
  public static final int iv_topic_edit = 0x7f0908c3;
  public static final int iv_treasure_box = 0x7f0908c4;
  public static final int iv_treasure_box_lighting = 0x7f0908c5;
  public static final int iv_undercover_anim = 0x7f0908c7;
  public static final int iv_undercover_pk_view = 0x7f0908c8;
  public static final int iv_undercover_prepared = 0x7f0908c9;
  public static final int iv_undercover_role = 0x7f0908ca;
  public static final int iv_unread_voice = 0x7f0908cb;
  public static final int iv_user_avatar = 0x7f0908cc;
  public static final int iv_user_role_manor = 0x7f0908ce;
  public static final int iv_userhead = 0x7f0908cf;
  public static final int iv_vague_bg = 0x7f0908d0;
  public static final int iv_video = 0x7f0908d1;
  public static final int iv_video_flag = 0x7f0908d2;
  public static final int iv_voice = 0x7f0908d3;
  public static final int iv_volume = 0x7f0908d4;
  public static final int iv_vs = 0x7f0908d5;
  /**
   * The three waiting_for_the_avatar fields are consecutive, 0x08d6 to 0x08d8, matching the
   * numeric order of their suffixes.
   */
  public static final int iv_waiting_for_the_avatar_1 = 0x7f0908d6;
  public static final int iv_waiting_for_the_avatar_2 = 0x7f0908d7;
  public static final int iv_waiting_for_the_avatar_3 = 0x7f0908d8;
  public static final int iv_wallpaper = 0x7f0908d9;
  public static final int iv_wheat = 0x7f0908dc;
  /**
   * "ivlights" comes after every "iv_..." name because lowercase 'l' (0x6c) sorts above '_'
   * (0x5f). Its value 0x7f0908dd gives entry 0x08dd, which is 2269 in decimal.
   */
  public static final int ivlights = 0x7f0908dd;
  public static final int jcdhView = 0x7f0908de;
  /**
   * Last and highest value in the class, 0x7f0908df, entry 2271. The entries here span 1721 to
   * 2271, a range of 551 possible values, and not all of them have a field. Any value outside that
   * range, or in one of its gaps, matches no name in this class.
   */
  public static final int jctxView = 0x7f0908df;
}
