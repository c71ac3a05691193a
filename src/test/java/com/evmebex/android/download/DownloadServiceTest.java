/*
 * Runs DownloadService under Robolectric against an ApiStubServer that answers one APK path, and
 * checks what the service does after its MD5 check and after a server error. Before each test,
 * setUp registers the answer, grants storage write permission and gives the data directory StatFs
 * figures. download() starts the service and polls until the expected toast or a first
 * notification appears. It then returns the file the service is expected to have written under
 * FileUriHelper's base directory, and each test asserts on that file, the notification or the
 * latest toast.
 */
package com.evmebex.android.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import apng.cache.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.net.stub.ApiStubServer;
import app.update.FileUriHelper;

/** The update download service: the file from the server stand-in, checked against its MD5. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * The body the server returns; its MD5 is the expected value in the matching case, and its
     * UTF-8 bytes are compared with the saved file.
     */
    private static final String CONTENT = "APK-CONTENT-0123456789";
    private ApiStubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        server.answer("/update/app-2.0.apk", CONTENT);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers StatFs figures for the data directory: 1000 blocks, 1000 free and 1000
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File download(String md5, String expectedToast) throws Exception {
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra("filepath", server.url() + "update/app-2.0.apk").putExtra("md5", md5);
        // startCommand(0, 1) passes flags 0 and start id 1; the result arrives later, so the loop
        // below waits for it.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 3000 times at 20 ms each, about 60 s in all, idling the main looper each
        // round so that posted toasts and notifications run. With expectedToast null it stops at
        // the first notification; otherwise it stops when the latest toast's text matches.
        for (int i = 0; i < 3000; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (expectedToast == null ? !shadowOf(nm).getAllNotifications().isEmpty() : expectedToast.equals(ShadowToast.getTextOfLatestToast())) {
                break;
            }
        }
        // The file is returned whether or not the wait succeeded, so the assertions decide the
        // outcome.
        return new File(FileUriHelper.getBaseDir(app) + "app-2.0.apk");
    }

    @Test
    public void downloadsTheFileAndNotifiesWhenItsMd5Matches() throws Exception {
        File file = download(Md5Util.md5(CONTENT), null);

        assertArrayEquals(CONTENT.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(app.getString(com.evmebex.update_download_lib.R.string.download_complete), n.tickerText);
        assertEquals("app-2.0.apk", shadowOf(n).getContentTitle());
    }

    @Test
    public void deletesTheFileWhenItsMd5DoesNotMatch() throws Exception {
        String damaged = app.getString(com.evmebex.update_download_lib.R.string.download_md5_error);
        // A 32-character hex value that differs from CONTENT's MD5, so the check fails and the
        // saved file must be gone.
        File file = download("0123456789abcdef0123456789abcdef", damaged);

        assertEquals(damaged, ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
    }

    @Test
    public void aDownloadTheServerFailsWhileOnlineSaysTheDownloadFailed() throws Exception {
        // Replaces the answer with status 500 and body "busy" before the download starts.
        server.answer("/update/app-2.0.apk", 500, "busy");
        String failed = app.getString(com.evmebex.update_download_lib.R.string.download_error);
        download(Md5Util.md5(CONTENT), failed);

        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
