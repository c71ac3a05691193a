package com.valrodex.android.game.pk;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.pk.PKSnapshot;
import com.google.gson.Gson;
import com.valrodex.android.game.pk.room.ChatRoomPk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gift.AppStart;

/** The room's PK bar: one progress bar a ranked room, up to three, and the countdown to its end. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomPkTest {
    @Test
    public void aPkShowsABarForEachRankedRoomAndItsCountdownUntilItStops() {
        AppStart.images();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomPk pk = new ChatRoomPk(activity);
        long endAt = System.currentTimeMillis() / 1000 + 90;
        pk.pkRoomStart(new Gson().fromJson("{\"endAt\":" + endAt + ",\"toplist\":["
                + "{\"userID\":1,\"username\":\"a\",\"pkz\":300},{\"userID\":2,\"username\":\"b\",\"pkz\":100}]}", PKSnapshot.class));
        assertEquals(View.VISIBLE, pk.getVisibility());
        assertEquals(View.VISIBLE, pk.pkProgressView1.getVisibility());
        assertEquals(View.VISIBLE, pk.pkProgressView2.getVisibility());
        assertEquals(View.GONE, pk.pkProgressView3.getVisibility());
        assertEquals(View.VISIBLE, pk.pk_timeline.getVisibility());

        // no snapshot: the PK is over
        pk.pkRoomStart(null);
        assertEquals(View.GONE, pk.getVisibility());
        assertEquals("PK倒计时 00:00", pk.pk_timeline.getText().toString());
    }
}
