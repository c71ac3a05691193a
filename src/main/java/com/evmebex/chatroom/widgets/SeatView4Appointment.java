/*
 * Shows a chat room seat for appointments, with an appointment button, a description and a
 * countdown of seconds until the seat's wait time ends. bindData sets the button and description
 * visibility from whether the seat is empty, and builds the description from a duration label and
 * the gift name. It then copies the seat's end time into timeEnd and restarts the countdown. The
 * countdown is a Handler loop: timeRunnable reposts itself every second through runTime and stops
 * through stopTime. destory removes any pending tick.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.ZString;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;

import gift.manage.GiftManager;

public class SeatView4Appointment extends SeatView {
    public View btnAppointment;
    public TextView tvAppointmentTime;
    public TextView tvAppointmentDesc;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, and every
     * countdown tick is posted to it.
     */
    public Handler timeHandler = new Handler();
    /**
     * Absolute end time in milliseconds, on the same clock as DateUtil.getCurrentTimeMillis();
     * bindData overwrites it from the seat.
     */
    public long timeEnd;
    /**
     * Each tick shows timeEnd minus now in whole seconds, clamped at 0, and posts itself again one
     * second later until the gap reaches 0. E.g. a gap of 5000 ms shows 5 and schedules another
     * tick; a gap of -2 shows 0 and stops.
     */
    public Runnable timeRunnable = () -> {
        long c = timeEnd - DateUtil.getCurrentTimeMillis();
        tvAppointmentTime.setText(ResUtil.getString(R.string.chat_room_appointment_time ,  ValueOf.toString(c <= 0 ? 0 : c / 1000)));
        if (c <= 0) {
            stopTime();
        } else {
            runTime();
        }
    };

    public SeatView4Appointment(Context context) {
        super(context);
    }

    public SeatView4Appointment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4Appointment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4Appointment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Queues exactly one more tick, one second later; bindData calls stopTime first, so repeated
     * binds do not start parallel tick chains.
     */
    private void runTime() {
        timeHandler.postDelayed(timeRunnable,1000);
    }

    private void stopTime(){
        if (timeHandler != null){
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    @Override
    public void bindData(int position, Seat seat) {
        // The base bind runs first, so this class only adjusts the views the base leaves.
        super.bindData(position, seat);
        if (seat == null) {
            return;
        }
        tvName.setVisibility(View.VISIBLE);
        if (seat.isNoUser()) {
            btnAppointment.setVisibility(View.INVISIBLE);
            tvAppointmentDesc.setVisibility(View.INVISIBLE);
        }else {
            btnAppointment.setVisibility(View.VISIBLE);
            tvAppointmentDesc.setVisibility(View.VISIBLE);
        }
        // The description changes only when the gift exists and the duration is a valid 1-based
        // index, so otherwise the earlier text stays; e.g. duration 1 reads times[0], while 0 or
        // times.length + 1 is skipped.
        GiftEntity giftEntity = GiftManager.getInstance().getGiftById(seat.getAppointmentGiftId());
        if (giftEntity != null){
            String[] times = ResUtil.getStringArray(R.array.appointment_duration_times);
            if (seat.getAppointmentDuration() - 1 < times.length && seat.getAppointmentDuration() -1 >= 0){
                tvAppointmentDesc.setText(ZString.get().p(times[seat.getAppointmentDuration() - 1]).p(" ").p(giftEntity.getName()).string());
            }
        }
        timeEnd = seat.getAppointmentWaitTime();
        long c = timeEnd - DateUtil.getCurrentTimeMillis();
        // With time left, any running tick chain is cleared and the label is updated here at once.
        if (c > 0){
            stopTime();
            timeRunnable.run();
        }else {
            // Time already up: pending ticks are cleared and the label is set straight to 0,
            // without entering the runnable loop.
            stopTime();
            tvAppointmentTime.setText(ResUtil.getString(R.string.chat_room_appointment_time , ValueOf.toString(0)));
        }
    }

    @Override
    public void destory() {
        // Clearing callbacks here keeps the runnable from reposting itself after the view is torn
        // down.
        super.destory();
        if (timeHandler != null){
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_appointment, this, true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // These lookups must run before bindData or the countdown, which use all three views
        // without null checks.
        tvAppointmentTime = findViewById(R.id.tvAppointmentTime);
        tvAppointmentDesc = findViewById(R.id.tvAppointmentDesc);
        btnAppointment = findViewById(R.id.btnAppointment);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // Uses the inherited seat field, so a position set before any bind, when seat is null, is
        // also labelled vacant.
        if (seat == null || seat.isNoUser()) {
            tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
        }
    }
}
