/*
 * Owns the app's single greenDAO master and session. An open helper is set on the shared instance,
 * and the master and session are built lazily from it on first use, then shared through static
 * fields.
 */
package app.db;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import app.dao.AppDaoMaster;
import app.dao.AppDaoSession;

public class DaoManager {

    public DatabaseOpenHelper openHelper;

    public static AppDaoMaster daoMaster;
    public static AppDaoSession daoSession;

    /**
     * Double-checked locking over the volatile instance field.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public static volatile DaoManager instance;

    public DaoManager() {
    }


    public void setOpenHelper(DatabaseOpenHelper helper) {
        openHelper = helper;
    }

    /**
     * setOpenHelper must run before the first call, because without a helper getDaoMaster returns
     * null and no session can be built. Once built, the session stays in use even if a new helper
     * is set later.
     */
    public AppDaoSession getSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public synchronized AppDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            if(openHelper != null){
                daoMaster = new AppDaoMaster(new StandardDatabase(openHelper.getWritableDatabase()));
            }else {
                return  null;
            }
        }
        return daoMaster;
    }
}
