/*
 * Holds one image engine and forwards requests to it. initEngine installs a GlideImageEngine and
 * must run first, because every method does nothing while engine is null. Display and preload go
 * through the ImageEngine interface, while bitmap download, progress display, pause and resume act
 * only when the engine is also an ImageLoader2.
 */
package app.image.loader;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.GlideImageEngine;
import app.image.ImageLoader2;

import com.evmebex.image.ImageLoaderOptions;

/**
 * @Description 图片加载引擎管理类
 */
@Deprecated
public class ImageManager {

    public static final ImageManager instance = new ImageManager();

    public static ImageManager getInstance() {
        return instance;
    }

    /**
     * Null until initEngine runs; each initEngine call replaces it with a new engine.
     */
    public ImageEngine engine;

    public void loadImage(@NonNull ImageLoaderOptions request) {
        if (engine != null)
            engine.loadImage(request);
    }

    public void preloadImage(@NonNull ImageLoaderOptions request) {
        if (engine != null)
            engine.preloadImage(request);
    }

    public void pauseLoading(Context context) {
        if(engine instanceof ImageLoader2){
            ((ImageLoader2) engine).init2(context);
        }
    }

    public void loadBitmap(Context context, String url, ImageLoader2.DownloadCallback callback) {
        if(engine instanceof ImageLoader2){
            ((ImageLoader2) engine).downloadFile(context,url,callback);
        }
    }

    public void loadWithProgress(ImageLoaderOptions request, TextView progressTextView, ProgressBar progressBar) {
        if(engine instanceof ImageLoader2){
            ((ImageLoader2) engine).display(request,progressTextView,progressBar);
        }
    }

    public void resumeLoading(Context context) {
        if(engine instanceof ImageLoader2){
            // Fully qualified because it calls the other ImageManager class in app.image, not this
            // one.
            app.image.ImageManager.resumeRequests2();
        }
    }

    public void initEngine(Context context) {
        engine = new GlideImageEngine();
        engine.init(context);
    }
}
