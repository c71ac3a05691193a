/*
 * Declares an abstract cache base whose constructor builds a 10 MiB LruCache that weighs each
 * Bitmap by its row bytes times its height and any other value as 1, then reads the application
 * context.
 */
package com.evmebex.widgets.switchimg;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

public abstract class KVCache<K,V> {
    public KVCache(Context context){
        new LruCache<String,V>(10*1024*1024){
            @Override
            public int sizeOf(String key, V value) {
                int imageResult = 1;
                if (value instanceof Bitmap){
                    Bitmap bitmap = (Bitmap)value;
                    imageResult = bitmap.getRowBytes() * bitmap.getHeight();//获取bitmap的占用内存大小
                }
                return imageResult;
            }
        };
        context.getApplicationContext();
    }
}
