/*
 * Runs the card animations for the landlord table. flipLandlordCards reveals three cards in a
 * LinearLayout in two turns, chained through Handler delays on the calling thread's looper, and
 * swaps in the face images between the turns. The other helpers animate translationY or a
 * RelativeLayout margin, spin a view on its vertical axis, or move and shrink a card. The margin
 * helpers read the margin once when called and add the animated value to it on every frame. Their
 * views must therefore carry RelativeLayout.LayoutParams.
 */
package app.landlord.sort;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.DensityUtil;

import app.game.constants.GameConstants;
import app.landlord.config.LandlordConfig;

import java.util.List;

public class PokerDealAnimations {

    /**
     * Does nothing unless there are exactly three cards and the layout has exactly three children,
     * as addCardBacks builds. The first turn goes from 180 to midAngle over duration/flipDivisor
     * ms. The second turn goes from midAngle to 0 over the remaining time. Example: divisor 4 and
     * duration 800 give 180→135 over 200 ms, then 135→0 over 600 ms starting at 200 ms.
     */
    public static void flipLandlordCards(final List<PokerBean.Room.LandownerPokers> pokers, final LinearLayout layout) {
        if (pokers != null && pokers.size() == 3 && layout != null && layout.getChildCount() == 3) {
            float divisor = LandlordConfig.flipDivisor;
            // The angle the first turn reaches, which is a (divisor−1)/divisor share of 180. With
            // divisor 4 it is 45×3 = 135.
            final float midAngle = 180.0F / divisor * (divisor - 1.0F);
            final int duration = (int) LandlordConfig.flipDuration;
            for (int i = 0; i < pokers.size(); i++) {
                flipCard(layout.getChildAt(0), (long) (duration / LandlordConfig.flipDivisor), 180.0F, midAngle);
            }
            float totalDuration = duration;
            flipCard(layout.getChildAt(0), (long) (totalDuration / LandlordConfig.flipDivisor), 180.0F, midAngle);
            flipCard(layout.getChildAt(1), (long) (totalDuration / LandlordConfig.flipDivisor), 180.0F, midAngle);
            flipCard(layout.getChildAt(2), (long) (totalDuration / LandlordConfig.flipDivisor), 180.0F, midAngle);
            // show the card faces part way through the flip
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < pokers.size(); i++) {
                        // Each drawable is found by name at run time, so every pattern/point pair
                        // needs a drawable called small_poke_<pattern>_<point>.
                        String name = String.format("small_poke_%s_%s",
                                pokers.get(i).getPattern(), pokers.get(i).getPoint());
                        int resId = layout.getResources().getIdentifier(name, "drawable", layout.getContext().getPackageName());
                        // Only children that are ImageViews receive a face. This first swap runs
                        // at duration/2 + faceSwapDelay, for example 400 ms plus the delay when
                        // duration is 800.
                        if (layout.getChildAt(i) instanceof ImageView) {
                            ((ImageView) layout.getChildAt(i)).setImageResource(resId);
                        }
                    }
                }
            }, duration / 2 + LandlordConfig.faceSwapDelay);
            // turn the cards the rest of the way back to face the player
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is the time left after the first turn, so the two turns together last
                    // duration ms. With 800 and divisor 4 it is 600.
                    long restDuration = (long) (duration * (LandlordConfig.flipDivisor - 1.0F) / LandlordConfig.flipDivisor);
                    flipCard(layout.getChildAt(0), restDuration, midAngle, 0.0F);
                    flipCard(layout.getChildAt(1), restDuration, midAngle, 0.0F);
                    flipCard(layout.getChildAt(2), restDuration, midAngle, 0.0F);
                    // The faces are applied again once the return turn has finished plus
                    // faceSwapDelay. That is restDuration + faceSwapDelay after this runnable
                    // starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < pokers.size(); i++) {
                                String name = String.format("small_poke_%s_%s",
                                        pokers.get(i).getPattern(), pokers.get(i).getPoint());
                                int resId = layout.getResources().getIdentifier(name, "drawable", layout.getContext().getPackageName());
                                if (layout.getChildCount() > i) {
                                    ((ImageView) layout.getChildAt(i)).setImageResource(resId);
                                }
                            }
                        }
                    }, restDuration + LandlordConfig.faceSwapDelay);
                }
            }, (long) (totalDuration / LandlordConfig.flipDivisor));
        }
    }

    /**
     * Sets translationY to absolute values from min to max rather than to offsets from the current
     * translation. The animator starts right away with the given duration.
     */
    public static void animateTranslationY(View view, float min, float max, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(min, max);
        animator.setTarget(view);
        animator.setDuration(duration).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((float) animation.getAnimatedValue());
            }
        });

    }

    /**
     * The animated value is an offset from the margin captured at call time. left gives leftMargin
     * = start + value, otherwise rightMargin = start − value, so positive values move the view
     * right in both cases. Example: leftMargin 30 animated 0→50 ends at 80. left is unboxed, so it
     * must not be null.
     */
    public static void animateMarginX(final View view, float min, float max, long duration, Boolean left) {
         ValueAnimator animator = ValueAnimator.ofFloat(min, max);
         animator.setTarget(view);
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        final int margin = left?lp.leftMargin:lp.rightMargin;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

             @Override
             public void onAnimationUpdate(ValueAnimator animation) {
                 RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                 float currentValue = (float) animation.getAnimatedValue();
                 if (left) {
                     lp.leftMargin = (int) (margin + currentValue);
                 } else {
                     lp.rightMargin = (int) (margin - currentValue);
                 }
                 view.setLayoutParams(lp);
             }
         });
        // The set holds one animator, and its duration is applied to that child before it starts.
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator);
        animSet.setDuration(duration);
        animSet.start();
    }

    /**
     * Works like the left branch of animateMarginX, but the animator comes back unstarted and with
     * no duration set. The caller sets its duration and starts it, for example inside an
     * AnimatorSet.
     */
    public static Animator createLeftMarginAnimator(final View view, float min, float max) {
        ValueAnimator animator = ValueAnimator.ofFloat(min, max);
        animator.setTarget(view);
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        final int margin = lp.leftMargin;
        animator.addUpdateListener( animation -> {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                float currentValue = (float) animation.getAnimatedValue();
            lp1.leftMargin = (int) (margin + currentValue);
            view.setLayoutParams(lp1);
                    }
        );
        return animator;
    }

    /**
     * bottomMargin becomes the margin captured at call time plus the animated value. Animating
     * 0→40 from a margin of 10 ends at 50.
     */
    public static void animateBottomMargin(final View view, float min, float max, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(min, max);
        animator.setTarget(view);
        animator.setDuration(duration).start();
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        final int margin = lp.bottomMargin;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                float currentValue = (float) animation.getAnimatedValue();
                lp.bottomMargin = (int) (margin + currentValue);
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * Rotates the view about its vertical axis from start to stop degrees. A large camera distance
     * limits the perspective stretch that rotationY causes near 90 degrees.
     */
    public static void flipCard(View view, long duration, float start, float stop) {
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "rotationY", start,
                stop);
        oa2.setDuration(duration)
                .start();
        if (view != null) {
            view.setCameraDistance(90 * 90);
        }
    }

    /**
     * start and stop each need x at index 0 and y at index 1. The card moves to stop shifted left
     * by 20dp and up by 25dp. It scales from 1 down to 48dp/firstLimit dp wide and
     * 61dp/secondLimit dp high, which is the 48×61 dp size that createSeatParams gives a seat.
     */
    public static void moveAndScaleCard(final View view, int[] start, int[] stop, long duration) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "translationX",
                start[0], stop[0] - DensityUtil.dip2px(20));
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "translationY",
                start[1], stop[1] - DensityUtil.dip2px(25));
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(view, "scaleX", 1, (float) (DensityUtil.dip2px(48) * 1.0 / DensityUtil.dip2px(GameConstants.firstLimit)));
        ObjectAnimator oa4 = ObjectAnimator.ofFloat(view, "scaleY", 1, (float) (DensityUtil.dip2px(61) * 1.0 / DensityUtil.dip2px(GameConstants.secondLimit)));

        AnimatorSet animSet = new AnimatorSet();

        animSet.playTogether(oa1, oa2, oa3, oa4);
        animSet.setDuration(duration);
        animSet.start();
    }
}
