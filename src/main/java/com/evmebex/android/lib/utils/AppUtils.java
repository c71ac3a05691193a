/*
 * Process-wide helpers that read the build type, version code, permissions and installed packages
 * through AppMaster's application context, and that hand work to ThreadPool, to UIHandler or to
 * Thread.sleep. The build-type checks compare AppMaster.getBuildType() against fixed names, so
 * prdForTest counts both as debuggable and as a production interface.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evmebex.android.lib.app.AppMaster;

import java.util.concurrent.RejectedExecutionException;

/**
 * app级别的工具
 */
public class AppUtils {

    // 关闭整个APP
    public static void closeApp() {
        AppManager.getAppManager().finishAllActivity(); // 退出程序
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int getAppCode(Context context) {
        int verCode = 0;
        try {
            // Any lookup failure, and any versionCode that is not positive, yields 0.
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
            if (verCode <= 0) {
                verCode = 0;
            }
        } catch (Exception e) {
        }

        return verCode;
    }

    /**
     * 判断app中是否存在某权限
     */
    public static boolean isPermission(String permission) {
        Context context = AppMaster.getInstance().getAppContext();
        // Checks the permission for this app's own package name, not for any other package.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断手机是否安装目标软件
     *
     * @param packageName 目标软件的包名
     */
    public static boolean isAvilible(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException is the only failure caught; it leaves packageInfo null, so the
            // method returns false.
            packageInfo = AppMaster.getInstance().getAppContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }


    /**
     * 是否是debug环境
     */
    public static boolean isDebugable() {
        return "debug".equals(AppMaster.getInstance().getBuildType()) || "qa".equals(AppMaster.getInstance().getBuildType()) || "qaForDev".equals(AppMaster.getInstance().getBuildType()) || "staging".equals(AppMaster.getInstance().getBuildType()) || "stagingForDev".equals(AppMaster.getInstance().getBuildType()) || "prdForTest".equals(AppMaster.getInstance().getBuildType());
    }

    /**
     * 是否是release环境
     */
    public static boolean runOnProduct() {
        return "product".equals(AppMaster.getInstance().getBuildType());
    }

    /**
     * 是否是prdForTest环境
     */
    public static boolean runOnProductDev() {
        return "prdForTest".equals(AppMaster.getInstance().getBuildType());
    }

    /**
     * 是否是正式区域 product prdForTest
     */
    public static boolean runOnProductInterface() {
        return runOnProduct() || runOnProductDev();
    }

    public static void newThread(final Runnable runnable) {
        try {
            // A shut-down pool is skipped silently and a rejection is only logged, so the runnable
            // may never run and the caller is not told.
            if (!ThreadPool.get().isShutdown()) {
                ThreadPool.get().submit(runnable);
            }
        } catch (RejectedExecutionException e) {
            LogUtils.showException(e);
        }

    }

    public static void delay(long nMillis, Runnable runnable) {
        // Posts through UIHandler, so the runnable runs later on that handler's thread, no sooner
        // than nMillis.
        UIHandler.get().postDelayed(runnable, nMillis);
    }

    public static void sleep(long nMillis) {
        try {
            // An interruption ends the wait early and is only logged.
            Thread.sleep(nMillis);
        } catch (Exception e) {
            LogUtils.i("Exception:" + e);
        }
    }

    public static void makeCrash() {
        int arr[] = new int[2];
        // Reading index 99 of a two-element array throws ArrayIndexOutOfBoundsException in the
        // calling thread.
        System.out.print("" + arr[99]);
    }

    public static void testJavaCrash() {
    }
}
