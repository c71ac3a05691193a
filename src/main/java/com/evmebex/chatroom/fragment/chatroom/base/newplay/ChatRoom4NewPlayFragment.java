/*
 * Base fragment for a chat room screen. It reads the room from its arguments, asks an
 * EnterRoomPresenter to enter that room, and on success stores the result in the
 * ChatRoomSeatManager singleton. It then starts a polling strategy and drives the voice service. A
 * process-wide receiver reacts to voice service lifecycle broadcasts, and a local receiver reacts
 * to float view close broadcasts. ChatRoomSeatManager's mic-allowed flag decides whether a join
 * goes down the full path or only refreshes, and onRoomJoined resets it afterwards. Nearly every
 * room event callback is forwarded unchanged to ChatRoomEventDispatcher with this fragment as the
 * target.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.evmebex.android.events.EventFileDowloadMessage;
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
import com.evmebex.chatroom.bbox.TreasureBoxFragment;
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
import com.evmebex.chatroom.constant.game.GameModeId;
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
import com.evmebex.member.notice.VipUpgradeChatRoomNotice;
import com.evmebex.permission.PermissionChecker;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;

import app.cache.MmkvHelper;
import app.chatroom.message.ImListenerRegistry;
import app.chatroom.listener.game.mvp.enter.EnterRoomPresenter;
import app.chatroom.listener.game.mvp.enter.EnterRoomPresenterImpl;
import app.chatroom.listener.game.mvp.enter.EnterRoomView;
import app.chatroom.ChatRoomEventDispatcher;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ImStatusChecker;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.chatroom.seat.SeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.ChatRoomExtParams;
import app.config.UserSession;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses must implement onJoinFailure and onJoinError. They may override the empty hooks
 * (onPrepareArguments, onPreJoin, onRoomRejoined, onRoomChanged, onSpeakingUsers, onBeforeExit)
 * and the policy methods isVoiceRequired and canUserSpeak. createPresenter always builds an
 * EnterRoomPresenterImpl, whatever P a subclass declares.
 */
public abstract class ChatRoom4NewPlayFragment<P extends EnterRoomPresenter> extends PresenterFragment<P> implements EnterRoomView<P>, ChatRoomPresenterView.RoomEventListener {
    /**
     * Simple class name of this base class, so every subclass logs under the same tag; getLogTag
     * exposes it statically.
     */
    public static final String TAG = ChatRoom4NewPlayFragment.class.getSimpleName();

    /**
     * Set by loadFromBundle from the arguments and replaced on every successful join with
     * roomInfo.getRoom(), so it can become null if the server info carries no room.
     */
    public ChatRoomEntity room;
    public String fromWhere;
    /**
     * roomId, topic and password are the three values joinRoom hands to the presenter;
     * onRoomJoined resets roomId to 0 and topic to "" when the joined info has no room entity.
     */
    public long roomId;
    public String topic = "";
    /**
     * Filled from the "pwd" argument with no default, so it may be null when the argument is
     * missing.
     */
    public String password = "";
    /**
     * Created once in onActivityCreated as a VoiceServiceReceiver and nulled in onDestroy after
     * being unregistered.
     */
    public BroadcastReceiver serviceReceiver;
    /**
     * Only the first connectVoiceDelayed made while a service exists waits 600 ms; the flag is
     * cleared inside that delayed runnable, not when it is scheduled.
     */
    public boolean firstConnect = true;
    /**
     * Local receiver registered in onActivityCreated for the two float view close actions; either
     * one makes the next onResumeAgain skip its rejoin or refresh once.
     */
    public BroadcastReceiver floatViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a null String would throw NullPointerException, so null or empty actions
            // are dropped before the switch.
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }
            switch (action) {
                case "CloseFloatView":
                case "CloseAllFloatView":
                    skipResume = true;
                    break;
            }
        }
    };
    /**
     * Set by floatViewReceiver and consumed (reset to false) by the next onResumeAgain.
     */
    public boolean skipResume = false;

    /**
     * Static accessor so anonymous inner classes such as the RxSimpleTask in onSpeaking can log
     * under the fragment's tag.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * Maps each registered action to a type code: 0 to 2 for service lifecycle events, 3 for a
     * voice connect and 4 for a failed connect. Any other action keeps -1 and matches no case of
     * the second switch, so it is ignored.
     */
    public class VoiceServiceReceiver extends BroadcastReceiver {

        /**
         * Calls reconnectChannel(false) when a service exists, which is the same argument
         * refreshVoiceConnect passes when voice is not required or canUserSpeak is true.
         * RemoteException is swallowed.
         */
        public final void muteVoiceService() {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                try {
                    ChatRoomServiceManager.getInstance().getChatRoomService().reconnectChannel(false);
                } catch (RemoteException e) {

                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || StringUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // -1 stays for actions outside the five listed, and the second switch has no case for
            // it.
            int type = -1;
            switch (action) {
                case "SERVICE_CREATED":
                    type = 0;
                    break;
                case "SERVICE_ON_START_COMMAND":
                    type = 1;
                    break;
                case "SERVICE_ON_REBIND":
                    type = 2;
                    break;
                case "SHENG_WANG_CONNECTED":
                    type = 3;
                    break;
                case "SHENG_WANG_CONNECT_FAILED":
                    type = 4;
                    break;
            }

            switch (type) {
                case 0:
                case 1:
                case 2:
                    // After any service lifecycle event the channel is reconnected first and then
                    // both volumes are reapplied, since the service may have just been created or
                    // rebound.
                    if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                        try {
                            muteVoiceService();
                            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
                            if (chatRoomService != null) {
                                // Playback volume comes from ChatRoomSeatManager, and the second
                                // volume is only applied when the first call returns a
                                // non-negative value. That second value is read from MMKV under
                                // the user id plus "_music_voice_key", with a default of 50; for
                                // user id "123" the key is "123_music_voice_key".
                                int ret = chatRoomService.adjustPlaybackVolume(ChatRoomSeatManager.getInstance().getVoiceVolume());
                                if(ret >= 0){
                                    chatRoomService.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50));
                                }
                            }

                        } catch (RemoteException e) {

                        }
                    }
                    break;
                case 3:
                    // A completed voice connection triggers the delayed voice refresh through the
                    // overridable onVoiceConnected.
                    onVoiceConnected();
                    break;
                case 4:
                    // A failed voice connection closes the host ChatRoomActivity through finish.
                    finish();
                    break;
            }


        }
    }

    /**
     * Hook for a completed voice connection; the default defers to connectVoiceDelayed, and an
     * override that skips the super call leaves the voice state unrefreshed.
     */
    public void onVoiceConnected() {

        connectVoiceDelayed();
    }

    /**
     * Times refreshVoiceConnect(false) by service availability. If a service exists, the first
     * call waits 600 ms and later calls run at once. If no service exists, it checks again after
     * 600 ms and, if still missing, waits another 1200 ms (1800 ms total) before calling anyway.
     * refreshVoiceConnect then returns early on a null service only in its permission branch.
     */
    public void connectVoiceDelayed() {
        if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
            if (firstConnect) {
                // firstConnect is cleared only when this runnable runs, so a second call within
                // the 600 ms schedules a second delayed refresh.
                UIHandler.get().postDelayed(() -> {
                    refreshVoiceConnect(false);
                    firstConnect = false;
                }, 600);
            } else {
                refreshVoiceConnect(false);
            }
        } else {
            UIHandler.get().postDelayed(() -> {
                if (ChatRoomServiceManager.getInstance().getChatRoomService() == null) {
                    UIHandler.get().postDelayed(() -> {
                        refreshVoiceConnect(false);
                    }, 1200);
                } else {
                    refreshVoiceConnect(false);
                }
            }, 600);
        }
    }

    /**
     * Only logs; no state changes while the IM link is disconnecting.
     */
    @Override
    public void onImDisconnecting() {
        LogUtils.e(TAG, "Im链接断连ing");
    }

    /**
     * Called from onRoomInfoError for unrecognised API error codes and for non-API failures, with
     * the same rejoin flag the error arrived with.
     */
    public abstract void onJoinFailure(boolean rejoin, Throwable throwable);

    /**
     * After the IM link comes back the room is entered again with refresh set to true.
     */
    @Override
    public void onImReconnected() {
        LogUtils.e(TAG, "Im链接重连成功了");
        joinRoom(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * skipResume is checked first and consumed, so after a float view close the MMKV flag is not
     * consulted at all for that resume. While "noResumeChatRoomInfo" is stored as true, every
     * resume skips rejoinOrRefresh.
     */
    @Override
    public void onResumeAgain() {
        super.onResumeAgain();


        if (skipResume) {
            skipResume = false;
            return;
        }

        if (MmkvHelper.getBooleanOrDefault("noResumeChatRoomInfo", false)) {
            LogUtils.e("noResumeChatRoomInfo====================>");
            return;
        }

        rejoinOrRefresh();
    }

    /**
     * Created lazily by startPullStrategy and stopped and nulled by releasePullStrategy, which
     * onDestroy calls.
     */
    public ChatRoomPollingStrategy pullStrategy = null;

    /**
     * Reads the shared cached info from ChatRoomSeatManager; it may be null before the first
     * successful join, which is why callers null-check it.
     */
    public ChatRoomInfo getChatRoomInfo() {
        return ChatRoomSeatManager.getInstance().getRoomInfo();
    }

    /**
     * Refreshes the config of a TreasureBoxFragment found by its simple class name tag, but only
     * while that fragment is alive and showing. A missing or destroyed activity, or no such
     * fragment, makes this a no-op.
     */
    @Override
    public void showTreasureBoxLoading() {
        if (this.getActivity() == null || this.getActivity().isDestroyed()) {
            return;
        }
        Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(TreasureBoxFragment.class.getSimpleName());
        if (fragment instanceof TreasureBoxFragment) {
            TreasureBoxFragment treasureBoxFragment = (TreasureBoxFragment) fragment;
            if (treasureBoxFragment.isAlived() && treasureBoxFragment.isShowing()) {
                treasureBoxFragment.refreshConfig();
            }
        }
    }

    /**
     * Binds the presenter to this fragment as its EnterRoomView.
     */
    @Override
    public EnterRoomPresenter createPresenter() {
        return new EnterRoomPresenterImpl<>(this);
    }

    /**
     * Uses this class literal instead of getClass(), so every subclass reports the same fragment
     * tag.
     */
    @Override
    public String getFragmentTag() {
        return ChatRoom4NewPlayFragment.class.getSimpleName();
    }

    /**
     * Back press goes through finish, which only closes a ChatRoomActivity host.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Nulling after stop lets a later startPullStrategy build a fresh strategy instead of reusing
     * the stopped one.
     */
    public void releasePullStrategy() {
        if (pullStrategy != null) {
            LogUtils.e("关闭聊天室推拉策略实现 ");
            pullStrategy.stop();
            pullStrategy = null;
        }
    }

    /**
     * When the "ChatRoomStatusInfo" key is present, a null parcel falls back to the cached room
     * from loadRoomEntity. A non-null parcel builds a new ChatRoomEntity from its fields and also
     * pushes the seat limit (from wType) and session key (from fuid) into ChatRoomSeatManager.
     * Without the key, room keeps whatever value it already had.
     */
    public void loadFromBundle(Bundle args) {
        if (args.containsKey("ChatRoomStatusInfo")) {
            ChatRoomStatusInfo tmp = args.getParcelable("ChatRoomStatusInfo");
            if (tmp == null) {
                room = loadRoomEntity();
            } else {
                room = new ChatRoomEntity();
                room.setId(tmp.getId());
                room.setN_bg(tmp.getN_bg());
                room.setN_bg_type(tmp.getN_bg_type());
                room.setT(tmp.getT());
                room.setTemplate(tmp.getTemplate());
                room.setwType(tmp.getwType());
                room.setFuid(tmp.getFuid());
                room.setTopic(tmp.getTopic());
                room.setLockStatus(tmp.getLockStatus());
                ChatRoomSeatManager.getInstance().setSeatLimit(tmp.getwType());
                ChatRoomSeatManager.getInstance().setSessionKey(tmp.getFuid());
            }
        }

        // With no room resolved, the activity is finished and roomId, topic and password keep
        // their previous values.
        if (room == null) {
            finish();
            return;
        }
        String fromWhereStr = args.getString("whereFrom", "");
        // fromWhere is only set when the argument equals the chat_room_return_game string
        // resource; any other value leaves it unchanged, null by default.
        if (fromWhereStr != null && !StringUtils.isEmptyOrNullStr(fromWhereStr) && fromWhereStr.equals(ResUtil.getString(R.string.chat_room_return_game))) {
            fromWhere = fromWhereStr;
        }
        roomId = room.getId();
        topic = room.getTopic();
        // Taken straight from the arguments with no default, unlike "whereFrom", so a missing
        // "pwd" yields null.
        password = args.getString("pwd");
    }

    /**
     * Starts the service with the application context. If the manager already holds a service
     * right afterwards, enableVoice(false) is called on it; otherwise nothing more happens here,
     * and later setup comes from the SERVICE_* broadcasts that VoiceServiceReceiver handles.
     */
    public final void connectVoiceService() {
        LogUtils.e("[[VoiceService]]  connectVoiceService===========>");
        ChatRoomServiceManager.getInstance().startChatRoomService(AppMaster.getInstance().getAppContext());
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (chatRoomService != null) {
            try {
                chatRoomService.enableVoice(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after a room info load. A socket that reports not connected triggers an IM lifecycle
     * broadcast and a status check. onPreJoin runs even for null info. Non-null info updates the
     * template, ids and the shared cache. The mic-allowed flag then picks the full path (voice
     * service, message reset, polling, onRoomChanged) or just onRoomRejoined. The flag is always
     * cleared at the end.
     */
    public void onRoomJoined(boolean rejoin, @Nullable ChatRoomInfo roomInfo) {
        if (roomInfo != null && !roomInfo.isSocketConnected()) {
            Intent intent = new Intent("com.evmebex.im.ACTIVITY_LIFECYCLE");
            sendIntentBroadcast(intent);
            ImStatusChecker.Companion.checkImStatus();
        }
        onPreJoin();

        if (roomInfo != null) {
            LogUtils.i(TAG, "加入房间成功了");
            // getChatRoomInfo still returns the cache from before this join here, because
            // updateRoomInfo runs further down, so polling starts with the previous room id and IM
            // access mode.
            if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
                LogUtils.e(TAG, "onRefreshChatRoomSuccess===>加入房间成功了");
                startPullStrategy(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
            }

            // Three template sources are applied in order: the running game's GameType, the
            // RoomModel and then the GameModeId. A later non-Nothing value overwrites an earlier
            // one. If both the game id and the mode id resolve, the GameModeId template is what
            // stays on the room and in the cached template.
            ChatRoomGameIng gaming = roomInfo.getGaming();
            if (gaming != null) {
                GameType gameType = GameType.fromGameId(gaming.getGameId());
                if (gameType != GameType.Nothing) {
                    if(roomInfo.getRoom() != null) {
                        roomInfo.getRoom().setTemplate(gameType.getTemplate());
                    }
                    ChatRoomSeatManager.getInstance().setCachedTemplate(gameType.getTemplate());
                }
            }
            RoomModel roomModel = roomInfo.buildRoomModel();
            if(roomModel != RoomModel.Nothing) {
                if(roomInfo.getRoom() != null) {
                    roomInfo.getRoom().setTemplate(roomModel.getTemplate());
                }
                ChatRoomSeatManager.getInstance().setCachedTemplate(roomModel.getTemplate());
            }

            GameModeId gameModeId = roomInfo.buildModeId();
            if(gameModeId != GameModeId.Nothing) {
                if(roomInfo.getRoom() != null) {
                    roomInfo.getRoom().setTemplate(gameModeId.getTemplate());
                }
                ChatRoomSeatManager.getInstance().setCachedTemplate(gameModeId.getTemplate());
            }

            // On a rejoin, the reJoin flag is copied from the old cached room before
            // updateRoomInfo replaces the cache; doing it after the update would copy the new
            // room's own flag.
            if(rejoin) {
                if(ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null &&
                        roomInfo.getRoom() != null) {
                    roomInfo.getRoom().setReJoin(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().isReJoin());
                }
            }
            if(roomInfo.getRoom() != null){
                roomId = roomInfo.getRoom().getId();
            }else{
                roomId = 0;
            }
            if(roomInfo.getRoom() != null){
                topic = roomInfo.getRoom().getTopic();
            }else{
                topic = "";
            }

            // The cache is updated before room, seats and onRoomEntityUpdated, because
            // onRoomEntityUpdated reads getChatRoomInfo and needs the new room there.
            ChatRoomSeatManager.getInstance().updateRoomInfo(roomInfo);
            this.room = roomInfo.getRoom();
            updateSeats(roomInfo);
            onRoomEntityUpdated(roomInfo.getRoom());
        }

        // The flag is true when rejoinOrRefresh found no seats, and also on the first join if it
        // was already set. In that case voice is connected and messages are cleared before
        // onRoomChanged sees the new room.
        if (ChatRoomSeatManager.getInstance().getMicAllowed()) {
            LogUtils.i(TAG, "加入了新的房间");

            connectVoiceService();

            rejoinRoom();
            onRoomChanged(room);
        } else {
            onRoomRejoined();
        }

        // Reset unconditionally, so only the next rejoinOrRefresh with empty seats turns the full
        // path back on.
        ChatRoomSeatManager.getInstance().setMicAllowed(false);
    }

    /**
     * No-op when the fragment is detached from its activity.
     */
    public void overrideTransition(int enterAnim, int exitAnim) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Treats a missing cache, null seats and an empty seat list alike as "no seats", which makes
     * rejoinOrRefresh do a full join.
     */
    public boolean isSeatsEmpty() {
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        return chatRoomInfo == null || chatRoomInfo.getSeats() == null || chatRoomInfo.getSeats().isEmpty();
    }

    /**
     * Hook run in onActivityCreated just before loadFromBundle, only when arguments exist.
     */
    public void onPrepareArguments() {

    }

    /**
     * Hook run at the start of every onRoomJoined, including when the loaded room info is null.
     */
    public void onPreJoin() {

    }

    /**
     * Hook for a join that took the refresh path, where the mic-allowed flag was false.
     */
    public void onRoomRejoined() {

    }

    /**
     * Hook for a join that took the full path; it receives the room field, already replaced by the
     * joined room entity when the info was non-null.
     */
    public void onRoomChanged(ChatRoomEntity room) {

    }

    /**
     * Passes the joined seat list to ChatRoomSeatManager with true as the second argument;
     * subclasses can override to handle seats differently.
     */
    public void updateSeats(ChatRoomInfo roomInfo) {
        ChatRoomSeatManager.getInstance().updateSeats(roomInfo.getSeats(), true);
    }

    /**
     * Ignores a null entity, an id of 0 or a missing cached room. Otherwise it copies title, t,
     * tag, wType and fuid into the cached room.
     */
    @Override
    public void onRoomEntityUpdated(ChatRoomEntity entity) {
        if (entity == null || entity.getId() == 0 || getChatRoomInfo() == null || getChatRoomInfo().getRoom() == null) {
            return;
        }

        getChatRoomInfo().getRoom().setTitle(entity.getTitle());
        getChatRoomInfo().getRoom().setT(entity.getT());
        getChatRoomInfo().getRoom().setTag(entity.getTag());
        getChatRoomInfo().getRoom().setwType(entity.getwType());
        getChatRoomInfo().getRoom().setFuid(entity.getFuid());
    }

    /**
     * Only a ChatRoomActivity host is finished; any other host activity stays open. In debug
     * builds it also writes the main thread's current stack to the file log under "APP", one frame
     * per CRLF-terminated line. That is the main thread's stack, not necessarily the caller's.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity instanceof ChatRoomActivity) {
            activity.finish();
        }

        if (AppUtils.isDebugable()) {
            Thread thread = Looper.getMainLooper().getThread();
            Exception e = new Exception();
            e.setStackTrace(thread.getStackTrace());
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement el : e.getStackTrace()) {
                sb.append(el.toString()).append("\r\n");
            }
            FileLogUtils.add("APP", sb.toString());
        }
    }

    /**
     * A receiver left over from earlier is reused rather than replaced. Registration must happen
     * before joinRoom so the voice service broadcasts triggered by the join are caught. joinRoom
     * gets the negation of the mic-allowed flag: with the flag false it is called with refresh
     * true. The file download event is posted even without arguments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (serviceReceiver == null) {
            serviceReceiver = new VoiceServiceReceiver();
        }
        ProcessBroadcastCenter.getInstance().registerReceiver(getContext(), serviceReceiver
                , "SERVICE_CREATED"
                , "SERVICE_ON_START_COMMAND"
                , "SERVICE_ON_REBIND"
                , "SHENG_WANG_CONNECTED"
                , "SHENG_WANG_CONNECT_FAILED");

        BroadcastCenter.getInstance().registerReceiver(floatViewReceiver, "CloseFloatView"
                , "CloseAllFloatView");
        if (getArguments() != null) {
            onPrepareArguments();
            loadFromBundle(getArguments());
            LogUtils.e("onActivityCreated==============>refreshChatRoom");
            joinRoom(!ChatRoomSeatManager.getInstance().getMicAllowed());
        }

        EventBus.getDefault().post(new EventFileDowloadMessage(true));
    }

    /**
     * With no seats cached, the mic-allowed flag is set and the room is entered without refresh,
     * so onRoomJoined takes the full path. With seats cached and the flag false, it refreshes.
     * With seats cached and the flag already true, it does nothing.
     */
    public final void rejoinOrRefresh() {
        if (isSeatsEmpty()) {
            ChatRoomSeatManager.getInstance().setMicAllowed(true);
            joinRoom(false);
        } else if (!ChatRoomSeatManager.getInstance().getMicAllowed()) {
            joinRoom(true);
        }
    }


    /**
     * Snapshots roomId, topic and password into locals before the call. With no presenter
     * attached, nothing is requested and no callback follows.
     */
    public final void joinRoom(boolean refresh) {
        LogUtils.i(TAG, "refreshChatRoom : " + refresh);
        EnterRoomPresenter presenter = this.presenter;
        if (presenter != null) {
            long roomId = this.roomId;
            String topic = this.topic;
            String password = this.password;
            LogUtils.i(TAG, "join room, roomId : " + roomId);
            presenter.enterRoom(roomId, topic, password, refresh);
        }

    }

    /**
     * Default false makes refreshVoiceConnect skip the permission and seat checks and use its
     * simple branch.
     */
    public boolean isVoiceRequired() {
        return false;
    }

    /**
     * Replaces room from the cache when one exists; otherwise it returns the current room
     * unchanged, which may be null.
     */
    public ChatRoomEntity loadRoomEntity() {
        if (getChatRoomInfo() != null) {
            room = getChatRoomInfo().getRoom();
        }
        return room;
    }

    /**
     * Messages are cleared before polling restarts; startPullStrategy reuses an existing strategy
     * and only resets its polling mode.
     */
    public void rejoinRoom() {
        ChatRoomPresenterView.getInstance().clearMessages();

        if (getChatRoomInfo() != null && getChatRoomInfo().getRoom() != null) {
            startPullStrategy(getChatRoomInfo().getRoom().getId(), getChatRoomInfo().getImAccess());
        }
    }

    /**
     * Receives only non-empty lists of speaking user ids, because onSpeaking drops empty results.
     */
    public void onSpeakingUsers(List<String> speakingUserIds) {

    }

    /**
     * The map keys are collected as user ids on RxUtils' computation path. A null event, null map
     * or empty map returns getDefault's empty list, and onNext ignores empty lists, so nothing
     * reaches onSpeakingUsers then.
     */
    @Override
    public void onSpeaking(Speaking speaking) {
        RxUtils.computation(this, new RxUtils.RxSimpleTask<List<String>>() {
            @Override
            public List<String> doSth(Object... objects) {
                if (speaking != null && speaking.getSpeakingHashMap() != null && !speaking.getSpeakingHashMap().isEmpty()) {
                    List<String> userIds = new ArrayList<>();
                    for (Map.Entry<String, ?> entry : speaking.getSpeakingHashMap().entrySet()) {
                        userIds.add(entry.getKey());
                    }
                    return userIds;
                }
                return getDefault();
            }

            @Override
            public List<String> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<String> userIds) {
                if (userIds != null && userIds.size() != 0) {
                    ChatRoom4NewPlayFragment.this.onSpeakingUsers(userIds);
                    LogUtils.i(ChatRoom4NewPlayFragment.getLogTag(), "speaking users : " + userIds);
                }
            }
        });
    }

    /**
     * Returns at once without a user id. When voice is required and permission is held, the !speak
     * value goes to setEarpieceEnabled on a reconnect or to reconnectChannel otherwise; with
     * canUserSpeak true both receive false. Without permission it only asks for the permission
     * when the user's own seat has the microphone open. When voice is not required, false goes to
     * the same call the flag selects.
     */
    @Override
    public void refreshVoiceConnect(boolean bReConnect) {
        if (StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()))
            return;
        if (isVoiceRequired()) {
            if (PermissionChecker.hasRecordAudioPermission()) {
                // Computed before the service null check, so canUserSpeak runs even when the
                // service is missing.
                boolean speak = canUserSpeak(UserSession.getHxUserId());

                VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
                if (service == null) {
                    return;
                }

                try {
                    if (bReConnect) {
                        LogUtils.e("[[VoiceService]]  smoothReconnect===========>" + speak);
                        service.setEarpieceEnabled(!speak);
                    } else {
                        LogUtils.e("[[VoiceService]]  connect===========>" + speak);
                        service.reconnectChannel(!speak);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtils.e("refreshVoiceConnect=====>没有麦克风权限 主动去关闭麦克风");
                // A user who has no seat in SeatManager gets no permission prompt.
                Seat4NewPerson byUserId = SeatManager.getSharedInstance().findSeatByUserId(UserSession.getHxUserId());
                if (byUserId == null) {
                    return;
                }

                boolean microphoneOpen = byUserId.isMicrophoneOpen();
                if (microphoneOpen) {
                    connectVoiceWithPermission(bReConnect);
                }
            }
        } else {
            VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
            if (chatRoomService != null) {
                try {
                    if (bReConnect) {
                        chatRoomService.setEarpieceEnabled(false);
                    } else {
                        chatRoomService.reconnectChannel(false);
                    }
                } catch (RemoteException e) {

                }
            }
        }

    }

    /**
     * Default lets every user speak; subclasses narrow it per user id.
     */
    public boolean canUserSpeak(String userId) {
        return true;
    }

    /**
     * On denial it leaves the channel through queryMicState(false) and feeds onPersonMic a locally
     * built event for the current user (microphone 2, mute_seat 2), which goes through the same
     * dispatcher as server events. It then calls invokeWithFalse. On grant it re-runs
     * refreshVoiceConnect with the same reconnect flag.
     */
    public final void connectVoiceWithPermission(boolean smoothReconnect) {
        PermissionDialogHelper.requestAudioPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (!granted) {
                    queryMicState(false);

                    ChatRoomPersonMic data = new ChatRoomPersonMic();
                    data.setRoomId(ChatRoomSeatManager.getInstance().getRoomId());
                    data.setUserId(UserSession.getHxUserIdAsLong());
                    data.setMicrophone(2);
                    data.setMute_seat(2);
                    onPersonMic(data);

                    // The callback's result is discarded by invokeWithFalse, so this function only
                    // echoes its input.
                    invokeWithFalse(false, new Function1<Boolean, Boolean>() {
                        @Override
                        public Boolean invoke(Boolean obj) {

                            return obj;
                        }
                    });


                } else {
                    refreshVoiceConnect(smoothReconnect);
                }
            }

        });
    }

    /**
     * Called only for API error codes outside the handled 50000 to 50008 set, together with
     * onJoinFailure.
     */
    public abstract void onJoinError(boolean refresh);

    public void onJoinErrorCode(int code) {

    }

    /**
     * With isBroadcast true it returns the result of setBroadcasterRole. With false it stores 0
     * under "chatroomInEar" and returns the result of leaveChannelDefault. It returns false when
     * there is no service or a RemoteException occurs.
     */
    public boolean queryMicState(boolean isBroadcast) {
        boolean result = false;
        try {
            if (ChatRoomServiceManager.getInstance().getChatRoomService() != null) {
                if (isBroadcast) {
                    result = ChatRoomServiceManager.getInstance().getChatRoomService().setBroadcasterRole();
                } else {
                    // Written before the service call, so the stored value is 0 even if leaving
                    // the channel then fails.
                    MmkvHelper.saveInt("chatroomInEar", 0);
                    result = ChatRoomServiceManager.getInstance().getChatRoomService().leaveChannelDefault();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Called on every onResume. It points the IM registry at the presenter view's message
     * listener, adds this fragment as a room event listener and clears match mode, which onStop
     * sets again.
     */
    public void registerListeners() {
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
        ChatRoomPresenterView.getInstance().addListener(this);
        ChatRoomSeatManager.getInstance().setMatchMode(false);
    }

    /**
     * Empty; channel join success is not acted on here.
     */
    @Override
    public void onJoinChannelSuccess(String channelName, int uid, int elapsed) {
    }

    public void onBeforeExit() {

    }

    /**
     * Empty hook for status changes; this class never calls it.
     */
    public void onStatusChanged(int status) {

    }

    /**
     * onBeforeExit runs before the transition is set and the activity finishes, so subclasses can
     * still touch state there.
     */
    public final void leaveWithAnimation() {
        onBeforeExit();
        overrideTransition(R.anim.picture_up_in, 0);
        finish();
    }


    /**
     * No-op when the fragment is detached, so the IM lifecycle broadcast from onRoomJoined is
     * dropped then.
     */
    public void sendIntentBroadcast(Intent intent) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.sendBroadcast(intent);
        }

    }


    /**
     * The close argument is ignored; the callback is always invoked with false and its return
     * value dropped.
     */
    public void invokeWithFalse(boolean close, Function1<Boolean, Boolean> onFinish) {
        onFinish.invoke(false);
    }

    /**
     * Unregisters both receivers and this room listener, then nulls the receivers so a later
     * onActivityCreated builds a new VoiceServiceReceiver. It also destroys the shared
     * ChatRoomExtParams and stops polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessBroadcastCenter.getInstance().unregisterReceiver(getContext(), serviceReceiver);
        BroadcastCenter.getInstance().unregisterReceiver(floatViewReceiver);
        ChatRoomPresenterView.getInstance().removeListener(this);
        serviceReceiver = null;
        floatViewReceiver = null;
        ChatRoomExtParams.getInstance().destroy();
        releasePullStrategy();
    }

    /**
     * Listeners are registered on every resume rather than once, which keeps the IM registry
     * pointed at the presenter view's message listener after another screen replaced it.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
    }

    /**
     * Match mode is set on stop and cleared again by registerListeners on the next resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        ChatRoomSeatManager.getInstance().setMatchMode(true);
    }

    /**
     * Null tips are ignored, and the notice is only shown while the fragment is added to an
     * activity.
     */
    @Override
    public void onVipLevelTip(VipLevelTipBean vipLevelTipBean) {
        if (vipLevelTipBean == null)
            return;


        if (isAdded()) {
            VipUpgradeChatRoomNotice.create(vipLevelTipBean).show(getActivity(), "VipUpgradeChatRoomNotice");
        }

    }

    /**
     * The loading indicator is hidden before the join handling, so it also closes when
     * onRoomJoined finishes the activity.
     */
    @Override
    public void onRoomInfoLoaded(boolean rejoin, @Nullable ChatRoomInfo roomInfo) {
        BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();
        onRoomJoined(rejoin, roomInfo);
    }

    /**
     * Hides loading first. Error handling only runs when the app id equals the literal "1003".
     * Codes 50000 to 50008 leave with an animation and toast the server message or a fallback, and
     * 50008 uses the password error string as its fallback. Other API codes call both join
     * callbacks and stay. Any other error, including null, calls only onJoinFailure with a fixed
     * toast.
     */
    @Override
    public void onRoomInfoError(boolean rejoin, @Nullable Throwable t) {
        LogUtils.i(TAG, "加入房间失败了");
        BroadcastCenter.getInstance().action("ACTION_HIDE_LOADING").broadcast();

        if ("1003".equals(AppMaster.getInstance().getAppIdInLyg())) {
            if (t != null && t instanceof ApiException) {
                ApiException temp = (ApiException) t;
                switch (temp.getErrorCode()) {
                    case 50000:
                    case 50001:
                    case 50002:
                    case 50003:
                    case 50004:
                    case 50006: {
                        leaveWithAnimation();
                        String tips = temp.getErrorMsg();
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(tips) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : tips);
                    }
                    break;
                    case 50005:
                    case 50007: {
                        leaveWithAnimation();
                        String tips = temp.getErrorMsg();
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(tips) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : tips);

                    }
                    break;
                    case 50008: {
                        leaveWithAnimation();
                        String tips = temp.getErrorMsg();
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(tips) ? ResUtil.getString(R.string.chat_room_info_input_pwd_error) : tips);
                    }
                    break;
                    default:
                        onJoinError(rejoin);
                        onJoinFailure(rejoin, t);
                        String tips = temp.getErrorMsg();
                        ToastUtil.l(StringUtils.isEmptyOrNullStr(tips) ? ResUtil.getString(R.string.chat_room_error_net_error_reconnect) : tips);
                        break;
                }

            } else {
                onJoinFailure(rejoin, t);
                ToastUtil.l(R.string.chat_room_error_net_error_reconnect);
            }
        }
    }

    /**
     * Ignores room ids of 0 or below. The strategy is built once and keeps the room id it was
     * created with. Later calls only change its polling mode, and it is not created while the
     * fragment has no context.
     */
    public void startPullStrategy(long roomId, int mode) {
        if (roomId <= 0) {
            return;
        }
        LogUtils.e("开启聊天室推拉策略实现 ");
        if (pullStrategy == null && getContext() != null) {
            pullStrategy = new ChatRoomPollingStrategy(getContext(), roomId, this);
        }
        if (pullStrategy != null) {
            pullStrategy.setPollingMode(mode);
        }
    }


    /**
     * From here on, each room event is forwarded with its arguments unchanged to the
     * ChatRoomEventDispatcher method named in the body, with this fragment as the target; the
     * dispatcher name does not always match the callback name.
     */
    @Override
    public void onFlagWithText(boolean global_tag, String list) {
        ChatRoomEventDispatcher.onFlagWithMessage(this, global_tag, list);
    }

    @Override
    public void onFlagPair(boolean global_tag, boolean list) {
        ChatRoomEventDispatcher.onFlagPair(this, global_tag, list);
    }

    @Override
    public void onFlagChanged(boolean global_tag) {
        ChatRoomEventDispatcher.onFlag(this, global_tag);
    }

    @Override
    public void onFlagCleared(boolean global_tag) {
        ChatRoomEventDispatcher.onFlagClear(this, global_tag);
    }

    @Override
    public void onMsg(String cmd_type, ChatRoomMsgBean bundle) {
        ChatRoomEventDispatcher.onMsg(this, cmd_type, bundle);
    }

    @Override
    public void onNotice(String notice) {
        ChatRoomEventDispatcher.onNotice(this, notice);
    }

    @Override
    public void onNoticeWithCode(String notice, int status) {
        ChatRoomEventDispatcher.onNoticeWithCode(this, notice, status);
    }

    @Override
    public void onNoticeCleared(String notice) {
        ChatRoomEventDispatcher.onNoticeClear(this, notice);
    }

    @Override
    public void onRoomNotice(String notice) {
        ChatRoomEventDispatcher.onRoomNotice(this, notice);
    }

    @Override
    public void onRoomPauseNotice(String notice) {
        ChatRoomEventDispatcher.onRoomPauseNotice(this, notice);
    }

    @Override
    public void onSeatUpdate(int position, int length) {
        ChatRoomEventDispatcher.onSeatChangeState(this, position, length);
    }

    /**
     * Offline users are routed to the dispatcher's seat clear handler with their uid and reason.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        ChatRoomEventDispatcher.onSeatCleared(this, uid, reason);
    }

    @Override
    public void onChangeSeat(int position, ChatRoomChangeSeatBean extra) {
        ChatRoomEventDispatcher.onChangeSeat(this, position, extra);
    }

    /**
     * onRefreshRoom and onRoomRefresh both reach the same dispatcher method, so either event
     * triggers the same room refresh handling.
     */
    @Override
    public void onRefreshRoom() {
        ChatRoomEventDispatcher.onRefreshRoom(this);
    }

    @Override
    public void onRoomClose() {
        ChatRoomEventDispatcher.onRoomClose(this);
    }

    @Override
    public void onRoomBan() {
        ChatRoomEventDispatcher.onRoomBan(this);
    }

    @Override
    public void onRoomMute() {
        ChatRoomEventDispatcher.onRoomMute(this);
    }

    @Override
    public void onRoomUnmute() {
        ChatRoomEventDispatcher.onRoomUnmute(this);
    }

    /**
     * Showing the room goes to the dispatcher's room state handler rather than a show-specific
     * one.
     */
    @Override
    public void onRoomShow() {
        ChatRoomEventDispatcher.onRoomStateImpacted(this);
    }

    @Override
    public void onIndexPath(@NonNull IndexPath path) {
        ChatRoomEventDispatcher.onIndexPath(this, path);
    }

    @Override
    public void onDrawingPath(@NonNull DrawingPath path) {
        // Drawing paths are routed to the dispatcher's float web placeholder handler.
        ChatRoomEventDispatcher.onFloatWebPlaceholder(this, path);
    }

    @Override
    public void onRoomHide() {
        ChatRoomEventDispatcher.onHide(this);
    }

    @Override
    public void onRoomPause() {
        ChatRoomEventDispatcher.onRoomPause(this);
    }

    @Override
    public void onRoomUnlock() {
        ChatRoomEventDispatcher.onRoomUnlock(this);
    }

    @Override
    public void onRoomReset() {
        ChatRoomEventDispatcher.onRoomReset(this);
    }

    @Override
    public void onRoomStop() {
        ChatRoomEventDispatcher.onStopRoom(this);
    }

    @Override
    public void onRoomRefresh() {
        ChatRoomEventDispatcher.onRefreshRoom(this);
    }

    @Override
    public void onRoomOpen() {
        ChatRoomEventDispatcher.onRoomOpen(this);
    }

    @Override
    public void onRoomLock() {
        ChatRoomEventDispatcher.onRoomLock(this);
    }

    @Override
    public void onRoomLeave() {
        ChatRoomEventDispatcher.onRoomLeave(this);
    }


    @Override
    public void onRoomEnter() {
        ChatRoomEventDispatcher.onRoomEnter(this);
    }


    @Override
    public void onTimeUpdate(long next) {
        ChatRoomEventDispatcher.onTimeUpdate(this, next);
    }

    @Override
    public void onTimedEvent(long init, int total) {
        ChatRoomEventDispatcher.onTimedEvent(this, init, total);
    }

    @Override
    public void onRoomId(int content, ChatRoomRoomIDBean type) {
        ChatRoomEventDispatcher.onRoomId(this, content, type);
    }

    @Override
    public void onGameConfirm(int position, ChatRoomFMGameConfirmBean data) {
        ChatRoomEventDispatcher.onGameConfirm(this, position, data);
    }
    @Override
    public void onGameWaitConfirm(int gaming, ChatRoomFMGameWaitConfirmBean bean) {
        ChatRoomEventDispatcher.onGameWaitConfirm(this,gaming, bean);
    }
    @Override
    public void onGameConfirmEnd(int gaming, ChatRoomFMGameConfirmEndBean bean) {
        ChatRoomEventDispatcher.onGameConfirmEnd(this,gaming, bean);
    }

    /**
     * Game system notify throw types are forwarded as a play game system event.
     */
    @Override
    public void onThrowType(@NonNull ChatRoomPlayGameSystemNotify.ThrowType type) {
        ChatRoomEventDispatcher.onPlayGameSystemNotifyEvent(this, type);
    }

    @Override
    public void onFansItemMsg(FanstemMsg9129 smsg) {
        ChatRoomEventDispatcher.onFansItemMsg(this, smsg);
    }

    /**
     * Besides server events, this also receives the locally built mute event from
     * connectVoiceWithPermission when audio permission is denied.
     */
    @Override
    public void onPersonMic(ChatRoomPersonMic data) {
        ChatRoomEventDispatcher.onPersonMic(this, data);
    }

    @Override
    public void onPersonGameStatus(ChatRoomPersonGameStatusBean data) {
        ChatRoomEventDispatcher.onPersonGameStatus(this, data);
    }

    @Override
    public void onWedding(WeddingEntity name) {
        ChatRoomEventDispatcher.onWedding(this, name);
    }

    @Override
    public void onSpeakerShow(RoomSpeakerShowBean status) {
        ChatRoomEventDispatcher.onSpeakerShow(this, status);
    }

    @Override
    public void onCritNotify(ChatRoomCritNotify data) {
        ChatRoomEventDispatcher.onCritNotify(this, data);
    }

    @Override
    public void onCritGift(ChatRoomCritGiftBean data) {
        ChatRoomEventDispatcher.onCritGift(this, data);
    }

    @Override
    public void onBarrierBuf(BarriarBufEntity data) {
        ChatRoomEventDispatcher.onBarrierBuff(this, data);
    }

    @Override
    public void onPersonApplyList(ChatRoomPersonApplyList data) {
        ChatRoomEventDispatcher.onPersonApplyList(this, data);
    }

    @Override
    public void onPersonApplyRemoved(ChatRoomPersonApplyList data) {
        ChatRoomEventDispatcher.onPersonApplyRemoved(this, data);
    }

    @Override
    public void onPersonExit(ChatRoomPersonExit data) {
        ChatRoomEventDispatcher.onPersonExit(this, data);
    }

    @Override
    public void onPersonExitConfirm(ChatRoomPersonExit data) {
        ChatRoomEventDispatcher.onPersonExitConfirm(this, data);
    }

    @Override
    public void onPersonManagerChanged(ChatRoomPersonManagerInfoChanged data) {
        ChatRoomEventDispatcher.onPersonManagerChanged(this, data);
    }

    @Override
    public void onPersonNoticeChanged(ChatRoomPersonNoticeChanged data) {
        ChatRoomEventDispatcher.onPersonNoticeChanged(this, data);
    }

    @Override
    public void onPersonSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged data) {
        ChatRoomEventDispatcher.onPersonSeatVisibleChanged(this, data);
    }

    @Override
    public void onPersonAuth(ChatRoomPersonAuth data) {
        ChatRoomEventDispatcher.onPersonAuth(this, data);
    }

    @Override
    public void onPersonZan(ChatRoomPersonZan data) {
        ChatRoomEventDispatcher.onPersonZan(this, data);
    }

    @Override
    public void onPersonEncrypt(ChatRoomPersonEncrypt data) {
        ChatRoomEventDispatcher.onPersonEncrypt(this, data);
    }

    /**
     * The seat event kind and the affected seat groups are passed together as one dispatcher call.
     */
    @Override
    public void onSeatsChange(ChatRoomPersonSeatsChange.SeatEvent seatEvent, List<Seat4NewPersonGroup> seat4NewPersonGroups) {
        ChatRoomEventDispatcher.onSeatsEvent(this, seatEvent, seat4NewPersonGroups);
    }

    @Override
    public void onPersonTopic(ChatRoomPersonTopicBean data) {
        ChatRoomEventDispatcher.onPersonTopic(this, data);
    }

    @Override
    public void onPersonTopicChanged(ChatRoomPersonTopicChange data) {
        ChatRoomEventDispatcher.onPersonTopicChanged(this, data);
    }

    @Override
    public void onPkSnapshot(PKSnapshot pkSnapshot) {
        ChatRoomEventDispatcher.onPkSnapshot(this, pkSnapshot);
    }

    @Override
    public void onPkInfo(RoomPKInfo status) {
        ChatRoomEventDispatcher.onPkInfo(this, status);
    }

    @Override
    public void onMeetMvp(MeetMvpBean item) {
        ChatRoomEventDispatcher.onMeetMvp(this, item);
    }

    @Override
    public void onPkEnd(ChatRoomPKEndBean item) {
        ChatRoomEventDispatcher.onPkEnd(this, item);
    }

    @Override
    public void onPkStart(ChatRoomPKStartBean status) {
        ChatRoomEventDispatcher.onPkStart(this, status);
    }

    @Override
    public void onListUpdate(List<String> pick_seat) {
        ChatRoomEventDispatcher.onListUpdate(this, pick_seat);
    }

    @Override
    public void onCloseReminder(ChatRoomCloseReminderBean status) {
        ChatRoomEventDispatcher.onCloseReminder(this, status);
    }

    /**
     * Handled locally instead of through the dispatcher: the hot numbers are applied to
     * ChatRoomSeatManager first and then SeatManager fills them into its seats, so the fill reads
     * the values just applied.
     */
    @Override
    public void onSeatHotNumber(SeatHotNumber seatHotNumber) {
        ChatRoomSeatManager.getInstance().applyHotNumber(seatHotNumber);
        SeatManager.getSharedInstance().fillSeatHotNumber();
    }

    @Override
    public void onCloseScreen(CloseScreenBean status) {
        ChatRoomEventDispatcher.onCloseScreen(this, status);
    }

    @Override
    public void onVipPropNotice(VipPropNoticeCmdBean status) {
        ChatRoomEventDispatcher.onVipPropNotice(this, status);
    }

    @Override
    public void onFloatWeb(FloatWebEntity status) {
        ChatRoomEventDispatcher.onFloatWeb(this, status);
    }

    @Override
    public void onWallpaper(ChatRoomWallpaperBean status, String bg_type) {
        ChatRoomEventDispatcher.onWallpaper(this, status, bg_type);
    }

    /**
     * The notify and the plain receive callbacks both reach the dispatcher's onReceiveGift, so
     * each gift event is handled the same way whichever one arrives.
     */
    @Override
    public void onReceiveGiftNotify(ChatRoomReceiveGiftBean item) {
        ChatRoomEventDispatcher.onReceiveGift(this, item);
    }

    @Override
    public void onReceiveGift(ChatRoomReceiveGiftBean item) {
        ChatRoomEventDispatcher.onReceiveGift(this, item);
    }

    @Override
    public void onSeatExtDataUpdate(SeatExtDataUpdateBean status) {
        ChatRoomEventDispatcher.onSeatExtDataUpdate(this, status);
    }

    @Override
    public void onGiftLevel(GiftLevel item) {
        ChatRoomEventDispatcher.onGiftLevel(this, item);
    }

    @Override
    public void onRejected(ChatRoomRejectedBean item) {
        ChatRoomEventDispatcher.onRejected(this, item);
    }

    @Override
    public void onSeatExchange(SeatExchangeEntity data) {
        ChatRoomEventDispatcher.onSeatExchange(this, data);
    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity data) {
        ChatRoomEventDispatcher.onSeatExchangeTips(this, data);
    }

    @Override
    public void onSeatExchangeCancelled(SeatExchangeTipsEntity data) {
        ChatRoomEventDispatcher.onSeatExchangeCancelled(this, data);
    }

    @Override
    public void onOrderChanged(ChatRoomOrderChanged data) {
        ChatRoomEventDispatcher.onOrderChanged(this, data);
    }

    @Override
    public void onOrderCancelled(ChatRoomOrderChanged data) {
        ChatRoomEventDispatcher.onOrderCancelled(this, data);
    }

    @Override
    public void onRaffleResult(SyveDorResultEntity data) {
        ChatRoomEventDispatcher.onRaffleResult(this, data);
    }

    @Override
    public void onUnderCoverProp(ChatRoomUnderCoverPropBean data) {
        ChatRoomEventDispatcher.onUnderCoverProp(this, data);
    }

    @Override
    public void onUnderCoverSync(ChatRoomUnderCoverSyncBean data) {
        ChatRoomEventDispatcher.onUnderCoverSync(this, data);
    }

    @Override
    public void onInvertedChallengeSync(@NonNull ChatRoomInvertedChallengeSyncBean data) {
        ChatRoomEventDispatcher.onInvertedChallengeSync(this, data);
    }

    @Override
    public void onInvertedChallengeResult(@NonNull InvertedChallengeResultCMD data) {
        ChatRoomEventDispatcher.onInvertedChallengeResult(this, data);
    }

    @Override
    public void onInvertedChallengeSeat(@NonNull InvertedChallengeSeatBean data) {
        ChatRoomEventDispatcher.onInvertedChallengeSeat(this, data);
    }

    /**
     * Numbered command beans (9515 to 9518, 9520 and 9034) each have their own dispatcher method
     * with the same number.
     */
    @Override
    public void onCmd9515(CMD9515 smsg) {
        ChatRoomEventDispatcher.onCmd9515(this, smsg);
    }

    @Override
    public void onVod(ChatRoomVodBean smsg) {
        ChatRoomEventDispatcher.onVod(this, smsg);
    }

    @Override
    public void onRoomModelChanged(@NonNull CMDRoomModelChanged data) {
        ChatRoomEventDispatcher.onRoomModelChanged(this, data);
    }

    @Override
    public void onRoomModelChangedTips(@NonNull CMDRoomModelChangedTips data) {
        ChatRoomEventDispatcher.onRoomModelChangedTips(this, data);
    }

    @Override
    public void onMatchQscg(ChatRoom4MatchQSCGBean data) {
        ChatRoomEventDispatcher.onMatchQscg(this, data);
    }

    /**
     * Forwarded to the dispatcher's onMatchUserSelected.
     */
    @Override
    public void onMatchUserSelect(MatchUserSelectInfo data) {
        ChatRoomEventDispatcher.onMatchUserSelected(this, data);
    }

    @Override
    public void onCmd9516(CMD9516 smsg) {
        ChatRoomEventDispatcher.onCmd9516(this, smsg);
    }

    @Override
    public void onCmd9517(CMD9517 smsg) {
        ChatRoomEventDispatcher.onCmd9517(this, smsg);
    }

    @Override
    public void onCmd9518(CMD9518 smsg) {
        ChatRoomEventDispatcher.onCmd9518(this, smsg);
    }

    @Override
    public void onAutoExit(ChatRoomAutoExitBean data) {
        ChatRoomEventDispatcher.onAutoExit(this, data);
    }

    @Override
    public void onCmd9520(CMD9520 smsg) {
        ChatRoomEventDispatcher.onCmd9520(this, smsg);
    }

    @Override
    public void onAppointmentByeBye(ChatRoomAppointmentByeByeBean data) {
        ChatRoomEventDispatcher.onAppointmentByeBye(this, data);
    }

    @Override
    public void onAppointmentDeal(ChatRoomAppointmentDealBean data) {
        ChatRoomEventDispatcher.onAppointmentDeal(this, data);
    }

    @Override
    public void onBossRequire(ChatRoomBossRequireBean data) {
        ChatRoomEventDispatcher.onBossRequire(this, data);
    }

    @Override
    public void onHugSeat(ChatRoom4PlayHugSeatBean data) {
        ChatRoomEventDispatcher.onHugSeat(this, data);
    }

    @Override
    public void onPlayGameSync(ChatRoomPlayGameSyncBean data) {
        ChatRoomEventDispatcher.onPlayGameSync(this, data);
    }

    @Override
    public void onPlayGameZan(ChatRoomPlayGameZanBean data) {
        ChatRoomEventDispatcher.onPlayGameZan(this, data);
    }

    @Override
    public void onClockIn(ChatRoomClockInBean data) {
        ChatRoomEventDispatcher.onClockIn(this, data);
    }

    @Override
    public void onOpenNobility(ChatRoomOpenNobility data) {
        ChatRoomEventDispatcher.onOpenNobility(this, data);
    }

    @Override
    public void onMarryTips(ChatRoomMarryTipsBean data) {
        ChatRoomEventDispatcher.onMarryTips(this, data);
    }

    @Override
    public void onIntoOut(ChatRoomIntoOutBean data) {
        ChatRoomEventDispatcher.onIntoOut(this, data);
    }

    @Override
    public void onOtherPlatformJoin(ChatRoomOtherPlatformJoinIn data) {
        ChatRoomEventDispatcher.onOtherPlatformJoin(this, data);
    }

    @Override
    public void onFmTopic(ChatRoomFMTopicBean data) {
        ChatRoomEventDispatcher.onFmTopic(this, data);
    }

    /**
     * Noble seat data is routed to the dispatcher's onNoticeBean.
     */
    @Override
    public void onNobleSeat(ChatRoomNobleSeatBean data) {
        ChatRoomEventDispatcher.onNoticeBean(this, data);
    }

    @Override
    public void onAuctionInfo(AuctionInfoBean data) {
        ChatRoomEventDispatcher.onAuctionInfo(this, data);
    }

    /**
     * Auction end carries the same AuctionInfoBean type as onAuctionInfo but goes to its own
     * dispatcher method.
     */
    @Override
    public void onAuctionEnd(AuctionInfoBean data) {
        ChatRoomEventDispatcher.onAuctionEnd(this, data);
    }

    @Override
    public void onAuctionResult(AuctionResultBean data) {
        ChatRoomEventDispatcher.onAuctionResult(this, data);
    }


    /**
     * Last forwarded command; like the others it passes the bean through unchanged.
     */
    @Override
    public void onCmd9034(CMD9034 data) {
        ChatRoomEventDispatcher.onCmd9034(this, data);
    }
}
