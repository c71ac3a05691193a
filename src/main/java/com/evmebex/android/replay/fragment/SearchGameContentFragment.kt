/*
 * Shows a paged, cursor-driven list of game items for one banner taken from the fragment
 * arguments, and opens an item's link when it is tapped. onResume starts loading through the
 * presenter, which answers through showFalls, showEmpty or showError5. showFalls fills the adapter
 * and stores the next cursor, which onLoadMoreRequested then sends. The host activity, reached as
 * FallListCallback, supplies the query filters and is told to refresh, clear or load more at fixed
 * points. The shared cursor field ties first-page and next-page requests together: "0" marks a
 * first page and any other value a later one.
 */
package com.evmebex.android.replay.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmebex.android.common.entity.BannerEntity
import com.evmebex.android.homepage.adapter.SearchGameItemAdapter
import com.evmebex.android.homepage.entity.GodFallItemsEntity
import com.evmebex.android.homepage.entity.GodSkillEntity
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.factory.PHPValve
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.base.fragment.BaseMvpFragment
import com.evmebex.empty.LygEmptyView2
import com.evmebex.empty.LygEmptyView3
import com.evmebex.oss.R
import app.chat.support.DeepLinkParser
import app.homepage.godfall.contract.GodFallPresenter
import app.homepage.godfall.contract.GodFallView
import app.play.presenter.GodFallPresenterImpl
import app.replay.fall.FallListCallback
import app.image.ImageManager
import app.cache.MmkvHelper
import app.fall.util.NetworkSettingsUtil

/**
 * Acts as its own presenter view, load-more listener and item-click listener, so the presenter and
 * the adapter call straight back into the methods below.
 */
class
SearchGameContentFragment : BaseMvpFragment<GodFallView, GodFallPresenter>(), GodFallView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    // Resolved on first use and reused afterwards; the cast throws ClassCastException if the host
    // activity does not implement FallListCallback.
    private val navigator: FallListCallback by lazy { activity as FallListCallback }

    // Sent as strings with every request; while null, an empty string is sent in its place.
    private var longitude: Double? = null
    private var latitude: Double? = null

    // Ends the adapter's load-more spinner and asks the host to refresh; the list contents and the
    // cursor are left as they were.
    override fun showEmpty() {
        gameItemAdapter.loadMoreComplete()
        navigator.refreshFalls()
    }

    // Shows the message as a toast, ends the load-more spinner and shows the empty layout in its
    // error form, whose tap asks the host to load more instead of reloading here.
    override fun showError5(errMsg: String) {
        gameItemAdapter.apply {
            navigator.refreshFalls()
            ToastUtil.s(errMsg)
            loadMoreComplete()
        }
        showEmptyState(true, true)
    }

    // Passed unchanged with every request, including when null.
    private var sortOrder: String? = null
    private var tagFilter: String? = null

    // Returns true only when the arguments hold a non-null game name and a banner; only then is
    // bannerType set. The stored game id has no effect on the result.
    private fun readArguments(): Boolean {
        val bundle = arguments
        if (bundle != null) {
            bundle.getLong(KEY_EXTRA_GAME_ID)
            if (bundle.getString(KEY_EXTRA_GAME_NAME) != null) {
                val banner = bundle.getParcelable<BannerEntity>(KEY_EXTRA_BANNER_TYPE)
                if (banner != null) {
                    bannerType = banner
                    return true
                }
            }
        }
        return false
    }


    companion object {
        private const val KEY_EXTRA_GAME_ID = "KEY_EXTRA_GAME_ID"
        private const val KEY_EXTRA_GAME_NAME = "KEY_EXTRA_GAME_NAME"
        private const val KEY_EXTRA_BANNER_TYPE = "KEY_EXTRA_BANNER_TYPE"

        /**
         * Stores the three values under the keys that readArguments checks, so a fragment built
         * here passes that check.
         */
        fun newInstance(gameId: Long, gameName: String, bannerType: BannerEntity): SearchGameContentFragment {
            val fragment = SearchGameContentFragment()
            val args = Bundle()
            args.putLong(KEY_EXTRA_GAME_ID, gameId)
            args.putString(KEY_EXTRA_GAME_NAME, gameName)
            args.putParcelable(KEY_EXTRA_BANNER_TYPE, bannerType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getFragmentTag(): String {
        return SearchGameContentFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.layout_search_content_fragment
    }


    private lateinit var recyclerView: RecyclerView
    private lateinit var gameItemAdapter: SearchGameItemAdapter
    private lateinit var pullToRefresh: NestedScrollView
    private lateinit var emptyView: LygEmptyView2
    private lateinit var emptyView3: LygEmptyView3

    // The views and adapter are lateinit, and the presenter callbacks and listeners read them, so
    // this method has to run before any of those.
    override fun initWidgets() {
        super.initWidgets()
        recyclerView = findViewById(R.id.shimmerRecycler)
        pullToRefresh = findViewById(R.id.nestedView)

        emptyView = findViewById(R.id.emptyView2)
        emptyView3 = findViewById(R.id.emptyView3)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = layoutManager
        // A missing divider drawable makes the !! throw, and the catch then leaves the list
        // without dividers.
        try {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_recycler_divider_inset)
            dividerItemDecoration.setDrawable(drawable!!)
            recyclerView.addItemDecoration(dividerItemDecoration)
        } catch (ignored: Exception) {
        }
        gameItemAdapter = SearchGameItemAdapter(context)
        recyclerView.adapter = gameItemAdapter
        gameItemAdapter?.setOnLoadMoreListener(this, recyclerView)
        gameItemAdapter?.onItemClickListener = this
        // Image loading pauses while the list is moving and resumes once it comes to rest.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageManager.resumeRequests2()
                } else {
                    ImageManager.pauseRequests2()
                }
                val layoutManager = recyclerView.layoutManager
                // Positions are 0-based, so this runs once the 21st row is on screen. It fires on
                // every later scroll-state change too, not just once.
                if (layoutManager is LinearLayoutManager && layoutManager.findLastVisibleItemPosition() >= 20) {
                    navigator.clearFalls()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * 从第一页开始加载
     */
    private fun loadFirstPage(showNetworkDialog: Boolean) {
        val presenter = this.presenter
        val fallTag = this.bannerType
        val queryParam = navigator.getFallMeta()


        // If the presenter or the host's query metadata is null, no request is sent and the cursor
        // keeps its old value. Otherwise the cursor is reset to "0", so showFalls treats the reply
        // as a first page and replaces the list.
        if (presenter != null && queryParam != null) {
            cursor = "0"
            val filters = queryParam.filters
            val sortOrder: String? = sortOrder
            val tagFilter = tagFilter
            val latitude = this.latitude?.toString() ?: ""
            val longitude = this.longitude?.toString() ?: ""
            presenter.loadFalls(cursor, fallTag, filters, sortOrder, tagFilter, latitude, longitude)
        }
    }

    /**
     * 加载数据
     */
    fun loadData(showNetworkDialog: Boolean) {
        // A banner whose nearby value maps to PHPValve.PLUS goes to requestNearbyData; every other
        // banner loads the first page.
        if (PHPValve.ZERO.fromValue(bannerType.nearby) == PHPValve.PLUS) {
            requestNearbyData()
        } else {
            loadFirstPage(showNetworkDialog)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without valid arguments, the host activity is finished.
        if (!readArguments()) {
            activity?.finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Set only by readArguments; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var bannerType: BannerEntity

    @SuppressLint("CheckResult")
    fun requestNearbyData() {
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the item at that position is not a GodSkillEntity; the item's target
        // goes to DeepLinkParser together with this fragment's context.
        val entity = adapter.data[position] as GodSkillEntity
        DeepLinkParser.handleLink(context, entity.target)
    }


    // Page token: "0" for the first page, and after each reply the text field that showFalls
    // stored.
    private var cursor = "0"

    // With no network, the adapter shows a load-more failure and nothing is sent. Otherwise the
    // stored cursor is sent, so the request continues after the last page shown.
    override fun onLoadMoreRequested() {
        if (!DeviceUtils.isNetWorkConnected(context)) {
            gameItemAdapter.loadMoreFail()
            return
        }
        val bannerId = this.bannerType
        val queryParam = navigator.getFallMeta()
        val presenter = this.presenter
        if (presenter != null && queryParam != null) {
            val filters = queryParam.filters
            val sortOrder = sortOrder
            val tagFilter = tagFilter
            val latitude = this.latitude?.toString() ?: ""
            val longitude = this.longitude?.toString() ?: ""
            presenter.loadFalls(cursor, bannerId, filters, sortOrder, tagFilter, latitude, longitude)
        }

    }

    // Runs on every resume, so returning to the screen starts loading again.
    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    override fun onStop() {
        // Leaving the screen stops any playback in the list rows and stores false under
        // isCloseGuide.
        super.onStop()
        clearAdapter()
        MmkvHelper.saveBoolean("isCloseGuide", false)
    }

    override fun createPresenter(): GodFallPresenter {
        return GodFallPresenterImpl()
    }

    // Example: cursor "0" with an empty reply shows the no-data layout, clears the list and
    // returns before the cursor changes, so it stays "0". Cursor "0" with three items clears the
    // list, adds the three and stores entity.text. A later page with no items marks load-more as
    // ended and still stores entity.text.
    override fun showFalls(entity: GodFallItemsEntity) {
        navigator.refreshFalls()
        gameItemAdapter.loadMoreComplete()
        val items = entity.items
        val isEmpty = items == null || items.isEmpty()
        if (isEmpty && cursor == "0") {
            showEmptyState(true, false)
            gameItemAdapter.data.clear()
            gameItemAdapter.notifyDataSetChanged()
            return
        }
        if (entity == null || entity.items == null || entity.items!!.isEmpty()) {
            gameItemAdapter.loadMoreEnd()
        } else {
            if (cursor == "0") {
                gameItemAdapter.data.clear()
            }
        }
        if (items != null && items.isNotEmpty()) {
            showEmptyState(false, false)
            gameItemAdapter.addData(items)
        }else{
            gameItemAdapter.loadMoreComplete()
            gameItemAdapter.loadMoreEnd()
        }
        // This value becomes the cursor for the next onLoadMoreRequested.
        cursor = entity.text
    }

    // When show is true, both the scroll container and the empty layout become visible. loadError
    // picks the network-failure text and image with a visible refresh button; otherwise it picks
    // the no-data text and image with the button hidden.
    private fun showEmptyState(show: Boolean, loadError: Boolean) {
        val emptyLayout = emptyView
        val pullToRefresh = pullToRefresh
        if (show) {
            pullToRefresh!!.visibility = View.VISIBLE
            emptyLayout.visibility = View.VISIBLE
            if (loadError) {
                emptyLayout.setTextAndImage(
                        ResUtil.getString(
                                AppMaster.getInstance().appContext,
                                R.string.s_0100
                        ),
                        ResUtil.getDrawable(
                                AppMaster.getInstance().appContext!!,
                                R.drawable.icon_network_fail
                        )
                )
                emptyLayout.refreshBtn.visibility = View.VISIBLE
                emptyLayout.refreshBtn.setText(R.string.s_0101)
            } else {
                emptyLayout.setTextAndImage(
                        ResUtil.getString(
                                AppMaster.getInstance().appContext,
                                R.string.s_0102
                        ),
                        ResUtil.getDrawable(
                                AppMaster.getInstance().appContext!!,
                                R.drawable.icon_data_null
                        )
                )
                emptyLayout.refreshBtn.visibility = View.GONE
            }
            // A new listener is set on each call and captures this call's loadError; quick repeat
            // taps are ignored in both handlers.
            emptyLayout.setOnCusClickListener(object : LygEmptyView2.EmptyClickListener {
                override fun onEmptyLayoutClick() {
                    if (DoubleClickCheck.isFastDoubleClick()) {
                        return
                    }
                    pullToRefresh.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    // After an error, the host is asked to load more; after an empty result, the
                    // first page is requested again here.
                    if (loadError) {
                        navigator.loadMoreFalls()
                    } else {
                        loadFirstPage(false)
                    }
                }

                override fun onRefreshClick() {
                    if (DoubleClickCheck.isFastDoubleClick()) {
                        return
                    }
                    // The refresh button opens the wireless settings only in the error form.
                    if (loadError) {
                        NetworkSettingsUtil.openWirelessSettings(context)
                    }
                }
            })
        } else {
            pullToRefresh!!.visibility = View.GONE
            emptyLayout.visibility = View.GONE
        }
    }

    // Pauses all playback in the adapter and redraws every row, while the items stay in the
    // adapter.
    private fun clearAdapter() {
        gameItemAdapter?.let {
            it.pauseAllPlaying()
            it.notifyDataSetChanged()
        }
    }


}
