// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it answers joining and leaving a channel, role and local
// audio changes through the event handler, as the engine would, with no other user and no sound played or recorded.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Random;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The RTC engine. Calls are taken and answered 0 (done); nothing is heard or sent. Joining and leaving a
 * channel, a role change and the local user's audio coming and going are told to the event handler given
 * to create, on the main thread, as the engine tells them: the channel holds only this user, so no other
 * user joins, speaks or leaves. The speakerphone and mixing volumes keep what was set.
 */
public class RtcEngine {

    /** joinChannel's answer while the engine is in a channel already. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** joinChannel's answer for an empty channel name. */
    private static final int ERR_INVALID_ARGUMENT = -2;

    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean audioEnabled = true;

    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager();
    private boolean speakerphoneEnabled;
    private int audioMixingPlayoutVolume = 100;
    private int audioMixingPublishVolume = 100;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine();
            instance.handler = handler;
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    /** In a channel, a change of role is told through onClientRoleChanged. */
    public synchronized int setClientRole(int role) {
        int oldRole = clientRole;
        clientRole = role;
        if (channel != null && oldRole != role) {
            post(() -> handler.onClientRoleChanged(oldRole, role));
        }
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        return 0;
    }

    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    /**
     * Joins at once (any token is taken) and tells onJoinChannelSuccess; uid 0 gets a uid from the engine.
     * A second join before leaving is rejected.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        String joinedChannel = channel;
        int joinedUid = uid;
        post(() -> handler.onJoinChannelSuccess(joinedChannel, joinedUid, (int) (SystemClock.elapsedRealtime() - joinedAt)));
        return 0;
    }

    /** Leaves the channel, if in one, and tells onLeaveChannel. */
    public synchronized int leaveChannel() {
        if (channel != null) {
            channel = null;
            post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    /** The microphone comes on: told through onMicrophoneEnabled when it was off. */
    public int enableAudio() {
        return setAudioEnabled(true);
    }

    public int disableAudio() {
        return setAudioEnabled(false);
    }

    private int setAudioEnabled(boolean enabled) {
        if (audioEnabled != enabled) {
            audioEnabled = enabled;
            post(() -> handler.onMicrophoneEnabled(enabled));
        }
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    /** In a channel, the local user's audio stopping or starting is told through onUserMuteAudio. */
    public synchronized int muteLocalAudioStream(boolean muted) {
        boolean changed = localAudioMuted != muted;
        localAudioMuted = muted;
        if (channel != null && changed) {
            int mutedUid = uid;
            post(() -> handler.onUserMuteAudio(mutedUid, muted));
        }
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphoneEnabled;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setLocalVoicePitch(double pitch) {
        return 0;
    }

    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return 0;
    }

    public int setLocalVoiceReverb(int reverbKey, int value) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int pauseAudioMixing() {
        return 0;
    }

    public int resumeAudioMixing() {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        audioMixingPlayoutVolume = volume;
        audioMixingPublishVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        audioMixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        audioMixingPublishVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return audioMixingPlayoutVolume;
    }

    public int getAudioMixingPublishVolume() {
        return audioMixingPublishVolume;
    }

    /** No file is mixed: its length is 0 ms. */
    public int getAudioMixingDuration() {
        return 0;
    }

    /** No file is mixed: position 0 ms. */
    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        return 0;
    }

    public int startAudioRecording(String filePath, int quality) {
        return 0;
    }

    public int stopAudioRecording() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        return 0;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration channelMediaRelayConfiguration) {
        return 0;
    }

    public int stopChannelMediaRelay() {
        return 0;
    }

    public int pauseAllChannelMediaRelay() {
        return 0;
    }

    public int resumeAllChannelMediaRelay() {
        return 0;
    }

    private void post(Runnable event) {
        if (handler != null) {
            mainHandler.post(event);
        }
    }
}
