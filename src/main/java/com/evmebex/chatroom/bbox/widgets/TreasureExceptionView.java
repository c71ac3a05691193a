/*
 * Shows an icon and a tip text for a treasure-box empty or error state by inflating a fixed layout
 * into this RelativeLayout. Every constructor ends in initView, so the two child views are looked
 * up once, right after construction. Callers can then change the text later with showText.
 */
package com.evmebex.chatroom.bbox.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;

/**
 * @Desc 宝箱相关异常界面
 */
public class TreasureExceptionView extends RelativeLayout {

    public ImageView tv_empty_icon;
    public TextView tv_empty_tip;

    public TreasureExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public TreasureExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.treasure_exception_layout, this);
        tv_empty_icon = findViewById(R.id.tv_empty_icon);
        tv_empty_tip = findViewById(R.id.tv_empty_tip);
    }

    public void showText(String content){
        // Does nothing when the layout has no view with that id.
        if (tv_empty_tip != null) tv_empty_tip.setText(content);
    }

    public TreasureExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context );
    }

    public TreasureExceptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context );
    }
}
