/*
 * Overlay with ten plain seat images and no combo views, positioned over the seats of a
 * SeatLayout. init inflates the play layout, sets offset to 90 dp plus the notch height and binds
 * seat0 to seat9. attach and updateAttach pass the layout to the parent class, which supplies the
 * inherited positions list, and initPosition then moves each image to its entry, shifted up by
 * offset. isAttached reports true only once ten positions exist, so attach keeps reapplying the
 * layout until then.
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

public class SeatsLayoutCoverAnim4Play extends SeatsLayoutCoverAnim {

    /**
     * Two seats beyond the eight inherited ones, giving ten in all.
     */
    public ImageView seat8;
    public ImageView seat9;

    /**
     * Each constructor calls init right after the parent constructor.
     */
    public SeatsLayoutCoverAnim4Play(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Play(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Play(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4Play(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_play, this, true);
        offset = DensityUtil.dp2px(90) + NotchScreenUtil.getNotchSizeHeight(getContext());
        this.seat0 = findViewById(R.id.seat0);
        this.seat1 = findViewById(R.id.seat1);
        this.seat2 = findViewById(R.id.seat2);
        this.seat3 = findViewById(R.id.seat3);
        this.seat4 = findViewById(R.id.seat4);
        this.seat5 = findViewById(R.id.seat5);
        this.seat6 = findViewById(R.id.seat6);
        this.seat7 = findViewById(R.id.seat7);
        this.seat8 = findViewById(R.id.seat8);
        this.seat9 = findViewById(R.id.seat9);
    }


    /**
     * The seat number equals the field suffix, so 4 returns seat4; numbers outside 0 to 9 return
     * null.
     */
    @Override
    public View findView(int seatNum) {
        View view = null;
        switch (seatNum) {
            case 0:
                view = seat0;
                break;
            case 1:
                view = seat1;
                break;
            case 2:
                view = seat2;
                break;
            case 3:
                view = seat3;
                break;
            case 4:
                view = seat4;
                break;
            case 5:
                view = seat5;
                break;
            case 6:
                view = seat6;
                break;
            case 7:
                view = seat7;
                break;
            case 8:
                view = seat8;
                break;
            case 9:
                view = seat9;
                break;
        }
        return view;
    }

    /**
     * With fewer than ten positions this returns false, so a later attach runs super.attach and
     * initPosition again instead of returning early.
     */
    @Override
    public boolean isAttached() {
        return super.isAttached() && positions.size() == 10;
    }

    /**
     * A null layout is ignored, and an overlay that already has ten positions is left as it is.
     */
    @Override
    public void attach(SeatLayout seatLayout) {
        if (seatLayout == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        super.attach(seatLayout);
        initPosition();
    }

    /**
     * Unlike attach, this skips the isAttached check, so the views are repositioned after every
     * parent update.
     */
    @Override
    public void updateAttach(SeatLayout seatLayout) {
        if (seatLayout == null) {
            return;
        }
        super.updateAttach(seatLayout);
        initPosition();
    }

    /**
     * Walks the seats in order and returns at the first non-null seat whose index the list does
     * not reach. With seven entries, seat0 to seat6 move and seat7 to seat9 keep their earlier
     * places. A null seat is skipped without a size check, so the walk goes on past it. For
     * example, entry 2 at {120, 600} with an offset of 300 places seat2 at (120, 300).
     */
    private void initPosition() {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (seat0 != null) {
            if (positions.size() < 1) {
                return;
            }
            seat0.setX(positions.get(0)[0]);
            seat0.setY(positions.get(0)[1] - offset);
        }
        if (seat1 != null) {
            if (positions.size() < 2) {
                return;
            }
            seat1.setX(positions.get(1)[0]);
            seat1.setY(positions.get(1)[1] - offset);
        }
        if (seat2 != null) {
            if (positions.size() < 3) {
                return;
            }
            seat2.setX(positions.get(2)[0]);
            seat2.setY(positions.get(2)[1] - offset);
        }
        if (seat3 != null) {
            if (positions.size() < 4) {
                return;
            }
            seat3.setX(positions.get(3)[0]);
            seat3.setY(positions.get(3)[1] - offset);
        }
        if (seat4 != null) {
            if (positions.size() < 5) {
                return;
            }
            seat4.setX(positions.get(4)[0]);
            seat4.setY(positions.get(4)[1] - offset);
        }
        if (seat5 != null) {
            if (positions.size() < 6) {
                return;
            }
            seat5.setX(positions.get(5)[0]);
            seat5.setY(positions.get(5)[1] - offset);
        }
        if (seat6 != null) {
            if (positions.size() < 7) {
                return;
            }
            seat6.setX(positions.get(6)[0]);
            seat6.setY(positions.get(6)[1] - offset);
        }
        if (seat7 != null) {
            if (positions.size() < 8) {
                return;
            }
            seat7.setX(positions.get(7)[0]);
            seat7.setY(positions.get(7)[1] - offset);
        }
        if (seat8 != null) {
            if (positions.size() < 9) {
                return;
            }
            seat8.setX(positions.get(8)[0]);
            seat8.setY(positions.get(8)[1] - offset);
        }
        if (seat9 != null) {
            if (positions.size() < 10) {
                return;
            }
            seat9.setX(positions.get(9)[0]);
            seat9.setY(positions.get(9)[1] - offset);
        }

    }

    /**
     * Only the parent's cleanup runs; seat8 and seat9 are not released here.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
    }
}
