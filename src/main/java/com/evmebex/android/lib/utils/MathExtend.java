/*
 * Divides two doubles through BigDecimal, so the quotient is rounded half-up at 10 decimal places;
 * 1 / 3 gives 0.3333333333, and a zero divisor throws ArithmeticException.
 */
package com.evmebex.android.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathExtend {

    /**
     * v1 / v2，保留 10 位小数
     */
    public static double divide(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), 10, RoundingMode.HALF_UP).doubleValue();
    }
}
