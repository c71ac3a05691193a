package com.evmebex.android.gift.fragments.combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.combine.GiftCombineEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.esports.prefs.PrefsReader;
import app.gift.combine.GiftCombineManager;

/** Gift combining (job 66): the combine page opened over a room with the room's combine state. */
@RunWith(RobolectricTestRunner.class)
public class GiftCombineFragmentTest {

    private ActivityController<FragmentActivity> room;

    @After
    public void tearDown() {
        // the pages unregister their receivers from the process-wide BroadcastCenter when destroyed
        room.destroy();
        GiftCombineManager.INSTANCE.reset();
    }

    @Test
    public void theLevelShowsAndCombiningWithNothingPickedPointsToThePacketThenTheRulesOpen() {
        GiftCombineManager.INSTANCE.setCombineEntity(new GiftCombineEntity(3, 40, 100, 20, 90, 10, 5, 2, 5000L, 100, "combine rules"));
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        GiftCombineFragment combine = new GiftCombineFragment();
        combine.show(room.get().getSupportFragmentManager(), "giftCombine");
        shadowOf(Looper.getMainLooper()).idle();

        View info = combine.getInfoFragment().getView();
        assertEquals("等级Lv.3", ((TextView) info.findViewById(R.id.tvLevel)).getText().toString());
        assertEquals("(2/5)", ((TextView) info.findViewById(R.id.tvRemainingGuarantee)).getText().toString());

        info.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
        assertEquals("点击这里加入背包礼物", toast.getText().toString());

        // the first time, a guide follows a second later, once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftCombineGuideViewDialog);
        assertTrue(PrefsReader.getBoolean4("gift_combine_guide", false));

        info.findViewById(R.id.imgRule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View rules = combine.getRuleFragment().getView();
        assertEquals("combine rules", ((TextView) rules.findViewById(R.id.tvContent)).getText().toString());
    }
}
