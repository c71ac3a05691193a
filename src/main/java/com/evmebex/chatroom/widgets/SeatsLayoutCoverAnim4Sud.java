/*
 * Lays six ImageView covers over the seats of a seat layout so each cover can be animated on top
 * of its seat. The constructors run init, which inflates the cover layout, finds seat0 to seat5
 * and sets a default vertical offset. attach reads one position per seat from a SeatLayout and
 * moves each cover to that point, shifted left by 7dp and up by the offset. findView hands the
 * covers out by index, and destroy stops their animations and drops the references.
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

import java.util.ArrayList;

public class SeatsLayoutCoverAnim4Sud extends SeatsLayoutCoverAnim {
    public ImageView seat0, seat1, seat2, seat3, seat4, seat5;
    /**
     * Subtracted from each seat's y so the cover lands inside this view; the value from init
     * (117dp plus notch height) is replaced in attach whenever the layout is a SeatsLayout.
     */
    public int offset = 0;
    /**
     * One int[] per seat, index 0 being x and index 1 being y, as returned by getItemPositions;
     * null until attach or updateAttach stores it.
     */
    public ArrayList<int[]> positions;

    public SeatsLayoutCoverAnim4Sud(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Sud(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Sud(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4Sud(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_sud, this, true);
        offset = DensityUtil.dp2px(117) + NotchScreenUtil.getNotchSizeHeight(getContext());

        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);

    }

    @Override
    public void attach(SeatLayout layout) {
        if (layout == null)
            return;
        // Stored before the empty check, so isAttached reflects this list even when no cover gets
        // moved.
        this.positions = layout.getItemPositions();
        // Offset the covers by the seats layout's vertical position on screen
        if (layout instanceof SeatsLayout) {
            SeatsLayout seatsLayout = (SeatsLayout) layout;
            int[] location = new int[2];
            seatsLayout.getLocationOnScreen(location);
            // location[1] is the top of the seats layout on screen; with a top of 300px and a seat
            // y of 420, that cover's y becomes 120.
            offset = location[1];
        }
        if (this.positions == null || this.positions.isEmpty())
            return;
        // At a density of 3, dp7 is 21px, so a seat x of 200 puts the cover at x 179.
        int dp7 = DensityUtil.dp2px(7);

        // Each cover needs both a live view and a matching entry, so with only four positions
        // seat4 and seat5 keep their inflated place.
        if (seat0 != null && positions.size() > 0) {
            seat0.setX(positions.get(0)[0] - dp7);
            seat0.setY(positions.get(0)[1] - offset);
        }
        if (seat1 != null && positions.size() > 1) {
            seat1.setX(positions.get(1)[0] - dp7);
            seat1.setY(positions.get(1)[1] - offset);
        }
        if (seat2 != null && positions.size() > 2) {
            seat2.setX(positions.get(2)[0] - dp7);
            seat2.setY(positions.get(2)[1] - offset);
        }
        if (seat3 != null && positions.size() > 3) {
            seat3.setX(positions.get(3)[0] - dp7);
            seat3.setY(positions.get(3)[1] - offset);
        }
        if (seat4 != null && positions.size() > 4) {
            seat4.setX(positions.get(4)[0] - dp7);
            seat4.setY(positions.get(4)[1] - offset);
        }
        if (seat5 != null && positions.size() > 5) {
            seat5.setX(positions.get(5)[0] - dp7);
            seat5.setY(positions.get(5)[1] - offset);
        }

    }

    @Override
    public boolean isAttached() {
        // Counts the list as attached once seat 0 or seat 1 has any non-zero coordinate; if both
        // sit at (0,0) the covers are treated as not placed.
        return positions != null && !positions.isEmpty() && (positions.get(0)[0] != 0 || positions.get(0)[1] != 0 || positions.get(1)[0] != 0 || positions.get(1)[1] != 0);
    }

    @Override
    public void updateAttach(SeatLayout layout) {
        if (layout != null) {
            this.positions = layout.getItemPositions();

        }

    }

    @Override
    public View findView(int index) {
        View v = null;
        switch (index) {
            case 0:
                v = seat0;
                break;
            case 1:
                v = seat1;
                break;
            case 2:
                v = seat2;
                break;
            case 3:
                v = seat3;
                break;
            case 4:
                v = seat4;
                break;
            case 5:
                v = seat5;
                break;
        }
        return v;
    }

    @Override
    public synchronized void destroy() {
        if (seat0 != null) {
            seat0.clearAnimation();
            seat0 = null;
        }
        if (seat1 != null) {
            seat1.clearAnimation();
            seat1 = null;
        }
        if (seat2 != null) {
            seat2.clearAnimation();
            seat2 = null;
        }
        if (seat3 != null) {
            seat3.clearAnimation();
            seat3 = null;
        }
        if (seat4 != null) {
            seat4.clearAnimation();
            seat4 = null;
        }
        if (seat5 != null) {
            seat5.clearAnimation();
            seat5 = null;
        }
    }
}
