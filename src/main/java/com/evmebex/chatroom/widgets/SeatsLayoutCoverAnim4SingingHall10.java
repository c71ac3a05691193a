/*
 * Lays a ten-seat overlay of seat images and combo views over screen positions. Seat number 0 is
 * the host (seatCompere), 1 is seatBoss, and 2 to 9 are seat0 to seat7. Every constructor calls
 * init, which inflates the layout, looks up all twenty views and computes a vertical offset.
 * attach then moves each view to its positions entry, taking offset off its y, and takes a further
 * getComboPading() off the y of combo views. findView and findComboView use the same numbering as
 * the positions list. isAttached only defers to the parent, so a repeat attach does nothing once
 * the parent reports attached. destroy stops animations and drops the host and boss references.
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

public class SeatsLayoutCoverAnim4SingingHall10 extends SeatsLayoutCoverAnim {

    /**
     * Seat number 0, held here beside the inherited seat fields and set, moved and cleared only by
     * this class.
     */
    public ImageView seatCompere;
    /**
     * Seat number 1, also local to this class, so each inherited seatN image sits at seat number N
     * + 2.
     */
    public ImageView seatBoss;
    /**
     * Combo views for seat numbers 0 and 1, stacked above their images by attach.
     */
    public SeatsComboCoverAnimView seatCompereCombo;
    public SeatsComboCoverAnimView seatBossCombo;

    public SeatsLayoutCoverAnim4SingingHall10(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4SingingHall10(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4SingingHall10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4SingingHall10(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Seat 0 gives the host combo and seat 1 the boss combo. Seats 2 to 9 give seat0Combo to
     * seat7Combo, so seat 5 gives seat3Combo. Any other number returns null. This order must match
     * findView and the positions indexes in attach.
     */
    @Override
    public View findComboView(int seatNumber) {
        View v = null;
        switch (seatNumber) {
            case 0:
                v = seatCompereCombo;
                break;
            case 1:
                v = seatBossCombo;
                break;
            case 2:
                v = seat0Combo;
                break;
            case 3:
                v = seat1Combo;
                break;
            case 4:
                v = seat2Combo;
                break;
            case 5:
                v = seat3Combo;
                break;
            case 6:
                v = seat4Combo;
                break;
            case 7:
                v = seat5Combo;
                break;
            case 8:
                v = seat6Combo;
                break;
            case 9:
                v = seat7Combo;
                break;
        }
        return v;
    }

    /**
     * Same numbering as findComboView, returning seat images. Seats 0 and 1 give null after
     * destroy, because destroy nulls those fields.
     */
    @Override
    public View findView(int seatNumber) {
        View v = null;
        switch (seatNumber) {
            case 0:
                v = seatCompere;
                break;
            case 1:
                v = seatBoss;
                break;
            case 2:
                v = seat0;
                break;
            case 3:
                v = seat1;
                break;
            case 4:
                v = seat2;
                break;
            case 5:
                v = seat3;
                break;
            case 6:
                v = seat4;
                break;
            case 7:
                v = seat5;
                break;
            case 8:
                v = seat6;
                break;
            case 9:
                v = seat7;
                break;
        }
        return v;
    }

    /**
     * The parent releases its part first; the host and boss images then lose their animations, the
     * two combos also get onDestory, and all four fields are nulled.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }

        if (seatBoss != null) {
            seatBoss.clearAnimation();
            seatBoss = null;
        }

        if (seatCompereCombo != null) {
            seatCompereCombo.clearAnimation();
            seatCompereCombo.onDestory();
            seatCompereCombo = null;
        }

        if (seatBossCombo != null) {
            seatBossCombo.clearAnimation();
            seatBossCombo.onDestory();
            seatBossCombo = null;
        }
    }

    /**
     * Layout that init inflates; it must hold all twenty ids that init looks up.
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_singing_hall_10;
    }

    @Override
    public void init() {
        // Attaching to this view makes the findViewById calls below search the new children.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // Shift subtracted from every y in attach: 60 dp plus the notch height.
        offset =  DensityUtil.dp2px(60)
                + NotchScreenUtil.getNotchSizeHeight(getContext());
        // A missing id gives null; later code checks every view for null except the host image and
        // host combo.
        seatCompere = (ImageView) findViewById(R.id.seatCompere);
        seatBoss = (ImageView) findViewById(R.id.seatBoss);
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
        seat5 = (ImageView) findViewById(R.id.seat5);
        seat6 = (ImageView) findViewById(R.id.seat6);
        seat7 = (ImageView) findViewById(R.id.seat7);
        //combo
        seatCompereCombo = (SeatsComboCoverAnimView)findViewById(R.id.seatCompereCombo);
        seatBossCombo = (SeatsComboCoverAnimView)findViewById(R.id.seatBossCombo);
        // The inherited combo fields take their views in the same order as the seat images above.
        seat0Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat0Combo);
        seat1Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat1Combo);
        seat2Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat2Combo);
        seat3Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat3Combo);
        seat4Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat4Combo);
        seat5Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat5Combo);
        seat6Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat6Combo);
        seat7Combo = (SeatsComboCoverAnimView) findViewById(R.id.seat7Combo);
    }

    /**
     * A null target is ignored; the views move only while isAttached is false.
     */
    @Override
    public void attach(SeatLayout target) {
        if ( target == null) {
            return;
        }
        if (!isAttached()) {
            super.attach(target);
            // Entry i belongs to seat number i, and a null or empty list moves nothing. Each view
            // is moved only if its index is within size, so with six entries seat4 to seat7 and
            // their combos stay put.
            if (positions != null && !positions.isEmpty()) {
                seatCompere.setX(positions.get(0)[0]);
                seatCompere.setY(positions.get(0)[1] - offset);
                // Example: with offset 180, entry {40, 600} puts the boss image at x 40, y 420.
                if (seatBoss != null && positions.size() > 1) {
                    seatBoss.setX(positions.get(1)[0]);
                    seatBoss.setY(positions.get(1)[1] - offset);
                }
                if (seat0 != null && positions.size() > 2) {
                    seat0.setX(positions.get(2)[0]);
                    seat0.setY(positions.get(2)[1] - offset);
                }
                if (seat1 != null && positions.size() > 3) {
                    seat1.setX(positions.get(3)[0]);
                    seat1.setY(positions.get(3)[1] - offset);
                }
                if (seat2 != null && positions.size() > 4) {
                    seat2.setX(positions.get(4)[0]);
                    seat2.setY(positions.get(4)[1] - offset);
                }
                if (seat3 != null && positions.size() > 5) {
                    seat3.setX(positions.get(5)[0]);
                    seat3.setY(positions.get(5)[1] - offset);
                }
                if (seat4 != null && positions.size() > 6) {
                    seat4.setX(positions.get(6)[0]);
                    seat4.setY(positions.get(6)[1] - offset);
                }
                if (seat5 != null && positions.size() > 7) {
                    seat5.setX(positions.get(7)[0]);
                    seat5.setY(positions.get(7)[1] - offset);
                }
                if (seat6 != null && positions.size() > 8) {
                    seat6.setX(positions.get(8)[0]);
                    seat6.setY(positions.get(8)[1] - offset);
                }
                if (seat7 != null && positions.size() > 9) {
                    seat7.setX(positions.get(9)[0]);
                    seat7.setY(positions.get(9)[1] - offset);
                }

                // Combo views share their seat's x and sit getComboPading() higher than the seat
                // image.
                int paddingOffset = offset + getComboPading();
                //combo
                seatCompereCombo.setX(positions.get(0)[0]);
                seatCompereCombo.setY(positions.get(0)[1] - paddingOffset);
                // Same index guards as the images, so each combo moves only when its seat image
                // does.
                if (seatBossCombo != null && positions.size() > 1) {
                    seatBossCombo.setX(positions.get(1)[0]);
                    seatBossCombo.setY(positions.get(1)[1] - paddingOffset);
                }
                if (seat0Combo != null && positions.size() > 2) {
                    seat0Combo.setX(positions.get(2)[0]);
                    seat0Combo.setY(positions.get(2)[1] - paddingOffset);
                }
                if (seat1Combo != null && positions.size() > 3) {
                    seat1Combo.setX(positions.get(3)[0]);
                    seat1Combo.setY(positions.get(3)[1] - paddingOffset);
                }
                if (seat2Combo != null && positions.size() > 4) {
                    seat2Combo.setX(positions.get(4)[0]);
                    seat2Combo.setY(positions.get(4)[1] - paddingOffset);
                }
                if (seat3Combo != null && positions.size() > 5) {
                    seat3Combo.setX(positions.get(5)[0]);
                    seat3Combo.setY(positions.get(5)[1] - paddingOffset);
                }
                if (seat4Combo != null && positions.size() > 6) {
                    seat4Combo.setX(positions.get(6)[0]);
                    seat4Combo.setY(positions.get(6)[1] - paddingOffset);
                }
                if (seat5Combo != null && positions.size() > 7) {
                    seat5Combo.setX(positions.get(7)[0]);
                    seat5Combo.setY(positions.get(7)[1] - paddingOffset);
                }
                if (seat6Combo != null && positions.size() > 8) {
                    seat6Combo.setX(positions.get(8)[0]);
                    seat6Combo.setY(positions.get(8)[1] - paddingOffset);
                }
                if (seat7Combo != null && positions.size() > 9) {
                    seat7Combo.setX(positions.get(9)[0]);
                    seat7Combo.setY(positions.get(9)[1] - paddingOffset);
                }
            }
        }
    }

    /**
     * Result equals the parent's, with no check on how many positions were collected.
     */
    @Override
    public boolean isAttached() {
        if (!super.isAttached()) {
            return false;
        } else {
            return true;
        }
    }
}
