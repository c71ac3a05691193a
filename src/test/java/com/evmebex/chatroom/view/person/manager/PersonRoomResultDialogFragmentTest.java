package com.evmebex.chatroom.view.person.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.newplay.ChatRoomPersonResult;
import com.evmebex.chatroom.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gift.AppStart;

/**
 * A person room's closing result: when it began, how many came and took part, and the users it
 * recommends; the button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonRoomResultDialogFragmentTest {

    @Test
    public void theResultShowsTheRoomsFiguresAndRecommendedUsers() {
        AppStart.images();
        ChatRoomPersonResult result = new Gson().fromJson("{\"roomId\":7,\"start_time\":\"20:00\",\"num\":8,"
                + "\"active_num\":5,\"recommend_user\":[{\"userID\":42,\"user_name\":\"Amy\",\"gouhao\":1042,"
                + "\"avatar\":\"\",\"relation\":0}]}", ChatRoomPersonResult.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonRoomResultDialogFragment dialog = PersonRoomResultDialogFragment.newInstance(7, 2, result);
        dialog.show(activity, "result");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        assertEquals("20:00", ((TextView) root.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(activity.getString(R.string.str_new_person_result_count, 8),
                ((TextView) root.findViewById(R.id.tv_person_count)).getText().toString());
        assertEquals(activity.getString(R.string.str_new_person_result_count, 5),
                ((TextView) root.findViewById(R.id.tv_person_count1)).getText().toString());
        RecyclerView friends = root.findViewById(R.id.rv_friend);
        assertEquals(View.VISIBLE, friends.getVisibility());
        assertEquals(1, friends.getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.banner).getVisibility());

        root.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
