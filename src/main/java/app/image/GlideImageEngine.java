/*
 * Loads images with Glide according to an ImageLoaderOptions. build turns the options into a
 * source model and a RequestOptions, and every load path goes through it. loadImage and display
 * put a Drawable into the options' ImageView, and display also reports start and finish to a
 * ProgressHandler. preloadImage decodes a Bitmap into the options' own target using the context
 * stored by init, so init has to run before preloadImage is called.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evmebex.image.ImageLoaderOptions;

import java.io.File;

/**
 * 用 Glide 实现的图片加载引擎（ImageLoaderOptions 描述一次加载）。
 */
public class GlideImageEngine implements ImageLoader2 {
    /**
     * Null until init runs. Because it holds the application context, requests made through it
     * follow the application's lifetime rather than an activity's.
     */
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init2(Context context) {
        init(context);
    }

    /**
     * 显示到 targetView（ImageView）
     */
    @Override
    public void loadImage(@NonNull ImageLoaderOptions request) {
        View view = request.getTargetView();
        // Glide.with(view) ties the request to the lifecycle of the view's host. A view that is
        // not an ImageView, including null, is ignored and nothing loads.
        if (view instanceof ImageView) {
            build(Glide.with(view).asDrawable(), request).into((ImageView) view);
        }
    }

    /**
     * 加载位图交给 request 的 target
     */
    @SuppressWarnings("unchecked")
    @Override
    public void preloadImage(@NonNull ImageLoaderOptions request) {
        // The request is built with asBitmap, so the target must accept a Bitmap. Without a
        // target, nothing loads.
        if (request.getTarget() != null) {
            build(Glide.with(context).asBitmap(), request).into((Target<Bitmap>) request.getTarget());
        }
    }

    @Override
    public void downloadFile(Context context, String url, final DownloadCallback callback) {
        // downloadOnly fetches the source into Glide's disk cache and delivers it as a File. The
        // target holds no view, so onLoadCleared has nothing to release.
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailure();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 显示到 targetView，加载期间显示进度条和文字
     */
    @Override
    public void display(ImageLoaderOptions options, TextView textView, ProgressBar progressBar) {
        View view = options.getTargetView();
        if (!(view instanceof ImageView)) {
            return;
        }
        final ProgressHandler handler = new ProgressHandler(view.getContext(), textView, progressBar);
        // Sends what 1 with arg1 0 and arg2 100 before the request starts. A load that completes
        // or fails then sends what 2 from the listener below.
        handler.sendMessage(Message.obtain(handler, 1, 0, 100));
        build(Glide.with(view).asDrawable(), options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                handler.sendEmptyMessage(2);
                // Returning false lets Glide go on as usual, so the error drawable or the loaded
                // image is still set on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                handler.sendEmptyMessage(2);
                return false;
            }
        }).into((ImageView) view);
    }

    @Override
    public void clearCache(Context context) {
        // Clears only Glide's memory cache; the disk cache is kept. Glide requires this call on
        // the main thread.
        Glide.get(context).clearMemory();
    }

    private <T> RequestBuilder<T> build(RequestBuilder<T> builder, ImageLoaderOptions options) {
        // Precedence is file, then byte array, then URL. For example, options holding both a file
        // and a URL load the file.
        Object model = options.getFile() != null ? options.getFile()
                : options.getImageBytes() != null ? options.getImageBytes() : options.getUrl();
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(options.getSkipMemoryCache())
                .onlyRetrieveFromCache(options.getOnlyRetrieveFromCache());
        // A placeholder drawable wins over a resource id, and an id of 0 or below means no
        // placeholder; error images follow the same rule.
        if (options.getPlaceholderDrawable() != null) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderDrawable());
        } else if (options.getPlaceholderResId() > 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderResId());
        }
        if (options.getErrorDrawable() != null) {
            requestOptions = requestOptions.error(options.getErrorDrawable());
        } else if (options.getErrorResId() > 0) {
            requestOptions = requestOptions.error(options.getErrorResId());
        }
        if (options.getOverrideSize() != null) {
            requestOptions = requestOptions.override(options.getOverrideSize().getWidth(), options.getOverrideSize().getHeight());
        }
        if (options.getDecodeFormat() != null) {
            requestOptions = requestOptions.format(options.getDecodeFormat());
        }
        if (options.getDiskCacheStrategy() != null) {
            requestOptions = requestOptions.diskCacheStrategy(diskCacheStrategy(options.getDiskCacheStrategy()));
        }
        // circleCrop wins when both flags are set. With neither flag set, no transformation is
        // applied here.
        if (options.getCircleCrop()) {
            requestOptions = requestOptions.circleCrop();
        } else if (options.getFitCenter()) {
            requestOptions = requestOptions.fitCenter();
        }
        return builder.load(model).apply(requestOptions);
    }

    /**
     * Maps the options' enum onto Glide's strategy. Any value not named in the cases becomes ALL.
     */
    private static DiskCacheStrategy diskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy strategy) {
        switch (strategy) {
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            default:
                return DiskCacheStrategy.ALL;
        }
    }
}
