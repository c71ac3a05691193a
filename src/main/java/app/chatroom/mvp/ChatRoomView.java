package app.chatroom.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ChatRoomGameEntity;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.entity.ChatRoomPlayGuessWordEntity;
import com.evmebex.chatroom.entity.CheckPlayGameStatus;
import com.evmebex.chatroom.entity.MeInQueueNumber;
import com.evmebex.chatroom.entity.PublishData;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;

import java.util.List;

/**
 * Callbacks for the chat room screen, paired with ChatRoomPresenter. They cover the room lifecycle
 * (entered, updated, closed and exited), mic and seat changes, counters, dialogs, notices, games,
 * auctions, messages, balance and the gift panel. Most are signals with no data, and the rest each
 * hand over one loaded entity.
 */
public interface ChatRoomView extends MvpView {
    void showRoomDialog(int level, String title, String message, int dialogType);
    void onMicOpened();
    void onMicClosed();

    void showRoomNotice(int duration, String message, String type);

    void hideRoomLoading();
    void onRoomEmpty();
    void onRoomClosed();

    void onRoomStatusChanged();

    void updateOnlineCount(int count);

    void updateMicCount(int count);

    void onRoomUpdated();

    void updateCountdown(int countdown);

    void onFollowed();

    void onNoticeHidden();

    void onUserKicked();

    void onVoiceStarted();

    void onRoomEntered();

    /**
     * Paired with onInfoLoaded; both receive an InfoCaller.
     */
    void onInfoFailed(InfoCaller infoCaller);

    /**
     * Marked NonNull, as are showAuctionInfo and showHotWords, so implementations can use the
     * entity without a null check.
     */
    void showGuessWord(@NonNull ChatRoomPlayGuessWordEntity entity);

    void showGameStatus(CheckPlayGameStatus data);

    void showQueueNumber(MeInQueueNumber data);

    /**
     * showPublishData also takes a PublishData, so both calls can deliver the same type.
     */
    void showPublishResult(PublishData data);

    void showAuctionInfo(@NonNull AuctionInfoBean auctionInfo);

    /**
     * The list may be null as well as empty, so implementations must check for null before
     * iterating.
     */
    void showMessageList(@Nullable List<ChatRoomListMsgBean> messageList);

    void onAuctionEnded();

    void onSeatsRefreshed();

    void onRoomReset();

    void onRoomSwitched();

    void onRoomMuted();

    void showGameInfo(ChatRoomGameEntity data);

    /**
     * Takes any Exception, whereas onRequestFailed and onApiError take an ApiException and
     * onInfoFailed takes an InfoCaller, so failures have four separate entry points.
     */
    void onException(Exception e);

    void onRequestFailed(ApiException e);

    void showSeatHotNumber(SeatHotNumber seatHotNumber);

    void showInteraction(InteractionBean bean);

    void showPublishData(PublishData publishData);

    void showHotWords(@NonNull RoomHotWordsBean data);

    void onApiError(ApiException apiException);

    void showBalance(BalanceEntity balanceEntity);

    void onGiftPanelOpened();

    void onGiftPanelClosed();

    void onRoomExit();

    void onRoomRefreshed();

    void onInfoLoaded(InfoCaller infoCaller);
}
