/*
 * Joins a room through the shared room rule, opens the gift combine page by a deep link or by a
 * broadcast, and checks what it shows from the server's combine info. The first test reads the
 * level and guarantee counts, submits with no gift picked, sees the one-time guide and its stored
 * flag, then opens the rules. The second closes the page early and expects no guide flag. The
 * combine manager singleton is reset after each test.
 */
package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.gift.R;
import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.fragments.combine.GiftCombineGuideViewDialog;
import com.evmebex.android.lib.broadcast.BroadcastCenter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.esports.prefs.PrefsReader;
import app.gift.combine.GiftCombineManager;
import app.order.OrderApiStub;

/** Gift combining: the room opens the combine page with the combine state the server gives. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftCombineTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @After
    public void tearDown() {
        // The manager is a singleton shared by every test in the run, so resetting it keeps one
        // test's combine state out of the next.
        GiftCombineManager.INSTANCE.reset();
    }

    @Test
    public void theLevelShowsAndCombiningWithNothingPickedPointsToThePacketThenTheRulesOpen() throws Exception {
        // Level 3, used_remaining_times 2 and remaining_times_guarantee 5 are what the screen must
        // show as "Lv.3" and "(2/5)"; the description becomes the rules text.
        room.server.answer("/services/v1/gift/giftSynthesisInfo", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gift_level\":3,"
                + "\"level_already_ext\":40,\"level_ext\":100,\"gift_current_synthesis\":20,\"gift_synthesis_init\":90,"
                + "\"gift_additional_guarantee\":10,\"remaining_times_guarantee\":5,\"used_remaining_times\":2,"
                + "\"gift_upper_limit\":5000,\"gift_lower_limit\":100,\"gift_synthesis_description\":\"combine rules\"}}");
        room.join(102, 3);
        room.app.link("evmebex://composeGift");
        OrderApiStub.await(() -> room.shown(GiftCombineFragment.class) != null);
        GiftCombineFragment combine = room.shown(GiftCombineFragment.class);
        // Idling the main looper runs the queued work that fills the info fragment's views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        View info = combine.getInfoFragment().getView();
        assertEquals("等级Lv.3", ((TextView) info.findViewById(R.id.tvLevel)).getText().toString());
        assertEquals("(2/5)", ((TextView) info.findViewById(R.id.tvRemainingGuarantee)).getText().toString());

        // No gift is picked, so submitting shows a toast pointing to the packet gift rather than
        // combining.
        room.app.tap("@id/tvSubmit");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
        assertEquals("点击这里加入背包礼物", toast.getText().toString());

        // the first time, a guide follows a second later, once
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftCombineGuideViewDialog);
        // The guide's showing is stored under this pref key, which is what keeps it to once.
        assertTrue(PrefsReader.getBoolean4("gift_combine_guide", false));

        room.app.tap("@id/imgRule");
        View rules = combine.getRuleFragment().getView();
        assertEquals("combine rules", ((TextView) rules.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void closingThePageBeforeItsGuideIsDueClosesItAndNoGuideFollows() throws Exception {
        room.join(102, 3);
        // the room opens the page on the link's broadcast; the close comes within the second before the guide
        BroadcastCenter.getInstance().action("action_gift_combine").broadcast();
        OrderApiStub.await(() -> room.shown(GiftCombineFragment.class) != null);
        room.app.tap("@id/imgClose");

        assertNull(room.shown(GiftCombineFragment.class));
        // The pref stays false because the page was closed before the guide was due.
        assertFalse(PrefsReader.getBoolean4("gift_combine_guide", false));
    }
}
