/*
 * Presenter that loads pages of fall items for the view. attachView must run first, since it
 * creates the single LoadingObserver that routes results to showFalls or showEmpty and errors to
 * showError5. loadFalls cancels any pending request on that observer, builds query options from
 * the category, paging cursor, location and selected filters, and passes them to GodSkillModel.
 */
package app.play.presenter

import app.homepage.godfall.contract.GodFallPresenter
import app.homepage.godfall.contract.GodFallView
import app.homepage.model.GodSkillModel
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.common.entity.BannerEntity
import com.evmebex.android.homepage.entity.GodFallItemsEntity
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.replay.entity.FiltersEntity

/**
 * 大神扮演页 Presenter
 */
class GodFallPresenterImpl : MvpBasePresenter<GodFallView>(), GodFallPresenter {

    /**
     * Being lateinit, it throws if accessed before attachView; it is reused across loadFalls
     * calls.
     */
    lateinit var mGodFallsObserver: LoadingObserver<GodFallItemsEntity>

    override fun attachView(view: GodFallView) {
        super.attachView(view)

        mGodFallsObserver = LoadingObserver(mvpView,
                PresenterCallbacks.ResultListener { entity ->
                    if (!isViewAttached) {
                        return@ResultListener
                    }
                    // A null page is shown as empty rather than as an error.
                    if (entity != null) {
                        mvpView.showFalls(entity)
                    } else {
                        mvpView.showEmpty()
                    }
                },
            PresenterCallbacks.ErrorListener { e->
                run {
                    if (!isViewAttached) {
                        return@ErrorListener
                    }
                    mvpView.showError5(e.errorMsg)
                }
            }
        )

    }

    /**
     * Cancelling the shared observer stops the current request when the view is destroyed.
     */
    override fun cancelRequestOnDestroy() {
        mGodFallsObserver.cancel()
    }

    override fun loadFalls(
        next: String,
        title: BannerEntity,
        filters: List<FiltersEntity>,
        city: String?,
        cityCode: String?,
        longitude: String?,
        latitude: String?
    ) {
        // Only the latest request delivers results, because a page still in flight is cancelled
        // first.
        mGodFallsObserver.cancel()
        val options = HashMap<String, String>(8)
        options["cid"] = title.cid
        options["next"] = next
        // Page size is fixed at 20 items.
        options["size"] = "20"
        // Location values are added only when non-null and non-empty.
        if (!city.isNullOrEmpty()) {
            options["city"] = city
        }
        if (!cityCode.isNullOrEmpty()) {
            options["city_code"] = cityCode
        }
        if (!longitude.isNullOrEmpty()) {
            options["longitude"] = longitude
        }
        if (!latitude.isNullOrEmpty()) {
            options["latitude"] = latitude
        }
        if (!filters.isNullOrEmpty()) {
            filters.forEach { filterEntity ->
                run {
                    val optionEntities = filterEntity.getOptions()
                    if (optionEntities.isNullOrEmpty() || optionEntities.size <= 1) {
                        return@run
                    }
                    // A selected first option makes this filter add nothing, and filters with
                    // fewer than two options are skipped as well.
                    if (optionEntities[0].isSelect) {
                        return@run
                    }
                    val builder = StringBuilder()
                    // Selected values from index 1 on are joined with '|': options [X, Y selected,
                    // Z selected] with values y and z give "y|z" under the filter name.
                    for (i in 1 until optionEntities.size) {
                        val optionEntity = optionEntities[i]
                        if (optionEntity!!.isSelect) {
                            if (builder.isNotEmpty()) {
                                builder.append("|")
                            }
                            builder.append(optionEntity.getValue())
                        }
                    }
                    if (builder.isNotEmpty()) {
                        options[filterEntity.getName()] = builder.toString()
                    }
                }
            }
        }

        GodSkillModel.getInstance()
            .fetchFallItems(options, mGodFallsObserver, lifecycleProvider)
    }

}
