/*
 * Renders a card message row whose card_type in the message extension picks one of three layouts:
 * "1" a user card, "3" a tag card, "4" a share card. bindPosition sets a long-press menu on the
 * content area and then dispatches to the matching bind method. That method fills the title,
 * portrait, name and location views and sets a click action on the content area. Each click action
 * records the tap with the analytics helper once on every return path. Any other card type, or a
 * null one, binds no card fields.
 */
package app.chat.message.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.im.activity.IMChatBaseActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chat.R;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ExtBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.drama.DramaRoomManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.loader.AvatarManager;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class PersonalCardChatRow extends BaseChatHolder {

    @Override
    public View createReceiveView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_received_personal_card, null);
    }

    @Override
    public View createSendView() {
        return LayoutInflater.from(activity).inflate(R.layout.row_sent_personal_card, null);
    }

    public PersonalCardChatRow(Activity activity, ChatMessageAdapter adapter) {
        super(activity, adapter);
    }

    /**
     * The share card gets title a_1523, hides the tag and location icons, and takes its name from
     * rn and its portrait from sa. The location text view is reused to show sn and is hidden when
     * sn is empty.
     */
    public final void bindShareCard(ViewGroup contentView) {
        String rid = message.getExtBean().getRid();
        if (contentView != null && activity != null && !StringUtils.isEmpty(rid)) {
            // The click listener is set only when rid is non-empty; a click runs the double-click
            // check and records the tap, and does nothing else.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    DoubleClickCheck.isFastDoubleClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        setViewVisibility(R.id.card_user_tag, View.GONE);
        setText2(R.id.tvItemPersonalCardTitle, activity.getString(R.string.a_1523));
        ImageView portraitIv = findView(R.id.ivItemPersonalCardPortrait, ImageView.class);
        TextView nickTv = findView(R.id.tvItemPersonalCardName, TextView.class);
        setViewVisibility(R.id.ivItemPersonalCardLocation, View.GONE);
        ExtBean extBean = message.getExtBean();
        String name = extBean.getRn();
        String avatar = extBean.getSa();
        String content = extBean.getSn();
        nickTv.setText(name);
        // The portrait uses the default big avatar for key "0", passed to setBorderColor.
        int defaultImageResId = AvatarManager.getInstance().getDefaultBigAvatar("0");
        ImageRequestBuilder builder = ImageManager.loadUrl(avatar).getStyleBuilder();
        builder.setBorderColor(defaultImageResId);
        builder.build().load3(portraitIv);
        TextView contentTv = findView(R.id.tvItemPersonalCardLocation, TextView.class);
        contentTv.setText(content);
        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindPosition(final int position) {
        super.bindPosition(position);
        // msg_content may be missing; each bind method still fills its views and only skips the
        // click listener.
        ViewGroup msgContent = findView(R.id.msg_content, ViewGroup.class);
        String cardtype = message.getExtBean().getCard_type();
        if (msgContent != null) {
            // A long press opens the message menu with type 5 and whether the message was sent;
            // returning true consumes the press so no click follows.
            msgContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (activity instanceof IMChatBaseActivity) {
                        ((IMChatBaseActivity) activity).showMessageMenu(position, 5, direct == ChatContentMessage.ChatMessageDirect.Send);
                    }
                    return true;
                }
            });
        }
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (cardtype != null) {
            switch (cardtype) {
                case "1":
                    bindUserCard(msgContent);
                    break;
                case "3":
                    bindTagCard(msgContent);
                    break;
                case "4":
                    bindShareCard(msgContent);
                    break;
            }
        }

    }

    public final void bindUserCard(ViewGroup contentView) {

        // Held in locals that are never reassigned so the anonymous click listener can read them.
        String userId = StringUtils.isEmpty(message.getExtBean().getUser_id()) ? "" : message.getExtBean().getUser_id();
        String userut = StringUtils.isEmpty(message.getExtBean().getUt()) ? "" : message.getExtBean().getUt();
        if (contentView != null && activity != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // While the drama room is enabled, or when there is no user id, a click only
                    // records the tap. Otherwise it calls the focus module with the user id, the
                    // fixed source label and false.
                    boolean isCardInDrama = DramaRoomManager.getInstance().isEnabled();
                    if (isCardInDrama) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (StringUtils.isEmpty(userId)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FocusModule manager = ModuleHolder.getInstance().getFocusModule();
                    if (manager != null) {
                        manager.focusUserOrCancel(activity, userId, "其他", false);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        ImageView headerView = findView(R.id.ivItemPersonalCardPortrait, ImageView.class);
        ImageView iconView = findView(R.id.card_user_tag, ImageView.class);
        TextView nameTv = findView(R.id.tvItemPersonalCardName, TextView.class);
        setTextRes(R.id.tvItemPersonalCardTitle, R.string.a_0215);


        // The location icon and text are shown together only when a location is present; otherwise
        // both are hidden.
        String location = message.getExtBean().getP_c_location();
        if (StringUtils.isEmpty(location)) {
            setViewVisibility(R.id.ivItemPersonalCardLocation, View.GONE);
            setViewVisibility(R.id.tvItemPersonalCardLocation, View.GONE);
        } else {
            setViewVisibility(R.id.ivItemPersonalCardLocation, View.VISIBLE);
            setViewVisibility(R.id.tvItemPersonalCardLocation, View.VISIBLE);
            setText2(R.id.tvItemPersonalCardLocation, location);
        }


        if (headerView != null) {
            // The portrait is loaded from the user id and the ut timestamp, not from a URL field
            // of the extension.
            ImageRequestBuilder builder = ImageManager.loadUrlWithTimestamp(userId, userut).getStyleBuilder();
            builder.build().load3(headerView);
        }
        String iconUrl = message.getExtBean().getpTag();
        // The tag icon is loaded and shown only when pTag is non-empty.
        if (!StringUtils.isEmpty(iconUrl)) {
            ImageManager.loadUrl(iconUrl).getStyleBuilder().build().load3(iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        try {
            Integer.parseInt(StringUtils.isEmpty(message.getExtBean().getP_c_gender()) ? "3" : message.getExtBean().getP_c_gender());
        } catch (Exception e) {
            // an unparsable gender is ignored
        }

        if (nameTv != null) {
            nameTv.setVisibility(View.VISIBLE);
            // An empty nickname falls back to string a_0127, so a name view that is present is
            // always visible on a user card.
            nameTv.setText(StringUtils.isEmpty(message.getExtBean().getP_c_nick_name()) ? activity.getResources().getString(R.string.a_0127) : message.getExtBean().getP_c_nick_name());
        }
    }

    public final void bindTagCard(ViewGroup contentView) {
        if (contentView != null && activity != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same guards as the user card, but here the user id is read from the
                    // extension at click time, not at bind time.
                    boolean isCardInDrama = DramaRoomManager.getInstance().isEnabled();
                    if (isCardInDrama) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String tag_userId = message.getExtBean().getUser_id();
                    if (StringUtils.isEmpty(tag_userId)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // For user id 42 the URL is the H5 service address followed by
                    // /x/zh-cn/app/tagshare/tId/42.html, and it is passed to the gift module's
                    // removeGift.
                    String mUrl = AppMaster.getInstance().getH5ServiceAddr() + "/x/zh-cn/app/tagshare/tId/" + tag_userId + ".html";
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.removeGift(mUrl);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        ImageView headerView = findView(R.id.ivItemPersonalCardPortrait, ImageView.class);
        TextView nameTv = findView(R.id.tvItemPersonalCardName, TextView.class);
        setTextRes(R.id.tvItemPersonalCardTitle, R.string.a_0821);
        // Tag cards never show the location icon; the location text is shown only when a location
        // is present.
        setViewVisibility(R.id.ivItemPersonalCardLocation, View.GONE);
        String location = message.getExtBean().getP_c_location();
        if (!StringUtils.isEmpty(location)) {
            setViewVisibility(R.id.tvItemPersonalCardLocation, View.VISIBLE);
            setText2(R.id.tvItemPersonalCardLocation, location);
        } else {
            setViewVisibility(R.id.tvItemPersonalCardLocation, View.GONE);
        }

        if (headerView != null) {
            // The portrait URL comes from user_avatar, with the default tag drawable passed to
            // setBorderColor.
            String userId = StringUtils.isEmpty(message.getExtBean().getUser_avatar()) ? "" : message.getExtBean().getUser_avatar();

            ImageRequestBuilder builder = ImageManager.loadUrl(userId).getStyleBuilder();
            builder.setBorderColor(R.drawable.icon_tag_default);
            builder.build().load3(headerView);

        }
        if (nameTv != null) {
            String name = message.getExtBean().getP_c_nick_name();
            // Unlike the user card, an empty nickname hides the name view instead of using a
            // default.
            if (!StringUtils.isEmpty(name)) {
                nameTv.setVisibility(View.VISIBLE);
                nameTv.setText(name);
            } else {
                nameTv.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void bindSendContent(int position) {
        super.bindSendContent(position);
        // The send status is refreshed after the base binding of the sent content.
        updateSendStatus();

    }
}
