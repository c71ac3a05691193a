/*
 * Checks the builder-style broadcast centers. A receiver registered for an action gets, through
 * the main looper, an Intent whose parcelable extra under the action's name is the BundleData
 * given to extras() or filled by put(). BroadcastCenter is checked for delivering only to the
 * matching action and for stopping after unregisterReceiver. ProcessBroadcastCenter is checked for
 * carrying put() values, with a Context given both to register and to broadcast.
 */
package com.evmebex.android.lib.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evmebex.android.lib.intent.BundleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastCenterTest {

    @Test
    public void deliversExtrasUnderTheActionToItsReceiversUntilUnregistered() {
        List<Intent> received = new ArrayList<>();
        // Collects every Intent received, so the list's size shows how many broadcasts reached
        // this receiver.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        BroadcastCenter.getInstance().registerReceiver(receiver, "ACTION_UPDAYA_TAG");
        BundleData data = new BundleData().put("userinfoBeanKey", "7");

        // extras() comes before action(), yet the same BundleData instance arrives, as assertSame
        // checks below.
        BroadcastCenter.getInstance().extras(data).action("ACTION_UPDAYA_TAG").broadcast();
        BroadcastCenter.getInstance().action("ACTION_OTHER").broadcast();
        // put before action has no intent to go into, and nothing without an action is sent
        BroadcastCenter.getInstance().put("key", "value").broadcast();
        // Deliveries run on the main looper, and idling it runs them before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertSame(data, received.get(0).getParcelableExtra("ACTION_UPDAYA_TAG"));

        BroadcastCenter.getInstance().unregisterReceiver(receiver, "ACTION_UPDAYA_TAG");
        // Sent after unregistering, so the count must stay at 1.
        BroadcastCenter.getInstance().action("ACTION_UPDAYA_TAG").broadcast();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }

    @Test
    public void theProcessCentersPutValuesGoWithItsBroadcast() {
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        ProcessBroadcastCenter.getInstance().registerReceiver(context, receiver, "RECHARGE_SUCCEED");

        // Here put() follows action(), so the value travels with the broadcast, unlike a put()
        // made before any action.
        ProcessBroadcastCenter.getInstance().action("RECHARGE_SUCCEED").put("coins", "60").broadcast(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        BundleData data = received.get(0).getParcelableExtra("RECHARGE_SUCCEED");
        assertEquals("60", data.get("coins"));
    }
}
