/*
 * Shows a voice-live room's seat area as a single compere seat. The layout holds one
 * SeatView4MatchCompere, and position 0 of the inherited seat order is mapped onto it while every
 * later position is ignored. Data, speaking state and click listeners all pass through that one
 * view, with -1 as its index. The inherited seats map and ChatRoomSeatManager's seat order must be
 * set before the notify and update calls do anything. init must run before any method that touches
 * seatCompere, and destory releases the view.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4VoiceLive extends SeatsLayout {

    /**
     * The only seat view in this layout. It is null until init runs and again after destory.
     */
    public SeatView4MatchCompere seatCompere;

    public SeatsLayout4VoiceLive(Context context) {
        super(context);
    }

    public SeatsLayout4VoiceLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4VoiceLive(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SeatsLayout4VoiceLive(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public synchronized void destory() {
        super.destory();
        // Parent cleanup runs first. The compere view is then released and nulled, so later null
        // checks skip it.
        if (null != seatCompere) {
            seatCompere.destory();
            seatCompere = null;
        }
    }

    /**
     * Left empty, so the plus control is never added, even though updateSeatViews still calls
     * this.
     */
    @Override
    public synchronized void addPlusSeatView() {
        //不显示加号控件
    }

    /**
     * Returns one entry: the screen centre of the compere avatar. It takes the top-left from
     * getLocationOnScreen and adds half the measured size, so a top-left of (100, 300) and an
     * 80x80 avatar gives (140, 340). Before measurement the size is 0, so the result is just the
     * top-left.
     */
    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] position = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(position);
        position[0] += seatCompere.getAvatar().getMeasuredWidth() / 2;
        position[1] += seatCompere.getAvatar().getMeasuredHeight() / 2;
        positions.add(position);
        return positions;
    }

    /**
     * Returns one entry, the avatar's top-left screen corner, with no centring; cover overlays
     * read this through attach to place their images.
     */
    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> positions = new ArrayList<>();
        int[] position = new int[2];
        seatCompere.getAvatar().getLocationOnScreen(position);
        positions.add(position);
        return positions;
    }

    @Override
    public app.chatroom.navigation.SeatView findView(int pos) {
        // Only position 0 exists; every other position, including negatives, yields null.
        switch (pos) {
            case 0:
                return seatCompere;
        }
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_nobility,
                this, true);
        seatCompere = (SeatView4MatchCompere) findViewById(R.id.seatCompere);
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> ids) {
        // Returns without changes on a null or empty id list, or when seats or the seat order is
        // missing.
        if (null == ids || ids.size() == 0 || null == seats || null == ChatRoomSeatManager
                .getInstance().getSeatOrder()) {
            return;
        }
        // pos counts every key in the order, null keys included, so only the first key can reach
        // the compere; a matching id at any later position is ignored.
        int pos = 0;
        Seat seat;
        for (Iterator<String> s = getPositionIterator(); s.hasNext(); pos++) {
            String key = s.next();
            if (ids.contains(key)) {
                seat = seats.get(key);
                if (pos == 0 && null != seatCompere) {
                    // The compere is bound and made visible only when its key is among the changed
                    // ids.
                    seatCompere.bindData(-1, seat);
                    seatCompere.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public synchronized void notifySpeaking(List<String> seatIds) {
        if (null == seats || seats.size() <= 0 || null == ChatRoomSeatManager.getInstance()
                .getSeatOrder() || ChatRoomSeatManager.getInstance()
                .getSeatOrder().size() <= 0) {
            return;
        }
        int pos = 0;
        for (Iterator<String> s = getPositionIterator(); s.hasNext(); ) {
            String key = s.next();
            // Unlike notifyDataChanged4SeatIds, pos advances only past non-null keys, so the
            // compere follows the first non-null key.
            if (null == key) {
                continue;
            }
            if (pos == 0) {
                doSpeaking(key, seatIds, seatCompere);
            }
            pos++;
        }
        invalidate();
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean speaking) {
        if (null == seats || seats.size() <= 0 || null == ChatRoomSeatManager.getInstance()
                .getSeatOrder() || ChatRoomSeatManager.getInstance()
                .getSeatOrder().size() <= 0) {
            return;
        }
        Seat compareSeat;
        int pos = 0;
        for (Iterator<String> s = getPositionIterator(); s.hasNext(); ) {
            String key = s.next();
            if (null == key) {
                continue;
            }
            // compareSeat is looked up for every key, but only the one at pos 0 is passed on,
            // together with the incoming seat and flag.
            compareSeat = seats.get(key);
            if (pos == 0) {
                doSpeaking(seat, compareSeat, seatCompere, speaking);
            }
            pos++;
        }
        invalidate();
    }

    @Override
    public synchronized void setOnItemClickListener(
            SeatLayout.OnSeatClickListener onItemClickListener) {
        // The listener is stored before the null check, so passing null also clears the stored
        // field.
        this.onItemClickListener = onItemClickListener;
        if (null == onItemClickListener) {
            if (null != seatCompere) {
                seatCompere.setOnClickListener(null);
            }
            return;
        }
        // The click reads seatCompere when it happens, so after destory no seat is reported, yet
        // the analytics click tracking still runs.
        seatCompere.setOnClickListener(v -> {
            SeatView temp = this.seatCompere;
            if (null != temp) {
                onItemClickListener.onSeatClick(temp, -1, temp.getData());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public synchronized void setOnItemLongClickListener(
            SeatLayout.OnSeatLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        if (null == onItemLongClickListener) {
            if (null != seatCompere) {
                seatCompere.setOnLongClickListener(null);
            }
            return;
        }
        if (null != seatCompere) {
            // Long clicks also report index -1 with the compere's current data.
            seatCompere.setOnLongClickListener(
                    v -> onItemLongClickListener.onSeatLongClick(seatCompere, -1,
                            seatCompere == null ? null : seatCompere.getData()));
        }
    }

    @Override
    public synchronized void updateSeatViews() {
        // Visibility is forced before the data checks, so the compere shows even when seats or the
        // seat order is missing and nothing gets bound.
        if (seatCompere.getVisibility() != VISIBLE) {
            seatCompere.setVisibility(VISIBLE);
        }
        if (null == seats || null == ChatRoomSeatManager.getInstance().getSeatOrder()) {
            return;
        }
        Seat seat;
        int pos = 0;
        for (Iterator<String> s = getPositionIterator(); s.hasNext(); pos++) {
            String key = s.next();
            seat = seats.get(key);
            // Only the first key's seat is bound; later keys are read and skipped.
            if (pos == 0) {
                seatCompere.bindData(-1, seat);
            }
        }
        addPlusSeatView();
        invalidate();
    }
}
