/*
 * Runs two database caches against a database that is rebuilt before each test. The first is the
 * HTTP reply cache, which is looked up by string key and stores its value as JSON. The second is
 * the JSON string cache, which refuses entries that have no user.
 */
package app.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.replay.entity.HttpDataCache;
import com.evmebex.android.commondb.JsonStr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.db.DaoManager;
import app.gift.AppStart;

/** The local caches of server data: the HTTP reply cache by key and the JSON string cache. */
@RunWith(RobolectricTestRunner.class)
public class HttpCacheDaoTest {

    @Before
    public void freshDatabase() {
        // A fresh database for each test lets the row counts start from zero.
        AppStart.database();
    }

    @Test
    public void aNewReplyReplacesTheCachedOneForItsKey() {
        HttpCacheDao<Object> cache = HttpCacheDao.getInstance();
        cache.putCache("data_play_home_cache", Collections.singletonMap("page", 1));
        cache.putCache("data_play_home_cache", Collections.singletonMap("page", 2));
        // A null value is ignored: the reply for page 2 stays cached.
        cache.putCache("data_play_home_cache", null);

        HttpDataCache cached = cache.findCache("data_play_home_cache");
        assertEquals("{\"page\":2}", cached.getValue());
        // A single row shows that the key's row is replaced, not added to.
        assertEquals(1, DaoManager.getInstance().getSession().getHttpDataCacheDao().count());
        // An unknown key gives null, not an empty entry.
        assertNull(cache.findCache("other"));
    }

    @Test
    public void aJsonStringWithoutItsUserIsNotStored() {
        JsonStr json = new JsonStr();
        json.setJsonStr("[]");
        // Without a user id, insert returns false and writes no row.
        assertFalse(new JsonStrCache().insert(json));
        assertEquals(0, new JsonStrCache().getDao8().count());

        json.setUserId("42");
        assertTrue(new JsonStrCache().insert(json));
        assertEquals("[]", new JsonStrCache().getDao8().loadAll().get(0).getJsonStr());
    }
}
