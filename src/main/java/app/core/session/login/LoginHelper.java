package app.core.session.login;

import com.evmebex.reactnative.utils.NativeCallRn;

/**
 * Steps shared by the screens that finish a sign-in.
 */
public class LoginHelper {

    /**
     * The phone bind that a sign-in waited for is done: the React Native pages hear of the login, as they
     * do when the login screen opens the main screen.
     */
    public static void onPhoneBound() {
        NativeCallRn.event("EventLoginLogout", "1");
    }
}
