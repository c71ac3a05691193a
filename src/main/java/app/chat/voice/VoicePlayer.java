/*
 * Plays a clicked chat voice message on top of a base voice player, working through inherited
 * state such as playing, message, content, context, adapter, mediaPlayer, audioManager and
 * iconView. These fields must be set before onVoiceClick runs. onVoiceClick either stops current
 * playback, starts a download through VoiceDownloader, or calls playFile. playFile requests audio
 * focus, creates an IjkMediaPlayer and picks speaker routing, then playFromPosition loads the
 * file, prepares it asynchronously and starts it once prepared. While a voice plays, a chat room
 * administered by the current user is muted, and it is unmuted on completion, on a playback error
 * or when a click stops playback.
 */
package app.chat.voice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.im.http.VoiceDownloader;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.FileMessageContent;
import com.evmebex.im.sdk.util.MessageStore;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;

import java.io.File;
import java.io.FileInputStream;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VoicePlayer extends app.voicechat.player.VoicePlayer {

    public VoicePlayer(){

    }

    public static VoicePlayer getInstance(){

        // instanceof is false both for null and for a base-class player, so either case replaces
        // the shared instance with this subclass.
        if(!(instance instanceof VoicePlayer)){

            synchronized (VoicePlayer.class){

                if(!(instance instanceof VoicePlayer)){
                    instance = new VoicePlayer();
                }
            }
        }

        return (VoicePlayer) instance;
    }

    public void onVoiceClick(View view) {
        // A click while playing always stops and unmutes an administered room. If the clicked
        // icon's tag equals the stored "UUid", the click is a pure toggle-off and returns. A click
        // on another message falls through and starts that one.
        if (playing) {
            stop();
            ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
            if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                chatRoomManager.setRoomMuted(false);
            }
            String tag = (String) ((ImageView) view.findViewById(R.id.iv_voice)).getTag();
            String uuidStr = MmkvHelper.getStringOrDefault("UUid", "");
            if (!StringUtils.isEmpty(uuidStr) && uuidStr.equals(tag)) {
                return;
            }
        }
        // Remembers which icon was clicked last, so the next click on it can be recognised as a
        // stop.
        MmkvHelper.putString("UUid", (String) ((ImageView) view.findViewById(R.id.iv_voice)).getTag());
        iconView = ((ImageView) view.findViewById(R.id.iv_voice));
        boolean isSendVoice;
        // Long.valueOf throws NumberFormatException if the session user id is not numeric.
        if (!StringUtils.isEmpty(UserSession.getHxUserId()) && message.getSenderId() == Long.valueOf(UserSession.getHxUserId())) {
            isSendVoice = true;
        } else {
            isSendVoice = false;
        }
        if (isSendVoice) {
            // An own message without a local file is only downloaded, and nothing plays on this
            // click.
            if (StringUtils.isEmpty(content.getLocalFile())) {
                VoiceDownloader.getInstance(context).downloadVoice(message, adapter);
            } else {
                playFile(content.getLocalFile());
            }
        } else {
            FileMessageContent.DownloadStatus downloadStatus = content.getDownloadStatus();
            // No status yet: a download starts only when online, and when offline the click does
            // nothing visible.
            if (downloadStatus == null) {
                if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                    VoiceDownloader.getInstance(context).downloadVoice(message, adapter);
                }
                return;
            }
            switch (downloadStatus) {
                case Success:
                    // An empty or null path becomes an empty File, which fails the exists check
                    // and takes the re-download branch.
                    File f = new File(!StringUtils.isEmptyOrNullStr(content.getLocalFile()) ? content.getLocalFile() : "");
                    if (!f.exists() || !f.isFile()) {
                        if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                            // The status is marked Fail before downloading again, so it no longer
                            // claims Success for a file that is gone.
                            message.getVoiceMessageContent().setDownloadStatus(FileMessageContent.DownloadStatus.Fail);
                            VoiceDownloader.getInstance(context).downloadVoice(message, adapter);
                            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.voice_downloading));
                        } else {
                            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.network_unavailable));
                        }
                        return;
                    }
                    playFile(content.getLocalFile());
                    break;
                case  Inprogress:
                case  Wating:
                    if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        // While a download is waiting or running, a new one is requested only if
                        // no local URL is recorded yet. Otherwise the click is ignored.
                        if(content.getLocalUrl()==null){
                            VoiceDownloader.getInstance(context).downloadVoice(message, adapter);
                            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.voice_downloading));
                        }
                    }
                    break;
                case  Fail:
                    if (DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                        VoiceDownloader.getInstance(context).downloadVoice(message, adapter);
                        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.voice_downloading));
                    } else {
                        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.network_unavailable));
                    }
                    break;
            }
        }
    }

    public final void playFile(String filePath) {
        if (StringUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.voice_file_missing));
            return;
        }
        // The message id is stored as the playing position, marking which message is active.
        playPosition = message.getId();
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // Asks for transient focus with no listener, so focus loss during playback is not observed
        // here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // A new player is created for each playback, and the completion listener releases it.
        mediaPlayer = new IjkMediaPlayer();
        boolean voiceStatus = MmkvHelper.getBooleanOrDefault("voice_status", false);
        // A wired headset or a stored true "voice_status" selects the first switchSpeaker mode;
        // otherwise the other mode is used.
        if (audioManager.isWiredHeadsetOn() || voiceStatus) {
            this.switchSpeaker(true, false);
        } else {
            this.switchSpeaker(false, false);
        }
        // The inherited type value is passed as the start position; only values above zero cause a
        // seek.
        playFromPosition(filePath, type);
    }

    private void playFromPosition(String file, long position) {
        // Muting happens before the file is checked, so an early return for a missing file leaves
        // an administered room muted.
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
            chatRoomManager.setRoomMuted(true);
        }
        // Broadcasts that voice playback is starting.
        Intent intent = new Intent("android.intent.action.IMCHAT.START");
        context.sendBroadcast(intent);
        try {
            if (StringUtils.isEmpty(file) || !new File(file).exists()) {
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), context.getResources().getString(R.string.voice_file_missing));
                return;
            }
            // The player receives the file descriptor, and the stream is closed in finally even if
            // setDataSource throws.
            FileInputStream fis = new FileInputStream(file);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            if (audioManager != null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            /**
             * 通过异步的方式装载媒体资源
             */
            mediaPlayer.prepareAsync();
            // Writes the current music volume back with FLAG_PLAY_SOUND; any failure here is
            // ignored so playback goes on.
            try {
                int streamVolume = audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_PLAY_SOUND);
            } catch (Exception e) {
            }

            /**
             * 播放完成触发
             */
            mediaPlayer.setOnCompletionListener((iMediaPlayer) -> {
                // On completion the player is released and the field cleared before stop runs,
                // then an administered room is unmuted.
                getPlayer().release();
                setPlayer(null);
                stop();
                ChatRoomManager chatRoomManager2 = ModuleHolder.getInstance().getChatRoomManager();
                if (chatRoomManager2 != null && chatRoomManager2.isRoomAdmin(UserSession.getHxUserId())) {
                    chatRoomManager2.setRoomMuted(false);
                }
            });
            // Set before preparation finishes, so a click during loading already counts as a stop
            // click.
            playing = true;
            currentPath = file;
            // The seek is requested right after prepareAsync, before the prepared callback runs.
            if (position > 0) {
                mediaPlayer.seekTo(ValueOf.toInt(position));
            }

            /**
             * 装载完毕回调
             */
            mediaPlayer.setOnPreparedListener((iMediaPlayer1) -> {
                // Playback and the icon animation begin only after asynchronous loading finishes.
                getPlayer().start();
                triggerAnimation();
            });
            // A received, unheard message is marked listened only while its unread marker is
            // visible. Its content is then serialised back into the payload and saved with
            // MessageStore. If the marker is already hidden, the listened flag stays false.
            if (message.getDirect() == ChatContentMessage.ChatMessageDirect.Receive && !content.isListened()) {
                if (unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                    unreadView.setVisibility(View.INVISIBLE);
                    content.setListened(true);
                    ContentMessage.Payload payload = message.getPayload();
                    String content2 = content.toString();
                    payload.setContent(content2);
                    message.afterPayloadChanged();
                    MessageStore.updateChatMessage(message.getId(), null, null, content2);
                }
            }
        } catch (Exception e) {
            // Any failure while setting up playback unmutes an administered room, so a failed
            // start does not leave it muted.
            e.printStackTrace();
            if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                chatRoomManager.setRoomMuted(false);
            }
        }
    }

    private IjkMediaPlayer getPlayer() {
        return mediaPlayer;
    }

    private IjkMediaPlayer setPlayer(IjkMediaPlayer mediaPlayer) {
        return this.mediaPlayer = mediaPlayer;
    }

    private void triggerAnimation() {

        showVoiceIcon();
    }

    /**
     * Picks the sent or received voice drawable by comparing the sender with the session user,
     * then casts it to AnimationDrawable and starts the animation.
     */
    private void showVoiceIcon() {
        if (iconView != null) {
            if (message != null && UserSession.getHxUserId() != null && message.getSenderId() == Long.valueOf(UserSession.getHxUserId())) {
                iconView.setImageResource(R.drawable.voice_to_icon);
            } else {
                iconView.setImageResource(R.drawable.voice_from_icon);
            }
            iconAnimation = (AnimationDrawable) iconView.getDrawable();
            iconAnimation.start();
        }
    }
}
