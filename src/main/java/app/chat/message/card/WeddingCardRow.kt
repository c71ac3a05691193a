/*
 * Renders a chat row for a wedding room card. The message's ext JSON is parsed into a RoomCard.
 * The first two room users fill the left and right avatar and name slots. Tapping the share area
 * asks the chat room manager to leave the room named by the card. Binding happens in bindPosition
 * after the base class has bound the shared parts, and a new click listener is attached on each
 * bind.
 */
package app.chat.message.card

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.drama.DramaRoomManager as IMHelper
import app.chatroom.model.RoomCard
import app.image.ImageManager
import app.social.control.ModuleHolder as ModuleMaster
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.GSON
import com.evmebex.chat.R

internal class WeddingCardRow(activity: Activity, mAdapter: ChatMessageAdapter) :
    BaseChatHolder(activity, mAdapter) {

    override fun createReceiveView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.row_wedding_card_received, null)
    }

    override fun createSendView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.row_wedding_card_send, null)
    }

    override fun bindPosition(position: Int) {
        super.bindPosition(position)
        val iv_cp_left = findView(R.id.iv_cp_left, ImageView::class.java)
        val iv_cp_right = findView(R.id.iv_cp_right, ImageView::class.java)
        val tv_name_cp_left = findView(R.id.tv_name_cp_left, TextView::class.java)
        val tv_name_cp_right = findView(R.id.tv_name_cp_right, TextView::class.java)
        val share_layout = findView(R.id.share_layout, View::class.java)
        // The card comes from the message's ext field, not its content; when that does not parse,
        // neither the listener nor any user data is bound.
        val roomCard = GSON.create().data(message.ext)
            .getSync(RoomCard::class.java)
        if (roomCard != null) {
            // A new listener wraps this card on each bind, so a tap acts on the room named by the
            // currently bound message.
            share_layout.setOnClickListener(
                WeddingCardClickListener(
                    share_layout,
                    roomCard,
                    iv_cp_left,
                    tv_name_cp_left,
                    iv_cp_right,
                    tv_name_cp_right
                )
            )
            val userBriefList = roomCard.roomUsers
            if (userBriefList != null) {
                // The first two users fill the left and right side of the card
                userBriefList.forEachIndexed { index, value ->
                    when (index) {
                        0 -> {
                            ImageManager.loadUrl(value.avatarUrl)
                                .apply { setTimestamp(userBriefList[index].userId) }
                                .getStyleBuilder()
                                .apply { asCircle() }
                                .build()
                                .load3(iv_cp_left)
                            tv_name_cp_left.text = value.username
                        }
                        1 -> {
                            ImageManager.loadUrl(value.avatarUrl)
                                .apply { setTimestamp(userBriefList[index].userId) }
                                .getStyleBuilder()
                                .apply { asCircle() }
                                .build()
                                .load3(iv_cp_right)
                            tv_name_cp_right.text = value.username
                        }
                    }
                }
            }
        }
    }

    /**
     * Click handler for the share area: its only effect is asking the chat room manager to leave
     * the room named by roomCard.
     */
    class WeddingCardClickListener(
        val share_layout: View,
        val roomCard: RoomCard,
        val iv_cp_left: ImageView,
        val tv_name_cp_left: TextView,
        val iv_cp_right: ImageView,
        val tv_name_cp_right: TextView
    )  : View.OnClickListener {
        override fun onClick(v: View?) {
            // Taps do nothing while IMHelper reports isEnabled, or when no chat room manager is
            // available.
            if (IMHelper.getInstance().isEnabled) return
            val socialModule = ModuleMaster.getInstance().chatRoomManager ?: return
            // A null or empty roomId skips the call; otherwise the id string is converted with
            // toLong and passed along with the app context and a fixed reason text.
            if (!roomCard.roomId.isNullOrEmpty()) {
                socialModule.leaveRoom(
                    AppMaster.getInstance().getAppContext(),
                    roomCard.roomId!!.toLong(),
                    "其他"
                )
            }
        }

    }

}
