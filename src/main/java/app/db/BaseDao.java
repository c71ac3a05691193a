/*
 * Generic greenDAO helpers shared by the app's DAO classes. Every call goes through the single
 * session from DaoManager, and most methods catch exceptions and report failure by return value or
 * not at all.
 */
package app.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class BaseDao<T> {
    public static final String TAG = "a";

    public BaseDao() {
        // These greenDAO flags are static, so constructing any DAO turns off SQL and value logging
        // for every query builder.
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;
    }

    /**
     * True means no exception was thrown, not that any row existed.
     */
    public boolean deleteAll2(Class entityClass) {
        boolean success = false;
        try {
            DaoManager.getInstance().getSession().deleteAll(entityClass);
            success = true;
        } catch (Exception e) {
            e.toString();
        }
        return success;
    }

    public void saveOrReplace(T entity) {
        try {
            DaoManager.getInstance().getSession().insertOrReplace(entity);
        } catch (Exception e) {
            e.toString();
        }
    }
    /**
     * insertOrReplace returns the row id; -1 or an exception gives false.
     */
    public boolean saveOrReplaceSuccess(T entity) {
        boolean success = false;
        try {
            success = DaoManager.getInstance().getSession().insertOrReplace(entity) != -1;
        } catch (Exception e) {
            e.toString();
        }
        return success;
    }

    /**
     * Same as saveOrReplaceSuccess: a row with the same key is replaced.
     */
    public boolean insert(T entity) {
        return saveOrReplaceSuccess(entity);
    }

    public void update2(T entity) {
        // A null entity is ignored here, while delete2 hands null straight to the session and lets
        // its catch absorb any error.
        if (entity == null) {
            return;
        }
        try {
            DaoManager.getInstance().getSession().update(entity);
        } catch (Exception e) {
            e.toString();
        }
    }

    public void delete2(T entity) {
        try {
            DaoManager.getInstance().getSession().delete(entity);
        } catch (Exception e) {
            e.toString();
        }
    }

    public QueryBuilder queryBuilder2(Class entityClass) {
        QueryBuilder builder = null;
        try {
            // Returns null if the session has no DAO for entityClass or anything else throws, so
            // callers must be ready for null.
            AbstractDao dao = DaoManager.getInstance().getSession().getDao(entityClass);
            builder = dao.queryBuilder();
        } catch (Exception e) {
            // 获取失败时返回 null
        }
        return builder;
    }

    public boolean deleteInList(List<T> entityList, Class entityClass) {
        boolean isSuccess = false;
        // Null or empty lists return false without touching the database. Otherwise each entity is
        // deleted one by one outside a transaction, and an exception stops the loop and
        // propagates.
        if(entityList == null || (entityList != null && entityList.isEmpty())){
            isSuccess = false;
        }else {
            for(T entity : entityList) {
                DaoManager.getInstance().getSession().delete(entity);
            }
            isSuccess = true;
        }
        return isSuccess;
    }



}
