/*
 * Draws a horizontal connector: a filled dot at each side's padding edge, joined by a line lineH
 * thick, all with one Paint. The constructor takes radius, thickness and colour from resources and
 * lets XML attributes override them. Only after that does it build the Paint, which copies colour
 * and stroke width once. onDraw reads width and padding on each pass, so the line stretches with
 * the view.
 */
package com.evmebex.android.replay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

public class LineSpotView extends View {
    public Context mContext;
    public Paint mPaint;
    public int paintColor = ResUtil.getColor(R.color.lyg_color_gray_9);
    public float radius;
    public float lineH;

    public LineSpotView(Context context) {
        this(context, null);
    }

    public LineSpotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSpotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = ResUtil.getDimens(context, R.dimen.lyg_padding_2);
        // The default thickness is half of the lyg_padding_1 dimension.
        lineH = ResUtil.getDimens(context, R.dimen.lyg_padding_1) / 2;
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.LineSpotView);
            paintColor = array.getColor(R.styleable.LineSpotView_lineSpotColor, paintColor);
            radius = array.getDimension(R.styleable.LineSpotView_lineSpotRadius, radius);
            lineH = array.getDimension(R.styleable.LineSpotView_lineSpotH, lineH);
            array.recycle();
        }

        // This call must come after the attribute reads, because later changes to paintColor or
        // lineH never reach mPaint.
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(paintColor);
        mPaint.setStrokeWidth(lineH);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingleft = getPaddingLeft();
        int paddingright = getPaddingRight();
        canvas.drawCircle(radius + paddingleft, radius + paddingTop, radius, mPaint);
        // The line runs from the left dot's right edge to the right dot's left edge. With width
        // 100, radius 4, lineH 1 and no padding, the dots are centred at x 4 and x 96, and the
        // line spans x 8 to 92 at y (8 - 1) / 2 = 3.5.
        canvas.drawLine(radius * 2 + paddingleft, paddingTop + (radius * 2 - lineH) / 2,
                w - radius * 2 - paddingright, paddingTop + (radius * 2 - lineH) / 2, mPaint);
        canvas.drawCircle(-radius + w - paddingright, radius + paddingTop, radius, mPaint);
    }
}
