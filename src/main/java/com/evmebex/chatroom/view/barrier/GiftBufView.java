/*
 * Displays a gift buf as a fixed bundled icon plus a count label prefixed with x, with no click
 * handling. showGiftBufView hides the whole view when handed null. Otherwise it makes the view and
 * icon visible and fills the label from the entity's nums.
 */
package com.evmebex.chatroom.view.barrier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

import app.image.ImageManager;

public class GiftBufView extends RelativeLayout {
    public ImageView gift_buf_bg;
    public TextView gift_buf_name;

    public BarriarBufEntity barriarBufEntity = null;

    public GiftBufView(Context context) {
        super(context);
        initView(context);
    }

    public GiftBufView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBufView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GiftBufView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_barrier_gift_buf_layout, this);
        gift_buf_bg = findViewById(R.id.gift_buf_bg);
        gift_buf_name = findViewById(R.id.gift_buf_name);
    }

    /**
     * Hides both children before the container, so a later showGiftBufView must make each child
     * visible again. It does this for the icon always and for the label only when nums is
     * non-empty.
     */
    public void hiddenGiftBufView() {
        if (gift_buf_bg != null) {
            gift_buf_bg.setVisibility(View.GONE);
        }
        if (gift_buf_name != null) {
            gift_buf_name.setVisibility(View.GONE);
        }
        this.setVisibility(View.GONE);
    }

    /**
     * The icon comes from the gift_buf_icon.webp asset on every call, whatever the entity holds;
     * only the label depends on data.
     */
    public void showGiftBufView(BarriarBufEntity data) {
        if (data == null) {
            hiddenGiftBufView();
            return;
        }
        setVisibility(VISIBLE);
        if (gift_buf_bg != null) {
            gift_buf_bg.setVisibility(View.VISIBLE);
            ImageManager.loadUrl(SourceWrapper.assets("gift_buf_icon.webp")).load(gift_buf_bg);
        }
        // An empty or null nums leaves gift_buf_name as it was; otherwise, for nums "3", the
        // format gives the text "x3".
        if (data.getNums() != null && !StringUtils.isEmptyOrNullStr(data.getNums())) {
            if (gift_buf_name != null) {
                gift_buf_name.setVisibility(View.VISIBLE);
                gift_buf_name.setText(String.format("x%s", data.getNums()));
            }
        }
    }

}
