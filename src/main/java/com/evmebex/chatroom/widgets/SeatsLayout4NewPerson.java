/*
 * A seat layout variant that inflates its own layout resource but binds no seat views. The data
 * and speaking callbacks do nothing, and both lookups return null. Both position queries report a
 * single point at the screen centre, so anything placed from those positions lands mid-screen.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatView;

import java.util.ArrayList;
import java.util.List;

public class SeatsLayout4NewPerson extends SeatsLayout {

    public SeatsLayout4NewPerson(Context context) {
        super(context);
    }

    public SeatsLayout4NewPerson(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayout4NewPerson(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsLayout4NewPerson(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // Only inflation happens here; no seat view fields are resolved, so nothing in this class
        // can bind or show seat data.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_4_new_person, this, true);
    }

    @Override
    public synchronized void destory() {
        super.destory();
    }

    @Override
    public synchronized void updateSeatViews() {
    }

    @Override
    public Seat getData(int position) {
        // There is no seat model in this layout, so callers must handle a null seat for every
        // position.
        return null;
    }

    @Override
    public void notifyDataChanged4SeatIds(List<String> positions) {
    }

    @Override
    public synchronized void notifySpeaking(Seat seat, boolean islocal) {
    }

    @Override
    public synchronized void notifySpeaking(List<String> seats) {
    }

    @Override
    public SeatView findView(int position) {
        return null;
    }

    @Override
    public ArrayList<int[]> getItemPositions() {
        ArrayList<int[]> sets = new ArrayList<>();
        // The result always holds exactly one entry, the screen centre computed with integer
        // division. On a 1080x1920 screen this is {540, 960}, and a width of 1081 also gives 540.
        sets.add(new int[]{DeviceUtils.getScreenWidth(getContext()) / 2, DeviceUtils.getScreenHeight(getContext()) / 2});
        return sets;
    }

    @Override
    public ArrayList<int[]> getItemCenterPositions() {
        ArrayList<int[]> sets = new ArrayList<>();
        // This is the same single centre point as getItemPositions, because there is no per-seat
        // view whose size could be added.
        sets.add(new int[]{DeviceUtils.getScreenWidth(getContext()) / 2, DeviceUtils.getScreenHeight(getContext()) / 2});
        return sets;
    }

}
