/*
 * Inflates a guide strip into itself with a delete icon and a chat-room entry. The delete icon
 * hides the strip and saves the "isCloseGuide" flag as true in MMKV. A tap on the chat-room entry
 * only reports analytics, whether or not it is a fast double click.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.MmkvHelper;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PlayOrderGuideView extends RelativeLayout {
    public RelativeLayout rl_go_chat_room;
    public ImageView ivDeleteGuide;
    public TextView tv_desc;

    /**
     * Unlike the other two constructors, this one skips initView, so the child fields stay null.
     */
    public PlayOrderGuideView(Context context) {
        super(context);
    }

    public PlayOrderGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayOrderGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_guide, this);
        rl_go_chat_room = view.findViewById(R.id.rl_go_chat_room);
        ivDeleteGuide = view.findViewById(R.id.iv_delete_guide);
        tv_desc = view.findViewById(R.id.tv_desc);
        ivDeleteGuide.setOnClickListener(v -> {
            // Only hides the strip; it stays in the layout and can be made visible again.
            setVisibility(GONE);
            MmkvHelper.saveBoolean("isCloseGuide",true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rl_go_chat_room.setOnClickListener(v -> {
            // Both branches report the click, and the fast-double-click branch just returns early,
            // so a tap has no other effect.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
