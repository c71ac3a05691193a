/*
 * Drives the upper info panel of the gift combine screen, showing level progress, guarantee
 * progress and a summary of the selected packet gifts. refreshLevelViews reads the combine entity
 * cached in GiftCombineManager, draws it, and copies its counts into the fragment's fields, which
 * the guarantee toggle and refreshGuaranteeViews then use. The guarantee toggle changes
 * pendingSynthesis, the packet button loads gifts into the manager and opens a picker, and the
 * submit button broadcasts a combine request. A receiver registered in onCreateView and removed in
 * onDestroyView redraws the selection after a packet confirm. After a combine result it also
 * clears the guarantee and re-requests the entity.
 */
package com.evmebex.android.gift.fragments.combine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evmebex.android.gift.GiftEntity
import com.evmebex.android.gift.R
import com.evmebex.android.gift.bean.combine.GiftCombineEntity
import com.evmebex.android.gift.bean.combine.GiftCombineRequestData
import com.evmebex.android.gift.fragmlaents.combine.GiftCombinePacketFragment
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.android.lib.utils.ValueOf
import app.gift.model.GiftModel
import app.gift.model.GiftModel2
import app.gift.combine.GiftCombineManager
import app.gift.dialog.GiftCombineGuaranteeDialog
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import kotlinx.android.synthetic.main.fragment_gift_combine_info.*

/**
 * 礼物合成 上面资料
 */
class GiftCombineInfoFragment : BasicFragment() {

    // Takes no arguments; all the data comes from GiftCombineManager, not from fragment arguments.
    companion object {
        fun newInstance() = GiftCombineInfoFragment()
    }

    /**
     * 总合成次数
     */
    private var totalSynthesis = 0

    /**
     * 当前已合成
     */
    private var currentSynthesis = 0

    /**
     * 待确定的合成, 保底选中后
     */
    private var pendingSynthesis = 0

    /**
     * 额外合成保底
     */
    private var additionalGuarantee = 0

    /**
     * 已使用强化保底次数
     */
    private var usedGuaranteeTimes = 0

    // The fields all start at 0, so the level refresh must run first to fill them. If no entity is
    // cached they stay 0, and the guarantee click then returns at once.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLevelViews()
        setupClickListeners()
    }

    override fun getFragmentTag(): String = GiftCombineInfoFragment::class.java.name

    override fun getResourceId(): Int = R.layout.fragment_gift_combine_info

    // Registering here and unregistering in onDestroyView gives one registration per view
    // lifetime.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Listens for packet confirmation and combine results. It is removed in onDestroyView.
        BroadcastCenter.getInstance().registerReceiver(resultReceiver, "gift_combine_packet_confirm", "gift_combine_result_out")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BroadcastCenter.getInstance().unregisterReceiver(resultReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setupClickListeners() {
        imgRule?.setOnClickListener {
            BroadcastCenter.getInstance()
                    .action("gift_combine_rule_in")
                    .broadcast()
        }

        imgGuarantee?.setOnClickListener {
            // The click is ignored while usedGuaranteeTimes, copied from the entity's
            // usedTimesGuarantee, is 0.
            if (usedGuaranteeTimes == 0) return@setOnClickListener

            if (!imgGuarantee.isSelected) {
                // Example: with total 100 and current 80, an additional value of 15 gives 95, so
                // it is selected with pending 15. A value of 25 gives 105, so the dialog opens
                // instead.
                if (currentSynthesis + additionalGuarantee <= totalSynthesis) {
                    imgGuarantee.isSelected = true
                    pendingSynthesis += additionalGuarantee
                    refreshGuaranteeViews()
                } else {
                    // 超过上限， 弹出弹窗
                    context?.apply {
                        // With no cached entity the click does nothing and the button stays
                        // unselected.
                        GiftCombineManager.getCombineEntity()?.also { entity ->
                            GiftCombineGuaranteeDialog(this, R.style.MyDialog).apply {
                                setGuaranteeLimit(entity.initSynthesis)
                                setListener(object : GiftCombineGuaranteeDialog.IntensifyListener {
                                    override fun onClick() {
                                        // Confirming fills only the remaining room, e.g. 100 - 80
                                        // = 20, instead of the full additional value.
                                        pendingSynthesis = totalSynthesis - currentSynthesis
                                        imgGuarantee.isSelected = true
                                        refreshGuaranteeViews()
                                    }
                                })
                                show()
                            }
                        }
                    }
                }
            } else {
                imgGuarantee.isSelected = false
                // The clamp covers the capped case: a pending of 20 minus an additional 25 would
                // be -5, so it becomes 0.
                pendingSynthesis -= additionalGuarantee
                if (pendingSynthesis < 0) pendingSynthesis = 0
                refreshGuaranteeViews()
            }
        }

        imgPacket.setOnClickListener {
            // Clicks within 1000 ms of the previous one are dropped, so repeated taps do not start
            // several loads.
            if (DoubleClickCheck.isFastDoubleClick(1000)) return@setOnClickListener
            GiftModel2.getInstance().loadGifts(99, ValueOf.toString(1), ValueOf.toString(GiftCombineManager.getSelectedCoins()),
                    QuietObserver(null, PresenterCallbacks.ResultListener<List<GiftEntity>> { list ->
                        list?.apply {
                            // Only gifts with gou_liang above 0 are stored; the packet picker
                            // reads this list from the manager.
                            GiftCombineManager.setPacketGiftList(filter { entity ->
                                entity.gou_liang > 0
                            }.toMutableList())

                            // The callback arrives later, so it checks isAdded before touching
                            // childFragmentManager. The tag lookup keeps a second picker from
                            // opening over one already shown.
                            if (isAdded && childFragmentManager.findFragmentByTag(GiftCombinePacketFragment::class.java.name) == null) {
                                GiftCombinePacketFragment.newInstance().apply {
                                    show(this@GiftCombineInfoFragment.childFragmentManager, fragmentTag)
                                }
                            }
                        }

                    }, PresenterCallbacks.ErrorListener {
                        LogUtils.e("jdoe", "背包礼物获取失败")
                    }))
        }

        tvSubmit.setOnClickListener {
            // 开始合成一件或多件礼物
            GiftCombineManager.getSelectedBeans()?.takeIf { it.isNotEmpty() }?.run {
                // The guarantee flag is sent as 1 or 0. The `!!` throws if the manager has
                // selected beans but no selected coins.
                GiftCombineRequestData(if (imgGuarantee.isSelected) 1 else 0, GiftCombineManager.getSelectedCoins()!!, this).let {
                    val intent = Intent().apply {
                        putExtra("obj", it)
                    }
                    // The request data travels in the "obj" extra of the broadcast.
                    BroadcastCenter.getInstance().intent(intent)
                            .action("gift_combine_result_in")
                            .broadcast()
                }
            } ?: run {

                // A null or empty selection lands here and shows a toast pointing the user to the
                // packet button.
                ToastUtil.s("点击这里加入背包礼物")
                imgPacket?.setImageResource(R.drawable.button_gift_combine_packet_highlight)
                // After 1500 ms the normal image returns; the safe call skips this if the view is
                // gone by then.
                UIHandler.create().postDelayed({
                    imgPacket?.setImageResource(R.drawable.button_gift_combine_packet)
                }, 1500)
            }
        }
    }

    private val resultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                // A packet confirm changes only the selection. A combine result also changes the
                // guarantee and level data, so those are reset and fetched again.
                when (action) {
                    "gift_combine_packet_confirm" -> {
                        refreshSelectionViews()
                    }
                    "gift_combine_result_out" -> {
                        refreshSelectionViews()
                        resetGuaranteeSelection()
                        loadCombineEntity()
                    }
                }
            }
        }
    }

    /**
     * 刷新礼物选择区域
     */
    private fun refreshSelectionViews() {
        val coins = GiftCombineManager.getTotalCoins()
        val count = GiftCombineManager.getSelectedCount()
        // The active button style needs both a positive coin total and a positive count; either
        // being 0 shows the prompt text.
        if (coins > 0 && count > 0) {
            this.tvNum?.text = "已选择${count}个"
            this.tvPrice?.text = "共计${coins}狗粮"
            this.tvSubmit?.setBackgroundResource(R.drawable.bg_gift_combine_button_rule)
            this.tvSubmit?.setTextColor(0xFFFFFFFF.toInt())
        } else {
            this.tvNum?.text = "选择背包礼物"
            this.tvPrice?.text = "进行合成"
            this.tvSubmit?.setBackgroundResource(R.drawable.bg_gift_combine_button_info)
            this.tvSubmit?.setTextColor(0xFFE4C7C2.toInt())
        }
    }

    /**
     * 刷新等级及合成各进度区域
     */
    private fun refreshLevelViews() {
        // Inside apply, names such as currentSynthesis and additionalGuarantee resolve to the
        // entity. pendingSynthesis is the fragment's own field.
        GiftCombineManager.getCombineEntity()?.apply {
            tvLevel?.text = "等级Lv.$level"
            tvCurrentSynthesis?.text = "加入强化保底 +$additionalGuarantee"
            tvRemainingGuarantee?.text = "($usedTimesGuarantee/$totalTimesGuarantee)"
            tvLevelRate?.text = "($levelAlreadyExt/$levelExt)"
            // The label adds the fragment's pending amount to the entity's current count. For
            // example, 80 plus 15 pending over 100 shows (95/100).
            tvGuaranteeRate?.text = "(${currentSynthesis + pendingSynthesis}/$initSynthesis)"
            progressLevel?.max = levelExt.toInt()
            progressLevel?.setAllProgress(levelAlreadyExt.toInt(), 0)
            progressGuarantee?.max = initSynthesis.toInt()
            // The guarantee bar draws the confirmed amount plus the pending part on top of it.
            progressGuarantee?.setAllProgress(currentSynthesis.toInt(), pendingSynthesis)


            // The entity values are copied only after drawing. These fields are what the click
            // handlers and refreshGuaranteeViews read later.
            this@GiftCombineInfoFragment.totalSynthesis = initSynthesis.toInt()
            this@GiftCombineInfoFragment.currentSynthesis = currentSynthesis.toInt()
            this@GiftCombineInfoFragment.additionalGuarantee = additionalGuarantee.toInt()
            this@GiftCombineInfoFragment.usedGuaranteeTimes = usedTimesGuarantee
        }
    }

    /**
     * 更新保底的显示
     */
    private fun refreshGuaranteeViews() {
        // Uses the copied fields, so it reflects the last entity that refreshLevelViews saw.
        tvGuaranteeRate?.text = "(${currentSynthesis + pendingSynthesis}/$totalSynthesis)"
        // Unlike the other views, progressGuarantee has no safe call here.
        progressGuarantee.setAllProgress(currentSynthesis, pendingSynthesis)
        if (imgGuarantee.isSelected) {
            tvCurrentSynthesis?.text = "已强化，增加${additionalGuarantee}点合成保底"
        } else {
            tvCurrentSynthesis?.text = "加入强化保底 +$additionalGuarantee"
        }
    }

    /**
     * 请求最新的合成引导信息
     */
    private fun loadCombineEntity() {
        // On success the entity is cached in the manager first, then redrawn, so later reads of
        // the manager see the new data. A failure only shows a toast.
        GiftModel.requestCombineInfo(QuietObserver(null, PresenterCallbacks.ResultListener<GiftCombineEntity> { entity ->
            entity?.apply {
                GiftCombineManager.setCombineEntity(this)
                refreshLevelViews()
            }
        }, PresenterCallbacks.ErrorListener {
            ToastUtil.s("启动礼物合成失败")
        }))

    }

    /**
     * 取消保底的选中
     */
    private fun resetGuaranteeSelection() {
        // Called before loadCombineEntity on a result, so the refreshed labels show no pending
        // amount. The pending count is cleared even when the view is gone.
        if (imgGuarantee != null) {
            imgGuarantee.isSelected = false
        }
        pendingSynthesis = 0
    }
}
