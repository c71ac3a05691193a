/*
 * Fails fast with a NullPointerException carrying the caller's message; otherwise returns the
 * reference unchanged so the check can sit inline in an expression.
 */
package lifecycle.util;

/**
 * Preconditions
 */
public final class Preconditions2 {
    /**
     * 检查非空
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
