/*
 * Shows an image message in the chat list, with separate layouts for sent and received images.
 * Sent rows show upload state and load the local file while it exists, otherwise the thumbnail
 * URL; received rows load the thumbnail along with the progress views. Each ImageView records the
 * source it last loaded in its R.id.id_urls tag, so rebinding a recycled view to the same source
 * skips the reload. bind adds a long-press message menu, a tap that opens every image in the
 * adapter with this one selected, a gif badge, and a size derived from the image's aspect ratio.
 */
package app.chat.drama.row;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.im.entity.MessageImageUrls;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ImageMessageContent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.sheet.ActionSheet;

import java.io.File;

public class PictureRow extends MessageRow {

    public PictureRow(Activity activity, MessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceivedView() {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        return LayoutInflater.from(activity).inflate(R.layout.row_received_picture_room, null);
    }

    @Override
    public View createSentView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_picture_room, null);
    }

    @Override
    public void bindSent(int position) {
        super.bindSent(position);

        // Status views are updated first, so they match the message even when the image load is
        // skipped.
        updateStatus();

        ImageView imageView = findView(R.id.iv_sendPicture, ImageView.class);
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        if (imageView != null && imageMessageContent != null) {
            String localUrl = imageMessageContent.getLocalUrl();
            File file = localUrl == null ? null : new File(localUrl);

            // A local file that still exists wins; once it is gone, the thumbnail URL is used
            // instead.
            if (file != null && file.exists() && file.isFile()) {
                String oldTag = (String) imageView.getTag(R.id.id_urls);
                // The tag holds the last source loaded into this view. A missing or different tag
                // triggers a new load, and the new source is then recorded.
                if (TextUtils.isEmpty(oldTag) || !oldTag.equals(localUrl)) {
                    ImageRequestBuilder builder = ImageManager.loadFile(file).getStyleBuilder();
                    builder.setBorderColor(R.drawable.imagedownloadfail);
                    builder.build().load3(imageView);
                    imageView.setTag(R.id.id_urls, localUrl);
                }
            } else {
                String uri = imageMessageContent.getThumbnailUrl();
                String oldTag = (String) imageView.getTag(R.id.id_urls);
                if (TextUtils.isEmpty(oldTag) || !oldTag.equals(uri)) {
                    ImageRequestBuilder builder = ImageManager.loadUrl(uri).getStyleBuilder();
                    builder.setBorderColor(R.drawable.imagedownloadfail);
                    builder.build().load3(imageView);
                    imageView.setTag(R.id.id_urls, uri);
                }

            }
        }
    }

    @Override
    public void updateStatus() {
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        // Any status other than these three leaves the progress and status views as the layout or
        // a previous bind left them.
        switch (message.getStatus()) {
            case SendSuccess:
                setViewVisibility(R.id.progressBar, View.GONE);
                setViewVisibility(R.id.percentage, View.GONE);
                setViewVisibility(R.id.msg_status, View.GONE);
                break;
            case SendFail:
                setViewVisibility(R.id.progressBar, View.GONE);
                setViewVisibility(R.id.percentage, View.GONE);
                setViewVisibility(R.id.msg_status, View.VISIBLE);
                break;
            case Sending:
                setViewVisibility(R.id.progressBar, View.VISIBLE);
                setViewVisibility(R.id.percentage, View.VISIBLE);
                setViewVisibility(R.id.msg_status, View.GONE);

                if (imageMessageContent != null) {
                    // Shows upload progress as text, so 42 becomes 42%.
                    setTextById(R.id.percentage, imageMessageContent.getUploadPercent() + "%");
                }
                break;
        }
    }

    @Override
    public void bind(final int position) {
        // Listeners are set after super.bind on every bind, so they capture this position and the
        // current message.
        super.bind(position);
        ViewGroup content = findView(R.id.msg_content, ViewGroup.class);
        ImageView imageView = findView(R.id.iv_sendPicture, ImageView.class);

        // Returns true so the long press is consumed and no click follows. The menu receives the
        // position, type 3, and whether this row was sent.
        View.OnLongClickListener longlistener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (activity instanceof IMChatBaseActivity) {
                    ((IMChatBaseActivity) activity).showMessageMenu(position, 3, direction == ChatContentMessage.ChatMessageDirect.Send);
                }

                return true;
            }
        };

        if (content != null) {
            content.setOnLongClickListener(longlistener);
        }

        if (imageView != null) {
            imageView.setOnLongClickListener(longlistener);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Builds the gallery from every image message in the adapter at tap time; if
                    // this message is not among them, the selected index is -1.
                    if (adapter != null) {
                        MessageImageUrls urls = adapter.buildImageUrls(message.getId());
                        ActionSheet actionSheet = ActionSheet.create(activity);
                        actionSheet.setImages(adapter.getImageUrls(urls), adapter.getSelectedIndex(urls));
                        actionSheet.setMimeTypes(adapter.getImageMimeTypes(urls));
                        actionSheet.setMode(1);
                        actionSheet.show();
                    }
                    // Reports the click to the Sensors Analytics tracker whether or not the sheet
                    // opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        if (imageMessageContent != null) {
            // Compares the whole mime type, ignoring case: GIF matches, but image/gif does not.
            boolean isgif = "gif".equalsIgnoreCase(imageMessageContent.getMimeType());
            setViewVisibility(R.id.gif_icon, isgif ? View.VISIBLE : View.GONE);

            int viewWidth = imageMessageContent.getWidth();
            int viewHeight = imageMessageContent.getHeight();
            // Without a positive width and height, the view keeps its current layout params.
            if (imageView != null && viewWidth > 0 && viewHeight > 0) {
                int maxWidth = imageView.getMaxWidth();
                int maxHeight = imageView.getMaxHeight();

                // The view's max size is the bound. With a 400x400 max: 800x400 (ratio 2) gives
                // 400x200, 300x400 (ratio 0.75) gives 300x400, and anything taller than 1:2 gives
                // 200x400.
                float ratio = (float) viewWidth / (float) viewHeight;
                if (ratio > 1.0F) {
                    maxHeight = (int) (maxWidth / ratio);
                } else if ((ratio <= 1.0F) && (ratio >= 0.5D)) {
                    maxWidth = (int) (maxHeight * ratio);
                } else {
                    maxWidth = maxHeight / 2;
                }


                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxWidth, maxHeight);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindReceived(int position) {
        super.bindReceived(position);

        ImageView imageView = findView(R.id.iv_sendPicture, ImageView.class);
        TextView percentage = findView(R.id.percentage, TextView.class);
        ProgressBar progressBar = findView(R.id.progressBar, ProgressBar.class);
        ImageMessageContent imageMessageContent = message.getImageMessageContent();

        // Nothing is bound without both an image view and image content.
        if (imageView == null || imageMessageContent == null) {
            return;
        }

        if (percentage != null) {
            // The position is stored as a string on the percentage view, which starts hidden along
            // with the progress bar.
            percentage.setTag(String.valueOf(position));
            percentage.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);

        String uri = imageMessageContent.getThumbnailUrl();

        String oldTag = (String) imageView.getTag(R.id.id_urls);
        // Uses the same tag check as for sent images, but only the thumbnail URL is ever loaded
        // here.
        if (TextUtils.isEmpty(oldTag) || !oldTag.equals(uri)) {
            bindThumbnail(imageView, imageMessageContent, percentage, progressBar);
        }
    }

    /**
     * Loads the thumbnail with the fail drawable in both drawable arguments, the image's size and
     * the progress views. It then records the URL in the tag so the next bind of the same source
     * can skip the load.
     */
    public final void bindThumbnail(ImageView imageView, ImageMessageContent imageMessageContent, TextView percentageView, ProgressBar progressBar) {
        ImageDisplayHelper.getInstance().displayWithProgress(imageMessageContent.getThumbnailUrl(), imageView,
                R.drawable.imagedownloadfail, R.drawable.imagedownloadfail,
                imageMessageContent.getWidth(), imageMessageContent.getHeight(), percentageView, progressBar);
        imageView.setTag(R.id.id_urls, imageMessageContent.getThumbnailUrl());
    }


}
