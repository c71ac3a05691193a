/*
 * Builds the gift raffle setup screen and sends the raffle request. When the view is created, it
 * records the chat room manager's roomId as compereId, wires the click handlers, and then loads a
 * SyveDorPrepareEntity. That entity's raffleList fills the horizontal reward list, and its
 * giftList and description feed the dialogs. The chosen reward (selectedRaffle), the participation
 * gift received by broadcast (giftBean) and hostType are shared state, and each change to them
 * ends in updateSendButton. Sending first checks the balance, then resolves the host id and calls
 * startLottery with CreateSuccessCallback and SendErrorCallback.
 */
package com.evmebex.android.redpacket.fragment.syvedor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syvedor.repository.SyveDorRepository
import app.social.control.ModuleHolder
import app.config.UserSession
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evmebex.android.chatroom.bean.SyveDorBean
import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.chatroom.entity.SyveDorPrepareEntity
import com.evmebex.android.lib.base.BasicFragment
import com.evmebex.android.lib.broadcast.BroadcastCenter
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.redpacket.R
import com.evmebex.android.redpacket.adapter.syvedor.SyveDorHostAdapter
import com.evmebex.android.redpacket.fragment.v2.RedPacketExplainFragment

/**
 * Argument key under which newInstance stores the room id and onViewCreated reads it back.
 */
private const val ROOM_ID = "roomId"

/**
 * Screen for starting a gift raffle. The user picks a reward from raffleList, a participation gift
 * through SyveDorConfigDialogFragment, and a host. The balance is never loaded here; it has to
 * be pushed in through updateBalance before sending can pass checkBalanceEnough.
 */
class SyveDorFragment : BasicFragment() {

    companion object {
        /**
         * Puts roomId into the fragment arguments, so it is kept across fragment recreation and
         * read again in onViewCreated.
         */
        fun newInstance(roomId: Long): SyveDorFragment {
            val fragment = SyveDorFragment()
            val args = Bundle()
            args.putLong(ROOM_ID, roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private var roomId: Long = 0

    /**
     * Chat room manager's roomId, captured once in onViewCreated. The send handler compares it
     * with the current value to detect that the host changed.
     */
    private var compereId: String? = null

    private val hostAdapter by lazy(LazyThreadSafetyMode.NONE) { SyveDorHostAdapter(R.layout.item_gift_raffle) }

    private var prepareEntity: SyveDorPrepareEntity? = null
    /**
     * 0 selects the compere and 1 the current user. The value -1, set by the send handler, means
     * neither is selected and keeps sending disabled.
     */
    private var hostType = 0//类型 0：主持 1 本尊
    private var selectedRaffle: SyveDorBean? = null
    /**
     * Participation gift taken from the gift_raffle_config broadcast. It is cleared when its total
     * value exceeds the chosen reward's value.
     */
    private var giftBean: SyveDorBean? = null

    /**
     * Registered for the fragment's whole lifetime, so it can fire while no view exists. The view
     * updates then go through view?. and are skipped, but giftBean still changes.
     */
    private val giftConfigReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "gift_raffle_config" -> {
                    giftBean = intent?.getParcelableExtra("obj")
                    // Total gift value is unit value times count, e.g. 20 × 3 = 60. The "obj"
                    // extra must be present, since giftBean is read with !!.
                    val giftValue = giftBean!!.giftValue * giftBean!!.giftNumber
                    // Rejects the gift only when a reward is already chosen and is worth less. For
                    // example, a reward of 10 × 5 = 50 against a gift worth 60 resets the label
                    // and clears giftBean. Equal values are accepted.
                    if (selectedRaffle != null
                            && selectedRaffle!!.giftValue * selectedRaffle!!.giftNumber < giftValue) {
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.setBackgroundResource(R.drawable.bg_select_join_gift)
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.setTextColor(Color.parseColor("#AAACB3"))
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.text = "选择参与礼物"
                        giftBean = null
                        ToastUtil.s("参与礼物价值需要小于等于奖励价值哦")
                    } else {
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.background = null
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.setTextColor(Color.parseColor("#FFFFFF"))
                        view?.findViewById<TextView>(R.id.tv_gift_name)?.text = giftBean?.giftName + "x" + giftBean?.giftNumber
                    }

                    // Runs on both branches, so the send button reflects the new or the cleared
                    // gift.
                    updateSendButton()
                }
            }
        }
    }

    override fun getFragmentTag(): String {
        return SyveDorFragment::class.java.name
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_prepare_gift_raffle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, which ties the receiver to onCreate–onDestroy
        // rather than to the view lifecycle.
        BroadcastCenter.getInstance().registerReceiver(giftConfigReceiver, "gift_raffle_config")
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastCenter.getInstance().unregisterReceiver(giftConfigReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This snapshot is the reference for the send handler: a later mismatch with the manager's
        // roomId is treated as the host having left.
        compereId = ModuleHolder.getInstance().chatRoomManager?.roomId
        roomId = arguments?.getLong(ROOM_ID) ?: 0
        initViews()

        // Loads the reward list and the gift options. A null result is ignored and a failure only
        // logs, so the list stays empty.
        SyveDorRepository.getInstance().getStartDraw(roomId, QuietObserver(null, object : PresenterCallbacks.ResultListener<SyveDorPrepareEntity> {
            override fun onResult(entity: SyveDorPrepareEntity?) {
                if (entity != null) {
                    prepareEntity = entity
                    refreshRaffleList()
                }
            }
        }, LoadErrorCallback))
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.tv_compere_name)?.text = ModuleHolder.getInstance().chatRoomManager?.currentRoomUser?.nickName
        requireView().findViewById<ImageView>(R.id.img_checkbox_compere)?.isSelected = true
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = manager
        // 左右箭头滚动到的奖励位置
        var currentPosition = 0
        // The local currentPosition above is shared by this click handler and both arrow handlers,
        // so clicking an item moves the arrows' starting point to it.
        hostAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                if (adapter is SyveDorHostAdapter) {
                    adapter.let {
                        val list = prepareEntity?.raffleList
                        // Clicks before the prepare data arrives, or on an empty list, do nothing.
                        if (list.isNullOrEmpty()) {
                            return
                        }
                        currentPosition = position
                        selectedRaffle = list?.get(position)
                        // Reward total, e.g. 10 × 5 = 50, is written to the value label even when
                        // the highlight is refused below.
                        val giftValue = selectedRaffle!!.giftValue * selectedRaffle!!.giftNumber!!
                        requireView().findViewById<TextView>(R.id.tv_raffle_value)?.text = "共" + giftValue + "狗粮"

                        // A reward worth less than the current gift keeps the previous highlight
                        // and shows a toast. Equal values are allowed.
                        if (giftBean != null && giftValue < giftBean!!.giftValue * giftBean!!.giftNumber) {
                            ToastUtil.s("奖励价值需要大于参与礼物价值哦")
                        } else {
                            adapter.setSelectedPosition(position)
                        }
                        updateSendButton()
                    }
                }
            }

        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = hostAdapter
        requireView().findViewById<ImageView>(R.id.img_advance)?.setOnClickListener {
            val list = prepareEntity?.raffleList
            if (list.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Steps one position toward the start, clamped at 0. Scrolling does not change the
            // selection.
            currentPosition--
            if (currentPosition < 0) {
                currentPosition = 0
            }
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(currentPosition)
        }

        requireView().findViewById<ImageView>(R.id.img_back)?.setOnClickListener {
            val list = prepareEntity?.raffleList
            if (list.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Steps one position toward the end, clamped to size - 1. For example, with 3 items at
            // position 2 it stays at 2.
            currentPosition++
            if (currentPosition >= list.size) {
                currentPosition = list.size - 1
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(currentPosition)
        }

        requireView().findViewById<TextView>(R.id.tv_explain)?.setOnClickListener {
            if (!DoubleClickCheck.isFastDoubleClick()) {
                // Shows prepareEntity.description, which is null until loading finishes.
                RedPacketExplainFragment.createWithContent(prepareEntity?.description, 2)?.show(childFragmentManager, RedPacketExplainFragment::class.java.name)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_gift_name)?.setOnClickListener {
            if (!DoubleClickCheck.isFastDoubleClick()) {
                // Gift options are null until loading finishes, and the current giftBean is passed
                // along. The receiver above handles the gift_raffle_config broadcast that carries
                // a chosen gift.
                val list = if (prepareEntity == null) null else prepareEntity!!.giftList
                val fragment = SyveDorConfigDialogFragment.newInstance(list, giftBean)
                fragment?.show(childFragmentManager, fragment.fragmentTag)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.linear_compere)?.setOnClickListener {
            // Picking a host also clears hostType -1, which re-enables sending if the gift and
            // reward values allow it.
            hostType = 0
            requireView().findViewById<ImageView>(R.id.img_checkbox_compere)?.isSelected = true
            requireView().findViewById<ImageView>(R.id.img_checkbox_me)?.isSelected = false
            updateSendButton()
        }

        requireView().findViewById<LinearLayout>(R.id.linear_me)?.setOnClickListener {
            hostType = 1
            requireView().findViewById<ImageView>(R.id.img_checkbox_compere)?.isSelected = false
            requireView().findViewById<ImageView>(R.id.img_checkbox_me)?.isSelected = true
            updateSendButton()
        }

        requireView().findViewById<TextView>(R.id.tv_send)?.setOnClickListener {
            // The balance and reward checks run first, so a missing balance stops sending before
            // any host check.
            if (!checkBalanceEnough()) {
                return@setOnClickListener
            }
            val compereUserId: String?
            val hostUserId: Long

            if (hostType == 0) {
                compereUserId = ModuleHolder.getInstance().chatRoomManager?.roomId
                // Treats the host as gone when the manager has no roomId now or it differs from
                // the snapshot. Setting hostType to -1 clears both checkboxes and disables sending
                // until a host is picked again.
                if (compereUserId == null || (compereId != null && compereId != compereUserId)) {
                    ToastUtil.s("你选择的主持已经下麦，请重新选择")
                    hostType = -1
                    requireView().findViewById<ImageView>(R.id.img_checkbox_compere)?.isSelected = false
                    requireView().findViewById<ImageView>(R.id.img_checkbox_me)?.isSelected = false
                    requireView().findViewById<TextView>(R.id.tv_compere_name)?.text = ModuleHolder.getInstance().chatRoomManager?.currentRoomUser?.nickName
                    updateSendButton()
                    return@setOnClickListener
                }
                // Also stops when no snapshot was taken. Otherwise the snapshot becomes the Long
                // host id, and toLong throws if it is not numeric.
                if (compereId == null || compereId != compereUserId) {
                    ToastUtil.s("发起礼物抽奖失败")
                    return@setOnClickListener
                }
                hostUserId = compereId!!.toLong()
            } else {
                hostUserId = UserSession.getHxUserIdAsLong()
            }
            // Sends 0 as the reward id when none is selected, and 0 as the gift id when no gift is
            // set.
            val configId = selectedRaffle?.configId ?: 0L
            val raffleConfigId = if (giftBean == null) 0L else giftBean?.configId!!
            // On success only the red_packet_create broadcast happens; this fragment neither
            // closes nor resets itself here.
            SyveDorRepository.getInstance().startLottery(roomId, configId, raffleConfigId, hostUserId, QuietObserver(null, CreateSuccessCallback, SendErrorCallback))
        }
    }

    /**
     * Returns false with a toast when the balance or the reward is missing. It opens the subscribe
     * dialog when the spendable balance does not cover the reward total.
     */
    private fun checkBalanceEnough(): Boolean {
        if (balance == null) {
            ToastUtil.s("账户余额信息或者中奖礼物信息获取失败")
            return false
        }
        if (selectedRaffle == null) {
            ToastUtil.s("账户余额信息或者中奖礼物信息获取失败")
            return false
        }
        // Spendable balance excludes nobility_gl_num and is floored at 0. For example, 100 - 30 =
        // 70 covers a 10 × 5 = 50 reward, while 20 - 30 becomes 0.
        var balanceRemained = balance!!.gou_liang_num - balance!!.nobility_gl_num
        if (balanceRemained < 0) balanceRemained = 0L
        if (balanceRemained < selectedRaffle!!.giftValue * selectedRaffle!!.giftNumber) {
            // Passes the full gou_liang_num, not the reduced spendable amount, to the subscribe
            // dialog.
            ModuleHolder.getInstance().subscribeHelper?.showSubscribeDialog(context, if (balance == null) 0L else balance!!.gou_liang_num, 0, 2, "礼物抽奖")
            return false
        }
        return true
    }

    private var balance: BalanceEntity? = null

    /**
     * Only stores the value; the send button state is not recomputed here.
     */
    fun updateBalance(balanceEntity: BalanceEntity) {
        balance = balanceEntity
    }

    private fun updateSendButton() {
        // When both a reward and a gift are set, the value comparison below decides the final
        // state together with hostType: the reward value must be at least the gift value.
        view?.findViewById<TextView>(R.id.tv_send)?.isEnabled = giftBean != null && selectedRaffle != null && hostType != -1
        if (selectedRaffle != null && giftBean != null) {
            val raffleValue = selectedRaffle!!.giftValue * selectedRaffle!!.giftNumber!!
            val giftValue = giftBean!!.giftValue * giftBean!!.giftNumber
            if (raffleValue < giftValue) {
                view?.findViewById<TextView>(R.id.tv_send)?.isEnabled = false
            } else {
                view?.findViewById<TextView>(R.id.tv_send)?.isEnabled = hostType != -1
            }
        }
    }

    private fun refreshRaffleList() {
        // An absent or empty list leaves the adapter's current data untouched.
        if (prepareEntity == null || prepareEntity!!.raffleList.isNullOrEmpty()) {
            return
        }
        // Replaces the adapter contents; the item clicks and the arrow positions index into this
        // same list.
        hostAdapter?.setNewData(prepareEntity!!.raffleList as List<SyveDorBean?>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
