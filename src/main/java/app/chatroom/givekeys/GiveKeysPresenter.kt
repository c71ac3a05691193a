/*
 * Declares presenter operations for giving box keys, loading the balance and paging through
 * available recipients.
 */
package app.chatroom.givekeys

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface GiveKeysPresenter : MvpPresenter<GiveKeysView> {
    fun giveKeysToUser(boxId: Long, otherId: String, count: Int)
    fun subscribeBalance()
    fun loadAvailableUsers(userType: Int, userId: Long, page: Int)
}
