/*
 * Computes a point on a cubic Bezier curve for a PointF animator. The fraction t blends the start
 * value, the two fixed control points and the end value with the weights (1-t)^3, 3(1-t)^2 t,
 * 3(1-t) t^2 and t^3.
 */
package app.animation.bezier;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bezier evaluator between start and end values with two control points.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    public final PointF controlPoint1;
    public final PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Each call returns a new PointF. At t=0.5 the four weights are 0.125, 0.375, 0.375 and
        // 0.125; t=0 gives the start value and t=1 gives the end value.
        PointF point = new PointF();
        point.x = (float) Math.pow(1 - t, 3) * startValue.x
                + (float) Math.pow(1 - t, 2) * 3 * t * controlPoint1.x
                + (1 - t) * 3 * (float) Math.pow(t, 2) * controlPoint2.x
                + (float) Math.pow(t, 3) * endValue.x;

        point.y = (float) Math.pow(1 - t, 3) * startValue.y
                + (float) Math.pow(1 - t, 2) * 3 * t * controlPoint1.y
                + (1 - t) * 3 * t * t * controlPoint2.y
                + (float) Math.pow(t, 3) * endValue.y;
        return point;
    }
}
