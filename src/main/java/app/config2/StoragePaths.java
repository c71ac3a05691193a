/*
 * Builds the app's file locations and saves images to the public gallery. Most subfolders sit
 * under the base dir, which is the external cache dir when storage is mounted and the internal
 * files dir otherwise. Each getter creates its folder on demand, so callers can write to the
 * returned path at once. Some paths end with a separator and some do not, so callers must match
 * each one.
 */
package app.config2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DateUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ValueOf;

import app.callbacks.Callback2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Storage path manager.
 */
public class StoragePaths {

    /**
     * Copies srcFile into DCIM/Camera when external storage is mounted, otherwise into the app's
     * own Pictures folder, and returns the new file's absolute path.
     */
    public static String saveToCameraFolder(Context context, File srcFile) {
        File dir;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Falls back to internal storage when the app-specific external dir is unavailable.
            if (null == dir) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }

        if (null != dir && !dir.exists()) {
            dir.mkdirs();
        }
        // With storage mounted, a "Camera" subfolder under DCIM is used; otherwise the pictures
        // dir itself is used.
        File saveDirFile = new File(state.equals(Environment.MEDIA_MOUNTED) ? (dir.getAbsolutePath() + File.separator + "Camera" + File.separator) : dir.getAbsolutePath());
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs();
        }
        // The file name is built from the "IMG_" prefix and always gets a .jpeg extension,
        // whatever format the source file has.
        String filename = DateUtils.getCreateFileName("IMG_") + ".jpeg";
        File destFile = new File(saveDirFile, filename);
        FileUtils.copyfile(srcFile, destFile, true);
        return destFile.getAbsolutePath();
    }

    /**
     * Returns the app's external files dir when storage is mounted, otherwise the internal files
     * dir; either way, the result ends with a separator.
     */
    public static String getAppFilesDirPath(Context context){
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = AppMaster.getInstance().getAppContext().getExternalFilesDir("");
            String result = "";
            if(dir != null)
                result = dir.getAbsolutePath();
            else
                result = "/sdcard/Android/data/" + AppMaster.getInstance().getApplicationId() + File.separator;

            // Adds the trailing separator so callers can append names directly, for example
            // ".../files" becomes ".../files/".
            if(result.endsWith(File.separator) == false){
                result += File.separator;
            }
            return result;
        }else{
            String result = AppMaster.getInstance().getAppContext().getFilesDir().getAbsolutePath();
            if(result.endsWith(File.separator) == false){
                result += File.separator;
            }
            return result;
        }
    }


    /**
     * Same shape as getAppFilesDirPath, but it uses the external cache dir. When storage is not
     * mounted it falls back to the internal files dir, not the cache dir.
     */
    public static String getAppCacheDirPath(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = AppMaster.getInstance().getAppContext().getExternalCacheDir();
            String result = "";
            if(dir != null)
                result = dir.getAbsolutePath();
            else
                result = "/sdcard/Android/data/" +  AppMaster.getInstance().getApplicationId() + File.separator;

            if(result.endsWith(File.separator) == false){
                result += File.separator;
            }
            return result;
        } else {
            String result = AppMaster.getInstance().getAppContext().getFilesDir().getAbsolutePath();
            if (result.endsWith(File.separator) == false) {
                result += File.separator;
            }
            return result;
        }
    }

    /**
     * 获取资源目录
     */
    public static String getResourceDirPath() {
        // mkdir creates only the last level, so this relies on the base dir already existing,
        // which getAppCacheDirPath normally ensures.
        String dirPath = getBaseDirPath() + "resource" + File.separator;
        File dirfile = new File(dirPath);
        if (!dirfile.exists()) {
            dirfile.mkdir();
        }
        try {
            // A ".nomedia" file keeps the media scanner from listing the folder's contents in
            // gallery apps.
            File nomedia = new File(dirPath+".nomedia");
            if(!nomedia.exists()){
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dirPath;
    }

    /**
     * 获取基本目录
     */
    public static String getBaseDirPath() {
        // Every cache-based folder below hangs off this path, so changing it moves all of them.
        return getAppCacheDirPath(AppMaster.getInstance().getAppContext());
    }

    /**
     * 得到声音目录路径
     */
    public static String getSoundDirPath() {
        String sDir = "";
        try {
            // Any failure while creating the folder makes the method return "" instead of a path.
            sDir = getBaseDirPath() + "sound" + File.separator;
            File _dirFile = new File(sDir);
            if (!_dirFile.getParentFile().exists()) {
                _dirFile.getParentFile().mkdirs();
            }
            if (!_dirFile.exists()) {
                _dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sDir;
    }


    public static String getTempDirPath() {
        // Unlike most folders here, this path has no trailing separator.
        String dirPath = getBaseDirPath() + "temp";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * 得到语音目录路径
     */
    public static String getVoiceDirPath() {
        String sDir = "";
        try {
            // Same pattern as getSoundDirPath: it returns "" on any exception.
            sDir = getBaseDirPath() + "voice" + File.separator;
            File _dirFile = new File(sDir);
            if (!_dirFile.getParentFile().exists()) {
                _dirFile.getParentFile().mkdirs();
            }
            if (!_dirFile.exists()) {
                _dirFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sDir;
    }

    public static String getChatroomDirPath() {
        // Built under the files dir rather than the cache dir, and it also gets a ".nomedia"
        // marker.
        String dirPath = getAppFilesDirPath(AppMaster.getInstance().getAppContext()) + "chatroom" + File.separator;
        File dirfile = new File(dirPath);
        if (!dirfile.exists()) {
            dirfile.mkdir();
        }
        try {
            File nomedia = new File(dirPath+".nomedia");
            if(!nomedia.exists()){
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dirPath;
    }

    /**
     * 获取视频目录
     */
    public static String getVideoDirPath() {
        String sDir = "";
        // Unlike the sound and voice getters, exceptions here reach the caller instead of
        // producing "".
        sDir = getBaseDirPath() + "video" + File.separator;
        File _dirFile = new File(sDir);
        if (!_dirFile.getParentFile().exists()) {
            _dirFile.getParentFile().mkdirs();
        }
        if (!_dirFile.exists()) {
            _dirFile.mkdirs();
        }
        return sDir;
    }

    /**
     * Inserts a JPEG row into the shared image collection, then copies the picture from uri into
     * it on a background thread. The method itself returns null in both branches; the saved path
     * arrives only through callback.
     */
    public static String saveImageFromUri(final Context context, final Uri uri, final Callback2<String> callback) {
        final ContentValues contentValues = new ContentValues();
        final String fileName = DateUtils.getCreateFileName("IMG_");
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        final Uri outputUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // When the insert fails, no background work starts and the callback is never called.
        if (null == outputUri) {
            return null;
        } else {
            // The serial executor runs saves one at a time, away from the caller's thread.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                OutputStream os = null;
                Bitmap photoBitmap = null;
                try {
                    os = context.getContentResolver().openOutputStream(outputUri);
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                        photoBitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                    }
                    // When the source cannot be decoded, nothing is written and the callback is
                    // not called.
                    if (null != photoBitmap) {
                        // The image is re-encoded as JPEG at quality 100, whatever the source
                        // format.
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.close();
                        String photoPath = FileUtils.getPath(context, outputUri);
                        if (null != callback) {
                            callback.onResult(photoPath);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also closes the stream when an exception is thrown before the close above.
                    try {
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return null;
    }

    public static String getSavedImagesDirPath(Context context) {
        // Has no trailing separator, like getTempDirPath.
        String dirPath = getBaseDirPath() + "saved_images";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }

    /**
     * 获取缓存目录
     */
    public static String getDataCacheDirPath() {
        String sDir = "";
        // The data cache folder is a "cache" subfolder of the base cache path and ends with a
        // separator.
        sDir = getBaseDirPath() + "cache" + File.separator;
        File _dirFile = new File(sDir);
        if (!_dirFile.getParentFile().exists()) {
            _dirFile.getParentFile().mkdirs();
        }
        if (!_dirFile.exists()) {
            _dirFile.mkdirs();
        }
        return sDir;
    }


}
