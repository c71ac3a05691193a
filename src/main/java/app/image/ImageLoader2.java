package app.image;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmebex.image.ImageLoaderOptions;

import app.image.loader.ImageEngine;

import java.io.File;

/**
 * @Description:  图片加载管理器
 */

public interface ImageLoader2 extends ImageEngine {

    /**
     * 初始化
     *
     * @param context
     */
    void init2(Context context);

    /**
     * 下载图片
     * @param context
     * @param url
     * @param callback
     */
    void downloadFile(Context context, final String url, DownloadCallback callback);

    /**
     * 显示图片
     * @param options
     * @param textView
     * @param progressBar
     */
    void display(ImageLoaderOptions options, final TextView textView, final ProgressBar progressBar);

    /**
     * 清除缓存
     * @param context
     */
    void clearCache(Context context);

    /**
     * Result of downloadFile. onSuccess gets the file; onFailure carries no cause, so callers
     * cannot tell failures apart.
     */
    interface DownloadCallback {
        void onSuccess(File file);

        void onFailure();
    }
}
