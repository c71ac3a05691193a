/*
 * Keeps one lazily created shared holder whose single CallListener lets call code report a failed
 * match or pass on the peer's user info. getInstance has no locking, and clear() drops both the
 * listener and the shared instance, so the next getInstance starts empty.
 */
package app.voice.call.manager;

import com.evmebex.greendao.model.UserInfoBean;

public class CallStateHolder {
    public static CallStateHolder instance;
    public static CallStateHolder getInstance() {
        if (instance == null)
            instance = new CallStateHolder();
        return instance;
    }

    public CallListener listener;

    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    public CallListener getListener() {
        return listener;
    }



    public void clear() {
        if (listener != null) {
            listener = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    public interface CallListener {
        void onMatchFailed();

        void showPeerInfo(UserInfoBean userInfoBean);
    }
}
