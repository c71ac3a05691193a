/*
 * A presenter with no requests, so cancelRequestOnDestroy does nothing.
 */
package app.chatroom.stubcopy

import com.evmebex.android.lib.mvp.MvpBasePresenter

class StubCopyPresenterImpl : MvpBasePresenter<StubCopyView>(), StubCopyPresenter {
    override fun cancelRequestOnDestroy() {
    }
}
