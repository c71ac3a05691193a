/*
 * Checks LygOpenHelper's upgrade from several stored versions. For each version, oldDatabase()
 * first writes a database file at that version holding only the old VipResource, GiftEntities and
 * group_table tables. LygOpenHelper then opens the same name, and getWritableDb() runs its upgrade
 * from the stored version. columnExists() on the result shows which steps ran; versions 500, 159
 * and 300 each get their own file so they do not affect one another.
 */
package com.evmebex.android.greendao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LygOpenHelperTest {

    /** Leaves a database of the given version with the old gift, vip and group tables. */
    private static void oldDatabase(Context context, String name, int version) {
        // An anonymous helper whose onCreate builds the old tables and whose onUpgrade does
        // nothing, so the file ends at the given version with just those tables.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE VipResource (id INTEGER)");
                db.execSQL("CREATE TABLE GiftEntities (_id INTEGER)");
                db.execSQL("CREATE TABLE group_table (group_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the database writable creates the file and stores the version; closing it
        // releases the file before LygOpenHelper opens the same name.
        old.getWritableDatabase();
        old.close();
    }

    @Test
    public void upgradeRunsTheStepsOfTheStoredVersion() {
        Context context = RuntimeEnvironment.getApplication();

        // 500 patches the vip and gift columns and keeps the group tables
        oldDatabase(context, "v500.db", 500);
        LygOpenHelper helper = new LygOpenHelper(context, "v500.db");
        Database db = helper.getWritableDb();
        assertTrue(helper.columnExists(db, "VipResource", "newbar2"));
        assertTrue(helper.columnExists(db, "GiftEntities", "super_img"));
        // At 500, newbar is absent though newbar2 is present, so the 500 step adds newbar2 without
        // adding newbar.
        assertFalse(helper.columnExists(db, "VipResource", "newbar"));
        assertTrue(helper.columnExists(db, "group_table", "group_id"));
        helper.close();

        // 159 falls through the later steps and the common tail, which drops the group tables
        oldDatabase(context, "v159.db", 159);
        helper = new LygOpenHelper(context, "v159.db");
        db = helper.getWritableDb();
        assertTrue(helper.columnExists(db, "GiftEntities", "mp4"));
        assertTrue(helper.columnExists(db, "GiftEntities", "old_zip_v2_hash"));
        assertTrue(helper.columnExists(db, "VipResource", "newbar"));
        assertTrue(helper.columnExists(db, "VipResource", "newbar2"));
        assertFalse(helper.columnExists(db, "group_table", "group_id"));
        helper.close();

        // a version without a step is left as it is
        oldDatabase(context, "v300.db", 300);
        helper = new LygOpenHelper(context, "v300.db");
        db = helper.getWritableDb();
        // No newbar2 at 300 shows that none of the steps ran, the 500 step included.
        assertFalse(helper.columnExists(db, "VipResource", "newbar2"));
        assertTrue(helper.columnExists(db, "group_table", "group_id"));
        helper.close();
    }
}
