/*
 * Shows the settlement dialog at the end of a cat game round. It reads a CatOver from the fragment
 * arguments, picks the title from pushType, and lists the players either one by one (gModel 1) or
 * in groups of up to two (gModel 2). Each button's action depends on pushType and on
 * BombCatManager's game type. When gType is 1, updateButtons sets the button labels and may start
 * a countdown from opTimeout that closes the dialog when it runs out. Every exit goes through
 * dismissDialog, which cancels that countdown first; onDestroy cancels it too.
 */
package com.evmebex.chatroom.game.bombcat.military

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmebex.android.game.cat.CatBean
import com.evmebex.android.game.cat.CatOver
import com.evmebex.android.game.cat.CatPlayer
import com.evmebex.android.game.cat.CatQueuePlayer
import com.evmebex.android.game.cat.CatSyncGameData
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.retrofit.RichHttpResult
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.TimeManager
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager
import com.valrodex.android.game.R

import app.chatroom.bombcat.BombCatManager
import com.evmebex.chatroom.constant.game.BombCatType
import app.chatroom.cat.callback.CatGameCallback
import app.chatroom.api2.ChatRoomModel
import app.net.observer.StubObserver as HttpObserver
import app.game.cat.anim.effect.CatGameActions
import app.game.cat.anim.effect.CatGameManager
import game.api.listener.CatGameListener

/**
 * 战况结算
 */
class CatMilitaryDialog : BasicDialogFragment() {

    companion object Factory {

        /**
         * Stores over in the arguments under "catOver", the same key that initWidgets and
         * onViewCreated read back. A null over leaves catOver null, so no list adapter is set and
         * the title keeps its layout text.
         */
        @JvmStatic
        fun newInstance(over: CatOver?): CatMilitaryDialog {
            val dialog = CatMilitaryDialog()
            var bundle = Bundle()
            bundle.putParcelable("catOver", over)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 成员列表背景图
     */
    private lateinit var memberBg: RelativeLayout

    /**
     * 成员列表
     */
    lateinit var memberList: RecyclerView

    /**
     * 标题
     */
    private lateinit var title: TextView

    /**
     * 关闭游戏
     */
    private lateinit var closeButton: TextView

    /**
     * 继续
     */
    private lateinit var nextButton: TextView

    /**
     * 战况结算数据
     */
    private var catOver: CatOver? = null

    /**
     * Assigned only by updateButtons. It is readable from outside but set only here, and canceled
     * in dismissDialog and onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
        private set

    /**
     * Receives the CatBean delivered by gameWatching when the next button is pressed with pushType
     * 1.
     */
    public var callback:CatGameCallback? = null
    override fun getFragmentTag(): String? {
        return CatMilitaryDialog::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.cat_military_layout
    }

    /**
     * Called from onStart, after onCreateView, so its cancelable settings are the ones left in
     * effect. Outside touches can close the dialog, but BackKeyListener still consumes the back
     * key. The width is 83% of the screen width, truncated: 1080px gives 896px.
     */
    fun initDialogStyle() {
        var dialog: Dialog? = dialog
        dialog?.run {
            var win = dialog.window
            win?.let {
                val dm = resources.displayMetrics
                val wl = it.attributes
                wl.gravity = Gravity.CENTER
                wl.width = (dm.widthPixels * 0.83).toInt()
                it.attributes = wl
                it.setWindowAnimations(R.style.dialog_animation_style)
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun initWidgets() {
        super.initWidgets()

        // Reads the arguments here as well, so the list and the buttons see catOver without
        // relying on onViewCreated having run first.
        var bundle = arguments
        bundle?.run {
            catOver = bundle.getParcelable("catOver")
        }

        LogUtils.e("========initWidgets========")
        memberBg = findViewById(R.id.mi_member_bg)
        memberList = findViewById<RecyclerView>(R.id.mi_member_list)
        title = findViewById(R.id.mi_title)

        // 设置标题
        if (catOver?.pushType == 1) {
            title.text = "战绩结算"
        } else if (catOver?.pushType == 2) {
            title.text = "本局结束"
        }
        // 成员列表
        var layoutManager: LinearLayoutManager = WrapContentLinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        memberList.layoutManager = layoutManager
        var type = catOver?.gType
        var model: Int? = catOver?.gModel
        var queue = catOver?.from
        // Personal mode: board entries are appended to the players field, and that list is handed
        // to the adapter.
        if (model != null && model == 1) {// 个人模式
            var militaryAdapter = MilitaryPersionAdapter()
            memberList.adapter = militaryAdapter
            catOver?.board?.let { list ->
               players.addAll(list)
            }
            militaryAdapter.setNewData(players)
        } else if (model != null && model == 2) {// 组队模式
            var militaryQueueAdapter = MilitaryQueueAdapter()
            memberList.adapter = militaryQueueAdapter

            // Groups the board by position: indices 0–1 go to group1, 2–3 to group2, and every
            // later index to group3. Five players give groups of sizes 2, 2 and 1, and three
            // players give 2 and 1. Empty groups are dropped, and a sixth or later player also
            // lands in group3.
            catOver?.board?.let { boardList ->
                var group1 = CatQueuePlayer()
                var tempPlayerList1 = ArrayList<CatPlayer>()
                var group2 = CatQueuePlayer()
                var tempPlayerList2 = ArrayList<CatPlayer>()
                var group3 = CatQueuePlayer()
                var tempPlayerList3 = ArrayList<CatPlayer>()
                boardList.forEachIndexed { index, catPlayer ->
                    when {
                        index < 2 -> {
                            tempPlayerList1.add(catPlayer)
                            group1.catPlayerList = tempPlayerList1
                        }
                        index < 4 -> {
                            tempPlayerList2.add(catPlayer)
                            group2.catPlayerList = tempPlayerList2
                        }
                        else -> {
                            tempPlayerList3.add(catPlayer)
                            group3.catPlayerList = tempPlayerList3
                        }
                    }
                }
                var temp = ArrayList<CatQueuePlayer>()
                if (tempPlayerList1.size != 0) {
                    temp.add(group1)
                }
                if (tempPlayerList2.size != 0)
                    temp.add(group2)
                if (tempPlayerList3.size != 0)
                    temp.add(group3)
                militaryQueueAdapter?.setNewData(temp)
            }
        }

        // 关闭游戏
        closeButton = findViewById(R.id.btn_close_game)
        // 确定
        nextButton = findViewById(R.id.btn_next)
        // In Match mode the dialog closes only after getRoomUserStatus delivers onNext, and in
        // Custom mode only after getRoomWealth does. With a null catOver, or a request that never
        // reaches onNext, the dialog stays open. Any other game type closes at once.
        closeButton.setOnClickListener {
            if(BombCatManager.getInstance().getGameType() == BombCatType.Match) {
                catOver?.let {catOver->
                    ChatRoomModel.getInstance().getRoomUserStatus(this@CatMilitaryDialog,catOver.roomId
                            , object : HttpObserver<RichHttpResult>() {
                        override fun onNext(result: RichHttpResult) {
                            super.onNext(result)
                            dismissDialog()
                        }
                    })
                }

            }else if(BombCatManager.getInstance().getGameType() == BombCatType.Custom){//加入模式
                catOver?.let {catOver->
                    ChatRoomModel.getInstance().getRoomWealth(this@CatMilitaryDialog,catOver.roomId
                            , object : HttpObserver<RichHttpResult>() {
                        override fun onNext(result: RichHttpResult) {
                            super.onNext(result)
                            dismissDialog()
                        }
                    })
                }

            }else{
                dismissDialog()
            }

        }
        nextButton.setOnClickListener {
            // pushType 1 means continue watching: sound 102 plays, gameWatching is requested with
            // its data forwarded to callback, and the dialog closes right away without waiting for
            // the reply.
            if (catOver?.pushType == 1) {
                CatGameManager.getInstance().playSound(102)
                var catGameActions = CatGameActions.getInstance()
                catGameActions.gameWatching(object : CatGameListener {
                    override fun onCatData(data: CatBean?) {
                        callback?.onCatReceived(data)
                    }
                    override fun onError(errorCode: Long, errorMsg: String?) {
                        
                    }
                    override fun onCatSyncData(data: CatSyncGameData?) {
                    }

                })
                dismissDialog()
            } else{
                // Match mode: the dialog closes only when continueGame delivers data, after
                // applySnapshot. An error leaves the dialog open.
                if (BombCatManager.getInstance().getGameType() == BombCatType.Match) {   //匹配模式
                    var catGameActions = CatGameActions.getInstance()
                    catGameActions.continueGame(object : CatGameListener {
                        override fun onCatData(data: CatBean) {
                            BombCatManager.getInstance().applySnapshot(data)
                            dismissDialog()
                        }

                        override fun onError(errorCode: Long, errorMsg: String) {
                        }

                        override fun onCatSyncData(data: CatSyncGameData) {

                        }

                    })
                } else if (BombCatManager.getInstance().getGameType() == BombCatType.Custom) {   //加入模式
                    // Custom mode: sends ready with 0x2 and closes immediately. The snapshot is
                    // applied later, if data arrives.
                    var catGameActions = CatGameActions.getInstance()
                    catGameActions.ready(0x2,object :CatGameListener{
                        override fun onError(errorCode: Long, errorMsg: String) {

                        }

                        override fun onCatData(data: CatBean) {
                            BombCatManager.getInstance().applySnapshot(data)
                        }

                        override fun onCatSyncData(data: CatSyncGameData) {
                        }
                    })
                    dismissDialog()
                }
            }
        }
        // Buttons are configured only when gType is 1. Otherwise they keep their layout state and
        // no countdown starts.
        if (type != null && type == 1) {
            updateButtons(catOver)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    /**
     * Uses the R.style.Dialog theme when an activity is attached, and falls back to the base
     * dialog otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       val activity:FragmentActivity? = getActivity()
        var dialog = if(activity == null) {
            super.onCreateDialog(savedInstanceState)
        }else {
            Dialog(activity, R.style.Dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window background transparent, blocks cancel and outside touch, and installs
        // BackKeyListener. initDialogStyle later turns cancel and outside touch back on in
        // onStart.
        dialog?.window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
       return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.e("========onDestroyView========")
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    /**
     * Reads catOver from the arguments again, with the same key as newInstance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var bundle = arguments
        bundle?.run {
            catOver = bundle.getParcelable("catOver")
        }
    }

    private var players = ArrayList<CatPlayer>()

    /**
     * Returns true only for the back key, which consumes it so back never dismisses the dialog.
     * Every other key is left to the default handling.
     */
    object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * pushType 1 shows only the next button, labelled for continued watching. Otherwise Match and
     * Custom show both buttons with a countdown on the close label, and any other type shows only
     * the close button.
     */
    fun updateButtons(data: CatOver?) {
        if (data != null && data.pushType == 1) {
            nextButton.visibility = VISIBLE
            nextButton.setBackgroundResource(R.drawable.military_btn_4)
            nextButton.text = "继续观战"
            closeButton.visibility = GONE
        } else {
            if(BombCatManager.getInstance().getGameType() == BombCatType.Match){//匹配模式
                nextButton.visibility = VISIBLE
                closeButton.visibility = VISIBLE
                nextButton.text = "再来一局"
                closeButton.text = "关闭游戏"
                updateNextButtonBackground()
                if(data != null){
                    // Remaining seconds come from opTimeout and server time, both taken as
                    // milliseconds and truncated to seconds separately. For example, opTimeout
                    // 95_000 and serviceTime 80_400 give 95 - 80 = 15, so a 15000 ms timer ticks
                    // every second. A ttl of zero or less cancels any earlier timer and starts
                    // none.
                    var ttl = data.opTimeout / 1000 - (TimeManager.getInstance().serviceTime/1000L)
                    if(ttl <= 0L){
                       countDownTimer?.cancel()
                    }else{
                        countDownTimer = object :CountDownTimer(ttl * 1000L,1000L){
                            // When the time runs out, the close label shows 0s and the dialog
                            // dismisses itself.
                            override fun onFinish() {
                                countDownTimer?.cancel()
                                closeButton.text = "关闭游戏(0s)"
                                dismissDialog()
                            }

                            // Seconds are truncated, so 14_999 ms remaining shows as 14s.
                            override fun onTick(ttl: Long) {
                                var seconds = (ttl / 1000L).toInt()
                                closeButton.text = "关闭游戏(${seconds}s)"
                            }

                        }
                        countDownTimer!!.start()
                    }
                }
            }else if(BombCatManager.getInstance().getGameType() == BombCatType.Custom){//加入模式
                nextButton.visibility = VISIBLE
                closeButton.visibility = VISIBLE
                nextButton.text = "准备游戏"
                closeButton.text = "退出游戏"
                if(data != null){
                    // Same remaining-seconds calculation as in Match mode, but with the exit
                    // label.
                    var ttl = data.opTimeout / 1000 - (TimeManager.getInstance().serviceTime/1000L)
                    if(ttl <= 0L){
                        countDownTimer?.cancel()
                    }else{
                        countDownTimer = object :CountDownTimer(ttl * 1000L,1000L){
                            override fun onFinish() {
                                countDownTimer?.cancel()
                                closeButton.text = "退出游戏(0s)"
                                dismissDialog()
                            }

                            override fun onTick(ttl: Long) {
                                var seconds = (ttl / 1000L).toInt()
                                closeButton.text = "退出游戏(${seconds}s)"
                            }

                        }
                    countDownTimer!!.start()
                   }
                }
            }else{
                // Any other game type hides the next button, leaving only a plain close button.
                nextButton.visibility = GONE
                closeButton.visibility = VISIBLE
                closeButton.text = "关闭"
            }

        }
    }
    /**
     * Only Match mode changes the background: military_btn_4 when noPlayerShowing is true, and
     * btn_bg_leave otherwise.
     */
    fun updateNextButtonBackground(){
        if(BombCatManager.getInstance().getGameType() == BombCatType.Match){//匹配模式
            if(BombCatManager.getInstance().noPlayerShowing()){
                nextButton.setBackgroundResource(R.drawable.military_btn_4)

            }else{
                nextButton.setBackgroundResource(R.drawable.btn_bg_leave)
            }
        }

    }
    /**
     * The timer is canceled before dismissing so that no later tick or onFinish touches the views.
     * dismissAllowingStateLoss lets this run from network callbacks even after the state has been
     * saved.
     */
    fun dismissDialog(){
        countDownTimer?.cancel()
        dismissAllowingStateLoss()
    }
}
