/*
 * Holds one lazily created manager for a single Valentine push window. release frees the window
 * and clears the singleton, so the next getInstance returns a new, empty manager.
 */
package app.order.time;

import com.evmebex.android.replay.view.ValentinePushWindow;

public class ValentinePushManager {
    public static ValentinePushManager instance;
    public ValentinePushWindow window;

    public static ValentinePushManager getInstance() {
        if (instance == null) {
            synchronized (ValentinePushManager.class) {
                if (instance == null) {
                    instance = new ValentinePushManager();
                }
            }
        }
        return instance;
    }
    public void release(){
        if(window!=null){
            window.release();
            window = null;
        }
        instance = null;
    }
}
