/*
 * Android service that owns the Agora RtcEngine for a chat room and lets other processes drive it
 * through the VoiceService2 stub returned by onBind, whose methods mostly delegate to the
 * service's own methods. joinRoom must supply the room before the join path of startAudio, which
 * otherwise stops early; enableVoice, reconnectChannel and restartVoice all reach startAudio,
 * which either creates the engine and joins or, once RtcEventHandler has set joined, only changes
 * the client role. Events flow back through RtcEventHandler to the callback set by
 * registerCallback. Most engine wrappers return -1 or do nothing without an engine, and onDestroy
 * leaves the channel and destroys the engine.
 */
package com.evmebex.chatroom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChannelMediaConfig;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPublish;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.im.sdk.util.IMUtil;

import app.config.UserSession;
import app.chatroom.ipc.ChatRoomRemote;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.launch.ChatRoomUtils;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.message.ImListenerRegistry;
import app.config2.StoragePaths;
import app.velnedor.AppIdProvider;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VoiceService extends Service {

    /**
     * One notification id shared by notify, startForeground and cancel, so each showNotification
     * call replaces the previous notification instead of adding another.
     */
    public static int noticeId = 153;
    /**
     * Room set through the binder's joinRoom; null means no room, and the getters below then
     * return 0 or null. startAudio reads the channel name, user id and token from its live config.
     */
    public ChatRoomInfo roomInfo;

    /**
     * Created by initRtcEngine; until then most wrappers below return -1 or false, or do nothing.
     */
    public RtcEngine mRtcEngine;

    /**
     * Single client callback set by registerCallback; every call on it is guarded for null because
     * engine events can arrive before a client registers.
     */
    public ChatRoomRemote remoteCallback;
    public int audioScenario;
    /**
     * Last playback volume applied by updateAudioMode; -1 means none yet, so the first call
     * applies whatever ChatRoomSeatManager reports unless that is also -1.
     */
    public int mMode = -1;
    public int speakerRole;
    public int mediaRole;
    /**
     * Created fresh by configTranscoding during each initRtcEngine and filled by
     * updateLiveTranscoding, which expects it to exist.
     */
    public LiveTranscoding mLiveTranscoding;
    /**
     * Gate for setInEarMonitor: while false, monitoring is forced off whatever is asked.
     * setBroadcasterRole sets it true and leaveChannel2 sets it false.
     */
    public boolean inEarMonitoring = false;

    /**
     * Binder handed out by onBind and registered with ChatRoomServiceManager; RtcEventHandler and
     * SpeakingTask also call its readSpeaking directly. Several methods forward under other names,
     * noted below.
     */
    public VoiceService2.Stub serviceBinder = new VoiceService2.Stub() {

        @Override
        public void applyVoiceEffect(double pitch, int bandGain0, int bandGain1, int bandGain2, int bandGain3, int bandGain4, int bandGain5, int bandGain6, int bandGain7, int bandGain8, int bandGain9, int size, int fxType, int light, int dark, int wet) {
            VoiceService.this.applyVoiceEffect(pitch,bandGain0,bandGain1,bandGain2,bandGain3,bandGain4
                                                ,bandGain5,bandGain6,bandGain7,bandGain8,bandGain9,size
                                                ,fxType,light,dark,wet);
        }

        @Override
        public boolean leaveChannelDefault() {
            return VoiceService.this.leaveChannelDefault();
        }

        @Override
        public int getEffectCurrentPosition(int soundUid) {
            return VoiceService.this.getEffectCurrentPosition(soundUid);
        }

        @Override
        public boolean isSpeakerphoneOn() throws RemoteException {
            return VoiceService.this.isSpeakerphoneOn();
        }

        @Override
        public int preloadEffect(int soundUid, String filePath) {
            return VoiceService.this.preloadEffect(soundUid,filePath);
        }

        @Override
        public int unloadEffect(int soundUid) {
            return VoiceService.this.unloadEffect(soundUid);
        }

        @Override
        public int getEffectDuration(String filePath) {
            return VoiceService.this.getEffectDuration(filePath);
        }

        @Override
        public int setEffectPosition(int soundUid, int pos) {
            return VoiceService.this.setEffectPosition(soundUid,pos);
        }

        @Override
        public int playEffect(int soundUid, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
            return VoiceService.this.playEffect(soundUid,filePath,loopCount,pitch,pan,gain,publish,startPos);
        }

        @Override
        public int stopEffect(int soundUid) {
            return VoiceService.this.stopEffect(soundUid);
        }

        @Override
        public int stopAllEffects() {
            return VoiceService.this.stopAllEffects();
        }

        @Override
        public int pauseAllEffects() {
            return VoiceService.this.pauseAllEffects();
        }

        @Override
        public int resumeAllEffects() {
            return VoiceService.this.resumeAllEffects();
        }

        @Override
        public int pauseEffect(int soundUid) {
            return VoiceService.this.pauseEffect(soundUid);
        }

        @Override
        public int resumeEffect(int soundUid) {
            return VoiceService.this.resumeEffect(soundUid);
        }

        @Override
        public int setVolumeOfEffect(int soundUid, double volume) {
            return VoiceService.this.setVolumeOfEffect(soundUid,volume);
        }

        @Override
        public double getEffectsVolume() {
            return VoiceService.this.getEffectsVolume();
        }

        @Override
        public int setEffectsVolume(double volume) {
            return VoiceService.this.setEffectsVolume(volume);
        }

        // A non-null room shows the notification with a tap intent back to the room; null removes
        // the notification and leaves the foreground state.
        @Override
        public void joinRoom(ChatRoomInfo roomInfo) {
            VoiceService.this.roomInfo = roomInfo;
            if (roomInfo != null){
                showNotification(true);
            }else {
                removeNotification();
            }
        }

        // Only records the value in mediaRole; setRole or setClientRole change the engine's role.
        @Override
        public void setRoleType(int roleType) throws RemoteException {
            VoiceService.this.mediaRole = roleType;
        }

        @Override
        public void setClientRole2(int role2) throws RemoteException {
            VoiceService.this.speakerRole = role2;
        }

        // Only stores the scenario; setAudioProfileByPlatform takes its scenario from roomInfo.
        @Override
        public void setAudioScenario(int scenario) throws RemoteException {
            VoiceService.this.audioScenario = scenario;
        }

        // Stops the service and, when IMUtil reports this is not the main process, kills the
        // current process right after, so no further binder calls are answered.
        @Override
        public void stopSelf() {
            VoiceService.this.stopSelf();
            if (!IMUtil.isMainProcess()) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        /**
         * 有人发言
         */
        @Override
        public void readSpeaking(Speaking speaking) throws RemoteException {
            // Called in-process by RtcEventHandler and SpeakingTask as well as over the binder;
            // any exception from updateSpeaking is dropped.
            if (remoteCallback != null) {
                try {
                    remoteCallback.updateSpeaking(speaking);
                }catch (Exception e){

                }
            }
        }

        @Override
        public void setInEarMonitor(boolean enabled) throws RemoteException {
            VoiceService.this.setInEarMonitor(enabled);
        }

        // The flag goes straight to setSpeakerphone, which switches speakerphone output; the local
        // audio stream is not muted or unmuted by this call.
        @Override
        public void setMicEnabled(boolean muted) throws RemoteException {
            VoiceService.this.setSpeakerphone(muted);
        }

        // reconnectChannel, enableVoice and restartVoice all end in startAudio with different
        // arguments.
        @Override
        public void reconnectChannel(boolean sync) {
            VoiceService.this.reconnectChannel(sync);
        }

        // Same as startBroadcasting: role 1 with the microphone opened after the delay.
        @Override
        public boolean setBroadcasterRole() {
            return VoiceService.this.startBroadcasting();
        }


        @Override
        public void renewTokenAndRejoin(boolean sync) {
            VoiceService.this.renewTokenAndRejoin(sync);
        }

        @Override
        public void resetRtc() throws RemoteException {
            VoiceService.this.resetRtc();
        }

        // The flag goes to muteAllRemoteAudio, so true mutes every remote stream and false unmutes
        // them.
        @Override
        public void setAudioEnabled(boolean enable) {
            VoiceService.this.muteAllRemoteAudio(enable);
        }

        // setRole here and setClientRole below both call the engine's setClientRole and return its
        // code, or -1 without an engine.
        @Override
        public int setRole(int role) throws RemoteException {
            return VoiceService.this.setRole(role);
        }

        @Override
        public int startChannelRelay(ChannelMediaConfig config) throws RemoteException {
            return VoiceService.this.startChannelRelay(config);
        }

        @Override
        public int pauseChannelRelay() throws RemoteException {
            return VoiceService.this.pauseChannelRelay();
        }

        @Override
        public int stopChannelRelay() throws RemoteException {
            return VoiceService.this.stopChannelRelay();
        }

        @Override
        public int resumeChannelRelay() throws RemoteException {
            return VoiceService.this.resumeChannelRelay();
        }

        @Override
        public void enableVoice(boolean sync) {
            VoiceService.this.enableVoice(sync);
        }

        @Override
        public void restartVoice(boolean muted) throws RemoteException {
            VoiceService.this.restartVoice(muted);
        }

        @Override
        public void startRecording() {
            VoiceService.this.startRecording();
        }

        @Override
        public void stopRecording() {
            VoiceService.this.stopRecording();
        }

        @Override
        public int startMixingFile(String filepath, boolean loopback, boolean replace, int cycle) throws RemoteException {
            return VoiceService.this.startMixingFile(filepath,loopback,replace,cycle);
        }


        @Override
        public int startMixing(String filepath, boolean loopback, boolean replace, int cycle, int startPos) {
            return VoiceService.this.startMixing(filepath,loopback,replace,cycle,startPos);
        }

        @Override
        public void stopMixingPlayback() {
            VoiceService.this.stopMixingPlayback();
        }

        @Override
        public void pauseMixing() {
            VoiceService.this.pauseMixing();
        }

        @Override
        public void resumeMixing() {
            VoiceService.this.resumeMixing();
        }

        @Override
        public int adjustPlaybackVolume(int volume) throws RemoteException {
            return VoiceService.this.adjustPlaybackVolume(volume);
        }

        @Override
        public int adjustPublishVolume(int volume) throws RemoteException {
            return VoiceService.this.adjustPublishVolume(volume);
        }

        @Override
        public int getMixingPublishVolume() {
            return VoiceService.this.getMixingPublishVolume();
        }

        @Override
        public int adjustPlayoutVolume(int volume) throws RemoteException {
            return VoiceService.this.adjustPlayoutVolume(volume);
        }

        @Override
        public int getMixingPlayoutVolume() {
            return VoiceService.this.getMixingPlayoutVolume();
        }

        @Override
        public void muteRemoteAudio(int uid, boolean muted) {
            VoiceService.this.muteRemoteAudio(uid,muted);
        }

        @Override
        public long getMixingPositionLong() throws RemoteException {
            return VoiceService.this.getMixingPositionLong();
        }

        @Override
        public int getMixingPosition() {
            return VoiceService.this.getMixingPosition();
        }

        @Override
        public void setMixingPosition(int pos) {
            VoiceService.this.setMixingPosition(pos);
        }

        @Override
        public int getMixingDuration() {
            return VoiceService.this.getMixingDuration();
        }

        @Override
        public void setMixingVolume(int volume) {
            VoiceService.this.setMixingVolume(volume);
        }

        @Override
        public void setPublishVolume(int volume) {
            VoiceService.this.setPublishVolume(volume);
        }

        @Override
        public void setPlayoutVolume(int volume) {
            VoiceService.this.setPlayoutVolume(volume);
        }

        @Override
        public void resetVoicePitch() {
            VoiceService.this.resetVoicePitch();
        }

        @Override
        public void renewToken() {
            VoiceService.this.renewToken();
        }

        @Override
        public int stopMixing() throws RemoteException {
            return VoiceService.this.stopMixing();
        }

        @Override
        public int pauseMixingResult() throws RemoteException {
            return VoiceService.this.pauseMixingResult();
        }

        @Override
        public int resumeMixingResult() throws RemoteException {
            return VoiceService.this.resumeMixingResult();
        }

        // Replaces any earlier callback; passing null stops all client notifications.
        @Override
        public void registerCallback(ChatRoomRemote callback) throws RemoteException {
            VoiceService.this.remoteCallback = callback;
        }

        // Acts only when isPublishing() is true.
        @Override
        public void onPublish(ChatRoomPublish chatRoomPublish) throws RemoteException {
            VoiceService.this.onPublish(chatRoomPublish);
        }

        @Override
        public void onTranscodingEvent(int state) {
            VoiceService.this.onTranscodingEvent(state);
        }

        @Override
        public int setClientRole(int role) throws RemoteException {
            return VoiceService.this.setClientRole(role);
        }
    };
    /**
     * One handler per service instance, passed to RtcEngine.create in initRtcEngine; it keeps this
     * service to reach its fields.
     */
    public final IRtcEngineEventHandler eventHandler = new RtcEventHandler(this);

    /**
     * Read only by reconnectHandler, whose ticks are ignored while this is false.
     */
    public boolean reconnecting = false;
    /**
     * Set true by RtcEventHandler.onJoinChannelSuccess and false by stopConference; startAudio
     * uses it to choose between changing role in place and joining afresh.
     */
    public boolean joined = false;
    /**
     * True from a successful startCdnPublish until removePublishStream; removePublishStream does
     * nothing while it is false.
     */
    public boolean publishing = false;
    /**
     * Copy of the option passed to joinChannel, read when the join succeeds to choose between
     * broadcasting and role 2.
     */
    public boolean muteOnJoin = false;
    public boolean micEnabled = false;
    /**
     * Tracks the role last requested: true from setBroadcasterRole, false from leaveChannel2 and
     * stopConference.
     */
    public boolean broadcaster = false;

    /**
     * Reconnect ticker on the main looper, started by scheduleReconnect with message 1. While the
     * network is down it reschedules itself every 500 ms; once the network is back it only logs
     * and stops ticking.
     */
    public Handler reconnectHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes, and any tick arriving while reconnecting is false, are dropped,
            // which ends the loop.
            if (msg.what != 1 || !reconnecting) {
                return;
            }
            if (!DeviceUtils.isNetWorkConnected(VoiceService.this)) {
                scheduleReconnect();
                return;
            }
            LogUtils.d("VoiceDev","do reconnecting ...");
        }
    };
    /**
     * Platform effects attached by setupAudioEffects and freed by releaseAudioEffects; null when
     * unavailable or not yet set up.
     */
    public NoiseSuppressor noiseSuppressor = null;
    public AcousticEchoCanceler echoCanceler = null;
    /**
     * Kept from joinChannel on Android O and later, because abandoning focus there needs the same
     * request object.
     */
    AudioFocusRequest audioFocusRequest = null;

    /**
     * Applies a full voice preset: pitch as given, equalization bands 0 to 9, then reverb keys 0
     * to 4 in argument order. Does nothing without an engine; resetVoicePitch uses it to restore
     * pitch 1.0 and zero values.
     */
    public void applyVoiceEffect(double pitch, int bandGain0, int bandGain1, int bandGain2, int bandGain3, int bandGain4, int bandGain5, int bandGain6, int bandGain7, int bandGain8, int bandGain9, int size, int fxType, int light, int dark, int wet){
        if (mRtcEngine != null) {
            mRtcEngine.setLocalVoicePitch(pitch);
            mRtcEngine.setLocalVoiceEqualization(0,bandGain0);
            mRtcEngine.setLocalVoiceEqualization(1,bandGain1);
            mRtcEngine.setLocalVoiceEqualization(2,bandGain2);
            mRtcEngine.setLocalVoiceEqualization(3,bandGain3);
            mRtcEngine.setLocalVoiceEqualization(4,bandGain4);
            mRtcEngine.setLocalVoiceEqualization(5,bandGain5);
            mRtcEngine.setLocalVoiceEqualization(6,bandGain6);
            mRtcEngine.setLocalVoiceEqualization(7,bandGain7);
            mRtcEngine.setLocalVoiceEqualization(8,bandGain8);
            mRtcEngine.setLocalVoiceEqualization(9,bandGain9);
            mRtcEngine.setLocalVoiceReverb(0,size);
            mRtcEngine.setLocalVoiceReverb(1,fxType);
            mRtcEngine.setLocalVoiceReverb(2,light);
            mRtcEngine.setLocalVoiceReverb(3,dark);
            mRtcEngine.setLocalVoiceReverb(4,wet);
        }
    }

    /**
     * Same kind of preset with pitch in percent: 100 gives 1.0, 40 gives 0.4 which is raised to
     * 0.5, and 50 also yields 0.5. Requires a non-null mRtcEngine; RtcEventHandler calls it after
     * a join.
     */
    public void applyVoiceEffectParams(int pitch, int bandGain0, int bandGain1, int bandGain2, int bandGain3, int bandGain4, int bandGain5, int bandGain6, int bandGain7, int bandGain8, int bandGain9, int size, int fxType, int light, int dark, int wet){
        // pitch is given in percent and never set below 0.5
        mRtcEngine.setLocalVoicePitch(pitch * 1.0f / 100 > 0.5f ? pitch * 1.0f / 100 : 0.5);
        mRtcEngine.setLocalVoiceEqualization(0,bandGain0);
        mRtcEngine.setLocalVoiceEqualization(1,bandGain1);
        mRtcEngine.setLocalVoiceEqualization(2,bandGain2);
        mRtcEngine.setLocalVoiceEqualization(3,bandGain3);
        mRtcEngine.setLocalVoiceEqualization(4,bandGain4);
        mRtcEngine.setLocalVoiceEqualization(5,bandGain5);
        mRtcEngine.setLocalVoiceEqualization(6,bandGain6);
        mRtcEngine.setLocalVoiceEqualization(7,bandGain7);
        mRtcEngine.setLocalVoiceEqualization(8,bandGain8);
        mRtcEngine.setLocalVoiceEqualization(9,bandGain9);
        // Reverb keys here are assigned as size 2, fxType 3, light 4, dark 0 and wet 1, which
        // differs from the order used in applyVoiceEffect.
        mRtcEngine.setLocalVoiceReverb(2,size);
        mRtcEngine.setLocalVoiceReverb(3,fxType);
        mRtcEngine.setLocalVoiceReverb(4,light);
        mRtcEngine.setLocalVoiceReverb(0,dark);
        mRtcEngine.setLocalVoiceReverb(1,wet);
    }

    public boolean isPublishing() {
        return false;
    }

    /**
     * Mutes or unmutes one remote uid's audio; no effect without an engine.
     */
    public void muteRemoteAudio(int uid, boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteRemoteAudioStream(uid, mute);
        }
    }

    /**
     * With publishing active, switches to role 1 and rebuilds the CDN layout from the published
     * positions.
     */
    public void onPublish(ChatRoomPublish info) {
        if (isPublishing()) {
            if (mRtcEngine != null) {
                setClientRole(1);
            }
            updateLiveTranscoding(info);
        }
    }

    /**
     * 0 stands for no room, whether roomInfo or its room is missing; showNotification skips the
     * tap intent in that case.
     */
    public final long getRoomId() {
        return roomInfo == null || roomInfo.getRoom() == null ? 0 : roomInfo.getRoom().getId();
    }

    /**
     * Returns {profile, scenario} from the room only when both are positive, otherwise null, so a
     * room with profile 4 and scenario 0 falls back to the default in setAudioProfileByPlatform.
     */
    public int[] getAudioProfile(){
        return roomInfo != null && roomInfo.getAudioProfile() > 0 && roomInfo.getScenario() > 0 ? new int[]{roomInfo.getAudioProfile(),roomInfo.getScenario()} : null;
    }

    /**
     * getRoomTemplate and getRoomTemplateOrDefault give the same result, 0 without a room.
     */
    public final int getRoomTemplate() {
        return roomInfo == null || roomInfo.getRoom() == null ? 0 : roomInfo.getRoom().getTemplate();
    }

    public int getRoomTemplateOrDefault() {
        return roomInfo != null && roomInfo.getRoom() != null ? roomInfo.getRoom().getTemplate() : 0;
    }

    /**
     * The publish token from the live config, or null when any link is missing or the token is
     * empty; renewToken passes that null to the engine unchanged.
     */
    public final String getRoomToken2() {
        return roomInfo != null && roomInfo.getLiveConfig() != null && roomInfo.getLiveConfig().getPublish() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getLiveConfig().getPublish().getRoomToken())? roomInfo.getLiveConfig().getPublish().getRoomToken() : null;
    }

    /**
     * Layout slot for seat index pos; a null list or an index outside it, such as pos 3 with two
     * entries or pos -1, yields the default position instead of throwing.
     */
    public final ChatRoomPublish.UserPosition getUserPosition(List<ChatRoomPublish.UserPosition> users, int pos) {
        if (users == null) {
            return ChatRoomPublish.UserPosition.createDefault();
        }
        return (pos < 0 || (pos >= users.size())) ? ChatRoomPublish.UserPosition.createDefault() : users.get(pos);
    }

    public final ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Each bind registers the same stub with ChatRoomServiceManager again before returning it.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        ChatRoomServiceManager.getInstance().setChatRoomService(serviceBinder);
        return serviceBinder;
    }

    /**
     * Announces creation in-process, routes IM messages to the chat room presenter's listener and
     * goes to the foreground with a notification that has no tap intent yet.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessBroadcastCenter.getInstance().action("SERVICE_CREATED").broadcast(this);
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
        showNotification(false);
    }

    /**
     * Teardown order matters: the client is told to reset while remoteCallback is still usable,
     * the CDN stream is removed while the engine and publishing flag still exist, then the channel
     * is left, effects freed and the engine destroyed, with the notification removed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("VoiceDev","ChatRoomService onDestroy");
        if (remoteCallback != null) {
            try {
                remoteCallback.reset();
            } catch (RemoteException e) {
            }
        }
        ImListenerRegistry.getInstance().setListener(null);
        ChatRoomUtils.leaveRoomCleanup();
        removePublishStream();
        stopConference();
        releaseAudioEffects();
        // Static call that releases the engine created in initRtcEngine.
        RtcEngine.destroy();
        removeNotification();
    }

    /**
     * A rebind restores the IM listener that onDestroy clears.
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        ProcessBroadcastCenter.getInstance().action("SERVICE_ON_REBIND").broadcast(this);
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
    }

    /**
     * Same broadcast and listener setup as onRebind; the return value is the base class default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ProcessBroadcastCenter.getInstance().action("SERVICE_ON_START_COMMAND").broadcast(this);
        ImListenerRegistry.getInstance().setListener(ChatRoomPresenterView.getInstance().getMessageListener());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When the app's task is removed, the client is reset and the chat room exited; exceptions are
     * only printed so the base call still runs.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            if (remoteCallback != null) {
                try {
                    remoteCallback.reset();
                } catch (RemoteException e) {
                }
            }
            ChatRoomUtils.exitChatRoom();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Joins the Agora channel with the given token, name and uid after taking audio focus, with
     * the local stream muted. A missing engine, missing network or empty token makes it return
     * silently, without onConnectFailed and without touching muteOnJoin.
     */
    public void joinChannel(String uid, String roomName,String roomToken, boolean option) {
        if (mRtcEngine == null || !DeviceUtils.isNetWorkConnected(this)) {
            return;
        }

        if (StringUtils.isEmptyOrNullStr(roomToken)) {
            return;
        }

        LogUtils.e("VoiceDev","userLinkMic channel：" + roomName );
        // A uid that converts to 0 is replaced by the hx user id.
        int iUid = ValueOf.toInt(uid);
        if (iUid == 0){
            iUid = ValueOf.toInt(UserSession.getHxUserId());
        }
        // Read later by RtcEventHandler.onJoinChannelSuccess: true makes the user a broadcaster
        // once joined.
        muteOnJoin = option;
        LogUtils.e("VoiceDev","joinChannel roomName:" + roomName + " uid:" +iUid);

        // Transient focus that lets other apps duck; the listener ignores focus changes, so losing
        // focus does not change the call.
        AudioManager am = (AudioManager) AppMaster.getInstance().getAppContext().getSystemService(AUDIO_SERVICE);
        // On O and later the request object is kept in audioFocusRequest for abandonAudioFocus;
        // older versions use the stream-based call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusChange -> {
                            })
                            .build();

            am.requestAudioFocus(focusRequest);
            audioFocusRequest = focusRequest;
        } else {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        // Joining muted means nothing is sent until setBroadcasterRole unmutes, even for a user
        // who will broadcast.
        mRtcEngine.muteLocalAudioStream(true);
        // The result is only the immediate return code; a successful join is reported later
        // through onJoinChannelSuccess.
        int connectResult =
                mRtcEngine.joinChannel(roomToken, roomName, "acme chatroom", iUid);
        LogUtils.e("VoiceDev","joinChannel connectResult:"+connectResult);
        // Results 0 and -17 count as accepted; any other code leaves the channel, shows an error
        // and stops the service through onConnectFailed.
        if (connectResult != 0 && connectResult != -17) {// 如果加入频道不成功。退出并销毁引擎。
            onConnectFailed();
        }
    }

    /**
     * Passes reset=true: with an engine present, startAudio first tears down the conference and
     * destroys the engine, which clears joined, so a new engine joins with isJoin as the option.
     */
    public void enableVoice(boolean isJoin) {
        startAudio(true, isJoin,false);
    }

    /**
     * Mutes audio and video, switches to role 2 and leaves, then abandons audio focus; focus and
     * joined are cleared even without an engine, and it returns true in every case.
     */
    public final boolean stopConference() {
        if (mRtcEngine != null) {
            broadcaster = false;
            micEnabled = false;
            mRtcEngine.muteLocalAudioStream(true);
            mRtcEngine.muteLocalVideoStream(true);
            mRtcEngine.setClientRole(2);
            mRtcEngine.leaveChannel();
            LogUtils.e("VoiceDev","stopConference leaveChannel()");
        }
        abandonAudioFocus();
        joined = false;
        return true;
    }

    /**
     * Undoes the focus request made in joinChannel; on O and later it only acts while a stored
     * request exists.
     */
    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) AppMaster.getInstance().getAppContext().getSystemService(AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                am.abandonAudioFocusRequest(audioFocusRequest);
                audioFocusRequest = null;
            }
        } else {
            am.abandonAudioFocus(null);
        }
    }

    /**
     * Stops the CDN push started by startCdnPublish; needs an engine, the publishing flag and a
     * room for its publish url.
     */
    public void removePublishStream() {
        if (mRtcEngine != null && publishing && roomInfo != null) {
            mRtcEngine.removePublishStreamUrl(roomInfo.getPublishUrl());
            publishing = false;
        }
    }

    /**
     * inEarMonitoring true with enable true turns monitoring on at volume 100; every other
     * combination turns it off at volume 0.
     */
    public void setInEarMonitor(boolean enable) {
        if (mRtcEngine != null) {
            if (inEarMonitoring) {
                mRtcEngine.enableInEarMonitoring(enable);
                mRtcEngine.setInEarMonitoringVolume(enable ? 100 : 0);
            }else {
                mRtcEngine.enableInEarMonitoring(false);
                mRtcEngine.setInEarMonitoringVolume(0);
            }
        }
    }
    /**
     * Applies the seat manager's voice volume as playback volume only when it differs from the
     * last one: with mMode -1 a volume of 80 is applied, and a second 80 is skipped. mMode is
     * updated even when the engine call returns -1.
     */
    public void updateAudioMode() {
        int audioMode = ChatRoomSeatManager.getInstance().getVoiceVolume();
        if (mMode == audioMode) {
            return;
        }
        adjustPlaybackVolume(audioMode);

        mMode = audioMode;
    }

    public void setSpeakerphone(boolean mic) {
        if (mRtcEngine != null)
            mRtcEngine.setEnableSpeakerphone(mic);
    }

    /**
     * 重连
     */
    public void scheduleReconnect() {

        LogUtils.d("VoiceDev","正在重连...");

        // Clearing pending messages keeps at most one tick queued however often this is called.
        reconnectHandler.removeCallbacksAndMessages(null);
        reconnectHandler.sendMessageDelayed(reconnectHandler.obtainMessage(1), 500);
    }

    /**
     * Failure path shared by joinChannel and initRtcEngine: leave any channel, show the error
     * toast, stop the service and announce the failure in-process.
     */
    public void onConnectFailed() {
        LogUtils.d("onConnectFail leaveChannel()");
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        ToastUtil.s(R.string.chat_room_error);
        stopSelf();
        ProcessBroadcastCenter.getInstance().action("SHENG_WANG_CONNECT_FAILED").broadcast(this);
    }

    /**
     * Renews with getRoomToken2, which may be null; no rejoin follows, unlike renewTokenAndRejoin.
     */
    public void renewToken() {
        String token = getRoomToken2();
        if (mRtcEngine != null) {
            mRtcEngine.renewToken(token);
        }
    }

    /**
     * Shared entry for enableVoice, restartVoice and reconnectChannel. reset first tears down and
     * destroys an existing engine. If already joined, only the role changes: startJoin true calls
     * setBroadcasterRole(muteOnJoin), false calls leaveChannel2(muteOnJoin). Otherwise a task
     * creates a new engine and joins, with startJoin as joinChannel's option; the muteOnJoin
     * parameter, which hides the field, is not used on that path.
     */
    public void startAudio(boolean reset, boolean startJoin, boolean muteOnJoin){
        if (reset && mRtcEngine != null) {
            stopConference();
            RtcEngine.destroy();
        }
        // Trace: restartVoice(true) while joined leads to setBroadcasterRole(true), a broadcaster
        // with the mic left muted; reconnectChannel(false) while joined leads to
        // leaveChannel2(false), role 2 with the mic muted.
        if (joined) {
            if (!startJoin) {
                leaveChannel2(muteOnJoin);
            } else {
                setBroadcasterRole(muteOnJoin);
            }
        } else {
            // doSth returns "true" only when the join was attempted; "false" means no room or a
            // missing token, user id or room name.
            RxUtils.newThread(null, new RxUtils.RxSimpleTask() {
                @Override
                public Object doSth(Object... params) {
                    // The engine is created and configured before any room data is checked.
                    initRtcEngine();
                    if (getRoomInfo() == null) {
                        return "false";
                    }
                    ChatRoomInfo roomInfo = getRoomInfo();
                    // Token, user id and room name all come from the live config's publish
                    // section, and each must be non-empty.
                    String token = roomInfo.getLiveConfig() != null && roomInfo.getLiveConfig().getPublish() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getLiveConfig().getPublish().getRoomToken())? roomInfo.getLiveConfig().getPublish().getRoomToken() : null;
                    if (StringUtils.isEmptyOrNullStr(token)) {
                        return "false";
                    }
                    String userId = roomInfo.getLiveConfig() != null && roomInfo.getLiveConfig().getPublish() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getLiveConfig().getPublish().getUserId())? roomInfo.getLiveConfig().getPublish().getUserId() : null;
                    if (StringUtils.isEmptyOrNullStr(userId)) {
                        return "false";
                    }
                    String roomName = roomInfo.getLiveConfig() != null && roomInfo.getLiveConfig().getPublish() != null && !StringUtils.isEmptyOrNullStr(roomInfo.getLiveConfig().getPublish().getRoomName())? roomInfo.getLiveConfig().getPublish().getRoomName() : null;
                    if (StringUtils.isEmptyOrNullStr(roomName)) {
                        return "false";
                    }
                    joinChannel(userId, roomName,token, startJoin);
                    return "true";
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    LogUtils.d("VoiceDev","嗯，怕是捅出了什么大篓子");
                }

                // Whatever the outcome, playback volume is then synced through updateAudioMode.
                @Override
                public void onNext(Object o) {
                    if (!"true".equals(o)) {
                        LogUtils.d("VoiceDev","嗯，怕是捅出了什么篓子");
                    }
                    updateAudioMode();
                }
            });
        }

    }

    /**
     * Leaves the channel but keeps the engine, unlike startAudio with reset, which also destroys
     * it.
     */
    public void resetRtc() {
        removePublishStream();
        stopConference();
    }

    /**
     * Switches to role 1, attaches noise suppression and echo cancellation and enables in-ear
     * monitoring. With isMute the local stream stays muted as joinChannel left it; otherwise it is
     * unmuted after 500 ms. Returns true when setClientRole returns 0.
     */
    public boolean setBroadcasterRole( boolean isMute) {
        int result = 0;
        if (mRtcEngine != null) {
            LogUtils.e("VoiceDev","setClientRole CLIENT_ROLE_BROADCASTER");
            broadcaster = true;
            result = setClientRole(1);
            // Session 0 is passed to setupAudioEffects, which frees earlier effects first, so
            // repeated calls do not stack them.
            setupAudioEffects(0);
            setAudioProcessing(true, true);
            // Only the flag is set; setInEarMonitor is not called, so monitoring turns on at the
            // next setInEarMonitor(true).
            if (isMute) {
                inEarMonitoring = true;
            } else {
                // open the microphone after a short delay
                RxUtils.newThread(null, 500L, new RxUtils.RxSimpleTask() {
                    // Runs after the delay and reads mRtcEngine at that time, not when the task
                    // was scheduled.
                    @Override
                    public void onNext(Object o) {
                        LogUtils.e("VoiceDev","muteLocalAudioStream 开麦了!!!!!!!!!!!!!");
                        mRtcEngine.muteLocalAudioStream(false);
                        inEarMonitoring = true;
                    }

                    @Override
                    public Object getDefault() {
                        return "";
                    }
                }, new Object[0]);
            }
        }
        // -9 is only logged; it returns false like any other non-zero result.
        if (result == -9) {
            LogUtils.e("麦克风或者摄像头权限没开启！！！！！！！！！！！！！！");
        }
        return result ==0 ? true : false;
    }


    /**
     * startAudio without reset and with muteOnJoin true: while joined, isOpen true gives a muted
     * broadcaster and false gives role 2 without muting the local stream.
     */
    public void restartVoice(boolean isOpen){
        startAudio(false,isOpen,true);
    }

    /**
     * Without reset: while joined, sync true starts broadcasting with the mic opening after the
     * delay and false takes role 2 muted; when not joined it joins with sync as the option.
     */
    public void reconnectChannel(boolean sync) {
        startAudio(false, sync, false);
    }

    /**
     * The renewal happens before reconnectChannel; a join through startAudio's unjoined path reads
     * the token from roomInfo itself.
     */
    public void renewTokenAndRejoin(boolean sync) {
        String token = getRoomToken2();
        if (mRtcEngine != null) {
            mRtcEngine.renewToken(token);
        }
        reconnectChannel(sync);
    }

    /**
     * Takes role 2 and turns in-ear monitoring off. sync true leaves the local stream's mute state
     * as it was; false mutes it.
     */
    public boolean leaveChannel2(boolean sync){
        int result = 0;
        if (mRtcEngine != null) {
            broadcaster = false;
            result = setClientRole(2);
            if (!sync) {
                mRtcEngine.muteLocalAudioStream(true);
            }
            inEarMonitoring = false;
            setInEarMonitor(false);
        }
        return result == 0 ? true : false;
    }


    /**
     * Builds the relay configuration from config, which must be non-null. A null source leaves the
     * source unset and destination entries with a null key or value are skipped; returns the
     * engine's code, or -1 without an engine.
     */
    public int startChannelRelay(ChannelMediaConfig config) {
        if (mRtcEngine != null) {
            ChannelMediaRelayConfiguration configuration = new ChannelMediaRelayConfiguration();
            ChannelMediaConfig.MediaInfo srcInfo = config.getSrcInfo();
            if (srcInfo != null) {
                configuration.setSrcChannelInfo(new ChannelMediaInfo(srcInfo.getChannelName(), srcInfo.getToken(), srcInfo.getUid()));
            }
            Map<String,ChannelMediaConfig.MediaInfo> destInfos = config.getDestInfos();
            if (destInfos != null) {
                Iterator<Map.Entry<String,ChannelMediaConfig.MediaInfo>> iterator = destInfos.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String,ChannelMediaConfig.MediaInfo> mediaInfoEntry = iterator.next();

                    String key = mediaInfoEntry.getKey();
                    ChannelMediaConfig.MediaInfo value = mediaInfoEntry.getValue();
                    if (key != null && value != null) {
                        configuration.setDestChannelInfo(key,new ChannelMediaInfo(value.getChannelName(),value.getToken(),value.getUid()));
                    }
                }
            }
            int code = mRtcEngine.startChannelMediaRelay(configuration);
            LogUtils.e("VoiceDev","startChannelMediaRelay=======>："+code);
            return code;
        }
        return -1;
    }

    /**
     * Pause, stop and resume of the relay return the engine's code, or -1 without an engine.
     */
    public int pauseChannelRelay(){
        if (mRtcEngine != null) {
            return mRtcEngine.pauseAllChannelMediaRelay();
        }
        return -1;
    }

    public int stopChannelRelay(){
        if (mRtcEngine != null) {
            return mRtcEngine.stopChannelMediaRelay();
        }
        return -1;
    }

    public int resumeChannelRelay(){
        if (mRtcEngine != null) {
            return mRtcEngine.resumeAllChannelMediaRelay();
        }
        return -1;
    }

    /**
     * Records call audio into the record folder under the storage base path, creating folder and
     * empty file first; any exception aborts silently, leaving no recording.
     */
    public void startRecording() {
        String baseDir = StoragePaths.getBaseDirPath() + File.separator + "record";
        try {
            if (!FileUtils.isFileExists(baseDir)) {
                FileUtils.mkDirs(baseDir);
            }
            // The name is the room id, "#" and the current time, so a room id of 42 gives a name
            // starting "42#"; without a room the prefix is 0.
            String filepath = baseDir + File.separator + getRoomId()+ "#"+ DateUtil.getCurrTime("yyyy-MM-dd_HH:mm:ss")+".wav";
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            }
            if (mRtcEngine != null) {
                mRtcEngine.startAudioRecording(filepath, 2);
            }
        }catch (Exception e){}
    }

    public void stopRecording() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioRecording();
        }
    }

    /**
     * Starts mixing a music file; returns the engine's code or -1 without an engine, and logs the
     * result either way.
     */
    public int startMixingFile(String filepath, boolean loopback, boolean replace, int cycle) {
        int ret = -1;
        if (mRtcEngine != null) {
            ret = mRtcEngine.startAudioMixing(filepath, loopback, replace, cycle);
            LogUtils.e("开始混音---mRtcEngine-->"+ret + "----filepath---"+filepath);
        }
        LogUtils.e("开始混音----->"+ret + "----filepath---"+filepath);
        return ret;
    }

    /**
     * Same as startMixingFile with a start position.
     */
    public int startMixing(String filepath, boolean loopback, boolean replace, int cycle, int startPos) {
        int ret = -1;
        if (mRtcEngine != null) {
            ret = mRtcEngine.startAudioMixing(filepath, loopback, replace, cycle, startPos);
        }
        return ret;
    }

    /**
     * pauseMixing, resumeMixing and stopMixingPlayback discard the engine's code;
     * pauseMixingResult, resumeMixingResult and stopMixing return it, or -1 without an engine.
     */
    public void pauseMixing() {

        if (mRtcEngine != null)
            mRtcEngine.pauseAudioMixing();
    }

    public void resumeMixing() {
        if (mRtcEngine != null)
            mRtcEngine.resumeAudioMixing();
    }

    public void stopMixingPlayback() {
        if (mRtcEngine != null)
            mRtcEngine.stopAudioMixing();
    }

    public int pauseMixingResult(){
        if (mRtcEngine != null)
            return mRtcEngine.pauseAudioMixing();
        return -1;
    }

    public int resumeMixingResult(){
        if (mRtcEngine != null)
            return mRtcEngine.resumeAudioMixing();
        return -1;
    }

    public int stopMixing() {
        int ret = -1;
        if (mRtcEngine != null) {
            ret = mRtcEngine.stopAudioMixing();
        }
        return ret;
    }

    /**
     * Playback signal volume applies to remote audio, not to the mixed file; updateAudioMode uses
     * it.
     */
    public int adjustPlaybackVolume(int volume){
        if (mRtcEngine != null) {
            return mRtcEngine.adjustPlaybackSignalVolume(volume);
        }
        return -1;
    }

    public void setAudioScenario(int scenario) {
        this.audioScenario = scenario;
    }

    /**
     * Alias chain: setBroadcasterRole() calls startBroadcasting, which calls
     * setBroadcasterRole(false).
     */
    public boolean setBroadcasterRole() {
        return startBroadcasting();
    }

    public boolean startBroadcasting(){
        return setBroadcasterRole(false);
    }

    public boolean leaveChannelDefault(){
        return leaveChannel2(false);
    }

    /**
     * Same engine call as setPublishVolume, but returns the code.
     */
    public int adjustPublishVolume(int publishVolume){
        if (mRtcEngine != null) {
            return mRtcEngine.adjustAudioMixingPublishVolume(publishVolume);
        }
        return -1;
    }
    /**
     * setClientRole and setRole are identical.
     */
    public int setClientRole(int role){
        if (mRtcEngine != null) {
            return mRtcEngine.setClientRole(role);
        }
        return -1;
    }

    public int setRole(int role){
        if (mRtcEngine != null) {
            return mRtcEngine.setClientRole(role);
        }
        return -1;
    }

    public int getMixingPublishVolume(){
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingPublishVolume();
        }
        return -1;
    }

    /**
     * 设置混音文件回放音量。
     */
    public int adjustPlayoutVolume(int volume){
        if (mRtcEngine != null) {
            return mRtcEngine.adjustAudioMixingPlayoutVolume(volume);
        }
        return -1;
    }

    /**
     * 获取混音文件回放音量。
     */
    public int getMixingPlayoutVolume(){
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingPlayoutVolume();
        }
        return -1;
    }

    /**
     * 静音/取消静音所有远端音频流
     * @param mute
     */
    public void muteAllRemoteAudio(boolean mute){
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(mute);
        }
    }

    /**
     * 获取当前音乐文件播放进度
     */
    public long getMixingPositionLong(){
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingCurrentPosition();
        }
        return -1;
    }

    /**
     * getMixingPosition and getMixingPositionLong read the same int position; the long one only
     * widens it.
     */
    public int getMixingPosition(){
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingCurrentPosition();
        }
        return -1;
    }

    public void setMixingPosition(int pos){
        if (mRtcEngine != null) {
             mRtcEngine.setAudioMixingPosition(pos);
        }
    }

    /**
     * 方法用于获取指定的音乐文件的时长。
     */
    public int getMixingDuration(){
        if (mRtcEngine != null) {
            return mRtcEngine.getAudioMixingDuration();
        }
        return -1;
    }

    /**
     * 设置音乐本地播放和发布的音量
     * @param mixingVolume
     */
    public void setMixingVolume(int mixingVolume){
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(mixingVolume);
        }
    }

    public void setPublishVolume(int publishVolume){
        if (mRtcEngine != null) {
            //调节对端听到的音量
            mRtcEngine.adjustAudioMixingPublishVolume(publishVolume);
        }
    }

    /**
     * 设置本地音乐文件播放音量大小。
     * @param playoutVolume 指定本地播放音乐文件的音量
     */
    public void setPlayoutVolume(int playoutVolume){
        if (mRtcEngine != null) {
            //调节本地播放的音量
            mRtcEngine.adjustAudioMixingPlayoutVolume(playoutVolume);
        }
    }

    /**
     * Pitch 1.0 with every gain and reverb value at 0, applied through the null-safe
     * applyVoiceEffect.
     */
    public void resetVoicePitch(){
        applyVoiceEffect(1.0,0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0);
    }

    /**
     * onTranscodingEvent and onMixingEnd have empty bodies.
     */
    public void onTranscodingEvent(int event) {
    }

    public void onMixingEnd() {
    }

    /**
     * Rebuilds the CDN layout: a computation task makes one transcoding user per occupied seat,
     * then onNext writes canvas, size and users into mLiveTranscoding, hands it to the engine and
     * starts the CDN push. Does nothing unless isPublishing() is true and info is non-null.
     */
    public void updateLiveTranscoding(ChatRoomPublish info) {
        if (!isPublishing() || info == null) {
            return;
        }

        // Filled in doSth and read in onNext, so the list is shared between the two steps of the
        // task.
        final ArrayList<LiveTranscoding.TranscodingUser> users = new ArrayList<>(8);
        RxUtils.computation(null, new RxUtils.RxSimpleTask() {
            @Override
            public Object doSth(Object... params) {
                // Without a room or seats the user list stays empty.
                if (roomInfo == null || roomInfo.getRoom() == null || roomInfo.getSeats() == null){
                    return "";
                }
                // i counts every seat, occupied or not, so seat index and layout slot stay
                // aligned: seats [A, empty, B] give A slot 0 and B slot 2.
                int i = 0;
                for (Seat seat : getRoomInfo().getSeats()) {
                    if (seat != null && !seat.isNoUser()){
                        ChatRoomPublish.UserPosition user = getUserPosition(info.getUserPositions(), i);
                        LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
                        transcodingUser.uid = ValueOf.toInt(seat.getUser().getId());
                        LogUtils.d("VoiceDev","mLiveTranscoding add uid:"+ transcodingUser.uid);
                        transcodingUser.alpha = 1.0f;
                        transcodingUser.zOrder = 0;
                        transcodingUser.audioChannel = 0;
                        transcodingUser.width = user.getWidth();
                        transcodingUser.height = user.getHeight();
                        transcodingUser.x = user.getX();
                        transcodingUser.y = user.getY();
                        users.add(transcodingUser);
                    }
                    i++;
                }

                return "";
            }

            // Uses the room's n_bg value as the background image url, or null without a room.
            @Override
            public void onNext(Object o) {
                AgoraImage image = new AgoraImage();

                image.url = roomInfo.getRoom() != null ? roomInfo.getRoom().getN_bg() : null;

                mLiveTranscoding.backgroundImage = image;
                mLiveTranscoding.backgroundColor = -11185583;
                mLiveTranscoding.videoFramerate = 15;
                mLiveTranscoding.videoBitrate = 800;
                mLiveTranscoding.width = info.getWidth();
                mLiveTranscoding.height = info.getHeight();
                mLiveTranscoding.setUsers(users);
                // userCount mirrors the size of the list just set.
                mLiveTranscoding.userCount = users.size();
                LogUtils.d("VoiceDev","mLiveTranscoding.userCount:" + mLiveTranscoding.userCount);

                // The layout is given to the engine before startCdnPublish adds the publish url.
                mRtcEngine.setLiveTranscoding(mLiveTranscoding);
                startCdnPublish();
            }
        });
    }

    /**
     * Adds the room's publish url with transcoding enabled, then marks publishing and switches to
     * role 1; needs isPublishing(), an engine, a room and a non-empty url.
     */
    public final void startCdnPublish() {
        // Publish to CDN
        if (isPublishing() && mRtcEngine != null && roomInfo != null && !StringUtils.isEmptyOrNullStr(roomInfo.getPublishUrl())) {
            mRtcEngine.addPublishStreamUrl(roomInfo.getPublishUrl(), true);
            publishing = true;
            setClientRole(1);
            LogUtils.d("VoiceDev","addStreamCDN:"+roomInfo.getPublishUrl());
        }
    }

    /**
     * Fresh transcoding settings with fixed audio values; video fields and users are added later
     * by updateLiveTranscoding.
     */
    public void configTranscoding() {
        mLiveTranscoding = new LiveTranscoding();
        mLiveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
        mLiveTranscoding.audioChannels = 2;
        mLiveTranscoding.audioBitrate = 48;
        mLiveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
    }

    /**
     * Creates the engine with the resolved app id and this service's eventHandler, writes its log
     * under FileLogUtils' directory, then configures it; a failed creation ends in
     * onConnectFailed.
     */
    public void initRtcEngine() {

        try {
            // 配置 SDK 引擎
            String appId = AppIdProvider.resolveAppId();
            // Exceptions from creation or log setup are printed and left to the null check below.
            mRtcEngine = RtcEngine.create(AppMaster.getInstance().getAppContext(), appId, eventHandler);
            FileUtils.mkDirs(FileLogUtils.getDir());
            mRtcEngine.setLogFile(FileLogUtils.getDir() + File.separator + "log.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mRtcEngine == null) {
            onConnectFailed();
            return;
        }

        // Live broadcasting profile, in which the switches between roles 1 and 2 elsewhere apply.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

        mRtcEngine.enableAudio();

        // The profile depends on roomInfo, so the room should be stored through joinRoom before
        // the engine is created.
        setAudioProfileByPlatform();

        // Monitoring starts off whatever inEarMonitoring holds, since false turns it off in both
        // branches.
        setInEarMonitor(false);

        // Volume reports every 2000 ms with smoothing 3 and local voice detection; they drive
        // RtcEventHandler.onAudioVolumeIndication and match the 2000 ms window used in
        // SpeakingTask.
        mRtcEngine.enableAudioVolumeIndication(2000, 3, true);

        configTranscoding();

        LogUtils.e("开始混音---mRtcEngine----option()----");
    }

    /**
     * Template 8 uses (5, 1); otherwise x86 devices use (5, 3), and other devices use the room's
     * pair from getAudioProfile, or (5, 3) when that is null. An arm device in a template 3 room
     * with profile 4 and scenario 2 gets (4, 2).
     */
    public void setAudioProfileByPlatform(){
        if (mRtcEngine == null){
            return;
        }
        if (getRoomTemplateOrDefault() == 8) {
            mRtcEngine.setAudioProfile(5, 1);
        } else {

            if ("x86".equals(AppMaster.getInstance().getPlatform())) {
                mRtcEngine.setAudioProfile(5, 3);
                LogUtils.d("VoiceDev","setAudioProfile 5,3");
            } else {
                // getAudioProfile returns null or a two-element array, so the length test only
                // repeats the null test; each call builds a new array.
                if (getAudioProfile() == null || getAudioProfile().length < 2){
                    mRtcEngine.setAudioProfile(5, 3);
                    LogUtils.d("VoiceDev","setAudioProfile 5,3");
                }else {
                    mRtcEngine.setAudioProfile(getAudioProfile()[0], getAudioProfile()[1]);
                    LogUtils.d("VoiceDev","setAudioProfile2 "+getAudioProfile()[0]+","+getAudioProfile()[1]);
                }
            }
        }
    }

    /**
     * Frees earlier effects, then creates a noise suppressor and, only when one is available, an
     * echo canceller for the session; if noise suppression is unavailable, neither is created.
     */
    public void setupAudioEffects(int audioSession) {
        releaseAudioEffects();
        if (!NoiseSuppressor.isAvailable()) {
            return;
        }

        noiseSuppressor = NoiseSuppressor.create(audioSession);
        if (!AcousticEchoCanceler.isAvailable()) {
            return;
        }
        echoCanceler = AcousticEchoCanceler.create(audioSession);
    }

    private void releaseAudioEffects() {
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
    }

    /**
     * Enables or disables whichever effects exist; missing ones are skipped.
     */
    public void setAudioProcessing(boolean enableNs, boolean enableEc) {
        if (noiseSuppressor != null) {
            noiseSuppressor.setEnabled(enableNs);
        }

        if (echoCanceler != null) {
            echoCanceler.setEnabled(enableEc);
        }
    }

    /**
     * stopForeground(true) removes the foreground notification, and the cancel also clears one
     * posted with notify.
     */
    public void removeNotification() {
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager mNM = (NotificationManager) AppMaster.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNM != null)
            mNM.cancel(noticeId);
    }

    /**
     * Posts the room notification and puts the service in the foreground only on Android O and
     * later; older versions get neither. With showBt and a known room, tapping opens
     * ChatRoomActivity for that room.
     */
    public void showNotification(boolean showBt) {
        LogUtils.d("VoiceDev","notificationChatRoom");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "chatroom";
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(ResUtil.getString(R.string.a_0156))
                    .setContentText(ResUtil.getString(R.string.a_2000003));

            NotificationManager mNM = (NotificationManager) AppMaster.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created on every call; recreating an existing channel id does not add
            // a second channel.
            if (mNM != null) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, ResUtil.getString(R.string.a_2395), importance);
                mChannel.setDescription(ResUtil.getString(R.string.a_2395));
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mNM.createNotificationChannel(mChannel);
            }
            Notification notification = null;
            if (showBt) {

                PendingIntent pendingIntent = null;

                long roomId = getRoomId();
                LogUtils.d("roomId:"+roomId);
                // Without a room id there is no tap intent, but the notification is still posted.
                if (roomId != 0) {

                    ChatRoomStatusInfo roomStatusInfo = new ChatRoomStatusInfo();
                    roomStatusInfo.setId(roomId);
                    roomStatusInfo.setT(String.valueOf(TimeManager.getInstance().getServiceTime()));
                    roomStatusInfo.setTemplate(getRoomTemplate());

                    Intent intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
                    intent.putExtra("ChatRoomStatusInfo", roomStatusInfo);
                    intent.putExtra("whereFrom", "其他");
                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the extras
                    // reflect the current room.
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                }

                if (pendingIntent != null)
                    mBuilder.setContentIntent(pendingIntent);

                if (mNM != null) {
                    notification = mBuilder.build();
                    mNM.notify(noticeId, notification);
                }
            }
            // When showBt is false or no manager was found, the notification is built here only
            // for startForeground.
            if (notification == null) {
                notification = mBuilder.build();
            }
            startForeground(noticeId, notification);//这个方法会通知系统我们的服务一直要在运行,参数为刚刚创建的通知
            LogUtils.e("startForeground(NOTICE_ID, notification);=================>");
        }
    }

    /**
     * Returns false without an engine.
     */
    public boolean isSpeakerphoneOn(){
        if (mRtcEngine != null) {
            return mRtcEngine.isSpeakerphoneEnabled();
        }
        return false;
    }

    /**
     * 获取音效音量。
     */
    public double getEffectsVolume(){
        // This and the effect wrappers below need both an engine and its audio effect manager;
        // otherwise they return -1.
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().getEffectsVolume();
            }
        }
        return -1;
    }

    /**
     * 设置音效音量。
     * @param volume 指定音效音量。
     */
    public int setEffectsVolume(double volume){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().setEffectsVolume(volume);
            }
        }
        return -1;
    }

    /**
     * 设置单个音效文件的音量.
     */
    public int setVolumeOfEffect(int soundId, double volume){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().setVolumeOfEffect(soundId, volume);
            }
        }
        return -1;
    }

    public int pauseEffect(int soundId){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().pauseEffect(soundId);
            }
        }
        return -1;
    }

    /**
     * 继续指定的音效的播放
     */
    public int resumeEffect(int soundId){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().resumeEffect(soundId);
            }
        }
        return -1;
    }

    /**
     * 暂停所有音效播放
     */
    public int pauseAllEffects(){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().pauseAllEffects();
            }
        }
        return -1;
    }

    public int resumeAllEffects(){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().resumeAllEffects();
            }
        }
        return -1;
    }


    public int stopAllEffects(){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().stopAllEffects();
            }
        }
        return -1;
    }

    public int stopEffect(int soundId){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().stopEffect(soundId);
            }
        }
        return -1;
    }


    public int setEffectPosition(int soundId, int pos){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().setEffectPosition(soundId, pos);
            }
        }
        return -1;
    }

    public int getEffectCurrentPosition(int soundId){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().getEffectCurrentPosition(soundId);
            }
        }
        return -1;
    }

    /**
     * 释放音效
     * @param soundId 音效的 ID
     */
    public int unloadEffect(int soundId){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().unloadEffect(soundId);
            }
        }
        return -1;
    }

    /**
     * 预加载指定音效到内存。
     */
    public int preloadEffect(int soundId, String filePath){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().preloadEffect(soundId, filePath);
            }
        }
        return -1;
    }

    /**
     * 播放音效
     */
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().playEffect(soundId, filePath, loopCount, pitch, pan, gain,publish,startPos);
            }
        }
        return -1;
    }

    /**
     * 方法用于获取指定的音效文件的时长。
     */
    public int getEffectDuration(String filePath){
        if (mRtcEngine != null) {
            if (mRtcEngine.getAudioEffectManager() != null){
                return mRtcEngine.getAudioEffectManager().getEffectDuration(filePath);
            }
        }
        return -1;
    }

    /**
     * Text for relay event codes 0 to 15, logged and sent to the client by
     * RtcEventHandler.onChannelMediaRelayEvent; any other code gives an empty string.
     */
    public final String getRelayEventMessage(int code) {
        String text;
        switch (code) {
            case 0:
                text = "网络中断导致用户与服务器连接断开";
                break;
            case 1:
                text = "用户与服务器建立连接";
                break;
            case 2:
                text = "用户已加入源频道";
                break;
            case 3:
                text = "用户已加入目标频道";
                break;
            case 4:
                text = "SDK 开始向目标频道发送数据包";
                break;
            case 5:
                text = "服务器收到了源频道发送的视频流";
                break;
            case 6:
                text = "服务器收到了源频道发送的音频流";
                break;
            case 7:
                text = "目标频道已更新";
                break;
            case 8:
                text = "内部原因导致目标频道更新失败";
                break;
            case 9:
                text = "目标频道未发生改变，即目标频道更新失败";
                break;
            case 10:
                text = "目标频道名为 NULL";
                break;
            case 11:
                text = "视频属性已发送至服务器";
                break;
            case 12:
                text = "成功暂停向目标频道转发媒体流";
                break;
            case 13:
                text = "暂停向目标频道转发媒体流失败";
                break;
            case 14:
                text = "成功恢复向目标频道转发媒体流";
                break;
            case 15:
                text = "恢复向目标频道转发媒体流失败";
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Text for relay state codes 1 to 11, used by RtcEventHandler.onChannelMediaRelayStateChanged;
     * other codes, including 0, give an empty string.
     */
    public final String getRelayStateMessage(int code) {
        String text;
        switch (code) {
            case 1:
                text = "服务器回应出错";
                break;
            case 2:
                text = "服务器无回应";
                break;
            case 3:
                text = "SDK 无法获取服务，可能是因为服务器资源有限导致";
                break;
            case 4:
                text = "服务器加入源频道失败";
                break;
            case 5:
                text = " The server fails to join the destination channel";
                break;
            case 6:
                text = "服务器加入目标频道失败";
                break;
            case 7:
                text = "服务器未收到源频道发送的数据";
                break;
            case 8:
                text = "SDK 因网络质量不佳与服务器断开";
                break;
            case 9:
                text = "服务器内部出错";
                break;
            case 10:
                text = "源频道的 Token 已过期";
                break;
            case 11:
                text = "目标频道的 Token 已过期";
                break;
            default:
                text = "";
                break;
        }
        return text;
    }
}
