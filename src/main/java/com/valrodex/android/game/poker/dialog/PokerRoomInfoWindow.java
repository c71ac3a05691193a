/*
 * Pops up a small window with room settings (base score, round count and multiple cap) below an
 * anchor view, for two room types. The constructor inflates the layout, wraps the content size,
 * and makes the popup focusable and outside-touchable with a transparent background. Each show
 * method closes a popup already showing, fills the three texts from its room type and measures the
 * content. It then shows the popup as a drop-down under the anchor.
 */
package com.valrodex.android.game.poker.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.game.stare.StareRoom;
import com.evmebex.android.lib.utils.DensityUtil;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerRoomInfoWindow extends PopupWindow {

    public View rootView;
    public ImageView closeButton;
    public TextView bottomSliceText;
    public TextView roundText;
    public TextView multipleText;

    public PokerRoomInfoWindow(Context context) {
        // Inflated with no parent, so the content gets its size from the wrap-content setting
        // below rather than from a container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.poker_room_info_layout, null);
        initViews(rootView, context);
        setContentView(rootView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // ColorDrawable(0) is fully transparent; having a background set lets outside touches and
        // back close the focusable popup.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public final void initViews(View rootView, Context context) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.tv_game_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomSliceText = rootView.findViewById(R.id.tv_game_bottom_slice);
        roundText = rootView.findViewById(R.id.tv_game_round);
        multipleText = rootView.findViewById(R.id.tv_game_multiple);
    }


    /**
     * A null room leaves the previous texts in place; a multiple of 0 shows the uncapped text,
     * otherwise the number gets a suffix, e.g. 3 becomes "3倍".
     */
    public void showRoomInfo(View v, PokerBean.Room room) {
        if (isShowing()) {
            dismiss();
        }
        if (room != null) {
            if (bottomSliceText != null)
                bottomSliceText.setText(room.getScore() + "分");
            if (roundText != null) roundText.setText(room.getMax_scene() + "局");
            if (room.getMax_multiple() == 0) {
                if (multipleText != null) multipleText.setText("不封顶");
            } else {
                if (multipleText != null)
                    multipleText.setText(room.getMax_multiple() + "倍");
            }
        }
        // Width and height are WRAP_CONTENT, so both specs are UNSPECIFIED and the content is
        // measured at its natural size.
        getContentView().measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        int offsetX = DensityUtil.dip2px(10) + getContentView().getMeasuredWidth();
        int offsetY = 0 - (getContentView().getMeasuredHeight() + v.getHeight()) - DensityUtil.dip2px(8);
        showAsDropDown(v);
    }

    /**
     * Works like showRoomInfo but reads from the room's gOption; if room or gOption is null, the
     * texts keep their old values.
     */
    public void showStareRoomInfo(View v, StareRoom room) {
        if (isShowing()) {
            dismiss();
        }
        if (room != null) {
            if (room.getgOption() != null) {
                if (bottomSliceText != null)
                    bottomSliceText.setText(room.getgOption().getScore() + "分");
                if (roundText != null) roundText.setText(room.getgOption().getScene() + "局");
                if (room.getgOption().getMultiple() == 0) {
                    if (multipleText != null) multipleText.setText("不封顶");
                } else {
                    if (multipleText != null)
                        multipleText.setText(room.getgOption().getMultiple() + "倍");
                }
            }
        }
        getContentView().measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        int offsetX = DensityUtil.dip2px(10) + getContentView().getMeasuredWidth();
        int offsetY = 0 - (getContentView().getMeasuredHeight() + v.getHeight()) - DensityUtil.dip2px(8);
        showAsDropDown(v);
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED; any other value keeps its size bits with EXACTLY, e.g. 300
     * gives an exact 300 px spec.
     */
    public final int toMeasureSpec(int pxValue) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(pxValue),
                pxValue == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED
                        : View.MeasureSpec.EXACTLY);
    }
}
