/*
 * Plays APNG animations inside an image view. Callers queue FrameConfig items through start, and
 * one background ApngPlayThread takes them in order. For each config the thread resolves the
 * source to a file, copying non-absolute paths out of assets into a cache, then parses and decodes
 * the frames. It hands each frame bitmap to the view, which draws it in onDraw with a scale chosen
 * from the config's sampleWidth. The thread writes currBitmap, mScale, scaleType, bitmapRect and
 * drawRect and then posts an invalidate, while the UI thread reads them when drawing; listener
 * callbacks are posted to the UI thread through LYGThread.uiThread.
 */
package com.evmebex.apng.apngimageview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.AssetsUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.apng.FormatNotSupportException;
import com.evmebex.apng.saku.R;

import apng.player.core.ApngFrame;
import apng.player.core.ApngHeader;
import apng.player.core.ApngParser;
import apng.frame.FrameConfig;
import apng.cache.ApngDecoder;
import app.apng.AnimationListener;
import app.apng.ApngCache;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

public class ApngImageView extends AppCompatImageView {

    /**
     * Written by the play thread from the first decoded frame of each config and read in onDraw.
     * While it is still zero, every onDraw branch draws nothing.
     */
    public volatile float mScale;
    /**
     * Bounds of the file as read by BitmapFactory, used to size the decoder canvas.
     */
    public int baseWidth;
    public int baseHeight;

    //缩放方式, 取值对应 onDraw 与 computeScale 中的分支
    public int scaleType;

    /**
     * When true, the decoder is reset after each config finishes, as long as the thread is still
     * running.
     */
    public boolean isNeedCache = true;

    /**
     * Created lazily in start and reused by every config the thread plays.
     */
    public ApngDecoder apngFrameDecoder;
    public ApngPlayThread mPlayThread;

    /**
     * Unbounded hand-off between start, which adds, and the play thread, which blocks in take.
     * stop empties it.
     */
    public final LinkedBlockingQueue<FrameConfig> queue = new LinkedBlockingQueue<>();
    public volatile AnimationListener mListener;


    public ApngImageView(Context context) {
        this(context, null);
    }

    public ApngImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApngImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Last decoded frame, set by drawFrame from the play thread.
     */
    public Bitmap currBitmap;
    /**
     * Drawn instead of currBitmap when a clear has been requested.
     */
    public Bitmap bitmap = null;
    /**
     * One-shot request consumed by the next onDraw. start resets it so a pending clear does not
     * replace the first new frame.
     */
    public boolean isClearBitmap = false;


    private void init(Context context) {
        Resources r = getResources();
        // Decoded once at construction, so clearCanvas always has a bitmap to draw.
        bitmap = BitmapFactory.decodeResource(r, R.drawable.trans_1px);
    }

    /**
     * Set by computeScale for sample types 6 and 8. In onDraw only case 8 reads them, and it falls
     * back to matrix scaling when either is null.
     */
    public Rect drawRect;
    public Rect bitmapRect;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The flag is cleared before drawing, so the placeholder is painted once. A later redraw
        // without a new clear request shows currBitmap again.
        if (isClearBitmap) {
            isClearBitmap = false;
            canvas.drawBitmap(bitmap, new Matrix(), null);
        } else {
            switch (scaleType) {
                case 4:
                    // Skips drawing before the first frame has set mScale, and skips a recycled
                    // bitmap.
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        // Scales first, then moves the bitmap so its bottom meets the view bottom.
                        // With view height 800, bitmap height 300 and scale 2, y = 800 - 600 =
                        // 200.
                        matrix.postTranslate(0, getHeight() - (currBitmap.getHeight() * mScale));
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 5:
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 6:
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        // Centers the scaled bitmap. With view width 1080, bitmap width 500 and
                        // scale 1.5, x = (1080 - 750) / 2 = 165.
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 7:
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 8:
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        if (bitmapRect != null && drawRect != null) {
                            // Maps the whole bitmapRect onto drawRect, stretching the frame to the
                            // view size regardless of mScale.
                            canvas.drawBitmap(currBitmap, bitmapRect, drawRect, null);
                        } else {
                            matrix.setScale(mScale, mScale);
                            canvas.drawBitmap(currBitmap, matrix, null);
                        }

                    }
                    break;
                case 9:
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                default:
                    // Scales around the top-left corner with no translation.
                    if (mScale != 0 && currBitmap != null && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
            }

        }
    }

    /**
     * Stored in a volatile field because UI-thread lambdas read it while the play thread runs.
     */
    public void setAnimationListener(AnimationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching ends playback and resets the decoder.
        destory();
    }

    public LinkedBlockingQueue<FrameConfig> getQueue() {
        return queue;
    }

    public boolean isNeedCache() {
        return isNeedCache;
    }

    public void setNeedCache(boolean needCache) {
        this.isNeedCache = needCache;
    }

    /**
     * Enqueues before checking the thread, so a running thread picks the config up from take. A
     * new thread starts only when none exists, or when the old one has died or carries an
     * interrupt flag. Exceptions are printed, not thrown.
     */
    public synchronized void start(FrameConfig mFrameConfig) {
        try {
            this.queue.add(mFrameConfig);
            if (null == apngFrameDecoder) {
                apngFrameDecoder = new ApngDecoder();
            }
            this.isClearBitmap = false;
            if (null == this.mPlayThread) {
                threadStart();
            } else {
                if (!mPlayThread.isAlive() || mPlayThread.isInterrupted()) {
                    threadStart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing running first makes the frame and loop checks in playAnimation stop even while a
     * decode is in progress. The interrupt then wakes a thread blocked in take or sleep.
     */
    public void stop() {
        if (this.mPlayThread != null) {
            this.mPlayThread.setRunning(false);
        }
        if (this.mPlayThread != null) {
            this.mPlayThread.interrupt();
            this.mPlayThread = null;
        }
        // Drops configs still waiting, so they are never played. The canvas is then cleared.
        if (null != this.queue)
            this.queue.clear();
        clearCanvas();
    }


    /**
     * Replaces the mPlayThread reference with a new thread. start only calls this when the
     * previous thread is null, dead or interrupted.
     */
    private synchronized void threadStart() {
        try {
            this.mPlayThread = new ApngPlayThread(this);
            this.mPlayThread.setRunning(true);
            this.mPlayThread.start();
            LogUtils.d(() -> "threadStart new");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除绘图
     */
    public void clearCanvas() {
        // The flag must be set before the invalidate is posted, so that redraw paints the
        // placeholder. The play thread calls this method, so the invalidate is routed to the UI
        // thread.
        this.isClearBitmap = true;
        try {
            LYGThread.uiThread(b -> invalidate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destory() {
        stop();
        if (null != this.mPlayThread) {
            this.mPlayThread.interrupt();
            this.mPlayThread = null;
        }
        if (null != apngFrameDecoder) {
            // Drops decoder state after playback has stopped.
            apngFrameDecoder.reset();
        }

    }

    /**
     * Converts an APNG frame delay, which is numerator divided by denominator seconds, into
     * milliseconds.
     */
    public static final float DELAY_FACTOR = 1000.0f;
    /**
     * Holds the view only through a WeakReference, and looks it up again before every callback.
     */
    public static class ApngPlayThread extends Thread {

        public final WeakReference<ApngImageView> viewRef;
        /**
         * Volatile because stop clears it from another thread. The playback loops and drawFrame
         * check it.
         */
        public volatile boolean running;

        public ApngPlayThread(ApngImageView imageView) {
            this.viewRef = new WeakReference<ApngImageView>(imageView);
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            // The view is resolved once. If it has already been collected, the thread exits
            // without any callbacks.
            ApngImageView imageView = null;
            if (viewRef != null && viewRef.get() != null) {
                imageView = viewRef.get();
            }
            if (imageView == null) {
                return;
            }
            try {
                // Serves configs one at a time in queue order until interrupted. take blocks while
                // the queue is empty.
                while (!this.isInterrupted()) {
                    FrameConfig mFrameConfig = imageView.queue.take();
                    if (null == mFrameConfig) {
                        notifyCompleted();
                        continue;
                    }
                    playAnimation(mFrameConfig);
                }
            } catch (InterruptedException e) {
                // Reached from take or from the frame sleep in playAnimation. Setting the flag
                // again leaves the thread marked interrupted.
                this.interrupt();
            } finally {
                // Every exit reports a stop with a null config and clears the canvas if no configs
                // are queued.
                notifyStop(null);
                // Skipped after stop, since stop sets running to false. destory resets the decoder
                // on its own path.
                if (running && imageView.isNeedCache && imageView.apngFrameDecoder != null) {
                    imageView.apngFrameDecoder.reset();
                }
            }
        }

        /**
         * Posts onAnimationStop, then clears the canvas only when nothing else is queued. The last
         * frame therefore stays visible when another animation is waiting.
         */
        public final void notifyStop(@Nullable final FrameConfig mFrameConfig) {
            if (viewRef != null) {
                ApngImageView imageView = viewRef.get();
                if (imageView != null) {
                    LYGThread.uiThread(b -> {
                        ApngImageView img = viewRef.get();
                        if (img != null && img.mListener != null) {
                            img.mListener.onAnimationStop(mFrameConfig);
                        }
                    });
                    //从assets中读取文件且只播放一次时,播放完成之后不再清空UI
                    if ((mFrameConfig != null && mFrameConfig.fromAssets && mFrameConfig.loopCount == 1)) {
                        return;
                    }

                    if (imageView.queue.size() == 0) {
                        imageView.clearCanvas();
                    }
                }
            }
        }

        /**
         * Does nothing without a listener. Otherwise it clears the canvas and posts
         * onAnimationCompleted.
         */
        public final void notifyCompleted() {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            ApngImageView imageView = viewRef.get();
            if (imageView == null || imageView.mListener == null) {
                return;
            }
            imageView.clearCanvas();
            LYGThread.uiThread(b -> {
                ApngImageView view = viewRef.get();
                if (view != null && view.mListener != null) {
                    view.mListener.onAnimationCompleted();
                    LogUtils.d(()->"onAnimationCompleted");
                }
            });
        }

        /**
         * Posts onAnimationStart, resolves the file, reads its bounds and header, loads the
         * decoder, then plays the total loop count frame by frame. An InterruptedException from
         * sleep propagates to run and ends the thread.
         */
        public final void playAnimation(final FrameConfig mFrameConfig) throws InterruptedException {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            ApngImageView imageView = viewRef.get();
            try {
                LYGThread.uiThread(b -> {
                    ApngImageView view = viewRef.get();
                    if (view != null && view.mListener != null) {
                        view.mListener.onAnimationStart(mFrameConfig);
                    }
                });
                String mPath = SourceWrapper.get(mFrameConfig.source);
                // 从 Assets 拷贝 apng 文件,再解析
                if (!mPath.startsWith(File.separator)) {
                    // Copies only when the cached file is empty, so later plays of the same asset
                    // reuse the copy. Paths that start with the separator are used as they are.
                    String cacheApngPath = ApngCache.getCachePath(mPath);
                    if (FileUtils.isFileEmpty(cacheApngPath)) {
                        AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(), mPath, cacheApngPath);
                    }
                    mPath = cacheApngPath;
                }
                // Covers both a missing absolute path and an asset copy that left no file.
                if (!FileUtils.isFileExists(mPath)) {
                    LYGThread.uiThread(b -> {
                        ApngImageView view = viewRef.get();
                        if (view != null && view.mListener != null) {
                            view.mListener.onLoadFail(mFrameConfig);
                        }
                    });
                    return;
                }

                //读系统图片大小
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Fills only outWidth and outHeight without decoding pixels. For a PNG these are
                // the full image dimensions.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mPath, options);

                imageView.baseWidth = options.outWidth;
                imageView.baseHeight = options.outHeight;
                // The same value selects both the computeScale branch and the onDraw branch.
                imageView.scaleType = mFrameConfig.sampleWidth;

                final ApngParser pngParser = new ApngParser(mPath);
                final ApngHeader pngHeader = pngParser.readHeader();
                //处理播放次数
                int loopCount = pngHeader.getLoopCount();
                //png 文件的循环次数为0时按1次计算,再乘以配置的播放次数
                loopCount = mFrameConfig.loopCount == FrameConfig.LOOP_INFINITE ? FrameConfig.LOOP_INFINITE
                        : (loopCount == 0 ? 1 : loopCount) * mFrameConfig.loopCount;
                // Example: header 0 with config 3 gives 1 * 3 = 3 passes, and header 2 with config
                // 2 gives 4. A config of LOOP_INFINITE plays until stopped.
                boolean infinity = (loopCount == FrameConfig.LOOP_INFINITE);

                //解码器初始化, 绘图
                imageView.apngFrameDecoder.setCanvasHeight(imageView.baseHeight);
                imageView.apngFrameDecoder.setCanvasWidth(imageView.baseWidth);
                // The canvas size must be set before load.
                imageView.apngFrameDecoder.load(new File(mPath));
                // Checking running here and in the frame loop lets stop end playback after the
                // current frame.
                for (int playCount = 0; (playCount < loopCount || infinity) && running; playCount++) {
                    if (playCount != 0){
                        LYGThread.uiThread(b -> {
                            ApngImageView view = viewRef.get();
                            if (view != null && view.mListener != null) {
                                view.mListener.onAnimationRepeat(mFrameConfig);
                            }
                        });
                    }
                    if ((playCount > 0) || (infinity)) {
                        // The first finite pass reads from the new parser right after its header.
                        // Later passes, and every infinite pass, rewind it first.
                        pngParser.reset();
                    }
                    int frameCount = pngHeader.getFrameCount();
                    for (int i = 0; i < frameCount && running; i++) {
                        // Copied into a final local because the lambda runs later, after i has
                        // moved on.
                        final int frameNo = i;
                        LYGThread.uiThread(b -> {
                            ApngImageView view = viewRef.get();
                            if (view != null && view.mListener != null) {
                                if (pngHeader != null) {
                                    view.mListener.onAnimationFrame(mFrameConfig, pngHeader.getFrameCount(), frameNo);
                                }
                            }
                        });

                        //耗时
                        long beginTime = System.currentTimeMillis();
                        // A missing frame ends only this pass. The outer loop still continues to
                        // the next pass.
                        ApngFrame apngFrame = pngParser.nextFrame();
                        if (apngFrame == null) {
                            break;
                        }
                        Bitmap bitmap = imageView.apngFrameDecoder.decodeFrame(i, apngFrame.getImageStream());
                        if (bitmap != null) {
                            // The scale is computed once per config, from the first frame's size
                            // and the view's size at that moment. Later frames and passes reuse
                            // it.
                            if (playCount == 0 && i == 0) {
                                int apngFrameWidth = apngFrame.getWidth();
                                int apngFrameHeight = apngFrame.getHeight();
                                imageView.mScale = computeScale(mFrameConfig.sampleWidth, apngFrameWidth, apngFrameHeight, imageView.getWidth(), imageView.getHeight());
                            }
                            drawFrame(bitmap);
                            float numerator = apngFrame.getDelayNumerator();
                            float denominator = apngFrame.getDelayDenominator();
                            // The frame delay minus the decode time already spent. For 1/10 s and
                            // 30 ms of decoding, this sleeps 100 - 30 = 70 ms; a negative result
                            // becomes 0.
                            int animationDelay = Math.round(numerator * DELAY_FACTOR / denominator) - (int) (System.currentTimeMillis() - beginTime);
                            Thread.sleep(animationDelay > 0 ? animationDelay : 0);
                            //只播放一遍时, 到倒数第 sourceType 帧通知
                            if (loopCount == 1 && mFrameConfig.sourceType > 0 && i == (pngHeader.getFrameCount() - mFrameConfig.sourceType)) {
                                LYGThread.uiThread(b -> {
                                    ApngImageView view = viewRef.get();
                                    if (view != null && view.mListener != null) {
                                        view.mListener.onNotifyOnLastFrame(mFrameConfig, pngHeader.getFrameCount(), frameNo);
                                    }
                                });
                            }
                        } else {
                            // A frame that fails to decode ends this pass.
                            break;
                        }
                    }
                }
                // Reached after normal completion, or when stop ended the loops.
                notifyStop(mFrameConfig);
            } catch (IOException e) {
                // On both failure paths the listener gets onLoadFail and the canvas is cleared,
                // but notifyStop is not called.
                LogUtils.showException(e);
                LYGThread.uiThread(b -> {
                    ApngImageView view = viewRef.get();
                    if (view != null && view.mListener != null) {
                        view.mListener.onLoadFail(mFrameConfig);
                    }
                });
                imageView.clearCanvas();

            } catch (FormatNotSupportException e) {
                LYGThread.uiThread(b -> {
                    ApngImageView view = viewRef.get();
                    if (view != null && view.mListener != null) {
                        view.mListener.onLoadFail(mFrameConfig);
                    }
                });
                imageView.clearCanvas();
            } finally {
                // After each config, the decoder state is discarded when caching is on, unless
                // this thread was stopped and the decoder may already belong to another user.
                if (running && imageView.isNeedCache && imageView.apngFrameDecoder != null) {
                    imageView.apngFrameDecoder.reset();
                }
            }
        }

        //png 流宽高 与 系统图片宽高 进行一个比例换算
        public final float computeScale(int sampleType, int apngFrameWidth, int apngFrameHeight, int systemFrameWidth, int systemFrameHeight) {
            // Examples: types 1, 4 and 5 fit the width, so a 540-wide frame in a 1080-wide view
            // gives 2.0. Types 3 and 7 take the smaller axis ratio, and type 6 takes the larger
            // one. Type 8 leaves 1.0 and sets full-size rects. Type 9 fits but never enlarges, so
            // a 200x200 frame in a 1080x1920 view gives min(5.4, 9.6) = 5.4, capped to 1.0. Every
            // other type returns 1.0.
            float scale = 1.0f;
            if (viewRef == null || viewRef.get() == null) {
                return scale;
            }
            ApngImageView imageView = viewRef.get();
            float scaleX;
            float scaleY;
            float scaleHeight;
            float scaleWidth;
            switch (sampleType) {
                case 1:
                case 4:
                case 5:
                    scale = (float) systemFrameWidth / (float) apngFrameWidth;
                    break;
                case 2:
                    scale = (float) systemFrameHeight / (float) apngFrameHeight;
                    break;
                case 3:
                    scaleX = (float) systemFrameWidth / (float) apngFrameWidth;
                    scaleY = (float) systemFrameHeight / (float) apngFrameHeight;
                    scale = Math.min(scaleX, scaleY);
                    break;
                case 6:
                    scaleHeight = (float) systemFrameHeight / (float) apngFrameHeight;
                    scaleWidth = (float) systemFrameWidth / (float) apngFrameWidth;
                    scale = Math.max(scaleHeight, scaleWidth);
                    // Offsets of the crop in frame pixels. For a 400x300 frame in a 1080x1920
                    // view, scale = 6.4, dx = (2560 - 1080) / 6.4 / 2 = 115, dy = 0. The dy
                    // expression is truncated to int before the halving.
                    int dx = (int) ((apngFrameWidth * scale - imageView.getWidth()) / scale / 2);
                    int dy = (int) ((apngFrameHeight * scale - imageView.getHeight()) / scale) / 2;
                    imageView.bitmapRect = new Rect(dx, dy, apngFrameWidth, apngFrameHeight);
                    imageView.drawRect = new Rect(0, 0, imageView.getWidth(), imageView.getHeight());
                    break;
                case 7:
                    scaleX = (float) systemFrameWidth / (float) apngFrameWidth;
                    scaleY = (float) systemFrameHeight / (float) apngFrameHeight;
                    scale = Math.min(scaleX, scaleY);
                    break;
                case 8:
                    // Selects the whole frame so onDraw case 8 stretches it over the full view.
                    imageView.bitmapRect = new Rect(0, 0, apngFrameWidth, apngFrameHeight);
                    imageView.drawRect = new Rect(0, 0, imageView.getWidth(), imageView.getHeight());
                    break;
                case 9:
                    scaleHeight = (float) systemFrameHeight / (float) apngFrameHeight;
                    scaleWidth = (float) systemFrameWidth / (float) apngFrameWidth;
                    scale = Math.min(scaleHeight, scaleWidth);
                    if (scale > 1.0f) {
                        scale = 1.0f;
                    }
                    break;
                default:
                    break;
            }
            return scale;
        }

        /**
         * Publishes the bitmap to the view and requests a redraw from this background thread. Once
         * running is false, frames decoded after stop are not shown.
         */
        public final void drawFrame(Bitmap bitmap) {
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            ApngImageView imageView = viewRef.get();
            if (!running || imageView == null) {
                return;
            }
            try {
                imageView.currBitmap = bitmap;
                imageView.postInvalidate();
            } catch (Exception e) {
                LogUtils.d("SampleApngAnim", "draw error msg:" + Log.getStackTraceString(e));
            }
        }
    }


    /**
     * One Matrix shared by every onDraw branch. Each branch calls setScale first, which replaces
     * any earlier transform.
     */
    public Matrix matrix = new Matrix();
}
