/*
 * Presenter contract for loading a room's box rank of a given type.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface BoxRankPresenter extends MvpPresenter<BoxRankView> {

    void requestRank(long roomId, int type);
}
