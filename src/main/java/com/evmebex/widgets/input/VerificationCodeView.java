/*
 * Wraps one numeric EditText that takes at most CODE_LENGTH digits, centred and with wide letter
 * spacing. Every text change calls onInputChanged on the listener. A change that leaves exactly
 * CODE_LENGTH characters also calls onInputComplete. With no listener set, changes go unreported.
 * clearInputContent empties the field, and this counts as a change too. setIsEdit switches input
 * on or off without touching the text.
 */
package com.evmebex.widgets.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A code entry of a fixed number of digits (a room password): each change is reported, and the
 * entry is complete once all digits are in. With editing off it only shows its content.
 */
public class VerificationCodeView extends LinearLayout {

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputChanged();
    }

    public static final int CODE_LENGTH = 4;

    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts anything beyond 4 characters, so the completion check below can
        // test for equality.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.setLetterSpacing(1f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener the watcher returns at once, so edits made before
                // setInputCompleteListener are never reported later.
                if (inputCompleteListener == null) {
                    return;
                }
                inputCompleteListener.onInputChanged();
                // Fires on every change that lands on four characters. For example, deleting the
                // fourth digit and typing it again reports completion twice.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.onInputComplete();
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        // Goes through the text watcher, so the listener gets onInputChanged for the clear.
        editText.setText("");
    }

    /**
     * Off: the digits are only shown, and taps go to this view's own click listener.
     */
    public void setIsEdit(boolean edit) {
        // All five flags follow the same value, so the field takes no focus, cursor, click or long
        // press while editing is off.
        editText.setFocusable(edit);
        editText.setFocusableInTouchMode(edit);
        editText.setCursorVisible(edit);
        editText.setClickable(edit);
        editText.setLongClickable(edit);
    }
}
