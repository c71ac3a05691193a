/*
 * Keeps one shared clock aligned to server-supplied millisecond timestamps by storing offsets from
 * local clocks, not the timestamps themselves. initServerTime records an offset from
 * System.currentTimeMillis that getServiceTime adds back. initGameTime records an offset from
 * SystemClock.elapsedRealtime that getGameTime adds back. Until a game time is set, getGameTime
 * falls back to the server-offset clock. All offset reads and writes synchronize on the
 * getInstance singleton.
 */
package com.evmebex.android.lib.utils;

import android.os.SystemClock;

public class TimeManager {
    public static TimeManager instance;
    public long differenceTime;
    public boolean isServerTime;

    public long differenceGameTime;
    public boolean isGameTime;

    public static TimeManager getInstance() {
        if (instance == null) {
            synchronized (TimeManager.class) {
                if (instance == null) {
                    instance = new TimeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化时间 传进来的是毫秒值
     */
    public synchronized long initGameTime(long timeToLong) {
        // Non-positive input is rejected, so the flag and the previous offset stay unchanged.
        if (timeToLong <= 0) {
            return 0;
        }
        // Example: server sends 1,000,000 while elapsedRealtime is 400, so the offset is 999,600.
        // Because this clock keeps counting even when the user changes the wall clock, a read 250
        // ms later gives 1,000,250.
        differenceGameTime = timeToLong - SystemClock.elapsedRealtime();
        this.isGameTime = true;
        return timeToLong;
    }

    /**
     * 初始化时间 传进来的是毫秒值
     */
    public synchronized long initServerTime(long timeToLong) {
        differenceTime = timeToLong - System.currentTimeMillis();
        this.isServerTime = true;
        return timeToLong;
    }

    /**
     * 获取以服务器为标准的游戏时间
     */
    public synchronized long getGameTime() {
        if (!isGameTime) {
            return getServiceTime();
        }
        long timeStamp = differenceGameTime + SystemClock.elapsedRealtime();
        // A sum of zero or less falls back to the plain device time.
        return timeStamp <= 0 ? System.currentTimeMillis() : timeStamp;
    }

    /**
     * 获取以服务器为标准的当前时间
     */
    public synchronized long getServiceTime() {
        if (!isServerTime) {
            return System.currentTimeMillis();
        }
        long timeStamp = differenceTime + System.currentTimeMillis();
        return timeStamp <= 0 ? System.currentTimeMillis() : timeStamp;
    }

    /**
     * 获取以服务器为标准的当前时间
     */
    public synchronized long getServiceTime1() {
        if (!isServerTime) {
            return System.currentTimeMillis();
        }
        long timeStamp = differenceTime + System.currentTimeMillis();
        return timeStamp <= 0 ? System.currentTimeMillis() : timeStamp;
    }
}
