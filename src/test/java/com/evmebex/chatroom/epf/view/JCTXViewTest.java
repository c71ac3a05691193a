/*
 * Drives the room's entrance views on the application context alone. Each test builds an entrance
 * bean around a JCTX effect, hands it to a view's enterAnim, and checks the name, avatar and
 * colour shown and whether the view reported the end through its callback. The stub server started
 * before each test serves the effect file and forms every address the effect fields hold.
 */
package com.evmebex.chatroom.epf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.JCTX;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.vip.display.VipResourceHelper;
import chatroom.jcdh.anim.AnimationCallback;

/**
 * A VIP user's entrance in a room: the name goes up in the effect's colour, and an effect that is not
 * on the device yet is fetched into the VIP cache while this entrance ends at once.
 */
@RunWith(RobolectricTestRunner.class)
public class JCTXViewTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        // Started fresh for every test and stopped after it; leaving() builds its addresses from
        // it too, so the third test needs it running as well.
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEntranceShowsTheNameAndFetchesAnEffectThatIsNotCachedYet() throws Exception {
        server.answer("/vip/enter.webp", "RIFF-webp-bytes");
        String effect = server.url() + "vip/enter.webp";
        File cached = new File(VipResourceHelper.getCachePath(effect));
        // Removing any file left at the cache path, taken from the same address set as the
        // background, makes the effect not cached yet, which is the case under test.
        FileUtils.deleteFile(cached.getPath());
        JCTX jctx = new JCTX();
        jctx.style = 2;
        jctx.background = effect;
        jctx.textColor = "#FF0000";
        ChatRoomIntoOutBean entrance = new ChatRoomIntoOutBean();
        entrance.username = "Amy";
        entrance.avatar = "";
        entrance.setJinChangTeXiao(jctx);
        JCTXView view = new JCTXView(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback flip the flag, since a captured local
        // must stay effectively final.
        boolean[] ended = {false};
        view.addJCDHAnimListener(new AnimationCallback() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                ended[0] = true;
            }
        });

        view.enterAnim(entrance);

        TextView name = view.findViewById(R.id.tvNameOfLayoutUserEnterStyleSimple);
        assertEquals("Amy", name.getText().toString());
        // The effect's "#FF0000" reaches the name as opaque red, 0xFFFF0000, the six-digit form
        // taking full alpha.
        assertEquals(0xFFFF0000, name.getCurrentTextColor());
        assertEquals(View.VISIBLE, view.findViewById(R.id.civAvatarOfLayoutUserEnterStyleSimple).getVisibility());
        // The end callback has already run when enterAnim returns, so an uncached effect does not
        // hold the entrance open.
        assertTrue(ended[0]);
        // Each poll restarts the download service before looking at the file, and the wait ends
        // once the cache file has any bytes.
        OrderApiStub.await(() -> {
            AppStart.startDownloadService();
            return cached.length() > 0;
        });
        // Running what is left on the main looper lets work posted to the main thread finish
        // before the file is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RIFF-webp-bytes", new String(java.nio.file.Files.readAllBytes(cached.toPath())));
    }

    @Test
    public void aNobleEntranceWithNoVideoEndsSoTheRoomPlaysTheNextOne() {
        JCTX jctx = new JCTX();
        jctx.style = 6;
        jctx.jcdhBackground = "http://127.0.0.1:8080/vip/noble.png";
        ChatRoomIntoOutBean entrance = new ChatRoomIntoOutBean();
        entrance.username = "Amy";
        entrance.setJinChangTeXiao(jctx);
        // The entrance carries a background image but no mp4 address, so the view has no video to
        // play.
        GZJCTXView view = new GZJCTXView(RuntimeEnvironment.getApplication());
        boolean[] ended = {false};
        view.addJCDHAnimListener(new AnimationCallback() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                ended[0] = true;
            }
        });

        view.enterAnim(entrance);

        // the room's entrance queue moves on only when the view tells it the entrance ended
        assertTrue(ended[0]);
    }

    @Test
    public void aLeaversNameAndAvatarShowAfterAnEarlierLeaversVideoEffect() {
        // One view takes both entrances in turn, so whatever the first, video-only entrance left
        // behind is still in place when the second arrives.
        JCDHView view = new JCDHView(RuntimeEnvironment.getApplication());
        view.enterAnim(leaving("Bob", "vip/leave.mp4", null));

        view.enterAnim(leaving("Amy", null, "vip/leave.png"));

        TextView name = view.findViewById(R.id.tvNameOfLayoutUserEnterStyleBig);
        assertEquals("Amy", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.civAvatarOfLayoutUserEnterStyleBig).getVisibility());
    }

    private ChatRoomIntoOutBean leaving(String user, String video, String background) {
        JCTX jctx = new JCTX();
        jctx.style = 4;
        // A null video or background stays null instead of becoming the bare server address.
        jctx.mp4 = video == null ? null : server.url() + video;
        jctx.jcdhBackground = background == null ? null : server.url() + background;
        ChatRoomIntoOutBean bean = new ChatRoomIntoOutBean();
        bean.username = user;
        bean.avatar = "";
        bean.setDecorateInfo(new DecorateInfo());
        bean.setJinChangTeXiao(jctx);
        return bean;
    }
}
