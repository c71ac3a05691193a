/*
 * Contract for a chat room seat view. It binds a Seat by position, exposes its avatar, nick, card
 * count and ripple views, and drives its boss countdown and ripple animation.
 */
package app.chatroom.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.chatroom.Seat;

public interface SeatView {

    void bindData(int pos, Seat seat);

    Seat getData();

    void clearDataAndRefresh();

    void bossCountDownReset();

    void bossCountDownStart();

    void bossCountDownStart(long timeSecond);

    int[] getItemCenterPosition();

    int[] getSize();

    TextView getTvCardCount();

    ImageView getAvatar();

    void ripple();

    void stopRipple();

    ImageView getRippleLayout();

    View getNick();

    void destory();

}
