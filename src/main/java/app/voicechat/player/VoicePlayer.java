/*
 * Plays chat voice messages through an IjkMediaPlayer held by a shared singleton, and keeps the
 * bubble's icon animation, unread dot and list adapter in step with playback. A caller binds the
 * context, message and views with bind. The public mediaPlayer field must already hold a player,
 * because startPlayback never creates one. startPlayback loads the file, mutes the chat room when
 * the current user is its admin and broadcasts IMCHAT.START. Stop or completion releases the
 * player, resets the icon, notifies the adapter and broadcasts IMCHAT.STOP. switchSpeaker moves a
 * playing message between earpiece and speaker by recreating the player and resuming at the saved
 * position.
 */
package app.voicechat.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.voicerecord.R;

import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.config.UserSession;

import java.io.File;
import java.io.FileInputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 语音播放
 */
public class VoicePlayer {
    /**
     * Created lazily by getInstance; every caller shares this one player and its bound views.
     */
    public static VoicePlayer instance = null;
    /**
     * tag defaults to "NULL" and type to -1 until setTypeAndTag runs. They are read back through
     * getTag and getTypeValue.
     */
    public String tag = "NULL";
    public int type = -1;
    /**
     * 0 until switchSpeaker first runs, then 1 for earpiece (speakerphone off, in-call mode) or 2
     * for speaker.
     */
    public int route = 0;

    /**
     * Application context stored by bind. startPlayback and switchSpeaker dereference it, so bind
     * must come first.
     */
    public Context context;
    public ChatContentMessage message;
    public VoiceMessageContent content;
    public AudioManager audioManager;
    /**
     * stop and the completion listener release this player and set it to null, so a new one has to
     * be assigned before the next playback.
     */
    public IjkMediaPlayer mediaPlayer;

    public ImageView iconView, unreadView;
    public AnimationDrawable iconAnimation;
    public BaseAdapter adapter;

    /**
     * Set by startPlayback and reused by switchSpeaker to reload the same file at the saved
     * position.
     */
    public String currentPath;
    public boolean playing;
    public long playPosition;

    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                // Checked again inside the lock so that two threads passing the outer check create
                // only one instance.
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    public String getTag() {
        return tag;
    }

    //听筒或扬声器
    public int getAudioRoute() {
        return route;
    }

    public void clearViews() {
        // The views are dropped only when an adapter is bound; with no adapter, iconView and
        // unreadView stay set.
        if (adapter != null) {
            iconView = null;
            unreadView = null;
            adapter = null;
        }
    }

    public final void showPlayingIcon() {
        if (iconView != null) {
            // The outgoing animation is used when the sender id equals the current user id read as
            // a Long. Otherwise, including when no user id is known, the incoming one is used.
            if (message != null && UserSession.getHxUserId() != null &&
                    message.getSenderId() == Long.valueOf(UserSession.getHxUserId())) {
                iconView.setImageResource(R.drawable.voice_to_icon);
            } else {
                iconView.setImageResource(R.drawable.voice_from_icon);
            }
            // The cast needs both icon resources to be animation drawables; the frames run until
            // stop.
            iconAnimation = (AnimationDrawable) iconView.getDrawable();
            iconAnimation.start();
        }
    }

    public void stop() {
        if (iconAnimation != null) {
            iconAnimation.stop();
            iconAnimation = null;
        }
        if (iconView != null) {
            // Shows the static first-frame icon for the message's direction, so a stopped bubble
            // no longer animates.
            if (message != null && message.getDirect() == ChatContentMessage.ChatMessageDirect.Receive) {
                iconView.setImageResource(R.drawable.icon_voice_receiver_1);
            } else {
                iconView.setImageResource(R.drawable.icon_voice_sender_1);
            }
        }
        // After completion the listener has already released and nulled the player, so this branch
        // is skipped there.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        playPosition = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (context != null) {
            context.sendBroadcast(new Intent("android.intent.action.IMCHAT.STOP"));
        }
    }

    public void bind(Context context, ChatContentMessage message, VoiceMessageContent content,
                     ImageView iconView, ImageView unreadView, BaseAdapter adapter) {
        // Only the application context is kept. The views and adapter stay as given until
        // clearViews or the next bind.
        this.context = context.getApplicationContext();
        this.message = message;
        this.content = content;
        this.iconView = iconView;
        this.unreadView = unreadView;
        this.adapter = adapter;
    }

    public void setTypeAndTag(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public void switchSpeaker(boolean on, boolean auto) {
        // Nothing changes while no player exists.
        if (mediaPlayer != null) {
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            // Automatic switches leave routing alone while a wired headset is plugged in; explicit
            // switches always apply.
            if (auto && audioManager.isWiredHeadsetOn()) {
                return;
            }
            try {
                // These locals shadow the fields and capture the state before the old player is
                // torn down.
                boolean playing = mediaPlayer.isPlaying();
                long playPosition = 0;

                if (playing) {
                    playPosition = mediaPlayer.getCurrentPosition();
                    if (iconAnimation != null) {
                        iconAnimation.stop();
                    }

                    // A playing player is replaced rather than rerouted. The new one gets its
                    // stream type below before startPlayback loads the file. Example: playing at
                    // 3200 ms with on=true gives earpiece routing, then startPlayback(currentPath,
                    // 3200).
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new IjkMediaPlayer();
                }

                // on=true routes to the earpiece through in-call mode and the voice-call stream;
                // false routes to the speaker through normal mode and the music stream.
                if (on) {
                    setAudioRoute(1);
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                } else {
                    setAudioRoute(2);
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }

                if (playing) {
                    startPlayback(currentPath, playPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放语音
     */
    public final void startPlayback(String path, long position) {

        //声音播放前的处理
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        // The room is muted only for an admin. Each exit below (missing file, completion,
        // exception) unmutes under the same check.
        if (chatRoomManager != null) {
            if (chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                chatRoomManager.setRoomMuted(true);
            }
        }
        context.sendBroadcast(new Intent("android.intent.action.IMCHAT.START"));
        try {
            // For an empty path or a missing file: show a toast, unmute, and send a STOP broadcast
            // to pair the START above, then return without touching the player.
            if (StringUtils.isEmpty(path) || !new File(path).exists()) {
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.a_1401));
                if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                    chatRoomManager.setRoomMuted(false);
                }
                context.sendBroadcast(new Intent("android.intent.action.IMCHAT.STOP"));
                return;
            }
            final FileInputStream fis = new FileInputStream(path);
            // The stream is closed right after setDataSource takes its descriptor, and also when
            // setDataSource throws.
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            // Preparation is asynchronous; playback begins only in the prepared listener set
            // below.
            mediaPlayer.prepareAsync();
            try {
                // Reapplies the current music volume with FLAG_PLAY_SOUND. Any failure is ignored
                // so it cannot stop playback.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
            } catch (Exception e) {
            }
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // The player is released and nulled first, so the stop call skips it and only
                    // resets the icon, flags and adapter and broadcasts STOP, before the room is
                    // unmuted.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    VoicePlayer.this.stop();
                    ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                    if (chatRoomManager != null) {
                        if (chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                            chatRoomManager.setRoomMuted(false);
                        }
                    }
                }
            });

            // Both are set before preparation finishes, so switchSpeaker can resume this file
            // straight away.
            playing = true;
            currentPath = path;

            // A position of 0 or below starts from the beginning; a positive one is converted with
            // ValueOf.toInt and sought to.
            if (position > 0) {
                mediaPlayer.seekTo(ValueOf.toInt(position));
            }

            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    mediaPlayer.start();
                    showPlayingIcon();
                }
            });

            //更新声音图标消息体
            if (message.getDirect() == ChatContentMessage.ChatMessageDirect.Receive && !this.content.isListened()
                    && this.unreadView != null && this.unreadView.getVisibility() == View.VISIBLE) {
                this.unreadView.setVisibility(View.INVISIBLE);
                content.setListened(true);
                ContentMessage.Payload payload = message.getPayload();
                String newContent = content.toString();
                payload.setContent(newContent);
                message.afterPayloadChanged();

                MessageStore.updateChatMessage(message.getId(), null, null, newContent);
            }
        } catch (Exception e) {
            // Any failure is printed and lifts the admin's mute; the caller gets no signal.
            e.printStackTrace();
            if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                chatRoomManager.setRoomMuted(false);
            }
        }
    }

    public int getTypeValue() {
        return type;
    }

    public void setAudioRoute(int route) {
        this.route = route;
    }
}
