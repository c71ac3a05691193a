/*
 * Persists gift definitions keyed by gid and reads them back by gid, mid, version or hash. dbInit
 * is called on each gift before writing and on each gift read, so it prepares derived fields both
 * ways. Gids of zero or below are treated as absent. Most readers catch query errors, log them and
 * return null rather than throw.
 */
package app.cache2;

import com.green.dao.GiftEntityDao;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.utils.LogUtils;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GiftDao extends BaseDao<GiftEntity> {
    /**
     * Returns false for gid zero or below without touching the database. The -1 check treats
     * greenDAO's failed row id as an error.
     */
    public boolean insertGift(GiftEntity gift) {
        boolean isSuccess = false;
        try {
            if (gift.getGid() <= 0) {
                return isSuccess;
            }
            gift.dbInit();
            long result = getDao7().insertOrReplace(gift);
            isSuccess = (result != -1);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return isSuccess;
    }

    /**
     * Removes the stored gift with the same gid first, then writes the new one.
     */
    public boolean updateGift(GiftEntity gift) {
        boolean isSuccess = false;
        try {
            if (gift.getGid() <= 0) {
                return isSuccess;
            }
            gift.dbInit();
            deleteGift(gift.getGid());

            long result = getDao7().insertOrReplace(gift);
            isSuccess = (result != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public GiftEntityDao getDao7() {
        return DaoManager.getInstance().getSession().getGiftEntityDao();
    }

    /**
     * Counts rows whose Type is 99. The result is true when there are none, and also when the
     * count throws.
     */
    public boolean noSpecialGifts() {
        try {
            QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
            try {
                long count = builder.where(GiftEntityDao.Properties.Type.eq(99)).count();
                return (count <= 0);
            } catch (Exception e) {
                LogUtils.showException(e);
            }
        } catch (Exception e) {
            e.toString();

        }
        return true;
    }

    /**
     * unique() throws when more than one row has this gid. That exception is logged and the method
     * returns null, as it does for gid zero or below or no match.
     */
    public GiftEntity findGift(long gid) {
        if (gid <= 0) {
            return null;
        }

        GiftEntity gift = null;
        QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
        try {
            if (builder.where(GiftEntityDao.Properties.Gid.eq(gid)).unique() != null) {
                gift = builder.where(GiftEntityDao.Properties.Gid.eq(gid)).unique();
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }

        if (gift == null) {
            return null;
        }

        gift.dbInit();

        return gift;
    }

    /**
     * Null entries are skipped for dbInit but stay in the list handed to insertOrReplaceInTx. A
     * null list throws inside the try, is logged, and nothing is written.
     */
    public void insertGifts(List<GiftEntity> gifts) {
        try {
            for (GiftEntity cl : gifts) {
                if (cl == null) {
                    continue;
                }
                cl.dbInit();
            }
            getDao7().insertOrReplaceInTx(gifts);
        } catch (Exception e) {
            LogUtils.showException(e);
        }
    }

    /**
     * Returns null if the query throws. An empty result comes back as an empty list.
     */
    public List<GiftEntity> findGiftsByMid(long mid) {
        List<GiftEntity> gifts = null;
        try {
            QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
            gifts = builder.where(GiftEntityDao.Properties.Mid.eq(mid)).list();
            for (GiftEntity cl : gifts) {
                if (cl == null) continue;
                cl.dbInit();
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return gifts;
    }

    /**
     * Rows of this gid and mid whose recorded V2 hash (byHash) or recorded version equals key.
     * Returns null if the query throws.
     */
    public List<GiftEntity> findGifts(long gid, long mid, String key, boolean byHash) {
        List<GiftEntity> gifts = null;
        try {
            QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
            gifts = builder.where(GiftEntityDao.Properties.Gid.eq(gid), GiftEntityDao.Properties.Mid.eq(mid),
                    (byHash ? GiftEntityDao.Properties.Old_zip_v2_hash : GiftEntityDao.Properties.Old_version).eq(key)).list();
            // Prepares each loaded row the same way the other readers do before returning it.
            for (GiftEntity cl : gifts) {
                if (cl == null) continue;
                cl.dbInit();
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return gifts;
    }

    /**
     * Sorted by Weights, then Gou_liang, both ascending. Both a failed query and an empty result
     * give null, so callers cannot tell the two apart.
     */
    public List<GiftEntity> listGifts() {
        QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
        List<GiftEntity> gifts;
        try {


            gifts = builder.where(GiftEntityDao.Properties.Gid.isNotNull()).orderAsc(GiftEntityDao.Properties.Weights, GiftEntityDao.Properties.Gou_liang).list();

        } catch (Exception e) {
            LogUtils.showException(e);
            gifts = null;
        }

        if (gifts == null) {
            return null;
        }

        List<GiftEntity> giftsList = new ArrayList<>();

        for (GiftEntity gift : gifts) {
            if (gift == null) continue;
            gift.dbInit();
            giftsList.add(gift);
        }

        if (giftsList.isEmpty()) {
            return null;
        }

        return giftsList;
    }

    /**
     * Same query and ordering as listGifts, then drops each gift whose scope list contains 99. It
     * returns null when nothing is left.
     */
    public List<GiftEntity> listGiftsExcludingScope99() {
        QueryBuilder<GiftEntity> builder = queryBuilder2(GiftEntity.class);
        List<GiftEntity> gifts;
        try {


            gifts = builder.where(GiftEntityDao.Properties.Gid.isNotNull()).orderAsc(GiftEntityDao.Properties.Weights, GiftEntityDao.Properties.Gou_liang).list();


        } catch (Exception e) {
            LogUtils.showException(e);
            gifts = null;
        }
        if (gifts == null) {
            return null;
        }
        List<GiftEntity> giftsList = new ArrayList<>();
        for (GiftEntity gift : gifts) {
            if (gift == null) continue;
            gift.dbInit();
            if (!gift.getScopeList().contains(99)) {
                giftsList.add(gift);
            }
        }
        if (giftsList.isEmpty()) {
            return null;
        }
        return giftsList;
    }

    /**
     * Matches only rows with Gift_status 1. The version string is compared against Zip_v2_hash
     * when isUseHashCode is true, otherwise against Version.
     */
    public List<GiftEntity> findGiftsByVersion(long gid, long mid, String version, boolean isUseHashCode) {
        List<GiftEntity> gifts = null;
        try {
            if (isUseHashCode) {
                gifts = queryBuilder2(GiftEntity.class).where(GiftEntityDao.Properties.Gid.eq(gid))
                        .where(GiftEntityDao.Properties.Mid.eq(mid))
                        .where(GiftEntityDao.Properties.Gift_status.eq(1))
                        .where(GiftEntityDao.Properties.Zip_v2_hash.eq(version))
                        .list();
            } else {
                gifts = queryBuilder2(GiftEntity.class).where(GiftEntityDao.Properties.Gid.eq(gid))
                        .where(GiftEntityDao.Properties.Mid.eq(mid))
                        .where(GiftEntityDao.Properties.Gift_status.eq(1))
                        .where(GiftEntityDao.Properties.Version.eq(version))
                        .list();
            }
            for (GiftEntity cl : gifts) {
                if (cl == null) continue;
                cl.dbInit();
            }
        } catch (Exception e) {
            LogUtils.showException(e);
        }
        return gifts;
    }


    /**
     * No-op when findGift returns null, including for gid zero or below.
     */
    public void deleteGift(long gid) {
        GiftEntity gientity = this.findGift(gid);
        if (gientity != null) {
            getDao7().delete(gientity);
        }
    }
}
