/*
 * Overlays six image views on a seat layout so each can sit over one seat. init inflates the
 * overlay and sets a default vertical offset. attach copies the layout's item positions and moves
 * each view there, shifted left by a fixed amount and up by the offset. findView hands out a view
 * by role number, and destroy stops animations and drops the views. positions and offset are
 * shared by these methods, so attach must run before the views sit on their seats.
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

import java.util.ArrayList;

public class SeatsLayoutCoverAnim4CatGame extends SeatsLayoutCoverAnim {
    public ImageView seat0, seat1, seat2, seat3, seat4, seat5;
    /**
     * Subtracted from every screen y coordinate. It starts as a fixed dp amount plus the notch
     * height, and attach replaces it with the seat layout's screen top.
     */
    public int offset = 0;
    /**
     * Screen coordinates of each seat as {x, y}, indexed by role number. It stays null until
     * attach or updateAttach runs.
     */
    public ArrayList<int[]> positions;

    public SeatsLayoutCoverAnim4CatGame(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4CatGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4CatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4CatGame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_cat_game, this, true);
        // This fallback applies when attach gets a layout that is not a SeatsLayout.
        offset = DensityUtil.dp2px(117) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
        seat5 = (ImageView) findViewById(R.id.seat5);
    }

    @Override
    public void attach(SeatLayout layout) {
        if (layout == null) return;
        positions = layout.getItemPositions();
        // Seat positions are in screen coordinates; use the seats layout's top as the vertical offset
        if (layout instanceof SeatsLayout) {
            int[] seatLayoutPositions = new int[2];
            ((SeatsLayout) layout).getLocationOnScreen(seatLayoutPositions);
            offset = seatLayoutPositions[1];
        }
        // offset is already updated at this point, so it changes even when no positions come back.
        if (positions == null || positions.isEmpty()) return;

        // Each view moves left by this amount. Example: position {300, 500}, offset 200 and a size
        // of 21 px put seat0 at x 279, y 300.
        int size = DensityUtil.dp2px(7);
        // A seat is placed only if its view still exists and the list reaches its index, so a
        // short list or a destroyed view leaves that seat as it was.
        if (seat0 != null && positions.size() > 0) {
            seat0.setX(positions.get(0)[0] - size);
            seat0.setY(positions.get(0)[1] - offset);
        }
        if (seat1 != null && positions.size() > 1) {
            seat1.setX(positions.get(1)[0] - size);
            seat1.setY(positions.get(1)[1] - offset);
        }
        if (seat2 != null && positions.size() > 2) {
            seat2.setX(positions.get(2)[0] - size);
            seat2.setY(positions.get(2)[1] - offset);
        }
        if (seat3 != null && positions.size() > 3) {
            seat3.setX(positions.get(3)[0] - size);
            seat3.setY(positions.get(3)[1] - offset);
        }
        if (seat4 != null && positions.size() > 4) {
            seat4.setX(positions.get(4)[0] - size);
            seat4.setY(positions.get(4)[1] - offset);
        }
        if (seat5 != null && positions.size() > 5) {
            seat5.setX(positions.get(5)[0] - size);
            seat5.setY(positions.get(5)[1] - offset);
        }
    }

    @Override
    public View findView(int roleNumber) {
        // Role numbers match the position indices used in attach; roles outside 0 to 5, or any
        // seat after destroy, give null.
        switch (roleNumber) {
            case 0:
                return seat0;
            case 1:
                return seat1;
            case 2:
                return seat2;
            case 3:
                return seat3;
            case 4:
                return seat4;
            case 5:
                return seat5;
            default:
                return null;
        }
    }

    @Override
    public boolean isAttached() {
        // Attached means the first or second seat has a non-zero coordinate. For example
        // [{0,0},{0,0}] gives false, while a first seat of {0,12} gives true without reading the
        // second.
        if (positions == null || positions.isEmpty()) return false;
        if (positions.get(0)[0] != 0
                || positions.get(0)[1] != 0
                || positions.get(1)[0] != 0
                || positions.get(1)[1] != 0) return true;
        else return false;
    }

    @Override
    public void updateAttach(SeatLayout layout) {
        if (layout == null) return;
        // Only positions is refreshed; the views keep their old placement and offset is not
        // recomputed until attach runs again.
        positions = layout.getItemPositions();
    }

    @Override
    public synchronized void destroy() {
        // Each animation is stopped before the reference is dropped; afterwards attach skips every
        // seat and findView returns null.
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
