package g.s.a;

/**
 * Listener of a download task with byte counts as long: progress (c), completed (b) and error (a
 * with the Throwable) are called; the rest are part of the listener's shape.
 */
public abstract class g_2 {

    public abstract void c(a_2 task, long soFarBytes, long totalBytes);

    public abstract void b(a_2 task, long soFarBytes, long totalBytes);

    public abstract void d(a_2 task);

    public abstract void b(a_2 task);

    public abstract void a(a_2 task, long soFarBytes, long totalBytes);

    public abstract void a(a_2 task, Throwable t);
}
