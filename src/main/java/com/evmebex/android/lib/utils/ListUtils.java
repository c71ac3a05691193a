/*
 * Null-tolerant collection check and a bounds-clamping copy of a sub-range.
 */
package com.evmebex.android.lib.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * [from, to) 的新列表，越界部分截掉；null 为空列表
     */
    public static <T> List<T> subList(List<T> list, int from, int to) {
        if (list == null) return new ArrayList<>();
        from = Math.max(0, from);
        to = Math.min(list.size(), to);
        // Bounds are clamped first: on a 5-element list, (-2, 10) copies all 5 elements and (3, 1)
        // gives an empty list. The result is a copy, detached from the source.
        return from >= to ? new ArrayList<>() : new ArrayList<>(list.subList(from, to));
    }
}
