/*
 * Handles the full gift sync response: non-null data is turned into gift entities for
 * GiftDownloadManager.onGiftsReceived, and its version is then stored as
 * GiftSyncController.syncVersion for the next version check. Errors only reach the base observer.
 */
package gift.manage;

import com.evmebex.chatroom.entity.gift.NewGiftSyncData;

import app.mvp.observer.QuietObserver;

/**
 * 同步礼物
 */
public  class GiftSyncObserver extends QuietObserver<NewGiftSyncData> {

    public GiftSyncObserver() {
        super(null, null, null);
    }

    @Override
    public void onNext(NewGiftSyncData newgiftSyncData) {
        super.onNext(newgiftSyncData);
        if(newgiftSyncData==null) return;
        GiftDownloadManager.getInstance().onGiftsReceived(newgiftSyncData.initGiftEntities());
        GiftSyncController.syncVersion = newgiftSyncData.getVersion();

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

    }


}
