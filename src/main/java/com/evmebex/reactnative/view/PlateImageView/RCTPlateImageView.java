/*
 * Shows an image from a URI as a stretchable nine-patch background. setSource stores the URI and
 * calls reload, which uses a cached drawable from RCTImageCache when one exists and otherwise
 * starts an RCTImageLoaderTask. Its callback turns the bitmap into a nine-patch drawable, applies
 * it if the URI is still current, and caches it.
 */
package com.evmebex.reactnative.view.PlateImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evmebex.ninepatch.NinePatchChunk;
import com.evmebex.reactnative.view.PlateImageView.utils.RCTImageLoaderListener;
import com.evmebex.reactnative.view.PlateImageView.utils.RCTImageLoaderTask;

public class RCTPlateImageView extends ViewGroup {

    public String mUri;

    public RCTPlateImageView(Context context) {
        super(context);
    }

    /**
     * Positions no children; the image is drawn as the view's background.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Returns the text after the last slash, so a/b/c.png gives c.png; with no slash the whole
     * string comes back.
     */
    public static String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1);
        } else {
            return pathandname;
        }
    }

    public void reload() {
        if (!TextUtils.isEmpty(mUri)) {
            final String key = mUri;
            final RCTImageCache cache = RCTImageCache.getInstance();
            if (cache.has(key) && (null != cache.get(key))) {
                // A new drawable is made from the constant state so views sharing a cache entry do
                // not share one drawable instance.
                Drawable.ConstantState state = cache.get(key).getConstantState();

                if (null != state && state.newDrawable() != null) {
                    this.setBackground(state.newDrawable());
                }
                // A cache hit returns here even when no drawable could be made, so no load is
                // started.
                return;
            }

            RCTImageLoaderTask task = new RCTImageLoaderTask(mUri, this.getContext(), new RCTImageLoaderListener() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    // The bitmap is passed along with the file name part of the URI.
                    NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(getContext(), bitmap, getFileName(key));
                    // The URI may have changed while loading; the background is set only if this
                    // result still matches, but the drawable is cached either way.
                    if (key.equals(mUri)) {
                        setBackground(drawable);
                    }
                    cache.put(key, drawable);
                }
            });
            task.execute();
        }
    }

    public void setSource(String uri) {
        mUri = uri;
        this.reload();
    }
}
