/*
 * Wraps the game_soft_input layout in a full-width, content-high popup whose one input view is the
 * GameFloatingInputKeyboard found by id input_layout. Callers attach a keyboard callback with
 * setKeyboardCallback, then call showWithFocus, which reopens the popup at the bottom of the
 * target view's window, raises the soft keyboard and, after a short delay, focuses the input with
 * a hint.
 */
package com.evmebex.chatroom.game.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.valrodex.android.game.input.GameFloatingInputKeyboard;

public class GameInputWindow extends PopupWindow {
    public View rootView;
    public GameFloatingInputKeyboard inputKeyboard;

    @SuppressLint("WrongConstant")
    public GameInputWindow(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.game_soft_input, null);
        // initViews fills inputKeyboard here, so setKeyboardCallback can be called right after
        // construction.
        initViews(rootView, context);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With a background drawable set, an outside-touchable popup is dismissed by taps outside
        // it; the transparent drawable adds no visible frame.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void initViews(View rootView, Context context) {
        this.rootView = rootView;
        this.inputKeyboard = rootView.findViewById(R.id.input_layout);
    }

    public void setKeyboardCallback(@Nullable GameFloatingInputKeyboard.InputCallback callback) {
        inputKeyboard.setCallbackListener(callback);
    }

    public void showWithFocus(View targetView, String hint) {
        // A PopupWindow that is already showing ignores another show call, so it is dismissed
        // first to let showAtLocation apply again.
        if (isShowing()) {
            dismiss();
        }
        KeyboardUtils.showKeyboard(targetView);
        showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
        // Focus is posted 20 ms later so it runs after showAtLocation has attached the popup; the
        // null check covers a layout without input_layout.
        UIHandler.get().postDelayed(()->{
            if (inputKeyboard != null) inputKeyboard.requestFocus(hint);
        }, 20);
    }

    
}
