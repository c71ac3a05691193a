/*
 * Declares one named int constant per string resource, so other code can refer to a string by
 * field name instead of by raw number. Each field is static, final and set by a constant
 * initializer, so reading one needs no instance, no setup and no particular call order. Read in
 * sorted name order, the values strictly rise, which keeps them distinct among these fields and
 * lets a field's spelling predict roughly where its number falls. The final modifier blocks
 * subclassing.
 */
package com.evmebex.pay;

// This file is an excerpt of a larger class. It holds a slice of the string resource
// identifier constants for the pay package; the other slices are elsewhere.
public final class R$string {

        /**
         * Declaration order is not value order. This block runs from
         * appbar_scrolling_view_behavior (2131823266) to confirm_to_pay (2131823863), and the a_
         * block below holds lower values. Sorted by name, the values rise: underscore sorts before
         * letters, so a_ names come before abc_ names. A new entry should get a value that fits
         * its place in that name order.
         */
        public static final int appbar_scrolling_view_behavior = 2131823266;
        /**
         * Each field with a constant initializer is a compile-time constant, so Java copies the
         * number into every class that reads it. If a value here changes, classes that were not
         * recompiled keep the old number.
         */
        public static final int bank_of_card = 2131823269;
        /**
         * batch_gift_custom is one past bank_of_card because "ban" sorts before "bat" (n before
         * t), giving 2131823269 then 2131823270.
         */
        public static final int batch_gift_custom = 2131823270;
        /**
         * Values may skip numbers where the neighbouring names sit in other slices of this class.
         * batch_gift_custom is 2131823270 and bottom_sheet_behavior is 2131823273, so 2131823271
         * and 2131823272 are not declared here. Reusing one of them would collide with an entry
         * declared elsewhere.
         */
        public static final int bottom_sheet_behavior = 2131823273;
        /**
         * brokerage (2131823274) follows bottom_sheet_behavior because "br" sorts after "bo", and
         * it precedes the brvah_ run because o sorts before v at the third letter.
         */
        public static final int brokerage = 2131823274;
        /**
         * The four brvah_ entries take the consecutive values 2131823275 to 2131823278, in name
         * order.
         */
        public static final int brvah_app_name = 2131823275;
        /**
         * brvah_load_end sits one above brvah_app_name: after the shared "brvah_", a sorts before
         * l.
         */
        public static final int brvah_load_end = 2131823276;
        public static final int brvah_load_failed = 2131823277;
        /**
         * brvah_loading comes after both brvah_load_ names even though it is shorter, since after
         * "brvah_load" the underscore (code 95) sorts before the letter i (code 105).
         */
        public static final int brvah_loading = 2131823278;
        /**
         * call_ums_support (2131823279) continues directly from brvah_loading (2131823278); the c
         * names follow every b name, so the b group ends at brvah_loading.
         */
        public static final int call_ums_support = 2131823279;
        /**
         * cancel sorts after call_ums_support because its third letter n follows l, giving
         * 2131823279 then 2131823280.
         */
        public static final int cancel = 2131823280;
        /**
         * cancel_coupon follows cancel because a name that is a whole prefix of another sorts
         * first; cancel_follow_fail then takes 2131823282 since c comes before f.
         */
        public static final int cancel_coupon = 2131823281;
        public static final int cancel_follow_fail = 2131823282;
        /**
         * card_title (2131823283) closes the ca names: "car" sorts after "can", so it follows
         * every cancel entry.
         */
        public static final int card_title = 2131823283;
        /**
         * Here the run jumps from card_title (2131823283) to 2131823312. The 28 values in between
         * belong to entries declared elsewhere in the class.
         */
        public static final int character_counter_content_description = 2131823312;
        /**
         * The three character_counter_ names share a long prefix and are ordered by the word after
         * it: content (c), overflowed (o), pattern (p), giving 2131823312, 2131823313 and
         * 2131823314.
         */
        public static final int character_counter_overflowed_content_description = 2131823313;
        public static final int character_counter_pattern = 2131823314;
        /**
         * chat_room_accept is 2131823316, two above character_counter_pattern (2131823314), so
         * 2131823315 is skipped. "char" sorts before "chat" because r comes before t, which puts
         * every character_ entry ahead of the chat_room_ run.
         */
        public static final int chat_room_accept = 2131823316;
        /**
         * chat_room_back is 39 past chat_room_accept. Gaps inside one prefix are normal here, so a
         * skipped number such as 2131823320 must not be taken as free.
         */
        public static final int chat_room_back = 2131823355;
        /**
         * chat_room_cp_rank (2131823387) follows chat_room_back because c sorts after b at the
         * first differing letter.
         */
        public static final int chat_room_cp_rank = 2131823387;
        /**
         * The two day_rank_ entries differ only in their last word; chongai starts with c and
         * gongxian with g, so they take 2131823388 and 2131823389 in that order.
         */
        public static final int chat_room_day_rank_chongai = 2131823388;
        public static final int chat_room_day_rank_gongxian = 2131823389;
        /**
         * chat_room_empty (2131823399) comes after the day_rank_ pair because e follows d.
         */
        public static final int chat_room_empty = 2131823399;
        /**
         * chat_room_float_window (2131823430) is 31 past chat_room_empty; f follows e.
         */
        public static final int chat_room_float_window = 2131823430;
        /**
         * chat_room_id (2131823488) and chat_room_in_appointment_single (2131823490) are ordered
         * by the letter after "chat_room_i": d before n.
         */
        public static final int chat_room_id = 2131823488;
        public static final int chat_room_in_appointment_single = 2131823490;
        /**
         * chat_room_invitation_tips follows chat_room_in_appointment_single because, after
         * "chat_room_in", the underscore sorts before v.
         */
        public static final int chat_room_invitation_tips = 2131823497;
        public static final int chat_room_just_subscribe = 2131823502;
        /**
         * chat_room_list_loading (2131823559) follows chat_room_just_subscribe (2131823502) by 57
         * values; l after j keeps name order.
         */
        public static final int chat_room_list_loading = 2131823559;
        /**
         * net_error and net_retry sit on adjacent values, 2131823577 and 2131823578, ordered e
         * before r.
         */
        public static final int chat_room_net_error = 2131823577;
        public static final int chat_room_net_retry = 2131823578;
        /**
         * The no_ entries show how the underscore ranks: chat_room_no_open and
         * chat_room_no_subscribe_data both precede chat_room_noble_open, since _ (code 95) sorts
         * before b (code 98) after "chat_room_no".
         */
        public static final int chat_room_no_open = 2131823587;
        public static final int chat_room_no_subscribe_data = 2131823589;
        /**
         * The three noble_ entries run 2131823590 to 2131823592: open, then open_info (same
         * prefix, longer name), then renew_info (r after o).
         */
        public static final int chat_room_noble_open = 2131823590;
        public static final int chat_room_noble_open_info = 2131823591;
        public static final int chat_room_noble_renew_info = 2131823592;
        /**
         * chat_room_not_on_the_list (2131823595) follows the noble_ entries because t sorts after
         * b in the position after "chat_room_no".
         */
        public static final int chat_room_not_on_the_list = 2131823595;
        /**
         * Another jump, from chat_room_not_on_the_list (2131823595) to 2131823629. Only the
         * chat_room_ entries this slice needs are listed here, so gaps within one prefix are
         * expected.
         */
        public static final int chat_room_permission_dissmiss = 2131823629;
        /**
         * The five permission_ names run consecutively from 2131823629 to 2131823633 in the order
         * dissmiss, float_window, float_window_simple, ok, title: plain letter order, with a
         * prefix before its extension.
         */
        public static final int chat_room_permission_float_window = 2131823630;
        public static final int chat_room_permission_float_window_simple = 2131823631;
        public static final int chat_room_permission_ok = 2131823632;
        public static final int chat_room_permission_title = 2131823633;
        /**
         * chat_room_placeholder_seconds (2131823669) follows the permission_ names because "pl"
         * sorts after "pe"; the 35 values from 2131823634 to 2131823668 are skipped.
         */
        public static final int chat_room_placeholder_seconds = 2131823669;
        /**
         * The play_ entries come after placeholder because "play" beats "plac" at the fourth
         * letter, y after c. After "play_" they are ordered barrage, msg, to, and their values
         * 2131823671, 2131823673 and 2131823674 rise the same way.
         */
        public static final int chat_room_play_barrage_msg_hint = 2131823671;
        public static final int chat_room_play_msg_hint = 2131823673;
        public static final int chat_room_play_to_help = 2131823674;
        /**
         * chat_room_rank_cp (2131823718) begins the r names; "ra" sorts before "re", so it
         * precedes recommend_room, refresh and refused.
         */
        public static final int chat_room_rank_cp = 2131823718;
        public static final int chat_room_recommend_room = 2131823723;
        public static final int chat_room_refresh = 2131823725;
        /**
         * chat_room_refused (2131823726) is one past chat_room_refresh (2131823725); the last
         * words first differ at their fourth letter, r in refresh before u in refused.
         */
        public static final int chat_room_refused = 2131823726;
        /**
         * chat_room_report_committed follows refused because "rep" sorts after "ref".
         */
        public static final int chat_room_report_committed = 2131823729;
        /**
         * chat_room_sex_setting (2131823750) is the first s name, ahead of share because e
         * precedes h.
         */
        public static final int chat_room_sex_setting = 2131823750;
        public static final int chat_room_share = 2131823752;
        /**
         * chat_room_share_room (2131823754) follows chat_room_share (2131823752) because a name
         * sorts after its own prefix; 2131823753 is skipped between them.
         */
        public static final int chat_room_share_room = 2131823754;
        public static final int chat_room_speak_what_hint = 2131823757;
        /**
         * chat_room_stay and chat_room_subscribe (2131823762, 2131823764) are ordered by their
         * second letters, t before u.
         */
        public static final int chat_room_stay = 2131823762;
        public static final int chat_room_subscribe = 2131823764;
        /**
         * This long name still sorts by its first letters: "tips" puts it after every s name and
         * before unsubscribe, so it gets 2131823784, between 2131823764 and 2131823793.
         */
        public static final int chat_room_tips_you_will_leave_chatroom_before_voice_call1 = 2131823784;
        public static final int chat_room_unsubscribe = 2131823793;
        /**
         * The two updata_ names differ only in their final word, psd before sex, so they sit on
         * consecutive values 2131823798 and 2131823799.
         */
        public static final int chat_room_updata_psd = 2131823798;
        public static final int chat_room_updata_sex = 2131823799;
        /**
         * The four video_ entries pair each label with its _str twin: 2131823810 and 2131823811
         * for cancel_full_screen, 2131823813 and 2131823814 for full_screen. cancel sorts before
         * full, so the cancel pair comes first.
         */
        public static final int chat_room_video_cancel_full_screen = 2131823810;
        public static final int chat_room_video_cancel_full_screen_str = 2131823811;
        public static final int chat_room_video_full_screen = 2131823813;
        public static final int chat_room_video_full_screen_str = 2131823814;
        /**
         * check_response_error (2131823848) follows chat_room_video_full_screen_str (2131823814).
         * Both gaps and order come from name sorting across the whole class, not from this slice
         * alone.
         */
        public static final int check_response_error = 2131823848;
        /**
         * chip_text (2131823849) follows check_response_error (2131823848) since i sorts after e
         * at the third letter.
         */
        public static final int chip_text = 2131823849;
        /**
         * clear_text_end_icon_content_description (2131823850) starts the cl names; l sorts after
         * h, so it follows every ch entry.
         */
        public static final int clear_text_end_icon_content_description = 2131823850;
        /**
         * The code_count_down_ trio runs from 2131823851 to 2131823853, ordered remind_end,
         * remind_start, update_toast_more by the first differing letter.
         */
        public static final int code_count_down_remind_end = 2131823851;
        public static final int code_count_down_remind_start = 2131823852;
        public static final int code_count_down_update_toast_more = 2131823853;
        /**
         * comment_tips (2131823855) skips 2131823854. "com" sorts after "cod", so it follows the
         * code_ trio.
         */
        public static final int comment_tips = 2131823855;
        /**
         * community_message and community_news sit on consecutive values 2131823856 and
         * 2131823857; comment_tips comes before both since "comme" sorts before "commu".
         */
        public static final int community_message = 2131823856;
        public static final int community_news = 2131823857;
        /**
         * comunication_error has a single m, so its fourth letter u sorts after the second m in
         * "comm", which places it at 2131823858, after both community_ names.
         */
        public static final int comunication_error = 2131823858;
        /**
         * confirm through confirm_to_pay run consecutively from 2131823859 to 2131823863.
         * confirm_to_pay is the highest value in this slice.
         */
        public static final int confirm = 2131823859;
        /**
         * confirm_cancel_input_password and confirm_keep_input_password differ only in the word
         * after "confirm_": c before k gives 2131823860 then 2131823861.
         */
        public static final int confirm_cancel_input_password = 2131823860;
        public static final int confirm_keep_input_password = 2131823861;
        /**
         * confirm_pay precedes confirm_to_pay because p sorts before t right after "confirm_".
         */
        public static final int confirm_pay = 2131823862;
        /**
         * confirm_to_pay is 2131823863, which leaves 15659784 below Integer.MAX_VALUE
         * (2147483647), so every value here fits in a positive int.
         */
        public static final int confirm_to_pay = 2131823863;
        /**
         * The a_ block starts at 2131822887, the lowest value in this slice. The digits in an a_
         * name do not match its value: a_2382 is 2131822887, not anything derived from 2382. Look
         * a name up through its field, never by building a number from the name.
         */
        public static final int a_2382 = 2131822887;
        /**
         * Until the gap before a_6020, each a_ value is exactly one above the previous one, so
         * a_2383 is 2131822887 plus 1, which is 2131822888.
         */
        public static final int a_2383 = 2131822888;
        public static final int a_2384 = 2131822889;
        public static final int a_2385 = 2131822890;
        public static final int a_2386 = 2131822891;
        public static final int a_2387 = 2131822892;
        public static final int a_2388 = 2131822893;
        public static final int a_2389 = 2131822894;
        public static final int a_2390 = 2131822895;
        public static final int a_2391 = 2131822896;
        public static final int a_2392 = 2131822897;
        public static final int a_2393 = 2131822898;
        public static final int a_2394 = 2131822899;
        public static final int a_2395 = 2131822900;
        public static final int a_2396 = 2131822901;
        public static final int a_2397 = 2131822902;
        public static final int a_2398 = 2131822903;
        public static final int a_2399 = 2131822904;
        /**
         * At the rollover from a_2399 to a_2400, text order and numeric order agree because the
         * names have the same length; they part only where lengths differ.
         */
        public static final int a_2400 = 2131822905;
        public static final int a_2401 = 2131822906;
        public static final int a_2402 = 2131822907;
        public static final int a_2403 = 2131822908;
        public static final int a_2404 = 2131822909;
        public static final int a_2405 = 2131822910;
        public static final int a_2406 = 2131822911;
        public static final int a_2407 = 2131822912;
        public static final int a_2408 = 2131822913;
        public static final int a_2409 = 2131822914;
        public static final int a_2410 = 2131822915;
        public static final int a_2411 = 2131822916;
        public static final int a_2412 = 2131822917;
        public static final int a_2413 = 2131822918;
        public static final int a_2414 = 2131822919;
        public static final int a_2415 = 2131822920;
        public static final int a_2416 = 2131822921;
        public static final int a_2417 = 2131822922;
        public static final int a_2418 = 2131822923;
        public static final int a_2419 = 2131822924;
        public static final int a_2420 = 2131822925;
        public static final int a_2421 = 2131822926;
        public static final int a_2422 = 2131822927;
        public static final int a_2423 = 2131822928;
        public static final int a_2424 = 2131822929;
        public static final int a_2425 = 2131822930;
        public static final int a_2426 = 2131822931;
        public static final int a_2427 = 2131822932;
        public static final int a_2428 = 2131822933;
        public static final int a_2429 = 2131822934;
        public static final int a_2430 = 2131822935;
        public static final int a_2431 = 2131822936;
        public static final int a_2432 = 2131822937;
        public static final int a_2433 = 2131822938;
        public static final int a_2434 = 2131822939;
        public static final int a_2435 = 2131822940;
        public static final int a_2436 = 2131822941;
        public static final int a_2437 = 2131822942;
        public static final int a_2438 = 2131822943;
        public static final int a_2439 = 2131822944;
        public static final int a_2440 = 2131822945;
        public static final int a_2441 = 2131822946;
        public static final int a_2442 = 2131822947;
        public static final int a_2443 = 2131822948;
        public static final int a_2444 = 2131822949;
        public static final int a_2445 = 2131822950;
        public static final int a_2446 = 2131822951;
        public static final int a_2447 = 2131822952;
        public static final int a_2448 = 2131822953;
        public static final int a_2449 = 2131822954;
        public static final int a_2450 = 2131822955;
        public static final int a_2451 = 2131822956;
        public static final int a_2452 = 2131822957;
        public static final int a_2453 = 2131822958;
        /**
         * a_2454 is 72 entries after a_2382, so its value is 2131822887 plus 72, which is
         * 2131822959.
         */
        public static final int a_2454 = 2131822959;
        /**
         * The name numbers skip 2455, but the values do not: a_2454 is 2131822959 and a_2456 is
         * 2131822960. Values follow the count of entries in name order, not the digits in the
         * names. Skipping a name number frees no value.
         */
        public static final int a_2456 = 2131822960;
        public static final int a_2457 = 2131822961;
        public static final int a_2458 = 2131822962;
        public static final int a_2459 = 2131822963;
        public static final int a_2460 = 2131822964;
        public static final int a_2461 = 2131822965;
        public static final int a_2463 = 2131822966;
        public static final int a_2464 = 2131822967;
        public static final int a_2465 = 2131822968;
        public static final int a_2466 = 2131822969;
        public static final int a_2467 = 2131822970;
        public static final int a_2468 = 2131822971;
        public static final int a_2469 = 2131822972;
        public static final int a_2470 = 2131822973;
        public static final int a_2471 = 2131822974;
        /**
         * From a_2456 to a_2479 the names span 24 numbers but skip 2462 and 2472, so the 22 fields
         * take the 22 values 2131822960 to 2131822981.
         */
        public static final int a_2473 = 2131822975;
        public static final int a_2474 = 2131822976;
        public static final int a_2475 = 2131822977;
        public static final int a_2476 = 2131822978;
        public static final int a_2477 = 2131822979;
        public static final int a_2478 = 2131822980;
        public static final int a_2479 = 2131822981;
        /**
         * a_2480_1 sorts between a_2479 and a_2481, and its value 2131822982 sits between theirs
         * (2131822981 and 2131822983). A suffixed name takes its place in name order like any
         * other.
         */
        public static final int a_2480_1 = 2131822982;
        public static final int a_2481 = 2131822983;
        public static final int a_2482 = 2131822984;
        public static final int a_2483 = 2131822985;
        public static final int a_2485 = 2131822986;
        public static final int a_2486 = 2131822987;
        public static final int a_2487 = 2131822988;
        public static final int a_2488 = 2131822989;
        public static final int a_2489 = 2131822990;
        public static final int a_2490 = 2131822991;
        public static final int a_2491 = 2131822992;
        public static final int a_2492 = 2131822993;
        public static final int a_2493 = 2131822994;
        public static final int a_2494 = 2131822995;
        public static final int a_2495 = 2131822996;
        public static final int a_2496 = 2131822997;
        public static final int a_2497 = 2131822998;
        public static final int a_2498 = 2131822999;
        public static final int a_2499 = 2131823000;
        public static final int a_2500 = 2131823001;
        public static final int a_2501 = 2131823002;
        public static final int a_2502 = 2131823003;
        public static final int a_2503 = 2131823004;
        public static final int a_2504 = 2131823005;
        public static final int a_2505 = 2131823006;
        public static final int a_2506 = 2131823007;
        public static final int a_2507 = 2131823008;
        public static final int a_2508 = 2131823009;
        public static final int a_2509 = 2131823010;
        public static final int a_2510 = 2131823011;
        public static final int a_2511 = 2131823012;
        public static final int a_2512 = 2131823013;
        public static final int a_2513 = 2131823014;
        public static final int a_2514 = 2131823015;
        public static final int a_2515 = 2131823016;
        public static final int a_2516 = 2131823017;
        public static final int a_2517 = 2131823018;
        public static final int a_2518 = 2131823019;
        public static final int a_2519 = 2131823020;
        public static final int a_2520 = 2131823021;
        public static final int a_2521 = 2131823022;
        public static final int a_2522 = 2131823023;
        public static final int a_2523 = 2131823024;
        public static final int a_2524 = 2131823025;
        public static final int a_2525 = 2131823026;
        public static final int a_2526 = 2131823027;
        public static final int a_2527 = 2131823028;
        public static final int a_2528 = 2131823029;
        /**
         * Until the gap before a_6020, subtracting 2131822887 from an a_ value gives its position
         * in the block, never the digits of its name: a_2530 is 2131823030, position 143.
         */
        public static final int a_2530 = 2131823030;
        public static final int a_2531 = 2131823031;
        public static final int a_2532 = 2131823032;
        public static final int a_2533 = 2131823033;
        public static final int a_2534 = 2131823034;
        public static final int a_2536 = 2131823035;
        /**
         * The gap from a_2536 to a_2542 in the names leaves no gap in the values, which go from
         * 2131823035 to 2131823036.
         */
        public static final int a_2542 = 2131823036;
        public static final int a_2543 = 2131823037;
        public static final int a_2544 = 2131823038;
        public static final int a_2545 = 2131823039;
        public static final int a_2546 = 2131823040;
        public static final int a_2547 = 2131823041;
        public static final int a_2548 = 2131823042;
        public static final int a_2549 = 2131823043;
        public static final int a_2550 = 2131823044;
        public static final int a_2551 = 2131823045;
        public static final int a_2552 = 2131823046;
        public static final int a_2553 = 2131823047;
        public static final int a_2554 = 2131823048;
        public static final int a_2555 = 2131823049;
        public static final int a_2556 = 2131823050;
        /**
         * a_2558 sits on 2131823051, one past a_2556; its offset from a_2382 is 164, while the
         * name numbers differ by 176.
         */
        public static final int a_2558 = 2131823051;
        public static final int a_2559 = 2131823052;
        public static final int a_2560 = 2131823053;
        public static final int a_2561 = 2131823054;
        public static final int a_2562 = 2131823055;
        public static final int a_2563 = 2131823056;
        public static final int a_2564 = 2131823057;
        public static final int a_2565 = 2131823058;
        public static final int a_2566 = 2131823059;
        public static final int a_2567 = 2131823060;
        public static final int a_2568 = 2131823061;
        public static final int a_2569 = 2131823062;
        public static final int a_2570 = 2131823063;
        public static final int a_2571 = 2131823064;
        public static final int a_2572 = 2131823065;
        public static final int a_2573 = 2131823066;
        public static final int a_2574 = 2131823067;
        public static final int a_2575 = 2131823068;
        public static final int a_2576 = 2131823069;
        public static final int a_2577 = 2131823070;
        public static final int a_2578 = 2131823071;
        public static final int a_2579 = 2131823072;
        public static final int a_2580 = 2131823073;
        public static final int a_2581 = 2131823074;
        public static final int a_2582 = 2131823075;
        public static final int a_2583 = 2131823076;
        public static final int a_2584 = 2131823077;
        public static final int a_2585 = 2131823078;
        public static final int a_2586 = 2131823079;
        public static final int a_2587 = 2131823080;
        public static final int a_2588 = 2131823081;
        public static final int a_2589 = 2131823082;
        public static final int a_2590 = 2131823083;
        public static final int a_2591 = 2131823084;
        /**
         * a_2600 (2131823085) follows a_2591 (2131823084): the name numbers jump by nine and the
         * value by one.
         */
        public static final int a_2600 = 2131823085;
        public static final int a_2601 = 2131823086;
        public static final int a_2602 = 2131823087;
        public static final int a_2603 = 2131823088;
        public static final int a_2604 = 2131823089;
        public static final int a_2605 = 2131823090;
        public static final int a_2606 = 2131823091;
        public static final int a_2607 = 2131823092;
        /**
         * a_2610 follows a_2607 in the same way, at the next value, 2131823093.
         */
        public static final int a_2610 = 2131823093;
        public static final int a_2611 = 2131823094;
        public static final int a_2612 = 2131823095;
        public static final int a_2613 = 2131823096;
        public static final int a_2614 = 2131823097;
        public static final int a_2615 = 2131823098;
        public static final int a_2616 = 2131823099;
        public static final int a_2617 = 2131823100;
        public static final int a_2618 = 2131823101;
        public static final int a_2619 = 2131823102;
        public static final int a_2620 = 2131823103;
        public static final int a_2621 = 2131823104;
        public static final int a_2622 = 2131823105;
        public static final int a_2623 = 2131823106;
        public static final int a_2624 = 2131823107;
        public static final int a_2625 = 2131823108;
        public static final int a_2626 = 2131823109;
        /**
         * a_2627 is the last four-digit name before the seven-digit run; its value 2131823110 puts
         * it 223 places after a_2382.
         */
        public static final int a_2627 = 2131823110;
        /**
         * a_3000000 (2131823111) directly follows a_2627 (2131823110). Names sort as text, so
         * "3000000" comes after "2627" regardless of numeric size, and the values follow that text
         * order.
         */
        public static final int a_3000000 = 2131823111;
        /**
         * Within the a_3000000 run every name has seven digits, so text order and numeric order
         * agree again.
         */
        public static final int a_3000001 = 2131823112;
        public static final int a_3000002 = 2131823113;
        public static final int a_3000003 = 2131823114;
        public static final int a_3000004 = 2131823115;
        public static final int a_3000005 = 2131823116;
        public static final int a_3000006 = 2131823117;
        public static final int a_3000007 = 2131823118;
        public static final int a_3000008 = 2131823119;
        public static final int a_3000009 = 2131823120;
        /**
         * a_3000011 (2131823121) follows a_3000009 (2131823120) with no name number 3000010 in
         * between, and the values stay consecutive.
         */
        public static final int a_3000011 = 2131823121;
        public static final int a_3000012 = 2131823122;
        public static final int a_3000013 = 2131823123;
        public static final int a_3000014 = 2131823124;
        public static final int a_3000015 = 2131823125;
        public static final int a_3000016 = 2131823126;
        public static final int a_3000017 = 2131823127;
        public static final int a_3000018 = 2131823128;
        public static final int a_3000019 = 2131823129;
        public static final int a_3000020 = 2131823130;
        public static final int a_3000021 = 2131823131;
        public static final int a_3000022 = 2131823132;
        public static final int a_3000023 = 2131823133;
        public static final int a_3000024 = 2131823134;
        public static final int a_3000025 = 2131823135;
        public static final int a_3000026 = 2131823136;
        public static final int a_3000027 = 2131823137;
        public static final int a_3000028 = 2131823138;
        public static final int a_3000029 = 2131823139;
        public static final int a_3000030 = 2131823140;
        public static final int a_3000031 = 2131823141;
        public static final int a_3000032 = 2131823142;
        public static final int a_3000033 = 2131823143;
        public static final int a_3000034 = 2131823144;
        public static final int a_3000035 = 2131823145;
        public static final int a_3000036 = 2131823146;
        public static final int a_3000037 = 2131823147;
        public static final int a_3000038 = 2131823148;
        public static final int a_3000039 = 2131823149;
        public static final int a_3000040 = 2131823150;
        public static final int a_3000041 = 2131823151;
        public static final int a_3000042 = 2131823152;
        public static final int a_3000043 = 2131823153;
        public static final int a_3000044 = 2131823154;
        public static final int a_3000045 = 2131823155;
        public static final int a_3000046 = 2131823156;
        public static final int a_3000047 = 2131823157;
        public static final int a_3000048 = 2131823158;
        public static final int a_3000049 = 2131823159;
        public static final int a_3000050 = 2131823160;
        /**
         * a_3000051 is the 51st and last field of the seven-digit run: 2131823111 plus 50 gives
         * 2131823161.
         */
        public static final int a_3000051 = 2131823161;
        /**
         * a_4778 (2131823162) follows a_3000051 (2131823161). This holds because "3" sorts before
         * "4" as text, even though 4778 is numerically smaller than 3000051.
         */
        public static final int a_4778 = 2131823162;
        public static final int a_4780 = 2131823163;
        public static final int a_4781 = 2131823164;
        /**
         * a_5001 (2131823165) follows a_4781 (2131823164) because the first digit 5 sorts after 4;
         * a_5001 to a_5006 then run up to 2131823170.
         */
        public static final int a_5001 = 2131823165;
        public static final int a_5002 = 2131823166;
        public static final int a_5003 = 2131823167;
        public static final int a_5004 = 2131823168;
        public static final int a_5005 = 2131823169;
        public static final int a_5006 = 2131823170;
        /**
         * a_6020 is 2131823175 while a_5006 is 2131823170. Values 2131823171 to 2131823174 belong
         * to entries declared elsewhere, so they must not be reused here.
         */
        public static final int a_6020 = 2131823175;
        /**
         * a_7001 is 2131823176, one past a_6020. From a_6020 to a_9003 the values are consecutive
         * again: 30 fields fill 2131823175 to 2131823204.
         */
        public static final int a_7001 = 2131823176;
        public static final int a_7004 = 2131823177;
        public static final int a_7005 = 2131823178;
        public static final int a_7006 = 2131823179;
        public static final int a_7008 = 2131823180;
        public static final int a_7009 = 2131823181;
        /**
         * a_7011 (2131823182) closes the 7 group. The names skip 7002, 7003, 7007 and 7010, yet
         * the seven fields use seven consecutive values.
         */
        public static final int a_7011 = 2131823182;
        /**
         * Apart from the four values skipped before a_6020, the 316 a_ fields fill every value
         * from 2131822887 to 2131823206.
         */
        public static final int a_8001 = 2131823183;
        public static final int a_8002 = 2131823184;
        public static final int a_8003 = 2131823185;
        public static final int a_8004 = 2131823186;
        public static final int a_8005 = 2131823187;
        public static final int a_8006 = 2131823188;
        public static final int a_8007 = 2131823189;
        public static final int a_8008 = 2131823190;
        public static final int a_8009 = 2131823191;
        public static final int a_8010 = 2131823192;
        public static final int a_8011 = 2131823193;
        public static final int a_8012 = 2131823194;
        public static final int a_8013 = 2131823195;
        public static final int a_8014 = 2131823196;
        public static final int a_8015 = 2131823197;
        public static final int a_8016 = 2131823198;
        public static final int a_8017 = 2131823199;
        public static final int a_8018 = 2131823200;
        /**
         * a_8019 is 2131823201, 18 above a_8001 (2131823183), matching the 19 names 8001 to 8019
         * with none skipped.
         */
        public static final int a_8019 = 2131823201;
        /**
         * a_9001 to a_9003 take 2131823202 to 2131823204 and are the last digit-named entries
         * before a_mackmoney.
         */
        public static final int a_9001 = 2131823202;
        public static final int a_9002 = 2131823203;
        public static final int a_9003 = 2131823204;
        /**
         * a_mackmoney (2131823205) and a_switchroom (2131823206) come after all the digit-named a_
         * entries, because digits sort before letters. abc_action_bar_home_description then
         * continues at 2131823207.
         */
        public static final int a_mackmoney = 2131823205;
        /**
         * a_switchroom (2131823206) follows a_mackmoney (2131823205) because s sorts after m, and
         * it holds the highest a_ value.
         */
        public static final int a_switchroom = 2131823206;
        /**
         * The abc_ entries run consecutively from 2131823207 to 2131823233, then action_settings
         * takes 2131823234. Inserting a name inside this run would shift every later value, so
         * existing values should stay as they are.
         */
        public static final int abc_action_bar_home_description = 2131823207;
        /**
         * abc_action_bar_up_description is one past the home entry; after "abc_action_bar_" the
         * letter u sorts after h.
         */
        public static final int abc_action_bar_up_description = 2131823208;
        public static final int abc_action_menu_overflow_description = 2131823209;
        /**
         * abc_action_mode_done follows abc_action_menu_overflow_description since "mo" sorts after
         * "me".
         */
        public static final int abc_action_mode_done = 2131823210;
        public static final int abc_activity_chooser_view_see_all = 2131823211;
        /**
         * abc_activitychooserview_choose_application (2131823212) comes after
         * abc_activity_chooser_view_see_all (2131823211): after "abc_activity" the underscore
         * sorts before c.
         */
        public static final int abc_activitychooserview_choose_application = 2131823212;
        public static final int abc_capital_off = 2131823213;
        /**
         * abc_capital_on follows abc_capital_off because n sorts after f at the second letter of
         * the last word.
         */
        public static final int abc_capital_on = 2131823214;
        /**
         * The nine abc_menu_ shortcut labels are ordered by the key word alone, alt through sym,
         * and fill 2131823215 to 2131823223 without a gap.
         */
        public static final int abc_menu_alt_shortcut_label = 2131823215;
        public static final int abc_menu_ctrl_shortcut_label = 2131823216;
        public static final int abc_menu_delete_shortcut_label = 2131823217;
        public static final int abc_menu_enter_shortcut_label = 2131823218;
        public static final int abc_menu_function_shortcut_label = 2131823219;
        public static final int abc_menu_meta_shortcut_label = 2131823220;
        public static final int abc_menu_shift_shortcut_label = 2131823221;
        public static final int abc_menu_space_shortcut_label = 2131823222;
        public static final int abc_menu_sym_shortcut_label = 2131823223;
        /**
         * abc_prepend_shortcut_label (2131823224) follows the menu labels because p sorts after m.
         */
        public static final int abc_prepend_shortcut_label = 2131823224;
        public static final int abc_search_hint = 2131823225;
        /**
         * abc_searchview_description_clear follows abc_search_hint because the underscore after
         * "search" sorts before v.
         */
        public static final int abc_searchview_description_clear = 2131823226;
        /**
         * The five searchview_description_ entries run clear, query, search, submit, voice, from
         * 2131823226 to 2131823230.
         */
        public static final int abc_searchview_description_query = 2131823227;
        public static final int abc_searchview_description_search = 2131823228;
        public static final int abc_searchview_description_submit = 2131823229;
        public static final int abc_searchview_description_voice = 2131823230;
        public static final int abc_shareactionprovider_share_with = 2131823231;
        /**
         * abc_shareactionprovider_share_with_application is one past
         * abc_shareactionprovider_share_with, whose shorter name is its prefix.
         */
        public static final int abc_shareactionprovider_share_with_application = 2131823232;
        /**
         * abc_toolbar_collapse_description (2131823233) is the last abc_ entry because t sorts
         * after s.
         */
        public static final int abc_toolbar_collapse_description = 2131823233;
        /**
         * action_settings (2131823234) follows every abc_ entry because its second letter c sorts
         * after b.
         */
        public static final int action_settings = 2131823234;
        /**
         * activity_center follows action_settings: both start with "acti", then o sorts before v.
         */
        public static final int activity_center = 2131823235;
        /**
         * activity_center_give_money0 to activity_center_give_money2 take 2131823236 to
         * 2131823238, and the shorter activity_center sorts before them all.
         */
        public static final int activity_center_give_money0 = 2131823236;
        public static final int activity_center_give_money1 = 2131823237;
        public static final int activity_center_give_money2 = 2131823238;
        /**
         * activity_center_give_money_merge (2131823239) comes after give_money2 because the digit
         * 2 (code 50) sorts before the underscore (code 95).
         */
        public static final int activity_center_give_money_merge = 2131823239;
        /**
         * The title0 and title1 entries follow merge since t sorts after m, taking 2131823240 and
         * 2131823241.
         */
        public static final int activity_center_give_money_title0 = 2131823240;
        public static final int activity_center_give_money_title1 = 2131823241;
        /**
         * all_dyc_world_empty_tips is 2131823244, two past activity_center_give_money_title1
         * (2131823241). 2131823242 and 2131823243 are not declared in this slice.
         */
        public static final int all_dyc_world_empty_tips = 2131823244;
        /**
         * already_foucus (2131823245) directly follows all_dyc_world_empty_tips (2131823244); its
         * third letter r sorts after l.
         */
        public static final int already_foucus = 2131823245;
        /**
         * app_account_isolation (2131823247) skips 2131823246; "ap" sorts after "al", so the app_
         * names follow the al names.
         */
        public static final int app_account_isolation = 2131823247;
        /**
         * The _tip entry sits one above app_account_isolation, since the bare name is its prefix.
         */
        public static final int app_account_isolation_tip = 2131823248;
        /**
         * app_name (2131823253) is the last entry by declaration but not by value. The next value
         * in name order is appbar_scrolling_view_behavior (2131823266) at the top of the class.
         * Every initialized value in this slice is distinct, and each identifies exactly one
         * string. If two fields shared a value, both names would resolve to the same text.
         */
        public static final int app_name = 2131823253;
}
