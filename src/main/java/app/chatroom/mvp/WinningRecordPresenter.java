/*
 * Presenter contract that loads one page of winning records for a room.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface WinningRecordPresenter extends MvpPresenter<WinningRecordView> {
    void loadWinningRecords(long roomId, int page);
}
