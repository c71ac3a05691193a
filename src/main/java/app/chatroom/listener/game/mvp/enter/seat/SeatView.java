/*
 * View for the seat screen: on top of the room-entry callbacks it shows loading and errors, chat
 * messages, hot numbers, balance, game results and notices, and can dismiss its dialog.
 */
package app.chatroom.listener.game.mvp.enter.seat;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;

import app.chatroom.listener.game.mvp.enter.EnterRoomView;

import java.util.List;

public interface SeatView<P extends SeatPresenter> extends EnterRoomView<P> {

    void showError7(Exception e);

    void showLoading5();

    void hideLoading();

    /**
     * The message list may be null, so implementations have to handle that case.
     */
    void showMessages(@Nullable List<ChatRoomListMsgBean> t);

    void dismissDialog();

    void showHotNumber(SeatHotNumber t);

    void showBalance(BalanceEntity t);

    void showGameResult(int headTitle, String header, String content, int status);

    void showNotice(int status, String title);
}
