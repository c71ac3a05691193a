/*
 * Runs DownloadManager's singleton download against a local ApiStubServer that serves a fixed
 * 22-byte APK body, then checks the saved file and the listener callbacks. The download helper
 * sets up the bean and, for a nonzero length, first writes that many leading bytes of the body to
 * disk. It then polls the main looper until the listener reports completion or failure. The
 * listener appends to the shared events list and stores the completion code in completed, and the
 * assertions read both after the helper returns. setUp starts the server and grants storage before
 * each test, and tearDown stops the server.
 */
package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.evmebex.android.bean.DownloadFileBean;
import com.evmebex.android.update.UpdateDownloadRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.net.stub.ApiStubServer;
import app.update.download.DownloadListener;

/** The APK download of an update, from the server stand-in into the file the download names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The storage grant and the disk stats below are both registered before any download
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the data partition has room for the APK
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Holds the callbacks in arrival order. JUnit builds a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A one-element array lets the anonymous listener assign to it, since captured locals must be
     * effectively final; -1 means no completion was reported.
     */
    private final int[] completed = {-1};

    /** Downloads the stand-in's APK into the file the bean names and waits for its end. */
    private DownloadFileBean download(long fileLength) throws Exception {
        // This body is 22 bytes long, which is the completion code the first test expects.
        server.answer("/update/app-1.0.1.apk", "APK-CONTENT-0123456789");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk");
        DownloadFileBean bean = new DownloadFileBean();
        // url() is joined with no separator, so it has to end with a slash to match the path
        // answered above.
        bean.setDownloadURL(server.url() + "update/app-1.0.1.apk");
        bean.setFilePath(new File(dir, "app-1.0.1.apk").getPath());
        bean.setFileLength(fileLength);
        if (fileLength > 0) {
            // the part an earlier download left
            dir.mkdirs();
            // With fileLength 4 this writes "APK-". A length above 22 would make substring throw
            // before the download starts.
            Files.write(new File(bean.getFilePath()).toPath(), "APK-CONTENT-0123456789".substring(0, (int) fileLength).getBytes(StandardCharsets.UTF_8));
        }

        DownloadManager.getInstance().download(RuntimeEnvironment.getApplication(), bean, new DownloadListener() {
            @Override
            public void onStarted() {
                events.add("started");
            }

            @Override
            public void onProgress(int progress, DownloadFileBean taskBean) {
                events.add("progress");
            }

            @Override
            public void onFailure(UpdateDownloadRequest.FailureCode errorMessage, DownloadFileBean taskBean) {
                events.add("failure " + errorMessage);
            }

            @Override
            public void onComplete(int onLineCode, DownloadFileBean taskBean) {
                completed[0] = onLineCode;
                events.add("complete");
            }
        });
        // Runs at most 3000 rounds of 20 ms, about 60 s, and stops early on "complete" or on any
        // "failure ..." entry. Idling the main looper delivers callbacks that were posted to it.
        for (int i = 0; i < 3000 && !events.contains("complete") && events.stream().noneMatch(e -> e.startsWith("failure")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return bean;
    }

    @Test
    public void downloadsTheApkIntoItsFileAndReportsCompletion() throws Exception {
        DownloadFileBean bean = download(0);

        assertEquals("started", events.get(0));
        assertTrue(events.toString(), events.contains("complete"));
        // 22 matches the byte count of "APK-CONTENT-0123456789".
        assertEquals(22, completed[0]);
        assertArrayEquals("APK-CONTENT-0123456789".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(bean.getFilePath()).toPath()));
        // Once the download is complete, the URL must no longer count as in progress.
        assertTrue(!DownloadManager.getInstance().isDownloading(bean.getDownloadURL()));
    }

    /** A resumed download that the server answers with the whole file (it ignores the range) writes it once, from the start. */
    @Test
    public void aWholeFileForAResumedDownloadReplacesItsPart() throws Exception {
        // The 4-byte part "APK-" is already on disk. If the whole body were appended to it, the
        // file would be 26 bytes rather than the 22 asserted below.
        DownloadFileBean bean = download(4);

        assertTrue(events.toString(), events.contains("complete"));
        assertArrayEquals("APK-CONTENT-0123456789".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(bean.getFilePath()).toPath()));
    }
}
