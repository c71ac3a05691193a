/*
 * Builds a row of text buttons in the constructor and passes each tap to the PlayBottomListener,
 * which is set afterwards; the fragment then calls the update methods to change labels and
 * visibility. A tap before a listener is set does nothing, because addButton checks the listener
 * when the tap happens. The apply and like buttons have no click action and only show counts, and
 * the mic button stays hidden until updateSeatStatus shows it.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.game.ChatRoom4BasePersonFragment;

import app.chatroom.ChatRoomSeatManager;

/**
 * Bottom bar of the person (seat) rooms: close, emoji, auth, mic, chat and gift buttons, each
 * handed to the fragment's PlayBottomListener, plus the counters the fragment updates.
 */
public class NewPersonBottomView extends LinearLayout {

    public interface PlayBottomListener {
        void onClose();

        void onEmoji();

        void onAuth();

        void onVoice();

        void onChat();

        void onSendGift();
    }

    public PlayBottomListener listener;
    public ChatRoom4BasePersonFragment fragment;
    public final TextView b_close, b_emoji, b_auth, b_voice, b_chat, b_apply, b_zan, b_sendGift;
    /**
     * Number of unread chat messages shown on the chat button; updateChatUnReadNumber(false)
     * resets it to 0.
     */
    public int unReadNumber = 0;

    public NewPersonBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_close = addButton("关闭", v -> listener.onClose());
        b_emoji = addButton("表情", v -> listener.onEmoji());
        b_auth = addButton("认证", v -> listener.onAuth());
        b_voice = addButton("麦克风", v -> listener.onVoice());
        b_chat = addButton("聊天", v -> listener.onChat());
        // The apply and like buttons get a null click handler, so addButton attaches no listener
        // and they only show counters.
        b_apply = addButton("申请 0", null);
        b_zan = addButton("赞 0", null);
        b_sendGift = addButton("礼物", v -> listener.onSendGift());
        b_voice.setVisibility(GONE);
    }

    public TextView addButton(String text, View.OnClickListener click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(16, 16, 16, 16);
        // The listener is read at tap time, not when the button is made, so setPlayBottomListener
        // can be called after construction.
        if (click != null) {
            button.setOnClickListener(v -> {
                if (listener != null) click.onClick(v);
            });
        }
        // A width of 0 with a weight of 1 gives every button an equal share of the row.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setNewPersonFragment(ChatRoom4BasePersonFragment fragment) {
        this.fragment = fragment;
    }

    public void setPlayBottomListener(PlayBottomListener listener) {
        this.listener = listener;
    }

    /** The auth button shows while the room is not authenticated. */
    public void upAuthStatus() {
        // With no room info or no room, the auth button stays visible.
        ChatRoomEntity room = ChatRoomSeatManager.getInstance().getRoomInfo() != null
                ? ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() : null;
        b_auth.setVisibility(room != null && room.getAuthentication() ? GONE : VISIBLE);
    }

    /** true counts one more unread message; false clears the count. */
    public void updateChatUnReadNumber(boolean added) {
        // Example: two calls with true put 2 on the label; one call with false then shows the
        // plain label again.
        unReadNumber = added ? unReadNumber + 1 : 0;
        b_chat.setText(unReadNumber > 0 ? "聊天 " + unReadNumber : "聊天");
    }

    public void updateMessageRole() {
        // Each role message counts as one more unread chat message.
        updateChatUnReadNumber(true);
    }

    public void updateApplySeatCount(long count) {
        b_apply.setText("申请 " + count);
    }

    /** The mic button shows only while the user is on a seat. */
    public void updateSeatStatus(boolean onSeat) {
        b_voice.setVisibility(onSeat ? VISIBLE : GONE);
    }

    /** 1 is mic open. */
    public void updateMicStatus(int microphone) {
        b_voice.setText(microphone == 1 ? "闭麦" : "开麦");
    }

    public void zanHander(long like) {
        b_zan.setText("赞 " + like);
    }

    public View getB_sendGift() {
        return b_sendGift;
    }
}
