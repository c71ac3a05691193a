/*
 * Fills ImageView objects through ImageManager. A URL load shows the placeholder while loading and
 * on error, and cross-fades in. A resource load applies the default style with no placeholder. All
 * callers share one instance from getInstance().
 */
package app.chatroom.launch;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.evmebex.android.lib.framework.SourceWrapper;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

/**
 * 图片加载器，图片填充的实现是通过具体的图片加载框架实现
 * */
public class ImageLoader2 {

    /**
     * Initialising this holder class on first access creates the single shared instance.
     */
    public static class SingletonHolder {
        public static final ImageLoader2 INSTANCE = new ImageLoader2();
    }


    public static ImageLoader2 getInstance() {
        return ImageLoader2.SingletonHolder.INSTANCE;
    }

    public void loadImage(ImageView imageView, final String url, int placeholder) {
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(url).getStyleBuilder();

        requestBuilder.setPlaceholder(placeholder);
        requestBuilder.setSize(-1);
        requestBuilder.crossFade(true);
        requestBuilder.error(placeholder);
        requestBuilder.build().load3(imageView);
    }

    public void loadResImage(ImageView imageView, @DrawableRes int placeholder) {
        ImageManager.loadUrl(SourceWrapper.res(placeholder)).getStyleBuilder()
                .build().load3(imageView);
    }
}
