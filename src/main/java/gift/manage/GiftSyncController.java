/*
 * Decides when to ask the server for gift data and where the answers go. When asked to, and when a
 * syncVersion is set, syncGifts first checks that version with the server. It then goes to
 * syncGiftsCheckPermission, which starts a cache load if the cache is empty and then, depending on
 * context type and storage permissions, either requests the full sync handled by GiftSyncObserver
 * or broadcasts a false result. fetchGiftsFromServer loads the category list into GiftListObserver
 * only when the current user's category list is empty. syncVersion is the shared state:
 * GiftSyncObserver writes it after each sync, and syncGifts reads it.
 */
package gift.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.entity.gift.GiftVersion;

import app.config.UserSession;
import app.chatroom.api2.GiftModel;
import app.chatroom.api2.GiftVersionModel;
import app.db.DaoProvider;
import app.mvp.observer.LoadingObserver;
import lifecycle.LifecycleProvider;

import java.util.List;
import java.util.Map;

public class GiftSyncController{

    public static GiftSyncController instance;

    /**
     * Version from the last sync response. While it is null or empty, syncGifts skips the version
     * check.
     */
    public static String syncVersion;

    public static GiftSyncController getInstance(){
        if(instance ==null){
            synchronized (GiftSyncController.class){
                if(instance == null){
                    instance = new GiftSyncController();
                }
            }
        }
        return instance;
    }


    /**
     * Empty body.
     */
    public void onGiftChanged(long mid){

    }


    // 有同步版本时先询问服务端是否需要更新，否则直接同步
    public void syncGifts(Context context, boolean checkVersion, boolean checkWritePermission) {
        // If checkVersion is false or syncVersion is unset, the sync goes ahead directly. If the
        // server says no update is needed, or the check fails, only the empty-cache reload runs.
        if (checkVersion && syncVersion != null && !syncVersion.isEmpty()) {
            GiftVersionModel.getInstance().loadGiftVersion(asLifecycleProvider(context), syncVersion,
                    new LoadingObserver<GiftVersion>(null, null, null) {
                        @Override
                        public void onNext(GiftVersion version) {
                            if (version != null && version.isNeed_update()) {
                                syncGiftsCheckPermission(context, checkWritePermission);
                            } else {
                                refreshCacheIfEmptyInternal();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            refreshCacheIfEmptyInternal();
                        }
                    });
        } else {
            syncGiftsCheckPermission(context, checkWritePermission);
        }
    }

    /**
     * Reloads the gift cache only when GiftManager's id map is null or empty.
     */
    public final void refreshCacheIfEmptyInternal() {
        Map<Long, GiftEntity> cachedGiftsById = GiftManager.getInstance().getGiftsById();
        if (cachedGiftsById == null || cachedGiftsById.isEmpty()) {
            GiftManager.getInstance().loadGiftsAsync();
        }
    }

    /**
     * Always checks the version first; strictCheck selects the permission rule.
     */
    public void syncGiftsFromUi(Context context, boolean strictCheck) {
        syncGifts(context, true, strictCheck);
    }

    /**
     * Returns whether the database held gifts before the fetch started, not the fetch result,
     * which arrives later in GiftListObserver.
     */
    public boolean requestGiftSync(Context context, int source, long presetId) {
        boolean hasGifts = DaoProvider.getInstance().hasGifts();
        fetchGiftsFromServer(context, source, presetId);
        return hasGifts;
    }

    public final void syncGiftsCheckPermission(Context context, boolean strictCheck) {

        GiftManager giftLoader = GiftManager.getInstance();
        Map<Long, GiftEntity> map = giftLoader.getGiftsById();
        if(map==null || map.isEmpty())  giftLoader.loadGiftsAsync();
        // Permissions are checked only for an Activity: the non-strict path needs write
        // permission, and the strict path needs both read and write. Without them, a false result
        // is broadcast instead of syncing. Any other context syncs without a check.
        if (context instanceof Activity) {
            if (!strictCheck) {
                if (PermissionUtils.hasPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    GiftModel.getInstance().loadNewGiftSync(asLifecycleProvider(context), new GiftSyncObserver());
                } else {
                    GiftDownloadManager.getInstance().broadcastSyncResult(false);
                }
            } else if( PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                GiftModel.getInstance().loadNewGiftSync(asLifecycleProvider(context), new GiftSyncObserver());
            }else{
                GiftDownloadManager.getInstance().broadcastSyncResult(false);
            }

        } else {
            LogUtils.e("GiftDownload--->obtainPermissionsSyncGift--2");
            GiftModel.getInstance()
                    .loadNewGiftSync(asLifecycleProvider(context), new GiftSyncObserver());//直接同步，下载完成再交给下载管理
        }
    }

    /**
     * Returns the context itself when it implements LifecycleProvider, otherwise null, and callers
     * pass that null on to the models.
     */
    public static LifecycleProvider asLifecycleProvider(Context context) {
        if (context == null) return null;
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    /**
     * Fetches page 1 with preset id 0; as in requestGiftSync, the return value reflects the
     * database before the fetch.
     */
    public boolean requestGiftSyncNow(Context context) {
        boolean hasGifts = DaoProvider.getInstance().hasGifts();
        int page = 1;
        int presetId = 0;
        fetchGiftsFromServer(context, page, presetId);
        return hasGifts;
    }

    /**
     * The request is skipped entirely when the current user already has category gifts; page and
     * presetId are sent as strings.
     */
    public final void fetchGiftsFromServer(Context context, int page, long presetId) {
        List<GiftEntity> categoryGifts = GiftManager.getInstance().getCategoryGifts(UserSession.getHxUserId());
        if (categoryGifts == null || categoryGifts.isEmpty()) {
            GiftVersionModel.getInstance().loadGiftsByRegion(asLifecycleProvider(context), 0x63,
                    ValueOf.toString(page), ValueOf.toString(presetId), new GiftListObserver());
        }
    }

}
