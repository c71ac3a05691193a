/*
 * Takes a play-sync bean, keeps its JSON form in MMKV under "PlaySysConfig", then hands the same
 * bean to the shared PlayOrderModel.
 */
package app.usersync;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.replay.entity.PlaySyncBean;

import app.cache.MmkvHelper;
import app.mvp.observer.QuietObserver;
import app.order.model.PlayOrderModel;

public class PlaySyncObserver extends QuietObserver<PlaySyncBean> {
    public PlaySyncObserver() {
        super(null, null, null);
    }

    @Override
    public void onNext(PlaySyncBean bean) {
        try {
            GSON.create().json(bean, s -> MmkvHelper.saveString("PlaySysConfig", s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when serialization threw, so the model is still synced without the cached
        // copy.
        PlayOrderModel.getInstance().syncPlay(bean);
    }
}
