/*
 * Binds a text message row, choosing what the content view shows and whether the row reacts to
 * long presses. A nonzero extFlag from the base bind, or one of two content sub-types, turns the
 * row into a headless notice and skips the long-press menu. Otherwise the text comes from
 * clickable highlight text, then highlight markup, then the plain body with emoji. A long press
 * opens the activity's message menu with type 1.
 */
package app.chat.drama.row;

import android.app.Activity;
import android.text.Html;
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

public class RoomTextRow extends MessageRow {

    public RoomTextRow(Activity activity, MessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createSentView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_message_room, null);
    }

    @Override
    public View createReceivedView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_received_message_room, null);
    }

    @Override
    public void bindSent(int position) {
        super.bindSent(position);
        //设置状态
        updateStatus();
    }

    /**
     * Restores views that a tip or sub-type bind hides, since the same layout may have been hidden
     * by an earlier bind.
     */
    public final void showTextContent() {
        setViewVisibility(R.id.tv_chatcontent, View.VISIBLE);
        setViewVisibility(R.id.head_view_rl, View.VISIBLE);
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        if (message == null) {
            return;
        }
        String son = message.getContentSonType();
        TextView target = null;
        // Tip rows hide the header and show text_notic; target stays null, so no content text is
        // set.
        if (extFlag != 0) {
            setViewVisibility(R.id.head_view_rl, View.GONE);
            setViewVisibility(R.id.text_notic, View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(son)) {
                // 这些子类型隐藏头像，也不响应长按
                switch (son) {
                    // These two sub-types set extFlag to -1, so the long-press block below is
                    // skipped, and they leave target null.
                    case "6001":
                        extFlag = -1;
                        setViewVisibility(R.id.head_view_rl, View.GONE);
                        break;
                    case "10002":
                        extFlag = -1;
                        setViewVisibility(R.id.head_view_rl, View.GONE);
                        break;
                    default:
                        target = findView(R.id.tv_chatcontent, TextView.class);
                        showTextContent();
                        break;
                }
            } else {
                target = findView(R.id.tv_chatcontent, TextView.class);
                showTextContent();
            }
        }

        final TextView finalTarget = target;
        if (finalTarget != null) {
            // Clickable text is taken from hl_click, then highlight_click_text. When either is
            // present, it becomes spans with LinkMovementMethod and a transparent highlight, so
            // tapping shows no selection color.
            String hl_click = StringUtils.isEmpty(message.getExtBean().getHl_click()) ?
                    "" : message.getExtBean().getHl_click();
            if (StringUtils.isEmpty(hl_click)) {
                hl_click = StringUtils.isEmpty(message.getExtBean().getHighlight_click_text()) ?
                        "" : message.getExtBean().getHighlight_click_text();
            }
            if (!StringUtils.isEmpty(hl_click)) {
                finalTarget.setText(HighlightSpans.buildSpannable(activity, hl_click));
                finalTarget.setMovementMethod(LinkMovementMethod.getInstance());
                finalTarget.setHighlightColor(ResUtil.getColor(
                        AppMaster.getInstance().getAppContext(), android.R.color.transparent));
            } else {
                // Without clickable text, hl markup is used if present; otherwise the body goes
                // through StringUtils.toDBC and SmileUtils renders emoji.
                String hl = StringUtils.isEmpty(message.getExtBean().getHl()) ?
                        "" : message.getExtBean().getHl();
                if (StringUtils.isEmpty(hl)) {
                    String body = StringUtils.toDBC(message.getContent());
                    finalTarget.setText(SmileUtils.getSmiledText(activity, body),
                            TextView.BufferType.SPANNABLE);
                } else {
                    // For example, 【A】text becomes 【A】 text, and <lyg-hl>x</lyg-hl> becomes <font
                    // color="#05c789">x</font> before Html.fromHtml parses it.
                    hl = hl.replaceAll("】", "】 ");
                    hl = hl.replace("<lyg-hl>", "<font color=\"#05c789\">");
                    hl = hl.replace("</lyg-hl>", "</font>");
                    finalTarget.setText(Html.fromHtml(hl));
                }
            }
        }

        // 长按,发出通知等不处理
        if (extFlag == 0) {
            View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // The third argument tells the menu whether the message was sent rather than
                    // received.
                    if (activity instanceof IMChatBaseActivity) {
                        ((IMChatBaseActivity) activity).showMessageMenu(position, 1, direction == ChatContentMessage.ChatMessageDirect.Send ? true : false);
                    }
                    return true;
                }
            };
            final ViewGroup layout = findView(R.id.msg_content, ViewGroup.class);
            if (layout != null) {
                layout.setOnLongClickListener(itemLongClickListener);
            }
            if (finalTarget != null) {
                finalTarget.setOnLongClickListener(itemLongClickListener);
            }
        }
    }
}
