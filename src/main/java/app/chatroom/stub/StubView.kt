/*
 * An empty view contract that adds no callbacks to MvpView.
 */
package app.chatroom.stub

import com.evmebex.android.lib.mvp.basemvps.MvpView

interface StubView : MvpView {
}
