/*
 * A floating input bar that inflates a text field with confirm and cancel buttons and reports the
 * user's choice through an InputCallback. Each constructor calls initView, which fills the three
 * view fields and makes this view the click listener of both buttons. Confirm trims the text,
 * refuses empty input with a toast, and otherwise passes the text to the callback. requestFocus
 * can prefill the field, then focuses it and opens the soft keyboard.
 */
package com.valrodex.android.game.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.valrodex.android.game.R;

import app.velnedor.EmptyUtils;

public class GameFloatingInputKeyboard extends FrameLayout implements View.OnClickListener{

    public EditText mEtInput;

    public TextView mTvConfirm;

    public TextView mTvCancel;

    /**
     * Stays null until setCallbackListener is called; while it is null, confirm and cancel clicks
     * reach no one, though an empty confirm still shows the toast.
     */
    public InputCallback mListener;

    public GameFloatingInputKeyboard(Context context) {
        super(context);
        initView(context);
    }

    public GameFloatingInputKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameFloatingInputKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GameFloatingInputKeyboard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public interface InputCallback {
        void onCancel();
        void onConfirm(@NonNull String content);
    }

    /**
     * Every constructor runs this once, so the view fields are set before any click can arrive;
     * the inflated layout is attached to this FrameLayout as its child.
     */
    public void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.holder_floating_input_keyboard, this);
        mEtInput = findViewById(R.id.et_chat);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // Trimming means input of only spaces counts as empty, and the callback never gets
            // leading or trailing whitespace.
            String input = mEtInput.getText().toString().trim();
            if (EmptyUtils.isEmpty2(input)) {
                ToastUtil.s(R.string.chat_room_poker_panel_input_content_tip);
                return;
            }
            if (mListener != null) mListener.onConfirm(input);
        } else if (id == R.id.tv_cancel) {
            if (mListener != null) mListener.onCancel();
        }
    }

    /**
     * Null or empty content keeps whatever text is already in the field; otherwise the text is
     * replaced and the cursor goes to its end, e.g. "abc" puts the selection at 3.
     */
    public void requestFocus(@Nullable String content) {
        if (mEtInput != null) {
            if (EmptyUtils.isNotEmpty(content)) {
                mEtInput.setText(content);
                mEtInput.setSelection(content.length());
            }
            mEtInput.requestFocus();
            KeyboardUtils.showKeyboard(mEtInput);
        }
    }

    public void setCallbackListener(@Nullable InputCallback listener) {
        mListener = listener;
    }


}
