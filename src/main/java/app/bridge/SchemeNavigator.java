package app.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import com.evmebex.android.events.gamearea.EventGameAreaSwitchPage;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.SerializableHashMap;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.fragment.v2.RedPacketLuckFragment;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.webview.dialog.WebViewDialogFragment;
import com.evmebex.webview.entity.ChatEntity;
import com.evmebex.webview.entity.CreateOrderEntity;
import com.evmebex.webview.entity.OpenNewWebEntity;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import app.base.content.parser.ShareUrlParser;
import app.chat.support.DeepLinkParser;
import app.chat.support.PageNavigator;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.launch.ChatRoomLauncher;
import app.core.web.util.WebUrlParser;
import app.mvp.observer.QuietObserver;
import app.share.ShareHelper;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.upload.RequestParams;
import app.velnedor.ProfileNavigator;
import app.velnedor.SchemeRouter;
import app.voice.model.VoiceSourceInfo;
import g.q.c.e.model.RecommendModel;

/**
 * Handles the app's links (evmebex://...) that SchemeRouter classifies: each known type opens its
 * screen (an in-room one through the room screen's broadcasts, home's tabs through MainActivity's),
 * an H5 link opens its page, and a white-listed outside scheme goes to the app that owns it. A link it does not handle, or whose screen the app does not have, answers false, so that the
 * caller can open it as a web page instead. Links carry their data as JSON after "result=".
 */
public class SchemeNavigator implements SchemeRouter.SchemeHandler {

    @Override
    public JSONObject parseScheme(String scheme) {
        return json(payloadOf(scheme));
    }

    @Override
    public boolean handleScheme(Context context, String scheme, Callback cb) {
        return route(context, scheme, payloadOf(scheme));
    }

    @Override
    public boolean handleSchemeWithParam(Context context, String scheme, String jsonStr, Callback cb) {
        // callers hand a source label here ("公会厅", "vip升级"): the link's own data stands, and the
        // parameter is the data only for a link without any that is handed JSON
        String payload = payloadOf(scheme);
        return route(context, scheme, payload == null && json(jsonStr) != null ? jsonStr : payload);
    }

    @Override
    public boolean handleSchemeWithCallback(Context context, String scheme, String jsonStr, Callback cb,
                                            SchemeRouter.SchemeResultCallback listener) {
        return handleSchemeWithParam(context, scheme, jsonStr, cb);
    }

    private boolean route(Context context, String scheme, String payload) {
        if (context == null) {
            return false;
        }
        int type = SchemeRouter.getSchemeType(scheme);
        switch (type) {
            case -3:
                return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
            case 20:
                return openWeb(context, WebUrlParser.parseEnterH5(scheme, AppMaster.getInstance().getH5ServiceAddr()));
            case 3:
                // a web page by its whole address
                return openWeb(context, DeepLinkParser.parseOpenWeb(scheme));
            case 63:
            case 117:
            case 118: {
                JSONObject data = json(payload);
                Bundle extras = new Bundle();
                extras.putString("routeName", data == null ? "" : data.optString("routeName"));
                // the page's own data, as the app's own openers give it
                extras.putString("json", data == null ? null : data.optString("json", null));
                String host = type == 63 ? "com.evmebex.reactnative.activity.LYGRNActivity"
                        : "com.evmebex.reactnative.activity.ReactFloatActivity";
                return start(context, screen(context, host).putExtras(extras));
            }
            case 66:
            case 87:
                return start(context, recharge(context));
            case 42:
            case 121: {
                ChatEntity chat = DeepLinkParser.parseChat(scheme);
                FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                if (chat == null || StringUtils.isEmptyOrNullStr(chat.getUserId()) || friendsManager == null) {
                    return false;
                }
                if (type == 42) {
                    friendsManager.removeFriend(context, chat.getUserId(), chat.getUserName());
                } else {
                    // a private chat on the room's chat screen, opened as the room's seat menu opens it
                    friendsManager.addFriend(context, chat.getUserId(), chat.getUserName());
                }
                return true;
            }
            case 86: {
                // an order with a master: the order page, as the H5 bridge's enterGodOrderView opens it
                CreateOrderEntity order = DeepLinkParser.parseCreateOrder(scheme);
                UserModule userModule = ModuleHolder.getInstance().getUserModule();
                if (order == null || userModule == null) {
                    return false;
                }
                userModule.updateUserProfile(ValueOf.toLong(order.getGodId()), ValueOf.toLong(order.getGameId()),
                        order.getActivityID(), order.getPrivilegeOrder(), order.getNumberGames(), order.getRecomName(), "");
                return true;
            }
            case 52: {
                // a room: through the room's own launcher
                JSONObject data = json(payload);
                long roomId = data == null ? 0 : data.optLong("cid");
                if (roomId <= 0) {
                    return false;
                }
                ChatRoomLauncher.enterRoom(context, roomId, "其他");
                return true;
            }
            case 102:
                // the room's treasure box, over the room screen whose page gave the link
                if (!(context instanceof Activity)) {
                    return false;
                }
                new TreasureBoxFragment().showTreasureBox((Activity) context);
                return true;
            case 112:
            case 115:
                // the room's gift panel: the room screen opens it on this broadcast, with the link's data
                BroadcastCenter.getInstance().action("action_show_gift_pannel").put("result", payload).broadcast();
                return true;
            case 103:
            case 104:
            case 105:
                // the room's red packet to send, its fans team (a fans room) and gift combining: the room
                // screen opens each on its broadcast
                BroadcastCenter.getInstance().action(type == 103 ? "action_send_red_package"
                        : type == 104 ? "ACTION_FANS_TEAM" : "action_gift_combine").broadcast();
                return true;
            case 106: {
                // the room's rank list of the link's type (2: the weekly stars), on the room screen's broadcast
                JSONObject data = json(payload);
                BroadcastCenter.getInstance().action("action_gift_weekly").put("type", data == null ? "" : data.optString("type")).broadcast();
                return true;
            }
            case 99: {
                // the lucky red packet over the room screen, as the room's red packet pendant shows it
                if (!(context instanceof FragmentActivity)) {
                    return false;
                }
                RedPacketLuckFragment luck = RedPacketLuckFragment.newInstance();
                luck.show(((FragmentActivity) context).getSupportFragmentManager(), luck.getFragmentTag());
                return true;
            }
            case 113:
            case 114: {
                // a page in a float window over the screen whose page gave the link, or over the top screen
                JSONObject data = json(payload);
                String url = data == null ? "" : data.optString("url");
                Activity host = type == 113 && context instanceof Activity ? (Activity) context : AppManager.getAppManager().topActivity();
                if (!(host instanceof AppCompatActivity) || StringUtils.isEmptyOrNullStr(url)) {
                    return false;
                }
                WebViewDialogFragment web = WebViewDialogFragment.newInstance(url);
                web.show(host, web.getFragmentTag() + url);
                return true;
            }
            case 53:
                // home's tab of rooms
                EventBus.getDefault().post(new EventPlaySwitchPage(2));
                return true;
            case 84:
                // home's community tab (the feeds), with the link's tab
                EventBus.getDefault().post(new EventGameAreaSwitchPage(null, DeepLinkParser.parseDynamicNavTab(scheme)));
                return true;
            case 70: {
                // home's first tab, whose page selects the link's tab, as the rooms' task buttons do
                BroadcastCenter.getInstance().action("ACTION_SWITH_MAIN").put("switchTo", 1).broadcast();
                RequestParams params = RequestParams.create();
                params.put("action", "selectTabIndex");
                params.put("params", payload);
                NativeCallRn.event("kLYRNCommonNotification", params.toJson());
                return true;
            }
            case 14: {
                // a user's page, as the profile navigator picks it
                VoiceSourceInfo user = DeepLinkParser.parseEnterUser(scheme);
                if (StringUtils.isEmptyOrNullStr(user.getUserId())) {
                    return false;
                }
                ProfileNavigator.getInstance().jumpToProfile(context, user.getUserId(), user.getSource(), user.getSelect(), null);
                return true;
            }
            case 46: {
                // a master's skills in a game
                JSONObject data = json(payload);
                if (data == null || data.optInt("godId") <= 0) {
                    return false;
                }
                PageNavigator.showGodSkills(context, data.optInt("godId"), "", data.optInt("gameId"), 0, data.optString("source"), -1);
                return true;
            }
            case 55: {
                // one game's masters, as the game list opens them
                JSONObject data = json(payload);
                if (data == null || StringUtils.isEmptyOrNullStr(data.optString("game_name"))) {
                    return false;
                }
                PageNavigator.openSearchGame(context, data.optLong("game_id"), data.optString("game_name"));
                return true;
            }
            case 57:
                // closing the account: the RN page that the account security screen opens
                PageNavigator.openReactNative(context, "", "SCENE_CLOSE_ACCOUNT");
                return true;
            case 119: {
                // the lucky box: the server answers the room to enter, or a link to open
                JSONObject data = json(payload);
                ChatRoomModel.getInstance().getBoxLuckyInfo(data == null ? "" : data.optString("source"), null,
                        new QuietObserver<>(null, box -> {
                            if (box.getRoomID() > 0) {
                                ChatRoomLauncher.enterRoom(context, box.getRoomID(), "其他");
                            } else {
                                PageNavigator.openUrl(context, box.getRedirect());
                            }
                        }, null));
                return true;
            }
            case 120: {
                // a link that the server picks, from the address the link gives
                JSONObject data = json(payload);
                if (data == null || StringUtils.isEmptyOrNullStr(data.optString("url"))) {
                    return false;
                }
                RecommendModel.getInstance().fetchRandomScheme(null, data.optString("url"),
                        new QuietObserver<>(null, random -> PageNavigator.openUrl(context, random.getScheme()), null));
                return true;
            }
            case 90:
                // the online customer service's chat, with the service as its target, as home opens it
                OnlineCustomerActivity.start(context);
                return true;
            case 49: {
                // a directional order: the order page with the masters picked for the game, as the room's
                // order confirmation opens it
                PDGodList masters = GSON.create().data(payload).getSync(PDGodList.class);
                if (masters == null || masters.getGameId() <= 0) {
                    return false;
                }
                return start(context, IntentManager.get().target(context, "TARGET_ORDER_DISPATCH").put("pdGodList", masters).intent());
            }
            case 16: {
                // a video: the replay module's player, with the link's video
                ReplayModule replay = ModuleHolder.getInstance().getReplayModule();
                if (replay == null) {
                    return false;
                }
                replay.playVideo(context, DeepLinkParser.parsePlayVideo(scheme));
                return true;
            }
            case 1:
            case 2: {
                ShareEntity share = ShareUrlParser.parse(scheme);
                if (share == null) {
                    return false;
                }
                ShareHelper.startShareActivity(context, share, null);
                return true;
            }
            default:
                String className = SCREENS.get(type);
                return className != null && start(context, screen(context, className).putExtra("json", payload));
        }
    }

    /** The link types that open a screen of their own, by the screen's class name. */
    private static final SparseArray<String> SCREENS = new SparseArray<>();

    static {
        String main = "com.evmebex.android.main.activity.";
        String replay = "com.evmebex.android.replay.activity.";
        SCREENS.put(45, "com.evmebex.android.relogins.activity.RegisterAndLoginActivity");
        SCREENS.put(56, "com.evmebex.message.activity.SysMessagesActivity");
        SCREENS.put(19, main + "GameFeedBackActivity");
        SCREENS.put(88, main + "GameFeedBackActivity");
        SCREENS.put(71, main + "PrivateSettingActivity");
        SCREENS.put(80, main + "MsgPromptActivity");
        SCREENS.put(101, main + "MsgPromptActivity");
        SCREENS.put(82, main + "SettingActivity");
        SCREENS.put(93, main + "AccountSecurityActivity");
        SCREENS.put(32, replay + "OrderCenterActivity");
        SCREENS.put(33, replay + "OrderCenterActivity");
        SCREENS.put(50, replay + "OrderCenterActivity");
        SCREENS.put(35, replay + "AllGameListActivity");
        SCREENS.put(54, replay + "AllGameListActivity");
        SCREENS.put(38, replay + "MyCouponActivity");
        SCREENS.put(108, replay + "MasterCommentActivity");
        SCREENS.put(28, replay + "GameAccountActivity");
        SCREENS.put(48, replay + "GameAccountActivity");
        SCREENS.put(64, "com.evmebex.voice.activity.MatchingActivity");
        SCREENS.put(65, "com.evmebex.voice.activity.VoiceMasterListActivity");
        SCREENS.put(85, "com.evmebex.android.search.SearchActivity");
        SCREENS.put(94, "activity.CustomerServiceCenterActivity");
        SCREENS.put(110, "com.evmebex.android.me.activity.ReProfileModifyActivity");
        SCREENS.put(111, "com.evmebex.android.friends.activity.FriendActivity");
    }

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /** Recharging: the pay screen's recharge page, with the pay parameters its pages read and add to. */
    static Intent recharge(Context context) {
        SerializableHashMap params = new SerializableHashMap();
        params.setMap(new HashMap<String, Object>());
        return screen(context, "com.evmebex.pay.activity.NewPayActivity").putExtra("key_pay_type", 64)
                .putExtra("serializeHashMap", params);
    }

    /** The app's web view screen: without a title bar for a page that draws its own ("lygdiynav"). */
    private static boolean openWeb(Context context, OpenNewWebEntity entity) {
        if (entity == null || StringUtils.isEmptyOrNullStr(entity.getUrl())) {
            return false;
        }
        String host = entity.getUrl().contains("lygdiynav") ? "com.evmebex.webview.activity.NoTitleWebViewActivity"
                : "com.evmebex.webview.activity.BaseGreenWebViewActivity";
        Intent intent = screen(context, host).putExtra("webview_url", entity.getUrl());
        if (!StringUtils.isEmptyOrNullStr(entity.getTitle())) {
            intent.putExtra("webview_title", entity.getTitle());
        }
        return start(context, intent);
    }

    static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    static JSONObject json(String text) {
        if (StringUtils.isEmptyOrNullStr(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON after "result=" of a link, decoded; null when it has none. */
    private static String payloadOf(String scheme) {
        if (scheme == null) {
            return null;
        }
        String text = scheme;
        try {
            text = URLDecoder.decode(scheme, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // not encoded
        }
        int index = text.indexOf("result=");
        return index < 0 ? null : text.substring(index + "result=".length());
    }
}
