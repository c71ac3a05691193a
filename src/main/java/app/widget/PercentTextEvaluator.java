/*
 * Animator evaluator that writes a rising percentage into a TextView passed as the end value,
 * showing fraction times the target with two decimals.
 */
package app.widget;

import android.animation.TypeEvaluator;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PercentTextEvaluator implements TypeEvaluator {

    public double targetValue;//目标值
    public PercentTextEvaluator(double targetValue) {
        this.targetValue = targetValue;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final TextView textView = (TextView) endValue;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Target 80 at fraction 0.5 shows 40.00%.
        textView.setText(decimalFormat.format(fraction * targetValue)+  "%");
        //初始值对象没有用到，返回任意一个就行
        return startValue;
    }

}
