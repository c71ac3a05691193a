/*
 * Binds GiftListAdapter to a RecyclerView of 1080×1920 inside an AppCompatActivity and inspects
 * the NormalGiftHolder that each cell's view holder wraps. setUp prepares the image loaders
 * through AppStart.images and clears the singletons of both GiftManager classes. The tests then
 * set those managers' remaining free-gift count and gift levels directly to steer what a cell
 * shows. Cells are read after a forced measure and layout, so no frame needs to pass. Two further
 * tests use ChatRoomGiftTurntableLayout to check its knapsack adapter's time-left text and where
 * its seat highlight starts.
 */
package app.gift.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftTag;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.utils.ResUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.gift.holder.NormalGiftHolder;
import com.evmebex.chatroom.widgets.gift.ChatRoomGiftTurntableLayout;
import app.gift.AppStart;

/**
 * The gift grid's cells: which gifts are locked, how a used-up free gift reads, and the level
 * badge, as the panel's pages show them.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftListAdapterTest {

    private RecyclerView list;
    private GiftListAdapter adapter;

    @Before
    public void setUp() {
        // the image loaders, as the app's start sets them up (AppInitializer.initImageLoader)
        AppStart.images();
        // The two GiftManager classes each keep a static instance; clearing both keeps a remaining
        // count or level list set by an earlier test from reaching this one.
        gift.manage.GiftManager.instance = null;
        app.gift.combine.GiftManager.instance = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GiftListAdapter();
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        // The layout params match the exact measure specs in cell(), so every test lays the list
        // out at the same size.
        root.addView(list, new FrameLayout.LayoutParams(1080, 1920));
        activity.setContentView(root);
    }

    /**
     * Builds a gift with the given id, the name "gift <id>" and the given action codes; calling it
     * with no codes, as gift(4) does, gives an empty action list.
     */
    private static GiftEntity gift(long gid, Integer... actions) {
        GiftEntity gift = new GiftEntity();
        gift.gid = gid;
        gift.name = "gift " + gid;
        gift.actionList = Arrays.asList(actions);
        return gift;
    }

    /**
     * Measuring and laying out synchronously makes the RecyclerView create and bind holders for
     * pending adapter changes now. For a position with no laid-out holder,
     * findViewHolderForAdapterPosition returns null and the getController call would throw.
     */
    private NormalGiftHolder cell(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (NormalGiftHolder) ((app.main.widget.recycler.GiftAdapterBase.ViewHolder) list.findViewHolderForAdapterPosition(position)).getController();
    }

    @Test
    public void aPrivilegeGiftThatCannotBeSentIsLockedAndOneThatCanIsNot() {
        GiftEntity locked = gift(1, 9);
        GiftEntity open = gift(2, 9);
        // The two gifts differ only in canSend, so the differing lock state follows from that
        // flag.
        open.canSend = true;
        adapter.setData(Arrays.asList(locked, open));
        adapter.notifyDataSetChanged();

        assertEquals(View.VISIBLE, cell(0).lockIcon.getVisibility());
        assertEquals(View.VISIBLE, cell(0).lockMask.getVisibility());
        assertEquals(View.GONE, cell(1).lockIcon.getVisibility());
    }

    @Test
    public void aFreeGiftWithNoneLeftSaysTheDaysFreeGiftsAreUsedUp() {
        // This sets the count on the instance just created after the reset in setUp, which the
        // adapter then reads when binding the free gift.
        gift.manage.GiftManager.getInstance().remaining = 0;
        adapter.setData(Collections.singletonList(gift(3, 7)));
        adapter.notifyDataSetChanged();

        NormalGiftHolder cell = cell(0);
        assertEquals(ResUtil.getString(R.string.gift_view_gift_free_day_end), cell.priceText.getText().toString());
        assertEquals(View.GONE, cell.countdownView.getVisibility());
        assertEquals(View.GONE, cell.lockIcon.getVisibility());
    }

    @Test
    public void aGiftWithALevelShowsItOnTheFirstBadge() {
        GiftLevel level = new GiftLevel();
        level.gift_id = 4;
        level.gift_level = 3;
        // Levels are matched by gift_id; only gift 4 has one, so gift 5's first badge stays
        // hidden.
        app.gift.combine.GiftManager.getInstance().giftLevels = Collections.singletonList(level);
        adapter.setData(Arrays.asList(gift(4), gift(5)));
        adapter.notifyDataSetChanged();

        // The badge text is "Lv." followed by gift_level, here 3.
        assertEquals("Lv.3", cell(0).badgeText1.getText().toString());
        assertEquals(View.GONE, cell(1).badgeText1.getVisibility());
    }

    @Test
    public void aCellShownAgainForAnotherGiftKeepsNoLockOrTagColourOfTheOneBefore() {
        GiftEntity locked = gift(6, 9);
        // as the gift list's JSON gives it
        GiftTag tag = new Gson().fromJson("{\"con\":\"new\",\"col\":\"#FF0000\",\"bg\":\"http://127.0.0.1:1/tag.png\"}", GiftTag.class);
        // The tag's "col" of #FF0000 equals Color.RED, which the first badge is expected to show
        // below.
        locked.tags = Collections.singletonList(tag);
        adapter.setData(Collections.singletonList(locked));
        adapter.notifyDataSetChanged();
        NormalGiftHolder cell = cell(0);
        assertEquals(View.VISIBLE, cell.lockIcon.getVisibility());
        assertEquals(Color.RED, cell.badgeText1.getCurrentTextColor());

        // the same cell, bound to a full-size gift (action 14) with a level
        GiftLevel level = new GiftLevel();
        level.gift_id = 7;
        level.gift_level = 2;
        app.gift.combine.GiftManager.getInstance().giftLevels = Collections.singletonList(level);
        adapter.setData(Collections.singletonList(gift(7, 14)));
        adapter.notifyDataSetChanged();
        // The same holder comes back, so the GONE and colour checks show that binding clears what
        // the locked, tagged gift left on it.
        assertEquals(cell, cell(0));
        assertEquals(View.GONE, cell.lockIcon.getVisibility());
        assertEquals(View.GONE, cell.lockMask.getVisibility());
        assertEquals("Lv.2", cell.badgeText1.getText().toString());
        assertNotEquals(Color.RED, cell.badgeText1.getCurrentTextColor());
    }

    /** The room's knapsack page: a cell shows its gift's time left to use. */
    @Test
    public void aKnapsackCellShowsItsGiftsTimeLeft() {
        // KnapsackGiftAdapter is an inner class, so it is created through a panel instance with
        // panel.new.
        ChatRoomGiftTurntableLayout panel = new ChatRoomGiftTurntableLayout(list.getContext());
        GiftEntity gift = gift(8);
        gift.setPg_use_time("3 days");
        gift.setPg_use_type("1");
        list.setAdapter(panel.new KnapsackGiftAdapter(list.getContext(), Collections.singletonList(gift), 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        ChatRoomGiftTurntableLayout.KnapsackGiftAdapter.KnapsackGiftHolder cell =
                (ChatRoomGiftTurntableLayout.KnapsackGiftAdapter.KnapsackGiftHolder) list.findViewHolderForAdapterPosition(0);
        // The cell shows pg_use_time unchanged, "3 days".
        assertEquals("3 days", cell.useTimeText.getText().toString());
        assertEquals(View.VISIBLE, cell.useTimeText.getVisibility());
    }

    /** The turntable's highlight moves to a second seat whose centre's coordinates add up to the first's. */
    @Test
    public void theSeatHighlightMovesToASeatWhoseCentreHasTheSameSum() {
        ChatRoomGiftTurntableLayout panel = new ChatRoomGiftTurntableLayout(list.getContext());
        // The list's parent is the root set as the activity's content in setUp, so views added
        // here are attached and have screen locations.
        FrameLayout root = (FrameLayout) list.getParent();
        View first = new View(list.getContext());
        View second = new View(list.getContext());
        root.addView(first);
        root.addView(second);
        // centres (50, 150) and (150, 50)
        first.layout(0, 100, 100, 200);
        second.layout(100, 0, 200, 100);

        // Both seats have coordinate sums of 200 (50 + 150 and 150 + 50), and after the second
        // draw the highlight starts at the second seat's centre, its screen position plus 50 on
        // each axis.
        panel.handleReceiveSeatDraw(first);
        panel.handleReceiveSeatDraw(second);
        int[] at = new int[2];
        second.getLocationOnScreen(at);
        // A delta of 0f requires the float coordinates to match exactly.
        assertEquals(at[0] + 50, panel.mSelectTargetSeatView.startX, 0f);
        assertEquals(at[1] + 50, panel.mSelectTargetSeatView.startY, 0f);
    }
}
