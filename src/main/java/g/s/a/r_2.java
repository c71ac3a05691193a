package g.s.a;

import android.app.Application;

import g.s.a.l0.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * The app's file downloader: a(url) creates a task, and tasks run on a pool of network threads
 * over OkHttp. a(Application) sets it up at the start.
 */
public class r_2 {

    public static r_2 impl;

    /** The OkHttp settings and the thread count given at the start (see l0.c.a_2). */
    public static OkHttpClient.Builder clientBuilder;
    public static int maxNetworkThreads = 3;

    public OkHttpClient client;
    public ExecutorService pool;
    public final AtomicInteger running = new AtomicInteger();
    /** The started tasks that have not finished, by the id start() returned. */
    public final Map<Integer, a_2> tasks = new ConcurrentHashMap<>();

    public static synchronized r_2 g() {
        if (impl == null) {
            impl = new r_2();
        }
        return impl;
    }

    public static c.a_2 a(Application application) {
        return new c.a_2();
    }

    public a_2 a(String url) {
        return new a_2(url);
    }

    /**
     * Lets the network threads go once no download is running; the next task starts new ones.
     */
    public synchronized void f() {
        if (running.get() == 0 && pool != null) {
            pool.shutdown();
            pool = null;
        }
    }

    /**
     * Stops the task with this id; its listener hears that it was paused.
     */
    public void pause(int id) {
        a_2 task = tasks.get(id);
        if (task != null) {
            task.paused = true;
        }
    }

    public synchronized OkHttpClient client() {
        if (client == null) {
            client = clientBuilder != null ? clientBuilder.build() : new OkHttpClient();
        }
        return client;
    }

    public synchronized void execute(Runnable work) {
        if (pool == null) {
            pool = Executors.newFixedThreadPool(Math.max(1, maxNetworkThreads));
        }
        running.incrementAndGet();
        pool.execute(() -> {
            try {
                work.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }
}
