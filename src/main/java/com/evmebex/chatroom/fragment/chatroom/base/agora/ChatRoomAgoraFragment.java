/*
 * Runs the voice room screen's life: it joins a room through the join presenter, applies the
 * returned room info to the shared seat manager, starts the voice service and the push polling
 * strategy, and tears them down again on destroy. The seat manager's mic-allowed flag works as a
 * one-shot switch: joinRoomOnLaunch may set it, handleRoomInfo reads it to decide whether voice,
 * push and tracking start, and then clears it. Voice reconnects are driven from several entry
 * points: service-ready, connection broadcasts, permission results and IM reconnects all end in
 * refreshVoiceConnect. Background music state is tracked in bgmPlaying, which every stop path
 * resets. Room event callbacks are forwarded unchanged to the listener interface's defaults, so
 * subclasses override only the events they need.
 */
package com.evmebex.chatroom.fragment.chatroom.base.agora;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.chatroom.ChatRoomCritGiftBean;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomGameIng;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.chatroom.entity.FloatWebEntity;
import com.evmebex.android.chatroom.entity.SyveDorResultEntity;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.CMD9515;
import com.evmebex.android.compare.CMD9516;
import com.evmebex.android.compare.CMD9517;
import com.evmebex.android.compare.CMD9518;
import com.evmebex.android.compare.CMD9520;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.android.vip.VipLevelTipBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean;
import com.evmebex.chatroom.constant.game.GameType;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.fragment.chatroom.base.mvp.PresenterFragment;
import com.evmebex.permission.PermissionChecker;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.listener.game.mvp.join.JoinRoomPresenter;
import app.chatroom.listener.game.mvp.join.JoinRoomPresenterImpl;
import app.chatroom.listener.game.mvp.join.JoinRoomView;
import app.chatroom.message.ImListenerRegistry;
import app.chatroom.ChatRoomExtParams;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ImStatusChecker;
import app.chatroom.RoomStateHolder;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.chatroom.seat.SeatManager;
import app.config.UserSession;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Base room fragment. It joins the room through the presenter, drives the voice service and push
 * polling, and hands every room event to the defaults of RoomEventListener.
 */
public abstract class ChatRoomAgoraFragment<P extends JoinRoomPresenter>
        extends PresenterFragment<P>
        implements JoinRoomView<P>,
        ChatRoomPresenterView.RoomEventListener {

    public static final String TAG = ChatRoomAgoraFragment.class.getSimpleName();

    /**
     * Created lazily by getConnectionReceiver and nulled in onDestroy, so a new instance is built
     * if the fragment registers again.
     */
    public BroadcastReceiver connectionReceiver;
    /**
     * Set from the launch arguments in readRoomArguments and again from each loaded room info;
     * joinRoom sends whatever value is here, which is 0 if neither has run or the loaded info had
     * no room.
     */
    public long roomId;
    /**
     * Cached room entity; getRoomEntity overwrites it from the seat manager when room info exists,
     * otherwise the last cached value is returned.
     */
    public ChatRoomEntity roomEntity;
    /**
     * Only set when the launch "whereFrom" argument equals the return-game string; otherwise it
     * stays null and the tracking event records a null source.
     */
    public String returnSource;
    /**
     * Cleared only inside the first delayed refresh, so every later service-ready call reconnects
     * immediately instead of waiting 600 ms.
     */
    public boolean firstJoin = true;

    /**
     * 当前房间信息
     */
    public ChatRoomInfo getChatRoomInfo() {
        // Reads the seat manager on every call rather than caching, and the result can be null,
        // which is why callers check it before use.
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    /**
     * 背景音乐是否在播放
     */
    public boolean bgmPlaying = false;

    /**
     * 推拉策略
     */
    public ChatRoomPollingStrategy pushStrategy = null;

    /**
     * Reconnects voice once the service is available, retrying on a timer when it is not. Example:
     * service already bound on the first join gives one refresh after 600 ms; service unbound
     * gives a recheck at 600 ms and, if still missing, one more refresh at 1800 ms total, which
     * then returns early inside refreshVoiceConnect if the service is still absent.
     */
    @Override
    public void onVoiceServiceReady() {
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            if (firstJoin) {
                UIHandler.get().postDelayed(() -> {
                    refreshVoiceConnect(false);
                    firstJoin = false;
                }, 600L);
            } else {
                refreshVoiceConnect(false);
            }
        } else {
            // 声音服务尚未就绪时延迟重试
            UIHandler.get().postDelayed(() -> {
                if (ChatRoomServiceManager.getInstance().getChatRoomService() == null) {
                    UIHandler.get().postDelayed(() -> refreshVoiceConnect(false), 1200L);
                } else refreshVoiceConnect(false);
            }, 600L);
        }
    }

    /**
     * Stops polling and drops the instance so the next startPushStrategy call builds a fresh
     * strategy; safe to call repeatedly because of the null check.
     */
    public void releasePushStrategy() {
        LogUtils.e("关闭聊天室推拉策略实现 ");
        if (pushStrategy != null) {
            LogUtils.e("关闭聊天室推拉策略实现 ");
            pushStrategy.stop();
            pushStrategy = null;
        }
    }

    /**
     * Back simply finishes; it skips onBeforeExit and the exit animation that exitRoomWithAnim
     * applies.
     */
    public void onBackPressed() {
        finish();
    }


    /**
     * Returns the single cached receiver, so onActivityCreated and onDestroy register and
     * unregister the same instance. Service lifecycle actions restore the channel and volumes, a
     * connected action re-runs the voice-ready logic, and a failed connection closes the screen.
     */
    public final BroadcastReceiver getConnectionReceiver() {
        if (connectionReceiver != null) return connectionReceiver;
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || StringUtils.isEmpty(intent.getAction())) {
                    return;
                }
                switch (intent.getAction()) {
                    case "SERVICE_CREATED":
                    case "SERVICE_ON_START_COMMAND":
                    case "SERVICE_ON_REBIND":
                        // Unmutes the channel first, then applies playback volume from the seat
                        // manager; a negative result from that call returns without touching the
                        // music playout volume. The music volume key is per user and defaults to
                        // 50 here, while playBgm reads the same key with a default of 30.
                        try {
                            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                                unmuteVoiceService();
                                VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                                if (voiceService != null) {
                                    int result = voiceService.adjustPlaybackVolume(ChatRoomSeatManager.getInstance().getVoiceVolume());
                                    if (result < 0) {
                                        return;
                                    }
                                    voiceService.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50));
                                }
                            }
                        } catch (RemoteException e) {
                        }
                        break;
                    // Goes through retryVoiceConnect, which is onVoiceServiceReady, so the
                    // firstJoin delay and null-service retry rules apply here too.
                    case "SHENG_WANG_CONNECTED": {
                        retryVoiceConnect();
                    }
                    break;
                    case "SHENG_WANG_CONNECT_FAILED": {
                        finish();
                    }
                    break;
                }
            }
        };
        return connectionReceiver;
    }

    /**
     * Asks the service to reconnect the channel with false; refreshVoiceConnect passes the negated
     * speaking flag to the same call, so false here matches the not-muted path there.
     */
    public final void unmuteVoiceService() {
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            try {
                ChatRoomServiceManager.getInstance().getChatRoomService().reconnectChannel(false);
            } catch (RemoteException e) {
            }
        }
    }


    /**
     * A missing room info counts as empty, as does a seat list that is null or has no entries.
     */
    public boolean isRoomEmpty() {
        boolean isRoomEmpty = true;
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null) {
            isRoomEmpty = chatRoomInfo.getSeats() == null || chatRoomInfo.getSeats().isEmpty();
        }
        return isRoomEmpty;
    }


    /**
     * Closes the host only when it is a ChatRoomActivity; other hosts stay open, but bgmPlaying is
     * still reset. In debuggable builds it also writes the main thread's current stack to the log
     * and the file log, whichever thread called finish.
     */
    public void finish() {
        this.bgmPlaying = false;
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }
        if (AppUtils.isDebugable()) {
            // 调试包记录主线程调用栈
            Thread tag = Looper.getMainLooper().getThread();
            Exception e = new Exception();
            e.setStackTrace(tag.getStackTrace());
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : e.getStackTrace()) {
                sb.append(element.toString() + "\r\n");
            }
            LogUtils.i(TAG, sb.toString());
            FileLogUtils.add("APP", sb.toString());
        }

    }

    /**
     * Exists as a named entry point for the connected broadcast; all retry timing lives in
     * onVoiceServiceReady.
     */
    public void retryVoiceConnect() {
        onVoiceServiceReady();
    }


    @Override
    public String getFragmentTag() {
        return ChatRoomAgoraFragment.class.getSimpleName();
    }


    /**
     * An empty room means no earlier room info, so the mic-allowed flag is raised and a full join
     * runs; handleRoomInfo then starts voice and push. A room with seats already cached only
     * refreshes silently, and handleRoomInfo skips the voice and push start because the flag stays
     * false.
     */
    public final void joinRoomOnLaunch() {
        if (isRoomEmpty()) {
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            joinRoom(false);
        } else {
            joinRoom(true);
        }
    }

    /**
     * Prefers the room from the seat manager's live info and writes it back into the cached field,
     * so later reads without room info still see the last known room.
     */
    public ChatRoomEntity getRoomEntity() {
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo != null) {
            roomEntity = chatRoomInfo.getRoom();
        }
        return roomEntity;
    }

    /**
     * With open true it switches the service to the broadcaster role and returns that call's
     * result; with false it stores 0 under the in-ear key and leaves the channel. It returns false
     * when no service is bound or the remote call throws.
     */
    public boolean isEarMonitorOn(boolean open) {
        boolean isEarMonitorOn = false;
        try {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                if (open) {
                    isEarMonitorOn = ChatRoomServiceManager.getInstance().getChatRoomService().setBroadcasterRole();
                } else {
                    MmkvHelper.saveInt("chatroomInEar", 0);
                    isEarMonitorOn = ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isEarMonitorOn;
    }

    /**
     * 开启房间内的push
     */
    public void initRoomPush() {
        // Starts the presenter's push first, then the polling strategy; the strategy start is
        // skipped when room info or its room is missing, and startPushStrategy also ignores
        // non-positive ids.
        ChatRoomPresenterView.getInstance().startPush();
        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            startPushStrategy(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
        }
    }


    /**
     * The stored volume value acts as a toggle: a value above 0 is reset to 0 and audio is
     * enabled, otherwise 100 is stored and audio is disabled. Example: first call with nothing
     * stored reads 0, stores 100 and disables audio; the next call reads 100, stores 0 and enables
     * it. The preference is written before the service call, so it flips even when that call
     * fails.
     */
    public void toggleVoiceVolume() {
        try {
            if (MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0) > 0) {
                MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
            } else {
                MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the onBeforeExit hook before the transition and finish, so subclasses can clean up
     * while the activity is still alive.
     */
    public final void exitRoomWithAnim() {
        onBeforeExit();
        applyPendingTransition(R.anim.picture_up_in, 0);
        finish();
    }

    /**
     * When permission is refused, the user is taken out of the channel and a local mic event is
     * built and sent through onPersonMic, so the room UI handles it like a pushed event. When
     * granted, voice is reconnected with the same earpiece choice the caller passed.
     */
    public final void requestMicPermission(boolean isEar) {
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (!granted) {
                    // 未授权时关闭自己的麦克风
                    isEarMonitorOn(false);
                    // The event carries the current room id and the own user id, with microphone
                    // and mute_seat both set to 2.
                    ChatRoomPersonMic chatRoomPersonMic = new ChatRoomPersonMic();
                    chatRoomPersonMic.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                    chatRoomPersonMic.setUserId(UserSession.getHxUserIdAsLong());
                    chatRoomPersonMic.setMicrophone(2);
                    chatRoomPersonMic.setMute_seat(2);
                    onPersonMic(chatRoomPersonMic);
                    // The callback passed here returns its input unchanged, and the base
                    // callbackMicState ignores its result either way.
                    callbackMicState(false, new Function1<Boolean, Boolean>() {
                        @Override
                        public Boolean invoke(Boolean obj) {
                            return obj;
                        }
                    });
                } else {
                    refreshVoiceConnect(isEar);
                }
            }
        });
    }

    /**
     * 声音连接操作结果回调
     */
    public void callbackMicState(boolean result, Function1<Boolean, Boolean> callBack) {
        // The base version ignores the result argument and always invokes the callback with false;
        // subclasses override to report the real outcome.
        callBack.invoke(false);
    }

    @Override
    public void onRoomInfoLoaded(boolean isFromInternet, @Nullable ChatRoomInfo chatRoomInfo) {
        // The loading indicator is hidden before the info is applied, whether it came from the
        // network or a cache.
        BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
        handleRoomInfo(chatRoomInfo);
    }

    @Override
    public void onRoomInfoError(boolean isFromInternet, @Nullable Throwable error) {
        // Every error hides the loading indicator, but the handling below runs only when the app
        // id matches this value; otherwise the error is only logged.
        LogUtils.i(TAG, "加入房间失败了");
        BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
        if ("1003".equals(AppMaster.getInstance().getAppIdInLyg())) {
            // An ApiException is split by error code: code 1 leaves the room with the exit
            // animation, code 50006 goes to onJoinRoomApiError, and any other code calls both
            // onJoinRoomFailed and onJoinRoomError. Each branch toasts the server message, or the
            // reconnect string when that message is empty or a null string.
            if (error != null && error instanceof ApiException) {
                ApiException apiException = (ApiException) error;
                switch (apiException.getErrorCode()) {
                    case 1:
                        exitRoomWithAnim();
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(apiException.getErrorMsg()) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : apiException.getErrorMsg());
                        break;
                    case 50006:
                        onJoinRoomApiError(isFromInternet, apiException);
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(apiException.getErrorMsg()) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : apiException.getErrorMsg());
                        break;
                    default:
                        onJoinRoomFailed(isFromInternet);
                        onJoinRoomError(isFromInternet, error);
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(apiException.getErrorMsg()) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : apiException.getErrorMsg());
                        break;
                }
            } else {
                // Non-API errors, including a null error, go to onJoinRoomError and always show
                // the reconnect string.
                onJoinRoomError(isFromInternet, error);
                ToastUtil.l(R.string.chat_room_error_net_error_reconnect);
            }
        }
    }

    @Override
    public void onRoomJoinComplete() {
    }

    /**
     * Called only for ApiException code 50006 on the matching app id.
     */
    public abstract void onJoinRoomApiError(boolean isFromInternet, ApiException e);

    /**
     * Called for non-API errors and for API codes other than 1 and 50006.
     */
    public abstract void onJoinRoomError(boolean isFromInternet, Throwable error);

    /**
     * Called together with onJoinRoomError for API codes other than 1 and 50006.
     */
    public abstract void onJoinRoomFailed(boolean isFromInternet);


    /**
     * Applies one room info to the shared state, then starts voice, push and tracking only if the
     * mic-allowed flag was raised, and finally clears that flag. A null info still runs
     * onBeforeRoomJoin and the flag check and clear, but changes no room state.
     */
    public void handleRoomInfo(@Nullable ChatRoomInfo chatRoomInfo) {
        // When the info reports the socket as disconnected, an activity-lifecycle broadcast is
        // sent and the IM status check is triggered before anything else.
        if (chatRoomInfo != null && !chatRoomInfo.isSocketConnected()) {
            sendAppBroadcast(new Intent("com.evmebex.im.ACTIVITY_LIFECYCLE"));
            ImStatusChecker.Companion.checkImStatus();
        }
        onBeforeRoomJoin();
        if (chatRoomInfo != null) {
            LogUtils.i(TAG, "加入房间成功了");
            if (chatRoomInfo != null && chatRoomInfo.getRoom() != null) {
                LogUtils.e(TAG, "onRefreshChatRoomSuccess===>加入房间成功了");
                startPushStrategy(chatRoomInfo.getRoom().getId(), chatRoomInfo.getImAccess());
            }

            // A running game's template is applied first and the room model's template second, so
            // when both are known the room model wins. GameType.Nothing and RoomModel.Nothing
            // leave the current template untouched.
            ChatRoomGameIng gaming = chatRoomInfo.getGaming();
            if (gaming != null) {
                GameType gameType = GameType.fromGameId(gaming.getGameId());
                if (gameType != GameType.Nothing) {
                    if (chatRoomInfo.getRoom() != null) {
                        chatRoomInfo.getRoom().setTemplate(gameType.getTemplate());
                    }
                    ChatRoomSeatManager.getInstance().setCachedTemplate(gameType.getTemplate());
                    LogUtils.e("========getTemplate=====" + ChatRoomSeatManager.getInstance().getTemplate2());
                }
            }
            RoomModel roomModel = chatRoomInfo.buildRoomModel();
            if (roomModel != RoomModel.Nothing) {
                if (chatRoomInfo.getRoom() != null) {
                    chatRoomInfo.getRoom().setTemplate(roomModel.getTemplate());
                }
                ChatRoomSeatManager.getInstance().setCachedTemplate(roomModel.getTemplate());
                LogUtils.e("========getTemplate=====" + ChatRoomSeatManager.getInstance().getTemplate2());
            }
            // Falls back to 0 when the info has no room, which joinRoom would later send as the
            // room id.
            roomId = chatRoomInfo.getRoom() != null ? chatRoomInfo.getRoom().getId() : 0L;
            // Room info is stored before the seats are replaced, so seat handling can see the new
            // room; onRoomEntityUpdated then reads the stored info back.
            ChatRoomSeatManager.getInstance().updateRoomInfo(chatRoomInfo);
            roomEntity = chatRoomInfo.getRoom();
            ChatRoomSeatManager.getInstance().updateSeats(chatRoomInfo.getSeats(), true);
            onRoomEntityUpdated(chatRoomInfo.getRoom());
        }

        if (ChatRoomSeatManager.getInstance().getMicAllowed()) {
            LogUtils.i(TAG, "加入了新的房间");
            initVoiceService();
            initRoomPush();


            // The tracking event fires only when the room has an owner. Example: entity tags
            // ["music"] and a seat-manager room with tags ["music"] give "music"; an empty or null
            // tag list gives an empty string.
            ChatRoomEntity entity = roomEntity;
            if (entity != null && entity.getOwner() != null) {
                List<String> tag = entity.getTag();
                String finalTag = tag != null && !tag.isEmpty() && getRoomEntity() != null && getRoomEntity().getTag() != null ? getRoomEntity().getTag().get(0) : "";
                String source = returnSource;
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("chatroom");
                tracker.addProperty("chatroomTemplate", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomSource", source);
                tracker.addProperty("chatroomID", entity.getId());
                tracker.addProperty("chatroomName", entity.getTitle());
                tracker.addProperty("chatroomTag", finalTag);//标签
                tracker.addProperty("ownerID", entity.getOwner().getId());
                tracker.addProperty("ownerName", entity.getOwner().getNickName());
                tracker.addProperty("tiaodan", entity);
                // Records true when the owner's subscribe value is anything other than 1.
                tracker.addProperty("chatroomDingyue", entity.getOwner().getSubcribed() != 1);
                tracker.addProperty("chatroomGrade", entity.getRoom_level());
                tracker.addProperty("chatroomFenlei", ChatRoomExtParams.getInstance().getString("chatroomFenlei"));
                tracker.addProperty("chatroomTuijian", ChatRoomExtParams.getInstance().getBoolean("chatroomTuijian"));
                tracker.addProperty("chatroomTwodayconsume", ChatRoomExtParams.getInstance().getBoolean("chatroomTwodayconsume"));
                tracker.track();
            }
        }
        // Cleared on every path, so a later silent refresh or IM reconnect does not restart voice,
        // push or tracking.
        ChatRoomSeatManager.getInstance().setMicAllowed(false);
    }

    @Override
    public void onRoomEntityUpdated(ChatRoomEntity roomEntity) {
        // Ignores null entities and id 0. Only title, T, tag, wType and Fuid are copied onto the
        // stored room; other fields keep their stored values.
        if (roomEntity != null && roomEntity.getId() != 0L) {
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                getChatRoomInfo().getRoom().setTitle(roomEntity.getTitle());
                getChatRoomInfo().getRoom().setT(roomEntity.getT());
                getChatRoomInfo().getRoom().setTag(roomEntity.getTag());
                getChatRoomInfo().getRoom().setwType(roomEntity.getwType());
                getChatRoomInfo().getRoom().setFuid(roomEntity.getFuid());
            }
        }
    }

    /**
     * Skipped silently while the fragment has no activity.
     */
    public void sendAppBroadcast(Intent intent) {
        Activity act = getActivity();
        if (act != null) {
            act.sendBroadcast(intent);
        }
    }

    /**
     * Skipped silently while the fragment has no activity.
     */
    public void applyPendingTransition(int enter, int exit) {
        final Activity act = getActivity();
        if (act != null) {
            act.overridePendingTransition(enter, exit);
        }
    }

    /**
     * 按缓存的key判断是否播放背景音乐
     *
     * @param bgmId
     * @param fileUrl
     */
    public void playBgm(String bgmId, String fileUrl) {
        // A track already flagged as playing is not started again, but the setting and volume
        // are still applied. The flag is set only when startMixingFile returns 0.
        // The value cached under bgmId decides what happens. A missing key or 0 starts playback;
        // any other value stops the current mixing session.
        int isMusicId = MmkvHelper.getIntOrDefault(bgmId, 0);
        // Example: bgmPlaying false and startMixingFile returning 0 sets the flag; a non-zero
        // return leaves it false so the next call tries again. Any exception, including one from
        // the volume call, resets the flag.
        LogUtils.e("key---->" + bgmId + "----path---->" + fileUrl + "---bgm---" + isMusicId);
        if (isMusicId == 0) {
            try {
                VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                LogUtils.e(TAG, "voiceService" + voiceService);
                if (voiceService != null) {
                    int result = this.bgmPlaying ? 0 : voiceService.startMixingFile(fileUrl, true, false, -1);
                    if (result == 0) {
                        this.bgmPlaying = true;
                    }
                    // The playout volume is reapplied on every call, even when the track was
                    // already flagged as playing.
                    voiceService.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 30));
                }
            } catch (Exception e) {
                this.bgmPlaying = false;
                e.printStackTrace();
            }
        } else {
            // Any non-zero cached value clears the flag and stops mixing through stopVoiceSession.
            this.bgmPlaying = false;
            stopVoiceSession();
        }
    }

    /**
     * 开启推拉策略
     */
    public void startPushStrategy(long roomId, int imAccess) {
        // Non-positive ids are ignored. The strategy is built once per fragment, needs a context
        // and gets this fragment as its callback; later calls reuse it and only call start with
        // the new IM access value. On a launch join both handleRoomInfo and initRoomPush reach
        // here, so start can run twice for one join.
        if (roomId <= 0L) {
            return;
        }
        LogUtils.e("开启聊天室推拉策略实现 ");
        if (this.pushStrategy == null && getContext() != null) {
            this.pushStrategy = new ChatRoomPollingStrategy(getContext(), roomId, this);
        }
        ChatRoomPollingStrategy strategy = this.pushStrategy;
        if (strategy != null) {
            strategy.start(imAccess);
        }
    }

    /**
     * 启动声音服务
     */
    public final void initVoiceService() {
        // Starts the service with the application context. The service may not be bound yet right
        // after this call; enableVoice(false) then is skipped and the connection broadcasts handle
        // setup once it is up.
        ChatRoomServiceManager.getInstance().startChatRoomService(AppMaster.getInstance().getAppContext());
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (voiceService != null) {
            try {
                voiceService.enableVoice(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Empty hook for subclasses.
     */
    public void onVoiceEvent(int speaker) {
    }

    /**
     * Defaults to false, which sends refreshVoiceConnect down the branch that always reconnects
     * with false.
     */
    public boolean isMicAutoOpen() {
        return false;
    }

    /**
     * Defaults to true; refreshVoiceConnect passes the negation, so the default reconnects with
     * false.
     */
    public boolean canShowSpeaking(String uid) {
        return true;
    }

    /**
     * Receives only non-empty lists from onSpeaking.
     */
    public void onSpeakingUsers(List<String> uids) {
    }

    /**
     * Does nothing without a logged-in user id. With auto-open on and record permission granted,
     * the negated canShowSpeaking result goes to either the earpiece switch or the channel
     * reconnect. Example: canShowSpeaking false with isEarpiece false calls
     * reconnectChannel(true).
     */
    @Override
    public void refreshVoiceConnect(boolean isEarpiece) {
        if (StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()))
            return;
        boolean isMicAutoOpen = isMicAutoOpen();
        if (isMicAutoOpen) {
            boolean hasAudioPermission = PermissionChecker.hasRecordAudioPermission();
            if (hasAudioPermission) {
                boolean isSpeaking = canShowSpeaking(UserSession.getHxUserId());
                VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
                if (voiceService == null) {
                    return;
                }
                try {
                    if (isEarpiece) {
                        voiceService.setEarpieceEnabled(!isSpeaking);
                    } else {
                        voiceService.reconnectChannel(!isSpeaking);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // Without permission, the prompt is shown only if the user's own seat exists and
                // has its microphone marked open; otherwise nothing happens.
                LogUtils.e("refreshVoiceConnect=====>没有麦克风权限 主动去关闭麦克风");
                Seat4NewPerson person = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
                if (person != null && person.isMicrophoneOpen()) requestMicPermission(isEarpiece);
            }
        } else {
            // With auto-open off the same call is made with a fixed false, independent of the
            // speaking check.
            VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (voiceService == null) {
                return;
            }
            try {
                if (isEarpiece) {
                    voiceService.setEarpieceEnabled(false);
                } else {
                    voiceService.reconnectChannel(false);
                }
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void onSpeaking(Speaking speaking) {
        // Collects the user ids of the speaking map in a computation task rather than on the
        // calling thread.
        RxUtils.computation(this, new RxUtils.RxSimpleTask<List<String>>() {

            @Override
            public List<String> doSth(Object... args) {
                // A null speaking object, a null map or an empty map all yield an empty list,
                // which onNext drops.
                if (speaking != null && speaking.getSpeakingHashMap() != null && !speaking.getSpeakingHashMap().isEmpty()) {
                    List<String> uids = new ArrayList<>();
                    for (Map.Entry<String, ?> entry : speaking.getSpeakingHashMap().entrySet()) {
                        uids.add(entry.getKey());
                    }
                    return uids;
                }
                return getDefault();
            }

            @Override
            public List<String> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<String> data) {
                if (data != null && data.size() != 0) {
                    onSpeakingUsers(data);
                    LogUtils.i(TAG, "speaking users : " + data);
                }
            }
        });
    }


    /**
     * 处理房间信息前的回调
     */
    public void onBeforeRoomJoin() {
    }

    /**
     * Expects non-null arguments; onActivityCreated checks that before calling. A present but null
     * status parcel falls back to getRoomEntity, while a present parcel builds a new entity and
     * also sets the seat limit from wType and the session key from Fuid. Without any room entity
     * the screen is finished and roomId is left unchanged.
     */
    public void readRoomArguments(Bundle arguments) {
        if (arguments.containsKey("ChatRoomStatusInfo")) {
            ChatRoomStatusInfo chatRoomStatusInfo = arguments.getParcelable("ChatRoomStatusInfo");
            if (chatRoomStatusInfo == null) {
                roomEntity = getRoomEntity();
            } else {
                ChatRoomEntity chatRoomEntity = new ChatRoomEntity();
                chatRoomEntity.setId(chatRoomStatusInfo.getId());
                chatRoomEntity.setN_bg(chatRoomStatusInfo.getN_bg());
                chatRoomEntity.setN_bg_type(chatRoomStatusInfo.getN_bg_type());
                chatRoomEntity.setT(chatRoomStatusInfo.getT());
                chatRoomEntity.setTemplate(chatRoomStatusInfo.getTemplate());
                chatRoomEntity.setwType(chatRoomStatusInfo.getwType());
                chatRoomEntity.setFuid(chatRoomStatusInfo.getFuid());
                roomEntity = chatRoomEntity;
                ChatRoomSeatManager.getInstance().setSeatLimit(chatRoomStatusInfo.getwType());
                ChatRoomSeatManager.getInstance().setSessionKey(chatRoomStatusInfo.getFuid());
            }
        }
        if (roomEntity == null) {
            finish();
            return;
        }
        String whereFrom = arguments.getString("whereFrom", "");
        // Any other source value, including the default empty string, leaves returnSource as it
        // was.
        if (whereFrom != null && !StringUtils.isEmptyOrNullStr(whereFrom) && whereFrom.equals(ResUtil.getString(R.string.chat_room_return_game))) {
            returnSource = whereFrom;
        }
        // Runs only after the room entity is known, so joinRoom sends this id rather than 0.
        this.roomId = roomEntity.getId();
    }

    /**
     * Empty hook for subclasses.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * Empty hook for subclasses.
     */
    public void onJoinErrorCode(int code) {

    }

    /**
     * Clears the flag before stopping, so the next playBgm call starts the file again even if
     * stopMixing throws.
     */
    public void stopVoiceSession() {
        this.bgmPlaying = false;
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e(TAG, "voiceService" + voiceService);
        try {
            if (voiceService != null) {
                voiceService.stopMixing();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook that runs before readRoomArguments, so subclasses see the arguments before the room
     * entity is resolved.
     */
    public void onRoomArgsLoaded() {
    }

    /**
     * Hook run by exitRoomWithAnim before the screen finishes.
     */
    public void onBeforeExit() {
    }

    /**
     * Points the IM listener registry at the presenter view's message listener, subscribes this
     * fragment to room events and leaves match mode; onStop turns match mode back on.
     */
    public void resumeRoomSession() {
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
        ChatRoomPresenterView.getInstance().addRoomEventListener(this);
        ChatRoomSeatManager.getInstance().setMatchMode(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens for the service lifecycle and connection actions; onDestroy unregisters the same
        // cached receiver.
        ProcessBroadcastCenter.getInstance().registerReceiver(getContext(), getConnectionReceiver(),
                "SERVICE_CREATED", "SERVICE_ON_START_COMMAND", "SERVICE_ON_REBIND",
                "SHENG_WANG_CONNECTED", "SHENG_WANG_CONNECT_FAILED");
        if (getArguments() != null) {
            onRoomArgsLoaded();
            readRoomArguments(getArguments());
            // The first join happens only when arguments exist and readRoomArguments found a room,
            // so roomId is set. Otherwise the screen has been finished.
            if (roomEntity != null) {
                this.joinRoom(false);
            }
        }
    }

    /**
     * Tears down in this order: music stop, receiver removal, cancel of a pending resume so it
     * cannot re-subscribe, event listener removal, room state clear, and the polling strategy
     * stop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.bgmPlaying = false;
        stopVoiceSession();
        ProcessBroadcastCenter.getInstance().unregisterReceiver(getContext(), connectionReceiver);
        UIHandler.get().removeCallbacks(resumeSessionRunnable);
        ChatRoomPresenterView.getInstance().removeRoomEventListener(this);
        connectionReceiver = null;
        RoomStateHolder.getInstance().clear();
        releasePushStrategy();
    }

    /**
     * Held as a field so onDestroy can cancel the exact instance that onResume posted.
     */
    private final Runnable resumeSessionRunnable = new Runnable() {
        @Override
        public void run() {
            resumeRoomSession();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-subscribes one second after each resume; the pending post is cancelled in onDestroy.
        UIHandler.get().postDelayed(resumeSessionRunnable, 1000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        ChatRoomSeatManager.getInstance().setMatchMode(true);
    }


    /**
     * Does nothing while no presenter exists. The last key from the seat manager is sent with the
     * negated supported flag, and silentRefresh selects a quiet refresh over a full join.
     */
    public final void joinRoom(boolean silentRefresh) {
        LogUtils.i(TAG, "refreshChatRoom : " + silentRefresh);
        JoinRoomPresenter joinRoomPresenter = (JoinRoomPresenter) presenter;
        if (joinRoomPresenter != null) {
            long roomId = this.roomId;
            LogUtils.i(TAG, "join room, roomId : " + roomId);
            joinRoomPresenter.joinRoom(UserSession.getHxUserId(), roomId, ChatRoomSeatManager.getInstance().getLastKey(), !ChatRoomSeatManager.getInstance().isSupported(), silentRefresh, "", "", null);
        }
    }

    @Override
    public JoinRoomPresenter createPresenter() {
        // The presenter reports back to this fragment as its view.
        return new JoinRoomPresenterImpl<>(this);
    }

    /**
     * Rejoins silently after an IM reconnect so the room state is fetched again without the
     * mic-allowed start path.
     */
    @Override
    public void onImReconnected() {
        LogUtils.i(TAG, "Im链接重连成功了");
        joinRoom(true);
    }

    @Override
    public void onImDisconnecting() {
        LogUtils.i(TAG, "Im链接断连ing");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Chooses between a full join and a silent refresh from the cached seats.
        joinRoomOnLaunch();
    }

    /**
     * The room event callbacks from here on all run the defaults of RoomEventListener.
     */
    @Override
    public void onStartTime(long startTime) {
        ChatRoomPresenterView.RoomEventListener.super.onStartTime(startTime);
    }

    @Override
    public void onRoomAction(String action) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomAction(action);
    }

    @Override
    public void onRoomPause() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomPause();
    }

    @Override
    public void onRoomChanged() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomChanged();
    }

    @Override
    public void onRoomFinish() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomFinish();
    }

    @Override
    public void onRoomClear() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomClear();
    }

    @Override
    public void onRoomStateSync() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomStateSync();
    }

    @Override
    public void onRoomHold() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomHold();
    }

    @Override
    public void onRoomIdle() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomIdle();
    }

    @Override
    public void onRoomReset() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomReset();
    }

    @Override
    public void onRoomRefresh() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomRefresh();
    }

    @Override
    public void onRoomNotify() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomNotify();
    }

    @Override
    public void onRoomRestore() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomRestore();
    }

    @Override
    public void onRoomReload() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomReload();
    }

    @Override
    public void onRoomSync() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomSync();
    }

    @Override
    public void onActionReceived(String action) {
        ChatRoomPresenterView.RoomEventListener.super.onActionReceived(action);
    }

    @Override
    public void onRoomIdReceived(int index, ChatRoomRoomIDBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomIdReceived(index, bean);
    }

    @Override
    public void onFMGameWaitConfirm(int index, ChatRoomFMGameWaitConfirmBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFMGameWaitConfirm(index, bean);
    }

    @Override
    public void onFMGameConfirm(int index, ChatRoomFMGameConfirmBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFMGameConfirm(index, bean);
    }

    @Override
    public void onFMGameConfirmEnd(int index, ChatRoomFMGameConfirmEndBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFMGameConfirmEnd(index, bean);
    }

    @Override
    public void onSeatHotNumber(SeatHotNumber bean) {
        ChatRoomPresenterView.RoomEventListener.super.onSeatHotNumber(bean);
    }

    @Override
    public void onGiftCommand(String directopenGift) {
        ChatRoomPresenterView.RoomEventListener.super.onGiftCommand(directopenGift);
    }

    @Override
    public void onRoomCountChanged(long sessionId, int acceptCount) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomCountChanged(sessionId, acceptCount);
    }

    @Override
    public void onNewChatRoom(String newChatRoom) {
        ChatRoomPresenterView.RoomEventListener.super.onNewChatRoom(newChatRoom);
    }

    @Override
    public void onChangeSeat(int index, ChatRoomChangeSeatBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onChangeSeat(index, bean);
    }

    @Override
    public void onShockToggled(boolean isShockOpen) {
        ChatRoomPresenterView.RoomEventListener.super.onShockToggled(isShockOpen);
    }

    @Override
    public void onUsersChanged(List<String> uids) {
        ChatRoomPresenterView.RoomEventListener.super.onUsersChanged(uids);
    }

    @Override
    public void onPanelClosed() {
        ChatRoomPresenterView.RoomEventListener.super.onPanelClosed();
    }

    @Override
    public void onRoomResume() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomResume();
    }

    @Override
    public void onSyveDorResult(SyveDorResultEntity bean) {
        ChatRoomPresenterView.RoomEventListener.super.onSyveDorResult(bean);
    }

    @Override
    public void onRoomReady() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomReady();
    }

    @Override
    public void onWallpaper(ChatRoomWallpaperBean bean, String url) {
        ChatRoomPresenterView.RoomEventListener.super.onWallpaper(bean, url);
    }

    @Override
    public void onPkSnapshot(PKSnapshot bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPkSnapshot(bean);
    }

    @Override
    public void onRoomPkInfo(RoomPKInfo bean) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomPkInfo(bean);
    }

    @Override
    public void onOrderChangedNotice(ChatRoomOrderChanged bean) {
        // Takes the same bean type as onOrderChanged, but each has its own default, so a subclass
        // overriding one leaves the other unchanged.
        ChatRoomPresenterView.RoomEventListener.super.onOrderChangedNotice(bean);
    }

    @Override
    public void onOrderChanged(ChatRoomOrderChanged bean) {
        // Takes the same bean type as onOrderChangedNotice and is handled separately.
        ChatRoomPresenterView.RoomEventListener.super.onOrderChanged(bean);
    }

    @Override
    public void onIntoOut(ChatRoomIntoOutBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onIntoOut(bean);
    }

    @Override
    public void onFMTopic(ChatRoomFMTopicBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFMTopic(bean);
    }

    @Override
    public void onPlayGameZan(ChatRoomPlayGameZanBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPlayGameZan(bean);
    }

    @Override
    public void onPlayGameSync(ChatRoomPlayGameSyncBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPlayGameSync(bean);
    }

    @Override
    public void onCloseReminder(ChatRoomCloseReminderBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCloseReminder(bean);
    }

    @Override
    public void onRejected(ChatRoomRejectedBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onRejected(bean);
    }

    @Override
    public void onPkStart(ChatRoomPKStartBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPkStart(bean);
    }

    @Override
    public void onPkEnd(ChatRoomPKEndBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPkEnd(bean);
    }

    @Override
    public void onUnderCoverSync(ChatRoomUnderCoverSyncBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onUnderCoverSync(bean);
    }

    @Override
    public void onUnderCoverProp(ChatRoomUnderCoverPropBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onUnderCoverProp(bean);
    }

    @Override
    public void onCritNotify(ChatRoomCritNotify bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCritNotify(bean);
    }

    @Override
    public void onVod(ChatRoomVodBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onVod(bean);
    }

    @Override
    public void onAutoExit(ChatRoomAutoExitBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onAutoExit(bean);
    }

    @Override
    public void onClockIn(ChatRoomClockInBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onClockIn(bean);
    }

    @Override
    public void onCmd9034(CMD9034 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9034(bean);
    }

    @Override
    public void onMatchUserSelect(MatchUserSelectInfo bean) {
        ChatRoomPresenterView.RoomEventListener.super.onMatchUserSelect(bean);
    }

    @Override
    public void onMatchQSCG(ChatRoom4MatchQSCGBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onMatchQSCG(bean);
    }

    @Override
    public void onCmd9515(CMD9515 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9515(bean);
    }

    @Override
    public void onCmd9516(CMD9516 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9516(bean);
    }

    @Override
    public void onCmd9517(CMD9517 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9517(bean);
    }

    @Override
    public void onCmd9518(CMD9518 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9518(bean);
    }

    @Override
    public void onCmd9520(CMD9520 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCmd9520(bean);
    }

    @Override
    public void onFanstemMsg(FanstemMsg9129 bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFanstemMsg(bean);
    }

    @Override
    public void onGiftLevel(GiftLevel bean) {
        ChatRoomPresenterView.RoomEventListener.super.onGiftLevel(bean);
    }

    @Override
    public void onWedding(WeddingEntity bean) {
        ChatRoomPresenterView.RoomEventListener.super.onWedding(bean);
    }

    @Override
    public void onSeatExchangeTipsNotice(SeatExchangeTipsEntity bean) {
        // Takes the same bean type as onSeatExchangeTips; the two are separate callbacks with
        // separate defaults.
        ChatRoomPresenterView.RoomEventListener.super.onSeatExchangeTipsNotice(bean);
    }

    @Override
    public void onPersonZan(ChatRoomPersonZan bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonZan(bean);
    }

    @Override
    public void onBossRequire(ChatRoomBossRequireBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onBossRequire(bean);
    }

    @Override
    public void onAppointmentByeBye(ChatRoomAppointmentByeByeBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onAppointmentByeBye(bean);
    }

    @Override
    public void onAppointmentDeal(ChatRoomAppointmentDealBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onAppointmentDeal(bean);
    }

    @Override
    public void onVipLevelTip(VipLevelTipBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onVipLevelTip(bean);
    }

    @Override
    public void onVipPropNotice(VipPropNoticeCmdBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onVipPropNotice(bean);
    }

    @Override
    public void onPersonTopicChange(ChatRoomPersonTopicChange bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonTopicChange(bean);
    }

    @Override
    public void onPersonAuth(ChatRoomPersonAuth bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonAuth(bean);
    }

    @Override
    public void onMarryTips(ChatRoomMarryTipsBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onMarryTips(bean);
    }

    @Override
    public void onOpenNobility(ChatRoomOpenNobility bean) {
        ChatRoomPresenterView.RoomEventListener.super.onOpenNobility(bean);
    }

    @Override
    public void onReceiveGift(ChatRoomReceiveGiftBean bean) {
        // Takes the same bean type as onReceiveGiftNotice and is dispatched on its own.
        ChatRoomPresenterView.RoomEventListener.super.onReceiveGift(bean);
    }

    @Override
    public void onPersonGameStatus(ChatRoomPersonGameStatusBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonGameStatus(bean);
    }

    @Override
    public void onBarrierBuff(BarriarBufEntity bean) {
        ChatRoomPresenterView.RoomEventListener.super.onBarrierBuff(bean);
    }

    @Override
    public void onAuctionInfoUpdated(AuctionInfoBean bean) {
        // Takes the same bean type as onAuctionInfo; overriding one does not change the other.
        ChatRoomPresenterView.RoomEventListener.super.onAuctionInfoUpdated(bean);
    }

    @Override
    public void onAuctionResult(AuctionResultBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onAuctionResult(bean);
    }

    @Override
    public void onPersonExit(ChatRoomPersonExit bean) {
        // Takes the same bean type as onPersonExitNotice and is handled separately.
        ChatRoomPresenterView.RoomEventListener.super.onPersonExit(bean);
    }

    @Override
    public void onPersonApplyListUpdated(ChatRoomPersonApplyList bean) {
        // Takes the same bean type as onPersonApplyList; each keeps its own default.
        ChatRoomPresenterView.RoomEventListener.super.onPersonApplyListUpdated(bean);
    }

    /**
     * Also reached from requestMicPermission with a locally built event when record permission is
     * refused.
     */
    @Override
    public void onPersonMic(ChatRoomPersonMic bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonMic(bean);
    }

    @Override
    public void onPersonApplyList(ChatRoomPersonApplyList bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonApplyList(bean);
    }

    @Override
    public void onSpeakerShow(RoomSpeakerShowBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onSpeakerShow(bean);
    }

    @Override
    public void onHugSeat(ChatRoom4PlayHugSeatBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onHugSeat(bean);
    }

    @Override
    public void onPersonExitNotice(ChatRoomPersonExit bean) {
        // Takes the same bean type as onPersonExit and is handled separately.
        ChatRoomPresenterView.RoomEventListener.super.onPersonExitNotice(bean);
    }

    @Override
    public void onMeetMvp(MeetMvpBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onMeetMvp(bean);
    }

    @Override
    public void onCloseScreen(CloseScreenBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onCloseScreen(bean);
    }

    @Override
    public void onReceiveGiftNotice(ChatRoomReceiveGiftBean bean) {
        // Takes the same bean type as onReceiveGift and is dispatched on its own.
        ChatRoomPresenterView.RoomEventListener.super.onReceiveGiftNotice(bean);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // The user id arrives here as an int, unlike the String user ids used by onSpeaking and
        // the seat lookups.
        ChatRoomPresenterView.RoomEventListener.super.onUserOffline(uid, reason);
    }

    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged bean) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomModelChanged(bean);
    }

    @Override
    public void onRoomModelChangedTips(@NonNull CMDRoomModelChangedTips bean) {
        ChatRoomPresenterView.RoomEventListener.super.onRoomModelChangedTips(bean);
    }

    @Override
    public void onMessageCode(String msg, int code) {
        ChatRoomPresenterView.RoomEventListener.super.onMessageCode(msg, code);
    }

    @Override
    public void onAuctionInfo(AuctionInfoBean bean) {
        // Takes the same bean type as onAuctionInfoUpdated; overriding one does not change the
        // other.
        ChatRoomPresenterView.RoomEventListener.super.onAuctionInfo(bean);
    }

    @Override
    public void onNobleSeat(ChatRoomNobleSeatBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onNobleSeat(bean);
    }

    @Override
    public void onSeatExchange(SeatExchangeEntity bean) {
        ChatRoomPresenterView.RoomEventListener.super.onSeatExchange(bean);
    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity bean) {
        // Takes the same bean type as onSeatExchangeTipsNotice; the two are separate callbacks.
        ChatRoomPresenterView.RoomEventListener.super.onSeatExchangeTips(bean);
    }

    @Override
    public void onPersonEncrypt(ChatRoomPersonEncrypt bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonEncrypt(bean);
    }

    @Override
    public void onPersonTopic(ChatRoomPersonTopicBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonTopic(bean);
    }

    @Override
    public void onInvertedChallengeSeat(@NonNull InvertedChallengeSeatBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onInvertedChallengeSeat(bean);
    }

    @Override
    public void onInvertedChallengeResult(@NonNull InvertedChallengeResultCMD bean) {
        ChatRoomPresenterView.RoomEventListener.super.onInvertedChallengeResult(bean);
    }

    @Override
    public void onRoomExit() {
        ChatRoomPresenterView.RoomEventListener.super.onRoomExit();
    }

    @Override
    public void onInvertedChallengeSync(@NonNull ChatRoomInvertedChallengeSyncBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onInvertedChallengeSync(bean);
    }

    @Override
    public void onFloatWeb(FloatWebEntity bean) {
        ChatRoomPresenterView.RoomEventListener.super.onFloatWeb(bean);
    }

    @Override
    public void onThrow(@NonNull ChatRoomPlayGameSystemNotify.ThrowType bean) {
        ChatRoomPresenterView.RoomEventListener.super.onThrow(bean);
    }

    @Override
    public void onOtherPlatformJoinIn(ChatRoomOtherPlatformJoinIn event) {
        ChatRoomPresenterView.RoomEventListener.super.onOtherPlatformJoinIn(event);
    }

    @Override
    public void onPersonNoticeChanged(ChatRoomPersonNoticeChanged event) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonNoticeChanged(event);
    }

    @Override
    public void onPersonSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged event) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonSeatVisibleChanged(event);
    }

    @Override
    public void onCritGift(ChatRoomCritGiftBean event) {
        ChatRoomPresenterView.RoomEventListener.super.onCritGift(event);
    }

    @Override
    public void onSeatExtDataUpdate(SeatExtDataUpdateBean bean) {
        ChatRoomPresenterView.RoomEventListener.super.onSeatExtDataUpdate(bean);
    }

    @Override
    public void onDrawingPath(@NonNull DrawingPath path) {
        ChatRoomPresenterView.RoomEventListener.super.onDrawingPath(path);
    }

    @Override
    public void onIndexPath(@NonNull IndexPath path) {
        ChatRoomPresenterView.RoomEventListener.super.onIndexPath(path);
    }

    @Override
    public void onMessage(String localId, ChatRoomMsgBean event) {
        ChatRoomPresenterView.RoomEventListener.super.onMessage(localId, event);
    }

    @Override
    public void onSeatStateChanged(int pos, int type) {
        ChatRoomPresenterView.RoomEventListener.super.onSeatStateChanged(pos, type);
    }

    @Override
    public void onSeatsChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> groups) {
        ChatRoomPresenterView.RoomEventListener.super.onSeatsChange(event, groups);
    }

    @Override
    public void onPersonManagerInfoChanged(ChatRoomPersonManagerInfoChanged event) {
        ChatRoomPresenterView.RoomEventListener.super.onPersonManagerInfoChanged(event);
    }

    @Override
    public void onTipMessage(boolean isRed, String message) {
        ChatRoomPresenterView.RoomEventListener.super.onTipMessage(isRed, message);
    }

    @Override
    public void onSettingChanged(boolean isNormalSetting, boolean isShowPopup) {
        ChatRoomPresenterView.RoomEventListener.super.onSettingChanged(isNormalSetting, isShowPopup);
    }

    @Override
    public void onSwitchChanged(boolean isNoble) {
        ChatRoomPresenterView.RoomEventListener.super.onSwitchChanged(isNoble);
    }
}
