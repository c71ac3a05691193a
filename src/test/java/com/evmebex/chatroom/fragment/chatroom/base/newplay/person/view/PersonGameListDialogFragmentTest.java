package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.gift.AppStart;

/** A person room's game list: while one game runs, another pick only warns; the running game can be picked to close it. */
@RunWith(RobolectricTestRunner.class)
public class PersonGameListDialogFragmentTest {

    @Test
    public void whileAGameRunsOnlyThatGameReachesTheListener() {
        AppStart.images();
        GameListEntity games = new Gson().fromJson("{\"gamingId\":\"1004\",\"playStatusErrMsg\":\"A game is on\","
                + "\"gameList\":[{\"gameID\":1004,\"gameName\":\"cat\"},{\"gameID\":12,\"gameName\":\"draw\"}]}", GameListEntity.class);
        List<Integer> picked = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PersonGameListDialogFragment list = PersonGameListDialogFragment.newInstance(games);
        list.setOnGameSelectedListener((gameId, gamingId) -> picked.add(gameId));
        list.show(activity.getSupportFragmentManager(), "games");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // the running game's row offers to close it
        View running = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("点击关闭", ((TextView) running.findViewById(R.id.tv_game_name)).getText().toString());
        rows.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A game is on", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString());
        assertTrue(picked.isEmpty());

        PersonGameListDialogFragment again = PersonGameListDialogFragment.newInstance(games);
        again.setOnGameSelectedListener((gameId, gamingId) -> picked.add(gameId));
        again.show(activity.getSupportFragmentManager(), "games2");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows2 = again.getView().findViewById(R.id.recyclerView);
        rows2.measure(0, 0);
        rows2.layout(0, 0, 1080, 1920);
        rows2.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(List.of(1004), picked);
    }
}
