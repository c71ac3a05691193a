/*
 * Fluent builder that fills a FrameConfig and hands it to an APNG view to play, plus static
 * helpers that clear cached files. Instances must come from create(), which makes the FrameConfig.
 * Each setter writes straight into that FrameConfig and returns this for chaining, then playOn,
 * showOn or showLoading pass it to a view.
 */
package app.apng;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.apng.ApngSurfaceView;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.apng.apngimageview.ApngLoadingImageView;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

import apng.frame.FrameConfig;
import app.media.image.ImageCacheManager;

public class ApngBuilder {

    /**
     * Null until create() assigns it, so setters on a builder made with new throw
     * NullPointerException.
     */
    public FrameConfig animation;

    /**
     * Only loopCount is reset, to FrameConfig.LOOP_INFINITE; other fields keep their values.
     */
    public ApngBuilder resetDefaults() {
        animation.loopCount = FrameConfig.LOOP_INFINITE;
        return this;
    }

    /**
     * The frame, counted from the end, at which a single play calls onNotifyOnLastFrame (1: the last).
     */
    public ApngBuilder setType(int type) {
        this.animation.sourceType = type;
        return this;
    }

    public ApngBuilder setLoops(int loops) {
        this.animation.loopCount = loops;
        return this;
    }

    /**
     * Sets the scale mode (sampleWidth) that ApngImageView draws the frames by, 1 to 9.
     */
    public ApngBuilder setDelay(int delay) {
        this.animation.sampleWidth = delay;
        return this;
    }



    public static void clearCache(String path) {
        // A resolved path not starting with the separator is treated as relative and mapped to its
        // hashed file under ApngCache's apng folder. That file is deleted, then the original path
        // is dropped from the image loader's disk cache.
        String realPath = SourceWrapper.get(path);
        if (!realPath.startsWith(File.separator))
            realPath = ApngCache.getCachePath(realPath);
        FileUtils.deleteFile(realPath);
        DiskCacheUtils.removeFromCache(path, ImageCacheManager.getInstance().getDiskCache());
    }

    public static void refreshCache(String url) {
        ApngCache.removeEntry(url);
        ImageCacheManager.getInstance().refresh(AppMaster.getInstance().getAppContext());
    }

    public ApngBuilder setPath(String path) {
        this.animation.source = path;
        return this;
    }

    public ApngBuilder setAutoPlay(boolean bool) {
        this.animation.fromAssets = bool;
        return this;
    }

    public ApngBuilder setTag(Object tag) {
        this.animation.tag = tag;
        return this;
    }

    public void playOn(ApngSurfaceView view, AnimationListenerAdapter listener) {
        view.addApngForPlay(animation);
        view.setAnimationListener(listener);
        view.start();
    }

    public static ApngBuilder create() {
        ApngBuilder builder = new ApngBuilder();
        builder.animation = new FrameConfig();
        return builder;
    }

    public void showOn(ApngImageView view, AnimationListenerAdapter listener) {
        if (view == null) {
            return;
        }
        view.setAnimationListener(listener);
        view.start(animation);
    }

    public void showLoading(ApngLoadingImageView view) {
        view.start(animation);
    }

}
