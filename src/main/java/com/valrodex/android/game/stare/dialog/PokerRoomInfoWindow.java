/*
 * A popup window that inflates a room-info layout, exposes its three text views for the caller to
 * fill, and closes from its close icon or a touch outside. It sizes itself to its content and
 * takes focus, so back also dismisses it.
 */
package com.valrodex.android.game.stare.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PokerRoomInfoWindow extends PopupWindow {
    public View contentView;
    public ImageView closeButton;
    public TextView bottomSlice;
    public TextView roundText;
    public TextView multipleText;
    public PokerRoomInfoWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.poker_room_info_layout, null);
        bindViews(view, context);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        // A background drawable, here the fully transparent colour 0, is set so that the popup
        // dismisses on outside touches and back.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * The close icon dismisses the popup and logs the tap. The text views are only looked up here
     * and are left for callers to fill.
     */
    public final void bindViews(View view, Context context) {
        contentView = view;
        closeButton = view.findViewById(R.id.tv_game_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PokerRoomInfoWindow.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomSlice = view.findViewById(R.id.tv_game_bottom_slice);
        roundText = view.findViewById(R.id.tv_game_round);
        multipleText = view.findViewById(R.id.tv_game_multiple);
    }
}
