/*
 * A presenter with no requests, so destroying it has nothing to cancel.
 */
package app.chatroom.stub

import com.evmebex.android.lib.mvp.MvpBasePresenter

class StubPresenterImpl : MvpBasePresenter<StubView>(), StubPresenter {
    override fun cancelRequestOnDestroy() {
    }
}
