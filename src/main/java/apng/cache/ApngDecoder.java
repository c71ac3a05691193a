/*
 * Builds the full canvas image for each frame of an APNG file. load reads the frame control chunks
 * into frames. decodeFrame is then called per frame index with that frame's image stream. It
 * decodes the stream into a pooled bitmap and picks a base from earlier results according to the
 * previous frame's dispose op. It blends the frame onto that base at its offsets and stores the
 * result in the pool under its index. canvasWidth and canvasHeight must be set before decoding,
 * and frames should come in index order, since each result is built from the keyed results of
 * earlier frames.
 */
package apng.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Pair;

import ar.com.hjg.pngj.PngjInputException;
import ar.com.hjg.pngj.chunks.PngChunk;

import com.evmebex.android.lib.utils.LogUtils;

import ext.png.apng.reader.ApngReader;
import ext.png.apng.reader.chunks.AnimationControlChunk;
import ext.png.apng.reader.chunks.FrameControlChunk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApngDecoder {
    /**
     * Holds composed results keyed by frame index, which later frames use as their base, and a
     * free list that decodes and blends take their bitmaps from.
     */
    public BitmapPool pool = new BitmapPool(); // Bitmap缓存池，可复用Bitmap缓存或存放任意缓存

    /**
     * Frame control chunks in file order, so a position in this list equals the frame index passed
     * to decodeFrame; load fills it.
     */
    public ArrayList<FrameControlChunk> frames = new ArrayList<FrameControlChunk>(); // 当前APNG文件的所有图像帧
    /**
     * getBaseBitmap reads these sizes to know how large a rectangle to clear when the frame at
     * that index is disposed.
     */
    public Map<Integer, Pair<Integer, Integer>> frameRegions = new HashMap<Integer, Pair<Integer, Integer>>(); // 已解码帧的尺寸集合
    public int canvasWidth; // 画布宽
    public int canvasHeight; // 画布高
    /**
     * Play count from the animation control chunk; load only sets it while it is zero or negative,
     * so the first value read is kept across later loads.
     */
    public int loopCount; // 循环次数
    /**
     * Extra decode attempts after the first, shared by every decoder; with 3, decodeStream tries
     * at most four times.
     */
    public static int maxRetries = 3;

    /**
     * Drops cached bitmaps and recorded regions but keeps frames, the canvas size and loopCount.
     */
    public void reset() {
        this.pool.clear();
        this.frameRegions.clear();
    }

    public void setCanvasHeight(int canvasHeight){
        this.canvasHeight= canvasHeight;
    }

    public void setCanvasWidth(int canvasWidth){
        this.canvasWidth = canvasWidth;
    }

    /**
     * 得到指定索引帧的具体图像
     *
     * @param index 第N帧的N值
     * @return 返回当前帧处理过的Bitmap
     */
    public Bitmap decodeFrame(int index, InputStream is) {
        // Frame 0 is returned exactly as decoded, with no blend, and is cached under key 0; when
        // it is already cached, is is neither read nor closed here.
        if (index == 0) {
            // 首帧在后续一直共用，只需保留一份Bitmap即可
            Bitmap bitmap = this.pool.getKeyedBitmap(0);
            if (bitmap == null) {
                bitmap = decodeStream(is, canvasWidth, canvasHeight, this.pool.obtainBitmap(canvasWidth, canvasHeight));
                this.pool.putKeyedBitmap(0, bitmap);
            }
            return bitmap;
        }

        // 解码当前帧的数据
        Bitmap frame = null;
        try {
            Bitmap reusableBitmap = pool.obtainBitmap(canvasWidth, canvasHeight);
            // decodeStream closes is whatever happens, so a stream serves one call only.
            frame = decodeStream(is, canvasWidth, canvasHeight, reusableBitmap);
            // decodeStream may decode straight into reusableBitmap and return that same object;
            // only when it returned a different bitmap or null is the pooled one handed back
            // unused.
            if (reusableBitmap != frame) {// 解码结果未复用该Bitmap时，将其放回空闲列表
                this.pool.addFreeBitmap(reusableBitmap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (frame != null) {
            // Recording the decoded size lets the next frame clear exactly the rectangle this
            // frame covered when this frame's dispose op asks for it.
            frameRegions.put(index, new Pair<Integer, Integer>(frame.getWidth(), frame.getHeight()));
        }

        // 取得要生成的图像的基底
        Bitmap bitmapResult = null, baseBitmap = getBaseBitmap(index);
        // Without a control chunk for this index there are no offsets or blend op, so null is
        // returned.
        FrameControlChunk frameConfig = null;
        try {
            frameConfig = this.frames.get(index);
        } catch (IndexOutOfBoundsException ex) {
            return bitmapResult;
        }
        byte blendMode = frameConfig.getBlendOp();
        bitmapResult = blendFrame(frameConfig.getXOffset(), frameConfig.getYOffset(), blendMode, frame, baseBitmap);

        // The result is stored before frame and base are freed: addFreeBitmap refuses keyed
        // bitmaps, so a base that is still some frame's cached result, including one reused as the
        // result itself, stays out of the free list.
        this.pool.putKeyedBitmap(index, bitmapResult); // 将生成后的结果放入缓存
        this.pool.addFreeBitmap(frame); // frame使用完毕可以加入空闲Bitmap列表
        this.pool.addFreeBitmap(baseBitmap); // baseBitmap使用完毕可以加入空闲Bitmap列表

        return bitmapResult;
    }

    /**
     * 返回第N帧的基底
     */
    public final Bitmap getBaseBitmap(int index) {
        // Follows the previous frame's dispose op as the APNG format defines it: 0 keeps the
        // previous result, 1 clears the previous frame's area in a copy of it, 2 goes back to the
        // state before the previous frame. Null means a blank base, and a keyed result read here
        // is null once the pool has evicted it.
        Bitmap baseBitmap = null;
        FrameControlChunk prevFrameConfig = null;
        if (index > 0) {
            try {
                prevFrameConfig = this.frames.get(index - 1);
            } catch (IndexOutOfBoundsException ex) {
                return null;
            }
        }
        if (prevFrameConfig == null) {
            return null; // 不管Dispose Mode为多少，首帧的基底总是空白
        }

        byte disposeOP = prevFrameConfig.getDisposeOp();
        int prevXOffset = prevFrameConfig.getXOffset();
        int prevYOffset = prevFrameConfig.getYOffset();
        switch (disposeOP) {
            case 0: // 保留原画布，不做任何清除，直接以上一次结果为基底
                baseBitmap = index > 0 ? this.pool.getKeyedBitmap(index - 1) : null;
                break;

            case 1: // 在开始绘制之前将上一次的有效区域清空(baseImage+新的(0, 0)-(width,
                // height)清空区域), 不覆盖未绘制到的区域。
                Bitmap prevResult = index > 0 ? this.pool.getKeyedBitmap(index - 1) : null;
                // Disposing frame 0 with op 1 gives a blank base, as does a missing previous
                // result.
                if (prevResult == null || index - 1 == 0) {
                    baseBitmap = null;
                } else if (!frameRegions.containsKey(index - 1)) {
                    baseBitmap = prevResult;
                } else {
                    // Works on a copy so the previous frame's cached result stays intact; for
                    // example a previous offset of (10, 20) and size 30 x 40 clears x 10 to 40 and
                    // y 20 to 60.
                    baseBitmap = this.pool.obtainBitmap(canvasWidth, canvasHeight);
                    if (baseBitmap != null) {
                        Canvas canvas = new Canvas(baseBitmap);
                        canvas.drawBitmap(prevResult, 0, 0, null);
                        Pair<Integer, Integer> pair = frameRegions.get(index - 1);
                        if (pair != null) {
                            canvas.clipRect(prevXOffset, prevYOffset, prevXOffset + pair.first, prevYOffset + pair.second);
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            canvas.clipRect(0, 0, canvasWidth, canvasHeight);
                        }
                    } else {
                        baseBitmap = prevResult;
                    }
                }
                break;

            case 2: // 在开始绘制之前将上一次的有效区域清空，(baseImage+新的(0, 0)-(width,
                // height)清空区域)，覆盖未绘制到的区域，直接向前查找第一次为0或1时所在位置的baseImage。
                for (int i = index - 2; i >= 0; i--) { // 从前一帧之前的帧开始向前查找
                    FrameControlChunk fc = this.frames.get(i);
                    byte dispose = fc.getDisposeOp();
                    int xOffset = fc.getXOffset();
                    int yOffset = fc.getYOffset();
                    if (dispose != 2) {
                        if (dispose == 0) {
                            baseBitmap = this.pool.getKeyedBitmap(i);
                            break;
                        } else if (dispose == 1) {
                            Bitmap bitmap = this.pool.getKeyedBitmap(i);
                            if (bitmap == null || !frameRegions.containsKey(i)) {
                                // Frame 0 gives a blank base here, the same as in case 1.
                                baseBitmap = i == 0 ? null : bitmap;
                            } else {
                                baseBitmap = this.pool.obtainBitmap(canvasWidth, canvasHeight);
                                if (baseBitmap != null) {
                                    Canvas canvas = new Canvas(baseBitmap);
                                    canvas.drawBitmap(bitmap, 0, 0, null);
                                    canvas.clipRect(xOffset, yOffset, xOffset + frameRegions.get(i).first, yOffset
                                            + frameRegions.get(i).second);
                                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                    canvas.clipRect(0, 0, canvasWidth, canvasHeight);
                                } else {
                                    baseBitmap = bitmap;
                                }
                            }
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
        }

        return baseBitmap;
    }

    /**
     * 在{@code baseBitmap}上绘制{@code frameBmp}
     */
    public final Bitmap blendFrame(int xOffset, int yOffset, byte blend, Bitmap frameBmp, Bitmap baseBitmap) {
        // 注意，如果该缓存在后面的流程还要使用，需要防止该缓存被加入空闲缓存列表中
        Bitmap result = (baseBitmap != null) && (baseBitmap.getWidth() == this.canvasWidth)
                && (baseBitmap.getHeight() == this.canvasHeight) && !this.pool.containsBitmap(baseBitmap)
                ? baseBitmap
                : this.pool.obtainBitmap(this.canvasWidth, this.canvasHeight);
        // The base is drawn on directly only when it is canvas-sized and no frame's keyed result;
        // otherwise a pooled bitmap gets a copy of it. If no bitmap can be obtained the base is
        // returned unchanged and the frame is not drawn.
        if (result == null) {
            return baseBitmap;
        }

        Canvas canvas = new Canvas(result);
        // 在当前画布上做操作
        if (baseBitmap != null) {
            // When result is the base itself its pixels are already in place; only a fresh bitmap
            // needs the copy.
            if (result != baseBitmap) {
                canvas.drawBitmap(baseBitmap, 0, 0, null);
            }
            // Blend op 0 makes the frame's pixels, transparent ones too, replace the base by
            // clearing that rectangle first; any other value draws the frame over the base with
            // alpha.
            if (blend == 0 && frameBmp != null) {
                // blend 为 0 时先清空当前帧所在区域
                canvas.clipRect(xOffset, yOffset, (xOffset + frameBmp.getWidth()), (yOffset + frameBmp.getHeight()));
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.clipRect(0, 0, canvasWidth, canvasHeight);
            }
        }

        // With no base, result is a blank pooled or new bitmap, so the frame lands on transparency
        // at its offsets.
        if(frameBmp != null && !frameBmp.isRecycled()) {
            canvas.drawBitmap(frameBmp, xOffset, yOffset, null);
        }

        return result;
    }

    /**
     * 从{@code png}文件中加载所有的帧的配置信息
     */
    public void load(final File png) {
        // Earlier frames and regions are cleared so indices start at 0 for this file; pooled
        // bitmaps are kept.
        this.frames.clear();
        this.frameRegions.clear();
        // 解码得到ApngReader
        AnimationControlChunk fctl = null;

        ApngReader pngReader = new ApngReader(png);
        try {
            // A read error is logged, and whatever chunks the reader's list holds are still
            // scanned below.
            pngReader.readChunks();
        } catch (ArrayIndexOutOfBoundsException | PngjInputException ex) { // 解码PNG文件抛出Exception
            LogUtils.showException(ex);
        }

        List<PngChunk> chunks = pngReader.getChunksList().getChunks();

        int maxSameOffsetCount = 1; // 连续dispose为2的帧的最大数量
        FrameControlChunk temp;
        int count;
        int index;
        for (int i = 0, len = chunks.size(); i < len; i++) {
            PngChunk chunk = chunks.get(i);
            // Chunks come in file order, so frame control chunks are appended in frame order.
            if (chunk instanceof AnimationControlChunk) {
                fctl = (AnimationControlChunk) chunk;
                fctl.parse();
                if (this.loopCount <= 0) {
                    this.loopCount = fctl.getPlayCount();
                }
            } else if (chunk instanceof FrameControlChunk) {
                this.frames.add((FrameControlChunk) chunk);
                temp = (FrameControlChunk) chunk;
                index = this.frames.size() - 1;
                count = 1;
                while (temp.getDisposeOp() == 2 && index > 0) {
                    index--;
                    count++;
                    temp = this.frames.get(index);
                }
                maxSameOffsetCount = Math.max(maxSameOffsetCount, count);
            }
        }
    }

    /**
     * 将{@code is}中的数据解码为一个Bitmap
     *
     * @param w  宽
     * @param h  高
     * @param mutableBitmap 可供复用的Bitmap，可以为null
     */
    public static Bitmap decodeStream(InputStream is, int w, int h, Bitmap mutableBitmap) {
        // 计算合适的缩小比例，在尺寸达到要求的同时不至于内存溢出
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The requested size is written into outWidth and outHeight and serves only the reuse
        // check below; no bounds decode runs before inJustDecodeBounds is cleared again.
        opts.inJustDecodeBounds = true;
        opts.outWidth = w;
        opts.outHeight = h;
        opts.inSampleSize = 1;
        // 提供一个支持复用的Bitmap
        if (mutableBitmap != null && !mutableBitmap.isRecycled() && mutableBitmap.isMutable()) {
            if (!opts.inPurgeable) {
                opts.inMutable = true;
            }

            // ARGB_8888 takes 4 bytes per pixel, so a 100 x 50 request needs 20000 bytes; a
            // smaller buffer is not offered as inBitmap.
            int sizeNeeded = (opts.outWidth) * (opts.outHeight) * 4;
            if (mutableBitmap != null && mutableBitmap.getAllocationByteCount() >= sizeNeeded) {
                // reconfigure resizes without reallocating, and eraseColor(0) wipes old pixels so
                // no earlier frame shows through.
                if(mutableBitmap.getWidth() != opts.outWidth || mutableBitmap.getHeight() != opts.outHeight){
                    mutableBitmap.reconfigure(opts.outWidth, opts.outHeight, Bitmap.Config.ARGB_8888);
                }
                mutableBitmap.eraseColor(0);
                opts.inBitmap = mutableBitmap;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inMutable = true;

        Bitmap resultBitmap = null;
        // 读取一次数据，重试时复用，流在读取后已被关闭
        byte[] data = null;
        try {
            // Up to maxRetries + 1 attempts. An OutOfMemoryError doubles inSampleSize, so attempts
            // decode at 1, 2, 4 and then 8. An IllegalArgumentException with inBitmap set retries
            // without it. Any other failure stops with a null result.
            for (int i = 0; i <= maxRetries; i++) {
                try {
                    if (data == null) {
                        data = readBytes(is);
                    }
                    resultBitmap = decodeBytes(data, opts);
                    break;
                } catch (OutOfMemoryError oom) {
                    opts.inSampleSize *= 2;
                } catch (IllegalArgumentException e) { // inBitmap导致解码失败时清空inBitmap进行一次重试
                    e.printStackTrace();
                    if (opts.inBitmap != null) {
                        opts.inBitmap = null;
                        continue;
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing here also covers a failure that left readBytes before it closed the stream.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null when every attempt failed; the same object as mutableBitmap when the decode reused
        // it.
        return resultBitmap;
    }

    /**
     * 从输入流中读出所有字节并返回
     */
    public static byte[] readBytes(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // 理论上正常的读取操作返回值依次应该是正数、-1
        // 判定机制：累计读到3次0就视作读取完成
        int neverGotLen = 0;
        try {
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
                if (len == 0 && ++neverGotLen >= 3) {
                    break;
                }
            }
        } catch (IOException e) {
            // A failed read keeps what was read before it, so the caller may get a short or empty
            // array, but never null.
            LogUtils.showException(e);
        }

        try {
            baos.close();
        } catch (IOException e) {
            LogUtils.showException(e);
        }
        try {
            // Closes the caller's stream, which is why decodeStream reads only once and keeps the
            // bytes for retries.
            is.close();
        } catch (IOException e) {
            LogUtils.showException(e);
        }

        return baos.toByteArray();
    }

    /**
     * Null bytes give null; null opts decodes with default options.
     */
    public static Bitmap decodeBytes(byte[] bytes, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        if (bytes != null) {
            if (opts != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            } else {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        return bitmap;
    }

}
