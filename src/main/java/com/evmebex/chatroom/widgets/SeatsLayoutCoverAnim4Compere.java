/*
 * Overlays a single image view on the first seat of a seat layout. attach lets the parent read
 * positions and then places the view at the first one, findView returns it for role 0, and destroy
 * releases it after the parent's views.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;

public class SeatsLayoutCoverAnim4Compere extends SeatsLayoutCoverAnim {

    public ImageView seatCompere;


    public SeatsLayoutCoverAnim4Compere(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Compere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Compere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4Compere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Layout that init inflates into this view.
     */
    public int getLayoutResId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_compere;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // Default offset of 60 dp plus the notch height; attach subtracts it from the first
        // position's y.
        offset = DensityUtil.dp2px(60) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seatCompere = (ImageView) findViewById(R.id.seatCompere);
    }

    @Override
    public boolean isAttached() {
        return super.isAttached();
    }

    @Override
    public void attach(SeatLayout layout) {
        if (layout == null) return;
        // Once attached, later calls stop here, so the view keeps its first placement.
        if (isAttached()) return;
        super.attach(layout);
        if (positions == null || positions.isEmpty()) return;

        // x is used as is with no horizontal shift; only y moves up by offset.
        seatCompere.setX(positions.get(0)[0]);
        seatCompere.setY(positions.get(0)[1] - offset);
    }

    @Override
    public View findView(int roleNumber) {
        switch (roleNumber) {
            case 0:
                return seatCompere;
            default:
                return null;
        }
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }
    }

}
