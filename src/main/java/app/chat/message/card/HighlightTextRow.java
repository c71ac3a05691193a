/*
 * Binds a text message into the shared sent and received text layouts. bindPosition first picks
 * between a notice view and the normal content bubble, based on extFlags and the content son type.
 * It then fills the chosen TextView from hl_click, highlight_click_text, hl or the plain content,
 * taking the first that is not empty. Only in bubble mode does it finish by attaching a long-click
 * listener that opens the activity's message menu.
 */
package app.chat.message.card;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.widgets.emoji.SmileUtils;

import app.chat.picture.HighlightSpans;

public class HighlightTextRow extends BaseChatHolder {


    public HighlightTextRow(Activity act, ChatMessageAdapter adapter) {
        super(act, adapter);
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

    /**
     * Hides the notice view and shows the content text and head area. The notice branches reverse
     * the other two but leave tv_chatcontent's visibility as it was.
     */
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
        String sonType = message.getContentSonType();

        TextView txtTip;
        // A non-zero extFlags selects notice mode, and so do the son types 6001 and 10002. Any
        // other son type, or an empty one, uses the content bubble.
        if (extFlags != 0) {
            txtTip = findView(R.id.text_notic, TextView.class);
            setViewVisibility(R.id.head_view_rl, View.GONE);
            setViewVisibility(R.id.text_notic, View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(sonType)) {
                switch (sonType) {
                    case "6001":
                    case "10002":
                        // Setting extFlags here makes the check after the text is written return
                        // early, so these rows get no long-click menu.
                        extFlags = -1;
                        txtTip = findView(R.id.text_notic, TextView.class);
                        setViewVisibility(R.id.head_view_rl, View.GONE);
                        setViewVisibility(R.id.text_notic, View.VISIBLE);
                        break;
                    default:
                        txtTip = findView(R.id.tv_chatcontent, TextView.class);
                        showTextContent();
                        break;
                }
            } else {
                txtTip = findView(R.id.tv_chatcontent, TextView.class);
                showTextContent();
            }
        }

        if (txtTip != null) {
            String txt_highlight_str = "";
            // hl_click wins over highlight_click_text. If both are empty, the non-clickable paths
            // below are used.
            if (!StringUtils.isEmpty(message.getExtBean().getHl_click())) {
                txt_highlight_str = message.getExtBean().getHl_click();
            }

            if (StringUtils.isEmpty(txt_highlight_str)) {
                if (!StringUtils.isEmpty(message.getExtBean().getHighlight_click_text())) {
                    txt_highlight_str = message.getExtBean().getHighlight_click_text();
                }
            }

            if (!StringUtils.isEmpty(txt_highlight_str)) {
                txtTip.setText(HighlightSpans.buildSpannable(activity, txt_highlight_str));
                // LinkMovementMethod lets the clickable spans from HighlightSpans receive taps.
                // The transparent highlight color keeps a tapped span from showing a selection
                // background.
                txtTip.setMovementMethod(LinkMovementMethod.getInstance());
                txtTip.setHighlightColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), android.R.color.transparent));
            } else {
                String txt_highlight = "";
                if (!StringUtils.isEmpty(message.getExtBean().getHl())) {
                    txt_highlight = message.getExtBean().getHl();
                }

                // Without highlight markup, the raw content goes through StringUtils.toDBC and
                // then SmileUtils.getSmiledText before being set as spannable text.
                if (StringUtils.isEmpty(txt_highlight)) {
                    String content = StringUtils.toDBC(message.getContent());
                    Spanned span = SmileUtils.getSmiledText(activity, content);
                    txtTip.setText(span, TextView.BufferType.SPANNABLE);
                } else {
                    // Each <lyg-hl> pair becomes a font tag with color #05c789 for Html.fromHtml,
                    // and a space is added after every 】. For example, 【a】<lyg-hl>b</lyg-hl>
                    // becomes 【a】 <font color="#05c789">b</font>.
                    txtTip.setText(Html.fromHtml(txt_highlight.replaceAll("】", "】 ").
                            replace("<lyg-hl>", "<font color=\"#05c789\">").
                            replace("</lyg-hl>", "</font>")));
                }
            }
        }

        if (extFlags != 0) {
            return;
        }

        ViewGroup msgContent = findView(R.id.msg_content, ViewGroup.class);
        // One listener goes on both the bubble container and the text view, so a long press on
        // either opens the menu for this position with code 1 and the sent flag.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (activity instanceof IMChatBaseActivity) {
                    ((IMChatBaseActivity) activity).showMessageMenu(position, 1, direct == ChatContentMessage.ChatMessageDirect.Send);
                }
                return true;
            }
        };
        if (msgContent != null) {
            msgContent.setOnLongClickListener(longClickListener);
        }
        if (txtTip != null) {
            txtTip.setOnLongClickListener(longClickListener);
        }
    }
}
