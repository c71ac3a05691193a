/*
 * Wraps one image URI plus ImageOptions and turns them into a single Glide request for an
 * ImageView. The constructor turns asset and resource sources into loadable URIs. loadInto checks
 * the host activity, then gets RequestOptions from buildOptions, which also styles the view's
 * background and scale type. It then picks a GIF, drawable or bitmap builder, attaches
 * placeholder, error and fallback thumbnails from buildThumbnail, and starts the load.
 * buildOptions and buildThumbnail both take their bitmap transformations from
 * buildTransformations, so thumbnails get the same shape as the main image. On success the
 * listener goes through dispatchReady to playAnimation, which sets loop counts on animated results
 * before forwarding to the caller's listener.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.image.glide.transformation.RoundedCornersTransformation;

import app.image.transform.ImageCropTransformation;
import app.image.loader.glide.GlideRequestBuilder;
import app.image.loader.glide.GlideRequestManager;
import app.image.loader.glide.RequestManagerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLoader3 {

    /**
     * Null means no styling at all: buildOptions returns null, and loadInto skips thumbnails,
     * priorities and the bitmap or drawable switches.
     */
    public ImageOptions options;
    public Uri uri;
    public ImageRequestBuilder styleBuilder;
    /**
     * width and height start at 0 and act as a size override only after setSize gives both a value
     * other than 0 and -1.
     */
    public int height;
    public int width;

    public ImageLoader3(String uri) {
        if (null == uri || StringUtils.isEmptyOrNullStr(uri)) {
            this.uri = Uri.EMPTY;
            return;
        }

        String resolvedUri = uri;
        String type = SourceWrapper.getType(resolvedUri);
        switch (type) {
            case "asset":
                resolvedUri = "file:///android_asset" + File.separator
                        + SourceWrapper.get(resolvedUri);
                break;
            case "res":
                resolvedUri = "android.resource://" + AppMaster.getInstance().getApplicationId() + File.separator
                        + SourceWrapper.get(resolvedUri);
                break;
        }
        this.uri = Uri.parse(resolvedUri);
    }

    /**
     * Created lazily and then kept, so scaleType and ImageRequestBuilder2.resolve all work on the
     * same style builder for this loader.
     */
    public ImageRequestBuilder getStyleBuilder() {
        if (styleBuilder == null) {
            styleBuilder = new ImageRequestBuilder(this);
        }
        return styleBuilder;
    }

    public void setOptions(ImageOptions options) {
        this.options = options;
    }

    public ImageLoader3 setFadeDuration(int fadeDuration) {
        return this;
    }


    /**
     * Both values must be nonzero and not -1 for buildOptions to pass them to Glide as an override
     * size.
     */
    public ImageLoader3 setSize(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public ImageLoader3 chain() {
        return this;
    }

    /**
     * Returns null when no options are set, and loadInto then falls back to empty RequestOptions.
     * Besides building options, this changes the view itself by setting its background and scale
     * type, so it has to run on the view's UI thread.
     */
    public final RequestOptions buildOptions(final ImageView iv) {
        if (options == null) {
            return null;
        }
        RequestOptions requestOptions = new RequestOptions();

        // An explicit drawable takes precedence over a resource id, and -1 marks the id as unset.
        // The same rule holds for the fallback and error slots below.
        if (options.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(options.placeholderDrawable);
        } else {
            if (options.placeholderRes != -1) {
                requestOptions = requestOptions.placeholder(options.placeholderRes);
            }
        }

        if (options.fallbackDrawable != null) {
            requestOptions = requestOptions.fallback(options.fallbackDrawable);
        } else {
            if (options.fallbackRes != -1) {
                requestOptions = requestOptions.fallback(options.fallbackRes);
            }
        }

        if (options.errorDrawable != null) {
            requestOptions = requestOptions.error(options.errorDrawable);
        } else {
            if (options.errorRes != -1) {
                requestOptions = requestOptions.error(options.errorRes);
            }
        }

        // With the default 0 for either dimension, no override is applied and Glide sizes the
        // request from the view.
        if (height != -1 && width != -1 && height != 0 && width != 0) {
            requestOptions = requestOptions.override(width, height);
        }

        if (!options.animate) {
            requestOptions = requestOptions.dontAnimate();
        }

        if (options.centerCrop) {
            requestOptions = requestOptions.centerCrop();
        }

        // noCache bypasses both the memory and disk caches, while noDiskCache keeps the memory
        // cache and only turns off disk caching. If both are set, noCache wins.
        if (options.noCache) {
            requestOptions = requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        } else if (options.noDiskCache) {
            requestOptions = requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);

        }

        // -1 means no background color. For circular images the color is drawn as an oval so it
        // matches the circle shape; otherwise the whole view is filled. A background drawable is
        // used only when no color is set.
        if (options.backgroundColor != -1) {
            if (options.circle) {
                GradientDrawable shape = new GradientDrawable();
                shape.setSize(1, 1);
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(options.backgroundColor);
                iv.setBackground(shape);
            } else {
                iv.setBackgroundColor(options.backgroundColor);
            }
        } else {
            if (options.backgroundDrawable != null) {
                iv.setBackground(options.backgroundDrawable);
            }
        }

        if (options.scaleType != null) {
            iv.setScaleType(options.scaleType);
        }

        // The list is applied as one MultiTransformation in list order, so a crop step runs before
        // corner rounding. A null or empty list leaves the options untransformed.
        List<Transformation<Bitmap>> transformations = buildTransformations();
        if (transformations == null || transformations.isEmpty()) {
            return requestOptions;
        }
        return requestOptions.transform(new MultiTransformation(transformations));
    }


    /**
     * Same as loadInto without a Glide listener; the callback receives failure and animation
     * events.
     */
    public void load2(final ImageView iv, DrawableCallback callback) {
        loadInto(iv, null, callback);
    }

    public void load3(final ImageView iv) {
        loadInto(iv, null, null);
    }


    /**
     * Steps run in a fixed order. It returns early for a missing view or a dying activity, builds
     * the options, and rejects an empty URI. It then chooses the builder type, adds priority and
     * thumbnails, and finally starts the load into the view.
     */
    public void loadInto(final ImageView iv, final RequestListener a_listener, final DrawableCallback callback) {
        if (null == iv || null == iv.getContext()) {
            return;
        }

        Context context = iv.getContext();
        // No request is started for a finishing or destroyed activity. isDestroyed exists only
        // from API 17, hence the version check around it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
        }

        // A null uri becomes an empty one, which the empty-string check below turns into an early
        // return.
        if (uri == null) {
            uri = Uri.parse("");
        }

        RequestOptions requestOptions = buildOptions(iv);

        if (null == requestOptions) {
            requestOptions = new RequestOptions();
        }

        final String uriString = uri.toString();

        if (null == uriString) {
            return;
        }

        if (StringUtils.isEmptyOrNullStr(uriString)) {
            return;
        }

        GlideRequestBuilder requestBuilder = null;
        RequestManagerWrapper requestManager = GlideRequestManager.with(iv);

        // A URI ending in .gif, or the gifEnabled option, selects the GIF decoder with animation
        // explicitly left on. For example, "a.gif" takes this branch even when gifEnabled is
        // false.
        boolean isLoadGif = uriString.endsWith(".gif") || (options != null && options.gifEnabled);
        if (isLoadGif) {
            requestBuilder = requestManager
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888);

            requestOptions = requestOptions.set(GifOptions.DISABLE_ANIMATION, false);
        } else {
            requestBuilder = requestManager.asDrawable()
                    .format(DecodeFormat.PREFER_ARGB_8888);
            // WebP results skip the memory cache; the check looks only at the URI suffix.
            boolean isWebpLoaded = uriString.endsWith(".webp");
            if (isWebpLoaded) {
                requestBuilder = requestBuilder.skipMemoryCache(true);
            }
        }

        boolean hasOptions = options != null;
        if (hasOptions) {
            // Placeholder, error and fallback sources are each turned into a thumbnail request.
            // buildThumbnail returns null for a slot with neither a resource id nor a drawable,
            // and such slots are skipped below.
            GlideRequestBuilder thumbLoader = null;
            {
                thumbLoader = buildThumbnail(options.placeholderRes, options.placeholderDrawable, iv);
            }
            GlideRequestBuilder thumbLoader2 = null;
            {
                thumbLoader2 = buildThumbnail(options.errorRes, options.errorDrawable, iv);
            }
            GlideRequestBuilder thumbLoader3 = null;
            {
                thumbLoader3 = buildThumbnail(options.fallbackRes, options.fallbackDrawable, iv);
            }

            // asBitmap and asDrawable discard the builder chosen above, including its format and
            // WebP memory-cache setting. If both flags are set, asDrawable is applied last.
            if (options.asBitmap) {
                requestBuilder = requestManager
                        .asBitmap();
            }

            if (options.asDrawable) {
                requestBuilder = requestManager.asDrawable();
            }

            // If both priority flags are set, HIGH is applied after IMMEDIATE.
            if (options.priorityImmediate) {
                requestBuilder = requestBuilder.priority(Priority.IMMEDIATE);
            }

            if (options.priorityHigh) {
                requestBuilder = requestBuilder.priority(Priority.HIGH);
            }

            // Thumbnails are attached in the order placeholder, error, fallback.
            if (null != thumbLoader) {
                requestBuilder = requestBuilder.thumbnail(thumbLoader);
            }

            if (null != thumbLoader2) {
                requestBuilder = requestBuilder.thumbnail(thumbLoader2);
            }

            if (null != thumbLoader3) {
                requestBuilder = requestBuilder.thumbnail(thumbLoader3);
            }
        }

        // Both listener callbacks return false, so Glide still puts the result or error drawable
        // into the view after the callbacks run.
        requestBuilder
                .load(uri)
                .apply(requestOptions)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (a_listener != null) {
                            a_listener.onLoadFailed(e, model, target, isFirstResource);
                        }
                        if (callback != null) {
                            callback.onLoadFailed(uriString);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // options is read from the field when the resource arrives, not when the
                        // load started.
                        dispatchReady(ImageLoader3.this, options, iv, a_listener, resource, model, target, dataSource, isFirstResource, callback);
                        return false;
                    }
                }).into(iv);
    }

    //播放动画
    public final void playAnimation(ImageOptions options, final ImageView target, RequestListener listener, Object resource, Object model, Target targetWrapper, DataSource dataSource, boolean isFirstResource, final DrawableCallback callback) {
        // Loop setup happens only when loopCount is neither 0 nor -1 and the resource is a
        // GifDrawable or WebpDrawable. Any other result passes straight through to the listener.
        if (options != null) {
            if (options.loopCount != 0 && options.loopCount != -1) {
                // For GIFs, callback2 is only called by hand for the start. onPlaceholder is
                // therefore reached only through the WebP registration, when that animation ends.
                Animatable2Compat.AnimationCallback callback2 = new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        if (callback != null) {
                            callback.onLoaded(drawable);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (callback != null) {
                            callback.onPlaceholder(drawable);
                        }
                    }
                };

                // The drawable is set on the view and started here. onAnimationStart is then
                // called directly, so the caller's onLoaded runs at once rather than waiting for a
                // frame.
                if (resource instanceof GifDrawable) {
                    GifDrawable gifD = (GifDrawable) resource;
                    gifD.setLoopCount(options.loopCount);
                    target.setImageDrawable(gifD);
                    gifD.start();
                    callback2.onAnimationStart(gifD);
                } else if (resource instanceof WebpDrawable) {
                    WebpDrawable webpD = (WebpDrawable) resource;
                    webpD.setLoopCount(options.loopCount);
                    webpD.registerAnimationCallback(callback2);
                    target.setImageDrawable(webpD);
                    webpD.start();
                    callback2.onAnimationStart(webpD);
                }
            }
        }

        // The caller's listener is told about the resource in every case, after any animation
        // setup.
        if (listener != null) {
            listener.onResourceReady(resource, model, targetWrapper, dataSource, isFirstResource);
        }
    }

    /**
     * 构建缩略图
     */
    public final GlideRequestBuilder buildThumbnail(@DrawableRes final int placeholderRes, final Drawable placeholderDrawable, final ImageView iv) {
        // Returns null when the view's activity is finishing or destroyed, when no options are
        // set, or when the slot has neither a resource id (-1 means none) nor a drawable. A
        // resource id wins over a drawable. The thumbnail gets the same transformations as the
        // main image, so a circular or rounded image keeps its shape while the placeholder shows.
        Context context = iv.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
            if (activity.isDestroyed()) {
                return null;
            }
        }

        GlideRequestBuilder requestBuilder = null;
        if (options != null) {
            if (placeholderRes != -1) {
                List<Transformation<Bitmap>> transformations = buildTransformations();
                if (transformations == null || transformations.isEmpty()) {
                    requestBuilder = GlideRequestManager.with(iv).load(placeholderRes);
                } else {
                    MultiTransformation multiTransformation = new MultiTransformation(transformations);
                    requestBuilder = GlideRequestManager.with(iv).load(placeholderRes).transform(multiTransformation);
                }
            } else {
                if (placeholderDrawable != null) {
                    List<Transformation<Bitmap>> transformations = buildTransformations();
                    if (transformations == null || transformations.isEmpty()) {
                        requestBuilder = GlideRequestManager.with(iv).load(placeholderDrawable);
                    } else {
                        MultiTransformation multiTransformation = new MultiTransformation(transformations);
                        requestBuilder = GlideRequestManager.with(iv).load(placeholderDrawable).transform(multiTransformation);
                    }
                }
            }
        }

        return requestBuilder;
    }

    //构建Transformations
    public final List<Transformation<Bitmap>> buildTransformations() {
        // noTransform yields null, which both callers treat like an empty list. options must be
        // non-null when this runs.
        if (options.noTransform) {
            return null;
        }

        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // circle is checked first and wins over roundCorners. With both crop dimensions set,
        // ImageCropTransformation is used instead of CircleCrop.
        if (options.circle) {
            if (options.cropHeight != -1 && options.cropWidth != -1) {
                ImageCropTransformation imageCropTransformation = new ImageCropTransformation(options.cropWidth, options.cropHeight);
                transformations.add(imageCropTransformation);
            } else {
                CircleCrop circleCrop = new CircleCrop();
                transformations.add(circleCrop);
            }
        } else if (options.roundCorners) {
            // A set radius adds CenterCrop first and RoundedCorners second, so the corners are cut
            // on the already cropped frame. For example, radius 16 rounds every corner of the
            // centre-cropped bitmap by 16 pixels.
            if (options.roundRadius != -1) {
                CenterCrop centerCrop = new CenterCrop();
                transformations.add(centerCrop);
                RoundedCorners roundedCorners = new RoundedCorners(options.roundRadius);
                transformations.add(roundedCorners);
            } else {
                // Without a radius, a RoundedCornersTransformation is added only when
                // roundCornerOverride is set. It uses roundRadius as it stands, with a margin of 0
                // on all corners.
                if (options.roundCornerOverride != null) {
                    RoundedCornersTransformation i_roundCorner = new RoundedCornersTransformation(options.roundRadius, 0, RoundedCornersTransformation.CornerType.ALL);
                    transformations.add(i_roundCorner);
                }
            }

        }
        // With neither circle nor roundCorners set, the returned list is empty.
        return transformations;
    }

    /**
     * Static entry used by the load listener; it only forwards to playAnimation on the given
     * loader.
     */
    public static void dispatchReady(ImageLoader3 imageLoader3, ImageOptions options, ImageView target, RequestListener listener, Object resource, Object model, Target targetWrapper, DataSource dataSource, boolean isFirstResource, final DrawableCallback callback) {
        imageLoader3.playAnimation(options, target, listener, resource, model, targetWrapper, dataSource, isFirstResource, callback);
    }

    public ImageLoader3 asAnimated() {
        return this;
    }

    public ImageLoader3 addGiftListener() {
        return this;
    }

    /**
     * Goes through the shared style builder. The loader returned by build is not kept here, and
     * this loader is returned for chaining.
     */
    public ImageLoader3 scaleType(ImageView.ScaleType scaleType) {
        getStyleBuilder().setScaleType(scaleType).build();
        return this;
    }
}
