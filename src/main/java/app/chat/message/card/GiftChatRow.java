/*
 * Renders a gift message row, with separate layouts for sent and received messages. On each bind
 * the payload content is parsed into a gift bean and the view work is posted to the UI thread.
 * bindPosition first caches the gift image and text views and then calls bindGift, which fills the
 * colored caption and the gift icon. bindAvatar parses the same payload again to load the sender's
 * avatar and to make a tap on it call the focus module with the sender id.
 */
package app.chat.message.card;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.oss.R;
import com.evmebex.vip.view.VIPHeaderImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.image.ImageRequestBuilder;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import gift.manage.GiftManager;

public class GiftChatRow extends BaseChatHolder {

    /**
     * Looked up in bindPosition; while either is null, bindGift returns without doing anything.
     */
    public ImageView giftImage;
    public TextView giftText;

    public GiftChatRow(Activity activity, ChatMessageAdapter adapter) {
        super(activity, adapter);
    }

    @Override
    public View createReceiveView() {
        return LayoutInflater.from(activity).inflate(R.layout.holder_receive_gift, null);
    }

    @Override
    public View createSendView() {
        return LayoutInflater.from(activity).inflate(R.layout.holder_send_gift, null);
    }

    public final void bindGift(ChatRoomReceiveGiftBean bean) {
        if (giftImage == null || giftText == null || bean == null)
            return;
        String sourceStr;
        // Direction picks the sent or received caption template, and both are filled with the gift
        // count and the gift name.
        if (this.direct == ChatContentMessage.ChatMessageDirect.Send) {//发送的消息
            sourceStr = ResUtil.getString(R.string.im_send_gift_msg_holder, bean.getGift_num(), bean.getGiftName());
        } else {//收到的消息
            sourceStr = ResUtil.getString(R.string.im_receive_gift_msg_holder, bean.getGift_num(), bean.getGiftName());
        }
        // The icon is loaded only for a gift id that GiftManager knows; for an unknown id the
        // image view is not touched in this call.
        GiftEntity giftEntity = GiftManager.getInstance().getGiftById(bean.getGift_id());
        if (giftEntity != null) {
            ImageRequestBuilder builder = ImageManager.loadUrl(giftEntity.getSl_https()).getStyleBuilder();
            builder.setBorderColor(R.drawable.icon_gift_default);
            builder.build().load3(giftImage);
        }


        SpannableStringBuilder builder = new SpannableStringBuilder(sourceStr);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(ResUtil.getColor(R.color.color_1be09f));
        // Only the first occurrence of the gift name is colored. For a caption "sent 3 Rose" with
        // name "Rose", begin is 7 and the span covers 7 to 11; a name not found in the caption
        // gives -1 and no span.
        int begin = sourceStr.indexOf(bean.getGiftName());
        if (begin >= 0) {
            builder.setSpan(greenSpan, begin, begin + bean.getGiftName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        giftText.setText(builder);


    }

    @Override
    public void bindAvatar() {
        super.bindAvatar();
        VIPHeaderImageView headerView = findView(R.id.ivHead, VIPHeaderImageView.class);
        ContentMessage.Payload payload = message.getPayload();
        // The parsed bean arrives through a callback, so the view updates are posted with
        // runOnUiThread to run on the UI thread.
        GSON.create().data(payload.getContent()).get(ChatRoomReceiveGiftBean.class, bean -> {
            activity.runOnUiThread(() -> {
                if (direct == ChatContentMessage.ChatMessageDirect.Send) {
                    ImageRequestBuilder2 build = ImageManager.loadUrl(UserSession.getUserAvatar());
                    build.setTimestamp(bean.getSender_id());
                    build.load(headerView.getAvatarView());
                } else if (direct == ChatContentMessage.ChatMessageDirect.Receive) {
                    // A received message loads from an empty URL, keyed by the sender id and the
                    // user extension's ut value, or by an empty ut when there is no user
                    // extension.
                    String mTimestamp = userExt != null ? userExt.getUt() : "";
                    ImageRequestBuilder2 build = ImageManager.loadUrl("");
                    build.setTimestampKey(bean.getSender_id(), mTimestamp);
                    build.load(headerView.getAvatarView());
                }
                headerView.setOnClickListener(view -> {
                    // Friend and Stranger chat types pass true as the last argument, and the tap
                    // is recorded even when no focus module is registered.
                    boolean isStrangeChat = chatType == ChatConsts.ChatType.Friend || chatType == ChatConsts.ChatType.Stranger;
                    FocusModule manager = ModuleHolder.getInstance().getFocusModule();
                    if (manager != null) {
                        manager.focusUserOrCancel(activity, String.valueOf(bean.getSender_id()), "其他", isStrangeChat);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            });

        });
    }


    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        if (message != null) {
            // The views are cached here, before the bean is parsed, so they are set by the time
            // bindGift runs; when message is null they keep their earlier values.
            giftImage = findView(com.evmebex.reactnative.R.id.ivGift, ImageView.class);
            giftText = findView(R.id.tv_content, TextView.class);
            ContentMessage.Payload payload = message.getPayload();

            GSON.create().data(payload.getContent()).get(ChatRoomReceiveGiftBean.class, bean -> {
                activity.runOnUiThread(() -> bindGift(bean));
            });

        }

    }


    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        // The send status is refreshed after the base class binds the sent content.
        updateSendStatus();
    }
}
