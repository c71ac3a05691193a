// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it answers joining and leaving a channel, role and local
// audio changes through the event handler, as the engine would, with no other user and no sound played or recorded.
package io.agora.rtc;

import android.graphics.Rect;

/** The engine's callbacks, each doing nothing unless overridden; the stand-in engine calls those of RtcEngine's notes. */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /**
     * This stub's RtcStats has no fields, so onLeaveChannel and onRtcStats receive no figures. The
     * SDK's RtcStats carries call statistics such as the call's duration and the bytes sent and
     * received.
     */
    public static class RtcStats {
    }

    /**
     * This stub's LocalVideoStats has no fields. The SDK's class reports the sent bitrate and
     * frame rate.
     */
    public static class LocalVideoStats {
    }

    /**
     * This stub's RemoteVideoStats has no fields. The SDK's class carries the remote user's uid,
     * video size, bitrate and frame rate.
     */
    public static class RemoteVideoStats {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionInterrupted() {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    public void onCameraFocusAreaChanged(Rect rect) {
    }

    public void onRequestToken() {
    }

    public void onLocalVideoStat(int sentBitrate, int sentFrameRate) {
    }

    public void onConnectionBanned() {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableLocalVideo(int uid, boolean enabled) {
    }

    public void onError(int err) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onVideoStopped() {
    }

    public void onMediaEngineStartCallSuccess() {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onApiCallExecuted(int error, String api, String result) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onRemoteVideoStat(int uid, int delay, int receivedBitrate, int receivedFrameRate) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onActiveSpeaker(int uid) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onCameraReady() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onStreamPublished(String url, int error) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onAudioMixingFinished() {
    }

    public void onWarning(int warn) {
    }

    public void onChannelMediaRelayEvent(int code) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onStreamUnpublished(String url) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onTranscodingUpdated() {
    }

    public void onStreamInjectedStatus(String url, int uid, int status) {
    }

    public void onConnectionLost() {
    }

    public void onMicrophoneEnabled(boolean enabled) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
    }

    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }

    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
    }
}
