/*
 * Overlays up to eight animation images and eight combo views on top of a seat layout's seats.
 * init inflates the layout and computes a vertical offset from a fixed height plus the notch
 * height. attach then reads each seat's screen top-left from the parent's getItemPositions and
 * sets each image there, shifted up by that offset. Each combo view sits a further padding higher.
 * findView and findComboView hand out these views by seat index, isAttached tells attach whether
 * positions already hold real coordinates, and destroy stops the animations and drops every
 * reference.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.android.lib.utils.Rom;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatAttacher;
import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;

import java.util.ArrayList;

/**
 *  SeatLayout 动画包围container
 */
public class SeatsLayoutCoverAnim extends RelativeLayout implements SeatAttacher {

    /**
     * Indexed 0 to 7 to match the parent's seat positions. Any of them is null if the layout lacks
     * its id, and all are null after destroy.
     */
    public ImageView seat0, seat1, seat2, seat3, seat4, seat5, seat6, seat7;
    public SeatsComboCoverAnimView seat0Combo, seat1Combo, seat2Combo, seat3Combo, seat4Combo, seat5Combo, seat6Combo, seat7Combo;
    /**
     * Screen top-left corners from the parent, one int[2] per seat, as of the last attach or
     * updateAttach.
     */
    public ArrayList<int[]> positions;
    /**
     * Pixels subtracted from every screen Y in attach. Set in init.
     */
    public int offset = 0;

    public SeatsLayoutCoverAnim(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public synchronized void destroy() {
        // After this, findView and findComboView return null for every index. Combo views also get
        // onDestory once their animation is cleared.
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
        if (seat0Combo != null) {
            seat0Combo.clearAnimation();
            seat0Combo.onDestory();
            seat0Combo = null;
        }
        if (seat1Combo != null) {
            seat1Combo.clearAnimation();
            seat1Combo.onDestory();
            seat1Combo = null;
        }
        if (seat2Combo != null) {
            seat2Combo.clearAnimation();
            seat2Combo.onDestory();
            seat2Combo = null;
        }
        if (seat3Combo != null) {
            seat3Combo.clearAnimation();
            seat3Combo.onDestory();
            seat3Combo = null;
        }
        if (seat4Combo != null) {
            seat4Combo.clearAnimation();
            seat4Combo.onDestory();
            seat4Combo = null;
        }
        if (seat5Combo != null) {
            seat5Combo.clearAnimation();
            seat5Combo.onDestory();
            seat5Combo = null;
        }
        if (seat6Combo != null) {
            seat6Combo.clearAnimation();
            seat6Combo.onDestory();
            seat6Combo = null;
        }
        if (seat7Combo != null) {
            seat7Combo.clearAnimation();
            seat7Combo.onDestory();
            seat7Combo = null;
        }
    }


    public boolean isAttached() {
        // Positions count as real once either of the first two corners is off (0, 0); an all-zero
        // pair is taken to mean the parent was not yet on screen when they were read.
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
        // Any index outside 0 to 7 returns null.
        switch (pos) {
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
            case 6:
                return seat6;
            case 7:
                return seat7;
        }
        return null;
    }

    @Override
    public View findComboView(int pos) {
        // Same index mapping as findView, but for the combo views.
        switch (pos) {
            case 0:
                return seat0Combo;
            case 1:
                return seat1Combo;
            case 2:
                return seat2Combo;
            case 3:
                return seat3Combo;
            case 4:
                return seat4Combo;
            case 5:
                return seat5Combo;
            case 6:
                return seat6Combo;
            case 7:
                return seat7Combo;
        }
        return null;
    }

    public int getComboPading() {
        // Extra height above each seat for combo views. It is 88dp on MIUI at a display scale
        // under 2.5 and 58dp otherwise, so MIUI at scale 2.0 gets 88dp and MIUI at 3.0 gets 58dp.
        if (Rom.isMiui() && DensityUtil.scale() < 2.5) {
            return DensityUtil.dp2px(88);
        } else {
            return DensityUtil.dp2px(58);
        }
    }

    public void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.chatroom_widget_seats_layout_cover_anim, this, true);
        // The offset is 117dp plus the notch height; with no notch it is just 117dp.
        offset = DensityUtil.dp2px(117) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
        seat5 = (ImageView) findViewById(R.id.seat5);
        seat6 = (ImageView) findViewById(R.id.seat6);
        seat7 = (ImageView) findViewById(R.id.seat7);
        seat0Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat0Combo);
        seat1Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat1Combo);
        seat2Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat2Combo);
        seat3Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat3Combo);
        seat4Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat4Combo);
        seat5Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat5Combo);
        seat6Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat6Combo);
        seat7Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat7Combo);
    }

    @Override
    public void attach(SeatLayout parent) {
        if (parent == null) {
            return;
        }
        // Once positions hold real coordinates, later calls leave the views where they are.
        if (isAttached()) {
            return;
        }
        positions = parent.getItemPositions();
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Each seat moves only if both its view and its position exist, so a parent with fewer
        // seats leaves the remaining views untouched.
        if (seat0 != null && positions.size() > 0) {
            seat0.setX(positions.get(0)[0]);
            // X is used unchanged and Y is shifted up: a seat at screen (40, 500) with an offset
            // of 300 goes to (40, 200).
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

        // Combo views sit getComboPading above their seat image. With an offset of 300 and a
        // padding of 150, a seat at Y 500 puts its combo at Y 50.
        int comboOffset = offset + getComboPading();
        if (seat0Combo != null && positions.size() > 0) {
            seat0Combo.setX(positions.get(0)[0]);
            seat0Combo.setY(positions.get(0)[1] - comboOffset);
        }
        if (seat1Combo != null && positions.size() > 1) {
            seat1Combo.setX(positions.get(1)[0]);
            seat1Combo.setY(positions.get(1)[1] - comboOffset);
        }
        if (seat2Combo != null && positions.size() > 2) {
            seat2Combo.setX(positions.get(2)[0]);
            seat2Combo.setY(positions.get(2)[1] - comboOffset);
        }
        if (seat3Combo != null && positions.size() > 3) {
            seat3Combo.setX(positions.get(3)[0]);
            seat3Combo.setY(positions.get(3)[1] - comboOffset);
        }
        if (seat4Combo != null && positions.size() > 4) {
            seat4Combo.setX(positions.get(4)[0]);
            seat4Combo.setY(positions.get(4)[1] - comboOffset);
        }
        if (seat5Combo != null && positions.size() > 5) {
            seat5Combo.setX(positions.get(5)[0]);
            seat5Combo.setY(positions.get(5)[1] - comboOffset);
        }
        if (seat6Combo != null && positions.size() > 6) {
            seat6Combo.setX(positions.get(6)[0]);
            seat6Combo.setY(positions.get(6)[1] - comboOffset);
        }
        if (seat7Combo != null && positions.size() > 7) {
            seat7Combo.setX(positions.get(7)[0]);
            seat7Combo.setY(positions.get(7)[1] - comboOffset);
        }
    }

    @Override
    public void updateAttach(SeatLayout parent) {
        // Replaces positions without moving any view, so it only changes what isAttached sees on
        // the next attach.
        if (parent != null) {
            positions = parent.getItemPositions();
        }
    }
}
