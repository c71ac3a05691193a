/*
 * Binds Seat4NewPerson items to seat cells showing avatar, host badge, microphone, speaking ripple
 * and game status. convert does a full bind and splits "more" placeholder items from real seats,
 * while convertPayloads updates only the fields named by keys in a Bundle payload. The ripple's
 * AnimatorSet is kept in the ripple view's tag, so setSpeaking can skip a restart and a "more"
 * bind can cancel a ripple left over from a recycled cell.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.PersonGameStatus
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson

internal class TopicRoomOnGameSeatsAdapter : BaseQuickAdapter<Seat4NewPerson, BaseViewHolder>(R.layout.item_topic_room_game_onseats_layout) {
    protected override fun convert(helper: BaseViewHolder, item: Seat4NewPerson) {
        if (item.isMoreType) {
            val avatar = helper.getView<ImageView>(R.id.iv_avatar)
            // A "more" cell shows a transparent avatar, no host badge, a hidden microphone (invite
            // is passed as true) and no status, and it stops any inherited ripple.
            ImageManager.loadResource(R.drawable.bg_transparent_rect).load(avatar)
            setHostFlag(helper, 0)
            setMicrophoneState(helper, true, 0, false)
            helper.getView<ImageView>(R.id.iv_game_status)?.visibility = View.INVISIBLE
            val ripple = helper.getView<ImageView>(R.id.ripple_layout)
            (ripple?.tag as? AnimatorSet)?.cancel()
            ripple?.visibility = View.INVISIBLE
            val moreFlag = helper.getView<TextView>(R.id.tv_more)
            moreFlag.visibility = View.VISIBLE
        } else {
            setAvatar(helper, if (item.avatar != null) item.avatar else "")
            setHostFlag(helper, item.role)
            setMicrophoneState(helper, item.isInviteType, item.microphone, item.isOnSeat)
            setSpeaking(helper, item.speaking)
            setGameStatus(helper, item.gameStatus)
            val moreFlag = helper.getView<TextView>(R.id.tv_more)
            moreFlag.visibility = View.GONE
        }
    }

    private fun setHostFlag(holder: BaseViewHolder, role: Int) {
        val role_iv = holder.getView<ImageView>(R.id.iv_host_flag)
        // Role 2 shows the host badge and role 3 the compere badge; any other role clears the
        // image so a recycled cell keeps no badge.
        if (role == 2 || role == 3) {
            role_iv.setImageResource(if (role == 2) R.drawable.ic_new_person_host else R.drawable.ic_new_person_compere)
            role_iv.visibility = View.VISIBLE
        } else {
            role_iv.setImageResource(0)
            role_iv.visibility = View.GONE
        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: Seat4NewPerson, payloads: List<Any>) {
        super.convertPayloads(helper, item, payloads)
        // Only the first payload is read, so this needs a non-empty list; payloads other than a
        // Bundle change nothing.
        val o = payloads[0]
        if (o is Bundle) {
            val keys: Set<String?>? = o.keySet()
            if (keys == null) return

            for (key in keys) {
                if (key == null) continue
                when (key) {
                    "avatar" -> setAvatar(helper, o.getString(key) ?: "")
                    "role" -> setHostFlag(helper, o.getInt(key))
                    "microphone" -> {
                        val microphone: Int = o.getInt(key)
                        // The new microphone value comes from the Bundle, but invite and on-seat
                        // state still come from the item.
                        setMicrophoneState(helper, item.isInviteType, microphone, item.isOnSeat)
                    }
                    "speaking" -> setSpeaking(helper, o.getLong(key))
                    "gameStatus" -> setGameStatus(helper, o.getInt(key))
                    else -> {
                    }
                }
            }
        }
    }

    private fun setAvatar(holder: BaseViewHolder, avatar: String?) {
        val view = holder.getView<ImageView>(R.id.iv_avatar)
        ImageManager.loadUrl(avatar).load(view)
    }

    private fun setMicrophoneState(holder: BaseViewHolder, isInvite: Boolean, micType: Int, isOnSeat: Boolean) {
        val microphone_iv = holder.getView<ImageView>(R.id.iv_microphone)
        if (microphone_iv == null) return
        // Invite cells always hide the icon; otherwise it shows only for an occupied seat whose
        // micType isn't 1, e.g. on seat with micType 0 shows it, and micType 1 hides it.
        if (isInvite) microphone_iv.visibility = View.INVISIBLE else {
            microphone_iv.isActivated = micType == 1
            microphone_iv.visibility = if (isOnSeat && micType != 1) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun setGameStatus(holder: BaseViewHolder, type: Int) {
        val gameStatus_iv = holder.getView<ImageView>(R.id.iv_game_status)
        // Wrap the raw value into the range of known statuses
        val gameType = PersonGameStatus.fromState(type % PersonGameStatus.values().size)
        // Gaming and Prepared each get their own icon; every other status hides the view.
        if (gameType == PersonGameStatus.Gaming) {
            gameStatus_iv.setImageResource(R.drawable.ic_person_game_status_gaming)
            gameStatus_iv.visibility = View.VISIBLE
        } else if (gameType == PersonGameStatus.Prepared) {
            gameStatus_iv.setImageResource(R.drawable.ic_person_game_status_prepared)
            gameStatus_iv.visibility = View.VISIBLE
        } else {
            gameStatus_iv.visibility = View.INVISIBLE
        }
    }

    private fun setSpeaking(holder: BaseViewHolder, speaking: Long) {
        val view = holder.getView<ImageView>(R.id.ripple_layout)
        if (view == null) return
        // A zero or negative value starts nothing and does not stop a ripple already running; that
        // ripple finishes and hides itself.
        if (speaking <= 0) return
        val animatorSet = view.tag as? AnimatorSet
        // Only one ripple runs at a time per view, so repeated speaking updates during a ripple
        // don't restart it.
        if (animatorSet == null || !animatorSet.isRunning) {
            view.visibility = View.VISIBLE

            // The ripple fades out over 2000 ms, stays clear for 400 ms and fades back in over
            // 2000 ms, 4400 ms in all, after which RippleHideListener hides the view.
            val animator1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            val animator2 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.0f)
            val animator3 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
            animator1.setDuration(2000)
            animator2.setDuration(400)
            animator3.setDuration(2000)
            val set = AnimatorSet()
            set.playSequentially(animator1, animator2, animator3)
            set.addListener(RippleHideListener(view))
            set.start()
            // The set is stored in the tag so later calls can see whether it is still running and
            // a "more" bind can cancel it.
            view.tag = set
        }
    }
}
