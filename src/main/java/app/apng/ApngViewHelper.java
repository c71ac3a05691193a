/*
 * Plays an APNG once inside a container view and reports the outcome through a Callback: true when
 * playback stops, false when loading fails or setup throws. The container is shown at start and
 * hidden on stop or failure. A failed load also deletes the cached file for the path.
 */
package app.apng;

import android.view.View;

import com.evmebex.android.lib.framework.Callback;
import com.evmebex.apng.apngimageview.ApngImageView;

import apng.frame.FrameConfig;

public class ApngViewHelper {

    /**
     * If apngImageView is null, showOn returns without attaching the listener, so the callback is
     * never called.
     */
    public static void showWithCallback(View container, ApngImageView apngImageView, String path, Callback<Boolean> callback) {
        try {
            if (container != null && container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (apngImageView != null && apngImageView.getVisibility() != View.VISIBLE) {
                apngImageView.setVisibility(View.VISIBLE);
            }
            ApngBuilder builder = ApngBuilder.create();
            builder.setPath(path);
            builder.setLoops(0x1);
            builder.showOn(apngImageView, new AnimationListenerAdapter() {

                @Override
                public void onAnimationStart(FrameConfig frameConfig) {
                    super.onAnimationStart(frameConfig);
                    if (container != null && container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationStop(FrameConfig frameConfig) {
                    super.onAnimationStop(frameConfig);
                    if (container != null && container.getVisibility() != View.GONE) {
                        container.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.call(true);
                    }
                }

                @Override
                public void onLoadFail(FrameConfig frameConfig) {
                    super.onLoadFail(frameConfig);
                    if (container != null && container.getVisibility() != View.GONE) {
                        container.setVisibility(View.GONE);
                    }
                    // Removes the file at the resolved cache path and the path's disk-cache entry
                    // before reporting failure.
                    ApngBuilder.clearCache(path);
                    if (callback != null) {
                        callback.call(false);
                    }
                }

            });
        } catch (Exception e) {
            // Any exception during setup or showOn reports false, and the container keeps whatever
            // visibility was already set.
            if (callback != null) {
                callback.call(false);
            }
        }
    }

}
