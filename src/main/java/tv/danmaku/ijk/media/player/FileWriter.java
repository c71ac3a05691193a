/*
 * Writes raw bytes to one file in the root of external storage through a single output stream,
 * which is opened by createFile, filled by writeFile and ended by closeFile, in that order.
 */
package tv.danmaku.ijk.media.player;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileWriter {
    public FileOutputStream mFileOutputStream = null;

    /**
     * The name is resolved against the external storage root, and an existing file is truncated;
     * any failure is printed and leaves the stream field unchanged.
     */
    public void createFile(String name) {
        String mSavePath = Environment.getExternalStorageDirectory().toString();
        try {
            final File dirFile = new File(mSavePath);
            dirFile.mkdirs();
            File file = new File(mSavePath, name);
            mFileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If createFile never succeeded, write on the null stream throws; the exception is caught and
     * printed, and the data is dropped.
     */
    public void writeFile(byte[] data) {
        try {
            mFileOutputStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling this again, or before createFile, does nothing because the field is reset to null.
     */
    public void closeFile() {
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileOutputStream = null;
        }
    }
}
