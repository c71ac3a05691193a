/*
 * Binds any message into the normal text bubble and always shows a fixed Chinese notice asking the
 * user to upgrade to the latest version to view the message, ignoring the message's own content.
 */
package app.chat.message.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chat.R;

public class TipRow extends BaseChatHolder {

    public TipRow(Activity act, ChatMessageAdapter adapter) {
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
     * Same visibility switch as the other text rows: the notice view is hidden, and the content
     * and head area are shown.
     */
    public final void showTextContent() {
        setViewVisibility(R.id.text_notic, View.GONE);
        setViewVisibility(R.id.tv_chatcontent, View.VISIBLE);
        setViewVisibility(R.id.head_view_rl, View.VISIBLE);
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        // With no message the views are left untouched; otherwise the content view is shown and
        // its text overwritten.
        if (message == null) {
            return;
        }

        TextView txtTip;
        txtTip = findView(R.id.tv_chatcontent, TextView.class);
        showTextContent();
        txtTip.setText("请升级到最新版本查看本条消息");
    }
}
