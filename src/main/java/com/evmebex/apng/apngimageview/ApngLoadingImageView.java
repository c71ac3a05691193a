/*
 * Plays an APNG animation on a background thread and draws its frames into this ImageView. start
 * stores a FrameConfig in animParams and, when no thread is running, launches a LoadingPlayThread
 * that reaches the view only through a weak reference. That thread reads animParams over and over
 * and resolves the source to a file path, copying a relative name from assets into a cache path
 * first. It decodes each frame with an ApngDecoder and hands it over through currBitmap and
 * postInvalidate. onDraw scales and places currBitmap by scaleType and mScale, and stop interrupts
 * the thread and sets isClearBitmap so the next draw shows the placeholder bitmap.
 */
package com.evmebex.apng.apngimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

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
import app.apng.ApngCache;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ApngLoadingImageView extends AppCompatImageView {
    /**
     * Read by the play thread at the top of each loop pass, so a config passed to start while a
     * thread runs takes effect only after the current playAnimation call returns.
     */
    public FrameConfig animParams;
    /**
     * Turns an APNG delay fraction in seconds into milliseconds: delayNum 1 and delayDen 10 give 1
     * * 1000 / 10 = 100 ms.
     */
    public static final float DELAY_FACTOR = 1000.0F;
    /**
     * Written by the play thread and read by onDraw; while it is 0 onDraw draws no frame, and
     * playAnimation recomputes it on each frame until it is nonzero.
     */
    public float mScale;
    /**
     * baseWidth and baseHeight hold the file's full pixel size from a bounds-only decode, used
     * both as the decoder canvas size and as the image size in computeScale.
     */
    public int baseWidth;
    public int baseHeight;
    /**
     * Copied from config.sampleWidth; it picks the branch in computeScale and the branch in
     * onDraw, so the values 1 to 9 must mean the same in both switches.
     */
    public int scaleType;
    /**
     * Shared across draws; setScale resets the matrix each time, so translations from an earlier
     * draw do not build up.
     */
    public Matrix matrix = new Matrix();

    public ApngLoadingImageView(Context context) {
        super(context);
        init();
    }

    public ApngLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ApngLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Decoded once so that clearCanvas always has a bitmap to paint; onDraw draws it with an
        // identity matrix at the top-left corner.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans_1px);
    }

    /**
     * start calls this only while mPlayThread is null.
     */
    private synchronized void threadStart() {
        mPlayThread = new LoadingPlayThread(this);
        mPlayThread.start();
    }

    public LoadingPlayThread mPlayThread;

    /**
     * Static, so the thread holds no hidden reference to the view; every method reads viewRef and
     * returns early once the view has been collected.
     */
    public static class LoadingPlayThread extends Thread {
        public final WeakReference<ApngLoadingImageView> viewRef;
        public ApngDecoder renderer = null;

        public LoadingPlayThread(ApngLoadingImageView view) {
            viewRef = new WeakReference<>(view);
            if (renderer == null) {
                renderer = new ApngDecoder();
            }
        }


        @Override
        public void run() {
            ApngLoadingImageView view = null;
            if (this.viewRef != null && this.viewRef.get() != null) {
                view = this.viewRef.get();
            }
            // Ends at once if the view was collected before the thread began.
            if (view == null) return;
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    view = this.viewRef.get();
                    if (view == null) return;
                    FrameConfig params = view.animParams;
                    // Drops the strong reference so the loop does not keep the view alive while an
                    // animation plays.
                    view = null;
                    if (params != null){
                        playAnimation(params);
                    }
                    LogUtils.d(() -> "threadStart run");
                }
            } catch (InterruptedException e) {
                // 打断线程的第一个时机
                this.interrupt();
                // Thread.sleep clears the interrupt flag when it throws, so the line above sets it
                // again; onPlayStop then clears the view.
                onPlayStop(null);
                LogUtils.d(() -> "interrupt notifyPlayStop");
            } finally {
                // Runs on every exit path, including a collected view, so the decoder is reset
                // before the thread ends.
                if (null != renderer){
                    renderer.reset();
                }
            }
        }

        /**
         * Plays one config on the calling thread. It resolves the path, reads the image size,
         * loads the decoder, shows every frame of each pass with timed sleeps, and clears the view
         * at the end. It returns without drawing when the view is gone or FileUtils.isFileExists
         * rejects the path. InterruptedException reaches run.
         */
        public final void playAnimation(FrameConfig config) throws InterruptedException {
            if (null == viewRef || null == viewRef.get()){
                return;
            }
            ApngLoadingImageView apngImageView = viewRef.get();
            String path = null;
            try {
                String src = SourceWrapper.get(config.source);
                // 如果是assets目录资源，首先拷贝到SDCard
                if (!src.startsWith(File.separator)){
                    // The copy from assets runs only when FileUtils.isFileEmpty reports the cache
                    // path empty, so later plays reuse the earlier copy.
                    path = ApngCache.getCachePath(src);
                    if (FileUtils.isFileEmpty(path)) {
                        // 从assets文件夹拷贝到SDCard
                        AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(), src, path);
                    }
                }else {
                    // An absolute path is used as given, with no copy.
                    path = src;
                }
                if (!FileUtils.isFileExists(path)) return;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight from
                // the PNG header, which for APNG is the size of the whole animation canvas.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path,options);
                apngImageView.baseWidth = options.outWidth;
                apngImageView.baseHeight = options.outHeight;
                apngImageView.scaleType = config.sampleWidth;
                ApngParser parser = new ApngParser(path);
                ApngHeader header = parser.readHeader();
                // A play count of 0 in the header is treated as one play.
                int plays = header.getNumPlays() == 0 ? 1 : header.getNumPlays();
                // 循环次数
                int loop_count = config.loopCount == FrameConfig.LOOP_INFINITE ? FrameConfig.LOOP_INFINITE : config.loopCount * plays;

                // Playback is endless when loopCount is LOOP_INFINITE, whatever the file's play
                // count.
                boolean loop_infinite = loop_count == FrameConfig.LOOP_INFINITE;
                // Both sizes are handed to the decoder before load is called with the file.
                renderer.setCanvasHeight(apngImageView.baseHeight);
                renderer.setCanvasWidth(apngImageView.baseWidth);
                renderer.load(new File(path));
                // Example: loopCount 2 and a header play count of 3 give 6 passes; with
                // LOOP_INFINITE the condition stays true and only an interrupt ends the loop.
                for (int i = 0; i < loop_count || loop_infinite; i++) {
                    // 是否一直循环播放,如果不是首次
                    if (i > 0 || loop_infinite) parser.reset();// 重置帧解析器,重新从第一帧开始播放
                    // 开始读取动画中的每一帧
                    int size = header.getNumFrames(); // 一次循环中图片的数量
                    // size comes from the header, but a null from nextFrame ends the pass early.
                    for (int j = 0; j < size; j++) {
                        long frameStart = System.currentTimeMillis();
                        ApngFrame frame = parser.nextFrame(); // 获取下一帧
                        if (frame == null) break;
                        Bitmap bitmap = renderer.decodeFrame(j, frame.getImageStream());
                        // Scale is computed at the first frame from the canvas size and the view's
                        // size, and again on later frames while it is still 0, as before layout.
                        if ((i == 0 && j == 0) || apngImageView.mScale == 0) { // 第一帧，初始化一次
                            int imageWidth = apngImageView.baseWidth;
                            int imageHeight = apngImageView.baseHeight;
                            // getWidth and getHeight are read here on the play thread; before
                            // layout they return 0, which gives an mScale of 0 for most types.
                            apngImageView.mScale = computeScale(config.sampleWidth, imageWidth, imageHeight, apngImageView.getWidth(), apngImageView.getHeight());
                        }
                        this.showFrame(bitmap);
                        // Example: delayNum 1 and delayDen 25 give 40 ms; if decoding took 15 ms
                        // the thread sleeps 25 ms, and a negative remainder becomes 0.
                        int delay = Math.round(frame.getDelayNum() * DELAY_FACTOR / frame.getDelayDen()) - (int) (System.currentTimeMillis() - frameStart);
                        Thread.sleep(delay > 0 ? delay : 0);
                    }
                }
                // After the last pass the view is cleared, and run's loop then reads animParams
                // again and replays the same config unless start replaced it.
                this.onPlayStop(config);// 重置view
            } catch (IOException e) {
                LogUtils.showException(e);
                // After an I/O or format error the canvas is cleared, and run's next pass tries
                // the same config again.
                apngImageView.clearCanvas();
            } catch (FormatNotSupportException e) {
                LogUtils.showException(e);
                apngImageView.clearCanvas();
            }
        }


        /**
         * 计算图片缩放比例
         *
         * @param scaleType   缩放类型
         * @param imageWidth  图片源宽度
         * @param imageHeight 图片源高度
         * @param tWidth      目的宽度
         * @param tHeight     目的高度
         * @return 缩放比例
         */
        public final float computeScale(int scaleType, int imageWidth, int imageHeight, int tWidth, int tHeight) {
            if (viewRef == null || viewRef.get() == null)
                return 1.0f;
            ApngLoadingImageView view = viewRef.get();
            // Types 1, 4 and 5 fit the width and 2 fits the height. Types 3, 7 and 9 take the
            // smaller ratio, with 9 capped at 1. Type 6 takes the larger ratio and sets crop
            // rects. Example: a 200x100 image in a 400x400 view gives 2 for type 3, 4 for type 6
            // and 1 for type 9.
            switch (scaleType) {
                case 1:
                case 4:
                case 5:
                    // 缩放宽度占满屏幕
                    return tWidth / (float) imageWidth;
                case 2:
                    // 缩放高度占满屏幕
                    return tHeight / (float) imageHeight;
                case 3:
                    float scaleW = tWidth / (float) imageWidth;
                    float scaleH = tHeight / (float) imageHeight;
                    return scaleW > scaleH ? scaleH : scaleW;
                case 6:
                    float scaleWidth = (tWidth * 1.0f / imageWidth);
                    float scaleHeight = (tHeight * 1.0f / imageHeight);
                    float scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
                    float bw = imageWidth * scale;
                    float bh = imageHeight * scale;
                    // Continuing the example: bw = 800, so left = (800 - 400) / 4 / 2 = 50 source
                    // pixels, and top = 0; onDraw reads these rects only in its case 8.
                    view.bitmapRect = new Rect((int) ((bw - view.getWidth()) / scale / 2.0f),
                            ((int) ((bh - view.getHeight()) / scale) / 2),
                            imageWidth, imageHeight);
                    view.drawRect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    return scale;
                case 7:
                    scaleW = tWidth / (float) imageWidth;
                    scaleH = tHeight / (float) imageHeight;
                    return scaleW > scaleH ? scaleH : scaleW;
                case 8:
                    // The whole image maps onto the whole view, so drawBitmap stretches it to fill
                    // without keeping the aspect ratio; the return of 1 keeps mScale nonzero so
                    // onDraw draws.
                    view.bitmapRect = new Rect(0, 0, imageWidth, imageHeight);
                    view.drawRect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    return 1.0f;
                case 9:
                    scaleW = tWidth / (float) imageWidth;
                    scaleH = tHeight / (float) imageHeight;
                    scaleW = scaleW > scaleH ? scaleH : scaleW;
                    // Caps the fit so a small image is never enlarged: a ratio of 2.5 becomes 1,
                    // and 0.5 stays 0.5.
                    return scaleW > 1 ? 1 : scaleW;
                default:
                    break;
            }
            // Any other type draws at the image's own size.
            return 1.0f;
        }

        /**
         * 绘制一帧
         *
         * @param bitmap 当前帧图片
         */
        public final void showFrame(Bitmap bitmap) {
            if (null == viewRef || null == viewRef.get()){
                return;
            }
            ApngLoadingImageView view = viewRef.get();
            if (view == null) {
                return;
            }
            try {
                // Only the reference is swapped; onDraw reads currBitmap later on the UI thread,
                // so a frame can be replaced before it is ever drawn.
                view.currBitmap = bitmap;
                // postInvalidate may be called off the UI thread, which is why it is used here.
                view.postInvalidate();
            } catch (Exception e) {
                LogUtils.d("ApngAnim", "draw error msg:" + Log.getStackTraceString(e));
            }
        }

        /**
         * 播放完毕
         */
        public final void onPlayStop(FrameConfig config) {

            if (null != viewRef && null != viewRef.get()) {
                ApngLoadingImageView view = viewRef.get();
                if (view != null) {
                    // Clears the same way stop does.
                    view.clearCanvas();
                }
            }
        }

    }

    public void clearCanvas() {
        // The flag lasts for exactly one onDraw, which draws the placeholder and resets it; the
        // draw after that shows currBitmap again.
        isClearBitmap = true;
        LYGThread.uiThread(o -> {
            invalidate();//通知系统清屏
        });
    }

    public boolean isClearBitmap = false;
    public Bitmap bitmap = null;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isClearBitmap) {
            isClearBitmap = false;
            // A fresh identity matrix places the placeholder at the top-left at its own size.
            canvas.drawBitmap(bitmap, new Matrix(), null);
        } else {
            // Each branch draws only when mScale is nonzero and currBitmap exists and is not
            // recycled. Case 4 aligns to the bottom; 5 and the default draw at the top-left; 6, 7
            // and 9 center; 8 uses the rects when set. Types 1 to 3 fall to the default.
            switch (scaleType) {
                case 4:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        // Example: view height 500, bitmap height 100 and mScale 2 give a y offset
                        // of 500 - 200 = 300, so the image sits on the bottom edge.
                        matrix.postTranslate((0), (getHeight() - currBitmap.getHeight() * mScale));
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 5:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 6:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        // Example: view width 400, bitmap width 100 and mScale 3 give an x offset
                        // of (400 - 300) / 2 = 50, centering the image.
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 7:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                case 8:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        // The rects are set only by computeScale's cases 6 and 8; otherwise this
                        // falls back to scaling from the top-left.
                        if (bitmapRect != null && drawRect != null) {
                            canvas.drawBitmap(currBitmap, bitmapRect, drawRect, null);
                        } else {
                            matrix.setScale(mScale, mScale);
                            canvas.drawBitmap(currBitmap, matrix, null);
                        }
                    }
                    break;
                case 9:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        matrix.postTranslate((getWidth() - currBitmap.getWidth() * mScale) / 2, (getHeight() - currBitmap.getHeight() * mScale) / 2);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
                default:
                    if (mScale == 0) {
                        break;
                    }
                    if (null != currBitmap && !currBitmap.isRecycled()) {
                        matrix.setScale(mScale, mScale);
                        canvas.drawBitmap(currBitmap, matrix, null);
                    }
                    break;
            }
        }
    }


    /**
     * 播放一个特效动画
     *
     * @param animParams 动画参数
     */
    public synchronized void start(FrameConfig animParams) {
        LogUtils.d(() -> "ApngImageView start");

        // When a thread already runs, this only swaps the config it reads next.
        this.animParams = animParams;
        if (mPlayThread == null) {
            threadStart();
        }
    }


    public Bitmap currBitmap;


    public Rect bitmapRect, drawRect;

    public void stop() {
        if (mPlayThread != null) {
            // The interrupt wakes the thread from its sleep; setting the field to null lets the
            // next start launch a fresh thread.
            mPlayThread.interrupt();
            mPlayThread = null;
        }
        clearCanvas();

    }

    public void destory() {
        stop();
        if (mPlayThread != null) {
            mPlayThread.interrupt();
            mPlayThread = null;
        }
    }
}
