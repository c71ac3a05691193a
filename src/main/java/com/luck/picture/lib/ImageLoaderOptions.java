/*
 * Collects Glide image-loading settings through a chained builder and turns them into a Glide
 * RequestOptions. Each builder setter stores one value and returns the builder, so calls can be
 * chained before build copies the values into a new ImageLoaderOptions. getOptions then applies
 * only the settings that differ from their Java defaults (zero, null or false), so anything left
 * unset keeps Glide's own default.
 */
package com.luck.picture.lib;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderOptions {
    public ImageSize imageSize;
    public DiskCacheStrategy cacheStrategy;
    public Priority high;
    public boolean isCenterCrop;
    /**
     * Drawable resource id; 0 means no placeholder, because getOptions skips it.
     */
    public int placeholder;
    /**
     * 0 means unset; getOptions skips it, so the image loads at its normal size.
     */
    public float multiplier;

    public static final class ImageSize {
        public int width;
        public int height;
        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final class Builder {
        public ImageSize imageSize;
        public DiskCacheStrategy cacheStrategy;
        public Priority high;
        public int placeholder;
        public boolean isCenterCrop;
        public float multiplier;


        public Builder override(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder priority(Priority priority) {
            this.high = priority;
            return this;
        }

        /**
         * There is no matching setter to clear this flag once it is turned on.
         */
        public Builder centerCrop() {
            isCenterCrop = true;
            return this;
        }

        public Builder placeholder(int res) {
            this.placeholder = res;
            return this;
        }

        public Builder sizeMultiplier(float sizeMultiplier) {
            multiplier = sizeMultiplier;
            return this;
        }

        /**
         * Field values are copied, but the ImageSize object is shared, so changing its width or
         * height later also changes the built options.
         */
        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }

    private ImageLoaderOptions(Builder builder) {
        imageSize = builder.imageSize;
        cacheStrategy = builder.cacheStrategy;
        high = builder.high;
        placeholder = builder.placeholder;
        isCenterCrop = builder.isCenterCrop;
        multiplier = builder.multiplier;
    }

    /**
     * Returns a fresh RequestOptions on every call; for example, options with only placeholder and
     * centerCrop set call just those two methods on it.
     */
    public RequestOptions getOptions() {
        RequestOptions options = new RequestOptions();

        if (placeholder != 0) {
            options.placeholder(placeholder);
        }

        if (imageSize != null) {
            options.override(imageSize.width, imageSize.height);
        }

        if (cacheStrategy != null) {
            options.diskCacheStrategy(cacheStrategy);
        }

        if (high != null) {
            options.priority(high);
        }

        if (isCenterCrop) {
            options.centerCrop();
        }

        if (multiplier != 0) {
            options.sizeMultiplier(multiplier);
        }

        return options;

    }
}
