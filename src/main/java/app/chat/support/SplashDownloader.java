/*
 * Downloads splash images into files under filesDir/splash, naming each file by the URL's
 * hashCode. Completion is recorded in MMKV under that same key, and a file whose flag is not true
 * is deleted on its next path lookup. downloadSplashes runs each download on a three-thread pool,
 * and a finished download posts EventDownLoadSplashSuccess on EventBus. cleanupSplashFiles deletes
 * files that match none of the given URLs.
 */
package app.chat.support;

import android.content.Context;

import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.events.EventDownLoadSplashSuccess;
import com.evmebex.android.lib.utils.StringUtils;

import app.cache.MmkvHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 预读splash图
 */

public class SplashDownloader {

    /**
     * 单个预读闪屏图
     *
     * @param context 上下文
     * @param url     url
     */
    public static void downloadSplash(final Context context, final String url, final String splashId, final int showTime) {
        // Skips an empty URL, and a URL whose file exists and is flagged complete.
        if (StringUtils.isEmpty(url) || !StringUtils.isEmpty(getSplashFilePath(context, url, true))) {
            return;
        }
        final String key = getSplashKey(url);
        // The flag is set to false before writing, so a download cut off midway leaves a file that
        // the next lookup deletes.
        MmkvHelper.saveBoolean(key, false);

        InputStream is = null;
        FileOutputStream out = null;
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // Only a 200 response writes a file; other codes leave the flag false and post no
            // event.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                // Because the flag was just set to false, this lookup deletes any old file before
                // the path is returned.
                String file = getSplashFilePath(context, url, false);
                if (!StringUtils.isEmpty(file)) {
                    File des = new File(file);
                    out = new FileOutputStream(des);
                    final byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = is.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    // Set only after the full copy and the flush have succeeded.
                    MmkvHelper.saveBoolean(key, true);
                    EventBus.getDefault().post(new EventDownLoadSplashSuccess(url, showTime));
                    file = "success,file is" + file;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取splash 文件
     *
     * @param mustDownloaded 为 true 时文件不存在返回空串
     */
    public static String getSplashFilePath(Context context, String url, boolean mustDownloaded) {
        if (StringUtils.isEmpty(url))
            return "";

        // The directory is created on every lookup if it is missing.
        String dir = context.getFilesDir() + File.separator + "splash";
        File del_dir = new File(dir);

        if (!del_dir.exists()) {
            del_dir.mkdirs();
        }

        String key = getSplashKey(url);
        // For example, a URL whose hashCode is 12345 maps to splash/12345.file.
        String file = dir + File.separator + key + ".file";
        if (!MmkvHelper.getBooleanOrDefault(key, false)) {
            File des = new File(file);
            if (des.exists()) {
                des.delete();
            }
        }
        File des = new File(file);
        if (!des.exists() && mustDownloaded) {
            return "";
        }
        return file;
    }

    /**
     * 批量下载
     */
    public static void downloadSplashes(final Context context, List<String> imgUrls, final ArrayList<V2SplashConfigEntity> splashConfigEntities) {
        if (imgUrls == null) {
            return;
        }

        try {
            ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);
            for (int i = 0, length = imgUrls.size(); i < length; i++) {
                final String splashUrl = imgUrls.get(i);
                // Configs are matched to URLs by index, so the config list needs at least as many
                // entries. A shorter list throws, the catch ends the loop, and the remaining URLs
                // are not queued.
                final V2SplashConfigEntity config = splashConfigEntities.get(i);
                fixedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadSplash(context, splashUrl, config.getId(), config.getShow_time());
                    }
                });
            }
            // Already queued downloads still run after shutdown, and this method returns without
            // waiting for them.
            fixedThreadPool.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除不在列表中的闪屏图片
     */
    public static void cleanupSplashFiles(Context context, List<String> imgUrls) {
        String dir = context.getFilesDir() + File.separator + "splash";
        File del_dir = new File(dir);

        if (!del_dir.exists()) {
            return;
        }
        List<String> keepFiles = new ArrayList<>();
        if (imgUrls != null) {
            for (int i = 0, length = imgUrls.size(); i < length; i++) {
                String old = imgUrls.get(i);
                if (StringUtils.isEmpty(old)) {
                    continue;
                }
                String key = getSplashKey(old);
                // Compared with getAbsolutePath, which works because getFilesDir gives an absolute
                // path.
                keepFiles.add(dir + File.separator + key + ".file");
            }
        }

        File[] files = del_dir.listFiles();
        // Any file in the directory not in the keep list is deleted, including those left by
        // unfinished downloads.
        for (File f : files) {
            if (!keepFiles.contains(f.getAbsolutePath()))
                f.delete();
        }
    }

    public static String getSplashKey(String old) {
        if (StringUtils.isEmpty(old)) {
            return "";
        }
        // The hashCode can be negative, for example "-123", and two URLs with the same hash share
        // one file and one flag.
        return old.hashCode() + "";
    }
}
