/*
 * Shows a grid of recommended items grouped under headers, lets the user toggle picks, and either
 * submits the picks or skips to the main screen. The fragment owns the sections list, and the
 * adapter, ItemClickListener and SpanSizeProvider all read it by position, so it must stay the
 * list the adapter holds. Loading goes through RecommendModel into reqFocusListObserver, which
 * swaps in the new list. Committing groups the selected ids by parentName into a JSON body sent
 * with reqCommitObserver. Success and failure of the commit both open the main activity and finish
 * the host.
 */
package com.evmebex.android.relogins.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import g.q.c.e.model.RecommendModel
import app.cache.MmkvHelper
import app.login.helper.MainLauncher
import analytics.SensorsTracker
import com.zalritix.android.R
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.evmebex.android.lib.retrofit.RichHttpResult
import com.evmebex.android.mvpbase.BaseFragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_recommend_focus.*
import okhttp3.MediaType
import okhttp3.RequestBody

class RecommendFocusFragment : BaseFragment() {

    /**
     * Created in initObservers, and it must exist before refreshFocusList or commitSelections
     * passes it to RecommendModel, or lateinit access throws.
     */
    lateinit var reqFocusListObserver: Observer<MutableList<RecommendFocusSection>>
    lateinit var reqCommitObserver: Observer<RichHttpResult>

    lateinit var mAdapter: RecommendFocusAdapter

    /**
     * Shared by position with the adapter, ItemClickListener and SpanSizeProvider, and replaced
     * whole when a new recommendation list arrives.
     */
    var sections: MutableList<RecommendFocusSection> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommend_focus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews creates mAdapter, which the list observer uses, and
        // initObservers must run before refreshFocusList hands that observer out.
        initViews()
        initObservers()
        refreshFocusList()
    }

    override fun getFragmentTag(): String {
        return "RecommendFocusFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initObservers() {
        reqFocusListObserver = object : Observer<MutableList<RecommendFocusSection>> {
            override fun onComplete() {}

            override fun onSubscribe(disposable: Disposable) {}

            override fun onNext(t: MutableList<RecommendFocusSection>) {
                dismissLoadingDialog4()
                // Reassigning before setNewData keeps this field and the adapter's data on the
                // same list, so click toggles and span lookups index the rows actually shown.
                sections = t
                mAdapter.setNewData(sections)
                // Turns on the adapter's empty view, so an empty result shows it rather than a
                // blank grid.
                mAdapter.isUseEmpty(true)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog4()
            }

        }

        reqCommitObserver = object : Observer<RichHttpResult> {
            override fun onComplete() {}

            override fun onSubscribe(disposable: Disposable) {}

            override fun onNext(t: RichHttpResult) {
                dismissLoadingDialog4()
                MainLauncher.launchMainActivity(activity)
                fragmentActivity?.finish()
            }

            // A failed commit still opens the main screen and closes the host, as a successful one
            // does.
            override fun onError(e: Throwable) {
                fragmentActivity?.dismissLoadingDialog()
                MainLauncher.launchMainActivity(activity)
                fragmentActivity?.finish()
            }

        }
    }

    private fun initViews() {
        tvFocus.setOnClickListener {
            SensorsTracker().apply {
                setEventName("newSignupButton")
                addProperty("ButtonName1", "一键关注")
                track()
            }
            //提交关注列表
            commitSelections()
        }
        tvSkip.setOnClickListener {
            SensorsTracker().apply {
                setEventName("newSignupButton")
                addProperty("ButtonName1", "跳过")
                track()
            }
            fragmentActivity?.dismissLoadingDialog()
            MainLauncher.launchMainActivity(activity)
            fragmentActivity?.finish()
        }
        tvSwitch.setOnClickListener {
            SensorsTracker().apply {
                setEventName("newSignupButton")
                addProperty("ButtonName1", "换一批")
                track()
            }
            //加载新的推荐列表
            refreshFocusList()
        }
        mAdapter = RecommendFocusAdapter(sections)
        mAdapter.setOnItemClickListener(ItemClickListener(mAdapter, this@RecommendFocusFragment))
        recyclerView.setHasFixedSize(true)
        var manager = GridLayoutManager(recyclerView.context, 3)
        // Header rows span all three columns and item rows take one each.
        manager.spanSizeLookup = SpanSizeProvider(manager, this@RecommendFocusFragment)
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
    }

    private fun commitSelections() {
        showLoadingDialog3(activity)
        var params = CommitParams()
        // Only selected rows count, and rows whose entity or parentName is null are skipped. A
        // parentName that matches no branch adds nothing. Each id is appended with a trailing
        // comma, so room ids 5 and 9 build room_params as "5,9,".
        sections.filter { it.isSelect }
                .forEach {
                    when (it.t?.parentName ?: return@forEach) {
                        "comm_params" -> {
                            params.commParams += "${it.t?.id},"
                        }
                        "room_params" -> {
                            params.roomParams += "${it.t?.id},"
                        }
                        "god_params" -> {
                            params.godParams += "${it.t?.id},"
                        }
                    }
                }
        // Strips the final comma, so "5,9," becomes "5,9", while an empty string stays empty and
        // is sent as is.
        if (params.godParams.isNotEmpty()) {
            params.godParams = params.godParams.substring(0, params.godParams.length - 1)
        }
        if (params.roomParams.isNotEmpty()) {
            params.roomParams = params.roomParams.substring(0, params.roomParams.length - 1)
        }
        // history_tab_type is set to 3 only when at least one comm_params id was picked, and to 0
        // otherwise.
        if (params.commParams.isNotEmpty()) {
            params.commParams = params.commParams.substring(0, params.commParams.length - 1)
            //设置tab类型为3
            MmkvHelper.saveInt("history_tab_type", 3)
        } else {
            MmkvHelper.saveInt("history_tab_type", 0)
        }
        // For the example above the body is
        // {"god_params":"","room_params":"5,9","comm_params":""}.
        RecommendModel.getInstance().followUser(this, params.toRequestBody(), reqCommitObserver)
    }

    @SuppressLint("CheckResult")
    private fun refreshFocusList() {
        showLoadingDialog3(activity)
        RecommendModel.getInstance().fetchRecommendList(this@RecommendFocusFragment, reqFocusListObserver)
    }

    /**
     * 数据请求构造
     */
    private class CommitParams {
        /**
         * Gson writes these fields under the annotated keys, which are the same parentName values
         * that commitSelections matches.
         */
        @SerializedName("god_params")
        var godParams = ""

        @SerializedName("room_params")
        var roomParams = ""

        @SerializedName("comm_params")
        var commParams = ""

        fun toRequestBody(): RequestBody {
            return RequestBody.create(MediaType.parse("application/json"), Gson().toJson(this))
        }
    }
}
