/*
 * Builds file paths for cached APNG files from four parts: a base directory, an apng folder, an
 * optional group folder and the MD5 of the URL's file name.
 */
package app.apng;

import android.os.Environment;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;

import java.io.File;

public class ApngCache {

    public static void removeEntry(String key) {
    }

    public static String getCachePath(String url) {
        return getCategoryPath(url, null);
    }

    /**
     * Example: group gifts gives <base>apng/gifts/<32 hex digits>. A null or empty group drops
     * that folder, so getCachePath points straight into the apng folder.
     */
    public static String getCategoryPath(String url, String group) {
        return getBaseDir() + "apng" + File.separator +
                (StringUtils.isEmptyOrNullStr(group) ? "" : (group + File.separator)) + Md5Util.md5(FileUtils.getFileName(url));
    }

    public static String getBaseDir() {
        String baseDir;
        // Prefers the external cache directory when storage is mounted and that directory exists,
        // then the internal files directory, and last the storage state string itself. Each result
        // ends with a separator so names can be appended.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED) && AppMaster.getInstance().getAppContext().getExternalCacheDir() != null) {
            baseDir = AppMaster.getInstance().getAppContext().getExternalCacheDir().getAbsolutePath();
            if (baseDir.endsWith(File.separator)) {
                return baseDir;
            } else {
                return baseDir + File.separator;
            }
        } else {
            if (AppMaster.getInstance().getAppContext().getFilesDir() != null) {
                baseDir = AppMaster.getInstance().getAppContext().getFilesDir().getAbsolutePath();
                if (baseDir.endsWith(File.separator)) {
                    return baseDir;
                } else {
                    return baseDir + File.separator;
                }
            } else {
                return status + File.separator;
            }
        }
    }

}
