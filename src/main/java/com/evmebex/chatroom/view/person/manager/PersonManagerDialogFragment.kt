/*
 * A bottom-anchored dialog of room-management actions: it shows the current room's lock state and
 * notice, a horizontal list of room managers, and entries for administrators, blacklist, lock and
 * notice editing. initWidgets binds the views and the adapter. Each onStart sizes the window and
 * reloads the room from the shared ChatRoomSeatManager instance, then requests the user list and
 * puts the result into the adapter. A click either opens a route string through the gift module,
 * passes the lock action to the registered OnActionListener, or opens the notice editor, and each
 * of these branches then dismisses the dialog with state loss allowed.
 */
package com.evmebex.chatroom.view.person.manager

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.AppManager
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.chatroom.adapter.chatroom.newperson.ChatRoomPersonManagerAdapter
import com.evmebex.chatroom.entity.TopicManagerBean
import com.evmebex.chatroom.entity.TopicRoomManagerList

import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.api2.ChatRoomModel
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import app.social.control.ModuleHolder as ModuleMaster

class PersonManagerDialogFragment : BasicDialogFragment(), MvpView,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long, editorName: String): PersonManagerDialogFragment {
            val fragment = PersonManagerDialogFragment()
            val bundle = Bundle()
            bundle.putLong("roomId", roomId)
            bundle.putString("topic_editor_name", editorName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var title: TextView
    private lateinit var llManager: LinearLayout
    private lateinit var llBlack: LinearLayout
    private lateinit var lockLayout: LinearLayout
    private lateinit var llAnn: LinearLayout
    private lateinit var rvManager: RecyclerView
    private lateinit var tvAnn: TextView
    private lateinit var tvLock: TextView
    private lateinit var ivLock: ImageView

    /**
     * Starts empty and is handed to the adapter once. Later refreshes swap the adapter's data
     * through setNewData and leave this field as it is.
     */
    private var managers: List<TopicManagerBean> = listOf();

    private var adapter: ChatRoomPersonManagerAdapter? = null

    override fun getFragmentTag(): String {
        return PersonManagerDialogFragment::class.java.simpleName
    }


    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_person_manager
    }

    override fun initWidgets() {
        super.initWidgets()
        title = findViewById(R.id.tv_title)
        llManager = findViewById(R.id.ll_manager)
        llBlack = findViewById(R.id.ll_black)
        lockLayout = findViewById(R.id.ll_lock)
        tvLock = findViewById(R.id.tv_lock)
        ivLock = findViewById(R.id.iv_lock)
        lockLayout = findViewById(R.id.ll_lock)
        llAnn = findViewById(R.id.ll_ann)
        rvManager = findViewById(R.id.rv_manager)
        tvAnn = findViewById(R.id.tv_ann)
        llManager.setOnClickListener(this)
        llAnn.setOnClickListener(this)
        llBlack.setOnClickListener(this)
        tvLock.setOnClickListener(this)
        ivLock.setOnClickListener(this)
        // A horizontal layout manager makes the managers scroll sideways in one row.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvManager.layoutManager = manager;
        adapter = ChatRoomPersonManagerAdapter(R.layout.chat_room_person_manager_list, managers)
        rvManager.adapter = adapter
    }

    /**
     * Called from onStart, once the dialog and its window exist. Width is the full screen width,
     * and -2 is WRAP_CONTENT for the height, so the sheet sits at the bottom and is only as tall
     * as its content.
     */
    fun initDialogStyle() {
        dialog?.run {
            val window = window
            this.setCanceledOnTouchOutside(true)
            if (window != null) {
                window.setLayout(DeviceUtils.getScreenWidth(), -2)
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.dialogFragmentAnim)
            }
        }
    }

    /**
     * True only while the fragment is attached and the base class reports it showing.
     */
    override fun isAlived(): Boolean {
        return isAdded && isShowing
    }

    override fun dismissLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Picks the branch by view id. A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        when (id) {
            R.id.ll_manager -> {
                openRnRoute(1)
                dismissAllowingStateLoss()
            }

            // The lock icon and the lock text both send action code 2. With no listener set,
            // nothing is sent, but the dialog still closes.
            R.id.iv_lock,
            R.id.tv_lock -> {
                listener?.onAction(2)
                dismissAllowingStateLoss()
            }
            R.id.ll_black -> {
                openRnRoute(2)
                dismissAllowingStateLoss()
            }
            // This branch does not dismiss here, because openNoticeEditor dismisses on its own.
            R.id.ll_ann -> {
                openNoticeEditor()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        refreshRoomInfo()
    }

    override fun showError(error: String) {
        ToastUtil.s(error)
    }

    override fun showLoading() {

    }

    private var listener: OnActionListener? = null

    /**
     * Shows the editor on the top activity, using the room id and the notice, or "" when there is
     * no notice. When no room is loaded, nothing is shown, but this dialog is still dismissed.
     */
    fun openNoticeEditor() {
        val u = ChatRoomHolder.getInstance()
        u.roomInfo?.room?.let {
            PersonRoomEditNoticeDialogFragment.newInstance(it.id, it.notice ?: "").show(
                AppManager.getAppManager().topActivity(), "newInstance"
            )
        }
        dismissAllowingStateLoss()
    }

    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * Reads views bound in initWidgets, so it must run after them. When roomInfo or room is null,
     * nothing changes. lockStatus 1 shows locked, and adds the password when role2 is 2.
     * lockStatus 0 shows unlocked. Any other value leaves the lock views unchanged.
     */
    fun refreshRoomInfo() {
        val u = ChatRoomHolder.getInstance()
        u.roomInfo?.room?.let {
            if (it.lockStatus == 1) {
                ivLock.setImageResource(R.drawable.person_room_lock)
                if (ChatRoomHolder.getInstance().role2 == 2) {
                    tvLock.text = "${"已上锁"}-密码:${it.pwd}"
                } else {
                    tvLock.text = "已上锁"
                }
            } else if (it.lockStatus == 0) {
                ivLock.setImageResource(R.drawable.person_room_unlock)
                tvLock.text = "未上锁"
            }
            tvAnn.text = it.notice ?: ""
            // The list is replaced only when the response has entries, so an empty or null result
            // keeps the rows shown before. Errors appear as a toast.
            ChatRoomModel.getInstance().getRoomUsersByTypeWithTag(null, ValueOf.toInt(it.id), LoadingObserver<TopicRoomManagerList>(null, object : PresenterCallbacks.ResultListener<TopicRoomManagerList> {
                override fun onResult(t: TopicRoomManagerList?) {
                    if (t != null && !t.list.isEmpty() && t.list.size > 0) {
                        adapter?.setNewData(t.list)
                    }
                }
            }, PresenterCallbacks.ErrorListener { e ->
                ToastUtil.showToast(e.errorMsg)
            }))
        }
    }

    /**
     * Type 2 selects the blacklist route. Any other value, null included, keeps the administrators
     * route. When showGiftTip returns false, the same string goes to removeGift. Without a gift
     * module, nothing happens.
     */
    fun openRnRoute(type:Int?){
        var routRn = "evmebex://floatRNView?result={\"routeName\":\"PR_ADMINISTRATORS\",\"json\":{}}"
        when (type) {
            2 -> {
                routRn = "evmebex://floatRNView?result={\"routeName\":\"PR_BLACKLIST\",\"json\":{}}"
            }
        }
        val moduleHolder = ModuleMaster.getInstance()
        val giftModule = moduleHolder.giftModule
        if (giftModule != null) {
            val hasTipShown = giftModule.showGiftTip(
                context,
                routRn
            )
            if (!hasTipShown) {
                giftModule.removeGift(routRn)
            }
        }
    }

    /**
     * Receives an action code. This dialog only ever sends 2, from the lock row.
     */
    interface OnActionListener {
        fun onAction(type: Int?)
    }
}
