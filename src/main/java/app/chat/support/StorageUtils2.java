/*
 * Returns the free bytes on the data partition, computed as available blocks times block size in
 * long arithmetic.
 */
package app.chat.support;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

// data 分区的可用字节数
public class StorageUtils2 {
    public static long getData2Bytes() {
        File file = Environment.getDataDirectory();
        StatFs stat = new StatFs(file.getPath());

        long blockSize = stat.getBlockSize();
        long size = stat.getAvailableBlocks() * blockSize;
        return size;
    }
}
