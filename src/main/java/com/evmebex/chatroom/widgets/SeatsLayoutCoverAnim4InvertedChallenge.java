/*
 * Overlays ten image views, one per seat, on a seat layout. seat8 and seat9 are declared here and
 * seat0 to seat7 are inherited, and init binds all ten. attach and updateAttach both let the
 * parent refresh positions and then call initPosition, which moves each view to its position minus
 * the vertical offset. findView maps role numbers 0 to 9 to those views. The overlay counts as
 * attached only once exactly ten positions are known.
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

public class SeatsLayoutCoverAnim4InvertedChallenge extends SeatsLayoutCoverAnim {

    public ImageView seat8, seat9;

    public SeatsLayoutCoverAnim4InvertedChallenge(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4InvertedChallenge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4InvertedChallenge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4InvertedChallenge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Places each seat i at positions[i], with x unchanged and y moved up by offset. Example:
     * {120, 400} with offset 250 puts the view at {120, 150}. seat0 needs only a non-empty list,
     * while later seats need the list to reach their index, so missing entries leave those views
     * untouched.
     */
    private void initPosition() {
        if (positions == null || positions.isEmpty()) return;
        if (seat0 != null) {
            int size = positions.size();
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
        if (seat8 != null && positions.size() > 8) {
            seat8.setX(positions.get(8)[0]);
            seat8.setY(positions.get(8)[1] - offset);
        }
        if (seat9 != null && positions.size() > 9) {
            seat9.setX(positions.get(9)[0]);
            seat9.setY(positions.get(9)[1] - offset);
        }
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_inverted_challenge, this, true);
        // Default offset of 90 dp plus the notch height for the current context.
        offset = DensityUtil.dp2px(90) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
        seat5 = (ImageView) findViewById(R.id.seat5);
        seat6 = (ImageView) findViewById(R.id.seat6);
        seat7 = (ImageView) findViewById(R.id.seat7);
        seat8 = (ImageView) findViewById(R.id.seat8);
        seat9 = (ImageView) findViewById(R.id.seat9);
    }

    @Override
    public boolean isAttached() {
        // With fewer or more than ten positions this is false, so attach re-reads positions and
        // re-places views on every call.
        return super.isAttached() && positions.size() == 10;
    }

    @Override
    public View findView(int roleNumber) {
        // Role numbers equal the position indices used by initPosition; any other number returns
        // null.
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
            case 6:
                return seat6;
            case 7:
                return seat7;
            case 8:
                return seat8;
            case 9:
                return seat9;
            default:
                return null;
        }
    }


    @Override
    public void attach(SeatLayout layout) {
        if (layout == null) return;
        // Once attached, a stable ten-seat list is placed only once.
        if (isAttached()) return;
        super.attach(layout);
        initPosition();
    }

    @Override
    public void updateAttach(SeatLayout layout) {
        if (layout == null) return;
        // Unlike attach there is no attached check here, so the views follow the refreshed
        // positions even after the first placement.
        super.updateAttach(layout);
        initPosition();
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
    }

}
