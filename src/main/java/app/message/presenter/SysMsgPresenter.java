/*
 * Presenter contract for the system-message screen: accept a friend request by id, and load a page
 * of secretary messages starting from a timestamp.
 */
package app.message.presenter;

import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

import java.util.List;

public interface SysMsgPresenter extends MvpPresenter<SysMsgView> {

    void agreeFriend(String hxid);
    List<SystemMessage> loadSecretaryMessages(int timestamp);
}
