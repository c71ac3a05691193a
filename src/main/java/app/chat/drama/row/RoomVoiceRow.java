/*
 * Binds a voice message row: it shows the duration, sizes the bubble from it, reflects the play
 * state, and starts playback through the shared VoicePlayer on tap. Received rows also show unread
 * and download state and request a download when no local file is set. voiceAnimation holds the
 * running play animation, so a later tap can stop it before handing the views to the player.
 */
package app.chat.drama.row;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.im.http.VoiceDownloader;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.FileMessageContent;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chat.voice.VoicePlayer;
import app.social.control.ModuleHolder;
import app.social.control.VoiceCallController;
import app.voicechat.player.VoiceBubbleHelper;

public class RoomVoiceRow extends MessageRow {
    public static final String TAG = "i";
    /**
     * Animation started when this row's message was already playing at bind time; playVoice stops
     * it and sets it back to null.
     */
    public AnimationDrawable voiceAnimation = null;


    public RoomVoiceRow(Activity activity, MessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createSentView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_voice_room, null);
    }

    @Override
    public View createReceivedView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_received_voice_room, null);
    }

    @Override
    public void bindSent(int position) {
        super.bindSent(position);
        updateStatus();
    }

    @Override
    public void bind(final int position) {
        super.bind(position);

        // Without voice content, the row stays as the base bind left it, with no duration, click
        // or long press set.
        final VoiceMessageContent body = message.getVoiceMessageContent();
        if (body == null) {
            return;
        }

        final long timeLength = body.getDuration();
        // The duration is shown as stored, with a trailing double quote; for example, 5 shows as
        // 5".
        setTextById(R.id.tv_length, timeLength + "\"");
        ViewGroup voiceLayout = findView(R.id.msg_content, ViewGroup.class);
        // Values of 1000 or more are divided by 1000 before sizing, so 4500 gives 4; smaller
        // values are passed unchanged, so 7 stays 7.
        if (timeLength >= 1000L) {
            VoiceBubbleHelper.setBubbleWidth(voiceLayout, (int) (timeLength / 1000L), activity);
        } else {
            VoiceBubbleHelper.setBubbleWidth(voiceLayout, Integer.parseInt(timeLength + ""), activity);
        }

        final ImageView voiceImage = findView(R.id.iv_voice, ImageView.class);
        voiceImage.setTag(message.getUuid());

        // A long press opens the message menu with type 4, flagged as sent or received.
        View.OnLongClickListener itemLongClickListener = v -> {
            if (activity instanceof IMChatBaseActivity) {
                ((IMChatBaseActivity) activity).showMessageMenu(position, 4, direction == ChatContentMessage.ChatMessageDirect.Send ? true : false);
            }
            return true;
        };
        final ViewGroup layout = findView(R.id.msg_content, ViewGroup.class);
        if (layout != null) {
            layout.setOnLongClickListener(itemLongClickListener);
        }

        if (voiceLayout != null && voiceImage != null) {
            final ImageView unreadImage = findView(R.id.iv_unread_voice, ImageView.class);
            //该语音消息正在播放
            if (VoicePlayer.getInstance().playPosition == message.getId()
                    && VoicePlayer.getInstance().playing) {
                voiceImage.setImageResource(direction == ChatContentMessage.ChatMessageDirect.Send ?
                        R.drawable.voice_to_icon : R.drawable.voice_from_icon);
                // Relies on both animated icons being AnimationDrawable; any other drawable type
                // would throw a ClassCastException here.
                voiceAnimation = (AnimationDrawable) voiceImage.getDrawable();
                voiceAnimation.start();
            } else {
                voiceImage.setImageResource(direction == ChatContentMessage.ChatMessageDirect.Send ? R.drawable.icon_voice_sender_1
                        : R.drawable.icon_voice_receiver_1);
            }

            // A tap goes through playVoice with the unread icon found above, or null if the layout
            // has none.
            voiceLayout.setOnClickListener(v -> {
                playVoice(voiceImage, position, body, unreadImage);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void bindReceived(final int position) {
        // This runs from within super.bind, so it finishes before bind sets up the duration and
        // the click handlers.
        super.bindReceived(position);

        VoiceMessageContent body = message.getVoiceMessageContent();
        if (body == null) {
            return;
        }
        ImageView unreadImage = findView(R.id.iv_unread_voice, ImageView.class);
        ProgressBar pb_sending = findView(R.id.pb_sending, ProgressBar.class);
        pb_sending.setVisibility(View.INVISIBLE);
        if (unreadImage != null && pb_sending != null) {
            // The unread dot shows until the voice is marked as listened. The spinner shows only
            // while the download is Wating or Inprogress, so a finished download hides it.
            unreadImage.setVisibility(body.isListened() ? View.INVISIBLE : View.VISIBLE);
            FileMessageContent.DownloadStatus downloadStatus = body.getDownloadStatus();
            if (downloadStatus != null) {
                switch (downloadStatus) {
                    case Wating:
                    case Inprogress:
                        pb_sending.setVisibility(View.VISIBLE);
                        break;
                    default:
                        pb_sending.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                pb_sending.setVisibility(View.INVISIBLE);
            }
        }

        // An empty local path starts a download through VoiceDownloader with the adapter, and this
        // repeats on every bind until the path is set.
        if (StringUtils.isEmpty(body.getLocalUrl())) {
            VoiceDownloader.getInstance(activity).downloadVoice(message, adapter);
        }
    }

    /**
     * An active call blocks playback and shows a toast. Otherwise any animation this row started
     * is stopped, and the player receives the message, views and adapter, then its type and tag,
     * before onVoiceClick runs on the icon.
     */
    public final void playVoice(ImageView voiceImage, int position, VoiceMessageContent body, ImageView unreadImage) {
        VoiceCallController controller = ModuleHolder.getInstance().getBannerModule();
        if (controller != null && controller.isCallActive()) {
            ToastUtil.l(R.string.s_0030);
            return;
        }
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        VoicePlayer.getInstance().bind(activity, message, body, voiceImage, unreadImage, adapter);

        VoicePlayer.getInstance().setTypeAndTag(position, TAG);
        VoicePlayer.getInstance().onVoiceClick(voiceImage);
    }
}
