/*
 * Default success callbacks run in a chain: onBitmapReady calls onBitmapLoaded, which calls the
 * empty onResourceReady, so an implementer can override whichever one it likes.
 */
package app.image.loader.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 位图加载的结果：成功时给出位图（onBitmapReady，实现方按需重写 onBitmapLoaded 或 onResourceReady），失败时给出错误图。
 */
public interface BitmapLoadListener {

    default void onBitmapReady(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onBitmapLoaded(Bitmap bitmap) {
        onResourceReady(bitmap);
    }

    default void onResourceReady(Bitmap bitmap) {
    }

    default void onLoadFailed(Drawable errorDrawable) {
    }
}
