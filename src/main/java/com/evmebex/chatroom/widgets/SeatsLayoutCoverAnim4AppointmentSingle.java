/*
 * Cover overlay with two animated seat images, seat0 and seat1, using its own layout resource and
 * a smaller offset of 64dp plus the notch height. It counts as attached only when the parent
 * reports exactly five positions. attach delegates to the parent's attach and then places the two
 * images again from the same positions and offset. The combo views are never looked up here, so
 * the parent's combo placement finds nothing to move and findComboView returns null.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;

public class SeatsLayoutCoverAnim4AppointmentSingle extends SeatsLayoutCoverAnim {
    public ImageView seatCompere;

    public SeatsLayoutCoverAnim4AppointmentSingle(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4AppointmentSingle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4AppointmentSingle(Context context, @Nullable AttributeSet attrs,
                                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4AppointmentSingle(Context context, AttributeSet attrs,
                                                  int defStyleAttr,
                                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
    }

    @Override
    public boolean isAttached() {
        // A positions list of any other length makes attach run again on every call.
        return super.isAttached() && positions.size() == 5;
    }

    @Override
    public View findView(int pos) {
        // Only indexes 0 and 1 return a view.
        switch (pos) {
            case 0:
                return seat0;
            case 1:
                return seat1;
        }
        return null;
    }

    @Override
    public void attach(SeatLayout parent) {
        if (parent == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        // The parent fetches positions and places every non-null view it holds; here only seat0
        // and seat1 are set.
        super.attach(parent);
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (seat0 != null && positions.size() > 0) {
            seat0.setX(positions.get(0)[0]);
            seat0.setY(positions.get(0)[1]-offset);
        }
        if (seat1 != null && positions.size() > 1) {
            seat1.setX(positions.get(1)[0]);
            seat1.setY(positions.get(1)[1]-offset);
        }
    }

    public int getLayoutResId() {
        // Layout resource inflated by init.
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_appointment_single;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // The offset is 64dp plus the notch height and is used for both images.
        offset = DensityUtil.dp2px(64) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
    }

}
