/*
 * Wraps one Glide RequestManager so that every request it starts is a GlideRequestBuilder. Each
 * as-method builds one from the manager's matching builder, and each load overload starts a
 * Drawable request through asDrawable. Pausing, resuming and clearing go straight to the manager,
 * so they act on all of its requests, not only those started here.
 */
package app.image.loader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide 的 RequestManager，请求都以 GlideRequestBuilder 给出。
 */
public class RequestManagerWrapper {
    public final RequestManager manager;

    public RequestManagerWrapper(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * The builder's result class and the manager's as-call use the same resourceClass, so the
     * copied settings match the declared type.
     */
    public <T> GlideRequestBuilder<T> as(Class<T> resourceClass) {
        return new GlideRequestBuilder<>(resourceClass, manager.as(resourceClass));
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return new GlideRequestBuilder<>(Drawable.class, manager.asDrawable());
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return new GlideRequestBuilder<>(Bitmap.class, manager.asBitmap());
    }

    public GlideRequestBuilder<GifDrawable> asGif() {
        return new GlideRequestBuilder<>(GifDrawable.class, manager.asGif());
    }

    public GlideRequestBuilder<File> asFile() {
        return new GlideRequestBuilder<>(File.class, manager.asFile());
    }

    /**
     * Also gives a File builder, but it starts from the manager's download-only builder rather
     * than the one asFile uses.
     */
    public GlideRequestBuilder<File> downloadOnly() {
        return new GlideRequestBuilder<>(File.class, manager.downloadOnly());
    }

    /**
     * Each load call makes a new builder, so options set on one request never reach the next.
     */
    public GlideRequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public GlideRequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public GlideRequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public void pauseRequests() {
        manager.pauseRequests();
    }

    public void resumeRequests() {
        manager.resumeRequests();
    }

    public void clear(View view) {
        manager.clear(view);
    }

    public void clear(Target<?> target) {
        manager.clear(target);
    }
}
