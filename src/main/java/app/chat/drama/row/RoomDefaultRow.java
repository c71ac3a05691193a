/*
 * Row type that inflates one shared layout for both directions and, instead of the message
 * content, always hides tv_chatcontent and shows a fixed notice in tv_chatcontent1.
 */
package app.chat.drama.row;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chat.R;

public class RoomDefaultRow extends MessageRow {

    public RoomDefaultRow(Activity activity, MessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createSentView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_default_message_room, null);
    }

    @Override
    public View createReceivedView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_default_message_room, null);
    }

    @Override
    public void bindSent(int position) {
        // Sent rows also refresh the sending and failure indicators from the message status.
        super.bindSent(position);
        updateStatus();
    }

    public final void showPlaceholderText() {
        setViewVisibility(R.id.tv_chatcontent, View.GONE);
        setViewVisibility(R.id.tv_chatcontent1, View.VISIBLE);
    }

    @Override
    public void bind(int position) {
        // The base bind runs first, so the avatar, name and bubble are bound before the content is
        // replaced; the null check repeats because the base bind returns early on a null message.
        super.bind(position);

        if (message == null) {
            return;
        }

        final TextView txtContent1 = findView(R.id.tv_chatcontent1, TextView.class);
        showPlaceholderText();
        if (txtContent1 != null) {
            txtContent1.setText("暂时不支持查看该信息，请打开消息查看");
        }

    }
}
