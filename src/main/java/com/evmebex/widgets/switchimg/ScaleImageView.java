/*
 * Shows a bitmap through a matrix made of two parts: a base matrix that fits and centers the image
 * in the view, computed on layout, and a supplementary matrix that carries the user's zoom and
 * pan. Their product is rebuilt into one shared display matrix and applied after each change. The
 * fit scale becomes the minimum zoom, and zoom limits and clamps are measured in that absolute
 * scale. Animated pans and zooms post a runnable to the view's handler that reposts itself until
 * its duration in milliseconds has elapsed. A bitmap must be set and the view laid out before the
 * zoom limits are known.
 */
package com.evmebex.widgets.switchimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {// ImageView可以设置android:scaleType="matrix"来实现功能
    /**
     * Fit-to-view transform from getProperBaseMatrix; user zoom and pan never change it.
     */
    public Matrix mBaseMatrix;
    /**
     * User zoom and pan, applied after the base matrix; a scale of 1 here means the fitted size.
     */
    public Matrix mSuppMatrix;
    public final Matrix mDisplayMatrix = new Matrix();
    /**
     * Scratch buffer filled by getValue on each call.
     */
    public final float[] mMatrixValues = new float[9];
    public Bitmap image = null;
    public Handler mHandler = new Handler();
    public float mMaxZoom;
    public float mMinZoom;
    /**
     * Last laid-out size in pixels; -1 until the first onLayout.
     */
    public int mThisWidth = -1;
    public int mThisHeight = -1;
    /**
     * Factor used by the no-argument zoomIn and zoomOut; 1.25 means each step scales by 25
     * percent.
     */
    public float SCALE_RATE = 1.25F;
    /**
     * Distance already applied by the running postTranslateDur animation, so each frame adds only
     * the difference.
     */
    public float _dy = 0F;
    public float _dx = 0F;
    public int imageWidth;
    public int imageHeight;

    public ScaleImageView(Context context) {
        super(context);
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        init();
    }

    /**
     * 设置图片width
     *
     * @param width
     */

    public void setImageWidth(int width) {
        this.imageWidth = width;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * 设置图片height
     *
     * @param height
     */

    public void setImageHeight(int height) {
        this.imageHeight = height;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public float getMaxZoom() {
        return mMaxZoom;
    }

    public float getMiniZoom() {
        return mMinZoom;
    }

    // mBaseMatrix = 按自身比例匹配view尺寸
    private void getProperBaseMatrix(Bitmap bitmap, Matrix matrix) {// 使图片自动居中
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();

        // Example: a 2000x1000 bitmap in a 1080x1920 view gives widthScale 0.54 and heightScale
        // 1.92; the smaller, 0.54, fits the whole image.
        float widthScale = viewWidth / w;
        float heightScale = viewHeight / h;
        float scale = Math.min(widthScale, heightScale);
        this.mMinZoom = scale;
        float value = 0F;
        // The maximum zoom is the fit scale times the long-to-short side ratio, so in the example
        // it is 0.54 * 2 = 1.08; it is capped at 10.
        if (w > h) {
            value = this.mMinZoom * w / h;
        } else {
            value = this.mMinZoom * h / w;
        }
        this.mMaxZoom = value;
        this.mMaxZoom = (this.mMaxZoom > 10.0F ? 10.0F : this.mMaxZoom);
        // 最大的10
        matrix.postScale(scale, scale);
        // Centers the scaled image; in the example the translation is (0, (1920 - 540) / 2) = (0,
        // 690).
        matrix.postTranslate((viewWidth - w * scale) / 2.0F, (viewHeight - h
                * scale)
                / 2.0F);
    }

    private void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Maps the image bounds through the current display matrix and pans so an axis smaller than
     * the view is centered and a larger one leaves no gap at either edge; with no image it does
     * nothing.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (image == null) {
            return;
        }

        Matrix matrix = getImageViewMatrix();

        float deltaX = 0.0F;
        float deltaY = 0.0F;

        RectF rect = new RectF(0F, 0F, image.getWidth(), image.getHeight());

        matrix.mapRect(rect);

        float height = rect.height();
        float width = rect.width();

        if (vertical) {
            int viewHeight = getHeight();
            // Example: a mapped height of 540 in a 1920-pixel view with top at 0 moves down by
            // 690; a taller image with top at 50 moves up by 50.
            if (height < viewHeight)
                deltaY = (viewHeight - height) / 2.0F - rect.top;
            else if (rect.top > 0.0F)
                deltaY = -rect.top;
            else if (rect.bottom < viewHeight)
                deltaY = getHeight() - rect.bottom;

        }

        if (horizontal) {
            int viewWidth = getWidth();
            if (width < viewWidth)
                deltaX = (viewWidth - width) / 2.0F - rect.left;
            else if (rect.left > 0.0F)
                deltaX = -rect.left;
            else if (rect.right < viewWidth)
                deltaX = viewWidth - rect.right;

        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Rebuilds the same display matrix instance as base then supplementary on each call, so a
     * returned reference changes with later calls.
     */
    public Matrix getImageViewMatrix() {
        this.mDisplayMatrix.set(this.mBaseMatrix);
        this.mDisplayMatrix.postConcat(this.mSuppMatrix);
        return this.mDisplayMatrix;
    }

    /**
     * Reads the x-scale entry, which equals the scale only while the matrix has no rotation or
     * skew.
     */
    public float getScale(Matrix matrix) {
        return getValue(matrix, 0);
    }

    /**
     * Returns the zoom relative to the fitted size, not the absolute scale.
     */
    public float getScaleRate() {
        return getScale(this.mSuppMatrix);
    }

    public float getValue(Matrix matrix, int index) {
        matrix.getValues(this.mMatrixValues);
        return this.mMatrixValues[index];
    }

    public void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Pans and zooms both post onto the supplementary matrix, so they compound with earlier moves.
     */
    public void postTranslate(float dx, float dy) {
        this.mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Animates a vertical pan of distance pixels over duration milliseconds at constant speed,
     * starting on the next handler pass.
     */
    public void postTranslateDur(final float distance,
                                 final float duration) {

        this._dy = 0.0F;
        final float speed = distance / duration;
        final long startTime = System.currentTimeMillis();
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Elapsed time is capped at duration so the last frame lands exactly on distance.
                // Example: 300 px over 150 ms gives speed 2; a frame at 50 ms moves 100 and the
                // frame at 150 ms moves the remaining 200.
                float elapsed = Math.min(duration, (float) (now - startTime));
                ScaleImageView.this.postTranslate(
                        0.0F,
                        speed * elapsed
                                - ScaleImageView.this._dy);
                ScaleImageView.this._dy = (speed * elapsed);
                if (elapsed < duration)
                    ScaleImageView.this.mHandler.post(this);
            }
        });
    }

    /**
     * Same linear animation as postTranslateDur along x, tracking progress in _dx.
     */
    public void postTranslateXDur(final float distance, final float duration) {
        _dx = 0.0F;
        final float speed = distance / duration;
        final long startTime = System.currentTimeMillis();
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float elapsed = Math.min(duration, (float) (now - startTime));
                ScaleImageView.this.postTranslate(
                        speed * elapsed
                                - ScaleImageView.this._dx, 0.0F);
                ScaleImageView.this._dx = (speed * elapsed);
                if (elapsed < duration)
                    ScaleImageView.this.mHandler.post(this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first press of key code 4 the event is tracked so onKeyUp can see a complete
        // press.
        if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
            event.startTracking();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing that key while zoomed past the fitted scale returns to the fitted scale and
        // consumes the event; otherwise default handling runs.
        if ((keyCode == 4) && (event.isTracking())
                && (!event.isCanceled()) && (getScale() > this.mMinZoom)) {
            zoomTo(this.mMinZoom);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top,
                         int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputing the base matrix here refits the image and resets the zoom limits on every
        // layout; the supplementary matrix is kept.
        this.mThisWidth = (right - left);
        this.mThisHeight = (bottom - top);
        if (image != null) {
            getProperBaseMatrix(image, this.mBaseMatrix);

            setImageMatrix(getImageViewMatrix());
        }

    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.image = bitmap;
        if (null != bitmap && !bitmap.isRecycled()) {
            setImageHeight(bitmap.getHeight());
            setImageWidth(bitmap.getWidth());
        }
        Drawable drawable = getDrawable();
        if (drawable != null)
            drawable.setDither(true);
    }

    public void setSCALE_RATE(float rate) {
        this.SCALE_RATE = rate;
    }

    /**
     * Same effect as setSCALE_RATE.
     */
    public void setScaleRate(float rate) {
        this.SCALE_RATE = rate;
    }

    public void zoomIn() {
        zoomIn(this.SCALE_RATE);
    }

    public void zoomOut() {
        zoomOut(this.SCALE_RATE);
    }

    /**
     * Clamps the absolute scale to the zoom limits, scales the supplementary matrix by its ratio
     * to the current scale around the given point, then recenters. Example: fit scale 0.54,
     * current scale 0.54 and target 1.08 give a ratio of 2, leaving the supplementary scale at 2.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        if (scale > this.mMaxZoom) {
            scale = this.mMaxZoom;
        } else if (scale < this.mMinZoom) {
            scale = this.mMinZoom;
        }
        float value = scale / getScale();
        mSuppMatrix.postScale(value, value, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /**
     * Interpolates the scale linearly from its current value to targetScale over duration
     * milliseconds, each frame going through the clamping zoomTo.
     */
    public void zoomTo(float targetScale, final float centerX,
                       final float centerY, final float duration) {
        final float speed = (targetScale - getScale()) / duration;
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float elapsed = Math.min(duration, (float) (now - startTime));
                float newScale = startScale + speed * elapsed;
                ScaleImageView.this.zoomTo(newScale,
                        centerX, centerY);
                if (elapsed < duration)
                    ScaleImageView.this.mHandler.post(this);
            }
        });
    }

    public void zoomTo(float scale) {
        zoomTo(scale, getWidth() / 2.0F, getHeight() / 2.0F);
    }

    /**
     * Pans so the point (x, y) lands on the view center, then zooms around that center, keeping
     * the point in the middle.
     */
    public void zoomToPoint(float scale, float x, float y) {

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;
        panBy(centerX - x, centerY - y);
        zoomTo(scale, centerX, centerY);
    }

    /**
     * Absolute scale of the image: the supplementary zoom times the fit scale, which is 0 before
     * the first layout with an image.
     */
    public float getScale() {
        return getScale(this.mSuppMatrix) * this.mMinZoom;
    }

    public void zoomIn(float rate) {
        // Only the scale before the step is checked against the maximum.
        if (getScale() >= this.mMaxZoom)
            return;
        if (image == null) {
            return;
        }

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;

        mSuppMatrix.postScale(rate, rate, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
    }

    public void zoomOut(float rate) {
        if (image == null) {
            return;
        }

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;

        // Tries the step on a copy first so the supplementary matrix can be reset to an unpanned
        // scale of 1, the fitted size, rather than going below it.
        Matrix localMatrix = new Matrix(this.mSuppMatrix);

        localMatrix.postScale(1.0F / rate, 1.0F / rate, centerX,
                centerY);

        // Example: a supplementary scale of 1.2 divided by 1.25 gives 0.96, below 1, so the matrix
        // is reset to scale 1.
        if (getScale(localMatrix) < 1.0F)
            // 不小于基础缩放
            mSuppMatrix.setScale(1.0F, 1.0F, centerX, centerY);
        else
            mSuppMatrix.postScale(1.0F / rate, 1.0F / rate,
                    centerX, centerY);

        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }
}
