/*
 * Shows a follow tip inflated from a layout in a popup sized to its content, with a transparent
 * background, that closes on outside touches. showAboveAnchor measures the content first so it can
 * offset the drop-down position and place the popup above the anchor view instead of below it.
 */
package com.evmebex.chatroom.view.followview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;

public class CRFollowPopupWindow extends PopupWindow {

    public CRFollowPopupWindow(Context context) {
        // With a null context no content view is set, and showAboveAnchor then finds no content
        // and shows nothing.
        if (context == null) return;
        View contentView = LayoutInflater
                .from(context)
                .inflate(R.layout.popup_follow_tip, null);
        setUpContent(contentView, context);
        setContentView(contentView);


        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        //设置PopupWindow弹出窗体背景(透明)
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    public final void setUpContent(View contentView, Context context) {

    }

    public void showAboveAnchor(View anchorView) {
        if (anchorView == null) {
            this.dismiss();
            return;
        }
        if (this.isShowing()) {
            this.dismiss();
        }
        View contentView = getContentView();
        if (contentView != null) {
            // Width and height were set to WRAP_CONTENT, so toMeasureSpec yields UNSPECIFIED for
            // both and the content reports its natural size before the popup has been laid out.
            contentView.measure(
                    toMeasureSpec(getWidth()),
                    toMeasureSpec(getHeight()));
            // showAsDropDown places the popup under the anchor's bottom edge; moving up by the
            // anchor height, the content height and 6dp puts the popup's bottom 6dp above the
            // anchor's top. With content 120px, anchor 48px and 6dp as 18px, the y offset is -186.
            this.showAsDropDown(anchorView,
                    -DensityUtil.dip2px(20f),
                    -(contentView.getMeasuredHeight() + anchorView.getHeight() +
                            DensityUtil.dip2px(6f)),
            0);
        }
    }

    public final int toMeasureSpec(int size) {
        // Any other size, including an exact pixel value, becomes an EXACTLY spec of that size.
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ?
                View.MeasureSpec.UNSPECIFIED :
                View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
}
