/*
 * Shows a bubble view inside a root ViewGroup. The bubble grows and fades in while it drifts along
 * a random cubic Bezier path, and it is removed once both animations finish. Callers set the start
 * and end positions before show, because randomPoint and createMoveAnimator read them. The first
 * five bubbles each get a new random curve, which is cached under its bubble count. Every later
 * bubble reuses one of those five cached curves, picked at random.
 */
package app.chatroom.game.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class FloatingBubbleAnimator extends BezierEvaluatorFactory{

    public int fadeDuration;
    public int moveDuration;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    /**
     * Holds keys 1 to 5, one for each of the first five bubbles; no other keys are written.
     */
    public SparseArray<BezierEvaluator> evaluators = new SparseArray<>();
    public int bubbleCount;

    public FloatingBubbleAnimator(int fadeDuration, int moveDuration) {
        this.fadeDuration = fadeDuration;
        this.moveDuration = moveDuration;
    }

    public void setStartPosition(int startX, int startY) {
        this.startX = startX;
        this.startY = startY;
    }

    public void setEndPosition(int endX, int endY) {
        this.endX = endX;
        this.endY = endY;
    }

    public void show(View bubble, ViewGroup root, RelativeLayout.LayoutParams layoutParams) {
        root.addView(bubble,layoutParams);
        BezierEvaluator evaluator;
        // bubbleCount is incremented on every call and never reset. Example: on the sixth call
        // time is 6, so Math.abs(nextInt() % 5) gives 0 to 4, and adding 1 selects a cached key
        // from 1 to 5.
        int time = ++bubbleCount;
        if (time > 5) {
            evaluator = evaluators.get(Math.abs(random.nextInt() % 5) + 1);
        } else {
            // The second control point divides its random y by 2, so it sits higher than the first
            // one.
            evaluator = createEvaluator(randomPoint(1), randomPoint(2));
            evaluators.put(bubbleCount, evaluator);
        }
        AnimatorSet fadeAnim = createFadeInAnimator(bubble);
        ValueAnimator moveAnim = createMoveAnimator(evaluator,bubble);

        AnimatorSet allAnim = new AnimatorSet();
        allAnim.playTogether(fadeAnim, moveAnim);
        // The view is removed only after both the fade set and the move animator have ended.
        allAnim.addListener(new RemoveViewOnEnd(bubble, root));
        allAnim.start();
    }



    /**
     * 气泡渐显动画
     */
    public final AnimatorSet createFadeInAnimator(View view) {
        // Alpha and both scales run from 0.2 to 1 over fadeDuration milliseconds, so the bubble
        // starts at a fifth of its size and opacity.
        float start = 0.2f;
        float end = 1f;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, start, end);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, start, end);

        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setDuration(fadeDuration);
        return set;
    }


    /**
     * 气泡移动贝塞尔曲线动画
     */
    public final ValueAnimator createMoveAnimator(BezierEvaluator evaluator,View bubble) {
        // The path starts at half the horizontal span and at the full vertical span, and ends at y
        // 0. Example: start (0,0) and end (400,800) give a start point of (200,800) and an end x
        // of 200 plus or minus 0 to 99.
        PointF start = new PointF((endX - startX) / 2.0f, endY - startY);
        // This local endX hides the field, so the field is read through this.endX.
        int endX = (this.endX - this.startX) / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100);
        PointF end = new PointF(endX, 0);

        ValueAnimator bezierAnim = ValueAnimator.ofObject(evaluator, start, end);
        bezierAnim.addUpdateListener(new BubbleUpdateListener(bubble));
        bezierAnim.setInterpolator(new LinearInterpolator());
        bezierAnim.setDuration(moveDuration);
        return bezierAnim;
    }


    public final PointF randomPoint(int scale) {
        PointF pf = new PointF();
        // Random.nextInt needs a positive bound, so a coordinate stays 0 when the matching end
        // value is 100 or less. Example: endX 400 gives x from 0 to 299; endY 800 with scale 2
        // gives y from 0 to 349.5.
        if (endX - 100 > 0) {
            pf.x = random.nextInt(endX - 100);
        }
        if (endY - 100 > 0) {
            pf.y = (float) random.nextInt(endY - 100) / scale;
        }
        return pf;
    }

    public class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public View target;

        public BubbleUpdateListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pf = (PointF) animation.getAnimatedValue();
            // The animated point is applied directly as the view's x and y.
            target.setX(pf.x);
            target.setY(pf.y);
            float fraction = animation.getAnimatedFraction();
            // Each frame overwrites alpha with 1 minus the move fraction, so opacity reaches 0 as
            // the move ends.
            target.setAlpha(1 - fraction);
        }
    }

    public class RemoveViewOnEnd extends AnimatorListenerAdapter {

        public View view;
        public ViewGroup parent;

        public RemoveViewOnEnd(View view, ViewGroup parent) {
            this.view = view;
            this.parent = parent;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // This detaches the bubble from the root it was added to in show.
            parent.removeView(view);
        }
    }

}
