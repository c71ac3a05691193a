/*
 * Subclasses Glide's RequestBuilder so that chained calls keep returning GlideRequestBuilder:
 * every override calls the superclass method and casts its result back. The cast holds because the
 * superclass hands back either this builder or a clone of it, and a clone keeps the runtime class.
 * A result of any other class would throw ClassCastException at the call site. No override adds
 * behaviour, so a request built here runs as a plain Glide request would.
 */
package app.image.loader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Glide 的 RequestBuilder，链式调用仍返回 GlideRequestBuilder。
 */
public class GlideRequestBuilder<T> extends RequestBuilder<T> {

    /**
     * Copies the settings of other into a builder that decodes to transcodeClass.
     * RequestManagerWrapper passes the builder from the manager's matching as-call, so the two
     * classes agree.
     */
    public GlideRequestBuilder(@NonNull Class<T> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequestBuilder<T> load(Object model) {
        return (GlideRequestBuilder<T>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<T> load(String string) {
        return (GlideRequestBuilder<T>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<T> load(Uri uri) {
        return (GlideRequestBuilder<T>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<T> load(File file) {
        return (GlideRequestBuilder<T>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<T> load(Integer resourceId) {
        return (GlideRequestBuilder<T>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<T> load(Drawable drawable) {
        return (GlideRequestBuilder<T>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<T> load(Bitmap bitmap) {
        return (GlideRequestBuilder<T>) super.load(bitmap);
    }

    /**
     * Options given here replace those already set on this builder wherever both set the same
     * thing.
     */
    @Override
    public GlideRequestBuilder<T> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<T>) super.apply(options);
    }

    /**
     * The listener gets results of type T, the same class this builder decodes to.
     */
    @Override
    public GlideRequestBuilder<T> listener(RequestListener<T> listener) {
        return (GlideRequestBuilder<T>) super.listener(listener);
    }

    @Override
    public GlideRequestBuilder<T> thumbnail(RequestBuilder<T> thumbnailRequest) {
        return (GlideRequestBuilder<T>) super.thumbnail(thumbnailRequest);
    }

    @Override
    public GlideRequestBuilder<T> format(@NonNull DecodeFormat format) {
        return (GlideRequestBuilder<T>) super.format(format);
    }

    @Override
    public GlideRequestBuilder<T> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder<T>) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<T> skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<T>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestBuilder<T> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<T>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<T> placeholder(int resourceId) {
        return (GlideRequestBuilder<T>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<T> error(int resourceId) {
        return (GlideRequestBuilder<T>) super.error(resourceId);
    }

    /**
     * Takes Bitmap transformations only, such as ImageCropTransformation, which Glide applies to
     * the decoded bitmap.
     */
    @Override
    public GlideRequestBuilder<T> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<T>) super.transform(transformation);
    }
}
