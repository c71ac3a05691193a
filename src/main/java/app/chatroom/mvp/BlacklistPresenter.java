/*
 * Presenter contract that adds users to or removes them from a blacklist by numeric id.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface BlacklistPresenter extends MvpPresenter<BlacklistView> {
    void removeFromBlacklist(long userId);
    void addToBlacklist(long userId);
}
