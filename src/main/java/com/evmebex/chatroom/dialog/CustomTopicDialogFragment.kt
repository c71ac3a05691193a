/*
 * Shows a bottom sheet with a chat room's topic and the name of its editor, read from the
 * arguments "roomId", "topic" and "topic_editor_name". The edit button closes this sheet and opens
 * TopicEditDialog with the same room id and topic. ChatRoomSeatManager decides whether the edit
 * button is shown at all. The MvpView loading hooks do nothing, and errors appear as a toast.
 */
package com.evmebex.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.chatroom.ChatRoomSeatManager
import com.evmebex.android.lib.base.BasicDialogFragment
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.R
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog

class CustomTopicDialogFragment : BasicDialogFragment(), MvpView {
    private lateinit var tvTopic: TextView
    private lateinit var tvTopicEditName: TextView
    private lateinit var ibtnEdit: ImageButton
    private var roomId: Long = 0L
    private var topic: String? = null
    private var topicEditorName: String? = null

    companion object {}

    override fun getFragmentTag(): String {
        return BottomGameCloseDialog::class.java.simpleName
    }

    override fun getResourceId(): Int {
        return R.layout.dialog_fragment_custom_topic
    }

    fun initDialogStyle() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Touching outside the sheet closes it.
            dialog.setCanceledOnTouchOutside(true)
            window?.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.dialogFragmentAnim)
        }
    }

    /**
     * Reports true only while the fragment is added and its dialog is showing.
     */
    override fun isAlived(): Boolean {
        return isAdded && isShowing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTopic = view.findViewById(R.id.tv_tipic)
        tvTopicEditName = view.findViewById(R.id.tv_tipic_edit_name)
        ibtnEdit = view.findViewById(R.id.ibtn_edit)
        // This listener runs on tap, after the arguments below have filled roomId and topic, so it
        // sends the loaded values. The sheet is dismissed first. If the fragment has no activity
        // by then, the editor is not opened.
        ibtnEdit.setOnClickListener {
            this@CustomTopicDialogFragment.dismiss()
            val act = activity ?: return@setOnClickListener
            TopicEditDialog().apply {
                val args = Bundle().apply {
                    putLong("roomId", roomId)
                    // A null topic leaves the key out, so the editor receives only the room id.
                    topic?.let { putString("topic", it) }
                }
                arguments = args
                // Inside apply, this refers to the TopicEditDialog, so the tag is the editor's own
                // fragmentTag.
                show(act.supportFragmentManager, this.fragmentTag)
            }
        }
        arguments?.apply {
            // A missing "roomId" key reads as 0.
            roomId = getLong("roomId")
            topic = getString("topic")
            topicEditorName = getString("topic_editor_name")
        }
        // A null topic or editor name leaves the text view as the layout defines it.
        topic?.let { tvTopic.text = it }
        topicEditorName?.let { tvTopicEditName.text = it }
        // The edit button is shown when the user sits on a type-one seat or when role2 equals 2,
        // and is hidden otherwise.
        if (ChatRoomSeatManager.getInstance().isSelfOnTypeOneSeat || ChatRoomSeatManager.getInstance().role2 == 2) {
            ibtnEdit.visibility = View.VISIBLE
        } else {
            ibtnEdit.visibility = View.GONE
        }
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun showError(msg: String?) {
        ToastUtil.s(msg)
    }
}
