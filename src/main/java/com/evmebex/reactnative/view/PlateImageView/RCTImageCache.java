/*
 * Holds one process-wide map from image URI to NinePatchDrawable, created lazily on the first
 * getInstance call, so plate image views can reuse a drawable instead of loading the same URI
 * again.
 */
package com.evmebex.reactnative.view.PlateImageView;

import android.graphics.drawable.NinePatchDrawable;

import java.util.HashMap;

public class RCTImageCache {

    public HashMap<String, NinePatchDrawable> mCache = null;

    public static RCTImageCache instance = null;

    public static RCTImageCache getInstance() {
        if (null == instance) {
            instance = new RCTImageCache();
        }
        return instance;
    }

    public RCTImageCache() {
        mCache = new HashMap<>();
    }

    public NinePatchDrawable get(String key) {
        return mCache.get(key);
    }

    /**
     * True even for a key stored with a null value, which is why callers also check get for null.
     */
    public boolean has(String key) {
        return mCache.containsKey(key);
    }

    public void put(String key, NinePatchDrawable drawable) {
        mCache.put(key, drawable);
    }
}
