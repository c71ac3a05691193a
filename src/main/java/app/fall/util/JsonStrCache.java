/*
 * Caches JSON strings in a local database table keyed by type and user id, through the DAO
 * returned by DaoProvider. Reads return the first matching row, or null. insertJsonStr goes
 * through insertAsync, which on a background thread deletes the rows for that type and user and
 * then saves the new one. The delete and save run under the class lock, so two async writes cannot
 * interleave.
 */
package app.fall.util;

import androidx.annotation.NonNull;

import com.green.dao.JsonStrDao;
import com.evmebex.android.commondb.JsonStr;
import com.evmebex.android.lib.utils.RxUtils;

import app.db.DaoProvider;

import java.util.List;

public class JsonStrCache {


    /**
     * The return type is app.cache2.JsonStrCache, a different class from this one despite the
     * shared simple name.
     */
    public static app.cache2.JsonStrCache getSession() {
        return DaoProvider.getTopicDao();
    }

    /**
     * With several matches, the first row in query order wins. No rows, or a null list, gives
     * null.
     */
    public static JsonStr findJsonStr(int type, String userId) {
        List<JsonStr> list = getSession().queryBuilder2(JsonStr.class)
                .where(JsonStrDao.Properties.Type.eq(type),
                        JsonStrDao.Properties.UserId.eq(userId))
                .build().list();
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    public static void insert(JsonStr r) {
        getSession().saveOrReplace(r);
    }

    public static void deleteByTypeAndUser(int type, String userId) {
        List<JsonStr> list = getSession().queryBuilder2(JsonStr.class)
                .where(JsonStrDao.Properties.Type.eq(type),
                        JsonStrDao.Properties.UserId.eq(userId))
                .build().list();
        getSession().deleteInList(list, JsonStr.class);
    }

    /**
     * Returns immediately, so a findJsonStr called right after may still see the old row.
     */
    public static void insertAsync(JsonStr jsonStr) {
        RxUtils.newThread(null, new RxUtils.RxSimpleTask<Object>() {
            @NonNull
            @Override
            public Object doSth(Object... params) {
                synchronized (JsonStrCache.class) {
                    deleteByTypeAndUser(jsonStr.getType(), jsonStr.getUserId());
                    insert(jsonStr);
                }
                // The returned value only signals completion; onNext ignores it.
                return "";
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * 插入json字符串
     *
     * @param json   json字符串
     */
    public static void insertJsonStr(final String json, final String userId, final int type) {
        JsonStr jsonStr = new JsonStr();
        jsonStr.setJsonStr(json);
        jsonStr.setUserId(userId);
        jsonStr.setType(type);
        insertAsync(jsonStr);
    }

}
