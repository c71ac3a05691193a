package com.evmebex.chatroom.view.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.cache.MmkvHelper;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/**
 * An auction room's records page and, from its button, the dialog where a user puts up a relation for
 * auction: the relation, days and price that the server offers, and the application sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionDialogsTest {

    /** The room screen that hosts the auction pages. */
    public static class RoomScreen extends BaseMvpActivity<MvpView, MvpBasePresenter<MvpView>> {
        @Override
        public int getResourceId() {
            return 0;
        }

        @Override
        public MvpBasePresenter<MvpView> createPresenter() {
            return new MvpBasePresenter<MvpView>() {
                @Override
                public void cancelRequestOnDestroy() {
                }
            };
        }
    }

    private ApiStubServer server;
    private ActivityController<RoomScreen> controller;
    private RoomScreen screen;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        server = OrderApiStub.start();
        controller = Robolectric.buildActivity(RoomScreen.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // the screen stops listening for an ended sign-in only when it is destroyed
        controller.pause().stop().destroy();
        server.stop();
    }

    private static String ok(String data) {
        return "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + data + "}";
    }

    @Test
    public void recordsShowAndTheButtonPutsARelationUpForAuction() {
        MmkvHelper.putString("ROOM_AUCTION_INFO_KEYS", "[{\"rel_type\":2,\"rel_type_text\":\"Buddy\"}]");
        server.answer("/api/chatroom/v1/auctionrecords", ok("{\"records\":[{\"resultType\":1,\"relType\":2,"
                + "\"days\":3,\"jpz\":\"520\",\"buyerAvatar\":\"\",\"sellerAvatar\":\"\"}]}"));
        server.answer("/api/relation/v1/usertotalrelation", ok("{\"user_rels\":["
                + "{\"rel_type\":1,\"rel_type_text\":\"CP\",\"rel_num\":1,\"rel_max_num\":1},"
                + "{\"rel_type\":2,\"rel_type_text\":\"Buddy\",\"rel_num\":0,\"rel_max_num\":3}],"
                + "\"service_day_min\":1,\"service_day_max\":7,\"service_day_default\":5,"
                + "\"price_min\":10,\"price_max\":100,\"price_default\":20}"));
        server.answer("/api/chatroom/v1/applyauction", ok("{}"));

        AuctionTakenChildFragment records = AuctionTakenChildFragment.newInstance(77, "taken");
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        OrderApiStub.await(() -> records.adapter.getData().size() == 1);
        RecyclerView list = records.requireView().findViewById(R.id.rv_chatroom);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        View row = list.getChildAt(0);
        assertEquals("Buddy", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("520", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        records.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AuctionSetDialogFragment dialog = (AuctionSetDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("setDialog");
        assertNotNull(dialog);
        TextView price = dialog.findViewById(R.id.tv_price);
        OrderApiStub.await(() -> "20".equals(price.getText().toString()));
        assertEquals("1 days", ((TextView) dialog.findViewById(R.id.tv_min_day)).getText().toString());
        assertEquals("7 days", ((TextView) dialog.findViewById(R.id.tv_max_day)).getText().toString());
        View ok = dialog.findViewById(R.id.iv_ok);
        // the full relation (CP) is passed over: the first one with room is chosen
        assertTrue(ok.isEnabled());

        RangeSeekBar<?> days = dialog.findViewById(R.id.rs_bar);
        days.layout(0, 0, 700, 40);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 690, 20, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 690, 20, 0));
        ok.performClick();
        OrderApiStub.await(() -> ShadowToast.getLatestToast() != null);

        ApiStubServer.Request apply = server.requests().get(server.requests().size() - 1);
        assertEquals("/api/chatroom/v1/applyauction", apply.path);
        Map<String, String> sent = OrderApiStub.form(apply.body);
        assertEquals("77", sent.get("roomID"));
        assertEquals("2", sent.get("relType"));
        assertEquals("7", sent.get("days"));
        assertEquals("20", sent.get("price"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isDetached() || !dialog.isAdded());
    }
}
