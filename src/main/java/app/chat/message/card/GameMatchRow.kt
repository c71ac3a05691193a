/*
 * Renders a chat row for a game team invitation. The message content is parsed as JSON into a
 * GameMatchIM, whose name and icon fill the card and whose team_im_status decides which of the
 * accept and reject labels appear and what they say. The click handlers compare the shown label
 * text with the status-6 texts, so only that status leads to a request. Accepting must first pass
 * checks on room admin and active call state. Both paths then call MatchModel.joinGroup with a
 * flag of 1 or 0 and the shared callback singletons.
 */
package app.chat.message.card

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chat.drama.DramaRoomManager as IMHelper
import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.config.UserSession
import app.image.ImageManager
import app.match2.MatchModel
import app.mvp.observer.QuietObserver
import app.social.control.ModuleHolder as ModuleMaster
import com.evmebex.android.game.match.GameMatchIM
import com.evmebex.android.game.match.GameMatchState
import com.evmebex.android.lib.utils.DoubleClickCheck
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chat.R
import com.evmebex.widgets.imageview.RoundedImageView

/**
 * Holder for game-match invitation rows: the send and receive variants use separate layouts, and
 * all card binding happens in bindPosition after the base class has bound the shared parts.
 */
internal class GameMatchRow(activity: Activity, mAdapter: ChatMessageAdapter) :
    BaseChatHolder(
        activity,
        mAdapter
    ) {
    override fun createReceiveView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.row_game_match_receive, null)
    }

    override fun createSendView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.row_game_match_send, null)
    }

    /**
     * The views are looked up again on each bind, and the labels are reached through safe calls,
     * so a layout without them still binds the name and icon.
     */
    override fun bindPosition(position: Int) {
        super.bindPosition(position)
        val acceptView = findView(R.id.running_accpet, TextView::class.java)
        val rejectView = findView(R.id.running_rejuge, TextView::class.java)
        val gameImage = findView(R.id.gameImageIV, RoundedImageView::class.java)
        val gameName = findView(R.id.gameNameTV, TextView::class.java)

        // Content is parsed synchronously as JSON; when it does not yield a GameMatchIM, nothing
        // below runs and the row's views keep what they last showed.
        val gameMatch = GSON.create().data(message.content)
            .getSync(GameMatchIM::class.java)

        if (gameMatch != null) {
            gameName?.text = gameMatch.game_name
            ImageManager.loadUrl(gameMatch.icon).styleBuilder.build().load3(gameImage)
            // team_im_status selects which of the accept/reject labels are shown and their text
            if (gameMatch.team_im_status == 1) {
                acceptView?.visibility = View.VISIBLE
                rejectView?.visibility = View.GONE
                acceptView?.setTextColor(Color.parseColor("#2E3033"))
                acceptView?.text = "等待对方接受邀请"
            } else if (gameMatch.team_im_status == 2) {
                acceptView?.visibility = View.VISIBLE
                rejectView?.visibility = View.GONE
                acceptView?.text = "已接受"
            } else if (gameMatch.team_im_status == 3) {
                acceptView?.visibility = View.GONE
                rejectView?.visibility = View.VISIBLE
                rejectView?.text = "已拒绝"
            }else if (gameMatch.team_im_status == 4) {
                acceptView?.visibility = View.GONE
                rejectView?.visibility = View.VISIBLE
                rejectView?.text = "组队已失效"
            }else if (gameMatch.team_im_status == 5) {
                acceptView?.visibility = View.GONE
                rejectView?.visibility = View.VISIBLE
                rejectView?.text = "队伍已满"
            }else if (gameMatch.team_im_status == 6) {
                // Status 6 is the only case that shows both labels, with exactly the texts the
                // click handlers test for; a status outside 1 to 6 changes neither label.
                acceptView?.visibility = View.VISIBLE
                acceptView?.text = "接受"
                rejectView?.visibility = View.VISIBLE
                rejectView?.text = "拒绝"
            }

            // Listeners are set on every bind, replacing those from the previous binding; a tap is
            // ignored while IMHelper reports isEnabled, on a fast double click, or when the label
            // is not the status-6 accept text.
            acceptView?.setOnClickListener {
                if (IMHelper.getInstance().isEnabled) {
                    return@setOnClickListener
                }
                if (DoubleClickCheck.isFastDoubleClick()) return@setOnClickListener
                if (acceptView?.text == "接受") {
                    // A room admin of the current chat room cannot accept: a toast explains why
                    // and the tap ends there, with the game-room text chosen only when a game room
                    // is active and the user holds a seat.
                    val manager = ModuleMaster.getInstance().chatRoomManager
                    if (manager != null
                        && manager.isRoomAdmin(UserSession.getHxUserId())) {
                        if (ChatRoomHolder.getInstance().roomId != 0L
                            && ChatRoomHolder.getInstance().isGameRoomActive
                        ) {
                           if (ChatRoomHolder.getInstance().hasSelfSeat()) {
                               ToastUtil.s(R.string.label_current_in_game_room_tips)
                           } else {
                               ToastUtil.s(R.string.label_current_in_chat_room_tips)
                           }
                       } else {
                            ToastUtil.s(R.string.label_current_in_chat_room_tips)
                        }
                        return@setOnClickListener
                    }
                    // Accepting is also refused while the banner module reports an active call.
                    val bannerModuleV2 = ModuleMaster.getInstance().bannerModule
                    if (bannerModuleV2 != null	&& bannerModuleV2.isCallActive) {
                        ToastUtil.s(R.string.label_current_in_voice_call_tips)
                        return@setOnClickListener
                    } else {
                        // The fourth argument is 1 here and 0 in the reject handler; the
                        // observer's callbacks only toast API errors and ignore success.
                        MatchModel.getInstance().joinGroup(
                            activity,
                            gameMatch?.team_uuid,
                            gameMatch.invite_user_id,
                            1,
                            QuietObserver<GameMatchState?>(
                                null,
                                AcceptMatchSuccessCallback.instance,
                                AcceptMatchErrorCallback.instance
                            )
                        )
                    }
                }
            }

            rejectView?.setOnClickListener {
                if (IMHelper.getInstance().isEnabled) {
                    return@setOnClickListener
                }
                if (DoubleClickCheck.isFastDoubleClick()) return@setOnClickListener
                // Rejecting skips the admin and call checks and sends 0 with the reject callbacks.
                if (rejectView?.text == "拒绝") {
                    MatchModel.getInstance().joinGroup(
                        activity,
                        gameMatch?.team_uuid,
                        gameMatch.invite_user_id,
                        0,
                        QuietObserver<GameMatchState?>(
                            null,
                            RejectMatchSuccessCallback.instance,
                            RejectMatchErrorCallback.instance
                        )
                    )
                }
            }

        }

    }

}
