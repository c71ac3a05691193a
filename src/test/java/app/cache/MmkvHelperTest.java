/*
 * Exercises the key-value helper: typed round trips with defaults, removal, and a one-time import
 * of the old SharedPreferences file into the store. The import is switched by the store's importSp
 * flag. The second test sets that flag before its first read and clears it again in finally, so
 * other tests never see it on.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvHelperTest {

    @Test
    public void valuesKeepTheirTypeUntilRemoved() {
        MmkvHelper.put("lastExitChatRoomId", 1234L);
        MmkvHelper.put("isUserCloseChatRoom", true);
        MmkvHelper.saveInt("count", 3);
        MmkvHelper.saveString("general_bg", "bg.png");

        // The default's type picks which type is read; 0L makes this a long read, which comes back
        // boxed as Long.
        assertEquals(Long.valueOf(1234L), MmkvHelper.get("lastExitChatRoomId", 0L));
        assertTrue(MmkvHelper.get("isUserCloseChatRoom", false));
        assertEquals(3, MmkvHelper.getInt("count"));
        assertEquals("bg.png", MmkvHelper.get("general_bg", ""));

        MmkvHelper.remove("general_bg");
        // A removed key gives an empty string from getString, while getStringOrDefault returns the
        // caller's default, so the two differ on missing keys.
        assertEquals("", MmkvHelper.getString("general_bg"));
        assertEquals("none", MmkvHelper.getStringOrDefault("general_bg", "none"));
        assertFalse(MmkvHelper.getBooleanOrDefault("missing", false));
    }

    @Test
    public void importMovesSharedPreferencesIntoTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences old = context.getSharedPreferences("evmebex", Context.MODE_PRIVATE);
        // commit writes at once, unlike apply, so the values are in the file before the import
        // reads them.
        old.edit().putString("user_token", "t1").putInt("env", 2).commit();

        MmkvStore store = MmkvStore.getInstance();
        store.importSp = true;
        try {
            assertEquals("t1", MmkvHelper.getString("user_token"));
            assertEquals(2, MmkvHelper.getIntOrDefault("env", 0));
            // The import moves the values rather than copying them, which leaves the old
            // preferences empty.
            assertTrue(old.getAll().isEmpty());
        } finally {
            store.importSp = false;
        }
        // With the flag off again the value is still found, so the imported data now lives in the
        // store itself.
        assertEquals("t1", MmkvHelper.getString("user_token"));
    }
}
