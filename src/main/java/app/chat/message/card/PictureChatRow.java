/*
 * Renders a picture or sticker message, reusing the text message layouts with the picture view
 * shown and the text view hidden. Sent content is reduced to a name and shown as a local drawable.
 * Received content is shown as a local drawable when one matches its name and is otherwise loaded
 * remotely, with a failure drawable passed to setBorderColor. A long press on either the content
 * area or the picture opens the message menu.
 */
package app.chat.message.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.lib.utils.ResourcesId;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class PictureChatRow extends BaseChatHolder {

    public PictureChatRow(Activity activity, ChatMessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_received_message, null);
    }

    @Override
    public View createSendView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_message, null);
    }

    /**
     * Sent pictures come only from local drawables; this path makes no remote load.
     */
    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        final String content = message.getContent();
        // Empty content returns before updateSendStatus, so the send status is not refreshed for
        // it.
        if (StringUtils.isEmpty(content)) return;
        String url = content;

        // a url keeps only the file name between the last "/" and the last "."
        if (StringUtils.isUrlLegal(content)) {
            int lastDivision = url.lastIndexOf("/");
            int lastDot = url.lastIndexOf(".");
            if (lastDivision != -1 && lastDot != -1 && lastDot > lastDivision) {
                if (url.length() > lastDivision + 1 && url.length() >= lastDot) {
                    url = url.substring(lastDivision + 1, lastDot);
                }
            }
        }
        // A lookup that throws is printed and leaves the picture unchanged, and the send status
        // update below still runs.
        try {
            int resId = ResourcesId.getResourcesId(activity, "drawable", url);
            setImageRes(R.id.iv_sendPicture, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateSendStatus();

    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        if (message != null) {
            setViewVisibility(R.id.iv_sendPicture, View.VISIBLE);
            setViewVisibility(R.id.tv_chatcontent, View.GONE);
            ViewGroup msgContent = findView(R.id.msg_content, ViewGroup.class);
            View imgContent = findView(R.id.iv_sendPicture, View.class);
            // One listener serves both views; it opens the menu with type 2 and returns true so
            // the long press is consumed.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (activity instanceof IMChatBaseActivity) {
                        ((IMChatBaseActivity) activity).showMessageMenu(position, 2, direct == ChatContentMessage.ChatMessageDirect.Send);
                    }
                    return true;
                }
            };

            if (msgContent != null) {
                msgContent.setOnLongClickListener(longClickListener);
            }
            if (imgContent != null) {
                imgContent.setOnLongClickListener(longClickListener);

            }


        }

    }

    @Override
    public void bindReceiveContent(int position) {
        super.bindReceiveContent(position);
        ImageView imageView = findView(R.id.iv_sendPicture, ImageView.class);
        if (imageView == null) return;
        String imageUrl = message.getContent();
        // For content that is not a URL, an empty file name means the content itself becomes part
        // of a remote .png address. Otherwise the name is resolved as a local drawable, and the same
        // remote address is used when no drawable has that name.
        if (!StringUtils.isUrlLegal(imageUrl)) {
            String name = ResourcesId.getFileNameNoEx(imageUrl);
            // Resources.getIdentifier returns 0 when no drawable has the name, and an empty name
            // is given 0 directly, so both cases reach the remote load.
            int localResId = StringUtils.isEmpty(name) ? 0
                    : activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
            if (localResId == 0) {
                // The raw content goes into the address, not the extracted name: content smile
                // gives a path ending in dogs/smile.png.
                String bigUrl = "https://img.cdn.example/static/img/app/package/dogs/" + imageUrl + ".png";
                ImageRequestBuilder builder = ImageManager.loadUrl(bigUrl).getStyleBuilder();
                builder.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                builder.build().load3(imageView);
            } else {
                setImageRes(R.id.iv_sendPicture, localResId);
            }

        } else {
            // For a URL, the picture name is taken from the path and its extension dropped. A
            // matching drawable is used; an empty name at either step, or no matching drawable,
            // loads the URL itself.
            String nameS = ResourcesId.getPicNameFromPath(imageUrl);
            if (!StringUtils.isEmpty(nameS)) {
                String name = ResourcesId.getFileNameNoEx(nameS);
                if (!StringUtils.isEmpty(name)) {
                    int resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                    if (resId != 0) {
                        setImageRes(R.id.iv_sendPicture, resId);
                    } else {//http
                        ImageRequestBuilder builder = ImageManager.loadUrl(imageUrl).getStyleBuilder();
                        builder.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                        builder.build().load3(imageView);
                    }
                } else {
                    ImageRequestBuilder builder = ImageManager.loadUrl(imageUrl).getStyleBuilder();
                    builder.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                    builder.build().load3(imageView);
                }
            } else {
                ImageRequestBuilder builder = ImageManager.loadUrl(imageUrl).getStyleBuilder();
                builder.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                builder.build().load3(imageView);
            }

        }

    }
}
