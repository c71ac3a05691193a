/*
 * Abstract RelativeLayout that fixes what a chat-room input bar offers its host: room id, bar
 * visibility, emoji-panel state, access to the edit text, send button and emoji view, speaker mode
 * and reset. The constructors only forward to RelativeLayout and leave inflation to subclasses.
 * The cheer and call-user members have defaults that report nothing (no call users, the Message
 * input type, no cheer user) or do nothing. Subclasses therefore override only what they support.
 */
package com.evmebex.chatroom.widgets.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.chatroom.factory.data.bean.chatroom.RoomSyncCheerBean;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.widgets.PasteEditText;

public abstract class AbsChatRoomKeyBoardWidgets extends RelativeLayout {
    public AbsChatRoomKeyBoardWidgets(Context context) {
        super(context);
    }

    public AbsChatRoomKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsChatRoomKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsChatRoomKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void setRoomId(String roomId);

    public abstract void setKeyboardBarVisibility(int visibility);

    public abstract boolean isEmotionShowing();

    public abstract boolean isInitialKeyboard();

    public abstract ViewGroup getLinearPoint();

    public abstract ViewPager getEmoticonsViewPage();

    public abstract PasteEditText getEtChat();

    public abstract View getBtnSend();

    public abstract BigEmojiView getBigEmojView();

    public abstract void showMarkView(boolean isShow, Callback callback);

    public abstract View getViewMoreMenu();

    public abstract void reset();

    public abstract void showMoreMenu();

    public abstract void showInputKeyboard();

    public abstract void updateSpeaker();

    public abstract boolean isSpeakerOn();

    public abstract void setEmotionShowing(boolean isShowing);

    /**
     * Default for bars without call users: always reports empty.
     */
    public boolean isCallUsersEmpty() {
        return true;
    }

    /**
     * Default input type when a subclass has no mode switching.
     */
    public ChatRoomInputType getInputType() {
        return ChatRoomInputType.Message;
    }

    @Nullable
    public ChatRoomUserEntity getCurrentCheerUser() {
        // Null means no cheer user is selected; the annotation warns callers to check.
        return null;
    }

    /**
     * Left empty so bars without cheer support ignore the config.
     */
    public void setRoomCheerConfig(@NonNull RoomSyncCheerBean event) {

    }

    public void renewCheerUser(ChatRoomUserEntity userEntity) {

    }

    public void gotoCallTop() {

    }

}
