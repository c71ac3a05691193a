/*
 * Binds chat-room message rows in a multi-type list: the constructor maps each numeric view type
 * to a layout, and convert dispatches on the holder's view type to a ChatRoomMessageSpans
 * renderer, passing the fragment held in fragment2 to most of them. Received text messages get a
 * long-press popup whose Copy and Report actions go through ActionHandler. Report ends in a server
 * request plus an analytics event built from ChatRoomSeatManager's room state. Avatar long presses
 * on some rows are registered as child long-clicks for the adapter's own listener. Rebinds that
 * carry a payload restyle the subscribe button in place instead of running a full bind.
 */
package com.evmebex.chatroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.ClipboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.widgets.ChatRoomMsgActionPopup;

import analytics.SensorsTracker;
import app.chatroom.api2.ChatRoomModel;
import gift.manage.GiftSyncController;
import app.chatroom.launch.ChatRoomMessageSpans;
import app.chatroom.launch.SeatMenuDialog;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.mvp.observer.LoadingObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class ChatRoomPlayMessageAdapter extends ChatRoomMsgListAdapter2 {
    /**
     * Fragment handed to most renderers in convert; it is set once in the constructor but is
     * public and non-final.
     */
    public ChatRoomFragment fragment2;

    public ChatRoomPlayMessageAdapter(ChatRoomFragment fragment, List<ChatRoomListMsgBean> data) {
        super(data);
        fragment2 = fragment;
        // Types 3, 7, 10, 12–15, 18 and 102–105 use the empty layout and have no case in convert,
        // so they fall to the default branch and render nothing; types 16 and 19 share one
        // highlight layout and one renderer.
        addItemType(1, R.layout.item_chatroom_play_msg_official_tips_new);
        addItemType(2, R.layout.item_chatroom_play_msg_receive_new);
        addItemType(5, R.layout.item_chatroom_play_msg_into_new);
        addItemType(6, R.layout.item_chatroom_play_msg_send_gifts_new);
        addItemType(3, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(7, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(8, R.layout.item_chatroom_play_msg_big_emoji_receive_new);
        addItemType(9, R.layout.item_chatroom_play_msg_red_packet_tips_new);
        addItemType(10, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(11, R.layout.item_chatroom_msg_sys_notify_new);
        addItemType(12, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(13, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(14, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(15, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(101, R.layout.item_chatroom_play_game_system_notify_new);
        addItemType(16, R.layout.item_chatroom_play_msg_common_highlight_new);
        addItemType(19, R.layout.item_chatroom_play_msg_common_highlight_new);
        addItemType(18, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(102, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(103, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(104, R.layout.item_chatroom_play_msg_empty_new);
        addItemType(105, R.layout.item_chatroom_play_msg_empty_new);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomListMsgBean msg) {
        // Any exception thrown while rendering is printed and swallowed, so a malformed message
        // leaves its row partly bound instead of propagating out of the list's binding.
        try {
            switch (helper.getItemViewType()) {
                case 1:
                    ChatRoomMessageSpans.renderOfficialNews(mContext, helper, msg);
                    break;
                case 2:
                    ChatRoomMessageSpans.renderReceivedMessage(fragment2, helper, msg);
                    // The listener is set again on every bind and captures the current msg, so a
                    // recycled row always acts on the message it now shows.
                    helper.getView(R.id.chat_recevie_msg).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Returns true only when the popup is shown, which consumes the press;
                            // without a message bean it returns false and the press is not
                            // consumed.
                            if (msg.getChatRoomMsgBean() != null) {
                                ChatRoomMsgActionPopup popup = new ChatRoomMsgActionPopup(view.getContext(), msg.getChatRoomMsgBean());
                                popup.setActionListener(new ActionHandler(msg));
                                popup.showAboveAnchor(view);
                                return true;
                            }
                            return false;
                        }
                    });
                    // Avatar long presses go to the adapter's item-child long-click listener
                    // rather than to a popup; gift rows (6) and big-emoji rows (8) register the
                    // same view.
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 6:
                    ChatRoomMessageSpans.renderGiftMessage(fragment2, helper, msg);
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 5:
                    ChatRoomMessageSpans.renderIntoOutMessage(fragment2, helper, msg);
                    break;
                case 8:
                    ChatRoomMessageSpans.renderChatMessage(fragment2, helper, msg);
                    helper.addOnLongClickListener(R.id.civAvatar);
                    break;
                case 9:
                    ChatRoomMessageSpans.renderRedPacketMessage(fragment2, helper, msg);
                    break;
                case 11:
                    ChatRoomMessageSpans.renderSystemNotify(fragment2, helper, msg);
                    break;
                case 101:
                    ChatRoomMessageSpans.renderPlayGameNotify(fragment2, helper, msg);
                    break;
                case 16:
                case 19:
                    ChatRoomMessageSpans.renderScreenMessage(fragment2, helper, msg);
                    break;
                // Reached by the empty-layout types, so those rows stay blank.
                default:
                    AppUtils.isDebugable();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshMessages() {
        // Delegates entirely to ChatRoomMessageSpans.init(); no list data is changed or notified
        // here.
        ChatRoomMessageSpans.init();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Empty body, so the base class's detach handling does not run for these holders.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
    }

    /**
     * Callback passed to ChatRoomMsgActionPopup for one message; as an inner class it uses the
     * adapter's mContext for the report dialog and the request.
     */
    public class ActionHandler implements Function1<ChatRoomMsgActionPopup.Action, Unit> {

        public ChatRoomListMsgBean message;

        public ActionHandler(ChatRoomListMsgBean msg) {
            message = msg;
        }

        @Override
        public Unit invoke(ChatRoomMsgActionPopup.Action action) {
            // Copy needs non-null content and Report needs a nonzero user id; any other action, or
            // a failed check, does nothing.
            if (action == ChatRoomMsgActionPopup.Action.Copy && message.getChatRoomMsgBean() != null && message.getChatRoomMsgBean().getContent() != null) {
                ClipboardUtils.copy(message.getChatRoomMsgBean().getContent());
                ToastUtil.s(R.string.resString0925);
            } else if (action == ChatRoomMsgActionPopup.Action.Report && message.getChatRoomMsgBean() != null && message.getChatRoomMsgBean().getUserId() != 0) {
                new SeatMenuDialog(mContext,
                        true, (v, which, item) -> {
                            // The message is checked again because this lambda runs later, when a
                            // reason is picked in the dialog.
                            if (message != null && message.getChatRoomMsgBean() != null && message.getChatRoomMsgBean().getUserId() != 0) {
                                String[] list = ResUtil.getStringArray(R.array.chatroomReportList);
                                // The reason is read from chatroomReportList at which - 14, so the
                                // dialog's reason items are expected to start at index 14: which =
                                // 14 sends list[0], and which = 15 sends list[1].
                                reportMessage(mContext, ChatRoomSeatManager.getInstance().getRoomId(),
                                        message.getChatRoomMsgBean().getUserId(), message.getChatRoomMsgBean().getContent(), list[which - 14]);
                            }
                        });
            }
            // Function1 must return Unit; null is returned for it.
            return null;
        }

        public void reportMessage(Context context, long roomId, long uid, String content, String reason) {
            // The request is tied to the context's lifecycle; on success a fixed confirmation
            // toast is shown, and on failure the error message from the response.
            ChatRoomModel.getInstance().kickRoomUserReason(GiftSyncController.asLifecycleProvider(context), roomId, uid, content, reason, new LoadingObserver<Object>(null, o -> {
                ToastUtil.showToast(ResUtil.getString(R.string.chat_room_report_committed));
            }, e -> {
                ToastUtil.showToast(e.getErrorMsg());
            }));
            // The analytics event is sent as soon as the request is issued, without waiting for
            // its result, and only when the room info, room and a non-empty title are all present.
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && !StringUtils.isEmptyOrNullStr(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle())) {
                //埋点
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("roomoperation");
                tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
                tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
                tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
                tracker.addProperty("roomoperation", "其他");
                tracker.track();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // A non-empty payload marks a partial update: the item is read from
        // ChatRoomPresenterView's shared message list at this position rather than from this
        // adapter's data, so the two lists have to stay index-aligned.
        if (payloads != null && !payloads.isEmpty()) {
            ChatRoomListMsgBean item = ChatRoomPresenterView.getInstance().getMessages().get(position);
            if (item != null) {
                ChatRoomSubscribeRoomBean subscribeRoomBean = item.getChatRoomSubscribeRoomBean();
                if (subscribeRoomBean != null) {
                    int type = subscribeRoomBean.getType();
                    LinearLayout subscribe_parent = (LinearLayout) holder.getView(R.id.subscribe_container);
                    TextView subscribe = (TextView) holder.getView(R.id.tv_content);
                    // Background, text and text colour switch together to the unsubscribe look.
                    subscribe.setBackgroundResource(R.drawable.room_unsubscribe_room_bg);
                    subscribe.setText(R.string.chat_room_unsubscribe_room);
                    subscribe.setTextColor(ResUtil.getColor(R.color.dark_btn_text));
                }
            }
        } else {
            // Without payloads this falls back to the normal full bind, which runs convert.
            onBindViewHolder(holder, position);
        }
    }
}
