/*
 * Binds chat-room list messages to RecyclerView rows. Each render method reads one payload from a
 * ChatRoomListMsgBean, builds styled text with spans and puts it on views looked up in a
 * BaseViewHolder; renderPlaceholder is the exception and does nothing. Several render methods hand
 * the sender line to bindSenderHeader, which draws the role, nickname and badge icons and then
 * calls applyBubble for the message background; resetBadgeIcons restores default badge images
 * first, so a reused row starts from defaults. Taps are routed back to
 * ChatRoomFragment.handleMsgClick with a numeric message kind and a sub-target, or to
 * showUserCard. Room status, template and room info are read from the ChatRoomSeatManager
 * singleton, which every row shares. Highlight words go through buildHighlightText, inline icons
 * through insertIcons, and medal decoration through applyMedalDecor and applyMedalIntoOut, which
 * tag the TextView with the builder they started from.
 */
package app.chatroom.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.HighlightBean;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.compare.FanstemMsg9127;
import com.evmebex.android.compare.FanstemMsg9128;
import com.evmebex.android.compare.IconBean;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.factory.GoValve;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.AtUserBean;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.cmd.bean.ChatRoomBuyFansBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCommonScreenMessage;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSurpriseMsgBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomSysNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomUserMsgNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.HighLight;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomOfficialTipsBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;
import com.evmebex.chatroom.factory.helper.UserMedalTask;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.NumberToImageView;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.emoji.UrlImageSpan;
import app.config.UserSession;
import app.config2.ChatroomSettings;
import app.velnedor.EmptyUtils;
import app.vip.display.VipResourceHelper;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageLoader3;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;
import app.widget.PaddedDrawableSpan;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * Has only static methods and one nested listener, so callers never create an instance. The outer
 * class has no fields, so everything a row shows comes from the message bean, the holder's views
 * and the ChatRoomSeatManager singleton read during the call.
 */
public class ChatRoomMsgRenderer {

    /**
     * 官方通知消息。
     *
     * @param context 上下文
     * @param holder  View 包装 Holder
     * @param msgBean 官方推送消息的内容
     */
    public static void renderOfficialNews(final Context context, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        TextView tv_content = holder.getView(R.id.cr_official_news_tv);
        // LinkMovementMethod lets a ClickableSpan inside the text receive taps; a TextView without
        // it draws such spans but ignores touches on them.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The tips bean is read without a null check, so a message routed here must carry one.
        ChatRoomOfficialTipsBean officialTipsBean = msgBean.getChatRoomOfficialTipsBean();
        tv_content.setText(new SpannableStringBuilder(officialTipsBean.getContent()));
    }

    /**
     * 渲染 购买粉丝 消息。
     *
     * @param fragment 聊天室界面
     * @param holder   View包装Holder
     * @param msgBean  购买的信息。
     */
    public static void renderBuyFans(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        // This method and the other span-building methods set the movement method before anything
        // else, so it stays in place even when the payload turns out to be missing.
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomBuyFansBean bean = msgBean.getChatRoomBuyFansBean();
        // Nothing is drawn when the buy-fans payload is missing, so the TextView keeps whatever
        // text the reused row showed before.
        if (bean != null) {
            String user_name;
            // Both names fall back to an empty string, so the format call and the indexOf lookups
            // below never receive null.
            if (bean.getUser() != null && !StringUtils.isEmptyOrNullStr(bean.getUser().getUsername())) {
                user_name = bean.getUser().getUsername();
            } else {
                user_name = "";
            }
            final String compere_name;
            if (!StringUtils.isEmptyOrNullStr(bean.getCompereName())) {
                compere_name = bean.getCompereName();
            } else {
                compere_name = "";
            }
            // Starts as the seat_2 text; levels 1, 2 and 3 select seat_0, seat_1 and seat_2, so
            // any other level, including 0, reads the same as level 3.
            String seat_str = ResUtil.getString(R.string.chat_room_raio_pay_seat_2);
            switch (bean.getLevel()) {
                case 1:
                    seat_str = ResUtil.getString(R.string.chat_room_raio_pay_seat_0);
                    break;
                case 2:
                    seat_str = ResUtil.getString(R.string.chat_room_raio_pay_seat_1);
                    break;
                case 3:
                    seat_str = ResUtil.getString(R.string.chat_room_raio_pay_seat_2);
                    break;
            }
            final UserInfoBean userInfo = bean.getUser();
            // The template receives the buyer name, compere name and seat text in that order; the
            // spans below do not know where the template placed them and find the names again by
            // searching the formatted result.
            String string = ResUtil.getString(R.string.chat_room_buy_fans_msg_template, user_name, compere_name, seat_str);
            final SpannableStringBuilder builder = new SpannableStringBuilder(string);
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
            // indexOf returns the first match, so if the buyer name also occurs earlier in the
            // template text the link lands there. An empty name matches at index 0 and produces a
            // zero-length span that cannot be tapped.
            int start = string.indexOf(user_name);
            int end;
            if (start >= 0) {
                end = start + user_name.length();
                // A tap on the buyer name reports kind 10, target 0. The adapter position is read
                // when the tap happens, not when the row is bound, so it stays correct after items
                // above are inserted or removed.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 10, 0);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
            // The compere name is also searched from the start of the string. When both names are
            // equal, for example both Ann, both links cover the same characters of the first
            // occurrence.
            start = string.indexOf(compere_name);
            if (start >= 0) {
                end = start + compere_name.length();
                // A tap on the compere name reports kind 10, target 1; the colour comes from
                // updateDrawState, which also removes the underline a ClickableSpan draws by
                // default.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 10, 1);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Medal decoration runs only when the buyer has decorate info.
            boolean hasMedal = (userInfo != null && userInfo.getDecorateInfo() != null);

            if (!hasMedal) {
                // Clearing the tag makes any medal callback still pending for an earlier bind of
                // this view fail its identity check, so it cannot overwrite this text.
                tv_content.setTag(null);
                tv_content.setText(builder);
            } else {
                DecorateInfo decorateInfo = userInfo.getDecorateInfo();
                userInfo.getUserId();

                // The constants 1 and 10 fill the msgType and position parameters of
                // applyMedalDecor, which forwards them to UserMedalTask along with the user ext.
                applyMedalDecor(tv_content, builder,
                        decorateInfo,
                        1,
                        10,
                        msgBean.getUserExt()
                );
                // A copy is shown right away, while the original builder stays as the view's tag
                // and as the input the medal task works on, so the identity check in the callback
                // still matches the object it was given.
                tv_content.setText(new SpannableStringBuilder(builder));
            }
        }
    }

    /**
     * 渲染 接收礼物 的条目。
     *
     * @param fragment 聊天室视图
     * @param holder   ViewHolder
     * @param msgBean  接收礼物的内容
     */
    public static void renderGiftReceive(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        ChatRoomReceiveGiftBean chatRoomGiftsBean = msgBean.getChatRoomGiftsBean();
        // Returns without touching the row when there is no gift payload.
        if (chatRoomGiftsBean == null) {
            return;
        }

        // The sender role and VIP card icon are copied onto the message's user ext before
        // bindSenderHeader reads them, so the badges match this gift message. The ext is used
        // without a null check, so the message must carry one.
        ChatRoomUserExt userExt = msgBean.getUserExt();
        userExt.setCr_s_role(chatRoomGiftsBean.getSend_role());
        userExt.setVipcardIcon(chatRoomGiftsBean.getVipcardIcon());
        long sender_id = chatRoomGiftsBean.getSender_id();

        // Passing null as the bubble view makes applyBubble return without changing any
        // background; the sender id goes in as text built with + "".
        bindSenderHeader(fragment, holder, null,
                msgBean,
                sender_id + "",
                chatRoomGiftsBean.getSender_name(),
                (chatRoomGiftsBean.getSender() != null) ? chatRoomGiftsBean.getSender().getDecorateInfo() : null,
                userExt
        );

        // An empty or missing receiver name becomes "", which keeps the format call from printing
        // null.
        String receiver_name = "";
        if (!StringUtils.isEmptyOrNullStr(chatRoomGiftsBean.getReceiver_name())) {
            receiver_name = chatRoomGiftsBean.getReceiver_name();
        }

        // giftName is the entity's own name, while name below prefers the name of the gift stored
        // in the entity's ext info; both are passed to the template.
        String giftName = "";
        GiftEntity giftEntity = chatRoomGiftsBean.getGiftEntity();
        if (giftEntity != null) {
            if (!StringUtils.isEmptyOrNullStr(giftEntity.getName())) {
                giftName = giftEntity.getName();
            }
            // getExtInfo() is cast to GiftEntity, so any other object type stored there throws
            // ClassCastException during binding.
            GiftEntity myGroupGift = (GiftEntity) chatRoomGiftsBean.getGiftEntity().getExtInfo();

            String name = giftEntity.getName();
            if (myGroupGift != null) {
                name = myGroupGift.getName();
            }
            String gift_name_str = ResUtil.getString(R.string.chat_room_gift_name_placeholder, name);
            String gift_num_str = ResUtil.getString(R.string.chat_room_gift_num, chatRoomGiftsBean.getGift_num());

            // The worth suffix takes the first available of gl_text_2, gl_text, and then the
            // numeric gou_liang with the 狗粮 unit; with none of them nothing is appended. For
            // example gou_liang 520 with both texts empty turns the count text into the count
            // followed by " 价值520狗粮".
            if (myGroupGift != null) {
                if (!StringUtils.isEmptyOrNullStr(myGroupGift.getGl_text_2())) {
                    gift_num_str += " 价值" + myGroupGift.getGl_text_2();
                } else if (!StringUtils.isEmptyOrNullStr(myGroupGift.getGl_text())) {
                    gift_num_str += " 价值" + myGroupGift.getGl_text();
                } else if (myGroupGift.getGou_liang() != 0) {
                    gift_num_str += " 价值" + myGroupGift.getGou_liang() + "狗粮";
                }
            }

            // The template takes receiver name, gift name, gift-name placeholder and count in that
            // order. Text is set only inside this branch, so a payload without a gift entity
            // leaves the content view untouched.
            String string = ResUtil.getString(R.string.chat_room_for_who_send_gift_box, receiver_name, giftName, gift_name_str, gift_num_str);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
            // An empty receiver name matches at index 0 and yields a zero-length span.
            int start = string.indexOf(receiver_name);
            int end;
            if (start >= 0) {
                end = start + receiver_name.length();
                // The receiver span's onClick does nothing; the span only supplies the accent
                // colour and removes the underline.
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span = new ForegroundColorSpan(ResUtil.getColor(R.color.gift_color));
            start = string.indexOf(giftName);
            // The check is start > 0, so a gift name found at index 0 is not coloured, and an
            // empty gift name, which matches at 0, is skipped as well.
            if (start > 0) {
                builder.setSpan(span, start, start + giftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span = new ForegroundColorSpan(ResUtil.getColor(R.color.gift_color));
            start = string.indexOf(gift_name_str);
            if (start > 0) {
                // The coloured range starts at the placeholder and runs for its length plus the
                // count's length, so it only covers the count when the template puts the count
                // directly after the placeholder. For example a placeholder of length 6 at index
                // 10 with a count of length 3 colours 10 to 19.
                builder.setSpan(span, start, start + gift_name_str.length() + gift_num_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView chat_content_msg = holder.getView(R.id.content);
            // The view is looked up only after a gift entity is known, so the movement method is
            // not set on rows without one.
            chat_content_msg.setMovementMethod(LinkMovementMethod.getInstance());
            chat_content_msg.setText(builder);
        }
    }

    /**
     * 渲染 送礼 显示。
     *
     * @param fragment 聊天室界面。
     * @param helper   View包装Holder
     * @param msgBean  送礼消息的内容。
     */
    public static void renderGiftSend(final ChatRoomFragment fragment, final BaseViewHolder helper, final
    ChatRoomListMsgBean msgBean) {
        TextView tvName = helper.getView(R.id.tvName);
        ChatRoomReceiveGiftBean chatRoomGiftsBean = msgBean.getChatRoomGiftsBean();
        if (chatRoomGiftsBean == null) {
            return;
        }
        // The sender may be null; only its decorate info is used here, and the null check below
        // guards that read.
        UserInfoBean senderInfo = chatRoomGiftsBean.getSender();

        // As in renderGiftReceive, role and VIP card icon are written onto the shared user ext
        // first so the badge row reflects this gift.
        ChatRoomUserExt userExt = msgBean.getUserExt();
        userExt.setCr_s_role(chatRoomGiftsBean.getSend_role());
        userExt.setVipcardIcon(chatRoomGiftsBean.getVipcardIcon());

        bindSenderHeader(fragment, helper, null,
                msgBean,
                chatRoomGiftsBean.getSender_id() + "",
                chatRoomGiftsBean.getSender_name(),
                (senderInfo != null) ? senderInfo.getDecorateInfo() : null,
                userExt
        );

        String amarr;
        StringBuilder sb = new StringBuilder();
        // A getFull() value of 1 uses the fixed 全麦 prefix and every receiver's name joined by 、;
        // any other value uses the send-to resource and the single receiver name, or "" when that
        // is missing.
        int isFullMic = chatRoomGiftsBean.getFull();
        if (isFullMic == 1) {
            sb.append("赠送全麦礼物 给 ");
            amarr = joinReceiverNames(chatRoomGiftsBean);
        } else {
            sb.append(ResUtil.getString(R.string.chat_room_gift_send_to));
            if (!StringUtils.isEmptyOrNullStr(chatRoomGiftsBean.getReceiver_name())) {
                amarr = chatRoomGiftsBean.getReceiver_name();
            } else {
                amarr = "";
            }
        }
        sb.append(amarr);
        GiftEntity giftEntity = chatRoomGiftsBean.getGiftEntity();
        // The placeholder normally holds only the gift name; a positive user gift level appends "
        // Lv." and the level inside it, so gift Rose at level 3 fills the placeholder with "Rose
        // Lv.3".
        String giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder, giftEntity == null ? "" : giftEntity.getName());
        if (chatRoomGiftsBean.getUser_gift_level() > 0) {
            giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder,
                    giftEntity == null ? "" : giftEntity.getName() + " Lv." + chatRoomGiftsBean.getUser_gift_level());
        }
        String category = "";
        String giftNum = "";

        // When zoom is 1 none of the gift name, count or category text is appended, because that
        // layout shows them in separate views below; giftNum then stays "".
        int zoom = chatRoomGiftsBean.getZoom();
        if (zoom != 1) {
            if (giftEntity != null) {
                List<Integer> scopeList = giftEntity.getScopeList();
                List<Integer> actionList = giftEntity.getActionList();
                // A gift whose scope list contains 4, that has a privilege config, and whose
                // actions include 8 or 9 gets the privilege description and a dash ahead of its
                // name. The action list is read without a null check, so a gift entity reaching
                // here must carry one.
                if (scopeList != null && scopeList.size() > 0 && scopeList.contains(4)
                        && giftEntity.getConfigPrivilege() != null && (actionList.contains(9) || actionList.contains(8))) {
                    category = giftEntity.getConfigPrivilege().getDesc();
                    sb.append(category);
                    sb.append("-");
                    // category is cleared after being appended so the trailing append below does
                    // not add it again; only the action-34 branch leaves it set, and that text
                    // goes after the count.
                    category = "";
                } else if (actionList.contains(12)) {
                    category = ResUtil.getString(R.string.chat_room_gift_msg_cirt);
                    sb.append(category);
                    category = "";
                } else if (actionList.contains(34)) {
                    category = "、想" + giftEntity.getDesc();
                }
            }
            sb.append(giftName);
            // The count resource is formatted with getGift_num() as returned by the bean.
            giftNum = ResUtil.getString(R.string.chat_room_gift_num, chatRoomGiftsBean.getGift_num());
            sb.append(giftNum);
            if (!StringUtils.isEmptyOrNullStr(category)) {
                sb.append(category);
            }
        }
        // The final string has the prefix, the receiver text, then the optional category, name and
        // count; every span below finds its piece in it with indexOf.
        String string = sb.toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        if (isFullMic == 1) {
            // 全麦礼物
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffe079ff"));
            // The fixed 全麦 phrase is coloured separately from the receiver names that follow it.
            int start = string.indexOf("赠送全麦礼物");
            if (start >= 0) {
                builder.setSpan(span, start, start + "赠送全麦礼物".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 接收者昵称
            span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));

            // amarr is the joined receiver list, so this span colours the whole 、-separated run;
            // the per-receiver ClickableSpans below sit over the same characters.
            start = string.indexOf(amarr);
            if (start >= 0) {
                builder.setSpan(span, start, start + amarr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            List<UserInfoBean> receivers = chatRoomGiftsBean.getReceivers();
            if (receivers != null && receivers.size() > 0) {
                for (int i = 0; i < receivers.size(); i++) {
                    final UserInfoBean receiver = receivers.get(i);
                    String name = receiver.getUsername();
                    // Each receiver is searched from the start of the whole string, so two
                    // receivers named alike, or a name that also appears in the prefix, both
                    // resolve to the first occurrence. A receiver with a null username would throw
                    // here.
                    start = string.indexOf(name);
                    int end;
                    if (start >= 0) {
                        end = start + name.length();
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (fragment != null) {
                                    // The final local captures this iteration's receiver, so each
                                    // name opens the card for its own user id.
                                    fragment.showUserCard(receiver.getUserId());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
            // For a single receiver the name is tappable and reports kind 6, target 2; an empty
            // name gives a zero-length span at index 0.
            int start = string.indexOf(amarr);
            if (start >= 0) {
                int end = start + amarr.length();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 2);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The count is appended straight after the gift name in sb, so extending by giftNum's
        // length covers both; for example a name of length 6 at 12 with a count of length 3
        // colours 12 to 21. As above, a match at index 0 is skipped.
        if (zoom != 1) {
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.gift_color));
            int start = string.indexOf(giftName);
            if (start > 0) {
                builder.setSpan(span, start, start + giftName.length() + giftNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The row carries two layouts: the inline text line when zoom is not 1 and the gift card
        // when it is; each branch hides the other one.
        FrameLayout mSendUsernameRl = helper.getView(R.id.send_user_name_rl);
        RelativeLayout mReceiveGIftLl = helper.getView(R.id.chat_receive_gift_msg);
        NumberToImageView mNumberToImageView = helper.getView(R.id.tv_msg_gift_count);

        if (zoom != 1) {
            mSendUsernameRl.setVisibility(View.VISIBLE);
            mReceiveGIftLl.setVisibility(View.GONE);
            TextView chat_content_msg = helper.getView(R.id.content);
            chat_content_msg.setMovementMethod(LinkMovementMethod.getInstance());
            chat_content_msg.setText(builder);
            // The background uses the same fragment checks as applyBubble but always takes the
            // fans-message drawable rather than a per-user bubble.
            if (fragment != null && fragment.isAlived() && fragment.canShowPendants()) {
                helper.getView(R.id.send_user_name_rl).setBackgroundResource(R.drawable.chatroom_bg_chat_fans_msg_content_new);
            } else {
                helper.getView(R.id.send_user_name_rl).setBackgroundColor(Color.TRANSPARENT);
            }
            // The count image is hidden in text mode, so a reused row does not keep a count left
            // from an earlier card.
            if (mNumberToImageView != null) {
                mNumberToImageView.setVisibility(View.GONE);
            }
        } else {
            mSendUsernameRl.setVisibility(View.GONE);
            mReceiveGIftLl.setVisibility(View.VISIBLE);

            TextView mTvMsgReceiveName = helper.getView(R.id.tv_msg_receive_name);
            ImageView mIvMsgGiftIcon = helper.getView(R.id.iv_msg_gift_icon);
            TextView mTvMsgGiftName = helper.getView(R.id.tv_msg_gift_name);
            TextView mTvMsgGiftPrice = helper.getView(R.id.tv_msg_gift_price);

            mTvMsgReceiveName.setMovementMethod(LinkMovementMethod.getInstance());
            // In card mode the builder holds only the prefix and receiver names, because the gift
            // parts were skipped when zoom is 1; the gift name goes to its own view.
            mTvMsgReceiveName.setText(builder);
            mTvMsgGiftName.setText(giftName);

            // The count view is made visible only for a positive count; for zero or less its
            // visibility is not changed, so it keeps the state of the previous bind.
            if (mNumberToImageView != null && chatRoomGiftsBean != null) {
                if (ValueOf.toInt(chatRoomGiftsBean.getGift_num()) > 0) {
                    mNumberToImageView.setVisibility(View.VISIBLE);
                    int[] drawable = ResUtil.getResArray(R.array.number_images);
                    // Digits are drawn from the number_images resource array at 34dp, with 999999
                    // passed to setMax before the count is shown.
                    mNumberToImageView.setNumberImageResIds(DensityUtil.dp2px(34), drawable);
                    mNumberToImageView.setMax(999999);
                    mNumberToImageView.show(ValueOf.toInt(chatRoomGiftsBean.getGift_num()));
                }
            }
            if (giftEntity != null) {
                // The price line formats gou_liang as text into the red_packet_what string.
                mTvMsgGiftPrice.setText(ResUtil.getString(R.string.red_packet_what, giftEntity.getGou_liang() + ""));
                // The gift icon loads from the entity's sl_https URL with FIT_CENTER scaling, and
                // the icon_gift_default drawable passed to setBorderColor.
                ImageRequestBuilder styleBuilder = ImageManager.loadUrl(giftEntity.getSl_https()).getStyleBuilder();
                styleBuilder.setBorderColor(R.drawable.icon_gift_default);
                styleBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader3 imageLoader3 = styleBuilder.build();
                imageLoader3.chain();
                imageLoader3.load3(mIvMsgGiftIcon);
            }

            // A tap on the card reports kind 6, target 1, the same as a tap on the sender name or
            // avatar below.
            mReceiveGIftLl.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
                }
            });
        }

        // These listeners are set on every bind, replacing the ones a reused row carried, and read
        // the adapter position at tap time.
        tvName.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
            }
        });
        helper.getView(R.id.civAvatar).setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
            }
        });
    }

    /**
     * 渲染 带头像与徽章 的送礼信息。
     *
     * @param fragment 聊天室视图
     * @param helper   ViewHolder
     * @param msgBean    送礼物的详细信息。
     */
    public static void renderGiftWithBadges(final ChatRoomFragment fragment, final BaseViewHolder helper, final
    ChatRoomListMsgBean msgBean) {
        TextView tvName = helper.getView(R.id.tvName);
        ChatRoomReceiveGiftBean chatRoomGiftsBean = msgBean.getChatRoomGiftsBean();
        if (chatRoomGiftsBean == null) {
            return;
        }
        // Avatar, frame and margin work runs only while the avatar placeholder is visible;
        // otherwise those views keep whatever the previous bind left there.
        boolean hasAvatarPlace = helper.getView(R.id.avatarPlace).getVisibility()==View.VISIBLE;
        if(hasAvatarPlace) {
            // A missing sender loads an empty URL; the sender id is passed to setTimestamp.
            ImageRequestBuilder2 builder = ImageManager.loadUrl((chatRoomGiftsBean.getSender()!=null)?chatRoomGiftsBean.getSender().getAvatar():"");
            builder.setTimestamp(chatRoomGiftsBean.getSender_id());

            builder.load(helper.getView(R.id.civAvatar));
            View avatarHolder = helper.getView(R.id.civAvatar);
            if (avatarHolder != null) {
                // The cast requires civAvatar to sit inside a RelativeLayout. The top margin is
                // 9dp when the sender has an avatar frame and 4dp otherwise, and setLayoutParams
                // is called so the change takes effect.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
                //判断是否有头像框
                if (layoutParams != null) {
                    if (chatRoomGiftsBean.getSender()!=null && chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getAvatarFrameId() != 0) {//有
                        layoutParams.topMargin = DensityUtil.dp2px(9);
                    } else {
                        layoutParams.topMargin = DensityUtil.dp2px(4);
                    }
                    avatarHolder.setLayoutParams(layoutParams);
                }
            }
            // The frame view is hidden with INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (chatRoomGiftsBean.getSender()!=null && chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getAvatarFrameId() != 0) {//有
                helper.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
                long decorate_id = chatRoomGiftsBean.getSender().getDecorateInfo().getAvatarFrameId();
                VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(chatRoomGiftsBean.getSender().getUserId()));
            } else {
                helper.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
            }
        }

        // A missing sender name becomes "" rather than the text null.
        String sendName = "";
        if (!StringUtils.isEmptyOrNullStr(chatRoomGiftsBean.getSender_name())) {
            sendName = chatRoomGiftsBean.getSender_name();
        }
        tvName.setText(sendName);
        // The VIP name colour is applied only when present; without it setTextColor is not called,
        // so the name keeps the colour from earlier binds of this view. Color.parseColor throws
        // IllegalArgumentException for text that is not a valid colour.
        if (chatRoomGiftsBean.getSender() != null) {
            DecorateInfo decorate = chatRoomGiftsBean.getSender().getDecorateInfo();
            if (decorate != null && !StringUtils.isEmptyOrNullStr(decorate.getVipNameColor())) {
                String nickColorStr = decorate.getVipNameColor();//此处做颜色判空处理
                if (nickColorStr != null && nickColorStr.length() > 0) {
                    tvName.setTextColor(Color.parseColor("#" + nickColorStr));
                }
            }
        }
        // The lights view is optional in the layout; when it exists it is shown with the sender's
        // lights resource or hidden.
        if (helper.getView(R.id.ivlights) != null) {
            if (chatRoomGiftsBean.getSender()!=null && chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getLightsId() != 0) {//有
                ((ImageView) helper.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                long Lights_id = chatRoomGiftsBean.getSender().getDecorateInfo().getLightsId();
                VipResourceHelper.showResource(helper.getView(R.id.ivlights), Lights_id, ValueOf.toString(chatRoomGiftsBean.getSender().getUserId()));
            } else {
                ((ImageView) helper.getView(R.id.ivlights)).setVisibility(View.GONE);
            }
        }
        // count tracks shown badges. Role and VIP add to it without checking it; fans level,
        // first, nobility and VIP card each need count below 4 and add one; the medal needs count
        // below 4 but adds nothing. With role, VIP, fans level and first shown, count reaches 4
        // and nobility, VIP card and medal are all hidden.
        int count = 0;
        // 先绑定用户角色
        int rIcon = ChatRoomViewUtils.getRoleIcon(chatRoomGiftsBean.getSend_role());
        // Room status 9 hides the role icon whatever the role is, and count stays 0.
        if(ChatRoomSeatManager.getInstance().getRoomStatus()==9){
            ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.GONE);
        }else {
            // getRoleIcon returning 0 or 1 is treated as having no icon.
            if (rIcon != 1 && rIcon != 0) {
                ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.ivRole)).setImageResource(rIcon);
                count++;
            } else {
                ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.GONE);
            }
        }

        // Default images go back into the badge views before any new icon is loaded into them.
        resetBadgeIcons(helper);

        // 绑定VIP
        if (chatRoomGiftsBean.getSender() != null &&chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getVipIconId() != 0) {
            // A VIP icon is shown and counted whatever count already is.
            count++;
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
            // The icon id and the sender id as text go to VipResourceHelper, which puts the
            // resource into the view.
            long Vip_id = chatRoomGiftsBean.getSender().getDecorateInfo().getVipIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), Vip_id, ValueOf.toString(chatRoomGiftsBean.getSender().getUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.GONE);
        }

        // 绑定粉丝等级
        if (count < 4 && chatRoomGiftsBean != null && EmptyUtils.isNotEmpty(chatRoomGiftsBean.getFansIcon4ChatRoomFans())) {
            count++;
            ((ImageView) helper.getView(R.id.ivFansLevel)).setVisibility(View.VISIBLE);
            ImageManager.loadUrl(chatRoomGiftsBean.getFansIcon4ChatRoomFans()).load(((ImageView) helper.getView(R.id.ivFansLevel)));
        } else {
            ((ImageView) helper.getView(R.id.ivFansLevel)).setVisibility(View.GONE);
        }

        // 绑定 cbzs 图标
        if (count < 4 && chatRoomGiftsBean != null && EmptyUtils.isNotEmpty(chatRoomGiftsBean.getCbzsIcon4ChatRoomFans())) {
            // The first badge is likewise a URL on the gift bean and is checked against the cap
            // after the fans level.
            count++;
            ((ImageView) helper.getView(R.id.ivTheFirst)).setVisibility(View.VISIBLE);
            ImageManager.loadUrl(chatRoomGiftsBean.getCbzsIcon4ChatRoomFans()).load(((ImageView) helper.getView(R.id.ivTheFirst)));
        } else {
            ((ImageView) helper.getView(R.id.ivTheFirst)).setVisibility(View.GONE);
        }

        // 绑定贵族等级
        if (count < 4 && chatRoomGiftsBean.getSender() != null && chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getNobilityIconId() != 0) {
            // Nobility comes from the sender's decorate info and is only reached with count below
            // 4.
            count++;
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
            long Vip_id = chatRoomGiftsBean.getSender().getDecorateInfo().getNobilityIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), Vip_id, ValueOf.toString(chatRoomGiftsBean.getSender().getUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.GONE);
        }

        // 绑定VIP卡
        if (count < 4 && chatRoomGiftsBean != null && EmptyUtils.isNotEmpty(chatRoomGiftsBean.getVipcardIcon())) {
            // The VIP card URL is the one that renderGiftSend and renderGiftReceive copy into the
            // user ext; here it is read straight from the gift bean.
            count++;
            ((ImageView) helper.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
            ImageManager.loadUrl(chatRoomGiftsBean.getVipcardIcon()).load(((ImageView) helper.getView(R.id.ivVipCard)));
        } else {
            ((ImageView) helper.getView(R.id.ivVipCard)).setVisibility(View.GONE);
        }

        // 绑定勋章
        if (count < 4 && chatRoomGiftsBean.getSender() != null && chatRoomGiftsBean.getSender().getDecorateInfo() != null && chatRoomGiftsBean.getSender().getDecorateInfo().getPersonalIconId() != 0) {
            ((ImageView) helper.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
            // The medal is the last badge, so it does not increment count.
            long Vip_id = chatRoomGiftsBean.getSender().getDecorateInfo().getPersonalIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivMedal), Vip_id, ValueOf.toString(chatRoomGiftsBean.getSender().getUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivMedal)).setVisibility(View.GONE);
        }
        // The message text below follows renderGiftSend's build with one difference noted at the
        // gift-entity check.
        String amarr;
        StringBuilder sb = new StringBuilder();
        int isFullMic = chatRoomGiftsBean.getFull();
        if (isFullMic == 1) {
            sb.append("赠送全麦礼物 给 ");
            amarr = joinReceiverNames(chatRoomGiftsBean);
        } else {
            sb.append(ResUtil.getString(R.string.chat_room_gift_send_to));
            if (!StringUtils.isEmptyOrNullStr(chatRoomGiftsBean.getReceiver_name())) {
                amarr = chatRoomGiftsBean.getReceiver_name();
            } else {
                amarr = "";
            }
        }
        sb.append(amarr);
        GiftEntity giftEntity = chatRoomGiftsBean.getGiftEntity();
        String giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder, giftEntity == null ? "" : giftEntity.getName());
        if (chatRoomGiftsBean.getUser_gift_level() > 0) {
            giftName = ResUtil.getString(R.string.chat_room_gift_name_placeholder,
                    giftEntity == null ? "" : giftEntity.getName() + " Lv." + chatRoomGiftsBean.getUser_gift_level());
        }
        String category = "";
        String giftNum = "";
        int zoom = chatRoomGiftsBean.getZoom();
        // Here category, gift name and count are appended only when a gift entity exists and zoom
        // is not 1; without an entity the line ends after the receiver text and giftNum stays "".
        if (giftEntity != null && zoom != 1) {
            List<Integer> scopeList = giftEntity.getScopeList();
            List<Integer> actionList = giftEntity.getActionList();
            if (scopeList != null && scopeList.size() > 0 && scopeList.contains(4)
                    && giftEntity.getConfigPrivilege() != null && (actionList.contains(9) || actionList.contains(8))) {
                category = giftEntity.getConfigPrivilege().getDesc();
                sb.append(category);
                sb.append("-");
                category = "";
            } else if (actionList.contains(12)) {
                category = ResUtil.getString(R.string.chat_room_gift_msg_cirt);
                sb.append(category);
                category = "";
            } else if (actionList.contains(34)) {
                category = "、想" + giftEntity.getDesc();
            }
            sb.append(giftName);
            giftNum = ResUtil.getString(R.string.chat_room_gift_num, chatRoomGiftsBean.getGift_num());
            sb.append(giftNum);
            if (!StringUtils.isEmptyOrNullStr(category)) {
                sb.append(category);
            }
        }
        String string = sb.toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        if (isFullMic == 1) {
            // 全麦礼物
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffe079ff"));
            // Same colouring as renderGiftSend: the fixed phrase, then the joined receiver run,
            // then a tappable span per receiver.
            int start = string.indexOf("赠送全麦礼物");
            if (start >= 0) {
                builder.setSpan(span, start, start + "赠送全麦礼物".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 接收者昵称
            span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));

            start = string.indexOf(amarr);
            if (start >= 0) {
                builder.setSpan(span, start, start + amarr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            List<UserInfoBean> receivers = chatRoomGiftsBean.getReceivers();
            if (receivers != null && receivers.size() > 0) {
                for (int i = 0; i < receivers.size(); i++) {
                    final UserInfoBean receiver = receivers.get(i);
                    String name = receiver.getUsername();
                    // Each receiver resolves to the first occurrence of its name in the whole
                    // string.
                    start = string.indexOf(name);
                    int end;
                    if (start >= 0) {
                        end = start + name.length();
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (fragment != null) {
                                    fragment.showUserCard(receiver.getUserId());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            // In the single-receiver branch only a ClickableSpan is added; its updateDrawState
            // supplies the accent colour and removes the underline.
            int start = string.indexOf(amarr);
            if (start >= 0) {
                int end = start + amarr.length();
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            // A tap on the receiver reports kind 6, target 2, as in
                            // renderGiftSend.
                            fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 2);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (zoom != 1) {
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.gift_color));
            // As above, the span covers the gift name and the count appended right after it, and a
            // match at index 0 is not coloured.
            int start = string.indexOf(giftName);
            if (start > 0) {
                builder.setSpan(span, start, start + giftName.length() + giftNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        FrameLayout mSendUsernameRl = helper.getView(R.id.send_user_name_rl);
        RelativeLayout mReceiveGIftLl = helper.getView(R.id.chat_receive_gift_msg);
        NumberToImageView mNumberToImageView = helper.getView(R.id.tv_msg_gift_count);

        // Unlike renderGiftSend, text mode here leaves the count image's visibility as the
        // previous bind set it.
        if (zoom != 1) {
            mSendUsernameRl.setVisibility(View.VISIBLE);
            mReceiveGIftLl.setVisibility(View.GONE);
            TextView chat_content_msg = helper.getView(R.id.content);
            chat_content_msg.setMovementMethod(LinkMovementMethod.getInstance());
            chat_content_msg.setText(builder);
            if (fragment != null && fragment.isAlived() && fragment.canShowPendants()) {
                helper.getView(R.id.send_user_name_rl).setBackgroundResource(R.drawable.chatroom_bg_chat_fans_msg_content_new);
            } else {
                helper.getView(R.id.send_user_name_rl).setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            mSendUsernameRl.setVisibility(View.GONE);
            mReceiveGIftLl.setVisibility(View.VISIBLE);
            TextView mTvMsgReceiveName = helper.getView(R.id.tv_msg_receive_name);
            ImageView mIvMsgGiftIcon = helper.getView(R.id.iv_msg_gift_icon);
            TextView mTvMsgGiftName = helper.getView(R.id.tv_msg_gift_name);
            TextView mTvMsgGiftPrice = helper.getView(R.id.tv_msg_gift_price);

            mTvMsgReceiveName.setMovementMethod(LinkMovementMethod.getInstance());
            mTvMsgReceiveName.setText(builder);
            mTvMsgGiftName.setText(giftName);

            // Card mode shows the count image only for a positive count and otherwise leaves its
            // visibility unchanged.
            if (mNumberToImageView != null && chatRoomGiftsBean != null) {
                if (ValueOf.toInt(chatRoomGiftsBean.getGift_num()) > 0) {
                    mNumberToImageView.setVisibility(View.VISIBLE);
                    int[] drawable = ResUtil.getResArray(R.array.number_images);
                    mNumberToImageView.setNumberImageResIds(DensityUtil.dp2px(34), drawable);
                    mNumberToImageView.setMax(999999);
                    mNumberToImageView.show(ValueOf.toInt(chatRoomGiftsBean.getGift_num()));
                }
            }
            if (giftEntity != null) {
                // Price and icon are drawn only when the gift entity exists; without one, the
                // views keep their earlier content.
                mTvMsgGiftPrice.setText(ResUtil.getString(R.string.red_packet_what, giftEntity.getGou_liang() + ""));
                ImageRequestBuilder styleBuilder = ImageManager.loadUrl(giftEntity.getSl_https()).getStyleBuilder();
                styleBuilder.setBorderColor(R.drawable.icon_gift_default);
                styleBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader3 imageLoader3 = styleBuilder.build();
                imageLoader3.chain();
                imageLoader3.load3(mIvMsgGiftIcon);
            }

            // Card, name and avatar taps all report kind 6, target 1.
            mReceiveGIftLl.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
                }
            });
        }

        tvName.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
            }
        });
        helper.getView(R.id.civAvatar).setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 6, 1);
            }
        });
    }

    /**
     * 渲染 用户进入房间。
     *
     * @param fragment 聊天室界面
     * @param holder   View包装 Holder
     * @param msgBean  进入用户的内容。
     */
    public static void renderEnterRoom(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The enter/leave bean may be missing; the whole body is skipped then, leaving the view's
        // old text.
        ChatRoomIntoOutBean intoRoomBean = msgBean.getChatRoomIntoRoomBean();
        if (intoRoomBean != null) {
            int role = intoRoomBean.getRole();
            String user_name = "";
            String string = "";
            // user_name defaults to "" so the template and indexOf calls never see null.
            if (!StringUtils.isEmptyOrNullStr(intoRoomBean.getUsername())) {
                user_name = intoRoomBean.getUsername();
            }
            // Non-empty relation text is appended straight after the name and both go into the
            // normal template as a single argument; the name link below still finds the name at
            // the start of it. For example Ann with relation text " and friend" fills the template
            // with "Ann and friend".
            if (intoRoomBean.getRelation_content() != null && intoRoomBean.getRelation_content().length() > 0) {
                String enterRoomText = intoRoomBean.getRelation_content();
                string = ResUtil.getString(R.string.chat_room_normal_enter_room_template, user_name + enterRoomText);
            } else {
                // Role 4 replaces the name with the fixed a_1000209 text and uses the admin
                // template, so the later span colours that text rather than the user's name.
                if (role == 4) {
                    user_name = ResUtil.getString(R.string.a_1000209);
                    string = ResUtil.getString(R.string.chat_room_admin_enter_room_template, user_name);
                } else {
                    if (!StringUtils.isEmptyOrNullStr(intoRoomBean.getUsername())) {
                        user_name = intoRoomBean.getUsername();
                    }
                    string = ResUtil.getString(R.string.chat_room_normal_enter_room_template, user_name);

                    // The enter description is appended only when fuid equals the current
                    // session's user id, so only the user that fuid names sees it.
                    if (!StringUtils.isEmptyOrNullStr(intoRoomBean.getFuid()) && !StringUtils.isEmptyOrNullStr(intoRoomBean.getEnter_desc())) {
                        String toFuid = intoRoomBean.getFuid();
                        if (UserSession.getHxUserId().equals(toFuid)) {
                            string = string + intoRoomBean.getEnter_desc();
                        }
                    }
                }
            }
            // The builder is created from the final string; the name span below is measured
            // against that same string.
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // The name becomes tappable only when isRoomVisible() is false; when it returns true
            // the name stays plain and unstyled.
            if (!intoRoomBean.isRoomVisible()) {
                final int start = string.indexOf(user_name);
                //设置高亮样式
                int end;
                if (start >= 0) {
                    end = start + user_name.length();
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            //房管不能跳转资料页
                            if (fragment != null) {
                                // The role is checked again from the bean when tapped; non-role-4
                                // taps report kind 5 with target -1.
                                if (intoRoomBean.getRole() != 4) {
                                    fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 5, -1);
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // role is the value captured when the row was bound; role 4 draws in
                            // color_FFC441 and every other role in the accent colour.
                            if (role == 4) {
                                ds.setColor(ResUtil.getColor(R.color.color_FFC441));
                            } else {
                                ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                            }
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (intoRoomBean != null || role != 1) {
                // The medal pass is asynchronous. A copy of the builder is shown now, and the
                // callback replaces it if the view is still attached and bound to this builder.
                applyMedalIntoOut(tvContent, builder, intoRoomBean, role, 5, msgBean.getUserExt());
                tvContent.setText(new SpannableStringBuilder(builder));
            } else {
                tvContent.setTag(null);
                tvContent.setText(builder);
            }
        }
    }

    /**
     * Has an empty body, so calling it leaves the row exactly as it was bound before.
     */
    public static void renderPlaceholder() {

    }

    /**
     * 渲染 匹配用户 的选择信息。
     *
     * @param fragment 聊天室界面。
     * @param helper   View包装 Holder。
     * @param msgBean    匹配信息
     */
    public static void renderMatchUser(final ChatRoomFragment fragment, final BaseViewHolder helper, final
    ChatRoomListMsgBean msgBean) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvContent = helper.getView(R.id.tv_content);
        // The movement method is set before the null check, so it stays even when the method
        // returns early.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        MatchUserSelectInfo matchUserSelectInfo = msgBean.getMatchUserSelectInfo();

        // Without match info the row keeps whatever the previous bind drew.
        if (matchUserSelectInfo == null) return;

        // The published user's id goes to setKey here, while the other avatar loads in this class
        // pass the id to setTimestamp.
        ImageRequestBuilder2 builder = ImageManager.loadUrl(matchUserSelectInfo.getPublishedUserAvatar());
        builder.setKey(matchUserSelectInfo.getPublishedUserId());

        ImageRequestBuilder styleBuilder = builder.getStyleBuilder();
        // Avatar scaling is CENTER_CROP, set on the style builder before it is built and loaded.
        styleBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader3 imageLoader3 = styleBuilder.build();
        imageLoader3.load3(helper.getView(R.id.civAvatar));
        View avatarHolder = helper.getView(R.id.civAvatar);
        if (avatarHolder != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
            //判断是否有头像框
            if (layoutParams != null) {
                // Same rule as the other avatars: 9dp top margin with an avatar frame, 4dp
                // without.
                if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getAvatarFrameId() != 0) {//有
                    layoutParams.topMargin = DensityUtil.dp2px(9);
                } else {
                    layoutParams.topMargin = DensityUtil.dp2px(4);
                }
                avatarHolder.setLayoutParams(layoutParams);
            }
        }

        //头像框
        if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getAvatarFrameId() != 0) {//有
            helper.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
            long decorate_id = matchUserSelectInfo.getPublishedDecorates().getAvatarFrameId();
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(matchUserSelectInfo.getPublishedUserId()));
        } else {
            helper.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
        }
        // Both names fall back to "" so the fixed text and indexOf never receive null.
        String username = StringUtils.isEmptyOrNullStr(matchUserSelectInfo.getPublishedUserName()) ?
                "" : matchUserSelectInfo.getPublishedUserName();
        tvName.setText(username);
        String finalLoveUserName = StringUtils.isEmptyOrNullStr(matchUserSelectInfo.getLoveUserName()) ?
                "" : matchUserSelectInfo.getLoveUserName();
        // The text starts with two spaces; the heart ImageSpan set over index 0 to 1 draws in
        // place of the first space, and the second keeps a gap before the text.
        String string = "  心动对象为 " + finalLoveUserName;
        SpannableStringBuilder builder1 = new SpannableStringBuilder(string);

        ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
        // The love-user name is searched over the whole string; an empty name matches at index 0
        // and gives a zero-length span under the heart.
        int start = string.indexOf(finalLoveUserName);
        int end;
        if (start >= 0) {
            end = start + finalLoveUserName.length();
            builder1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Taps here also require fragment.isAlived(); the love name reports kind 7,
                    // target 1, while the name and avatar below report target 0.
                    if (fragment != null && fragment.isAlived()) {
                        fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 7, 1);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The heart drawable is used without a null check; its bounds are set to the intrinsic
        // size so ImageSpan can measure and draw it.
        Drawable drawable = ResUtil.getDrawable(R.drawable.chatroom_jy_gbxd_heart);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan what = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        builder1.setSpan(what, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder1);

        tvName.setOnClickListener(v -> {
            if (fragment != null && fragment.isAlived()) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 7, 0);
            }
        });

        helper.getView(R.id.civAvatar).setOnClickListener(v -> {
            if (fragment != null && fragment.isAlived()) {
                fragment.handleMsgClick(msgBean, helper.getAdapterPosition(), 7, 0);
            }
        });

        // Lights use the published user's decorate info and are hidden when it has no lights id.
        if (helper.getView(R.id.ivlights) != null) {
            if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getLightsId() != 0) {//有
                ((ImageView) helper.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                long Lights_id = matchUserSelectInfo.getPublishedDecorates().getLightsId();
                VipResourceHelper.showResource(helper.getView(R.id.ivlights), Lights_id, ValueOf.toString(matchUserSelectInfo.getPublishedUserId()));
            } else {
                ((ImageView) helper.getView(R.id.ivlights)).setVisibility(View.GONE);
            }
        }

        // The role icon comes from getPublishedIdentity with the same status-9 and 0-or-1 rules as
        // the other rows; this method keeps no badge count, so VIP, nobility and medal show
        // whenever present.
        int rIcon = ChatRoomViewUtils.getRoleIcon(matchUserSelectInfo.getPublishedIdentity());
        if(ChatRoomSeatManager.getInstance().getRoomStatus()==9){
            ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.GONE);
        }else {
            if (rIcon != 1 && rIcon != 0) {
                ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.ivRole)).setImageResource(rIcon);
            } else {
                ((ImageView) helper.getView(R.id.ivRole)).setVisibility(View.GONE);
            }
        }

        resetBadgeIcons(helper);

        // Fans, first and VIP card badges are not handled for match messages, so only the defaults
        // set by resetBadgeIcons touch the VIP card image.
        if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getVipIconId() != 0) {//有
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
            long Vip_id = matchUserSelectInfo.getPublishedDecorates().getVipIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), Vip_id, ValueOf.toString(matchUserSelectInfo.getPublishedUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.GONE);
        }

        // 贵族标签
        if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getNobilityIconId() != 0) {//有
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
            long Vip_id = matchUserSelectInfo.getPublishedDecorates().getNobilityIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), Vip_id, ValueOf.toString(matchUserSelectInfo.getPublishedUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.GONE);
        }

        //勋章
        if (matchUserSelectInfo.getPublishedDecorates() != null && matchUserSelectInfo.getPublishedDecorates().getPersonalIconId() != 0) {//有
            ((ImageView) helper.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
            long decorate_id = matchUserSelectInfo.getPublishedDecorates().getPersonalIconId();
            VipResourceHelper.showResource(helper.getView(R.id.ivMedal), decorate_id, ValueOf.toString(matchUserSelectInfo.getPublishedUserId()));
        } else {
            ((ImageView) helper.getView(R.id.ivMedal)).setVisibility(View.GONE);
        }
    }

    /**
     * 渲染  用户 普通聊天信息。
     *
     * @param fragment 聊天室Fragment
     * @param holder   ViewHolder
     * @param msgBean  ChatRoomListMsgBean，用户的详细信息。
     */
    public static void renderChatMsg(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {

        TextView tvContent = (TextView) holder.getView(R.id.chat_recevie_msg);
        // The @ mention spans below are plain colour spans, but the movement method lets any
        // ClickableSpan added later by setTextWithEmoji receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        ImageView ivFansLevel = (ImageView) holder.getView(R.id.ivFansLevel);
        RelativeLayout civAvatarPlace = holder.getView(R.id.avatarPlace);
        // When there is no message bean only the click listeners at the end are set.
        ChatRoomMsgBean bean = msgBean.getChatRoomMsgBean();
        if (bean != null) {

            int role = bean.getIdentity();
            boolean isAtMe = bean.isAt();
            List<AtUserBean> atUserBeans = bean.getAtUsers();

            // content falls back to "" so the builder and the mention search work on a non-null
            // string.
            String content = "";
            if (bean.getContent() != null) {
                content = bean.getContent();
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = null;
            // Each mention is formatted with chat_room_at_str and coloured at its first
            // occurrence; a mention that is not in the content gives start -1 and is skipped. Two
            // mentions of the same name both land on the first occurrence.
            if (EmptyUtils.isNotEmpty(atUserBeans)) {
                for (AtUserBean item : atUserBeans) {
                    String atStr = ResUtil.getString(R.string.chat_room_at_str, item.getName());
                    int start = content.indexOf(atStr);
                    int end = start + atStr.length();
                    if (start >= 0 && end <= content.length()) {
                        span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
                        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Welcome messages use the fixed colour int -3419947 for the content and the trans_1px
            // drawable behind the name.
            if ("welcome".equals(bean.getType())) {
                tvContent.setTextColor(-3419947);
                tvName.setBackgroundResource(R.drawable.trans_1px);
            } else {
                // Content turns 0xFFFBCB5E when the sender's id, turned into text with
                // ValueOf.toString, equals the id of the first entry in the room's shzb list. A
                // user id of 0 never matches, and every other message gets 0xFFF6F6F6.
                if (bean.getUserId() != 0 && ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb() != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().size() > 0 && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0) != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0).getId() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0).getId().equals(ValueOf.toString(bean.getUserId()))) {
                    tvContent.setTextColor(0xFFFBCB5E);// 守护榜首位的消息颜色
                } else {
                    tvContent.setTextColor(0xFFF6F6F6);
                }
            }

            // Radio fans levels 1, 2 and 3 load the high, middle and low drawables through
            // ImageManager with SourceWrapper.res; any other level hides the view.
            int fansLevel = bean.getFansLevel4ChatRoomRadio();
            switch (fansLevel) {
                case 1:
                    ivFansLevel.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_ic_radio_fans_high)).load(ivFansLevel);
                    break;
                case 2:
                    ivFansLevel.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_ic_radio_fans_middle)).load(ivFansLevel);
                    break;
                case 3:
                    ivFansLevel.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(SourceWrapper.res(R.drawable.chatroom_ic_radio_fans_low)).load(ivFansLevel);
                    break;
                default:
                    ivFansLevel.setVisibility(View.GONE);
            }
            // avater
            if (civAvatarPlace.getVisibility() == View.VISIBLE) {
                ImageRequestBuilder2 builder2 = ImageManager.loadUrl(bean.getAvatar());
                builder2.setTimestamp(bean.getUserId());
                builder2.load((ImageView) holder.getView(R.id.civAvatar));
                View avatarHolder = holder.getView(R.id.civAvatar);
                if (avatarHolder != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
                    //判断是否有头像框
                    if (layoutParams != null) {
                        if (bean.getDecorateInfo() != null && bean.getDecorateInfo().getAvatarFrameId() != 0) {//有
                            layoutParams.topMargin = DensityUtil.dp2px(9);
                        } else {
                            layoutParams.topMargin = DensityUtil.dp2px(4);
                        }
                        avatarHolder.setLayoutParams(layoutParams);
                    }
                }

                if (bean.getDecorateInfo() != null && bean.getDecorateInfo().getAvatarFrameId() != 0) {//有
                    holder.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
                    long decorate_id = bean.getDecorateInfo().getAvatarFrameId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(bean.getUserId()));
                } else {
                    holder.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
                }
            }

            // user name
            String nick = bean.getUserName();
            // Names over 10 characters are cut to the first 10 plus "...", so abcdefghijkl becomes
            // abcdefghij...; a null name is passed to setText as is.
            if (nick != null && nick.length() > 10) {
                tvName.setText(nick.substring(0, 10) + "...");
            } else {
                tvName.setText(nick);
            }
            // getNameColorHex returns a #-prefixed colour or null; null or empty falls back to
            // 0xB3FFFFFF, so a reused row never keeps an older user's colour.
            String nameColor = getNameColorHex(msgBean.getChatRoomMsgBean());
            if (!StringUtils.isEmptyOrNullStr(nameColor)) {
                tvName.setTextColor(Color.parseColor(nameColor));
            } else {
                tvName.setTextColor(0xB3FFFFFF);
            }

            // The builder is set here and set again by setTextWithEmoji further down.
            tvContent.setText(builder);

            if (holder.getView(R.id.ivlights) != null) {
                if (bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getLightsId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                    long Lights_id = bean.getDecorateInfo().getLightsId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivlights), Lights_id, ValueOf.toString(bean.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.GONE);
                }
            }

            // This method does not count the role icon toward the badge cap.
            int rIcon = ChatRoomViewUtils.getRoleIcon(role);
            if(ChatRoomSeatManager.getInstance().getRoomStatus()==9){
                ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
            }else {
                if (rIcon != 1 && rIcon != 0) {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.ivRole)).setImageResource(rIcon);
                } else {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                }
            }

            // Defaults go back before any badge loads, so a slow load does not leave the previous
            // user's icon visible.
            resetBadgeIcons(holder);

            int count = 0;
            // The fans icon from the user ext shows only when the room template is 20, and it is
            // the first badge counted here.
            int templateType2 = ChatRoomSeatManager.getInstance().getTemplate2();
            if (msgBean.getUserExt() != null && !StringUtils.isEmptyOrNullStr(msgBean.getUserExt().getPnfIcon()) && templateType2 == 20) {
                if (holder.getView(R.id.ivFansIcon) != null) {
                    ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.VISIBLE);
                    ImageRequestBuilder styleBuilder = ImageManager.loadUrl(msgBean.getUserExt().getPnfIcon()).getStyleBuilder();
                    styleBuilder.build().load3(((ImageView) holder.getView(R.id.ivFansIcon)));
                    count++;
                }
            } else {
                if (holder.getView(R.id.ivFansIcon) != null) {
                    ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.GONE);
                }
            }
            // VIP, nobility and VIP card each need count below 4 and add one; the medal needs
            // count below 4 but adds nothing.
            if (count < 4 && bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getVipIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
                count++;
                long vip_id = bean.getDecorateInfo().getVipIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivVip), vip_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.GONE);
            }

            if (count < 4 && bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getNobilityIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
                count++;
                long nobility_id = bean.getDecorateInfo().getNobilityIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivNobility), nobility_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.GONE);
            }

            if (count < 4 && bean != null && EmptyUtils.isNotEmpty(bean.getVipcardIcon())) {
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
                count++;
                ImageManager.loadUrl(bean.getVipcardIcon()).load(((ImageView) holder.getView(R.id.ivVipCard)));
            } else {
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.GONE);
            }

            // The fans-level view was already set by the radio fans switch above and is not part
            // of this cap.
            if (count < 4 && bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getPersonalIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
                long decorate_id = bean.getDecorateInfo().getPersonalIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivMedal), decorate_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.GONE);
            }

            // setTextWithEmoji receives the same builder that already carries the @ mention colour
            // spans.
            ChatRoomViewUtils.setTextWithEmoji(tvContent.getContext(), tvContent, builder);

            // applyBubble chooses between the user's bubble, the default drawable and a
            // transparent background, based on the fragment state and the bubble ids.
            applyBubble(fragment, holder, tvContent, bean.getDecorateInfo(), msgBean.getUserExt(), ValueOf.toString(bean.getUserId()));
        }

        // MsgClickListener captures the adapter position at bind time, unlike the lambdas
        // elsewhere that read it at tap time; taps report kind 2, target -1.
        tvName.setOnClickListener(new MsgClickListener(fragment, msgBean, holder.getAdapterPosition()));
        holder.getView(R.id.civAvatar).setOnClickListener(new MsgClickListener(fragment, msgBean, holder.getAdapterPosition()));
    }

    /**
     * 渲染 聊天室 通知信息。
     *
     * @param fragment 聊天室Fragment
     * @param holder   RecyclerView ViewHolder
     * @param msgBean  ChatRoomListMsgBean，聊天室通知详细信息。
     */
    public static void renderNotice(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {
        ChatRoomMsgBean msgHolder = msgBean.getChatRoomMsgBean();
        // Title and content are wrapped as given; with no message bean both views keep their old
        // text.
        if (msgHolder != null) {
            TextView tv_notice_title = holder.getView(R.id.tv_notice_title);
            TextView tv_content = holder.getView(R.id.tv_content);

            String notice_title = msgHolder.getNoticeTitle();
            tv_notice_title.setText(new SpannableStringBuilder(notice_title));

            String notice_content = msgHolder.getNoticeContent();
            tv_content.setText(new SpannableStringBuilder(notice_content));
        }
    }

    /**
     * 渲染  用户 普通聊天信息（含粉丝标识）。
     *
     * @param fragment 聊天室Fragment
     * @param holder   ViewHolder
     * @param msgBean  ChatRoomListMsgBean，用户的详细信息。
     */
    public static void renderChatMsgWithFans(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {

        TextView tvContent = (TextView) holder.getView(R.id.chat_recevie_msg);
        // The movement method is set before the bean check, so it is applied even when nothing
        // else is drawn.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvName = (TextView) holder.getView(R.id.tvName);
        ChatRoomMsgBean bean = msgBean.getChatRoomMsgBean();
        if (bean != null) {

            boolean isAtMe = bean.isAt();
            List<AtUserBean> atUserBeans = bean.getAtUsers();

            String content = "";
            if (bean.getContent() != null) {
                content = bean.getContent();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = null;
            // Mention colouring works as in renderChatMsg: first occurrence of each formatted @
            // text, with missing mentions skipped.
            if (EmptyUtils.isNotEmpty(atUserBeans)) {
                for (AtUserBean item : atUserBeans) {
                    String atStr = ResUtil.getString(R.string.chat_room_at_str, item.getName());
                    int start = content.indexOf(atStr);
                    int end = start + atStr.length();
                    if (start >= 0 && end <= content.length()) {
                        span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
                        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Avatar work is guarded by the placeholder's visibility, so rows without an avatar
            // slot skip loading.
            RelativeLayout civAvatarPlace = holder.getView(R.id.avatarPlace);

            // avater
            if (civAvatarPlace.getVisibility() == View.VISIBLE) {
                ImageRequestBuilder2 builder2 = ImageManager.loadUrl(bean.getAvatar());
                builder2.setTimestamp(bean.getUserId());
                builder2.load((ImageView) holder.getView(R.id.civAvatar));
                View avatarHolder = holder.getView(R.id.civAvatar);
                if (avatarHolder != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
                    //判断是否有头像框
                    if (layoutParams != null) {
                        if (bean.getDecorateInfo() != null && bean.getDecorateInfo().getAvatarFrameId() != 0) {//有
                            layoutParams.topMargin = DensityUtil.dp2px(9);
                        } else {
                            layoutParams.topMargin = DensityUtil.dp2px(4);
                        }
                        avatarHolder.setLayoutParams(layoutParams);
                    }
                }

                if (bean.getDecorateInfo() != null && bean.getDecorateInfo().getAvatarFrameId() != 0) {//有
                    holder.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
                    long decorate_id = bean.getDecorateInfo().getAvatarFrameId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(bean.getUserId()));
                } else {
                    holder.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
                }
            }

            int role = bean.getIdentity();

            // specialCardel marks a fans-level-3 message, which gets fixed colours and the fans
            // background instead of the user's bubble.
            boolean specialCardel = false;
            // Welcome and shzb colouring match renderChatMsg; fans level 3 below can override the
            // content colour.
            if ("welcome".equals(bean.getType())) {
                tvContent.setTextColor(-3419947);
                tvName.setBackgroundResource(R.drawable.trans_1px);
            } else {
                if (bean.getUserId() != 0 && ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb() != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().size() > 0 && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0) != null
                        && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0).getId() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getShzb().get(0).getId().equals(ValueOf.toString(bean.getUserId()))) {
                    tvContent.setTextColor(0xFFFBCB5E);// 守护榜首位的消息颜色
                } else {
                    tvContent.setTextColor(0xFFF6F6F6);
                }
            }

            // Same 10-character cut as the other name lines.
            String nick = bean.getUserName();
            //此处做昵称长度判空处理
            if (nick != null && nick.length() > 10) {
                tvName.setText(nick.substring(0, 10) + "...");
            } else {
                tvName.setText(nick);
            }
            String nameColor = getNameColorHex(msgBean.getChatRoomMsgBean());
            if (!StringUtils.isEmptyOrNullStr(nameColor)) {
                tvName.setTextColor(Color.parseColor(nameColor));
            } else {
                tvName.setTextColor(0xB3FFFFFF);
            }

            // Fans level 3 overrides both name and content colours with #FF35F4 after the normal
            // choice has been made.
            int fansLevel = bean.getFansLevel4ChatRoomFans();
            if (fansLevel == 3) {
                tvName.setTextColor(Color.parseColor("#FF35F4"));
                tvContent.setTextColor(Color.parseColor("#FF35F4"));
                specialCardel = true;
            }

            // When pendants cannot be shown the content background is transparent and applyBubble
            // is never called.
            if (fragment != null && fragment.isAlived() && fragment.canShowPendants()) {
                if (specialCardel) {
                    tvContent.setBackgroundResource(R.drawable.chatroom_bg_chat_fans_msg_content_new);
                } else {
                    applyBubble(fragment, holder, tvContent, bean.getDecorateInfo(), msgBean.getUserExt(), ValueOf.toString(bean.getUserId()));
                }
            } else {
                tvContent.setBackgroundColor(Color.TRANSPARENT);
            }
            // The text is set again through setTextWithEmoji at the end with the same builder.
            tvContent.setText(builder);

            if (holder.getView(R.id.ivlights) != null) {
                if (bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getLightsId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                    long Lights_id = bean.getDecorateInfo().getLightsId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivlights), Lights_id, ValueOf.toString(bean.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.GONE);
                }
            }

            resetBadgeIcons(holder);

            // Here the role icon counts toward the cap. VIP, fans level and first add to count
            // without checking it, so only nobility, VIP card and medal can be dropped; role, VIP,
            // fans level and first give count 4 and hide those three.
            int rIcon = ChatRoomViewUtils.getRoleIcon(role);
            // 先绑定用户角色
            int count = 0;
            if(ChatRoomSeatManager.getInstance().getRoomStatus()==9){
                ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
            }else {
                if (rIcon != 1 && rIcon != 0) {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.ivRole)).setImageResource(rIcon);
                    count++;
                } else {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                }
            }

            // vip
            if (bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getVipIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
                count++;
                long vip_id = bean.getDecorateInfo().getVipIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivVip), vip_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.GONE);
            }
            ImageView ivTheFirst = (ImageView) holder.getView(R.id.ivTheFirst);
            ImageView ivFansLevel = (ImageView) holder.getView(R.id.ivFansLevel);

            // The fans-level icon is a URL on the message bean, unlike renderChatMsg, which uses
            // fixed radio drawables.
            if (bean != null && EmptyUtils.isNotEmpty(bean.getFansIcon4ChatRoomFans())) {
                count++;
                ivFansLevel.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(bean.getFansIcon4ChatRoomFans()).load(ivFansLevel);
            } else {
                ivFansLevel.setVisibility(View.GONE);
            }

            if (bean != null && EmptyUtils.isNotEmpty(bean.getCbzsIcon4ChatRoomFans())) {
                count++;
                ivTheFirst.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(bean.getCbzsIcon4ChatRoomFans()).load(ivTheFirst);
            } else {
                ivTheFirst.setVisibility(View.GONE);
            }

            if (count < 4 && bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getNobilityIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
                count++;
                long nobility_id = bean.getDecorateInfo().getNobilityIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivNobility), nobility_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.GONE);
            }

            if (count < 4 && bean != null && EmptyUtils.isNotEmpty(bean.getVipcardIcon())) {
                count++;
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
                ImageManager.loadUrl(bean.getVipcardIcon()).load(((ImageView) holder.getView(R.id.ivVipCard)));
            } else {
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.GONE);
            }

            // The medal is checked against the cap but does not add to it.
            if (count < 4 && bean != null && bean.getDecorateInfo() != null && bean.getDecorateInfo().getPersonalIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
                long decorate_id = bean.getDecorateInfo().getPersonalIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivMedal), decorate_id, ValueOf.toString(bean.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.GONE);
            }

            ChatRoomViewUtils.setTextWithEmoji(tvContent.getContext(), tvContent, builder);
        }

        tvName.setOnClickListener(new MsgClickListener(fragment, msgBean, holder.getAdapterPosition()));
        holder.getView(R.id.civAvatar).setOnClickListener(new MsgClickListener(fragment, msgBean, holder.getAdapterPosition()));
    }

    /**
     * 渲染 红包 条目。
     *
     * @param fragment 聊天室视图
     * @param holder   View包装Holder
     * @param msgBean  红包内容 Bean
     */
    public static void renderRedPacket(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        RedPacketPushBean redPacketPushBean = msgBean.getRedPacketPushBean();
        if (redPacketPushBean != null) {
            // Three type strings are handled: 9028 and 9029 put the user name into different
            // templates with a tappable name, 9030 shows a fixed finish text, and any other type
            // leaves the content as it was.
            if ("9028".equals(redPacketPushBean.getRedPacketType())) {

                // rp_money holds the value of getUser_name(), and it is used both as the template
                // argument and as the search key for the link.
                final String rp_money = redPacketPushBean.getUser_name();
                String string = ResUtil.getString(R.string.chat_room_who_receive_red_packet, rp_money);
                SpannableStringBuilder builder = new SpannableStringBuilder(string);

                // The name link covers the first occurrence of the name in the formatted text.
                int start = string.indexOf(rp_money);
                int end;
                if (start >= 0) {
                    end = start + rp_money.length();
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Taps on the name in both templates report kind 9, target -1.
                            if (fragment != null)
                                fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 9, -1);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_content.setText(builder);
            } else if ("9030".equals(redPacketPushBean.getRedPacketType())) {
                tv_content.setText(ResUtil.getString(R.string.chat_room_red_packet_finish_desc));
            } else if ("9029".equals(redPacketPushBean.getRedPacketType())) {
                final String rp_money = redPacketPushBean.getUser_name();
                // The 9029 branch uses the luck template but the same name lookup and click
                // handling as 9028.
                String string = ResUtil.getString(R.string.chat_room_luck_red_packet, rp_money);
                SpannableStringBuilder builder = new SpannableStringBuilder(string);
                int start = string.indexOf(rp_money);
                int end;
                if (start >= 0) {
                    end = start + rp_money.length();
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (fragment != null) {
                                fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 9, -1);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_content.setText(builder);
            }
        }
    }

    /**
     * 点歌消息绑定。
     */
    public static final void renderSongRequest(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {
        ChatRoomVodBean bean = msgBean.getChatRoomVodBean();
        if (bean != null) {
            // The row is made visible first because the else branch hides the whole item when the
            // payload is missing, and a reused row may arrive hidden.
            holder.itemView.setVisibility(View.VISIBLE);
            TextView tvName = holder.getView(R.id.tvName);
            final ChatRoomUserExt ext = bean.getChatRoomUserExt();
            // All avatar, name and badge work needs the user ext; without one only the click
            // listeners and the song text are set.
            if (ext != null) {
                ImageRequestBuilder2 builder = ImageManager.loadUrl(ext.getAvatar());
                builder.setTimestamp(bean.getUserId());
                builder.load((ImageView) holder.getView(R.id.civAvatar));

                View avatarHolder = holder.getView(R.id.civAvatar);
                if (avatarHolder != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
                    //判断是否有头像框
                    if (layoutParams != null) {
                        // The margin rule matches the other avatars: 9dp with a frame, 4dp
                        // without.
                        if (ext.getDecorateInfo() != null && ext.getDecorateInfo().getAvatarFrameId() != 0) {//有
                            layoutParams.topMargin = DensityUtil.dp2px(9);
                        } else {
                            layoutParams.topMargin = DensityUtil.dp2px(4);
                        }
                        avatarHolder.setLayoutParams(layoutParams);
                    }
                }

                if (ext.getDecorateInfo() != null && ext.getDecorateInfo().getAvatarFrameId() != 0) {//有
                    holder.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
                    long decorate_id = ext.getDecorateInfo().getAvatarFrameId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(bean.getUserId()));
                } else {
                    holder.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
                }

                String nick = ext.getUsername();
                if (nick != null && nick.length() > 10) {
                    tvName.setText(nick.substring(0, 10) + "...");
                } else {
                    tvName.setText(nick);
                }
                //防止用户昵称颜色为空
                if (ext != null) {
                    // The name colour comes from the ext's own colour, then from the decorate VIP
                    // colour, each prefixed with #; with neither, 0xB3FFFFFF is used.
                    String nameColor = ext.getNameColor();
                    if (nameColor != null && nameColor.length() > 0) {
                        tvName.setTextColor(Color.parseColor("#" + nameColor));
                    } else {
                        DecorateInfo decorate = ext.getDecorateInfo();
                        if (decorate != null && !StringUtils.isEmptyOrNullStr(decorate.getVipNameColor())) {
                            String nickColorStr = decorate.getVipNameColor();//此处做颜色判空处理
                            if (nickColorStr != null && nickColorStr.length() > 0) {
                                tvName.setTextColor(Color.parseColor("#" + nickColorStr));
                            } else {
                                tvName.setTextColor(0xB3FFFFFF);
                            }
                        } else {
                            tvName.setTextColor(0xB3FFFFFF);
                        }
                    }
                }

                if (holder.getView(R.id.ivlights) != null) {
                    if (ext != null && ext.getDecorateInfo() != null && ext.getDecorateInfo().getLightsId() != 0) {//有
                        ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                        long Lights_id = ext.getDecorateInfo().getLightsId();
                        VipResourceHelper.showResource(holder.getView(R.id.ivlights), Lights_id, ValueOf.toString(bean.getUserId()));
                    } else {
                        ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.GONE);
                    }
                }

                // Role comes from the ext's cr_s_role with the same status-9 and 0-or-1 rules.
                // Song rows keep no badge count, so every present badge is shown.
                int rIcon = ChatRoomViewUtils.getRoleIcon(ext.getCr_s_role());
                if(ChatRoomSeatManager.getInstance().getRoomStatus()==9){
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                }else {
                    if (rIcon != 1 && rIcon != 0) {
                        ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                        ((ImageView) holder.getView(R.id.ivRole)).setImageResource(rIcon);
                    } else {
                        ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                    }
                }

                resetBadgeIcons(holder);

                if (ext != null && ext.getDecorateInfo() != null && ext.getDecorateInfo().getVipIconId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
                    long Vip_id = ext.getDecorateInfo().getVipIconId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivVip), Vip_id, ValueOf.toString(bean.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.GONE);
                }

                if (ext != null && ext.getDecorateInfo() != null && ext.getDecorateInfo().getNobilityIconId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
                    long Vip_id = ext.getDecorateInfo().getNobilityIconId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivNobility), Vip_id, ValueOf.toString(bean.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.GONE);
                }

                if (ext != null && EmptyUtils.isNotEmpty(ext.getVipcardIcon())) {
                    ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(ext.getVipcardIcon()).load(((ImageView) holder.getView(R.id.ivVipCard)));
                } else {
                    ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.GONE);
                }

                if (ext != null && ext.getDecorateInfo() != null && ext.getDecorateInfo().getPersonalIconId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
                    long Vip_id = ext.getDecorateInfo().getPersonalIconId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivMedal), Vip_id, ValueOf.toString(bean.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.GONE);
                }
            }
            // Name and avatar taps report kind 18, target 1.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment != null) {
                        fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 18, 1);
                    }
                }
            });
            holder.getView(R.id.civAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment != null) {
                        fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 18, 1);
                    }
                }
            });
            TextView contentTV = holder.getView(R.id.content);
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            // Owner, unit and song are read from the vod bean; unit is not placed in the text.
            String ownerName = bean.getOwner();
            String unit = bean.getUnit();
            String song = bean.getSong();

            // The owner appears as @name and the song inside 《》; a null owner or song becomes the
            // text null through string concatenation.
            String atText = "@" + ownerName;
            String songsText = "《" + song + "》";

            String text = ResUtil.getString(R.string.chat_room_request_a_song_str, atText, songsText);
            SpannableString span = new SpannableString(text);
            // The @ link covers the first occurrence of the @ text and reports kind 18, target 2;
            // the bounds check keeps setSpan within the text.
            final int atTextStart = text.indexOf(atText);

            if (atTextStart >= 0 && atTextStart + atText.length() <= text.length()) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (fragment != null) {
                            fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 18, 2);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                        ds.setUnderlineText(false);
                    }
                }, atTextStart, atTextStart + atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The song title in brackets is coloured #D558FF at its first occurrence.
            final int songsTextStart = text.indexOf(songsText);
            if (songsTextStart >= 0 && songsTextStart + songsText.length() <= text.length()) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#D558FF")), songsTextStart,
                        songsTextStart + songsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentTV.setText(span);
        } else {
            // Hiding the item keeps an empty row from showing for a message without song data.
            holder.itemView.setVisibility(View.GONE);
        }

    }

    /**
     * 渲染 订阅 信息。
     *
     * @param fragment 聊天室视图
     * @param holder   View包装Holder
     * @param msgBean  订阅消息内容Bean
     */
    public static void renderSubscribeRoom(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        LinearLayout linearLayout = holder.getView(R.id.subscribe_container);
        TextView tv_content = holder.getView(R.id.tv_content);
        final ChatRoomSubscribeRoomBean subscribeBean = msgBean.getChatRoomSubscribeRoomBean();
        if (subscribeBean == null) {
            return;
        }
        // The button always starts in the unsubscribed look; the subscribe type only decides what
        // a tap does.
        tv_content.setBackgroundResource(R.drawable.room_unsubscribe_room_bg);
        tv_content.setText(R.string.chat_room_unsubscribe_room);
        tv_content.setTextColor(ResUtil.getColor(R.color.dark_btn_text));

        // The room avatar loads only when room info carries a title and the avatar view is
        // visible. The URL helper receives the subscribed room id as text and the room's t value,
        // and the image is drawn as a circle with unlogin_avatar passed to setBorderColor and
        // setEnterAnim.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle() != null) {
            if (((ImageView) holder.getView(R.id.civAvatar)).getVisibility() == View.VISIBLE) {
                ImageRequestBuilder styleBuilder = ImageManager.loadUrlWithTimestamp(
                        ValueOf.toString(subscribeBean.getRoomId()),
                        ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getT()
                ).getStyleBuilder();
                styleBuilder.asCircle();
                styleBuilder.setBorderColor(R.drawable.unlogin_avatar);
                styleBuilder.setEnterAnim(R.drawable.unlogin_avatar);
                styleBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
                styleBuilder.build().load3((ImageView) holder.getView(R.id.civAvatar));
            }
        }

        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is read when the tap happens. Type 1 with a fragment starts a subscribe
                // call with the row position and a fixed source label; every other case, a missing
                // fragment included, shows the 已订阅 toast.
                int type = subscribeBean.getType();
                if (fragment != null && type == 1) {
                    fragment.subscribeRoom(subscribeBean.getRoomId(), holder.getAdapterPosition(), "聊天室房间");
                } else {
                    ToastUtil.s("已订阅");
                }
            }
        });
    }

    /**
     * 渲染 惊喜 消息。
     *
     * @param fragment 聊天室视图
     * @param holder   View包装Holder
     * @param msgBean  消息内容Bean
     */
    public static void renderSurpriseMsg(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        ChatRoomSurpriseMsgBean surpriseMsgBean = msgBean.getChatRoomSurpriseMsgBean();

        if (surpriseMsgBean == null) {
            return;
        }

        TextView tvContent = holder.getView(R.id.content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // GoValve.ZERO.fromValue maps the treasure-box value; when it gives PLUS the text is 13sp,
        // otherwise 14sp, since setTextSize with a plain number uses sp units.
        int drillStateTree = surpriseMsgBean.getTreasureBox();
        if (GoValve.ZERO.fromValue(drillStateTree) == GoValve.PLUS) {
            tvContent.setTextSize(13);
        } else {
            tvContent.setTextSize(14);
        }

        String text = surpriseMsgBean.getText();
        // 高亮样式
        List<HighLight> highLightList = surpriseMsgBean.getHighlight();

        // Spans are built over text as sent; nothing is formatted or inserted first, so indexOf
        // offsets apply directly.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        List<AtUserBean> atUserBeans = surpriseMsgBean.getAtUsers();
        // Mentions are coloured first; highlights set afterwards may cover the same characters
        // with their own colour.
        if (EmptyUtils.isNotEmpty(atUserBeans)) {
            for (AtUserBean item : atUserBeans) {
                String atStr = ResUtil.getString(R.string.chat_room_at_str, item.getName());
                int start = text.indexOf(atStr);
                int end = start + atStr.length();
                if (start >= 0 && end <= text.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Each highlight colours the first occurrence of its title. num counts entries whether or
        // not they matched, so only the first entry can get the ClickableSpan: if the first title
        // is missing, no entry is tappable.
        if (highLightList != null && highLightList.size() > 0) {
            int num = 0;
            for (HighLight highLight : highLightList) {
                // 获取高亮语句
                String highLightStr = highLight.getTitle();
                // 获取高亮颜色
                String color = highLight.getColor();
                // 需要高亮的起始位置
                int start = text.indexOf(highLightStr);
                // 需要高亮数据的结束位置
                int end = start + highLightStr.length();
                num++;
                if (start >= 0) {
                    //设置高亮样式 注意此处的字符串颜色截取前面没有#字符串
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#" + color));
                    // This colour span is INCLUSIVE_EXCLUSIVE, so text inserted at its start would
                    // take the colour; the ClickableSpan on the first entry's range also paints it
                    // in the accent colour.
                    builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (num == 1) {
                        builder.setSpan(new ClickableSpan() {
                            // The ClickableSpan's onClick is empty; only its draw-state styling
                            // has an effect.
                            @Override
                            public void onClick(@NonNull View widget) {
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ResUtil.getColor(R.color.app_accent_second));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        tvContent.setText(builder);
    }

    /**
     * 渲染 系统消息。
     */
    public static void renderSysNotify(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        ChatRoomSysNotify chatRoomSysNotify = msgBean.getChatRoomSysNotify();
        if (chatRoomSysNotify != null) {
            // Highlight and content fall back to "", so the template never prints null.
            String highlight = "";
            String content = "";

            if (!StringUtils.isEmptyOrNullStr(chatRoomSysNotify.getHighlight())) {
                highlight = chatRoomSysNotify.getHighlight();
            }
            if (!StringUtils.isEmptyOrNullStr(chatRoomSysNotify.getContent())) {
                content = chatRoomSysNotify.getContent();
            }
            // The system template receives highlight and content in that order; the offsets below
            // are measured in this string, before the # is inserted.
            String string = ResUtil.getString(R.string.chat_room_system_message_3, highlight, content);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            final String finalHighlight = highlight;
            final String finalContent = content;
            // A # is inserted at index 0 to carry the icon span, shifting every later character by
            // one. That is why the spans below add 1: with string "Hi: body" and highlight Hi at
            // 0, the colour span covers 1 to 3.
            builder.insert(0, "#");
            // The icon is decoded from resources on every bind and drawn at 32 by 14dp;
            // PaddedDrawableSpan gets 0 and 5dp as its last two arguments.
            Bitmap bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.chatroom_icon_xitong_small);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(AppMaster.getInstance().getAppContext().getResources(), bitmap);
            bitmapDrawable.setBounds(0, 0, DensityUtil.dp2px(32), DensityUtil.dp2px(14));
            builder.setSpan(new PaddedDrawableSpan(bitmapDrawable, ImageSpan.ALIGN_BASELINE,0, DensityUtil.dp2px(5)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // A highlight not found in the string gets no span; an empty one is skipped before the
            // search.
            if (!TextUtils.isEmpty(finalHighlight)) {
                int start = string.indexOf(finalHighlight);
                int end;
                if (start >= 0) {
                    end = start + finalHighlight.length();
                    builder.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second)), start + 1, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (!TextUtils.isEmpty(finalContent)) {
                int start = string.indexOf(finalContent);
                if (start >= 0) {
                    // end already includes the +1 shift, so the span runs from start+1 to
                    // start+length+1.
                    int end = start + finalContent.length() + 1;
                    ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.white));
                    builder.setSpan(span, start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_content.setText(builder);
        }
    }

    /**
     * Draws a user notification: the sender header and one highlighted run. Nothing happens when
     * the layout has no chat_content_msg view.
     */
    public static void renderUserMsgNotify(final ChatRoomFragment fragment, final BaseViewHolder holder, final ChatRoomListMsgBean msgBean) {
        TextView msg_content_tv = holder.getView(R.id.chat_content_msg);
        if (msg_content_tv != null) {
            msg_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
            ImageView ivFansLevel = holder.getView(R.id.ivFansLevel);
            // The fans-level view is hidden first; bindSenderHeader may show it again when the
            // template is 14 and the ext carries a fans icon.
            ivFansLevel.setVisibility(View.GONE);

            ChatRoomUserMsgNotify chatRoomUserMsgNotify = msgBean.getChatRoomUserMsgNotify();
            if (chatRoomUserMsgNotify != null && chatRoomUserMsgNotify.getSender() != null) {
                // The content view is passed as the bubble target, so applyBubble styles its
                // background.
                bindSenderHeader(fragment, holder, msg_content_tv,
                        msgBean,
                        chatRoomUserMsgNotify.getSender().getUserId(),
                        chatRoomUserMsgNotify.getSender().getUsername(),
                        chatRoomUserMsgNotify.getSender().getDecorateInfo(),
                        msgBean.getUserExt()
                );

                // Content and highlight fall back to "", and an empty highlight is skipped.
                String text = StringUtils.isEmptyOrNullStr(chatRoomUserMsgNotify.getContent()) ? "" : chatRoomUserMsgNotify.getContent();
                String highlight = StringUtils.isEmptyOrNullStr(chatRoomUserMsgNotify.getHighlight()) ? "" : chatRoomUserMsgNotify.getHighlight();

                SpannableStringBuilder builder = new SpannableStringBuilder(text);

                if (!TextUtils.isEmpty(highlight)) {
                    // Only the first occurrence of the highlight is coloured.
                    int start = text.indexOf(highlight);
                    if (start >= 0) {
                        int end = start + highlight.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.app_accent_second));
                        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                msg_content_tv.setText(builder);
            }
        }
    }

    /**
     * 渲染 公屏消息（可带背景板）。
     */
    public static void renderScreenMsgWithBoard(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {

        ChatRoomCommonScreenMessage commonScreenMessage = msgBean.getChatRoomCommonScreenMessage();

        if (commonScreenMessage != null) {
            TextView tv_content = holder.getView(R.id.tv_content);
            ImageView tv_content_Image = holder.getView(R.id.tv_content_Image);

            if (tv_content != null) {
                // The content view is optional in this layout, so each use of it below is guarded,
                // apart from the background calls.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (commonScreenMessage.getSender() != null) {
                UserInfoBean sender = commonScreenMessage.getSender();
                // The sender's bubble sets the content background; with no sender the default
                // message drawable is used.
                applyBubble(fragment, holder, tv_content, sender.getDecorateInfo(), msgBean.getUserExt(), sender.getUserId());
            } else {
                tv_content.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content_new);
            }

            String board = commonScreenMessage.getBoard();
            // A non-empty board URL shows the board image behind the text, sets pixel padding of
            // 20, 10, 10, 20 (left, top, right, bottom) and clears the content background,
            // overriding what applyBubble set. Without a board the image is hidden and the bubble
            // stays.
            if (!StringUtils.isEmptyOrNullStr(board)) {
                if (tv_content_Image != null) {
                    tv_content_Image.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(board).getStyleBuilder();
                    imageRequestBuilder.build().load3(tv_content_Image);
                }
                if (tv_content != null) {
                    tv_content.setPadding(20, 10, 10, 20);
                    tv_content.setBackgroundResource(0);
                }
            } else {
                if (tv_content_Image != null) {
                    tv_content_Image.setVisibility(View.GONE);
                }
            }

            // useFormat is false, so highlight words are searched in the content as sent, with no
            // placeholder substitution.
            SpannableStringBuilder spannableStringBuilder = buildHighlightText(fragment, holder, msgBean, commonScreenMessage.getContent(), commonScreenMessage.getHighlight(), false);

            List<IconBean> iconBeans = commonScreenMessage.getIcon();
            if (iconBeans != null && iconBeans.size() > 0) {
                // Icons go in after the highlight spans exist; SpannableStringBuilder moves
                // existing spans when text is inserted before them, so highlights stay on their
                // words.
                insertIcons(tv_content, spannableStringBuilder, iconBeans);
            }

            if (tv_content != null) {
                tv_content.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * 渲染 公屏消息（带发送者信息）。
     */
    public static void renderScreenMsgPlain(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {
        ChatRoomCommonScreenMessage commonScreenMessage = msgBean.getChatRoomCommonScreenMessage();

        if (commonScreenMessage != null) {
            TextView tv_content = holder.getView(R.id.tv_content);

            // Header data comes from the message's sender; without one the header views keep their
            // previous content.
            if (commonScreenMessage != null) {
                if (commonScreenMessage.getSender() != null) {
                    UserInfoBean sender = commonScreenMessage.getSender();
                    // Here the content view is the bubble target, so the sender's bubble becomes
                    // its background.
                    bindSenderHeader(fragment, holder, tv_content,
                            msgBean,
                            sender.getUserId(),
                            sender.getUsername(),
                            sender.getDecorateInfo(),
                            msgBean.getUserExt()
                    );
                }
            }

            if (tv_content != null) {
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // As in renderScreenMsgWithBoard, highlights are matched in the raw content; this
            // variant adds no board and no icons.
            SpannableStringBuilder spannableStringBuilder = buildHighlightText(fragment, holder, msgBean, commonScreenMessage.getContent(), commonScreenMessage.getHighlight(), false);

            if (tv_content != null) {
                tv_content.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * 饭团入团消息。
     */
    public static final void renderFansTeamJoin(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {
        FanstemMsg9128 bean = msgBean.getFanstemMsg9128();

        if (bean != null) {

            // The user ext is read for name and decorate info without a null check, so join
            // messages must carry one; the sender id is turned into text with + "".
            ChatRoomUserExt chatRoomUserExt = msgBean.getUserExt();
            bindSenderHeader(fragment, holder, null,
                    msgBean,
                    bean.getSendId() + "",
                    chatRoomUserExt.getUsername(),
                    chatRoomUserExt.getDecorateInfo(),
                    chatRoomUserExt
            );
        }


        if (bean != null) {
            TextView tv_content = holder.getView(R.id.tv_content);
            if (tv_content != null) {
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (tv_content != null) {

                try {
                    // The link text is href_text followed by >, placed after the message text. For
                    // example text "Joined " and href_text "See" give "Joined See>", with the link
                    // over 7 to 11.
                    String tempName = bean.getHref_text() + ">";
                    String nameOfA = bean.getText() + tempName;
                    SpannableStringBuilder builder = new SpannableStringBuilder(nameOfA);
                    int start = nameOfA.indexOf(tempName, 0);
                    int end = tempName.length() + start;
                    // A tap asks the gift module to open the href with the fragment's context;
                    // when requestGift returns false the href is removed from the module. Nothing
                    // happens without an href, module, fragment or context.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            String href = bean.getHref();
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            boolean isExisted = false;
                            if (!StringUtils.isEmptyOrNullStr(href) && giftModule != null) {
                                if (fragment != null && fragment.getContext() != null) {
                                    isExisted = giftModule.requestGift(fragment.getContext(), href, null);
                                    if (!isExisted) {
                                        giftModule.removeGift(href);
                                    }
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link text is drawn white without underline, unlike the accent
                            // colour of the other links.
                            ds.setColor(0xFFFFFFFF);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // indexOf finds the first >, so a > inside the message text or href_text
                    // receives the arrow image instead of the appended one.
                    start = nameOfA.indexOf(">", 0);
                    Drawable drawable = ResUtil.getDrawable(R.drawable.item_msg_fanstem_joinbg_enter);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The arrow drawable replaces that single character, aligned to the bottom of
                    // the line.
                    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_content.setText(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 饭团脱团
     */
    public static final void renderFansTeamUnjoin(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {
        FanstemMsg9127 bean = msgBean.getFanstemMsg9127();
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView ivForumErrorLive = holder.getView(R.id.msg_fans_unjoin);
        RelativeLayout ivForumBg = holder.getView(R.id.msg_fans_unjoin_bg);

        // A getRole2() value of 2 always gets the joined-style layout with the error image hidden;
        // other roles choose by whether the fragment's fansteam info says the user has joined.
        if (ChatRoomSeatManager.getInstance().getRole2() != 2) {
            FansteamInfoBean fansteamInfo = null;
            boolean isFanstemJoined = false;
            // The assignment inside the condition stores the fragment's fansteam info; missing
            // info or user counts as not joined.
            if (fragment != null && (fansteamInfo = fragment.fansteamInfo) != null && fansteamInfo.getUser() != null) {
                isFanstemJoined = fragment.fansteamInfo.getUser().isAddFans();
            }

            // Joined users get the content drawable with even 20px padding and no background on
            // the container.
            if (isFanstemJoined) {
                if (ivForumErrorLive != null) {
                    ivForumErrorLive.setVisibility(View.GONE);
                }
                if (tv_content != null) {
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setPadding(20, 20, 20, 20);
                    tv_content.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content_new);
                }
                if (ivForumBg != null) {
                    ivForumBg.setVisibility(View.VISIBLE);
                    ivForumBg.setBackgroundResource(0);
                }
            } else {
                // Not joined shows the error image, drops bottom padding, clears the content
                // background and gives the container the unjoin drawable.
                if (ivForumErrorLive != null) {
                    ivForumErrorLive.setVisibility(View.VISIBLE);
                }
                if (tv_content != null) {
                    tv_content.setPadding(20, 20, 20, 0);
                    tv_content.setBackgroundResource(0);
                }

                if (ivForumBg != null) {
                    ivForumBg.setVisibility(View.VISIBLE);
                    ivForumBg.setBackgroundResource(R.drawable.item_msg_unjoin_bg);
                }
            }

            if (ivForumErrorLive != null) {
                // A tap on the error image calls stopParticles on the fragment.
                ivForumErrorLive.setOnClickListener(v -> {
                    if (fragment != null) {
                        fragment.stopParticles();
                    }
                });
            }
        } else {

            if (tv_content != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setPadding(20, 20, 20, 20);
                tv_content.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content_new);
            }

            if (ivForumBg != null) {
                ivForumBg.setBackgroundResource(0);
            }

            if (ivForumErrorLive != null) {
                ivForumErrorLive.setVisibility(View.GONE);
            }
        }

        // The header is drawn only when the 9127 payload exists; the text below is built either
        // way, with an empty builder when it is missing.
        if (bean != null) {
            ChatRoomUserExt chatRoomUserExt = msgBean.getUserExt();
            bindSenderHeader(fragment, holder, null,
                    msgBean,
                    bean.getSenderId() + "",
                    chatRoomUserExt == null ? "" : chatRoomUserExt.getUsername(),
                    chatRoomUserExt == null ? null : chatRoomUserExt.getDecorateInfo(),
                    chatRoomUserExt
            );
        }


        if (tv_content != null) {
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // useFormat is true here: each highlight word fills a %s-style placeholder in the content
        // before spans are placed. With no bean, "" and null highlights produce an empty builder.
        SpannableStringBuilder spannableStringBuilder = buildHighlightText(fragment, holder, msgBean, bean == null ? "" : bean.getContent(), bean == null ? null : bean.getHighlight(), true);

        List<IconBean> iconBeans = bean == null ? null : bean.getIcon();
        if (iconBeans != null && iconBeans.size() > 0) {
            // Icons are inserted after formatting, so their indexes refer to the formatted text.
            insertIcons(tv_content, spannableStringBuilder, iconBeans);
        }

        if (tv_content != null) {
            tv_content.setText(spannableStringBuilder);
        }
    }

    /**
     * 饭团卡片。
     *
     * @param fragment Fragment， 聊天室Fragment
     * @param holder   RV Holder
     * @param msgBean  饭团消息
     */
    public static final void renderFansTeamCard(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, @NonNull final
    ChatRoomListMsgBean msgBean) {

        ImageView iv_search = holder.getView(R.id.tv_fans_user);

        TextView tv_search_hint = holder.getView(R.id.tv_fans_title);
        TextView tv_search_name = holder.getView(R.id.tv_fans_content);
        ImageView fl_type_search = holder.getView(R.id.tv_fans_join);

        FanstemMsg9128 item = msgBean.getFanstemMsg9128();

        // Without the 9128 payload the card keeps the content of its previous bind.
        if (item != null) {

            if (tv_search_hint != null) {
                tv_search_hint.setText(item.getText());
            }
            if (tv_search_name != null) {
                tv_search_name.setText(item.getText_2());
            }

            if (iv_search != null) {
                // The avatar is drawn as a circle with setWidth(1), 0xFFffffff passed to
                // setFallback and default_avatar passed to setBorderColor.
                ImageRequestBuilder styleBuilder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
                styleBuilder.asCircle();
                styleBuilder.setWidth(1);
                styleBuilder.setFallback(0xFFffffff);
                styleBuilder.setBorderColor(R.drawable.default_avatar);
                styleBuilder.build().load3(iv_search);
            }

            if (fl_type_search != null) {
                // The join button opens the href through the gift module and removes it from the
                // module when requestGift returns false, the same pattern as renderFansTeamJoin.
                fl_type_search.setOnClickListener(v -> {
                    String href = item.getHref();
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    boolean isExisted = false;
                    if (!StringUtils.isEmptyOrNullStr(href) && giftModule != null) {
                        if (fragment != null && fragment.getContext() != null) {
                            isExisted = giftModule.requestGift(fragment.getContext(), href, null);
                            if (!isExisted) {
                                giftModule.removeGift(href);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 渲染大表情。
     */
    public static void renderBigEmoji(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        ImageView ivContent = (ImageView) holder.getView(R.id.chat_big_emoji_recevie_msg);
        ChatRoomMsgBean item = msgBean.getChatRoomMsgBean();
        ChatRoomUserExt userExt = msgBean.getUserExt();
        if (item != null) {
            String userName = item.getUserName();

            // The background view is the bubble target, so the sender's bubble frames the emoji.
            bindSenderHeader(fragment, holder, holder.getView(R.id.background),
                    msgBean,
                    item.getUserId() + "",
                    userName,
                    item.getDecorateInfo(),
                    userExt
            );

            String content = item.getContent();
            // On x86 devices the emoji uses the plain loader; elsewhere loop value 1 passes 1 to
            // setPlaceholder and any other value passes -1.
            if (ChatroomSettings.isX86Device()) {
                ImageManager.loadUrl(content).load(ivContent);
            } else if (item.getLoop() == 1) {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.build().load3(ivContent);
            } else {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(-1);
                imageRequestBuilder.build().load3(ivContent);
            }
        }
    }

    /**
     * 获取用户昵称颜色。
     */
    public static String getNameColorHex(ChatRoomMsgBean chatRoomMsgBean) {
        // Returns the message's own name colour first, then the decorate VIP colour, each with #
        // prefixed, or null when neither is set or the bean is null. For example name colour
        // FF0000 gives "#FF0000".
        if (chatRoomMsgBean != null) {
            String nick_color = chatRoomMsgBean.getNameColor();
            if (nick_color != null && nick_color.length() > 0) {
                return "#" + nick_color;
            } else if (chatRoomMsgBean.getDecorateInfo() != null && chatRoomMsgBean.getDecorateInfo().getVipNameColor() != null) {
                String vipNameColor = chatRoomMsgBean.getDecorateInfo().getVipNameColor();
                if (vipNameColor != null && vipNameColor.length() > 0) {
                    return "#" + vipNameColor;
                }
            }
        }
        return null;
    }

    /**
     * Hands the builder to UserMedalTask. The result is set only if the view is still attached
     * and still bound to this builder when it arrives.
     */
    public static void applyMedalDecor(@NonNull TextView textView, @NonNull SpannableStringBuilder builder, @Nullable DecorateInfo data, int msgType, int position, ChatRoomUserExt userExt) {
        // The tag records which builder the view belongs to; rebinding the row replaces or clears
        // it, so a late result for an older builder fails the identity check and is dropped.
        textView.setTag(builder);
        UserMedalTask.INSTANCE.loadMedalsAsync(builder, msgType, data, position, userExt, result -> {
            // The callback also requires the view to be attached to a window, and returns null as
            // its required return value.
            if (textView != null && textView.isAttachedToWindow() && textView.getTag() == builder) {
                textView.setText(result);
            }
            return null;
        });
    }

    public static void applyMedalIntoOut(@NonNull TextView textView, @NonNull SpannableStringBuilder builder,
                                          @Nullable ChatRoomIntoOutBean ctx, int msgType, int position, ChatRoomUserExt userExt) {
        // Same tagging as applyMedalDecor, but loadMedals receives the enter/leave bean in place
        // of decorate info.
        textView.setTag(builder);
        UserMedalTask.INSTANCE.loadMedals(builder, msgType, ctx, position, userExt, result -> {
            if (textView != null && textView.isAttachedToWindow() && textView.getTag() == builder) {
                textView.setText(result);
            }
            return null;
        });
    }

    public static String joinReceiverNames(ChatRoomReceiveGiftBean bean) {
        // Returns "" for a null bean or an empty receiver list.
        String names = "";
        if (bean != null && bean.getReceivers() != null && bean.getReceivers().size() != 0) {
            List<UserInfoBean> beanList = bean.getReceivers();
            // Names are joined with 、 in list order, so Ann, Bob and Cy give "Ann、Bob、Cy".
            for (int i = 0; i < beanList.size(); i++) {
                UserInfoBean data = beanList.get(i);
                if (i == 0) {
                    names = data.getUsername();
                } else {
                    names += "、" + data.getUsername();
                }
            }
        }
        return names;
    }

    /**
     * 渲染 用户 大表情 消息（含头像与徽章）。
     * @param fragment 聊天室
     * @param holder ViewHolder
     * @param msgBean 聊天室列表消息item
     */
    public static void renderChatEmojiMsg(final ChatRoomFragment fragment, final BaseViewHolder holder, final
    ChatRoomListMsgBean msgBean) {
        ImageView ivContent = holder.getView(R.id.chat_big_emoji_recevie_msg);
        TextView mNick = holder.getView(R.id.tvName);
        ChatRoomMsgBean item = msgBean.getChatRoomMsgBean();

        if (item != null) {

            // user name
            String nick = item.getUserName();
            // Same 10-character name cut as the text messages.
            if (nick != null && nick.length() > 10) {
                mNick.setText(nick.substring(0, 10) + "...");
            } else {
                mNick.setText(nick);
            }
            String nameColor = getNameColorHex(msgBean.getChatRoomMsgBean());
            if (nameColor != null && nameColor.length() > 0) {
                mNick.setTextColor(Color.parseColor(nameColor));
            } else {
                mNick.setTextColor(0xB3FFFFFF);
            }

            // Fans level 3 sets the #FF35F4 name colour and swaps the user's bubble for the
            // fans-message drawable on the background view.
            boolean specialCardel = false;
            int fansLevel = item.getFansLevel4ChatRoomFans();
            if (fansLevel == 3) {
                mNick.setTextColor(Color.parseColor("#FF35F4"));
                specialCardel = true;
            }

            // avater
            ImageRequestBuilder2 builder = ImageManager.loadUrl(item.getAvatar());
            builder.setTimestamp(item.getUserId());
            builder.load(((ImageView) holder.getView(R.id.civAvatar)));
            View avatarHolder = holder.getView(R.id.civAvatar);
            if (avatarHolder != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarHolder.getLayoutParams();
                //判断是否有头像框
                if (layoutParams != null) {
                    if (item.getDecorateInfo() != null && item.getDecorateInfo().getAvatarFrameId() != 0) {//有
                        layoutParams.topMargin = DensityUtil.dp2px(9);
                    } else {
                        layoutParams.topMargin = DensityUtil.dp2px(4);
                    }
                    avatarHolder.setLayoutParams(layoutParams);
                }
            }

            if (holder.getView(R.id.ivlights) != null) {
                if (item.getDecorateInfo() != null && item.getDecorateInfo().getLightsId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                    long Lights_id = item.getDecorateInfo().getLightsId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivlights), Lights_id, ValueOf.toString(item.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.GONE);
                }
            }

            if (item.getDecorateInfo() != null && item.getDecorateInfo().getAvatarFrameId() != 0) {//有
                holder.getView(R.id.ivVipCircle).setVisibility(View.VISIBLE);
                long decorate_id = item.getDecorateInfo().getAvatarFrameId();
                VipResourceHelper.showResource(holder.getView(R.id.ivVipCircle), decorate_id, ValueOf.toString(item.getUserId()));
            } else {
                holder.getView(R.id.ivVipCircle).setVisibility(View.INVISIBLE);
            }

            // Here the role icon counts toward the badge cap.
            int role = item.getIdentity();
            int rIcon = ChatRoomViewUtils.getRoleIcon(role);
            int count = 0;
            if(ChatRoomSeatManager.getInstance().getRoomStatus() == 9){
                ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
            }else {
                if (rIcon != 1 && rIcon != 0) {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.ivRole)).setImageResource(rIcon);
                    count++;
                } else {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                }
            }

            resetBadgeIcons(holder);

            // Only when room status is 20 does the VIP icon also go into the fans-icon view and
            // count; otherwise ivFansIcon's visibility is not changed. The same VIP id can then
            // show again in ivVip if count is still below 4.
            if (ChatRoomSeatManager.getInstance().getRoomStatus() == 20) {
                if (item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {//有
                    ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.VISIBLE);
                    count++;
                    long Vip_id = item.getDecorateInfo().getVipIconId();
                    VipResourceHelper.showResource(holder.getView(R.id.ivFansIcon), Vip_id, ValueOf.toString(item.getUserId()));
                } else {
                    ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.GONE);
                }
            }

            // VIP, fans level, first, nobility and VIP card each need count below 4 and add one;
            // the medal needs the same check but adds nothing.
            if (count < 4 && item.getDecorateInfo() != null && item.getDecorateInfo().getVipIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
                count++;
                long Vip_id = item.getDecorateInfo().getVipIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivVip), Vip_id, ValueOf.toString(item.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.GONE);
            }

            ImageView ivTheFirst = (ImageView) holder.getView(R.id.ivTheFirst);
            ImageView ivFansLevel = (ImageView) holder.getView(R.id.ivFansLevel);

            if (count < 4 && item != null && EmptyUtils.isNotEmpty(item.getFansIcon4ChatRoomFans())) {
                count++;
                ivFansLevel.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(item.getFansIcon4ChatRoomFans()).load(ivFansLevel);
            } else {
                ivFansLevel.setVisibility(View.GONE);
            }

            if (count < 4 && item != null && EmptyUtils.isNotEmpty(item.getCbzsIcon4ChatRoomFans())) {
                count++;
                ivTheFirst.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(item.getCbzsIcon4ChatRoomFans()).load(ivTheFirst);
            } else {
                ivTheFirst.setVisibility(View.GONE);
            }

            if (count < 4 && item.getDecorateInfo() != null && item.getDecorateInfo().getNobilityIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
                count++;
                long nobility_id = item.getDecorateInfo().getNobilityIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivNobility), nobility_id, ValueOf.toString(item.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.GONE);
            }

            if (count < 4 && item != null && EmptyUtils.isNotEmpty(item.getVipcardIcon())) {
                count++;
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
                ImageManager.loadUrl(item.getVipcardIcon()).load((((ImageView) holder.getView(R.id.ivVipCard))));
            } else {
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.GONE);
            }

            if (count < 4 && item.getDecorateInfo() != null && item.getDecorateInfo().getPersonalIconId() != 0) {//有
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
                long decorate_id = item.getDecorateInfo().getPersonalIconId();
                VipResourceHelper.showResource(holder.getView(R.id.ivMedal), decorate_id, ValueOf.toString(item.getUserId()));
            } else {
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.GONE);
            }

            String content = item.getContent();

            // Emoji loading matches renderBigEmoji: the plain loader on x86, placeholder 1 for
            // loop 1, -1 otherwise.
            if (ChatroomSettings.isX86Device()) {
                ImageManager.loadUrl(content).load(ivContent);
            } else if (item.getLoop() == 1) {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.build().load3(ivContent);
            } else {
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(content).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(-1);
                imageRequestBuilder.build().load3(ivContent);
            }
            // The background view follows the usual fragment checks, with fans level 3 taking the
            // fans drawable instead of applyBubble.
            if (fragment != null && fragment.isAlived() && fragment.canShowPendants()) {
                if (specialCardel) {
                    holder.getView(R.id.background).setBackgroundResource(R.drawable.chatroom_bg_chat_fans_msg_content_new);
                } else {
                    applyBubble(fragment, holder, holder.getView(R.id.background), item.getDecorateInfo(), msgBean.getUserExt(), ValueOf.toString(item.getUserId()));
                }
            } else {
                holder.getView(R.id.background).setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Name and avatar taps report kind 2, target -1 and read the position at tap time.
        mNick.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 2, -1);
            }
        });
        holder.getView(R.id.civAvatar).setOnClickListener(v -> {
            if (fragment != null) {
                fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 2, -1);
            }
        });
    }

    /**
     * 渲染 暴击信息。
     * @param context 上下文
     * @param holder ViewHolder
     * @param msgBean RV Item Bean.
     */
    public static void renderCritNotify(Context context, BaseViewHolder holder, ChatRoomListMsgBean msgBean) {
        // 暴击通知
        TextView tvContent = holder.getView(R.id.tv_content);
        ChatRoomCritNotify critNotify = msgBean.getChatRoomCritNotify();

        // Returns without changes when the payload, the user name or the gift name is missing.
        if (critNotify == null || StringUtils.isEmpty(critNotify.getUserName()) || StringUtils.isEmpty(critNotify.getGiftName())) {
            return;
        }

        // The spans below use fixed offsets into this formatted string: the name at index 2, the
        // gift name 2 characters after the name ends, and the multiple 3 characters after the gift
        // name ends.
        String text = ResUtil.getString(R.string.chat_room_gift_msg_cirt_notify, critNotify.getUserName(), critNotify.getGiftName(), critNotify.getMultiple());
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF93B2"));
        // With name Ann, gift Rose and multiple 10, the three spans cover 2 to 5, 7 to 11 and 14
        // to 17. INCLUSIVE_INCLUSIVE only affects inserted text, and a SpannableString never
        // receives any.
        spannableString.setSpan(span, 2, 2 + critNotify.getUserName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        span = new ForegroundColorSpan(Color.parseColor("#FF93B2"));
        spannableString.setSpan(span, 4 + critNotify.getUserName().length(),
                4 + critNotify.getUserName().length() + critNotify.getGiftName().length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        span = new ForegroundColorSpan(Color.parseColor("#FF93B2"));
        // The end adds 8 while the start adds 7, so this span is one character longer than the
        // multiple's text.
        spannableString.setSpan(span, 7 + critNotify.getUserName().length() + critNotify.getGiftName().length(),
                8 + critNotify.getUserName().length() + critNotify.getGiftName().length() + ValueOf.toString(critNotify.getMultiple()).length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvContent.setText(spannableString);
    }

    /**
     * 构建高亮文字。
     */
    public static SpannableStringBuilder buildHighlightText(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder,
                                                             final ChatRoomListMsgBean msgBean, String content, List<HighlightBean> highlightBeans, boolean useFormat) {
        // Without highlights the content is returned unstyled, skipping formatting even when
        // useFormat is true.
        if (highlightBeans == null || highlightBeans.isEmpty()) return new SpannableStringBuilder(content);
        String text = content;
        // In format mode each highlight contributes one argument in list order, "" standing in for
        // an empty word.
        if (useFormat) {
            List<String> arguments = new ArrayList<>();
            boolean hasWord = false;
            for (HighlightBean data : highlightBeans) {
                if (!StringUtils.isEmptyOrNullStr(data.getWord())) {
                    arguments.add(data.getWord());
                    hasWord = true;
                } else {
                    arguments.add("");
                }
            }

            // When every word is empty the raw content is returned with no spans.
            if (!hasWord) return new SpannableStringBuilder(content);
            // Empty words are passed as "" so each placeholder keeps its argument. If the content
            // cannot be formatted, the raw content is used.
            try {
                // String.format ignores surplus arguments; too few arguments raise
                // MissingFormatArgumentException, which is an IllegalFormatException and lands in
                // the catch.
                text = String.format(content, arguments.toArray());
            } catch (IllegalFormatException e) {
                text = content;
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // last is a search cursor that moves past each match, so repeated words map to successive
        // occurrences: in "Ann and Ann" the second Ann is found at 8, not 0.
        int last = 0;
        for (int k = 0; k < highlightBeans.size(); k++) {
            HighlightBean target = highlightBeans.get(k);
            final int index = k;
            String highlightStr = target.getWord();
            String color = target.getColor();
            // Null words are skipped without moving the cursor.
            if (highlightStr == null) continue;
            int start = text.indexOf(highlightStr, last);
            int end = start + highlightStr.length();

            // A word not found after the cursor is skipped, and the cursor stays where it was.
            if (start < 0) continue;

            final int click = target.getClick();
            // Click type 1 reports kind 19 with the highlight's list index as target; type 2 opens
            // the highlight's href through the gift module and removes it when the request fails;
            // any other value only colours the text.
            if (click == 1 || click == 2) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (click == 1) {
                            if (fragment != null) {
                                fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 19, index);
                            }
                        } else {
                            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                            String href = target.getHref();
                            if (!StringUtils.isEmptyOrNullStr(href) && giftModule != null) {
                                if (fragment != null && fragment.getContext() != null) {
                                    boolean request_success = giftModule.requestGift(fragment.getContext(), href, null);
                                    if (!request_success) {
                                        giftModule.removeGift(href);
                                        return;
                                    }
                                }
                            } else {
                                return;
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // updateDrawState and the plain span both pass the highlight's colour text
                        // to formatColorWithString with Color.WHITE as the second argument.
                        ds.setColor(StringUtils.formatColorWithString(color, Color.WHITE));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(StringUtils.formatColorWithString(color, Color.WHITE)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The cursor moves to the end of the match, so a later highlight never starts inside
            // an earlier one.
            last = end;
        }
        return builder;
    }

    /**
     * 插入表情，图标。
     */
    public static SpannableStringBuilder insertIcons(TextView textView, SpannableStringBuilder tv_content, List<IconBean> iconsUrl) {
        // A null builder or empty icon list returns the input unchanged.
        if (tv_content == null || iconsUrl == null || iconsUrl.isEmpty()) return tv_content;

        try {
            for (int i = 0; i < iconsUrl.size(); i++) {
                IconBean bean = iconsUrl.get(i);
                int index = bean.getIndex();
                String url = bean.getUrl();

                // Each icon inserts two placeholder characters at its index in the current text,
                // after earlier insertions, so indexes refer to text that already holds the
                // previous icons. UrlImageSpan then draws the URL's image over those two
                // characters.
                tv_content.insert(index, "∰∰");
                tv_content.setSpan(new UrlImageSpan(AppMaster.getInstance().getAppContext(), url, textView),
                        index, index + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        } catch (Exception e) {
            // An out-of-range index makes insert throw IndexOutOfBoundsException; it is printed,
            // later icons are skipped, and icons already inserted stay.
            e.printStackTrace();
        }
        return tv_content;
    }

    /**
     * 设置 消息 发送者信息。
     *
     * @param fragment   Fragment 聊天室
     * @param holder     ViewHolder
     * @param view   需要设置气泡框的部分。
     * @param msgBean    Adapter RV Item Bean.
     * @param senderId   发送者ID
     * @param senderName 渲染昵称
     * @param dInfo      装饰
     * @param userExt    附加信息。
     */
    public static void bindSenderHeader(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, View view, final ChatRoomListMsgBean msgBean, final String senderId, final String senderName, DecorateInfo dInfo, ChatRoomUserExt userExt) {
        int count = 0;
        // A negative role in the user ext, or no ext at all, hides the role icon; with status 9 it
        // is hidden as well, and only a shown role adds to count.
        if (userExt != null && userExt.getCr_s_role() >= 0) {
            int rIcon = ChatRoomViewUtils.getRoleIcon(userExt.getCr_s_role());
            if(ChatRoomSeatManager.getInstance().getRoomStatus() == 9){
                ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
            }else {
                if (rIcon != 1 && rIcon != 0) {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.ivRole)).setImageResource(rIcon);
                    count++;
                } else {
                    ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
                }
            }
        } else {
            ((ImageView) holder.getView(R.id.ivRole)).setVisibility(View.GONE);
        }

        TextView tvNickName = holder.getView(R.id.tvName);
        if (tvNickName != null) {
            // Names over 10 characters are cut to the first 10 plus "...".
            if (senderName != null && senderName.length() > 10) {
                tvNickName.setText(senderName.substring(0, 10) + "...");
            } else {
                tvNickName.setText(senderName);
            }

            String nick_color = null;

            // The ext's name colour wins over the decorate VIP colour; with neither, setTextColor
            // is not called and the view keeps its previous colour.
            if (userExt != null && !StringUtils.isEmptyOrNullStr(userExt.getNameColor())) {
                nick_color = userExt.getNameColor();
            }

            if (StringUtils.isEmptyOrNullStr(nick_color) && dInfo != null && !StringUtils.isEmptyOrNullStr(dInfo.getVipNameColor())) {
                nick_color = dInfo.getVipNameColor();
            }

            if (nick_color != null && nick_color.length() > 0) {
                tvNickName.setTextColor(Color.parseColor("#" + nick_color));
            }
            // Chat messages report kind 2, target -1 through handleMsgClick; any other payload
            // opens the user card for senderId.
            tvNickName.setOnClickListener(v -> {
                if (msgBean.getChatRoomMsgBean() == null) {
                    if (fragment != null) {
                        fragment.showUserCard(senderId);
                    }
                } else {
                    if (fragment != null) {
                        fragment.handleMsgClick(msgBean, holder.getAdapterPosition(), 2, -1);
                    }
                }
            });
        }

        // Lights are optional in the layout and use the decorate info's lights id.
        if (holder.getView(R.id.ivlights) != null) {
            if (dInfo != null && dInfo.getLightsId() != 0) {
                ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.VISIBLE);
                long Lights_id = dInfo.getLightsId();
                VipResourceHelper.showResource(holder.getView(R.id.ivlights), Lights_id, senderId);
            } else {
                ((ImageView) holder.getView(R.id.ivlights)).setVisibility(View.GONE);
            }
        }

        resetBadgeIcons(holder);

        // The room template picks the fans badge: template 20 shows the ext's pnf icon in
        // ivFansIcon, template 14 shows the fans-level icon, and any other template shows neither.
        int templateType2 = ChatRoomSeatManager.getInstance().getTemplate2();
        if (count < 4 && userExt != null && !StringUtils.isEmptyOrNullStr(userExt.getPnfIcon()) && templateType2 == 20) {

            if (holder.getView(R.id.ivFansIcon) != null) {
                count++;
                ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.VISIBLE);
                ImageRequestBuilder styleBuilder = ImageManager.loadUrl(userExt.getPnfIcon()).getStyleBuilder();
                styleBuilder.build().load3((ImageView) holder.getView(R.id.ivFansIcon));
            }
        } else {
            if (holder.getView(R.id.ivFansIcon) != null) {
                ((ImageView) holder.getView(R.id.ivFansIcon)).setVisibility(View.GONE);
            }
        }

        // The templateType2 != 20 test always passes once it equals 14, so only template 14
        // matters for this badge.
        if (count < 4 && userExt != null && !StringUtils.isEmptyOrNullStr(userExt.getFansIcon4ChatRoomFans()) && templateType2 != 20
                && templateType2 == 14) {
            if (holder.getView(R.id.ivFansLevel) != null) {
                count++;
                ((ImageView) holder.getView(R.id.ivFansLevel)).setVisibility(View.VISIBLE);
                ImageManager.loadUrl(userExt.getFansIcon4ChatRoomFans()).load(((ImageView) holder.getView(R.id.ivFansLevel)));
            }
        } else {
            if (holder.getView(R.id.ivFansLevel) != null) {
                ((ImageView) holder.getView(R.id.ivFansLevel)).setVisibility(View.GONE);
            }
        }

        // Order after the fans badges is VIP card, VIP, nobility, medal, then first, each shown
        // only while count is below 4; views missing from the layout are skipped without counting.
        if (count < 4 && userExt != null && !StringUtils.isEmptyOrNullStr(userExt.getVipcardIcon())) {
            if (holder.getView(R.id.ivVipCard) != null) {
                count++;
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.VISIBLE);
                ImageRequestBuilder styleBuilder = ImageManager.loadUrl(userExt.getVipcardIcon()).getStyleBuilder();
                styleBuilder.build().load3((ImageView) holder.getView(R.id.ivVipCard));
            }
        } else {
            if (holder.getView(R.id.ivVipCard) != null) {
                ((ImageView) holder.getView(R.id.ivVipCard)).setVisibility(View.GONE);
            }
        }

        if (count < 4 && dInfo != null && dInfo.getVipIconId() != 0) {
            if (holder.getView(R.id.ivVip) != null) {
                count++;
                long Vip_id = dInfo.getVipIconId();
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(holder.getView(R.id.ivVip), Vip_id, senderId);
            }
        } else {
            if (holder.getView(R.id.ivVip) != null) {
                ((ImageView) holder.getView(R.id.ivVip)).setVisibility(View.GONE);
            }
        }

        if (count < 4 && dInfo != null && dInfo.getNobilityIconId() != 0) {
            if (holder.getView(R.id.ivNobility) != null) {
                count++;
                long nobility_id = dInfo.getNobilityIconId();
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(holder.getView(R.id.ivNobility), nobility_id, senderId);
            }
        } else {
            if (holder.getView(R.id.ivNobility) != null) {
                ((ImageView) holder.getView(R.id.ivNobility)).setVisibility(View.GONE);
            }
        }

        if (count < 4 && dInfo != null && dInfo.getPersonalIconId() != 0) {
            if (holder.getView(R.id.ivMedal) != null) {
                count++;
                long medal_id = dInfo.getPersonalIconId();
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(holder.getView(R.id.ivMedal), medal_id, senderId);
            }
        } else {
            if (holder.getView(R.id.ivMedal) != null) {
                ((ImageView) holder.getView(R.id.ivMedal)).setVisibility(View.GONE);
            }
        }

        // The first badge is checked against the cap but does not add to it, being the last one.
        if (count < 4 && userExt != null && !StringUtils.isEmptyOrNullStr(userExt.getCbzsIcon4ChatRoomFans())) {
            if (holder.getView(R.id.ivTheFirst) != null) {
                ((ImageView) holder.getView(R.id.ivTheFirst)).setVisibility(View.VISIBLE);
                ImageManager.loadUrl(userExt.getCbzsIcon4ChatRoomFans()).load(((ImageView) holder.getView(R.id.ivTheFirst)));
            }
        } else {
            if (holder.getView(R.id.ivTheFirst) != null) {
                ((ImageView) holder.getView(R.id.ivTheFirst)).setVisibility(View.GONE);
            }
        }

        // The bubble goes last, after the header and badges; a null view makes applyBubble do
        // nothing.
        applyBubble(fragment, holder, view, dInfo, userExt, senderId);
    }

    /**
     * 设置 消息 气泡框。
     *
     * @param fragment Fragment 聊天室
     * @param holder   ViewHolder
     * @param view 使用气泡框的组件
     * @param dInfo    装饰
     * @param userExt  拓展消息
     * @param senderId 发送者ID
     */
    public static void applyBubble(@Nullable final ChatRoomFragment fragment, @NonNull final BaseViewHolder holder, View view, DecorateInfo dInfo, ChatRoomUserExt userExt, String senderId) {
        // A null view leaves everything unchanged, which lets callers pass null when their row has
        // no bubble target.
        if (view != null) {
            if (fragment != null && fragment.isAlived() && fragment.canShowPendants()) {
                long pId = 0;
                // The ext's pBubbleId wins; the decorate info's bubble id is used only when the
                // ext id is 0 or the ext is missing.
                if (userExt != null) {
                    pId = userExt.getpBubbleId();
                }

                if (pId == 0 && dInfo != null) {
                    pId = dInfo.getBubbleId();
                }
                if (pId != 0) {
                    // A non-zero bubble id is drawn as the view's background through
                    // VipResourceHelper with the fixed "room" argument and the sender id.
                    VipResourceHelper.showResource(view, pId, "room", senderId);
                } else {
                    // With no bubble id the default message drawable is used, so a reused row
                    // never keeps an older user's bubble.
                    view.setBackgroundResource(R.drawable.chatroom_bg_chat_msg_content_new);
                }
            } else {
                // When the fragment is missing, not alive, or cannot show pendants, the background
                // is made transparent.
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 重置 装饰
     */
    public static void resetBadgeIcons(@NonNull final BaseViewHolder holder) {
        // Only VIP card, VIP, nobility and medal views are reset; role, lights, fans and first
        // images are left alone. The VIP card reuses the nobility default drawable.
        if (holder.getView(R.id.ivVipCard) != null && holder.getView(R.id.ivVipCard) instanceof ImageView) {
            ImageView ivVipCard = (ImageView) holder.getView(R.id.ivVipCard);
            ivVipCard.setImageResource(R.drawable.ic_nobility_default);
        }
        if (holder.getView(R.id.ivVip) != null && holder.getView(R.id.ivVip) instanceof ImageView) {
            ImageView ivVip = (ImageView) holder.getView(R.id.ivVip);
            ivVip.setImageResource(R.drawable.ic_vip_default);
        }
        if (holder.getView(R.id.ivNobility) != null && holder.getView(R.id.ivNobility) instanceof ImageView) {
            ImageView ivNobility = (ImageView) holder.getView(R.id.ivNobility);
            ivNobility.setImageResource(R.drawable.ic_nobility_default);
        }
        if (holder.getView(R.id.ivMedal) != null && holder.getView(R.id.ivMedal) instanceof ImageView) {
            ImageView ivMedal = (ImageView) holder.getView(R.id.ivMedal);
            ivMedal.setImageResource(R.drawable.ic_medal_default);
        }
    }

    /**
     * A click listener that always reports kind 2, target -1 for the message it was built with.
     */
    public static class MsgClickListener implements View.OnClickListener {

        public ChatRoomFragment fragment;
        public ChatRoomListMsgBean bean;
        /**
         * The position is fixed when the listener is built, so a tap after items above have moved
         * reports the older position.
         */
        public int position;

        public MsgClickListener(ChatRoomFragment fragment, ChatRoomListMsgBean bean, int position) {
            this.fragment = fragment;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no fragment was given.
            if (fragment != null) {
                fragment.handleMsgClick(bean, position, 2, -1);
            }
        }
    }
}
