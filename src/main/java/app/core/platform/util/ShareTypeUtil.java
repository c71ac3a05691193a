package app.core.platform.util;

import app.base.platform.check.PlatformChecker;

/** The share panel's name for PlatformChecker's rule: a named outside app is shared to at once. */
public class ShareTypeUtil {

    public static boolean isSharePlatform(int platform) {
        return PlatformChecker.isDirectSharePlatform(platform);
    }
}
