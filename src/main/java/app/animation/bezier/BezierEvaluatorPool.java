/*
 * Hands out Bezier evaluators. The first 100 getEvaluator calls each create one from the given
 * control points and cache it under its call number, 1 to 100. From call 101 on, the arguments are
 * ignored and a random cached evaluator is returned. After clearCache the cache is gone: calls up
 * to 100 still create evaluators, and later calls return null.
 */
package app.animation.bezier;

import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.Random;

public class BezierEvaluatorPool {
    // Number of getEvaluator calls
    public int evaluationCount;
    public final Random random = new Random();

    // Evaluator cache
    public SparseArray<TypeEvaluator<PointF>> evaluatorCache = new SparseArray<>();

    public final TypeEvaluator<PointF> createEvaluator(PointF pointF1, PointF pointF2) {
        TypeEvaluator<PointF> evaluator = new BezierEvaluator(pointF1, pointF2);
        return evaluator;
    }

    public TypeEvaluator<PointF> getEvaluator(PointF pointF1, PointF pointF2) {
        TypeEvaluator<PointF> evaluator;
        if (++evaluationCount > 100) {
            // abs(nextInt() % 100) lies in 0..99, so the key drawn is 1..100, matching the call
            // numbers stored below.
            evaluator = evaluatorCache == null ? null : evaluatorCache.get(Math.abs(random.nextInt() % 100) + 1);
        } else {
            evaluator = createEvaluator(pointF1, pointF2);
            if (evaluatorCache != null) {
                evaluatorCache.put(evaluationCount, evaluator);
            }
        }
        return evaluator;
    }

    public void clearCache() {
        if (evaluatorCache != null) {
            evaluatorCache.clear();
            evaluatorCache = null;
        }
    }
}
