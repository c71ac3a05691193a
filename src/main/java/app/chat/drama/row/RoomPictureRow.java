/*
 * Chat row for picture messages in a room: it inflates room-specific sent and received layouts and
 * fills the picture view from the message content. Sent content is reduced to a drawable name and
 * shown from bundled resources. Received content is shown from a bundled drawable when a matching
 * name exists and is otherwise loaded through ImageManager. bind shows the picture view and hides
 * the text view. A long press on either the content area or the picture opens the host's message
 * menu.
 */
package app.chat.drama.row;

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

public class RoomPictureRow extends MessageRow {

    public RoomPictureRow(Activity activity, MessageAdapter subConversationMessageAdapter) {
        super(activity, subConversationMessageAdapter);
    }

    @Override
    public View createReceivedView() {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // by this call.
        return LayoutInflater.from(activity).inflate(R.layout.row_received_message_room, null);
    }

    @Override
    public View createSentView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_message_room, null);
    }

    @Override
    public void bindSent(int position) {
        super.bindSent(position);
        String resName = message.getContent();
        if (!StringUtils.isEmpty(resName)) {
            if (StringUtils.isUrlLegal(resName)) {
                // A URL is cut to its last path segment without extension, e.g. content ending in
                // /faces/smile.png becomes smile. If the last dot lies before the last slash, as
                // in a URL whose only dot is in the host, the full content is kept.
                int startIndex = resName.lastIndexOf("/");
                int endIndex = resName.lastIndexOf(".");
                if (startIndex != -1 && endIndex != -1 && endIndex > startIndex && resName.length() > startIndex + 1 && resName.length() >= endIndex) {
                    resName = resName.substring(startIndex + 1, endIndex);
                }
            }
            int picid = 0;
            try {
                // Lookup and display share one try, so a failing lookup skips setImageById and
                // only prints the stack trace.
                picid = ResourcesId.getResourcesId(activity, "drawable", resName);
                setImageById(R.id.iv_sendPicture, picid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status is updated only for messages with non-empty content.
            updateStatus();
        }
    }

    @Override
    public void bind(final int position) {
        super.bind(position);
        if (message != null) {
            setViewVisibility(R.id.iv_sendPicture, View.VISIBLE);
            setViewVisibility(R.id.tv_chatcontent, View.GONE);

            final ViewGroup msg_content = findView(R.id.msg_content, ViewGroup.class);
            final View iv_message_bg = findView(R.id.iv_sendPicture, View.class);

            View.OnLongClickListener lis = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The menu opens only when the host is an IMChatBaseActivity, but true is
                    // returned in every case, so the long press is always consumed.
                    if (activity instanceof IMChatBaseActivity) {
                        ((IMChatBaseActivity) activity).showMessageMenu(position, 2, direction == ChatContentMessage.ChatMessageDirect.Send);
                    }
                    return true;
                }
            };
            // Either view may be absent from the inflated layout, so each gets the listener only
            // when found.
            if (msg_content != null) {
                msg_content.setOnLongClickListener(lis);
            }
            if (iv_message_bg != null) {
                iv_message_bg.setOnLongClickListener(lis);
            }
        }
    }

    @Override
    public void bindReceived(int position) {
        super.bindReceived(position);
        ImageView img_chatcontent = findView(R.id.iv_sendPicture, ImageView.class);
        if (img_chatcontent != null) {
            String imgContent = message.getContent();
            // Non-URL content is treated as a bare picture name.
            if (!StringUtils.isUrlLegal(imgContent)) {
                //判断是否本地图片
                String name = ResourcesId.getFileNameNoEx(imgContent);
                // When no file name can be derived or no bundled drawable matches it, the content
                // is treated as a name under the remote package path and loaded as .png.
                int picid = StringUtils.isEmpty(name) ? 0 : activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
                // getIdentifier returns 0 for an unknown name, which selects the remote load here.
                if (picid == 0) {
                    ImageRequestBuilder imageRequest = ImageManager.loadUrl("https://img.cdn.example/static/img/app/package/dogs/" + imgContent + ".png").getStyleBuilder();
                    imageRequest.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                    imageRequest.build().load3(img_chatcontent);
                } else {
                    //本地图片
                    setImageById(R.id.iv_sendPicture, picid);
                }
            } else {
                // URL content first tries a bundled drawable named after the file, e.g. content
                // ending in /smile.gif looks up smile. It falls back to loading the URL itself
                // when the file name, the bare name or the drawable is missing.
                String fileName = ResourcesId.getPicNameFromPath(imgContent);
                if (!StringUtils.isEmpty(fileName)) {
                    String picName = ResourcesId.getFileNameNoEx(fileName);
                    if (!StringUtils.isEmpty(picName)) {
                        int picid = activity.getResources().getIdentifier(picName, "drawable", activity.getPackageName());
                        if (picid != 0) {
                            setImageById(R.id.iv_sendPicture, picid);
                        } else {
                            ImageRequestBuilder imageRequest = ImageManager.loadUrl(imgContent).getStyleBuilder();
                            imageRequest.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                            imageRequest.build().load3(img_chatcontent);
                        }
                    } else {
                        ImageRequestBuilder imageRequest = ImageManager.loadUrl(imgContent).getStyleBuilder();
                        imageRequest.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                        imageRequest.build().load3(img_chatcontent);
                    }
                } else {
                    ImageRequestBuilder imageRequest = ImageManager.loadUrl(imgContent).getStyleBuilder();
                    imageRequest.setBorderColor(R.drawable.icon_big_biaoqing_fail);
                    imageRequest.build().load3(img_chatcontent);
                }
            }
        }
    }
}
