/*
 * View contract for fall results: a loaded page, an empty result, or an error message.
 */
package app.homepage.godfall.contract

import com.evmebex.android.homepage.entity.GodFallItemsEntity
import com.evmebex.android.lib.mvp.basemvps.MvpView

/**
 * 大神扮演页 View
 */
interface GodFallView : MvpView {
    fun showFalls(entity: GodFallItemsEntity)
    fun showEmpty()
    fun showError5(errorMsg : String)
}
