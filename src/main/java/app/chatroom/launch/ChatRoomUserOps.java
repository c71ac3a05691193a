/*
 * Carries out actions on a chat-room member: opening a user card, moving users between seats,
 * granting or removing roles, leaving, kicking, seat requests, blacklisting, muting and reporting.
 * Most actions first call canManageRoom(), which reads the room status from ChatRoomSeatManager,
 * and choose which ChatRoomModel request to send from its answer. Each request gets a
 * LoadingObserver or QuietObserver. Its listeners show toasts and, when a ResultCallback is given,
 * pass a result map through notifyResult. The user card is built as a route URL that carries a
 * JSON payload, and openRouteUrl hands it to the gift module together with the top activity.
 */
package app.chatroom.launch;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.HttpResult;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;

import lifecycle.LifecycleProvider;
import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.config.UserSession;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.seat.SeatManager;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomUserOps {

    /**
     * Receives the map built in an action's success or error listener. The keys depend on the
     * action: usually roomId and userId, often isError (empty text on success, the server message
     * on failure), and sometimes isBlack or mute.
     */
    public interface ResultCallback {
        void onResult(Map<String, Object> resultMap);
    }

    /**
     * Created on the first getInstance() call. Because the field is public, other code can also
     * read or replace it directly.
     */
    public static ChatRoomUserOps instance;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists. The
     * inner test, inside the class lock, stops two threads that both saw null from each building
     * an instance.
     */
    public static ChatRoomUserOps getInstance() {
        if (instance == null) {
            synchronized (ChatRoomUserOps.class) {
                if (instance == null) {
                    instance = new ChatRoomUserOps();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the card with isRoomChat and showAnchorCard both false. A non-empty json is embedded
     * in the payload as the jsonString field.
     */
    public void showUserCard(String roomId, String userId,String json) {
        openUserCard(roomId, userId, false, false,json);
    }

    /**
     * Passes an empty JSON text, so the card payload has no jsonString field.
     */
    public void showUserCardWithFlags(String roomId, String userId,
                                      boolean isRoomChat, boolean showAnchorCard) {
        openUserCard(roomId, userId, isRoomChat, showAnchorCard,"");
    }

    //当前房间状态是否有管理权限
    public boolean canManageRoom() {
        // Manage mode holds only when the room status is exactly 17, 103 or 1004. Any other
        // status, including ones never set, gives the ordinary path.
        return ChatRoomSeatManager.getInstance().getRoomStatus() == 17
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 103
                || ChatRoomSeatManager.getInstance().getRoomStatus() == 1004;
    }

    /**
     * Collects seat, mute and role facts about userId and about the current user, then builds the
     * card URL and opens it. An empty userId opens nothing. In manage mode, a room whose
     * authentication flag is false also opens nothing. Example, ordinary mode: a seated target
     * whose sound is off gives that seat's id, isMic true, isMute true and applySeatStatus 2.
     */
    public void openUserCard(String roomId, String userId,
                              boolean isRoomChat, boolean showAnchorCard,String jsonString) {
        if (StringUtils.isEmptyOrNullStr(userId))
            return;
        // True when the card is for the logged-in user, because UserSession's id equals userId.
        // Only in that case is applySeatStatus read from room info.
        boolean isOwner = UserSession.getHxUserId().equals(userId);
        // The defaults applySeatStatus 2 and isMute true survive only for a seated target. Every
        // path for a target without a seat sets applySeatStatus to the stored value, capped as
        // below, or to 0. isMute stays true for anyone not seated.
        int applySeatStatus = 2;
        boolean isMic = false;
        boolean isMute = true;
        boolean selfIsMic;
        String seatId;
        int role;
        // Ordinary mode reads ChatRoomSeatManager's Seat records. Manage mode reads SeatManager's
        // Seat4NewPerson records and their isOnSeat() flag.
        if (!canManageRoom()) {
            role = ChatRoomSeatManager.getInstance().getRole2();
            selfIsMic = ChatRoomSeatManager.getInstance().hasSelfSeat();
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
            // A seat without a user, or with sound off, counts as muted. The value is used only
            // when the seat is non-null.
            boolean seatMuted = seat == null || seat.getUser() == null || seat.getUser().isSoundOff();
            if (seat != null) {
                seatId = seat.getId();
                isMute = seatMuted;
                isMic = true;
            } else {
                seatId = "";
                if (isOwner) {
                    ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                    if (roomInfo != null && roomInfo.getRoom() != null && roomInfo.getUser() != null) {
                        applySeatStatus = roomInfo.getUser().getApplySeatStatus();
                        // A stored status above 1 is folded to 0. Example: stored 2 gives 0,
                        // stored 1 stays 1, and stored 0 stays 0.
                        if (applySeatStatus > 1) {
                            applySeatStatus = 0;
                        }
                    } else {
                        // Missing room, user or room info sends 0 instead of the default 2.
                        applySeatStatus = 0;
                    }
                } else {
                    applySeatStatus = 0;
                }
            }
        } else {
            ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
            // Missing room info counts as authenticated, so the card still opens. Only an explicit
            // false from the room stops it.
            boolean hasAuthentication = true;
            if (roomInfo != null && roomInfo.getRoom() != null) {
                hasAuthentication = roomInfo.getRoom().getAuthentication();
            }
            if (!hasAuthentication) {
                return;
            }
            // Here the role comes from SeatManager for the logged-in user. The ordinary path asks
            // ChatRoomSeatManager.getRole2() instead.
            role = SeatManager.getSharedInstance().getRoleOf(UserSession.getHxUserId());
            Seat4NewPerson self = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
            // Found but not on a seat counts as not seated. The same rule applies to the target
            // below.
            if (self != null && self.isOnSeat()){
                selfIsMic = true;
            }else {
                selfIsMic = false;
            }
            Seat4NewPerson seat4NewPerson = SeatManager.getSharedInstance().findSeatByUserId(userId);
            // A missing record counts as a closed microphone. The value is only used when the
            // target is on a seat.
            boolean micClosed = seat4NewPerson==null || !seat4NewPerson.isMicrophoneOpen();
            if (seat4NewPerson != null && seat4NewPerson.isOnSeat()){
                isMute = micClosed;
                isMic = true;
            }else {
                if (isOwner) {
                    ChatRoomInfo roomInfo1 = ChatRoomSeatManager.getInstance().getRoomInfo();
                    if (roomInfo1 != null && roomInfo1.getRoom() != null && roomInfo1.getUser() != null) {
                        applySeatStatus = roomInfo1.getUser().getApplySeatStatus();
                        if (applySeatStatus > 1) {
                            applySeatStatus = 0;
                        }
                    } else {
                        applySeatStatus = 0;
                    }
                } else {
                    applySeatStatus = 0;
                }
            }
            // In manage mode seatId is always sent empty, seated or not. Only the ordinary path
            // sends a real seat id.
            seatId = "";
        }
        String userCard;
        // The payload is built by string concatenation. userId and seatId are placed inside
        // quotes, while booleans, ints and the template value go in as bare literals. Example: a
        // non-owner off seat with userId 42 yields
        // "userId":"42","seatId":"","applySeatStatus":0,"isMute":true, "isMic":false.
        if (StringUtils.isEmptyOrNullStr(jsonString)){
            userCard = "evmebex://floatRNView?result={\"routeName\":\"USER_CARD\",\"json\":" +
                    "{\"userId\":\"" + userId + "\",\"seatId\":\"" + seatId + "\"" +
                    ",\"applySeatStatus\":" + applySeatStatus + ",\"isMute\":" + isMute + ", \"isMic\":" + isMic +
                    ", \"isRoomChat\":" + isRoomChat + ", \"template\":" + ChatRoomSeatManager.getInstance().getTemplate2() +
                    ", \"selfIsMic\":" + selfIsMic + ", \"showAnchorCard\":" + showAnchorCard + ", \"role\":" + role +
                    "}}";
        }else {
            try {
                // The text returned here is inserted unquoted as the jsonString value, so the
                // whole payload parses only if that text is valid JSON.
                String jsonObj = GSON.create().json(jsonString);
                userCard = "evmebex://floatRNView?result={\"routeName\":\"USER_CARD\",\"json\":" +
                        "{\"userId\":\"" + userId + "\",\"seatId\":\"" + seatId + "\"" +
                        ",\"applySeatStatus\":" + applySeatStatus + ",\"isMute\":" + isMute + ", \"isMic\":" + isMic +
                        ", \"isRoomChat\":" + isRoomChat + ", \"template\":" + ChatRoomSeatManager.getInstance().getTemplate2() +
                        ", \"selfIsMic\":" + selfIsMic + ", \"showAnchorCard\":" + showAnchorCard + ", \"role\":" + role +
                        ", \"jsonString\":" + jsonObj +
                        "}}";
            } catch (Exception e) {
                // Any exception leaves userCard empty, so openRouteUrl returns without opening a
                // card.
                e.printStackTrace();
                userCard = "";
            }
        }
        // Logs the finished URL, or the empty text after a failure, at error level.
        LogUtils.e("clickUserName---->" + userCard);
        // Params are always empty from this call.
        openRouteUrl(userCard, "");
    }

    /**
     * Returns with no callback when roomId or userId is empty. Manage mode sends the room id, user
     * id and seatIndex to setRoomUserState. Otherwise the seat id is used: it is taken from the
     * user's current seat when none is given, and the request differs for moving oneself
     * (submitRoomJsonE) and moving someone else (occupyRoomSeat).
     */
    public void moveToSeat(Context context, String roomId, String userId,
                           String seatId, int seatIndex,
                           ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        if (canManageRoom()) {
            //管理员操作逻辑
            ChatRoomModel.getInstance().setRoomUserState(asRoomContext(context), ValueOf.toLong(roomId), ValueOf.toLong(userId),
                    seatIndex,
                    new LoadingObserver(null, (PresenterCallbacks.ResultListener<Object>) o -> {
                        // All three branches report the same map shape, with isError empty on
                        // success and the server message on failure. Callers can therefore tell
                        // the outcome by whether isError is empty.
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", "");
                        notifyResult(callback, resultMap);
                    }, (PresenterCallbacks.ErrorListener) e -> {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", e.getErrorMsg());
                        notifyResult(callback, resultMap);
                        // A failure is both reported to the callback and shown as a toast.
                        ToastUtil.showToast(e.getErrorMsg());
                    }));
            // Returning here keeps the ordinary seat-id request from also being sent in manage
            // mode.
            return;
        }
        //普通用户操作逻辑
        if (seatId == null || StringUtils.isEmptyOrNullStr(seatId)) {
            // The lookup runs only for a null or empty seatId. If the user has no seat either, the
            // empty value is sent unchanged.
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
            if (seat != null) {
                seatId = seat.getId();
            }
        }
        // Compares with the logged-in user's id: equal means the user moves themselves, otherwise
        // another user is placed.
        if (UserSession.getHxUserId().equals(userId)) {
            //改变自己的位置
            ChatRoomModel.getInstance()
                    .submitRoomJsonE(asRoomContext(context), ValueOf.toLong(roomId),
                            seatId,
                            new LoadingObserver(null, (PresenterCallbacks.ResultListener<Object>) o -> {
                                        Map<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("roomId", roomId);
                                        resultMap.put("userId", userId);
                                        resultMap.put("isError", "");
                                        notifyResult(callback, resultMap);
                                    },
                                    (PresenterCallbacks.ErrorListener) e -> {
                                        Map<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("roomId", roomId);
                                        resultMap.put("userId", userId);
                                        resultMap.put("isError", e.getErrorMsg());
                                        notifyResult(callback, resultMap);
                                        ToastUtil.showToast(e.getErrorMsg());
                                    }));
        } else {
            //移动别人的位置
            ChatRoomModel.getInstance().occupyRoomSeat(asRoomContext(context),
                    ValueOf.toLong(roomId), seatId,
                    userId,
                    new LoadingObserver(null, (PresenterCallbacks.ResultListener<Object>) o -> {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", "");
                        notifyResult(callback, resultMap);
                    }, (PresenterCallbacks.ErrorListener) e -> {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", e.getErrorMsg());
                        notifyResult(callback, resultMap);
                        ToastUtil.showToast(e.getErrorMsg());
                    }));
        }
    }

    public void setAdmin(Context context, String roomId, String userId) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId))
            return;
        // The JSON body holds room_id and user_id as longs and role 3. removeAdmin sends role 1
        // the same way. There is no canManageRoom() check and no callback.
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", ValueOf.toLong(roomId));
        map.put("user_id", ValueOf.toLong(userId));
        map.put("role", 3);
        ChatRoomModel.getInstance().submitRoomJsonA(asRoomContext(context), JSON.toJSONString(map),
                new LoadingObserver<Object>(null, o -> {
                    // Template 20 picks the "administrator" wording for the success toast. Every
                    // other template picks the "host" wording.
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                        ToastUtil.s("设置管理员成功");
                    } else {
                        ToastUtil.s("设置主持成功");
                    }
                }, e -> {
                    ToastUtil.showToast(e.getErrorMsg());
                }));
    }

    public void removeAdmin(Context context, String roomId, String userId) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId))
            return;
        // Same request as setAdmin with role 1. The toast wording follows the same template-20
        // rule.
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", ValueOf.toLong(roomId));
        map.put("user_id", ValueOf.toLong(userId));
        map.put("role", 1);
        ChatRoomModel.getInstance().submitRoomJsonA(asRoomContext(context), JSON.toJSONString(map),
                new LoadingObserver<Object>(null, o -> {
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 20) {
                        ToastUtil.s("解除管理员成功");
                    } else {
                        ToastUtil.s("解除主持成功");
                    }
                }, e -> {
                    ToastUtil.showToast(e.getErrorMsg());
                }));
    }

    /**
     * Acts only in manage mode; otherwise it does nothing and gives no feedback. roomId and
     * position are converted with ValueOf.toInt and passed to setRoomAdmin. Success shows a fixed
     * toast and errors show the server message.
     */
    public void setSeatLocked(Context context, String roomId, String position) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(position))
            return;
        if (canManageRoom()) {
            ChatRoomModel.getInstance().setRoomAdmin(asRoomContext(context), ValueOf.toInt(roomId),
                    ValueOf.toInt(position),
                    new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                        @Override
                        public void onResult(Object result) {
                            ToastUtil.showToast("设置管理员成功");
                        }
                    }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }));
        }
    }

    /**
     * In manage mode, setRoomPicture gets the room and user ids and its success listener is empty,
     * so the callback never runs on that path. Otherwise submitRoomJsonF gets a body with user_id
     * and room_id. On success it shows a toast and reports roomId and userId. On both paths errors
     * only toast, with no isError report.
     */
    public void leaveRoom(Context context, String roomId, String userId,
                          ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        if (canManageRoom()) {
            //管理员操作逻辑
            ChatRoomModel.getInstance().setRoomPicture(asRoomContext(context), ValueOf.toLong(roomId),
                    ValueOf.toLong(userId),
                    new LoadingObserver<>(null,
                            new PresenterCallbacks.ResultListener<Object>() {
                                @Override
                                public void onResult(Object result) {
                                }
                            }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }));
            // Prevents the ordinary leave request from also being sent in manage mode.
            return;
        }
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("user_id", ValueOf.toLong(userId));
        bodyMap.put("room_id", ValueOf.toLong(roomId));
        // Passes null as the lifecycle argument rather than asRoomContext(context), as kickUser
        // does.
        ChatRoomModel.getInstance().submitRoomJsonF(null, JSON.toJSONString(bodyMap),
                new LoadingObserver<>(null,
                        new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                                ToastUtil.s(ResUtil.getString(R.string.resString1000108));
                                Map<String, Object> resultMap = new HashMap<>();
                                resultMap.put("roomId", roomId);
                                resultMap.put("userId", userId);
                                notifyResult(callback, resultMap);
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException error) {
                        ToastUtil.s(error.getErrorMsg());
                    }
                }));
    }

    //踢出房间
    public void kickUser(Context context, String roomId, String userId,
                         ChatRoomUserOps.ResultCallback callback) {
        // Runs whatever canManageRoom() says; only empty ids stop it.
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        Map<String, Object> bodyMap = new HashMap<>();
        // The body uses the keys userID and roomID, and the result map echoes roomID and userID.
        // Every other action uses roomId and userId. Errors only toast and give no callback.
        bodyMap.put("userID", ValueOf.toLong(userId));
        bodyMap.put("roomID", ValueOf.toLong(roomId));
        ChatRoomModel.getInstance().submitRoomJsonD(null, JSON.toJSONString(bodyMap),
                new LoadingObserver<>(null,
                        new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                                Map<String, Object> resultMap = new HashMap<>();
                                resultMap.put("roomID", roomId);
                                resultMap.put("userID", userId);
                                notifyResult(callback, resultMap);
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException error) {
                        ToastUtil.s(error.getErrorMsg());
                    }
                }));
    }


    //管理员邀请上麦，普通用户申请抱麦
    public void requestSeat(Context context, String roomId, String userId,
                            ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        // Manage mode invites the user through setRoomManager. Ordinary users send hugSeat with
        // the raw userId string and the fixed value 3.
        if (canManageRoom()) {
            ChatRoomModel.getInstance().setRoomManager(asRoomContext(context), ValueOf.toLong(roomId),
                    ValueOf.toLong(userId),
                    new LoadingObserver<>(null, (PresenterCallbacks.ResultListener<Object>) o -> {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", "");
                        notifyResult(callback, resultMap);
                    }, (PresenterCallbacks.ErrorListener) e -> {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", e.getErrorMsg());
                        notifyResult(callback, resultMap);
                        ToastUtil.showToast(e.getErrorMsg());
                    }));
            return;
        }
        // This observer has three listeners. The result listener shows the apply toast and reports
        // without an isError key. The info listener reports and toasts a non-null info error. The
        // error listener handles API failures the same way.
        ChatRoomModel.getInstance().hugSeat(asRoomContext(context),
                ValueOf.toLong(roomId),
                userId, 3,
                new LoadingObserver<>(null,
                        (PresenterCallbacks.ResultListener<HttpResult>) result -> {
                            ToastUtil.showToast(ResUtil.getString(R.string.chat_room_apply_hug_seat));
                            Map<String, Object> resultMap = new HashMap<>();
                            resultMap.put("roomId", roomId);
                            resultMap.put("userId", userId);
                            notifyResult(callback, resultMap);
                        }, (PresenterCallbacks.InfoListener) error -> {
                    // A null info argument is ignored, so no callback runs for it.
                    if (error != null) {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", error.getErrorMsg());
                        notifyResult(callback, resultMap);
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                }, (PresenterCallbacks.ErrorListener) e -> {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("roomId", roomId);
                    resultMap.put("userId", userId);
                    resultMap.put("isError", e.getErrorMsg());
                    notifyResult(callback, resultMap);
                    ToastUtil.showToast(e.getErrorMsg());
                }));
    }

    //拉黑或取消拉黑
    public void setBlacklisted(Context context, String roomId, String userId, boolean isBlack,
                               ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        // In manage mode isBlack chooses muteRoomUser or unmuteRoomUser. Neither success listener
        // does anything, so the callback only matters on the ordinary path.
        if (canManageRoom()) {
            if (isBlack) {
                ChatRoomModel.getInstance().muteRoomUser(asRoomContext(context), ValueOf.toLong(roomId),
                        ValueOf.toLong(userId),
                        new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException error) {
                                ToastUtil.s(error.getErrorMsg());
                            }
                        }));
            } else {
                ChatRoomModel.getInstance().unmuteRoomUser(asRoomContext(context), ValueOf.toLong(roomId),
                        ValueOf.toLong(userId),
                        new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                            @Override
                            public void onResult(Object result) {
                            }
                        }, new PresenterCallbacks.ErrorListener() {
                            @Override
                            public void onApiError(ApiException error) {
                                ToastUtil.s(error.getErrorMsg());
                            }
                        }));

            }
            return;
        }
        // Ordinary path: blacklisting calls setRoomBlackUser and reports isBlack "1".
        // Un-blacklisting passes a one-element id list to removeRoomUsers and reports isBlack "0".
        // Errors only toast.
        if (isBlack) {
            ChatRoomModel.getInstance().setRoomBlackUser(asRoomContext(context),
                    ValueOf.toLong(roomId), ValueOf.toLong(userId),
                    new LoadingObserver<>(null,
                            new PresenterCallbacks.ResultListener<Object>() {
                                @Override
                                public void onResult(Object result) {
                                    ToastUtil.s(com.evmebex.android.lib.utils.
                                            ResUtil.getString(R.string.resString1000214));
                                    Map<String, Object> resultMap = new HashMap<>();
                                    resultMap.put("roomId", roomId);
                                    resultMap.put("userId", userId);
                                    resultMap.put("isBlack", "1");
                                    notifyResult(callback, resultMap);
                                }
                            }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }));
        } else {
            ChatRoomModel.getInstance().removeRoomUsers(asRoomContext(context),
                    ValueOf.toLong(roomId),
                    Arrays.asList(ValueOf.toLong(userId)),
                    new LoadingObserver<>(null,
                            new PresenterCallbacks.ResultListener<Object>() {
                                @Override
                                public void onResult(Object result) {
                                    ToastUtil.s(com.evmebex.android.lib.utils.
                                            ResUtil.getString(R.string.resString1000215));
                                    Map<String, Object> resultMap = new HashMap<>();
                                    resultMap.put("roomId", roomId);
                                    resultMap.put("userId", userId);
                                    resultMap.put("isBlack", "0");
                                    notifyResult(callback, resultMap);
                                }
                            }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }));
        }
    }

    //麦位设置为静音或取消静音
    public void setSilenced(Context context, String roomId, String userId,
                            String seatId,boolean isMute,
                            ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        // Manage mode maps isMute true to 2 and false to 1, and actionName builds the success
        // toast. Example: isMute true sends 2 and shows 设置为静音成功.
        if (canManageRoom()) {
            String actionName;
            long targetMute;
            if (isMute) {
                actionName = "设置为静音";
                targetMute = 2L;
            } else {
                actionName = "取消静音";
                targetMute = 1L;
            }
            ChatRoomModel.getInstance().setRoomUserState(asRoomContext(context), ValueOf.toInt(roomId),
                    ValueOf.toInt(userId), targetMute,
                    new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                        @Override
                        public void onResult(Object result) {
                            ToastUtil.showToast(actionName + "成功");
                            Map<String, Object> resultMap = new HashMap<>();
                            resultMap.put("roomId", roomId);
                            resultMap.put("userId", userId);
                            resultMap.put("isError", "");
                            notifyResult(callback, resultMap);
                        }
                    }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            // Unlike most error paths here, this one also reports to the callback
                            // with the server message as isError.
                            ToastUtil.s(error.getErrorMsg());
                            Map<String, Object> resultMap = new HashMap<>();
                            resultMap.put("roomId", roomId);
                            resultMap.put("userId", userId);
                            resultMap.put("isError", error.getErrorMsg());
                            notifyResult(callback, resultMap);
                        }
                    }));
            return;
        }
        // Ordinary path: the user's current seat id wins over the seatId argument. The argument is
        // used only when ChatRoomSeatManager has no seat for the user.
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByUserId(userId);
        String targetSeatId = seat != null ? seat.getId() : seatId;

        // The result listener is empty and the outcome comes through the info listener. Error code
        // 0 counts as success, with empty isError. Any other code reports the message and toasts
        // it.
        QuietObserver quietObserver = new QuietObserver<>(null,
                (PresenterCallbacks.ResultListener<HttpResult>) result -> {

                },
                (PresenterCallbacks.InfoListener) error -> {
                    if (error.getErrorCode() == 0) {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", "");
                        notifyResult(callback, resultMap);
                    } else {
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        resultMap.put("isError", error.getErrorMsg());
                        notifyResult(callback, resultMap);
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                },
                (PresenterCallbacks.ErrorListener) e -> {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("roomId", roomId);
                    resultMap.put("userId", userId);
                    resultMap.put("isError", e.getErrorMsg());
                    notifyResult(callback, resultMap);
                    ToastUtil.showToast(e.getErrorMsg());
                });
        // roomId goes as a string, and the seat id rather than the user id picks who is muted.
        // isMute maps to 2 or 1, as in manage mode.
        ChatRoomModel.getInstance().setUserMute(asRoomContext(context), roomId,
                targetSeatId, isMute ? 2 : 1, quietObserver);
    }

    //禁言回调处理
    public void setSilenced(Context context, String roomId, String userId, boolean isMuted,
                            ChatRoomUserOps.ResultCallback callback) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        // Sent through submitRoomJsonC with no canManageRoom() check. room_id is a long, user_id
        // an int, and mute is 1 when isMuted and 2 otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", ValueOf.toLong(roomId));
        map.put("user_id", ValueOf.toInt(userId));
        map.put("mute", isMuted?1:2);
        ChatRoomModel.getInstance().submitRoomJsonC(asRoomContext(context), JSON.toJSONString(map),
                new LoadingObserver<Object>(null, new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object o) {
                        if (!isMuted){
                            ToastUtil.s(R.string.resString1000213);
                        }else {
                            ToastUtil.s(R.string.resString1000212);
                        }
                        Map<String, Object> resultMap = new HashMap<>();
                        resultMap.put("roomId", roomId);
                        resultMap.put("userId", userId);
                        // The reported mute value uses the opposite mapping from the request body:
                        // isMuted true sends 1 but reports "2". Errors only toast and give no
                        // callback.
                        resultMap.put("mute", isMuted?"2":"1");
                        notifyResult(callback, resultMap);
                    }
                }, new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException apiException) {
                        ToastUtil.s(apiException.getErrorMsg());
                    }
                }));
    }

    //举报
    public void reportUser(Context context, String roomId, String userId, String result) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        // The observer only shows a toast on success or failure; reportUser takes no callback.
        LoadingObserver loadingObserver = new LoadingObserver<>(null,
                new PresenterCallbacks.ResultListener<Object>() {
                    @Override
                    public void onResult(Object result) {
                        ToastUtil.showToast(com.evmebex.android.
                                lib.utils.ResUtil.getString(R.string.resString0405));
                    }
                }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException error) {
                ToastUtil.showToast(error.getErrorMsg());
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", ValueOf.toLong(roomId));
        // Integer.parseInt throws NumberFormatException for a non-numeric userId or one outside
        // int range. That happens before the request is sent and before tracking.
        map.put("user_id", Integer.parseInt(userId));
        map.put("reason", result);
        ChatRoomModel.getInstance().submitRoomJsonG(asRoomContext(context), JSON.toJSONString(map),
                loadingObserver);
        // The tracking event fires as soon as the request is submitted, not after it succeeds. It
        // fires only when room info has a non-empty title.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
            String roomName = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
            if (!StringUtils.isEmptyOrNullStr(roomName)) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("roomoperation");
                tracker.addProperty("chatroomType",
                        ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID",
                        Long.valueOf(ChatRoomSeatManager.getInstance().getRoomId()));
                tracker.addProperty("chatroomName", roomName);
                tracker.addProperty("roomoperation", "其他");
                tracker.track();
            }
        }
    }

    /**
     * Acts only in manage mode. The seat id, not a user id, is converted with ValueOf.toInt and
     * passed with the room to cancelTopicRoomManager. Outside manage mode nothing happens.
     */
    public void cancelAdmin(Context context, String roomId, String seatId) {
        if (StringUtils.isEmptyOrNullStr(roomId) || StringUtils.isEmptyOrNullStr(seatId))
            return;
        if (canManageRoom()) {
            ChatRoomModel.getInstance().cancelTopicRoomManager(asRoomContext(context), ValueOf.toInt(roomId),
                    ValueOf.toInt(seatId),
                    new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
                        @Override
                        public void onResult(Object result) {
                            ToastUtil.showToast("取消管理员成功");
                        }
                    }, new PresenterCallbacks.ErrorListener() {
                        @Override
                        public void onApiError(ApiException error) {
                            ToastUtil.s(error.getErrorMsg());
                        }
                    }));
        }
    }


    /**
     * Passes the URL and params to the gift module together with the current top activity. It
     * returns on an empty URL or a finishing top activity. If no gift module is registered, the
     * URL is dropped silently.
     */
    public void openRouteUrl(String url, String params) {
        if(StringUtils.isEmptyOrNullStr(url)) {
            return;
        }
        WeakReference<Activity> activity = new WeakReference<Activity>(AppManager.getAppManager().topActivity());
        // A null top activity skips the finishing check and is passed on as null.
        if(activity.get() != null) {
            if(activity.get().isFinishing()) {
                return;
            }
        }

        GiftModule hongBaoModule = ModuleHolder.getInstance().getGiftModule();
        if (hongBaoModule != null) {
            hongBaoModule.requestGiftWithListener(activity.get(), url, params, null);
        }
    }

    /**
     * Returns null when the context is not a LifecycleProvider. That null is passed straight to the
     * model calls.
     */
    public static LifecycleProvider asRoomContext(Context context) {
        return context instanceof LifecycleProvider ? (LifecycleProvider)context : null;
    }

    /**
     * A null callback drops the result without logging. Otherwise the map is logged at error level
     * and then delivered on the caller's thread.
     */
    public final void notifyResult(ResultCallback callback, Map<String, Object> result) {
        if (callback != null) {
            LogUtils.e(result);
            callback.onResult(result);
        }
    }
}
