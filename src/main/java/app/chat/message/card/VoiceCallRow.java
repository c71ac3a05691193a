/*
 * Renders voice call events in the text bubble layout. bindPosition always shows the content view,
 * then picks the text by the content son type. It uses fixed strings for 11007 and 11008, and for
 * the other four handled types the desc field of a VoiceCallCMDBean parsed with Gson from the
 * message content. showCallDesc writes the text and places the call icon; unhandled or empty son
 * types leave the text view as it was.
 */
package app.chat.message.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;

import app.config.UserSession;

public class VoiceCallRow extends BaseChatHolder {


    public VoiceCallRow(Activity activity, ChatMessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_received_message, null);
        return view;
    }

    @Override
    public View createSendView() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View view = mInflater.inflate(R.layout.row_sent_message, null);
        return view;
    }

    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        updateSendStatus();
    }

    public final void showTextContent() {
        setViewVisibility(R.id.text_notic, View.GONE);
        setViewVisibility(R.id.tv_chatcontent, View.VISIBLE);
        setViewVisibility(R.id.head_view_rl, View.VISIBLE);
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        if (message == null) {
            return;
        }
        TextView txtTip;
        txtTip = findView(R.id.tv_chatcontent, TextView.class);
        // The content view is made visible before the son type is examined, so the early returns
        // below still leave it shown with whatever text it already held.
        showTextContent();
        String sonType = message.getContentSonType();
        if (!TextUtils.isEmpty(sonType)) {
            switch (sonType) {
                case "11007":
                    // For 11007 the wording depends on whether the current user sent the message,
                    // checked through UserSession with the sender id as a string. The icon side
                    // still follows the message direction.
                    if (UserSession.isCurrentUser(String.valueOf(message.getSenderId()))) {
                        showCallDesc(txtTip, ResUtil.getString(R.string.stringRefAlt3000011), (ChatContentMessage.ChatMessageDirect.Send == message.getDirect() ? true : false));
                    } else {
                        showCallDesc(txtTip, ResUtil.getString(R.string.stringRefAlt3000012), (ChatContentMessage.ChatMessageDirect.Send == message.getDirect() ? true : false));
                    }
                    break;
                case "11008":
                    String noAnswerDesc = "";
                    // For 11008 both the wording and the icon side follow the message direction.
                    if (ChatContentMessage.ChatMessageDirect.Send.equals(message.getDirect())) {
                        noAnswerDesc = ResUtil.getString(R.string.stringRefAlt3000013);
                    } else {
                        noAnswerDesc = ResUtil.getString(R.string.stringRefAlt3000014);
                    }
                    showCallDesc(txtTip, noAnswerDesc, (ChatContentMessage.ChatMessageDirect.Send == message.getDirect() ? true : false));
                    break;
                case "11009":
                case "11003":
                    VoiceCallCMDBean cmdBean;
                    // Empty content skips parsing. Gson throws JsonSyntaxException on malformed
                    // content, and this method does not catch it.
                    if (!StringUtils.isEmpty(message.getContent())) {
                        Gson gson = new GsonBuilder().create();
                        cmdBean = gson.fromJson(message.getContent(), VoiceCallCMDBean.class);
                    } else {
                        cmdBean = null;
                    }
                    String title = "";
                    if (cmdBean != null) {
                        title = cmdBean.getDesc();
                    } else {
                        return;
                    }
                    // For 11009 and 11003, an empty desc also returns without setting text. The
                    // 11005 and 11006 branch below has no such check and passes desc on as it is.
                    if (StringUtils.isEmpty(title)) {
                        return;
                    }
                    showCallDesc(txtTip, title, (ChatContentMessage.ChatMessageDirect.Send == message.getDirect() ? true : false));
                    break;
                case "11005":
                case "11006":
                    VoiceCallCMDBean cmdBean2;
                    if (!StringUtils.isEmpty(message.getContent())) {
                        Gson gson = new GsonBuilder().create();
                        cmdBean2 = gson.fromJson(message.getContent(), VoiceCallCMDBean.class);
                    } else {
                        cmdBean2 = null;
                    }
                    if (cmdBean2 == null) {
                        return;
                    }
                    String title2 = cmdBean2.getDesc();
                    showCallDesc(txtTip, title2, (ChatContentMessage.ChatMessageDirect.Send == message.getDirect() ? true : false));
                    break;
            }
        }
    }


    /**
     * Sets the call text and icon, placing the drawable on the left of a sent bubble and on the
     * right of a received one. The gap is 6 dp, converted to pixels by DensityUtil.dip2px.
     */
    public final void showCallDesc(TextView textView, String title, boolean isSend) {
        textView.setText(title);
        setViewVisibility(R.id.head_view_rl, View.VISIBLE);
        setViewVisibility(R.id.tv_chatcontent, View.VISIBLE);
        if (isSend) {
            textView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.voice_call_icon),
                    null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, activity.getResources().getDrawable(R.drawable.voice_call_left_icon), null);
        }
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(6));
    }
}
