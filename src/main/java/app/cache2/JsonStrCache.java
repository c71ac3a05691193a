/*
 * Stores JsonStr rows with insertOrReplace, and refuses any row whose user id is empty.
 */
package app.cache2;

import com.green.dao.JsonStrDao;
import com.evmebex.android.commondb.JsonStr;
import com.evmebex.android.lib.utils.StringUtils;

import app.db.BaseDao;
import app.db.DaoManager;

public class JsonStrCache extends BaseDao<JsonStr> {
    public JsonStrDao getDao8() {
        return DaoManager.getInstance().getSession().getJsonStrDao();
    }

    /**
     * Returns false without writing when the user id is empty. Exceptions are swallowed and also
     * give false.
     */
    @Override
    public boolean insert(JsonStr header) {
        boolean isSuccess = false;
        try {
            if (StringUtils.isEmpty(header.getUserId())) {
                return isSuccess;
            }
            long result = getDao8().insertOrReplace(header);
            isSuccess = (result != -1);
        } catch (Exception e) {
            e.toString();
        }
        return isSuccess;
    }
}
