/*
 * Appends tagged, timestamped log lines about gift materials to a text file per day under a
 * gift_manage folder in the app files directory. resolveLogDir builds the folder path on first use
 * and caches it. writeLog runs the folder creation, file creation and append inside an RxUtils.io
 * task.
 */
package com.evmebex.chatroom.download;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.config2.StoragePaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 礼物素材日志辅助类
 *
 */
public final class MaterailLogUtils {

    /**
     * Set only by resolveLogDir, so getLogDir returns null until that has run once.
     */
    public static String logDir;
    public static String cachedLogDir;

    public static String getLogDir() {
        return logDir;
    }

    public static String resolveLogDir() {
        // The path is computed only while the cache is empty or null. gift_manage is appended
        // directly to the files-dir path with no separator between them.
        if (StringUtils.isEmptyOrNullStr(cachedLogDir)) {
            logDir = StoragePaths.getAppFilesDirPath(AppMaster.getInstance().getAppContext()) + "gift_manage" + File.separator;
            cachedLogDir = logDir;
        }
        return cachedLogDir;
    }

    public static void logWithTag(String tag, String message) {
        // For example, tag "load" and message "ok" become "【load】 ok" before writeLog adds the
        // timestamp.
        writeLog("【" + tag + "】 " + message);
    }

    /**
     * 在 IO 线程中把日志追加到日志目录下按日期命名的文件
     */
    public static void writeLog(final String content) {
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            public Object doSth(Object... params) {
                try {
                    // If the folder is missing and cannot be created, the line is dropped without
                    // any error.
                    if (!FileUtils.isFileExists(resolveLogDir())) {
                        if (!FileUtils.mkDirs(resolveLogDir())) {
                            return getDefault();
                        }
                    }
                    // The file name is the current date in yyyy-MM-dd form, so each day gets its
                    // own file.
                    String filePath = resolveLogDir() + File.separator + DateUtil.getCurrTime("yyyy-MM-dd") + ".txt";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // true opens the file in append mode, so earlier lines from the same day are
                    // kept.
                    FileWriter fileWriter = new FileWriter(filePath, true);
                    BufferedWriter bufWriter = new BufferedWriter(fileWriter);
                    try {
                        // Each entry is the timestamp in brackets, then the content, ending in
                        // CRLF.
                        bufWriter.write(" 【" + DateUtil.getSystemData() + "】 " + content + "\r\n");
                    } finally {
                        // The nested finally closes the FileWriter even if closing the buffered
                        // writer throws.
                        try {
                            bufWriter.close();
                        } finally {
                            fileWriter.close();
                        }
                    }
                } catch (IOException e) {
                }
                // IOExceptions are swallowed above, and the task returns the empty default on
                // every path.
                return getDefault();
            }

            @Override
            public Object getDefault() {
                return "";
            }
        });
    }

    public static class Builder {
        public Builder(Context context) {
            if (getLogDir() != null) {
            }

        }
    }
}
