/*
 * Renders the chat-room message list. The constructor maps each message type number to a layout,
 * and convert sends each type to a ChatRoomMsgRenderer method. For types 2, 6 and 8, fans-room
 * fragments get their own layouts and renderers. Every full bind also sets the row's right margin
 * from the fragment's seat visibility. Binds that carry payloads restyle the subscribe button of
 * the message found in ChatRoomPresenterView's list. Text messages open a popup on long press
 * through MsgContextMenu, which copies the text or reports it to ChatRoomModel and logs an
 * analytics event.
 */
package com.evmebex.chatroom.adapter;

import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.ClipboardUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4FansFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.chatroom.launch.ChatRoomMsgRenderer;
import app.chatroom.launch.SeatMenuDialog;
import gift.manage.GiftSyncController;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.api2.ChatRoomModel;
import analytics.SensorsTracker;

import java.util.List;

public class ChatRoomMsgListAdapter2 extends BaseMultiItemQuickAdapter<ChatRoomListMsgBean, BaseViewHolder> {
    /**
     * Host fragment; it decides the fans-room variants, the seat margin, and is passed to most
     * renderers.
     */
    public ChatRoomFragment fragment;

    /**
     * Leaves fragment null and registers no type layouts.
     */
    public ChatRoomMsgListAdapter2(List<ChatRoomListMsgBean> data) {
        super(data);
    }

    /**
     * Exposes the base adapter's mContext so the inner menu class can build its dialog.
     */
    public static Context getAdapterContext(ChatRoomMsgListAdapter2 adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the same mContext, used as the context for the report request.
     */
    public static Context getReportContext(ChatRoomMsgListAdapter2 adapter) {
        return adapter.mContext;
    }

    public ChatRoomMsgListAdapter2(ChatRoomFragment fragment,List<ChatRoomListMsgBean> data) {
        super(data);
        this.fragment = fragment;
        // Each number must match the item type a ChatRoomListMsgBean reports; 101 is registered
        // here but convert has no case for it.
        addItemType(1, R.layout.item_chatroom_msg_official_tips_new);
        addItemType(2, fragment instanceof ChatRoom4FansFragment ? R.layout.item_chatroom_fans_msg_receive_new : R.layout.item_chatroom_msg_receive_new);
        addItemType(5, R.layout.item_chatroom_msg_into_new);
        addItemType(6, fragment instanceof ChatRoom4FansFragment ? R.layout.item_chatroom_msg_send_gifts_new_fans : R.layout.item_chatroom_msg_send_gifts_new);
        addItemType(3, R.layout.item_chatroom_msg_subscribe_room_new);
        addItemType(7, R.layout.item_chatroom_msg_match_gbxd_new);
        addItemType(8, fragment instanceof ChatRoom4FansFragment ? R.layout.item_chatroom_fans_msg_big_emoji_receive_new : R.layout.item_chatroom_msg_big_emoji_receive_new);
        addItemType(9, R.layout.item_chatroom_msg_red_packet_tips_new);
        addItemType(10, R.layout.item_chatroom_msg_buy_fans_new);
        addItemType(11, R.layout.item_chatroom_msg_sys_notify_new);
        addItemType(12, R.layout.item_chatroom_msg_gift_box_new);
        addItemType(13, R.layout.item_chatroom_msg_crit_sys_notify);
        addItemType(14, R.layout.item_chatroom_msg_user_notify);
        addItemType(15, R.layout.item_chatroom_msg_surprise_notify);
        addItemType(101, R.layout.item_chatroom_msg_empty_new);
        addItemType(16, R.layout.item_chatroom_msg_common_highlight_new);
        addItemType(19, R.layout.item_chatroom_msg_common_highlight_user);
        addItemType(102, R.layout.item_chatroom_msg_notice);
        addItemType(18, R.layout.item_chatroom_msg_vod_new);
        addItemType(103, R.layout.item_chatroom_msg_fanstem_unjoin);
        addItemType(104, R.layout.item_chatroom_msg_fanstem_join);
        addItemType(105, R.layout.item_chatroom_msg_fanstem_text);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomListMsgBean msg) {
        // Null holder or message binds nothing.
        if (helper == null || msg == null) return;
        // Any exception while binding is printed and swallowed, so one bad message leaves its row
        // partly bound instead of stopping the list.
        try {
            // Both branches set the margin because holders are recycled: 80dp while the fragment
            // is alive and showing seats, 0 otherwise.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (lp != null) {
                if (fragment != null && fragment.isAlived() && fragment.canShowSeats()) {
                    lp.rightMargin = DensityUtil.dip2px(80);
                } else {
                    lp.rightMargin = DensityUtil.dip2px(0);
                }
                helper.itemView.setLayoutParams(lp);
            }


            // The holder's view type is the number registered in the constructor, so each case
            // pairs with its layout.
            switch (helper.getItemViewType()) {
                case 2:
                    if (fragment instanceof ChatRoom4FansFragment){
                        ChatRoomMsgRenderer.renderChatMsgWithFans(fragment, helper, msg);
                    } else {
                        ChatRoomMsgRenderer.renderChatMsg(fragment, helper, msg);
                    }
                    // A new MsgContextMenu is bound on every bind, so a recycled row's menu always
                    // acts on the message now shown.
                    helper.getView(R.id.chat_recevie_msg).setOnCreateContextMenuListener(new MsgContextMenu(msg));
                    // Avatar long presses are reported to the adapter's child long-click listener;
                    // types 6, 7, 8 and 12 do the same.
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 6:
                    if (fragment instanceof ChatRoom4FansFragment){
                        ChatRoomMsgRenderer.renderGiftWithBadges(fragment, helper, msg);
                    } else {
                        ChatRoomMsgRenderer.renderGiftSend(fragment, helper, msg);
                    }
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 8:
                    if (fragment instanceof ChatRoom4FansFragment) {
                        ChatRoomMsgRenderer.renderChatEmojiMsg(fragment, helper, msg);
                    } else {
                        ChatRoomMsgRenderer.renderBigEmoji(fragment, helper, msg);
                    }
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 1:
                    // Official news and crit notices render from mContext instead of the fragment.
                    ChatRoomMsgRenderer.renderOfficialNews(mContext, helper, msg);
                    break;
                case 5:
                    ChatRoomMsgRenderer.renderEnterRoom(fragment, helper, msg);
                    break;
                case 3:
                    ChatRoomMsgRenderer.renderSubscribeRoom(fragment, helper, msg);
                    break;
                case 7:
                    ChatRoomMsgRenderer.renderMatchUser(fragment, helper, msg);
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 9:
                    ChatRoomMsgRenderer.renderRedPacket(fragment, helper, msg);
                    break;
                case 10:
                    ChatRoomMsgRenderer.renderBuyFans(fragment, helper,msg);
                    break;
                case 11:
                    ChatRoomMsgRenderer.renderSysNotify(fragment, helper, msg);
                    break;
                case 12:
                    ChatRoomMsgRenderer.renderGiftReceive(fragment,helper,msg);
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 13:
                    ChatRoomMsgRenderer.renderCritNotify(mContext, helper, msg);
                    break;
                case 14:
                    ChatRoomMsgRenderer.renderUserMsgNotify(fragment, helper, msg);
                    break;
                case 15:
                    ChatRoomMsgRenderer.renderSurpriseMsg(fragment, helper, msg);
                    break;
                case 16:
                    ChatRoomMsgRenderer.renderScreenMsgWithBoard(fragment,helper, msg);
                    break;
                case 19:
                    ChatRoomMsgRenderer.renderScreenMsgPlain(fragment, helper, msg);
                    break;
                case 102:
                    ChatRoomMsgRenderer.renderNotice(fragment, helper, msg);
                    break;
                case 18:
                    ChatRoomMsgRenderer.renderSongRequest(fragment, helper, msg);
                    break;
                case 105:
                    ChatRoomMsgRenderer.renderFansTeamCard(fragment, helper, msg);
                    break;
                case 104:
                    ChatRoomMsgRenderer.renderFansTeamJoin(fragment, helper, msg);
                    break;
                case 103:
                    ChatRoomMsgRenderer.renderFansTeamUnjoin(fragment, helper, msg);
                    break;
                default:
                    // Unhandled types, including 101, keep their inflated layout; the debug
                    // check's result is discarded.
                    AppUtils.isDebugable();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call runs for every bind; with no payloads the two-argument bind then runs as
        // well.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        // The message is read from ChatRoomPresenterView's shared list, not this adapter's data,
        // so position must index that list.
        List<ChatRoomListMsgBean> listDatas = ChatRoomPresenterView.getInstance().getMsgList();
        if (listDatas == null) {
            return;
        }
        int size = listDatas.size();
        // Out-of-range positions stop here; with 5 messages, position 5 returns.
        if (size == 0 || position >= size) {
            return;
        }
        ChatRoomListMsgBean msg = listDatas.get(position);
        if (msg == null) {
            return;
        }
        ChatRoomSubscribeRoomBean msgBean = msg.getChatRoomSubscribeRoomBean();
        if (msgBean == null) {
            return;
        }
        msgBean.getType();
        LinearLayout llRoot = holder.getView(R.id.subscribe_container);
        TextView tvName = holder.getView(R.id.tv_content);
        // Any payload bind restyles tv_content as unsubscribed, whatever the payload holds, so the
        // holder's layout must contain that view.
        tvName.setBackgroundResource(R.drawable.room_unsubscribe_room_bg);
        tvName.setText(R.string.chat_room_unsubscribe_room);
        tvName.setTextColor(ResUtil.getColor(R.color.dark_btn_text));
    }

    public void refreshMessages() {
        // Delegates to the renderer and notifies no change on this adapter.
        ChatRoomMsgRenderer.renderPlaceholder();
    }


    /**
     * Inner class so it can reach the adapter's context; it holds the message whose view it is
     * attached to.
     */
    public class MsgContextMenu implements View.OnCreateContextMenuListener, PopupMenu.OnMenuItemClickListener {
        public ChatRoomListMsgBean msg;

        public MsgContextMenu(ChatRoomListMsgBean msg) {
            this.msg = msg;
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            // The popup anchors on the pressed view and the system menu is not filled. Messages
            // whose user id matches the current user get the self menu; all others, including ones
            // without a message bean, get the general menu.
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            //导入菜单布局
            if (msg != null && msg.getChatRoomMsgBean() != null && UserSession.isCurrentUserId((long) msg.getChatRoomMsgBean().getUserId())) {
                popup.getMenuInflater().inflate(R.menu.chatroom_menu_msg_4_self, popup.getMenu());
            } else {
                popup.getMenuInflater().inflate(R.menu.chatroom_menu_msg, popup.getMenu());
            }
            popup.setOnMenuItemClickListener(this);
            popup.show();
        }

        @SensorsDataInstrumented
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Copy returns true only when content exists, otherwise it falls through to return
            // false; report always returns true. Each path tracks the item once before returning.
            if (item != null) {
                if (item.getItemId() == R.id.menu_copy) {
                    if (msg != null && msg.getChatRoomMsgBean() != null && msg.getChatRoomMsgBean().getContent() != null) {
                        ClipboardUtils.copy(msg.getChatRoomMsgBean().getContent());
                        ToastUtil.s(R.string.chat_room_copy_ok);
                        SensorsDataAutoTrackHelper.trackMenuItem(item);
                        return true;
                    }
                } else if (item.getItemId() == R.id.menu_report) {

                    // The dialog callback receives a position that is offset by 14 against
                    // chatroomReportList, so pos 14 picks the first reason and pos 15 the second.
                    // pos must be at least 14 and less than 14 plus the array length.
                    new SeatMenuDialog(getAdapterContext(ChatRoomMsgListAdapter2.this), true, (view, pos, object) -> {
                        // A user id of 0 sends no report.
                        if (msg != null && msg.getChatRoomMsgBean() != null && msg.getChatRoomMsgBean().getUserId() != 0) {
                            String[] arrays = ResUtil.getStringArray(R.array.chatroomReportList);
                            reportMessage(getReportContext(ChatRoomMsgListAdapter2.this), ChatRoomSeatManager.getInstance().getRoomId(), msg.getChatRoomMsgBean().getUserId(), msg.getChatRoomMsgBean().getContent(), arrays[(pos - 14)]);
                        }
                    });

                    SensorsDataAutoTrackHelper.trackMenuItem(item);
                    return true;
                }
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return false;
        }

        /**
         * 用户违规消息举报
         */
        public void reportMessage(Context context, long room_id, long reported_uid, String content, String reason) {
            // The request gets a lifecycle provider built from the context. On success it shows a
            // fixed toast, and on failure the throwable's error message.
            ChatRoomModel.getInstance().kickRoomUserReason(GiftSyncController.asLifecycleProvider(context), room_id, reported_uid, content, reason, new LoadingObserver(null, baseEntity -> {
                ToastUtil.showToast(ResUtil.getString(R.string.resString0405));
            }, throwable -> {
                ToastUtil.showToast(throwable.getErrorMsg());
            }));

            // The analytics event is sent right after the request starts, without waiting for its
            // result. It is sent only when room info, the room and a non-empty title all exist.
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null
                    && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null
                    && !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle())) {
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("roomoperation");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                // Boxes the room id for the property map.
                tracker.addProperty("chatroomID", Long.valueOf(ChatRoomSeatManager.getInstance().getRoomId()));
                tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                tracker.addProperty("roomoperation", "其他");
                tracker.track();
            }

        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running animation when a row leaves the window, so the recycled view is not
        // reused mid-animation.
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.clearAnimation();
        }
    }

}
