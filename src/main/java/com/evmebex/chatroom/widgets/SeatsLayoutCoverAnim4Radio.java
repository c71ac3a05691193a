/*
 * Lays a five-seat overlay of seat images and combo views over screen positions, with seat number
 * 0 as the host seat (seatCompere) and 1 to 4 as seat0 to seat3. Every constructor calls init,
 * which inflates the layout, looks up all ten views and computes a vertical offset. attach then
 * moves each view to the x of its positions entry and to that entry's y minus offset, and moves
 * combo views a further getComboPading() higher. findView and findComboView use the same numbering
 * as the positions list, and isAttached also requires exactly five positions. destroy stops
 * animations and drops the host references.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;

public class SeatsLayoutCoverAnim4Radio extends SeatsLayoutCoverAnim {
    /**
     * Host seat image, seat number 0, held here beside the inherited seat fields, so this class
     * sets, positions and clears it itself.
     */
    public ImageView seatCompere;
    public SeatsComboCoverAnimView seatCompereCombo;

    public SeatsLayoutCoverAnim4Radio(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Radio(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Radio(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4Radio(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Seat number 0 gives the host combo and 1 to 4 give seat0Combo to seat3Combo, one index lower
     * than the number; any other number returns null. This order must match findView and the
     * positions indexes used in attach.
     */
    @Override
    public View findComboView(int seatNumber) {
        View v = null;
        switch (seatNumber) {
            case 0:
                v = seatCompereCombo;
                break;
            case 1:
                v = seat0Combo;
                break;
            case 2:
                v = seat1Combo;
                break;
            case 3:
                v = seat2Combo;
                break;
            case 4:
                v = seat3Combo;
                break;
        }
        return v;
    }

    /**
     * Same numbering as findComboView, but returns seat images; seat 0 gives null once destroy has
     * cleared the host field.
     */
    @Override
    public View findView(int seatNumber) {
        View v = null;
        switch (seatNumber) {
            case 0:
                v = seatCompere;
                break;
            case 1:
                v = seat0;
                break;
            case 2:
                v = seat1;
                break;
            case 3:
                v = seat2;
                break;
            case 4:
                v = seat3;
                break;
        }
        return v;
    }

    /**
     * The parent releases its part first, then the host image and host combo lose their
     * animations, the combo gets onDestory, and both fields are nulled.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }

        if (seatCompereCombo != null) {
            seatCompereCombo.clearAnimation();
            seatCompereCombo.onDestory();
            seatCompereCombo = null;
        }
    }

    /**
     * Layout that init inflates; it must hold every id that init looks up.
     */
    @LayoutRes
    public int getResourceId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_radio;
    }

    @Override
    public void init() {
        // Attaching to this view makes the findViewById calls below search the new children.
        LayoutInflater.from(getContext()).inflate(getResourceId(), this, true);
        // Shift subtracted from every y in attach: 62 dp plus the notch height.
        offset = DensityUtil.dp2px(62)
                + NotchScreenUtil.getNotchSizeHeight(getContext());
        // An id missing from the layout gives null; attach checks the ordinary seats and combos
        // for null but sets the host views without a check.
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);

        seatCompereCombo = findViewById(R.id.seatCompereCombo);
        seat0Combo = findViewById(R.id.seat0Combo);
        seat1Combo = findViewById(R.id.seat1Combo);
        seat2Combo = findViewById(R.id.seat2Combo);
        seat3Combo = findViewById(R.id.seat3Combo);
    }

    /**
     * A null target is ignored, and once isAttached is true further calls change nothing.
     */
    @Override
    public void attach(SeatLayout target) {
        if (target == null) {
            return;
        }
        if (!isAttached()) {
            super.attach(target);
            // Entry i belongs to seat number i. Each later index is checked against size, so a
            // short list leaves the remaining seats where they were. Example: with offset 200,
            // entry {100, 500} moves the view to x 100, y 300.
            if (positions != null && !positions.isEmpty()) {
                seatCompere.setX(positions.get(0)[0]);
                seatCompere.setY(positions.get(0)[1] - offset);
                if (seat0 != null && positions.size() > 1) {
                    seat0.setX(positions.get(1)[0]);
                    seat0.setY(positions.get(1)[1] - offset);
                }
                if (seat1 != null && positions.size() > 2) {
                    seat1.setX(positions.get(2)[0]);
                    seat1.setY(positions.get(2)[1] - offset);
                }
                if (seat2 != null && positions.size() > 3) {
                    seat2.setX(positions.get(3)[0]);
                    seat2.setY(positions.get(3)[1] - offset);
                }
                if (seat3 != null && positions.size() > 4) {
                    seat3.setX(positions.get(4)[0]);
                    seat3.setY(positions.get(4)[1] - offset);
                }

                // Combo views sit getComboPading() higher than their seat image, sharing its x.
                int paddingOffset = offset + getComboPading();
                seatCompereCombo.setX(positions.get(0)[0]);
                seatCompereCombo.setY(positions.get(0)[1] - paddingOffset);
                if (seat0Combo != null && positions.size() > 1) {
                    seat0Combo.setX(positions.get(1)[0]);
                    seat0Combo.setY(positions.get(1)[1] - paddingOffset);
                }
                if (seat1Combo != null && positions.size() > 2) {
                    seat1Combo.setX(positions.get(2)[0]);
                    seat1Combo.setY(positions.get(2)[1] - paddingOffset);
                }
                if (seat2Combo != null && positions.size() > 3) {
                    seat2Combo.setX(positions.get(3)[0]);
                    seat2Combo.setY(positions.get(3)[1] - paddingOffset);
                }
                if (seat3Combo != null && positions.size() > 4) {
                    seat3Combo.setX(positions.get(4)[0]);
                    seat3Combo.setY(positions.get(4)[1] - paddingOffset);
                }
            }
        }
    }

    /**
     * Needs both the parent's attached state and exactly five positions, so a list of any other
     * length lets attach run again.
     */
    @Override
    public boolean isAttached() {
        int count = 5;
        if (!super.isAttached()) {
            return false;
        }
        if (positions.size() == count) {
            return true;
        } else {
            return false;
        }
    }
}
