/*
 * Collects either a direct URL or a key with a timestamp, and resolve turns them into an
 * ImageLoader3. When no URL was set, the ImageManager provider builds one from the key. Four style
 * flags, all switched on by setKeyAndTime, add provider-derived styling through the loader's style
 * builder. load, getStyleBuilder and asCircle all call resolve first.
 */
package app.image;

import android.widget.ImageView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;

/**
 * 图片加载地址构建器
 */

public class ImageRequestBuilder2 {
    public String url;
    public ImageLoader3 imageLoader;
    public boolean emptyPlaceholder;

    public String key;
    public long timestamp;
    /**
     * All four flags start false and become true together whenever a key and timestamp are set;
     * only the thumbnail flag can be switched off again.
     */
    public boolean thumbnailEnabled = false;
    public boolean circleEnabled = false;
    public boolean borderEnabled = false;
    public boolean cropEnabled = false;
    public static ImageRequestBuilder2 create() {
        return new ImageRequestBuilder2();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The URL is derived only when none was set and a provider exists. emptyPlaceholder forces an
     * empty URL. Otherwise a key equal to provider.getPrefix() uses getPreviewUrl, and any other
     * key uses getUrl. For example, with prefix "pre" and key "pre", getPreviewUrl("pre",
     * timestamp) supplies the URL.
     */
    public final ImageLoader3 resolve() {
        ImageManager.ImageUrlProvider provider = ImageManager.getProvider();
        if (StringUtils.isEmptyOrNullStr(url) && null != provider) {
            if (emptyPlaceholder) {
                this.url = "";
            } else if (!StringUtils.isEmptyOrNullStr(key)) {
                if (key.equals(provider.getPrefix())) {
                    this.url = provider.getPreviewUrl(key, timestamp);
                } else {
                    this.url = provider.getUrl(key, timestamp);
                }
            }
        }

        // The loader is created only once and reused by later calls, so a URL changed after the
        // first resolve does not reach it.
        if (this.imageLoader == null) {
            this.imageLoader = new UrlImageRequest(url);
        }
        ImageRequestBuilder requestBuilder = null;
        // Without a provider no styling is applied and the plain loader is returned.
        if (null != provider) {
            requestBuilder = this.imageLoader.getStyleBuilder();

            if (thumbnailEnabled) {
                requestBuilder.setBorderColor(provider.getIdFor(key));
                requestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if (circleEnabled) {
                requestBuilder.setEnterAnim(provider.getIdFor(key));
                requestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if (borderEnabled) {
                requestBuilder.asCircle();
                requestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if (cropEnabled) {
                requestBuilder.setCenterCrop();
            }
        }


        // The loader is replaced by what the style builder builds. Each later call to resolve
        // reapplies the enabled styles to that loader's style builder.
        if (requestBuilder != null) {
            this.imageLoader = requestBuilder.build();
        }

        return this.imageLoader;
    }

    /**
     * Resolving first means the returned style builder belongs to the final loader.
     */
    public ImageRequestBuilder getStyleBuilder() {
        resolve();
        return imageLoader.getStyleBuilder();
    }

    public ImageRequestBuilder2 disableThumbnail() {
        this.thumbnailEnabled = false;
        return this;
    }

    public ImageRequestBuilder2 useEmptyPlaceholder() {
        this.emptyPlaceholder = true;
        return this;
    }

    public ImageRequestBuilder2 setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * The timestamp becomes the key string, and setKey pairs it with the current service time from
     * TimeManager.
     */
    public ImageRequestBuilder2 setTimestamp(long timestamp) {
        setKey(ValueOf.toString(timestamp));
        return this;
    }

    public ImageRequestBuilder2 setKey(String key) {
        this.key = key;
        setKeyAndTime(key, TimeManager.getInstance().getServiceTime());
        return this;
    }

    public ImageRequestBuilder2 setKeyWithTimestamp(String key, String timestamp) {
        setKeyAndTime(key, ValueOf.toLong(timestamp));
        return this;
    }

    /**
     * The roles swap here: the timestamp becomes the key string, and the key string is parsed into
     * the time value.
     */
    public ImageRequestBuilder2 setTimestampKey(long timestamp, String key) {
        setKeyAndTime(ValueOf.toString(timestamp), ValueOf.toLong(key));
        return this;
    }

    public ImageRequestBuilder2 setTimestampPair(long timestamp, long key) {
        setKeyAndTime(ValueOf.toString(timestamp), key);
        return this;
    }

    /**
     * Every key setter ends here. It also turns on all four style flags, so disableThumbnail only
     * takes effect when called after it.
     */
    public ImageRequestBuilder2 setKeyAndTime(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;

        this.thumbnailEnabled = true;
        this.circleEnabled = true;
        this.borderEnabled = true;
        this.cropEnabled = true;

        return this;
    }

    public void load(ImageView iv, DrawableCallback callback) {
        resolve().loadInto(iv, null, callback);
    }

    public void load(ImageView iv) {
        resolve().loadInto(iv, null, null);
    }

    public ImageRequestBuilder asCircle() {
        return getStyleBuilder().asCircle();
    }
}
