package app.image.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.image.ImageLoaderOptions;

/**
 * @Description 图片加载引擎基接口
 */
@Deprecated
public interface ImageEngine {

    /**
     * init engine
     *
     * @param context
     */
    public void init(Context context);

    /**
     * 常用的图片显示
     *
     * @param request
     */
    public void loadImage(@NonNull ImageLoaderOptions request);

    /**
     * 图片预加载
     *
     * @param request
     */
    public void preloadImage(@NonNull ImageLoaderOptions request);


}
