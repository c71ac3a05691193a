/*
 * Binds seat entries to item views for a chat room game grid and turns avatar taps into either
 * seat requests or a cheer. convert does a full bind. convertPayloads reapplies only the fields
 * named in a Bundle payload, and both go through the same private setters. Click timing is tracked
 * on each Seat4NewPerson through its lastTime and clickType fields. The single SeatListener, set
 * through setListener, receives seat selections, seat requests and sent cheers. Room state comes
 * from the ChatRoomSeatManager singleton (imported as ChatRoomHolder), and a static flag on
 * ChatRoom4NewPersonFragment is toggled while a cheer overlay is loading.
 */
package com.evmebex.chatroom.adapter.chatroom.newperson

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSheer
import com.evmebex.android.game.drama.DramaBean
import com.evmebex.android.lib.framework.Callback
import com.evmebex.android.lib.framework.SourceWrapper
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.UIHandler
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.PersonGameStatus
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.ChatRoom4NewPersonFragment
import com.evmebex.widgets.avatar.IrregularImageView

import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import app.chatroom.control2.ChatRoomManager
import app.chatroom.api2.ChatRoomModel
import app.chatroom.seat.SeatManager
import app.image.DrawableCallback
import app.image.ImageManager
import app.image2.ImageLoader2
import app.mvp.observer.PresenterCallbacks
import app.mvp.observer.QuietObserver

/**
 * Item views are bound with BaseViewHolder lookups by id. Several setters null-check the looked-up
 * view so they tolerate layouts without that child, but setHostFlag and setGameStatus do not.
 */
class ChatRoomSeatsAdapter4NewPerson(layoutResId: Int, data: List<Seat4NewPerson>)
    : BaseQuickAdapter<Seat4NewPerson, BaseViewHolder>(layoutResId, data) {


    /**
     * Shared seat instances built with fixed constructor arguments, (0, true, false) and (-1,
     * false, true), so callers can reuse one object instead of allocating a new one each time.
     */
    object SeatSentinels {
        val EMPTY_SEAT = Seat4NewPerson(0, true, false)
        val LOCKED_SEAT = Seat4NewPerson(-1, false, true)
    }

    interface SeatListener {
        fun onSeatSelected(seatId:String)
        fun onSeatRequested(userId:String)
        fun onSheerSent(sheer: ChatRoomPersonSheer)
    }

    private fun setUsername(holder: BaseViewHolder, username: String) {
        holder.getView<TextView>(com.evmebex.chatroom.R.id.tv_username).apply {
            text = username
        }
    }

    /**
     * Expects a string of the form "<anything>:,<image url>" and loads only the second segment
     * into the emoji view. Any other string, including an empty one, hides the view and resets it
     * to the transparent 1px drawable.
     */
    private fun setBigEmoji(holder: BaseViewHolder, emoji: String) {
        val moreEmojiView = holder.getView<ImageView>(com.evmebex.chatroom.R.id.mv_emoji)
        if (moreEmojiView != null) {
            if (emoji != "" && emoji.contains(":,")) {
                val emojiArray = emoji.split(":,")
                if (emojiArray.size < 2) return
                val logo = emojiArray[1]
                // Whenever the loader invokes this callback, the view is hidden and cleared, so
                // the emoji is not left visible after the callback runs.
                ImageLoader2.load(moreEmojiView, logo, object : Callback<Any?> {
                    override fun call(`object`: Any?) {
                        moreEmojiView.visibility = View.GONE
                        moreEmojiView.setImageResource(R.drawable.trans_1px)
                        moreEmojiView.setBackgroundResource(R.drawable.trans_1px)
                    }
                })
            } else {
                moreEmojiView.visibility = View.GONE
                moreEmojiView.setImageResource(R.drawable.trans_1px)
                moreEmojiView.setBackgroundResource(R.drawable.trans_1px)
            }
        }
    }

    /**
     * The cheer string must split on ":," into exactly three parts. Part 1 is parsed as an int and
     * passed as the placeholder value, and part 2 is the seat id reported back. For example,
     * "x:,5:,12" shows the overlay with 5 and later reports "12". Null, a two-part string or a
     * value of 0 or less leaves the view untouched.
     */
    private fun setSheer(holder: BaseViewHolder, sheer: String?) {
        val moreSheerView = holder.getView<ImageView>(com.evmebex.chatroom.R.id.mv_sheer)
        if (sheer != null && sheer.contains(":,")) {
            val sheerArray = sheer.split(":,")
            if (sheerArray.size == 3) {
                val transparency = ValueOf.toInt(sheerArray[1])
                if (moreSheerView != null && transparency > 0) {
                    // The flag is set to true for the duration of the load and set back to false
                    // in both completion paths below.
                    ChatRoom4NewPersonFragment.sReadyFlag = true
                    moreSheerView.visibility = View.VISIBLE
                    val req = ImageManager.loadUrl(SourceWrapper.assets("person_sheer.webp")).styleBuilder
                    req.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    req.setPlaceholder(transparency)
                    req.build().load2(moreSheerView, object : DrawableCallback() {
                        // The placeholder and failure paths do the same three things: clear the
                        // flag, report the seat from part 2 to the listener, and hide the overlay.
                        override fun onPlaceholder(placeholder: Drawable) {
                            super.onPlaceholder(placeholder)
                            ChatRoom4NewPersonFragment.sReadyFlag = false
                            listener?.onSeatSelected(sheerArray[2])
                            moreSheerView.visibility = View.GONE
                        }

                        override fun onLoadFailed(uri: String) {
                            super.onLoadFailed(uri)
                            ChatRoom4NewPersonFragment.sReadyFlag = false
                            listener?.onSeatSelected(sheerArray[2])
                            moreSheerView.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    /**
     * A stateless singleton shared by every cheer request. On success it reports a room operation
     * with a fixed label.
     */
    object SuccessCallback : PresenterCallbacks.ResultListener<Any> {
        override fun onResult(t:Any){
            ChatRoomManager.getInstance().reportRoomOperation("喝彩")
        }
    }


    /**
     * Stays null until setListener is called. Every use goes through a safe call, so events are
     * dropped silently while it is null.
     */
    private var listener: SeatListener? = null

    // True when this click follows the previous one on the same seat within 250 ms
    private fun checkClickInterval(seat: Seat4NewPerson) : Boolean {
        // This also records the current click time on the seat, so each call measures against the
        // one before it. For example, with clicks at 1000 ms and 1200 ms, 200 is in range and the
        // method returns true. A first click measured against an unset lastTime gives a large gap
        // and returns false, and a gap of 0 ms also returns false.
        val now = System.currentTimeMillis()
        val ret = now - seat.lastTime
        seat.lastTime = now
        return ret in 1..250
    }

    override fun convertPayloads(helper: BaseViewHolder, item: Seat4NewPerson, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        // Only the first payload is read, and it must be a Bundle. Any other payload type skips
        // the partial update.
        val args = payloads[0] as? Bundle ?: return

        // Each key present in the Bundle updates just its own view. Unknown keys are ignored. For
        // game status and microphone, the on-seat and invite flags come from the current item, not
        // from the Bundle.
        for (key in args.keySet()) {
            when(key) {
                "avatar" -> setAvatar(helper, args.getString(key) ?: "")
                "username" -> setUsername(helper, args.getString(key) ?: "")
                "isSheer" -> setSheer(helper, args.getString(key) ?: "")
                "role" -> setHostFlag(helper, args.getInt(key))
                "gameStatus" -> setGameStatus(helper, args.getInt(key), item.isOnSeat)
                "microphone" -> setMicrophone(helper, item.isInviteType, args.getInt(key), item.isOnSeat)
                "speaking" -> setSpeakingRipple(helper, args.getLong(key))
                "bigEmojiUrl" -> setBigEmoji(helper, args.getString(key) ?: "")
                "seatHotNumber" -> setSeatHotNumber(helper, args.getString(key))
                "murderRole" -> setDramaProfile(helper, item)
            }
        }
    }

    /**
     * A non-empty value is shown as text. An empty or null value makes the view INVISIBLE, which
     * keeps its layout space. The value is logged on every call.
     */
    fun setSeatHotNumber(helper: BaseViewHolder,seatHotNumber: String?) {
        val tvSeatHotNumber = helper.getView<TextView>(com.evmebex.chatroom.R.id.tvSeatHotNumber)
        LogUtils.e("刷新麦位热度值==="+seatHotNumber)
        if (!StringUtils.isEmptyOrNullStr(seatHotNumber)) {
            tvSeatHotNumber?.let {
                it.visibility = View.VISIBLE
                it.text = seatHotNumber
            }
        } else {
            tvSeatHotNumber?.visibility = View.INVISIBLE
        }
    }

    /**
     * A stateless singleton shared by every cheer request. An API error is only logged.
     */
    object ErrorCallback : PresenterCallbacks.ErrorListener {
        override fun onApiError(e: ApiException?) {
            LogUtils.e("喝彩error")

        }
    }

    /**
     * Seats with a user id of 0 or less are skipped. When the seat manager has a drama entry keyed
     * by the user id as a string, that entry's avatar and name replace the seat's own.
     */
    fun setDramaProfile(helper: BaseViewHolder, item: Seat4NewPerson) {
        if (item.userId <= 0) return
        val drama: DramaBean? = SeatManager.sharedInstance.getDramaByName(item.userId.toString())
        if (drama != null) {
            setAvatar(helper, drama.avatar)
            setUsername(helper, drama.name ?: "")
        } else {
            setAvatar(helper, item.avatar)
            setUsername(helper, item.username ?: "")
        }
    }

    override fun convert(helper: BaseViewHolder, item: Seat4NewPerson) {
        val avatarView = helper.getView<IrregularImageView>(com.evmebex.chatroom.R.id.iv_avatar)
        // Invite-type seats show the fixed invite drawable, and their basic info layout is made
        // INVISIBLE below.
        if (item.isInviteType) {
            ImageManager.loadResource(com.evmebex.chatroom.R.drawable.ic_topic_room_invite_full)
                .load(avatarView)
        } else {
            setAvatar(helper, item.avatar)
        }

        setUsername(helper, item.username ?: "")

        val basicLayout = helper.getView<LinearLayout>(com.evmebex.chatroom.R.id.basic_layout)

        basicLayout?.visibility = if (item.isInviteType) View.INVISIBLE else View.VISIBLE

        setHostFlag(helper, item.role)

        setMicrophone(helper, item.isInviteType, item.microphone, item.isOnSeat)

        setSpeakingRipple(helper, item.speaking)

        setGameStatus(helper, item.gameStatus, item.isOnSeat)
        // Passes a fixed string that contains the ":," separator, so the emoji view goes through
        // the loader path with the segment "a" instead of the reset branch.
        setBigEmoji(helper, "a:,a")
        // The hot number is looked up in the room extras by the user id as a string and written
        // back onto the item. This lets later binds and payload updates see the same value.
        val roomContext = ChatRoomHolder.getInstance().extras
        if (roomContext != null) {
            item.seatHotNumber = (roomContext).get(ValueOf.toString(item.userId)) as String?
        }
        setSeatHotNumber(helper, item.seatHotNumber)
        // On-seat avatars tell taps apart by timing. A second tap within 250 ms sets clickType to
        // 1 and sends a cheer. Any other tap schedules a check 300 ms later.
        if (item.isOnSeat) {
            avatarView.setOnClickListener {
                if (checkClickInterval(item)) {
                    //双击事件
                    item.clickType = 1
                    //发送喝彩
                    requestSeat(item)
                    return@setOnClickListener
                } else {
                    // At 300 ms, if no second tap has marked clickType, the tap is handled as a
                    // single click. If a second tap did mark it, clickType is reset to 0 so the
                    // next tap starts fresh. In both cases the double tap never also triggers the
                    // single-click action.
                    UIHandler.get().postDelayed(object : Runnable {
                        override fun run() {
                            if (item.clickType == 0) {
                                handleSeatClick(item.isOnSeat, item)
                            } else {
                                item.clickType = 0
                            }
                            // This removes only this runnable from the shared UI handler.
                            UIHandler.get().removeCallbacks(this)
                        }
                    }, 300)
                }
            }
        } else {
            avatarView.setOnClickListener {
                handleSeatClick(item.isOnSeat, item)
            }
        }
        // Tapping the item_on area reports the fixed seat id "-1" instead of this item's id.
        helper.getView<RelativeLayout>(R.id.item_on).setOnClickListener {
            listener?.onSeatSelected("-1")
        }
    }

    /**
     * The seat's isOnSeat is overwritten with the passed value. Invite seats send a room invite,
     * and other seats report the user id as a string.
     */
    private fun handleSeatClick(seat: Boolean, item: Seat4NewPerson) {
        item.isOnSeat = seat
        if (item.isInviteType) {
            ChatRoomManager.getInstance().sendInvite()
        } else {
            listener?.onSeatRequested(item.userId.toString())
        }
    }

    /**
     * Returns quietly when the room info or its room is missing. Otherwise it sends the seat state
     * request and builds the cheer right away with like = 1 and the seat's user id and room id.
     * The cheer goes to the listener without waiting for the request result.
     */
    private fun requestSeat(item: Seat4NewPerson) {
        var userInfo = ChatRoomHolder.getInstance().roomInfo
        if (userInfo == null) {
            return
        }
        userInfo = ChatRoomHolder.getInstance().roomInfo
        if (userInfo.room == null) {
            return
        }
        ChatRoomModel.getInstance()
            .setRoomSeatState(
                null,
                ChatRoomHolder.getInstance().roomId.toInt(),
                item.userId.toInt(),
                QuietObserver(null, SuccessCallback, ErrorCallback)
            )
        var sheer = ChatRoomPersonSheer()
        sheer.like = 1
        sheer.userId = ValueOf.toLong(item.userId)
        sheer.roomId = ChatRoomHolder.getInstance().roomId
        listener?.onSheerSent(sheer)
    }

    private fun setAvatar(helper: BaseViewHolder, avatar: String) {
        val avatarView = helper.getView<IrregularImageView>(com.evmebex.chatroom.R.id.iv_avatar)
        ImageManager.loadUrl(avatar).load(avatarView)
    }

    private fun setGameStatus(helper: BaseViewHolder, status: Int, isOnSeat: Boolean) {
        val statusView = helper.getView<ImageView>(com.evmebex.chatroom.R.id.iv_game_status)
        // The status is reduced modulo the number of enum values before lookup. For example, with
        // three values a status of 4 maps to state 1.
        val gameStatus = PersonGameStatus.fromState(status % PersonGameStatus.values().size)
        if (isOnSeat) {
            // Only Prepared and Gaming show an icon. Every other state, and every seat that is not
            // occupied, clears the image and makes the view INVISIBLE.
            when (gameStatus) {
                PersonGameStatus.Prepared -> {
                    statusView.setImageResource(com.evmebex.chatroom.R.drawable.ic_person_game_status_prepared)
                    statusView.visibility = View.VISIBLE
                }
                PersonGameStatus.Gaming -> {
                    statusView.setImageResource(com.evmebex.chatroom.R.drawable.ic_person_game_status_gaming)
                    statusView.visibility = View.VISIBLE
                }
                else -> {
                    statusView.setImageResource(0)
                    statusView.visibility = View.INVISIBLE
                }
            }
        } else {
            statusView.setImageResource(0)
            statusView.visibility = View.INVISIBLE
        }
    }

    private fun setMicrophone(helper: BaseViewHolder, isInviteType: Boolean, status: Int, isOnSeat: Boolean) {
        val silentView = helper.getView<ImageView>(com.evmebex.chatroom.R.id.iv_microphone)
        if (silentView != null) {
            // Invite seats never show the icon. For other seats, status 1 sets the activated
            // state, and the icon is visible only when the seat is occupied and the status is not
            // 1.
            if (isInviteType) {
                silentView.visibility = View.INVISIBLE
            } else {
                silentView.isActivated = status == 1
                silentView.visibility = if (isOnSeat && status != 1) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun setHostFlag(helper: BaseViewHolder, role: Int) {
        val flagView = helper.getView<ImageView>(com.evmebex.chatroom.R.id.iv_host_flag)
        // Role 2 shows the host drawable and role 3 the compere drawable. Any other role clears
        // the image and removes the view from layout with GONE.
        if (role == 2 || role== 3) {
            flagView.setImageResource(if (role== 2) com.evmebex.chatroom.R.drawable.ic_new_person_host else com.evmebex.chatroom.R.drawable.ic_new_person_compere)
            flagView.visibility = View.VISIBLE
        } else {
            flagView.setImageResource(0)
            flagView.visibility = View.GONE
        }
    }

    /**
     * A speaking value above 0 plays one 4400 ms cycle: fade out over 2000 ms, hold at zero for
     * 400 ms, then fade back in over 2000 ms. The view is made INVISIBLE when the cycle ends.
     */
    private fun setSpeakingRipple(helper: BaseViewHolder, speaking: Long) {
        val ripple = helper.getView<ImageView>(com.evmebex.chatroom.R.id.ripple_layout)
        if (ripple != null && speaking > 0) {
            // The view's tag holds the last AnimatorSet, so repeated speaking updates do not
            // restart a cycle that is still running.
            val last = ripple.tag as? AnimatorSet
            if (last == null || !last.isRunning) {
                ripple.visibility = View.VISIBLE
                val firstAnim = ObjectAnimator.ofFloat(ripple, "alpha", 1.0f, 0.0f)
                val middleAnim = ObjectAnimator.ofFloat(ripple, "alpha", 0.0f, 0.0f)
                val lastAnim = ObjectAnimator.ofFloat(ripple, "alpha", 0.0f, 1.0f)

                firstAnim.duration = 2000
                middleAnim.duration = 400
                lastAnim.duration = 2000

                val animSet = AnimatorSet()
                animSet.playSequentially(firstAnim, middleAnim, lastAnim)
                animSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        ripple.visibility = View.INVISIBLE
                    }
                })
                animSet?.start()
                ripple.tag = animSet
            }
        }
    }

    fun setListener(listener: SeatListener?) {
        this.listener = listener
    }
}
