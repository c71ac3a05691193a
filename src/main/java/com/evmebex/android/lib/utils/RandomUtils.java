/*
 * Shared random-integer helper.
 */
package com.evmebex.android.lib.utils;

import java.util.Random;

public class RandomUtils {

    public static final Random random = new Random();

    /**
     * min 到 max 之间的随机整数，包含两端
     */
    public static int getInt(int min, int max) {
        // The +1 makes max inclusive; e.g. getInt(3, 5) calls nextInt(3) and returns 3, 4 or 5.
        return min + random.nextInt(max - min + 1);
    }
}
