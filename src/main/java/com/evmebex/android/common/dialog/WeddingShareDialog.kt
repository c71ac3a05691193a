/*
 * Shows a non-cancelable dialog that shares a room card to a friend, group or stranger chat.
 * newInstance packs the chat type value, tag id and ShareEntity into arguments, and onCreate
 * unpacks them and parses the entity's ext JSON into the RoomCard held in extData. onViewCreated
 * draws the rounded backgrounds, fills in the first two room users' avatars and names, and wires
 * cancel to dismiss and send to SendClickListener. SendClickListener reads tagId, chatType,
 * extData and callback straight from this dialog.
 */
package com.evmebex.android.common.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zalritix.android.R
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.GSON
import com.evmebex.chat.constant.ChatConsts.ChatType
import com.evmebex.dialog.ThemeDialogFragment
import com.evmebex.share.entity.ShareEntity

import app.chatroom.model.RoomCard
import app.image.ImageManager

class WeddingShareDialog : ThemeDialogFragment() {
    private var shareEntity: ShareEntity? = null
    internal var tagId: String? = null
    internal var chatType: ChatType? = null
    internal var callback: ((ChatType) -> Unit)? = null
    internal var extData: RoomCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the cancel button's dismiss
        // call is how the user leaves it.
        setCancelable(false)

        arguments?.let {
            shareEntity = it.getParcelable<ShareEntity?>("key_share_entity")
            this.tagId = it.getString("KEY_SHARE_TAG_ID")
            // Maps back the int that newInstance stored from ChatType.value: 2 becomes Friend, 3
            // becomes Group, and any other value becomes Stranger, including the 0 that getInt
            // returns when the key is missing.
            this.chatType = when (it.getInt("KEY_SHARE_TYPE")) {
                2 -> ChatType.Friend
                3 -> ChatType.Group
                else -> ChatType.Stranger
            }
        }

        // A missing ShareEntity throws here, so the dialog must be built through newInstance. A
        // null ext leaves extData null without an exception, while an ext that parses to null
        // throws.
        shareEntity?.let {
            extData = it.ext?.let { ext ->
                GSON.create().data(ext).getSync(RoomCard::class.java)
                        ?: throw NullPointerException("shareEntity ext must not be null")
            }

        } ?: throw NullPointerException("ShareEntity must not be null")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_msg, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 8dp is converted to pixels once and reused for the dialog's corners and the bottom
        // corners of both buttons, so the rounding lines up.
        val cornerRadius = DensityUtil.dip2px(8f).toFloat()
        view.background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(Color.WHITE)
        }

        view.findViewById<EditText>(R.id.et_msg).apply {
            background = GradientDrawable().apply {
                this.cornerRadius = DensityUtil.dip2px(20f).toFloat()
                setColor(Color.parseColor("#EEEEEE"))
            }
        }

        view.findViewById<TextView>(R.id.tv_cancel).apply {
            background = GradientDrawable().apply {
                // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom-left corner of tv_cancel is rounded.
                this.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                this.setColor(Color.WHITE)
                setStroke(1, Color.parseColor("#E3E3E3"))

            }

            setOnClickListener {
                dismiss()
            }
        }


        view.findViewById<TextView>(R.id.tv_send).apply {
            background = GradientDrawable().apply {
                // Indices 4 and 5 are the bottom-right pair, so only that corner of tv_send is
                // rounded, mirroring the cancel button.
                this.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, 0f, 0f)
                this.setStroke(1, Color.parseColor("#E3E3E3"))
                this.setColor(Color.WHITE)
            }

            setOnClickListener(SendClickListener(this, this@WeddingShareDialog, cornerRadius))

        }

        extData?.let {
            // Only indices 0 and 1 fill the left and right slots, and any further users are
            // skipped. A null list or a missing second user leaves those views as the layout
            // defines them.
            it.roomUsers?.forEachIndexed { index, roomUser ->
                when(index){
                    0 -> {
                        // Loads the avatar with the user id as its key, styles it as a circle, and
                        // shows it in the left image view.
                        ImageManager.loadUrl(roomUser.avatarUrl)
                                .apply { setKey(roomUser.userId.toString()) }
                                .getStyleBuilder()
                                .apply {
                                    asCircle()
                                    build().load3(view.findViewById<ImageView?>(R.id.iv_cp_left))
                                }

                        view.findViewById<TextView>(R.id.tv_name_cp_left).setText(roomUser.username)
                    }
                    1 -> {
                        ImageManager.loadUrl(roomUser.avatarUrl)
                                .apply { setKey(roomUser.userId.toString()) }
                                .getStyleBuilder()
                                .apply {
                                    asCircle()
                                    build().load3(view.findViewById<ImageView?>(R.id.iv_cp_right))
                                }
                        view.findViewById<TextView>(R.id.tv_name_cp_right).setText(roomUser.username)
                    }

                }

            }
        }
    }


    /**
     * The callback receives the chat type after a card is sent; SendClickListener invokes it only
     * when chatType is non-null.
     */
    fun setCallback(callback: (ChatType) -> Unit) {
        this.callback = callback
    }

    override fun getFragmentTag(): String = "WeddingShareDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * shareType.value is stored so onCreate can map it back to a ChatType. If shareEntity has
         * an ext, that ext must parse to a RoomCard, or onCreate throws.
         */
        fun newInstance(shareType: ChatType, tagId: String, shareEntity: ShareEntity): WeddingShareDialog {
            return WeddingShareDialog().apply {
                arguments = Bundle().apply {
                    putInt("KEY_SHARE_TYPE", shareType.value)
                    putString("KEY_SHARE_TAG_ID", tagId)
                    putParcelable("key_share_entity", shareEntity)
                }
            }
        }
    }

}
