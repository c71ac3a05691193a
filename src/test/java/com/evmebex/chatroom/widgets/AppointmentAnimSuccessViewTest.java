package com.evmebex.chatroom.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.chatroom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gift.AppStart;

/**
 * An appointment room's match: the two lovers' names come up over the success animation, and a
 * pair that is not the user's own tells the room when the animation is over.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentAnimSuccessViewTest {

    private static ChatRoomUserEntity user(String id, String nick) {
        ChatRoomUserEntity user = new ChatRoomUserEntity();
        user.setId(id);
        user.setNickName(nick);
        user.setAvatar("");
        return user;
    }

    @Test
    public void matchShowsBothLoversAndReportsTheEndOfTheAnimation() throws Exception {
        AppStart.images();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the room screen inflates it from its layout, with attributes
        AppointmentAnimSuccessView view = new AppointmentAnimSuccessView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        List<String> events = new ArrayList<>();

        view.setUserData(user("11", "Tom"), user("12", "Amy"));
        view.playAppointmentSuccessAnim(false, new AppointmentAnimSuccessView.AnimationCallback() {
            @Override
            public void onAnimationStart2() {
                events.add("start");
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });

        assertEquals("Tom", ((TextView) view.findViewById(R.id.tv_left_nickname)).getText().toString());
        assertEquals("Amy", ((TextView) view.findViewById(R.id.tv_right_nickname)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_left_user_info).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_right_user_info).getVisibility());

        long end = System.currentTimeMillis() + 10_000;
        while (!events.contains("end") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.contains("end"));
    }
}
