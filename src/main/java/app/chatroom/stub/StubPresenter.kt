/*
 * Declares an empty presenter contract bound to StubView.
 */
package app.chatroom.stub

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface StubPresenter : MvpPresenter<StubView> {
}
