package app.push.helper;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.widget.PercentTextEvaluator;

/**
 * Counts a percentage up from 0 to the given number on a TextView ("87.50%").
 */
public final class TextAnimator {

    public static void animateNumber(TextView textView, double number, long durationMillis) {
        ValueAnimator animator = ValueAnimator.ofObject(new PercentTextEvaluator(number), textView, textView);
        animator.setDuration(durationMillis);
        animator.start();
    }
}
