/*
 * Turns Agora RtcEngine callbacks into state changes on the owning VoiceService and into calls on
 * that service's registered ChatRoomRemote. A successful join is the pivot: it marks the service
 * joined, then either applies a fixed voice preset and starts broadcasting or drops to role 2,
 * depending on muteOnJoin as set by VoiceService.joinChannel. Volume reports go to SpeakingTask,
 * which edits the shared speakingMap; that map, wrapped in speakingState, goes back out through
 * serviceBinder.readSpeaking, as does the change made here when a user mutes. Calls to the remote
 * client are skipped while no callback is registered, and a RemoteException from them is ignored.
 */
package com.evmebex.chatroom.service;

import android.graphics.Rect;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.Speaking;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class RtcEventHandler extends IRtcEngineEventHandler {

    /**
     * Owning service; this handler reads its remoteCallback, serviceBinder and muteOnJoin and
     * writes its joined flag, so it must be built with that service, as VoiceService.eventHandler
     * does.
     */
    public final VoiceService service;
    /**
     * Object handed to serviceBinder.readSpeaking; before each send it is pointed at the current
     * speakingMap with setSpeakingHashMap, so it carries whatever the map holds at that moment.
     */
    public Speaking speakingState = new Speaking();
    /**
     * Who is speaking now. Keys are uid strings from ValueOf.toString, with the local user stored
     * under the hx user id, and values are the millisecond time of the last loud report. It is
     * written by onUserMuteAudio here and by SpeakingTask runs, and a ConcurrentHashMap lets those
     * writers overlap. If the field is set to null, onAudioVolumeIndication creates a new map.
     */
    public ConcurrentHashMap<String, Long> speakingMap = new ConcurrentHashMap<>(8);

    public RtcEventHandler(VoiceService service) {
        this.service = service;
    }

    /**
     * Passes the uid and reason straight to the remote client; the uid is not removed from
     * speakingMap here.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.onUserOffline(uid, reason);
            }
        }catch (RemoteException e){

        }

    }

    /**
     * Interruption, ban and loss of the connection are only logged; nothing here changes the
     * joined flag or notifies the remote client.
     */
    @Override
    public void onConnectionInterrupted() {
        super.onConnectionInterrupted();
        LogUtils.d("onConnectionInterrupted");
    }

    /**
     * This and the other overrides that only call super add no behaviour; logic for these events
     * can be added in place.
     */
    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
    }

    /**
     * Forwards the joining uid and the join delay, unchanged, to the remote client's setUserRole.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.setUserRole(uid, elapsed);
            }
        }catch (RemoteException e){

        }
    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        super.onVideoSizeChanged(uid, width, height, rotation);
    }

    @Override
    public void onCameraFocusAreaChanged(Rect rect) {
        super.onCameraFocusAreaChanged(rect);
    }

    @Override
    public void onRequestToken() {
        super.onRequestToken();
    }

    @Override
    public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {
        super.onLocalVideoStat(sentBitrate, sentFrameRate);
    }

    @Override
    public void onConnectionBanned() {
        super.onConnectionBanned();
        LogUtils.d("onConnectionBanned");
    }

    /**
     * When a remote user mutes, drops them from speakingMap at once and pushes the updated state,
     * instead of waiting for a volume report to show them quiet.
     */
    @Override
    public void onUserMuteAudio(int uid, boolean mute) {
        super.onUserMuteAudio(uid, mute);
        // uid 0 is skipped, and so is unmuting: an unmuted user is added back only when
        // SpeakingTask sees a loud report for them.
        if (uid == 0 || !mute){
            return;
        }
        // The key is built with ValueOf.toString(uid), the same form SpeakingTask uses for remote
        // users, so the removal matches their entries.
        if (speakingMap != null) {
            speakingMap.remove(ValueOf.toString(uid));
        }
        // Re-attach the map before sending so the state object reflects this removal.
        speakingState.setSpeakingHashMap(speakingMap);
        // Goes through the service's own binder, whose readSpeaking forwards to
        // remoteCallback.updateSpeaking.
        try {
            service.serviceBinder.readSpeaking(speakingState);
        }catch (RemoteException e){

        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        super.onUserEnableLocalVideo(uid, enabled);
    }

    /**
     * Only logs: codes 109 and 123 each get a fixed message and any other code is logged with its
     * number; no reconnect, token renewal or remote notification happens here.
     */
    @Override
    public void onError(int err) {
        super.onError(err);
        switch (err){
            case 109:
                LogUtils.d("VoiceDev","token过期了");
                break;
            case 123:
                LogUtils.d("VoiceDev","被服务器ban了");
                break;
            default:
                LogUtils.d("VoiceDev","onError err"+err);
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        super.onFirstRemoteAudioFrame(uid, elapsed);
    }

    /**
     * Occurs when the video stops playing.
     */
    @Override
    public void onVideoStopped() {
        super.onVideoStopped();
    }

    @Override
    public void onMediaEngineStartCallSuccess() {
        super.onMediaEngineStartCallSuccess();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        super.onFirstLocalVideoFrame(width, height, elapsed);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        super.onAudioRouteChanged(routing);
    }

    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        super.onApiCallExecuted(err, api, result);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        super.onLocalVideoStats(stats);
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        super.onFirstLocalAudioFrame(elapsed);
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed);    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        super.onUserEnableVideo(uid, enabled);
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
    }

    @Override
    public void onRemoteVideoStat(int uid, int delay, int width, int height) {
        super.onRemoteVideoStat(uid, delay, width, height);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        super.onRemoteVideoStats(stats);
    }

    @Override
    public void onActiveSpeaker(int uid) {
        super.onActiveSpeaker(uid);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onCameraReady() {
        super.onCameraReady();
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        super.onRtcStats(stats);
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        super.onStreamMessage(uid, streamId, data);
    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        super.onStreamMessageError(uid, streamId, error, missed, cached);
    }

    /**
     * Marks the service joined, picks the local role from muteOnJoin, announces the connection
     * in-process and only then tells the remote client, so the role change has already been
     * requested when the client hears of the join.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        LogUtils.e("VoiceDev","onJoinChannelSuccess channel：" + channel +" uid:"+uid+" elapsed"+elapsed);
        // VoiceService.startAudio reads this flag to decide between switching roles in place and
        // creating an engine and joining again; stopConference clears it.
        service.joined = true;
        // muteOnJoin holds the option given to VoiceService.joinChannel, which startAudio fills
        // from its startJoin argument; true means become a broadcaster now, false means take role
        // 2.
        if (service.muteOnJoin) {
            // Fixed preset in applyVoiceEffectParams order: pitch 100, which becomes 1.0 there,
            // then the ten equalization band gains, then the five reverb values.
            service.applyVoiceEffectParams(100,
                                            0,
                                            3,
                                            4,
                                            0,
                                            0,
                                            4,
                                            0,
                                            0,
                                            2,
                                            2,
                                            -1,
                                            -7,
                                            57,
                                            135,
                                            45
                    );

            // startBroadcasting is setBroadcasterRole(false): role 1 is set at once and the local
            // audio stream, muted in joinChannel before joining, is unmuted about 500 ms later.
            service.startBroadcasting();
        } else {
            // leaveChannelDefault is leaveChannel2(false), which sets role 2 and keeps the local
            // audio stream muted.
            service.leaveChannelDefault();
        }
        // In-process broadcast, with the service as context, so other components can react to the
        // channel being joined.
        ProcessBroadcastCenter.getInstance().action("SHENG_WANG_CONNECTED").broadcast(service);

        // Channel, uid and elapsed are passed through unchanged.
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.onJoinChannelSuccess(channel,uid,elapsed);
            }
        }catch (RemoteException e){

        }
    }

    /**
     * After a rejoin only the voice preset is reapplied; role, joined flag and remote client are
     * left as they were.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
        // Same values as the broadcasting path of onJoinChannelSuccess, but applied here whatever
        // muteOnJoin is.
        service.applyVoiceEffectParams(100,
                0,
                3,
                4,
                0,
                0,
                4,
                0,
                0,
                2,
                2,
                -1,
                -7,
                57,
                135,
                45
        );
        LogUtils.d("VoiceDev","onRejoinChannelSuccess channel：" + channel +" uid:"+uid+" elapsed"+elapsed);
    }

    /**
     * Only logs the stats; the joined flag is cleared by VoiceService.stopConference, not here.
     */
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        super.onLeaveChannel(stats);
        LogUtils.e("onLeaveChannel", stats);
    }

    @Override
    public void onStreamPublished(String url, int error) {
        super.onStreamPublished(url, error);
        LogUtils.d("VoiceDev","onStreamPublished url:" + url+" error:"+error);
    }

    /**
     * Reports audio mixing changes to the remote client as sendMessage(code, errorCode, text),
     * where code is derived from the state and text from the error code.
     */
    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        super.onAudioMixingStateChanged(state, errorCode);
        // State mapping: 710 gives 0, 711 gives 1, 713 gives 2 and 714 gives -1; any other state,
        // such as 712, keeps the default 0, the same value as 710.
        int whenMixingBtnClickCode = 0;
        switch (state){
            case 710:
                whenMixingBtnClickCode = 0;
                break;
            case 711:
                whenMixingBtnClickCode = 1;
                break;
            case 713:
                whenMixingBtnClickCode = 2;
                break;
            case 714:
                whenMixingBtnClickCode = -1;
                break;
        }
        // Each listed errorCode gets a fixed text; an unlisted code, for example 0, sends an empty
        // string.
        String text = "";
        switch (errorCode){
            case 701:
                text = "音乐文件打开出错";
                break;
            case 702:
                text = "音乐文件打开太频繁";
                break;
            case 703:
                text = "音乐文件播放中断";
                break;
            case 720:
                text = "成功调用 startAudioMixing 播放音乐文件";
                break;
            case 721:
                text = "音乐文件完成一次循环播放";
                break;
            case 722:
                text = "音乐文件开始新的一次循环播放";
                break;
            case 723:
                text = "音乐文件完成所有循环播放";
                break;
            case 724:
                text = "成功调用 stopAudioMixing 停止播放音乐文件";
                break;
            case 725:
                text = "成功调用 pauseAudioMixing 暂停播放音乐文件";
                break;
            case 726:
                text = "成功调用 resumeAudioMixing 恢复音乐文件播放";
                break;
        }

        // The raw errorCode goes along with the text, so the client still gets the code when the
        // text is empty.
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.sendMessage(whenMixingBtnClickCode,errorCode,text);
            }
        }catch (RemoteException e){

        }
    }

    /**
     * Called for each volume report enabled in VoiceService.initRtcEngine, set to every 2000 ms;
     * the speaker analysis is done by SpeakingTask, not inline here.
     */
    @Override
    public void onAudioVolumeIndication(@Nullable AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        // A null or empty report leaves speakingMap unchanged and sends nothing.
        if (speakers == null || speakers.length <= 0) {
            return;
        }
        // Guards the public field: if it was set to null, a fresh map exists before SpeakingTask
        // dereferences it; speakingState picks the new map up at the next setSpeakingHashMap.
        if (speakingMap == null){
            speakingMap = new ConcurrentHashMap<>(20);
        }

        // The array is handed over by reference; SpeakingTask keeps that same array and reads it
        // when it runs.
        RxUtils.computation(null, new SpeakingTask(this,speakers));
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        super.onRtmpStreamingStateChanged(url, state, errCode);
        LogUtils.d("onRtmpStreamingStateChanged url:" + url + " state:" + state +" errCode:"+errCode);
    }

    /**
     * On the expiry warning the remote client's release is called; no token is renewed here, the
     * binder's renewToken and renewTokenAndRejoin are the paths that renew.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        LogUtils.d("onTokenPrivilegeWillExpire");
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.release();
            }
        }catch (RemoteException e){

        }
    }

    /**
     * Delegates to VoiceService.onMixingEnd, whose body is empty.
     */
    @Override
    public void onAudioMixingFinished() {
        super.onAudioMixingFinished();
        service.onMixingEnd();
    }

    @Override
    public void onWarning(int warn) {
        super.onWarning(warn);
        LogUtils.w("VoiceDev","onWarning warn："+warn);
    }

    /**
     * Looks up the event text with getRelayEventMessage, logs it and sends it to the remote
     * client's findSeatIndex with -1 as the first argument, where onChannelMediaRelayStateChanged
     * passes the relay state.
     */
    @Override
    public void onChannelMediaRelayEvent(int code) {
        super.onChannelMediaRelayEvent(code);
        LogUtils.e("VoiceDev","onChannelMediaRelayEvent:"+code+ " codestr:"+ service.getRelayEventMessage(code));
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.findSeatIndex(-1, service.getRelayEventMessage(code));
            }
        }catch (RemoteException e){

        }
    }

    /**
     * Forwards the finished effect's soundUid to the remote client's kickUser.
     */
    @Override
    public void onAudioEffectFinished(int soundUid) {
        super.onAudioEffectFinished(soundUid);
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.kickUser(soundUid);
            }
        }catch (RemoteException e){

        }
    }

    @Override
    public void onStreamUnpublished(String url) {
        super.onStreamUnpublished(url);
        LogUtils.d("VoiceDev","onStreamUnpublished url:" + url);
    }

    /**
     * Logs state and code with the text from getRelayStateMessage and forwards the state with that
     * text; codes without a text send an empty string.
     */
    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        super.onChannelMediaRelayStateChanged(state, code);
        LogUtils.e("VoiceDev","errorOnChannelMediaRelayStateChanged：state:"+state +"  code:" + code+ " codestr:"+ service.getRelayStateMessage(code));
        try {
            if (service.remoteCallback != null) {
                service.remoteCallback.findSeatIndex(state, service.getRelayStateMessage(code));
            }
        }catch (RemoteException e){

        }
    }

    /**
     * Unlike the other overrides this one does not call super; it only logs.
     */
    @Override
    public void onTranscodingUpdated() {
        LogUtils.d("VoiceDev","onTranscodingUpdated");
    }

    @Override
    public void onStreamInjectedStatus(String url, int uid, int status) {
        super.onStreamInjectedStatus(url, uid, status);
        LogUtils.d("VoiceDev","onStreamInjectedStatus");
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        LogUtils.d("onConnectionLost");
    }
}
