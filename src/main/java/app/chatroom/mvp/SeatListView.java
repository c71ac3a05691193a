/*
 * View callbacks for the seat application list: its data, an empty state, failures and action
 * results (both carried as an InfoCaller), and hiding the loading indicator.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.lib.retrofit.InfoCaller;
import com.evmebex.chatroom.entity.ApplySeatList;

public interface SeatListView extends MvpView {
    void showSeatList(ApplySeatList data);
    void onSeatListEmpty();
    void onSeatListError(InfoCaller infoCaller);
    void onSeatActionResult(InfoCaller infoCaller);
    void hideSeatLoading();
}
