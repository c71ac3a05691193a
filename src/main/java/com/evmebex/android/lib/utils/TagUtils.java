/*
 * Builds logout reason tags by prefixing "logout_"; a null reason gives "logout_null".
 */
package com.evmebex.android.lib.utils;

public class TagUtils {

    /**
     * 退出登录的原因标记，如 "logout_token_expired"
     */
    public static String logoutTag(String reason) {
        return "logout_" + reason;
    }
}
