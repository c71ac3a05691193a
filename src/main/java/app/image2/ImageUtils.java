/*
 * Static helpers for decoding, downscaling, rotating, re-encoding and saving bitmaps. The rotating
 * decoders first read only the image bounds, pick an inSampleSize from the longer side and a size
 * limit, decode, and then rotate to match the EXIF orientation tag. The two compress methods scale
 * to an exact size, then lower JPEG quality in steps of 5 until the output fits a kilobyte budget;
 * one returns the bytes and the other decodes them back into a Bitmap. Both compress methods
 * recycle their input, and saveAsPng recycles its input by default, so callers must not reuse a
 * bitmap they pass in.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {


    /**
     * 判断图片是否GIF
     */
    public static boolean isGif(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) return false;
        // Any string starting with "https" also starts with "http". Remote paths are judged only
        // by a case-sensitive suffix: ".../a.gif" is true, while ".../a.GIF" or ".../a.gif?x=1" is
        // false.
        if (imgPath.startsWith("http") || imgPath.startsWith("https")) {
            if (imgPath.endsWith("gif")) {
                return true;
            }
            return false;
        } else {
            // Local paths are sniffed by decoding only the header. outMimeType stays null when the
            // file cannot be decoded, which yields false.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            String type = options.outMimeType;
            return type != null && type.contains("gif");
        }
    }

    //成比列缩放图片
    public static byte[] compressToJpegBytes(Bitmap bitMap, int width, int height, int kb) {
        if (null == bitMap) {
            return new byte[]{};
        }
        // createScaledBitmap stretches to exactly width x height, so the aspect ratio is kept only
        // if the caller passes proportional sizes. The input is recycled once a different bitmap
        // has been produced.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitMap, width, height, true);
        if (scaledBitmap != bitMap && !bitMap.isRecycled()) {
            bitMap.recycle();
        }
        bitMap = scaledBitmap;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int options = 100;
        bitMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        // The size is counted in whole kilobytes by integer division, so 1500 bytes counts as 1.
        // Quality falls 100, 95, ... 0 and stops at 0 even if the output is still too large, so
        // there are at most 21 encodings.
        while (bos.toByteArray().length / 1024 > kb) {
            bos.reset();
            options -= 5;
            options = Math.max(0, options);
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            if (options <= 0) {
                break;
            }
        }
        byte[] bs = bos.toByteArray();
        // This recycles the scaled bitmap, which is the input itself when createScaledBitmap
        // returned it unchanged; either way the input is unusable afterwards.
        if (!bitMap.isRecycled()) {
            bitMap.recycle();
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bs;
    }


    public static Bitmap loadRotatedBitmap(String filePath) {
        Bitmap rotatedBitmap = null;
        BitmapFactory.Options options = null;
        try {
            int degree = 0;
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation values map to angles. Mirrored or transposed orientations
            // and a missing tag keep degree 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读取图片尺寸
            BitmapFactory.decodeFile(filePath, options);//只解析图片边沿获取宽高
            options.inJustDecodeBounds = false;//读取图片内容
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int sampleSize = 1;
            int maxLimitSize = 640;
            // When the longer side exceeds 640, the sample size is floor(side / 640) + 1:
            // 2000x1500 gives floor(3.125) + 1 = 4, which decodes at about 500x375. BitmapFactory
            // rounds inSampleSize down to a power of two, so 3 acts as 2. If the bounds decode
            // fails, the sizes are -1 and the sample size stays 1.
            if (outWidth >= outHeight && outWidth > maxLimitSize) {
                sampleSize = (int) (options.outWidth / (float) maxLimitSize);
                sampleSize++;
            } else if (outWidth < outHeight && outHeight > maxLimitSize) {
                sampleSize = (int) (options.outHeight / (float) maxLimitSize);
                sampleSize++;
            }
            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // If this decode returns null and degree is nonzero, getWidth throws
            // NullPointerException and the catch turns it into a null result. With degree 0, null
            // is returned directly.
            rotatedBitmap = BitmapFactory.decodeFile(filePath, options);
            if (degree != 0) { //旋转角度不为0的进行旋转
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotatedBitmap = null;
        } finally {
            System.gc();
        }
        return rotatedBitmap;
    }


    /**
     * Decodes at full resolution with sample size 1 and returns null when the file cannot be
     * decoded.
     */
    public static Bitmap loadBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        Bitmap mBitmap = BitmapFactory.decodeFile(filePath, options);
        return mBitmap;
    }


    /**
     * 获取图片的 属性
     */
    public static BitmapFactory.Options getImageBounds(String imgPath) {
        // Only outWidth, outHeight and outMimeType are filled, with no pixel memory allocated. The
        // sizes are -1 when decoding fails.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        return options;
    }


    /**
     * 读取图片  宽高
     *
     * @param filePath 文件路径
     * @param maxWidth 设定宽度
     * @return Bitmap
     */
    public static Bitmap loadScaledRotatedBitmap(String filePath, int maxWidth, int maxHeight) {
        Bitmap rotatedBitmap = null;
        BitmapFactory.Options options = null;
        try {
            int degree = 0;
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只读取图片尺寸
            BitmapFactory.decodeFile(filePath, options);//只解析图片边沿获取宽高
            options.inJustDecodeBounds = false;//读取图片内容
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int sampleSize = 1;
            int maxLimitSizeW = maxWidth;
            int maxLimitSizeH = maxHeight;
            // Landscape or square images check the width against maxWidth, and portrait images
            // check the height against maxHeight; the other side is not checked. For example,
            // 1000x3000 with maxHeight 1000 gives floor(3) + 1 = 4.
            if (outWidth >= outHeight && outWidth > maxLimitSizeW) {
                sampleSize = (int) (options.outWidth / (float) maxLimitSizeW);
                sampleSize++;
            } else if (outWidth < outHeight && outHeight > maxLimitSizeH) {
                sampleSize = (int) (options.outHeight / (float) maxLimitSizeH);
                sampleSize++;
            }
            // With maxWidth 0 the float division gives Infinity, the cast gives Integer.MAX_VALUE
            // and the increment wraps to Integer.MIN_VALUE. This check then skips it and the image
            // decodes at full size. A negative limit likewise yields a non-positive value that is
            // skipped.
            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            rotatedBitmap = BitmapFactory.decodeFile(filePath, options);
            if (degree != 0) { //旋转角度不为0的进行旋转
                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotatedBitmap = null;
        } finally {
            System.gc();
        }
        return rotatedBitmap;
    }


    /**
     * 保存图片到本地 png
     */
    public static boolean saveAsPng(Bitmap bitmap, String path, int quality, boolean recycle) {
        // A null or already recycled bitmap returns false without touching the file.
        if (null != bitmap && !bitmap.isRecycled()) {
            BufferedOutputStream bos = null;
            try {
                File file = new File(path);
                // An existing file is deleted but not recreated here; FileOutputStream creates the
                // file when it opens it.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // PNG is lossless, so the encoder ignores quality.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
                bos.flush();
                // The finally block still runs after this return, so with recycle true the bitmap
                // is recycled whether writing succeeded or threw.
                return written;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != bitmap && recycle && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
                if (null != bos) {
                    try {
                        // Flushing and closing in finally release the stream on every path,
                        // including the early return.
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // Reached for null or recycled input, or after an exception was caught.
        return false;
    }

    public static boolean saveAsPng(Bitmap bitmap, String path, int quality) {
        // Defaults to recycling the bitmap after saving.
        return saveAsPng(bitmap, path, quality, true);
    }

    public static boolean isFileSizeWithin(String path, int maxSize) {
        // The comparison is inclusive, so a size equal to maxSize passes. The unit is whatever
        // getFileOrFilesSize returns for its second argument 3.
        return FileUtils.getFileOrFilesSize(path, 3) <= maxSize;
    }


    public static Bitmap loadBitmap(File file) {
        // A null or missing file yields null before any decode is attempted.
        if (null == file || !file.exists()) {
            return null;
        }
        String filePath = file.getAbsolutePath();
        return loadBitmap(filePath);
    }

    /**
     * 成比例缩放图片
     */
    public static Bitmap compressBitmap(Bitmap bitMap, int width, int height, int kb) {
        if (null == bitMap) {
            return bitMap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitMap, width, height, true);
        if (scaledBitmap != bitMap && !bitMap.isRecycled()) {
            bitMap.recycle();
        }
        bitMap = scaledBitmap;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int options = 100;
        bitMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        while (bos.toByteArray().length / 1024 > kb) {
            bos.reset();
            options -= 5;
            options = Math.max(0, options);
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            if (options <= 0) {
                break;
            }
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        if (!bitMap.isRecycled()) {
            bitMap.recycle();
        }
        // The result is a new bitmap decoded from the compressed bytes, so it shows the JPEG
        // quality loss and may be null if decoding fails.
        Bitmap mBitmap = BitmapFactory.decodeStream(bis);
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }


}
