/*
 * View contract that accepts its presenter, reports whether it is still active, and supplies the
 * lifecycle provider that requests are bound to.
 */
package app.chatroom.listener.game.mvp.base;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface BaseMvpView<P extends MvpPresenter2> extends MvpView {
    void attachPresenter(P presenter);

    boolean isViewActive();

    lifecycle.LifecycleProvider getChatSession();
}
