/*
 * Extends VoiceService with video-room behaviour. Most calls go straight to the superclass, and
 * the class adds the decisions that need the current room and seat. joinRoom stores the shared
 * roomInfo, which isPublishing, shouldPlayCdn and setClientRole then read. joinChannel uses those
 * reads to choose between playing the CDN stream and joining the RTC channel with a token.
 * configTranscoding fixes the video encoding and creates the engine first when it is absent. The
 * IjkMediaPlayer field, when set, follows the audio mute state and is torn down by releasePlayer,
 * while readSpeaking forwards speaking updates to the callback stored by registerCallback.
 */
package com.evmebex.chatroom.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPublish;
import com.evmebex.chatroom.entity.Speaking;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ipc.ChatRoomRemote;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ChatRoomVideoService extends VoiceService implements VoiceService2 {
    /**
     * Once assigned, it is torn down only by releasePlayer, which stops, resets, releases and
     * nulls it. Volume calls do nothing while it is null.
     */
    public IjkMediaPlayer mediaPlayer;

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void setClientRole2(int role) {
    }

    @Override
    public boolean isPublishing() {
        // All three must hold: a room exists, its publish-CDN flag is set, and its publish URL is
        // non-empty. A null room gives false.
        return roomInfo != null && roomInfo.isPublishCDN() && !StringUtils.isEmptyOrNullStr(roomInfo.getPublishUrl());
    }

    @Override
    public void kickUser(int chatRoomUserId) {
    }

    /**
     * 设置播放器声音大小
     *
     * @param realVolume
     */
    public void setPlayerVolume(float realVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(realVolume, realVolume);
        }
    }

    @Override
    public void setAudioEnabled(boolean isEnabled) {
        // isEnabled is passed through as the remote-audio mute flag, and the player volume follows
        // it: true gives volume 0 and false gives 1, so the CDN player matches the RTC audio
        // state.
        super.muteAllRemoteAudio(isEnabled);
        setPlayerVolume(isEnabled ? 0 : 1);
    }

    @Override
    public void initRtcEngine() {
        super.initRtcEngine();
    }

    @Override
    public void setEarpieceEnabled(final boolean enabled) {
        super.renewTokenAndRejoin(enabled);
    }

    @Override
    public void configTranscoding() {
        super.configTranscoding();
        // The engine is created here if absent because the two calls below dereference mRtcEngine.
        if (mRtcEngine == null) {
            initRtcEngine();
        }
        // Video is encoded at 480x480 with the frame rate and orientation fixed in
        // setEncoderDimensions. Dual-stream mode is switched off, so no low-quality second stream
        // is sent.
        setEncoderDimensions(VideoEncoderConfiguration.VD_480x480);
        mRtcEngine.enableDualStreamMode(false);
    }

    @Override
    public void setRoleType(int type) {
    }

    @Override
    public void setInEarMonitor(boolean enabled) {
        super.setInEarMonitor(enabled);
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        super.setSpeakerphone(enabled);
    }

    @Override
    public void renewToken() {
        super.renewToken();
    }


    @Override
    public int adjustPlayoutVolume(int volume) {
        LogUtils.e("startLooperBGM  ---->" + volume);
        return super.adjustPlayoutVolume(volume);
    }

    @Override
    public int adjustPlaybackVolume(int volume) {
        return super.adjustPlaybackVolume(volume);
    }


    @Override
    public void stopRecording() {
        super.stopRecording();
    }


    public boolean shouldPlayCdn() {
        // A user who holds a seat never plays the CDN stream, whatever the room says. Otherwise
        // the room's play-CDN flag decides, and a missing room gives false.
        if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
            return false;
        }
        return roomInfo != null ? roomInfo.isPlayCDN() : false;
    }

    @Override
    public int setClientRole(int role) {
        // The checks run in order. A user on a type-one seat in a publishing room becomes a
        // broadcaster, and so does a user with an enabled mic or the broadcaster flag. Only when
        // none of these hold is the requested role passed on; for example, asking for audience
        // while micEnabled is true still sets broadcaster.
        if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat() && isPublishing()) {
            return super.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        }
        if (micEnabled || broadcaster) {
            return super.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        }
        return super.setClientRole(role);
    }

    @Override
    public long getMixingPositionLong() {
        return super.getMixingPositionLong();
    }

    public void releasePlayer() {
        // Both listeners are detached before stop, reset and release, so neither is invoked during
        // teardown. The field is then nulled so later volume calls skip the player.
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int setRole(int role) {
        return super.setRole(role);
    }

    @Override
    public int pauseMixingResult() {
        return super.pauseMixingResult();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The manager learns of this bound instance before the superclass supplies the binder.
        ChatRoomServiceManager.getInstance().onVideoServiceBound(this);
        return super.onBind(intent);
    }

    @Override
    public int stopMixing() {
        return super.stopMixing();
    }

    @Override
    public void resetRtc() {
        if (mRtcEngine != null) {
            // The local video preview is stopped while the engine still exists, then the
            // superclass resets the rest.
            mRtcEngine.stopPreview();
        }
        super.resetRtc();
    }

    @Override
    public boolean leaveChannelDefault() {
        // result stays 0, which is reported as success, when there is no engine or when the user
        // stays a broadcaster. Only the audience switch can return a failure code.
        int result = 0;
        if (mRtcEngine != null) {
            // The switch goes through the setClientRole override above, so an audience request can
            // still end as broadcaster when the broadcaster flag is set.
            if (micEnabled || ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat()) {
                //抱上麦后，不成为观众
            } else {
                //观众端
                result = setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            }
            // Whichever role the user keeps, in-ear monitoring is reset in both storage and
            // memory, and local audio is muted.
            MmkvHelper.saveInt("chatroomInEar", 0);
            mRtcEngine.muteLocalAudioStream(true);
            inEarMonitoring = false;
        }
        return result == 0;
    }

    @Override
    public int resumeMixingResult() {
        return super.resumeMixingResult();
    }

    @Override
    public boolean isSpeakerphoneOn() {
        return super.isSpeakerphoneOn();
    }

    @Override
    public int adjustPublishVolume(int role) {
        return super.adjustPublishVolume(role);
    }

    @Override
    public void joinChannel(String uid, String channelName, String token, boolean isMute) {
        // The method returns silently when there is no engine, no network or an empty token, so
        // the caller gets no onConnectFailed in these cases.
        if (mRtcEngine == null || !DeviceUtils.isNetWorkConnected(this) || StringUtils.isEmptyOrNullStr(token)) {
            return;
        }
        LogUtils.d("Wren", "userLinkMic channel：" + channelName);
        // A uid that converts to 0 falls back to the converted session user id.
        int tmp = ValueOf.toInt(uid);
        if (tmp == 0) {
            tmp = ValueOf.toInt(UserSession.getHxUserId());
        }
        // The value is stored in the shared muteOnJoin field; the join below still mutes local
        // audio and video regardless of it.
        muteOnJoin = isMute;
        AudioManager audioManager = (AudioManager) AppMaster.getInstance().getAppContext().getSystemService(
                Context.AUDIO_SERVICE);
        // From API 26 the request is built as an AudioFocusRequest and kept in audioFocusRequest;
        // older releases use the stream-based call. Both ask for transient focus that lets other
        // audio duck.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(
                                    new AudioManager.OnAudioFocusChangeListener() {
                                        @Override
                                        public void onAudioFocusChange(int i) {

                                        }
                                    })
                            .build();
            audioManager.requestAudioFocus(focusRequest);
            audioFocusRequest = focusRequest;
        } else {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        // Local video and audio start muted on every join.
        mRtcEngine.muteLocalVideoStream(true);
        mRtcEngine.muteLocalAudioStream(true);
        // CDN playback takes the first branch; every other case joins the RTC channel with the
        // given token and the resolved uid.
        if (shouldPlayCdn()) {
            //播放第三方推流
            if (ChatRoomSeatManager.getInstance().hasSelfSeat()) {
                if (mRtcEngine.joinChannel(null, channelName, "demo chatroom", tmp) != 0) {
                    onConnectFailed();
                }
            }
        } else {
            LogUtils.d("Wren", "joinChannel roomName:" + channelName + " uid:" + tmp);
            // A non-zero return from joinChannel is treated as a connection failure.
            if (mRtcEngine.joinChannel(token, channelName, "demo chatroom", tmp) != 0) {
                onConnectFailed();
            }
        }
    }

    @Override
    public void restartVoice(boolean streaming) {
        super.restartVoice(streaming);
    }

    @Override
    public void onPublish(ChatRoomPublish publish) {
        super.onPublish(publish);
    }


    @Override
    public int startMixingFile(String filePath, boolean loopback, boolean replace, int cycle) {
        return super.startMixingFile(filePath, loopback, replace, cycle);
    }

    public void setEncoderDimensions(VideoEncoderConfiguration.VideoDimensions dimensions) {
        // 24 fps, bitrate argument 0, adaptive orientation. mRtcEngine must already exist;
        // configTranscoding ensures that before calling.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(dimensions, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
    }

    @Override
    public void registerCallback(ChatRoomRemote remotCallback) {
        this.remoteCallback = remotCallback;
    }

    @Override
    public void joinRoom(ChatRoomInfo roomInfo) {
        // roomInfo is shared with isPublishing, shouldPlayCdn and setClientRole. A room shows the
        // notification, and null clears the room and removes the notification.
        this.roomInfo = roomInfo;
        if (roomInfo != null) {
            showNotification(true);
        } else {
            removeNotification();
        }
    }

    @Override
    public void readSpeaking(Speaking speaking) {
        if (remoteCallback != null) {
            // Any exception from the remote callback is swallowed, so that speaking update is
            // dropped without notice.
            try {
                remoteCallback.updateSpeaking(speaking);
            } catch (Exception e) {
            }
        }

    }
}
