/*
 * Presenter contract for the auction view, adding page-by-page loading of auction records.
 */
package app.chatroom.auction;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface AuctionPresenter extends MvpPresenter<AuctionView> {

    void loadRecords(int pageNumber);
}
