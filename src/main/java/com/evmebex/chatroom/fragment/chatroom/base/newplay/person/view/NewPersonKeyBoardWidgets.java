/*
 * Builds a chat input row by inflating a layout with a paste-capable text field and a send button
 * into this RelativeLayout. Every constructor ends in init, which finds both views, makes the
 * field focusable again when touched and then attaches a text watcher. The watcher keeps the send
 * button enabled only while the field holds text and cuts any text longer than limit back to limit
 * characters. reset hides the row and the soft keyboard together.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.PasteEditText;

import app.keyboard.KeyboardUtils2;

public class NewPersonKeyBoardWidgets extends RelativeLayout {
    public PasteEditText mEtChat;
    public Button mBtnSend;
    /**
     * Maximum number of characters the field keeps. For example, pasting 520 characters leaves the
     * first 500. A new value only takes effect on the next edit.
     */
    public int limit = 500;

    private void init() {
        // Because attachToRoot is true, the inflated children belong to this layout and the
        // lookups below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.new_person_keyboard_layout, this, true);
        mEtChat = view.findViewById(R.id.et_chat);
        mBtnSend = view.findViewById(R.id.btn_send);

        // Returning false leaves the touch unconsumed, so the field still places the cursor and
        // raises the keyboard as usual.
        mEtChat.setOnTouchListener((v, event) -> {
            if (!mEtChat.isFocused()) {
                mEtChat.setFocusable(true);
                mEtChat.setFocusableInTouchMode(true);
            }
            return false;
        });
        // This has to run after both lookups, because the watcher uses mEtChat and mBtnSend.
        initEditTextChangedListener();

    }

    public NewPersonKeyBoardWidgets(@NonNull Context context) {
        super(context);
        init();
    }

    public NewPersonKeyBoardWidgets(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewPersonKeyBoardWidgets(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NewPersonKeyBoardWidgets(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public Button getmBtnSend() {
        return mBtnSend;
    }

    public void setmBtnSend(Button mBtnSend) {
        this.mBtnSend = mBtnSend;
    }

    public PasteEditText getmEtChat() {
        return mEtChat;
    }

    /**
     * The touch listener and the text watcher stay on the field found in init, so a field set here
     * gets neither of them.
     */
    public void setmEtChat(PasteEditText mEtChat) {
        this.mEtChat = mEtChat;
    }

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
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.length() > limit) {
                        // setText fires afterTextChanged again, this time with exactly limit
                        // characters. That length fails the length check, so the trimming stops
                        // after one pass.
                        mEtChat.setText(s.toString().substring(0, limit));
                        // Moves the cursor to the end of the shortened text.
                        mEtChat.setSelection(limit);
                        ToastUtil.s("\u8f93\u5165\u5b57\u6570\u5df2\u8fbe\u4e0a\u9650");
                    }
                    // Text made only of spaces also enables the button, because the emptiness
                    // check does not trim.
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setEnabled(false);
                }
            }
        });
    }

    public void reset() {
        // Hides the whole row and then asks the keyboard to close for this view's window.
        setVisibility(GONE);
        KeyboardUtils2.hideSoftInputFromView(this);
    }
}
