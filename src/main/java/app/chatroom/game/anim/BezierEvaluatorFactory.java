/*
 * Turns two control points into a cubic Bezier evaluator for Android value animations.
 * createEvaluator wraps the points in an inner evaluator, and the animator's start and end values
 * serve as the curve's two end points. Each animation fraction from 0 to 1 maps to one point on
 * that curve. The Random field is not used here; subclasses draw from it.
 */
package app.chatroom.game.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class BezierEvaluatorFactory {

    /**
     * Public and shared by subclasses. FloatingBubbleAnimator takes its random control points,
     * curve choices and end offsets from this one instance.
     */
    public Random random = new Random();


    public BezierEvaluator createEvaluator(PointF offset1, PointF offset2) {
        return new BezierEvaluator(offset1, offset2);
    }

    /**
     * This is an inner, non-static class, so each evaluator is tied to the factory that created
     * it.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {


        public PointF controlPoint1;
        public PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            // Evaluates B(t) = (1-t)^3*P0 + 3(1-t)^2*t*P1 + 3(1-t)*t^2*P2 + t^3*P3 on each axis.
            // At fraction 0 it returns the start value and at 1 the end value; at 0.5 the four
            // points are weighted 0.125, 0.375, 0.375 and 0.125.
            float timeLeft = 1.0f - fraction;
            // A new PointF is allocated on each call, so frames do not share a result object.
            PointF point = new PointF();
            // 结合公式进行理解
            point.x = (float) Math.pow(timeLeft, 3.0) * startValue.x
                    + (float) Math.pow(timeLeft, 2.0) * 3.0f * fraction * controlPoint1.x
                    + (float) Math.pow(fraction, 2.0) * (timeLeft * 3.0f) * controlPoint2.x
                    + (float) Math.pow(fraction, 3.0) * endValue.x;
            point.y = (float) Math.pow(timeLeft, 3.0) * startValue.y
                    + (float) Math.pow(timeLeft, 2.0) * 3.0f * fraction * controlPoint1.y
                    + timeLeft * 3.0f * fraction * fraction * controlPoint2.y
                    + (float) Math.pow(fraction, 3.0) * endValue.y;

            return point;
        }
    }

}
