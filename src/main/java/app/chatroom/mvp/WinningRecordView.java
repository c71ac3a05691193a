/*
 * View callbacks for winning records: a list of the nested inner record type, plus empty and error
 * states that carry no data.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.ChatRoomWinningRecordInfo;

import java.util.List;

public interface WinningRecordView extends MvpView {
    void showWinningRecords(List<ChatRoomWinningRecordInfo.ChatRoomWinningRecordInner> data);
    void onWinningRecordsEmpty();
    void onWinningRecordsError();
}
