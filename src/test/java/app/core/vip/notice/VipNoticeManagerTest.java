package app.core.vip.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.vip.VipUpgradeBean;
import com.evmebex.member.notice.VipUpgradeNotice;

import app.gift.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipNoticeManagerTest {

    private AppCompatActivity activity;

    @After
    public void tearDown() {
        AppManager.getAppManager().removeActivityWithAll(activity);
    }

    @Test
    public void upgradeCommandShowsTheNoticeWithTheNewLevelAndItsPrivileges() {
        AppStart.images();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppManager.getAppManager().addActivityWithAll(activity);
        // the content of IM command 17005, read as the IM helper reads it
        String content = "{\"title\":\"VIP 3\",\"desc\":\"\",\"name\":\"Gold\",\"unlock_text\":\"Now yours\","
                + "\"unlock_items\":[{\"icon\":\"\",\"name\":\"Badge\"},{\"icon\":\"\",\"name\":\"Frame\"}],\"btn_txt\":\"See all\"}";
        VipUpgradeBean bean = GSON.create().data(content).getSync(VipUpgradeBean.class);

        VipNoticeManager.getInstance().onVipUpgrade(bean);
        shadowOf(Looper.getMainLooper()).idle();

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
