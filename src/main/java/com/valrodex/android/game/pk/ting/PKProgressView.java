/*
 * Draws a two-colour PK score bar with each side's score text inside its end. setProgress stores
 * the texts, the left segment's width fraction and a whole-number percentage, then invalidates.
 * onDraw chooses the split by that percentage. onMeasure writes the measured size into the width
 * and height fields that onDraw reads.
 */
package com.valrodex.android.game.pk.ting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.pk.Progress;

import java.text.DecimalFormat;

public class PKProgressView extends View {
    public Paint mPaintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mPaintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Converted once at construction; setTextSize changes the paint directly and leaves this field
     * as it is.
     */
    public int textSize = sp2px(8);

    /**
     * mLeftWidth is the left segment's fraction of the width, 0.5 for an even split until
     * setProgress sets it.
     */
    public float mLeftWidth = 0.5f, mTextWidth, mTextHeight;

    public float width = dpTpPx(267), height = dpTpPx(12);

    /**
     * rect is built in init from the default size and is not resized, so text is centred on that
     * height. textRect receives the right text's bounds in onDraw.
     */
    public Rect rect, textRect;

    public LinearGradient leftLg, rightLg;

    /**
     * Fraction of the width given to one end segment when the percentage is exactly 0 or 100.
     */
    public final float minWidth = 0.1f;

    public String mLeftText = "0";
    public String mRightText = "0";

    public int ratio = 50;

    public PKProgressView(Context context) {
        super(context);
        init();
    }

    public PKProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PKProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintText.setColor(Color.WHITE);
        mPaintText.setTextSize(textSize);

        mPaintLeft.setColor(Color.parseColor("#ff38abe8"));
        mPaintRight.setColor(Color.parseColor("#ffee00a6"));

        rect = new Rect(0, 0, (int) width, (int) height);
        textRect = new Rect();

    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps 12dp at the limit, and UNSPECIFIED uses 12dp. The
     * result is also stored in height for onDraw.
     */
    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);//获取测量模式
        int specSize = MeasureSpec.getSize(heightMeasureSpec);//获取测量大小
        if (specMode != MeasureSpec.EXACTLY)   //如果不是具体的值或者match_parent
        {
            if (specMode == MeasureSpec.AT_MOST)     //如果是wrap_content
            {
                specSize = Math.min((int) dpTpPx(12), specSize);
            } else
                specSize = (int) dpTpPx(12);                               //如果未指定，则设置一个默认值
        }
        height = specSize;
        return specSize;
    }

    /**
     * Follows the same rule as the height, with a 267dp default. For example, at density 2,
     * dpTpPx(267) is 534.5 and truncates to 534, so an AT_MOST limit of 400 px gives 400.
     */
    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        if (specMode == MeasureSpec.EXACTLY)
            result = specSize;
        else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min((int) dpTpPx(267), specSize);

            } else {
                result = (int) dpTpPx(267);
            }
        }
        width = result;
        return result;
    }


    /**
     * dp转换为px
     *
     * @param dpValue dp
     */
    public float dpTpPx(float dpValue) {
        // Adding 0.5 makes the callers' int cast round to the nearest pixel instead of truncating.
        return (float) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaintText.getTextBounds(mRightText, 0, mRightText.length(), textRect);
        mTextWidth = textRect.width();
        mTextHeight = textRect.height();

        RectF leftFull = new RectF();
        RectF rightFull = new RectF();

        // Each branch draws a round rect for a whole segment and then a plain rect from 15 px in
        // to the split. This keeps the outer ends rounded while squaring the corners where the
        // segments meet.
        if (ratio == 50) {
            leftFull.left = 0;
            leftFull.top = 0;
            leftFull.right = (mLeftWidth) * width;
            leftFull.bottom = height;
            canvas.drawRoundRect(leftFull, 24, 24, mPaintLeft);
            canvas.drawRect(new RectF(15, 0, (mLeftWidth) * width, height), mPaintLeft);

            rightFull.left = (mLeftWidth) * width;
            rightFull.top = 0;
            rightFull.right = width;
            rightFull.bottom = height;

            canvas.drawRoundRect(rightFull, 24, 24, mPaintRight);
            canvas.drawRect(new RectF((mLeftWidth) * width, 0, width - 15, height), mPaintRight);

        } else if (ratio == 0) {
            leftFull.left = 0;
            leftFull.top = 0;
            leftFull.right = width * minWidth;
            leftFull.bottom = height;
            canvas.drawRoundRect(leftFull, 24, 24, mPaintLeft);
            canvas.drawRect(new RectF(15, 0, width * minWidth, height), mPaintLeft);

            rightFull.left = width * minWidth;
            rightFull.top = 0;
            rightFull.right = width;
            rightFull.bottom = height;

            canvas.drawRoundRect(rightFull, 24, 24, mPaintRight);
            canvas.drawRect(new RectF(width * minWidth, 0, width - 15, height), mPaintRight);
        } else if (ratio == 100) {
            leftFull.left = 0;
            leftFull.top = 0;
            leftFull.right = (mLeftWidth - minWidth) * width;
            leftFull.bottom = height;
            canvas.drawRoundRect(leftFull, 24, 24, mPaintLeft);
            canvas.drawRect(new RectF(15, 0, (mLeftWidth - minWidth) * width, height), mPaintLeft);

            rightFull.left = (mLeftWidth - minWidth) * width;
            rightFull.top = 0;
            rightFull.right = width;
            rightFull.bottom = height;

            canvas.drawRoundRect(rightFull, 24, 24, mPaintRight);
            canvas.drawRect(new RectF(width * (mLeftWidth - minWidth), 0, width - 15, height), mPaintRight);
        } else {
            leftFull.left = 0;
            leftFull.top = 0;
            leftFull.right = (mLeftWidth) * width;
            leftFull.bottom = height;
            canvas.drawRoundRect(leftFull, 24, 24, mPaintLeft);
            canvas.drawRect(new RectF(15, 0, (mLeftWidth) * width, height), mPaintLeft);

            rightFull.left = (mLeftWidth) * width;
            rightFull.top = 0;
            rightFull.right = width;
            rightFull.bottom = height;

            canvas.drawRoundRect(rightFull, 24, 24, mPaintRight);

            canvas.drawRect(new RectF((mLeftWidth) * width, 0, width - 15, height), mPaintRight);
        }


        Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Centres the text's top-to-bottom box on rect's centre by placing the baseline half the
        // box height minus its bottom offset below that centre.
        float baseLineY = rect.centerY() + ((bottom - top) / 2 - bottom);//基线中间点的y轴计算公式
        canvas.drawText(mLeftText, dpTpPx(5), baseLineY, mPaintText);
        // The right text is placed so its measured width ends 5dp from the right edge.
        canvas.drawText(mRightText, width - mTextWidth - dpTpPx(5), baseLineY, mPaintText);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setProgress(Progress progress) {
        this.mLeftText = progress.getLeft_score_str();
        this.mRightText = progress.getRight_score_str();
        this.mLeftWidth = (float) progress.getScore_radio();

        // Rounds the percentage to a whole number with DecimalFormat's half-even rounding. For
        // example, a ratio of 0.634 gives 63.4, which formats as 63 and takes the general branch
        // in onDraw, while 0.5 gives 50.
        ratio = Integer.parseInt(new DecimalFormat("0").format((progress.getScore_radio() * 100)));

        invalidate();
    }

    public void setTextSize(int textSize) {
        // Changes the paint but does not invalidate, so the new size shows on the next draw.
        mPaintText.setTextSize(sp2px(textSize));
    }

    /**
     * Adds 0.5 before truncating so the result rounds. For example, 8 sp at scaledDensity 2 gives
     * 16.5, which becomes 16.
     */
    public int sp2px(float spValue) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
