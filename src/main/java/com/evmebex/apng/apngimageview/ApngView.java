/*
 * Plays queued APNG configs one after another on a worker thread and draws the composited frames
 * in this ImageView. addApngForPlay adds a FrameConfig to queue, and start launches a PlayThread
 * that blocks on queue.take and plays each config in turn. Each frame is decoded to a Bitmap,
 * passed through a FrameCompositor and put on the test queue, followed by postInvalidate. onDraw
 * takes at most one bitmap from test per draw and keeps it for redraws. After each config the
 * listener gets onAnimationStop, and onAnimationCompleted when the queue is then empty; both are
 * posted, not called on the worker thread.
 */
package com.evmebex.apng.apngimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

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
import apng.frame.FrameConfig;
import apng.cache.ImageLayout;
import app.apng.AnimationListener;
import app.apng.ApngCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 依次播放队列中的apng动画，每一帧图片需要显示的毫秒数 = delayNum * 1000 / delayDen
 */
public class ApngView extends AppCompatImageView {
    public static final String TAG = ApngView.class.getSimpleName();
    public static final float DELAY_FACTOR = 1000.0F;
    public PlayThread mPlayThread;
    /**
     * 播放队列
     */
    public final LinkedBlockingQueue<FrameConfig> queue = new LinkedBlockingQueue<>();
    public boolean waitStart = false;

    /**
     * Hands frames from the worker to onDraw; the queue is unbounded, so put never blocks, and
     * when draws fall behind, frames wait in order and are shown one per draw.
     */
    public final LinkedBlockingQueue<Bitmap> test = new LinkedBlockingQueue<>();
    /**
     * Only onDraw reads or writes this, so it stays on the UI thread.
     */
    private Bitmap mLastFrame;

    /**
     * volatile because the worker thread and the UI thread both read it.
     */
    public volatile AnimationListener mListener;
    /**
     * Set by the worker at the first frame of each config and read by onDraw; it stays 0 until the
     * first config's first frame, and onDraw scales by whatever value it holds.
     */
    public float mScale; // 图像缩放比例
    public Context context;
    /**
     * Incremented on each draw and reset to 1 by the worker after each config.
     */
    public int count = 1;
    public ApngView(Context context) {
        super(context);
        initView(context);
    }

    public ApngView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApngView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
    }

    public void addApngForPlay(FrameConfig config) {
        // The queue is unbounded, so this never blocks and duplicate configs each play in turn.
        queue.add(config);
    }

    public void destory() {
        if (null != queue) queue.clear();
        // The interrupt ends a blocked take or sleep with InterruptedException, which run catches
        // before leaving its loop.
        if (null != mPlayThread) mPlayThread.interrupt();
        mPlayThread = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw takes at most one frame; poll() never blocks the UI thread, and a draw caused
        // by anything else also consumes a frame. With nothing queued the last frame is drawn
        // again.
        Bitmap ben = test.poll();
        if (null != ben) mLastFrame = ben; else ben = mLastFrame;
        if (null == ben || ben.isRecycled()) return;
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale);
        // The offset is added after scaling, so it is in view pixels.
        float[] arrayOfFloat = ImageLayout.computeOffset(canvas, ben, 1, mScale, -1);
        // Turns on anti-aliasing and bitmap filtering for the scaled draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        matrix.postTranslate(arrayOfFloat[0], arrayOfFloat[1]);
        canvas.drawBitmap(ben,matrix,null);
        String data = "===count==== "+count;
        count++;
    }

    public void setAnimationListener(AnimationListener mListener) {
        this.mListener = mListener;
    }


    public void start() {
        // A new thread is made only when none exists, the old one has ended, or its interrupt flag
        // is set.
        if (null == mPlayThread || !mPlayThread.isAlive() || mPlayThread.isInterrupted()) {
            mPlayThread = new PlayThread();
            mPlayThread.start();
        }
    }

    public void stop() {
        // Only drops configs still waiting; the one now playing runs to its end.
        if (null != queue) queue.clear();
    }

    /**
     * @description 播放线程
     */
    public class PlayThread extends Thread {
        /**
         * Created at the start of run and released in its finally block, so it lives exactly as
         * long as the thread's loop.
         */
        public FrameCompositor compositor;

        public PlayThread() {
        }
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);/*优先级高一点*/
            LogUtils.d("ApngAnim", "PlayThread run()");
            compositor = new FrameCompositor();
            try {
                while (!isInterrupted()) {
                    FrameConfig config = null;
                    try {
                        // Blocks until a config arrives.
                        config = queue.take();
                        playAnimation(config);
                        // The completion callback fires only when no other config waits behind the
                        // one just played.
                        if (queue.isEmpty()) {
                            if (config.fromAssets && config.loopCount == 1) {// 从assets目录读取apng播放
                                LogUtils.d("ApngAnim", "drawFrame stayAtEnd");
                            }
                            notifyCompleted();
                        }
                    } catch (InterruptedException e) {
                        LogUtils.d("ApngAnim", Log.getStackTraceString(e));
                        break;
                    }
                }
            } finally {
                compositor.release();/*释放当前线程bitmap资源*/
            }
        }

        /**
         * @param src
         * @return
         * @throws Exception
         * @description 字节流 InputStream -》字节流 byte[]，并且关闭InputStream
         */
        public final byte[] readBytes(InputStream src) throws Exception {
            // Reads until end of stream; read returns 0 only for an empty buffer, and the counter
            // is never reset, so three zero-length reads in total also end the loop.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            int timeoutCounts = 0;
            while ((read = src.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
                /*****
                 * 连续3此 read==0，则认为 InputStream 被完全读取
                 */
                if (read == 0) { if (++timeoutCounts >= 3) break;/*读取超时*/ }
            }
            // Both streams are closed before returning, so the caller must not reuse the frame's
            // stream.
            baos.close();
            src.close();
            return baos.toByteArray();
        }

        /**
         * @description 播放apng动画
         */
        public final void playAnimation(FrameConfig config) throws InterruptedException {
            // Plays one config in full, then posts onAnimationStop. The path, loop count and pass
            // loop work as in the loading view. Each frame is read into bytes, decoded, composed
            // and queued for drawing. Only InterruptedException leaves the method; other errors
            // are logged and the thread moves on to the next config.
            try {
                /*****assets目录读取// 本地文件为绝对路径*****/ String path = SourceWrapper.get(config.source);
                if (!path.startsWith(File.separator)) {
                    String target = ApngCache.getCachePath(path);
                    if (FileUtils.isFileEmpty(target)) {/*如果目标文件不存在或者文件大小为0*/
                        AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext()/*关键一*/, path, target);
                    }
                    // From here path names the cache copy, not the assets name.
                    path = target;
                }
                ApngParser parser = new ApngParser(path);// 分离apng动画文件（解析、分离）
                ApngHeader header = parser.readHeader();// 动画文件头
                /** 文件中的播放次数 可以为0，等价于1 */
                int plays = header.getNumPlays() == 0 ? 1 : header.getNumPlays();
                // 循环次数
                int loop_count = config.loopCount == FrameConfig.LOOP_INFINITE ? FrameConfig.LOOP_INFINITE : config.loopCount * plays;
                // 是否一直循环播放
                boolean loop_infinite = loop_count == FrameConfig.LOOP_INFINITE;
                // A play count of 0 in the file counts as 1, so passes = loopCount * plays;
                // endless when loopCount is LOOP_INFINITE.
                for (int i = 0; i < loop_count || loop_infinite; i++) {
                    if (i > 0 || loop_infinite) parser.reset();// 重置帧解析器,从第一帧重新开始解析
                    // 开始读取动画中的每一帧
                    int size = header.getNumFrames(); // 一次循环中图片的数量
                    for (int j = 0; j < size; j++) {
                        long frameStart = System.currentTimeMillis();
                        ApngFrame frame = parser.nextFrame(); // 获取下一帧
                        if (frame == null) break;
                        // The whole frame is copied into memory before decoding.
                        byte[] frameBytes = readBytes(frame.getImageStream());
                        if (frameBytes == null) continue;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(frameBytes, 0, frameBytes.length);/*长耗时操作*/
                        String readLog = "read the " + j + " frame:" + (System.currentTimeMillis() - frameStart) + "ms===size===" + size;
                        // 第一帧，初始化一次
                        if (i == 0 && j == 0) {
                            // The scale comes from the first frame's own size, and the compositor
                            // is sized to it once per config.
                            int imageWidth = frame.getWidth();// 图片源宽度
                            int imageHeight = frame.getHeight();// 图片源高度
                            int tWidth = getWidth();// 目的宽度
                            int tHeight = getHeight();// 目的高度
                            mScale = computeScale(config.sampleWidth, imageWidth, imageHeight, tWidth, tHeight);
                            compositor.setSize(imageWidth, imageHeight);
                        }
                        // 绘制当前frame
                        postFrame(config,frame, bitmap);/*绘制当前帧*/
                        // The decoded frame is recycled as soon as postFrame has passed it to the
                        // compositor.
                        bitmap.recycle();
                        int delay = Math.round(frame.getDelayNum() * DELAY_FACTOR / frame.getDelayDen()) - (int) (System.currentTimeMillis() - frameStart);
                        Thread.sleep(delay > 0 ? delay : 0);
                    }
                }
                count = 1;
                // Posted so the listener runs off this worker thread.
                UIHandler.get().post(()-> { if (null != mListener) mListener.onAnimationStop(config); });
            } catch (InterruptedException e) {
                // Rethrown so run's catch ends the loop instead of moving to the next config.
                throw e;
            } catch (Exception e) {
                LogUtils.d("ApngAnim", Log.getStackTraceString(e));
            }
        }

        /**
         * 根据缩放类型计算缩放倍数
         *
         * @param scaleType 缩放类型
         * @param imageWidth  图片源宽度
         * @param imageHeight 图片源高度
         * @param tWidth      目的宽度
         * @param tHeight     目的高度
         */
        public final float computeScale(int scaleType, int imageWidth, int imageHeight, int tWidth, int tHeight) {
            // The type values here are 1, 16 and 256. Example: a 100x200 image in a 300x300 view
            // gives 3 for type 1, 1.5 for 16 and 1.5 for 256.
            switch (scaleType) {
                case 1:// 缩放宽度占满屏幕
                    return tWidth / (float) imageWidth;
                case 16:// 缩放高度占满屏幕
                    return tHeight / (float) imageHeight;
                case 256:// 等比缩放，取较小的比例
                    float scaleW = tWidth / (float) imageWidth;
                    float scaleH = tHeight / (float) imageHeight;
                    return scaleW > scaleH ? scaleH : scaleW;
                default:
                    break;
            }
            return 1.0f;/*默认不缩放*/
        }

        /**
         * 播放队列为空时通知监听器
         */
        public final void notifyCompleted() {
            // Checked again inside the runnable, since the listener may be replaced or cleared
            // before it runs.
            if (mListener == null) return;
            post(new Runnable() {
                @Override
                public void run() {
                    if (null != mListener) mListener.onAnimationCompleted();
                }
            });
        }

        /**
         * 绘制当前帧
         *
         * @param config 动画参数
         * @param frame  当前帧
         * @param bitmap 当前帧图片
         */
        public final void postFrame(FrameConfig config,ApngFrame frame, Bitmap bitmap) {

            // Once the thread is interrupted no more frames are queued.
            if (!isInterrupted()) {
                try {
                    Bitmap bitmap1 = compositor.compose(frame, bitmap);
                    // The composed bitmap is what onDraw later polls from test.
                    test.put(bitmap1);
                    postInvalidate();
                } catch (Exception e) {
                    LogUtils.d("ApngAnim", "draw error msg:" + Log.getStackTraceString(e));
                }
            }
        }
    }
}
