/*
 * Builds chat messages of several kinds (plain and highlighted text, images, voice, cards, shares
 * and emoji) for one chat target and hands them to the IM HttpExecutor. Most public senders go
 * through RxUtils.io: doSth builds a ContentMessage.Payload whose ext is the JSON of
 * createAttributes plus kind-specific keys, and onNext passes it to sendMessage. sendMessage
 * decides whether an image or voice file must be uploaded first. If so, it only saves the message
 * locally, and uploadFile's callback re-enters sendMessage with that saved message, which now goes
 * out over the network. Outcomes reach the caller through MessageSenderListener until recycle
 * clears it.
 */
package com.evmebex.android.im.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.FileType;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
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
import app.chat.message.card.ChatMessageAdapter;
import app.chat.picture.HighlightSpans;
import app.social.control.ModuleHolder;
import app.social.control.FocusModule;
import app.config.UserSession;
import app.config.AppConfig;
import app.image.loader.ImageDisplayHelper;
import app.image2.ImageUtils;
import listener.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送聊天消息的辅助类
 */
public class MessageSender implements IPictureSender {
    public static final String TAG = "MessageSender";
    /**
     * Both constructors store the application context here, never the passed-in one, so the sender
     * does not hold an activity.
     */
    public Context context;
    public ChatConsts.ChatType chatType;
    /**
     * Derived once in the constructor from chatType. Assigning chatType later does not update this
     * field, while createAttributes reads chatType directly, so the two can disagree.
     */
    public MessageType messageType;
    public String chatTarget;
    public ChatMessageAdapter adapter;
    public MessageSenderListener senderListener;
    /**
     * When true, each first-pass message that is saved or sent is registered with
     * IMChatBaseActivity.putPendingMessage. Second passes after an upload are not registered.
     */
    public boolean externalSend = false;//外部发送消息
    public String groupTitle;

    public ChatMessageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isExternalSend() {
        return externalSend;
    }

    public void setExternalSend(boolean externalSend) {
        this.externalSend = externalSend;
    }

    /**
     * Has no adapter, so image and voice uploads started from this sender get a null adapter
     * unless setAdapter is called first.
     */
    public MessageSender(Context context, ChatConsts.ChatType chatType, String chatTarget, MessageSenderListener senderListener) {
        this(context.getApplicationContext(), chatType, chatTarget, null, senderListener);
    }

    public MessageSender(Context context, ChatConsts.ChatType chatType, String chatTarget,
                         ChatMessageAdapter adapter, MessageSenderListener senderListener) {
        this.context = context.getApplicationContext();
        this.chatType = chatType;
        // Only ChatType.Group maps to MessageType.Group. Every other chat type is sent as Private.
        this.messageType = chatType == ChatConsts.ChatType.Group ? MessageType.Group : MessageType.Private;
        this.chatTarget = chatTarget;
        this.adapter = adapter;
        this.senderListener = senderListener;
    }

    /**
     * 自动消息
     */
    public void sendAutomaticMSGText(final String tipsKey, final String text, final int type, final ContentMessage.Payload contentMessage, final Map<String, Object> attributes) {
        // Builds a text payload (content type 1) whose ext also maps tipsKey to type. The
        // attributes map and payload passed in are changed in place, not copied.
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {

                    @Override
                    @NonNull
                    public ContentMessage.Payload doSth(Object... values) {
                        // A null map gets fresh sender attributes. Note that
                        // createAttributes(null) in a single chat yields a push title ending in
                        // ":null".
                        Map<String, Object> attributes_temp = attributes;
                        if (attributes_temp == null) {
                            attributes_temp = createAttributes(text);
                        }
                        attributes_temp.put(tipsKey, type);
                        ContentMessage.Payload payload = contentMessage;
                        if (payload == null) {
                            payload = new ContentMessage.Payload();
                        }
                        // With empty text, the payload keeps whatever content the caller already
                        // set, and no hl_click key is written. sendTextToGroupWithStyle relies on
                        // this.
                        if (!StringUtils.isEmpty(text)) {
                            attributes_temp.put("hl_click", text);
                            payload.setContent(HighlightSpans.buildSpannable(context, text).toString());
                        }
                        // Serialised only after every key has been put, so tipsKey and hl_click
                        // both end up in ext.
                        String ext = GSON.create().json(attributes_temp);
                        payload.setContentType(1);
                        payload.setContentSonType(String.valueOf(1));
                        payload.setExt(ext);
                        return payload;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * send text message
     */
    public void sendText(final String text) {
        // Only the ext JSON is built inside doSth. The payload itself is assembled in onNext,
        // where the raw text is used as content without highlight processing.
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<String>() {
                    @NonNull
                    @Override
                    public String doSth(Object... objects) {
                        return GSON.create().json(createAttributes(text));
                    }

                    @Override
                    public void onNext(String ext) {
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(text);
                        contentMessage.setContentType(1);
                        contentMessage.setContentSonType(String.valueOf(1));
                        contentMessage.setExt(ext);
                        sendMessage(contentMessage);
                        // The base task's onNext runs after the message has been handed to
                        // sendMessage.
                        super.onNext(ext);
                    }
                });
    }

    /**
     * send text message to group with style
     */
    public synchronized void sendTextToGroupWithStyle(final Context context, final String key, final String text, final ArrayList<String> highlightTexts, final String clickText, final int tipsKey) {
        // Returns without sending when key is empty. Placeholders of the form %1$s, %2$s… in text
        // are filled from highlightTexts in order.
        String highlightText = text;
        if (StringUtils.isEmpty(key))
            return;
        if (text != null && text.length() > 0) {
            // Copy of text that receives the plain replacement values. It feeds createAttributes,
            // so in a single chat it becomes the push title.
            String person_name_key = new String(text);

            int i = 0;
            // Stops at the first index whose placeholder is absent from highlightText. Example:
            // text "%1$s joined %2$s" with ["Ann","Team"] gives "Ann joined Team" for
            // person_name_key, then i=3 breaks.
            while (true) {
                i++;
                if (highlightText.indexOf("%" + i + "$s") == -1) {
                    break;
                }
                // With too few highlightTexts, placeholder i stays in place and the loop goes on
                // to i+1. It still ends, because the text holds only finitely many placeholders.
                if (highlightTexts != null && highlightTexts.size() >= i) {
                    highlightText = highlightText.replace("%" + i + "$s", "<lyg-hl>" + highlightTexts.get(i - 1) + "</lyg-hl>");
                    person_name_key = person_name_key.replace("%" + i + "$s", highlightTexts.get(i - 1));
                }
            }

            Map<String, Object> attributes = createAttributes(person_name_key);
            attributes.put("hl_click", clickText);
            ContentMessage.Payload contentMessage = new ContentMessage.Payload();
            // The payload's content is the highlight form of clickText, not of text.
            contentMessage.setContent(HighlightSpans.buildSpannable(context, clickText).toString());
            contentMessage.setContentType(1);
            contentMessage.setContentSonType(String.valueOf(1));
            // Passing null text makes sendAutomaticMSGText keep this content and these attributes,
            // and store tipsKey under "group_tips".
            sendAutomaticMSGText("group_tips", null, tipsKey, contentMessage, attributes);
        }
    }

    /**
     * send picture message
     */
    public void sendPicture(final String filePath) {
        // Sends a compressed image by default (sendOriginalImage false).
        sendPicture(filePath, false);
    }

    /**
     * send picture message
     */
    @Override
    public void sendPicture(final String filePath, final boolean sendOriginalImage) {
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... args) {
                        // If the path is missing or not a regular file, the payload gets no
                        // content, and onNext's non-empty check then drops it, so nothing is sent.
                        File file = new File(filePath);
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        if (file.exists() && file.isFile()) {
                            String extend = FileType.getFileType(filePath);
                            // An unknown extension falls back to "jpeg" as the mime type.
                            if (StringUtils.isEmpty(extend)) {
                                extend = "jpeg";
                            }

                            ImageMessageContent imgMsgContent = new ImageMessageContent();
                            Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_image));

                            //判断是不是gif
                            boolean isGif = extend != null && "gif".equalsIgnoreCase(extend) && ImageUtils.isFileSizeWithin(filePath, 2);

                            // Only the image bounds are read, to fill width and height without
                            // keeping the pixels.
                            BitmapFactory.Options opts = ImageUtils.getImageBounds(filePath);
                            attributes.put("isGif", isGif);
                            imgMsgContent.setFileName(file.getName());
                            imgMsgContent.setMimeType(extend);
                            imgMsgContent.setLocalUrl(filePath);
                            imgMsgContent.setWidth(opts.outWidth);
                            imgMsgContent.setHeight(opts.outHeight);
                            imgMsgContent.setSendOriginalImage(sendOriginalImage);
                            // Only local fields are set here, so when sendMessage parses this
                            // content back its remote URL is empty, and the message takes the
                            // upload path.
                            contentMessage.setContent(imgMsgContent.toString());
                            contentMessage.setContentType(3);
                            contentMessage.setContentSonType(String.valueOf(3));//图片
                            contentMessage.setExt(GSON.create().json(attributes));
                        }
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        if (!StringUtils.isEmpty(contentMessage.getContent())) {
                            sendMessage(contentMessage);
                        }
                    }
                });
    }

    /**
     * 粘贴画面
     */
    public void pastePicture(final ImageMessageContent messageContent) {
        // Reuses an existing ImageMessageContent with no file or size check. isGif follows the
        // mime type alone. Whether an upload happens depends on whether messageContent already
        // carries a remote URL.
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_image));
                        attributes.put("isGif", "gif".equalsIgnoreCase(messageContent.getMimeType()));
                        contentMessage.setContent(messageContent.toString());
                        contentMessage.setContentType(3);
                        contentMessage.setContentSonType(String.valueOf(3));
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * send voice record
     */
    public void sendVoice(final String fileAACPath, final String fileAACName, final String filePath, final String fileName, final String timeLen) {
        // The AAC file is required: without it nothing is sent. The second file
        // (filePath/fileName) is attached only when it exists.
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... args) {
                        File file = new File(fileAACPath);
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        if (file.exists() && file.isFile()) {
                            VoiceMessageContent voiceMsgContent = new VoiceMessageContent();
                            Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_voice));

                            voiceMsgContent.setFileAACName(fileAACName);
                            voiceMsgContent.setLocalAACUrl(fileAACPath);
                            // When the second file is absent, sendMessage's voice branch decides
                            // the upload from the AAC file alone.
                            if (!StringUtils.isEmptyOrNullStr(filePath)) {
                                file = new File(filePath);
                                if (file.exists() && file.isFile()) {
                                    voiceMsgContent.setFileName(fileName);
                                    voiceMsgContent.setLocalUrl(filePath);
                                }
                            }
                            // The duration is parsed from the timeLen string through
                            // IMUtil.parseLong.
                            voiceMsgContent.setDuration(IMUtil.parseLong(timeLen));
                            contentMessage.setContent(voiceMsgContent.toString());
                            contentMessage.setContentType(4);
                            contentMessage.setContentSonType(String.valueOf(4));//语音
                            contentMessage.setExt(GSON.create().json(attributes));
                        }
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        if (!StringUtils.isEmpty(contentMessage.getContent())) {
                            sendMessage(contentMessage);
                        }
                    }
                });
    }

    /**
     * 个人名片
     */
    public synchronized void sendPersonalCard(final UserInfoBean userInfo) {
        // Returns without sending on null. Card kinds share content type 5 and are told apart by
        // card_type in ext: "1" personal here, "2" group, "3" tag, "5" room.
        if (userInfo == null) {
            return;
        }
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        String content = context.getResources().getString(R.string.card_content_personal);

                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_personal_card));
                        // personal_card_flag is set only for personal cards. Group and tag cards
                        // carry card_type alone.
                        attributes.put("personal_card_flag", "1");
                        //用户名片
                        attributes.put("user_id", userInfo.getUserId());
                        attributes.put("user_avatar", userInfo.getAvatar());
                        attributes.put("card_type", "1");
                        attributes.put("p_c_location", userInfo.getPosition());
                        attributes.put("p_c_location_privacy", userInfo.getPrivacy());
                        attributes.put("p_c_gender", String.valueOf(userInfo.getGender()));
                        attributes.put("p_c_game_star", String.valueOf(userInfo.getGame_star()));
                        attributes.put("p_c_nick_name", userInfo.getUsername());
                        attributes.put("p_c_gou_id", userInfo.getGouhao());
                        attributes.put("p_c_game_icons", userInfo.getGame_icons());
                        attributes.put("pTag", userInfo.getMark_pic());
                        attributes.put("ut", userInfo.getUpdate_time());

                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(content);
                        contentMessage.setContentType(5);
                        contentMessage.setContentSonType(String.valueOf(5));
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * 群名片
     */
    public synchronized void sendGroupCard(final DBGroupBean groupInfo) {
        // Returns without sending on null. Group fields reuse the personal-card keys: user_id
        // holds the group id, p_c_nick_name the title, p_c_location the description.
        if (groupInfo == null) {
            return;
        }
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        String content = context.getResources().getString(R.string.card_content_group);

                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_group_card));
                        attributes.put("card_type", "2");
                        //群名片
                        attributes.put("user_id", groupInfo.getGroup_id());
                        // The avatar is a path built by ImageDisplayHelper from the group id and
                        // update time, not a value read from groupInfo.
                        attributes.put("user_avatar", ImageDisplayHelper.getInstance().getGroupPath(groupInfo.getGroup_id(), groupInfo.getUpdate_time()));
                        attributes.put("p_c_location", groupInfo.getDesc());
                        attributes.put("p_c_nick_name", groupInfo.getTitle());
                        attributes.put("game_id", groupInfo.getGame_id());
                        attributes.put("ut", groupInfo.getUpdate_time());

                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(content);
                        contentMessage.setContentType(5);
                        contentMessage.setContentSonType(String.valueOf(5));
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * 标签名片
     */
    public synchronized void sendTagCard(final Tags tagInfo) {
        // Returns without sending on null. Tag fields are also mapped onto the personal-card keys,
        // so one card layout can read all three kinds.
        if (tagInfo == null) {
            return;
        }
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        String content = context.getResources().getString(R.string.card_content_tag);

                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_tag_card));
                        attributes.put("card_type", "3");
                        //标签
                        attributes.put("user_id", tagInfo.getId());
                        attributes.put("user_avatar", tagInfo.getPic());
                        attributes.put("p_c_gou_id", tagInfo.getGouhao());
                        attributes.put("p_c_location", tagInfo.getDescription());
                        attributes.put("p_c_nick_name", tagInfo.getName());

                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(content);
                        contentMessage.setContentType(5);
                        contentMessage.setContentSonType(String.valueOf(5));//标签名片
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * 发送房间名片
     */
    public synchronized void sendWeddingCard(final RoomCard extBean) {
        // Skips a null card or a card without a room id. Unlike the other cards, ext is the
        // RoomCard itself serialised, so none of the sender attributes from createAttributes are
        // included.
        if (extBean == null || extBean.getRoomId() == null) {
            return;
        }
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        // Writes card type "5" onto the caller's RoomCard object, not onto a copy.
                        // The body reuses the tag-card content string, and no content son type is
                        // set.
                        extBean.setCardType("5");
                        String content = context.getResources().getString(R.string.card_content_tag);
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(content);
                        contentMessage.setContentType(5);
                        contentMessage.setExt(GSON.create().json(extBean));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                        // Optional room text goes out as a separate text message after the card is
                        // handed to sendMessage. Because sendText is asynchronous, its arrival
                        // order depends on the executor.
                        if (!TextUtils.isEmpty(extBean.getRoomContent())) {
                            sendText(extBean.getRoomContent());
                        }
                    }
                });
    }

    /**
     * Share message, content type 6. ballInfo is stored as share_ext and click_type as an int in
     * ext.
     */
    public void sendShare(final String shareTitle, final String shareContent, final String shareImgUrl, final String ballInfo, final int click_type) {
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_share));
                        attributes.put("share_title", shareTitle);
                        attributes.put("share_content", shareContent);
                        attributes.put("share_imageurl", shareImgUrl);
                        attributes.put("share_ext", ballInfo);
                        attributes.put("click_type", click_type);

                        String msgContent = context.getResources().getString(R.string.share_content);
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        contentMessage.setContent(msgContent);
                        contentMessage.setContentType(6);
                        contentMessage.setContentSonType(String.valueOf(6));//分享消息
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * Creates a message that exists only locally. It is saved through saveMessageBeforeSend,
     * marked SendSuccess and stored in MessageStore, and never passed to sendMessage or the
     * network.
     */
    public void sendLocalText(final String contentSonType, final String content) {
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ChatContentMessage>() {
                    @Override
                    public ChatContentMessage doSth(Object... objects) {
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        Map<String, Object> attributes = createAttributes(content);
                        contentMessage.setContent(content);
                        contentMessage.setContentType(1);
                        contentMessage.setContentSonType(contentSonType);
                        contentMessage.setExt(GSON.create().json(attributes));
                        ChatContentMessage sendingMessage = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, contentMessage);
                        // If saving returns null, the empty default message is emitted instead of
                        // an error.
                        if (sendingMessage != null) {
                            sendingMessage.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                            MessageStore.saveContentMessage(sendingMessage, false);
                            return sendingMessage;
                        } else {
                            return getDefault();
                        }
                    }

                    @Override
                    public ChatContentMessage getDefault() {
                        return new ChatContentMessage();
                    }

                    @Override
                    public void onNext(ChatContentMessage sendingMessage) {
                        // The null-content check filters out the empty default message, so the
                        // listener hears only about messages that were actually saved.
                        if (senderListener != null && sendingMessage.getContent() != null) {
                            senderListener.onMessageSaved(sendingMessage, false);
                        }
                    }
                });
    }

    /**
     * 每条聊天都需要加上attributes，属性包括：
     * 头像信息avatar
     * 昵称信息username
     * 勾号信息
     */
    private Map<String, Object> createAttributes(String content) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("avatar", UserSession.getUserAvatar());
        attributes.put("ut", UserSession.getUpdateTime());
        attributes.put("gouhao", UserSession.getUserGouhao());
        //标签
        FocusModule fModule = ModuleHolder.getInstance().getFocusModule();
        if (null != fModule) {
            // The focus JSON is converted to a list so it serialises as a JSON array inside ext.
            attributes.put("marks", IMUtil.jsonArrayToList(fModule.getFocusJson()));
        }

        //vip等信息
        UserInfoBean userInfoBean = UserSession.loadUserInfo();
        if (userInfoBean != null) {
            attributes.put("vip_level", userInfoBean.getVipLevel());
            attributes.put("vip_status", userInfoBean.getVipStatus());
            attributes.put("vip_icon", userInfoBean.getVipIcon());
            attributes.put("vip_frame", userInfoBean.getVipFrame());
            attributes.put("vip_plate_android", userInfoBean.getVipPlateBean());
            attributes.put("decorates", userInfoBean.getDecorateInfo());
            attributes.put("nobility", userInfoBean.getNobilityInfo());

            //气泡
            ChatBubble chatBubbleBean = userInfoBean.getChatBubbleBean();
            if (chatBubbleBean != null) {
                // The bubble is flattened to three background values under fixed keys
                // left/right/room.
                Map<String, Object> bubble = new HashMap<>();
                bubble.put("left", chatBubbleBean.getLeftBackground());
                bubble.put("right", chatBubbleBean.getRightBackground());
                bubble.put("room", chatBubbleBean.getRoomBackground());
                attributes.put("bubble_android", bubble);
            }
        }

        // Any chat type other than Group counts as single chat and gets the username and
        // push-title fields.
        if (chatType != ChatConsts.ChatType.Group) {//单聊
            attributes = createSingleAttributes(content, attributes);
        }

        return attributes;
    }

    /**
     * 单聊的属性
     */
    private Map<String, Object> createSingleAttributes(String content, Map<String, Object> attributes) {
        // The sender name is added only for single chats.
        attributes.put("username", UserSession.getUserName());

        // Push title "name:content", cut to 77 characters plus "...". Example: a 100-character
        // join becomes 80 characters. A null content becomes the literal text "null".
        String apnsname = UserSession.getUserName() + ":" + content;
        if (apnsname.length() > 77) {
            apnsname = apnsname.substring(0, 77) + "...";
        }
        //环信推送配置
        try {
            Map<String, String> em_apns_ext = new HashMap<>(1);
            em_apns_ext.put("em_push_title", apnsname);
            attributes.put("em_apns_ext", em_apns_ext);//推送标题
        } catch (Throwable e) {
        }
        return attributes;
    }

    /**
     * 给消息发送失败的提示信息
     */
    public void sendFailMsg(final String contentSonType, final String content, final int tipsKey, final ContentMessage.Payload contentMessage, final Map<String, Object> attr) {
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ChatContentMessage>() {
                    @Override
                    @NonNull
                    public ChatContentMessage doSth(Object... values) {
                        Map<String, Object> finalAttr = attr;
                        if (finalAttr == null) {
                            finalAttr = createAttributes(content);
                        }
                        // The content son type argument is used only as the ext key for tipsKey.
                        // The payload itself is always given content type 1 and son type "1".
                        finalAttr.put(contentSonType, tipsKey);
                        ContentMessage.Payload finalContentMessage = contentMessage;
                        if (finalContentMessage == null) {
                            finalContentMessage = new ContentMessage.Payload();
                        }
                        if (!StringUtils.isEmpty(content)) {
                            finalAttr.put("hl_click", content);
                            finalContentMessage.setContent(HighlightSpans.buildSpannable(context, content).toString());
                        }
                        String ext = GSON.create().json(finalAttr);
                        finalContentMessage.setContentType(1);
                        finalContentMessage.setContentSonType(String.valueOf(1));
                        finalContentMessage.setExt(ext);

                        ChatContentMessage sendingMessage = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, finalContentMessage);
                        // A failed save emits an empty ChatContentMessage. Unlike sendLocalText,
                        // onNext passes that empty message to the listener as well.
                        if (sendingMessage != null) {
                            sendingMessage.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                            MessageStore.saveContentMessage(sendingMessage, false);
                            return sendingMessage;
                        } else {
                            return getDefault();
                        }
                    }

                    @Override
                    public ChatContentMessage getDefault() {
                        return new ChatContentMessage();
                    }

                    @Override
                    public void onNext(ChatContentMessage sendingMessage) {
                        if (senderListener != null) {
                            senderListener.onMessageSaved(sendingMessage, false);
                        }
                    }
                });

    }

    /**
     * First-pass send: with no saved message, resend is false.
     */
    public ChatContentMessage sendMessage(ContentMessage.Payload contentMessage) {
        return sendMessage(contentMessage, null);
    }

    /**
     * Two-pass send for files. If an image or voice file still needs uploading, the message is
     * only saved locally, then uploadFile() uploads it and calls back into this method with the
     * saved message as sendingMessage. On that second pass the remote URL is set, so the message
     * goes out through HttpExecutor. Any exception is reported to the listener as a send failure,
     * and the return value is then null
     * or whatever was assigned before the failure.
     */
    public ChatContentMessage sendMessage(ContentMessage.Payload contentMessage, ChatContentMessage sendingMessage) {
        // Overwritten by every branch below, so its starting value never decides anything on its
        // own.
        boolean uploadFile = true;
        // True on the second pass after an upload, or when an already saved message is sent again.
        // It is passed to every listener callback.
        final boolean resend = sendingMessage != null;
        ChatContentMessage sentMessage = null;

        try {
            final int contentType = contentMessage.getContentType();
            String content = contentMessage.getContent();
            FileMessageContent fileMessageContent = null;
            if (contentType == 3) {// 图片
                // A null parse result would throw on getRemoteUrl. The catch below then reports
                // this as a send failure.
                fileMessageContent = GSON.create().data(content).getSync(ImageMessageContent.class);
                uploadFile = StringUtils.isEmpty(fileMessageContent.getRemoteUrl());
            } else if (contentType == 4) {// 语音
                fileMessageContent = GSON.create().data(content).getSync(VoiceMessageContent.class);
                if (fileMessageContent != null) {
                    // Trace: local file set with no remote URL keeps uploadFile true. An absent or
                    // already uploaded local file defers to the AAC test. When both files are
                    // uploaded, the message sends directly.
                    boolean uploadAAC = !StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getLocalAACUrl())
                            && StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getRemoteAACUrl());
                    // 本地文件无需上传时，只看AAC文件是否需要上传
                    if (StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getLocalUrl())
                            || !StringUtils.isEmptyOrNullStr(((VoiceMessageContent) fileMessageContent).getRemoteUrl())) {
                        uploadFile = uploadAAC;
                    }
                } else {
                    // Content that does not parse as voice is sent as-is, with nothing uploaded.
                    uploadFile = false;
                }
            } else {
                uploadFile = false;
            }

            // Upload path: the message is only persisted here. A second save of an existing
            // message uses the overload taking sendingMessage.
            if (uploadFile) {//before text message, upload file
                if (sendingMessage != null)
                    sentMessage = HttpExecutor.getInstance().saveMessageBeforeSend(sendingMessage);
                else
                    sentMessage = HttpExecutor.getInstance().saveMessageBeforeSend(messageType, chatTarget, contentMessage);
            } else {//audio or text message sending directly or the audio/image file uploaded
                // Created per send. It reports to the listener before reacting to specific error
                // codes, and an unlisted or null code only reaches the listener.
                ResultCallback<ChatContentMessage> messageCallback = new ResultCallback<ChatContentMessage>() {
                    @Override
                    public void onFailure(Integer errorCode, String errorMsg) {
                        if (senderListener != null)
                            senderListener.onSendFailure(errorMsg, resend, contentType, contentMessage.getContent());
                        if (errorCode != null) {
                            switch (errorCode) {
                                // Both -1002 and 401 raise the same token-failure broadcast.
                                case -1002:
                                case 401:
                                    BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
                                    break;
                                case -1008://被拉黑
                                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                                    // Sets the name "1" in AppConfig before broadcasting the
                                    // user-check action. The toast uses the application context.
                                    AppConfig.getInstance().setName("1");
                                    BroadcastCenter.getInstance().action("ACTION_CHECK_USER_BLACK").broadcast();
                                    break;
                                case -801://聊天中不是好友
                                    // Adds a local friends tip with key "friends_tips" and tips
                                    // value 308 through sendFailMsg, without sending anything.
                                    sendFailMsg("friends_tips", context.getResources().getString(R.string.friends_tips_content), 308, null, null);
                                    break;
                                case 1:
                                    ToastUtil.s(errorMsg);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ChatContentMessage sentMessage) {
                        if (senderListener != null)
                            senderListener.onSendSuccess(sentMessage, resend);
                    }
                };

                // For files, the wire content comes from buildStringMessage while the payload's
                // content keeps the full local form.
                if (fileMessageContent != null)
                    contentMessage.setContentForSend(fileMessageContent.buildStringMessage());

                // On the second pass, the saved message is sent, so no duplicate record is
                // created.
                if (sendingMessage != null) {
                    sentMessage = HttpExecutor.getInstance().sendMessage(sendingMessage, messageCallback);
                } else {
                    sentMessage = HttpExecutor.getInstance().sendMessage(messageType, chatTarget, contentMessage, messageCallback);
                }
            }

            //send icon message, upload file
            if (sentMessage != null && uploadFile) {
                uploadFile(fileMessageContent, sentMessage);
            }

            //将id和会话id保存下来
            if (externalSend && !resend && sentMessage != null) {
                IMChatBaseActivity.putPendingMessage(sentMessage.getId(), sentMessage.getConversationId());
            }

            // Called on both the upload and the direct path, even when sentMessage is null. It
            // runs again on the second pass with resend true.
            if (senderListener != null)
                senderListener.onMessageSaved(sentMessage, resend);
        } catch (Exception e) {
            // If contentMessage itself is null, the exception is swallowed silently and null is
            // returned.
            if (senderListener != null && contentMessage != null)
                senderListener.onSendFailure(e.getMessage(), resend, contentMessage.getContentType(), contentMessage.getContent());
        }
        return sentMessage;
    }

    /**
     * upload icon message file
     */
    private void uploadFile(FileMessageContent messageContent, ChatContentMessage sentMessage) {
        // Without an HTTP factory the upload is skipped, so the message stays saved but is never
        // sent.
        if (HttpExecutor.getInstance().getHttpFactory() == null)
            return;
        if (messageContent instanceof ImageMessageContent) {
            // The callback re-enters sendMessage with the uploader's payload and the saved
            // message. If that payload still lacks a remote URL, the pass saves and uploads again.
            ObjectUploader.getInstance(context).uploadImage(new ObjectUploader.UploadCallback() {
                @Override
                public void callback(ContentMessage.Payload contentMessage, ChatContentMessage message) {
                    // The adapter read here is the field's value at call time, so after recycle
                    // the uploader gets null.
                    sendMessage(contentMessage, sentMessage);
                }
            }, (ImageMessageContent) messageContent, sentMessage, adapter);
        } else if (messageContent instanceof VoiceMessageContent) {
            ObjectUploader.getInstance(context).uploadVoice(new ObjectUploader.UploadCallback() {
                @Override
                public void callback(ContentMessage.Payload contentMessage, ChatContentMessage message) {
                    sendMessage(contentMessage, sentMessage);
                }
            }, (VoiceMessageContent) messageContent, sentMessage, adapter);
        }
    }

    /**
     * 发送表情包
     */
    public void sendBigEmoji(final String shortName) {
        // Emoji message, content type 2. The short name is the whole content, with no file and no
        // upload.
        RxUtils.io(null
                , new RxUtils.RxSimpleTask<ContentMessage.Payload>() {
                    @NonNull
                    @Override
                    public ContentMessage.Payload doSth(Object... objects) {
                        ContentMessage.Payload contentMessage = new ContentMessage.Payload();
                        Map<String, Object> attributes = createAttributes(context.getResources().getString(R.string.msg_digest_emoji));

                        contentMessage.setContent(shortName);
                        contentMessage.setContentType(2);
                        contentMessage.setContentSonType(String.valueOf(2));
                        contentMessage.setExt(GSON.create().json(attributes));
                        return contentMessage;
                    }

                    @Override
                    public void onNext(ContentMessage.Payload contentMessage) {
                        sendMessage(contentMessage);
                    }
                });
    }

    /**
     * 回收实例
     */
    public void recycle() {
        if (senderListener != null) {
            senderListener = null;
            adapter = null;
        }
    }

    /**
     * 消息发送状态回调
     */
    public interface MessageSenderListener {
        /**
         * Called after a local save, including second passes with resend true. It can receive null
         * when saving failed, or an empty message from sendFailMsg.
         */
        void onMessageSaved(ChatContentMessage message, boolean resend);

        /**
         * Receives the message returned by the executor's success callback, with the same resend
         * flag as the send that produced it.
         */
        void onSendSuccess(ChatContentMessage message, boolean resend);

        /**
         * Gets the error text, plus the payload's content type and content, so a caller can
         * rebuild the failed message for a retry.
         */
        void onSendFailure(String errorMsg, boolean resend, int contentType, String content);
    }


}
