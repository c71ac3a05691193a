/*
 * Stores and reads search history rows, grouped by a key string, through the shared DaoManager
 * session. saveHistory ignores a value already stored under the same key, evicts the row with the
 * lowest _id for that key once five or more exist, then inserts. findValuesByKey returns that
 * key's values newest first. isAbsent backs the duplicate check, deleteEntity the eviction, and
 * deleteByKey clears a whole key in one bulk delete.
 */
package com.evmebex.greendao.dao;

import android.content.Context;

import com.green.dao.HistoryDao;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.search.entity.History;

import app.db.BaseDao;
import app.db.DaoManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryManager extends BaseDao<History> {

    public static final String LOG_TAG = "HistoryManager";


    public HistoryManager(Context context) {
        super();
    }



    public void saveHistory(History history) {
        try {
            // isAbsent is true when no row has this key and value, so a repeated search returns
            // here without reordering or reinserting anything.
            if (!isAbsent(history.getValue(), history.getKey())){
                return;
            }

            // keep at most five entries per key: drop the oldest one of this key
            ArrayList<String> value  = findValuesByKey(history.getKey());
            if (value.size() >= 5){
                // Ascending _id with limit 1 picks the earliest-inserted row of this key; with
                // five values stored, the sixth save removes the first.
                History cursor = DaoManager.getInstance().getSession().queryBuilder(History.class)
                        .where(HistoryDao.Properties.Key.eq(history.getKey()))
                        .orderAsc(HistoryDao.Properties._id).limit(1).unique();
                deleteEntity(cursor);
            }

            DaoManager.getInstance().getSession().getHistoryDao().insertOrReplace(history);
            LogUtils.i(LOG_TAG, "Insert Success !!!");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 通过类型查找
     * @param key
     * @return
     */
    public ArrayList<String> findValuesByKey(String key){
        // Descending _id puts the most recent insert first; an unknown key yields an empty list,
        // never null.
        List<History> mEntitys =  DaoManager.getInstance().getSession()
                .queryBuilder(History.class).orderDesc(HistoryDao.Properties._id)
                .where(HistoryDao.Properties.Key.eq(key)).list();
        ArrayList<String> values = new ArrayList<>();

        for (History mEntity : mEntitys) {
            values.add(mEntity.getValue());
        }
        LogUtils.i(LOG_TAG, "FindByAllHistory Success !!!");
        return values;
    }



    /**
     * 删除实体数据
     * @param entity 数据传递要删除的实体数据
     */
    public <T>void deleteEntity(T entity) {
        try {
            DaoManager.getInstance().getSession().delete(entity);
            LogUtils.i(LOG_TAG, "Delete Success !!!");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isAbsent(String value, String key){
        History history = DaoManager.getInstance().getSession().queryBuilder(History.class)
                .where(HistoryDao.Properties.Value.eq(value))
                .where(HistoryDao.Properties.Key.eq(key)).unique();
        if (history == null) return true;
        return false;
    }

    public void deleteByKey(String key){
        DaoManager.getInstance().getSession().queryBuilder(History.class)
                .where(HistoryDao.Properties.Key.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();

    }
}
