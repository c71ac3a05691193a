/*
 * Removes the first key in the map's own iteration order, such as the oldest entry of an
 * insertion-ordered LinkedHashMap. A null or empty map is left as is.
 */
package com.evmebex.android.lib.utils;

import java.util.Iterator;
import java.util.Map;

public class MapUtils {

    /**
     * 删掉迭代器给出的第一项
     */
    public static void removeFirst(Map<?, ?> map) {
        if (map == null) return;
        Iterator<?> it = map.keySet().iterator();
        if (it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
