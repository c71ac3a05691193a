/*
 * Contract for the god fall page presenter: loadFalls requests one page of fall items from a
 * banner, filters and optional location.
 */
package app.homepage.godfall.contract

import com.evmebex.android.common.entity.BannerEntity
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter
import com.evmebex.android.replay.entity.FiltersEntity

/**
 * 大神扮演页 Presenter
 */
interface GodFallPresenter : MvpPresenter<GodFallView> {
    fun loadFalls(next: String, title: BannerEntity, filters: List<FiltersEntity>, city: String?, cityCode: String?, longitude: String?, latitude: String?)
}
