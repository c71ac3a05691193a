package g.s.a;

/**
 * Listener of a download task or queue, with byte counts as int: connected (a with the URL),
 * progress (c), completed (b), error (a with the Throwable) and retry (a with the Throwable and the
 * counts) are called; the rest are part of the listener's shape.
 */
public abstract class i {

    public abstract void a(a_2 task, int blockIndex, int increaseBytes);

    public abstract void a(a_2 task, String url, boolean isFromBeginning, int totalOffset, int totalBytes);

    public abstract void b(a_2 task, int totalOffset, int totalBytes);

    public abstract void c(a_2 task, int currentOffset, int totalBytes);

    public abstract void b(a_2 task);

    public abstract void a(a_2 task, Throwable t);

    public abstract void a(a_2 task, Throwable t, int retryingTimes, int soFarBytes);

    public abstract void d(a_2 task);
}
