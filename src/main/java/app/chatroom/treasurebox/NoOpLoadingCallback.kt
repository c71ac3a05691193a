/*
 * Loading listener whose show and hide callbacks do nothing.
 */
package app.chatroom.treasurebox

import app.mvp.observer.PresenterCallbacks

class NoOpLoadingCallback : PresenterCallbacks.LoadingListener {
    override fun onShowLoading() {

    }

    override fun onHideLoading() {

    }

}
