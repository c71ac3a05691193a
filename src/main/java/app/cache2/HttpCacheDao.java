/*
 * Keeps HTTP responses as JSON strings in a table keyed by a cache key, via a lazily created
 * shared instance. putCache deletes any row found under the key, then inserts a new row holding
 * the Gson form of the value. The new row also records the current user id and the service time.
 * findCache looks up by key alone.
 */
package app.cache2;

import com.google.gson.Gson;
import com.green.dao.HttpDataCacheDao;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.replay.entity.HttpDataCache;

import app.db.BaseDao;
import app.db.DaoManager;
import app.config.UserSession;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The type parameter only types the value handed to putCache; reading returns the stored
 * HttpDataCache with its raw JSON.
 */
public class HttpCacheDao<T> extends BaseDao<HttpDataCache> {

    public static HttpCacheDao instance;

    public static synchronized HttpCacheDao getInstance() {
        if (instance == null) {
            instance = new HttpCacheDao();
        }
        return instance;
    }

    /**
     * When several rows share the key, the first one returned is used.
     */
    public HttpDataCache findCache(String key) {
        QueryBuilder<HttpDataCache> queryBuilder = DaoManager.getInstance().getSession().getHttpDataCacheDao().queryBuilder();
        Query<HttpDataCache> query = queryBuilder
                .where(HttpDataCacheDao.Properties.Key.eq(key)).build();
        List<HttpDataCache> list = query.list();
        HttpDataCache p = null;
        if (list != null && list.size() > 0) {
            p = list.get(0);
        }
        return p;
    }

    /**
     * Deletes through the HttpDataCacheDao and prints any failure instead of throwing.
     */
    @Override
    public void delete2(HttpDataCache httpDataCache) {
        try {
            DaoManager.getInstance().getSession().getHttpDataCacheDao().delete(httpDataCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty key or a null value stores nothing. Errors from the lookup, delete or insert are
     * printed, and the old row may already be gone when a later step fails.
     */
    public void putCache(String key, T o) {
        try {
            if (!StringUtils.isEmptyOrNullStr(key) && o != null) {
                HttpDataCache old = findCache(key);
                if (old != null) {
                    delete2(old);
                }
                Gson gson = new Gson();
                HttpDataCache httpDataCache = new HttpDataCache();
                httpDataCache.setKey(key);
                String json = gson.toJson(o);
                httpDataCache.setUser_id(UserSession.getHxUserId());
                httpDataCache.setValue(json);
                // The stamp comes from TimeManager's service time, not the device clock.
                httpDataCache.setUpdate_time(TimeManager.getInstance().getServiceTime());
                DaoManager.getInstance().getSession().getHttpDataCacheDao().insertOrReplace(httpDataCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
