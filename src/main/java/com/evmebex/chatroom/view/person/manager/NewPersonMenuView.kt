/*
 * Implements a top-anchored room menu dialog whose three rows lock or unlock the room, open room
 * management, or request a game switch. The current lock state arrives as the "lockStatus"
 * argument, sets the lock row's icon and label in onViewCreated, and is read again on each click
 * to choose which confirmation list to build. The lock and management rows dismiss this dialog
 * before opening their follow-up dialog on the top activity. The play row keeps the menu open and
 * reports its outcome through GameSwitchObserver toasts. Window size, gravity, animation and
 * status bar colour are applied in onStart, once the dialog exists.
 */
package com.evmebex.chatroom.view.person.manager

import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.api2.ChatRoomModel
import app.config.UserSession
import app.config2.AppConfig
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.utils.AppManager
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ImmersiveModeUtils
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.dialog.CommonListDialog

class NewPersonMenuView : BasicDialogFragment(), View.OnClickListener {
    companion object {
        private val TAG = NewPersonMenuView::class.java.simpleName
    }

    /**
     * Cleared when the view is destroyed; nothing in this class fills it.
     */
    var viewCache: HashMap<*, *>? = null
    /**
     * Kept so the confirm item's listener, which runs after create() returns, can dismiss the
     * dialog it belongs to.
     */
    private var menuDialog: CommonListDialog? = null

    /** 设置沉浸式模式 */
    fun setImmersiveStyle() {
        ImmersiveModeUtils.immersiveAboveAPI23(
            AppManager.getAppManager().topActivity() as AppCompatActivity?,
            ResUtil.getColor(context, R.color.color_ff00f0bb),
            ResUtil.getColor(context, R.color.color_ff00f0bb),
            AppConfig.isBetaBuild()
        )
    }

    override fun getFragmentTag(): String {
        return NewPersonMenuView::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.new_person_menu_layout
    }

    fun initDialogStyle() {
        val window = dialog?.window
        // Full screen width with a fixed dimen height, sliding from and pinned to the top. Touches
        // outside cancel it.
        window?.setLayout(DeviceUtils.getScreenWidth(), ResUtil.getDimens(R.dimen.lyg_dp_140))
        window?.setWindowAnimations(R.style.dialog_animation_top)
        dialog?.setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.TOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the base dialog path also gets the no-title full-screen
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen) //设置dialg主题
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses BottomDialogStyle when attached to an activity; with no activity it falls back to
        // the base dialog.
        return activity?.let { Dialog(it, R.style.BottomDialogStyle) }
            ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
        // Runs on every start, after initDialogStyle, because the window only exists once the
        // dialog has been created.
        applyStatusBarColor(StringUtils.formatColorWithString("#FBF3E1", 0))
    }

    lateinit var encryptLayout: LinearLayout
    lateinit var encryptIcon: ImageView
    lateinit var encryptTitle: TextView

    lateinit var roomManagerLayout: LinearLayout
    lateinit var playLayout: LinearLayout

    /**
     * 0 means unlocked for the icon and label; only exactly 1 makes a click offer unlocking.
     */
    private var lockStatus: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the top activity to be an AppCompatActivity or null; any other activity type
        // makes the cast throw.
        setImmersiveStyle()
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getString("roomId")
            // Bundle.getLong returns 0 for a missing key, so a menu opened without this argument
            // shows the unlocked state.
            this.lockStatus = it.getLong("lockStatus")
        }

        encryptLayout = view.findViewById(R.id.layoutEncrypt)
        encryptLayout.setOnClickListener(this)
        encryptIcon = view.findViewById(R.id.encrypt_icon)
        encryptTitle = view.findViewById(R.id.encrypt_title)
        // Any value other than 0 shows the closed icon and unlock label, while onClick offers
        // unlocking only for exactly 1. For example, 2 shows the unlock label but a tap opens the
        // lock prompt.
        if (ValueOf.toInt(lockStatus) == 0) {
            encryptIcon.setImageResource(R.drawable.person_room_open)
            encryptTitle.text = "房间加锁"
        } else {
            encryptIcon.setImageResource(R.drawable.person_room_closed)
            encryptTitle.text = "房间解锁"
        }

        roomManagerLayout = view.findViewById(R.id.ll_room_manager)
        roomManagerLayout.setOnClickListener(this)
        playLayout = view.findViewById(R.id.layoutPlay)
        playLayout.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.layoutEncrypt -> {
                if (this.isAdded) {
                    // Allowing state loss lets the dismissal go through even after the activity
                    // has saved its state. The isAdded check skips it once the fragment is
                    // detached.
                    this.dismissAllowingStateLoss()
                }
                if (ValueOf.toInt(lockStatus) == 1) {
                    showLockMenu(true)
                } else {
                    showLockMenu(false)
                }
            }
            /* 房间管理 */
            R.id.ll_room_manager -> {
                if (this.isAdded) {
                    this.dismissAllowingStateLoss()
                }
                showPersonManager()
            }
            R.id.layoutPlay -> {
                // The room id comes from the seat manager singleton, not from this fragment's
                // arguments. The request passes this fragment, the user's id and the value 5.
                val roomId = ChatRoomHolder.getInstance().roomId
                ChatRoomModel.getInstance().changeSeatType(this, roomId, UserSession.getHxUserIdAsLong(),5,GameSwitchObserver())
            }
        }
    }

    fun showLockMenu(isUnLock: Boolean) {
        val topTitle: String
        val bootmTitle: String
        // isUnLock true builds the unlock wording, whose confirm item sets status 0; false builds
        // the lock wording, which sets 1.
        if (isUnLock) {
            topTitle = "是否取消加锁？"
            bootmTitle = "取消加锁"
        } else {
            topTitle = "是否加锁？"
            bootmTitle = "加锁"
        }

        val builder = CommonListDialog.Builder(AppManager.getAppManager().topActivity())
        // The prompt row's only click handling is analytics tracking; it changes nothing and does
        // not close the list.
        builder.addItem(CommonListDialog.ListItem(topTitle, TrackClickListener.instance, Color.parseColor("#5D6167"), 14))
        builder.addItem(
            CommonListDialog.ListItem(
                bootmTitle,
                View.OnClickListener {
                    if (isUnLock){
                        setLockStatus(0)
                    }else{
                        setLockStatus(1)
                    }
                    menuDialog?.dismiss()
                },
                Color.parseColor("#2E3033"),
                16
            )
        )
        // The list is hosted by the top activity, since this menu has usually been dismissed by
        // the time this runs.
        menuDialog = builder.create()
    }


    fun setLockStatus(status: Long) {

    }

    fun showPersonManager() {
        // Does nothing unless both the room info and its room are present.
        ChatRoomHolder.getInstance().roomInfo?.room?.let {
            PersonManagerDialogFragment.newInstance(
                it.id,
                if (it.topic_editor_name == null) "" else it.topic_editor_name
            ).apply {
                show(AppManager.getAppManager().topActivity(), "newInstance")
                setOnActionListener(object : PersonManagerDialogFragment.OnActionListener {
                    // The state value is ignored. Any action reopens the lock list, chosen from
                    // the lockStatus this dismissed menu still holds.
                    override fun onAction(state: Int?) {
                        if (ValueOf.toInt(lockStatus) == 1) {
                            showLockMenu(true)
                        } else {
                            showLockMenu(false)
                        }
                    }
                })
            }

        }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyStatusBarColor(@ColorInt newColor: Int) {
        // On API levels below Lollipop nothing happens. The flag is needed for the window to draw
        // the status bar colour it is given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = newColor
        }
    }


}
