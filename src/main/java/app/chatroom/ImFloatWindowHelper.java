/*
 * Removes the floating window registered under the "IM_FLOAT" tag through FloatWindowManager.
 */
package app.chatroom;

import lib.floatwindow.FloatWindowManager;

public class ImFloatWindowHelper {

    public static void hide() {
        FloatWindowManager.destroy("IM_FLOAT");
    }
}
