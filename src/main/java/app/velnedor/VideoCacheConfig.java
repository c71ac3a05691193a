/*
 * Configures the video player's disk cache at startup. When free space on the data partition is at
 * most 524288000 bytes (500 MiB), it clears the player's local cache first. When space is above
 * that, it points LYGConfigVideoType at the player's cache directory and copies local_cache.ini
 * from assets there once, on an io thread.
 */
package app.velnedor;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.shuyu.gsyvideoplayer.utils.LYGConfigVideoType;
import com.shuyu.gsyvideoplayer.utils.StorageUtils;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频缓存配置类
 */
public class VideoCacheConfig {

    public static void initVideoCache(final Context context) {

        // Space is queried again in the next check, so if clearing the cache frees enough room the
        // configuration below still runs.
        if (StorageSpace.getAvailableSpace() <= 524288000L){
            resetCache();
        }

        if (StorageSpace.getAvailableSpace() > 524288000L) {
            // 缓存路径
            final String dirPath = StorageUtils.getIndividualCacheDirectory(context).getPath();
            final File cacheIniFile = new File(dirPath + File.separator + "local_cache.ini");

            LYGConfigVideoType.cachePath = dirPath;
            LYGConfigVideoType.cacehCount = 10; // 缓存文件最大数量
            LYGConfigVideoType.cacheMaxSize = 10;

            // 缓存路径下没有local_cache.ini文件，就需要把本文件写入到缓存路径下
            if (!cacheIniFile.exists()) {
                RxUtils.io(null, new RxUtils.RxSimpleTask() {
                    @NonNull
                    @Override
                    public Object doSth(Object... objects) {

                        try {
                            // The parent directory is created first so the asset copy has
                            // somewhere to write.
                            if (!cacheIniFile.getParentFile().exists())
                                cacheIniFile.getParentFile().mkdirs();
                            FileUtils.writeFileFromIS(cacheIniFile, context.getAssets().open("local_cache.ini"), false);
                        } catch (IOException e) {
                            // A failed copy is only logged; the ini file stays missing, so the
                            // next call tries again.
                            e.printStackTrace();
                        }

                        return super.doSth(objects);
                    }
                });
            }
        }
    }

    // 重设缓存
    public static void resetCache() {
        // Uses whatever path and count LYGConfigVideoType holds at call time, then deletes the
        // player's local cache.
        IjkMediaPlayer.SetLocalCachePath(LYGConfigVideoType.cachePath, LYGConfigVideoType.cacehCount);
        IjkMediaPlayer.DeleteLocalCache();
    }

    public static class StorageSpace {

        /**
         * 获取磁盘可用空间大小
         */
        public static long getAvailableSpace() {
            String path = Environment.getDataDirectory().getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Both factors are longs, so large disks do not overflow; e.g. 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000 bytes, above the 524288000 threshold.
            return availableBlocks * blockSize;
        }
    }
}
