/*
 * Persists the last keyboard height under "keyBoardHeight" and reads it back, giving 0 if none was
 * saved.
 */
package app.chatroom.launch;

import app.cache.MmkvHelper;

public class KeyboardHeightUtils {

    public static int getKeyboardHeight() {
        return MmkvHelper.getIntOrDefault("keyBoardHeight", 0);
    }
    
    public static void setKeyboardHeight(int height) {
        MmkvHelper.saveInt("keyBoardHeight", height);
    }
}
