package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private HttpServer server;
    private String base;

    @Before
    public void serveFiles() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("gift.zip")) {
                byte[] body = "zip-bytes".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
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
        List<String> done = new ArrayList<>();
        List<String> progress = new ArrayList<>();
        DownloadManager.getInstance().downloadWithProgress(dir, done::add, progress::add,
                Arrays.asList(base + "gift.zip", base + "missing.zip"));

        long end = System.currentTimeMillis() + 10000;
        while (!progress.contains("-1000") || done.isEmpty()) {
            assertTrue("downloads did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList(dir + "gift.zip"), done);
        assertEquals("zip-bytes", new String(Files.readAllBytes(new File(dir + "gift.zip").toPath()), StandardCharsets.UTF_8));
        assertTrue(progress.contains("100"));
        assertTrue(!new File(dir + "missing.zip").exists());
    }
}
