/*
 * A chat cell that inflates the picture layouts for both directions and, on bind, turns the
 * message content into a drawable looked up by name. bindSend adds a status update on top of the
 * base send binding.
 */
package customer.chat.cells;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResourcesId;
import com.evmebex.customer.R;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chat.list.MessageListAdapter;

/**
 * Emoji message cell (content type 2), on the picture layouts: the content names the emoji's picture,
 * by itself or as the file name of an address.
 */
public class TypeTwoMessageViewHolder extends ChatCell {

    public TypeTwoMessageViewHolder(Activity activity, MessageListAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        return LayoutInflater.from(AppMaster.getInstance().getAppContext()).inflate(R.layout.customer_cell_receive_picture, null);
    }

    @Override
    public View createSendView() {
        return LayoutInflater.from(AppMaster.getInstance().getAppContext()).inflate(R.layout.customer_cell_send_picture, null);
    }

    @Override
    public void bindSend(int position) {
        super.bindSend(position);
        updateStatus();
    }

    @Override
    public void bind(int position) {
        super.bind(position);
        ContentMessage msg = getMessage();
        ImageView pictureView = findViewOfType(R.id.iv_picture, ImageView.class);
        // If any of these is missing, the cell stays as the base bind left it.
        if (msg == null || pictureView == null || msg.getContent() == null) {
            return;
        }
        String name = msg.getContent();
        // Content containing a slash is treated as a path, and the helpers reduce it to the bare
        // file name before the lookup.
        if (name.contains("/")) {
            name = ResourcesId.getFileNameNoEx(ResourcesId.getPicNameFromPath(name));
        }
        // The gif marker is hidden for every emoji, whether or not a drawable is found.
        setViewVisibility(R.id.gif_icon, View.GONE);
        int resId = ResourcesId.getResourcesId(pictureView.getContext(), "drawable", name);
        // A zero id leaves whatever image the view already shows.
        if (resId != 0) {
            pictureView.setImageResource(resId);
        }
    }
}
