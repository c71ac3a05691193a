/*
 * An edit text that shows a clear icon as its right compound drawable while it has focus and holds
 * text. The icon's visibility is recomputed on every focus change and on text changes made while
 * focused. A touch released over the icon's horizontal band empties the text and calls the clear
 * listener. The view listens to its own focus, so an outside focus listener is chained after the
 * icon update.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点它清空内容并回调 OnClearClickListener。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    /**
     * Taken from the XML right drawable if one was set, otherwise the default clear icon. It is
     * kept while hidden so it can be shown again.
     */
    public Drawable mClearDrawable;
    /**
     * While false, onTextChanged leaves the icon alone. It is also false during the base
     * constructor's text calls, before mClearDrawable is set.
     */
    public boolean hasFocus;
    public OnClearClickListener onClearClickListener;
    public View.OnFocusChangeListener cusOnFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable (the order is left, top, right, bottom).
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_clear);
        }
        // setCompoundDrawables needs bounds set by hand. Intrinsic size keeps the icon at its
        // natural size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Hidden at first, even when XML supplied a right drawable.
        setClearIconVisible(false);
        // Outside code must use setCusOnFocusChangeListener, since a plain
        // setOnFocusChangeListener call would replace this one and stop the icon updates.
        setOnFocusChangeListener(this);
    }

    public interface OnClearClickListener {
        void onClear();
    }

    public void setOnAddClick(OnClearClickListener listener) {
        onClearClickListener = listener;
    }

    /**
     * 焦点变化由本控件自己监听（用于显示清除图标），外部的焦点监听从这里设置。
     */
    public void setCusOnFocusChangeListener(View.OnFocusChangeListener listener) {
        cusOnFocusChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown (the right drawable is
        // non-null).
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The icon's band lies between the right padding and the total right padding, which
            // includes the drawable. For example, with width 300, total right padding 60 and right
            // padding 10, x must fall between 240 and 290.
            if (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight()) {
                setText("");
                if (onClearClickListener != null) {
                    onClearClickListener.onClear();
                }
                // The event is consumed and not passed to the base editing handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Shown only with focus and non-empty text, so losing focus always hides it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (cusOnFocusChangeListener != null) {
            // Forwarded after the icon update.
            cusOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Without focus, the icon state is left for onFocusChange to set.
        if (hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }
}
