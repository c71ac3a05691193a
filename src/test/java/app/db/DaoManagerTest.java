/*
 * Tests the greenDAO database behind DaoManager on Robolectric's application. Before each test the
 * manager's static instance, master and session are cleared, and the test installs a new
 * LygOpenHelper so getInstance builds a fresh database. One test stores a friend and its game icon
 * rows through the shared session, queries the friend by parent id and reads its icons through the
 * relation, then loads the row again from a second session. The other test saves a message twice
 * under one key and reads back the later JSON.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.greendao.LygOpenHelper;
import com.evmebex.android.me.bean.databean.DBMsgBean;
import com.evmebex.greendao.model.GameIconsString;
import com.green.dao.FriendsEntityDao;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    /**
     * All three statics outlive a test in the same JVM, so without this reset the next test would
     * reuse a session bound to an earlier application's database.
     */
    @Before
    public void freshManager() {
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
    }

    @Test
    public void friendAndItsGameIconsRoundTripThroughTheSession() {
        DaoManager.getInstance().setOpenHelper(new LygOpenHelper(RuntimeEnvironment.getApplication()));
        AppDaoSession session = DaoManager.getInstance().getSession();
        // every DAO of the session has its table
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // Zero rows in every DAO shows that the open helper created each table and that the
            // database starts empty.
            assertEquals(0, dao.count());
        }

        session.insertOrReplace(new FriendsEntity("42_7", "42", "Ann", "Annie", 2, null, "1001", "A",
                null, "1600000000", null, 20, null, "7"));
        // Two icon rows carry the friend's key "42_7" and one carries "43_7", so a count of 2
        // below shows that the relation filters by key rather than returning every icon.
        session.insert(new GameIconsString(null, "42_7", "5"));
        session.insert(new GameIconsString(null, "42_7", "9"));
        session.insert(new GameIconsString(null, "43_7", "1"));

        List<FriendsEntity> found = session.queryBuilder(FriendsEntity.class)
                .where(FriendsEntityDao.Properties.ParentId.eq("7")).list();
        assertEquals(1, found.size());
        FriendsEntity friend = found.get(0);
        assertEquals("Annie", friend.getDisplayName());
        assertEquals(20, friend.getAge());
        List<GameIconsString> icons = friend.getGame_ids();
        assertEquals(2, icons.size());
        // The test expects the icons in insertion order, so "5" comes before "9".
        assertEquals("5", icons.get(0).getVal());

        // a second session reads the same row from the database, not from the first one's cache
        FriendsEntity again = DaoManager.daoMaster.newSession().getFriendsEntityDao().load("42_7");
        assertNotNull(again);
        assertEquals("1001", again.getGouhao());
    }

    @Test
    public void aMyMessageSavedAgainUnderItsKeyReplacesTheRow() {
        DaoManager.getInstance().setOpenHelper(new LygOpenHelper(RuntimeEnvironment.getApplication()));
        assertTrue(DaoProvider.getMsgDao().saveOrReplaceSuccess(new DBMsgBean(1L, "{\"title\":\"old\"}", "42", 1L)));
        assertTrue(DaoProvider.getMsgDao().saveOrReplaceSuccess(new DBMsgBean(1L, "{\"title\":\"new\"}", "42", 2L)));
        // A fresh session reads from the database, so getting "new" shows the second save replaced
        // the row under key 1 rather than failing or leaving the old JSON.
        assertEquals("{\"title\":\"new\"}", DaoManager.daoMaster.newSession().load(DBMsgBean.class, 1L).getMsgJson());
    }
}
