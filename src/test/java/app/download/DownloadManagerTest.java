/*
 * Runs DownloadManager's queued downloads against a local JDK HttpServer on a free port. The
 * server answers gift.zip with 64 KiB of 'z' bytes, honours Range headers, and sends the body in 8
 * KiB chunks 30 ms apart; every other path under /res/ gets a 404. The test queues one existing
 * and one missing file. It then loops, starting each download service the downloader requested and
 * idling the main looper, until the failure mark appears and a finished file has been reported.
 * Finally it checks the reported path, the saved bytes and the first progress value.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gift.AppStart;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * 64 * 1024 = 65,536 bytes, so at 8,192 bytes a write the full body goes out in 8 chunks,
     * about 240 ms including the pauses.
     */
    private static final byte[] ZIP = new byte[64 * 1024];

    static {
        Arrays.fill(ZIP, (byte) 'z');
    }

    private HttpServer server;
    private String base;

    @Before
    public void serveFiles() throws Exception {
        // what the app's start does (AppInitializer.initDownloader)
        FileDownloader.setupOnApplicationOnCreate(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("gift.zip")) {
                byte[] body = ZIP;
                // a CDN answers the downloader's range requests ("bytes=0-0" to learn the length)
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (range != null) {
                    // The limit of -1 keeps a trailing empty part, so "bytes=100-" gives ["100",
                    // ""] and the end defaults to the last index. For example, "bytes=0-0" yields
                    // a 1-byte body and the header "bytes 0-0/65536".
                    String[] ends = range.substring("bytes=".length()).split("-", -1);
                    int from = Integer.parseInt(ends[0]);
                    int to = ends[1].isEmpty() ? body.length - 1 : Integer.parseInt(ends[1]);
                    exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    body = Arrays.copyOfRange(body, from, to + 1);
                    exchange.sendResponseHeaders(206, body.length);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                }
                try (OutputStream out = exchange.getResponseBody()) {
                    // sent in parts, as over a network, so the downloader reports progress between them
                    for (int at = 0; at < body.length; at += 8192) {
                        out.write(body, at, Math.min(8192, body.length - at));
                        out.flush();
                        sleep(30);
                    }
                }
            } else {
                // A length of -1 means no body is sent, so the request for missing.zip fails at
                // once.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void queueDownloadsEachFileAndReportsFailures() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir() + "/gift/";
        // the downloader checks the free space before writing
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1000, 1000, 1000);
        List<String> done = new ArrayList<>();
        List<String> progress = new ArrayList<>();
        DownloadManager.getInstance().downloadWithProgress(dir, done::add, progress::add,
                Arrays.asList(base + "gift.zip", base + "missing.zip"));

        // The loop ends only when both conditions hold: "-1000" is in the progress list and done
        // has an entry. The 60-second deadline turns a hang into a failure message.
        long end = System.currentTimeMillis() + 60_000;
        while (!progress.contains("-1000") || done.isEmpty()) {
            assertTrue("downloads did not finish", System.currentTimeMillis() < end);
            // Robolectric only records service start requests, so each pass starts those queued
            // since the previous one, including requests made after the first pass.
            AppStart.startDownloadService();
            // the downloader posts its callbacks a few milliseconds apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Idling the looper only runs main-thread work; the real sleep gives the server and
            // downloader threads time to advance.
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(dir + "gift.zip"), done);
        assertTrue(Arrays.equals(ZIP, Files.readAllBytes(new File(dir + "gift.zip").toPath())));
        // percentages of the file that succeeds come before the failure mark of the missing one
        int percent = Integer.parseInt(progress.get(0));
        assertTrue(percent >= 0 && percent <= 100);
        assertTrue(!new File(dir + "missing.zip").exists());
    }

    /**
     * The HTTP handler lambda cannot throw InterruptedException, so the interruption is caught and
     * the thread's interrupt flag is set again.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
