/*
 * View callback that receives a room's privileges as a single FansPrivilege4RadioList object.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.FansPrivilege4RadioList;

public interface FansPrivilegeView extends MvpView {
    void showFansPrivileges(FansPrivilege4RadioList data);
}
