/*
 * Adapts DanmuCallback's blocking image load to RxJava: subscribing runs loadImages for the held
 * danmaku on the subscribing thread, and nothing is emitted.
 */
package com.valrodex.android.game.danmu;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class ImageLoadSubscriber implements ObservableOnSubscribe<Object> {
    private final DanmuCallback callback;
    private final BaseDanmaku danmaku;

    public ImageLoadSubscriber(DanmuCallback callback, BaseDanmaku danmaku) {
        this.callback = callback;
        this.danmaku = danmaku;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        DanmuCallback.loadImagesInternal(callback, danmaku);
    }
}
