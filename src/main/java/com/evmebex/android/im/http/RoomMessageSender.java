/*
 * Builds outgoing chat messages (plain text, local tips, pictures, big emoji, voice, shares and
 * cards) for the conversation in chatTarget and passes them to the IM SDK's HttpExecutor. Most
 * send methods hand RxUtils.io an RxSimpleTask. Its doSth builds a ContentMessage.Payload, calling
 * createAttributes to collect the current user's profile, VIP and decoration data into a map that
 * GSON serializes into the payload's ext. Its onNext then passes the payload to sendMessage.
 * sendMessage checks whether an image or voice file still has to be uploaded. If so, it only saves
 * the message, and uploadFile has ObjectUploader upload the file and call sendMessage again with
 * the saved message. If not, it sends right away and reports the result through
 * RoomMessageSenderListener. The messageType, chatTarget, adapter, senderListener and externalSend
 * fields are shared by all these paths, and recycle detaches the listener and adapter.
 */
package com.evmebex.android.im.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.FileType;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
import com.evmebex.android.room.im.activity.RoomIMActivity;
import com.evmebex.android.vip.ChatBubble;
import com.evmebex.chat.R;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.FileMessageContent;
import com.evmebex.im.sdk.bean.ImageMessageContent;
import com.evmebex.im.sdk.bean.VoiceMessageContent;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;

import app.chatroom.model.RoomCard;
import app.chat.drama.row.MessageAdapter;
import app.chat.picture.HighlightSpans;
import app.config.AppConfig;
import app.config.UserSession;
import app.image.loader.AvatarManager;
import app.image2.ImageUtils;
import listener.ResultCallback;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IPictureSender, so sendPicture(String, boolean) is the interface entry point for
 * pictures.
 */
public class RoomMessageSender implements IPictureSender {

    public static final String TAG = "RoomMessageSender";

    /**
     * Holds the application context, which is used for resource strings, HighlightSpans, the
     * ObjectUploader instance and toasts.
     */
    public Context context;
    /**
     * Derived from chatType in the constructor and passed to HttpExecutor together with chatTarget
     * when a new message is saved or sent.
     */
    public MessageType messageType;
    public ChatConsts.ChatType chatType;
    /**
     * Conversation identifier used for every message created by this sender; resent messages carry
     * their own target.
     */
    public String chatTarget;
    public String groupTitle;
    /**
     * Passed to ObjectUploader with each upload; it may be null when the first constructor was
     * used and setAdapter was never called.
     */
    public MessageAdapter adapter;
    /**
     * Receives save, success and failure events; the sending paths check it for null, so after
     * recycle no events are delivered.
     */
    public RoomMessageSenderListener senderListener;
    /**
     * When true, sendMessage also caches each newly created message through
     * RoomIMActivity.cachePendingMessage.
     */
    public boolean externalSend;
    
    /**
     * Convenience constructor with no adapter; the adapter can be supplied later through
     * setAdapter before a picture or voice upload needs it.
     */
    public RoomMessageSender(Context context, ChatConsts.ChatType chatType, String chatTarget, RoomMessageSenderListener senderListener) {
        this(context.getApplicationContext(), chatType, chatTarget, null, senderListener);
    }

    /**
     * Full constructor; it fixes messageType once, so changing chatType afterwards does not change
     * which MessageType is used.
     */
    public RoomMessageSender(Context context, ChatConsts.ChatType chatType, String chatTarget, MessageAdapter adapter, RoomMessageSenderListener senderListener) {
        super();
        // Keeps only the application context, so the sender does not hold on to an Activity that
        // was passed in.
        this.context = context.getApplicationContext();
        this.chatType = chatType;
        // Only ChatType.Group maps to MessageType.Group; any other chat type, such as a one-to-one
        // chat, maps to MessageType.Private.
        this.messageType = (chatType == ChatConsts.ChatType.Group ? MessageType.Group : MessageType.Private);
        this.chatTarget = chatTarget;
        this.adapter = adapter;
        this.senderListener = senderListener;
    }

    /**
     * Builds the ext attribute map that describes the sender. The text argument matters only for
     * non-group chats, where it becomes part of the push title.
     */
    private Map<String, Object> createAttributes(String text) {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("avatar", UserSession.getUserAvatar());
        attributes.put("ut", UserSession.getUpdateTime());
        attributes.put("gouhao", UserSession.getUserGouhao());
        // "marks" is added only when the FocusModule exists, converted from its JSON array into a
        // list by IMUtil.
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule != null) {
            attributes.put("marks", IMUtil.jsonArrayToList(focusModule.getFocusJson()));
        }
        // Without stored user info the map holds only avatar, ut, gouhao and possibly marks; the
        // VIP, decoration, nobility and bubble keys are then absent, not null.
        UserInfoBean userInfo = UserSession.loadUserInfo();
        if (userInfo != null) {
            attributes.put("vip_level", userInfo.getVipLevel());
            attributes.put("vip_status", userInfo.getVipStatus());
            attributes.put("vip_icon", userInfo.getVipIcon());
            attributes.put("vip_frame", userInfo.getVipFrame());
            attributes.put("vip_plate_android", userInfo.getVipPlateBean());
            attributes.put("decorates",userInfo.getDecorateInfo());
            attributes.put("nobility", userInfo.getNobilityInfo());
            // The bubble is nested as its own map under "bubble_android", with keys left, right
            // and room, and is added only when the user has a bubble.
            ChatBubble chatBubble = userInfo.getChatBubbleBean();
            if (chatBubble != null) {
                Map<String, Object> chatBubbleMap = new HashMap<>();
                chatBubbleMap.put("left", chatBubble.getLeftBackground());
                chatBubbleMap.put("right", chatBubble.getRightBackground());
                chatBubbleMap.put("room", chatBubble.getRoomBackground());
                attributes.put("bubble_android", chatBubbleMap);
            }
        }
        // Group messages get no username or push extras; private messages get both from
        // createSingleAttributes.
        if (chatType != ChatConsts.ChatType.Group) {
            createSingleAttributes(text, attributes);
        }
        return attributes;
    }

    /**
     * Adds the sender's username and an "em_apns_ext" map with a single "em_push_title" entry,
     * then returns the same map it was given.
     */
    private Map<String, Object> createSingleAttributes(String text, Map<String, Object> attributes) {
        attributes.put("username", UserSession.getUserName());
        String em_push_title = UserSession.getUserName() + ":" + text;
        // Example: name "Ann" plus ":" plus a 100-character text gives 104 characters, which is
        // over 77, so the title becomes the first 77 characters plus "...", 80 characters in all;
        // a title of 77 or fewer is kept whole.
        if (em_push_title.length() > 77) {
            em_push_title = em_push_title.substring(0, 77) + "...";
        }

        // If building the extras throws, the error is swallowed and the map is returned without
        // "em_apns_ext", but with "username" already set.
        try {
            Map<String, String> extras = new HashMap<>(1);
            extras.put("em_push_title", em_push_title);
            attributes.put("em_apns_ext", extras);
        } catch (Throwable e){

        }
        return attributes;
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Sends a plain text message with content type 1 and son type "1"; the attributes are
     * serialized in doSth, and onNext builds the payload and sends it.
     */
    public void sendText(final String text) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @Override
            @NonNull
            public String doSth(Object... params) {
                Map<String, Object> attributes = createAttributes(text);
                return GSON.create().json(attributes);
            }

            @Override
            public void onNext(String ext) {
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(text);
                payload.setContentType(1);
                payload.setContentSonType(String.valueOf(1));
                payload.setExt(ext);
                sendMessage(payload);
                // The superclass onNext runs only after sendMessage has returned.
                super.onNext(ext);
            }
        });
    }


    /**
     * Stores a text message locally as already sent, without any network send. groupTips is used
     * as the content son type in place of the usual "1".
     */
    public void sendLocalText(final String groupTips,final String text) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ChatContentMessage>() {
            @Override
            public ChatContentMessage doSth(Object...args) {
                ContentMessage.Payload payload = new ContentMessage.Payload();
                Map<String, Object> attributes = createAttributes(text);
                payload.setContent(text);
                payload.setContentType(1);
                payload.setContentSonType(groupTips);
                payload.setExt(GSON.create().json(attributes));
                // The saved record is marked SendSuccess and written through MessageStore; if
                // saving returns null, getDefault supplies an empty message.
                ChatContentMessage msg = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, payload);
                if(msg != null) {
                    msg.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                    MessageStore.saveContentMessage(msg,false);
                    return msg;
                }
                return getDefault();
            }

            @Override
            public ChatContentMessage getDefault() {
                return new ChatContentMessage();
            }

            @Override
            public void onNext(ChatContentMessage msg) {
                // The listener is told only about a message whose content is non-null, and always
                // with isResend false.
                if (senderListener != null && msg.getContent() != null) {
                    senderListener.onMessageSaved(msg, false);
                }
            }

        });
    }

    /**
     * Does nothing unless keyServerTipsTitle is non-empty and templateText is non-empty;
     * keyServerTipsTitle is only checked, not used further. The synchronized lock covers only
     * building the payload and queuing it, because the send itself happens in
     * sendAutomaticMSGText's task.
     */
    public synchronized void sendTextToGroupWithStyle(final Context context, final String keyServerTipsTitle, String templateText, final ArrayList<String> params, final String text, int icon_type) {
        if (!StringUtils.isEmpty(keyServerTipsTitle)) {
            if (templateText != null && templateText.length() > 0) {
                // Two copies are filled: templateText gets each parameter wrapped in <lyg-hl> tags
                // for highlighting, and clickTitle gets the plain value.
                String clickTitle = new String(templateText);
                int count = 0;
                // Fill the numbered placeholders (%1$s, %2$s, ...) that have a matching parameter
                while ((templateText.indexOf("%" + ++count + "$s")) != -1) {
                    if (params != null && params.size() >= count) {
                        // Example: the template "%1$s joined %2$s" with params ["A"]. At count 1,
                        // templateText becomes "<lyg-hl>A</lyg-hl> joined %2$s" and clickTitle
                        // becomes "A joined %2$s". At count 2 the placeholder is found, but params
                        // holds only one value, so it is left as is. At count 3 nothing is found
                        // and the loop ends. The scan stops at the first missing index, so in
                        // "%1$s %3$s" the %3$s is never filled.
                        templateText = templateText.replace("%" + count + "$s", "<lyg-hl>" + params.get(count - 1) + "</lyg-hl>");
                        clickTitle = clickTitle.replace("%" + count + "$s", params.get(count - 1));
                    }
                }

                // clickTitle is used only as the text for the sender attributes. The payload
                // content comes from the filled template and "hl_click" from text.
                Map<String, Object> attributes = createAttributes(clickTitle);
                // Stores the caller's text under "hl_click"; it is not shown in the message
                // content.
                attributes.put("hl_click", text);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                // Only the string form of the spannable built from the tagged template is sent as
                // content; span styling does not survive toString.
                payload.setContent(HighlightSpans.buildSpannable(context, templateText).toString());
                payload.setContentType(1);
                payload.setContentSonType(String.valueOf(1));
                // Passes null text so that sendAutomaticMSGText keeps this prepared content and
                // attribute map; "group_tips" is set to icon_type.
                sendAutomaticMSGText("group_tips", null, icon_type, payload, attributes);
            }
        }
    }

    /**
     * Builds and sends a text message carrying a tip marker. tipsKey is stored in the attributes
     * with id_type as its value. The attributes and payload are created when null and reused
     * otherwise.
     */
    public void sendAutomaticMSGText(final String tipsKey, final String text, final int id_type, final ContentMessage.Payload payload, final Map<String, Object> attributes) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                // A map passed in by the caller is changed in place: tipsKey, and possibly
                // hl_click, are added to it.
                Map<String, Object> attributes2 = attributes;
                if (attributes2 == null) {
                    attributes2 = createAttributes(text);
                }
                attributes2.put(tipsKey, id_type);
                ContentMessage.Payload payload2 = payload;
                if (payload2 == null) {
                    payload2 = new ContentMessage.Payload();
                }
                // A non-empty text replaces any content already in the payload with the
                // spannable's string form and is also stored under "hl_click".
                if(!StringUtils.isEmpty(text)) {
                    attributes2.put("hl_click", text);
                    payload2.setContent(HighlightSpans.buildSpannable(context, text).toString());
                }
                String ext = GSON.create().json(attributes2);
                // Content type and son type are set to text (1 and "1") even on a payload that
                // arrived with other values.
                payload2.setContentType(1);
                payload2.setContentSonType(String.valueOf(1));
                payload2.setExt(ext);
                return payload2;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * Builds the same tip message as sendAutomaticMSGText, but stores it locally as SendSuccess
     * instead of sending it. In the shown code it is called from sendMessage's failure handler for
     * error code -801.
     */
    public void sendFailMsg(final String tipsKey, final String text, final int id_type, final ContentMessage.Payload payload, final Map<String, Object> attributes) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ChatContentMessage>() {
            @Override
            @NonNull
            public ChatContentMessage doSth(Object...args) {
                Map<String, Object> attributes2 = attributes;
                if (attributes2 == null) {
                    attributes2 = createAttributes(text);
                }
                attributes2.put(tipsKey, id_type);
                ContentMessage.Payload payload2 = payload;
                if (payload2 == null) {
                    payload2 = new ContentMessage.Payload();
                }
                if(!StringUtils.isEmpty(text)) {
                    attributes2.put("hl_click", text);
                    payload2.setContent(HighlightSpans.buildSpannable(context, text).toString());
                }
                String ext = GSON.create().json(attributes2);
                payload2.setContentType(1);
                payload2.setContentSonType(String.valueOf(1));
                payload2.setExt(ext);
                // The message is saved under this sender's messageType and chatTarget; a null
                // result falls back to getDefault, and that empty message is still passed to the
                // listener.
                ChatContentMessage msg = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, payload2);
                if(msg != null) {
                    msg.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                    MessageStore.saveContentMessage(msg,false);
                    return msg;
                }
                return getDefault();
            }

            @Override
            public ChatContentMessage getDefault() {
                return new ChatContentMessage();
            }

            @Override
            public void onNext(ChatContentMessage msg) {
                if (senderListener != null) {
                    senderListener.onMessageSaved(msg, false);
                }
            }
        });
    }

    /**
     * Sends the picture as a non-original image.
     */
    public void sendPicture(String filePath) {
        sendPicture(filePath, false);
    }

    @Override
    public void sendPicture(String filePath, boolean isOriginalImage) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            public ContentMessage.Payload doSth(Object... params) {
                File file = new File(filePath);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                // A missing path or a directory leaves the payload empty, and onNext then skips
                // sending.
                if (file.exists() && file.isFile()) {
                    String mimeType = FileType.getFileType(filePath);
                    // When FileType cannot tell the type, the file is labelled "jpeg".
                    if (StringUtils.isEmpty(mimeType)) {
                        mimeType = "jpeg";
                    }
                    ImageMessageContent imageMessageContent = new ImageMessageContent();
                    Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0120));
                    boolean isGif = false;
                    // isGif is true only for a "gif" type that also passes
                    // ImageUtils.isFileSizeWithin(filePath, 2); a gif failing that size check is
                    // sent with isGif false.
                    if(mimeType!=null&&"gif".equalsIgnoreCase(mimeType)){
                        isGif = ImageUtils.isFileSizeWithin(filePath, 2);
                    }
                    // Width and height come from the bounds that ImageUtils reads into the
                    // BitmapFactory.Options outWidth and outHeight.
                    BitmapFactory.Options opt = ImageUtils.getImageBounds(filePath);
                    attributes.put("isGif", isGif);
                    imageMessageContent.setFileName(file.getName());
                    imageMessageContent.setMimeType(mimeType);
                    imageMessageContent.setLocalUrl(filePath);
                    imageMessageContent.setWidth(opt.outWidth);
                    imageMessageContent.setHeight(opt.outHeight);
                    imageMessageContent.setSendOriginalImage(isOriginalImage);

                    payload.setContent(imageMessageContent.toString());
                    payload.setContentType(3);
                    payload.setContentSonType(String.valueOf(3));
                    payload.setExt(GSON.create().json(attributes));
                }
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                // An empty content means the file check failed in doSth, so nothing is sent.
                if (!StringUtils.isEmpty(payload.getContent())) {
                    sendMessage(payload);
                }
            }
        });
    }

    /**
     * Sends an already prepared image description with no file check. isGif here depends only on
     * the MIME type, not on file size.
     */
    public void pastePicture(final ImageMessageContent imageMessageContent) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                ContentMessage.Payload payload = new ContentMessage.Payload();
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0120));
                attributes.put("isGif", "gif".equalsIgnoreCase(imageMessageContent.getMimeType()));
                payload.setContent(imageMessageContent.toString());
                payload.setContentType(3);
                payload.setContentSonType(String.valueOf(3));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * Sends filePath itself as the content with type 2. sendMessage has no upload branch for type
     * 2, so it is sent directly.
     */
    public void sendBigEmoji(final String filePath) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            public ContentMessage.Payload doSth(Object... params) {
                ContentMessage.Payload payload = new ContentMessage.Payload();
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringId0929));
                payload.setContent(filePath);
                payload.setContentType(2);
                payload.setContentSonType(String.valueOf(2));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }


    /**
     * Builds a voice payload (type 4) that requires the AAC file to exist. The second file is
     * attached only when its path is non-empty and names an existing regular file.
     */
    public void sendVoice(final String fileAACPath, final String fileAACName, final String filePath, final String fileName, final String duration) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                File aacFile = new File(fileAACPath);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                if (aacFile.exists() && aacFile.isFile()) {
                    VoiceMessageContent vmc = new VoiceMessageContent();
                    Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0119));
                    vmc.setFileAACName(fileAACName);
                    vmc.setLocalAACUrl(fileAACPath);
                    if (!StringUtils.isEmptyOrNullStr(filePath)) {
                        File file = new File(filePath);
                        if (file.exists() && file.isFile()) {
                            vmc.setFileName(fileName);
                            vmc.setLocalUrl(filePath);
                        }
                    }
                    // The duration string is converted with IMUtil.parseLong before being stored.
                    vmc.setDuration(IMUtil.parseLong(duration));
                    payload.setContent(vmc.toString());
                    payload.setContentType(4);
                    payload.setContentSonType(String.valueOf(4));
                    payload.setExt(GSON.create().json(attributes));
                }
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                // An empty content means the AAC file was missing, so nothing is sent.
                if (!StringUtils.isEmpty(payload.getContent())) {
                    sendMessage(payload);
                }
            }
        });
    }


    /**
     * Uploads the file of a message that sendMessage has only saved. Each upload callback calls
     * sendMessage with the saved message, which takes the resend path. With no HTTP factory it
     * returns early, and the message stays saved but unsent.
     */
    private void uploadFile(final FileMessageContent fileMessageContent, final ChatContentMessage chatMessage) {
        if (HttpExecutor.getInstance().getHttpFactory() == null) {
            return;
        }
        // Only image and voice content are uploaded; any other FileMessageContent subtype is
        // ignored.
        if (fileMessageContent instanceof ImageMessageContent) {
            ObjectUploader.getInstance(context).uploadImage(new ObjectUploader.UploadCallback() {
                @Override
                public void callback(ContentMessage.Payload payload, ChatContentMessage uploadedMessage) {
                    sendMessage(payload, chatMessage);
                }

            }, (ImageMessageContent) fileMessageContent, chatMessage, adapter);
        } else if (fileMessageContent instanceof VoiceMessageContent) {
            ObjectUploader.getInstance(context).uploadVoice(new ObjectUploader.UploadCallback() {
                @Override
                public void callback(ContentMessage.Payload payload, ChatContentMessage uploadedMessage) {
                    sendMessage(payload, chatMessage);
                }
            }, (VoiceMessageContent) fileMessageContent, chatMessage, adapter);
        }
    }

    /**
     * Sends a share message (type 6) whose content is a fixed resource string; the shared title,
     * content, image URL, extra data and click type are carried in the ext attributes.
     */
    public void sendShare(final String title, final String content, final String imageUrl, final String extra, final int clickType) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0038));
                attributes.put("share_title", title);
                attributes.put("share_content", content);
                attributes.put("share_imageurl", imageUrl);
                attributes.put("share_ext", extra);
                attributes.put("click_type", clickType);
                String info = context.getResources().getString(R.string.stringRefAlt0040);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(info);
                payload.setContentType(6);
                payload.setContentSonType(String.valueOf(6));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * Sends a new message, not a resend.
     */
    public ChatContentMessage sendMessage(ContentMessage.Payload payload) {
        return sendMessage(payload, null);
    }

    /**
     * Saves or sends one message and returns its record. A non-null chatMessage marks a resend of
     * an existing record (ismodify); this includes the second call made after an upload. Only
     * content types 3 and 4 can require an upload first.
     */
    public ChatContentMessage sendMessage(final ContentMessage.Payload payload, final ChatContentMessage chatMessage) {
        final boolean ismodify = chatMessage != null;
        ChatContentMessage tempMsg = null;
        try {
            FileMessageContent fileMessageContent = null;
            boolean hasFile = false;
            int contentType = payload.getContentType();
            switch (contentType) {
                // An image needs uploading while its remote URL is empty.
                case 3:
                    fileMessageContent = GSON.create().data(payload.getContent()).getSync(ImageMessageContent.class);
                    hasFile = StringUtils.isEmpty(fileMessageContent.getRemoteUrl());
                    break;
                // A voice message needs uploading when the AAC file is local but has no remote
                // URL, or, failing that, when the second file is local but has no remote URL.
                case 4:
                    fileMessageContent = GSON.create().data(payload.getContent()).getSync(VoiceMessageContent.class);
                    if (fileMessageContent != null) {
                        hasFile = (!StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getLocalAACUrl()) && StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getRemoteAACUrl()));
                        if (!hasFile) {
                            hasFile = (!StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getLocalUrl()) && StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getRemoteUrl()));
                        }
                    }
                    break;
                default:
                    break;
            }

            // Messages with a file still to upload are only saved here; they are sent after the upload
            if (hasFile) {
                if (ismodify) {
                    tempMsg = HttpExecutor.getInstance().saveMessageBeforeSend(chatMessage);
                } else {
                    tempMsg = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, payload);
                }
            } else {
                // Failure is reported to the listener first, then certain error codes trigger
                // extra actions: -1002 and 401 broadcast ACTION_TOKEN_FAIL; -1008 shows a toast,
                // sets AppConfig's name to "1" and broadcasts ACTION_CHECK_USER_BLACK; -801 stores
                // a local friends tip through sendFailMsg; 1 shows the error through ToastUtil.
                // Other codes, or a null code, only reach the listener.
                ResultCallback<ChatContentMessage> resultCallback = new ResultCallback<ChatContentMessage>() {
                    @Override
                    public void onFailure(Integer errorCode, String error) {
                        if (senderListener != null) {
                            senderListener.onSendFailure(error, ismodify, contentType, payload.getContent());
                        }
                        if (errorCode != null) {
                            switch (errorCode) {
                                case -1002:
                                case 401:
                                    BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
                                    break;
                                case -1008:
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    AppConfig.getInstance().setName("1");
                                    BroadcastCenter.getInstance().action("ACTION_CHECK_USER_BLACK").broadcast();
                                    break;
                                case -801:
                                    sendFailMsg("friends_tips", context.getResources().getString(R.string.stringRefAlt1234), 308, null, null);
                                    break;
                                case 1:
                                    ToastUtil.s(error);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ChatContentMessage result) {
                        if (senderListener != null) {
                            senderListener.onSendSuccess(result, ismodify);
                        }
                    }
                };

                // For image and voice content, the text actually sent comes from
                // buildStringMessage, while the stored content stays as it was.
                if (fileMessageContent != null) {
                    payload.setContentForSend(fileMessageContent.buildStringMessage());
                }
                // A resend passes the existing record; a new message is built from messageType,
                // chatTarget and the payload.
                if (ismodify) {
                    tempMsg = HttpExecutor.getInstance().sendMessage(chatMessage, resultCallback);
                } else {
                    tempMsg = HttpExecutor.getInstance().sendMessage(messageType, chatTarget, payload, resultCallback);
                }
            }

            // The upload starts only after the message has been saved, so the uploader works with
            // the saved record.
            if (tempMsg != null) {
                if (hasFile) {
                    uploadFile(fileMessageContent, tempMsg);
                }
            }

            // Only newly created messages are cached as pending; resends and upload completions
            // are not.
            if (externalSend) {
                if (!ismodify && tempMsg != null) {
                    RoomIMActivity.cachePendingMessage(tempMsg.getId(),tempMsg.getConversationId());
                }
            }

            // onMessageSaved is called even when tempMsg is null.
            if (senderListener != null) {
                senderListener.onMessageSaved(tempMsg, ismodify);
            }
        } catch (Exception e) {

        }
        // Returns null when saving or sending produced no record, or when an exception was thrown
        // before tempMsg was assigned; such exceptions are swallowed.
        return tempMsg;
    }


    /**
     * Detaches the listener and adapter so later callbacks find no listener; the adapter is
     * cleared only when a listener was set.
     */
    public void recycle() {
        if (senderListener != null) {
            senderListener = null;
            adapter = null;
        }
    }

    /**
     * 发送个人名片
     */
    public synchronized void sendPersonalCard(final UserInfoBean userInfoBean) {
        // A null user sends nothing. The synchronized lock here, and in the other card methods,
        // covers only queuing the task.
        if (userInfoBean == null) {
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                String text = context.getResources().getString(R.string.stringRefAlt1032);
                // The personal card uses card_type "1". Its "ut" entry overwrites the sender's
                // update time from createAttributes with the card user's update time.
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0008));
                attributes.put("personal_card_flag", "1");
                attributes.put("user_id", userInfoBean.getUserId());
                attributes.put("user_avatar", userInfoBean.getAvatar());
                attributes.put("card_type", "1");
                attributes.put("p_c_location", userInfoBean.getPosition());
                attributes.put("p_c_location_privacy", userInfoBean.getPrivacy());
                attributes.put("p_c_gender", String.valueOf(userInfoBean.getGender()));
                attributes.put("p_c_game_star", String.valueOf(userInfoBean.getGame_star()));
                attributes.put("p_c_nick_name", userInfoBean.getUsername());
                attributes.put("p_c_gou_id", userInfoBean.getGouhao());
                attributes.put("p_c_game_icons", userInfoBean.getGame_icons());
                attributes.put("pTag", userInfoBean.getMark_pic());
                attributes.put("ut", userInfoBean.getUpdate_time());
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(text);
                payload.setContentType(5);
                payload.setContentSonType(String.valueOf(5));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * 发送群名片
     */
    public synchronized void sendGroupCard(final DBGroupBean dbGroupBean) {
        // A null group sends nothing.
        if (dbGroupBean == null) {
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... objects) {
                String text = context.getResources().getString(R.string.stringRefAlt1031);
                // The group card uses card_type "2". It reuses the personal-card keys: group id
                // under user_id, description under p_c_location, title under p_c_nick_name. The
                // avatar is the path from AvatarManager for that id and update time, and ut is
                // again overwritten.
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0006));
                attributes.put("card_type", "2");
                attributes.put("user_id", dbGroupBean.getGroup_id());
                attributes.put("user_avatar", AvatarManager.getInstance().getGroupPath(dbGroupBean.getGroup_id(), dbGroupBean.getUpdate_time()));
                attributes.put("p_c_location", dbGroupBean.getDesc());
                attributes.put("p_c_nick_name", dbGroupBean.getTitle());
                attributes.put("game_id", dbGroupBean.getGame_id());
                attributes.put("ut", dbGroupBean.getUpdate_time());
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(text);
                payload.setContentType(5);
                payload.setContentSonType(String.valueOf(5));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * 发送标签名片
     */
    public synchronized void sendTagCard(final Tags tags) {
        // A null tag sends nothing.
        if (tags == null) {
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... params) {
                String text = context.getResources().getString(R.string.stringRefAlt1033);
                // The tag card uses card_type "3" and the same user_id, user_avatar, p_c_gou_id,
                // p_c_location and p_c_nick_name keys as the other cards.
                Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.stringRefAlt0007));
                attributes.put("card_type", "3");
                attributes.put("user_id", tags.getId());
                attributes.put("user_avatar", tags.getPic());
                attributes.put("p_c_gou_id", tags.getGouhao());
                attributes.put("p_c_location", tags.getDescription());
                attributes.put("p_c_nick_name", tags.getName());
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(text);
                payload.setContentType(5);
                payload.setContentSonType(String.valueOf(5));
                payload.setExt(GSON.create().json(attributes));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
            }
        });
    }

    /**
     * 婚礼卡(聊天室)
     */
    public synchronized void sendWeddingCard(final RoomCard extBean) {
        // Nothing is sent when the card or its room id is null.
        if (extBean == null || extBean.getRoomId() == null) {
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
            @Override
            @NonNull
            public ContentMessage.Payload doSth(Object... objects) {
                // The card type is written into the caller's RoomCard, and the bean itself is
                // serialized as ext, so none of the sender attributes from createAttributes are
                // included.
                extBean.setCardType("5");
                String text = context.getResources().getString(R.string.stringRefAlt1033);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContent(text);
                payload.setContentType(5);
                payload.setExt(GSON.create().json(extBean));
                return payload;
            }

            @Override
            public void onNext(ContentMessage.Payload payload) {
                sendMessage(payload);
                // A non-empty room content is sent as a separate plain text message through
                // sendText, started after the card's sendMessage call.
                if (!TextUtils.isEmpty(extBean.getRoomContent())){
                    sendText(extBean.getRoomContent());
                }
            }
        });
    }

    /**
     * Affects only messages created by later sendMessage calls.
     */
    public void setExternalSend(boolean externalSend) {
        this.externalSend = externalSend;
    }

    public boolean isExternalSend() {
        return externalSend;
    }

    /**
     * For every callback, isResend is sendMessage's ismodify flag: true when an existing record
     * was resent or sent after its upload.
     */
    public interface RoomMessageSenderListener {
        void onSendSuccess(ChatContentMessage chatMessage, boolean isResend);

        /**
         * type is the payload's content type (1 to 6 in this class) and content is the payload
         * content as built, not the contentForSend text.
         */
        void onSendFailure(String error, boolean isResend, int type, String content);

        void onMessageSaved(ChatContentMessage chatMessage, boolean isResend);
    }
}
