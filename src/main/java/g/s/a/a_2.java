package g.s.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: the URL, where the file goes (b, or a with pathAsDirectory), a tag, how often to
 * retry (c) and who hears of it (a listener, finish listeners). start() queues it; the file is
 * written next to its target as ".temp" and moved there when complete; r_2.pause stops it. Listeners
 * are called on the main thread.
 */
public class a_2 {

    /** Told once the task has finished, completed or not. */
    public interface a_3 {
        void a(a_2 task);
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String url;
    public String path;
    public boolean pathAsDirectory;
    public Object tag;
    public int autoRetryTimes;
    public i listener;
    public g_2 largeListener;
    public final List<a_3> finishListeners = new ArrayList<>();
    public boolean callbackProgress = true;
    public volatile long soFarBytes;
    public volatile long totalBytes;
    public volatile boolean paused;

    public a_2(String url) {
        this.url = url;
    }

    public a_2 b(String path) {
        return a(path, false);
    }

    public a_2 a(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public a_2 setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The file the download ends in; with a directory path it is named after the URL's last
     * segment.
     */
    public String getPath() {
        if (!pathAsDirectory) {
            return path;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return new File(path, query >= 0 ? name.substring(0, query) : name).getPath();
    }

    public a_2 c(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public a_2 a(g_2 listener) {
        this.largeListener = listener;
        return this;
    }

    public a_2 a(i listener) {
        this.listener = listener;
        return this;
    }

    public a_2 b(a_3 finishListener) {
        finishListeners.add(finishListener);
        return this;
    }

    /** The bytes received so far. */
    public int d() {
        return (int) soFarBytes;
    }

    public int start() {
        int id = getPath().hashCode();
        r_2.g().tasks.put(id, this);
        r_2.g().execute(() -> {
            run();
            r_2.g().tasks.remove(id);
        });
        return id;
    }

    /**
     * Downloads on the calling thread, trying again up to autoRetryTimes times.
     */
    public void run() {
        for (int attempt = 1; ; attempt++) {
            try {
                download();
                post(() -> {
                    if (listener != null) listener.b(this);
                    if (largeListener != null) largeListener.b(this);
                    finished();
                });
                return;
            } catch (Exception e) {
                if (paused) {
                    post(() -> {
                        if (listener != null) listener.a(this, (int) soFarBytes, (int) totalBytes);
                        if (largeListener != null) largeListener.a(this, soFarBytes, totalBytes);
                        finished();
                    });
                    return;
                }
                if (attempt <= autoRetryTimes) {
                    final int retrying = attempt;
                    post(() -> {
                        if (listener != null) listener.a(this, e, retrying, (int) soFarBytes);
                    });
                    continue;
                }
                post(() -> {
                    if (listener != null) listener.a(this, e);
                    if (largeListener != null) largeListener.a(this, e);
                    finished();
                });
                return;
            }
        }
    }

    public void download() throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = r_2.g().client().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            soFarBytes = 0;
            totalBytes = body.contentLength();
            post(() -> {
                if (listener != null) listener.a(this, url, true, 0, (int) totalBytes);
            });
            File target = new File(getPath());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File temp = new File(target.getPath() + ".temp");
            long reported = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (paused) {
                        throw new IOException("paused: " + url);
                    }
                    out.write(buffer, 0, read);
                    soFarBytes += read;
                    // at most five progress reports a second
                    if (callbackProgress && SystemClock.uptimeMillis() - reported >= 200) {
                        reported = SystemClock.uptimeMillis();
                        progress(soFarBytes);
                    }
                }
            }
            if (callbackProgress) {
                progress(soFarBytes);
            }
            if ((target.exists() && !target.delete()) || !temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
        }
    }

    public void progress(long soFar) {
        post(() -> {
            if (listener != null) listener.c(this, (int) soFar, (int) totalBytes);
            if (largeListener != null) largeListener.c(this, soFar, totalBytes);
        });
    }

    public void finished() {
        for (a_3 finishListener : finishListeners) {
            finishListener.a(this);
        }
    }

    public static void post(Runnable callback) {
        mainHandler.post(callback);
    }
}
