/*
 * An image span that reloads its drawable at three quarters of its intrinsic size each time it is
 * measured or drawn. getSize rewrites the line's font metrics so the image sits around the text,
 * and draw positions it from the line bottom. When no drawable can be loaded, draw renders the
 * span's own text and getSize reports zero width.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class ScaledImageSpan extends ImageSpan {

    /**
     * Stays 0 when built from a Drawable, which makes loadDrawable fall back to ImageSpan's own
     * drawable.
     */
    public int resId;
    public Context context;

    public ScaledImageSpan(Drawable b) {
        super(b);
    }

    public ScaledImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
        this.resId=resourceId;
        this.context = context;
    }

    /**
     * Builds a new drawable on every call; a 64×64 intrinsic image gets bounds 0,0,48,48 through
     * integer arithmetic.
     */
    public Drawable loadDrawable(){
        if(resId<=0){
            return this.getDrawable();
        }
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(context,resId);
            if(drawable!=null){
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * 3 / 4, drawable.getIntrinsicHeight() * 3 / 4);
            }
        } catch (Exception e) {
            // Failures are printed and yield null, which sends draw to the text fallback and makes
            // getSize return 0.
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        Drawable b = loadDrawable();
        if(b == null){
            canvas.save();
            canvas.drawText(text,start,end,x,y,paint);
            canvas.restore();
        }else{
            canvas.save();
            // Puts the drawable's bottom half a descent above the line bottom; with bottom 100,
            // bounds bottom 48 and descent 8 the top lands at 100 − 48 − 4 = 48.
            canvas.translate(x, bottom - b.getBounds().bottom - (paint.getFontMetricsInt().descent)/2); // calculate y for drawable
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable d = loadDrawable();
        if(d==null||d.getBounds()==null){
            return 0;
        }
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Centres the drawable height on the baseline, then lifts it by a quarter of the font
            // height; with drHeight 48 and fontHeight 40, ascent becomes −34 and descent 14
            // (integer division).
            fm.ascent = - (drHeight / 2) - fontHeight/4;
            fm.top = fm.ascent;
            fm.bottom = (drHeight / 2) - fontHeight/4;
            fm.descent = fm.bottom;
        }
        // The width is the right edge of the bounds, which is the scaled width when loadDrawable
        // sets bounds from 0.
        return rect.right;
    }
}
