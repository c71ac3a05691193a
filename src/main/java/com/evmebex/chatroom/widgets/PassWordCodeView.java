package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.evmebex.widgets.input.VerificationCodeView;

/**
 * The room password entry: the code entry view under the name the password page uses.
 */
public class PassWordCodeView extends VerificationCodeView {

    public PassWordCodeView(Context context) {
        super(context);
    }

    public PassWordCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
