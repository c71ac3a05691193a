/*
 * Loading listener whose show and hide callbacks do nothing.
 */
package app.customerservice

import app.mvp.observer.PresenterCallbacks

class EmptyCallback : PresenterCallbacks.LoadingListener {
    override fun onShowLoading() {
    }

    override fun onHideLoading() {
    }
}
