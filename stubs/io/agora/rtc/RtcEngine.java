// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it joins no channel and plays or records no sound.
package io.agora.rtc;

import android.content.Context;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The RTC engine. Calls are taken and answered 0 (done), but no channel is joined, nothing is heard or
 * sent, and the event handler is never called. The speakerphone and mixing volumes keep what was set.
 */
public class RtcEngine {

    private static RtcEngine instance;

    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager();
    private boolean speakerphoneEnabled;
    private int audioMixingPlayoutVolume = 100;
    private int audioMixingPublishVolume = 100;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine();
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

    public int setClientRole(int role) {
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

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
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

    public int muteLocalAudioStream(boolean muted) {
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
}
