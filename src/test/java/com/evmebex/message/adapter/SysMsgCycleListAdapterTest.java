package com.evmebex.message.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;
import com.evmebex.android.common.entity.SystemMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 30: the system-messages list shows a ban notice with its reason, an unban notice with its tips and a notice's link. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgCycleListAdapterTest {

    private static SystemMessage message(int type) {
        SystemMessage message = new SystemMessage();
        message.setType(type);
        message.setReceiveTime(1_700_000_000_000L);
        message.setExtStr("{\"ext\":{\"title\":\"Account notice\",\"reason\":\"Spam in rooms\",\"tips\":\"Welcome back\"}}");
        return message;
    }

    private static SystemMessage notice() {
        SystemMessage message = new SystemMessage();
        message.setType(SystemMessage.TYPE_INFORMATION);
        message.setReceiveTime(1_700_000_000_000L);
        message.setExtStr("{\"title\":\"New season\",\"content\":\"Rooms reopen\",\"url\":\"https://e.example/s\"}");
        return message;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void banAndUnbanNoticesShowTheirOwnDetail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SysMsgCycleListAdapter(activity, new ArrayList<>(Arrays.asList(
                message(SystemMessage.TYPE_FORBID), message(SystemMessage.TYPE_UNFORBID), notice()))));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("Account notice", text(list, 0, R.id.msg_title));
        assertEquals("Spam in rooms", text(list, 0, R.id.msg_detail));
        assertEquals("Welcome back", text(list, 1, R.id.msg_detail));
        // a notice with a link shows it
        assertEquals("New season", text(list, 2, R.id.msg_title));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.look_detail).getVisibility());
    }
}
