/*
 * Holds a seat layout variant that inflates its own layout resource but exposes no seat views.
 * findView returns null, both position lists are empty and getCount is zero, while the click,
 * speaking and id-targeted refresh hooks do nothing. Its only state here is seatsWrapper, created
 * in init. The private wrapperSeatPosition describes how occupied seats would be labelled by
 * position before going into that list, and notifyDataChanged simply defers to the superclass.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.SeatPositionBean;
import com.evmebex.chatroom.R;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.List;

public class SeatsLayout4BaseCatGame extends SeatsLayout {
    /**
     * Seats that have a user, in the order wrapperSeatPosition added them; null until init runs.
     */
    public ArrayList<Seat> seatsWrapper;

    public SeatsLayout4BaseCatGame(Context context) {
        super(context);
    }

    public SeatsLayout4BaseCatGame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4BaseCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayout4BaseCatGame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated children become direct children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_base_cat_game, this, true);
        seatsWrapper = new ArrayList<>();
    }

    @Override
    public SeatView findView(int seatId) {
        return null;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        return new ArrayList<>();
    }

    @Override
    public synchronized void addPlusSeatView() {

    }

    @Override
    public synchronized void updateSeatViews() {

    }

    /**
     * Null seats and seats without a user are skipped, so the list only ever holds occupied seats.
     */
    private void wrapperSeatPosition(int position, Seat seat) {
        if (seat == null || seat.isNoUser()) {
            return;
        }

        // 第 0 位为主持位
        if(position == 0) {
            seat.setSeatPositionBean(new SeatPositionBean(-1, "\u4e3b\u6301"));
        } else {
            // Any position other than 0 uses the position as both id and label, e.g. position 3
            // becomes (3, "3"); position 0 instead gets id -1 and a fixed label.
            seat.setSeatPositionBean(new SeatPositionBean(position, String.valueOf(position)));
        }

        seatsWrapper.add(seat);
    }

    @Override
    public synchronized void setOnItemClickListener(SeatLayout.OnSeatClickListener onItemClickListener) {

    }

    @Override
    public synchronized void setOnItemLongClickListener(SeatLayout.OnSeatLongClickListener onItemLongClickListener) {

    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean speak) {
        // Stops when the seat collection is missing or empty, or when the manager has no seat
        // order or an empty one.
        if (seats == null || seats.size() <= 0
                || ChatRoomSeatManager.getInstance().getSeatOrder() == null
                || ChatRoomSeatManager.getInstance().getSeatOrder().size() <= 0) {
            return;
        }

    }

    @Override
    public synchronized void notifySpeaking(List<String> speakIds) {

    }

    @Override
    public synchronized void notifyDataChanged() {
        super.notifyDataChanged();
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> seatZeusIds) {

    }

    @Override
    public int getCount() {
        // Zero items, consistent with the empty position lists above.
        return 0;
    }
}
