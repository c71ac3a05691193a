/*
 * Holds one shared handle to the voice-room service and ties the room's state to it.
 * startChatRoomService binds and starts the service, then schedules a check five seconds later
 * that starts it again if the process named with the ":chatroom" suffix is not running. When the
 * binding connects, the connection stores the binder interface, registers the callback stub and
 * rejoins the current room. The stub then receives the service's reports and passes them to seat
 * listeners, the audio and BGM managers, or token renewal. Persisted flags decide whether a lost
 * connection restarts the service or tears the room down.
 */
package app.chatroom.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnJoinChannelSuccess1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnSeatUserSpeaking1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnUserJoined1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnUserOffline1;
import com.evmebex.chatroom.service.ChatRoomVideoService;
import com.evmebex.chatroom.service.VoiceService;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.net.observer.SimpleObserver;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;
import app.cache.MmkvHelper;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ipc.ChatRoomRemote;
import app.chatroom.launch.BgmManager;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.velnedor.SystemUtils;

public class ChatRoomServiceManager {
    public static ChatRoomServiceManager instance;
    /**
     * This is the binder interface of the connected service, declared volatile so each write is
     * visible to other threads. It keeps its value across a restart and is cleared only on a
     * user-closed disconnect or by stopServices, which is how onServiceConnected tells a first
     * connection from a reconnect.
     */
    public volatile VoiceService2 chatRoomService;
    /**
     * startChatRoomService sets this flag and unbindChatRoomService clears it. unbindService is
     * only called while it is true.
     */
    public boolean bound;
    /**
     * Counts consecutive failed renewal requests. A successful response resets it to 0.
     */
    public int renewalRetryCount = 0;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ChatRoomServiceManager getInstance() {
        if (null == instance) {
            instance = new ChatRoomServiceManager();
        }
        return instance;
    }

    public VoiceService2 getChatRoomService() {
        return chatRoomService;
    }

    /**
     * Asks the server for a fresh token for the current room and applies it to that room's publish
     * data. It returns at once when no room info is held. The room info captured here is the one
     * whose publish data is updated when the reply arrives.
     */
    public void requestRenewalToken() {
        final ChatRoomInfo eInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (null == eInfo) {
            return;
        }
        String roomToken = ChatRoomSeatManager.getInstance().getPublishRoomToken();
        LogUtils.d("Corvin", "requestRenewalToken");
        ChatRoomModel.getInstance().getRoomRenewalToken(null, ChatRoomSeatManager.getInstance().getRoomId(), roomToken,
                new QuietObserver<>(null, chatRoomRenewalToken -> {
                    if (null == chatRoomRenewalToken) {
                        return;
                    }

                    renewalRetryCount = 0;

                    PublishData publishData = null;
                    if (eInfo != null && eInfo.getLiveConfig() != null && eInfo.getLiveConfig().getPublish() != null) {
                        publishData = eInfo.getLiveConfig().getPublish();
                    }
                    if (publishData != null) {
                        // The token is applied only when the reply carries a token and a room id
                        // and that id matches the room held now. For example, while holding room
                        // 1001, a reply for "1001" updates the token and name. A reply for "1002",
                        // or any reply after the room id has become 0, is dropped.
                        if (!StringUtils.isEmptyOrNullStr(chatRoomRenewalToken.getRoomToken())
                                && !StringUtils.isEmptyOrNullStr(chatRoomRenewalToken.getRoomId())
                                && ChatRoomSeatManager.getInstance().getRoomId() != 0
                                && ChatRoomSeatManager.getInstance().getRoomId() == ValueOf.toLong(chatRoomRenewalToken.getRoomId())) {
                            publishData.setRoomToken(chatRoomRenewalToken.getRoomToken());
                            publishData.setRoomName(chatRoomRenewalToken.getRoomName());
                            // After the token is stored, the service rejoins with the current room
                            // info and then renews its token, and the stub's setAllMuted(true)
                            // reaches the seat listener. setAllMuted still runs when no service is
                            // held. A RemoteException silently skips the remaining steps.
                            try {
                                if (chatRoomService != null) {
                                    chatRoomService.joinRoom(ChatRoomSeatManager.getInstance().getRoomInfo());
                                    chatRoomService.renewToken();
                                }
                                if (null != callback) {
                                    callback.setAllMuted(true);
                                }
                            } catch (RemoteException e) {
                            }
                        }
                    }


                }, throwable -> {
            // 重试三次后退出房间
            if (renewalRetryCount < 3) {
                // The counter is raised after the new request is issued. Starting from 0, errors
                // one to three each send a new request, and the fourth error leaves the room and
                // shows a network-error toast.
                requestRenewalToken();
            } else {
                renewalRetryCount = 0;
                ChatRoomUtils.exitChatRoom();
                ToastUtil.s("您的网络异常，请重启App");
            }
            renewalRetryCount++;
        }));
    }

    /**
     * This stub is handed to the service through registerCallback in onServiceConnected, so the
     * service can call back into this process. Several methods pass their arguments to
     * ChatRoomPresenterView's seat listener, or to every seat listener through forEachTransfer.
     */
    public
    ChatRoomRemote callback = new ChatRoomRemote.ChatRoomStub() {

        @Override
        public void release() throws RemoteException {
            // A release report starts token renewal. That renewal ends with a rejoin and
            // renewToken on the service when a matching token comes back.
            requestRenewalToken();
        }

        @Override
        public void reset() throws RemoteException {
            // Saving the close flag first makes the next onServiceDisconnected tear the room down
            // instead of restarting the service. startChatRoomService and the end of
            // onServiceDisconnected set the flag back to false.
            MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();
            // With a positive room id, this refreshes the extra info for special-layout rooms and
            // the summary for other rooms, passing a default SimpleObserver.
            if (roomId > 0) {
                if (ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
                    ChatRoomModel.getInstance().getRoomExtraInfo(null, roomId
                            , new SimpleObserver<>());
                } else {
                    ChatRoomModel.getInstance().getRoomSummary(null, roomId
                            , new SimpleObserver<>());
                }
            }
            // Hides the float window registered under "CHATROOM", if one exists. It then asks
            // ChatRoomManager to dismiss it and finishes the seat manager's listener.
            FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
            if (null != floatWindow) {
                floatWindow.hide();
            }
            ChatRoomManager.getInstance().dismissFloatWindow();
            if (ChatRoomSeatManager.getInstance().getListener() != null) {
                ChatRoomSeatManager.getInstance().getListener().finish();
            }
        }

        @Override
        public void kickUser(int kid) throws RemoteException {
            // The id passed in goes to BgmManager as a stopped effect.
            BgmManager.getInstance().notifyEffectStopped(kid);
        }

        @Override
        public boolean isSpeakerOn() throws RemoteException {
            // Returns the seat user's sound-off flag for the current user's seat. It returns false
            // when the user has no seat, the seat has no user, or the seat user's id is empty or
            // different.
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
            if (seat != null && seat.getUser() != null) {
                if (!StringUtils.isEmptyOrNullStr(seat.getUser().getId()) &&
                        seat.getUser().getId().equals(UserSession.getHxUserId())) {
                    return seat.getUser().isSoundOff();
                }
            }
            return false;
        }

        @Override
        public boolean isMicMuted() throws RemoteException {
            // Reports true whenever the seat manager is not in match mode, and false when it is.
            return !ChatRoomSeatManager.getInstance().getMatchMode();
        }

        @Override
        public void setAllMuted(boolean muted) throws RemoteException {
            ChatRoomPresenterView.ChatRoomSeatListener seatListener = ChatRoomPresenterView
                    .getInstance().getSeatListener();
            if (null != seatListener) {
                seatListener.onAllMutedChanged(muted);
            }
        }

        @Override
        public void updateSpeaking(Speaking speaking) throws RemoteException {
            // updateSpeaking, onJoinChannelSuccess, onUserOffline and setUserRole wrap their
            // arguments in a transfer adapter and hand it to every seat listener. setAllMuted and
            // onRoomEntered reach only the single seat listener and do nothing when it is null.
            ChatRoomPresenterView.getInstance().seatListeners.forEachTransfer(new ChatRoomTransferAdapterWrapperOnSeatUserSpeaking1(speaking));
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) throws RemoteException {
            ChatRoomPresenterView.getInstance().seatListeners.forEachTransfer(new ChatRoomTransferAdapterWrapperOnJoinChannelSuccess1(channel, uid, elapsed));
        }

        @Override
        public void onRoomEntered() throws RemoteException {
            ChatRoomPresenterView.ChatRoomSeatListener seatListener = ChatRoomPresenterView
                    .getInstance().getSeatListener();
            if (null != seatListener) {
                seatListener.onRoomEntered();
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) throws RemoteException {
            ChatRoomPresenterView.getInstance().seatListeners.forEachTransfer(new ChatRoomTransferAdapterWrapperOnUserOffline1(uid, reason));
        }

        /**
         * The engine's user-joined report (uid and elapsed time) arrives under this name.
         */
        @Override
        public void setUserRole(int uid, int role) throws RemoteException {
            ChatRoomPresenterView.getInstance().seatListeners.forEachTransfer(new ChatRoomTransferAdapterWrapperOnUserJoined1(uid, role));
        }

        @Override
        public int findSeatIndex(int uid, String yyId) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            super.asBinder();
            return this;
        }

        @Override
        public void sendMessage(int cmd, int uid, String msg) throws RemoteException {
            // Each message goes first to RoomAudioManager's music-state report and then to
            // BgmManager.
            RoomAudioManager.getInstance().reportMusicState(cmd, msg);
            BgmManager.getInstance().notifyAudioStateChanged(cmd, uid, msg);
        }
    };

    /**
     * startChatRoomService builds its bind and start intent from this class.
     */
    public Class getServiceClass() {
        return VoiceService.class;
    }

    public void onVideoServiceBound(final ChatRoomVideoService service) {
        // do nothing.
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName name) {
            // A dead binding takes the same restart-or-teardown path as a disconnect.
            onServiceDisconnected(name);
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder bn) {
            LogUtils.e("ChatRoomServiceManager=====>VoiceService onServiceConnected");
            // A bind made while the service is already held connects again; only the first one
            // tells the room.
            boolean ready = chatRoomService == null;
            // Replaces any earlier interface with the one for the new binder. The registration and
            // join below then use it.
            chatRoomService = VoiceService2.Stub.asInterface(bn);
            try {
                if (callback != null) {
                    // Registration comes before the join, so the stub is already registered when
                    // joinRoom is sent. A RemoteException here is only logged, and the join is
                    // still attempted.
                    chatRoomService.registerCallback(callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                // Rejoins only when room info is held. Any exception is logged and the remaining
                // steps still run.
                ChatRoomInfo mExtRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                if (mExtRoomInfo != null && chatRoomService != null) {
                    chatRoomService.joinRoom(mExtRoomInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onServiceDisconnected sets this flag when it restarts the service. It is cleared
            // here once voice is disabled, so later connections leave voice alone.
            if (MmkvHelper.getBooleanOrDefault("isChatRoomReConnect", false)) {
                // 重连后当前用户是静音状态（不考虑是否在麦下麦）
                try {
                    ChatRoomServiceManager.getInstance().getChatRoomService().enableVoice(false);
                } catch (RemoteException ignored) {

                }
                MmkvHelper.saveBoolean("isChatRoomReConnect", false);
            }
            // Example: the first bind sees a null field, so ready is true and onVoiceServiceReady
            // runs. A reconnect after a restart still holds the old interface, so ready is false
            // and the presenter is not told again.
            if (ready && chatRoomService != null) {
                ChatRoomPresenterView.getInstance().onVoiceServiceReady();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unless the user closed the room, the service is started again and the reconnect flag
            // is saved, so the next connection disables voice. chatRoomService keeps its old
            // value, which is why that connection does not count as the first.
            if (!MmkvHelper.getBooleanOrDefault("isUserCloseChatRoom", false)) {
                startChatRoomService(AppMaster.getInstance().getAppContext());
                MmkvHelper.saveBoolean("isChatRoomReConnect", true);
            } else {
                // On the user-closed path, this finishes the listener and runs the stub's reset
                // for its room refresh and float-window cleanup. It then clears the service handle
                // and exits the room.
                if (ChatRoomSeatManager.getInstance().getListener() != null) {
                    ChatRoomSeatManager.getInstance().getListener().finish();
                }
                try {
                    if (callback != null) {
                        callback.reset();
                    }
                } catch (RemoteException ignored) {

                }
                chatRoomService = null;
                setChatRoomService(null);
                ChatRoomUtils.exitChatRoom();
            }
            // The flag is cleared on both paths, so a later disconnect restarts the service unless
            // reset sets the flag again.
            MmkvHelper.saveBoolean("isUserCloseChatRoom", false);
        }

    };

    public void setChatRoomService(VoiceService2.Stub chatRoomService) {
        this.chatRoomService = chatRoomService;
    }

    /**
     * Counts consecutive keep-alive checks that found the process missing. Below Android O,
     * startService stops being called once this reaches 5, and a check that finds the process
     * running resets it to 0.
     */
    public int startRetryCount = 0;

    public void startChatRoomService(Context context) {
        // Records the entry time and clears the user-close flag, so a disconnect during this
        // session restarts the service.
        MmkvHelper.saveLong("enterChatRoomTime", DateUtil.getCurrentTimeMillis());
        MmkvHelper.saveBoolean("isUserCloseChatRoom", false);
        Intent pushIntent = new Intent(context, getServiceClass());
        // BIND_AUTO_CREATE creates the service if it does not exist. The connection's callbacks
        // then report the binding's outcome.
        context.bindService(pushIntent, connection, Context.BIND_AUTO_CREATE);

        // From Android O onward, the service is always started in the foreground and
        // startRetryCount is not consulted. Older versions skip startService after five missed
        // checks in a row, but they still bind above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(pushIntent);
            LogUtils.e("ContextCompat.startForegroundService(context, intent);=================>");
        } else {
            if (startRetryCount < 5) {
                context.startService(pushIntent);
            }
        }
        // Marks the connection bound for unbindChatRoomService and moves the process check to five
        // seconds from now.
        bound = true;
        scheduleKeepAlive();
    }

    /**
     * Runs on the UI handler five seconds after the latest start. Example: if the process is
     * missing, startChatRoomService runs again and posts another check, so checks repeat every
     * five seconds until the process is found. At that point the counter resets and no further
     * check is posted.
     */
    public Runnable keepAliveCheck = () -> {
        //进程被回收处理
        if (!SystemUtils.isProcessRunning(AppMaster.getInstance().getAppContext(),
                AppMaster.getInstance().getApplicationId() + ":chatroom")) {
            startChatRoomService(AppMaster.getInstance().getAppContext());
            startRetryCount++;
        } else {
            startRetryCount = 0;
        }
    };

    public final void scheduleKeepAlive() {
        // Removing the pending check first keeps at most one check queued, so repeated starts push
        // the check back instead of stacking copies.
        if (keepAliveCheck != null) {
            UIHandler.get().removeCallbacks(keepAliveCheck);
        }
        UIHandler.get().postDelayed(keepAliveCheck, 5000);
    }

    public final void unbindChatRoomService(Context context) {
        // unbindService throws IllegalArgumentException for a connection that is no longer
        // registered. The flag therefore limits this to one unbind per start.
        if (bound) context.unbindService(connection);
        bound = false;
    }

    public void stopServices(Context context) {
        // The room is left: its pending process check must not start the service again.
        UIHandler.get().removeCallbacks(keepAliveCheck);
        // Unbinds through the application context and stops the video service along with the voice
        // service.
        unbindChatRoomService(AppMaster.getInstance().getAppContext());
        context.stopService(new Intent(context, ChatRoomVideoService.class));


        // bound is already false after the first call, so this call does nothing.
        unbindChatRoomService(AppMaster.getInstance().getAppContext());
        context.stopService(new Intent(context, VoiceService.class));
        try {
            if (chatRoomService != null) {
                // Also asks the remote service to stop itself. The handle is cleared in finally
                // even if the call throws, so the next connection counts as the first and notifies
                // the presenter.
                chatRoomService.stopSelf();
            }
        } catch (RemoteException ignored) {
        } finally {
            chatRoomService = null;
        }
    }
}
