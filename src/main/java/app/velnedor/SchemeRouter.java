/*
 * Classifies a URL into an integer scheme code and forwards scheme handling to one
 * application-wide handler. getSchemeType stands alone: it matches the URL against fixed internal
 * prefixes, and for other URLs against AppMaster's whitelist. It returns a positive code for a
 * recognised internal action, or one of -1, -2 and -3 otherwise. The three dispatch methods do no
 * parsing; each reads the static handler, returns false if none is set, and otherwise returns
 * whatever the handler returns. setHandler must therefore run before any dispatch call can
 * succeed.
 */
package app.velnedor;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * Declared abstract but holds only static members and two nested interfaces, so it is used only
 * through its static methods.
 */
public abstract class SchemeRouter {
    /**
     * The single handler shared by every dispatch method. Being public, it can be replaced through
     * setHandler or by direct assignment, and it stays null until one of those runs.
     */
    public static SchemeHandler handler;

    /**
     * 获取url的类型
     */
    public synchronized static int getSchemeType(String url) {

        // A url that StringUtils.isEmpty reports as empty skips all matching and ends at the final
        // -2. The method is synchronized on the class, so concurrent callers classify one at a
        // time, though the only outside state it reads is AppMaster's whitelist.
        if (!StringUtils.isEmpty(url)) {
            boolean innerUrl = url.startsWith("laoyuegouapp:");
            if (!innerUrl) {
                innerUrl = url.startsWith("evmebex:");
            }
            if (innerUrl) {
                if (url.startsWith("evmebex://toCharge")) {
                    return 66;
                } else if (url.startsWith("evmebex://privateChat")) {
                    return 42;
                } else if (url.startsWith("evmebex://roomPrivateChat")) {
                    return 121;
                } else if (url.startsWith("evmebex://share.wow")) {
                    return 1;
                } else if (url.startsWith("evmebex://share")) {
                    return 2;
                } else if (url.startsWith("evmebex://openTreasureBox")) {
                    return 102;
                } else if (url.startsWith("evmebex://openZhouXing")) {
                    return 106;
                } else if (url.startsWith("evmebex://showGiftPanel?")) {
                    return 115;
                } else if (url.startsWith("evmebex://openGiftPanel") || url.startsWith("evmebex://openGiftPanel?")) {
                    return 112;
                } else if (url.startsWith("evmebex://openGiftPanel2?")) {
                    return 107;
                } else if (url.startsWith("evmebex://open")) {
                    return 3;
                } else if (url.startsWith("evmebex://showShare")) {
                    return 4;
                } else if (url.startsWith("evmebex://hideShare")) {
                    return 96;
                } else if (url.startsWith("evmebex://rightButtonEvent")) {
                    return 5;
                } else if (url.startsWith("evmebex://multiButtonEvent")) {
                    return 7;
                } else if (url.startsWith("evmebex://goBackEvent")) {
                    return 6;
                } else if (url.startsWith("evmebex://showFeedback")) {
                    return 26;
                } else if (url.startsWith("evmebex://entertag")) {
                    return 10;
                } else if (url.startsWith("evmebex://enterfeed")) {
                    return 11;
                } else if (url.startsWith("evmebex://enteruser")) {
                    return 14;
                } else if (url.startsWith("evmebex://h5loaded")) {
                    return 15;
                } else if (url.startsWith("evmebex://playvideo")) {
                    return 16;
                } else if (url.startsWith("evmebex://playlive")) {
                    return 17;
                } else if (url.startsWith("evmebex://browsePhotos")) {
                    return 18;
                } else if (url.startsWith("evmebex://feedback")) {
                    return 19;
                } else if (url.startsWith("evmebex://enterH5")) {
                    return 20;
                } else if (url.startsWith("evmebex://refreshrole")) {
                    return 21;
                } else if (url.startsWith("evmebex://refreshfinish")) {
                    return 22;
                } else if (url.startsWith("evmebex://h5refresh")) {
                    return 23;
                } else if (url.startsWith("evmebex://uploadImage")) {
                    return 24;
                } else if (url.startsWith("evmebex://enterNewsDetail")) {
                    return 25;
                } else if (url.startsWith("evmebex://registerButton")) {
                    return 27;
                } else if (url.startsWith("evmebex://enterBindGameScene")) {
                    return 28;
                } else if (url.startsWith("evmebex://steamBindGame")) {
                    return 29;
                } else if (url.startsWith("evmebex://enterPay")) {
                    return 30;
                } else if (url.startsWith("evmebex://agreatgod")) {
                    return 31;
                } else if (url.startsWith("evmebex://billingdetails")) {
                    return 32;
                } else if (url.startsWith("evmebex://orderdetails")) {
                    return 33;
                } else if (url.startsWith("evmebex://savePhoto")) {
                    return 34;
                } else if (url.startsWith("evmebex://peiwan")) {
                    return 35;
                } else if (url.startsWith("evmebex://applyforGod")) {
                    return 36;
                } else if (url.startsWith("evmebex://myGodCenter")) {
                    return 37;
                } else if (url.startsWith("evmebex://couponList")) {
                    return 38;
                } else if (url.startsWith("evmebex://immersive")) {
                    return 39;
                } else if (url.startsWith("evmebex://yardRecommend")) {
                    return 41;
                } else if (url.startsWith("evmebex://gamezoneList")) {
                    return 40;
                } else if (url.startsWith("evmebex://gameNativePage")) {
                    return 43;
                } else if (url.startsWith("evmebex://enterGodDetailRankList?")) {
                    return 68;
                } else if (url.startsWith("evmebex://enterGodDetail?")) {
                    return 46;
                } else if (url.startsWith("evmebex://enterYardMain")) {
                    return 47;
                } else if (url.startsWith("evmebex://singleBindeGame")) {
                    return 48;
                } else if (url.startsWith("evmebex://bespokeOrder")) {
                    return 49;
                } else if (url.startsWith("evmebex://goSignup")) {
                    return 45;
                } else if (url.startsWith("evmebex://enterChatroom")) {
                    return 52;
                } else if (url.startsWith("evmebex://chatroomList") || url.startsWith("evmebex://placeAnOrderCenter")) {
                    return 53;
                } else if (url.startsWith("evmebex://playAllGameList")) {
                    return 54;
                } else if (url.startsWith("evmebex://playSingleGameGodList")) {
                    return 55;
                } else if (url.startsWith("evmebex://sysMsgCenter")) {
                    return 56;
                } else if (url.startsWith("evmebex://revokeAccout")) {
                    return 57;
                } else if (url.startsWith("evmebex://enterGameCenterHome")) {
                    return 60;
                } else if (url.startsWith("evmebex://enterGameMoreEvents")) {
                    return 61;
                } else if (url.startsWith("evmebex://joinUnion")) {
                    return 62;
                } else if (url.startsWith("evmebex://enterRNView")) {
                    return 63;
                } else if (url.startsWith("evmebex://OneKey1V1")) {
                    return 64;
                } else if (url.startsWith("evmebex://GodListList1v1")) {
                    return 65;
                } else if (url.startsWith("evmebex://showActivity")) {
                    return 67;
                } else if (url.startsWith("evmebex://enterGodDetailLive?")) {
                    return 69;
                } else if (url.startsWith("evmebex://selectTabIndex")) {
                    return 70;
                } else if (url.startsWith("evmebex://privacySettings")) {
                    return 71;
                } else if (url.startsWith("evmebex://littleSecretary")) {
                    return 83;
                } else if (url.startsWith("evmebex://mySetting")) {
                    return 82;
                } else if (url.startsWith("evmebex://myNotifications")) {
                    return 80;
                } else if (url.startsWith("evmebex://dynamicNav")) {
                    return 84;
                } else if (url.startsWith("evmebex://search")) {
                    return 85;
                } else if (url.startsWith("evmebex://enterGodOrderView")) {
                    return 86;
                } else if (url.startsWith("evmebex://enterRechargeView")) {
                    return 87;
                } else if (url.startsWith("evmebex://servicesFeedback")) {
                    return 88;
                } else if (url.startsWith("evmebex://appointmentPhone")) {
                    return 89;
                } else if (url.startsWith("evmebex://onlineCustomerService")) {
                    return 90;
                } else if (url.startsWith("evmebex://orderAppeal")) {
                    return 91;
                } else if (url.startsWith("evmebex://orderServicesProgress")) {
                    return 92;
                } else if (url.startsWith("evmebex://accountSecurity")) {
                    return 93;
                } else if (url.startsWith("evmebex://serviceCenter")) {
                    return 94;
                } else if (url.startsWith("evmebex://guardList")) {
                    return 95;
                } else if (url.startsWith("evmebex://enterLuckyRedPacket")) {
                    return 99;
                } else if (url.startsWith("evmebex://sendRedPacket")) {
                    return 103;
                } else if (url.startsWith("evmebex://enterHomeFeeds")) {
                    return 100;
                } else if (url.startsWith("evmebex://notificationsSetting")) {
                    return 101;
                } else if (url.startsWith("evmebex://fanbuy")) {
                    return 104;
                } else if (url.startsWith("evmebex://composeGift")) {
                    return 105;
                } else if (url.startsWith("evmebex://grabCenter")) {
                    return 50;
                } else if (url.startsWith("evmebex://orderEvaluation")) {
                    return 108;
                } else if (url.startsWith("evmebex://showGodScoreNotice")) {
                    return 109;
                } else if(url.startsWith("evmebex://profileEdit")){
                    return 110;
                } else if(url.startsWith("evmebex://friendCenter")) {
                    return 111;
                } else if (url.startsWith("evmebex://floatWeb")) {
                    return 113;
                } else if (url.startsWith("evmebex://globalFloatWeb")) {
                    return 114;
                } else if (url.startsWith("evmebex://didFinishLoad")) {
                    return 116;
                } else if (url.startsWith("evmebex://floatRNView")) {
                    return 117;
                } else if (url.startsWith("evmebex://globalFloatRNView")) {
                    return 118;
                } else if (url.startsWith("evmebex://enterLuckyBox")) {
                    return 119;
                } else if (url.startsWith("evmebex://randomScheme")) {
                    return 120;
                } else {
                    return -2;
                }
            } else {
                //检测外部替换的scheme
                String[] whiteSchemeList = AppMaster.getInstance().getSchemaWhiteList();
                // A null or zero-length whitelist from AppMaster skips the loop, so every external
                // url then gets -1.
                if (whiteSchemeList != null && whiteSchemeList.length > 0) {
                    for (String item : whiteSchemeList) {
                        if (url.startsWith(item)) {
                            return -3;
                        }
                    }
                }
                // -1 marks an external url that no whitelist entry prefixes.
                return -1;
            }
        }
        // Reached only when the url was reported empty, since every non-empty url returns inside
        // one of the branches above.
        return -2;
    }

    /**
     * 处理scheme
     */
    public static boolean dispatch(Context context, String url, Callback cb) {
        // Returns false without calling anything when no handler is registered. A caller therefore
        // cannot tell a missing handler from a handler that declined the scheme.
        if (handler == null) return false;
        return handler.handleScheme(context, url, cb);
    }

    /**
     * Works like dispatch but passes param through as the jsonStr argument of
     * handleSchemeWithParam. The router itself does not check that param holds JSON.
     */
    public static boolean dispatchWithParam(Context context, String url, String param, Callback cb) {
        if (handler == null) return false;
        return handler.handleSchemeWithParam(context, url, param, cb);
    }

    public static boolean dispatchWithResultListener(Context context, String url, String param, SchemeResultCallback cb) {
        if (handler == null) return false;
        // The Callback slot is filled with null and the listener goes in the last argument, so the
        // handler receives only the result listener to report through.
        return handler.handleSchemeWithCallback(context, url, param, null, cb);
    }

    /**
     * Replaces any previously registered handler. Passing null makes every dispatch method return
     * false from then on.
     */
    public static void setHandler(SchemeHandler handler) {
        SchemeRouter.handler = handler;
    }

    /**
     * Contract the router forwards to. parseScheme is not called by the router itself; only the
     * three handle methods are reached through dispatch.
     */
    public static interface SchemeHandler {
        JSONObject parseScheme(String scheme);

        boolean handleScheme(Context context, String scheme, Callback cb);

        boolean handleSchemeWithParam(Context context, String scheme, String jsonStr, Callback cb);

        /**
         * Takes both a Callback and a listener, but dispatchWithResultListener always passes null
         * for cb. Implementations reached through that path must cope with a null cb.
         */
        boolean handleSchemeWithCallback(Context context, String scheme, String jsonStr, Callback cb, SchemeResultCallback listener);
    }

    /**
     * Listener that dispatchWithResultListener hands to handleSchemeWithCallback; its onResult
     * receives a single int, named pay_code.
     */
    public static interface SchemeResultCallback {
        void onResult(int pay_code);
    }
}
