/*
 * Plays APNG files as a Drawable. Playback requests go on frameQueue, and start runs a PlayThread
 * that takes them one by one. For each request the thread resolves the file and loads its frame
 * control chunks into an ApngDecoder. It then steps through the parser's frames, composing each
 * with decodeFrame, storing it as currentBitmap and posting invalidateSelf to the main thread.
 * draw paints currentBitmap scaled by scale and shifted by the ImageLayout offsets, while listener
 * callbacks are posted to the UI thread.
 */
package apng.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AssetsUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.apng.FormatNotSupportException;

import apng.player.core.ApngFrame;
import apng.player.core.ApngHeader;
import apng.player.core.ApngParser;
import apng.cache.ApngDecoder;
import apng.cache.ImageLayout;
import apng.frame.FrameConfig;
import app.apng.AnimationListener;
import app.apng.ApngCache;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ApngDrawable extends Drawable implements Animatable {

    public Paint paint;
    public FrameHandler handler;

    /**
     * Target size; the first frame's width is fitted to frameWidth when scale is computed.
     */
    public int frameWidth;
    public int frameHeight;

    /**
     * Set on the play thread from the first frame of each request and read by draw.
     */
    public float scale;

    public ApngDecoder decoder;
    /**
     * Image size from the PNG header bounds, also given to the decoder as its canvas size.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * Written by the play thread and read by draw on the UI thread; it is a bitmap from the
     * decoder's pool.
     */
    public Bitmap currentBitmap;

    public PlayThread playThread;
    /**
     * volatile so the play thread sees a listener set from another thread.
     */
    public volatile AnimationListener listener;

    /**
     * Each entry is one playback request. PlayThread takes them in order and waits while the
     * queue is empty.
     */
    public final LinkedBlockingQueue<FrameConfig> frameQueue;

    public ApngDrawable(int w, int h, Context ctx) {
        this.frameQueue = new LinkedBlockingQueue<>();
        this.frameWidth = w;
        this.frameHeight = h;
        paint = new Paint();
        paint.setAntiAlias(true);
        handler = new FrameHandler(this);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (currentBitmap == null) {
            return;
        }

        // Scale is set first and the translation added after it, so the offsets are in canvas
        // pixels and are not scaled.
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);

        float[] offsets = ImageLayout.computeOffset(canvas, currentBitmap, 1,
                scale, -1.0f);

        // Adds anti-aliasing and bitmap filtering to every paint on this canvas, smoothing the
        // scaled bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        matrix.postTranslate(offsets[0], offsets[1]);
        canvas.drawBitmap(currentBitmap, matrix, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {
        // A thread is made only when none exists; stop clears the field, so each start after a
        // stop gets a new thread.
        if (playThread == null) {
            playThread = new PlayThread(this);
        }

        // The decoder and its bitmap pool outlive stop and are reused by later threads.
        if (decoder == null) {
            decoder = new ApngDecoder();
        }

        if (playThread.isAlive() && !playThread.isInterrupted()) {
            return;
        }

        playThread.start();
    }

    @Override
    public void stop() {
        // The interrupt ends a waiting poll() or sleep() in the play thread, and the thread then
        // leaves its loop.
        if (playThread != null) {
            playThread.interrupt();
            // Requests still in frameQueue stay there and are played by the next thread.
            playThread = null;
        }
    }

    public static class PlayThread extends Thread {

        /**
         * Weak so a running thread does not keep the drawable alive; each step rechecks it and the
         * thread ends once it is gone.
         */
        public final WeakReference<ApngDrawable> owner;

        public PlayThread(ApngDrawable o) {
            owner = new WeakReference<>(o);
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);

            while (!isInterrupted()) {
                try {
                    if (owner == null || owner.get() == null) {
                        return;
                    }

                    LinkedBlockingQueue<FrameConfig> queue = owner.get().frameQueue;
                    // Waits a second at a time, so the thread ends once the drawable is gone.
                    FrameConfig config = queue.poll(1, TimeUnit.SECONDS);
                    if (config == null) {
                        continue;
                    }
                    renderAnimation(config);

                    // Completion is reported only when no further request waits, so several queued
                    // requests report once, after the last.
                    if (queue.isEmpty()) {
                        notifyAnimationCompleted();
                    }
                } catch (InterruptedException e) {
                    // poll clears the interrupt flag when it throws, so the flag is set again for
                    // the loop condition to end the thread.
                    interrupt();
                }
            }
        }

        public final void notifyAnimationCompleted() {
            if (owner == null || owner.get() == null) {
                return;
            }
            final ApngDrawable drawable = owner.get();
            if (drawable.listener == null) {
                return;
            }

            // Runs on the UI thread; the listener is read again inside because it can change
            // before the runnable runs.
            UIHandler.get().post(new Runnable() {
                @Override
                public void run() {
                    if (drawable.listener != null) {
                        drawable.listener.onAnimationCompleted();
                    }
                }
            });
        }

        public final void showFrame(Bitmap frame) {
            if (owner == null || owner.get() == null) {
                return;
            }
            final ApngDrawable drawable = owner.get();

            // After stop interrupts the thread, no further frames are published.
            if (isInterrupted()) {
                return;
            }

            try {
                // The bitmap is set here on the play thread and only the invalidate goes to the
                // main-looper handler, since the view redraws on the UI thread.
                drawable.currentBitmap = frame;
                drawable.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.invalidateSelf();
                    }
                });

            } catch (Exception e) {
            }
        }

        /**
         * scaleType 1 fits the width, 16 the height, and 256 takes the smaller of both so the
         * whole image fits. For example a 200 x 100 image in a 100 x 100 frame gives 0.5, 1.0 and
         * 0.5. Other values keep 1.0.
         */
        public final float computeScale(int scaleType, int w, int h,
                                        int frameWidth, int frameHeight) {
            switch (scaleType) {
                case 1:
                    return (float) frameWidth / (float) w;
                case 16:
                    return (float) frameHeight / (float) h;
                case 256:
                    float scaleX = (float) frameWidth / (float) w;
                    float scaleY = (float) frameHeight / (float) h;
                    return scaleX <= scaleY ? scaleX : scaleY;
                default:
                    return 1.0f;
            }
        }

        public final void renderAnimation(final FrameConfig config) throws InterruptedException {
            if (owner == null || owner.get() == null) {
                return;
            }
            final ApngDrawable drawable = owner.get();

            try {
                String path = SourceWrapper.get(config.source);
                // A path not starting with the file separator is taken as an asset name. It is
                // copied to its cache path when FileUtils.isFileEmpty reports that file, and then
                // played from there.
                if (!path.startsWith(File.separator)) {
                    String filePath = ApngCache.getCachePath(path);
                    if (FileUtils.isFileEmpty(filePath)) {
                        AssetsUtils.copyAssetsFile2SDCardFile(AppMaster.getInstance().getAppContext(),
                                path, filePath);
                    }
                    path = filePath;
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                // A bounds-only decode reads the image size without pixels; the decoder needs it
                // as canvas size before load.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                drawable.imageWidth = opts.outWidth;
                drawable.imageHeight = opts.outHeight;
                drawable.decoder.setCanvasHeight(drawable.imageHeight);
                drawable.decoder.setCanvasWidth(drawable.imageWidth);
                drawable.decoder.load(new File(path));
                ApngParser parser = new ApngParser(path);
                ApngHeader header = parser.readHeader();
                // A header play count of 0 counts as 1. For example, loopCount 2 with a header
                // count of 3 gives 6 passes, and LOOP_INFINITE with any header count gives
                // LOOP_INFINITE, which plays until interrupted.
                int playCount = config.loopCount == FrameConfig.LOOP_INFINITE ? FrameConfig.LOOP_INFINITE
                        : config.loopCount * (header.getPlayCount() == 0 ? 1 : header.getPlayCount());
                boolean keepReading = playCount == FrameConfig.LOOP_INFINITE;
                // With keepReading the condition stays true, so only an interrupt or a failure
                // ends an infinite request.
                for (int i = 0; (i < playCount) || keepReading; i++) {
                    // The parser is rewound before each pass after the first; in the infinite case
                    // before every pass.
                    if (i > 0 || keepReading) {
                        parser.reset();
                    }
                    int frameCount = header.getFrameCount();
                    for (int j = 0; j < frameCount; j++) {
                        long t1 = System.currentTimeMillis();
                        ApngFrame f = parser.nextFrame();
                        // A missing frame ends this pass early, and the next pass starts from a
                        // reset.
                        if (f == null) {
                            break;
                        }
                        // Frames are decoded in index order because each composed result is built
                        // from those before it.
                        Bitmap frameBmp = drawable.decoder.decodeFrame(j, f.getImageStream());
                        // Scale is computed once per request from the first frame, fitting its
                        // width to frameWidth.
                        if (i == 0 && j == 0) {
                            drawable.scale = computeScale(1, f.getWidth(), f.getHeight(),
                                    drawable.frameWidth, drawable.frameHeight);
                        }

                        showFrame(frameBmp);
                        // Delay is delayNum / delayDen seconds less the time spent decoding and
                        // showing. For example 1/10 gives 100 ms, so 30 ms of work leaves a 70 ms
                        // sleep. Negative values are clamped to 0.
                        int dt = Math.round((f.getDelayNum() * 1000.0f) / f.getDelayDen());
                        long t2 = System.currentTimeMillis() - t1;
                        dt -= (int) t2;
                        if (dt < 0) {
                            dt = 0;
                        }
                        Thread.sleep(dt);
                    }
                }
                // Posted only after all passes finish; an interrupt, an IOException or a
                // FormatNotSupportException skips it.
                UIHandler.get().post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawable.listener != null) {
                            drawable.listener.onAnimationStop(config);
                        }
                    }
                });
            } catch (InterruptedException e) {
                // Sets the flag again so run's loop ends instead of taking the next request.
                interrupt();
            } catch (IOException e) {
            } catch (FormatNotSupportException e) {
            }
        }
    }
}
