/*
 * Static entry point for image loading. It holds the single ImageUrlProvider that every load call
 * requires and creates ImageRequestBuilder2 instances for resources, files, URLs and key/timestamp
 * pairs. It also exposes Glide cache clearing and pausing or resuming requests through the
 * application context.
 */
package app.image;

import com.bumptech.glide.Glide;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.thread.LYGThread;

import app.image.loader.glide.GlideRequestManager;

import java.io.File;

public final class ImageManager {

    public interface ImageUrlProvider {
        /**
         * 获取资源图片的url地址
         */
        String getUrl(String key, long value);

        /**
         * 获取资源图片的url地址，用于key与getPrefix()相同的情况
         */
        String getPreviewUrl(String prefix, long timestamp);

        /**
         * 获取资源文件的id
         */
        int getIdFor(String key);

        /**
         * 与之相同的key使用getPreviewUrl获取地址
         */
        String getPrefix();

    }

    /**
     * Shared by all callers and read by ensureInitialized and ImageRequestBuilder2.resolve; it
     * stays null until setProvider is called.
     */
    public static ImageUrlProvider provider;

    public static void setProvider(ImageUrlProvider _provider) {
        provider = _provider;
    }


    /**
     * Glide requires clearDiskCache off the main thread and clearMemory on it. Only the memory
     * clear is posted to the UI thread, so callers must invoke this from a background thread.
     */
    public static void clearCache() {
        Glide.get(AppMaster.getInstance().getAppContext()).clearDiskCache();
        LYGThread.uiThread(v -> Glide.get(AppMaster.getInstance().getAppContext()).clearMemory());
    }

    public static ImageUrlProvider getProvider() {
        return provider;
    }

    /**
     * 暂停Glide加载请求
     */
    public static void pauseRequests2() {
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).pauseRequests();
    }

    /**
     * 恢复Glide加载请求
     */
    public static void resumeRequests2() {
        GlideRequestManager.with(AppMaster.getInstance().getAppContext()).resumeRequests();
    }

    /**
     * The resource id is wrapped by SourceWrapper so that ImageLoader3 can later resolve it into
     * an android.resource URI.
     */
    public static ImageRequestBuilder2 loadResource(int res) {
        ensureInitialized();
        final ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        builder.setUrl(SourceWrapper.res(res));
        return builder;
    }

    public static ImageRequestBuilder2 loadFile(File file) {
        ensureInitialized();
        final ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        builder.setUrl(SourceWrapper.file(file));
        return builder;
    }

    /**
     * @param url 可以是特殊内容SourceWrapper
     */
    public static ImageRequestBuilder2 loadUrl(String url) {
        ensureInitialized();
        final ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        builder.setUrl(url);
        return builder;
    }

    /**
     * setKeyWithTimestamp parses the timestamp string to a long. The provider derives the actual
     * URL later, in resolve.
     */
    public static ImageRequestBuilder2 loadUrlWithTimestamp(String key, String timestamp) {
        ensureInitialized();
        final ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        builder.setKeyWithTimestamp(key, timestamp);
        return builder;
    }

    /**
     * Every load method calls this first, so loading before setProvider throws
     * UnsupportedOperationException.
     */
    public static void ensureInitialized() {
        if (provider == null) {
            throw new UnsupportedOperationException("before use LYGImage, u should call LYGImage.init().");
        }
    }

}
