/*
 * Places a single cover over the compere seat, the first position in a seat layout. The offset and
 * positions fields come from SeatsLayoutCoverAnim, and super.attach is what fills positions before
 * the cover is moved. The cover is attached only when the superclass agrees and the layout reports
 * exactly five positions.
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

public class SeatsLayoutCoverAnim4VoiceLive extends SeatsLayoutCoverAnim {
    public ImageView seatCompere;

    public SeatsLayoutCoverAnim4VoiceLive(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4VoiceLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4VoiceLive(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4VoiceLive(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * init inflates whatever this returns, so a subclass can swap the cover layout while keeping
     * the rest of the behaviour.
     */
    public int getLayoutResId(){
        return  R.layout.chatroom_widget_seats_layout_cover_anim_4_match;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // 55dp plus the notch height; at density 3 with a 90px notch this gives 255px.
        offset = DensityUtil.dp2px(55) + NotchScreenUtil.getNotchSizeHeight(getContext());

        seatCompere = findViewById(R.id.seatCompere);

    }

    @Override
    public void attach(SeatLayout layout) {
        if(layout == null)
            return;
        if (isAttached())
            return;
        // The superclass is relied on to store the layout's positions here; only entry 0 is then
        // used.
        super.attach(layout);
        if(positions == null || positions.isEmpty())
            return;
        seatCompere.setX(positions.get(0)[0]);
        seatCompere.setY(positions.get(0)[1] - offset);
    }

    @Override
    public boolean isAttached() {
        // Any list size other than five keeps this false, so each attach call repeats the
        // superclass work and moves the cover again.
        return super.isAttached() && positions.size() == 5;
    }

    @Override
    public View findView(int index) {
        View v = null;
        switch (index) {
            case 0:
                v = seatCompere;
                break;
        }
        return v;
    }

    @Override
    public synchronized void destroy() {
        // Superclass cleanup runs before the compere cover is stopped and released.
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }
    }
}
