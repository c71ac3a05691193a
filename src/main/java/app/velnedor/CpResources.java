/*
 * Manages activity resource packages. A zip is downloaded from a URL into a cache root and named
 * after the URL's last path segment. It is unzipped on an io thread into a sibling "res_<name>"
 * directory, and fetchConfig later parses config.json from there with Gson into a CPConfig.
 * launchCpActivity then opens one of two activities depending on that config. fetchConfig only
 * finds a config after a download with cleanIfFail has completed and unzipped, because nothing
 * else in this code extracts the package into getResDir.
 */
package app.velnedor;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;
import com.evmebex.cp.CPConfig;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.config2.StoragePaths;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CpResources {

    /**
     * Same result as unzipFile; existing contents of unzipDir are deleted first.
     */
    public static boolean unzip(String filePath, String unzipDir) {
        //解压缩资源包
        return unzipFile(filePath, unzipDir);
    }

    //获取文件名
    // url:xxxx/xxx.zip?xx=1&xx=2
    public static String getFileName(String url) {
        if (StringUtils.isEmptyOrNullStr(url)) {
            return null;
        }
        // The query is cut only when "?" sits after index 0; then the text after the last "/" is
        // kept, so "a/b/pack.zip?v=2" gives "pack.zip", and a URL with no "/" gives null.
        int i = url.lastIndexOf("?");
        String temp = url;
        if (i > 0) {
            temp = url.substring(0, i);
        }

        int j = temp.lastIndexOf("/");
        if (j == -1) {
            return null;
        }
        return temp.substring(j + 1);
    }

    public static File getCachedFile(String url) {

        if (StringUtils.isEmptyOrNullStr(url)) {
            return null;
        }
        String fileName = getFileName(url);
        // The file counts as cached only if it exists; its size and completeness are not checked.
        File cacheFile = new File(getCacheRoot() + fileName);
        if (!cacheFile.exists()) {
            return null;
        }
        return cacheFile;
    }


    //获取运营资源包的缓存新增，不是根目录
    public static String getResDir(String url) {

        // The trailing separator matters because unzipFile builds entry paths by plain
        // concatenation, e.g. "…/cp_activity_res/res_pack.zip/" + "config.json".
        return getCacheRoot() + "res_" + getFileName(url) + File.separator;
    }

    // 直接拉起运营页
    public static void startCpActivity(Context host, CPConfig config) {
        // Same checks as launchCpActivity: login, non-null context and a known use type.
        launchCpActivity(host, config);
    }

    //获取缓存目录
    public static String getCacheRoot() {
        // Ends with a separator so callers can append a file name directly; each call re-reads the
        // app context, so AppMaster must already hold it.
        return StoragePaths.getAppCacheDirPath(AppMaster.getInstance().getAppContext()) + "cp_activity_res" + File.separator;
    }

    /**
     * Boolean form of getCachedFile, using the same path rule.
     */
    public static boolean isCached(String url) {
        if (StringUtils.isEmptyOrNullStr(url)) {
            return false;
        }
        String fileName = getFileName(url);
        return new File(getCacheRoot() + fileName).exists();
    }

    public static boolean unzipFile(String filePath, String unzipDir) {
        //解压

        File dirFile = new File(unzipDir);
        if (dirFile.exists()) {//存在，则删除
            // Wiping first ensures files from an earlier package cannot survive next to the new
            // one.
            FileUtils.deleteDir(dirFile);
        }
        dirFile = new File(unzipDir);
        //文件夹不存在则创建
        if (!dirFile.exists() || !dirFile.isDirectory()) {

            dirFile.mkdirs();
        }

        File zipFile = new File(filePath);
        // This check runs after the wipe, so a missing or zero-length zip leaves an empty
        // directory and returns false.
        if (!zipFile.exists() || zipFile.length() == 0) {//确保压缩包存在且不为空
            return false;
        }
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        ZipFile zip = null;
        try {
            // One 4096-byte buffer is reused for every entry.
            byte[] buf = new byte[4096];
            zip = new ZipFile(zipFile);
            Enumeration entries = zip.entries();
            ZipEntry entry = null;
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();
                // Relies on unzipDir ending with a separator, as getResDir guarantees; without it
                // names would be glued onto the directory name.
                String entryPath = unzipDir + entry.getName();

                // 跳过解压目录之外的条目
                if (!new File(entryPath).getCanonicalPath().startsWith(new File(unzipDir).getCanonicalPath() + File.separator)) {
                    // Canonical paths resolve ".." segments, so an entry like "../x" lands outside
                    // unzipDir and is dropped without failing the unzip.
                    continue;
                }

                // Parent folders are created from the string path before writing, so an entry
                // "img/a.png" gets "img" made first.
                int lastIndex = entryPath.lastIndexOf(File.separator);
                String subPath = "";
                if (lastIndex != -1) {
                    subPath = entryPath.substring(0, lastIndex);
                }
                dirFile = new File(subPath);
                if (!dirFile.exists() || !dirFile.isDirectory()) {

                    dirFile.mkdirs();   //包含文件路径
                }
                File f = new File(entryPath);
                // A directory entry such as "img/" was just created by mkdirs above, so it is a
                // directory here and is skipped without opening a stream.
                if (!f.isDirectory()) {
                    bos = new BufferedOutputStream(new FileOutputStream(f));
                } else {
                    continue;
                }
                bis = new BufferedInputStream(zip.getInputStream(entry));
                int n = -1;
                while ((n = bis.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                bos.flush();
                // Closing per entry keeps at most one output file open; the finally block covers
                // streams left open when an exception interrupts an entry.
                bos.close();
                bis.close();

            }

        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O error stops extraction and returns false, leaving already written files in
            // unzipDir.
            return false;
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
                if (bis != null)
                    bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (zip != null)
                    zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // True even when entries were skipped for lying outside unzipDir.
        return true;
    }

    // 解压资源包，失败时清理无效资源包
    public static void cleanInvalidCache(String filePath, String dirPath) {

        File file = new File(filePath);
        // A missing zip makes this a no-op; nothing is unzipped or deleted.
        if (!file.exists()) {

            return;
        }

        // Runs on an io thread, so the caller returns before extraction has finished.
        RxUtils.io(null, new RxUtils.RxSimpleTask<Object>() {
            @NonNull
            @Override
            public Object doSth(Object... objects) {

                boolean unzip = unzip(filePath, dirPath);

                if (!unzip) {
                    // On failure both the zip and the extracted directory are removed, so isCached
                    // turns false again and a later downloadRes can fetch it anew.
                    FileUtils.deleteFile(file);
                    FileUtils.deleteDir(new File(dirPath));
                }

                return super.doSth(objects);
            }
        });

    }

    // 下载资源包，需要存储写入权限
    public static void downloadRes(String httpUrl, boolean cleanIfFail) {
        if (StringUtils.isEmptyOrNullStr(httpUrl)) {
            return;
        }

        // Without an app context or a granted WRITE_EXTERNAL_STORAGE permission nothing is
        // downloaded and the caller is not told.
        if (AppMaster.getInstance().getAppContext() != null
                && ContextCompat.checkSelfPermission(AppMaster.getInstance().getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {


            // The target is the same path isCached and getCachedFile check; the false argument
            // makes the path a file rather than a directory, and the task retries once
            // automatically.
            FileDownloader.getImpl().create(httpUrl)
                    .setPath(getCacheRoot() + getFileName(httpUrl), false)
                    .setTag(httpUrl)
                    .setAutoRetryTimes(1)
                    .setListener(new FileDownloadLargeFileListener() {

                        @Override
                        public void progress(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        public void paused(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        public void warn(BaseDownloadTask downloadTask) {
                        }

                        @Override
                        public void completed(BaseDownloadTask downloadTask) {
                            // Only with cleanIfFail is the package unzipped; otherwise the zip
                            // stays in the cache unextracted.
                            if (cleanIfFail) {
                                cleanInvalidCache(getCacheRoot() + getFileName(httpUrl), getResDir(httpUrl));
                            }
                            // Releases the download service once no task is running.
                            FileDownloader.getImpl().unBindServiceIfIdle();
                        }

                        @Override
                        public void pending(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        public void error(BaseDownloadTask downloadTask, Throwable throwable) {

                            // The partial download is deleted so isCached does not report a broken
                            // file as cached.
                            FileUtils.deleteFile(getCacheRoot() + getFileName(httpUrl));
                        }
                    }).start();

        }
    }

    public static void launchCpActivity(Context context, CPConfig config) {

        // A logged-out user gets no activity, and nothing tells the caller.
        if (!UserSession.isLoggedIn()) {
            return;
        }

        //拉起运营详情页
        if (context == null) {
            return;
        }
        Intent intent = new Intent();

        // Use type "1" opens CPActivity, "2" opens NewCPActivity, any other value returns without
        // starting anything.
        if ("1".equals(config.getUseType()))
            intent.setClassName(context, "com.evmebex.android.com.evmebex.android.replay.activity.CPActivity");
        else if ("2".equals(config.getUseType())) {
            intent.setClassName(context, "com.evmebex.android.com.evmebex.android.replay.activity.NewCPActivity");
        } else {
            return;
        }

        // The whole config, including the resource directory set by fetchConfig, travels to the
        // activity under this key.
        intent.putExtra("cp_activity_res_key", config);
        // NEW_TASK lets a non-Activity context, such as the application context used elsewhere,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The slide-in transition can only be set when the caller is an Activity.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
    }

    public static void downloadResWithListener(String httpUrl, BaseDownloadTask.FinishListener callback) {
        // Unlike downloadRes, nothing is unzipped here; the callback alone gets the finished task.
        if (StringUtils.isEmptyOrNullStr(httpUrl) || callback == null) {
            return;
        }

        if (AppMaster.getInstance().getAppContext() != null
                && ContextCompat.checkSelfPermission(AppMaster.getInstance().getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileDownloader.getImpl().create(httpUrl)
                    .setPath(getCacheRoot() + getFileName(httpUrl), false)
                    .setTag(httpUrl)
                    .setAutoRetryTimes(1)
                    .addFinishListener(callback)
                    .start();
        }
    }


    // 按 UTF-8 读取文件内容，行之间不保留换行符
    public static String readFileToString(File file) throws IOException {
        // JSON survives line joining, e.g. lines "{" and "\"a\":1}" become "{\"a\":1}".
        StringBuilder fileData = new StringBuilder();
        InputStreamReader read = null;
        try {
            read = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(read);
            String lineTxt = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {

                fileData.append(lineTxt);
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure returns whatever was read so far, here an empty string; other
            // I/O errors reach the caller after the reader is closed.
            e.printStackTrace();
        } finally {
            if (read != null) {
                // Closing the reader also closes the underlying FileInputStream.
                read.close();
            }
        }
        return fileData.toString();
    }

    public static void fetchConfig(final Context context) {
        // Rapid repeated calls are dropped before any work starts.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }
        // The package URL comes from MMKV; with no stored URL there is nothing to read.
        final String url = MmkvHelper.getStringOrDefault("cp_activity_res_url", "");
        if (StringUtils.isEmptyOrNullStr(url)) {
            return;
        }

        RxUtils.io(null, new RxUtils.RxSimpleTask<CPConfig>() {
            @NonNull
            @Override
            public CPConfig doSth(Object... objects) {
                // Reads the config.json that unzipFile extracted into the package directory.
                String path = CpResources.getResDir(url) + "config.json";
                try {
                    String fileData = readFileToString(new File(path));
                    return new Gson().fromJson(fileData, CPConfig.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A missing or unreadable file falls back to the base task's result instead of
                    // throwing.
                    return super.doSth(objects);
                }

            }

            @Override
            public void onNext(CPConfig cpConfig) {
                super.onNext(cpConfig);
                // A config without banners opens no activity.
                if (cpConfig.getBanner() == null || cpConfig.getBanner().isEmpty()) {
                    return;
                }
                // The directory is set here, since it is not part of the parsed JSON, so the
                // activity can resolve files relative to the package.
                cpConfig.setDir(CpResources.getResDir(url));
                startCpActivity(context, cpConfig);
            }

            @Override
            public CPConfig getDefault() {
                // Supplies an empty config as the task's default value.
                return new CPConfig();
            }
        });
    }

}
