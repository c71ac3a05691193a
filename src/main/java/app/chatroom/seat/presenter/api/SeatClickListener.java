package app.chatroom.seat.presenter.api;

import android.view.View;

import com.evmebex.android.chatroom.Seat;

public interface SeatClickListener {
    /**
     * Called with the tapped seat's layout view, its number and its data.
     */
    void onSeatClick(View seatLayout, int seatNumber, Seat seatData);

    /**
     * 麦位状态更新回调
     */
    void onSeatUpdate();

    /**
     * 当前麦位状态更新
     *
     * @param speakerEnable true 开麦  false 关麦
     */
    void onMicStateChanged(boolean speakerEnable);
}
