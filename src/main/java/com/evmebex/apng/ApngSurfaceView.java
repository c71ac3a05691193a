/*
 * Plays queued APNG animations on a translucent SurfaceView layered above its window. Callers
 * enqueue FrameConfig items with addApngForPlay and call start, which waits for surfaceCreated if
 * the surface does not exist yet. A single PlayThread then takes configs in order, turns each
 * source into a file path (copying asset sources to a cache path), parses the APNG and decodes
 * every frame into a pooled bitmap. Each frame is composed through FrameCompositor and drawn
 * scaled and offset onto the surface, with a sleep for the frame's delay, while listener callbacks
 * are posted to the main thread. The surface callbacks switch the thread's surfaceEnabled flag,
 * and stop, destory and detaching clear the queue and the surface.
 */
package com.evmebex.apng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AssetsUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;

import apng.player.core.ApngFrame;
import apng.player.core.ApngHeader;
import apng.player.core.ApngParser;
import apng.player.core.FrameCompositor;
import apng.cache.SingleBitmapPool;
import apng.cache.ImageLayout;
import apng.frame.FrameConfig;
import app.apng.AnimationListener;
import app.apng.ApngCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;


/**
 * Registers itself as the callback of its own holder in init, so the surface lifecycle drives when
 * drawing is allowed.
 */
public class ApngSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Shared between callers on the UI thread and the play thread; take blocks the play thread
     * while it is empty, so configs play one after another in insertion order.
     */
    public final LinkedBlockingQueue<FrameConfig> queue = new LinkedBlockingQueue<>();
    /**
     * Turns a frame delay, a fraction of a second, into milliseconds: a delay of 1/10 gives
     * round(1000 * 1 / 10) = 100 ms.
     */
    public static final float DELAY_FACTOR = 1000.0F;
    /**
     * Volatile because it is set by callers and read on the play thread and inside posted
     * runnables.
     */
    public volatile AnimationListener mListener;
    public PlayThread mPlayThread;

    /**
     * Created lazily in start, before any play thread exists, so decodeFrame can rely on it when
     * it runs.
     */
    public SingleBitmapPool bitmapCache;
    /**
     * decodeStream makes up to this count plus one attempts, so 3 allows four decodes in total.
     */
    public static int DECODE_MEMORY_RETRY_COUNT = 3;
    public static int HALF_TRANSPARENT = Color.parseColor("#7F000000");
    public ApngSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public ApngSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApngSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Z-order on top plus a translucent format let pixels cleared to transparent show the window
     * content underneath.
     */
    private void init(Context context){
        setZOrderOnTop(true);
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * The queue is unbounded, so this never blocks; the config plays after every config queued
     * before it.
     */
    public void addApngForPlay(FrameConfig config){
        queue.add(config);
    }

    /**
     * clearSurface runs before interrupt because it does nothing once the thread is interrupted.
     * mPlayThread is nulled so the next start builds a fresh thread.
     */
    public void destory(){
        if(queue != null){
            queue.clear();
        }

        if(mPlayThread != null){
            mPlayThread.clearSurface();
            mPlayThread.interrupt();
        }

        waitStart = false;
        mPlayThread = null;
        if(bitmapCache != null){
            bitmapCache.clear();
        }
    }

    @Override
    public void onAttachedToWindow() {
        LogUtils.d(TAG, "onAttachedToWindow()");
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching tears playback down, so a view that is attached again needs start to be called
        // again.
        LogUtils.d(TAG, "onDetachedFromWindow()");
        super.onDetachedFromWindow();
        destory();
    }

    public void setAnimationListener(AnimationListener listener){
        this.mListener = listener;
    }

    /**
     * Remembers a start request made before the surface existed; surfaceCreated replays it.
     */
    public boolean waitStart = false;
    /**
     * Returns early when the thread is already running and not interrupted, so repeated calls only
     * re-enable drawing.
     */
    public void start(){
        if(bitmapCache == null){
            bitmapCache = new SingleBitmapPool();
        }

        if(!isSurfaceCreated){
            waitStart = true;
            return;
        }
        if (mPlayThread == null) {
            mPlayThread = new PlayThread(this);
        }

        mPlayThread.setSurfaceEnabled(true);
        if (mPlayThread.isAlive() && !mPlayThread.isInterrupted()) {
            return;
        }
        mPlayThread.start();
    }

    /**
     * Clears the surface and the pending configs only; the config already being played keeps
     * running until its passes end, and the thread stays alive waiting on the queue.
     */
    public void stop(){
        if(mPlayThread != null){
            mPlayThread.clearSurface();
        }
        if(queue != null){
            queue.clear();
        }
    }

    private final static String TAG = "ApngAnim";
    public boolean isSurfaceCreated = false;
    /**
     * Re-enables drawing for an existing thread and runs any start that was deferred while no
     * surface existed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceCreated()");
        isSurfaceCreated = true;
        if (this.mPlayThread != null) {
            this.mPlayThread.setSurfaceEnabled(true);
        }
        if(waitStart){
            start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * With drawing disabled, drawFrame and clearSurface return without locking a canvas, while
     * play keeps decoding, sleeping and posting callbacks.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceDestroyed()");
        isSurfaceCreated = false;
        if (this.mPlayThread != null) {
            this.mPlayThread.setSurfaceEnabled(false);
        }
    }

    /**
     * Holds the view through a WeakReference so the thread does not keep it alive; each method
     * re-reads the reference and gives up when the view is gone.
     */
    public static class PlayThread extends Thread {
        public final WeakReference<ApngSurfaceView> viewRef;
        /**
         * Written from the UI thread through setSurfaceEnabled and read on this thread, hence
         * volatile.
         */
        public volatile boolean surfaceEnabled;
        /**
         * Image size read from the file in play; used as the target size for pooled bitmaps in
         * decodeFrame and decodeStream.
         */
        public int width, height;
        public FrameCompositor renderer;
        /**
         * Set once per config from its first frame and used for every frame drawn afterwards.
         */
        public float scale;

        public PlayThread(ApngSurfaceView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * Runs at display priority until interrupted; the finally block releases the compositor on
         * every exit path.
         */
        @Override
        public void run() {
            LogUtils.d(TAG, "PlayThread run()");
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DISPLAY);
            renderer = new FrameCompositor();
            try {
                FrameConfig config;
                while (!isInterrupted()) {
                    try {
                        // When the view has been collected the loop spins without taking from the
                        // queue.
                        if(this.viewRef == null || this.viewRef.get() == null){
                            continue;
                        }
                        final ApngSurfaceView view = this.viewRef.get();
                        config = view.queue.take();
                        play(config);
                        // Only when nothing else is queued: an asset config with a loop count of 1
                        // leaves its last frame on screen, anything else is cleared, and
                        // completion is reported. With more configs queued, the next one starts
                        // without a clear and without a completion callback.
                        if (view.queue.isEmpty()) {
                            if(config.fromAssets &&  config.loopCount == 1){
                                LogUtils.d(TAG, "drawFrame stayAtEnd");
                            }else{
                                clearSurface();
                            }
                            notifyAnimationCompleted();
                        }
                    } catch (final InterruptedException mE) {
                        LogUtils.d(TAG, Log.getStackTraceString(mE));
                        interrupt();
                        return;
                    }
                }
            }finally {
                renderer.release();
            }
        }

        /**
         * Posts through view.post so onAnimationCompleted runs on the UI thread; the listener is
         * checked again inside the runnable because it can change before the runnable runs.
         */
        public final void notifyAnimationCompleted() {
            if(this.viewRef == null || this.viewRef.get() == null){
                return;
            }
            final ApngSurfaceView view = this.viewRef.get();
            if(view.mListener == null){
                return;
            }
            view.post(new Runnable() {
                @Override
                public void run() {
                    if(view.mListener != null){
                        view.mListener.onAnimationCompleted();
                    }
                }
            });
        }
        /**
         * Reports start, resolves the file, then plays the computed number of passes over all
         * frames and reports stop. Failures report onLoadFail instead, and an interrupt ends
         * playback with no stop callback.
         */
        public final void play(FrameConfig config) throws InterruptedException {
            if(this.viewRef == null || this.viewRef.get() == null){
                return;
            }
            final ApngSurfaceView view = this.viewRef.get();
            try {
                UIHandler.get().post(() -> {
                    if(view.mListener != null){
                        view.mListener.onAnimationStart(config);
                    }
                });
                // A source that is not an absolute path is treated as an asset name and copied
                // once to its cache path, whenever FileUtils reports that cache file empty.
                String source = SourceWrapper.get(config.source);
                if(!source.startsWith(File.separator)){
                    String playSource = ApngCache.getCachePath(source);
                    if(FileUtils.isFileEmpty(playSource)){
                        AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(), source, playSource);
                    }
                    source = playSource;
                }

                // A missing file ends this config with onLoadFail only; onAnimationStart has
                // already been posted.
                if(!FileUtils.isFileExists(source)){
                    UIHandler.get().post(() -> {
                        if(view.mListener != null){
                            view.mListener.onLoadFail(config);
                        }
                    });
                    return;
                }

                // A bounds-only decode reads the image size without allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source, options);
                width = options.outWidth;
                height = options.outHeight;

                ApngParser mDecoder = new ApngParser(source);
                ApngHeader header = mDecoder.readHeader();

                // The pass count is the config's loop count times the file's own play count, and a
                // file play count of 0 counts as 1. Example: config 2 with header 3 gives 6
                // passes, and config 2 with header 0 gives 2. A config of FrameConfig.LOOP_INFINITE
                // plays without bound, whatever the header.
                int loopCount = config.loopCount == FrameConfig.LOOP_INFINITE ? FrameConfig.LOOP_INFINITE
                        : config.loopCount * (header.getPlayCount() == 0 ? 1 : header.getPlayCount());
                // LOOP_INFINITE keeps the outer loop running whatever the value of i.
                boolean infinite = loopCount == FrameConfig.LOOP_INFINITE;
                for (int i = 0; i < loopCount || infinite; i++) {
                    final int index = i;
                    // onAnimationRepeat is posted for every pass after the first.
                    UIHandler.get().post(() -> {
                        if(index != 0){
                            if(view.mListener != null){
                                view.mListener.onAnimationRepeat(config);
                            }
                        }
                    });
                    // Rewinds the decoder before each later pass; in infinite mode even the first
                    // pass starts with a reset.
                    if (i > 0 || infinite) {
                        mDecoder.reset();
                    }

                    for (int j = 0; j < header.getFrameCount(); j++) {
                        final int frameIndex = j;

                        UIHandler.get().post(() -> {
                            if(view.mListener != null){
                                view.mListener.onAnimationFrame(config, header.getFrameCount(), frameIndex);
                            }
                        });

                        ApngFrame mFrame = mDecoder.nextFrame();
                        // A missing frame ends the current pass early.
                        if (mFrame == null) {
                            break;
                        }
                        long startTime = System.currentTimeMillis();
                        Bitmap mBitmap = decodeFrame(j, mFrame);
                        // Scale and compositor size come from the first frame of the first pass
                        // only.
                        if(i == 0 && j == 0){
                            int frameWidth = mFrame.getWidth();
                            int frameHeight = mFrame.getHeight();
                            scale = computeScale(config.sampleWidth, frameWidth, frameHeight, view.getWidth(), view.getHeight());
                            renderer.setSize(frameWidth, frameHeight);

                        }
                        drawFrame(config, mFrame, mBitmap, header.getFrameCount(), j);
                        // After the last frame of a pass is drawn, its bitmap is recycled and the
                        // pool cleared, so the next pass decodes frame 0 into a fresh bitmap.
                        if (j == header.getFrameCount() - 1) {
                            if (mBitmap != null) {
                                mBitmap.recycle();
                            }
                            view.bitmapCache.clear();
                        }
                        // frame delay in ms, minus the time already spent decoding and drawing
                        int timeGap = Math.round(DELAY_FACTOR * mFrame.getDelayNum() / mFrame.getDelayDen());
                        timeGap = timeGap - (int) (System.currentTimeMillis() - startTime);
                        Thread.sleep(timeGap > 0 ? timeGap : 0);
                        // Fires only for single-pass playback with a positive sourceType, after
                        // the frame sourceType places before the end; with 20 frames and
                        // sourceType 3 it follows frame 17's delay.
                        if(loopCount == 1 &&
                                config.sourceType > 0 &&
                                j == header.getFrameCount() - config.sourceType){
                            UIHandler.get().post(() -> {
                                if(view.mListener != null){
                                    view.mListener.onNotifyOnLastFrame(config, header.getFrameCount(), frameIndex);
                                }
                            });

                        }

                    }
                }
                // Runs after all passes finish and frees pooled bitmaps before onAnimationStop is
                // posted.
                if(view.bitmapCache != null){
                    view.bitmapCache.clear();
                }
                UIHandler.get().post(() -> {
                    if(view.mListener != null){
                        view.mListener.onAnimationStop(config);
                    }
                });

            } catch (final InterruptedException mE) {
                // Restores the interrupt flag so run's loop stops after this config.
                LogUtils.e(TAG, Log.getStackTraceString(mE));
                interrupt();
            } catch (final IOException mE) {
                LogUtils.e(TAG, Log.getStackTraceString(mE));
                UIHandler.get().post(() -> {
                    if(view.mListener != null){
                        view.mListener.onLoadFail(config);
                    }
                });
            } catch (final FormatNotSupportException mE) {
                LogUtils.e(TAG, Log.getStackTraceString(mE));
                UIHandler.get().post(() -> {
                    if(view.mListener != null){
                        view.mListener.onLoadFail(config);
                    }
                });
            }
        }

        /**
         * Frame 0 gets a bitmap from the pool and puts the decoded result back into it, so later
         * frames can decode into that memory; later frames catch any Throwable and return null on
         * failure.
         */
        public final Bitmap decodeFrame(int frameIndex, ApngFrame frame){
            if(this.viewRef == null || this.viewRef.get() == null){
                return null;
            }
            Bitmap bitmap = null;
            final ApngSurfaceView view = this.viewRef.get();
            if(frameIndex == 0){
                bitmap = view.bitmapCache.obtainBitmap(width, height);
                bitmap = decodeStream(frame.getImageStream(), bitmap);
                view.bitmapCache.addBitmap(bitmap);
                return bitmap;
            }
            try {
                Bitmap inBitmap = view.bitmapCache.obtainBitmap(width, height);
                bitmap = decodeStream(frame.getImageStream(), inBitmap);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Decodes into the pooled bitmap when it is mutable, not recycled and at least width *
         * height * 4 bytes (ARGB_8888), e.g. 80000 bytes for 200 x 100. It is resized to the file
         * size if needed and erased so pixels from the previous frame do not show through
         * transparent areas.
         */
        public final Bitmap decodeStream(InputStream inputStream, Bitmap inBitmap){
            BitmapFactory.Options tmpOptions = new BitmapFactory.Options();
            tmpOptions.inJustDecodeBounds = true;
            tmpOptions.outWidth = width;
            tmpOptions.outHeight = height;
            tmpOptions.inSampleSize = 1;
            String message = "current frame size:" + tmpOptions.outWidth + "-" + tmpOptions.outHeight;
            if (inBitmap != null && !inBitmap.isRecycled() && inBitmap.isMutable()) {
                if (!tmpOptions.inPurgeable) {
                    tmpOptions.inMutable = true;
                }
                int size = tmpOptions.outWidth * tmpOptions.outHeight * 4;
                int inBitmapSize = inBitmap.getAllocationByteCount();
                // reuse the pooled bitmap only when it is large enough for this frame
                if (inBitmap != null && inBitmapSize >= size) {
                    if (inBitmap.getWidth() != tmpOptions.outWidth
                            || inBitmap.getHeight() != tmpOptions.outHeight) {
                        inBitmap.reconfigure(tmpOptions.outWidth, tmpOptions.outHeight, Bitmap.Config.ARGB_8888);
                    }
                    inBitmap.eraseColor(0);
                    tmpOptions.inBitmap = inBitmap;
                }
            }
            tmpOptions.inJustDecodeBounds = false;
            tmpOptions.inMutable = true;

            // A stream without mark support is wrapped in a BufferedInputStream; marking at the
            // start with an unlimited limit lets each retry reset and read the whole frame again.
            InputStream stream = inputStream != null && !inputStream.markSupported() ? new BufferedInputStream(inputStream) : inputStream;
            if (stream != null) {
                stream.mark(Integer.MAX_VALUE);
            }
            // OutOfMemoryError doubles inSampleSize, 1 to 2 to 4 to 8, and retries.
            // IllegalArgumentException with a reuse bitmap drops it and retries, and without one
            // returns null. Any other exception stops the loop, and running out of attempts also
            // returns null.
            for (int time = 0; time <= DECODE_MEMORY_RETRY_COUNT; time++) {
                Bitmap bitmap = null;
                try {
                    if (time > 0 && stream != null) {
                        stream.reset();
                    }
                    bitmap = BitmapFactory.decodeStream(stream, null, tmpOptions);
                } catch (OutOfMemoryError e) {
                    tmpOptions.inSampleSize *= 2;
                    continue;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    if (tmpOptions.inBitmap != null) {
                        tmpOptions.inBitmap = null;
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                return bitmap;
            }
            return null;
        }
        /**
         * Skipped while the surface is disabled or the thread is interrupted. The frame is
         * composed with earlier state by the renderer, the canvas is cleared to transparent, and
         * the result is scaled and then translated by the offsets from ImageLayout.
         */
        public final void drawFrame(FrameConfig config, ApngFrame frame, Bitmap bitmap, int frameCount, int currentFrame) {
            if (this.surfaceEnabled == false || isInterrupted()) {
                return;
            }
            if(this.viewRef == null || this.viewRef.get() == null){
                return;
            }
            SurfaceView view = this.viewRef.get();
            Canvas canvas = null;
            try {
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap renderBitmap = renderer.compose(frame, bitmap);

                canvas = view.getHolder().lockCanvas();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                float[] offsets = ImageLayout.computeOffset(canvas, renderBitmap, config.sampleHeight, scale, config.duration);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // postTranslate applies after the scale, so offsets are in canvas pixels rather
                // than in scaled image units.
                matrix.postTranslate(offsets[0], offsets[1]);
                canvas.drawBitmap(renderBitmap, matrix, null);
            } catch (Exception e) {
                LogUtils.d(TAG, "draw error msg:" + Log.getStackTraceString(e));
            } finally {
                // Posting in finally returns a locked canvas even when drawing throws; a null
                // canvas means nothing was locked.
                if (canvas != null) {
                    view.getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * type comes from config.sampleWidth; any value other than 1, 2 or 3 keeps a scale of 1.
         * For fitting, a 100 x 50 frame in a 300 x 300 view gives width scale 3 and height scale
         * 6, and 3 is used.
         */
        public final float computeScale(int type, int width, int height, int viewWidth, int viewHeight){
            float scale = 1.0F;
            switch (type){
                // fill the view's width
                case 1:
                    scale = viewWidth * 1.0f / width;
                    break;
                // fill the view's height
                case 2:
                    scale = viewHeight * 1.0f / height;
                    break;
                // fit inside the view
                case 3:
                    float widthScale = viewWidth * 1.0f / width;
                    float heightScale = viewHeight * 1.0f / height;
                    scale = widthScale <= heightScale ? widthScale : heightScale;
                    break;
            }

            return scale;
        }

        /**
         * Clears only while drawing is enabled and the thread is not interrupted, so callers must
         * clear before interrupting.
         */
        public void clearSurface() {
            if(this.viewRef == null || this.viewRef.get() == null){
                return;
            }
            SurfaceView view = this.viewRef.get();
            if (this.surfaceEnabled && !isInterrupted()) {
                try {
                    Canvas canvas = view.getHolder().lockCanvas();
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    view.getHolder().unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    LogUtils.d(TAG, "draw error msg:" + Log.getStackTraceString(e));
                }
            }
        }

        /**
         * Called from the UI thread by start and the surface callbacks.
         */
        public void setSurfaceEnabled(boolean enabled) {
            LogUtils.d(TAG, "surfaceEnabled:" + enabled);
            this.surfaceEnabled = enabled;
        }
    }
}
