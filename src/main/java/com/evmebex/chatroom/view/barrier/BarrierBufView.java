/*
 * Shows one buf entity as an optional image and title inside an inflated layout, and turns a tap
 * on either child into a callback carrying the entity's target. showBufView stores the entity and
 * listener that onClick later reads, so a tap before any showBufView call with data reaches no
 * listener. Passing null data hides the whole view instead.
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
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.ImageManager;

public class BarrierBufView extends RelativeLayout implements View.OnClickListener {
    public BarrierBufListener barrierBufListener = null;
    public ImageView buf_bg;
    public TextView buf_name;
    public BarriarBufEntity barriarBufEntity = null;

    public BarrierBufView(Context context) {
        super(context);
        initView(context);
    }

    public BarrierBufView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarrierBufView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BarrierBufView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here, so both children are looked up from the inflated layout and
     * wired to this view's onClick whichever constructor Android uses.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_barrier_buf_layout, this);
        buf_bg = findViewById(R.id.buf_bg);
        buf_name = findViewById(R.id.buf_name);

        buf_bg.setOnClickListener(this);
        buf_name.setOnClickListener(this);
    }

    public void hiddenBufView() {
        if (buf_bg != null) {
            buf_bg.setVisibility(View.GONE);
        }
        if (buf_name != null) {
            buf_name.setVisibility(View.GONE);
        }
        this.setVisibility(View.GONE);
    }

    /**
     * Child views are only switched to visible here, never back to gone, so an entity with an
     * empty image or title leaves that child as an earlier call or hiddenBufView left it.
     */
    public void showBufView(BarriarBufEntity data, BarrierBufView.BarrierBufListener barrierBufListener) {
        if (data == null) {
            hiddenBufView();
            return;
        }
        this.barrierBufListener = barrierBufListener;
        this.barriarBufEntity = data;
        setVisibility(VISIBLE);
        // Only a non-empty image string triggers a load into buf_bg through the image style
        // builder; null and empty are both skipped.
        if (data.getImg() != null && !StringUtils.isEmptyOrNullStr(data.getImg())) {
            if (buf_bg != null) {
                buf_bg.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(data.getImg()).getStyleBuilder().build().load3(buf_bg);
            }
        }
        if (data.getTitle() != null && !StringUtils.isEmptyOrNullStr(data.getTitle())) {
            if (buf_name != null) {
                buf_name.setVisibility(View.VISIBLE);
                buf_name.setText(data.getTitle());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two bound children lead to the listener, and both need the listener and entity
        // stored by showBufView. The click is reported to the Sensors Data tracker in every case.
        if (v.getId() == R.id.buf_bg || v.getId() == R.id.buf_name) {
            if (barrierBufListener != null) {
                if (this.barriarBufEntity != null) {
                    barrierBufListener.onTargetSelected(this.barriarBufEntity.getTarget());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface BarrierBufListener {
        void onTargetSelected(String target);
    }
}
