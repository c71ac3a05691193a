package executor;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Extension of ThreadPoolExecutor that orders queued {@link PriorityTask}s by priority,
 * then by submission sequence.
 */
public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {


    /**
     * Number of available processors.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The maximum pool size, also used as the initial queue capacity.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Shared by every executor of this class, so sequence numbers rise across all of them from 0.
     * The comparators only use their relative order within one queue.
     */
    public static final AtomicLong SEQUENCE = new AtomicLong(0);

    /**
     * Makes every rejection a RejectedExecutionException thrown to the caller of execute. With an
     * unbounded queue, this happens once the executor has been shut down.
     */
    public static class ThrowingRejectionHandler implements RejectedExecutionHandler {

        /**
         * {@inheritDoc}
         *
         * @throws java.util.concurrent.RejectedExecutionException Always thrown
         */
        @Override
        public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
            throw new RejectedExecutionException("Task " + r.toString() + " rejected from " + executor.toString());
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public String namePrefix;

        public NamedThreadFactory(String prefix) {
            namePrefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names run prefix1, prefix2 and so on, numbered per factory instance. Daemon status
            // and priority come from the creating thread.
            return new Thread(r, namePrefix + threadNumber.getAndIncrement());
        }

    }

    // Both results below are created and discarded.
    static {
        Math.max(2, Math.min(CPU_COUNT - 1, 4));
        new ThreadFactory() {

            private final AtomicInteger counter = new AtomicInteger(1);


            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "lyg_im_deliver_message_" + counter.getAndIncrement());
            }
        };
    }

    /**
     * Comparator for first come first served processing.
     */
    public static final Comparator<Runnable> FIFO_COMPARATOR = new Comparator<Runnable>() {
        @Override
        public int compare(final Runnable o1, final Runnable o2) {
            // Only a pair of PriorityTasks is ordered. Any other pair, such as FutureTasks made by
            // submit(), compares as equal, so their queue order is unspecified.
            if (o1 instanceof PriorityTask && o2 instanceof PriorityTask) {
                int rc;
                final PriorityTask task1 = (PriorityTask) o1;
                final PriorityTask task2 = (PriorityTask) o2;

                // Lower ordinal is taken first: ordinals 0 and 2 give -2, so the ordinal-0 task
                // runs first.
                rc = task1.priority.ordinal() - task2.priority.ordinal();
                if (rc == 0) {
                    // At the same priority, sequences 5 and 7 give -2, so the earlier submission
                    // runs first.
                    rc = (int) (task1.sequence - task2.sequence);
                }
                return rc;
            }

            return 0;
        }
    };

    /**
     * Comparator for last come first served processing.
     */
    public static final Comparator<Runnable> LIFO_COMPARATOR = new Comparator<Runnable>() {
        @Override
        public int compare(final Runnable o1, final Runnable o2) {
            if (o1 instanceof PriorityTask && o2 instanceof PriorityTask) {
                int rc;
                final PriorityTask task1 = (PriorityTask) o1;
                final PriorityTask task2 = (PriorityTask) o2;

                rc = task1.priority.ordinal() - task2.priority.ordinal();
                if (rc == 0) {
                    // Operands are reversed here: sequences 5 and 7 give 2, so the later
                    // submission runs first.
                    rc = (int) (task2.sequence - task1.sequence);
                }
                return rc;
            }

            return 0;
        }
    };


    /**
     * Constructor.
     *
     * @param name                       Prefix for thread names
     * @param maximumPoolSize            Used as the core pool size
     * @param useFifo                    True if tasks should be processed in the order they are submitted.
     */
    public PriorityThreadPoolExecutor(final String name, final int maximumPoolSize, final boolean useFifo) {
        // The queue starts at capacity MAX_POOL_SIZE but grows without bound, so it never reports
        // full and no threads are added beyond the core count for a full queue. A maximumPoolSize
        // above MAX_POOL_SIZE raises the executor's maximum pool size to match it.
        this(maximumPoolSize, Math.max(maximumPoolSize, MAX_POOL_SIZE), 10, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(MAX_POOL_SIZE, useFifo ? FIFO_COMPARATOR : LIFO_COMPARATOR), new NamedThreadFactory(name));
    }

    /**
     * Constructor.
     *
     * @param corePoolSize               The initial core pool size
     * @param maximumPoolSize            The maximum pool size
     * @param keepAliveTime              The amount of time to keep idle threads alive
     * @param unit                       Time unit for keep alive
     * @param workQueue                  The queue to use to hold waiting tasks
     * @param threadFactory              Factory to use to generate threads
     */
    public PriorityThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime, final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, new ThrowingRejectionHandler());
    }

    @Override
    public void execute(final Runnable command) {
        // The sequence is stamped before queuing so the comparator can see it. A resubmitted task
        // gets a new, later sequence.
        if (command instanceof PriorityTask) {
            ((PriorityTask) command).sequence = SEQUENCE.getAndIncrement();
        }
        super.execute(command);
    }
}
