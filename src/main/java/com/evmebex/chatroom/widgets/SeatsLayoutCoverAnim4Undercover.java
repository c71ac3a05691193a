/*
 * Lays eight ImageView covers over the seats of a seat layout so each cover can be animated on its
 * seat. The constructors run init, which inflates the cover layout, finds seat0 to seat7 and fixes
 * a vertical offset of 150dp plus the notch height. attach places each cover at its seat's x
 * unchanged and its y minus that offset, but only while isAttached is still false, so covers are
 * placed at most once per usable position list. findView returns covers by index, and destroy runs
 * the superclass cleanup before releasing them.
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

public class SeatsLayoutCoverAnim4Undercover extends SeatsLayoutCoverAnim {
    public ImageView seat0, seat1, seat2, seat3, seat4, seat5, seat6, seat7;
    /**
     * Set once in init and never changed in this class; at density 2 with no notch it is 300px, so
     * a seat y of 500 puts the cover at y 200.
     */
    public int offset = 0;
    /**
     * One int[] per seat as x then y, taken from getItemPositions; null until attach or
     * updateAttach.
     */
    public ArrayList<int[]> positions;

    public SeatsLayoutCoverAnim4Undercover(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Undercover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Undercover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4Undercover(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_undercover, this, true);
        offset = DensityUtil.dp2px(150) + NotchScreenUtil.getNotchSizeHeight(getContext());

        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);

    }

    @Override
    public void attach(SeatLayout layout) {
        if (layout == null)
            return;
        // Once placed, later calls return here, so covers do not follow seats that move;
        // updateAttach only swaps the list, and if that list has a non-zero first or second seat,
        // attach still returns early.
        if (isAttached())
            return;
        // The list is stored even if it turns out empty, which leaves isAttached false and lets a
        // later attach try again.
        this.positions = layout.getItemPositions();
        if (this.positions == null || this.positions.isEmpty())
            return;
        // Unlike the vertical position, x is used as given with no left shift; each block also
        // needs enough entries, so a short list leaves the last covers untouched.
        if (seat0 != null && positions.size() > 0) {
            seat0.setX(positions.get(0)[0]);
            seat0.setY(positions.get(0)[1] - offset);
        }
        if (seat1 != null && positions.size() > 1) {
            seat1.setX(positions.get(1)[0]);
            seat1.setY(positions.get(1)[1] - offset);
        }
        if (seat2 != null && positions.size() > 2) {
            seat2.setX(positions.get(2)[0]);
            seat2.setY(positions.get(2)[1] - offset);
        }
        if (seat3 != null && positions.size() > 3) {
            seat3.setX(positions.get(3)[0]);
            seat3.setY(positions.get(3)[1] - offset);
        }
        if (seat4 != null && positions.size() > 4) {
            seat4.setX(positions.get(4)[0]);
            seat4.setY(positions.get(4)[1] - offset);
        }
        if (seat5 != null && positions.size() > 5) {
            seat5.setX(positions.get(5)[0]);
            seat5.setY(positions.get(5)[1] - offset);
        }
        if (seat6 != null && positions.size() > 6) {
            seat6.setX(positions.get(6)[0]);
            seat6.setY(positions.get(6)[1] - offset);
        }
        if (seat7 != null && positions.size() > 7) {
            seat7.setX(positions.get(7)[0]);
            seat7.setY(positions.get(7)[1] - offset);
        }

    }

    @Override
    public boolean isAttached() {
        // Attached means seat 0 or seat 1 has a non-zero coordinate; both at (0,0) reads as not
        // placed, so attach will run again.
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
            case 6:
                v = seat6;
                break;
            case 7:
                v = seat7;
                break;
        }
        return v;
    }

    @Override
    public synchronized void destroy() {
        // The superclass cleanup runs first, then each cover's animation is stopped and its field
        // cleared so findView returns null afterwards.
        super.destroy();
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
        if (seat6 != null) {
            seat6.clearAnimation();
            seat6 = null;
        }
        if (seat7 != null) {
            seat7.clearAnimation();
            seat7 = null;
        }
    }
}
