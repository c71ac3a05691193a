/*
 * Places a host seat and eight seat images, plus one combo view per seat, over a room's seat
 * layout. The nine views are indexed 0 to 8, host first, and the same index is used in positions,
 * findView and findComboView. init inflates the layout named by getLayoutResId and binds the
 * views. attach copies each seat's [x, y] entry onto its views, raised by offset, and stops once
 * nine positions are present. destroy releases the host views after the superclass teardown.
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

/**
 * Cover layer for the seat animations of a room with a host seat and eight seats.
 * Index 0 is the host seat, indexes 1..8 are seat0..seat7.
 */
public class SeatsLayoutCoverAnim4NewNorm extends SeatsLayoutCoverAnim {

    /**
     * Host seat image, index 0 in positions and findView; released by this class's destroy.
     */
    public ImageView seatCompere;
    /**
     * Combo view for the host seat, index 0 in findComboView.
     */
    public SeatsComboCoverAnimView seatCompereCombo;

    /**
     * Every constructor calls init after the superclass constructor, so the views are bound before
     * use.
     */
    public SeatsLayoutCoverAnim4NewNorm(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean isAttached() {
        // Needs exactly nine positions, the host plus eight seats; with fewer, every attach call
        // re-runs super.attach and re-places the views.
        return super.isAttached() && positions.size() == 9;
    }

    public SeatsLayoutCoverAnim4NewNorm(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4NewNorm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4NewNorm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Public and not final, so a subclass can supply another layout. It is called from init during
     * construction, so an override must not read the subclass's own fields, which are not yet
     * initialized then.
     */
    public int getLayoutResId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_match;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // 60 dp plus the notch height. For example, if 60 dp is 180 px and the notch is 90 px,
        // every seat Y is raised by 270.
        offset =  DensityUtil.dp2px(60) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seat6 = findViewById(R.id.seat6);
        seat7 = findViewById(R.id.seat7);

        seatCompereCombo = findViewById(R.id.seatCompereCombo);
        seat0Combo = findViewById(R.id.seat0Combo);
        seat1Combo = findViewById(R.id.seat1Combo);
        seat2Combo = findViewById(R.id.seat2Combo);
        seat3Combo = findViewById(R.id.seat3Combo);
        seat4Combo = findViewById(R.id.seat4Combo);
        seat5Combo = findViewById(R.id.seat5Combo);
        seat6Combo = findViewById(R.id.seat6Combo);
        seat7Combo = findViewById(R.id.seat7Combo);
    }

    @Override
    public void attach(SeatLayout seatLayout) {
        // A null layout changes nothing, and an attached cover is not re-placed.
        if (seatLayout == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        super.attach(seatLayout);
        // The host uses entry 0 and seatN uses entry N+1, up to seat7 at entry 8. A seat is placed
        // only if its view exists and the list reaches its entry. The non-empty test is the only
        // guard for the host's entry 0.
        if (positions != null && !positions.isEmpty()) {
            seatCompere.setX(positions.get(0)[0]);
            seatCompere.setY(positions.get(0)[1]-offset);
            if (seat0 != null && positions.size()>1) {
                seat0.setX(positions.get(1)[0]);
                seat0.setY(positions.get(1)[1]-offset);
            }
            if (seat1 != null && positions.size()>2) {
                seat1.setX(positions.get(2)[0]);
                seat1.setY(positions.get(2)[1]-offset);
            }
            if (seat2 != null && positions.size()>3) {
                seat2.setX(positions.get(3)[0]);
                seat2.setY(positions.get(3)[1]-offset);
            }
            if (seat3 != null && positions.size()>4) {
                seat3.setX(positions.get(4)[0]);
                seat3.setY(positions.get(4)[1]-offset);
            }
            if (seat4 != null && positions.size()>5) {
                seat4.setX(positions.get(5)[0]);
                seat4.setY(positions.get(5)[1]-offset);
            }
            if (seat5 != null && positions.size()>6) {
                seat5.setX(positions.get(6)[0]);
                seat5.setY(positions.get(6)[1]-offset);
            }

            if (seat6 != null && positions.size()>7) {
                seat6.setX(positions.get(7)[0]);
                seat6.setY(positions.get(7)[1]-offset);
            }

            if (seat7 != null && positions.size()>8) {
                seat7.setX(positions.get(8)[0]);
                seat7.setY(positions.get(8)[1]-offset);
            }

            // combo views sit above their seats by the extra combo padding
            int p = offset + getComboPading();
            // With offset 270 and a combo padding of 30, p is 300, so a combo whose seat is at y =
            // 500 goes to 200, 30 px above the seat image.
            seatCompereCombo.setX(positions.get(0)[0]);
            seatCompereCombo.setY(positions.get(0)[1]-p);
            if (seat0Combo != null && positions.size()>1) {
                seat0Combo.setX(positions.get(1)[0]);
                seat0Combo.setY(positions.get(1)[1]-p);
            }
            if (seat1Combo != null && positions.size()>2) {
                seat1Combo.setX(positions.get(2)[0]);
                seat1Combo.setY(positions.get(2)[1]-p);
            }
            if (seat2Combo != null && positions.size()>3) {
                seat2Combo.setX(positions.get(3)[0]);
                seat2Combo.setY(positions.get(3)[1]-p);
            }
            if (seat3Combo != null && positions.size()>4) {
                seat3Combo.setX(positions.get(4)[0]);
                seat3Combo.setY(positions.get(4)[1]-p);
            }
            if (seat4Combo != null && positions.size()>5) {
                seat4Combo.setX(positions.get(5)[0]);
                seat4Combo.setY(positions.get(5)[1]-p);
            }
            if (seat5Combo != null && positions.size()>6) {
                seat5Combo.setX(positions.get(6)[0]);
                seat5Combo.setY(positions.get(6)[1]-p);
            }
            if (seat6Combo != null && positions.size()>7) {
                seat6Combo.setX(positions.get(7)[0]);
                seat6Combo.setY(positions.get(7)[1]-p);
            }
            if (seat7Combo != null && positions.size()>8) {
                seat7Combo.setX(positions.get(8)[0]);
                seat7Combo.setY(positions.get(8)[1]-p);
            }
        }
    }

    @Override
    public synchronized void destroy() {
        // The superclass teardown runs first. The host views are then stopped and nulled, so a
        // repeated call skips them and index 0 lookups return null.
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

    @Override
    public View findComboView(int index) {
        // Indexes 0 to 8 map to the host combo, then seat0Combo to seat7Combo; any other index, or
        // a released slot, gives null.
        View view = null;
        switch (index) {
            case 0:
                view =  seatCompereCombo;
                break;
            case 1:
                view =  seat0Combo;
                break;
            case 2:
                view =  seat1Combo;
                break;
            case 3:
                view =  seat2Combo;
                break;
            case 4:
                view =  seat3Combo;
                break;
            case 5:
                view =  seat4Combo;
                break;
            case 6:
                view =  seat5Combo;
                break;
            case 7:
                view =  seat6Combo;
                break;
            case 8:
                view =  seat7Combo;
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public View findView(int index) {
        // Same index mapping over the seat images; indexes outside 0 to 8 return null.
        View view = null;
        switch (index) {
            case 0:
                view =  seatCompere;
                break;
            case 1:
                view =  seat0;
                break;
            case 2:
                view =  seat1;
                break;
            case 3:
                view =  seat2;
                break;
            case 4:
                view =  seat3;
                break;
            case 5:
                view =  seat4;
                break;
            case 6:
                view =  seat5;
                break;
            case 7:
                view =  seat6;
                break;
            case 8:
                view =  seat7;
                break;
            default:
                break;
        }
        return view;
    }
}
