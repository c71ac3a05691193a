/*
 * Presenter contract that loads fan privileges for one room id.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface FansPrivilegePresenter extends MvpPresenter<FansPrivilegeView> {
    void loadFansPrivileges(long roomId);
}
