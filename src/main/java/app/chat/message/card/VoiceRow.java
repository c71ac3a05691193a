/*
 * Binds voice messages, taking the duration label and bubble width from the VoiceMessageContent.
 * The playing state is read from the VoicePlayer singleton, so the row showing the playing message
 * animates its icon. A click runs playVoice, which refuses while a voice call is active, stops
 * this row's animation and hands the message and views to VoicePlayer. For received messages,
 * bindReceiveContent also sets the unread marker and download progress, and starts a download when
 * there is no local URL.
 */
package app.chat.message.card;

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

public class VoiceRow extends BaseChatHolder {
    public static final String TAG = "j0";

    /**
     * Animation started in bindPosition when this row's message is playing. playVoice stops and
     * clears it before VoicePlayer takes over.
     */
    public AnimationDrawable playingAnimation = null;

    public VoiceRow(Activity context, ChatMessageAdapter adapter) {
        super(context, adapter);
    }

    @Override
    public View createReceiveView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_received_voice, null);
        return view;
    }

    @Override
    public View createSendView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_sent_voice, null);
        return view;
    }

    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        updateSendStatus();
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        VoiceMessageContent content = message.getVoiceMessageContent();
        if (content == null) {
            return;
        }

        final long longLength = content.getDuration();

        // The label shows the raw duration value followed by a double quote mark.
        setText2(R.id.tv_length, String.valueOf(longLength) + "\"");

        final ViewGroup msgContent = findView(R.id.msg_content, ViewGroup.class);
        // Durations of 1000 or more are divided by 1000 before sizing the bubble, and smaller ones
        // are used as they are. For example, 5000 gives 5 and 45 gives 45.
        if (longLength >= 1000) {
            VoiceBubbleHelper.setBubbleWidth(msgContent, (int) (longLength / 1000), activity);
        } else {
            VoiceBubbleHelper.setBubbleWidth(msgContent, Integer.parseInt(longLength + ""), activity);
        }

        final ImageView imgVoice;
        imgVoice = findView(R.id.iv_voice, ImageView.class);
        //设置tag
        imgVoice.setTag(message.getUuid());

        final VoiceMessageContent finalContent = content;
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (activity instanceof IMChatBaseActivity) {
                    ((IMChatBaseActivity) activity).showMessageMenu(position, 4, direct == ChatContentMessage.ChatMessageDirect.Send);
                }
                return true;
            }
        };
        if (msgContent != null) {
            msgContent.setOnLongClickListener(longClickListener);
        }

        if (msgContent != null && imgVoice != null) {
            final ImageView imgListen = findView(R.id.iv_unread_voice, ImageView.class);
            // VoicePlayer's playPosition is compared with the message id, not the adapter
            // position. Only when they match and playback is running are voice_to_icon or
            // voice_from_icon set, and these must be AnimationDrawables for the cast to succeed.
            if (VoicePlayer.getInstance().playPosition == message.getId()
                    && VoicePlayer.getInstance().playing) {
                imgVoice.setImageResource(direct == ChatContentMessage.ChatMessageDirect.Send ? R.drawable.voice_to_icon
                        : R.drawable.voice_from_icon);
                playingAnimation = (AnimationDrawable) imgVoice.getDrawable();
                playingAnimation.start();
            } else {
                // Otherwise a fixed icon chosen by direction is shown.
                imgVoice.setImageResource(direct == ChatContentMessage.ChatMessageDirect.Send ? R.drawable.icon_voice_sender_1
                        : R.drawable.icon_voice_receiver_1);
            }

            msgContent.setOnClickListener(v -> {
                playVoice(imgVoice, position, finalContent, imgListen);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void bindReceiveContent(int position) {
        super.bindReceiveContent(position);
        VoiceMessageContent content = message.getVoiceMessageContent();
        if (content == null) {
            return;
        }
        ImageView ivUnreadVoice = findView(R.id.iv_unread_voice, ImageView.class);
        ProgressBar pb_sending = findView(R.id.pb_sending, ProgressBar.class);
        // The progress bar starts invisible and becomes visible only while the download status is
        // Wating or Inprogress. A null status keeps it hidden.
        pb_sending.setVisibility(View.INVISIBLE);
        if (ivUnreadVoice != null && pb_sending != null) {
            // The unread marker stays visible until the content is marked as listened.
            ivUnreadVoice.setVisibility(content.isListened() ? View.INVISIBLE : View.VISIBLE);
            FileMessageContent.DownloadStatus downloadStatus = content.getDownloadStatus();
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
        // An empty local URL starts a download through VoiceDownloader with this message and the
        // adapter's dataSource.
        if (StringUtils.isEmpty(content.getLocalUrl())) {
            VoiceDownloader.getInstance(activity).downloadVoice(message, dataSource);
        }

    }

    /**
     * Returns early with a toast while the module from getBannerModule reports an active call.
     * Otherwise the old animation is stopped, then bind, setTypeAndTag and onVoiceClick run on
     * VoicePlayer in that order.
     */
    public final void playVoice(ImageView imgVoice, final int position, VoiceMessageContent finalContent, ImageView imgListen) {
        VoiceCallController mModule = ModuleHolder.getInstance().getBannerModule();
        if (mModule != null && mModule.isCallActive()) {
            ToastUtil.l(R.string.stringRef0030);
            return;
        }
        if (playingAnimation != null) {
            playingAnimation.stop();
            playingAnimation = null;
        }
        VoicePlayer.getInstance().bind(activity, message, finalContent, imgVoice, imgListen, dataSource);
        VoicePlayer.getInstance().setTypeAndTag(position, TAG);
        VoicePlayer.getInstance().onVoiceClick(imgVoice);
    }
}
