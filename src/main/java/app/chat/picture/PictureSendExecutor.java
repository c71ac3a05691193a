/*
 * Thread pool for background picture sending, plus the task type it runs.
 */
package app.chat.picture;

import com.evmebex.android.im.http.IPictureSender;
import com.evmebex.android.lib.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PictureSendExecutor extends ThreadPoolExecutor {

  public PictureSendExecutor(int corePoolSize,
                             int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                             BlockingQueue<Runnable> workQueue) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
  }

  public static BlockingQueue<Runnable> newTaskQueue() {
    // The queue is bounded at 20 pending tasks.
    return new ArrayBlockingQueue<>(20);
  }

  public void stopExecutor() {
    // shutdown rejects new tasks but still runs those already queued or running.
    shutdown();
  }

  public static class SendTask implements Runnable {
    public IPictureSender sender;
    public List<String> paths;
    public boolean original;

    public SendTask(IPictureSender sender, List<String> paths, boolean original) {
      this.sender = sender;
      this.paths = paths;
      this.original = original;
    }

    @Override
    public void run() {
      try {
        // Paths are sent one after another with the same original flag. A null sender makes the
        // task do nothing.
        for (String path : paths) {
          if (sender != null) {
            sender.sendPicture(path, original);
          }
        }
      } catch (Exception e) {
        LogUtils.e(e.getMessage());
      }
    }
  }

}
