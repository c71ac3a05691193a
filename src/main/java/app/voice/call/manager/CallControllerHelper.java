/*
 * Starts and stops the call service through CallServiceManager using the application context;
 * start does nothing while the session's user id is null or empty, and stop runs without that
 * check.
 */
package app.voice.call.manager;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import voice.service.CallServiceManager;

public class CallControllerHelper {

    /**
     * 用户信息为空时不启动
     */
    public static void start() {
        if (StringUtils.isEmptyOrNullStr(UserSession.getHxUserId())) {
            return;
        }
        CallServiceManager.getInstance().startCallService(AppMaster.getInstance().getAppContext());
    }

    public static void stop() {
        CallServiceManager.getInstance().stopCallService(AppMaster.getInstance().getAppContext());
    }
}
