/*
 * A Glide bitmap transformation that scales and center-crops each bitmap to a fixed size. Any side
 * not set above zero falls back to the target's size. Equality, hashing and the disk cache key all
 * use the class ID plus both sides, so crops of different sizes are cached apart.
 */
package app.image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 把图片缩放后从中间裁成 width x height（不给大小时裁成显示的大小）
 */
public class ImageCropTransformation extends BitmapTransformation {
    public static final String ID = "app.image.transform.ImageCropTransformation";
    public final int width;
    public final int height;

    public ImageCropTransformation() {
        this(-1, -1);
    }

    public ImageCropTransformation(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each side falls back on its own: width 200, height -1 and a 300x400 target give a
        // 200x400 crop.
        return TransformationUtils.centerCrop(pool, toTransform, width > 0 ? width : outWidth, height > 0 ? height : outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageCropTransformation && ((ImageCropTransformation) o).width == width
                && ((ImageCropTransformation) o).height == height;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + width * 31 + height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: width, then height, as big-endian ints.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
    }
}
