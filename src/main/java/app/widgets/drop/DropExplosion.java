/*
 * A process-wide singleton that holds shared state for a drop-and-explosion effect. It creates its
 * paints lazily: a red circle and stroke paint, and a white centred 10 sp text paint whose
 * baseline offset is computed once. It also carries a running flag, a counter, the current
 * DropCover and target, and five explosion frame drawables. setRunning reports each change to an
 * optional listener, and reset clears most of this state so the getters rebuild their paints. Only
 * getInstance is synchronized; the other fields are read and written without locks.
 */
package app.widgets.drop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.widgets.R;
import com.evmebex.widgets.drop.DropCover;

public class DropExplosion {

    /**
     * sharedMargin is filled only by init and stays 0 before it; sharedTextSize is set when the
     * text paint is first built.
     */
    public static int sharedMargin;
    public static int sharedTextSize;

    /**
     * Creates the instance lazily on first call; the public instance field can also be assigned
     * directly.
     */
    public static synchronized DropExplosion getInstance() {
        if(instance == null) instance = new DropExplosion();
        return instance;
    }

    public static DropExplosion instance;

    /**
     * Detaches listeners from the cover before dropping it and nulls the text and circle paints so
     * later getters rebuild them; strokePaint and listener are kept.
     */
    public void reset() {
        running = false;
        count = 0;
        if (dropCover != null) {
            dropCover.removeAllDropCompletedListeners();
            dropCover = null;
        }
        dropTarget = null;
        textPaint = null;
        textBaseline = 0;
        circlePaint = null;
        enabled = false;
    }

    /**
     * Reports ready whenever the effect is disabled; when enabled, it returns the running flag.
     */
    public boolean isReady() {
        if (!enabled) {
            return true;
        } else {
            return running;
        }
    }

    public boolean enabled;

    public DropCover dropCover;

    public boolean running;
    public int count;


    public Object dropTarget;

    public Object getDropTarget() {
        return dropTarget;
    }

    public TextPaint textPaint;
    public float textBaseline;

    public TextPaint getTextPaint(Context context) {
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);//抗锯齿
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            int textSize = DeviceUtils.sp2px(context.getApplicationContext(), 10);
            sharedTextSize = textSize;
            textPaint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

            // Works out to (−ascent − descent) / 2, the offset from the vertical centre to the
            // baseline; ascent −12 and descent 3 give 12 − 7.5 = 4.5.
            textBaseline = -fontMetrics.ascent - (-fontMetrics.ascent + fontMetrics.descent) / 2;
        }

        return textPaint;
    }

    public Paint circlePaint;

    public Paint getCirclePaint(Context context) {
        if (circlePaint == null) {
            circlePaint = new Paint();
            circlePaint.setColor(ResUtil.getColor(R.color.lyg_color_red_8));
            circlePaint.setAntiAlias(true);//抗锯齿
        }
        return circlePaint;
    }

    /**
     * Eagerly builds the circle and text paints and sets the 8 dp margin; the stroke paint is
     * still created only on demand.
     */
    public void init(Context context) {
        getCirclePaint(context);
        getTextPaint(context);
        sharedMargin = DensityUtil.dip2px(8);
    }

    public Paint strokePaint;

    public Paint getStrokePaint(Context context) {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStrokeWidth(3);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(ResUtil.getColor(R.color.lyg_color_red_8));
            strokePaint.setAntiAlias(true);//抗锯齿
        }

        return strokePaint;
    }

    /**
     * Builds the text paint first so the baseline has been computed before it is returned.
     */
    public float getTextBaseline(Context context) {
        getTextPaint(context);
        return textBaseline;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag is stored before the listener is told, and the listener is notified on every call,
     * even when the value has not changed.
     */
    public void setRunning(boolean running) {
        this.running = running;
        ExplosionListener listener = this.listener;
        if (listener != null) {
            if (!running) {
                listener.onStop();
            } else {
                listener.onStart();
            }
        }
    }

    public ExplosionListener listener;

    public interface ExplosionListener {
        void onStart();

        void onStop();
    }

    /**
     * Five frames in playback order; the getter returns this same array, so a caller's edits
     * change the singleton's frames.
     */
    public int[] explosionDrawables = {R.drawable.explosion_one, R.drawable.explosion_two,
            R.drawable.explosion_three, R.drawable.explosion_four, R.drawable.explosion_five};

    public int[] getExplosionDrawables() {
        return explosionDrawables;
    }
}
