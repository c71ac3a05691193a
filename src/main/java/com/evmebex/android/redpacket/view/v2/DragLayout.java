/*
 * Holds a container row of up to three pendants plus a fold button. ViewDragHelper moves only that
 * container. Each fold tap slides it between the padding corner and a right offset computed from
 * which pendants are visible, rotating the fold icon and flipping isLeft. computeScroll steps each
 * slide frame by frame and, once no slide is running, stores the container's offset, which
 * onLayout reapplies after every layout pass.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.view.syvedor.Pendant4SyveDorView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DragLayout extends FrameLayout {
    public LinearLayout mLinearContainer;
    public ImageView mImgFold;
    public Pendant4RocketPacketView mPendantRocketPacket;
    public Pendant4RedPacketView mPendantRedPacket;
    public Pendant4SyveDorView mPendantSyveDor;

    /**
     * Last settled offset of the container from the padding position. onLayout reapplies it, so a relayout does not put
     * the container back at its default place.
     */
    public int mVdhXOffset;
    public int mVdhYOffset;

    /**
     * Holds the container's latest left edge, written by onViewPositionChanged during moves and by
     * the fold click before it decides a direction.
     */
    public int mContainerDragLeft;

    public ViewDragHelper dragHelper;
    /**
     * True while the container is taken to sit at the left padding; it starts true, matching the
     * default layout position.
     */
    public boolean isLeft = true;
    /**
     * setFillAfter keeps the icon at its final rotation. The 0 to 180 animation plays on sliding
     * right and the 180 to 360 one on sliding back.
     */
    public Animation rotateAnimation180;
    public Animation rotateAnimation0;

    private void anim() {
        rotateAnimation180 = AnimationUtils.loadAnimation(getContext(), R.anim.rorate_0_180);
        rotateAnimation180.setFillAfter(true);
        rotateAnimation180.setInterpolator(new DecelerateInterpolator());

        rotateAnimation0 = AnimationUtils.loadAnimation(getContext(), R.anim.rorate_180_360);
        rotateAnimation0.setFillAfter(true);
        rotateAnimation0.setInterpolator(new DecelerateInterpolator());
    }

    public DragLayout(Context context) {
        super(context);
        init();
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_red_packet_mix_pendent, this);

        mLinearContainer = findViewById(R.id.linear_container);
        mImgFold = findViewById(R.id.img_fold);

        mPendantRocketPacket = findViewById(R.id.pendant_rocket_packet);
        mPendantRedPacket = findViewById(R.id.pendant_red_packet);
        mPendantSyveDor = findViewById(R.id.pendant_gift_raffle);
        // callback is a field initialiser, which Java runs after super() and before the
        // constructor body, so it is already non-null here.
        dragHelper = ViewDragHelper.create(this, callback);

        anim();

        mImgFold.setOnClickListener(v -> {

            // Taps within 600 ms are ignored, though every tap is still tracked.
            if (!DoubleClickCheck.isFastDoubleClick(600)){
                // Re-syncs isLeft with where the container really is, since a drag may have moved
                // it. While isLeft, any left other than the left padding clears it. Otherwise, only
                // a left equal to the left padding sets it again.
                mContainerDragLeft = mLinearContainer.getLeft();
                if (isLeft) {
                    if (mContainerDragLeft != getPaddingLeft()) {
                        isLeft = false;
                    }
                } else {
                    if (mContainerDragLeft == getPaddingLeft()) {
                        isLeft = true;
                    }
                }
                // After the re-sync, a container at the left slides right and anything else slides
                // back left.
                if (isLeft) {
                    smoothToRight();
                } else {
                    smoothToLeft();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the slide one frame. Once settling ends, the final
        // offset from the padding position is saved for onLayout.
        if (dragHelper.continueSettling(true)) {
            // This schedules another frame, so computeScroll keeps being called until settling
            // ends.
            postInvalidateOnAnimation();
        } else {
            // For example, a container at left 120 with 20 px left padding stores 100. This branch
            // also runs on ordinary redraws while nothing is settling.
            mVdhXOffset = mLinearContainer.getLeft() - getPaddingLeft();
            mVdhYOffset = mLinearContainer.getTop() - getPaddingTop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any fold-icon rotation still running when the view leaves the window.
        mImgFold.clearAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts the container back at its layout position, and the saved offsets
        // then move it back to where it was last settled.
        super.onLayout(changed, left, top, right, bottom);

        mLinearContainer.offsetLeftAndRight(mVdhXOffset);
        mLinearContainer.offsetTopAndBottom(mVdhYOffset);

    }


    public ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the container can be captured; no other child is ever dragged.
            return child == mLinearContainer;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Horizontal positions are not clamped, so any left is accepted.
            // clampViewPositionVertical is not overridden, and the base Callback returns 0 for it.
            return left;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
        }


        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            mContainerDragLeft = changedView.getLeft();
        }
    };

    /**
     * This is a no-op when isLeft is already true. isLeft flips and the icon rotates only when
     * smoothSlideViewTo reports that a slide has started.
     */
    public void smoothToLeft() {
        if (!isLeft) {
            int x = getPaddingLeft();
            int y = getPaddingTop();
            boolean b = dragHelper.smoothSlideViewTo(mLinearContainer, x, y);
            if (b) {

                mImgFold.startAnimation(rotateAnimation0);
                isLeft = true;

                /*
                    开始移动
                 */
                postInvalidateOnAnimation();
            }
        }
    }

    public void smoothToRight() {
        if (isLeft) {

            // x is an absolute left, not an offset from padding. All three pendants visible gives
            // the red width plus 4/5 of the rocket width, so 100 and 80 give 164. Red and rocket
            // without SyveDor, or red and SyveDor without rocket, give 4/5 of the red width.
            // Rocket and SyveDor without red give 4/5 of the rocket width. Any other mix,
            // including one pendant or an INVISIBLE one, leaves x at 0.
            int x = 0;

            if (mPendantRedPacket.getVisibility() == VISIBLE && mPendantRocketPacket.getVisibility() == VISIBLE
                    && mPendantSyveDor.getVisibility() == VISIBLE) {
                x = mPendantRedPacket.getWidth() + mPendantRocketPacket.getWidth() * 4 / 5;
            } else if (mPendantRedPacket.getVisibility() == VISIBLE && mPendantRocketPacket.getVisibility() == VISIBLE
                    && mPendantSyveDor.getVisibility() == GONE) {
                // Multiplying before dividing keeps some precision in integer maths: a width of 99
                // gives 396 / 5 = 79.
                x = mPendantRedPacket.getWidth() * 4 / 5;
            } else if (mPendantRedPacket.getVisibility() == VISIBLE && mPendantRocketPacket.getVisibility() == GONE && mPendantSyveDor.getVisibility() == VISIBLE) {
                x = mPendantRedPacket.getWidth() * 4 / 5;
            } else if (mPendantRedPacket.getVisibility() == GONE && mPendantRocketPacket.getVisibility() == VISIBLE && mPendantSyveDor.getVisibility() == VISIBLE) {
                x = mPendantRocketPacket.getWidth() * 4 / 5;
            }

            // y stays at the top padding, the same as in smoothToLeft, so the fold toggle only
            // moves the container sideways.
            int y = getPaddingTop();
            boolean b = dragHelper.smoothSlideViewTo(mLinearContainer, x, y);
            // When x is 0 the icon does not rotate and isLeft stays true, so the next tap tries to
            // slide right again.
            if (b && x != 0) {

                mImgFold.startAnimation(rotateAnimation180);
                isLeft = false;

                /*
                    开始移动
                 */
                postInvalidateOnAnimation();
            }
        }
    }

}
