/*
 * Holds the settings for one image load, built through the nested Builder. A Builder constructor
 * fixes the source: a URL alone, or a target View together with either a File or a URL. Chained
 * setters on the Builder return the same Builder, and build() copies its fields into a new options
 * object. The loader then reads the settings back through getters. The nested OverrideSize,
 * SizeMultiplier and DiskCacheStrategy types carry size and cache choices.
 */
package com.evmebex.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.BaseTarget;

import java.io.File;

/**
 * @desc 配置图片加载参数options
 */
@Deprecated
public class ImageLoaderOptions {


    /**
     * The getter returns this same array reference, so any change to the array made by its owner
     * is visible through getImageBytes.
     */
    private byte[] imageBytes;
    private File file;
    private String url;
    private int errorResId;
    private Drawable errorDrawable;
    private int placeholderResId;
    private Drawable placeholderDrawable;
    /**
     * Boxed so it can hold null; getRetryCount passes null through unchanged, and a caller must
     * tell it apart from zero before unboxing.
     */
    private Integer retryCount;
    /**
     * Stays null unless setOverrideSize was called on the Builder, so readers must null-check it
     * before asking for width or height.
     */
    private OverrideSize overrideSize;
    private SizeMultiplier sizeMultiplier;
    private View targetView;
    private BaseTarget target;
    private boolean circleCrop;
    private boolean fitCenter;
    private boolean onlyRetrieveFromCache;
    private boolean preload;
    /**
     * Null unless setDiskCacheStrategy was called; the loader gets null, not a default constant.
     */
    private DiskCacheStrategy diskCacheStrategy;
    private boolean skipMemoryCache;
    private boolean crossFade;
    private DecodeFormat decodeFormat;

    /**
     * Private, so instances come only from Builder.build. Primitive values are copied, so changing
     * the Builder afterwards does not alter them. Object fields such as the File, Drawables and
     * byte array share the Builder's references.
     */
    private ImageLoaderOptions(Builder builder) {

        onlyRetrieveFromCache = builder.onlyRetrieveFromCache;
        skipMemoryCache = builder.skipMemoryCache;

        placeholderResId = builder.placeholderResId;
        placeholderDrawable = builder.placeholderDrawable;

        errorResId = builder.errorResId;
        errorDrawable = builder.errorDrawable;

        overrideSize = builder.overrideSize;

        crossFade = builder.crossFade;
        circleCrop = builder.circleCrop;

        diskCacheStrategy = builder.diskCacheStrategy;
        url = builder.url;
        retryCount = builder.retryCount;

        file = builder.file;

        imageBytes = builder.imageBytes;

        targetView = builder.targetView;

        target = builder.target;

        sizeMultiplier = builder.sizeMultiplier;

        fitCenter = builder.fitCenter;
        preload = builder.preload;
        decodeFormat = builder.decodeFormat;
    }


    public static final class Builder {

        /**
         * Defaults to -1, so getErrorResId returns -1 when no error resource was given.
         * placeholderResId instead defaults to 0.
         */
        private int errorResId = -1;
        private boolean animate = true;
        private boolean crossFade;
        private boolean circleCrop;
        private boolean centerCrop = true;
        private DiskCacheStrategy diskCacheStrategy;
        private String url;
        private Integer retryCount;
        private OverrideSize overrideSize;
        private File file;
        private byte[] imageBytes;
        private View targetView;
        private boolean skipMemoryCache;
        private boolean useAnimationPool;
        private BaseTarget target;
        private SizeMultiplier sizeMultiplier;
        private int placeholderResId;
        private boolean onlyRetrieveFromCache;
        private boolean fitCenter;
        private boolean preload;
        private DecodeFormat decodeFormat;
        private Drawable errorDrawable;
        private Drawable placeholderDrawable;


        /**
         * Leaves targetView and file null, so the options carry only the URL as source.
         */
        public Builder(@NonNull String url) {
            this.url = url;
        }

        /**
         * Sets no URL, so getUrl returns null for options built this way.
         */
        public Builder(@NonNull View targetView, @NonNull File file) {
            this.file = file;
            this.targetView = targetView;
        }

        public Builder(@NonNull View targetView, @NonNull String url) {
            this.url = url;
            this.targetView = targetView;
        }

        public Builder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * Each call returns a new ImageLoaderOptions. One Builder can therefore produce several
         * option sets, for example before and after a further setter call.
         */
        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }

        /**
         * Wraps the pair in a new OverrideSize each time, replacing any earlier one. The values
         * are stored as given, with no check for zero or negative sizes.
         */
        public Builder setOverrideSize(int width, int height) {
            this.overrideSize = new OverrideSize(width, height);
            return this;
        }

        /**
         * Overwrites the -1 default. Passing -1 again makes the result look as if no error
         * resource was set.
         */
        public Builder setErrorResId(@DrawableRes int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setPlaceholderResId(@DrawableRes int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        /**
         * Stored independently of targetView, so options may carry both a View and a BaseTarget.
         */
        public Builder setTarget(BaseTarget target) {
            this.target = target;
            return this;
        }


    }

    public boolean getFitCenter() {
        return fitCenter;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    /**
     * Null when the options were built from a URL constructor.
     */
    public File getFile() {
        return file;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public OverrideSize getOverrideSize() {
        return overrideSize;
    }

    public boolean getPreload() {
        return preload;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public BaseTarget getTarget() {
        return target;
    }

    public SizeMultiplier getSizeMultiplier() {
        return sizeMultiplier;
    }

    /**
     * Null when the options were built from the View and File constructor.
     */
    public String getUrl() {
        return url;
    }

    public View getTargetView() {
        return targetView;
    }

    public boolean getSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean getOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public boolean getCrossFade() {
        return crossFade;
    }

    public boolean getCircleCrop() {
        return circleCrop;
    }


    public static final class SizeMultiplier {
        private float multiplier;

        public float getMultiplier() {
            return multiplier;
        }
    }

    public static final class OverrideSize {

        /**
         * These zero initialisers are always overwritten, because the only constructor assigns
         * both fields.
         */
        private int width = 0;
        private int height = 0;

        public OverrideSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * The first constant is spelled All, in mixed case, so valueOf needs exactly that spelling
     * while the other constants are upper case.
     */
    public enum DiskCacheStrategy {
        /**
         * Caches with both {@link #DATA} and {@link #RESOURCE}.
         */
        All,
        /**
         * Saves no data to cache.
         */
        NONE,
        /**
         * Saves just the original data to cache.
         */
        DATA,
        /**
         * Saves the media item after all transformations to cache.
         */
        RESOURCE,
        /**
         * Saves the data from the most expensive underlying
         * operation (i.e. downloading the original file or video) and the resulting media item to the cache.
         */
        AUTOMATIC
    }
}
