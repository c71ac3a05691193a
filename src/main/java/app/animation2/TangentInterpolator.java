package app.animation2;

import android.view.animation.Interpolator;

public class TangentInterpolator implements Interpolator {
    
    /**
     * Output stays 0 at 0 and 1 at 1, and changes slowest around 0.5.
     */
    @Override
    public float getInterpolation(float input) {
        // Maps the input from [0, 1] onto tan over [-π/4, π/4] and scales the result back to [0, 1].
        return (float)Math.tan(Math.PI * ((input * 2f - 1f) / 4f)) / 2f + 0.5f;
    }
}
