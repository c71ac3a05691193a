/*
 * Adapts the shared chat keyboard for a play mode. It supplies its own layout, hides the voice
 * controls and restyles the send button and input hint. The left button's image and tag switch
 * between a function state set in showMoreMenu and an emoji state set in showInputKeyboard.
 * triggerSensitiveWord shows a red error hint and shakes the field; triggerTouchInput restores the
 * normal hint and stops the shake.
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

/**
 * 逆转挑战玩法键盘
 */
public class ChatRoomInvertedChallengeKeyBoardWidgets extends ChatRoomKeyBoardWidgets {

    public ChatRoomInvertedChallengeKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomInvertedChallengeKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomInvertedChallengeKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_inverted_challenge_keyboard_widgets, this);
    }

    /**
     * 隐藏语音聊天按钮
     */
    @Override
    public void clickSpeaker() {

        speaker.setVisibility(GONE);

        speakerRow.setVisibility(GONE);

    }

    @Override
    public void showMoreMenu() {

        showKeyBoardAnim();

        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_func);
        // "text" marks the function state, as opposed to the "face" tag set in showInputKeyboard.
        mBtnKeyboardLeft0.setTag("text");
        if (mViewMoreMenu != null) {
            mViewMoreMenu.setVisibility(GONE);

        }
        if (bigEmojiView != null) {
            bigEmojiView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置编辑框发生变化的监听
     */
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
                // TextUtils.isEmpty only tests for length zero, so whitespace alone enables send.
                // An empty field disables send and switches to the pressed-style background.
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
    public void showInputKeyboard() {
        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_emoji);
        //切换到表情键盘
        mBtnKeyboardLeft0.setTag("face");
    }

    @Override
    public void triggerTouchInput() {
        super.triggerTouchInput();
        mEtChat.setHint(R.string.chat_room_play_msg_hint);
        mEtChat.setHintTextColor(Color.parseColor("#AAACB3"));
        // Stops any shake still running from triggerSensitiveWord, so the field returns to its
        // resting position.
        mEtChat.clearAnimation();
    }

    @Override
    public void triggerSensitiveWord() {
        super.triggerSensitiveWord();
        mEtChat.setHint(ResUtil.getString(R.string.chat_room_input_panel_text_error));
        mEtChat.setHintTextColor(Color.parseColor("#F77171"));
        mEtChat.startAnimation(shakeAnimation(3));
    }

    private Animation shakeAnimation(int counts){
        // CycleInterpolator(counts) swings the field back and forth by up to 10 px, counts times
        // per 200 ms pass. setRepeatCount(1) plays the pass twice, so counts=3 gives 6 swings over
        // 400 ms.
        Animation translateAnimation=new TranslateAnimation(0,10,0,0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public void setKeyboardBarBackgroundColor(int backgroundColor) {
        super.setKeyboardBarBackgroundColor(backgroundColor);
    }
}
