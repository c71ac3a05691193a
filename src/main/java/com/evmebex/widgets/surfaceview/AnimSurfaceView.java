/*
 * Plays bitmap animations on a transparent SurfaceView that sits above the window's other content.
 * start(SurfaceAnim) queues an animation once the surface exists, fires its start listeners and
 * makes sure a DrawThread is running. That thread repeatedly locks the canvas, clears it, calls
 * draw(Canvas, Paint), posts the canvas and sleeps 30 ms. Each draw pass finds a bitmap for every
 * queued animation, starts its property animators on the main thread through playIfNeed and play,
 * and builds a matrix from the offset, scale, rotation and alpha those animators write back.
 * Entries leave the queue when no bitmap can be had, when a timed duration plus delay has passed,
 * or when the bitmap is recycled; stop(), called on surface destruction and detach, ends the
 * thread, resets the animations and clears the surface.
 */
package com.evmebex.widgets.surfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.MapUtils;
import com.evmebex.android.lib.utils.MathExtend;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import app.anim.PropertyAnim;
import app.anim.SurfaceAnim;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 用SurfaceView实现的播放动画的View
 */
public class AnimSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = "DrawThread";
    /**
     * Milliseconds the draw thread sleeps after each frame, so frames are at least 30 ms apart
     * plus drawing time.
     */
    public static final int DELAY_FACTOR = 30;
    /**
     * Written by start and by the delayed removals in play on the main thread, and read and pruned
     * by the draw thread, which is why a concurrent queue is used; its iterators tolerate removals
     * made during a loop.
     */
    public ConcurrentLinkedQueue<SurfaceAnim> queue;
    /**
     * Bitmap cache keyed by anim.name; soft references let the garbage collector reclaim entries
     * under memory pressure, and draw evicts one entry once more than 20 are held.
     */
    public ConcurrentHashMap<String, SoftReference<Bitmap>> resouces = new ConcurrentHashMap<>(35);
    public Paint paint;
    public DrawThread drawThread;
    public SurfaceHolder surfaceHolder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; start(SurfaceAnim) drops every
     * request while it is false.
     */
    public boolean isSurfaceCreated = false;
    public SurfaceCallBack surfaceViewCallBack;

    public void setSurfaceViewCallBack(SurfaceCallBack surfaceViewCallBack) {
        this.surfaceViewCallBack = surfaceViewCallBack;
    }

    public AnimSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public AnimSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        queue = new ConcurrentLinkedQueue<>();
        // Z-order on top together with the transparent pixel format means only the drawn bitmaps
        // cover the views beneath, and registering this view as the holder callback keeps
        // isSurfaceCreated in step with the surface.
        setZOrderOnTop(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        paint = new Paint();
        paint.setAntiAlias(true);
    }


    /**
     * 在主线程执行播放任务
     */
    private void play(final SurfaceAnim anim) {
        // Animations with no duration or no animators are removed without playing.
        if (anim == null
                || anim.duration == 0
                || anim.animators == null
                || anim.animators.size() < 1) {
            //移除队列
            queue.remove(anim);
            return;
        }
        // Marks the animation as started so that later frames, which call playIfNeed again, do not
        // attach a second set of update listeners.
        anim.looping = true;
        for (PropertyAnim propertyAnim : anim.animators) {
            if (propertyAnim.propertyName == null ||
                    propertyAnim.animator == null) continue;
            // Each listener copies the animator's current value into the SurfaceAnim field named
            // by propertyName, where the draw thread reads it on its next frame; names outside
            // these six cases change nothing.
            propertyAnim.animator.addUpdateListener(animator -> {
                switch (propertyAnim.propertyName) {
                    case "translationX":
                        anim.offsetX = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                    case "translationY":
                        anim.offsetY = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                    case "scaleX":
                        anim.scaleX = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                    case "scaleY":
                        anim.scaleY = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                    case "rotation":
                        anim.rotation = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                    case "alpha":
                        anim.alpha = ValueOf.toFloat(animator.getAnimatedValue());
                        break;
                }
            });
            // play is reached from the draw thread, so starting is posted to the view's main
            // looper; the isStarted check keeps an already running animator from being restarted.
            post(() -> {
                if (propertyAnim != null
                        && propertyAnim.animator != null
                        && !propertyAnim.animator.isStarted()) {
                    propertyAnim.animator.start();
                }
            });
        }
        // Long.MAX_VALUE and -1 keep the animation until stop; otherwise, with duration 2000 and
        // delay 500, onEnd(false) fires after 2 s and the entry leaves the queue 0.5 s later, so
        // it is still drawn during the delay.
        if (anim.duration != Long.MAX_VALUE && anim.duration != -1 && anim.duration != 0) {
            //如果设置了间隔时间，隔一段时间才移除动画
            postDelayed(() -> {
                if (anim != null) {
                    //分发动画结束
                    if (anim.listeners != null) {
                        for (PropertyAnim.AnimListener listener : anim.listeners) {
                            listener.onEnd(false);
                        }
                    }
                    if(anim.delay == 0) {
                        queue.remove(anim);
                    } else {
                        postDelayed(()-> {
                            if(anim != null) {
                                //移除队列
                                queue.remove(anim);
                            }
                        }, anim.delay);
                    }
                }
            }, anim.duration);
        }

    }

    /**
     * 如果循环播放则不去播放
     */
    private void playIfNeed(final SurfaceAnim anim) {
        // Called by draw on every frame for each animation with a usable bitmap; only the first
        // call per animation reaches play.
        if (anim.looping) {
            return;
        }
        play(anim);
    }

    /**
     * 清空画布
     */
    public void clearCanvas() {
        // Locks, clears to fully transparent pixels with CLEAR mode and posts; the draw thread
        // also synchronizes on the holder returned by getHolder(), so the two lock and post
        // sequences do not interleave.
        Canvas canvas = null;
        try {
            if (surfaceHolder != null) {
                synchronized (surfaceHolder) {
                    try {
                        canvas = surfaceHolder.lockCanvas();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    if (canvas != null) {
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (canvas != null && surfaceHolder != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the draw thread with the holder lock held and draws every queued animation with the
     * paint field; the bitmap comes first from the animation, then from the soft-reference cache,
     * then from a synchronous ImageLoader load.
     */
    public void draw(Canvas canvas,Paint paint){
        super.draw(canvas);
        if(canvas == null){
            return;
        }
        Bitmap bitmap;
        for (SurfaceAnim anim : queue) {
            bitmap = anim.getBitmap();
            if (bitmap == null && resouces != null) {
                SoftReference<Bitmap> references = resouces.get(anim.name);
                if (references != null) {
                    bitmap = references.get();
                }
            }
            if (bitmap == null && anim.name != null) {
                //这里要加载固定的分辨路的图片，否则放到低分辨路设备上会糊的
                float w = (float) (MathExtend.divide(DeviceUtils.getScreenWidth(getContext()), 1080)
                        * DensityUtil.scale());
                try {
                    //本地文件
                    if ("file".equals(SourceWrapper.getType(anim.name))) {
                        String localPath = SourceWrapper.get(anim.name);
                        if (FileUtils.isFileExists(localPath)) {
                            bitmap = ImageLoader.getInstance().loadImageSync(anim.name, new ImageSize(anim.width, anim.height).scale(w));
                        }
                    } else {
                        bitmap = ImageLoader.getInstance().loadImageSync(anim.name, new ImageSize(anim.width, anim.height).scale(w));
                    }
                } catch (Exception ignored) { }
                anim.setBitmap(bitmap);
                //设置动画缓存
                if (resouces == null) resouces = new ConcurrentHashMap<>(35);
                // A failed load still stores a reference whose get() returns null, so the next
                // lookup falls through to loading again.
                resouces.put(anim.name, new SoftReference<>(bitmap));
                if(resouces.size() > 20){
                    //删除第一条缓存
                    MapUtils.removeFirst(resouces);
                }
            }
            // Animations without a live bitmap are dropped for good; the rest get their animators
            // started the first time they are seen.
            if (bitmap != null && !bitmap.isRecycled()) {
                playIfNeed(anim);
            } else {
                queue.remove(anim);
                continue;
            }
            anim.matrix.reset();
            // The identity state counts as not animated yet: reversed animations are drawn at
            // their own scale centred on the pivot, while the others are scaled to zero so nothing
            // appears until the first animator update.
            if (anim.offsetX == 0 && anim.offsetY == 0
                            && anim.scaleX == 1 && anim.scaleY == 1
                            && anim.alpha == 1 && anim.rotation == 0){
                if(anim.reverse) {
                    //还原动画
                    paint.setAlpha((int) (anim.alpha * 255));
                    anim.matrix.preScale(anim.scaleX, anim.scaleY);
                    // Moving the bitmap's centre to the origin before scaling and back afterwards
                    // makes scaling happen about the centre; the last translate puts the centre on
                    // the pivot, so a 100x100 bitmap with pivot (300, 400) gets its top-left
                    // corner at (250, 350).
                    anim.matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
                    anim.matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    anim.matrix.postTranslate(anim.pivotX - bitmap.getWidth() / 2, anim.pivotY - bitmap.getHeight() / 2);
                } else {
                    //缩放为0，不显示
                    anim.matrix.preScale(0, 0);
                    anim.matrix.postTranslate(anim.pivotX - bitmap.getWidth() / 2, anim.pivotY - bitmap.getHeight() / 2);
                }
            } else {
                // Scale and rotation are both pre-applied before the centring translate, so each
                // point is centred, rotated, then scaled, and rotation also turns about the
                // bitmap's centre.
                if(anim.scaleX != 1 || anim.scaleY != 1) {
                    anim.matrix.preScale(anim.scaleX, anim.scaleY);
                }
                if(anim.rotation != 0) {
                    anim.matrix.preRotate(anim.rotation);
                }
                anim.matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
                anim.matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // When both offsets are zero the pivot places the centre; otherwise the offsets
                // do, so offsetX 200 puts the centre at x = 200.
                if(anim.offsetX == 0 && anim.offsetY == 0) {
                    anim.matrix.postTranslate(anim.pivotX - bitmap.getWidth() / 2, anim.pivotY - bitmap.getHeight() / 2);
                } else {
                    anim.matrix.postTranslate(anim.offsetX - bitmap.getWidth() / 2, anim.offsetY - bitmap.getHeight() / 2);
                }
                // Alpha runs from 0 to 1 and is mapped to 0 to 255, so 0.5 gives 127.
                paint.setAlpha((int) (anim.alpha * 255));
            }
            // The bitmap can be recycled between the earlier check and this draw; the animation is
            // then reset and removed rather than drawn.
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, anim.matrix, paint);
            } else {
                anim.reset();
                queue.remove(anim);
            }
        }

    }

    /**
     * 画布更新线程
     */
    public static class DrawThread extends Thread {
        public boolean running = true;
        /**
         * Resolved once at the start of run; the local variable then keeps the view for the rest
         * of the loop.
         */
        public WeakReference<AnimSurfaceView> viewRef;

        public DrawThread(AnimSurfaceView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            super.run();
            Canvas canvas;
            AnimSurfaceView view = null;
            if(viewRef != null) {
                view = viewRef.get();
            }
            if(view == null){
                return;
            }
            // Each pass locks, clears, draws the queue, posts and sleeps; an empty queue ends the
            // loop after that frame, and a null canvas breaks out at once.
            while (running) {
                SurfaceHolder surfaceHolder = null;
                if (view != null) {
                    surfaceHolder = view.getHolder();
                }
                canvas = null;
                try {
                    if (surfaceHolder != null) {
                        synchronized (surfaceHolder) {
                            try {
                                canvas = surfaceHolder.lockCanvas();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                running = false;
                                interrupt();
                            }
                            // With a canvas in hand the frame is cleared before drawing, so
                            // bitmaps from the previous frame never linger.
                            if (canvas != null) {
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 
                                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                if (view.queue != null && !view.queue.isEmpty()) {
                                    //画图片
                                    view.draw(canvas,view.paint);
                                } else {
                                    // Leaving running false lets start() build a fresh thread for
                                    // the next animation.
                                    running = false;
                                    this.interrupt();
                                }
                            } else {
                                //拿不到画布，结束绘制
                                break;
                            }
                        }
                    } else {
                        //surfaceHolder 已经被销毁
                        if(view.queue == null || view.queue.isEmpty()){
                            running = false;
                            this.interrupt();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    running = false;
                    this.interrupt();
                } finally {
                    try {
                        if (canvas != null && surfaceHolder != null) {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        running = false;
                        this.interrupt();
                    }
                }
                // After a self-interrupt the sleep throws at once, and the catch also clears the
                // view's drawThread field if it still points at this thread.
                try {
                    sleep(DELAY_FACTOR);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    running = false;
                    this.interrupt();
                    if (view.drawThread == this) {
                        view.drawThread = null;
                    }
                }
            }
            // A break leaves running true, so the surface is cleared only when the loop ended
            // through running becoming false.
            if(!running) {
                try {
                    //清空画布
                    view.clearCanvas();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 开始播放动画
     *
     * @param surfaceAnim anim
     */
    public void start(SurfaceAnim surfaceAnim) {
        if(!isSurfaceCreated){
            return;
        }
        // Entries with zero duration or an empty name are rejected here; play later also discards
        // those without animators.
        if (surfaceAnim == null
                || surfaceAnim.duration == 0
                || StringUtils.isEmptyOrNullStr(surfaceAnim.name)) {
            return;
        }
        //添加到队列中
        queue.add(surfaceAnim);
        //分发开始事件
        if (surfaceAnim.listeners != null) {
            surfaceAnim.dispatchStart();
        }
        // Reuses the current thread when it is alive and running, so adding animations to a busy
        // view starts no extra threads.
        start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destory();
    }

    /**
     * 开始动画的绘制
     */
    private synchronized void start() {
        try {
            // Synchronized with stop, so the drawThread field is not replaced while it is being
            // stopped; a thread that stopped itself is replaced.
            if (drawThread == null || drawThread.isInterrupted() || !drawThread.running) {
                drawThread = new DrawThread(this);
                if (drawThread != null) {
                    drawThread.running = true;
                    drawThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (surfaceViewCallBack != null) {
            surfaceViewCallBack.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.d("ZhaoApngAnim", "surfaceCreated()");
        isSurfaceCreated = true;
        //清空画布
        clearCanvas();
        if (surfaceViewCallBack != null) {
            surfaceViewCallBack.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.d("ZhaoApngAnim", "surfaceDestroyed()");
        // Cleared before stopping, so start requests made from now on are ignored until a surface
        // exists again.
        isSurfaceCreated = false;
        //停止绘制动画
        stop();
        if (surfaceViewCallBack != null) {
            surfaceViewCallBack.surfaceDestroyed(holder);
        }
    }

    private void destory() {
        stop();
    }

    /**
     * 停止动画
     */
    public synchronized void stop() {
        //停止画布绘制
        if (drawThread != null) {
            drawThread.running = false;
            // The interrupt wakes the thread from its sleep so it leaves the loop without another
            // full frame.
            drawThread.interrupt();
            drawThread = null;
        }
        //重置所有的动画
        if (queue != null) {
            // Entries are reset but left in the queue.
            for (SurfaceAnim anim : queue) {
                if (anim != null)
                    anim.reset();
            }
        }
        //清空画布
        clearCanvas();
    }

    /**
     Surface回调
     */
    public interface SurfaceCallBack {
        /**
         * Forwarded from the matching SurfaceHolder.Callback methods, after the view has updated
         * its own flag and cleared or stopped drawing.
         */
        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);

        void surfaceCreated(SurfaceHolder holder);

        void surfaceDestroyed(SurfaceHolder holder);

    }
}
