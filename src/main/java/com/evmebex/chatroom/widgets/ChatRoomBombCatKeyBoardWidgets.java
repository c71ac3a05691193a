/*
 * A variant of the chat keyboard widget that inflates its own layout and restyles the inherited
 * input controls. Typing switches the send button between an enabled look and a disabled look.
 * triggerSensitiveWord swaps the hint for an error text in a warning colour and shakes the field,
 * and triggerTouchInput restores the normal hint and stops that shake. The speaker, input-keyboard
 * and more-menu hooks replace the inherited versions without calling them, and only swap icons,
 * tags and panel visibility.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.widgets.keyboard.ChatRoomKeyBoardWidgets;

public class ChatRoomBombCatKeyBoardWidgets extends ChatRoomKeyBoardWidgets {

    public ChatRoomBombCatKeyBoardWidgets(Context context) {
        super(context);
    }

    public ChatRoomBombCatKeyBoardWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRoomBombCatKeyBoardWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflate() {
        // Passing this view as parent to the two-argument inflate also attaches the layout as its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.chat_room_bomb_cat_keyboard_widgets, this);
    }

    @Override
    public void setKeyboardBarBackgroundColor(int color) {
        super.setKeyboardBarBackgroundColor(color);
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
                // Any non-empty text enables sending, even text of only spaces; empty text
                // disables the button and shows the pressed drawable.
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
    public void triggerTouchInput() {
        super.triggerTouchInput();
        mEtChat.setHint(R.string.chat_room_play_msg_hint);
        mEtChat.setHintTextColor(Color.parseColor("#AAACB3"));
        // Cancels the shake that triggerSensitiveWord may have started on the field.
        mEtChat.clearAnimation();
    }

    @Override
    public void triggerSensitiveWord() {
        super.triggerSensitiveWord();
        String string = ResUtil.getString(R.string.chat_room_input_panel_text_error);
        mEtChat.setHint(string);
        mEtChat.setHintTextColor(Color.parseColor("#F77171"));
        mEtChat.startAnimation(shakeAnimation(3));
    }

    @Override
    public void clickSpeaker() {
        // Hides both speaker views without calling the inherited handler.
        speaker.setVisibility(View.GONE);
        speakerRow.setVisibility(View.GONE);
    }

    @Override
    public void showInputKeyboard() {
        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_emoji);
        // The image and tag are set as a pair, and showMoreMenu sets the other pair, so the two
        // methods must stay in step.
        mBtnKeyboardLeft0.setTag("face");
    }

    @Override
    public void showMoreMenu() {
        // Runs the inherited keyboard animation, then switches the left button to the other icon
        // and tag, hides the more menu and shows the big emoji panel. Each panel is null-checked
        // first.
        showKeyBoardAnim();
        mBtnKeyboardLeft0.setImageResource(R.drawable.ic_play_keyboard_func);
        mBtnKeyboardLeft0.setTag("text");
        View view = mViewMoreMenu;
        if (view != null) {
            view.setVisibility(GONE);
        }
        RelativeLayout layout = bigEmojiView;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    //左右晃动的动画效果
    private Animation shakeAnimation(int count) {
        // Swings up to 10 pixels either way along x. CycleInterpolator(count) packs count cycles
        // into each 200 ms pass, and a repeat count of 1 plays the pass twice, so
        // shakeAnimation(3) gives six cycles over 400 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(count));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }
}
