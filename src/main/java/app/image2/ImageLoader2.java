/*
 * Loads a URL into an ImageView through the image request builder and reflects the outcome in the
 * view's visibility and an optional boolean callback. The view is made visible before the request.
 * A successful load keeps it visible and does not invoke the callback. A placeholder hides the
 * view (GONE) and reports true, and a load failure hides it and reports false. Any exception while
 * building or starting the request also reports false.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.lib.framework.Callback;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class ImageLoader2 {
    public static void load(ImageView imageView, String url, Callback callback) {
        load(imageView, url, 1, callback);
    }

    public static void load(ImageView imageView, String url, int drawableResId, final Callback callback) {
        try {
            // Forcing the view visible up front lets a view hidden by an earlier placeholder or
            // failure show the new image.
            if (imageView.getVisibility() != View.VISIBLE) {
                imageView.setVisibility(View.VISIBLE);
            }
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            imageRequestBuilder.setPlaceholder(drawableResId);
            imageRequestBuilder.build().load2(imageView, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    if (imageView.getVisibility() != View.VISIBLE) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable placeholderDrawable) {
                    super.onPlaceholder(placeholderDrawable);
                    // Here the view is hidden and the callback still receives true; false comes
                    // only from a failed load or an exception.
                    if (imageView.getVisibility() != View.GONE) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.call(true);
                    }
                }

                @Override
                public void onLoadFailed(String imageUrl) {
                    super.onLoadFailed(imageUrl);
                    if (imageView.getVisibility() != View.GONE) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.call(false);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the request land here, and the view
            // keeps the visibility set above.
            if (callback != null) {
                callback.call(false);
            }
        }
    }
}
