/*
 * Adds to the seat view the display of a warning response, which may be null, and the closing of
 * the warning's loading indicator.
 */
package app.chatroom.warning;

import androidx.annotation.Nullable;

import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonWarningResponse;

import app.chatroom.seat.presenter.base.SeatView;

/**
 * description： 麦位用户警告框所需数据和相关UI显示
 */

public interface WarningView<P extends WarningActions> extends SeatView<P> {
    /**
     * 获取麦位警告的数据
     */
    void showWarningResult(@Nullable ChatRoomPersonWarningResponse response);

    void dismissWarningLoading();
}
