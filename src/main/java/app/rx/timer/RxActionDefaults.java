/*
 * Holds a static no-op complete hook that accepts an RxTimer action and ignores it.
 */
package app.rx.timer;

import com.evmebex.android.lib.utils.RxTimer;

public final class RxActionDefaults {

    public static void complete(RxTimer.RxAction action) {
    }
}
