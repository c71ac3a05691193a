/*
 * Centres five seat images over the avatar views of up to five game players, and looks each image
 * up by the player's user id. attach stores the player array and calls refreshPositions. That call
 * measures where each avatar sits in the window, moves the seat image with the same index over it,
 * and rebuilds the user-id map. findView reads that map and rebuilds it from the stored players
 * when the id is missing or its recorded position has a zero coordinate. init, called by every
 * constructor, inflates the layout and looks up the five images.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.game.stare.StarePlayer2;

import java.util.HashMap;
import java.util.Map;

public class SeatsLayoutCoverAnim4Stare extends RelativeLayout {

    public ImageView seat0;
    public ImageView seat1;
    public ImageView seat2;
    public ImageView seat3;
    public ImageView seat4;
    /**
     * Players from the last non-empty attach, reused by findView to rebuild positions.
     */
    public StarePlayer2[] views;

    /**
     * Seat records keyed by String.valueOf of each player's user id; refreshPositions rebuilds the
     * map.
     */
    public Map<String, SeatPosition> positions = new HashMap<String, SeatPosition>();

    public SeatsLayoutCoverAnim4Stare(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Stare(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Stare(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4Stare(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Pairs a seat image with the array that was also used to move it.
     */
    public class SeatPosition {
        public int[] coordinates;
        public ImageView seatView;

        public SeatPosition(int[] coordinates, ImageView seatView) {
            this.coordinates = coordinates;
            this.seatView = seatView;
        }
    }

    /**
     * Player i is paired with seat image i for i 0 to 4; any players past the fifth are skipped.
     * If two players share a user id, the later one's seat replaces the earlier.
     */
    private void refreshPositions(StarePlayer2... targets) {

        NotchScreenUtil.getNotchSizeHeight(getContext());
        // Clearing first means players missing from this call drop out of the map.
        positions.clear();
        for (int i = 0; i < targets.length; i++) {
            StarePlayer2 player = targets[i];
            View v = player.getAvatar();
            int[] l = new int[2];
            v.getLocationInWindow(l);
            if (i == 0) {
                // Centres the seat on the avatar. Example: avatar at x 100, width 120, seat width
                // 80 gives 100 + (120 - 80) / 2 = 120. Measured sizes are 0 before layout, which
                // skews the centring.
                l[0] = l[0] + (v.getMeasuredWidth() - seat0.getMeasuredWidth()) / 2;
                l[1] = l[1] + (v.getMeasuredHeight() - seat0.getMeasuredHeight()) / 2;
                seat0.setX(l[0]);
                seat0.setY(l[1]);
                positions.put(String.valueOf(player.getUserId()), new SeatPosition(l, seat0));
            } else if (i == 1) {
                l[0] = l[0] + (v.getMeasuredWidth() - seat1.getMeasuredWidth()) / 2;
                l[1] = l[1] + (v.getMeasuredHeight() - seat1.getMeasuredHeight()) / 2;
                seat1.setX(l[0]);
                seat1.setY(l[1]);
                positions.put(String.valueOf(player.getUserId()), new SeatPosition(l, seat1));
            } else if (i == 2) {
                l[0] = l[0] + (v.getMeasuredWidth() - seat2.getMeasuredWidth()) / 2;
                l[1] = l[1] + (v.getMeasuredHeight() - seat2.getMeasuredHeight()) / 2;
                seat2.setX(l[0]);
                seat2.setY(l[1]);
                positions.put(String.valueOf(player.getUserId()), new SeatPosition(l, seat2));
            } else if (i == 3) {
                l[0] = l[0] + (v.getMeasuredWidth() - seat3.getMeasuredWidth()) / 2;
                l[1] = l[1] + (v.getMeasuredHeight() - seat3.getMeasuredHeight()) / 2;
                seat3.setX(l[0]);
                seat3.setY(l[1]);
                positions.put(String.valueOf(player.getUserId()), new SeatPosition(l, seat3));
            } else if (i == 4) {
                l[0] = l[0] + (v.getMeasuredWidth() - seat4.getMeasuredWidth()) / 2;
                l[1] = l[1] + (v.getMeasuredHeight() - seat4.getMeasuredHeight()) / 2;
                seat4.setX(l[0]);
                seat4.setY(l[1]);
                positions.put(String.valueOf(player.getUserId()), new SeatPosition(l, seat4));
            }
        }
    }

    /**
     * Null or empty input leaves the stored players and map unchanged.
     */
    public void attach(StarePlayer2... targets) {
        if( targets == null || targets.length == 0 )
            return;

        this.views = targets;
        refreshPositions(targets);
    }

    /**
     * Returns null if the id is still unknown after a rebuild, or if no players were ever
     * attached.
     */
    public ImageView findView(String userId) {
        SeatPosition pos = positions.get(userId);
        if (pos == null && views != null) {
            refreshPositions(views);
        }
        pos = positions.get(userId);

        // a zero coordinate means the avatar was not laid out yet, so measure again
        if( pos != null && pos.coordinates != null ) {
            if( pos.coordinates[0] == 0 || pos.coordinates[1] == 0 ) {
                refreshPositions(views);
                pos = positions.get(userId);
            }
        }

        // The image found may still carry stale coordinates if the rebuild gave zeros again.
        return pos == null ? null : pos.seatView;
    }

    /**
     * Attaching to this view makes the findViewById calls below search the new children.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_stare, this, true);
        seat0 = (ImageView) findViewById(R.id.seat0);
        seat1 = (ImageView) findViewById(R.id.seat1);
        seat2 = (ImageView) findViewById(R.id.seat2);
        seat3 = (ImageView) findViewById(R.id.seat3);
        seat4 = (ImageView) findViewById(R.id.seat4);
    }
}
