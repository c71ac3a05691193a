package app.image;

import android.widget.ImageView;

/**
 * Fills a fresh ImageOptions. build attaches it to the wrapped request and returns that same
 * request.
 */
public class ImageRequestBuilder {

    public ImageLoader3 request;
    public ImageOptions options;

    public ImageRequestBuilder(ImageLoader3 request) {
        this.request = request;
        this.options = new ImageOptions();
    }

    public ImageLoader3 build() {
        request.setOptions(options);
        return request;
    }

    public ImageRequestBuilder setPlaceholder(int resId) {
        // Most callers give the times an animated image plays (1, 6, -1...), a few a drawable; a
        // value below the resource id range is the play count.
        if (resId >>> 24 == 0 || resId == -1) {
            this.options.loopCount = resId;
        } else {
            this.options.placeholderRes = resId;
        }
        // A value other than 0 and -1 also turns on skipMemoryCache, and no builder call turns it
        // off again. setPlaceholderRes sets the placeholder without this.
        if (resId != 0 && resId != -1) {
            skipMemoryCache();
        }
        return this;
    }

    public ImageRequestBuilder setFallback(int resId) {
        this.options.fallbackRes = resId;
        return this;
    }

    public ImageRequestBuilder skipMemoryCache() {
        this.options.skipMemoryCache = true;
        return this;
    }

    public ImageRequestBuilder setNoCache() {
        this.options.noCache = true;
        return this;
    }

    public ImageRequestBuilder setAnimate(boolean isAnimate) {
        this.options.animate = isAnimate;
        return this;
    }

    public ImageRequestBuilder setEnterAnim(int resId) {
        this.options.placeholderRes = resId;
        return this;
    }

    public ImageRequestBuilder setPlaceholderRes(int resId) {
        this.options.placeholderRes = resId;
        return this;
    }

    public ImageRequestBuilder enableCrossFade() {
        this.options.crossFade = true;
        return this;
    }

    public ImageRequestBuilder setCenterCrop() {
        this.options.centerCrop = true;
        return this;
    }

    public ImageRequestBuilder asCircle() {
        this.options.circle = true;
        return this;
    }

    public ImageRequestBuilder setCircle() {
        return asCircle();
    }

    public ImageRequestBuilder setWidth(int width) {
        this.options.width = width;
        return this;
    }

    public ImageRequestBuilder setScaleType(ImageView.ScaleType scaleType) {
        this.options.scaleType = scaleType;
        return this;
    }

    public ImageRequestBuilder setRoundCorner(int roundCorner) {
        this.options.roundCorners = true;
        this.options.roundRadius = roundCorner;
        return this;
    }

    public ImageRequestBuilder enableBlur() {
        this.options.blur = true;
        return this;
    }

    /**
     * Unlike setWidth, this also sets sizeEnabled.
     */
    public ImageRequestBuilder setSize(int size) {
        this.options.sizeEnabled = true;
        this.options.size = size;
        return this;
    }

    public ImageRequestBuilder setBorderColor(int color) {
        this.options.errorRes = color;
        return this;
    }

    /**
     * 动图（gif、webp）播放的次数
     */
    public ImageRequestBuilder setLoopCount(int loopCount) {
        this.options.loopCount = loopCount;
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        return setPlaceholder(resId);
    }

    public ImageRequestBuilder error(int resId) {
        this.options.errorRes = resId;
        return this;
    }

    public ImageRequestBuilder borderColor(int resId) {
        return setBorderColor(resId);
    }

    public ImageRequestBuilder scaleType(ImageView.ScaleType scaleType) {
        return setScaleType(scaleType);
    }

    public ImageRequestBuilder circleCrop() {
        return asCircle();
    }

    public ImageRequestBuilder crossFade(boolean crossFade) {
        this.options.crossFade = crossFade;
        return this;
    }

    public ImageRequestBuilder overrideSize(int size) {
        return setSize(size);
    }

    /**
     * 边框宽度：加载器不画边框，只为链式调用返回自身
     */
    public ImageRequestBuilder borderWidth(int width) {
        return this;
    }

    public ImageRequestBuilder setBorderWidth(int width) {
        return this;
    }

    public ImageRequestBuilder prepare() {
        return this;
    }

    public ImageRequestBuilder defaultOptions() {
        return this;
    }

    /*
     * The built request under the names that callers use.
     */
    public ImageLoader3 chain() {
        return build();
    }

    public ImageLoader3 request() {
        return build();
    }

    public ImageLoader3 create() {
        return build();
    }

    public ImageLoader3 loader() {
        return build();
    }

    public ImageLoader3 getStyleBuilder() {
        return build();
    }

    public ImageLoader3 newDrawableRequest() {
        return build();
    }

    public ImageLoader3 applyDefaults() {
        return build();
    }

    public ImageLoader3 applyDefaultOptions() {
        return build();
    }

    public ImageLoader3 withDefaults() {
        return build();
    }

    public ImageLoader3 configure() {
        return build();
    }

    public ImageLoader3 dontAnimate() {
        return setAnimate(false).build();
    }

    public ImageLoader3 crop() {
        return build();
    }

    public ImageLoader3 centerCrop() {
        return setCenterCrop().build();
    }

    public ImageLoader3 asAnimated() {
        return build();
    }

    public ImageLoader3 asBuilder() {
        return build();
    }

    public ImageLoader3 asGif() {
        this.options.gifEnabled = true;
        return build();
    }

    public void into(ImageView iv) {
        build().load3(iv);
    }

    public void load(ImageView iv) {
        build().load3(iv);
    }
}
