package com.evmebex.android.redpacket.activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.app.IApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;

import app.image.ImageManager;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;

/** A red packet's details: the packet named by the launch is asked for, and its sender and receivers are shown. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityTest {

    private static final String INFO = "/services/v1/redpackage/infov2";

    private ApiStubServer server;
    private IApp app;
    private ActivityController<RedPacketDetailActivity> page;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        app = (IApp) RuntimeEnvironment.getApplication();
        AppMaster.getInstance().setApp((IApp) Proxy.newProxyInstance(IApp.class.getClassLoader(), new Class[]{IApp.class},
                (proxy, method, args) -> method.getName().endsWith("Addr") ? server.url() : method.invoke(app, args)));
        ServiceClient.retrofit = null;
        // the image loader's address provider, which the app's start sets (AppInitializer.initImageLoader)
        ImageManager.setProvider(new ImageManager.ImageUrlProvider() {
            @Override
            public String getUrl(String key, long value) {
                return key;
            }

            @Override
            public String getPreviewUrl(String prefix, long timestamp) {
                return prefix;
            }

            @Override
            public int getIdFor(String key) {
                return 0;
            }

            @Override
            public String getPrefix() {
                return "";
            }
        });
    }

    @After
    public void tearDown() {
        // the page's receivers are process-wide; closing it unregisters them
        if (page != null) {
            page.pause().stop().destroy();
        }
        AppMaster.getInstance().setApp(app);
        server.stop();
    }

    @Test
    public void showsTheSenderAndTheReceiversOfThePacket() {
        server.answer(INFO, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":42,\"sender_name\":\"Lily\",\"desc\":\"Happy new year\","
                + "\"list\":[{\"id\":\"7\",\"name\":\"Tom\",\"receive_time\":90,\"award\":\"20\",\"bestluck\":true},"
                + "{\"id\":\"8\",\"name\":\"Ann\",\"receive_time\":95,\"award\":\"5\",\"bestluck\":false}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailActivity.class).putExtra("redPackageId", 42L);
        page = Robolectric.buildActivity(RedPacketDetailActivity.class, intent).setup();
        RedPacketDetailActivity activity = page.get();

        // the detail is asked for a moment after the page opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
        long end = System.currentTimeMillis() + 10_000;
        while (activity.adapter.getData().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(server.requests().get(0).body.contains("42"));
        assertEquals("Lily", activity.nameView.getText().toString());
        assertEquals("Happy new year", activity.detailView.getText().toString());
        assertEquals(2, activity.adapter.getData().size());
        assertEquals("Ann", activity.adapter.getData().get(1).getName());
    }
}
