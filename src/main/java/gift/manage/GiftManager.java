/*
 * Holds app-wide gift state in a lazily created singleton: gid and mid indexes loaded from the
 * database, per-tab lists of prepared gifts, the current gift, free-gift cooldown and limit, and a
 * remaining counter. Material files live under a gift_manage folder in app files storage, in one
 * materials_<mid> folder per material. checkLocalFileComplete and pruneDeletedGifts delete those
 * folders and update or remove database rows, and pruning then reloads the indexes. fetchGifts
 * serves a tab from cache or loads it through GiftModel and GiftLoadTask, which calls prepareGift
 * to apply the free, limit and privilege settings found in each gift's action configs.
 */
package gift.manage;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.ConfigFree;
import com.evmebex.android.gift.ConfigLimit;
import com.evmebex.android.gift.ConfigPrivilege;
import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftConfigBase;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroomres.R;

import app.chatroom.api2.GiftModel;
import app.config.UserSession;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.QuietObserver;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.config2.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GiftManager {
    public static GiftManager instance;
    public GiftEntity currentGift;
    public long freeCooldownMs;
    public int freeLimit;
    /**
     * Keyed by the tab value passed to fetchGifts; each entry holds the prepared list that
     * GiftLoadTask built.
     */
    public Map<Integer, List<GiftEntity>> giftsByType;
    public boolean ready;
    public int remaining;
    /**
     * Both index maps are filled together by replaceGifts and are created lazily as synchronized
     * LinkedHashMaps in ensureMaps.
     */
    public Map<Long, GiftEntity> giftsById;
    public Map<Long, GiftEntity> giftsByMid;
    public LinkedHashMap<String, List<GiftEntity>> categoryGifts;

    /**
     * Returns 0 for an empty path; otherwise it returns the total size of the file or of the
     * directory tree.
     */
    public static long getDirSize(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0L;
        }
        return FileUtils.fileTotalSizeOfFileOrDir(new File(path));
    }

    // Deletes the material dir of a gift whose local files are missing or incomplete and resets its stored status.
    public static boolean checkLocalFileComplete(GiftEntity entity) {
        String materialDir = getMaterialDir(entity.getMid());
        long dirSize = getDirSize(materialDir);
        // The folder is deleted only when its size is zero or less. The row is written only if
        // that deletion reports success, and the result of the database update becomes the return
        // value.
        if (dirSize <= 0L && FileUtils.deleteDir(materialDir)) {
            entity.setGift_status(3);
            return DaoProvider.getInstance().updateGift(entity);
        }
        // list.json must exist with non-zero length. If it is missing but the delete fails, the
        // later checks still run.
        File listJson = new File(materialDir + "list.json");
        if (!listJson.exists() || listJson.length() <= 0L) {
            boolean deleted = FileUtils.deleteDir(materialDir);
            LogUtils.e("checkLocalFileComplete--listjson->" + materialDir);
            if (deleted) {
                entity.setGift_status(3);
                return DaoProvider.getInstance().updateGift(entity);
            }
        }
        // Zip-v2 gifts are checked by their mp4 file. Other gifts must match the stored fileSize
        // byte for byte: a 1000-byte folder with fileSize 1024 is deleted.
        if (hasZipV2(entity)) {
            File mp4 = new File(materialDir + entity.getMp4());
            if ((!mp4.exists() || mp4.length() <= 0L) && FileUtils.deleteDir(materialDir)) {
                entity.setGift_status(3);
                return DaoProvider.getInstance().updateGift(entity);
            }
        } else if (dirSize != ValueOf.toLong(Long.valueOf(entity.getFileSize()))) {
            boolean deleted = FileUtils.deleteDir(materialDir);
            LogUtils.e("checkLocalFileComplete--nomp4->" + materialDir);
            if (deleted) {
                entity.setGift_status(3);
                return DaoProvider.getInstance().updateGift(entity);
            }
        }
        // Returns false when every check passes and also when a needed delete failed. True means
        // the gift was reset to status 3 and saved.
        return false;
    }

    public static void clearGiftFiles() {
        // Clears the gift_manage folder under the cache directory, while getGiftDir builds its
        // path under the files directory.
        FileUtils.deleteDir(StoragePaths.getAppCacheDirPath(AppMaster.getInstance().getAppContext()) + "gift_manage" + File.separator);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one manager.
     */
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the path and creates the folder and a .nomedia marker on every call. mkdir creates
     * only the last path level, and a failure to create the marker is only printed.
     */
    public static String getGiftDir() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StoragePaths.getAppFilesDirPath(AppMaster.getInstance().getAppContext()));
        stringBuilder.append("gift_manage");
        stringBuilder.append(File.separator);
        String path = stringBuilder.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            File noMedia = new File(path + ".nomedia");
            if (!noMedia.exists()) {
                noMedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Returns a fresh empty list when the map does not exist yet or the key is empty. A key with
     * no entry yields null.
     */
    public List<GiftEntity> getCategoryGifts(String action) {
        LinkedHashMap linkedHashMap = this.categoryGifts;
        return (linkedHashMap == null || StringUtils.isEmptyOrNullStr(action)) ? new ArrayList() : (List) this.categoryGifts.get(action);
    }

    /**
     * A null list leaves both indexes untouched. Otherwise both are cleared and rebuilt, and with
     * duplicate gids or mids the later entry wins.
     */
    public void replaceGifts(List<GiftEntity> list) {
        ensureMaps();
        if (list == null) {
            return;
        }
        this.giftsByMid.clear();
        this.giftsById.clear();
        for (int n = 0; n < list.size(); n++) {
            GiftEntity giftEntity = list.get(n);
            if (giftEntity != null) {
                // parse runs before indexing, so lookups always return parsed entities.
                giftEntity.parse();
                this.giftsById.put(giftEntity.getGid(), giftEntity);
                this.giftsByMid.put(giftEntity.getMid(), giftEntity);
            }
        }
    }

    public void setCurrentGift(GiftEntity entity) {
        this.currentGift = entity;
    }

    public GiftEntity getCurrentGift() {
        return this.currentGift;
    }

    public boolean hasRemaining() {
        return remaining > 0;
    }

    public boolean isReady() {
        return ready;
    }

    public final void ensureMaps() {
        if (giftsById == null) {
            giftsById = Collections.synchronizedMap(new LinkedHashMap());
        }
        if (giftsByMid == null) {
            giftsByMid = Collections.synchronizedMap(new LinkedHashMap());
        }
    }

    /**
     * Reads the database on the calling thread.
     */
    public void loadGifts() {
        replaceGifts(DaoProvider.getInstance().getAllGifts());
    }

    /**
     * Runs the database read and index rebuild on the io scheduler. Sync success is broadcast even
     * when the database returns null, because getDefault then supplies an empty list.
     */
    public void loadGiftsAsync() {
        RxUtils.io(null, new RxUtils.RxSimpleTask<List<GiftEntity>>() {
            @Override
            @NonNull
            public List<GiftEntity> doSth(Object... args) {
                List<GiftEntity> dBGifts = DaoProvider.getInstance().getAllGifts();
                GiftManager.this.replaceGifts(dBGifts);
                if (dBGifts == null) {
                    return getDefault();
                }
                return dBGifts;
            }

            @Override
            public List<GiftEntity> getDefault() {
                return new ArrayList();
            }

            @Override
            public void onNext(List<GiftEntity> list) {
                GiftDownloadManager.getInstance().broadcastSyncResult(true);
            }
        });
    }

    /**
     * Stores the list under the current user's id from UserSession and replaces any earlier list
     * for that id.
     */
    public void setCategoryGifts(List<GiftEntity> list) {
        if (this.categoryGifts == null) {
            this.categoryGifts = new LinkedHashMap<>();
        }
        this.categoryGifts.put(UserSession.getHxUserId(), list);
    }

    public static String getMaterialPath(long mid) {
        return getMaterialDir(mid);
    }

    /**
     * Returns null when the file is missing or empty, so callers can fall back to a remote source.
     */
    public File findMaterialFileAt(long mid, String fileName) {
        File file = new File(getMaterialPath(mid) + fileName);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        return file;
    }

    public static String getMaterialZipName(long mid) {
        return "materials_" + mid + ".zip";
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public File findMaterialFile(long mid, String fileName) {
        File file = new File(getMaterialDir(mid) + fileName);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        return file;
    }

    /**
     * Example: mid 42 gives <files dir>gift_manage/materials_42/, with the trailing separator that
     * callers append file names to.
     */
    public static String getMaterialDir(long mid) {
        return getGiftDir() + "materials_" + mid + File.separator;
    }

    public Map<Long, GiftEntity> getGiftsById() {
        return this.giftsById;
    }

    /**
     * Copies the stored download state onto fresh server entities. Zip-v2 gifts keep only the old
     * zip hash, and other gifts keep only the old version. Any exception, such as a null list,
     * stops the remaining items and is only printed.
     */
    public void mergeLocalState(List<GiftEntity> list) {
        try {
            int size = list.size();
            for (int n = 0; n < size; n++) {
                GiftEntity giftEntity = list.get(n);
                GiftEntity entity = DaoProvider.getInstance().getGiftByGid(giftEntity.getGid());
                if (entity != null) {
                    giftEntity.setFileSize(entity.getFileSize());
                    giftEntity.setGift_status(entity.getGift_status());
                    giftEntity.setUpdate_time(entity.getUpdate_time());
                    if (hasZipV2(giftEntity)) {
                        giftEntity.setOld_version("");
                        giftEntity.setOld_zip_v2_hash(entity.getOld_zip_v2_hash());
                    } else {
                        giftEntity.setOld_version(entity.getOld_version());
                        giftEntity.setOld_zip_v2_hash("");
                    }
                } else {
                    giftEntity.setGift_status(3);
                    giftEntity.setUpdate_time(String.valueOf(System.currentTimeMillis()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFreeCooldownMs(long cdSec) {
        this.freeCooldownMs = cdSec;
    }

    /**
     * Unknown gift ids show the default drawable from an empty URL. Known gifts show the local
     * material file when it is present, with the https URL and update time also passed to the
     * loader.
     */
    public static void bindGiftIcon(ImageView iv, int giftId) {
        GiftEntity gift = getInstance().getGiftById(giftId);
        if (gift == null) {
            ImageDisplayHelper.getInstance().displayImageWithDefault("", iv, R.drawable.icon_gift_default, R.drawable.icon_gift_default);
            return;
        }
        ImageDisplayHelper imageLoader = ImageDisplayHelper.getInstance();
        GiftManager giftManager = getInstance();
        imageLoader.displayFileWithSignature(giftManager.findMaterialFile(gift.getMid(), gift.getSl()), gift.getSl_https(), gift.getGift_status() == 3, iv, gift.getUpdate_time(), R.drawable.icon_gift_default, R.drawable.icon_gift_default);
    }

    public long getFreeCooldownMs() {
        return this.freeCooldownMs;
    }

    /**
     * Uses the first ConfigPrivilege found in extList, and only when the action list holds code 8
     * or 9.
     */
    public final void applyPrivilege(GiftEntity giftEntity) {
        GiftConfigBase configBase;
        boolean vipAllowed;
        List<GiftActionConfig> extList = giftEntity.getExtList();
        if (giftEntity.getActionList() == null) {
            return;
        }
        boolean containsAll = giftEntity.getActionList().contains(9);
        boolean contains = giftEntity.getActionList().contains(8);
        if ((containsAll || contains) && !ListUtils.isNullOrEmpty(extList)) {
            ConfigPrivilege privilege = null;
            Iterator<GiftActionConfig> it = extList.iterator();
            while (true) {
                if (it.hasNext()) {
                    GiftActionConfig next = it.next();
                    if ((configBase = next.getConfigBase()) != null && (configBase instanceof ConfigPrivilege)) {
                        privilege = (ConfigPrivilege) configBase;
                        break;
                    }
                } else {
                    break;
                }
            }
            boolean canSend = false;
            if (privilege != null) {
                if (contains) {
                    vipAllowed = UserSession.getVipLevel() >= privilege.getLvId();
                } else {
                    vipAllowed = false;
                }
                // canSend is true when code 9 is present and the nobility id is at least lvId.
                // Otherwise it needs code 8 and a VIP level of at least lvId. Example: lvId 3,
                // code 8 only, VIP 2 gives false.
                giftEntity.setCanSend((!containsAll || UserSession.getNobilityId() < privilege.getLvId()) ? vipAllowed : true);
                giftEntity.setConfigPrivilege(privilege);
                return;
            }
            // When no privilege config is found, the gift cannot be sent and its privilege is set
            // to null.
            giftEntity.setCanSend(canSend);
            giftEntity.setConfigPrivilege(privilege);
        }
    }

    /**
     * Local gifts are keyed by mid. A material folder is removed when its mid is absent from the
     * server list, and the database row is removed only if the folder delete succeeded and the gid
     * is also absent.
     */
    public void pruneDeletedGifts(List<GiftEntity> list) {
        List<GiftEntity> localGifts = DaoProvider.getInstance().getStoredGifts();
        Map<Long, GiftEntity> hashMap = new HashMap<>();
        if (localGifts != null) {
            for (GiftEntity giftEntity : localGifts) {
                if (giftEntity == null) {
                    continue;
                }
                hashMap.put(giftEntity.getMid(), giftEntity);
            }
        }
        Map<Long, GiftEntity> mMidMap = new HashMap<>();
        Map<Long, GiftEntity> mGidMap = new HashMap<>();
        for (GiftEntity beanGift2 : list) {
            mMidMap.put(beanGift2.getMid(), beanGift2);
            mGidMap.put(beanGift2.getGid(), beanGift2);
        }
        boolean deleted = false;
        for (Map.Entry<Long, GiftEntity> next : hashMap.entrySet()) {
            GiftEntity localGift = next.getValue();
            if (!mMidMap.containsKey(next.getKey())) {
                String materialDir = getMaterialDir(localGift.getMid());
                if (FileUtils.deleteDir(materialDir)) {
                    deleted = true;
                    if (!mGidMap.containsKey(localGift.getGid())) {
                        DaoProvider.getInstance().deleteGift(localGift.getGid());
                    }
                    LogUtils.d("DownloadUtils", "删除了本地礼物: " + materialDir);
                }
            }
        }
        // The indexes are reloaded only if at least one folder was deleted.
        if (deleted) {
            getInstance().loadGiftsAsync();
        }
    }

    /**
     * An empty index triggers a synchronous database load on each call until at least one gift is
     * indexed.
     */
    public GiftEntity getGiftByMid(long mid) {
        GiftEntity gift;
        ensureMaps();
        if (this.giftsByMid.isEmpty()) {
            loadGifts();
        }
        if (giftsByMid.containsKey(mid)) {
            gift = giftsByMid.get(mid);
        } else {
            gift = null;
        }
        return gift;
    }

    public void setRemaining(int count) {
        this.remaining = count;
    }

    public int getFreeLimit() {
        return freeLimit;
    }

    /**
     * The count stops at zero and never goes negative.
     */
    public void consumeRemaining() {
        int remaining = this.remaining;
        if (remaining > 0) {
            this.remaining = remaining - 1;
        }
    }

    /**
     * Attaches the first ConfigLimit in extList, and only when action code 11 is present.
     * Otherwise the gift's existing limit config is left as it is.
     */
    public final void applyLimit(GiftEntity giftEntity) {
        GiftConfigBase configBase;
        List<GiftActionConfig> extList = giftEntity.getExtList();
        if (giftEntity.getActionList() == null || !giftEntity.getActionList().contains(11) || ListUtils.isNullOrEmpty(extList)) {
            return;
        }
        Iterator<GiftActionConfig> it = extList.iterator();
        while (it.hasNext()) {
            GiftActionConfig next = it.next();
            if ((configBase = next.getConfigBase()) != null && (configBase instanceof ConfigLimit)) {
                giftEntity.setConfigLimit((ConfigLimit) configBase);
                return;
            }
        }
    }

    /**
     * A gift with an MP4 source plays as MP4; the others play their APNG.
     */
    public static boolean isMp4Gift(GiftEntity entity) {
        return entity != null && !StringUtils.isEmptyOrNullStr(entity.getMp4());
    }

    /**
     * Both the zip_v2 value and its hash must be non-empty; this choice selects which checks
     * checkLocalFileComplete and mergeLocalState use.
     */
    public static boolean hasZipV2(GiftEntity entity) {
        return entity != null && !StringUtils.isEmptyOrNullStr(entity.getZip_v2()) && !StringUtils.isEmptyOrNullStr(entity.getZip_v2_hash());
    }

    /**
     * Works like getGiftByMid but on the gid index: an empty map triggers a database load first.
     */
    public GiftEntity getGiftById(long giftId) {
        GiftEntity gift;
        ensureMaps();
        if (this.giftsById.isEmpty()) {
            loadGifts();
        }
        if (this.giftsById.containsKey(giftId)) {
            gift = this.giftsById.get(giftId);
        } else {
            gift = null;
        }
        return gift;
    }

    /**
     * A missing or empty cached tab list triggers a network load. On error only a toast is shown
     * and the callback is never called.
     */
    public void fetchGifts(int giftTab, int pageIndex, String giftTabAnchor, Callback<List<GiftEntity>> callback) {

        List<GiftEntity>  gifts = getInstance().getGiftsByType(giftTab);
        if (gifts == null || gifts.isEmpty()) {
            GiftModel.getInstance().loadGifts(null, giftTab, pageIndex, giftTabAnchor, new QuietObserver<>(null, new PresenterCallbacks.ResultListener<List<GiftEntity>>() {
                @Override
                public void onResult(List<GiftEntity> gifts) {
                    // giftTab is passed as GiftLoadTask's page index, so the prepared list is
                    // cached under the tab and the next call is served from cache.
                    RxUtils.computation(null, new GiftLoadTask(GiftManager.this, gifts, giftTab, callback));
                }
            }, e -> ToastUtil.s(e.getErrorMsg())));
            return;
        } else if (callback != null) {
            callback.call(gifts);
        }
    }

    /**
     * Free settings are applied only for page values 0 and 7. Limit and privilege settings are
     * applied for every page.
     */
    public GiftEntity prepareGift(GiftEntity giftEntity, int pageIndex) {
        if (pageIndex == 0 || pageIndex == 7) {
            applyFree(giftEntity);
        }
        applyLimit(giftEntity);
        applyPrivilege(giftEntity);
        return giftEntity;
    }

    /**
     * Free settings are stored on the manager itself, not on the gift, so the last matching gift
     * processed sets the shared cooldown and limit.
     */
    public final void applyFree(GiftEntity giftEntity) {
        GiftConfigBase configBase;
        List<GiftActionConfig> extList = giftEntity.getExtList();
        if (giftEntity.getActionList() == null || !giftEntity.getActionList().contains(7) || ListUtils.isNullOrEmpty(extList)) {
            return;
        }
        Iterator<GiftActionConfig> it = extList.iterator();
        while (it.hasNext()) {
            GiftActionConfig next = it.next();
            if ((configBase = next.getConfigBase()) != null && (configBase instanceof ConfigFree)) {
                // The configured cd is multiplied by 1000, so cd 30 stores 30000.
                this.freeCooldownMs = ((ConfigFree) configBase).getCd() * 1000;
                this.freeLimit = ((ConfigFree) configBase).getLimit();
                return;
            }
        }
    }

    /**
     * Creates the map if needed and then empties it, so each tab is fetched again on its next
     * fetchGifts call.
     */
    public void clearTypeCache() {
        if (this.giftsByType == null) {
            this.giftsByType = Collections.synchronizedMap(new HashMap<>());
        }
        this.giftsByType.clear();
    }

    public void putGiftsByType(int type, List<GiftEntity> list) {
        if (this.giftsByType == null) {
            this.giftsByType = Collections.synchronizedMap(new HashMap<>());
        }
        this.giftsByType.put(type, list);
    }

    /**
     * Returns null for a tab that was never cached.
     */
    public List<GiftEntity> getGiftsByType(int type) {
        if (this.giftsByType == null) {
            this.giftsByType = Collections.synchronizedMap(new HashMap<>());
        }
        return this.giftsByType.get(type);
    }
}
