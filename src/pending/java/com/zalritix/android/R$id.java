package com.zalritix.android;

/**
 * Holds one int constant per view id, with no instances and no behaviour. Every field is a static
 * final int set from a literal, so Java treats it as a compile-time constant. Classes compiled
 * against it copy the number into their own code instead of reading this field. If a value here
 * changes, any caller not recompiled keeps using the old number.
 */
public final class R$id {
    /**
     * The values rise by exactly one per line, and the fields are sorted by name in plain
     * character-code order. Uppercase letters sort before '_', and '_' sorts before lowercase
     * letters. So cancel is 2131296701, cancelIv is 2131296702 and cancel_action is 2131296703. A
     * new entry placed to keep that order shifts the numbers of every field after it.
     */
    public static final int call_in_pickup = 2131296694;
    public static final int call_layout_tools = 2131296695;
    public static final int call_switch_camera = 2131296696;
    public static final int camera = 2131296697;
    public static final int cameraSurfaceView = 2131296698;
    public static final int cameraTV = 2131296699;
    public static final int cameraView = 2131296700;
    public static final int cancel = 2131296701;
    public static final int cancelIv = 2131296702;
    public static final int cancel_action = 2131296703;
    public static final int cancel_button = 2131296704;
    public static final int cancel_image = 2131296705;
    public static final int cancel_iv = 2131296706;
    public static final int cancel_select = 2131296707;
    public static final int capture_layout = 2131296708;
    public static final int card = 2131296709;
    public static final int cardBack = 2131296710;
    public static final int cardContainer = 2131296711;
    public static final int cardFront = 2131296712;
    public static final int card_avatar = 2131296713;
    public static final int card_name = 2131296714;
    public static final int card_name_ll = 2131296715;
    public static final int card_num_layout = 2131296716;
    public static final int card_title = 2131296717;
    public static final int card_user_tag = 2131296718;
    public static final int card_user_tag_dialog = 2131296719;
    /**
     * card, cardview and cardContainer are three distinct ids. They are not aliases of each other.
     */
    public static final int cardview = 2131296720;
    public static final int catalyst_redbox_title = 2131296721;
    public static final int cate_desc = 2131296722;
    public static final int category_layout = 2131296723;
    public static final int cbLoopViewPager = 2131296724;
    public static final int cb_chat_room = 2131296725;
    public static final int cb_item_tag = 2131296726;
    public static final int cb_original = 2131296727;
    public static final int cct_card_1 = 2131296728;
    public static final int cct_card_2 = 2131296729;
    public static final int cct_card_3 = 2131296730;
    public static final int cct_card_4 = 2131296731;
    public static final int cct_card_5 = 2131296732;
    public static final int cct_card_last = 2131296733;
    public static final int cct_card_layout = 2131296734;
    public static final int cct_card_rang = 2131296735;
    public static final int cct_icon = 2131296736;
    public static final int cct_icon_layout = 2131296737;
    public static final int cct_run = 2131296738;
    public static final int cct_run_help = 2131296739;
    public static final int cct_run_layout = 2131296740;
    public static final int cct_sub_title = 2131296741;
    public static final int cct_title = 2131296742;
    public static final int center = 2131296743;
    public static final int centerCrop = 2131296744;
    public static final int centerHorizontal = 2131296745;
    public static final int centerInside = 2131296746;
    public static final int center_horizontal = 2131296747;
    public static final int center_line = 2131296748;
    public static final int center_vertical = 2131296749;
    public static final int cet_login_password = 2131296750;
    public static final int cet_login_verification_code = 2131296751;
    public static final int cet_register_phone = 2131296752;
    public static final int cet_register_phone_ok_pasd = 2131296753;
    public static final int cet_register_phone_pasd = 2131296754;
    public static final int cet_register_phone_set_pasd = 2131296755;
    public static final int cet_register_phone_verification = 2131296756;
    public static final int cg_al_clear = 2131296757;
    public static final int cg_al_list = 2131296758;
    public static final int cg_al_title = 2131296759;
    public static final int chains = 2131296760;
    public static final int chajia = 2131296761;
    public static final int change_app_server = 2131296762;
    public static final int change_btn = 2131296763;
    public static final int change_h5_server = 2131296764;
    public static final int change_phone_iv = 2131296765;
    public static final int change_phone_rl = 2131296766;
    public static final int change_phone_tv = 2131296767;
    public static final int change_server_title = 2131296768;
    public static final int chart = 2131296769;
    public static final int chatController = 2131296770;
    public static final int chatRoomPk = 2131296771;
    public static final int chatRoomPkProgress = 2131296772;
    public static final int chatRoomPlayMenu = 2131296773;
    public static final int chatRoomPlayPopWindow = 2131296774;
    public static final int chat_big_emoji_recevie_msg = 2131296775;
    public static final int chat_card_info = 2131296776;
    public static final int chat_card_type = 2131296777;
    public static final int chat_content_msg = 2131296778;
    public static final int chat_down_head = 2131296779;
    public static final int chat_notify_txt = 2131296780;
    public static final int chat_receive_gift_msg = 2131296781;
    public static final int chat_recevie_msg = 2131296782;
    public static final int chat_recevie_msg1 = 2131296783;
    public static final int chat_recycler = 2131296784;
    public static final int chat_room_icon = 2131296785;
    public static final int chat_room_tablayout = 2131296786;
    public static final int chatroomMonthTab = 2131296787;
    public static final int chatroomMsg = 2131296788;
    public static final int chatroomRankTab = 2131296789;
    public static final int chatroom_appbarlayout = 2131296790;
    public static final int chatroom_game_answer = 2131296791;
    public static final int chatroom_game_downtime = 2131296792;
    public static final int chatroom_game_downtime_layout = 2131296793;
    public static final int chatroom_game_guess = 2131296794;
    public static final int chatroom_game_time = 2131296795;
    public static final int chatroom_game_title = 2131296796;
    public static final int chatroom_game_title_layout = 2131296797;
    public static final int chatroom_head_1 = 2131296798;
    public static final int chatroom_head_2 = 2131296799;
    public static final int chatroom_head_3 = 2131296800;
    public static final int chatroom_icon_more_close = 2131296801;
    /**
     * The chatroom_icon_more_* group runs from 2131296801 to 2131296806 with no gaps. Code that
     * relies on these being adjacent only holds as long as no name sorting between them is added.
     */
    public static final int chatroom_icon_more_edit = 2131296802;
    public static final int chatroom_icon_more_exit = 2131296803;
    public static final int chatroom_icon_more_manage = 2131296804;
    public static final int chatroom_icon_more_share = 2131296805;
    public static final int chatroom_icon_more_share_4_marry = 2131296806;
    public static final int chatroom_icon_subscribe = 2131296807;
    public static final int chatroom_rank_tab_layout = 2131296808;
    public static final int chatroom_rank_view_pager = 2131296809;
    public static final int chatroom_switch_screen_tag = 2131296810;
    public static final int chatroom_top3_rank_pager = 2131296811;
    public static final int chatroom_viewpager = 2131296812;
    public static final int check = 2131296813;
    public static final int check_text = 2131296814;
    public static final int checkbox = 2131296815;
    /**
     * checkbox_1 to checkbox_5 are consecutive, 2131296816 to 2131296820. Because of that,
     * checkbox_1 + n picks the n-th box for n from 0 to 4. Any other offset lands on an unrelated
     * id, such as checked at 2131296821.
     */
    public static final int checkbox_1 = 2131296816;
    public static final int checkbox_2 = 2131296817;
    public static final int checkbox_3 = 2131296818;
    public static final int checkbox_4 = 2131296819;
    public static final int checkbox_5 = 2131296820;
    public static final int checked = 2131296821;
    public static final int chip = 2131296822;
    public static final int chip_group = 2131296823;
    public static final int choose_date_layout = 2131296824;
    public static final int chronometer = 2131296825;
    public static final int circle = 2131296826;
    public static final int circleProgressBar = 2131296827;
    public static final int circle_progress_view = 2131296828;
    public static final int circle_progressbar = 2131296829;
    public static final int circle_rv = 2131296830;
    public static final int circleimageview_1 = 2131296831;
    public static final int circleimageview_2 = 2131296832;
    public static final int circleimageview_3 = 2131296833;
    public static final int circular = 2131296834;
    /**
     * civAvatar0, civAvatar1 and civAvatar2 sit next to civAvatar, at 2131296836 to 2131296838.
     * Uppercase 'A' and the digits sort before any following letter, which keeps the four
     * together.
     */
    public static final int civAvatar = 2131296835;
    public static final int civAvatar0 = 2131296836;
    public static final int civAvatar1 = 2131296837;
    public static final int civAvatar2 = 2131296838;
    public static final int civAvatarBackground = 2131296839;
    public static final int civAvatarEndByNoMoney = 2131296840;
    public static final int civAvatarOfLayoutUserEnterStyleBig = 2131296841;
    public static final int civAvatarOfLayoutUserEnterStyleSimple = 2131296842;
    public static final int civ_icon = 2131296843;
    public static final int civ_image = 2131296844;
    public static final int cl_container = 2131296845;
    public static final int clamp = 2131296846;
    public static final int clean_all_layout = 2131296847;
    public static final int clear_text = 2131296848;
    public static final int clickableOfGiftAllRoomShow = 2131296849;
    public static final int clip_horizontal = 2131296850;
    public static final int clip_vertical = 2131296851;
    public static final int close = 2131296852;
    public static final int close_background = 2131296853;
    public static final int close_toyger_btn_left = 2131296854;
    public static final int close_toyger_btn_right = 2131296855;
    public static final int cmdDefaultLayout = 2131296856;
    public static final int cmdDesTV = 2131296857;
    public static final int collapseActionView = 2131296858;
    public static final int collapsed = 2131296859;
    public static final int collapsing_layout = 2131296860;
    public static final int collect_view = 2131296861;
    public static final int combo2_gift_view = 2131296862;
    public static final int combo2_num_view = 2131296863;
    public static final int combo_gift_view = 2131296864;
    public static final int combo_left_content = 2131296865;
    public static final int combo_left_icon1 = 2131296866;
    public static final int combo_left_icon2 = 2131296867;
    public static final int combo_num_layout = 2131296868;
    public static final int combo_num_view = 2131296869;
    public static final int combo_right_content = 2131296870;
    public static final int comm_alert_button_1 = 2131296871;
    public static final int comm_alert_button_2 = 2131296872;
    public static final int comm_alert_cancel = 2131296873;
    public static final int comm_alert_confirm = 2131296874;
    public static final int comm_alert_confirm1 = 2131296875;
    public static final int comm_alert_message_text = 2131296876;
    public static final int comm_alert_title_text = 2131296877;
    public static final int comment_info = 2131296878;
    public static final int comment_layout = 2131296879;
    public static final int comment_max_text = 2131296880;
    public static final int comment_message = 2131296881;
    public static final int comment_num_text = 2131296882;
    public static final int comment_pic_rootLayout = 2131296883;
    public static final int comment_preview_img = 2131296884;
    public static final int comment_preview_layout = 2131296885;
    public static final int comment_rating = 2131296886;
    public static final int comment_recyclerview = 2131296887;
    public static final int comment_refresh_Layout = 2131296888;
    public static final int comment_text = 2131296889;
    public static final int common_child_recyclerview = 2131296890;
    public static final int common_child_refresh = 2131296891;
    public static final int common_dialog_container = 2131296892;
    public static final int common_emptyview = 2131296893;
    public static final int common_list = 2131296894;
    public static final int common_title_rule = 2131296895;
    public static final int compare_tip_view = 2131296896;
    public static final int compare_week_rank = 2131296897;
    public static final int compatible = 2131296898;
    public static final int compere_host = 2131296899;
    public static final int compere_host_icon = 2131296900;
    public static final int compere_host_wave = 2131296901;
    public static final int compere_topview = 2131296902;
    public static final int compere_topview_1 = 2131296903;
    public static final int compere_topview_2 = 2131296904;
    public static final int compere_topview_3 = 2131296905;
    public static final int compere_topview_bg = 2131296906;
    public static final int compere_topview_flayout = 2131296907;
    public static final int compere_topview_icon = 2131296908;
    public static final int compere_topview_number = 2131296909;
    public static final int completeFL = 2131296910;
    public static final int confirm = 2131296911;
    public static final int confirm_btn = 2131296912;
    public static final int confirm_button = 2131296913;
    public static final int consistent2_send_gift_btn = 2131296914;
    public static final int consistent2_send_gift_progress_bar = 2131296915;
    public static final int consistent_send_gift_btn = 2131296916;
    public static final int consistent_send_gift_progress_bar = 2131296917;
    public static final int constraint_apply = 2131296918;
    public static final int constraint_compere = 2131296919;
    public static final int constraint_condition = 2131296920;
    public static final int constraint_faild = 2131296921;
    public static final int constraint_gender = 2131296922;
    public static final int constraint_host_info = 2131296923;
    public static final int constraint_lose = 2131296924;
    public static final int constraint_pendant = 2131296925;
    public static final int constraint_specification = 2131296926;
    public static final int constraint_team_info = 2131296927;
    public static final int constraint_title = 2131296928;
    public static final int constraint_waiting = 2131296929;
    public static final int constraint_win = 2131296930;
    public static final int contactEdit = 2131296931;
    public static final int contactLayout = 2131296932;
    public static final int contactText = 2131296933;
    /**
     * container (2131296934) and container_content (2131296949) are different ids, and both differ
     * from containerContent (2131296937). The same holds for containerTags (2131296944) and
     * container_tags (2131296959). A spelling change swaps in an unrelated number rather than
     * causing an error.
     */
    public static final int container = 2131296934;
    public static final int containerAvatar = 2131296935;
    public static final int containerBanner = 2131296936;
    public static final int containerContent = 2131296937;
    public static final int containerFemaleItem = 2131296938;
    public static final int containerMaleItem = 2131296939;
    public static final int containerResult = 2131296940;
    public static final int containerSearchEdit = 2131296941;
    public static final int containerSearchTab = 2131296942;
    public static final int containerSeat = 2131296943;
    public static final int containerTags = 2131296944;
    public static final int containerTagsLL = 2131296945;
    public static final int containerThirdPlatform = 2131296946;
    public static final int containerTitlePrimary = 2131296947;
    public static final int containerUnderway = 2131296948;
    public static final int container_content = 2131296949;
    public static final int container_couple = 2131296950;
    public static final int container_cp_left = 2131296951;
    public static final int container_cp_right = 2131296952;
    public static final int container_edit = 2131296953;
    public static final int container_et = 2131296954;
    public static final int container_info = 2131296955;
    public static final int container_progress = 2131296956;
    public static final int container_recycler = 2131296957;
    public static final int container_store = 2131296958;
    public static final int container_tags = 2131296959;
    public static final int container_user = 2131296960;
    public static final int container_value = 2131296961;
    /**
     * content1 to content4 follow content directly, at 2131296963 to 2131296966. Here too, an
     * index offset from content1 stays within the group only for 0 to 3.
     */
    public static final int content = 2131296962;
    public static final int content1 = 2131296963;
    public static final int content2 = 2131296964;
    public static final int content3 = 2131296965;
    public static final int content4 = 2131296966;
    public static final int contentBar = 2131296967;
    public static final int contentBaseLine = 2131296968;
    public static final int contentFL = 2131296969;
    public static final int contentPanel = 2131296970;
    public static final int content_container = 2131296971;
    public static final int content_fragment = 2131296972;
    public static final int content_layout = 2131296973;
    public static final int context_menu_content = 2131296974;
    public static final int controls_shadow = 2131296975;
    public static final int controls_wrapper = 2131296976;
    public static final int coordinator = 2131296977;
    public static final int coordinator_layout = 2131296978;
    public static final int core_assets_path = 2131296979;
    public static final int core_desc = 2131296980;
    public static final int core_features = 2131296981;
    public static final int core_info_btn = 2131296982;
    public static final int core_root_path = 2131296983;
    public static final int core_version = 2131296984;
    public static final int count_down = 2131296985;
    public static final int country = 2131296986;
    public static final int country_code = 2131296987;
    public static final int countrycode_item_view = 2131296988;
    public static final int coupon_del = 2131296989;
    public static final int coupon_layout = 2131296990;
    public static final int coupon_line = 2131296991;
    public static final int coupon_list_empty_TV = 2131296992;
    public static final int coupon_tab_layout = 2131296993;
    public static final int coupon_vp = 2131296994;
    public static final int coverAnim = 2131296995;
    public static final int coverFaceAnim = 2131296996;
    public static final int coverVip9 = 2131296997;
    public static final int cpHeaderImageIV = 2131296998;
    public static final int cpHotImage = 2131296999;
    public static final int cpImageIV = 2131297000;
    public static final int cpMemberLL = 2131297001;
    public static final int cpMemberTV = 2131297002;
    public static final int cpTimeTV = 2131297003;
    public static final int cpTitleTV = 2131297004;
    public static final int cp_time = 2131297005;
    /**
     * cr_Combo comes before cr_boss_require_name because uppercase 'C' has a lower character code
     * than lowercase 'b'.
     */
    public static final int cr_Combo = 2131297006;
    public static final int cr_boss_require_name = 2131297007;
    public static final int cr_follow_fuid_tip = 2131297008;
    public static final int cr_official_news_tv = 2131297009;
    public static final int cr_topic_name = 2131297010;
    public static final int cr_topview_1 = 2131297011;
    public static final int cr_topview_2 = 2131297012;
    public static final int cr_topview_3 = 2131297013;
    public static final int cr_topview_arrow = 2131297014;
    public static final int cr_topview_bg = 2131297015;
    public static final int cr_topview_title = 2131297016;
    public static final int cr_user_name = 2131297017;
    public static final int cr_user_name1 = 2131297018;
    public static final int curr_app_server = 2131297019;
    public static final int curr_h5_server = 2131297020;
    public static final int curr_max_image_text = 2131297021;
    public static final int curr_max_size_text = 2131297022;
    public static final int curr_server_title = 2131297023;
    public static final int curr_textsize_and_max_size = 2131297024;
    public static final int current = 2131297025;
    public static final int current_auction_info = 2131297026;
    public static final int current_auction_info_right = 2131297027;
    public static final int current_scene = 2131297028;
    public static final int custom = 2131297029;
    public static final int customPanel = 2131297030;
    /**
     * custom_avatar_1 to custom_avatar_3 are consecutive, at 2131297031 to 2131297033.
     */
    public static final int custom_avatar_1 = 2131297031;
    public static final int custom_avatar_2 = 2131297032;
    public static final int custom_avatar_3 = 2131297033;
    public static final int custom_layout = 2131297034;
    public static final int custom_money = 2131297035;
    public static final int custom_money_layout = 2131297036;
    public static final int custom_parent_view = 2131297037;
    public static final int customer_price_order_tv = 2131297038;
    public static final int customer_tip_tv = 2131297039;
    public static final int customized_function_id = 2131297040;
    public static final int cut = 2131297041;
    public static final int cv_countdown = 2131297042;
    public static final int cv_countdownView = 2131297043;
    public static final int danmu_view = 2131297044;
    public static final int danmuku = 2131297045;
    public static final int date_picker_actions = 2131297046;
    public static final int dateplay_choose_layout = 2131297047;
    public static final int dateplay_fullin_layout = 2131297048;
    public static final int dateplay_name_text = 2131297049;
    public static final int dateplay_select_btn = 2131297050;
    public static final int dateplay_select_root = 2131297051;
    public static final int dateplay_select_tab = 2131297052;
    public static final int dateplay_tab_arrow_image = 2131297053;
    public static final int dateplay_tab_layout = 2131297054;
    public static final int dateplay_tab_name_text = 2131297055;
    public static final int dateplay_target_content = 2131297056;
    public static final int dateplay_target_explain = 2131297057;
    public static final int dateplay_target_layout = 2131297058;
    public static final int dateplay_target_orderbtn = 2131297059;
    public static final int dateplay_type_name_text = 2131297060;
    public static final int dateplay_type_tab = 2131297061;
    public static final int day = 2131297062;
    public static final int day_wheel = 2131297063;
    public static final int dd_danmaku_view = 2131297064;
    public static final int dear_left_bg = 2131297065;
    public static final int dear_left_icon = 2131297066;
    public static final int dear_left_nick = 2131297067;
    public static final int dear_right_icon = 2131297068;
    public static final int dear_right_nick = 2131297069;
    public static final int decor_content_parent = 2131297070;
    public static final int default_activity_button = 2131297071;
    public static final int desTV = 2131297072;
    public static final int desc = 2131297073;
    public static final int describe_text = 2131297074;
    public static final int design_bottom_sheet = 2131297075;
    public static final int design_menu_item_action_area = 2131297076;
    public static final int design_menu_item_action_area_stub = 2131297077;
    public static final int design_menu_item_text = 2131297078;
    public static final int design_navigation_view = 2131297079;
    public static final int dialog_button = 2131297080;
    public static final int dialog_content = 2131297081;
    public static final int dialog_content_message = 2131297082;
    public static final int dialog_content_tip = 2131297083;
    public static final int dialog_from = 2131297084;
    public static final int dialog_giftview = 2131297085;
    public static final int dialog_icon = 2131297086;
    public static final int dialog_layout = 2131297087;
    public static final int dialog_left_button = 2131297088;
    public static final int dialog_name = 2131297089;
    public static final int dialog_num = 2131297090;
    public static final int dialog_number = 2131297091;
    public static final int dialog_one_button = 2131297092;
    public static final int dialog_panel = 2131297093;
    public static final int dialog_people = 2131297094;
    public static final int dialog_play_select_tip_layout = 2131297095;
    public static final int dialog_play_select_tip_tv = 2131297096;
    public static final int dialog_right_button = 2131297097;
    public static final int dialog_title = 2131297098;
    public static final int dialog_two_button = 2131297099;
    public static final int dialog_userinfo = 2131297100;
    public static final int dimensions = 2131297101;
    public static final int direct = 2131297102;
    public static final int directional_title = 2131297103;
    public static final int disableHome = 2131297104;
    public static final int discount_price = 2131297105;
    public static final int distance_private = 2131297106;
    public static final int divider_1 = 2131297107;
    public static final int divider_bottom = 2131297108;
    public static final int dog_food = 2131297109;
    public static final int downloadFL = 2131297110;
    public static final int downloadView = 2131297111;
    public static final int drag_container = 2131297112;
    public static final int drawTitleTV = 2131297113;
    public static final int draweeView_Pic = 2131297114;
    public static final int drawer_layout = 2131297115;
    public static final int drawer_pic = 2131297116;
    public static final int drawing_panel = 2131297117;
    public static final int dropdown_menu = 2131297118;
    public static final int dtv_login_password = 2131297119;
    public static final int dtv_register_phone_country_code = 2131297120;
    public static final int duration_image_tip = 2131297121;
    public static final int duration_lauch_view = 2131297122;
    public static final int duration_progressbar = 2131297123;
    public static final int duration_time_desc = 2131297124;
    public static final int duration_time_icon = 2131297125;
    public static final int duration_time_label = 2131297126;
    public static final int dynamic = 2131297127;
    public static final int dynamic_TB = 2131297128;
    public static final int dynamic_fragment = 2131297129;
    public static final int ed_text = 2131297130;
    public static final int edit = 2131297131;
    public static final int editText = 2131297132;
    public static final int editTextContent = 2131297133;
    public static final int edit_query = 2131297134;
    public static final int eggImageView = 2131297135;
    /**
     * The last value is 2131297136, so this class covers 443 ids from 2131296694 upward. No two
     * fields share a number, and a view search by id compares only this int. A duplicate value
     * would make two names refer to the same view.
     */
    public static final int eggTextView = 2131297136;
}
