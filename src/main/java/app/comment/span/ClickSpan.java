/*
 * Provides a clickable text span that forwards taps to a SpanClickListener, records the tap for
 * analytics click tracking, and draws its text underlined in a fixed color.
 */
package app.comment.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClickSpan extends ClickableSpan {
    public SpanClickListener listener;

    public ClickSpan(SpanClickListener listener){this.listener=listener;}

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A null listener still lets the tap be tracked.
        if(listener!=null){
            listener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The fixed color overrides the link color that super.updateDrawState applied.
        ds.setColor(Color.parseColor("#4697FA"));
        ds.setUnderlineText(true);
    }

    public interface SpanClickListener{
        void onClick();
    }
}
