package executor;

import com.evmebex.im.sdk.executor.Priority;

/**
 * A {@link Runnable} wrapper for tracking task FIFO and/or priority.
 */
public class PriorityTask implements Runnable {
    /**
     * The priority of the task
     */
    public final Priority priority;
    /**
     * The task
     */
    public final Runnable task;
    /**
     * The sequence (FIFO) of the task
     */
    public long sequence;

    /**
     * Creates a new instance of {@link PriorityTask}
     *
     * @param priority The task priority
     * @param task     The task to run
     */
    public PriorityTask(final Priority priority, final Runnable task) {
        // A null priority falls back to NORMAL, so the comparators never see null.
        this.priority = (priority == null) ? Priority.NORMAL : priority;
        this.task = task;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // Exceptions are printed and swallowed, so the pool worker keeps running. Errors still
        // propagate.
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
