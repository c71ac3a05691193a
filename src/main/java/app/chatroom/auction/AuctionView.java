/*
 * View contract that receives either a page of auction records or an error code with its message.
 */
package app.chatroom.auction;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRecordsBean;

public interface AuctionView extends MvpView {

    public void showRecords(AuctionRecordsBean data);

    public void showError9(int code, String msg);
}
