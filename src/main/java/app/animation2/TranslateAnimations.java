/*
 * Builds horizontal slide animations that keep their end position and ease with the tangent-shaped
 * TangentInterpolator curve.
 */
package app.animation2;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evmebex.android.lib.utils.DeviceUtils;

/**
 * 移动动画
 */
public class TranslateAnimations {
    /**
     * 创建水平移动动画，时长与移动距离成正比
     */
    public static Animation createTranslateAnimation(final Context context, int startX, int endX) {
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0f, 0f);
        // Duration is the fraction of screen width travelled times 3000 ms; e.g. moving 540 px on
        // a 1080 px wide screen gives 1500 ms, and zero distance gives zero.
        translateAnimation.setDuration((long)((Math.abs(endX - startX) * 1.0f / DeviceUtils.getScreenWidth(context)) * 3000));
        translateAnimation.setInterpolator(new TangentInterpolator());
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }
}
