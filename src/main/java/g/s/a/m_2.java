package g.s.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a set of tasks with one listener: together (a(list)) or one after another (b(list)).
 */
public class m_2 {

    public final i listener;
    public int autoRetryTimes;
    public boolean callbackProgress = true;
    public List<a_2> tasks = new ArrayList<>();
    public boolean together;

    public m_2(i listener) {
        this.listener = listener;
    }

    public m_2 a(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    /** The listener hears no progress, only the outcome of each task. */
    public m_2 a() {
        callbackProgress = false;
        return this;
    }

    public m_2 a(List<a_2> tasks) {
        this.tasks = tasks;
        together = true;
        return this;
    }

    public m_2 b(List<a_2> tasks) {
        this.tasks = tasks;
        together = false;
        return this;
    }

    public void b() {
        final List<a_2> queue = new ArrayList<>(tasks);
        for (a_2 task : queue) {
            task.a(listener).c(autoRetryTimes);
            task.callbackProgress = callbackProgress;
        }
        if (together) {
            for (a_2 task : queue) {
                task.start();
            }
        } else if (!queue.isEmpty()) {
            r_2.g().execute(() -> {
                for (a_2 task : queue) {
                    task.run();
                }
            });
        }
    }
}
