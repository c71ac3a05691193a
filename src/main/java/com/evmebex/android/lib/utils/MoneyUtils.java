/*
 * Formats amounts in fen as yuan strings with two decimals, from a long or from text.
 */
package com.evmebex.android.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    /**
     * 分转元，两位小数，如 1250 → "12.50"
     */
    public static String feeToYuan(long fee) {
        // movePointLeft(2) already yields scale 2, so setScale rounds nothing; -5 gives "-0.05".
        return new BigDecimal(fee).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 不是整数时为 "0.00"
     */
    public static String feeToYuan(String fee) {
        try {
            // Surrounding spaces are trimmed. Null, "12.5" and text beyond the long range all fall
            // back to "0.00".
            return feeToYuan(Long.parseLong(fee.trim()));
        } catch (Exception e) {
            return feeToYuan(0);
        }
    }
}
