/*
 * Keeps two bounds and a selected pair, draws them as a grey track with an orange span and two
 * round thumbs, and turns each down or move touch into a whole-step value for one thumb. Nothing
 * draws or reacts to touch until setRangeValues supplies the bounds, which also selects the full
 * range. toX and toValue convert between values and pixels over a track inset by the thumb radius
 * at both ends.
 */
package com.evmebex.chatroom.view.auction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range of whole steps between two bounds (the auction's days of
 * service). Dragging moves the nearer thumb to the step under the finger; the listener hears each
 * change.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T absoluteMin;
    private T absoluteMax;
    private T selectedMin;
    private T selectedMax;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        selectedMin = min;
        selectedMax = max;
        invalidate();
    }

    /**
     * Moves only the upper thumb and does not call the listener.
     */
    public void setSelectedMaxValue(T value) {
        selectedMax = value;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp of height, for example 72 px at density 3, and takes the width the parent
        // offers.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (absoluteMin == null) {
            return;
        }
        float radius = getHeight() / 2f;
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, radius, paint);
        canvas.drawCircle(toX(selectedMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (absoluteMin == null || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            // Down and move continue below; up is consumed, and any other action, such as cancel,
            // is left unhandled.
            return action == MotionEvent.ACTION_UP;
        }
        float x = event.getX();
        T value = toValue(x);
        // The lower thumb moves when the finger is nearer to it or below it; otherwise the upper
        // thumb moves. When both thumbs are on the same step the distances are equal, so the upper
        // thumb moves unless the finger goes lower.
        if (Math.abs(x - toX(selectedMin)) < Math.abs(x - toX(selectedMax))
                || value.doubleValue() < selectedMin.doubleValue()) {
            // A step that would carry a thumb past the other thumb is dropped, but the event is
            // still consumed so the drag continues.
            if (value.doubleValue() > selectedMax.doubleValue()) {
                return true;
            }
            selectedMin = value;
        } else {
            if (value.doubleValue() < selectedMin.doubleValue()) {
                return true;
            }
            selectedMax = value;
        }
        invalidate();
        // The listener hears every accepted down or move, even when the step has not changed.
        if (listener != null) {
            listener.onRangeChanged(this, selectedMin, selectedMax);
        }
        return true;
    }

    private float toX(T value) {
        float radius = getHeight() / 2f;
        double span = absoluteMax.doubleValue() - absoluteMin.doubleValue();
        // With equal bounds, every value maps to the left end of the track.
        double part = span <= 0 ? 0 : (value.doubleValue() - absoluteMin.doubleValue()) / span;
        return (float) (radius + part * (getWidth() - 2 * radius));
    }

    /**
     * The whole step nearest to x, as a number of the bounds' type.
     */
    @SuppressWarnings("unchecked")
    private T toValue(float x) {
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        // Example: a view 300 px wide and 40 px high has a radius of 20 and a 260 px track; x =
        // 150 gives part 0.5, and bounds 1 to 30 give 15.5, which rounds to 16. A finger past
        // either end is clamped to the bounds.
        double part = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - radius) / width));
        long step = Math.round(absoluteMin.doubleValue() + part * (absoluteMax.doubleValue() - absoluteMin.doubleValue()));
        // The result takes the type of absoluteMin: Integer, Long, or otherwise a Double holding a
        // whole number.
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) step);
        }
        if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(step);
        }
        return (T) Double.valueOf(step);
    }
}
