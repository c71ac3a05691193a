/*
 * Holds the style of one image load as plain public fields with no checks: placeholder, error,
 * fallback and background images, scale and crop shape, cache and priority switches, and
 * animated-image playback. Each field starts at its initializer, so a fresh instance means
 * defaults.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 一次图片加载的样式，由 ImageRequestBuilder 填写，ImageLoader3 读取。
 * 资源 id 为 -1 表示没有设置；图片对象优先于资源 id。
 */
public class ImageOptions {
    public int placeholderRes = -1;
    public Drawable placeholderDrawable;
    public int errorRes = -1;
    public Drawable errorDrawable;
    public int fallbackRes = -1;
    public Drawable fallbackDrawable;
    public int backgroundColor = -1;
    public Drawable backgroundDrawable;
    public ImageView.ScaleType scaleType;

    /**
     * The only switch that starts on; every other boolean here starts off.
     */
    public boolean animate = true;
    public boolean noCache;
    public boolean noDiskCache;
    public boolean skipMemoryCache;
    public boolean crossFade;
    public boolean blur;

    public boolean noTransform;
    public boolean circle;
    public boolean centerCrop;
    public int cropWidth = -1;
    public int cropHeight = -1;
    public boolean roundCorners;
    public int roundRadius = -1;
    /**
     * Boxed, so null can mean unset where the int fields use -1.
     */
    public Integer roundCornerOverride;

    public boolean sizeEnabled;
    public int size;
    public int width;

    public boolean gifEnabled;
    /**
     * 动图（gif、webp）的播放次数，0 和 -1 表示按图片自己的设置
     */
    public int loopCount;
    public boolean asBitmap;
    public boolean asDrawable;
    public boolean priorityImmediate;
    public boolean priorityHigh;
}
