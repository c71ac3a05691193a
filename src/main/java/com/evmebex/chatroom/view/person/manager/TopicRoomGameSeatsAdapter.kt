/*
 * Binds seat items for a game room list, either in full through convert or partially through
 * convertPayloads when an item changes. Both paths call the same private setters, so a partial
 * update draws a field exactly as a full bind does. Invite-type seats show a fixed invite
 * drawable, hide the basic layout and always hide the microphone icon. The speaking ripple stores
 * its AnimatorSet in the view's tag, so a new speaking value does not restart an animation that is
 * still running.
 */
package com.evmebex.chatroom.view.person.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.PersonGameStatus
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson
import com.evmebex.widgets.avatar.IrregularImageView

class TopicRoomGameSeatsAdapter(layoutResId: Int) :
    BaseQuickAdapter<Seat4NewPerson, BaseViewHolder>(layoutResId) {

    /**
     * Only the first payload is read, and only when it is a Bundle. Each key present redraws one
     * field and unknown keys are skipped. For microphone and gameStatus, the invite and on-seat
     * flags come from the bound item, not from the Bundle. Missing strings become "".
     */
    override fun convertPayloads(helper: BaseViewHolder, item: Seat4NewPerson, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        (payloads[0] as? Bundle)?.apply {
            for (key in keySet()) {
                when (key ?: continue) {
                    "avatar" -> {
                        setAvatar(helper, getString(key) ?: "")
                    }
                    "username" -> {
                        setUsername(helper, getString(key) ?: "")
                    }
                    "role" -> {
                        setRole(helper, getInt(key))
                    }
                    "microphone" -> {
                        val microphone = getInt(key)
                        setMicrophone(helper, item.isInviteType, microphone, item.isOnSeat)
                    }
                    "speaking" -> {
                        setSpeaking(helper, getLong(key))
                    }
                    "gameStatus" -> {
                        setGameStatus(helper, getInt(key), item.isOnSeat)
                    }
                }
            }
        }
    }

    /**
     * For invite-type seats the avatar URL is not loaded. The invite drawable is shown instead,
     * and the basic layout is set INVISIBLE so it still takes up its space.
     */
    override fun convert(helper: BaseViewHolder, item: Seat4NewPerson) {
        val icon = helper.getView<IrregularImageView>(R.id.iv_avatar)
        if (item.isInviteType) {
            ImageManager.loadResource(R.drawable.ic_topic_room_invite_full)
                .load(icon)
        } else {
            setAvatar(helper, item.avatar)
        }
        setUsername(helper, item.username ?: "")
        helper.getView<LinearLayout>(R.id.basic_layout)
            ?.run { visibility =if (item.isInviteType) View.INVISIBLE else View.VISIBLE }

        setRole(helper, item.role)
        setMicrophone(helper, item.isInviteType, item.microphone, item.isOnSeat)
        setSpeaking(helper, item.speaking)
        setGameStatus(helper, item.gameStatus, item.isOnSeat)
    }

    private fun setAvatar(helper: BaseViewHolder, avatar: String) {
        val icon = helper.getView<IrregularImageView>(R.id.iv_avatar)
        ImageManager.loadUrl(avatar).load(icon)
    }

    private fun setUsername(helper: BaseViewHolder, username: String) {
        val textView = helper.getView<TextView>(R.id.tv_username)
        textView.text = username
    }

    /**
     * Any other role clears the image and sets it GONE, so a recycled row never keeps the flag of
     * an earlier seat.
     */
    private fun setRole(helper: BaseViewHolder, role: Int) {
        val maleImg = helper.getView<ImageView>(R.id.iv_host_flag)
        // 2 = host, 3 = compere
        if (role == 2 || role == 3) {
            val resId = if (role == 2) {
                R.drawable.ic_new_person_host
            } else {
                R.drawable.ic_new_person_compere
            }
            maleImg.setImageResource(resId)
            maleImg.visibility = View.VISIBLE
        } else {
            maleImg.setImageResource(0)
            maleImg.visibility = View.GONE
        }
    }

    /**
     * For a normal seat, microphone 1 marks the icon activated but hides it. Any other value shows
     * it only while the seat is occupied: on seat with 0 gives VISIBLE and not activated; off seat
     * gives INVISIBLE.
     */
    private fun setMicrophone(helper: BaseViewHolder, isInviteType: Boolean, microphone: Int, isOnSeat: Boolean) {
        helper.getView<ImageView>(R.id.iv_microphone)?.apply {
            if (!isInviteType) {
                isActivated = microphone == 1
                visibility = if (isOnSeat && microphone != 1) View.VISIBLE else View.INVISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    private fun setGameStatus(helper: BaseViewHolder, gameStatus: Int, isOnSeat: Boolean) {
        val img = helper.getView<ImageView>(R.id.iv_game_status)
        // The modulo keeps non-negative states within the enum's size; for example, with n
        // constants a state of n + 1 maps to 1. Only Gaming and Prepared show an icon, and an
        // empty seat clears and hides it.
        val status = PersonGameStatus.fromState(gameStatus % PersonGameStatus.values().size)
        if (isOnSeat) {
            when (status) {
                PersonGameStatus.Gaming -> {
                    img.setImageResource(R.drawable.ic_person_game_status_gaming)
                    img.visibility = View.VISIBLE
                }
                PersonGameStatus.Prepared -> {
                    img.setImageResource(R.drawable.ic_person_game_status_prepared)
                    img.visibility = View.VISIBLE
                }
                else -> {
                    img.visibility = View.INVISIBLE
                }
            }
        } else {
            img.setImageResource(0)
            img.visibility = View.INVISIBLE
        }
    }

    /**
     * Only a positive speaking value starts the ripple; zero or below leaves the current state
     * alone. The sequence fades out over 2000 ms, stays transparent for 400 ms and fades back in
     * over 2000 ms, for 4400 ms in all. The view is then hidden by HideOnEndListener. The set is
     * kept in img.tag so a running set is reused rather than restarted.
     */
    private fun setSpeaking(helper: BaseViewHolder, speaking: Long) {
        val img = helper.getView<ImageView>(R.id.ripple_layout)
        if (img != null && speaking > 0) {
            val animSet = img.tag as? AnimatorSet
            if (animSet == null || !animSet.isRunning) {
                img.visibility = View.VISIBLE
                val ft1 = ObjectAnimator.ofFloat(img, "alpha", 1f, 0f)
                val ft2 = ObjectAnimator.ofFloat(img, "alpha", 0f, 0f)
                val ft3 = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f)
                ft1.duration = 2000
                ft2.duration = 400
                ft3.duration = 2000
                val set = AnimatorSet()
                set.playSequentially(ft1, ft2, ft3)
                set.addListener(HideOnEndListener(img))
                set.start()
                img.tag = set
            }
        }
    }

    /**
     * Sets the ripple INVISIBLE when the set ends; Android also calls onAnimationEnd after a
     * cancel.
     */
    class HideOnEndListener(private val view: ImageView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = View.INVISIBLE
        }
    }
}
