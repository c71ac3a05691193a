/*
 * Keeps two sets of bitmaps for frame composition: results keyed by frame index, trimmed around
 * the newest key once maxCount is reached, and a free list that obtainBitmap hands out again after
 * resizing and clearing. addFreeBitmap refuses bitmaps that are keyed, and bitmaps trimmed from
 * the keyed map go to the free list, so a cached result is reused only after it leaves the map.
 */
package apng.cache;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BitmapPool {

    public int maxCount = 2; // 每个缓存池最多允许n个带键的Bitmap缓存
    public ConcurrentHashMap<Integer, Bitmap> keyedBitmaps = new ConcurrentHashMap<>(); // 带key的Bitmap
    public CopyOnWriteArrayList<Bitmap> freeBitmaps = new CopyOnWriteArrayList<>(); // 任何可用于复用的空闲的Bitmap

    public void clear() {
        keyedBitmaps.clear();
        freeBitmaps.clear();
    }

    /**
     * 添加一个空闲的Bitmap
     */
    public void addFreeBitmap(Bitmap bitmap) {
        if (bitmap == null || containsBitmap(bitmap)) {
            return;
        }
        freeBitmaps.add(bitmap);
    }

    /**
     * 为{@code key}帧添加一个Bitmap缓存
     *
     * @param key  帧索引
     */
    public void putKeyedBitmap(int key, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        // 缓存已满时，将不在当前帧附近的Bitmap移入空闲Bitmap列表中
        if(this.keyedBitmaps.size() >= this.maxCount){
            for(Integer k : this.keyedBitmaps.keySet()) {
                // Keeps keys k with key - maxCount < k <= key; with maxCount 2, putting 5 into {3,
                // 4} moves 3 to the free list and keeps 4. ConcurrentHashMap allows removing while
                // its key set is iterated.
                if (k <= key && key < (k+this.maxCount)) {
                    continue;
                }
                Bitmap bitmap = this.keyedBitmaps.get(k);

                this.keyedBitmaps.remove(k);

                // Evicted bitmaps become free bitmaps, so later frames reuse them instead of
                // allocating.
                addFreeBitmap(bitmap);
            }
        }
        this.keyedBitmaps.put(key, bmp);
    }

    /**
     * 返回{@code key}帧的Bitmap缓存
     */
    public Bitmap getKeyedBitmap(int key) {
        return this.keyedBitmaps.get(key);
    }

    /**
     * 判断{@code bitmap}是否已经位于缓存中
     */
    public boolean containsBitmap(Bitmap bitmap) {
        // 从带键的缓存中查找Bitmap
        return this.keyedBitmaps.containsValue(bitmap);
    }

    /**
     * 从空闲列表中寻找一个容量足够的Bitmap并返回，找不到时新建一个
     */
    public Bitmap obtainBitmap(int width, int height) {
        Bitmap bitmap = null;
        // 4 bytes per ARGB_8888 pixel; the first free bitmap with at least that capacity is taken,
        // even a larger one.
        int sizeNeeded = width * height * 4;
        for (Iterator<Bitmap> i = this.freeBitmaps.iterator(); i.hasNext(); ) {
            bitmap = i.next();
            if (bitmap != null && bitmap.getAllocationByteCount() >= sizeNeeded) {
                // Removing is allowed here because a CopyOnWriteArrayList iterator walks a
                // snapshot.
                this.freeBitmaps.remove(bitmap);
                // 如果该Bitmap的宽或高与指定宽高值不一致，则重新配置宽高
                if(bitmap.getWidth() != width || bitmap.getHeight() != height){
                    bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888);
                }
                // Cleared to transparent because callers treat it as an empty canvas.
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        bitmap = null;
        try {
            // Null for a zero or negative size, or when allocation runs out of memory.
            if(width > 0 && height > 0){
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
