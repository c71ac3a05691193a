package app.base.platform.check;

/**
 * Which share targets take a share straight away, without the share panel: the outside apps a
 * caller can name (ShareHelper.sharePerson) - 1 WeChat, 2 WeChat moments, 3 QQ, 4 QQ zone, 5 Weibo.
 * 0 means no target was named.
 */
public class PlatformChecker {

    public static boolean isDirectSharePlatform(int platform) {
        return platform >= 1 && platform <= 5;
    }
}
