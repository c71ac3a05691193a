/*
 * Places up to three seat images over the avatars of the given players and looks them up by user
 * id. attach keeps the PlayerInfo array and calls refreshPositions. That method centres seat0,
 * seat1 and seat2 on the first three avatars' window locations and records each one in positions
 * under the user id as a string. findView reads that map and recomputes it when the id is missing
 * or a stored coordinate is zero. Unlike the other overlays, this one extends RelativeLayout
 * directly and applies no offset.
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
import com.evmebex.chatroom.R;

import app.landlord.callback.PlayerInfo;

import java.util.HashMap;
import java.util.Map;

public class SeatsLayoutCoverAnim4Poker extends RelativeLayout {

    public ImageView seat0;
    public ImageView seat1;
    public ImageView seat2;
    /**
     * The players last passed to attach, which findView uses to recompute positions. It stays null
     * until attach receives a non-empty array.
     */
    public PlayerInfo[] views;
    /**
     * Keyed by String.valueOf of the user id; a repeated user id overwrites the earlier entry.
     */
    public Map<String, SeatPosition> positions = new HashMap<>();

    public SeatsLayoutCoverAnim4Poker(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4Poker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Poker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4Poker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_poker, this, true);
        this.seat0 = findViewById(R.id.seat0);
        this.seat1 = findViewById(R.id.seat1);
        this.seat2 = findViewById(R.id.seat2);
    }

    /**
     * Pairs the location computed by refreshPositions with the image that was placed there.
     */
    public class SeatPosition {
        public int[] location;
        public ImageView sView;

        public SeatPosition(int[] location, ImageView sView) {
            this.location = location;
            this.sView = sView;
        }
    }

    /**
     * A null or empty array is ignored and keeps the earlier players.
     */
    public void attach(PlayerInfo... views) {
        if (views == null || views.length == 0) {
            return;
        }
        this.views = views;
        refreshPositions(views);
    }

    /**
     * Each seat is centred on its avatar by adding half the size difference to the avatar's window
     * location. For example, an avatar 120 px wide at x 40 with a seat 80 px wide gives 40 + (120
     * - 80) / 2 = 60. The three branches differ only in which image they use, and players after
     * the third get no seat.
     */
    private void refreshPositions(PlayerInfo... views) {
        int topOff = NotchScreenUtil.getNotchSizeHeight(getContext());
        for (int i = 0; i < views.length; i++) {
            PlayerInfo pInfo = views[i];
            View v = pInfo.getAvatar();
            int[] p = new int[2];
            v.getLocationInWindow(p);
            if (i == 0) {
                p[0] += (v.getMeasuredWidth() - seat0.getMeasuredWidth()) / 2;
                p[1] += (v.getMeasuredHeight() - seat0.getMeasuredHeight()) / 2;
                seat0.setX(p[0]);
                seat0.setY(p[1]);
                positions.put(String.valueOf(pInfo.getUserId()), new SeatPosition(p, seat0));
            } else if (i == 1) {
                p[0] += (v.getMeasuredWidth() - seat1.getMeasuredWidth()) / 2;
                p[1] += (v.getMeasuredHeight() - seat1.getMeasuredHeight()) / 2;
                seat1.setX(p[0]);
                seat1.setY(p[1]);
                positions.put(String.valueOf(pInfo.getUserId()), new SeatPosition(p, seat1));
            } else if (i == 2) {
                p[0] += (v.getMeasuredWidth() - seat2.getMeasuredWidth()) / 2;
                p[1] += (v.getMeasuredHeight() - seat2.getMeasuredHeight()) / 2;
                seat2.setX(p[0]);
                seat2.setY(p[1]);
                positions.put(String.valueOf(pInfo.getUserId()), new SeatPosition(p, seat2));
            }
        }
    }

    /**
     * A missing id triggers one refresh from the stored players, and the id is then looked up
     * again. The result is null when the user still has no seat.
     */
    public ImageView findView(String userId) {
        SeatPosition seatPosition = positions.get(userId);
        if(seatPosition == null && views != null){
            refreshPositions(views);
        }
        seatPosition = positions.get(userId);
        // a zero coordinate means the avatar was not laid out yet when measured
        if(seatPosition != null && seatPosition.location != null && (seatPosition.location[0] == 0 || seatPosition.location[1] == 0 )){
            refreshPositions(views);
            seatPosition = positions.get(userId);
        }
        return seatPosition != null ? seatPosition.sView : null;
    }


}
