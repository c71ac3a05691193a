/*
 * Draws a row of page-marker lines for a ViewPager. setViewPager stores the pager and its current
 * item, then listens for page selections; each selection updates current and redraws the view.
 * onDraw asks the pager's adapter for the page count every time it draws, so the row follows
 * changes to that count.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One short line per page of a ViewPager, centred; the current page's line is dark, the others
 * light. It follows the pager that setViewPager gives it.
 */
public class LinePageIndicator extends View {

    public ViewPager viewPager;
    public int current;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density = getResources().getDisplayMetrics().density;

    public LinePageIndicator(Context context) {
        super(context);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getPageCount() {
        // Returns zero when no pager or adapter has been set, so onDraw draws nothing until
        // setViewPager is called.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 12dp, whatever the parent asks for; only the width follows the parent's
        // spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (12 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        float lineWidth = 12 * density;
        float gap = 4 * density;
        // Centres the row. For example, 3 pages at density 1 take 3*12 + 2*4 = 44 px, so on a 100
        // px wide view the first line starts at x = 28. With 0 pages the loop below does not run.
        float left = (getWidth() - count * lineWidth - (count - 1) * gap) / 2;
        float y = getHeight() / 2f;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            float x = left + i * (lineWidth + gap);
            canvas.drawLine(x, y, x + lineWidth, y, paint);
        }
    }
}
