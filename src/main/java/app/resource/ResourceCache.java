/*
 * Caches downloadable zip resources on disk, one set per key. A key's archive is downloaded into
 * its own resource folder and extracted into an "unzip" subfolder. After a successful extraction,
 * the source url is saved as the key's version in the "FileResource_Murder" preferences. Lookups
 * build a cached path only when a version is saved, check that file on disk, and fall back to
 * download and extraction when it is missing. Results go back through ResourceCallback.
 */
package app.resource;

import com.evmebex.android.lib.framework.Callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ZipUtils;

import app.config2.StoragePaths;
import app.download.DownloadManager;

import lifecycle.LifecycleProvider;


import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class ResourceCache {

    public static volatile ResourceCache instance;


    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the url that unzipResource saved for this key, or null when none is stored.
     */
    public final String getSavedVersion(String key) {
        return AppMaster.getInstance().getAppContext().
                getSharedPreferences("FileResource_Murder", Context.MODE_PRIVATE).getString(key, null);
    }


    /**
     * Returns the key's unzip folder with url appended, but only when url is non-empty and a
     * version is saved. Otherwise it returns null, which callers treat as not cached.
     */
    public String findCachedFile(String key, String url) {
        String value = getSavedVersion(key);
        LogUtils.e("data_ms---->"+key+"---"+url+"----"+value);
        if (url != null && url.length() > 0
                && !StringUtils.isEmptyOrNullStr(value)) {
            return getUnzipDir(key) + url;
        }
        return null;
    }

    /**
     * Keeps the text after the last "//" and URL-encodes it, so "x//y/z.zip" becomes "y%2Fz.zip".
     * A null or empty url, or an encoding failure, gives "".
     */
    public final String encodeUrlName(String url) {
        String realUrl = "";
        if (!StringUtils.isEmptyOrNullStr(url)) {
            try {
                String[] split = url.split("//");
                if (split != null && split.length > 0) {
                    realUrl = URLEncoder.encode(split[split.length - 1], "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return realUrl;
    }



    /**
     * Does nothing without a saved version. Otherwise it clears the version first and downloads
     * again from the saved url, so the key stays unversioned until the new extraction succeeds.
     */
    public final void refreshFile(String key, ResourceCallback callback) {
        String value = getSavedVersion(key);
        if (!StringUtils.isEmptyOrNullStr(value)) {
            removeVersion(key);
            downloadFile(key, value, callback);
        }
    }

    public void removeVersion(String key) {
        SharedPreferences sp = AppMaster.getInstance().getAppContext().
                getSharedPreferences("FileResource_Murder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Each key gets its own folder under the chatroom path; the archive and the "unzip" subfolder
     * both live inside it.
     */
    public final String getResourceDir(String key) {
        return StoragePaths.getChatroomDirPath() + "murder_myster" + File.separator + key + File.separator;
    }

    public final String getFileInDir(String key, String url) {
        String fileName = FileUtils.getFileName(url);
        return getResourceDir(key) + fileName;
    }


    public final void saveVersion(String key, String value) {
        SharedPreferences sp = AppMaster.getInstance().getAppContext().
                getSharedPreferences("FileResource_Murder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getUnzipDir(String key) {
        return getResourceDir(key) + "unzip" + File.separator;
    }

    /**
     * 请求文件（返回以解压目录为父目录的路径）
     */
    public void fetchFile(final String key, final String url, final ResourceCallback callback) {
        // An empty key or url only reports onEmpty. If the cached path's file is gone, refreshFile
        // runs and onChecked fires with true right away, without waiting for the download. With no
        // saved version, the url is downloaded directly.
        if (!StringUtils.isEmptyOrNullStr(key) && !StringUtils.isEmptyOrNullStr(url)) {
            final String file = findCachedFile(key, encodeUrlName(url));

            if (!StringUtils.isEmptyOrNullStr(file)) {
                boolean exists = FileUtils.isFileExists(file);
                if (!exists) {
                    refreshFile(key, callback);
                    if (null != callback) {
                        callback.onChecked(key, url, true);
                    }
                } else {
                    final String uri = SourceWrapper.file(file);
                    if (null != callback) {
                        callback.onReady(key, uri);
                    }
                }
            } else {
                downloadFile(key, url, callback);
            }
        } else {
            if (null != callback) {
                callback.onEmpty();
            }
        }
    }

    public void requestFile(final String key, final String url, final ResourceCallback callback) {
        if (!StringUtils.isEmptyOrNullStr(key) && !StringUtils.isEmptyOrNullStr(url)) {
            // Like fetchFile, this looks up the encoded name.
            final String file = findCachedFile(key, encodeUrlName(url));

            if (file != null) {
                boolean exists = FileUtils.isFileExists(file);
                if (!exists) {
                    String value = getSavedVersion(key);
                    if (null != value) {
                        removeVersion(key);
                        downloadFile(key, url, callback);
                    }
                } else {
                    String uri = SourceWrapper.file(file);
                    if (null != callback) {
                        callback.onReady(key, uri);
                    }
                }
            } else {
                removeVersion(key);
                downloadFile(key, url, callback);
            }
        } else {
            if (null != callback) {
                callback.onEmpty();
            }
        }
    }

    /**
     * 下载资源
     */
    public final void downloadFile(final String key,
                              final String url,
                              final ResourceCallback callback) {


        // An empty url or key returns without any callback. The expected archive path comes from
        // the url's file name, so an archive already on disk is extracted again without a new
        // download.
        if (!StringUtils.isEmptyOrNullStr(url) && !StringUtils.isEmptyOrNullStr(key)) {

            if (null != callback) {
                callback.onProgress(0, key, url);
            }

            final String filePath = getFileInDir(key, url);
            if (FileUtils.isFileExists(filePath)) {
                LogUtils.e("UnZipDir---->" + key + "------" + filePath);
                unzipResource(null, key, url);
                if (null != callback) {
                    callback.onProgress(1, key, url);
                }
            } else {
                String folder = getResourceDir(key);
                LogUtils.e("download---->" + key + "------" + folder);
                DownloadManager.getInstance().downloadWithProgress(
                        folder, new Callback<String>() {
                            @Override
                            public void call(String s) {
                                LogUtils.e("download ok---->" + s + "------" + filePath);
                                // The downloader reports a path. Only when it equals the expected
                                // archive path is the archive extracted and onProgress(1) sent;
                                // any other path ends with no callback.
                                if (s.equals(filePath)) {
                                    unzipResource(null, key, url);
                                    if (null != callback) {
                                        callback.onProgress(1, key, url);
                                    }
                                }
                            }
                        }, new Callback<String>() {
                            @Override
                            public void call(String s) {
                                if (null != callback) {
                                    callback.onError(s, key, url);
                                }
                            }
                        }, Arrays.asList(url)
                );
            }
        }

    }


    /**
     * Work runs through RxUtils.io. The old unzip folder is deleted before extracting, and the url
     * is saved as the version only when the unzip succeeds, so a failed extraction does not record
     * this url. Returns "" because doSth must not return null.
     */
    public final void unzipResource(LifecycleProvider lifecycleProvider, final String key, final String url) {
        RxUtils.io(lifecycleProvider, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... parameters) {
                String filename = getFileInDir(key, url);
                String folder = getUnzipDir(key);
                FileUtils.deleteDir(folder);
                boolean unzip = ZipUtils.upZipFile(filename, folder);
                if (unzip && !StringUtils.isEmptyOrNullStr(url)) {
                    saveVersion(key, url);
                }
                return "";
            }
        });
    }


    /**
     * Returns true when no version is saved. With a saved version, a different non-empty lastUrl
     * deletes the whole key folder and returns true; otherwise the result depends only on whether
     * the unzip folder exists. Example: saved "u1" with lastUrl "u2" deletes the folder and
     * returns true, while an empty lastUrl skips the comparison.
     */
    public final boolean needsDownload(String key, String lastUrl) {
        String value = getSavedVersion(key);
        boolean download = false;
        if (StringUtils.isEmptyOrNullStr(value)) {
            download = true;
        } else {
            if (!StringUtils.isEmptyOrNullStr(lastUrl) && !lastUrl.equals(value)) {
                FileUtils.deleteDir(getResourceDir(key));
                download = true;
            } else {
                String unzipDir = getUnzipDir(key);
                if (!FileUtils.isFileExists(unzipDir)) {
                    download = true;
                }
            }
        }
        return download;
    }

    /**
     * needsDownload runs through RxUtils.io, and its result reaches onChecked in onNext, where
     * true means a download is needed.
     */
    public void checkFileReady(final String key, final String lastUrl, final ResourceCallback callback) {

        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... parameters) {
                return needsDownload(key, lastUrl);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (null != callback) {
                    callback.onChecked(key, lastUrl, (boolean) o);
                }
            }
        });
    }

    /**
     * onProgress reports state 0 when downloadFile starts and 1 once extraction has been started.
     * onChecked's flag comes from needsDownload, or is true after fetchFile starts a refresh.
     */
    public interface ResourceCallback {
        void onReady(String key, String path);

        void onError(String error, String key, String url);

        void onProgress(int state, String key, String desc);

        void onChecked(String key, String url, boolean success);

        void onEmpty();
    }
}
