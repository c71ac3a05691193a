/*
 * Each getter fetches the DAO session from DaoManager, loads one row by its id, and returns that
 * row's hash column. The empty string is returned when the row is missing, when its hash is null,
 * or when the lookup throws. Errors are only logged under TAG, so a caller cannot tell a failed
 * read from a list not yet stored. The four getters differ only in which DAO and column they use.
 */
package app.hash;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.greendao.model.GameIconCheckUpdateEntity;
import com.evmebex.greendao.model.GameIconFriendListEntity;
import com.evmebex.greendao.model.GameIconProfileBindListEntity;
import com.evmebex.greendao.model.GameIconProfileQueryEntity;

import app.dao.AppDaoSession;
import app.db.DaoManager;

/**
 * The hashes of the game-icon lists stored locally (each list is one row, under the id the caller
 * gives), sent with the config request so that the server answers only lists that changed. A list
 * not stored yet has the empty hash.
 */
public class HashProvider {
    private static final String TAG = "HashProvider";

    /**
     * For example, a missing row for the given id returns "". So does a row whose hash is null, or
     * a database error.
     */
    public static String getProfileQueryHash(long id) {
        try {
            GameIconProfileQueryEntity entity = session().getGameIconProfileQueryEntityDao().load(id);
            // The null checks cover both a row that does not exist and a row that exists but has
            // no hash saved.
            return entity == null || entity.getProfile_query_hash() == null ? "" : entity.getProfile_query_hash();
        } catch (Exception e) {
            // Any exception, including one from getting the session, is logged and turned into the
            // empty hash rather than passed on to the caller.
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    public static String getProfileBindlistHash(long id) {
        try {
            GameIconProfileBindListEntity entity = session().getGameIconProfileBindListEntityDao().load(id);
            return entity == null || entity.getProfile_bindlist_hash() == null ? "" : entity.getProfile_bindlist_hash();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    public static String getFiveCheckUpdateHash(long id) {
        try {
            GameIconCheckUpdateEntity entity = session().getGameIconCheckUpdateEntityDao().load(id);
            return entity == null || entity.getFive_checkUpdate_hash() == null ? "" : entity.getFive_checkUpdate_hash();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    public static String getFriendListHash(long id) {
        try {
            GameIconFriendListEntity entity = session().getGameIconFriendListEntityDao().load(id);
            return entity == null || entity.getFriend_list_hash() == null ? "" : entity.getFriend_list_hash();
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            return "";
        }
    }

    /**
     * The session is fetched on every call rather than cached, so each lookup uses whatever
     * session DaoManager holds at that moment.
     */
    private static AppDaoSession session() {
        return DaoManager.getInstance().getSession();
    }
}
