/*
 * A settings row inflated from a layout resource into this RelativeLayout, with the title, switch
 * image and divider looked up by id. The row keeps no on/off state. Callers set the switch image
 * themselves, and a tap hands back this row and the image so the caller can flip it.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 设置行：左侧标题，右侧开关图片，底部分割线。开关的图片由调用方按状态设置，点击开关回调 OnClickSwitchListener。
 */
public class CommonSwitchLayout extends RelativeLayout {
    public TextView mTitle;
    public ImageView mShowSwitch;
    public View mPaddingLine;

    public CommonSwitchLayout(Context context) {
        this(context, null);
    }

    public CommonSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated views directly into this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_common_switch, this, true);
        mTitle = findViewById(R.id.common_switch_title);
        mShowSwitch = findViewById(R.id.mRel_show);
        mPaddingLine = findViewById(R.id.common_switch_line);
    }

    public interface OnClickSwitchListener {
        /**
         * Receives the row and its image so the handler can set the next image.
         */
        void onClickSwitch(CommonSwitchLayout switchLayout, ImageView mShowSwitch);
    }

    public void refreshLayout(String title) {
        mTitle.setText(title);
    }

    /** The title with a line that describes the setting under it. */
    public void refreshLayout(String title, String description) {
        // Title and description share one text view, on two lines.
        mTitle.setText(title + "\n" + description);
    }

    public void setPaddingLineShow(boolean show) {
        mPaddingLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowSwitch(int resId) {
        mShowSwitch.setImageResource(resId);
    }

    public void setOnClickSwitch(final OnClickSwitchListener listener) {
        // Replaces any earlier click listener. With a null listener the image stays clickable but
        // does nothing.
        mShowSwitch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickSwitch(CommonSwitchLayout.this, mShowSwitch);
            }
        });
    }
}
