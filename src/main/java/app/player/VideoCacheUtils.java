/*
 * Builds paths for cached video under the app's base storage directory, removes single files, and
 * writes ffconcat list files that start with only the format header.
 */
package app.player;

import com.evmebex.android.lib.utils.StringUtils;

import app.config2.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频缓存工具
 */
public class VideoCacheUtils {

    /**
     * Computed once when the class loads: a base directory B gives B/video/video_cache.
     */
    public static final String CACHE_PATH = getCacheRoot() + "video" + File.separator + "video_cache";

    public static String getCacheRoot() {
        return StoragePaths.getBaseDirPath() + File.separator;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a missing path or a directory; true only when an existing regular file
        // was deleted.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getConcatPath(String path) {
        if (StringUtils.isEmpty(path))
            return null;
        // For example "abc" maps to CACHE_PATH/abc.concat; a null or empty name gives null.
        return CACHE_PATH + File.separator + path + ".concat";
    }

    /**
     * Creates parent folders if needed, then overwrites the file with only the ffconcat header.
     * Write errors are printed and then propagate, as do close errors.
     */
    public static void createConcatFile(String path) throws IOException {
        // An empty path returns without creating or writing anything.
        if (StringUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            String concat = "ffconcat version 1.0 \n";
            // getBytes uses the platform default charset, which does not change this all-ASCII
            // header.
            outputStream.write(concat.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }


}
