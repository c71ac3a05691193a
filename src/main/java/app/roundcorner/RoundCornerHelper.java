/*
 * Lets a view clip its content to a rounded rectangle or a circle, with an optional stroke along
 * the edge. init reads the RCAttrs attributes and creates the paint, path and region, so it must
 * run before the other methods. onSizeChanged sets bounds and builds the clip path inside the
 * view's padding. draw then erases everything outside that path on the canvas and paints the
 * stroke over it. refreshStrokeColor picks the stroke color that matches the view's current
 * drawable states and passes it to the view.
 */
package app.roundcorner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.evmebex.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class RoundCornerHelper {

    public boolean updateNeeded;
    /**
     * 真实的内容边界
     */
    public RectF bounds;

    public Region clipRegion;

    /**
     * Holds x and y radius pairs in the order top-left, top-right, bottom-right, bottom-left,
     * which is the layout Path.addRoundRect expects.
     */
    public float[] cornerRadii = new float[8];

    public boolean roundAsCircle = false;

    public Paint paint;

    public Path path;

    /**
     * 绘制背景
     */
    public boolean clipBackground;

    /**
     * 描边宽度
     */
    public int strokeWidth;
    /**
     * 当前的描边颜色
     */
    public int strokeColor;

    /**
     * 默认描边颜色
     */
    public int defaultStrokeColor;

    /**
     * 描边颜色
     */
    public ColorStateList strokeColorStateList;

    public CheckedChangeListener onCheckedChangeListener;

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);

        roundAsCircle = typedArray.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

        // Without a stroke_color attribute, both the current and the default stroke color fall
        // back to white.
        strokeColorStateList = typedArray.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if(strokeColorStateList != null){
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        }else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);

        clipBackground = typedArray.getBoolean(R.styleable.RCAttrs_clip_background, false);

        int radius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner's own attribute overrides the shared round_corner radius, which defaults to
        // 0.
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, radius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, radius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, radius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, radius);

        typedArray.recycle();

        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }


    public interface CheckedChangeListener {
        void onStateChanged(View view, boolean isChecked);
    }

    /**
     * Uses the bounds set by onSizeChanged and insets the content rect by the view's padding.
     */
    public void updatePath(View view) {

        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF contentRect = new RectF();
        contentRect.left = view.getPaddingLeft();
        contentRect.top = view.getPaddingTop();
        contentRect.right = width - view.getPaddingRight();
        contentRect.bottom = height - view.getPaddingBottom();

        path.reset();
        if (roundAsCircle) {
            // Radius is half the shorter side of the content rect. Example: content 200x120 gives
            // 60. The center is the middle of the full bounds, so uneven padding can move the
            // circle off the content center.
            float radius = contentRect.width() >= contentRect.height() ? contentRect.height() / 2 : contentRect.width() / 2;
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                path.moveTo(contentRect.left, center.y - radius);
                // center.y - radius + radius reduces to center.y.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(contentRect, cornerRadii, Path.Direction.CW);
        }
        Region region = new Region((int) contentRect.left, (int) contentRect.top, (int) contentRect.right, (int) contentRect.bottom);
        // The clip region is the path limited to the content rect.
        clipRegion.setPath(path, region);
    }

    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    /**
     * Erases along the path with DST_OUT at double width, because a stroke is centered on the path
     * and half of it lies outside. The stroke color is then drawn over the cleared band, keeping
     * the doubled width that is still set.
     */
    public void draw(Canvas canvas) {

        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Both branches remove pixels outside the path. Older versions keep only the destination
        // inside the path with DST_IN; newer ones erase the bounds rectangle minus the path with
        // DST_OUT.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path invertRectPath = new Path();
            invertRectPath.addRect(0,0,(int) bounds.width(),(int) bounds.height(), Path.Direction.CW);
            invertRectPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(invertRectPath, paint);
        }
    }

    public void refreshStrokeColor(final View view){
        // Views that do not implement StrokeColorTarget are ignored.
        if(view instanceof StrokeColorTarget){
            List<Integer> stateSet = new ArrayList<>();
            if(view instanceof Checkable){
                stateSet.add(android.R.attr.state_checkable);
                if(((Checkable) view).isChecked()){
                    stateSet.add(android.R.attr.state_checked);
                }
            }
            if(view.isEnabled()){
                stateSet.add(android.R.attr.state_enabled);
            }
            if(view.isFocused()){
                stateSet.add(android.R.attr.state_focused);
            }
            if(view.isPressed()){
                stateSet.add(android.R.attr.state_pressed);
            }
            if(view.isHovered()){
                stateSet.add(android.R.attr.state_hovered);
            }
            if(view.isSelected()){
                stateSet.add(android.R.attr.state_selected);
            }
            if(view.isActivated()){
                stateSet.add(android.R.attr.state_activated);
            }
            if(view.hasWindowFocus()){
                stateSet.add(android.R.attr.state_window_focused);
            }
            // Stops without changing anything when there is no stroke color list or it has no
            // state-dependent colors.
            if(strokeColorStateList == null || !strokeColorStateList.isStateful()){
                return;
            }
            int[] states = new int[stateSet.size()];
            for(int i = 0; i < stateSet.size(); i++){
                states[i] = stateSet.get(i);
            }
            // Falls back to defaultStrokeColor when no state entry matches. The color goes to the
            // view through setStrokeColor, and this helper's strokeColor field is left unchanged
            // here.
            int stateColor = strokeColorStateList.getColorForState(states, defaultStrokeColor);
            StrokeColorTarget target = (StrokeColorTarget) view;
            target.setStrokeColor(stateColor);
        }
    }
}
