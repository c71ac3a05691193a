/*
 * Displays a two-seat layout, seat0 and seat1, filled from the inherited seats map in the order
 * given by getPositionIterator. Each constructor calls init itself, position 0 maps to seat0, and
 * the speaking and placeholder hooks are overridden with empty bodies. updateSeatViews binds the
 * views, tags occupied seats into seatsWrapper and publishes that list to ChatRoomSeatManager as
 * the seat cache.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.zeus.AbstractSeatView;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeatsLayout4AppointmentSingle extends SeatsLayout{

    /**
     * Occupied seats from the last updateSeatViews, each with a SeatPositionBean. The list is
     * created in init and rebuilt on every update.
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4AppointmentSingle(Context context) {
        super(context);
        init();
    }

    public SeatsLayout4AppointmentSingle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayout4AppointmentSingle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayout4AppointmentSingle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_appointment_single, this, true);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public SeatView findView(int position) {
        // Position 0 is seat0 and 1 is seat1, and any other position returns null.
        switch (position) {
            case 0:
                return seat0;
            case 1:
                return seat1;
        }
        return null;
    }

    @Override
    public Seat getData(int position) {
        switch (position) {
            case 0:
                return seat0.getData();
            case 1:
                return seat1.getData();
        }
        return null;
    }

    @Override
    public synchronized void notifySpeaking(List<String> userIds) {

    }

    @Override
    public void doSpeaking(String rid, List<String> userIds, AbstractSeatView seatView) {

    }

    @Override
    public void doSpeaking(Seat seat, Seat targetSeat, AbstractSeatView seatView, boolean isMicOpen) {

    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> res = new ArrayList<>();

        int[] position0 = new int[2];
        if (seat0 != null) {
            seat0.getAvatar().getLocationOnScreen(position0);
        }

        res.add(position0);

        int[] position1 = new int[2];
        if (seat1 != null) {
            seat1.getAvatar().getLocationOnScreen(position1);
        }
        res.add(position1);

        return res;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> res = new ArrayList<>();

        int[] position0 = new int[2];
        seat0.getAvatar().getLocationOnScreen(position0);
        position0[0] += seat0.getAvatar().getMeasuredWidth() / 2;
        position0[1] += seat0.getAvatar().getMeasuredHeight() / 2;
        res.add(position0);

        int[] position1 = new int[2];
        seat1.getAvatar().getLocationOnScreen(position1);
        position1[0] += seat1.getAvatar().getMeasuredWidth() / 2;
        position1[1] += seat1.getAvatar().getMeasuredHeight() / 2;
        res.add(position1);

        return res;
    }

    @Override
    public void addPlusSeatView() {
    }

    @Override
    public synchronized void updateSeatViews() {
        if (seat0 != null) {
            seat0.setVisibility(View.INVISIBLE);
        }
        if (seat1 != null) {
            seat1.setVisibility(View.INVISIBLE);
        }
        seatsWrapper.clear();
        Iterator<String> rids = getPositionIterator();
        int position = 0;
        while(rids.hasNext()) {
            String rid = rids.next();
            // A rid with no entry yields null, which is bound as is and then skipped by
            // wrapperSeatPosition.
            Seat seat = seats.get(rid);
            switch (position) {
                case 0:
                    if (seat0 != null) {
                        seat0.bindData(-1, seat);
                        seat0.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (seat1 != null) {
                        seat1.bindData(0, seat);
                        seat1.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            wrapperSeatPosition(position,seat);
            position++;
        }
        ChatRoomSeatManager.getInstance().setSeatCache(this.seatsWrapper);
        addPlusSeatView();
        invalidate();
    }

    /**
     * Skips null seats and seats for which isNoUser is true. Every other seat gets an index and
     * label equal to its position, so position 0 yields (0, "0") with no special label.
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        if (seat == null || seat.isNoUser()) {
            return;
        }
        seat.setSeatPositionBean(new SeatPositionBean(position,position + ""));
        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void destory() {
        if (seat0 != null) {
            seat0.destory();
            seat0 = null;
        }
        if (seat1 != null) {
            seat1.destory();
            seat1 = null;
        }
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean isMicOpen) {

    }
}
