/*
 * Lays number views over the seats of a SeatLayout and pops them up as counts arrive. attach
 * stores the seats' center positions and creates one NumberToImageView per seat, keyed by seat
 * index. showNumber hides counts that are too small, sizes the digits by magnitude and starts a
 * scale pulse unless one is already running for that index. Each pulse arms a runnable that hides
 * the view 2.5 seconds later and tells the OnNumberResetListener. animatorSets and numberViews are
 * created lazily; destory clears both and cancels any running pulses.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.NumberToImageView;

import app.chatroom.navigation.SeatLayout;
import app.chatroom.navigation.SeatView;
import app.chatroom.ChatRoomSeatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FixedSeatViewCover extends FrameLayout {

    public interface OnNumberResetListener {
        void onFixedSeatViewCoverNumberToImageViewItemReset(NumberToImageView view);
    }

    /**
     * Maps a seat index to its running pulse; onAnimationEnd and onAnimationCancel remove the
     * entry, so only pulses that are still playing stay in the map.
     */
    public Map<Integer, AnimatorSet> animatorSets;

    public Map<Integer, NumberToImageView> numberViews;  // 每个座位上的数字视图

    /**
     * Holds seat center points as {x, y}, in the same order as the seat indexes; getNumberView
     * places views from these values.
     */
    public ArrayList<int[]> positions;  // 座位的位置参数

    public OnNumberResetListener listener;

    public int[] numberImaegeResIds = ResUtil.getResArray(R.array.number_images);

    public FixedSeatViewCover(Context context) {
        super(context);
        init();
    }

    public FixedSeatViewCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FixedSeatViewCover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public FixedSeatViewCover(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
    }

    /**
     * Creates views only for indexes that have none yet, so repeated calls for the same layout add
     * no extra children.
     */
    private void create(SeatLayout seatLayout) {

        if (seatLayout == null || seatLayout.getItemPositions() == null) {
            return;
        }

        if (numberViews == null) {
            numberViews = new HashMap<>(10);
        }

        int size = seatLayout.getItemPositions().size();
        NumberToImageView numberToImageView;

        for (int i = 0; i < size; i++) {
            numberToImageView = numberViews.get(i);
            if (numberToImageView == null) {
                numberToImageView = createNumberView();
                numberViews.put(i, numberToImageView);
            }
        }
    }

    private NumberToImageView createNumberView() {

        NumberToImageView view = new NumberToImageView(getContext());
        // The 75dp width is the same value getNumberView halves to center the view on a seat's x
        // coordinate.
        LayoutParams lp = new LayoutParams(DensityUtil.dip2px(75), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        addView(view);

        setNumberToImageView(view);

        return view;
    }

    /**
     * 执行数字动画
     */
    private synchronized void playNumber(final int index, NumberToImageView view) {

        // Cancels any pending hide for this view first, so an earlier timer cannot hide the number
        // during the new pulse.
        if (view == null) {
            return;
        }

        if (view.getTag(R.id.fixedSeatViewNumberRunnable) != null
                && view.getTag(R.id.fixedSeatViewNumberRunnable) instanceof Runnable) {
            view.removeCallbacks((Runnable) view.getTag(R.id.fixedSeatViewNumberRunnable));
        }

        final NumberToImageView finalView = view;

        // Scale goes 1 → 1.5 → 1.2 → 1.3 → 1 over 500ms, so the view pops and then settles back to
        // its normal size.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(finalView, "scaleX", 1f, 1.5f, 1.2f, 1.3f, 1f);
        scaleXAnim.setInterpolator(new DecelerateInterpolator());
        scaleXAnim.setDuration(500);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(finalView, "scaleY", 1f, 1.5f, 1.2f, 1.3f, 1f);
        scaleYAnim.setInterpolator(new DecelerateInterpolator());
        scaleYAnim.setDuration(500);

        // Alpha stays at 1, but its 1000ms length makes the whole set last one second, and during
        // that second showNumber will not start another pulse for this index.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(finalView, "alpha", 1f, 1f);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                finalView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animatorSets.remove(index);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSets.remove(index);
            }
        });
        animatorSet.start();

        // The hide timer is armed here, so a count that arrives while a pulse is running keeps the
        // earlier 2500ms deadline.
        playNumberOut(view);

        if (animatorSets == null) {
            animatorSets = new HashMap<>(10);
        }

        animatorSets.put(index, animatorSet);
    }

    private synchronized void playNumberOut(final NumberToImageView view) {

        if (view.getTag(R.id.fixedSeatViewNumberRunnable) != null
                && view.getTag(R.id.fixedSeatViewNumberRunnable) instanceof Runnable) {
            view.removeCallbacks((Runnable) view.getTag(R.id.fixedSeatViewNumberRunnable));
        }

        // The runnable is stored in the view's tag so a later pulse can find it and remove it
        // before it fires.
        Runnable runnable = () -> {
            if (view.getVisibility() != GONE) {
                view.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onFixedSeatViewCoverNumberToImageViewItemReset(view);
            }
        };
        view.setTag(R.id.fixedSeatViewNumberRunnable, runnable);
        view.postDelayed(runnable, 2500);
    }

    private void setNumberToImageView(NumberToImageView view) {

        if (view == null) {
            return;
        }

        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        view.setNumberImageResIds(DensityUtil.dp2px(17), numberImaegeResIds);
        view.setMax(999999);
    }


    /*
     * ------------------------ Public --------------------
     */

    /**
     * 在SeatLayout中，绑定这个覆盖层，并创建相关的视图
     */
    public void attach(SeatLayout seatLayout) {

        if (seatLayout == null) {
            return;
        }
        // Positions are read only while isAttached is false, so a second attach keeps the
        // positions it already has and only adds any missing views.
        if (!isAttached()) {
            this.positions = seatLayout.getItemCenterPositions();
        }

        create(seatLayout);
    }

    /**
     * 回收资源
     */
    public synchronized void destory() {

        if (numberViews != null) {
            numberViews.clear();
        }
        if (animatorSets != null) {
            // 取消动画会回调移除 animatorSets 中的条目，因此遍历副本
            Iterator<Map.Entry<Integer, AnimatorSet>> iterator =
                    new ArrayList<>(animatorSets.entrySet()).iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, AnimatorSet> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                AnimatorSet animatorSet = entry.getValue();
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
            }
            animatorSets.clear();
            animatorSets = null;
        }
    }

    public OnNumberResetListener getListener() {
        return listener;
    }

    /**
     * Only looks up the view; unlike getNumberView(SeatView, int), it returns null for an index
     * that has no view yet.
     */
    public NumberToImageView getNumberView(int index) {

        if (numberViews == null) {
            numberViews = new HashMap<>(10);
        }

        return numberViews.get(index);
    }

    public NumberToImageView getNumberView(SeatLayout seatLayout, int itemSn) {

        SeatView seatView = seatLayout.findView(itemSn);
        if (seatView == null) {
            return null;
        }

        // The seat's itemSn is used directly as the index into positions and numberViews.
        return getNumberView(seatView, itemSn);
    }

    /**
     * 判断这个覆盖层是否已经绑定了SeatLayout
     */
    public boolean isAttached() {
        // A first position of (0, 0) counts as not attached, so attach reads the positions again
        // from the layout.
        return (positions != null
                && !positions.isEmpty()
                && (positions.get(0)[0] != 0 || positions.get(0)[1] != 0));
    }

    public void setListener(OnNumberResetListener listener) {
        this.listener = listener;
    }

    /**
     * 显示数字
     */
    public synchronized void showNumber(SeatLayout seatLayout, int index, long number) {
        showNumber(getNumberView(seatLayout, index), index, number);
    }

    public synchronized void showNumber(NumberToImageView numberToImageView, int index, long number) {
        if (numberToImageView == null) {
            return;
        }

        // Game template rooms show any count of 1 or more; other rooms show counts from 2 upward,
        // so a count of 1 hides the view there.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()) {
            if (number < 1) {
                numberToImageView.setVisibility(GONE);
                return;
            }
        } else {
            if (number <= 1) {
                numberToImageView.setVisibility(GONE);
                return;
            }
        }

        // Digit height depends on the count: above 999999 it uses 24dp, from 10000 to 999999 it
        // uses 12dp, and otherwise 17dp. For example, 50000 resizes to 12dp, and resize is skipped
        // when the height already matches.
        if (number > 999999) {
            if (numberToImageView.getHeight() != DensityUtil.dip2px(24)) {
                numberToImageView.resize(DensityUtil.dip2px(24));
            }
        } else if (number > 9999) {
            if (numberToImageView.getHeight() != DensityUtil.dip2px(12)) {
                numberToImageView.resize(DensityUtil.dip2px(12));
            }
        } else {
            if (numberToImageView.getHeight() != DensityUtil.dip2px(17)) {
                numberToImageView.resize(DensityUtil.dip2px(17));
            }
        }

        numberToImageView.setVisibility(VISIBLE);
        numberToImageView.show(number);

        // A null map means no pulse has run since creation or destory, so the pulse starts at
        // once.
        if (animatorSets == null) {
            playNumber(index, numberToImageView);
            return;
        }
        AnimatorSet animatorSet = animatorSets.get(index);
        // If a pulse is already started or running for this index, the new number is drawn but no
        // new pulse starts.
        boolean isNeedPlay = (animatorSet != null && (animatorSet.isStarted() || animatorSet.isRunning()));
        if (!isNeedPlay) {
            playNumber(index, numberToImageView);
        }
    }

    public NumberToImageView getNumberView(SeatView seatView, int position) {
        if (positions == null) {
            return null;
        }

        int[] current;

        // An index outside positions still gets a view, but that view is returned without being
        // moved.
        if (positions.size() > position && position >= 0) {
            current = positions.get(position);
        } else {
            current = null;
        }

        if (numberViews == null) {
            numberViews = new HashMap<>(10);
        }
        NumberToImageView item = numberViews.get(position);
        if (item == null) {
            item = createNumberView();
            numberViews.put(position, item);
        }

        int[] size = seatView.getSize();
        if (current != null) {
            // Centers the 75dp-wide view on the seat's x and puts its top at the seat's lower
            // edge. For example, with center (300, 200), seat height 100 and 75dp = 150px, x = 300
            // − 75 = 225 and y = 200 + 50 = 250.
            item.setX(current[0] - DensityUtil.dip2px(75) / 2);
            item.setY(current[1] + size[1] / 2);
        }

        return item;
    }
}
