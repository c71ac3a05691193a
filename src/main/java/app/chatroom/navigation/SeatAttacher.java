/*
 * Binds views to a SeatLayout and finds the view for one seat, or for several seats, by position.
 */
package app.chatroom.navigation;

import android.view.View;

public interface SeatAttacher {

    /**
     * 这里更新一些句柄的引用
     */
    void updateAttach(SeatLayout seatLayout);

    void attach(SeatLayout seatLayout);

    // 找到单个坐上的view
    View findView(int position);

    // 找到自定义包含多个坐上的view
    View findComboView(int position);
}
