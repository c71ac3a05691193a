/*
 * Drives the shared WelfareTaskQueue singleton through a listener that records each task id it is
 * handed. The test checks that enqueue starts only the first task, that an id already queued is
 * ignored, and that advanceTask returns the finished head and starts the next. The queue outlives
 * a single test, so tearDown clears it to keep tasks from carrying over.
 */
package app.chatroom;

import static org.junit.Assert.assertEquals;

import com.evmebex.chatroom.cmd.bean.CMDWelfareResultEntity;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.chatroom.listener3.WelfareResultListener;

/** Welfare tasks pushed to a room are run one at a time, each once, in the order they came. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTaskQueueTest {

    @After
    public void tearDown() {
        WelfareTaskQueue.getInstance().clearAll();
    }

    /**
     * Tasks are told apart here only by t_id; no other field is set.
     */
    private static WelfareTaskBean task(long id) {
        WelfareTaskBean task = new WelfareTaskBean();
        task.setT_id(id);
        return task;
    }

    @Test
    public void tasksStartOneAtATimeAndARepeatIsDropped() {
        List<Long> started = new ArrayList<>();
        WelfareTaskQueue queue = WelfareTaskQueue.getInstance();
        queue.setListener(new WelfareResultListener() {
            @Override
            public void onWelfareTask(WelfareTaskBean task) {
                started.add(task.getT_id());
            }

            @Override
            public void onWelfareResult(CMDWelfareResultEntity result) {
            }
        });
        queue.enqueue(task(1));
        queue.enqueue(task(2));
        // Same id as the first task, so it is dropped; if it were kept, peekTask would still
        // return task 1 after the two advances below.
        queue.enqueue(task(1));
        assertEquals(List.of(1L), started);

        // advanceTask hands back the running task (1) and starts the next one (2), which the
        // listener then records.
        assertEquals(1L, queue.advanceTask().getT_id());
        assertEquals(List.of(1L, 2L), started);
        assertEquals(2L, queue.advanceTask().getT_id());
        // After task 2 is advanced nothing is left, so peekTask gives null and the listener is not
        // called again.
        assertEquals(null, queue.peekTask());
        assertEquals(List.of(1L, 2L), started);
    }
}
