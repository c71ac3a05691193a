/*
 * Outlines a chosen view with a 3dp yellow stroke. Any type other than 2 draws a circle around the
 * view's on-screen centre; type 2 draws a rectangle over its global visible bounds.
 * drawSeatSelectByTarget records the type that onDraw uses to pick the shape, then fills in that
 * shape's data. The circle redraws only when its centre moves, while the rectangle redraws on
 * every call.
 */
package com.evmebex.chatroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;

public class DrawTargetView extends View {

    public Paint paint;
    /**
     * The centre starts at (0,0), so a first circle centred there is skipped.
     */
    public float startX = 0, startY = 0, radius;
    /**
     * Set by invalidateRectView, and onDraw uses it whenever drawType is 2; drawSeatSelectByTarget
     * sets it through that path for type 2.
     */
    public Rect rect;
    public int drawType = 1;//1画圆，2画矩形

    public DrawTargetView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFD957"));
        paint.setStrokeWidth(DeviceUtils.dip2px(getContext(), 3));
    }

    /**
     * 根据麦位View,绘制圆
     *
     * @param startView
     * @param type
     * @return
     */
    public boolean drawSeatSelectByTarget(View startView, int type) {
        this.drawType = type;
        // Type 2 goes straight to the rectangle path, which always returns true.
        if (type == 2) return invalidateRectView(startView);
        //辐射圆计算
        int[] startPoints = new int[2];
        startView.getLocationOnScreen(startPoints);//左上角开始的坐标
        float startX = startPoints[0] + startView.getWidth() / 2;
        float startY = startPoints[1] + startView.getHeight() / 2;
        // The radius is half the width with integer division, so a view 75 px wide gives 37.
        float radius = startView.getWidth() / 2;//画圆
        return invalidateCircleView(startX, startY, radius);
    }

    /**
     * 图形数据更新
     *
     * @param x
     * @param y
     * @param r
     */
    public boolean invalidateCircleView(float x, float y, float r) {
        // The same centre is skipped and returns false, and its radius is not applied.
        if (this.startX == x && this.startY == y) return false;
        this.startX = x;
        this.startY = y;
        this.radius = r;
        invalidate();
        return true;
    }

    /**
     * 矩形 view
     */
    public boolean invalidateRectView(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        this.rect = rect;
        LogUtils.d("选中麦位的宽高_绘制" + (rect.right - rect.left) + " " + (rect.top - rect.bottom));
        invalidate();
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawType == 2)
            canvas.drawRect(rect, paint);
        else
            canvas.drawCircle(startX, startY, radius, paint);
    }
}
