/*
 * Interpolates BigDecimal values for property animations as start + (end - start) × fraction.
 */
package app.widget;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

public class BigDecimalEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startBigDecimal = (BigDecimal) startValue;
        BigDecimal endBigDecimal = (BigDecimal) endValue;
        // The fraction enters through its string form, so start 10, end 20 and fraction 0.5 give
        // 15.0.
        BigDecimal result = (endBigDecimal.subtract(startBigDecimal)).multiply
                (new BigDecimal(fraction + "")).add(startBigDecimal);
        return result;
    }
}
