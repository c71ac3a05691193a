/*
 * Draws an image span centered vertically on its text line instead of resting on the baseline.
 */
package app.chatroom.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * description： 改写ImageSpan 解决原ImageSpan图片居下的问题
 */

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 获得Drawable对象
        Drawable b = getDrawable();
        // 设置图片所在的偏移
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This takes the midpoint of ascent and descent around baseline y, minus half the image
        // height. With y=100, ascent=-40, descent=10 and bottom=30, (110+60)/2 is 85, and 85-15
        // gives 70, so the image spans 70 to 100 and is centered at 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom
                / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
