/*
 * View callback fired after a friend request has been accepted.
 */
package app.message.presenter;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface SysMsgView extends MvpView {

    void onFriendAgreed();
}
