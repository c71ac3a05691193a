/*
 * Holds the state of one frame-sequence item for an AnimSurfaceView. It keeps the transform values
 * (pivot, scale, offset, rotation, alpha), the timing flags, the current frame held through a soft
 * reference, and a list of PropertyAnim objects with their listeners. Callers configure it through
 * chained setters and then call playOn, which hands the object to the view's start. Both reset and
 * dispatchStart call onStart(false) on each listener only when animators is non-null. reset also
 * swaps in a transparent fallback frame and zeroes alpha and scale.
 */
package app.anim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.widgets.R;
import com.evmebex.widgets.surfaceview.AnimSurfaceView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe : 序列帧项目封装对象
 */

public class SurfaceAnim {

    // 动画名称
    public String name;
    // 动画持续时间
    public long duration;
    // 动画是否反向播放
    public boolean reverse;
    public boolean looping;
    // 属性动画
    public List<PropertyAnim> animators;
    // 监听回调
    public List<PropertyAnim.AnimListener> listeners;
    // 缩放比例中心点
    public float pivotX, pivotY,
            // 缩放比例
            scaleX = 1, scaleY = 1,
            // 偏移量
            offsetX, offsetY,
            // 旋转角度
            rotation,
            // 透明度
            alpha;

    // 开始延时
    public long delay;
    // 当前帧图
    public SoftReference<Bitmap> bitmapRef;
    // 后备帧图
    public Bitmap fallbackBitmap;

    // 序列帧动画的有效宽高
    public int width, height;

    public Matrix matrix;

    {
        // Alpha starts at 1, and scale defaults to 1 in its declaration, so a new item is fully
        // opaque at natural size.
        matrix = new Matrix();
        alpha = 1;
    }

    public static SurfaceAnim create() {
        return new SurfaceAnim();
    }

    public void setBitmap(Bitmap bitmap) {
        // The soft reference lets the bitmap be reclaimed under memory pressure, so getBitmap can
        // later return null.
        this.bitmapRef = new SoftReference<>(bitmap);
    }

    public Bitmap getBitmap() {
        // Returns null both when no bitmap was ever set and when the soft reference has been
        // cleared.
        return bitmapRef == null ? null : bitmapRef.get();
    }


    // 通知监听，并切换为透明空帧、透明度与缩放置零
    public void reset() {
        // Without animators the item is left untouched and no listener is notified.
        if (animators == null)
            return;
        if (listeners != null)
        for (PropertyAnim.AnimListener ls : listeners) {
            ls.onStart(false);
        }

        if (fallbackBitmap == null) {
            // Decoded lazily on first reset and kept in a strong field, so the soft reference to
            // it below cannot be cleared while this object lives.
            fallbackBitmap = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.trans_1px);
        }

        bitmapRef = new SoftReference<>(fallbackBitmap);

        // Zero alpha and zero scale make the item invisible until animated values change them.
        alpha = 0;
        scaleX = 0;
        scaleY = 0;
    }

    public void playOn(AnimSurfaceView surfaceView) {
        // A null view is ignored silently.
        if (surfaceView == null) {
            return;
        }
        surfaceView.start(this);

    }

    public SurfaceAnim setPivot(int pivotX, int pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        return this;
    }

    public SurfaceAnim setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }

    public SurfaceAnim setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public SurfaceAnim setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public SurfaceAnim addListener(PropertyAnim.AnimListener animListener) {
        // The list is created lazily; adding the same listener twice makes it run twice per
        // notification.
        if (listeners == null)
            listeners = new ArrayList<>();

        listeners.add(animListener);

        return this;
    }

    public SurfaceAnim setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SurfaceAnim setAnimators(PropertyAnim... props) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from animators later throws.
        this.animators = Arrays.asList(props);
        return this;
    }

    public SurfaceAnim setAnimators(List<PropertyAnim> animators) {
        // Stores the caller's list directly, so later changes the caller makes to that list are
        // seen here.
        this.animators = animators;
        return this;
    }

    public SurfaceAnim setName(String name) {
        this.name = name;
        return this;
    }

    public void dispatchStart() {
        // Performs the same listener notification as reset without changing the frame, alpha or
        // scale.
        if (animators == null)
            return;
        if (listeners != null)
        for (PropertyAnim.AnimListener ls : listeners) {
            ls.onStart(false);
        }

    }
}
