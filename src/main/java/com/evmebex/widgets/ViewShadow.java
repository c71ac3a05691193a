/*
 * Inflates a button layout into this LinearLayout and exposes its container and text view so
 * callers can set the button's height, side padding, enabled state and background. A touch
 * listener on the text view reapplies the background on down, move, up and cancel events, but only
 * while isTouchSelected is true. The gray-background setter clears that flag, and only
 * setTouchSelected(true) sets it again. Size arguments are dimension resource ids that are
 * converted to pixels from the context's resources.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ViewShadow extends LinearLayout {
    public View view;
    public LinearLayout ll_container;
    public TextView btn_view;

    public ViewShadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ViewShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        // Attaching to this view makes inflate return this ViewShadow, so the lookups below search
        // the inflated children.
        view = LayoutInflater.from(context).inflate(R.layout.view_btn_widget, this, true);

        ll_container = view.findViewById(R.id.ll_container);
        btn_view = view.findViewById(R.id.btn_view);

        // The listener reads isTouchSelected on every event, so later changes take effect without
        // registering it again.
        btn_view.setOnTouchListener((v, event) -> {
            if (isTouchSelected) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    btn_view.setBackgroundResource(R.drawable.pay_btn);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btn_view.setBackgroundResource(R.drawable.pay_btn);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float y = event.getY();

                    float x = event.getX();

                    if (y < 0 || (y > v.getBottom())
                            || x < 0 || (x > v.getWidth())) {
                        //滑动到外部
                    }
                    btn_view.setBackgroundResource(R.drawable.pay_btn);
                }
            }
            // Returning false leaves the event unconsumed, so the text view's own press and click
            // handling still runs.
            return false;

        });

    }


    public TextView getTextView() {
        return btn_view;
    }

    /**
     * The id is a dimension resource id, not a pixel count; getDimensionPixelOffset converts it
     * and truncates the result to an int.
     */
    public void setTextViewHeight(int id) {
        if (btn_view != null) {
            int h = getContext().getResources().getDimensionPixelOffset(id);
            ViewGroup.LayoutParams params = btn_view.getLayoutParams();
            params.height = h;
            btn_view.setLayoutParams(params);
        }
    }

    public boolean isTouchSelected = true;

    public void setTouchSelected(boolean touchSelected) {
        isTouchSelected = touchSelected;
    }



    public void  setTextViewOpenShadowBackground(boolean isCanClik){
        if (btn_view!=null) {
            btn_view.setBackgroundResource(R.drawable.pay_btn);
        }
    }
    public void  setTextViewGrayShadowBackground(boolean isCanClik){
        if (btn_view!=null) {
            // Clearing the flag stops the touch listener from replacing this background.
            isTouchSelected=false;
            btn_view.setEnabled(isCanClik);
            btn_view.setBackgroundResource(R.drawable.pay_btn);
        }
    }
    public void setPaddingLeftAndRight(int paddingL,int paddingR){
        if (ll_container != null) {
            // A bad resource id is caught here, so the trace is printed and the padding stays as
            // it was; on success, top and bottom padding become 0.
            try {
                int pl = getContext().getResources().getDimensionPixelOffset(paddingL);
                int pr = getContext().getResources().getDimensionPixelOffset(paddingR);
                ll_container.setPadding(pl, 0, pr, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
