/*
 * Opens the full-screen image viewer when a picture bubble is tapped. It asks the adapter for the
 * conversation's image list, using a UuidMatcher to find this message. It then fills an
 * ActionSheet in mode 1 with those URLs, the selected index and the MIME types.
 */
package customer.chat.cells;

import android.app.Activity;
import android.view.View;

import app.widget.sheet.ActionSheet;

import com.evmebex.android.im.entity.MessageImageUrls;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.list.MessageListAdapter;

public class ImageClickListener implements View.OnClickListener {

    public final MessageListAdapter adapter;
    public final ChatContentMessage message;
    public final Activity activity;

    public ImageClickListener(ChatPictureCell cell, MessageListAdapter adapter, ChatContentMessage cm, Activity activity) {
        this.adapter = adapter;
        this.message = cm;
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MessageListAdapter adapter = this.adapter;
        if (adapter != null) {
            // The matcher compares each image message's uuid with this listener's message to find
            // the index to start from.
            MessageImageUrls urls = adapter.buildImageUrls(message.getId(), new UuidMatcher(this));
            ActionSheet as = ActionSheet.with(this.activity);
            as.setImages(adapter.getImageUrls(urls), adapter.getSelectedImageIndex(urls));
            as.setMimeTypes(adapter.getImageMimeTypes(urls));
            as.setMode(1);
            as.show();
        }

        // Tracking runs even when there is no adapter and no viewer opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
