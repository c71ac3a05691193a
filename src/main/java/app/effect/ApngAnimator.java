/*
 * Plays a looping APNG animation from an app asset on an image view, configuring a builder with
 * the asset path, defaults and a delay of 7 before attaching it. The attached listener only acts
 * when loading fails.
 */
package app.effect;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.apng.apngimageview.ApngImageView;

import apng.frame.FrameConfig;
import app.media.image.AnimationEvent;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;

public class ApngAnimator {

    public static void playLightLoopApng(ApngImageView imageView) {
        if(imageView == null) return;
        String path = SourceWrapper.assets("anim_apng_light_loop.png");
        ApngBuilder apngBuilder = ApngBuilder.create();
        apngBuilder.setPath(path);
        apngBuilder.resetDefaults();
        apngBuilder.setDelay(7);
        apngBuilder.showOn(imageView, new AnimationListenerAdapter() {

            @Override
            public void onAnimationStart(AnimationEvent animationEvent) {
            }

            @Override
            public void onAnimationStop(FrameConfig frameConfig) {

            }

            @Override
            public void onLoadFail(FrameConfig frameConfig) {

                // Clears the cached entry for the same asset path the builder was given.
                ApngBuilder.clearCache(path);
            }
        });
    }
}
