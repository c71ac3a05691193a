package customer.chat.cells;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.customer.R;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chat.list.MessageListAdapter;

public class UpgradeNoticeCell extends ChatCell {

    public UpgradeNoticeCell(Activity activity, MessageListAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        Context appContext = AppMaster.getInstance().getAppContext();

        // It shares the text cell's receive and send layouts, so it uses the same view ids.
        return LayoutInflater.from(appContext).inflate(R.layout.customer_cell_receive_message, null);
    }

    @Override
    public View createSendView() {
        Context appContext = AppMaster.getInstance().getAppContext();

        return LayoutInflater.from(appContext).inflate(R.layout.customer_cell_send_message, null);
    }

    @Override
    public void bindSend(int position) {
        super.bindSend(position);
        updateStatus();
    }

    /**
     * Makes the content view visible, since a recycled text layout may have it hidden.
     */
    public final void showContent() {
        setViewVisibility(R.id.tv_content, View.VISIBLE);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        ContentMessage msg = this.getMessage();
        if (msg != null) {
            TextView contentView = findViewOfType(R.id.tv_chatcontent, TextView.class);
            showContent();
            // The message's own content is ignored, and every unsupported message shows the same
            // notice.
            contentView.setText("请升级到最新版本查看本条消息");
        }
    }
}
