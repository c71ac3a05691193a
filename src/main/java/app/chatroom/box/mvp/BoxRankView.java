/*
 * View callbacks for box rank: show the rank, an empty state, or a failed request.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo;

public interface BoxRankView extends MvpView {

    void showRank(ChatRoomBoxRankInfo info);

    void showEmpty();
    void onRequestFailed();
}
