/*
 * Builds and at once starts property animations on Android views with ObjectAnimator and
 * AnimatorSet: scale pulses, horizontal slides of one screen width, shrink-and-drift hiding,
 * pop-in reveals and a staggered entrance. Each static method makes its own animators, starts them
 * before returning and keeps no state between calls. AnimatorListenerAdapter callbacks do the
 * follow-up work: changing visibility, putting translations back, or passing the end event to an
 * AnimationEndListener or Runnable. Slide distances come from DeviceUtils screen width, so a view
 * starts or ends one full width from its resting place. hideToLeft and slideInWithCallback do
 * nothing when their Activity is null, finishing or destroyed.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.evmebex.android.lib.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图动画实用工具类
 *
 */
public class ViewAnimations {


    /**
     * Pulse scale animator set.
     * 放大缩小
     *
     * @param view     the view
     * @param duration the duration
     * @return the animator set
     */
    public static AnimatorSet pulseScale(View view,long duration) {
        // Grow phase: from normal size to 130% on both axes, with a bounce interpolator.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f);

        scaleX.setDuration(duration);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setDuration(duration);
        scaleY.setInterpolator(new BounceInterpolator());


        // Shrink-back phase from 130% to normal. Its start delay equals the grow duration, so it
        // begins when the grow phase ends.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);

        scaleX1.setStartDelay(duration);
        scaleX1.setDuration(50);
        scaleX1.setInterpolator(new AccelerateInterpolator());
        scaleY1.setStartDelay(duration);
        scaleY1.setDuration(50);
        scaleY1.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // All four run in one set. Only the start delays put the shrink after the grow.
        animatorSet.playTogether(scaleX, scaleY,scaleX1,scaleY1);
        // setDuration on the set replaces every child's duration. The shrink-back therefore also
        // lasts duration, not 50 ms. With duration 300 the view grows from 0 to 300 ms and shrinks
        // from 300 to 600 ms.
        animatorSet.setDuration(duration);
        // The set is already running when returned, so the caller can only cancel it or add
        // listeners.
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Slide in from left.
     * 从左边划入
     *
     * @param view the view
     */
    public static void slideInFromLeft(View view, AnimationEndListener listener) {
        // Starts one screen width left of its resting place (negative translation) and moves to 0
        // in a fixed 1000 ms. OvershootInterpolator(1f) carries it a little past 0 before it
        // settles.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -DeviceUtils.getScreenWidth(), 0f);
        translationX.setDuration(1000);
        translationX.setInterpolator(new OvershootInterpolator(1f));
        AnimatorSet animatorSet = new AnimatorSet();
        // With a single child, playSequentially behaves like playing that one animator alone.
        animatorSet.playSequentially(translationX);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is optional; when it is null the end of the slide is not reported.
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        animatorSet.start();
    }


    /**
     * Slide in from right.
     * 从右边划入
     * @param view the view
     * @param listener the listener
     */
    public static void slideInFromRight(View view, AnimationEndListener listener) {
        // Mirror of slideInFromLeft: it starts one screen width to the right (positive
        // translation) and ends at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", DeviceUtils.getScreenWidth(), 0f);
        translationX.setDuration(1000);
        translationX.setInterpolator(new OvershootInterpolator(1f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationX);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        animatorSet.start();
    }


    /**
     * Hide views with transition.
     * 隐藏所有视图 with transition
     *
     * @param view1    the view 1
     * @param view2    the view 2
     * @param duration the duration
     */
    public static void hideViewsWithTransition(View view1, View view2, long duration) {
        // The starting translations are saved so they can be put back once both views are hidden.
        final float tx1 = view1.getTranslationX();
        final float ty1 = view1.getTranslationY();
        final float tx2 = view2.getTranslationX();
        final float ty2 = view2.getTranslationY();
        // With a single value, ofFloat animates from the current translation to an absolute 100
        // px, not by 100 px. view1 ends at (100, 100), right and down. view2 ends at (-100, 100),
        // left and down.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view1, "translationX", 100);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setDuration(duration);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(view1, "translationY", 100);
        translationY.setInterpolator(new LinearInterpolator());
        translationY.setDuration(duration);


        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(view2, "translationX", -100);
        translationX1.setInterpolator(new LinearInterpolator());
        translationX1.setDuration(duration);

        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(view2, "translationY", 100);
        translationY1.setInterpolator(new LinearInterpolator());
        translationY1.setDuration(duration);

        // Both views also shrink to scale 0 over the same time, so they vanish while drifting
        // apart.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view1, "scaleY", 1f, 0f);
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(new LinearInterpolator());

        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(view2, "scaleX", 1f, 0f);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(view2, "scaleY", 1f, 0f);
        scaleXAnimator1.setDuration(duration);
        scaleXAnimator1.setInterpolator(new LinearInterpolator());

        scaleYAnimator1.setDuration(duration);
        scaleYAnimator1.setInterpolator(new LinearInterpolator());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, translationX1, translationY1, scaleXAnimator, scaleYAnimator,scaleXAnimator1,scaleYAnimator1);
        // All eight children get this duration, so every part ends together.
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This also runs when the set is cancelled, because Animator calls onAnimationEnd
                // after onAnimationCancel. Only translation is put back. scaleX and scaleY stay at
                // 0 until other code sets them.
                view1.setVisibility(View.INVISIBLE);
                view1.setTranslationX(tx1);
                view1.setTranslationY(ty1);
                view2.setVisibility(View.INVISIBLE);
                view2.setTranslationX(tx2);
                view2.setTranslationY(ty2);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Slide acrossAnd run.
     * 划入-停留-划出 划入-停留 做动作
     *
     * @param activity      the activity
     * @param view          the view
     * @param idleDuration  the idle duration
     * @param accurDuration the accur duration
     * @param run           the run
     */
    public static void slideAcrossAndRun(Activity activity, final View view, long idleDuration,long accurDuration, final Runnable run) {
        // Phase one: enters from one screen width on the right to the resting place over
        // idleDuration, at constant speed.
        final ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", DeviceUtils.getScreenWidth(activity), 0f);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setDuration(idleDuration);

        // An alpha change from 1 to 1 has no visible effect. It only fills accurDuration in the
        // sequence, so the view holds still at rest.
        ObjectAnimator alpha  = ObjectAnimator.ofFloat(view,"alpha",1f,1f);
        alpha.setDuration(accurDuration);


        // Phase three: leaves from the resting place to one screen width on the left over
        // idleDuration.
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(view, "translationX", 0, -DeviceUtils.getScreenWidth(activity));
        translationX1.setInterpolator(new LinearInterpolator());
        translationX1.setDuration(idleDuration);

        final AnimatorSet animatorSet = new AnimatorSet();
        // The phases run back to back, for a total of 2 × idleDuration + accurDuration. For
        // example, idle 500 and accur 2000 give 3000 ms before run fires.
        animatorSet.playSequentially(translationX,alpha,translationX1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is removed from layout first, then run is called on the animation
                // callback. run is called with no null check, so it must be non-null.
                view.setVisibility(View.GONE);
                run.run();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible when the set starts, so a view hidden beforehand shows up as it
                // slides in.
                view.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }


    /**
     * Hide to left.
     * 隐藏视图
     *
     * @param activity the activity
     * @param view     the view
     */
    public static void hideToLeft(Activity activity, final View view, long duration) {
        // Returns before animating, so the view keeps its current position and visibility.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // The start value is given as 0, so a view resting elsewhere jumps to 0 before moving one
        // screen width left.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, -DeviceUtils.getScreenWidth(activity));
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationX);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE keeps the view's layout space. translationX stays at minus the screen
                // width afterwards.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Slide in with callback.
     * 滑动进入-回调
     *
     * @param activity the activity
     * @param view     the view
     * @param duration the duration
     * @param listener the listener
     */
    public static void slideInWithCallback(Activity activity, View view, long duration, final AnimationEndListener listener) {
        // On early return the listener is never called.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // Enters from one screen width on the right to 0 over duration, at constant speed.
        final ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", DeviceUtils.getScreenWidth(activity), 0);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setDuration(duration);


        // No duration is set on this 1-to-1 alpha hold, so ValueAnimator's default of 300 ms
        // applies. The listener therefore fires about duration + 300 ms after start.
        ObjectAnimator alpha  = ObjectAnimator.ofFloat(view,"alpha",1f,1f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationX,alpha);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible when the set starts, so a hidden view appears as it enters.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is optional; when it is null the end of the slide is not reported.
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Slide in from left decelerate.
     *
     * @param view     the view
     * @param listener the listener
     */
    public static void slideInFromLeftDecelerate(View view, AnimationEndListener listener) {
        // Same path as slideInFromLeft, but DecelerateInterpolator(1f) slows to a stop at 0
        // without overshooting.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -DeviceUtils.getScreenWidth(), 0f);
        translationX.setDuration(1000);
        translationX.setInterpolator(new DecelerateInterpolator(1f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationX);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        animatorSet.start();
    }

    /**
     * Pop in views.
     * 弹跳
     *
     * @param firstView  the first view
     * @param secondView the second view
     * @param duration the duration
     */
    public static void popInViews(final View firstView,final View secondView,long duration){
        // First view grows from scale 0 to full size, and OvershootInterpolator briefly pushes it
        // past 1.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(firstView, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(firstView, "scaleY", 0f, 1f);
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(new OvershootInterpolator());

        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(new OvershootInterpolator());
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator,scaleYAnimator);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is switched on as the set starts, so the view is shown while it grows
                // from zero.
                firstView.setVisibility(View.VISIBLE);
            }
        });
        // The first view's set starts right away. The second view's set is built and started
        // independently below.
        animatorSet.start();

        // Second view gets the same pop-in on its own set, so the two can overlap.
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(secondView, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(secondView, "scaleY", 0f, 1f);
        scaleXAnimator1.setDuration(duration);
        scaleXAnimator1.setInterpolator(new OvershootInterpolator());

        scaleYAnimator1.setDuration(duration);
        scaleYAnimator1.setInterpolator(new OvershootInterpolator());
        final AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(scaleXAnimator1,scaleYAnimator1);
        animatorSet1.setDuration(duration);
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                secondView.setVisibility(View.VISIBLE);
            }
        });
        // The 300 ms stagger is fixed and does not depend on duration. With duration 500 the pops
        // overlap for 200 ms; with duration 200 there is a 100 ms gap.
        animatorSet1.setStartDelay(300);
        animatorSet1.start();
    }


    /**
     * Animate staggered.
     *
     * @param views the views
     */
    public static void animateStaggered(View... views) {
        // A null or empty array starts nothing.
        if (views == null || views.length <= 0) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < views.length; i++) {
            final View view = views[i];
            // A null entry is skipped but still uses up its index, so later views keep their
            // delays.
            if (view == null) {
                continue;
            }
            // Each view starts 216 ms after the one before, plus a 10 ms offset. Index 0 starts at
            // 10 ms and index 2 at 442 ms.
            final int startDelay = i * 216 + 10;
            //alpha
            ObjectAnimator alpha  = ObjectAnimator.ofFloat(view,"alpha",0.8f,1f);
            // Alpha goes from 0.8 to 1 in the first 20 ms of this view's slot.
            alpha.setDuration(20);
            alpha.setStartDelay(startDelay);
            animators.add(alpha);
            //scale min
            ObjectAnimator scaleX  = ObjectAnimator.ofFloat(view,"scaleX",0.5f,0.7f);
            ObjectAnimator scaleY  = ObjectAnimator.ofFloat(view,"scaleY",0.5f,0.7f);
            scaleX.setDuration(20);
            scaleY.setDuration(20);
            scaleX.setStartDelay(startDelay);
            scaleY.setStartDelay(startDelay);
            animators.add(scaleX);
            animators.add(scaleY);
            //middle
            ObjectAnimator scaleXB2  = ObjectAnimator.ofFloat(view,"scaleX",0.7f,1.1f);
            ObjectAnimator scaleYB2  = ObjectAnimator.ofFloat(view,"scaleY",0.7f,1.1f);
            // The scale phases chain by start delay: 20 ms at 0.5 to 0.7, then 164 ms up to 1.1,
            // then 164 ms back to 1.0. For index 1 (delay 226) these run from 226 to 246, 246 to
            // 410 and 410 to 574 ms.
            scaleXB2.setDuration(164);
            scaleYB2.setDuration(164);
            scaleXB2.setStartDelay(20+startDelay);
            scaleYB2.setStartDelay(20+startDelay);
            animators.add(scaleXB2);
            animators.add(scaleYB2);
            //max
            ObjectAnimator scaleXB  = ObjectAnimator.ofFloat(view,"scaleX",1.1f,1.0f);
            ObjectAnimator scaleYB  = ObjectAnimator.ofFloat(view,"scaleY",1.1f,1.0f);
            scaleXB.setDuration(164);
            scaleYB.setDuration(164);
            scaleXB.setStartDelay(164+20+startDelay);
            scaleYB.setStartDelay(164+20+startDelay);
            animators.add(scaleXB);
            animators.add(scaleYB);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Every animator for every view goes into one set. The staggering comes only from each
        // child's start delay. No duration is set on the set, so each child keeps its own.
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

}
