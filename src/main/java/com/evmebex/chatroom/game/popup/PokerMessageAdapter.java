/*
 * Adapts the chat room message list for the game panel's history tab, picking one row layout for
 * view type 2 and another for type 8 and filling each row's tv_content. Both kinds start with an
 * HH:mm:ss time and the sender name followed by a colon, colored #FFE877. Type 2 fills a string
 * template with the message content, while type 8 loads the content as an image through Glide and
 * appends it as a 30 dp inline drawable once the load is ready, guarded by a view tag against rows
 * rebound in the meantime.
 */
package com.evmebex.chatroom.game.popup;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;

import app.chatroom.launch.TextViewUtils;
import app.image.loader.glide.GlideRequestManager;
import app.widget.PaddedDrawableSpan;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 游戏弹窗中的消息列表Adapter
 */
public class PokerMessageAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ChatRoomListMsgBean, BaseViewHolder> {

    public PokerMessageAdapter(List<ChatRoomListMsgBean> data) {
        super(data);
        // 文本
        addItemType(2, R.layout.item_poker_content_message_layout);
        // 表情
        addItemType(8, R.layout.item_poker_emoji_message_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomListMsgBean item) {
        // Rows whose ChatRoomMsgBean is null, and view types other than 2 and 8, are left unbound.
        switch (helper.getItemViewType()) {
            case 2:
                // 文本消息
                if (item.getChatRoomMsgBean() != null) {
                    bindTextMessage(helper, item.getChatRoomMsgBean(), item.getTimestamp());
                }
                break;
            case 8:
                // 表情消息
                if (item.getChatRoomMsgBean() != null) {
                    bindEmojiMessage(helper, item.getChatRoomMsgBean(), item.getTimestamp());
                }
                break;
            default:
        }
    }

    public final void bindTextMessage(@NonNull BaseViewHolder helper, ChatRoomMsgBean msgBean, long timestamp) {
        TextView tvContent = helper.getView(R.id.tv_content);
        String username = msgBean.getUserName();
        // The time is formatted with a Chinese locale as hours, minutes and seconds, e.g.
        // 14:05:09.
        String time = TimeUtils.millis2String(timestamp, new SimpleDateFormat("HH:mm:ss", Locale.CHINA));
        username += ":";
        String message = ResUtil.getString(R.string.chat_room_poker_panel_message_template, time, username, msgBean.getContent());
        SpannableString span = new SpannableString(message);
        // Only the first occurrence of the name with its colon is colored, e.g. Ann becomes Ann:
        // and that span is tinted; if the formatted template does not contain it, no span is
        // added.
        int start = message.indexOf(username);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(StringUtils.formatColorWithString("#FFE877", -1)), start, start + username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextViewUtils.setTextSafe(tvContent, span);
    }

    public final void bindEmojiMessage(@NonNull BaseViewHolder helper, ChatRoomMsgBean msgBean, long timestamp) {
        TextView tvContent = helper.getView(R.id.tv_content);
        String username = msgBean.getUserName();
        String time = TimeUtils.millis2String(timestamp, new SimpleDateFormat("HH:mm:ss", Locale.CHINA));
        username += ":";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(time);
        builder.append(" ");
        builder.append(username, new ForegroundColorSpan(StringUtils.formatColorWithString("#FFE877", -1)),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        TextViewUtils.setTextSafe(tvContent, builder);
        // The builder is kept as the view's tag so a late image load can tell whether this view
        // has since been bound to another row.
        tvContent.setTag(R.id.tv_content, builder);
        GlideRequestManager.with(AppMaster.getInstance().getAppContext())
                .asDrawable()
                .load(msgBean.getContent())
                .into(new SimpleTarget<Drawable>(DensityUtil.dip2px(30), DensityUtil.dip2px(30)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A different tag means the view was rebound while loading, so this image
                        // is dropped instead of landing on the wrong message.
                        if (tvContent.getTag(R.id.tv_content) != builder) {
                            return;
                        }
                        // Bounds are set to the same 30 dp square the load was requested at.
                        resource.setBounds(0, 0, DensityUtil.dip2px(30), DensityUtil.dip2px(30));
                        PaddedDrawableSpan span = new PaddedDrawableSpan(resource, 1, 0, 0);
                        // The word place is appended only as the text that the image span covers.
                        builder.append("place", span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextViewUtils.setTextSafe(tvContent, builder);
                    }
                });
    }

}
