/*
 * Shrinks and re-encodes a local image before it is used, returning the path of a smaller JPEG or,
 * when compression is skipped or fails, the original path. compressIfNeeded picks the quality and
 * size bounds from the file size and whether the image came from the gallery. It then calls
 * compressImage on a temp file in the app's files directory. compressImage corrects EXIF rotation,
 * decodes with a sample size so neither side greatly exceeds the bounds, and hands the bitmap to
 * saveJpeg. saveJpeg writes it and recycles it.
 */
package app.chat.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩器
 */
public class ImageCompressor {
    public static String compressIfNeeded(Context ctx, String imgPath, String imgType, boolean fromGallery) {
        String result = imgPath;
        File fileSrc = null;
        if(imgPath != null){
            fileSrc = new File(imgPath);
        }
        if(fileSrc != null && fileSrc.exists() && fileSrc.isFile()){
                // The size uses FileUtils unit argument 2. The thresholds 100 and 2048 below are
                // in that unit.
                double fileSize = FileUtils.getFileOrFilesSize(imgPath, 2);
                int width = 720;
                int height = 720;
                int quality =  70;
                // Example: a gallery image of size 500 gets quality 90 and 1280 bounds, while a
                // camera image of the same size keeps quality 70 and 720 bounds.
                if(fileSize < 100){
                    quality = 90;
                } else if(fileSize < 2048 && fromGallery){
                    quality = 90;
                }
                if(fromGallery){
                    width = 1280;
                    height = 1280;
                }
                File tempFile = null;
                try {
                    tempFile = File.createTempFile("temp_image", "." + imgType, ctx.getFilesDir());
                    result = compressImage(imgPath, tempFile,
                            imgType, fileSize, quality, width, height);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including one creating the temp file, falls back to sending the
                    // untouched original.
                    result = imgPath;
                }
                if(StringUtils.isEmpty(result)){
                    result = imgPath;
                }
                // The temp file is kept only when it became the result; otherwise it is removed so
                // failed or skipped attempts leave no files behind.
                if(tempFile != null && !tempFile.getAbsolutePath().equals(result)){
                    tempFile.delete();
                }
        }
        return result;
    }
    
    /**
     * Returns the temp file's path on success, the original path for small GIFs, and null when the
     * input is missing or decoding or saving fails.
     */
    public static String compressImage(String imgPath, File imgFileTemp, String ext, double fileSize, int quality, int width, int height){
        String result = null;
        if(StringUtils.isEmpty(imgPath) || imgFileTemp == null){
            return null;
        }
        File file = new File(imgPath);
        if(!file.exists()){
            return null;
        }
        boolean isGif = false;
        // GIFs at or under 2048 are passed through without decoding, because re-encoding as JPEG
        // would lose the animation. Larger GIFs are decoded like any other image.
        if(!StringUtils.isEmpty(ext) && "gif".equalsIgnoreCase(ext) && fileSize <=2048){
            isGif = true;
        }

        if(!isGif){
            Bitmap bitmap = null;
            Bitmap bitmap_end = null;
            try {
                //读取图片中相机方向信息   
                int ori= new ExifInterface(imgPath).getAttributeInt(ExifInterface.TAG_ORIENTATION,   
                  ExifInterface.ORIENTATION_NORMAL);  
                int digree = 0;  
                
                // Only the three pure rotations are handled; mirrored or other orientation values
                // leave the degree at 0.
                switch(ori){  
                    case ExifInterface.ORIENTATION_ROTATE_90:  
                        digree = 90;  
                     break;  
                    case ExifInterface.ORIENTATION_ROTATE_180:  
                        digree = 180;  
                     break;  
                    case ExifInterface.ORIENTATION_ROTATE_270:  
                        digree = 270;  
                     break;  
                }
                BitmapFactory.Options opt = new BitmapFactory.Options(); 
                // 此属性设为True，decodeFile方法只会返回一个空的bitmap，但是会设置opt里面的值.
                // 所以如果我们想要只获取bitmap的大小，就可以设置opt.inJustDecodeBounds = true这样就不会真的去decode这个图片。
                // 然后，我们可以从bitmapFactory里直接获取我们想要的信息。
                opt.inJustDecodeBounds = true;
                // Decodes bounds only to read outWidth and outHeight without allocating pixels.
                // The flag must be reset before the real decode below.
                BitmapFactory.decodeFile(imgPath, opt);
                opt.inJustDecodeBounds = false;
                
                int bmpWidth = opt.outWidth;
                int bmpHeight = opt.outHeight;

                // Bounds of zero or less fall back to 480.
                float maxWidth = width > 0 ? width : 480.0F;
                float maxHeight = height > 0 ? height : 480.0F;
                double xr = 1;
                // The longer side decides the factor: truncated ratio plus one. Example: 4000x3000
                // with bound 1280 gives 4000/1280 = 3.125, so the sample size is 4 and the decode
                // is about 1000x750. Images already within bounds keep 1.
                if (bmpWidth >= bmpHeight && bmpWidth > maxWidth) {
                    xr = (int) (bmpWidth / maxWidth) + 1;
                } else if (bmpWidth < bmpHeight && bmpHeight > maxHeight) {
                    xr = (int) (bmpHeight / maxHeight) + 1;
                }
                int sampleSize= (int) xr;
                if(sampleSize <= 0){
                    sampleSize = 1;
                }

                Matrix m = new Matrix();  
                m.postRotate(digree);
                
                opt.inSampleSize = sampleSize;
                opt.inPurgeable = true;
                // 在opt.inJustDecodeBounds = true的情况下，inSampleSize会被忽略.
                // 在解码位图时返回较小的图像以节省内存。 
                // 这就是拿来做位图缩略图的标志.
                // 如果设置 inJustDecodeBounds 为 true, 你要手动调整原始图像的尺寸.
                opt.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(imgPath, opt);
                boolean is_save_ok = false;
                // Without rotation the decoded bitmap is saved directly. Otherwise a rotated copy
                // is made and saved, and the source is recycled once the save succeeds.
                if(digree == 0){
                    is_save_ok = saveJpeg(bitmap, imgFileTemp, quality);
                } else {
                    // If the decode returned null this throws, and the catch below turns it into a
                    // null result; a null bitmap on the unrotated path makes saveJpeg return false
                    // instead.
                    bitmap_end = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    is_save_ok = saveJpeg(bitmap_end, imgFileTemp, quality);
                    if(is_save_ok){
                        if(bitmap != null && !bitmap.isRecycled()){
                            bitmap.recycle();
                        }
                    }
                }
                if(is_save_ok){
                    result = imgFileTemp.getAbsolutePath();
                }
            } catch (Exception e) {
                result = null;
                e.printStackTrace();
            } finally {
                // Recycles whatever bitmaps saveJpeg or the success path did not already release,
                // including on exceptions.
                if(bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
                if(bitmap_end != null && !bitmap_end.isRecycled()){
                    bitmap_end.recycle();
                }
                System.gc();
            }
        } else {
            result = imgPath;
        }
        return result;
    }
    
    /**
     * Writes the bitmap as JPEG at the given quality, whatever extension the file has. The result
     * becomes true once compress returns without throwing.
     */
    public static boolean saveJpeg(Bitmap bitmap, File fileTemp, int quality){
        boolean result = false;
        if(bitmap != null && !bitmap.isRecycled() && fileTemp != null){
            BufferedOutputStream bos = null;
            try {
                    bos = new BufferedOutputStream(new FileOutputStream(fileTemp));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The bitmap is recycled here in every case, so callers must not use it after this
                // call.
                if(bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                    System.gc();
                }
                if(bos != null){
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
