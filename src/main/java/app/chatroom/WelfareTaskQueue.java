/*
 * Runs welfare tasks one at a time in arrival order. enqueue skips a task whose t_id is already
 * queued, and when no task is current it makes the new task current and reports the queue head to
 * the listener. The task at the head is the running one and stays queued until advanceTask polls
 * it and starts the next. When the queue runs dry, advanceTask releases GiftFloatManager instead.
 * clearAll discards the queue, the activity and the singleton.
 */
package app.chatroom;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;

import app.chatroom.listener3.WelfareResultListener;
import app.floating.GiftFloatManager;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 福利任务排队
 */
public class WelfareTaskQueue {
    public static WelfareTaskQueue instance;

    public ConcurrentLinkedQueue<WelfareTaskBean> taskQueue = new ConcurrentLinkedQueue<>();
    //是否处理
    public boolean running;
    public FragmentActivity activity;
    //当前任务
    public WelfareTaskBean currentTask;
    //福利任务结果监听
    public WelfareResultListener listener;

    public static WelfareTaskQueue getInstance() {
        if (null == instance) {
            synchronized (WelfareTaskQueue.class) {
                if (null == instance) {
                    instance = new WelfareTaskQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Example: on an empty queue, enqueue of task 5 queues it, makes it current and calls the
     * listener with 5; task 9 then waits behind it with no callback; a second task 5 is logged and
     * dropped.
     */
    public void enqueue(WelfareTaskBean task) {
        if (!containsTask(task)) {
            taskQueue.add(task);
            if (currentTask == null) {
                currentTask = task;
                if (null != listener) {
                    LogUtils.e("yusy","收到任务并且开始执行");
                    // The listener gets the head, not the new task, so after clearCurrentTask an
                    // older task still at the head is started again.
                    listener.onWelfareTask(taskQueue.peek());
                }
            }
        } else {
            LogUtils.e("yusy","新加入的任务已经存在队列当中~~~");
        }
    }
    /**
     * Linear scan comparing t_id values; an empty queue gives false, and a null task throws once
     * the queue is non-empty.
     */
    public final boolean containsTask(WelfareTaskBean task){
        if(taskQueue.size() != 0){
            Iterator<WelfareTaskBean> iterator = taskQueue.iterator();
            while(iterator.hasNext()){
                WelfareTaskBean taskBean = iterator.next();
                if(taskBean.getT_id() == task.getT_id()){
                    return true;
                }
            }
        }
        return false;
    }

    public WelfareTaskBean peekTask() {
        return taskQueue.peek();
    }

    /**
     * 获取结果监听器
     */
    public WelfareResultListener getListener() {
        return listener;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 福利任务推进，下一个任务执行
     */
    public WelfareTaskBean advanceTask() {
        if (null != currentTask) {
            LogUtils.e("yusy","当前任务结束");
            currentTask = null;
        }
        // poll removes the finished head, and peek reads the next task without removing it, so
        // that task stays at the head while it runs.
        WelfareTaskBean removeTask = taskQueue.poll();
        WelfareTaskBean nextTask = taskQueue.peek();
        if (null != nextTask) {
            currentTask = nextTask;
            if (null != listener) {
                LogUtils.e("yusy","开始下一个任务");
                listener.onWelfareTask(nextTask);
            }
        }else {
            // When nothing follows, GiftFloatManager is released; the return value is the removed
            // task, or null if the queue was already empty.
            GiftFloatManager.getInstance().release();
        }
        return removeTask;
    }

    /**
     * 清除当前任务
     */
    public void clearCurrentTask() {
        // Only the current marker is cleared; the task stays at the head, so the next enqueue of a
        // new id reports that head again.
        currentTask = null;
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    public void setRunning(boolean aRunning) {
        this.running = aRunning;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListener(WelfareResultListener listener) {
        this.listener = listener;
    }

    public void clearAll() {
        taskQueue.clear();
        taskQueue = null;
        currentTask = null;
        activity = null;
        running = false;
        // Dropping the static instance makes the next getInstance build a new queue with a fresh
        // empty taskQueue.
        instance = null;
    }
}
