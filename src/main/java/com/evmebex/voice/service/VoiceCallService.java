/*
 * Runs one voice call as an Android Service around a static Agora RtcEngine. It builds a Session
 * for outgoing, incoming and match calls, joins the RTC channel with a decrypted token, and ends
 * calls through one dispatch routine. Events arrive from two sources, the RtcEngine event handler
 * and the CallManager listener; both move the shared session status (CALLING, PRE_CALL,
 * ON_THE_PHONE, CALL_OVER) and forward to a single CallEventListener, mostly by posting through
 * UIHandler. Two delayed runnables time out unanswered invites after 60 seconds, and a heartbeat
 * runnable reposts itself while a call is live. The service must be created first, since the
 * instance, callManager and the CallManager wiring are all set in onCreate.
 */
package com.evmebex.voice.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.EncryptUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.voice.R;
import com.evmebex.voice.activity.Calling4FreeActivity;
import com.evmebex.voice.activity.CallingActivity;
import com.evmebex.voice.avcom.avutil.model.WorkerThread;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.Session;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;

import app.social.control.ModuleHolder;
import app.velnedor.AppIdProvider;
import app.cache.MmkvHelper;
import app.config.UserSession;
import app.voice.call.manager.CallManager;
import app.voice.call.manager.CallRequestManager;
import app.voice.call.manager.CallTimer;
import app.voice.call.manager.RingtonePlayer;
import app.voicecall.bridge.CallConfig;
import voice.service.CallServiceManager;
import voice.chat.CallActivityLauncher;
import voice.chat.CallMessageSender;
import lib.floatwindow.FloatWindowManager;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Only one instance is reachable, through the static instance set in onCreate. Several methods,
 * such as isCallerSelf, read state through getInstance() rather than this, so they return false
 * until the service has been created.
 */
public class VoiceCallService extends Service {

    /**
     * Callbacks forwarded to the call UI. Most are posted through UIHandler from the RTC handler
     * or the CallManager listener, but onFirstRemoteVideoDecoded and onUserMuteVideo are invoked
     * directly from the RTC handler.
     */
    public interface CallEventListener {
        void onInviteRefusedByInviter(String channelID, String account, int errorCode);

        void onInviteAcceptedByInviter(String channel, String account, String type);

        void onInviteEndByInvitee(String channelID, String account, String themeName);

        void onInviteEndByInviter(String channelID, String account);

        void onInviteCancelByInvitee(String channelID, String account);

        void onInviteReceivedByInvitee();

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onInviteTimeOut(String channel, String userId);

        void onInviteEndByServer(VoiceCallCMDBean cmdBean);

        void onInviteeNotifiedInviterAccepted();

        void onUserOffline(int uid,int reason);

        void onUserMuteVideo(int uid,boolean muted);

        void onFirstRemoteVideoDecoded(int uid,int width,int height,int elapsed);

        void onCardPush(VoiceCallCardBean cardBean);

        void onGodMoneyPush(VoiceCallGodMoneyBean godBean);

        void onTipsPush(VoiceCallTopTipsBean topTipsBean);

        void onConnectionBanned();//被踢出

        void onCallEmoji(CallEmojiBean callEmojiBean);
    }

    /**
     * Fallback heartbeat interval in milliseconds, used when the session's tick interval is 0.
     */
    private static final int DELAY_MILLIS = 5000;

    /**
     * Set by answerCall and handleIncomingInvite and cleared at the end of dispatchCallAction.
     * While it is true, onInviteReceived joins the channel at once with pendingCallback instead of
     * ringing, and teardown skips the notice sound.
     */
    private boolean inviteOutstanding = false;

    /**
     * Taken from CallManager.getInstance in onCreate; many entry points return early while it is
     * null.
     */
    private CallManager callManager;

    /**
     * Returns null until onCreate has run.
     */
    public static VoiceCallService getInstance() {
        return instance;
    }

    private static VoiceCallService instance;

    /** An invite handed over before the service was first created; onCreate takes it as a "MATCH" invite. */
    public static VoiceCallCMDBean pendingInvite;

    /**
     * The one live call. Null means no call, in which case dispatchCallAction takes its no-session
     * teardown path. startSession replaces it wholesale, and it is set to null once the channel
     * has been left.
     */
    private Session session;
    /**
     * Only stored and handed back through setActivity and getActivity; nothing else in this class
     * reads it.
     */
    private Activity activity;
    /**
     * Static, so every instance of the class shares it, and volatile, so a write on one thread is
     * seen by others. ensureRtcEngine creates it lazily, and onDestroy destroys it and sets it
     * back to null.
     */
    private static volatile RtcEngine rtcEngine;

    /**
     * Used by both startForeground and cancel, so the notification removed is the same one that
     * was shown.
     */
    private static int notificationId = 256;
    /**
     * Single UI listener that setListener replaces rather than adds to; every forward checks it
     * for null first.
     */
    private CallEventListener listener = null;
    /**
     * Tracks the local mute for isAudioMuted. muteMicrophone changes it only when the engine
     * exists, while setAudioMuted changes it without touching the engine.
     */
    private boolean audioMuted;
    /**
     * Started once by startWorkerThread and stopped and cleared by clearSession.
     */
    private WorkerThread workerThread;

    /**
     * Saved by answerCall so that an invite processed later by onInviteReceived can join with the
     * same callback; nothing here clears it.
     */
    private Callback<Boolean> pendingCallback;


    /**
     * Fires 60 seconds after startCall or startMatchCall unless acceptance, cancelCall, rejectCall
     * or hangUp removes it first. It ends the call on the CallManager side and then tears the
     * local call down with action 15.
     */
    private Runnable callerTimeout = () -> {
        if (session != null) {
            CallRequestManager.getInstance().endCall(session.getChannel());
            startInviteTimeout(session.getChannel(), session.getCallerUserId());
        }
    };


    /**
     * Ring timeout for the callee, posted for 60 seconds by onInviteReceived. It is removed when
     * the callee joins the channel, declines, or ends through endOutgoingCall, and it does nothing
     * when the callee id is empty.
     */
    private Runnable beCallerTimeout = () -> {
        if (session != null && !StringUtils.isEmptyOrNullStr(session.getBeCallerUserId4Single())) {
            startInviteTimeout(session.getChannel(), session.getBeCallerUserId4Single());
        }
    };

    /**
     * Kept in a field so that removeCallbacks finds the same Runnable instance that was posted.
     */
    private Runnable timeTickRunnable = this::scheduleTimeTick;

    /**
     * Sends a heartbeat carrying the current call duration, then reposts itself. Removing before
     * posting keeps at most one tick pending, even when onJoinChannelSuccess and
     * onBeCallerAccepted both start the loop. The loop stops on the first tick after the session
     * or the service instance becomes null.
     */
    private void scheduleTimeTick() {
        LogUtils.d("Zhao", "timeTick timeTick timeTick");
        if (callManager == null || session == null || VoiceCallService.getInstance() == null || VoiceCallService.getInstance().getCurrentSession() == null) {
            return;
        }
        // The session interval is in seconds: 10 gives 10000 ms, while 0 falls back to 5000 ms.
        long timeTickInterval = session.getTimeTickInterval() == 0 ? DELAY_MILLIS : session.getTimeTickInterval() * 1000L;
        callManager.sendHeartbeat(VoiceCallService.getInstance().getCurrentSession().getChannel(), CallTimer.getInstance().getDuration());

        UIHandler.get().removeCallbacks(timeTickRunnable);
        UIHandler.get().postDelayed(timeTickRunnable, timeTickInterval);
    }

    /**
     * 定义 Rtc Engine 回调类。
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {


        // Most overrides below only log and call super. The ones with call logic are
        // onConnectionBanned, onFirstRemoteVideoDecoded, onJoinChannelSuccess, onUserJoined,
        // onUserMuteVideo and onUserOffline.
        @Override
        public void onActiveSpeaker(int i) {
            LogUtils.d("onActiveSpeaker  " + i);
            super.onActiveSpeaker(i);
        }


        @Override
        public void onApiCallExecuted(int error, String api, String result) {

            super.onApiCallExecuted(error, api, result);
        }

        @Override
        public void onAudioEffectFinished(int i) {
            LogUtils.d("onAudioEffectFinished  ");
            super.onAudioEffectFinished(i);
        }

        @Override
        public void onAudioMixingFinished() {
            LogUtils.d("onAudioMixingFinished  ");
            super.onAudioMixingFinished();
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            super.onAudioMixingStateChanged(state, errorCode);
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            LogUtils.d("onAudioQuality  uid:" + uid);
            super.onAudioQuality(uid, quality, delay, lost);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
            super.onAudioVolumeIndication(audioVolumeInfos, totalVolume);
        }


        @Override
        public void onCameraFocusAreaChanged(Rect rect) {
            LogUtils.d("onCameraFocusAreaChanged  ");
            super.onCameraFocusAreaChanged(rect);
        }

        @Override
        public void onCameraReady() {
            LogUtils.d("onCameraReady  ");
            super.onCameraReady();
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            LogUtils.d("onClientRoleChanged  " + oldRole);
            super.onClientRoleChanged(oldRole, newRole);
        }

        // Stops the ringtone even when there is no session, then tears down with action 16. The
        // listener hears of the ban only when leaving the channel succeeded, because
        // dispatchCallAction passes result == 0 to this callback.
        @Override
        public void onConnectionBanned() {
            LogUtils.d("onConnectionBanned  ");
            super.onConnectionBanned();
            RingtonePlayer.getInstance().stopPlayer();
            if (session == null) return;
            sendCallAction(16, result -> {
                if ((Boolean) result) {
                    LogUtils.d("被踢出");
                    // This callback runs inside dispatchCallAction before session is set to null,
                    // so the status write still lands on the live session.
                    setCallStatus("CALL_OVER");
                    if (listener != null) {
                        UIHandler.get().post(() -> listener.onConnectionBanned());
                    }
                }
            });
        }

        @Override
        public void onConnectionInterrupted() {
            LogUtils.d("onConnectionInterrupted  ");
            super.onConnectionInterrupted();
        }

        @Override
        public void onConnectionLost() {
            LogUtils.d("onConnectionLost  ");
            super.onConnectionLost();
        }

        @Override
        public void onError(int err) {
            LogUtils.d("onError  " + err);
            super.onError(err);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            LogUtils.d("onFirstLocalVideoFrame  ");
            super.onFirstLocalVideoFrame(width, height, elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
        }

        // Forwards without calling super and without posting through UIHandler, so the listener
        // runs on whatever thread delivers this callback.
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            LogUtils.d("onFirstRemoteVideoDecoded uid: " + uid + " elapsed:" + elapsed);
            if (listener != null) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            LogUtils.d("onFirstRemoteVideoFrame  ");
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }

        // Joining means something different on each side. The caller calls CallManager.acceptCall.
        // The callee starts the call itself (status, timer, audio, heartbeat), because answerCall
        // answers by joining the channel.
        @Override
        public void onJoinChannelSuccess(String channel, int uId, int elapsed) {
            LogUtils.d("onJoinChannelSuccess channel: " + channel + " uid:" + uId);
            super.onJoinChannelSuccess(channel, uId, elapsed);

            if (callManager != null) {
                if (isCallerSelf(UserSession.getHxUserId())) {
                    // Match sessions skip acceptCall; on the caller side they start only when a
                    // peer appears in onUserJoined.
                    if (session != null && !"MATCH".equals(session.getSessionType())) {
                        callManager.acceptCall(session.getChannel());
                    }
                } else if (isBeCallerSelf(UserSession.getHxUserId())) {
                    // The callee has answered, so its 60-second ring timeout must not fire.
                    UIHandler.get().removeCallbacks(beCallerTimeout);
                    LogUtils.d("Zhao", "通话啦22222");
                    setCallStatus("ON_THE_PHONE");
                    CallTimer.getInstance().startTimer();
                    if (listener != null) {
                        UIHandler.get().post(() -> listener.onInviteeNotifiedInviterAccepted());
                    }
                    // The callee starts sending audio only now, after it has joined.
                    setAudioEnabled(true);
                    scheduleTimeTick();
                    // The call-state query is skipped only for match sessions; a null session
                    // still sends it.
                    if (session == null || !"MATCH".equals(session.getSessionType())) {
                        callManager.queryCallState(channel, null);
                    }
                }
            }

            // Forwarded to the listener on either side, even when callManager is null.
            UIHandler.get().post(() -> {
                if (listener != null) {
                    listener.onJoinChannelSuccess(channel, uId, elapsed);
                }
            });

        }

        @Override
        public void onLastmileQuality(int quality) {
            LogUtils.d("onLastmileQuality  " + quality);
            super.onLastmileQuality(quality);
        }

        @Override
        public void onLeaveChannel(RtcStats rtcStats) {
            LogUtils.d("onLeaveChannel  " + rtcStats);
            super.onLeaveChannel(rtcStats);
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            LogUtils.d("onLocalPublishFallbackToAudioOnly  " + isFallbackOrRecover);
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
        }

        @Override
        public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {
            LogUtils.d("onLocalVideoStat  sentBitrate:" + sentBitrate);
            super.onLocalVideoStat(sentBitrate, sentFrameRate);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats localVideoStats) {
            LogUtils.d("onLocalVideoStats  stats:" + localVideoStats);
            super.onLocalVideoStats(localVideoStats);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            LogUtils.d("onMediaEngineLoadSuccess");
            super.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            LogUtils.d("onMediaEngineStartCallSuccess");
            super.onMediaEngineStartCallSuccess();
        }

        @Override
        public void onMicrophoneEnabled(boolean enabled) {
            LogUtils.d("onMicrophoneEnabled  " + enabled);
            super.onMicrophoneEnabled(enabled);
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            LogUtils.d("onRejoinChannelSuccess  " + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
            LogUtils.d("onRemoteSubscribeFallbackToAudioOnly  " + uid);
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
        }

        @Override
        public void onRemoteVideoStat(int uid, int delay, int receivedBitrate, int receivedFrameRate) {
            LogUtils.d("onRemoteVideoStat  uid:" + uid);
            super.onRemoteVideoStat(uid, delay, receivedBitrate, receivedFrameRate);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
            LogUtils.d("RemoteVideoStats  stats:" + remoteVideoStats);
            super.onRemoteVideoStats(remoteVideoStats);
        }

        @Override
        public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            LogUtils.d("onRemoteVideoTransportStats  uid:" + uid);
            super.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
        }

        @Override
        public void onRequestToken() {
            LogUtils.d("onRequestToken  ");
            super.onRequestToken();
        }

        @Override
        public void onRtcStats(RtcStats rtcStats) {
            super.onRtcStats(rtcStats);
        }

        @Override
        public void onStreamInjectedStatus(String url, int uid, int status) {
            LogUtils.d("onStreamInjectedStatus  ");
            super.onStreamInjectedStatus(url, uid, status);
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            LogUtils.d("onStreamMessage  uid:" + uid);
            super.onStreamMessage(uid, streamId, data);
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            LogUtils.d("onStreamMessageError  uid:" + uid);
            super.onStreamMessageError(uid, streamId, error, missed, cached);
        }

        @Override
        public void onStreamPublished(String url, int error) {
            LogUtils.d("onStreamPublished  ");
            super.onStreamPublished(url, error);
        }

        @Override
        public void onStreamUnpublished(String url) {
            LogUtils.d("onStreamUnpublished  ");
            super.onStreamUnpublished(url);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            LogUtils.d("onTokenPrivilegeWillExpire  ");
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onTranscodingUpdated() {
            LogUtils.d("onTranscodingUpdated  ");
            super.onTranscodingUpdated();
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            LogUtils.d("onUserEnableLocalVideo  " + uid);
            super.onUserEnableLocalVideo(uid, enabled);
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            LogUtils.d("onUserEnableVideo  " + uid);
            super.onUserEnableVideo(uid, enabled);
        }

        // Only the caller acts here: the joining uid is recorded as the callee and treated as
        // acceptance. The uid test passes for any uid other than 999, and for 999 only when it
        // already equals the callee id. onBeCallerAccepted ignores a second acceptance once the
        // status is ON_THE_PHONE.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.d("onUserJoined  " + uid);
            super.onUserJoined(uid, elapsed);

            if (session != null && (isBeCallerSelf(uid) || uid != 999))
                if (isCallerSelf(UserSession.getHxUserId())) {
                    // Stored as a string because session ids are strings; uid 52001 becomes
                    // "52001".
                    session.addBeCallerUserId(ValueOf.toString(uid));
                    onBeCallerAccepted(session.getChannel(), session.getBeCallerUserId4Single(), "onUserJoined");
                }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            LogUtils.d("onUserMuteAudio  " + uid);
            super.onUserMuteAudio(uid, muted);
        }

        // Forwarded directly, as in onFirstRemoteVideoDecoded, with no super call and no posting.
        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            LogUtils.d("onUserMuteVideo uid: " + uid + " muted:" + muted);
            if (listener != null) {
                listener.onUserMuteVideo(uid, muted);
            }
        }

        // Other reasons are only logged. Reason 0 ends the call with action 7, and the listener is
        // told only if leaving the channel succeeded.
        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.d("onUserOffline uid: " + uid + " reason:" + reason);

            // 0: 对方调用 leaveChannel 退出频道
            if (reason == 0) {
                if (session == null) return;
                sendCallAction(7, result -> {
                    if ((Boolean) result) {
                        LogUtils.d("对方已leaveChannel，通话结束");
                        setCallStatus("CALL_OVER");
                        if (listener != null) {
                            UIHandler.get().post(() -> listener.onUserOffline(uid, reason));
                        }
                    }
                });
            }
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
            LogUtils.d("onVideoSizeChanged  uid:" + uid);
            super.onVideoSizeChanged(uid, width, height, rotation);
        }

        @Override
        public void onVideoStopped() {
            LogUtils.d("onVideoStopped  ");
            super.onVideoStopped();
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
        }
    };


    /**
     * Creates and starts the worker once, blocking in awaitReady until it can take work; later
     * calls do nothing while a worker exists.
     */
    private synchronized void startWorkerThread() {

        if (workerThread == null) {
            LogUtils.d("WorkerThread new----------------------------------");
            workerThread = new WorkerThread(AppMaster.getInstance().getAppContext());
            workerThread.start();
            workerThread.awaitReady();
        }
    }

    /**
     * Builds the engine and worker only when there is no engine yet. It runs before every new
     * session and on each incoming command, so the engine exists before joinChannel uses it.
     */
    private synchronized void ensureRtcEngine() {
        if (rtcEngine == null) {
            createRtcEngine();
            startWorkerThread();
        }
    }

    /**
     * Forces teardown through dispatchCallAction with action -99 and invoker false. When the
     * engine exists, this clears the session and sends the end broadcast even if leaveChannel
     * fails.
     */
    public synchronized void releaseWorkerThread() {
        dispatchCallAction(-99, null, null, false);
    }

    /**
     * Stops the worker thread and waits for it to finish; it does not touch the session field. An
     * interrupt during join is printed, and the field is still cleared.
     */
    public synchronized void clearSession() {
        if (workerThread != null) {
            workerThread.exit();
            try {
                workerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            workerThread = null;
        }
    }


    /**
     * False when there is no session; otherwise the flag that setCallStatus raises on
     * ON_THE_PHONE.
     */
    public boolean hasActiveCall() {
        return session != null ? session.isHaveACall() : false;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    /**
     * Starts a match call as caller with no callee yet. It builds the MATCH session, arms the
     * 60-second caller timeout and joins with the caller id (role 2).
     */
    public void startMatchCall(CallBean callBean) {
        if (callManager == null || callBean == null || StringUtils.isEmptyOrNullStr(callBean.getChannelId())) {
            return;
        }

        applyMatchSession(callBean);

        UIHandler.get().postDelayed(callerTimeout, 1 * 60 * 1000L);

        // On a failed join, joinChannel has already dispatched action 8, which may have cleared
        // the session; in that case this status write does nothing.
        joinChannel(2, result -> {
            if (!(Boolean) result) {
                setCallStatus("CALL_OVER");
            }
        });
    }

    /**
     * Builds the ongoing call notification and moves the service to the foreground. It shows the
     * other party's name, chosen by whether the current user is the callee, and falls back to a
     * generic text when there is no session or either user is missing.
     */
    public void showForegroundNotification() {
        String name = "";
        if (session != null && session.getCaller() != null && session.getBeCaller() != null) {
            if (UserSession.isCurrentUser(session.getBeCallerUserId4Single())) {
                name = session.getCaller().getUsername();
            } else {
                name = session.getBeCaller().getUsername();
            }
        }
        NotificationCompat.Builder builderVoiceCall = new NotificationCompat.Builder(getApplicationContext(), "voicecall")
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentTitle(ResUtil.getString(R.string.a_0156));
        builderVoiceCall.setContentText(StringUtils.isEmptyOrNullStr(name) ? ResUtil.getString(R.string.voice_call) : ResUtil.getString(R.string.voice_calling, new Object[]{name}));

        NotificationManager mNotificationManager = (NotificationManager) AppMaster.getInstance().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O; creating an existing id again updates
        // it rather than failing, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel("voicecall",
                    ResUtil.getString(R.string.voice_call), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(ResUtil.getString(R.string.voice_call));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        if (session != null) {
            LogUtils.d("session channel:" + session.getChannel());
        }
        PendingIntent notificationIntent = null;
        // Without a session there is no tap target, and the notification is built without a
        // content intent.
        if (session != null) {
            // CallConfig.isEnabled decides which call screen a tap opens.
            Intent chatIntent = new Intent(getApplicationContext(), CallConfig.isEnabled() ? Calling4FreeActivity.class : CallingActivity.class);
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent = PendingIntent.getActivity(this, 0, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notificationVoiceCall = notificationIntent != null ? builderVoiceCall.setWhen(System.currentTimeMillis())
                .setContentIntent(notificationIntent)
                .build() : builderVoiceCall.build();
        // Any exception from startForeground is swallowed without being logged.
        try {
            startForeground(notificationId, notificationVoiceCall);
            LogUtils.e("startForeground(NOTICE_ID, notificationVoiceCall)===============>");
        } catch (Exception e) {
        }
    }

    /**
     * Cancels by the shared id, then leaves the foreground with removal of the notification.
     */
    public void removeForegroundNotification() {

        NotificationManager mNotificationManager = (NotificationManager) AppMaster.getInstance().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.cancel(notificationId);

        try {
            stopForeground(true);
            LogUtils.e("stopForeground(true)===============>");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NONE stands for no session; otherwise this returns the session's own status string, such as
     * CALLING or ON_THE_PHONE.
     */
    public String getCallStatus() {
        if (session != null) {
            return session.getStatus();
        } else {
            return "NONE";
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Publishes the instance and hooks up CallManager events before handling pendingInvite,
     * because onInviteReceived needs callManager. The static field is cleared before the invite is
     * used, so the same invite is not handled twice.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        callManager = CallManager.getInstance();
        registerCallbacks();
        if (pendingInvite != null) {
            VoiceCallCMDBean invite = pendingInvite;
            pendingInvite = null;
            onInviteReceived(invite, "MATCH");
        }
    }

    /**
     * The order matters. The -99 dispatch still needs the engine to leave the channel, the worker
     * is stopped next, and only then is the static engine destroyed and set to null, so a later
     * ensureRtcEngine builds a fresh one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWorkerThread();
        clearSession();
        RtcEngine.destroy();
        rtcEngine = null;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public Session getCurrentSession() {
        return session;
    }

    /**
     * Any SDK failure is logged and rethrown as a RuntimeException, so a failed engine setup
     * propagates to whoever called ensureRtcEngine.
     */
    private synchronized void createRtcEngine() {
        try {
            String agoraAppId = AppIdProvider.resolveAppId();
            rtcEngine = RtcEngine.create(AppMaster.getInstance().getAppContext(), agoraAppId, rtcEventHandler);
            //设置频道场景为 COMMUNICATION
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(false);   // 默认不开启扬声器
            // Although the default route is the earpiece, the speaker is switched on here.
            // onBeCallerAccepted turns it off when the call connects, and dispatchCallAction turns
            // it back on before leaving.
            if (!rtcEngine.isSpeakerphoneEnabled()) {
                rtcEngine.setEnableSpeakerphone(true);
            }
            //默认不开启视频
            rtcEngine.disableVideo();

            // An in-ear monitoring volume of 0 means the user does not hear their own voice played
            // back.
            rtcEngine.setInEarMonitoringVolume(0);
        } catch (Exception e) {
            LogUtils.d(Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    public CallManager getCallManager() {
        return callManager;
    }

    /**
     * 展示通话页面并显示前台通知
     */
    private void showCallingUi() {
        // The screen launch is posted through UIHandler, while the notification is shown right
        // away.
        UIHandler.get().post(() -> CallActivityLauncher.startCallActivity(this));
        showForegroundNotification();
    }

    /**
     * Ends an outgoing call with action 3. Unlike cancelCall and hangUp, the callback here is
     * invoked only when leaving the channel succeeded.
     */
    public void endOutgoingCall(Callback callback) {

        UIHandler.get().removeCallbacks(beCallerTimeout);

        // Inside the callback, beCallerTimeout is removed a second time and the ringtone stopped
        // before CallManager is told, all while dispatchCallAction holds the lock.
        getInstance().sendCallAction(3, result -> {
            if ((Boolean) result) {
                UIHandler.get().removeCallbacks(beCallerTimeout);
                RingtonePlayer.getInstance().stopPlayer();
                CallManager callManager = getInstance().getCallManager();
                if (callManager != null && session != null) {
                    callManager.refuseCall(session.getChannel());
                }
                if (callback != null) {
                    callback.call(result);
                }
            }
        });

    }

    /**
     * 接听电话
     */
    public void answerCall(Callback<Boolean> callback) {
        // Marks the invite as answered and saves the callback before joining as callee (role 1),
        // so an invite processed later by onInviteReceived joins with the same callback.
        inviteOutstanding = true;
        pendingCallback = callback;
        joinChannel(1, callback);
    }

    /**
     * 中断电话
     */
    public void cancelCall(Callback callback) {

        // The caller gives up before an answer. The callback receives the leaveChannel result
        // whether or not it succeeded, but it is not called at all when there is no session,
        // because dispatchCallAction's no-session path ignores callbacks.
        UIHandler.get().removeCallbacks(callerTimeout);
        RingtonePlayer.getInstance().stopPlayer();

        sendCallAction(11, result -> {
            if ((Boolean) result) {
                CallManager callManager = this.callManager;
                if (callManager != null && session != null) {
                    callManager.endCallWithCallback(session.getChannel(), null);
                }
            }
            if (callback != null) {
                callback.call(result);
            }
        });
    }

    /**
     * Same shape as hangUp, but CallManager.inviteCall is called on success; the callback receives
     * the result either way.
     */
    public void rejectCall(Callback callback) {
        UIHandler.get().removeCallbacks(callerTimeout);

        sendCallAction(13, result -> {
            if ((Boolean) result) {
                UIHandler.get().removeCallbacks(callerTimeout);
                RingtonePlayer.getInstance().stopPlayer();

                CallManager callManager = this.callManager;
                if (callManager != null && session != null) {
                    callManager.inviteCall(session.getChannel());
                }
            }
            if (callback != null) {
                callback.call(result);
            }
        });
    }

    /**
     * Mutes only the local outgoing stream, and changes the flag only when an engine exists.
     */
    public void muteMicrophone(boolean toShutdown) {

        if (rtcEngine != null) {
            audioMuted = toShutdown;
            rtcEngine.muteLocalAudioStream(toShutdown);
        }
    }


    /**
     * 拒绝通话
     */
    public void declineCall(Callback callback) {

        // The callee declines: its ring timeout is removed, the ringtone stopped and action 9
        // dispatched. On success CallManager.joinCall receives the channel, and the callback gets
        // the result either way.
        UIHandler.get().removeCallbacks(beCallerTimeout);

        RingtonePlayer.getInstance().stopPlayer();
        sendCallAction(9, result -> {
            if ((Boolean) result) {
                CallManager callManager = this.callManager;
                if (callManager != null && session != null) {
                    callManager.joinCall(session.getChannel(), null);
                }
            }
            if (callback != null) {
                callback.call(result);
            }
        });
    }

    /**
     * Creates a fresh CALLING session, replacing any current one, after making sure the engine
     * exists. Only the side matching the current user gets the locally loaded profile; each caller
     * of this method fills in the other side.
     */
    public void startSession(String channel, String callerUserId, String beCallerUserId, boolean ui) {

        ensureRtcEngine();
        session = new Session();
        session.setChannel(channel);
        session.setCallerUserId(callerUserId);
        // Match calls pass null here, leaving no callee until onUserJoined adds one.
        session.addBeCallerUserId(beCallerUserId);
        session.setStatus("CALLING");


        if (UserSession.isCurrentUser(callerUserId)) {
            session.setCaller(UserSession.loadUserInfo());
        } else if (UserSession.isCurrentUser(beCallerUserId)) {
            session.setBeCaller(UserSession.loadUserInfo());
        }
    }

    public void prepareSession(String channel, String callerUserId, String beCallerUserId) {
        startSession(channel, callerUserId, beCallerUserId, false);
    }

    /**
     * 挂掉电话
     */
    public void hangUp(Callback callback) {
        // Same teardown as cancelCall but dispatched as action 13. It removes only callerTimeout,
        // not the callee's ring timeout.
        UIHandler.get().removeCallbacks(callerTimeout);
        RingtonePlayer.getInstance().stopPlayer();

        sendCallAction(13, result -> {
            if ((Boolean) result) {
                CallManager callManager = this.callManager;
                if (callManager != null && session != null) {
                    callManager.endCallWithCallback(session.getChannel(), null);
                }
            }
            if (callback != null) {
                callback.call(result);
            }
        });
    }

    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
    }

    /**
     * 开启扬声器
     */
    public void setSpeakerOn(boolean on) {
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(on);
        }
    }


    /**
     * Compares string forms, so an int RTC uid and a string user id match, as with 52001 and
     * "52001". Returns false whenever there is no instance, session or caller id.
     */
    public boolean isCallerSelf(Object userId) {
        return getInstance() != null && getInstance().getCurrentSession() != null && getInstance().getCurrentSession().getCallerUserId() != null && getInstance().getCurrentSession().getCallerUserId().equals(ValueOf.toString(userId));
    }

    /**
     * Same test, against the single callee id.
     */
    public boolean isBeCallerSelf(Object userId) {
        return getInstance() != null && getInstance().getCurrentSession() != null && getInstance().getCurrentSession().getBeCallerUserId4Single() != null && getInstance().getCurrentSession().getBeCallerUserId4Single().equals(ValueOf.toString(userId));
    }

    /**
     * Turning audio on also makes this client a broadcaster so that it sends; turning it off drops
     * the client to audience.
     */
    public void setAudioEnabled(boolean enabled) {
        if (rtcEngine == null) {
            return;
        }
        if (enabled) {
            rtcEngine.enableAudio();
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        } else {
            rtcEngine.disableAudio();
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    /**
     * Role 1 joins with the callee id and any other value with the caller id, parsed by
     * ValueOf.toInt. With no session it does nothing and never calls back. A non-zero SDK result
     * dispatches action 8 first, so the callback sees false after teardown has already run.
     */
    public void joinChannel(int clientRole, Callback callback) {

        if (session == null) return;

        // 1: 以被叫方 id 加入，否则以主叫方 id 加入
        int result = rtcEngine.joinChannel(session.getToken(),
                session.getChannel(), "voice call", ValueOf.toInt(clientRole == 1 ? session.getBeCallerUserId4Single() : session.getCallerUserId()));

        LogUtils.e(() -> "VoiceCallService joinChannel");

        if (result != 0) {
            LogUtils.d("通话失败");
            //呼叫失败
            sendCallAction(8, null);
            if (callback != null) {
                callback.call(false);
            }
        } else if (callback != null) {
            callback.call(true);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Handles an incoming invite as callee. It sends a CallManager emoji call and returns without
     * building a session when a call is already active (code 2), when the user is a chat room
     * admin (code 3), or when the game module's moment flag is on (code 8). Otherwise it builds
     * the session and either joins at once or rings.
     */
    public void onInviteReceived(VoiceCallCMDBean voiceCallCMDBean, String sessionType) {

        if (voiceCallCMDBean == null) return;

        LogUtils.d("onInviteReceivedByInvitee  channel = " + voiceCallCMDBean.getChannelId() + " inviterUserId = " + voiceCallCMDBean.getInviterUserId());

        if (callManager != null && session != null) {
            callManager.sendEmojiCall(voiceCallCMDBean.getChannelId(), 2);
            return;
        }

        if (ModuleHolder.getInstance().getChatRoomManager() != null &&
                ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
            callManager.sendEmojiCall(voiceCallCMDBean.getChannelId(), 3);

            return;
        }

        if (ModuleHolder.getInstance().getGameModule() != null
                && ModuleHolder.getInstance().getGameModule().isMomentEnabled()) {
            callManager.sendEmojiCall(voiceCallCMDBean.getChannelId(), 8);
            return;
        }

        prepareSession(voiceCallCMDBean.getChannelId(), voiceCallCMDBean.getInviterUserId(), UserSession.getHxUserId());
        // The token is decoded from Base64 with default flags (0) and decrypted with the channel
        // id; joinChannel later hands the result to the engine.
        String token = EncryptUtils.decrypt(Base64.decode(voiceCallCMDBean.getToken(), 0), voiceCallCMDBean.getChannelId());

        // An empty type defaults to NORMAL; onCreate passes MATCH and onCommand passes NORMAL.
        session.setSessionType(StringUtils.isEmptyOrNullStr(sessionType) ? "NORMAL" : sessionType);
        session.setToken(token);
        session.setTimeTickInterval(voiceCallCMDBean.getTimeTickInterval());
        session.setCreateTime(voiceCallCMDBean.getCreateTime());
        session.setFreeTime(voiceCallCMDBean.getFree());
        session.setCaller(voiceCallCMDBean.getCaller());

        // The session is re-checked because the call may have ended before the profile arrived.
        UserSession.fetchUserInfo(userinfo -> {
            if (session != null) {
                session.setBeCaller(userinfo);
            }
        });

        LogUtils.i("VoiceChat", "应答中...");

        Callback<Boolean> pendingCallback = this.pendingCallback;
        // If the invite was already answered, join straight away with the saved callback.
        // Otherwise ring: arm the 60-second callee timeout and show the call screen and
        // notification.
        if (inviteOutstanding && pendingCallback != null) {
            joinChannel(1, pendingCallback);
        } else {
            UIHandler.get().postDelayed(beCallerTimeout, 60000L);
            showCallingUi();
        }
    }

    /**
     * Fills a caller-side session from a CallBean, with the current user as caller, the invitee as
     * callee and type NORMAL. Any missing field returns silently and leaves the session untouched.
     * inline decides whether the call screen and notification appear.
     */
    private void applySession(CallBean callBean, boolean inline) {
        if (callManager == null || callBean == null || callBean.getInvitee() == null ||
                StringUtils.isEmptyOrNullStr(callBean.getChannelId()) ||
                StringUtils.isEmptyOrNullStr(callBean.getInvitee().getUserId())) {
            return;
        }
        prepareSession(callBean.getChannelId(), UserSession.getHxUserId(), callBean.getInvitee().getUserId());

        String token = EncryptUtils.decrypt(Base64.decode(callBean.getToken(), 0), callBean.getChannelId());


        session.setSessionType("NORMAL");
        session.setToken(token);
        session.setTimeTickInterval(callBean.getTimeTickInterval());
        session.setBeCaller(callBean.getInvitee());
        session.setCreateTime(callBean.getCreateTime());
        session.setFreeTime(callBean.getFreeTime());
        UserSession.fetchUserInfo(userinfo -> {
            if (session != null) {
                session.setCaller(userinfo);
            }
        });

        LogUtils.i("VoiceChat", "呼叫中...");

        if (inline) {
            showCallingUi();
        }
    }

    /**
     * Refuses calls to the current user. The caller timeout is armed before the session is built,
     * and acceptance, cancel, reject or hang-up removes it.
     */
    public void startCall(CallBean callBean) {
        if (callManager == null || callBean == null || callBean.getInvitee() == null || StringUtils.isEmptyOrNullStr(callBean.getChannelId()) || StringUtils.isEmptyOrNullStr(callBean.getInvitee().getUserId())) {
            return;
        }

        if (UserSession.isCurrentUser(callBean.getInvitee().getUserId())) {
            return;
        }
        UIHandler.get().postDelayed(callerTimeout, 60000L);

        applySession(callBean, true);

    }

    /**
     * 以当前用户为主叫方建立会话，不展示通话页面
     */
    public void handleIncomingInvite(CallBean callBean) {
        // Uses the same checks as startCall but arms no timeout. inviteOutstanding is set, so a
        // later teardown plays no notice sound.
        if (callManager == null || callBean == null || callBean.getInvitee() == null || StringUtils.isEmptyOrNullStr(callBean.getChannelId()) || StringUtils.isEmptyOrNullStr(callBean.getInvitee().getUserId())) {
            return;
        }

        if (UserSession.isCurrentUser(callBean.getInvitee().getUserId())) {
            return;
        }

        inviteOutstanding = true;
        applySession(callBean, false);
    }

    /**
     * MATCH sessions have no callee and ignore getInvitee, so only the channel id is required.
     */
    private void applyMatchSession(CallBean callBean) {
        if (callManager == null || callBean == null || StringUtils.isEmptyOrNullStr(callBean.getChannelId())) {
            return;
        }

        prepareSession(callBean.getChannelId(), UserSession.getHxUserId(), null);

        String token = EncryptUtils.decrypt(Base64.decode(callBean.getToken(), 0), callBean.getChannelId());
        session.setSessionType("MATCH");
        session.setToken(token);
        session.setTimeTickInterval(callBean.getTimeTickInterval());
        session.setCreateTime(callBean.getCreateTime());
        session.setFreeTime(callBean.getFreeTime());

        UserSession.fetchUserInfo(userinfo -> {
            if (session != null) {
                session.setCaller(userinfo);
            }
        });
    }

    public void setListener(CallEventListener listener) {
        this.listener = listener;
    }

    /**
     * Turns CallManager signalling into session changes and listener calls. End events go through
     * sendCallAction and reach the listener only when leaving the channel succeeded, except
     * onInviteCancelByInvitee, which forwards whatever the result.
     */
    private void registerCallbacks() {
        if (callManager == null) return;

        callManager.setListener(new CallManager.CallEventListener() {

            @Override
            public void onInviteRefusedByInviter(String channel, String account, int reason) {

                LogUtils.d("onInviteRefusedByPeer " + channel);

                // With no session there is nothing to leave, so the refusal is forwarded at once.
                if (session == null) {
                    if (listener != null) {
                        UIHandler.get().post(() -> listener.onInviteRefusedByInviter(channel, account, reason));
                    }
                    return;
                }

                // With a session, the refusal tears down with action 4 before the listener hears
                // of it.
                sendCallAction(4, result -> {
                    if ((Boolean) result) {
                        RingtonePlayer.getInstance().stopPlayer();

                        setCallStatus("CALL_OVER");

                        if (listener != null) {
                            UIHandler.get().post(() -> listener.onInviteRefusedByInviter(channel, account, reason));
                        }
                    }
                });


            }

            @Override
            public void onInviteAcceptedByInviter(String channel, String account, String type) {
                LogUtils.d("onInviteAcceptedByPeer " + channel);

                // Shares the acceptance path with onUserJoined; the ON_THE_PHONE check there keeps
                // a second signal from restarting the timer.
                onBeCallerAccepted(channel, account, type);
            }

            @Override
            public void onInviteEndByInviter(String channel, String account) {
                LogUtils.d("onInviteEndByMyself " + channel);

                if (session == null) return;

                // The other side ended the call: teardown runs with action 10, and the ringtone
                // stops only after leaving succeeds.
                sendCallAction(10, result1 -> {
                    if ((Boolean) result1) {
                        RingtonePlayer.getInstance().stopPlayer();
                        setCallStatus("CALL_OVER");
                        LogUtils.d(account + " 通话结束，被呼叫方挂断");
                        if (listener != null) {
                            UIHandler.get().post(() -> listener.onInviteEndByInviter(channel, account));
                        }
                    }
                });
            }

            @Override
            public void onInviteEndByInvitee(String channel, String account, String themeName) {
                LogUtils.d("onInviteEndByInvitee " + channel);
                if (session == null) return;
                // Same flow as above, with action 12.
                sendCallAction(12, result -> {
                    if ((Boolean) result) {
                        RingtonePlayer.getInstance().stopPlayer();
                        setCallStatus("CALL_OVER");
                        LogUtils.d(account + " 通话结束，呼叫方挂断");
                        if (listener != null) {
                            UIHandler.get().post(() -> listener.onInviteEndByInvitee(channel, account, themeName));
                        }
                    }
                });
            }

            @Override
            public void onInviteCancelByInvitee(String channel, String account) {
                // There is no session check here. With no session, dispatchCallAction runs its
                // no-session teardown and this callback is never invoked.
                sendCallAction(14, result -> {
                    RingtonePlayer.getInstance().stopPlayer();
                    LogUtils.d(account + " 取消通话");
                    setCallStatus("CALL_OVER");


                    if (listener != null) {
                        UIHandler.get().post(() -> listener.onInviteCancelByInvitee(channel, account));
                    }
                });
            }


            @Override
            public void onInviteEndByServer(VoiceCallCMDBean cmdBean) {
                // Forwarded as is, without changing the session or the engine.
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onInviteEndByServer(cmdBean));
                }
            }

            @Override
            public void onMessage(String channelID, String account) {
                LogUtils.d("onInviteReceivedByPeer  channelID = " + channelID + "  account = " + account);
            }

            @Override
            public void onCardPush(VoiceCallCardBean cardBean) {
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onCardPush(cardBean));
                }
            }

            @Override
            public void onGodMoneyPush(VoiceCallGodMoneyBean voiceCallGodMoneyBean) {
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onGodMoneyPush(voiceCallGodMoneyBean));
                }
            }

            @Override
            public void onTipsPush(VoiceCallTopTipsBean topTipsBean) {
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onTipsPush(topTipsBean));
                }
            }

            // The engine is ensured before the invite is handled, and the listener is notified
            // even when onInviteReceived turned the invite away.
            @Override
            public void onCommand(VoiceCallCMDBean voiceCallCMDBean) {
                ensureRtcEngine();
                VoiceCallService.this.onInviteReceived(voiceCallCMDBean, "NORMAL");
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onInviteReceivedByInvitee());
                }
            }

            @Override
            public void onCallEmoji(CallEmojiBean callEmojiBean) {
                if (listener != null) {
                    UIHandler.get().post(() -> listener.onCallEmoji(callEmojiBean));
                }
            }
        });
    }

    /**
     * Common acceptance handling; it returns at once when the status is already ON_THE_PHONE, so
     * duplicate signals do nothing. Only a caller-side session moves to ON_THE_PHONE and starts
     * the timer here. Every accepted call moves audio off the speakerphone, enables sending and
     * starts the heartbeat.
     */
    private void onBeCallerAccepted(String channel, String account, String type) {
        LogUtils.d("Zhao", "beCallerAccepted session:" + session);
        if (session != null && session.getStatus() != null && session.getStatus().equals("ON_THE_PHONE")) {
            LogUtils.d("Zhao", "beCallerAccepted 进不去啦 session.getStatus():" + session.getStatus());
            return;
        }

        if (session != null) {
            session.addBeCallerUserId(account);
        }

        // Stops the caller's 60-second timeout and the ringing tone.
        UIHandler.get().removeCallbacks(callerTimeout);
        RingtonePlayer.getInstance().stopPlayer();

        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(false);
        }

        if (isCallerSelf(UserSession.getHxUserId())) {
            LogUtils.d("Zhao", "beCallerAccepted 通话啦11111");
            setCallStatus("ON_THE_PHONE");
            CallTimer.getInstance().startTimer();
        }


        if (listener != null) {
            UIHandler.get().post(() -> listener.onInviteAcceptedByInviter(channel, account, type));
        }

        setAudioEnabled(true);

        scheduleTimeTick();

    }

    /**
     * Ignored when there is no session. ON_THE_PHONE also raises the have-a-call flag, and later
     * statuses such as CALL_OVER do not reset it.
     */
    public void setCallStatus(String status) {
        if (session == null) {
            return;
        }
        session.setStatus(status);
        if ("ON_THE_PHONE".equals(status) && session != null) {
            session.setHaveACall(true);
        }
    }


    /**
     * Builds a PRE_CALL session with no channel yet and opens the call screen with the bg
     * argument; no timeout is armed here.
     */
    public void startOutgoingCall(UserInfoBean beCaller, String bg) {
        if (StringUtils.isEmptyOrNullStr(beCaller.getUserId())) {
            return;
        }
        prepareSession(null, UserSession.getHxUserId(), beCaller.getUserId());
        session.setSessionType("NORMAL");

        session.setStatus("PRE_CALL");
        session.setBeCaller(beCaller);

        UserSession.fetchUserInfo(userinfo -> {
            if (session != null) {
                session.setCaller(userinfo);
            }
        });

        UIHandler.get().post(() -> CallActivityLauncher.startCallActivity(this, bg));
    }

    /**
     * Tears down with action 15; the timeout is reported only if leaving succeeded and the channel
     * is known.
     */
    private void startInviteTimeout(String channel, String account) {
        sendCallAction(15, result -> {
            if ((Boolean) result) {
                LogUtils.d("通话超时");
                RingtonePlayer.getInstance().stopPlayer();
                if (listener != null && channel != null) {
                    UIHandler.get().post(() -> listener.onInviteTimeOut(channel, account));
                }
            }
        });
    }

    /**
     * Both entry points dispatch as invoker. That means the session is kept if leaveChannel fails,
     * and the call-state message is sent only from the success path.
     */
    public synchronized void sendCallAction(int action, Callback callback) {
        sendCallActionWithType(action, callback, null);
    }

    public synchronized void sendCallActionWithType(int action, Callback callback, String type) {
        dispatchCallAction(action, callback, type, true);
    }

    /**
     * Receivers get the session (null from broadcastCallEnd) and the action code under the keys
     * session and action.
     */
    private void broadcastSessionEnd(Session session, int action) {
        BundleData data = new BundleData();
        data.put("session", session);
        data.put("action", action);

        BroadcastCenter.getInstance().extras(data).action("ACTION_VOICE_CALL_END").broadcast();
    }
    private void broadcastCallEnd(int action) {
        broadcastSessionEnd(null, action);
    }

    /**
     * Marks the chat room as closed by the user, saves the VOICE_CALL float window position as
     * "x,y", such as "120,340", and then destroys the window.
     */
    private void saveFloatWindowState() {
        MmkvHelper.saveBoolean("isUserCloseChatRoom",true);

        if(FloatWindowManager.get("VOICE_CALL") != null)
            MmkvHelper.saveString("key_sp_voice_call_floatwindow_position", FloatWindowManager.get("VOICE_CALL").getX() + "," + FloatWindowManager.get("VOICE_CALL").getY());

        FloatWindowManager.destroy("VOICE_CALL");
    }
    /**
     * Single teardown for each end path. With no session it always cleans up and broadcasts, but
     * never calls callback. With a session it acts only when the engine exists: it leaves the
     * channel and reports result == 0 to the callback before anything is cleared. Invoker true
     * clears state only when leaving succeeded; invoker false clears it regardless.
     */
    public synchronized void dispatchCallAction(int action, Callback callback, String type, boolean invoker) {
        if (session == null) {
            if (rtcEngine != null) {
                // The speaker is switched back on before leaving, reversing the earpiece routing
                // set on acceptance.
                if (!rtcEngine.isSpeakerphoneEnabled()) {
                    rtcEngine.setEnableSpeakerphone(true);
                }
                rtcEngine.leaveChannel();
            }

            AppIdProvider.init();
            removeForegroundNotification();

            saveFloatWindowState();

            CallServiceManager.getInstance().stopCallService(AppMaster.getInstance().getAppContext());
            CallTimer.getInstance().reset();
            broadcastCallEnd(action);
            return;
        }

        UserInfoBean caller = session.getCaller();
        UserInfoBean beCaller = session.getBeCaller();


        String sessionType = session.getSessionType();
        // Captured before session can be set to null. The broadcast sends this clone, with its
        // final duration set below.
        Session clone = session.clone();
        if (rtcEngine != null) {
            if (!rtcEngine.isSpeakerphoneEnabled()) {
                rtcEngine.setEnableSpeakerphone(true);
            }
            int result = rtcEngine.leaveChannel();

            // The callback runs while session is still set, so handlers that call setCallStatus
            // still reach it.
            if (callback != null) {
                callback.call(result == 0);
            }

            // No notice sound plays for an outstanding invite, or for a match that never built up
            // any duration. A MATCH call with duration 0 stays silent, while a NORMAL call with
            // inviteOutstanding false plays it.
            if ((!"MATCH".equals(sessionType) || CallTimer.getInstance().getDuration() > 0) && !inviteOutstanding) {
                RingtonePlayer.getInstance().playNotice();
            }

            long callDuration = CallTimer.getInstance().getDuration();
            // An invoker call with result -1 skips this block, so the session, notification and
            // timer stay as they were.
            if (result == 0 || !invoker) {
                AppIdProvider.init();
                session = null;
                removeForegroundNotification();
                saveFloatWindowState();

                // For a 42-second call, 42 becomes the clone's final duration before the timer
                // resets to 0.
                long duration = CallTimer.getInstance().getDuration();
                CallTimer.getInstance().reset();
                clone.setCallFinalDuration(duration);
                if (invoker) {
                    CallMessageSender.sendCallStateMessage(caller, beCaller, action, duration);
                }
            }

            // This runs after the block above, which for non-invoker calls has already reset the
            // timer, so the duration read before that block is sent.
            if (!invoker) {
                long duration = callDuration;
                CallTimer.getInstance().reset();
                CallMessageSender.sendCallStateMessage(caller, beCaller, action, duration);
            }
            // Runs whether or not the session was cleared above.
            CallServiceManager.getInstance().stopCallService(AppMaster.getInstance().getAppContext());
            broadcastSessionEnd(clone, action);

            // Cleared only here, so the flag survives until a teardown runs with a session and an
            // engine present.
            inviteOutstanding = false;
        }
    }
}
