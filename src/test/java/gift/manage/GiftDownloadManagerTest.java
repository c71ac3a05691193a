/*
 * Checks GiftDownloadManager against a Robolectric database and real files. setUp stores gift 21
 * with material 5 at version "v3" and a file size of 10, and writes 10 bytes into the material
 * folder's list.json, so verifyByVersion finds a matching record and copy on disk. tearDown clears
 * DaoManager's static session. Other tests sync a gift list from a stub server into GiftManager
 * and unzip an archive that contains folder entries.
 */
package gift.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.gift.GiftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.db.DaoManager;
import app.db.DaoProvider;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import com.evmebex.android.lib.app.AppMaster;

/**
 * Whether a gift's effect files must be downloaded again: a stored copy passes only for the same
 * version with its whole unpacked size on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftDownloadManagerTest {

    /**
     * The same GID and MID link the server copies made by gift() to the stored record and to its
     * material folder.
     */
    private static final long GID = 21;
    private static final long MID = 5;

    @Before
    public void setUp() throws Exception {
        AppStart.database();
        // The stored record's old version and size of 10 are what verifyByVersion compares
        // against.
        GiftEntity stored = gift("v3");
        stored.setOld_version("v3");
        stored.setFileSize(10);
        DaoProvider.getInstance().insertGift(stored);
        File dir = new File(GiftManager.getMaterialDir(MID));
        dir.mkdirs();
        // Exactly 10 bytes, matching the stored fileSize of 10, so the whole unpacked size is on
        // disk.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "list.json"))) {
            out.write(new byte[10]);
        }
    }

    /** The database session is static: drop it, so that later tests don't read this test's gift. */
    @After
    public void tearDown() {
        DaoManager.instance = null;
        DaoManager.daoMaster = null;
        DaoManager.daoSession = null;
    }

    /**
     * A server copy carries only its ids and version, with no status or size.
     */
    private static GiftEntity gift(String version) {
        GiftEntity gift = new GiftEntity();
        gift.setGid(GID);
        gift.setMid(MID);
        gift.setVersion(version);
        return gift;
    }

    @Test
    public void theSameVersionWithAllItsFilesIsKeptAndMarkedReady() {
        GiftEntity fromServer = gift("v3");
        // Same version and 10 of 10 bytes present: the check passes, and the stored record is
        // expected to be marked with status 1 while its size stays 10.
        assertTrue(GiftDownloadManager.getInstance().verifyByVersion(fromServer));
        GiftEntity stored = DaoProvider.getInstance().findGiftByGid(GID);
        assertEquals(1, stored.getGift_status());
        assertEquals(10, stored.getFileSize());
    }

    @Test
    public void aNewVersionOrMissingBytesAreDownloadedAgain() throws Exception {
        // "v4" against the stored "v3" fails however many bytes are on disk.
        assertFalse(GiftDownloadManager.getInstance().verifyByVersion(gift("v4")));
        // Overwrites list.json with 4 bytes; 4 is less than the stored 10, so even the matching
        // "v3" fails.
        try (FileOutputStream out = new FileOutputStream(new File(GiftManager.getMaterialDir(MID), "list.json"))) {
            out.write(new byte[4]);
        }
        assertFalse(GiftDownloadManager.getInstance().verifyByVersion(gift("v3")));
    }

    @Test
    public void aSyncedGiftWithoutActionConfigsIsLoadedForThePanel() throws Exception {
        AppStart.images();
        ApiStubServer server = OrderApiStub.start();
        // Clearing the singleton makes getInstance build a fresh manager, so no gifts from an
        // earlier test are already in its map.
        GiftManager.instance = null;
        // The config path ends with the version name with its dots replaced by "0"; for example,
        // "1.2.3" becomes "10203".
        String path = "/services/v2/gift/v1/gift/configv2/" + AppMaster.getInstance().getAppIdInLyg() + "/"
                + AppMaster.getInstance().getVersionName().replace(".", "0");
        // the server's gift has no "ext" list of action configs
        server.answer(path, "{\"errcode\":0,\"data\":{\"version\":\"s2\",\"gifts\":[{\"gid\":31,\"name\":\"Star\","
                + "\"m_id\":6,\"actions\":[1]}],\"materials\":[{\"id\":6}]}}");
        try {
            GiftSyncController.getInstance().syncGifts(RuntimeEnvironment.getApplication(), false, false);
            // The sync finishes asynchronously, so the test waits until gift 31 appears in the
            // manager's map.
            OrderApiStub.await(() -> GiftManager.getInstance().getGiftsById() != null
                    && GiftManager.getInstance().getGiftsById().containsKey(31L));
            GiftEntity loaded = GiftManager.getInstance().getGiftsById().get(31L);
            assertEquals("Star", loaded.getName());
            // A gift without "ext" is expected to have an empty list, not null; calling isEmpty on
            // null would throw.
            assertTrue(loaded.getExtList().isEmpty());
        } finally {
            // Stopping in finally frees the stub server even when an assertion above fails.
            server.stop();
        }
    }

    @Test
    public void aZipWithFolderEntriesIsUnpacked() throws Exception {
        File zip = new File(GiftManager.getGiftDir(), "folders.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // zip tools write a folder's own entry before its files
            out.putNextEntry(new ZipEntry("anim/"));
            out.putNextEntry(new ZipEntry("anim/list.json"));
            out.write("{}".getBytes());
        }
        String dir = GiftManager.getMaterialDir(MID);
        // The folder entry "anim/" must not stop the unpacking: the 2 bytes of "{}" are expected
        // at anim/list.json.
        assertTrue(GiftDownloadManager.getInstance().unzipFile(zip.getPath(), dir));
        assertEquals(2, new File(dir, "anim/list.json").length());
    }
}
