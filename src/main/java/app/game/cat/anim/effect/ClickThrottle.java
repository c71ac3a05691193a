/*
 * Reports whether at least 5000 ms have passed since the previous call; every call, passing or
 * not, restarts the window.
 */
package app.game.cat.anim.effect;

// 节流防抖
public class ClickThrottle {
    public static long lastCallTime = 0L;

    public static boolean isCooldownPassed() {
        final long currentTime = System.currentTimeMillis();
        final boolean passed = currentTime - lastCallTime >= 5000;

        lastCallTime = currentTime;

        return passed;
    }
}
