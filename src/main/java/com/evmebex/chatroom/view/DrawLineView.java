/*
 * Draws one 2dp yellow line between two points. drawLineByTarget takes the on-screen centres of a
 * source view and a target view and finds the point on each circle's rim that faces the other. It
 * stores the angle and hands both points to drawLine, which redraws only when the endpoints
 * change. The points are screen coordinates but onDraw uses them as local ones, so the line is
 * placed correctly only when this view's origin sits at the screen origin.
 */
package com.evmebex.chatroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evmebex.android.lib.utils.DeviceUtils;

public class DrawLineView extends View {

    /**
     * 画笔
     */

    public Paint paint;
    /**
     * All four start at 0, so a first call for a zero-length line at the origin is ignored.
     */
    public float startX = 0, startY = 0, stopX = 0, stopY = 0;
    /**
     * Set by drawLineByTarget, in degrees: the atan2 direction from source to target minus 90.
     */
    public float absAngel = 0;//角度

    public DrawLineView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.parseColor("#FFD957"));
        paint.setStrokeWidth(DeviceUtils.dip2px(getContext(), 2));
        paint.setAntiAlias(true);
    }

    /**
     * 调用画线
     *
     * @param startX
     * @param startY
     * @param stopX
     * @param stopY
     */
    public final void drawLine(float startX, float startY, float stopX, float stopY) {
        // A call with the same coordinates as the previous one is ignored.
        if (this.startX == startX && this.startY == startY && this.stopX == stopX && this.stopY == stopY) {//和之前调用的一样——
            return;
        }
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        invalidate();
    }

    /**
     * 根据位置调用画线（从源--目标）
     *
     * @param startView
     * @param stopView
     */
    public final void drawLineByTarget(View startView, View stopView) {
        //辐射圆计算
        int[] startPoints = new int[2];
        startView.getLocationOnScreen(startPoints);//左上角开始的坐标
        // These halves use integer division, so a view 101 px wide gives an offset of 50.
        float startVSX = startPoints[0] + startView.getWidth() / 2;
        float startVSY = startPoints[1] + startView.getHeight() / 2;
        // The source radius is half its width; the height is not used.
        float startVR = startView.getWidth() / 2;
        //目标圆计算

        int[] stopPoints = new int[2];
        stopView.getLocationOnScreen(stopPoints);//左上角开始的坐标
        int endR = stopView.getMeasuredWidth() / 2 - 3;//需要少三个像素,露点出去
        float stopVSX = stopPoints[0] + stopView.getMeasuredWidth() / 2;
        float stopVSY = stopPoints[1] + stopView.getMeasuredHeight() / 2;

        // Example with the target straight below the source: atan2 gives 90°, so absAngel is 0.
        // Then sin is 0 and cos is 1, putting out_y one radius below the source centre and in_y
        // endR above the target centre, on the sides that face each other. With the target to the
        // right, absAngel is -90 and the points move to the right edge of the source and the left
        // edge of the target.
        absAngel = (float) (Math.atan2((stopVSY - startVSY), (stopVSX - startVSX)) * 180 / Math.PI - 90);
        //计算外辐射点和内辐射点
        float out_x = startVSX - (float) Math.sin(absAngel * Math.PI / 180) * startVR;
        float out_y = startVSY + (float) Math.cos(absAngel * Math.PI / 180) * startVR;
        float in_x = stopVSX + (float) Math.sin(absAngel * Math.PI / 180) * endR;
        float in_y = stopVSY - (float) Math.cos(absAngel * Math.PI / 180) * endR;
        // The target-side point is passed as start and the source-side point as stop.
        drawLine(in_x, in_y, out_x, out_y);
    }

    public float getAbsAngel() {
        return this.absAngel;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
