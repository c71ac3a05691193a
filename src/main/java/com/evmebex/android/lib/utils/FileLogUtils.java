package com.evmebex.android.lib.utils;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileLogUtils {
    public static String dir;
    public static String defaultDir;
    public static final boolean LOG_OUTPUT = true;
    public static final String IM_SERVER = "IM_SERVER";
    /**
     * The list is built on first use by add(tag, content), and tags not in it are silently
     * dropped.
     */
    public static List<String> tagFilter = null;

    public static void add(String tag, String content) {
            if (tagFilter == null)  {
                tagFilter = new ArrayList<>();
                tagFilter.add("ONEKEYLOGIN");
                tagFilter.add("LOGOUT");
                tagFilter.add("REQUEST");
                tagFilter.add("IMPUSH");
                tagFilter.add("APP");
                tagFilter.add("IM_SERVER");
            }

            if (tagFilter.contains(tag)) {
                add("【" + tag + "】 " + content);
            }

    }

    public static String getDir() {
        if (StringUtils.isEmptyOrNullStr(dir)) {
            // defaultDir is set along with dir whenever no directory is configured.
            dir = defaultDir = AppMaster.getInstance().getAppContext().getExternalCacheDir() + File.separator + "logs";
        }



        return dir;
    }

    public static String getLogFilePath(String logContent, String name, String digest) {
        // An empty digest is replaced by RandomUtils.getInt(0, 1000), giving names shaped like
        // time_name_digest_content_platform.log.
        return getDir() + File.separator + DateUtil.getCurrTime("yyyyMMddHHmmss") + "_" + name + "_" + (StringUtils.isEmpty(digest) ? RandomUtils.getInt(0, 1000) : digest) + "_" + logContent + "_" + AppMaster.getInstance().getPlatform() + ".log";
    }

    public static void add(final String logStr) {
        // Nothing is written in the production build, and writes run off the calling thread
        // through RxUtils.io.
        if (!AppUtils.runOnProduct()) {
            RxUtils.io((Context) null, new RxUtils.RxSimpleTask() {
                public Object getDefault() {
                    return "";
                }

                public Object doSth(Object... params) {
                    try {
                        if (!FileUtils.isFileExists(FileLogUtils.getDir()) && !FileUtils.mkDirs(FileLogUtils.getDir())) {
                            return this.getDefault();
                        } else {
                            // There is one file per day, named yyyy-MM-dd.txt, and every call
                            // appends one line ending in CRLF.
                            String ex = FileLogUtils.getDir() + File.separator + DateUtil.getCurrTime("yyyy-MM-dd") + ".txt";
                            File file = new File(ex);
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            FileWriter fileWriter = new FileWriter(ex, true);
                            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                            try {
                                bufferedWriter.write(" 【" + DateUtil.getSystemData() + "】 " + logStr + "\r\n");
                            } finally {
                                try {
                                    bufferedWriter.close();
                                } finally {
                                    fileWriter.close();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // IO failures are ignored, and the task returns the same empty default
                        // either way.
                        ;
                    }

                    return this.getDefault();
                }
            });
        }

    }

    public static class Builder {
        public Builder(Context context) {
            if (FileLogUtils.defaultDir != null) {
            }

        }

        public FileLogUtils.Builder setDir(String dir) {
            if (StringUtils.isEmptyOrNullStr(dir)) {
                FileLogUtils.dir =null;
            } else {
                // A trailing separator is ensured here; an empty or null dir makes getDir() fall
                // back to the cache logs folder.
                FileLogUtils.dir = dir.endsWith(File.separator) ? dir : dir + File.separator;
            }

            return this;
        }

        public FileLogUtils.Builder setDir(File dir) {
            FileLogUtils.dir = dir == null ? null : dir.getAbsolutePath() + File.separator;
            return this;
        }
    }
}
