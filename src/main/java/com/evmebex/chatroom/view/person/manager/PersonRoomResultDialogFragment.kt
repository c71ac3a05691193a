/*
 * Shows a chat room result dialog with a start time, two formatted counts, a list of recommended
 * users and an auto-turning banner of pages. newInstance packs the room id, the display type and
 * the parcelable result into the arguments. onActivityCreated reads them back and calls
 * showResult, which sets section visibility from the type, rebuilds the list adapter, fills the
 * texts and passes the banners to showBanners. The views are lateinit, so initWidgets must assign
 * them before showResult runs. onPause, onResume and onHiddenChanged stop and restart the banner's
 * turning. Tapping an avatar or a banner page calls into the modules from
 * ModuleMaster.getInstance().
 */
package com.evmebex.chatroom.view.person.manager

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.ui.PersonResultBannerHolder
import app.social.control.FocusModule as IFocusProxy
import app.social.control.GiftModule as IGift
import app.social.control.ModuleHolder as ModuleMaster
import app.widget.banner.CBViewHolderCreator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmebex.android.chatroom.newplay.ChatRoomPersonResult
import com.evmebex.android.chatroom.newplay.PersonResultBanners
import com.evmebex.android.chatroom.newplay.RecommendUserInfo
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.chatroom.adapter.chatroom.newperson.ChatRoomPersonResultAdapter
import com.evmebex.widgets.banner.ConvenientBanner
import java.util.HashMap

class PersonRoomResultDialogFragment : BasicDialogFragment(), MvpView, View.OnClickListener {
    private lateinit var titleView: TextView
    private lateinit var remindView: TextView
    private lateinit var timeView: TextView
    private lateinit var personCount1View: TextView
    private lateinit var personCountView: TextView
    private lateinit var friendRecycler: RecyclerView
    private lateinit var btnView: TextView
    private var extraViews: HashMap<Any?, Any?>? = null
    var banner: ConvenientBanner<*>? = null
    var adapter: ChatRoomPersonResultAdapter? = null
    private var recommendUsers: List<RecommendUserInfo> = listOf()
    private var result: ChatRoomPersonResult? = null
    /**
     * showResult sends any value other than 1, 2 or 3 to its else branch, which hides the remind
     * text, the list and the banner.
     */
    private var type = 0 //0 不显示 1 有推荐和广告 2 有推荐没有广告 3 有广告没有推荐
    private object BannerHolderCreator : CBViewHolderCreator<PersonResultBannerHolder> {
        override fun creator(): PersonResultBannerHolder {
            return PersonResultBannerHolder()
        }
    }

    /**
     * Builds a new adapter on each call, seeded with recommendUsers, which is only ever the empty
     * initial list; showResult then replaces the data through setNewData.
     */
    private fun initRecyclerView() {
        friendRecycler.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        adapter = ChatRoomPersonResultAdapter(R.layout.chat_room_person_result_list, recommendUsers).apply {
            this.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // A tap that DoubleClickCheck reports as a fast double click is ignored, so
                    // one tap can't open the user card twice.
                    if (!DoubleClickCheck.isFastDoubleClick()) {
                        when (view.id) {
                            R.id.iv_avatar -> {
                                openUserCard(adapter.getItem(position) as RecommendUserInfo)
                            }
                        }
                    }
                }
            }
        }
        friendRecycler.adapter = adapter
    }

    /**
     * Visibility comes from type first, but the banner's visibility is then set again from whether
     * result.banners is null. For example, type 2 with non-null banners ends with the banner
     * VISIBLE, and type 1 with null banners ends with it GONE.
     */
    private fun showResult(result: ChatRoomPersonResult?) {
        when (type) {
            1 -> {
                remindView.visibility = View.VISIBLE
                friendRecycler.visibility = View.VISIBLE
                banner?.visibility = View.VISIBLE
            }
            2 -> {
                remindView.visibility = View.VISIBLE
                friendRecycler.visibility = View.VISIBLE
                banner?.visibility = View.GONE
            }
            3 -> {
                remindView.visibility = View.GONE
                friendRecycler.visibility = View.GONE
                banner?.visibility = View.VISIBLE
            }
            else -> {
                remindView.visibility = View.GONE
                friendRecycler.visibility = View.GONE
                banner?.visibility = View.GONE
            }
        }
        initRecyclerView()
        timeView.text = result?.start_time
        // The same string resource formats both counts: num goes to personCountView and active_num
        // to personCount1View.
        personCountView.text = ResUtil.getString(R.string.str_new_person_result_count, result?.num)
        personCount1View.text = ResUtil.getString(R.string.str_new_person_result_count, result?.active_num)
        // A null result or null recommend_user passes null to setNewData.
        adapter?.setNewData(result?.recommend_user as MutableList<RecommendUserInfo>?)
        if (result?.banners != null) {
            banner?.visibility = View.VISIBLE
            showBanners(result.banners)
        } else {
            banner?.visibility = View.GONE
        }
    }

    override fun getFragmentTag(): String {
        return PersonRoomResultDialogFragment::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_person_result
    }

    /**
     * Runs from onStart, when the Dialog object exists; it returns early if the dialog is null,
     * and otherwise centres the window, enables cancel on outside touch and applies the
     * dialogFragmentAnim window animation.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initDialogStyle() {
        val dialog: Dialog = this.dialog ?: return
        val window = dialog.window
        dialog.setCanceledOnTouchOutside(true)
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        titleView = findViewById(R.id.tv_title)
        btnView = findViewById(R.id.tv_btn)
        friendRecycler = findViewById(R.id.rv_friend)
        remindView = findViewById(R.id.tv_remond)
        personCount1View = findViewById(R.id.tv_person_count1)
        personCountView = findViewById(R.id.tv_person_count)
        timeView = findViewById(R.id.tv_time)
        banner = findViewById(R.id.banner)
        btnView.setOnClickListener(this)
    }

    private fun openUserCard(bean: RecommendUserInfo) {
        // The non-null assertion throws if the holder has no focus module. The user id is
        // converted with ValueOf.toString, and the fixed label and false flag are passed to
        // focusUserOrCancel unchanged.
        val focusProxy: IFocusProxy = ModuleMaster.getInstance().focusModule!!
        focusProxy.focusUserOrCancel(
            context,
            ValueOf.toString(bean.userID),
            "聊天室卡片",
            false
        )
    }

    /**
     * True only while the fragment is added and showing.
     */
    override fun isAlived(): Boolean {
        return isAdded && isShowing
    }

    /**
     * Null or empty input hides the banner. Otherwise the pages are bound with
     * BannerHolderCreator. Looping, manual paging and the page dots are all tied to having more
     * than one page, so a single banner stands still with no dots, although turning is still
     * started.
     */
    private fun showBanners(banners: List<PersonResultBanners>?) {
        if (banners != null && banners.size > 0) {
            banner?.visibility = View.VISIBLE
            (banner as ConvenientBanner<PersonResultBanners>?)?.setPages(BannerHolderCreator, banners)?.setOnItemClickListener {
                if (banners.size > 0) {
                    val targetId = banners[it].target
                    val iGift: IGift = ModuleMaster.getInstance().giftModule!!
                    val result = iGift.requestGiftWithListener(context, targetId, "", null)
                    if (!result) {
                        iGift.removeGift(targetId)
                    }
                    dismissAllowingStateLoss()
                }
            }
            banner?.setCanLoop(banners.size > 1)
            banner?.setManualPageable(banners.size > 1)
            banner?.setPointViewVisible(banners.size > 1)
            // The value 3000 is also used by onResume and onHiddenChanged when they restart
            // turning.
            banner?.startTurning(3000)
            banner?.notifyDataSetChanged()
        } else {
            banner?.visibility = View.GONE
            banner?.notifyDataSetChanged()
        }
    }

    override fun dismissLoading() {
    }

    override fun showError(message: String?) {
        ToastUtil.s(message)
    }

    override fun showLoading() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getInt yields 0 for a missing "type", which hides every section, and getParcelable
        // yields null for a missing "result", which leaves the texts unfilled.
        arguments?.run {
            val roomId = getLong("roomId")
            type = getInt("type")
            result = getParcelable("result")
            showResult(result)
        }
    }

    /**
     * Only tv_btn has this fragment as its listener; tapping it dismisses the dialog with
     * dismissAllowingStateLoss.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        if (id == R.id.tv_btn) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        setCancelable(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Stops auto-turning while the fragment is hidden and restarts it at the same interval when it
     * is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val cbBanner: ConvenientBanner<PersonResultBanners>? = banner as ConvenientBanner<PersonResultBanners>?
        if (hidden) {
            cbBanner?.stopTurning()
        } else {
            cbBanner?.startTurning(3000)
        }
    }

    /**
     * onPause and onResume pair up so the banner only turns while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        val cbBanner = banner as ConvenientBanner<PersonResultBanners>?
        cbBanner?.stopTurning()
    }

    override fun onResume() {
        super.onResume()
        val cbBanner = banner as ConvenientBanner<PersonResultBanners>?
        cbBanner?.startTurning(3000)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    private fun clearCache() {
        extraViews?.clear()
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, type: Int, result: ChatRoomPersonResult): PersonRoomResultDialogFragment {
            val fragment = PersonRoomResultDialogFragment()
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putInt("type", type)
            args.putParcelable("result", result)
            fragment.arguments = args
            return fragment
        }
    }
}
