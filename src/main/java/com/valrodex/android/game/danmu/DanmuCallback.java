/*
 * Fetches a danmaku's images off the main thread when the danmaku library asks its stuffer proxy
 * to prepare one, then asks the view to redraw that danmaku. prepareDrawing hands the danmaku to
 * an Observable built on ImageLoadSubscriber and subscribed on the IO scheduler; the subscriber
 * calls loadImagesInternal, which calls loadImages, which blocks on each Glide request in turn.
 * releaseResource drops the tag map, after which loadImages finds nothing to load for that
 * danmaku.
 */
package com.valrodex.android.game.danmu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmebex.android.lib.utils.DensityUtil;
import com.valrodex.android.game.cards.bean.GameDanmuBean;

import app.net.observer.SimpleObserver;
import app.image.loader.glide.GlideRequestManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Loads each danmaku's avatar and content images into the map held in its tag field, under "bitmap"
 * and "drawable", then redraws that danmaku.
 */
public class DanmuCallback extends BaseCacheStuffer.Proxy {

    /**
     * Source of the Context for Glide and of the DanmakuView to invalidate; its mDanmakuView is
     * null after destroy.
     */
    private final BaseDanmuView danmuView;

    public DanmuCallback(BaseDanmuView view) {
        danmuView = view;
    }

    /**
     * 预加载图片准备。
     *
     * @param danmaku 将要显示的弹幕。
     */
    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        loadImagesAsync(danmaku);
    }

    /**
     * 尝试异步加载图片。
     *
     * @param danmaku 将要显示的弹幕。
     */
    public void loadImagesAsync(BaseDanmaku danmaku) {
        if (danmaku == null || danmaku.tag == null) {
            return;
        }
        // Nothing is emitted; the loading is a side effect of subscribe, so the subscription
        // itself is what starts the work.
        Observable.create(new ImageLoadSubscriber(this, danmaku))
                .subscribeOn(Schedulers.io())         //在IO线程加载图片
                .observeOn(AndroidSchedulers.mainThread())    //在主线程回调
                .subscribe(new SimpleObserver());
    }

    /**
     * Static entry point used by ImageLoadSubscriber to reach the instance method.
     */
    public static void loadImagesInternal(DanmuCallback callback, BaseDanmaku danmaku) {
        callback.loadImages(danmaku);
    }

    /**
     * 加载图片。
     *
     * @param danmaku 将要显示的弹幕。
     */
    public final void loadImages(BaseDanmaku danmaku) {
        if (danmaku == null) {
            return;
        }
        if (danmaku.tag == null){
            return;
        }
        Map<String, Object> extraData = (Map<String, Object>) danmaku.tag;
        if (extraData == null){
            return;
        }
        GameDanmuBean data = (GameDanmuBean) extraData.get("data");
        if (data == null){
            return;
        }
        // Each load has its own try, so if the avatar load fails the content load still runs, and
        // the danmaku is still redrawn.
        try {
            if (data.getAvatar() != null) {
                // get() blocks until Glide finishes, which is why this runs on the IO scheduler;
                // the avatar is decoded at 28dp square, and a recycled bitmap is not stored.
                Bitmap bitmap = GlideRequestManager.with(danmuView.getContext())
                        .asBitmap()
                        .load(data.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(DensityUtil.dip2px(28f), DensityUtil.dip2px(28f))
                        .get();
                if (bitmap != null && !bitmap.isRecycled()) {
                    extraData.put("bitmap", bitmap);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        try {
            if (data.getContent() != null) {
                // The content string itself is used as the image source here and decoded at 30dp
                // square.
                Drawable drawable = GlideRequestManager.with(danmuView.getContext())
                        .asDrawable()
                        .load(data.getContent())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .submit(DensityUtil.dip2px(30f), DensityUtil.dip2px(30f))
                        .get();
                if (drawable != null){
                    extraData.put("drawable", drawable);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Reassigns the tag only while it is still set, so a danmaku whose tag releaseResource
        // cleared during the load is not given the map back.
        if (danmaku.tag != null) {
            danmaku.tag = extraData;
        }
        // 图片加载后重绘该弹幕
        if (danmuView.mDanmakuView != null){
            danmuView.mDanmakuView.invalidateDanmaku(danmaku,false);
        }
    }

    /**
     * 清除预加载图片缓存
     *
     * @param danmaku 销毁的弹幕
     */
    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        // Clearing the tag discards the whole map, bean included, so the bitmap and drawable
        // references go with it.
        if (danmaku.tag != null) {
            danmaku.tag = null;
        }
    }

}
