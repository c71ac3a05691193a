/*
 * Loading listener whose show and hide callbacks are empty.
 */
package app.chatroom.treasurebox.sound

import app.mvp.observer.PresenterCallbacks

class EmptyLoadingCallback : PresenterCallbacks.LoadingListener {
    override fun onShowLoading() {
    }

    override fun onHideLoading() {
    }
}
