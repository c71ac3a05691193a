/*
 * A fixed-width popup offering two choices, each reported to one listener as a type number.
 * Tapping the custom row reports 1 and the match row reports 2, after which the popup closes. The
 * title and description views are public for callers to fill, and nothing here sets their text.
 */
package com.valrodex.android.game.cat.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BombCatTypeExchangeWindow extends PopupWindow {
    public LinearLayout customLayout;
    public LinearLayout matchLayout;
    public TextView customTitle;
    public TextView customDesc;
    public TextView matchTitle;
    public TextView matchDesc;
    /**
     * Public with no setter, so callers assign it directly. While it is null, taps neither report
     * nor dismiss.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int type);
    }

    @SuppressLint("WrongConstant")
    public BombCatTypeExchangeWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bomb_cat_type_exchange, null);
        bindViews(view, context);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(DensityUtil.dip2px(120));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void bindViews(View view, Context context) {
        customLayout = view.findViewById(R.id.custom_layout);
        matchLayout = view.findViewById(R.id.match_layout);
        customTitle = view.findViewById(R.id.tv_custom_title);
        customDesc = view.findViewById(R.id.tv_custom_desc);
        matchTitle = view.findViewById(R.id.tv_match_title);
        matchDesc = view.findViewById(R.id.tv_match_desc);
        // dismiss sits inside the null check, so without a listener the popup stays open after a
        // tap. The tap is tracked either way.
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(1);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Works like the custom row but reports type 2.
        matchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(2);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
