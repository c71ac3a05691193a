/*
 * Holds int view IDs, one per field, in the Android resource form of a package byte, a type byte
 * and a 16-bit entry index. Each field is a public static final int set from a literal, so it is a
 * compile-time constant: javac copies the value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled. The values rise strictly from the
 * first field to the last, so no two fields share an ID. Callers name the class as R$id, because
 * the dollar sign is part of this top-level class's own name.
 */
package com.evmebex.component;

// View-ID resource constants.
public final class R$id {
      /**
       * Split of this first value, 0x7f0908d7: the top byte 0x7f is the package ID, the next byte
       * 0x09 is the resource type that every field here shares, and the low 16 bits 0x08d7 (2263)
       * are the entry index within that type.
       */
      public static final int iv_waiting_for_the_avatar_2         = 0x7f0908d7;
      /**
       * Only the entry index moves between neighbours: 0x08d7 here becomes 0x08d8, while the 0x7f
       * package byte and the 0x09 type byte stay fixed.
       */
      public static final int iv_waiting_for_the_avatar_3         = 0x7f0908d8;
      /**
       * As constant variables these fields can serve as case labels in a switch over a view ID. A
       * switch on a clicked view's getId() can therefore use case R$id.iv_wallpaper directly.
       */
      public static final int iv_wallpaper                        = 0x7f0908d9;

      /**
       * Values ascend in declaration order but need not step by one. iv_wallpaper is 0x7f0908d9
       * and this field is 0x7f0908dc, a step of 3, so one ID cannot be derived from another by
       * adding a fixed offset.
       */
      public static final int iv_wheat                            = 0x7f0908dc;

      public static final int ivlights                            = 0x7f0908dd;

      /**
       * Each value is a bare literal that refers to no other field, so editing one constant leaves
       * every other value unchanged.
       */
      public static final int jcdhView                            = 0x7f0908de;

      public static final int jctxView                            = 0x7f0908df;
      /**
       * Every field has the same top two bytes, so comparing two of these constants compares only
       * their entry indexes. Here 0x7f0908e0 minus 0x7f0908df is 1.
       */
      public static final int jdqs_personal                       = 0x7f0908e0;

      /**
       * The top byte 0x7f has its high bit clear, so this and every other value here is a positive
       * int. A zero or negative ID can never equal any field in this class.
       */
      public static final int jump_ad                             = 0x7f0908e3;

      public static final int key_counter_layout                  = 0x7f0908e5;
      /**
       * A view ID is a plain int, so the compiler accepts one of these wherever any int resource
       * ID is expected. The 0x09 type byte is the only thing in the value that marks it as an ID.
       */
      public static final int keyboardBar                         = 0x7f0908e6;

      public static final int knapsack_text                       = 0x7f0908e8;
      /**
       * knapsack_text and knapsack_viewpager are consecutive, 0x7f0908e8 and 0x7f0908e9, but
       * nothing in the values links the two views beyond that ordering.
       */
      public static final int knapsack_viewpager                  = 0x7f0908e9;

      public static final int labeled                             = 0x7f0908ec;
      public static final int landlord_layout                     = 0x7f0908ed;
      public static final int largeLabel                          = 0x7f0908ee;

      public static final int layout                              = 0x7f0908f1;

      /**
       * layout0 through layout4 hold five consecutive values, 0x7f0908f2 to 0x7f0908f6, so layout0
       * + n equals the field for digit n only for n from 0 to 4. The very next value, 0x7f0908f7,
       * belongs to layoutAccount.
       */
      public static final int layout0                             = 0x7f0908f2;

      public static final int layout1                             = 0x7f0908f3;

      public static final int layout2                             = 0x7f0908f4;

      public static final int layout3                             = 0x7f0908f5;

      public static final int layout4                             = 0x7f0908f6;

      public static final int layoutAccount                       = 0x7f0908f7;

      public static final int layoutAllRoomShowMarry              = 0x7f0908fb;
      public static final int layoutBossRequireView               = 0x7f0908fc;
      /**
       * Names mix camelCase and snake_case, and the two spellings are separate fields.
       * layoutBottom is 0x7f0908fd while layout_bottom is 0x7f090925, so choosing the wrong
       * spelling still compiles but targets a different view.
       */
      public static final int layoutBottom                        = 0x7f0908fd;
      public static final int layoutBuyFansSuccess                = 0x7f0908fe;
      public static final int layoutBuyFansText                   = 0x7f0908ff;

      /**
       * Not interchangeable with layout_cancelroom (0x7f090926): the two differ by 0x26 (38), and
       * a lookup with one will not find a view tagged with the other.
       */
      public static final int layoutCancelRoom                    = 0x7f090900;

      /**
       * layoutCloseRoom (0x7f090906) and layout_closeroom (0x7f090927) likewise differ only in
       * spelling and hold different values.
       */
      public static final int layoutCloseRoom                     = 0x7f090906;

      public static final int layoutEncrypt                       = 0x7f090909;

      /**
       * The 3 in layoutFans3 is part of the name only. No layoutFans1 or layoutFans2 field is
       * declared in this class for an index to count from.
       */
      public static final int layoutFans3                         = 0x7f09090b;

      public static final int layoutInfo                          = 0x7f090910;

      public static final int layoutLine0                         = 0x7f090911;

      public static final int layoutNobleBroadcast                = 0x7f090912;

      public static final int layoutPersonalPK                    = 0x7f090914;
      public static final int layoutPlay                          = 0x7f090915;
      public static final int layoutRedPacket                     = 0x7f090916;
      public static final int layoutRight                         = 0x7f090917;

      public static final int layoutSet                           = 0x7f090918;

      public static final int layoutTeamPK                        = 0x7f090919;

      /**
       * Long names push past the padded column, but that spacing has no effect on the value. Only
       * the literal after the equals sign counts.
       */
      public static final int layoutTitleOfLayoutUserEnterStyleBig = 0x7f09091b;
      public static final int layoutUserEnterStyle2               = 0x7f09091c;
      public static final int layoutUserInfoOfLayoutUserEnterStyleSimple = 0x7f09091d;
      public static final int layoutVoicePlayer                   = 0x7f09091e;
      public static final int layoutVoiceVolume                   = 0x7f09091f;
      /**
       * layoutWallpaper (0x7f090920) and iv_wallpaper (0x7f0908d9) are separate IDs 0x47 (71)
       * apart, even though their names share a word.
       */
      public static final int layoutWallpaper                     = 0x7f090920;

      public static final int layoutWeeklyStar                    = 0x7f090921;
      public static final int layout_aspect_ratio                 = 0x7f090923;
      public static final int layout_bgm                          = 0x7f090924;
      public static final int layout_bottom                       = 0x7f090925;
      public static final int layout_cancelroom                   = 0x7f090926;
      public static final int layout_closeroom                    = 0x7f090927;
      /**
       * layout_container (0x7f090928), ll_container (0x7f0909a0), linear_container (0x7f09096d)
       * and menu_content are all distinct. A generic-sounding name does not mean a shared or
       * default ID.
       */
      public static final int layout_container                    = 0x7f090928;

      public static final int layout_gamebgm                      = 0x7f090929;
      public static final int layout_gameclose                    = 0x7f09092a;
      /**
       * layout_menu_paddingline (0x7f09092b) is not the same ID as menu_paddingline (0x7f090aa9).
       * The same holds for layout_menu_toppaddingline and menu_toppaddingline.
       */
      public static final int layout_menu_paddingline             = 0x7f09092b;
      public static final int layout_menu_recyclerView            = 0x7f09092c;
      public static final int layout_menu_toppaddingline          = 0x7f09092d;
      public static final int layout_message                      = 0x7f09092e;

      public static final int layout_roomset                      = 0x7f090931;
      public static final int layout_rotate_wheel                 = 0x7f090932;
      public static final int layout_scale_wheel                  = 0x7f090933;

      /**
       * layout_team1 to layout_team3 (0x7f090935 to 0x7f090937) and ll_team_1 to ll_team_3
       * (0x7f0909d1 to 0x7f0909d3) are two separate runs. Each team number maps across by adding
       * 0x9c (156), for example 0x935 + 0x9c = 0x9d1.
       */
      public static final int layout_team1                        = 0x7f090935;
      public static final int layout_team2                        = 0x7f090936;
      public static final int layout_team3                        = 0x7f090937;

      public static final int layout_top                          = 0x7f090938;

      public static final int left                                = 0x7f09093e;
      public static final int leftBaseLine                        = 0x7f09093f;
      public static final int leftMargin                          = 0x7f090940;
      public static final int left_action                         = 0x7f090941;
      public static final int left_back                           = 0x7f090942;
      public static final int left_content                        = 0x7f090943;
      /**
       * The three left_guideline fields run bottom, head, top at 0x7f090944, 0x7f090945 and
       * 0x7f090946. Their numeric order says nothing about the views' positions on screen.
       */
      public static final int left_guideline_bottom               = 0x7f090944;
      public static final int left_guideline_head                 = 0x7f090945;
      public static final int left_guideline_top                  = 0x7f090946;

      /**
       * left_num (0x7f090948) and left_select (0x7f090949) are consecutive. Code that checks a
       * range of left_ fields must list its bounds explicitly, because the run breaks again before
       * level_guarantee at 0x7f090951.
       */
      public static final int left_num                            = 0x7f090948;

      public static final int left_select                         = 0x7f090949;
      public static final int level_guarantee                     = 0x7f090951;
      public static final int level_progress                      = 0x7f090952;

      public static final int limit_gift_icon                     = 0x7f090954;
      public static final int limit_gift_time                     = 0x7f090955;
      public static final int limit_gift_time_desc                = 0x7f090956;
      public static final int lin_call                            = 0x7f090957;

      public static final int lin_gouliang                        = 0x7f090958;

      public static final int lin_tip                             = 0x7f090959;

      public static final int line                                = 0x7f09095a;

      /**
       * The digit in a name is not an offset from the base field. line is 0x7f09095a and line3 is
       * 0x7f09095e, a difference of 4, not 3.
       */
      public static final int line1                               = 0x7f09095c;

      public static final int line3                               = 0x7f09095e;

      /**
       * lineChart and lineConstraint are consecutive, 0x7f090960 and 0x7f090961, but are separate
       * views. A switch needs a case for each.
       */
      public static final int lineChart                           = 0x7f090960;
      public static final int lineConstraint                      = 0x7f090961;

      public static final int line_bottom                         = 0x7f090964;
      public static final int linear                              = 0x7f090966;
      public static final int linearEmpty                         = 0x7f090967;
      /**
       * linearLayout_1 to linearLayout_3 are consecutive, 0x7f090968 to 0x7f09096a, so
       * linearLayout_1 + (n - 1) gives the field for n = 1 to 3.
       */
      public static final int linearLayout_1                      = 0x7f090968;
      public static final int linearLayout_2                      = 0x7f090969;
      public static final int linearLayout_3                      = 0x7f09096a;
      public static final int linear_compere                      = 0x7f09096b;
      public static final int linear_condition                    = 0x7f09096c;
      public static final int linear_container                    = 0x7f09096d;
      public static final int linear_me                           = 0x7f09096e;
      public static final int linear_name                         = 0x7f09096f;
      public static final int linear_user                         = 0x7f090970;
      public static final int listMode                            = 0x7f090971;
      public static final int list_item                           = 0x7f090976;

      public static final int ll                                  = 0x7f09097a;
      public static final int llHttp                              = 0x7f09097b;
      public static final int llTitle                             = 0x7f09097e;
      /**
       * The six ll_N_left and ll_N_right fields interleave by row. Each right field is its left
       * field plus one, and each row's left field is two above the previous row's: ll_1_left
       * 0x7f090980, ll_2_left 0x7f090982, ll_3_left 0x7f090984.
       */
      public static final int ll_1_left                           = 0x7f090980;
      public static final int ll_1_right                          = 0x7f090981;
      public static final int ll_2_left                           = 0x7f090982;
      public static final int ll_2_right                          = 0x7f090983;
      public static final int ll_3_left                           = 0x7f090984;
      public static final int ll_3_right                          = 0x7f090985;
      public static final int ll_action_layout                    = 0x7f090987;
      public static final int ll_ann                              = 0x7f090988;
      public static final int ll_background                       = 0x7f090989;
      public static final int ll_bg                               = 0x7f09098a;
      public static final int ll_black                            = 0x7f09098b;
      public static final int ll_bottom                           = 0x7f09098c;
      public static final int ll_btn                              = 0x7f09098d;
      public static final int ll_card                             = 0x7f09098f;
      public static final int ll_cardList                         = 0x7f090990;
      public static final int ll_caz                              = 0x7f090991;
      /**
       * ll_chatroom_head_1 to ll_chatroom_head_3 are consecutive, 0x7f090992 to 0x7f090994.
       */
      public static final int ll_chatroom_head_1                  = 0x7f090992;
      public static final int ll_chatroom_head_2                  = 0x7f090993;
      public static final int ll_chatroom_head_3                  = 0x7f090994;
      public static final int ll_check                            = 0x7f090995;

      public static final int ll_click_btn                        = 0x7f090996;

      public static final int ll_common_ui                        = 0x7f090997;
      /**
       * ll_compare_padding_n equals ll_compare_n plus 4 for n from 0 to 3. For n = 2, 0x7f09099a +
       * 4 = 0x7f09099e.
       */
      public static final int ll_compare_0                        = 0x7f090998;
      public static final int ll_compare_1                        = 0x7f090999;
      public static final int ll_compare_2                        = 0x7f09099a;
      public static final int ll_compare_3                        = 0x7f09099b;
      public static final int ll_compare_padding_0                = 0x7f09099c;
      public static final int ll_compare_padding_1                = 0x7f09099d;
      public static final int ll_compare_padding_2                = 0x7f09099e;
      public static final int ll_compare_padding_3                = 0x7f09099f;
      public static final int ll_container                        = 0x7f0909a0;
      /**
       * ll_container2 (0x7f0909a1) is one above ll_container. As with line3, its digit is not a
       * multiple of any step.
       */
      public static final int ll_container2                       = 0x7f0909a1;
      public static final int ll_content                          = 0x7f0909a2;

      public static final int ll_count                            = 0x7f0909a5;
      public static final int ll_data                             = 0x7f0909a6;
      public static final int ll_day                              = 0x7f0909a7;

      /**
       * The counting words do not follow numeric order. ll_four (0x7f0909ad) is the lowest of the
       * five word-named ll_ fields, then ll_one (0x7f0909c0), ll_three (0x7f0909d4), ll_two
       * (0x7f0909da) and ll_zero (0x7f0909de).
       */
      public static final int ll_four                             = 0x7f0909ad;
      public static final int ll_header_container                 = 0x7f0909ae;
      public static final int ll_info                             = 0x7f0909af;
      public static final int ll_input_room                       = 0x7f0909b0;

      public static final int ll_item                             = 0x7f0909b1;
      public static final int ll_left_room                        = 0x7f0909b3;
      public static final int ll_left_user_info                   = 0x7f0909b4;
      public static final int ll_lights                           = 0x7f0909b5;
      public static final int ll_loading                          = 0x7f0909b6;
      public static final int ll_lock                             = 0x7f0909b7;
      public static final int ll_luck                             = 0x7f0909b8;
      public static final int ll_manager                          = 0x7f0909b9;
      /**
       * ll_meet_heart_v1 to v3 (0x7f0909ba to 0x7f0909bc) and meet_heart_v1 to v3 (0x7f090a7f to
       * 0x7f090a81) are two triples of distinct IDs, 0xc5 (197) apart.
       */
      public static final int ll_meet_heart_v1                    = 0x7f0909ba;
      public static final int ll_meet_heart_v2                    = 0x7f0909bb;
      public static final int ll_meet_heart_v3                    = 0x7f0909bc;
      public static final int ll_member                           = 0x7f0909bd;
      public static final int ll_member_left                      = 0x7f0909be;
      public static final int ll_nikeName                         = 0x7f0909bf;
      public static final int ll_one                              = 0x7f0909c0;
      public static final int ll_poker_loading                    = 0x7f0909c1;
      public static final int ll_price                            = 0x7f0909c2;
      public static final int ll_ready                            = 0x7f0909c3;
      public static final int ll_recommended                      = 0x7f0909c4;
      /**
       * ll_red_packet_num and ll_red_packet_pendant (0x7f0909c5 and 0x7f0909c6) differ from
       * layoutRedPacket (0x7f090916) and mTvRedPacket (0x7f090a36).
       */
      public static final int ll_red_packet_num                   = 0x7f0909c5;
      public static final int ll_red_packet_pendant               = 0x7f0909c6;
      public static final int ll_reload                           = 0x7f0909c7;
      public static final int ll_remaining_card_number            = 0x7f0909c8;
      public static final int ll_right_room                       = 0x7f0909c9;
      public static final int ll_right_user_info                  = 0x7f0909ca;
      public static final int ll_room_manager                     = 0x7f0909cb;
      /**
       * ll_root (0x7f0909cc) and md_root (0x7f090a74) are different IDs, so a root looked up with
       * one will not be found with the other.
       */
      public static final int ll_root                             = 0x7f0909cc;

      public static final int ll_tab_layout                       = 0x7f0909ce;

      public static final int ll_tap                              = 0x7f0909d0;
      public static final int ll_team_1                           = 0x7f0909d1;
      public static final int ll_team_2                           = 0x7f0909d2;
      public static final int ll_team_3                           = 0x7f0909d3;
      public static final int ll_three                            = 0x7f0909d4;
      public static final int ll_time                             = 0x7f0909d5;
      public static final int ll_title                            = 0x7f0909d6;
      public static final int ll_tools                            = 0x7f0909d7;
      public static final int ll_top3                             = 0x7f0909d8;
      public static final int ll_total_food                       = 0x7f0909d9;
      public static final int ll_two                              = 0x7f0909da;
      public static final int ll_underCard                        = 0x7f0909db;
      public static final int ll_user_info                        = 0x7f0909dc;
      public static final int ll_who_receive_you                  = 0x7f0909dd;
      /**
       * ll_zero is the highest value among the ll_ fields, 0x7f0909de. Its name does not make it a
       * zero or empty ID.
       */
      public static final int ll_zero                             = 0x7f0909de;

      public static final int loPageTurningPoint                  = 0x7f0909e0;

      public static final int load_more_end_layout                = 0x7f0909e2;
      public static final int load_more_end_text                  = 0x7f0909e3;
      /**
       * load_more_layout (0x7f0909e4) sits between load_more_end_text and load_more_load_end_view.
       * The eight load_more_ fields form one consecutive run, 0x7f0909e2 to 0x7f0909e9.
       */
      public static final int load_more_layout                    = 0x7f0909e4;
      public static final int load_more_load_end_view             = 0x7f0909e5;
      public static final int load_more_load_fail_view            = 0x7f0909e6;
      public static final int load_more_loading_view              = 0x7f0909e7;
      public static final int load_more_progress                  = 0x7f0909e8;
      public static final int load_more_text                      = 0x7f0909e9;
      /**
       * loading (0x7f0909ea) and loading_view (0x7f0909fd) are separate IDs. findViewById returns
       * null when no view in the searched tree carries the ID passed, so using the wrong one
       * yields null, not another loading view.
       */
      public static final int loading                             = 0x7f0909ea;
      public static final int loadingBackground                   = 0x7f0909eb;
      public static final int loadingFL                           = 0x7f0909ec;
      public static final int loadingIV                           = 0x7f0909ed;
      public static final int loadingLL                           = 0x7f0909ee;
      public static final int loadingRL                           = 0x7f0909ef;
      public static final int loadingStatusView                   = 0x7f0909f0;
      /**
       * loadingTV (0x7f0909f1) and loading_text (0x7f0909fa) are separate IDs despite similar
       * names. The camelCase loading run ends at loadingTV, and the snake_case run goes on from
       * loading_fail_img.
       */
      public static final int loadingTV                           = 0x7f0909f1;
      public static final int loading_fail_img                    = 0x7f0909f2;
      public static final int loading_fail_info                   = 0x7f0909f3;
      public static final int loading_fail_layout                 = 0x7f0909f4;
      public static final int loading_overlay                     = 0x7f0909f5;
      public static final int loading_panel                       = 0x7f0909f6;
      public static final int loading_pic                         = 0x7f0909f7;

      public static final int loading_progress                    = 0x7f0909f9;
      public static final int loading_text                        = 0x7f0909fa;
      public static final int loading_tip                         = 0x7f0909fb;
      public static final int loading_tip_result                  = 0x7f0909fc;
      public static final int loading_view                        = 0x7f0909fd;
      /**
       * The three lobby_bottom layouts (0x7f0909fe, 0x7f0909ff, 0x7f090a00) are consecutive, and
       * the run crosses from entry index 0x09ff to 0x0a00 with no change to the type byte.
       */
      public static final int lobby_bottom_gamer_layout           = 0x7f0909fe;
      public static final int lobby_bottom_normal_layout          = 0x7f0909ff;
      public static final int lobby_bottom_player_layout          = 0x7f090a00;
      public static final int lock_screen                         = 0x7f090a01;
      /**
       * logo is 0x7f090a08, seven above lock_screen at 0x7f090a01, another case where neighbouring
       * fields are not one apart.
       */
      public static final int logo                                = 0x7f090a08;

      public static final int longImg                             = 0x7f090a0a;
      /**
       * Ordering follows neither the number words nor the digit order. loopViewThree (0x7f090a0e)
       * is lower than loopViewTwo (0x7f090a0f), while loopViewOne (0x7f090a0d) is lowest.
       */
      public static final int loopViewOne                         = 0x7f090a0d;
      public static final int loopViewThree                       = 0x7f090a0e;
      public static final int loopViewTwo                         = 0x7f090a0f;
      /**
       * The four lsv_ fields are consecutive, 0x7f090a10 to 0x7f090a13, in the order left_center,
       * left_top, right_center, right_top.
       */
      public static final int lsv_left_center                     = 0x7f090a10;
      public static final int lsv_left_top                        = 0x7f090a11;
      public static final int lsv_right_center                    = 0x7f090a12;
      public static final int lsv_right_top                       = 0x7f090a13;
      public static final int ly_kvml                             = 0x7f090a19;
      public static final int mBannerCritView                     = 0x7f090a1f;

      /**
       * mBannerNobleView (0x7f090a20) is not the same ID as layoutNobleBroadcast (0x7f090912),
       * though both names mention noble.
       */
      public static final int mBannerNobleView                    = 0x7f090a20;
      public static final int mFocuson_Name                       = 0x7f090a22;

      public static final int mImgClose                           = 0x7f090a25;

      public static final int mImg_select                         = 0x7f090a26;
      public static final int mLinBg                              = 0x7f090a27;
      public static final int mLin_all                            = 0x7f090a28;
      /**
       * mRel_all (0x7f090a2a) and mLin_all (0x7f090a28) differ by 2. The mRel_ fields step by 2
       * from here to mRel_show, 0x7f090a2a to 0x7f090a30, apart from one step of 2 being skipped.
       */
      public static final int mRel_all                            = 0x7f090a2a;

      public static final int mRel_name                           = 0x7f090a2c;

      public static final int mRel_sex                            = 0x7f090a2e;
      public static final int mRel_show                           = 0x7f090a30;

      public static final int mShow                               = 0x7f090a31;
      public static final int mTvSyveDor                       = 0x7f090a34;
      public static final int mTvRedPacket                        = 0x7f090a36;
      /**
       * mTv_Cancel (0x7f090a37) differs from menu_cancel (0x7f090a96). Letter case is significant
       * in Java names, so spelling it mTv_cancel would not compile.
       */
      public static final int mTv_Cancel                          = 0x7f090a37;
      public static final int mTv_money                           = 0x7f090a3e;
      public static final int mTv_set                             = 0x7f090a3f;

      public static final int mTv_title                           = 0x7f090a41;
      public static final int marqueeView                         = 0x7f090a46;
      public static final int mask                                = 0x7f090a47;
      public static final int masked                              = 0x7f090a49;
      /**
       * master_layout (0x7f090a51), master_row, master_view and master_vp step unevenly, by 6, 3
       * and 4, before mastertag_text at 0x7f090a5f.
       */
      public static final int master_layout                       = 0x7f090a51;
      public static final int master_row                          = 0x7f090a57;
      public static final int master_view                         = 0x7f090a5a;
      public static final int master_vp                           = 0x7f090a5e;
      public static final int mastertag_text                      = 0x7f090a5f;
      public static final int match_icon                          = 0x7f090a60;
      /**
       * The four match_ fields are consecutive, 0x7f090a60 to 0x7f090a63.
       */
      public static final int match_layout                        = 0x7f090a61;
      public static final int match_loading                       = 0x7f090a62;
      public static final int match_recyclerview                  = 0x7f090a63;
      /**
       * md_buttonDefaultNegative, Neutral and Positive are 0x7f090a67, 0x7f090a68 and 0x7f090a69.
       * No bit in the values marks them as buttons, so a handler needs one case per field.
       */
      public static final int md_buttonDefaultNegative            = 0x7f090a67;
      public static final int md_buttonDefaultNeutral             = 0x7f090a68;
      public static final int md_buttonDefaultPositive            = 0x7f090a69;
      public static final int md_content                          = 0x7f090a6a;
      public static final int md_contentListViewFrame             = 0x7f090a6b;
      public static final int md_contentRecyclerView              = 0x7f090a6c;
      public static final int md_contentScrollView                = 0x7f090a6d;
      public static final int md_control                          = 0x7f090a6e;
      public static final int md_customViewFrame                  = 0x7f090a6f;
      public static final int md_icon                             = 0x7f090a70;
      public static final int md_label                            = 0x7f090a71;
      public static final int md_minMax                           = 0x7f090a72;
      /**
       * md_promptCheckbox (0x7f090a73) and md_root (0x7f090a74) are adjacent. The md_ fields run
       * without a gap from 0x7f090a67 to md_titleFrame at 0x7f090a76.
       */
      public static final int md_promptCheckbox                   = 0x7f090a73;

      public static final int md_root                             = 0x7f090a74;
      public static final int md_title                            = 0x7f090a75;
      public static final int md_titleFrame                       = 0x7f090a76;
      public static final int meAvatarIV                          = 0x7f090a77;
      public static final int media_actions                       = 0x7f090a7b;
      public static final int meet_compere_avatar                 = 0x7f090a7c;
      public static final int meet_compere_mvp                    = 0x7f090a7d;
      public static final int meet_downtime                       = 0x7f090a7e;
      public static final int meet_heart_v1                       = 0x7f090a7f;
      public static final int meet_heart_v2                       = 0x7f090a80;
      public static final int meet_heart_v3                       = 0x7f090a81;
      public static final int meet_nickname                       = 0x7f090a82;
      public static final int meet_rule                           = 0x7f090a83;
      /**
       * meet_step_1 to meet_step_4 hold 0x7f090a84 to 0x7f090a87, and meet_step_reset follows at
       * 0x7f090a88. A range test bounded by meet_step_1 and meet_step_4 leaves reset out, while
       * one bounded by meet_step_reset takes it in.
       */
      public static final int meet_step_1                         = 0x7f090a84;
      public static final int meet_step_2                         = 0x7f090a85;
      public static final int meet_step_3                         = 0x7f090a86;
      public static final int meet_step_4                         = 0x7f090a87;
      public static final int meet_step_reset                     = 0x7f090a88;
      public static final int memberLL                            = 0x7f090a8a;
      public static final int memberTV                            = 0x7f090a8b;
      public static final int menu_base_content                   = 0x7f090a8e;
      /**
       * menu_button (0x7f090a94) and menu_button1 (0x7f090a95) are adjacent, while menu_layout
       * (0x7f090aa3) and menu_layout1 (0x7f090aa4) form a separate adjacent pair.
       */
      public static final int menu_button                         = 0x7f090a94;
      public static final int menu_button1                        = 0x7f090a95;
      public static final int menu_cancel                         = 0x7f090a96;
      public static final int menu_content                        = 0x7f090a98;
      public static final int menu_copy                           = 0x7f090a99;
      public static final int menu_crop                           = 0x7f090a9a;

      public static final int menu_del                            = 0x7f090a9b;
      public static final int menu_game_recyclerView              = 0x7f090a9e;
      public static final int menu_layout                         = 0x7f090aa3;
      public static final int menu_layout1                        = 0x7f090aa4;
      public static final int menu_line                           = 0x7f090aa5;
      public static final int menu_loader                         = 0x7f090aa6;
      public static final int menu_paddingline                    = 0x7f090aa9;
      public static final int menu_pop_bg                         = 0x7f090aaa;
      public static final int menu_recycler                       = 0x7f090aab;
      public static final int menu_report                         = 0x7f090aac;
      public static final int menu_toppaddingline                 = 0x7f090aaf;
      /**
       * message (0x7f090ab2), message_list (0x7f090ab9) and messages_recycler (0x7f090abe) are
       * three different IDs, distinguished by one letter in places.
       */
      public static final int message                             = 0x7f090ab2;
      public static final int messageCode                         = 0x7f090ab3;
      public static final int messageRL                           = 0x7f090ab4;
      public static final int message_box_overlay                 = 0x7f090ab5;
      public static final int message_icon_container              = 0x7f090ab7;
      public static final int message_list                        = 0x7f090ab9;

      public static final int messages_recycler                   = 0x7f090abe;

      /**
       * Each mi_member field with a plain 1 suffix sits one above its unsuffixed partner. This
       * holds for action, avatar, content, desc and nick, for example mi_member_nick 0x7f090acd
       * and mi_member_nick1 0x7f090ace.
       */
      public static final int mi_member_action                    = 0x7f090abf;
      public static final int mi_member_action1                   = 0x7f090ac0;
      public static final int mi_member_avatar                    = 0x7f090ac1;
      public static final int mi_member_avatar1                   = 0x7f090ac2;

      public static final int mi_member_bg                        = 0x7f090ac3;
      public static final int mi_member_content                   = 0x7f090ac4;
      public static final int mi_member_content1                  = 0x7f090ac5;
      public static final int mi_member_desc                      = 0x7f090ac6;
      public static final int mi_member_desc1                     = 0x7f090ac7;
      public static final int mi_member_layout                    = 0x7f090ac8;
      /**
       * mi_member_layout_1 and mi_member_layout_2 use an underscore before the digit and follow
       * mi_member_layout at 0x7f090ac9 and 0x7f090aca.
       */
      public static final int mi_member_layout_1                  = 0x7f090ac9;
      public static final int mi_member_layout_2                  = 0x7f090aca;
      public static final int mi_member_level                     = 0x7f090acb;
      public static final int mi_member_list                      = 0x7f090acc;

      public static final int mi_member_nick                      = 0x7f090acd;
      public static final int mi_member_nick1                     = 0x7f090ace;
      public static final int mi_title                            = 0x7f090acf;
      public static final int mi_title_bg                         = 0x7f090ad0;
      public static final int mic_image                           = 0x7f090ad1;
      /**
       * middle (0x7f090ad2) and middleView (0x7f090ad3) are separate, adjacent IDs.
       */
      public static final int middle                              = 0x7f090ad2;

      public static final int middleView                          = 0x7f090ad3;
      /**
       * min and mini are adjacent IDs, 0x7f090ad4 and 0x7f090ad5, so a one-letter slip between
       * them still compiles.
       */
      public static final int min                                 = 0x7f090ad4;
      public static final int mini                                = 0x7f090ad5;
      public static final int minute_wheel                        = 0x7f090ad6;
      public static final int miracle_box_countdown_layout        = 0x7f090ad7;
      public static final int mirror                              = 0x7f090ad8;
      public static final int mixed                               = 0x7f090ad9;
      public static final int mixtureTextView                     = 0x7f090ada;
      public static final int mode_btn                            = 0x7f090adb;
      public static final int mode_in                             = 0x7f090adc;
      public static final int mode_out                            = 0x7f090add;
      public static final int model_layout                        = 0x7f090ade;
      public static final int money                               = 0x7f090adf;

      public static final int month                               = 0x7f090ae0;
      /**
       * The month_ fields run consecutively from 0x7f090ae0 to 0x7f090ae6.
       */
      public static final int month_grid                          = 0x7f090ae1;
      public static final int month_navigation_bar                = 0x7f090ae2;
      public static final int month_navigation_fragment_toggle    = 0x7f090ae3;
      public static final int month_navigation_next               = 0x7f090ae4;
      public static final int month_navigation_previous           = 0x7f090ae5;
      public static final int month_title                         = 0x7f090ae6;
      /**
       * mp4GiftBig (0x7f090ae8) and mp4JCDH (0x7f090ae9) are consecutive. mp4JCDH differs from
       * jcdhView (0x7f0908de).
       */
      public static final int mp4GiftBig                          = 0x7f090ae8;
      public static final int mp4JCDH                             = 0x7f090ae9;
      public static final int mp4_anim                            = 0x7f090aea;
      /**
       * mp_icon, mp_icon1 and mp_icon2 are consecutive, 0x7f090aeb to 0x7f090aed, and mp_nick to
       * mp_nick2 follow at 0x7f090aee to 0x7f090af0. Each nick value is therefore its icon value
       * plus 3.
       */
      public static final int mp_icon                             = 0x7f090aeb;
      public static final int mp_icon1                            = 0x7f090aec;
      public static final int mp_icon2                            = 0x7f090aed;
      public static final int mp_nick                             = 0x7f090aee;
      public static final int mp_nick1                            = 0x7f090aef;
      public static final int mp_nick2                            = 0x7f090af0;
      public static final int mp_tt                               = 0x7f090af1;
      public static final int mp_tticon                           = 0x7f090af2;

      public static final int msg_content                         = 0x7f090af5;
      public static final int msg_content_parent                  = 0x7f090af6;

      /**
       * msg_fans_unjoin (0x7f090af9) and msg_fans_unjoin_bg (0x7f090afa) are adjacent, separate
       * IDs for two views.
       */
      public static final int msg_fans_unjoin                     = 0x7f090af9;
      public static final int msg_fans_unjoin_bg                  = 0x7f090afa;

      public static final int msg_status                          = 0x7f090afe;
      /**
       * mtrl_calendar_day_selector_frame through mtrl_picker_title_text are 20 fields with
       * consecutive values, 0x7f090b09 to 0x7f090b1c.
       */
      public static final int mtrl_calendar_day_selector_frame    = 0x7f090b09;
      public static final int mtrl_calendar_days_of_week          = 0x7f090b0a;
      public static final int mtrl_calendar_frame                 = 0x7f090b0b;
      public static final int mtrl_calendar_main_pane             = 0x7f090b0c;
      public static final int mtrl_calendar_months                = 0x7f090b0d;
      public static final int mtrl_calendar_selection_frame       = 0x7f090b0e;
      public static final int mtrl_calendar_text_input_frame      = 0x7f090b0f;
      public static final int mtrl_calendar_year_selector_frame   = 0x7f090b10;
      public static final int mtrl_card_checked_layer_id          = 0x7f090b11;
      public static final int mtrl_child_content_container        = 0x7f090b12;
      public static final int mtrl_internal_children_alpha_tag    = 0x7f090b13;
      public static final int mtrl_picker_fullscreen              = 0x7f090b14;
      public static final int mtrl_picker_header                  = 0x7f090b15;
      public static final int mtrl_picker_header_selection_text   = 0x7f090b16;
      public static final int mtrl_picker_header_title_and_selection = 0x7f090b17;
      public static final int mtrl_picker_header_toggle           = 0x7f090b18;
      public static final int mtrl_picker_text_input_date         = 0x7f090b19;
      public static final int mtrl_picker_text_input_range_end    = 0x7f090b1a;
      public static final int mtrl_picker_text_input_range_start  = 0x7f090b1b;
      public static final int mtrl_picker_title_text              = 0x7f090b1c;
      public static final int multiply                            = 0x7f090b1e;
      public static final int musicSeekBar                        = 0x7f090b1f;
      public static final int music_control                       = 0x7f090b20;
      public static final int music_progress                      = 0x7f090b21;
      public static final int mute_container                      = 0x7f090b22;
      public static final int mv_emoji                            = 0x7f090b23;
      public static final int mv_sheer                            = 0x7f090b24;
      /**
       * The four mvp_ fields run 0x7f090b25 to 0x7f090b28. mvp_icon differs from meet_compere_mvp
       * (0x7f090a7d).
       */
      public static final int mvp_icon                            = 0x7f090b25;
      public static final int mvp_icon_mark                       = 0x7f090b26;
      public static final int mvp_name                            = 0x7f090b27;
      public static final int mvp_num                             = 0x7f090b28;
      /**
       * name is 0x7f090b38, sixteen above mvp_num at 0x7f090b28.
       */
      public static final int name                                = 0x7f090b38;
      public static final int nav_title                           = 0x7f090b3a;
      public static final int navigation_header_container         = 0x7f090b3b;
      public static final int near_know                           = 0x7f090b3c;
      public static final int near_pos                            = 0x7f090b3d;
      /**
       * netErrorIV, netErrorRL and netErrorTitle are consecutive, 0x7f090b40 to 0x7f090b42.
       */
      public static final int netErrorIV                          = 0x7f090b40;
      public static final int netErrorRL                          = 0x7f090b41;

      public static final int netErrorTitle                       = 0x7f090b42;
      /**
       * never is an ordinary view ID like the rest. Android's View.NO_ID is -1, and every field
       * here is positive, so none of them can stand for no ID.
       */
      public static final int never                               = 0x7f090b43;
      public static final int new_Emojpoint                       = 0x7f090b44;
      public static final int new_btnApplyList                    = 0x7f090b45;
      public static final int new_btnApplySort                    = 0x7f090b46;
      /**
       * The new_ib fields new_ibGift to new_ibToolMenu are consecutive, 0x7f090b4a to 0x7f090b4e.
       */
      public static final int new_godSeat                         = 0x7f090b49;
      public static final int new_ibGift                          = 0x7f090b4a;
      public static final int new_ibMic                           = 0x7f090b4b;
      public static final int new_ibSeat                          = 0x7f090b4c;
      public static final int new_ibToolFans                      = 0x7f090b4d;
      public static final int new_ibToolMenu                      = 0x7f090b4e;
      public static final int new_person_tag                      = 0x7f090b4f;
      public static final int new_person_type                     = 0x7f090b50;
      public static final int new_pk_tag                          = 0x7f090b51;
      public static final int new_tip_Image                       = 0x7f090b52;
      public static final int new_tip_text                        = 0x7f090b53;
      public static final int new_tvChat                          = 0x7f090b54;
      public static final int new_tvChatEmoj                      = 0x7f090b55;
      /**
       * new_viewpkpoint (0x7f090b58) differs from new_pk_tag (0x7f090b51) and layoutPersonalPK
       * (0x7f090914).
       */
      public static final int new_viewpkpoint                     = 0x7f090b58;
      public static final int newplay_bottomview                  = 0x7f090b59;
      public static final int news_list                           = 0x7f090b5d;
      public static final int nick_layout                         = 0x7f090b60;
      public static final int noPermissionLL                      = 0x7f090b62;
      public static final int nonVideoLayout                      = 0x7f090b67;
      /**
       * none, like never, is a positive view ID (0x7f090b68), not an empty or default value.
       */
      public static final int none                                = 0x7f090b68;
      public static final int normal                              = 0x7f090b6b;
      /**
       * normalLayout (0x7f090b6c) and normal_layout (0x7f090b6d) are adjacent and differ only by
       * camel versus snake case. Each names its own view.
       */
      public static final int normalLayout                        = 0x7f090b6c;
      public static final int normal_layout                       = 0x7f090b6d;
      public static final int notice_author                       = 0x7f090b70;
      /**
       * Highest value in the class, 0x7f090b71, with entry index 0x0b71 (2929). The lowest,
       * iv_waiting_for_the_avatar_2, has index 2263, so every index here fits within the 16-bit
       * entry field.
       */
      public static final int notice_container_layout             = 0x7f090b71;
}
