/*
 * Declares an empty presenter contract bound to StubCopyView.
 */
package app.chatroom.stubcopy

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface StubCopyPresenter : MvpPresenter<StubCopyView> {
}
