/*
 * A tip bubble popup placed above an anchor view, with text and background chosen by the caller,
 * either centred on the anchor or offset from its start edge. The constructor inflates and binds
 * the content once. Each showTips call measures that content, works out an offset from the sizes
 * and shows the popup.
 */
package com.valrodex.android.game.cat.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.valrodex.android.game.R;

public class BombCatTipsWindow extends PopupWindow {

    public TextView contentText;
    public View popupView;

    @SuppressLint("WrongConstant")
    public BombCatTipsWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bomb_cat_tips, null);
        bindViews(view, context);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void bindViews(View view, Context context) {
        popupView = view;
        contentText = view.findViewById(R.id.content);
    }

    public void showTips(final View anchor, int gravity, final String tips, @DrawableRes final int bg) {
        // Dismissing first lets a tip that is already visible move to the new anchor.
        if (isShowing()) {
            dismiss();
        }
        View view = getContentView();
        // Measures the content with the window's own width and height rules, so the offsets below
        // use its real size.
        int widthMeasure = toMeasureSpec(getWidth());
        int heightMeasure = toMeasureSpec(getHeight());
        view.measure(widthMeasure, heightMeasure);
        // Centres the bubble over the anchor: a 200 px bubble on a 100 px anchor gives x = -50.
        int x = -(view.getMeasuredWidth() - anchor.getMeasuredWidth()) / 2;
        // Raises the bubble above the anchor with an 8 dp gap: a 60 px bubble, a 40 px anchor and
        // 8 dp as 24 px give y = -124.
        int y = -(view.getMeasuredHeight() + anchor.getHeight() + DensityUtil.dip2px(8));
        // With gravity 1, CENTER_HORIZONTAL does the horizontal placement, so x stays 0; any other
        // value uses the computed x from the start edge.
        if (gravity == 1) {
            showAsDropDown(anchor, 0, y, Gravity.CENTER_HORIZONTAL);
        } else {
            showAsDropDown(anchor, x, y, Gravity.START);
        }
        if (popupView != null) {
            popupView.setBackgroundResource(bg);
            StringUtils.fillSafeContent(contentText, tips);
        }

    }

    /**
     * WRAP_CONTENT (-2) becomes UNSPECIFIED, so the content measures to its natural size. Any
     * other value is treated as an exact size; for example, 300 gives EXACTLY 300.
     */
    public final int toMeasureSpec(int size) {
        int spec;
        if (size == -2) {
            spec = View.MeasureSpec.UNSPECIFIED;
        } else {
            spec = View.MeasureSpec.EXACTLY;
        }
        return (View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), spec));
    }


}
