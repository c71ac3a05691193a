package app.im;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.im.sdk.DBVersion;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.Conversation;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;

/**
 * The IM databases: the settings database that IMConfigToolkit keeps the IM state in (shared by the main and the
 * IM service process), and the message database of the signed-in IM user (messages and conversations).
 */
public class DatabaseManager {

    /** Bumped when the stored message tables no longer fit the beans; checkDbVersion then clears them. */
    public static final int DB_VERSION = 1;

    private static final DatabaseManager instance = new DatabaseManager();

    private LiteOrm configDb;
    private LiteOrm defaultDb;
    private String defaultDbName;

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * The settings database; null when it is not open yet and create is false.
     */
    public synchronized DataBase getDb(boolean create) {
        if (configDb == null && create) {
            configDb = LiteOrm.newSingleInstance(AppMaster.getInstance().getAppContext(), "im_config.db");
        }
        return configDb;
    }

    /**
     * The message database of the stored IM user id, reopened when that user changes.
     */
    public synchronized LiteOrm getDefaultDb() {
        String name = "im_" + IMConfigToolkit.getUserId() + ".db";
        if (defaultDb == null || !name.equals(defaultDbName)) {
            if (defaultDb != null) {
                defaultDb.close();
            }
            defaultDb = LiteOrm.newSingleInstance(AppMaster.getInstance().getAppContext(), name);
            defaultDbName = name;
        }
        return defaultDb;
    }

    /**
     * Clears the stored messages and conversations when they were written under another DB_VERSION.
     */
    public synchronized void checkDbVersion() {
        LiteOrm db = getDefaultDb();
        DBVersion stored = db.queryById(DBVersion.ID, DBVersion.class);
        if (stored == null || stored.getVersion() != DB_VERSION) {
            db.delete(ChatContentMessage.class);
            db.delete(ContentMessage.class);
            db.delete(Conversation.class);
            db.save(DBVersion.getDBVersion(DB_VERSION));
        }
    }

    public synchronized void releaseAll() {
        if (defaultDb != null) {
            defaultDb.close();
            defaultDb = null;
            defaultDbName = null;
        }
        if (configDb != null) {
            configDb.close();
            configDb = null;
        }
    }
}
