/*
 * Binds picture chat messages into sent and received rows of a chat list. bindPosition sizes the
 * picture view from the image's aspect ratio and wires long-press to the host activity's message
 * menu and tap to an image sheet built from the adapter. bindSendContent prefers the local file
 * and falls back to the thumbnail URL, while bindReceiveContent loads the thumbnail with progress
 * views. Each load records its source in the view's id_urls tag, so rebinding a reused row with
 * the same source skips the reload. updateSendStatus toggles the progress, percentage and failure
 * views by send status.
 */
package app.chat.message.card;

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

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.loader.ImageDisplayHelper;
import app.widget.sheet.ActionSheet;

import java.io.File;

public class ChatPictureItem extends BaseChatHolder
{

    public ChatPictureItem(Activity activity, ChatMessageAdapter dataSource) {
        super(activity, dataSource);
    }

    @Override
    public View createReceiveView() {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container here.
        return  LayoutInflater.from(activity).inflate(R.layout.row_received_picture,null);
    }

    @Override
    public View createSendView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_picture, null);
    }

    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        // Status views are refreshed before the null checks below, so they update even when the
        // picture view or image content is missing.
        updateSendStatus();
        ImageView iv_sendPicture = findView(R.id.iv_sendPicture,ImageView.class);
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        if (iv_sendPicture == null || imageMessageContent == null){
            return;
        }
        String imageUrl = imageMessageContent.getLocalUrl();
        // A null local path gives no file and sends control to the thumbnail branch.
        File file = imageUrl == null ? null : new File(imageUrl);
        // The local file wins only when it exists and is a regular file; a missing or deleted path
        // falls back to the thumbnail URL.
        if (file != null && file.exists() && file.isFile()) {
            String tag_url = (String) iv_sendPicture.getTag(R.id.id_urls);
            // Skipping when the tag already equals this path avoids restarting the load when the
            // same row is rebound.
            if (TextUtils.isEmpty(tag_url) || !tag_url.equals(imageUrl)) {
                ImageRequestBuilder requestBuilder = ImageManager.loadFile(file).getStyleBuilder();
                requestBuilder.setBorderColor(R.drawable.imagedownloadfail);
                requestBuilder.build().load3(iv_sendPicture);
                // The tag records what was requested, not whether the load succeeded.
                iv_sendPicture.setTag(R.id.id_urls,imageUrl);
            }
        } else {
            String thumbUrl = imageMessageContent.getThumbnailUrl();
            String tag_url = (String) iv_sendPicture.getTag(R.id.id_urls);
            // A null thumbnail URL stores a null tag, so with no URL the load is attempted again
            // on every bind.
            if (TextUtils.isEmpty(tag_url) || !tag_url.equals(thumbUrl)) {
                ImageRequestBuilder requestBuilder = ImageManager.loadUrl(thumbUrl).getStyleBuilder();
                requestBuilder.setBorderColor(R.drawable.imagedownloadfail);
                requestBuilder.build().load3(iv_sendPicture);
                iv_sendPicture.setTag(R.id.id_urls,thumbUrl);
            }
        }
    }

    @Override
    public void updateSendStatus() {
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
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
            // While uploading, the percentage text comes from the upload percent, e.g. 42 shows
            // "42%".
            case Sending:
                setViewVisibility(R.id.progressBar, View.VISIBLE);
                setViewVisibility(R.id.percentage, View.VISIBLE);
                setViewVisibility(R.id.msg_status, View.GONE);
                if (imageMessageContent != null){
                    setText2(R.id.percentage,imageMessageContent.getUploadPercent() + "%");
                }
                break;
            // Any other status leaves the three views as they were.
            default:
                break;
        }
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        ViewGroup msg_content = findView(R.id.msg_content,ViewGroup.class);
        ImageView iv_sendPicture = findView(R.id.iv_sendPicture,ImageView.class);
        // One listener is shared by the container and the picture; it passes the row position, the
        // constant 3 and whether this message is outgoing. Returning true consumes the long press,
        // so no click follows it.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (activity instanceof IMChatBaseActivity){
                    ((IMChatBaseActivity)activity).showMessageMenu(position, 3, direct == ChatContentMessage.ChatMessageDirect.Send);
                }
                return true;
            }
        };
        if (msg_content != null){
            msg_content.setOnLongClickListener(onLongClickListener);
        }
        if (iv_sendPicture != null){
            iv_sendPicture.setOnLongClickListener(onLongClickListener);
            iv_sendPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // With no adapter the tap opens nothing, but the click is still tracked below.
                    if (dataSource != null) {
                        // The URL list, selected index and mime types are all derived from this
                        // message id, so the sheet can start on this picture.
                        MessageImageUrls imageUrls = dataSource.buildImageUrls(message.getId());
                        ActionSheet actionSheet = ActionSheet.with(activity);
                        actionSheet.setImages(dataSource.getImageUrlList(imageUrls),dataSource.getSelectedImageIndex(imageUrls));
                        actionSheet.setMimeTypes(dataSource.getImageMimeTypes(imageUrls));
                        actionSheet.setMode(1);
                        actionSheet.show();
                    }
                    // Runs after the handling whether or not the sheet was shown.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        if (imageMessageContent != null) {
            // The comparison ignores case, so "GIF" and "gif" both show the badge.
            boolean isGif = "gif".equalsIgnoreCase(imageMessageContent.getMimeType());
            setViewVisibility(R.id.gif_icon, isGif ?  View.VISIBLE : View.GONE);

            int width = imageMessageContent.getWidth();
            int height = imageMessageContent.getHeight();
            // Sizing needs both dimensions positive; otherwise the view keeps its current layout
            // params and the ratio below never divides by zero.
            if (iv_sendPicture != null && width > 0 && height > 0) {
                int maxWidth = iv_sendPicture.getMaxWidth();
                int maxHeight = iv_sendPicture.getMaxHeight();
                // The box starts from the view's max size. Wide image: ratio 2, maxWidth 400 gives
                // height 200. Tall image: ratio 0.75, maxHeight 400 gives width 300. Narrower than
                // 1:2: maxHeight 400 gives width 200.
                float ratio = (float) width / (float) height;
                if (ratio > 1) {//横图
                    maxHeight = (int) (maxWidth / ratio);
                } else if (ratio <= 1 && ratio >= 0.5){//竖图 1:1-1:2
                    maxWidth = (int) (maxHeight * ratio);
                } else {//竖图 < 1:2
                    maxWidth = maxHeight / 2;
                }
                // New FrameLayout params replace the view's existing params, so any margins or
                // gravity it had from its layout are dropped.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxWidth, maxHeight);
                iv_sendPicture.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindReceiveContent(int position) {
        super.bindReceiveContent(position);
        ImageView iv_sendPicture = findView(R.id.iv_sendPicture,ImageView.class);
        TextView percentage = findView(R.id.percentage,TextView.class);
        ProgressBar progressBar = findView(R.id.progressBar,ProgressBar.class);
        ImageMessageContent imageMessageContent = message.getImageMessageContent();
        if (iv_sendPicture == null || imageMessageContent ==null){
            return;
        }
        if (percentage != null) {
            // The percentage view is tagged with the row position as a string and hidden; it is
            // then passed to the progress display.
            percentage.setTag(String.valueOf(position));
            percentage.setVisibility(View.GONE);
        }
        // The progress bar starts hidden on each bind.
        progressBar.setVisibility(View.GONE);

        String thumbUrl = imageMessageContent.getThumbnailUrl();
        String tag_url = (String)iv_sendPicture.getTag(R.id.id_urls);
        // Same tag rule as the send side: the thumbnail is loaded only when the view does not
        // already hold this URL.
        if (TextUtils.isEmpty(tag_url) || !tag_url.equals(thumbUrl)){
            loadThumbnail(iv_sendPicture,imageMessageContent,percentage,progressBar);
        }
    }

    /**
     * Hands the thumbnail URL, the failure drawable for both drawable arguments, the message's
     * width and height, and the progress views to the display helper, then tags the view with the
     * URL. Callers must pass a non-null view and content.
     */
    public final void loadThumbnail(ImageView iv_sendPicture,ImageMessageContent imageMessageContent,TextView percentage,ProgressBar progressBar){
        ImageDisplayHelper.getInstance()
                .displayWithProgress(
                        imageMessageContent.getThumbnailUrl(),
                        iv_sendPicture,
                        R.drawable.imagedownloadfail,
                        R.drawable.imagedownloadfail,
                        imageMessageContent.getWidth(),
                        imageMessageContent.getHeight(),
                        percentage,
                        progressBar
                );
        iv_sendPicture.setTag(R.id.id_urls,imageMessageContent.getThumbnailUrl());
    }

}
