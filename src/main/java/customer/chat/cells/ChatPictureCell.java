/*
 * Renders image messages as chat rows. Sent rows show upload progress and prefer the local file
 * over the remote thumbnail. Received rows download the thumbnail and show progress while it
 * loads. bind adds long-press and tap handlers and then resizes the thumbnail view from the
 * image's stored dimensions. Each ImageView remembers the last URL it loaded under the id_urls
 * tag, so rebinding the same message does not reload the image.
 */
package customer.chat.cells;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.image.loader.ImageDisplayHelper;

import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.customer.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ImageMessageContent;

import app.chat.list.MessageListAdapter;

import java.io.File;

public class ChatPictureCell extends ChatCell {

    public ChatPictureCell(Activity activity, MessageListAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        // Inflated from the application context with no parent, so the root gets no layout params
        // from a container at this point.
        Context context = AppMaster.getInstance().getAppContext();

        return LayoutInflater.from(context).inflate(R.layout.customer_cell_receive_picture, null);
    }

    @Override
    public View createSendView() {
        Context context = AppMaster.getInstance().getAppContext();

        return LayoutInflater.from(context).inflate(R.layout.customer_cell_send_picture, null);
    }

    /**
     * Status indicators are updated first. Any exception there, for example from a message without
     * content, is only logged so that the thumbnail still loads.
     */
    @Override
    public void bindSend(int position) {
        super.bindSend(position);

        try {
            updateStatus();
        } catch (Exception e) {
            LogUtils.showException(e);
        }

        ContentMessage cm = this.getMessage();
        ImageView thumbnailImageView = findViewOfType(R.id.iv_picture, ImageView.class);

        ImageMessageContent imageMsg = cm.getImageMessageContent();

        if (thumbnailImageView != null && imageMsg != null) {
            String localFile = imageMsg.getLocalUrl();
            File f = localFile == null ? null : new File(localFile);
            // A local file that still exists is preferred, so the sender sees the picture before
            // the upload finishes. Otherwise the remote thumbnail URL is used.
            if (f != null && f.exists() && f.isFile()) {
                String oldUrl = (String) thumbnailImageView.getTag(R.id.id_urls);
                // Skips the reload when the view already shows this path. For example, rebinding
                // while the upload percentage changes keeps the same path in the tag, so no reload
                // happens.
                if (TextUtils.isEmpty(oldUrl) || !oldUrl.equals(localFile)) {
                    String imageUrl = f.getPath();
                    ImageDisplayHelper.getInstance().displayResizedOptions(imageUrl, thumbnailImageView, true, R.drawable.imagedownloadfail, R.drawable.imagedownloadfail, imageMsg.getWidth(), imageMsg.getHeight());
                    thumbnailImageView.setTag(R.id.id_urls, localFile);
                }
            } else {
                String thumbnailUrl = imageMsg.getThumbnailUrl();
                String oldUrl = (String) thumbnailImageView.getTag(R.id.id_urls);
                if (TextUtils.isEmpty(oldUrl) || !oldUrl.equals(thumbnailUrl)) {
                    ImageDisplayHelper.getInstance().displayResizedOptions(thumbnailUrl, thumbnailImageView, true, R.drawable.imagedownloadfail, R.drawable.imagedownloadfail, imageMsg.getWidth(), imageMsg.getHeight());
                    thumbnailImageView.setTag(R.id.id_urls, thumbnailUrl);
                }
            }
        }
    }

    /**
     * Unlike the base version, this override does not catch exceptions; bindSend wraps the call
     * instead.
     */
    @Override
    public void updateStatus() {
        ChatContentMessage cm = this.getMessage();

        ImageMessageContent imageMsg = cm.getImageMessageContent();

        switch (cm.getStatus()) {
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

                if (imageMsg != null) {
                    // For example, an upload percent of 42 is shown as "42%".
                    setTextById(R.id.percentage, imageMsg.getUploadPercent() + "%");
                }
                break;
        }
    }


    /**
     * Runs after super.bind, so the image load started in bindSend or bindReceive is already
     * queued before the view is resized below.
     */
    @Override
    public void bind(int position) {
        super.bind(position);

        ViewGroup viewContent = findViewOfType(R.id.msg_content, ViewGroup.class);
        ImageView thumbnailImageView = findViewOfType(R.id.iv_picture, ImageView.class);

        final ChatContentMessage cm = this.getMessage();
        final Activity activity = this.activityRef.get();
        final MessageListAdapter adapter = this.adapter;

        // When the activity is gone or there is no adapter, no listeners are attached and the GIF
        // badge and sizing are skipped too.
        if (activity == null || adapter == null) return;
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Opens the message menu with type code 3, together with whether this row was sent
                // by the user.
                if (activity instanceof OnlineCustomerActivity) {
                    ((OnlineCustomerActivity) activity).showMessageMenuDialog(position, 3, ChatPictureCell.this.direction == ChatContentMessage.ChatMessageDirect.Send);
                }
                return true;
            }
        };

        if (viewContent != null) {
            viewContent.setOnLongClickListener(longClickListener);
        }

        if (thumbnailImageView != null) {
            thumbnailImageView.setOnLongClickListener(longClickListener);
            ImageClickListener clickListener = new ImageClickListener(ChatPictureCell.this, adapter, cm, activity);
            thumbnailImageView.setOnClickListener(clickListener);
        }

        ImageMessageContent imageMsg = cm.getImageMessageContent();


        if (imageMsg != null) {
            // Only a MIME type exactly equal to "gif", ignoring case, shows the badge.
            boolean isGif = "gif".equalsIgnoreCase(imageMsg.getMimeType());
            setViewVisibility(R.id.gif_icon, isGif ? View.VISIBLE : View.GONE);

            int width = imageMsg.getWidth();
            int height = imageMsg.getHeight();
            // Sizing is skipped when either stored dimension is zero or negative, which also
            // avoids dividing by zero.
            if (thumbnailImageView != null && width > 0 && height > 0) {
                int maxWidth = thumbnailImageView.getMaxWidth();
                int maxHeight = thumbnailImageView.getMaxHeight();

                // Worked example with max 400x400: 800x400 has ratio 2, giving 400x200. 300x400
                // has ratio 0.75, giving 300x400. 100x400 has ratio 0.25, giving 200x400.
                float imgRatio = ((float) width) / height;
                if (imgRatio > 1) { // 宽图缩小高度
                    height = (int) (maxWidth / imgRatio);
                    width = maxWidth;
                } else if (imgRatio <= 1 && imgRatio >= 0.5) { // 瘦高图缩小宽度
                    height = maxHeight;
                    width = (int) (maxHeight * imgRatio);
                } else { // 超瘦高图高度固定为宽度的两倍
                    height = maxHeight;
                    width = maxHeight / 2;
                }

                // Replaces the view's layout params outright, so the image container must be a
                // FrameLayout.
                thumbnailImageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        }
    }

    /**
     * Both progress indicators start hidden. displayWithProgress receives them and controls them
     * while the download runs.
     */
    @Override
    public void bindReceive(int position) {
        super.bindReceive(position);

        ContentMessage cm = this.getMessage();
        ImageView thumbnailImageView = findViewOfType(R.id.iv_picture, ImageView.class);
        TextView progressView = findViewOfType(R.id.percentage, TextView.class);
        ProgressBar progressBar = findViewOfType(R.id.progressBar, ProgressBar.class);

        ImageMessageContent imageMsg = cm.getImageMessageContent();

        if (thumbnailImageView != null && imageMsg != null) {
            if (progressView != null) {
                // The progress text is tagged with the row position as a string.
                progressView.setTag(String.valueOf(position));
                progressView.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);

            String thumbnailUrl = imageMsg.getThumbnailUrl();
            String oldUrl = (String) thumbnailImageView.getTag(R.id.id_urls);
            // The thumbnail is downloaded again only when the URL differs from the one last loaded
            // into this view.
            if (TextUtils.isEmpty(oldUrl) || !oldUrl.equals(thumbnailUrl)) {
                loadThumbnail(thumbnailImageView, imageMsg, progressView, progressBar);
            }
        }
    }

    public final void loadThumbnail(ImageView thumbnailImageView, ImageMessageContent imageMsg, TextView pgView, ProgressBar progressBar) {
        ImageDisplayHelper.getInstance().displayWithProgress(
                imageMsg.getThumbnailUrl(),
                thumbnailImageView,
                R.drawable.imagedownloadfail,
                R.drawable.imagedownloadfail,
                imageMsg.getWidth(),
                imageMsg.getHeight(),
                pgView,
                progressBar);
        // Records the URL just requested, so later binds of the same message skip the download.
        thumbnailImageView.setTag(R.id.id_urls, imageMsg.getThumbnailUrl());
    }
}
