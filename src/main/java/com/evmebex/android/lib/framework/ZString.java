/*
 * Wraps one StringBuilder for fluent appends. Each p call appends the object's string form, so a
 * null appends "null", and p returns the same instance.
 */
package com.evmebex.android.lib.framework;

/**
 * 链式拼接字符串：ZString.get().p(a).p(" ").p(b).string()
 */
public class ZString {

    public final StringBuilder builder = new StringBuilder();

    public static ZString get() {
        return new ZString();
    }

    public ZString p(Object o) {
        builder.append(o);
        return this;
    }

    public String string() {
        return builder.toString();
    }
}
