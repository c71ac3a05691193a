/*
 * Drives the post-login step where the user picks a recommended topic theme before entering the
 * main screen. onViewCreated styles the status bar, wires the list and enter button, then fetches
 * themes into topicThemes, the same list the adapter holds. Tapping a row stores its name under
 * the "selected_tid" key and switches the button drawable. Pressing the button reads that key back
 * and, when it is non-empty, calls requestTheme. Both outcomes of requestTheme end in
 * completeLogin, which clears the key and moves on to the main activity.
 */
package com.evmebex.android.relogins.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.SensorsTracker
import app.cache.MmkvHelper
import g.q.c.e.model.RecommendModel
import app.login.helper.MainLauncher
import com.evmebex.android.events.EventProfileNeedBindGame
import com.evmebex.android.lib.utils.AppManager
import com.evmebex.android.lib.utils.LightStatusBarUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.android.mvpbase.BaseFragment
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity
import com.evmebex.oss.R
import com.evmebex.reactnative.utils.NativeCallRn
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class RecommendTopicFragment : BaseFragment() {
    lateinit var tvSkip: Button
    lateinit var topic_recyclerView: RecyclerView
    private lateinit var mAdapter: RecommendTopicAdapter
    /**
     * Handed to the adapter in initViews and refilled in place by loadTopicThemes, so item-click
     * positions index this list directly.
     */
    private var topicThemes: MutableList<RecommendtTopicTheme.TopicTheme> = ArrayList()

    override fun getFragmentTag(): String {
        return "RecommendTopicFragment"
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecommendTopicFragment {
            return create()
        }

        fun create(): RecommendTopicFragment {
            return RecommendTopicFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_fragment_rec_topic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LightStatusBarUtils.setLightStatusBarAboveAPI23(activity, false, true, true, false)
        initViews(view)
        loadTopicThemes()
    }

    @SuppressLint("CheckResult")
    private fun loadTopicThemes() {
        // The dialog is dismissed in both onNext and onError, since onComplete does nothing.
        showLoadingDialog3(activity)
        RecommendModel.getInstance().fetchBestTheme(
            this,
            object : Observer<RecommendtTopicTheme> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: RecommendtTopicTheme) {
                    dismissLoadingDialog4()
                    // Clearing and refilling keeps the list instance the adapter was built with;
                    // on error the list stays empty.
                    topicThemes.clear()
                    topicThemes.addAll(t.theme)
                    mAdapter.setNewData(topicThemes)
                    mAdapter.isUseEmpty(true)
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog4()
                }
            }
        )
    }

    private fun requestTheme(tid: String) {
        showLoadingDialog3(activity)
        RecommendModel.getInstance().selectTheme(
            this,
            tid,
            object : Observer<SeletThemeBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: SeletThemeBean) {
                    dismissLoadingDialog4()
                    // The schema is written before completeLogin, so it is already stored when the
                    // main activity is launched.
                    MmkvHelper.putString("new_person_recommand_scheme", ValueOf.toString(t.schema))
                    completeLogin()
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog4()
                    // A failed selection still finishes login, only without storing a schema.
                    completeLogin()
                }
            }
        )
    }

    /**
     * 完成登录
     */
    private fun completeLogin() {
        MmkvHelper.remove("selected_tid")
        getFragmentActivity()?.dismissLoadingDialog()
        val tracker = SensorsTracker()
        tracker.setEventName("f_n_t")
        tracker.addProperty("articleOperation", "进入示例应用")
        tracker.track()
        EventBus.getDefault().post(EventProfileNeedBindGame())
        NativeCallRn.event("EventLoginLogout", "1")
        // Every activity except RegisterAndLoginActivity is finished, the main activity is
        // launched, and then the host activity is finished too.
        AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity::class.java)
        MainLauncher.launchMainActivity(activity)
        getFragmentActivity()?.finish()
    }

    private fun initViews(view: View) {
        MmkvHelper.remove("selected_tid") //清空之前残留的选中主题
        tvSkip = view.findViewById(R.id.tvSkip)
        updateSkipButton(false)
        tvSkip.setOnClickListener {
            // Holds whatever the last row tap stored under this key, which is the theme name, and
            // that value is passed to requestTheme as the tid.
            val guideTab = MmkvHelper.getString("selected_tid")
            // With no row tapped yet the key is empty, so only a toast appears and no request is
            // sent.
            if (StringUtils.isEmptyOrNullStr(guideTab)) {
                ToastUtil.s("请先完成上面的选择哦~")
            } else {
                requestTheme(guideTab)
            }
        }
        topic_recyclerView = view.findViewById(R.id.topic_recyclerView)

        mAdapter = RecommendTopicAdapter(topicThemes)
        mAdapter.setOnItemClickListener { _, _, position ->
            var data = topicThemes.get(position)
            val tracker = SensorsTracker()
            tracker.setEventName("f_n_t")
            tracker.addProperty("articleOperation", data?.name)
            tracker.track()
            // These two keys are written on every tap, whether or not the row has a name.
            MmkvHelper.saveInt("history_tab_type", 2)
            MmkvHelper.saveString("guide_tab_tid", ValueOf.toString(data?.tid))
            // Only a non-null row with a non-null name overwrites selected_tid; otherwise the
            // earlier selection stays.
            data?.run {
                data?.name?.run {
                    MmkvHelper.putString("selected_tid", this)
                }
            }
            // Redraws every row, and the button switches to the selected drawable even when the
            // name was null.
            mAdapter.notifyDataSetChanged()
            updateSkipButton(true)
        }

        topic_recyclerView.layoutManager = LinearLayoutManager(context)
        topic_recyclerView.adapter = mAdapter
    }

    /**
     * isMannual is false on creation and becomes true after the first row tap, with no path back
     * to false.
     */
    private fun updateSkipButton(isMannual: Boolean) {
        val enterButtonIcon = if (isMannual) {
            R.drawable.login_recommend_enter_selected
        } else {
            R.drawable.login_recommend_enter
        }
        tvSkip.setBackgroundResource(enterButtonIcon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
