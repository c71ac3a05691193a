/*
 * Overlays twelve image views on a seat layout: four named seats followed by eight numbered ones.
 * init inflates the overlay, sets a default offset and binds the views. attach lets the parent
 * read positions, then places the named views at indices 0 to 3 and seat0 to seat7 at indices 4 to
 * 11, each with y moved up by offset. findView uses the same index-to-view mapping, and destroy
 * releases the parent's views before the four named ones. The overlay counts as attached only when
 * exactly twelve positions are known.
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

public class SeatsLayoutCoverAnim4Marry extends SeatsLayoutCoverAnim {
    public ImageView seatCompere, seatHost0, seatHost1, seatRole;

    public SeatsLayoutCoverAnim4Marry(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Marry(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Marry(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4Marry(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Layout that init inflates into this view.
     */
    public int getLayoutResId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_marry;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
        // Default offset of 5 dp plus the notch height for the current context.
        offset = DensityUtil.dp2px(5) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seatCompere = (ImageView) findViewById(R.id.seatCompere);
        seatHost0 = (ImageView) findViewById(R.id.seatHost0);
        seatHost1 = (ImageView) findViewById(R.id.seatHost1);
        seatRole = (ImageView) findViewById(R.id.seatRole);
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
        seat5 = (ImageView) findViewById(R.id.seat5);
        seat6 = (ImageView) findViewById(R.id.seat6);
        seat7 = (ImageView) findViewById(R.id.seat7);
    }

    @Override
    public boolean isAttached() {
        // With any count other than twelve this is false, so attach runs again on each call.
        return super.isAttached() && positions.size() == 12;
    }

    @Override
    public void attach(SeatLayout layout) {
        if (layout == null) return;
        // Once twelve positions are in place, repeat calls leave the views where they are.
        if (isAttached()) return;
        super.attach(layout);
        if (positions == null || positions.isEmpty()) return;
        // Indices 0 to 3 are read without size or null checks. The list must hold at least four
        // entries and all four named views must exist, or get or setX throws.
        seatCompere.setX(positions.get(0)[0]);
        seatCompere.setY(positions.get(0)[1] - offset);
        seatHost0.setX(positions.get(1)[0]);
        seatHost0.setY(positions.get(1)[1] - offset);
        seatHost1.setX(positions.get(2)[0]);
        seatHost1.setY(positions.get(2)[1] - offset);
        seatRole.setX(positions.get(3)[0]);
        seatRole.setY(positions.get(3)[1] - offset);

        // Each numbered seat reads the entry four indices past its number, so seat2 uses
        // positions.get(6). A list shorter than twelve leaves the trailing seats where they were.
        if (seat0 != null && positions.size() > 4) {
            seat0.setX(positions.get(4)[0]);
            seat0.setY(positions.get(4)[1] - offset);
        }
        if (seat1 != null && positions.size() > 5) {
            seat1.setX(positions.get(5)[0]);
            seat1.setY(positions.get(5)[1] - offset);
        }
        if (seat2 != null && positions.size() > 6) {
            seat2.setX(positions.get(6)[0]);
            seat2.setY(positions.get(6)[1] - offset);
        }
        if (seat3 != null && positions.size() > 7) {
            seat3.setX(positions.get(7)[0]);
            seat3.setY(positions.get(7)[1] - offset);
        }
        if (seat4 != null && positions.size() > 8) {
            seat4.setX(positions.get(8)[0]);
            seat4.setY(positions.get(8)[1] - offset);
        }
        if (seat5 != null && positions.size() > 9) {
            seat5.setX(positions.get(9)[0]);
            seat5.setY(positions.get(9)[1] - offset);
        }
        if (seat6 != null && positions.size() > 10) {
            seat6.setX(positions.get(10)[0]);
            seat6.setY(positions.get(10)[1] - offset);
        }
        if (seat7 != null && positions.size() > 11) {
            seat7.setX(positions.get(11)[0]);
            seat7.setY(positions.get(11)[1] - offset);
        }
    }

    @Override
    public View findView(int roleNumber) {
        ImageView view = null;
        // Role numbers match the indices used in attach, so role 5 returns seat1, the view placed
        // at positions.get(5); unknown roles give null.
        switch (roleNumber) {
            case 0:
                view = seatCompere;
                break;
            case 1:
                view = seatHost0;
                break;
            case 2:
                view = seatHost1;
                break;
            case 3:
                view = seatRole;
                break;
            case 4:
                view = seat0;
                break;
            case 5:
                view = seat1;
                break;
            case 6:
                view = seat2;
                break;
            case 7:
                view = seat3;
                break;
            case 8:
                view = seat4;
                break;
            case 9:
                view = seat5;
                break;
            case 10:
                view = seat6;
                break;
            case 11:
                view = seat7;
                break;
            default:
                view = null;
                break;
        }
        return view;
    }


    @Override
    public synchronized void destroy() {
        // Parent views are released first. Then the four named views have their animations stopped
        // and references dropped, after which findView returns null for roles 0 to 3.
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }
        if (seatHost0 != null) {
            seatHost0.clearAnimation();
            seatHost0 = null;
        }
        if (seatHost1 != null) {
            seatHost1.clearAnimation();
            seatHost1 = null;
        }
        if (seatRole != null) {
            seatRole.clearAnimation();
            seatRole = null;
        }
    }

}
