/*
 * Adapts the chat-room keyboard for the play screen. It inflates its own layout, enables the send
 * button only while the input has text, and switches the left button between emoji and text modes.
 * These methods override hooks of ChatRoomKeyBoardWidgets and use its fields, such as mEtChat,
 * mBtnSend and mBtnKeyboardLeft0. Those fields must be bound from this layout before the listeners
 * fire. The sensitive-word and touch hooks switch the input hint between an error style with a
 * shake and the normal style.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.keyboard.ChatRoomKeyBoardWidgets;

public class ChatRoomPlayKeyBoardWidgets extends ChatRoomKeyBoardWidgets {

    public ChatRoomPlayKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomPlayKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomPlayKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflate() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated views directly to this widget.
        mInflater.inflate(R.layout.chat_room_play_keyboard_widgets, this);
    }

    @Override
    public void initEditTextChangedListener() {
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, enables sending. Empty text disables the
                // button and gives it the pressed-state background.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnSend.setEnabled(true);
                    mBtnSend.setBackgroundResource(R.drawable.btn_play_selector_normal);
                } else {
                    mBtnSend.setEnabled(false);
                    mBtnSend.setBackgroundResource(R.drawable.btn_play_selector_pressed);
                }
            }
        });
    }

    @Override
    public boolean isUserNewEmoji() {
        // Always reports true, so this keyboard never opts out of the new emoji set.
        return true;
    }

    @Override
    public void showMoreMenu() {
        // Shows the emoji panel and records the mode as "text" in the button's tag and icon. The
        // more-menu is hidden so only bigEmojiView is shown; each null check skips a panel the
        // layout does not have.
        showKeyBoardAnim();
        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_func);
        mBtnKeyboardLeft0.setTag("text");
        if (mViewMoreMenu != null) {
            mViewMoreMenu.setVisibility(GONE);
        }
        if (bigEmojiView != null) {
            bigEmojiView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showInputKeyboard() {
        // Only resets the icon and the "face" tag; no panel visibility changes here.
        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_emoji);
        mBtnKeyboardLeft0.setTag("face");
    }

    @Override
    public void setKeyboardBarBackgroundColor(int color) {
        super.setKeyboardBarBackgroundColor(color);
    }

    @Override
    public void clickSpeaker() {
        // Hides both the speaker control and its row every time, rather than toggling them.
        speaker.setVisibility(GONE);
        speakerRow.setVisibility(GONE);
    }

    private Animation shakeAnimation(int counts) {
        // Moves 10 px to the right and back. CycleInterpolator fits counts oscillations into each
        // 200 ms run, and a repeat count of 1 plays the run twice. So counts 3 gives six shakes
        // over 400 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void triggerSensitiveWord() {
        // The base handling runs first. Then the hint is replaced with the error text in an error
        // color, and the input shakes.
        super.triggerSensitiveWord();
        String errorStr = ResUtil.getString(R.string.chat_room_input_panel_text_error);
        mEtChat.setHint(errorStr);
        mEtChat.setHintTextColor(Color.parseColor("#F77171"));
        mEtChat.startAnimation(shakeAnimation(3));
    }

    @Override
    public void triggerTouchInput() {
        // Restores the normal hint and color, and clearAnimation stops any shake still running
        // from triggerSensitiveWord.
        super.triggerTouchInput();
        mEtChat.setHint(R.string.chat_room_play_msg_hint);
        mEtChat.setHintTextColor(Color.parseColor("#AAACB3"));
        mEtChat.clearAnimation();
    }
}
