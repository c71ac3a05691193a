/*
 * Adapts the generic seat view to a cat game room, using per-player state from BombCatManager to
 * show a readiness marker and a host badge, and replacing the ripple with an alpha pulse.
 * updateSeatView runs the parent refresh first, then ivPrepareSetUp, then the host-badge check.
 * Each step reads the seat field held by the parent. The VIP circle and CP icon are always hidden,
 * and the avatar mask is always a fixed white circle. doRipple keeps the running animator in
 * mRippleAnimator so that a new call can cancel it before starting again.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;

import app.chatroom.bombcat.BombCatManager;

/**
 * Base seat view for the cat games.
 */

public abstract class SeatView4BaseCatGame extends SeatView {
    public ImageView mIvPrepareView;
    /**
     * Holds the most recent pulse animator so the next doRipple call can cancel it, keeping at
     * most one pulse running on rippleLayout.
     */
    private ObjectAnimator mRippleAnimator;

    public SeatView4BaseCatGame(Context context) {
        this(context, null);
    }

    public SeatView4BaseCatGame(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatView4BaseCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void doRipple(String source) {
        LogUtils.e("rippleLayout", "=============null");
        if (rippleLayout != null) {
            // Cancelling fires the old animator's end callback, which hides rippleLayout, so the
            // visibility check below has to come after this cancel.
            if (mRippleAnimator != null) {
                mRippleAnimator.cancel();
            }
            if (rippleLayout.getVisibility() != View.VISIBLE) {
                rippleLayout.setVisibility(View.VISIBLE);
            }
            LogUtils.e("rippleLayout", "===" + rippleLayout.getVisibility());
            // Fades rippleLayout from opaque to invisible and back to opaque; despite the variable
            // name, only alpha is animated.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("alpha", 1f, 0, 1f);
            ObjectAnimator rippleAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleLayout, scaleX);
            mRippleAnimator = rippleAnimator;
            rippleAnimator.setDuration(4000);
            // A repeat count of 6 plays 7 passes, so a pulse that is not cancelled lasts 7 × 4000
            // ms = 28 s before the end callback hides the layout.
            rippleAnimator.setRepeatCount(6);
            rippleAnimator.start();
            rippleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    rippleLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        }
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // Looked up right after the parent's init; if the layout has no such view, the field stays
        // null and ivPrepareSetUp returns early.
        mIvPrepareView = findViewById(R.id.iv_prepare_view);
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
    }

    @Override
    public void updateSeatView() {
        super.updateSeatView();
        ivPrepareSetUp();
        civAvatar.setBackgroundResource(R.drawable.trans_1px);
        // The host badge shows only when BombCatManager reports the seated user as owner; a null
        // or empty seat hides it.
        if (seat == null || seat.isNoUser() || !BombCatManager.obtain().isOwner(ValueOf.toLong(seat.getUser().getId()))) {
            ivRole.setVisibility(View.INVISIBLE);
        } else {
            ivRole.setVisibility(View.VISIBLE);
            ivRole.setImageResource(R.drawable.icon_chat_room_undercover_seat_host);
        }
    }

    @Override
    public void updateVoiceFlag() {
        if (ivVoiceFlag == null) return;
        // Only a muted user gets a visible flag, with the mic icon and any ripple stopped; an
        // unmuted user or an empty seat leaves the flag GONE.
        if (seat != null && seat.getUser() != null) {
            ivVoiceFlag.setVisibility(View.VISIBLE);
            if (seat.getUser().isSoundOff()) {
                ivVoiceFlag.setImageResource(R.drawable.bg_new_person_mic_selector);
                stopRipple();
            } else {
                ivVoiceFlag.setVisibility(View.GONE);
            }
        } else {
            ivVoiceFlag.setVisibility(View.GONE);
        }

    }

    @Override
    public void ivVipCircleSetup() {
        if (ivVipCircle == null) return;
        ivVipCircle.setVisibility(View.GONE);
    }

    @Override
    public void ivCpSetup() {
        if (ivCp == null) return;
        ivCp.setVisibility(View.GONE);
    }

    @Override
    public void setAvatarFrameMask(int seatType) {
        if (viewMask == null) return;
        viewMask.setVisibility(View.VISIBLE);
        viewMask.setBackgroundResource(R.drawable.ic_irregular_avatar_mask_circle_white);
    }

    public void ivPrepareSetUp() {
        boolean temp;
        // temp is true when there is no seat or the seat holds no user, and that case hides the
        // marker.
        if ((seat != null && !seat.isNoUser()))
            temp = false;
        else temp = true;
        if (mIvPrepareView == null) return;
        if (temp) {
            mIvPrepareView.setVisibility(View.GONE);
        } else {
            mIvPrepareView.setVisibility(View.VISIBLE);
            // The marker is deactivated only for a player in state NotReadyTo; every other state
            // activates it.
            if (BombCatManager.obtain().getGamerState(ValueOf.toLong(seat.getUser().getId())) == BombCatGamerState.NotReadyTo) {
                mIvPrepareView.setActivated(false);
            } else {
                mIvPrepareView.setActivated(true);
            }
        }
    }

}
