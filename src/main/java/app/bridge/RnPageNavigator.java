package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.im.ImSdkHelper;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.CalendarReminderUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomEditNoticeActivity;
import com.evmebex.chatroom.entity.ChatRoomDialogMsg;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.widgets.GiftPannelFull;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.pay.activity.NewPayActivity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.permission.PermissionChecker;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.voice.service.VoiceCallService;

import gift.manage.GiftManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.base.content.parser.ShareUrlParser;
import app.cache.MmkvHelper;
import app.chat.order.OrderChatMessages;
import app.chat.support.PageNavigator;
import app.chat.support.UserInfoCache;
import app.chatroom.im.FriendSync;
import app.chatroom.im.OrderChatManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.launch.BgmManager;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.navigation.ChatRoomHost;
import app.chatroom.person.lock.PersonLockController;
import app.comment.popup.SendCommentPopup;
import app.core.order.pay.PayCallback;
import app.model.settings.SplashModel;
import app.mvp.observer.LoadingObserver;
import app.net.retrofit.ApiHeaderInterceptor;
import app.resource.ResourceCache;
import app.share.ShareHelper;
import app.social.control.ModuleHolder;
import app.social.control.ShareHandler;
import app.social.control.UserModule;
import app.upload.HandleCallback;
import app.usersync.PlaySyncObserver;
import app.velnedor.IntCallback;
import app.velnedor.NotificationHelper;
import order.ui.OrderPayManager;

/**
 * Maps the UserModule calls of the React Native pages (and of the screens that open RN pages or
 * send RN events) onto the app's screens, the room screen's broadcasts, the 1:1 call service and
 * the RN event emitter. A call that nothing in the app answers keeps a plain body.
 */
public class RnPageNavigator extends UserModule {

    /** The screen a call opens from: the given context, else the top activity, else the app. */
    static Context host(Context context) {
        if (context != null) {
            return context;
        }
        Activity top = AppManager.getAppManager().topActivity();
        return top != null ? top : AppMaster.getInstance().getAppContext();
    }

    /** The directional order screen for one master. */
    private static void openOrder(OrderMasterInfo master, int gameId, int orderType, Intent extras) {
        Context context = host(null);
        Intent intent = new Intent(context, NewPayActivity.class).putExtras(extras)
                .putExtra("key_pay_type", 4)
                .putExtra("master_info", master)
                .putExtra("game_id", gameId)
                .putExtra("order_type", orderType);
        SchemeNavigator.start(context, intent);
    }

    /** The app's share sheet for a share link the page gives. */
    private static void share(String shareUrl, boolean reportable) {
        ShareEntity share = ShareUrlParser.parse(shareUrl);
        if (share != null) {
            share.setHasReportBlock(reportable);
            ShareHelper.startShareActivity(host(null), share, null);
        }
    }

    /** The room screen that is open, or null. */
    private static ChatRoomFragment room() {
        ChatRoomHost host = ChatRoomSeatManager.getInstance().getListener();
        return host != null ? host.getChatRoomFragment() : null;
    }

    private static VoiceCallService call() {
        return VoiceCallService.getInstance();
    }

    /** The play sync (games, order types, the master state), as home runs it at its start. */
    private static void syncPlay() {
        SplashModel.getInstance().fetchPlaySync(new PlaySyncObserver());
    }

    /**
     * An order the page changed ({"orderId", "userId"}: the order and the other side): the order is fetched again into
     * the local store the 1:1 chat reads, which then refreshes its order bar.
     */
    private static void syncOrder(String json) {
        JSONObject order = SchemeNavigator.json(json);
        if (order != null) {
            OrderChatManager.getInstance().syncOrderById(order.optString("orderId"), ValueOf.toLong(order.optString("userId")));
        }
    }

    /** The user the page names ({"userId"}), as the IM's friend actions name it. */
    private static com.alibaba.fastjson.JSONObject friend(String json) {
        JSONObject data = SchemeNavigator.json(json);
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("user_id", data == null ? "" : data.optString("userId"));
        return body;
    }

    /** The gift panel of the page's gift scene: over the screen on top, attached first when asked; else null. */
    private static GiftPannelFull giftScene(boolean attach) {
        Activity top = AppManager.getAppManager().topActivity();
        ViewGroup root = top == null ? null : top.findViewById(android.R.id.content);
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof GiftPannelFull) {
                return (GiftPannelFull) root.getChildAt(i);
            }
        }
        return root != null && attach ? GiftPannelFull.attach(root) : null;
    }

    /** Runs on the main thread, which the page's views need (a module's calls come on its own thread). */
    private static void onMain(Runnable action) {
        Activity top = AppManager.getAppManager().topActivity();
        if (top != null) {
            top.runOnUiThread(action);
        }
    }

    /** A room operation's result, handed to the page as JSON. */
    private static ChatRoomUserOps.ResultCallback answer(HandleCallback handler) {
        return result -> {
            if (handler != null) {
                handler.onHandleCallBack(GSON.create().json(result));
            }
        };
    }

    private static Map<String, Object> roomResult(String roomId, String error) {
        Map<String, Object> result = new HashMap<>();
        result.put("roomId", roomId);
        result.put("isError", error);
        return result;
    }

    /** A script resource's check or download: the page hears one answer, "0" on an error. */
    private abstract static class ScriptResource implements ResourceCache.ResourceCallback {
        private final HandleCallback handler;
        private boolean answered;

        ScriptResource(HandleCallback handler) {
            this.handler = handler;
        }

        void answer(String result) {
            if (!answered && handler != null) {
                answered = true;
                handler.onHandleCallBack(result);
            }
        }

        @Override
        public void onReady(String key, String path) {
            answer("1");
        }

        @Override
        public void onError(String error, String key, String url) {
            answer("0");
        }

        @Override
        public void onProgress(int state, String key, String desc) {
        }

        @Override
        public void onChecked(String key, String url, boolean download) {
        }

        @Override
        public void onEmpty() {
            answer("0");
        }
    }

    @Override
    public void refreshUser() {
        // the page's gift scene: the gift panel over the page, as the 1:1 chat attaches it
        onMain(() -> giftScene(true));
    }

    @Override
    public void setUserId(int feedbackType) {
        // the game feedback screen, tagged with the type the page asks for
        ShareHandler feedback = ModuleHolder.getInstance().getShareHandler();
        if (feedback != null) {
            feedback.shareContent(host(null), String.valueOf(feedbackType));
        }
    }

    @Override
    public void setUserLevel(int roomId, int lockStatus) {
        // the room's lock, as the person room's lock button sets it: a locked room (1) is unlocked,
        // else it is locked and shows its password
        PersonLockController.getInstance().setLockState(lockStatus == 1);
    }

    @Override
    public void setUserField(int roomId, String topic, int lockStatus) {
        // the room's management page, with the room's own details
        if (room() != null) {
            room().openManageRoom();
        }
    }

    @Override
    public void requestUserField(int scriptId, String resource, HandleCallback handler) {
        // whether the game's script resource is in place: "1" when it is, "0" when it must be fetched
        ResourceCache.getInstance().checkFileReady(String.valueOf(scriptId), resource, new ScriptResource(handler) {
            @Override
            public void onChecked(String key, String url, boolean download) {
                answer(download ? "0" : "1");
            }
        });
    }

    @Override
    public void setUserText(int roomId, String routeName, String params) {
        // the person room opens the game's RN panel on this broadcast
        BroadcastCenter.getInstance().action("OpenRNGamePanel")
                .intent(new Intent().putExtra("roomId", roomId).putExtra("routeName", routeName)
                        .putExtra("params", params))
                .broadcast();
    }

    @Override
    public void updateUserDetail(long godId, String userName, String avatar, int sex, int age, int orderType,
                                 String unit, String price, long gameId, String gameIcon, String gameName, boolean quick) {
        OrderMasterInfo master = new OrderMasterInfo();
        master.setUser_id(String.valueOf(godId));
        master.setUser_name(userName);
        master.setGameId((int) gameId);
        openOrder(master, (int) gameId, orderType, new Intent());
    }

    @Override
    public void updateUserName(long roomId, String userId, String extra) {
        setUserTriple(String.valueOf(roomId), userId, extra);
    }

    @Override
    public void updateUserProfile(long godId, long gameId, String activityId, int privilegeOrder,
                                  String numberGames, String recomName, String source) {
        OrderMasterInfo master = new OrderMasterInfo();
        master.setUser_id(String.valueOf(godId));
        master.setGameId((int) gameId);
        master.setSource(source);
        openOrder(master, (int) gameId, 0, new Intent()
                .putExtra("activityID", activityId)
                .putExtra("privilegeOrder", privilegeOrder)
                .putExtra("numberGames", numberGames)
                .putExtra("RecomName", recomName));
    }

    @Override
    public void openUserPage(Context context, String schemeUrl) {
        PageNavigator.openUrl(host(context), schemeUrl);
    }

    @Override
    public void openUserPageWithTag(Context context, String json, String routeName) {
        PageNavigator.openReactNative(host(context), json, routeName);
    }

    @Override
    public void showUserDialog(FragmentManager fragmentManager) {
        // the room screen shows its red packet sender
        BroadcastCenter.getInstance().action("action_send_red_package").broadcast();
    }

    @Override
    public void saveUserInfo(UserInfoBean userInfoBean, int i) {
    }

    @Override
    public String requestUser(String orderInfo, HandleCallback handler) {
        // the order's comment popup; the page hears "1" once a comment is sent, else "0" on close
        Context context = host(null);
        if (!(context instanceof Activity)) {
            return null;
        }
        JSONObject order = SchemeNavigator.json(orderInfo);
        SendCommentPopup popup = new SendCommentPopup(context, order == null ? "" : order.optString("orderId"));
        popup.setListener(new SendCommentPopup.CommentListener() {
            private boolean answered;

            @Override
            public void onCommentClosed() {
                answer("0");
            }

            @Override
            public void onCommentFailed(int errorCode) {
            }

            @Override
            public void onCommentSuccess(OrderOprationResultBean bean) {
                answer("1");
            }

            private void answer(String result) {
                if (!answered && handler != null) {
                    answered = true;
                    handler.onHandleCallBack(result);
                }
            }
        });
        popup.show();
        return null;
    }

    @Override
    public void requestCurrentUser(HandleCallback handler) {
        // whether the room plays the game's music
        if (handler != null) {
            handler.onHandleCallBack(RoomAudioManager.getInstance().isGameMusicEnabled() ? "1" : "0");
        }
    }

    @Override
    public void setUserToken(String str) {
    }

    @Override
    public void bindUserListener(String json, IntCallback intCallback) {
        // the pay screen's recharge page with the page's plan: the amount to reach ({"shouldRecharge"}) picks the
        // first plan that covers it. The page hears the pay screen's result: 0 once paid, 1 when it closes unpaid
        JSONObject plan = SchemeNavigator.json(json);
        HashMap<String, Object> params = new HashMap<>();
        if (plan != null && plan.has("shouldRecharge")) {
            params.put("ext_suggestion_money", plan.optLong("shouldRecharge"));
        }
        OrderPayManager.getInstance().startPayAction(host(null), 64, params, null, null, new PayCallback() {
            @Override
            public void onPaySuccess(EventPlayPushPopup event, String result, PayOrderInfo order) {
                answer(0);
            }

            @Override
            public void onPayFail(EventPlayPushPopup event, String result) {
                answer(1);
            }

            @Override
            public void onPayCancel() {
                answer(1);
            }

            private void answer(int result) {
                if (intCallback != null) {
                    intCallback.onResult(result);
                }
            }
        });
    }

    @Override
    public void setUserPair(String userId, String userName) {
        // the room screen puts an @mention of this user into its input
        BroadcastCenter.getInstance().action("rnAtSomeone")
                .intent(new Intent().putExtra("userId", userId).putExtra("userName", userName))
                .broadcast();
    }

    @Override
    public void setUserTriple(String roomId, String userId, String extra) {
        // the room screen shows this user's card
        ChatRoomDialogMsg card = new ChatRoomDialogMsg();
        card.setUserId(userId);
        BroadcastCenter.getInstance().action("RNUserCard")
                .intent(new Intent().putExtra("usercard", card))
                .broadcast();
    }

    @Override
    public void requestUserPair(String materialId, String materialType, HandleCallback handler) {
        if (handler != null) {
            handler.onHandleCallBack(GiftManager.getMaterialPath(ValueOf.toLong(materialId)));
        }
    }

    @Override
    public void requestUserMap(String roomId, Map users, HandleCallback handler) {
        // each asked user is on the mic when a seat of the room the user is in holds them
        ChatRoomSeatManager seats = ChatRoomSeatManager.getInstance();
        if (ValueOf.toLong(roomId) == seats.getRoomId()) {
            for (Object userId : users.keySet()) {
                users.put(userId, seats.getSeatByUserId(String.valueOf(userId)) != null);
            }
        }
        if (handler != null) {
            handler.onHandleCallBack(GSON.create().json(users));
        }
    }

    @Override
    public void requestUserFlag(String roomId, boolean cancel, HandleCallback handler) {
        // the room's subscription on the server; the room screen then shows it on its button and banner
        LoadingObserver<Object> observer = new LoadingObserver<>(null, result -> {
            BroadcastCenter.getInstance().action("subscriptionRoom")
                    .intent(new Intent().putExtra("isSubscribed", !cancel)).broadcast();
            answer(handler).onResult(roomResult(roomId, ""));
        }, error -> answer(handler).onResult(roomResult(roomId, error.getErrorMsg())));
        if (cancel) {
            ChatRoomModel.getInstance().unsubscribeRoom(null, ValueOf.toLong(roomId), "聊天室房间", observer);
        } else {
            ChatRoomModel.getInstance().sendRoomSource(null, ValueOf.toLong(roomId), "聊天室房间", observer);
        }
    }

    @Override
    public void setUserMap(Map<String, Object> options) {
        BgmManager.getInstance().setVolume(options);
    }

    @Override
    public void requestUserWithMap(Map<String, Object> options, HandleCallback handler) {
        BgmManager.getInstance().getPlaybackStatus(options, handler);
    }

    @Override
    public void setUserOnline(boolean muted) {
        if (call() != null) {
            call().muteMicrophone(muted);
        }
    }

    @Override
    public void requestUserWithName(boolean apply, String roomId, String userId, HandleCallback handler) {
        // a manager invites the user onto a seat, anyone else applies for one
        ChatRoomUserOps.getInstance().requestSeat(host(null), roomId, userId, answer(handler));
    }

    @Override
    public void updateUserFlags(boolean muted, boolean blacklisted, int role, String roomId, String userId, String seatId) {
        // the room's menu of what the user may do to this user
        new SeatMenuDialog(host(null), muted ? 1 : 0, blacklisted ? 1 : 0, role, roomId, userId, seatId);
    }

    @Override
    public void requestUserWithLevel(boolean hug, int type, String roomId, String userId, String seatId, HandleCallback handler) {
        // onto a seat as the seat menu's hug item does, else off it (type 2 for oneself)
        if (hug) {
            ChatRoomUserOps.getInstance().requestSeat(host(null), roomId, userId, answer(handler));
        } else {
            ChatRoomUserOps.getInstance().moveToSeat(host(null), roomId, userId, seatId, type, answer(handler));
        }
    }

    @Override
    public void clearUser() {
        // the page's gift sending view closes: the panel's board hides, as its own close does
        onMain(() -> {
            GiftPannelFull panel = giftScene(false);
            if (panel != null) {
                panel.getGiftLayoutBoard().setVisibility(android.view.View.GONE);
            }
        });
    }

    @Override
    public void removeUserId(int timeout) {
        if (call() != null) {
            call().hangUp(null);
        }
    }

    @Override
    public void removeUserField(int roomId, String notice, int isEdit) {
        // the room page's notice panel: the room's owner or a super admin edits it on its own screen
        if (isEdit == 1) {
            Context context = host(null);
            SchemeNavigator.start(context, new Intent(context, ChatRoomEditNoticeActivity.class));
        }
    }

    @Override
    public void requestRemoveUserField(int scriptId, String resource, HandleCallback handler) {
        // fetches the game's script resource: "1" once it is unpacked, "0" when the download fails
        ResourceCache.getInstance().downloadFile(String.valueOf(scriptId), resource, new ScriptResource(handler) {
            @Override
            public void onProgress(int state, String key, String desc) {
                if (state == 1) {
                    answer("1");
                }
            }
        });
    }

    @Override
    public void requestLogout(HandleCallback handler) {
        // the server's time, as the IM connection last set it
        if (handler != null) {
            handler.onHandleCallBack(String.valueOf(ServiceTimeManager.getServiceTime()));
        }
    }

    @Override
    public void removeUserMap(Map<String, Object> options) {
        BgmManager.getInstance().pausePlayback(options);
    }

    @Override
    public void removeUserToken(String order) {
        // the user cancelled the order on the page
        syncOrder(order);
    }

    @Override
    public void removeUserPair(String shareUrl, String reportUrl) {
        share(shareUrl, reportUrl != null && !reportUrl.isEmpty());
    }

    @Override
    public void requestRemoveUser(String message, HandleCallback handler) {
        // the page's @message goes out as the user's message in the room
        if (room() != null) {
            room().sendChatMessage(message);
        }
    }

    @Override
    public void setUserBlocked(boolean speakerOn) {
        if (call() != null) {
            call().setSpeakerOn(speakerOn);
        }
    }

    @Override
    public void requestBlockUser(boolean mute, String roomId, String userId, HandleCallback handler) {
        ChatRoomUserOps.getInstance().setSilenced(host(null), roomId, userId, mute, answer(handler));
    }

    @Override
    public void resetUser() {
        BroadcastCenter.getInstance().action("closeRoom").broadcast();
    }

    @Override
    public void setUserStatus(int i) {
    }

    @Override
    public void setUserStatusField(int scriptId, String url, int loop) {
        RoomAudioManager.getInstance().playMusic(scriptId, url, loop);
    }

    @Override
    public void setUserNick(String user) {
        // the page blocked the user: as the IM's block of a stranger, the user leaves the friends and strangers
        FriendSync.removeFriendFromJson(friend(user));
    }

    @Override
    public void setUserNickPair(String eventName, String data) {
        NativeCallRn.event(eventName, data);
    }

    @Override
    public void setUserExtra(Map<String, Object> options) {
        BgmManager.getInstance().startPlayback(options);
    }

    @Override
    public void stopUser() {
        if (room() != null) {
            room().showTopicEditDialog();
        }
    }

    @Override
    public void setUserScore(int roomId) {
        BroadcastCenter.getInstance().action("openRoomMorePanel")
                .intent(new Intent().putExtra("roomId", roomId)).broadcast();
    }

    @Override
    public void setUserAvatar(String str) {
        // an order was completed on the page: the open 1:1 chat refreshes its order card
        BroadcastCenter.getInstance().action("ACTION_UPDATE_ORDER_COMPLETE").broadcast();
    }

    @Override
    public void setUserAvatarPair(String roomId, String userId) {
        // the room's report menu; its rows start at position 14 of the report reasons
        Context context = host(null);
        new SeatMenuDialog(context, true, (view, position, data) -> ChatRoomUserOps.getInstance().reportUser(context,
                roomId, userId, ResUtil.getStringArray(R.array.chatroomReportList)[position - 14]));
    }

    @Override
    public void setUserSettings(Map<String, Object> options) {
        BgmManager.getInstance().resumePlayback(options);
    }

    @Override
    public String getUserToken() {
        // the play sync (games, order types) as the last sync stored it
        return MmkvHelper.getString("PlaySysConfig");
    }

    @Override
    public void setUserGrade(int roomId) {
        // the room's seat queue
        if (room() != null) {
            room().showApplySeatQueueDialog();
        }
    }

    @Override
    public void setUserCity(String str) {
        // a follow or unfollow failed on the page, which tells it: nothing native changed
    }

    @Override
    public void setUserProfile(Map<String, Object> options) {
        BgmManager.getInstance().seekPlayback(options);
    }

    @Override
    public String getUserName() {
        // the app's settings as the last sync stored them
        return MmkvHelper.getString("SysConfig");
    }

    @Override
    public void setUserAge(int i) {
    }

    @Override
    public void setUserGender(String str) {
        // a follow made on the page: the fans room shows its banner
        BroadcastCenter.getInstance().action("FOLLOW_SUCCESS").broadcast();
    }

    @Override
    public void setUserTags(Map<String, Object> options) {
        BgmManager.getInstance().stopPlayback(options);
    }

    @Override
    public String getUserNick() {
        // the user's settings as the last sync stored them
        return MmkvHelper.getString("keyUserSysConfig");
    }

    @Override
    public void setUserSign(String roomShareUrl) {
        share(roomShareUrl, false);
    }

    @Override
    public Map getUserSettings() {
        // the app's base info: what it sends with each request (the user, its token, version, platform)
        TreeMap<String, String> params = new TreeMap<>();
        new ApiHeaderInterceptor().addCommonParams(params);
        return new HashMap<String, Object>(params);
    }

    @Override
    public void setUserBirthday(String shareUrl) {
        share(shareUrl, false);
    }

    @Override
    public void refreshUserState() {
        ImSdkHelper.reconnectIfNeed();
    }

    @Override
    public void setUserPhone(String order) {
        // the master took or refused the order on the page
        syncOrder(order);
    }

    @Override
    public void setUserEmail(String url) {
        NotificationHelper.openNotificationSettings(host(null));
    }

    @Override
    public boolean isUserLogged() {
        // whether the user is a master: the master state the play sync stored, read as the friends
        // page reads it (1 or 3)
        int state = PlayUtil.getMasterStatus();
        return state == 1 || state == 3;
    }

    @Override
    public void clearUserCache() {
        // the callee answers the call
        if (call() != null) {
            call().answerCall(null);
        }
    }

    @Override
    public void setUserLanguage(String userId) {
        // an order with this user was changed on the page: the open 1:1 chat refreshes its order bar
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER").broadcast();
    }

    @Override
    public void reloadUser() {
        // the page's gift scene ends: its gift panel goes
        onMain(() -> {
            GiftPannelFull panel = giftScene(false);
            if (panel != null) {
                GiftPannelFull.detach((ViewGroup) panel.getParent(), panel);
            }
        });
    }

    @Override
    public void setUserRegion(String roomId) {
        ChatRoomLauncher.enterRoom(host(null), ValueOf.toLong(roomId), "其他");
    }

    @Override
    public void clearUserSession() {
        BroadcastCenter.getInstance().action("revocationRoom").broadcast();
    }

    @Override
    public void setUserCountry(String userId) {
        // the user's details changed on the page: the app's copy is fetched again
        UserInfoCache.fetchUserInfoById(userId);
    }

    @Override
    public void lockUser() {
    }

    @Override
    public void setUserTheme(String str) {
    }

    @Override
    public void unlockUser() {
        // the grab center's message names no order or user: nothing native takes it
    }

    @Override
    public void setUserBadge(String gift) {
        // a gift given from the page's gift wall: the gift panel for the wall's user, as the gift scene shows it
        setUserIcon(gift);
    }

    @Override
    public void pauseUser() {
        if (room() != null) {
            room().shareRoom();
        }
    }

    @Override
    public void setUserTitle(String str) {
    }

    @Override
    public void resumeUser() {
        // the user's bound games changed on the page
        syncPlay();
    }

    @Override
    public void setUserIcon(String scene) {
        // the gift panel of the page's gift scene, for a user ({"scope", "giftRegion", "userId"}, as the panel sends);
        // the page hears "esportsSendGiftFinish" when a gift is sent
        JSONObject gift = SchemeNavigator.json(scene);
        if (gift != null) {
            onMain(() -> giftScene(true).showGiftKeyboard(gift.optInt("scope"), gift.optInt("giftRegion"), gift.optString("userId")));
        }
    }

    @Override
    public void saveUser() {
        // the master's details changed on the page (its state, its games)
        syncPlay();
    }

    @Override
    public void setUserRemark(String user) {
        // the page unblocked the user: as the IM's unblock, the user leaves the blacklist for the strangers
        FriendSync.unblockUser(friend(user));
    }

    @Override
    public void setUserAlias(String relation) {
        // the page unfollowed a user: the relation it got ({"relation", "followers"}) is applied as the follow lists do
        FocusonState state = GSON.create().data(relation).getSync(FocusonState.class);
        if (state != null && ModuleHolder.getInstance().getFocusModule() != null) {
            ModuleHolder.getInstance().getFocusModule().applyFocusState(state);
        }
    }

    @Override
    public void setUserHometown(String order) {
        // the order's detail page ({"orderId"}), as the 1:1 chat's order bar opens it
        PageNavigator.openReactNative(host(null), order, "SCENE_ORDER_DETAIL_ENTRY");
    }

    @Override
    public void setUserSchool(String roleTable) {
        // the script game's role table: stored, and the person room's message bar reads it again
        ModuleHolder.getInstance().getFriendsManager().setFriendFlag(roleTable, true);
    }

    @Override
    public void setUserCompany(String str) {
    }

    @Override
    public void setUserHobby(String str) {
    }

    @Override
    public void setUserWebsite(String order) {
        // the order's state changed on the page: the stored order is brought up to date
        syncOrder(order);
    }

    @Override
    public void setUserQq(String order) {
        // the master agreed to the user's refusal of the order on the page
        syncOrder(order);
    }

    @Override
    public void sendEvent(String eventName, String data) {
        NativeCallRn.event(eventName, data);
    }

    @Override
    public void openScene(Context context, String params, String scene) {
        PageNavigator.openReactNative(host(context), params, scene);
    }

    @Override
    public void addCalendarReminder(String reminder) {
        if (!PermissionChecker.hasCalendarPermission()) {
            return;
        }
        try {
            JSONObject data = new JSONObject(reminder);
            CalendarReminderUtils.addCalendarEvent(data.getString("title"), data.getString("description"),
                    data.getLong("startTime"), data.getLong("endTime"), data.getInt("repeat"),
                    data.getLong("duration"), data.getLong("previous"), data.getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendOrderMessage(String message) {
        // the order's card in the 1:1 chat with the other side of the order
        JSONObject order = SchemeNavigator.json(message);
        if (order != null) {
            OrderChatMessages.sendOrderMessage(host(null), order.optString("orderId"), order.optString("userId"),
                    order.optString("userName"), false);
        }
    }

    @Override
    public void setUserLink(int roomId) {
        BroadcastCenter.getInstance().action("openRoomLaunchGamePanel")
                .intent(new Intent().putExtra("roomId", roomId)).broadcast();
    }

    @Override
    public void setUserDisplayName(int roomId) {
        // the room's chat input, as its chat button opens it
        if (room() != null) {
            room().dismiss2();
        }
    }

    @Override
    public void startVoiceCall(UserInfoBean userInfoBean, int callType) {
        if (call() != null) {
            call().startOutgoingCall(userInfoBean, "RN");
        }
    }
}
