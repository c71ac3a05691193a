/*
 * Static animation helpers for the stare game's cards. Two methods animate a RelativeLayout margin
 * by an offset from its value at call time, so those views must carry RelativeLayout.LayoutParams.
 * setPokeImage() turns a point and pattern into a drawable resource. flyPokerToTarget() and
 * flyCardBack() add a temporary view at one view's window position, animate it toward another
 * view, and remove it through a posted task when the animation ends.
 */
package app.stare.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;

import app.game.constants.GameConstants;

/**
 * 瞪眼互动动画处理类
 */
public class StareAnimations {

    // 移动
    public static Animator createSlideAnimator(View card, float startOffset, float endOffset) {
        // Returns the animator unstarted and without a duration, so the caller must set both. The
        // base leftMargin is read now, not at start, so an animator started after the margin has
        // moved still uses the old base.
        ValueAnimator animator = ValueAnimator.ofFloat(startOffset, endOffset);
        animator.setTarget(card);

        int startMargin = ((RelativeLayout.LayoutParams) card.getLayoutParams()).leftMargin;
        animator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
            // With startMargin 100 and values from 0 to 50, leftMargin goes from 100 to 150, and
            // setLayoutParams re-lays the card on each frame.
            params.leftMargin = (int) (startMargin + (float) animation.getAnimatedValue());
            card.setLayoutParams(params);
        });

        return animator;
    }

    public static void animateBottomMargin(View view, float startValue, float endValue, long duration) {
        // Starts at once with the given duration. The base bottomMargin is read after start(), and
        // each frame sets base + value, so animating 0 to -30 on a 15 px margin ends at -15.
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setTarget(view);
        animator.setDuration(duration);
        animator.start();

        int startMargin = ((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
        animator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.bottomMargin = (int) (startMargin + (float) animation.getAnimatedValue());
            view.setLayoutParams(params);
        });
    }

    // 设置牌的图片
    public static void setPokeImage(ImageView imgView, int point, int type) {
        // Maps pattern 7 to 5 and pattern 8 to 6 before building the name poke_<type>_<point>, so
        // pattern 8 point 3 loads poke_6_3 from the top activity's package.
        if (type == 8 || type == 7) type -= 2;
        Context context = AppManager.getAppManager().topActivity();
        imgView.setImageResource(context.getResources()
                .getIdentifier(String.format("poke_%s_%s", type, point), "drawable", context.getPackageName()));
    }

    // 飞牌到目标位置
    public static void flyPokerToTarget(ChatRoom4StareFragment fragment, StarePokers poker, View startView, View endView, long duration) {
        // 获取起始位置（窗口坐标）
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);

        // 获取结束位置（窗口坐标）
        int[] endLocation = new int[2];
        endView.getLocationInWindow(endLocation);

        // A y of 0 for either view skips the flight and puts the face straight into
        // fragment.pokerImages, which is indexed by the poker's id.
        if (startLocation[1] == 0 || endLocation[1] == 0) {
            // 坐标无效时直接设置牌面
            setPokeImage(fragment.pokerImages[poker.getId()], poker.getPoint(), poker.getPattern());
            return;
        }

        // 创建飞行牌
        ImageView cardFly = new ImageView(fragment.getContext());
        setPokeImage(cardFly, poker.getPoint(), poker.getPattern());
        // The flying card starts at the start view's window position and is sized firstLimit by
        // secondLimit dp.
        cardFly.setX(startLocation[0]);
        cardFly.setY(startLocation[1]);
        fragment.gameLayout.addView(cardFly, DensityUtil.dip2px(GameConstants.firstLimit), DensityUtil.dip2px(GameConstants.secondLimit));

        // 飞牌动画
        ObjectAnimator flyX = ObjectAnimator.ofFloat(cardFly, "translationX",
                startLocation[0], endLocation[0] - DensityUtil.dip2px(20));
        // flyX and flyY end 20 dp left of and 25 dp above the end view's window position.
        ObjectAnimator flyY = ObjectAnimator.ofFloat(cardFly, "translationY",
                startLocation[1], endLocation[1] - DensityUtil.dip2px(25));
        // Scaling ends at 48 by 61 dp, the same size that createTopLeftParams in LayoutHelper
        // gives a slot.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardFly, "scaleX", 1f, (float) (DensityUtil.dip2px(48) * 1.0 / DensityUtil.dip2px(GameConstants.firstLimit)));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cardFly, "scaleY", 1f, (float) (DensityUtil.dip2px(61) * 1.0 / DensityUtil.dip2px(GameConstants.secondLimit)));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(flyX, flyY, scaleX, scaleY);
        animatorSet.setDuration(duration);
        animatorSet.start();

        // 动画结束监听
        animatorSet.addListener(new PokerFlyListener(fragment, cardFly, poker));
    }

    // 飞牌动画结束监听类
    public static final class PokerFlyListener implements Animator.AnimatorListener {
        public final ChatRoom4StareFragment fragment;
        public final ImageView card;
        public final StarePokers pokers;

        public PokerFlyListener(ChatRoom4StareFragment fragment, ImageView card, StarePokers pokers) {
            this.fragment = fragment;
            this.card = card;
            this.pokers = pokers;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Removal is posted to a Handler on the current thread's looper instead of running
            // inside the end callback. Android also calls onAnimationEnd after a cancel, so a
            // cancelled flight is cleaned up too.
            new Handler().post(new PokerRemoveTask(this));
        }

        public class PokerRemoveTask implements Runnable {
            public final PokerFlyListener listener;

            public PokerRemoveTask(PokerFlyListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.fragment.gameLayout.removeView(listener.card);
                // The pokerImages slot gets the face only after the flying copy has been removed.
                setPokeImage(listener.fragment.pokerImages[listener.pokers.getId()], listener.pokers.getPoint(), listener.pokers.getPattern());
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    // 牌背飞到目标位置
    public static void flyCardBack(ChatRoom4StareFragment fragment, View startView, View endView, boolean isBack) {
        // 获取起始位置（窗口坐标）
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);

        // An ImageButton showing the small card back serves as the flying view.
        ImageButton mButton4 = new ImageButton(fragment.getContext());
        mButton4.setBackgroundResource(R.drawable.small_poke_cardback);

        // 获取结束位置（窗口坐标）
        int[] endLocation = new int[2];
        endView.getLocationInWindow(endLocation);

        // 设置初始位置和大小
        mButton4.setX(startLocation[0]);
        // setY subtracts the status bar height from the window y before the button is placed in
        // placeholderLayout.
        mButton4.setY(startLocation[1] - DeviceUtils.getStatusBarHeight(AppMaster.getInstance().getAppContext()));
        fragment.placeholderLayout.addView(mButton4, ResUtil.getDimens(R.dimen.lyg_dp_31), ResUtil.getDimens(R.dimen.lyg_dp_38));

        String origin = startView.getX() + "=" + startView.getY() + "-----" + mButton4.getX() + "=" + mButton4.getY();
        String desti = endLocation[0] + "=" + endLocation[1];

        // 动画
        ObjectAnimator anim7 = ObjectAnimator.ofFloat(mButton4, "translationX", startLocation[0], endLocation[0]);
        ObjectAnimator anim8 = ObjectAnimator.ofFloat(mButton4, "translationY", startLocation[1], endLocation[1]);

        AnimatorSet set4 = new AnimatorSet();
        // isBack adds scale animations so the back grows while it flies; without it the button
        // only moves. No duration is set, so each animator keeps the ValueAnimator default of 300
        // ms.
        if (isBack) {
            ObjectAnimator anim9 = ObjectAnimator.ofFloat(mButton4, "scaleY", 1f, 2.8157895f);
            ObjectAnimator anim10 = ObjectAnimator.ofFloat(mButton4, "scaleX", 1f, 2.7096775f);
            set4.playTogether(anim7, anim8, anim9, anim10);
        } else {
            set4.playTogether(anim7, anim8);
        }
        set4.start();

        // 动画结束监听
        set4.addListener(new ButtonFlyListener(fragment, mButton4));
    }

    // 飞牌动画结束监听类
    public static final class ButtonFlyListener implements Animator.AnimatorListener {
        public final ChatRoom4StareFragment fragment;
        public final ImageButton button;

        public ButtonFlyListener(ChatRoom4StareFragment fragment, ImageButton button) {
            this.fragment = fragment;
            this.button = button;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Posted in the same way as the card removal; it then drops the button from
            // placeholderLayout, and it also runs after a cancel.
            new Handler().post(new ButtonRemoveTask(this));
        }

        public class ButtonRemoveTask implements Runnable {
            public final ButtonFlyListener listener;

            public ButtonRemoveTask(ButtonFlyListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.fragment.placeholderLayout.removeView(listener.button);
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }



}
