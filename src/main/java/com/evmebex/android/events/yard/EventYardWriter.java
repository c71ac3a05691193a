/*
 * Event object holding an int type; the nested class names the values 1, 2 and 3.
 */
package com.evmebex.android.events.yard;

public class EventYardWriter {

    /**
     * A nested class and a method can both be called getType because Java keeps type and method
     * names apart.
     */
    public static final class getType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
    }

    public int type;

    public EventYardWriter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
