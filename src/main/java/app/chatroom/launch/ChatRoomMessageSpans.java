/*
 * Builds styled chat room message rows and puts them into the TextViews of a list adapter's
 * BaseViewHolder, one static render method per message kind. Each method takes one payload from
 * ChatRoomListMsgBean, fills string resource templates with it, and then finds names or words with
 * indexOf to add colour and clickable spans. Taps go back to ChatRoomFragment.handleMsgClick or
 * handleMsgClickWithId with a numeric click type. A leading "#" character is a placeholder that a
 * PaddedDrawableSpan draws as an icon. Game notifications and user decorations finish
 * asynchronously and set the text again later. The class holds no fields, so every call works on
 * its own builder.
 */
package app.chatroom.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.HighlightBean;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomCommonScreenMessage;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSysNotify;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgParams;
import com.evmebex.chatroom.entity.msglist.ChatRoomOfficialTipsBean;
import com.evmebex.chatroom.factory.helper.play.PlayRoomUserMedalTask;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.factory.enumbean.Gender;
import com.evmebex.lygkotlin.ThreadSchedulersKt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.config.UserSession;
import app.config2.ChatroomSettings;
import app.velnedor.EmptyUtils;
import app.vip.display.VipResourceHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.PaddedDrawableSpan;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 聊天室消息列表中各类消息的富文本（Span）渲染。
 */
public class ChatRoomMessageSpans {

    /**
     * Has an empty body, so a call only triggers the JVM's static initialisation of this class and
     * changes no state.
     */
    public static void init() {}

    // --- Content type renderers ---

    public static void renderSystemNotify(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        // The movement method is set before the null check, so the row's TextView can route taps
        // to ClickableSpans even when there is no payload to render.
        final TextView contentTV = holder.getView(R.id.tv_content);
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());

        final ChatRoomSysNotify sysNotify = bean.getChatRoomSysNotify();
        if (sysNotify == null) {
            return;
        }

        // Null or empty highlight and content both become "", so the template is always formatted
        // and the later isEmpty checks skip colouring for missing parts.
        String nick = StringUtils.isEmptyOrNullStr(sysNotify.getHighlight()) ? "" : sysNotify.getHighlight();
        String content = StringUtils.isEmptyOrNullStr(sysNotify.getContent()) ? "" : sysNotify.getContent();
        String messageContent = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_system_message_3, nick, content);

        SpannableStringBuilder builder = new SpannableStringBuilder(messageContent);
        // The icon placeholder goes in front of the formatted text, so every offset found in
        // messageContent is one position behind the same character in builder.
        builder.insert(0, "#");

        Bitmap bmp = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.chatroom_icon_xitong_small);
        BitmapDrawable png = new BitmapDrawable(AppMaster.getInstance().getAppContext().getResources(), bmp);
        // Fixed bounds of 31dp by 14dp, converted to pixels, set the icon's drawn size regardless
        // of the bitmap's own size.
        png.setBounds(0, 0, com.evmebex.android.lib.utils.DensityUtil.dp2px(31), com.evmebex.android.lib.utils.DensityUtil.dp2px(14));
        PaddedDrawableSpan op = new PaddedDrawableSpan(png, 1, 0, com.evmebex.android.lib.utils.DensityUtil.dp2px(5));
        // INCLUSIVE_EXCLUSIVE lets text inserted at position 0 join the icon span; this method
        // inserts nothing there after this point.
        builder.setSpan(op, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(nick)) {
            // Only the first occurrence is found, so a nick that also appears earlier in the
            // template text is coloured at that earlier spot.
            int startNick = messageContent.indexOf(nick);
            if (startNick >= 0) {
                // The +1 on both ends makes up for the inserted "#". For example, a nick found at
                // index 3 in messageContent is coloured at 4 to 7 in builder for a 3-character
                // nick.
                builder.setSpan(new ForegroundColorSpan(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second)), startNick + 1, startNick + nick.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(content)) {
            // Offsets are shifted by one for the same reason as the nick, and the content span is
            // coloured white.
            int startContent = messageContent.indexOf(content);
            if (startContent >= 0) {
                builder.setSpan(new ForegroundColorSpan(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.white)), startContent + 1, startContent + content.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentTV.setText(builder);
    }

    public static void renderOfficialNews(Context context, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        TextView officialNews = (TextView) holder.getView(R.id.cr_official_news_tv);
        ChatRoomOfficialTipsBean tipsBean = bean.getChatRoomOfficialTipsBean();
        // The official tips text is used as it is, with no template, and the same system icon
        // placeholder is put in front of it.
        SpannableStringBuilder builder = new SpannableStringBuilder(tipsBean.getContent());
        builder.insert(0, "#");
        Drawable drawable = com.evmebex.android.lib.utils.ResUtil.getDrawable(R.drawable.chatroom_icon_xitong_small);
        // Unlike the system notify icon, this drawable uses its intrinsic size, so its drawn size
        // follows the resource.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        PaddedDrawableSpan span = new PaddedDrawableSpan(drawable, 1, 0, DensityUtil.dp2px(4));
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextViewUtils.setTextSafe(officialNews, builder);
    }

    public static void renderScreenMessage(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final ChatRoomListMsgBean bean) {
        ChatRoomCommonScreenMessage sysNotify = bean.getChatRoomCommonScreenMessage();
        // With no screen message payload the method returns before touching the view, so a reused
        // holder's text is not changed here.
        if (sysNotify == null) return;
        TextView contentTV = holder.getView(R.id.tv_content);
        if (contentTV != null)
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());

        String content = sysNotify.getContent();
        List<HighlightBean> highlights = sysNotify.getHighlight();

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Each highlight is located by its first occurrence in content. A word that cannot be
        // found is skipped, and the endPos computed for it goes unused.
        if (highlights.size() > 0) {
            for (HighlightBean hlb : highlights) {
                String word = hlb.getWord();
                final String colorHex = hlb.getColor();
                final int startContent = content.indexOf(word);
                int endPos = startContent + word.length();
                if (startContent < 0) {
                    continue;
                }
                final int clickType = hlb.getClick();
                final HighlightBean highlightBean = hlb;
                // Click type 1 asks the fragment to handle the message with type 15. Type 2 opens
                // the highlight's href through the gift module. Any other value only colours the
                // word.
                if (clickType == 1 || clickType == 2) {
                    builder.setSpan(
                        new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                if (clickType == 1) {
                                    if (fragment != null) {
                                        fragment.handleMsgClick(bean, holder.getAdapterPosition(),15, -1);
                                    }
                                } else {
                                    // The gift module is fetched at tap time, not at render time,
                                    // so its availability is checked again on each click.
                                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                    String giftShowLink = highlightBean.getHref();
                                    // An empty link still records the click for analytics before
                                    // returning, so every tap path ends with trackViewOnClick.
                                    if(StringUtils.isEmptyOrNullStr(giftShowLink)){
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                        return;
                                    }
                                    if (giftModule != null) {
                                        if (fragment != null && fragment.getContext() != null) {
                                            // 链接无法直接处理时交由备用方式打开
                                            if (!giftModule.requestGift(fragment.getContext(), giftShowLink, null)) {
                                                giftModule.removeGift(giftShowLink);
                                            }
                                        }
                                    }
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The second argument -1 is the ARGB int for opaque white.
                                // Underlining is turned off so the word looks like coloured text,
                                // not a link.
                                ds.setColor(StringUtils.formatColorWithString(colorHex, -1));
                                ds.setUnderlineText(false);
                            }
                        }, startContent, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Words that are not clickable get only a foreground colour, parsed the same
                    // way as in the clickable case.
                    builder.setSpan(new ForegroundColorSpan(StringUtils.formatColorWithString(colorHex, -1)),
                        startContent, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (contentTV != null)
            contentTV.setText(builder);
    }

    public static void renderPlayGameNotify(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        final TextView textView = holder.getView(R.id.tv_content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomPlayGameSystemNotify notify = bean.getChatRoomPlayGameSystemNotify();
        // Empty or missing message lists return before the builder is created, so the view keeps
        // whatever text it had.
        if (notify == null || !EmptyUtils.isNotEmpty(notify.getMsgs())) return;

        // The text is built by appending each message's parts in order. Offsets are not computed
        // up front, so later shifts are tracked by the spans themselves.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < notify.getMsgs().size(); i++) {
            final ChatRoomPlayGameSystemNotify.Msg m = notify.getMsgs().get(i);
            String title = m.getTitle();
            final String colorHex = m.getColor();

            // A VIP icon is shown only when the message has a positive user id and a positive VIP
            // level.
            boolean vipMsg = m.getUserId() > 0 && m.getVipLevel() > 0;
            if (vipMsg) {
                Bitmap bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.ic_vip_default);
                if (bitmap != null) {
                    // 先放默认 VIP 图标占位，异步加载到对应等级图标后再替换
                    Drawable drawableTEST = new BitmapDrawable(bitmap);
                    drawableTEST.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    final PaddedDrawableSpan spanLogo = new PaddedDrawableSpan(drawableTEST, 1, 0, DensityUtil.dp2px(4));
                    // The placeholder "#" is appended with the default icon span, so the row has
                    // an icon of the right kind before the level icon is loaded.
                    builder.append("#", spanLogo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The level bitmap is loaded off the main thread, and the result lambda
                    // patches this builder once it is ready.
                    ThreadSchedulersKt.runAsyncIO(new Function0<Bitmap>() {
                        @Override
                        public Bitmap invoke() {
                            // If no level bitmap can be loaded, the default VIP resource is
                            // decoded instead, so the result lambda usually receives a bitmap.
                            Bitmap loadBitmap = VipResourceHelper.loadBitmap(textView.getContext(), m.getVipLevel());
                            if (loadBitmap == null) {
                                loadBitmap = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.ic_vip_default);
                            }
                            return loadBitmap;
                        }
                    }, new Function1<Bitmap, Unit>() {
                        @Override
                        public Unit invoke(Bitmap bitmap) {
                            // The span's current position is looked up rather than kept from
                            // append time, because the later insert(0, "#") moves every character
                            // by one.
                            int start = builder.getSpanStart(spanLogo);
                            int end = builder.getSpanEnd(spanLogo);
                            Drawable drawableTEST = new BitmapDrawable(bitmap);
                            drawableTEST.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                            final PaddedDrawableSpan spanLogoNew = new PaddedDrawableSpan(drawableTEST, 1, 0, DensityUtil.dp2px(4));
                            // The new level icon span is set over the same single character as the
                            // placeholder span.
                            builder.setSpan(spanLogoNew, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The whole builder is set again once the level icon arrives, but only
                            // while the view still shows this message's text.
                            if (builder.toString().equals(textView.getText().toString())) {
                                textView.setText(builder);
                            }
                            return null;
                        }
                    });
                }
            }

            // Each message title gets its own clickable span, and that span captures the message
            // for the tap.
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    // A tap reaches the fragment only for messages with a non-zero user id, using
                    // click type 101 and that user id.
                    if (fragment != null && m.getUserId() != 0) {
                        fragment.handleMsgClickWithId(bean, holder.getAdapterPosition(), 101, m.getUserId(), -1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colours may arrive with or without a leading "#". For example, "FF8800" is
                    // parsed as "#FF8800" and "#FF8800" is parsed as given. Color.parseColor
                    // throws IllegalArgumentException for any other format.
                    if (!colorHex.startsWith("#")) {
                        ds.setColor(Color.parseColor("#" + colorHex));
                    } else {
                        ds.setColor(Color.parseColor(colorHex));
                    }
                    ds.setUnderlineText(false);
                }
            };
            builder.append(title, clickSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Titles are separated by one space, and no space is added after the last one.
            if (i != notify.getMsgs().size() - 1) {
                builder.append(" ");
            }

        }
        // The system icon placeholder is inserted only after all titles are appended. The spans
        // already set move one position right with their text.
        builder.insert(0, "#");
        Drawable drawable = com.evmebex.android.lib.utils.ResUtil.getDrawable(R.drawable.chatroom_icon_xitong_small);

        // The icon name "judge" swaps in a different icon. Any other value, including null, keeps
        // the system icon.
        if ("judge".equals(notify.getIcon())) {
            drawable = com.evmebex.android.lib.utils.ResUtil.getDrawable(R.drawable.ic_undercover_judge);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        PaddedDrawableSpan span = new PaddedDrawableSpan(drawable, 1, 0, DensityUtil.dp2px(4));
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextViewUtils.setTextSafe(textView, builder);

    }

    public static void renderGiftMessage(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        ChatRoomReceiveGiftBean receiveGiftBean = bean.getChatRoomGiftsBean();
        if (receiveGiftBean == null) return;
        // The message is built as plain text in order: sender, the "send to" text, receiver, an
        // optional privilege or extra part, gift name, and gift count. Spans are added only
        // afterwards.
        String fromName = StringUtils.isEmptyOrNullStr(receiveGiftBean.getSender_name()) ? "" : receiveGiftBean.getSender_name();
        StringBuilder giftMessageBuilder = new StringBuilder();
        giftMessageBuilder.append(com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_placeholder_space, fromName));
        String toName = StringUtils.isEmptyOrNullStr(receiveGiftBean.getReceiver_name()) ? "" : receiveGiftBean.getReceiver_name();
        giftMessageBuilder.append(com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_gift_send_to));
        giftMessageBuilder.append(toName);
        GiftEntity giftV2 = receiveGiftBean.getGiftEntity();
        if (giftV2 != null) {
            List<Integer> scopeList = giftV2.getScopeList();
            List<Integer> actionList = giftV2.getActionList();
            // The privilege description followed by "-" is added only when scope contains 4,
            // actions contain 9 or 8, and a privilege config exists. Otherwise, action 12 adds a
            // different fixed string.
            if (scopeList != null && scopeList.size() > 0 && scopeList.contains(4) && giftV2.getConfigPrivilege() != null
                    && (actionList.contains(9) || actionList.contains(8))) {
                giftMessageBuilder.append(giftV2.getConfigPrivilege().getDesc());
                giftMessageBuilder.append("-");
            } else if (actionList.contains(12)) {
                giftMessageBuilder.append(com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_gift_msg_cirt));
            }
        }

        // The gift name template is filled with the bare name, or with the name plus " Lv." and
        // the level when the user gift level is positive. For example, a level 3 gift named Rose
        // uses "Rose Lv.3".
        String giftNameStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_gift_name_placeholder, giftV2 == null ? "" : giftV2.getName());
        if (receiveGiftBean.getUser_gift_level() > 0) {
            giftNameStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_gift_name_placeholder, giftV2 == null ? "" : giftV2.getName() + " Lv." + receiveGiftBean.getUser_gift_level());
        }
        giftMessageBuilder.append(giftNameStr);
        String gift_numStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_gift_num, receiveGiftBean.getGift_num());
        giftMessageBuilder.append(gift_numStr);

        String giftMessage = giftMessageBuilder.toString();
        final SpannableStringBuilder builder = new SpannableStringBuilder(giftMessage);
        // An empty sender name matches at index 0 and produces a zero-length span, which cannot be
        // tapped.
        int startFrom = giftMessage.indexOf(fromName);
        if (startFrom >= 0) {
            int endFrom = startFrom + fromName.length();
            builder.setSpan(
                new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            // Tapping the sender uses click type 6 with 1, and tapping the
                            // receiver uses type 6 with 2.
                            fragment.handleMsgClick(bean, holder.getAdapterPosition(),6, 1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, startFrom, endFrom,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // lastIndexOf is used so the receiver's span lands on the later copy when the sender's
        // name contains or equals the receiver's.
        int startTo = giftMessage.lastIndexOf(toName);
        if (startTo >= 0) {
            int endTo = startTo + toName.length();
            builder.setSpan(
                new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(bean, holder.getAdapterPosition(),6, 2);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, startTo, endTo,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ForegroundColorSpan giftColorSpan = new ForegroundColorSpan(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.gift_color));
        int startGift = giftMessage.indexOf(giftNameStr);
        // The gift colour is applied only when the gift name is found past index 0. The span
        // length adds the count string's length because the count was appended right after the
        // name, so both are coloured as one range.
        if (startGift > 0) {
            builder.setSpan(giftColorSpan, startGift, startGift + gift_numStr.length() + giftNameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This message kind uses R.id.content rather than tv_content, and the movement method is
        // set just before the text so the two name spans can be tapped.
        TextView contentTV = holder.getView(R.id.content);
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        contentTV.setText(builder);
    }

    public static void renderIntoOutMessage(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        TextView contentTV = (TextView) holder.getView(R.id.tv_content);
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());

        String content = "";

        final ChatRoomIntoOutBean intoOutBean = bean.getChatRoomIntoRoomBean();
        if (intoOutBean == null) return;
        final int role = intoOutBean.getRole();

        String userName = StringUtils.isEmptyOrNullStr(intoOutBean.getUsername()) ? "" : intoOutBean.getUsername();
        // A non-empty relation text takes priority. It is joined straight onto the user name and
        // put into the normal enter-room template, which skips the role and gender cases.
        if (intoOutBean.getRelation_content() != null && intoOutBean.getRelation_content().length() > 0) {
            content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_normal_enter_room_template, userName + intoOutBean.getRelation_content());
        } else {
            // Role 4 replaces the user name with a fixed resource string and uses the admin
            // template.
            if (role == 4) {
                userName = com.evmebex.android.lib.utils.ResUtil.getString(R.string.resString1000209);
                content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_admin_enter_room_template, userName);
            } else {
                if (intoOutBean.isRoomVisible()) {
                    userName = StringUtils.isEmptyOrNullStr(intoOutBean.getUsername()) ? "" : intoOutBean.getUsername();
                    content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_normal_enter_room_template, userName);
                } else {
                    // When the room is not visible, the player template adds a gender word: men,
                    // women, or "" for any other gender value.
                    userName = StringUtils.isEmptyOrNullStr(intoOutBean.getUsername()) ? "" : intoOutBean.getUsername();
                    int intoOutGender = intoOutBean.getGender();
                    if (Gender.fromType(intoOutGender) == Gender.MEN) {
                        String genderStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_into_room_men);
                        content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_player_enter_room_template, userName, genderStr);
                    } else if (Gender.fromType(intoOutGender) == Gender.WOMEN) {
                        String genderStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_into_room_women);
                        content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_player_enter_room_template, userName, genderStr);
                    } else {
                        content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_player_enter_room_template, userName, "");
                    }
                }
            }
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String maleStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_into_room_men);
        // The gender words are found by their first occurrence, so a user name containing one of
        // those words gets coloured at that spot instead.
        int start = content.indexOf(maleStr);
        if (start >= 0) {
            int end = start + maleStr.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00D7FF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String femailStr = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_into_room_women);
        start = content.indexOf(femailStr);
        if (start >= 0) {
            int end = start + femailStr.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF70A3")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The user name is made clickable only when the room is not visible. Its colour is
        // #FFC441-style gold from the resource for role 4, and the accent colour otherwise.
        if (!intoOutBean.isRoomVisible()) {
            start = content.indexOf(userName);
            if (start >= 0) {
                int end = start + userName.length();
                builder.setSpan(
                    new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(@NonNull View widget) {
                            if (fragment != null) {
                                // Role 4 names can be tapped, but the tap only records analytics
                                // and does not reach the fragment.
                                if ((intoOutBean.getRole() != 4)) {
                                    fragment.handleMsgClick(bean, holder.getAdapterPosition(),5, -1);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            if (role == 4) {
                                ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.color_FFC441));
                            } else {
                                ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                            }
                            ds.setUnderlineText(false);
                        }
                    }, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        DecorateInfo decorateInfo = intoOutBean.getDecorateInfo();
        // The tag is cleared before any decoration is started.
        contentTV.setTag(null);
        // Only role 1 with no decorate info skips decoration. Every other case is decorated and
        // set right away.
        if (decorateInfo != null || role != 1) {
            intoOutBean.getUserId();
            if (role == 4) {
                // Role 4 uses the medal decorator from ChatRoomMsgRenderer with message type 5.
                // Other roles use the async user decoration with the user's gender and age.
                ChatRoomMsgRenderer.applyMedalDecor(contentTV, builder, decorateInfo, role, 5, null);
            } else {
                applyUserDecoration(contentTV, builder, decorateInfo, null,
                    new ChatRoomMsgParams(intoOutBean.getGender(), intoOutBean.getAge()), role, 5);
            }
            // A copy of builder is set so the row shows its text at once. The async decoration
            // task sets its own result on the view when it completes.
            contentTV.setText(new SpannableStringBuilder(builder));
        } else {
            contentTV.setText(builder);
        }
    }
    public static void renderReceivedMessage(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {

        final TextView chat_recevie_msg = (TextView) holder.getView(R.id.chat_recevie_msg);
        chat_recevie_msg.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomMsgBean chatRoomMsgBean = bean.getChatRoomMsgBean();
        if (chatRoomMsgBean == null) return;
        String msgContent = chatRoomMsgBean.getContent() == null ? "" : chatRoomMsgBean.getContent();
        String userName = chatRoomMsgBean.getUserName();

        // The nick template result is found again inside the full speak template, so only the nick
        // part becomes clickable.
        String nickContent = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_nick_speak, userName);
        String content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_nick_speak_what, nickContent, msgContent);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = content.indexOf(nickContent);
        if (start >= 0) {
            int end = start + nickContent.length();
            builder.setSpan(
                new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(bean, holder.getAdapterPosition(),2, -1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The current user's own nick is drawn in a fixed cyan, and everyone
                        // else's nick uses the accent colour.
                        if (UserSession.isCurrentUserId((long) chatRoomMsgBean.getUserId())) {
                            ds.setColor(Color.parseColor("#14E2DD"));
                        } else {
                            ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                        }
                        ds.setUnderlineText(false);
                    }
                }, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        DecorateInfo decorateInfo = chatRoomMsgBean.getDecorateInfo();
        int role = chatRoomMsgBean.getRole();
        // Decoration runs with message type 2 and a callback, so the final text goes through the
        // emoji helper and not a plain setText.
        applyUserDecoration(chat_recevie_msg, builder, decorateInfo, chatRoomMsgBean,
            new ChatRoomMsgParams(chatRoomMsgBean.getGender(), chatRoomMsgBean.getAge()), role, 2,
            new Function1<Spannable, Unit>() {
                @Override
                public Unit invoke(Spannable spannable) {
                    try {
                        // The callback renders builder, not the spannable passed to it. Exceptions
                        // from the emoji helper are printed and not rethrown.
                        ChatRoomViewUtils.setTextWithEmoji(chat_recevie_msg.getContext(), chat_recevie_msg, builder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });
    }

    public static void renderRedPacketMessage(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {
        TextView contentTV = (TextView) holder.getView(R.id.tv_content);
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());

        final RedPacketPushBean redPacketPushBean = bean.getRedPacketPushBean();
        if (redPacketPushBean == null) return;

        // The red packet type is compared as a string. Types other than the three handled here set
        // no text.
        if ("9028".equals(redPacketPushBean.getRedPacketType())) {
            String userName = redPacketPushBean.getUser_name();
            String content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_who_receive_red_packet, userName);

            final SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // The user name is found by its first occurrence in the template. A tap on it uses
            // click type 9 in both of the named variants.
            int start = content.indexOf(userName);
            if (start >= 0) {
                int end = start + userName.length();
                builder.setSpan(
                    new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(@NonNull View widget) {
                            if (fragment != null) {
                                fragment.handleMsgClick(bean, holder.getAdapterPosition(),9, -1);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                            ds.setUnderlineText(false);
                        }
                    }, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentTV.setText(builder);
        } else if ("9030".equals(redPacketPushBean.getRedPacketType())) {
            // This type shows a fixed resource string with no spans.
            contentTV.setText(com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_red_packet_finish_desc));
        } else if ("9029".equals(redPacketPushBean.getRedPacketType())) {
            String userName = redPacketPushBean.getUser_name();
            String content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_luck_red_packet, userName);

            final SpannableStringBuilder builder = new SpannableStringBuilder(content);
            int start = content.indexOf(userName);
            if (start >= 0) {
                int end = start + userName.length();
                builder.setSpan(
                    new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(@NonNull View widget) {
                            if (fragment != null) {
                                fragment.handleMsgClick(bean, holder.getAdapterPosition(),9, -1);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                            ds.setUnderlineText(false);
                        }
                    }, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contentTV.setText(builder);
        }
    }

    /**
     * 异步为消息添加用户勋章等装饰；完成后有回调则交给回调，否则直接设置文本。
     */
    public static void applyUserDecoration(@NonNull TextView textView, @NonNull SpannableStringBuilder builder, @Nullable DecorateInfo decorateInfo,
                                            @Nullable ChatRoomMsgBean bean, @NonNull ChatRoomMsgParams params, int role, int msgType,
                                            @Nullable Function1<Spannable, Unit> callback) {
        // The medal task receives the builder, role, decoration, params and message type. The
        // TextViewProvider gives it the target view, and the Function1 receives the decorated
        // Spannable when the task finishes.
        PlayRoomUserMedalTask.INSTANCE.executeTaskAsync(builder, role, decorateInfo, params, msgType, new PlayRoomUserMedalTask.TextViewProvider() {
            @Override
            public TextView getTextView() {
                return textView;
            }
        }, new Function1<Spannable, Unit>() {
                @Override
                public Unit invoke(Spannable spannable) {
                    // Both branches do the same thing: the callback gets the decorated text if one
                    // was given, otherwise the text goes straight into the view. This happens
                    // whether or not the view is attached.
                    if (textView.isAttachedToWindow()) {
                        if (callback != null) {
                            callback.invoke(spannable);
                        } else {
                            textView.setText(spannable);
                        }
                    } else {
                        if (callback != null) {
                            callback.invoke(spannable);
                        } else {
                            textView.setText(spannable);
                        }
                    }
                    return null;
                }
            });
    }

    public static void applyUserDecoration(@NonNull TextView textView, @NonNull SpannableStringBuilder builder, @Nullable DecorateInfo decorateInfo,
                                            @Nullable ChatRoomMsgBean bean, @NonNull ChatRoomMsgParams params, int role, int msgType) {
        // Same as the callback version with a null callback, so the decorated text is always set
        // directly on the view.
        applyUserDecoration(textView, builder, decorateInfo, bean, params, role, msgType, null);
    }

    public static void renderChatMessage(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean bean) {

        ImageView emoji_img = (ImageView) holder.getView(R.id.tv_emoji_recevie_msg);
        TextView textView = (TextView) holder.getView(R.id.tv_content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final ChatRoomMsgBean chatRoomMsgBean = bean.getChatRoomMsgBean();
        if (chatRoomMsgBean == null) return;
        String userName = StringUtils.isEmptyOrNullStr(chatRoomMsgBean.getUserName()) ? "" : chatRoomMsgBean.getUserName();
        // The row text is only the nick template, and the message content is shown as an image
        // below it.
        String content = com.evmebex.android.lib.utils.ResUtil.getString(R.string.chat_room_nick_speak, userName);

        final SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // A string's indexOf itself is always 0, so the clickable span covers the whole nick text.
        int start = content.indexOf(content);
        if (start >= 0) {
            int end = start + content.length();
            builder.setSpan(
                new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(bean, holder.getAdapterPosition(),2, -1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(com.evmebex.android.lib.utils.ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The content is passed twice in the params, and message type 8 is used. No callback is
        // given, so the decorated text replaces the view's text directly.
        applyUserDecoration(textView, builder, chatRoomMsgBean.getDecorateInfo(), chatRoomMsgBean,
            new ChatRoomMsgParams(chatRoomMsgBean.getGender(), chatRoomMsgBean.getAge(), chatRoomMsgBean.getContent(), chatRoomMsgBean.getContent()),
            chatRoomMsgBean.getRole(), 8);

        // The message content is used as an image URL for the emoji ImageView.
        String url = chatRoomMsgBean.getContent();

        // x86 devices use a plain load. Other devices build a request with placeholder 1 and load
        // through load3.
        if (ChatroomSettings.isX86Device()) {
            ImageManager.loadUrl(url).load(emoji_img);
        } else {
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            imageRequestBuilder.setPlaceholder(1);
            imageRequestBuilder.build().load3(emoji_img);
        }

    }


}
