/*
 * Auction overlay with two animated images, a compere image and seat1, placed over the first two
 * seat positions of a seat layout. It declares its own positions and offset, which hide the
 * parent's fields of the same names. It repeats the parent's attach, isAttached and updateAttach
 * logic against these fields. These constructors never call init; it runs once, from the parent
 * constructor, as the override.
 */
package com.evmebex.chatroom.widgets;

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

import java.util.ArrayList;

/**
 * 拍卖包围动画
 */
public class SeatsLayoutCoverAnim4Auction extends SeatsLayoutCoverAnim {

    /**
     * Both are assigned in init during the parent constructor. The fields have no initializers, so
     * those values remain once this constructor continues.
     */
    public ImageView seatCompere, seat1;
    public ArrayList<int[]> positions;
    /**
     * Set in init to 117dp plus the notch height; the parent's own offset stays 0.
     */
    public int offset;

    public SeatsLayoutCoverAnim4Auction(Context context) {
        super(context);

    }

    public SeatsLayoutCoverAnim4Auction(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayoutCoverAnim4Auction(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsLayoutCoverAnim4Auction(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public synchronized void destroy() {
        // Only this class's two images are cleared. The parent's views are never assigned in this
        // class, so there are none to release.
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }
        if (seat1 != null) {
            seat1.clearAnimation();
            seat1 = null;
        }
    }


    @Override
    public boolean isAttached() {
        // Same rule as the parent, applied to this class's positions: attached once either of the
        // first two corners is non-zero.
        if (positions == null || positions.isEmpty()) {
            return false;
        }
        if (positions.get(0)[0] == 0 && positions.get(0)[1] == 0
                && positions.get(1)[0] == 0
                && positions.get(1)[1] == 0) {
            return false;
        }
        return true;
    }


    @Override
    public View findView(int pos) {
        // Index 0 is the compere image and 1 is seat1. The inherited findComboView returns null
        // for every index, because the parent's combo fields are never assigned.
        switch (pos) {
            case 0:
                return seatCompere;
            case 1:
                return seat1;

        }
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_auction, this, true);
        offset = DensityUtil.dp2px(117) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seatCompere = (ImageView) findViewById(R.id.seatCompere);
        seat1 = (ImageView) findViewById(R.id.seat1);

    }

    @Override
    public void attach(SeatLayout parent) {
        if (parent == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        positions = parent.getItemPositions();
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Only the first two positions are used; any further entries are ignored.
        if (seatCompere != null && positions.size() > 0) {
            seatCompere.setX(positions.get(0)[0]);
            // Same shift as the parent: screen Y minus offset, with X unchanged.
            seatCompere.setY(positions.get(0)[1] - offset);
        }
        if (seat1 != null && positions.size() > 1) {
            seat1.setX(positions.get(1)[0]);
            seat1.setY(positions.get(1)[1] - offset);
        }
    }

    @Override
    public void updateAttach(SeatLayout parent) {
        // Refreshes this class's positions only. The views stay put until an attach finds the list
        // not yet real.
        if (parent != null) {
            positions = parent.getItemPositions();
        }
    }
}
