/*
 * Shows a seat variant for one-on-one appointments that keeps the base bind but drops the voice
 * indicator and the ripple effect. Its avatar default is a transparent one-pixel drawable, and the
 * VIP circle and worn hat stay hidden.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 房间座位view
 */
public class SeatView4AppointmentSingle extends SeatView {


    public SeatView4AppointmentSingle(Context context) {
        super(context);
    }

    public SeatView4AppointmentSingle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatView4AppointmentSingle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatView4AppointmentSingle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
    }


    /**
     * Left empty so this seat never shows a voice indicator.
     */
    @Override
    public void updateVoiceFlag() {

    }

    @Override
    public synchronized void ripple() {

    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_appointment_single, this, true);
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            // Loads a transparent one-pixel resource in place of a default avatar, so an empty
            // seat shows nothing.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.res(R.drawable.trans_1px)).getStyleBuilder();
            requestBuilder.setWidth(0);
            requestBuilder.build().load3(civAvatar);
        }
    }

    @Override
    public void ivVipCircleSetup() {
        if (ivVipCircle != null) {
            // Sets GONE only when needed, so a view that is already hidden is not touched again.
            if (ivVipCircle.getVisibility() != View.GONE) {
                ivVipCircle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void ivWearHatSetup() {
        if (ivWearHat != null) {
            if (ivWearHat.getVisibility() != View.GONE) {
                ivWearHat.setVisibility(View.GONE);
            }
        }
    }
}
