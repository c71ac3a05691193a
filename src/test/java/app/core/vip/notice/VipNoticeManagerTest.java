package app.core.vip.notice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;
import game.api.GameIm;

/** A VIP upgrade, from the start: the IM server's command 17005 shows the notice over home with the new level and its privileges. */
@RunWith(RobolectricTestRunner.class)
public class VipNoticeManagerTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void upgradeCommandShowsTheNoticeWithTheNewLevelAndItsPrivileges() throws Exception {
        app.login();
        MainActivity home = app.top(MainActivity.class);
        String content = "{\"title\":\"VIP 3\",\"desc\":\"\",\"name\":\"Gold\",\"unlock_text\":\"Now yours\","
                + "\"unlock_items\":[{\"icon\":\"\",\"name\":\"Badge\"},{\"icon\":\"\",\"name\":\"Frame\"}],\"btn_txt\":\"See all\"}";
        GameIm.of(app).deliver(10, "10:0:10001", 403, "17005", content, null);
        // the privileges' list lays its rows out as frames come
        assertTrue(app.await(() -> app.texts().containsAll(Arrays.asList("See all", "VIP 3", "Gold", "Badge", "Frame"))));
        // an empty description is not shown
        assertNull(app.find("@id/vip_title_desc"));
        app.tap("See all");
        assertFalse(app.texts().contains("See all"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("vipUpgradeNotice"));
    }
}
