/*
 * Fixed switch: isEnabled always returns true, so callers always take their enabled branch.
 */
package app.voicecall.bridge;

public class CallConfig {

    public static boolean isEnabled() {
        return true;
    }
}
