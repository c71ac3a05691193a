/*
 * Moves a particle's alpha from fromValue to toValue across the startTime to endTime window,
 * easing with the given Interpolator. Times before the window hold fromValue, and times after it
 * hold toValue.
 */
package app.particle.modifier;

import android.view.animation.Interpolator;

import app.particle.Particle;

/**
 * <p>Description:在 startTime 到 endTime 之间按插值器把整数值从 fromValue 过渡到 toValue </p>
 */
public class InterpolatedIntModifier implements ParticleModifier{

    public int fromValue, toValue;
    public long startTime, endTime;
    public float duration, delta;
    public Interpolator interpolator;

    public InterpolatedIntModifier(int fromValue, int toValue, long startTime, long endTime, Interpolator interpolator){
        this.fromValue = fromValue;
        this.toValue   = toValue;
        this.startTime = startTime;
        this.endTime   = endTime;
        // duration and delta are computed once so that each modify call needs only a division and
        // a multiply.
        this.duration  = endTime-startTime;
        this.delta     = toValue - fromValue;
        this.interpolator = interpolator;
    }

    //currentTime 当前时间
    @Override
    public void modify(Particle particle, long currentTime) {

        if (currentTime < startTime){
            particle.alpha = fromValue;
        }else if (currentTime > endTime){
            particle.alpha = toValue;
        }else {
            // Times equal to startTime or endTime land here. E.g. 255 to 0 over 1000 to 3000 at
            // time 2000 with a linear interpolator gives 0.5, and truncation then yields alpha
            // 127.
            float normalized = (currentTime - startTime)*1.0f/duration;
            float value = interpolator.getInterpolation(normalized);
            particle.alpha = (int) (fromValue+value*delta);
        }

    }
}
