/*
 * Saves splash config entities through the DaoProvider text DAO and keeps counters and timestamps
 * in MMKV, then decides whether a splash should show. shouldShowSplash resets the shown count on
 * the first check of a new day and compares it with the allowed count. isBackgroundTimeout and
 * isPushTimeExpired compare stored timestamps in epoch seconds with the current time.
 */
package app.chat.support;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.lib.utils.StringUtils;

import app.cache.MmkvHelper;
import app.user.callback2.ActionCallback;
import app.db.DaoProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Splash 配置管理工具类
 */

public class SplashConfigManager {

    private static final String KEY_SPLASH_COUNT = "splash_count_key";
    private static final String KEY_SPLASH_INTERVAL = "splash_interval_key";

    private static final String KEY_SHOW_SPLASH_COUNT = "show_splash_count_key";
    private static final String KEY_SPLASH_LAST_TO_BACKGROUND = "splash_last_to_background_key";
    private static final String KEY_SPLASH_LAST_SHOW_TIME = "splash_last_show_time_key";

    private static final String KEY_PUSH_TIME = "push_time_key";

    /**
     * 以下默认值单位为秒（最后一个为毫秒）
     */
    private static final int DEFAULT_SPLASH_INTERVAL = 10 * 60;
    private static final long DEFAULT_PUSH_TIME = 10 * 60;
    private static final long DEFAULT_LAST_TO_BACKGROUND = 10 * 60;
    /**
     * Equals 600000 ms; it is only used divided by 1000, which gives 600 s.
     */
    private static final long DEFAULT_SPLASH_PUSH_TIME_DISTANCE = 10 * 60 * 1000;


    /**
     * 保存splash 配置
     *
     * @param list splashs
     */
    public static void saveSplashConfigs(ArrayList<V2SplashConfigEntity> list) {
        // Clearing first makes the saved list replace all previous configs instead of adding to
        // them.
        clearSplashConfigs();
        DaoProvider.getTextDao().saveSplashConfigs((List<V2SplashConfigEntity>) list, (ActionCallback) null);
    }


    public static void setSplashCount(int count) {
        MmkvHelper.saveInt(KEY_SPLASH_COUNT, count);
    }


    public static void setSplashInterval(int interval) {
        MmkvHelper.saveInt(KEY_SPLASH_INTERVAL, interval);
    }


    public static void clearSplashConfigs() {
        try {
            // Failures are only printed, so saveSplashConfigs goes on to save even if the delete
            // failed.
            DaoProvider.getTextDao().deleteAll2(V2SplashConfigEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得上一次进入后台时间
     *
     * @return time default 10min
     */
    public static long getLastToBackgroundTime() {
        // When nothing is stored this returns 600. That is positive, so isBackgroundTimeout
        // compares the current epoch seconds minus 600 with the interval and returns true.
        return MmkvHelper.getLongOrDefault(KEY_SPLASH_LAST_TO_BACKGROUND, DEFAULT_LAST_TO_BACKGROUND);
    }

    /**
     * 获得当天已经显示过splash的次数
     *
     * @return count
     */
    public static int getShownSplashCount() {
        return MmkvHelper.getInt(KEY_SHOW_SPLASH_COUNT);
    }

    /**
     * 获得允许显示的次数
     *
     * @return count
     */
    public static int getSplashCount() {
        return MmkvHelper.getInt(KEY_SPLASH_COUNT);
    }

    /**
     * 获得再次显示splash的时间间隔  单位/秒
     * <p>
     * 两次splash显示之间的间隔
     *
     * @return time  default 10min
     */
    public static int getSplashInterval() {
        return MmkvHelper.getIntOrDefault(KEY_SPLASH_INTERVAL, DEFAULT_SPLASH_INTERVAL);
    }

    /**
     * 获取缓存中的闪屏
     *
     * @return active splash
     */
    public synchronized static V2SplashConfigEntity getActiveSplashConfig() {
        try {
            List<V2SplashConfigEntity> list = DaoProvider.getTextDao().listSplashConfigs();
            // Seconds, matching how start_time and end_time are compared below.
            long now = System.currentTimeMillis() / 1000;

            if (list != null && list != null) {
                // The first entity in list order with a non-empty picture and a current time
                // strictly between start and end is returned. If none matches, or on an exception,
                // the result is null.
                for (V2SplashConfigEntity entity : list) {
                    if (entity != null && entity.getPic() != null
                            && !"".equalsIgnoreCase(entity.getPic())
                            && now > entity.getStart_time()
                            && now < entity.getEnd_time()) {
                        return entity;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * app到后台的时间
     *
     * @return second
     */
    public static long getPushTime() {
        return MmkvHelper.getLongOrDefault(KEY_PUSH_TIME, DEFAULT_PUSH_TIME);
    }

    /**
     * 判断今天是否显示过splash
     *
     * @return true 未显示过 false 显示过
     */
    public static boolean isSplashShownToday() {
        String lastTime = MmkvHelper.getString(KEY_SPLASH_LAST_SHOW_TIME);
        // The stored value is compared with today's yyyyMMdd string; true means today has not yet
        // been marked.
        String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        if (StringUtils.isEmpty(lastTime) || !lastTime.equalsIgnoreCase(today)) {
            return true;
        }
        return false;
    }


    /**
     * 标记当前为显示过splash view
     */
    public static void markSplashShownToday() {
        MmkvHelper.saveString(KEY_SPLASH_LAST_SHOW_TIME, new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
    }

    /**
     * 根据日期、已显示次数、配置的次数判断是否显示 splash
     *
     * @return to show splash
     */
    public static boolean shouldShowSplash() {
        boolean isFirstShow = isSplashShownToday();
        if (isFirstShow) {
            //当天第一次显示了应该清空计数
            setShownSplashCount(0);
            return true;
        }
        // With an allowed count of 3, a shown count of 2 or 3 gives -1 or 0, so the splash shows;
        // a shown count of 4 gives 1, so it does not.
        int showCount = getShownSplashCount() - getSplashCount();
        return showCount > 0 ? false : true;
    }

    /**
     * 要打开的时候的时间间隔是否超过了十分钟
     */
    public static boolean isPushTimeExpired() {
        long startTime = getPushTime();
        long nowdTime = System.currentTimeMillis() / 1000;
        // A stored value of 0 or less never expires. Otherwise it expires once more than 600 s
        // have passed, which includes the default of 600.
        if (startTime > 0 && nowdTime - startTime > DEFAULT_SPLASH_PUSH_TIME_DISTANCE / 1000) {
            return true;
        }
        return false;
    }

    /**
     * 标记已显示次数，一般为 1
     *
     * @param count 显示次数
     */
    public static void setShownSplashCount(int count) {
        MmkvHelper.saveInt(KEY_SHOW_SPLASH_COUNT, count);
        // Every write of the count also stamps today's date.
        markSplashShownToday();
    }

    /**
     * 保存上次进入后台的时间 单位/秒
     *
     * @param time 进入后台时间
     */
    public static void setLastToBackgroundTime(long time) {
        MmkvHelper.saveLong(KEY_SPLASH_LAST_TO_BACKGROUND, time);
    }

    /**
     * 保存推送到后台时间
     */
    public static void setPushTime(long time) {
        MmkvHelper.saveLong(KEY_PUSH_TIME, time);
    }

    /**
     * 返回距上次进入后台是否超过了splash显示间隔
     */
    public static boolean isBackgroundTimeout() {
        long startTime = getLastToBackgroundTime();

        long nowdTime = System.currentTimeMillis() / 1000;

        // Same rule as isPushTimeExpired, but the threshold is the stored interval, which defaults
        // to 600 s.
        return startTime > 0 && nowdTime - startTime > getSplashInterval();

    }
}
