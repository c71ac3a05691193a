/*
 * Central chat-room controller reached through a lazily created singleton. It turns UI actions
 * into seat, audio, float-window, exit, sharing and analytics work. All four mic actions first ask
 * for audio permission on the top activity. switchMicSeat and toggleSeatMic then switch the audio
 * service's role through applyInEarMonitor, and send the seat request through ChatRoomModel only
 * when that returns true. Results go to a MicCallback or appear as a toast. leaveRoom and
 * closeRoomAndNotify both write a close flag, hide the float surfaces, release the video player,
 * report the exit and finish the seat manager's listener. Room id, info and template are always
 * read from ChatRoomSeatManager rather than held here.
 */
package app.chatroom.control2;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share.NewPersonShareFragment;
import com.evmebex.chatroom.game.GameExitConfirmDialog;
import com.evmebex.chatroom.service.ChatRoomVideoService;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.DynamicProxyExt;
import com.evmebex.share.entity.ShareEntity;

import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;
import app.cache.MmkvHelper;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.launch.VoiceChangerManager;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.link.DeepLinkBuilder;
import app.base.content.parser.ShareUrlParser;
import app.upload.RequestParams;
import analytics.SensorsTracker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/***
 *直播间通用管理
 **/
public class ChatRoomManager {

    /**
     * Singleton instance. It is volatile so the double-checked lock in getInstance hands other
     * threads a fully constructed object.
     */
    public volatile static ChatRoomManager INSTANCE=null;


    /**
     * The unsynchronized first check keeps later calls lock-free. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ChatRoomManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ChatRoomManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatRoomManager();
                }
            }
        }
        return INSTANCE;

    }


    /**
     * Pushes a CRVisibleStatus action through the user module, with the action and its params
     * serialized to JSON as the value of a fixed key.
     */
    public void sendVisibleStatus(boolean transientFloating) {
        JSONObject jsonObject = new JSONObject();
        // The status is the inverse of the argument. hideFloatWindow(true) and
        // hideFloatWindowDelayed both pass false, so they send status true.
        jsonObject.put("status", !transientFloating);

        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        RequestParams params = RequestParams.create();
        params.put("action", "CRVisibleStatus");
        params.put("params", jsonObject);
        userModule.setUserNickPair("kLYRNCommonNotification", params.toJson());
    }

    /**
     * onMicSeatTaken receives the server's mic object from switchMicSeat, or null from
     * toggleSeatMic. onMicChanged receives 1 after a successful mic application and 0 after
     * leaving the mic.
     */
    public interface MicCallback {
        void onMicSeatTaken(ChatRoomPersonMic mic);

        /***
         *上下麦
         **/
        void onMicChanged(int isUnmute);

    }


    /**
     * Mutes or unmutes the current user's seat. A micState of 1 makes the audio service take the
     * broadcaster role first; any other value leaves the channel instead. micState itself is
     * forwarded unchanged to muteSeatClose.
     */
    public void switchMicSeat(int micState, ChatRoomManager.MicCallback callback) {
        // Repeated taps inside the double-click window are dropped before any permission prompt
        // appears.
        if (DoubleClickCheck.isFastDoubleClick()) return;

        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(),
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        if (granted) {
                            // A false result here stops the flow silently, with no request, toast
                            // or callback. This covers no bound service, a RemoteException, or the
                            // service returning false.
                            if (applyInEarMonitor(micState==1)){
                                ChatRoomModel.getInstance().muteSeatClose(null
                                        ,ChatRoomSeatManager.getInstance().getRoomId()
                                        , UserSession.getHxUserIdAsLong()
                                        , micState
                                        , new LoadingObserver<>(null, mic -> {
                                            // On success the server's mic object goes to the
                                            // callback when one is set. On failure, only a
                                            // non-empty error message is shown.
                                            if (callback != null) callback.onMicSeatTaken(mic);
                                        }, appError -> {
                                            if (appError != null && !StringUtils.isEmptyOrNullStr(appError.getErrorMsg())) {
                                                ToastUtil.s(appError.getErrorMsg());
                                            }
                                        }));
                            }

                        }
                    }
                });
    }

    /**
     * Returns the audio service's own result, or false when no service is bound or the remote call
     * throws RemoteException. For false input the chatroomInEar value is set to 0 before the leave
     * call, so it is already reset even if that call throws.
     */
    public boolean applyInEarMonitor(boolean onVoice) {
        boolean res=false;
        try {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() == null)
                return false;
            if (onVoice) {
                res = ChatRoomServiceManager.getInstance().getChatRoomService().setBroadcasterRole();
            } else {
                MmkvHelper.saveInt("chatroomInEar", 0);
                res = ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /*** 下麦 */
    public void leaveMic(MicCallback callback) {
        // DownMicPermissionListener handles the permission result. When permission is granted it
        // requests the room rank list, and on success reports onMicChanged(0).
        PermissionDialogHelper.requestAudioPermission(
                AppManager.getAppManager().topActivity(),
                new DownMicPermissionListener(this,callback));
    }




    /*** 退出直播间 */
    public void exitChatRoom() {
        // Cleared before the room type is checked, so both branches run with the flag false.
        ChatRoomTipManager.useShortDelay = false;
        // Game-template rooms go through the game exit dialog. Both listener outcomes reset the
        // game manager before leaving, so no game state is kept past the exit.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
            // Show confirm dialog
            ChatRoomGameManager.getInstance().showExitDialog(new ChatRoomGameManager.GameExitListener() {
                @Override
                public void onConfirm() {
                    ChatRoomGameManager.getInstance().reset();
                    leaveRoom();
                }

                @Override
                public void onCloseGame() {
                    ChatRoomGameManager.getInstance().reset();
                    leaveRoom();
                }
            });
        } else {
            // Normal room, close directly
            leaveRoom();
        }
    }


    /**
     * The close flag is written first. The float position is saved before the window is hidden,
     * and the listener is finished last, after cleanup and the exit report.
     */
    public final void leaveRoom() {
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
        if (floatWindow != null) {
            //Save last position
            String lastLocation = FloatWindowManager.get("CHATROOM").getX()
                    + "," + FloatWindowManager.get("CHATROOM").getY();
            MmkvHelper.saveString("key_sp_floatwindow_position", lastLocation);
            floatWindow.hide();
        }
        // Both float surfaces are cleared. dismissFloatWindow also sends the visible-status
        // notification before hiding the FloatingView.
        ChatRoomFloatWindowManager.hideFloatWindow();
        dismissFloatWindow();
        VoiceService2 voiceService2 = ChatRoomServiceManager.getInstance().getChatRoomService();
        // Only the video service variant has a player to release; any other service is left as it
        // is.
        if (voiceService2 instanceof ChatRoomVideoService)
            ((ChatRoomVideoService) voiceService2).releasePlayer();
        ChatRoomUtils.reportRoomExit();
        // Mic use is allowed again here, undoing the false set by switchToFloatWindow.
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        // finish is skipped when no listener is set on the seat manager.
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
    }

    /**
     * Tracks an r_rm_ot event with the room type, room id and operation. It returns without
     * tracking when the room info or its room is missing. applyIdentity reports through this
     * method.
     */
    public void reportRoomOtherOperation(String op) {
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getRoom() == null) return;
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_rm_ot");
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID",
                ValueOf.toLong(roomInfo.getRoom().getId()));
        tracker.addProperty("operationType", op);
        tracker.track();
    }



    /**
     * 切换为浮窗模式
     */
    public void switchToFloatWindow() {
        // A fast double tap or a missing network connection stops the switch. The network case
        // shows a toast first.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        if (!IMUtil.isNetworkConnected()) {
            ToastUtil.s("网络异常");
            return;
        }
        // Passing false skips sendVisibleStatus, unlike dismissFloatWindow. Mic use is then
        // blocked until leaveRoom or closeRoomAndNotify allows it again.
        hideFloatWindow(false);
        ChatRoomFloatWindowManager.hideFloatWindow();
        ChatRoomSeatManager.getInstance().setMicAllowed(false);
        ChatRoomLauncher.showNoticeOnTop(AppMaster.getInstance().getAppContext(), "悬浮窗");
    }



    /**
     * 隐藏浮窗
     */
    public void hideFloatWindow(boolean tansient) {
        // Only a tansient value of true sends the visible-status notification, which then carries
        // status true. The float view is hidden either way.
        if (tansient) {
            sendVisibleStatus(false);
        }
        FloatingView.get().hiddenFloatview();
    }

    public void dismissFloatWindow() {
        hideFloatWindow(true);
    }

    /**
     * Hides at once, but sends the visible-status notification 400 ms later on the UI handler. In
     * hideFloatWindow(true) the notification is sent before the hide instead.
     */
    public void hideFloatWindowDelayed() {
        FloatingView.get().hiddenFloatview();
        UIHandler.get().postDelayed(() -> sendVisibleStatus(false),400L);
    }

    // ==================== 麦位操作 ====================

    public void applyMic(final MicCallback callback) {
        // UpMicPermissionListener handles the permission result. It checks the room lock state,
        // and on success shows a toast and reports onMicChanged(1).
        if (DoubleClickCheck.isFastDoubleClick()) return;
        PermissionDialogHelper.requestAudioPermission(
                AppManager.getAppManager().topActivity(),
                new UpMicPermissionListener(this,callback));
    }

    // ==================== 音量控制 ====================


    /*** 音量开关 */
    public void toggleVolumeMute(@NonNull Callback<Boolean> call) {
        // The stored chatroomVoiceVolume decides the branch. Any value above 0 counts as playing
        // and is switched to 0; a value of 0, or no stored value, is switched to 100. For example,
        // a stored 100 saves 0, sets playout volume to 0 and calls back false.
        try {
            int chatroomVoiceVolume = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (chatroomVoiceVolume > 0) {
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(0);
                if (call != null) {
                    call.call(false);
                }
            } else {
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                // The playout level comes from the per-user music volume, which defaults to 50
                // when unset. The stored 100 only marks the unmuted state.
                int rate = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(rate);
                call.call(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*** 设置音量开关 */
    public void setVolumeMute(boolean open,@NonNull Callback<Boolean> call) {
        try {
            if (!open) {
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(0);
                if (call != null) {
                    call.call(false);
                }
            } else {
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                int rate = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
                ChatRoomServiceManager.getInstance().getChatRoomService().adjustPlayoutVolume(rate);
                call.call(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // ==================== 身份认证 ====================

    public void applyIdentity() {
        // The route carries an embedded JSON result with the APPLY_IDENTITY route name and the
        // current room id; for example, room id 88 ends the route with {"roomId":"88"}}. The route
        // is handed to the gift module along with the top activity.
        String route = "chatapp://globalFloatRNView?result={\"routeName\":\"APPLY_IDENTITY\",\"json\":{\"roomId\":\"" + ChatRoomSeatManager.getInstance().getRoomId() + "\"}}";
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), route, "", null);
        }
        // The operation report is sent even when the gift module is null.
        reportRoomOtherOperation("去认证");
    }

    public boolean isFloatAllowed() {
        // 判断是哪个模板
        int template = ChatRoomSeatManager.getInstance().getTemplate2();
        // The template is read from the seat manager on every call, so a template change takes
        // effect immediately.
        return template != 8; // 模板8不支持浮窗
    }

    /**
     * In a room while the seat manager holds a room id.
     */
    public boolean isInRoom() {
        // A room id of zero or below counts as not being in a room.
        return ChatRoomSeatManager.getInstance().getRoomId() > 0L;
    }

    public boolean isFloatViewShowing() {
        return FloatingView.get().isShowFloatView();
    }

    /**
     * Performs the same teardown as leaveRoom, but without the CHATROOM float-window position and
     * hide. It also releases the voice changer first. After the listener finishes, it posts
     * EventFileDowloadMessage(false) on the default EventBus.
     */
    public void closeRoomAndNotify() {
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);

        VoiceChangerManager.INSTANCE.release();
        ChatRoomFloatWindowManager.hideFloatWindow();
        dismissFloatWindow();
        VoiceService2 voiceService2 = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService2 instanceof ChatRoomVideoService)
            ((ChatRoomVideoService) voiceService2).releasePlayer();
        ChatRoomUtils.reportRoomExit();
        ChatRoomSeatManager.getInstance().setMicAllowed(true);
        if (ChatRoomSeatManager.getInstance().getListener() != null) {
            ChatRoomSeatManager.getInstance().getListener().finish();
        }
        EventBus.getDefault().post(new EventFileDowloadMessage(false));
    }
    /***
     *游戏退出
     **/
    public void showExitConfirmDialog() {
        // Confirming the dialog runs closeRoomAndNotify; cancelling does nothing. The listener is
        // attached right after show is called.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        GameExitConfirmDialog confirmDialog = GameExitConfirmDialog.newInstance("");
        confirmDialog.show(AppManager.getAppManager().topActivity(), "GameExitConfirmDialog");
        confirmDialog.setListener(new GameExitConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                closeRoomAndNotify();
            }

            @Override
            public void onCancel() {
            }
        });
    }
    /**
     * Works like switchMicSeat, but targets the user's own seat. It looks up the seat by user id
     * and does nothing when the user holds none. The request goes through setUserMute, with the
     * room id as a string and the seat id.
     */
    public void toggleSeatMic(int micState, MicCallback callback) {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        LogUtils.e("isMicOpen" + "==========" + micState);
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(),
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        if (granted) {
                            Seat temp = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
                            if (temp == null) return;
                            if (applyInEarMonitor(micState==1)) {
                                // The handler that gets the parsed result does nothing. The
                                // handler given the raw result calls back, with null, only when
                                // its error code is 0.
                                ChatRoomModel.getInstance().setUserMute(null,ChatRoomSeatManager.getInstance().getRoomId() + "", temp.getId(), micState, new QuietObserver(null, obj -> {
                                }, ajaxResult -> {
                                    if (ajaxResult.getErrorCode() == 0) {
                                        if (callback != null) {
                                            callback.onMicSeatTaken(null);
                                        }
                                    }
                                }, appError -> {
                                    if (appError != null && !StringUtils.isEmptyOrNullStr(appError.getErrorMsg())) {
                                        ToastUtil.s(appError.getErrorMsg());
                                    }
                                }));
                            }
                        }
                    }
                });
    }

    // r_rm_op
    public void reportRoomOperation(String operationType) {
        // Tracks r_rm_op with the room type, id, title and operation type; a null title is sent as
        // an empty string. It returns without tracking when the room info or its room is missing.
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getRoom() == null) return;
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_rm_op");
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", ValueOf.toLong(roomInfo.getRoom().getId()));
        tracker.addProperty("chatroomName", roomInfo.getRoom().getTitle() == null ? "" : roomInfo.getRoom().getTitle());
        tracker.addProperty("operationType", operationType);
        tracker.track();
    }
    /**
     * Tracks r_r_inv with the button name and invite way. Unlike the other reports, chatroomID
     * here comes from the seat manager's room id rather than from the room entity.
     */
    public void reportInvite(String buttonName,String invWay) {
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null || info.getRoom() == null)
            return;
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("r_r_inv");
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
        tracker.addProperty("chatroomName", info.getRoom().getTitle() == null ? "" : info.getRoom().getTitle());
        tracker.addProperty("ButtonName1", buttonName);
        tracker.addProperty("invWay",invWay);
        tracker.track();
    }
    /**
     * Reports the invite operation before any checks are made. It then builds a share entity from
     * the room's share URL and shows the share fragment on the top activity. Nothing is shown when
     * the replay module, room info or room is missing.
     */
    public void sendInvite() {
        if (DoubleClickCheck.isFastDoubleClick()) return;
        reportRoomOperation("邀请");
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        ChatRoomInfo roomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (replayModule != null && roomInfo != null) {
            String surl = roomInfo.getShareurl();
            ChatRoomEntity room = roomInfo.getRoom();
            if (room != null) {
                HashMap<String, String> map = new HashMap<>();
                // The room id is carried twice: as room_id in the JSON ext, and inside the
                // enter-room deep link held by the proxy ext.
                map.put("room_id", String.valueOf(room.getId()));
                DynamicProxyExt mDynamicProxyExt = new DynamicProxyExt(DeepLinkBuilder.getSharedInstance().buildEnterChatroomLink(String.valueOf(room.getId())));
                DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(2);
                // The builder receives the title, avatar, room id and deep-link ext before build,
                // and each value is read from the same room entity.
                builder.withTitle(room.getTitle());  builder.withImage(room.getAvatar()); builder.withRoomId(room.getId()); builder.withExt(mDynamicProxyExt);
                DynamicProxyEntity entity = builder.build();

                ShareEntity shareEntity = ShareUrlParser.parse(surl);
                // The share entity takes the built proxy entity and reuses its room id, so both
                // carry the same id.
                shareEntity.setDynamicProxyEntity(entity);
                shareEntity.setClick_type(16); shareEntity.setShareType("个人厅"); shareEntity.setRoomID(entity.getRoomId());
                shareEntity.setExt(JSON.toJSONString(map));

                NewPersonShareFragment shareFragment = NewPersonShareFragment.newInstance(shareEntity);
                shareFragment.show(AppManager.getAppManager().topActivity(), shareFragment.getFragmentTag());
            }
        }
    }
}
