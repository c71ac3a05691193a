/*
 * Holds at most one ARGB_8888 bitmap and returns it for any request its allocation can hold,
 * swapping in a new one when it is too small.
 */
package apng.cache;

import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class SingleBitmapPool {

    public List<Bitmap> bitmaps = new ArrayList<Bitmap>(2);

    public void clear() {
        bitmaps.clear();
    }

    public void addBitmap(Bitmap bitmap){
        if(bitmap != null && bitmaps.isEmpty()){
            bitmaps.add(bitmap);
        }
    }

    public Bitmap obtainBitmap(final int width, final int height) {
        Bitmap bitmap = null;
        // The held bitmap is returned as it is, with width, height and pixels not changed to match
        // the request.
        if(bitmaps != null  && !bitmaps.isEmpty() &&
                bitmaps.get(0) != null){
            bitmap = bitmaps.get(0);
            if (bitmap != null) {
                int sizeNeeded = width * height * 4;
                if(getAllocatedSize(bitmap) >= sizeNeeded){
                    return bitmap;
                }
                // A bitmap too small for the request is dropped, and the newly created one becomes
                // the held bitmap.
                clear();
            }
        }
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            addBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Uses the byte count the running API level offers; before HONEYCOMB_MR1 it is row bytes times
     * height.
     */
    public int getAllocatedSize(Bitmap bitmap) {
        int size = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            size = bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getByteCount();
        } else {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }

        return size;
    }

}
