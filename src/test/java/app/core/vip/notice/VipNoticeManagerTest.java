package app.core.vip.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.member.notice.VipUpgradeNotice;

import app.gift.AppStart;
import game.api.GameIm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipNoticeManagerTest {

    private AppCompatActivity activity;
    private GameIm im;

    @After
    public void tearDown() {
        AppManager.getAppManager().removeActivityWithAll(activity);
        if (im != null) im.stop();
    }

    @Test
    public void upgradeCommandShowsTheNoticeWithTheNewLevelAndItsPrivileges() throws Exception {
        AppStart.images();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppManager.getAppManager().addActivityWithAll(activity);
        im = GameIm.signIn("42");
        // IM command 17005 from the IM stand-in, through the app's IM helper
        String content = "{\"title\":\"VIP 3\",\"desc\":\"\",\"name\":\"Gold\",\"unlock_text\":\"Now yours\","
                + "\"unlock_items\":[{\"icon\":\"\",\"name\":\"Badge\"},{\"icon\":\"\",\"name\":\"Frame\"}],\"btn_txt\":\"See all\"}";
        im.deliver(10, "10:0:42", 403, "17005", content, null);
        GameIm.await(() -> activity.getSupportFragmentManager().findFragmentByTag("vipUpgradeNotice") != null);

        VipUpgradeNotice notice = (VipUpgradeNotice) activity.getSupportFragmentManager().findFragmentByTag("vipUpgradeNotice");
        assertNotNull(notice);
        assertEquals("VIP 3", notice.titleView.getText().toString());
        assertEquals(View.INVISIBLE, notice.titleDesc.getVisibility());
        assertEquals("Gold", notice.levelDesc.getText().toString());
        assertEquals(2, notice.adapter.getData().size());
        assertEquals("See all", notice.detailView.getText().toString());

        notice.detailView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("vipUpgradeNotice"));
    }
}
