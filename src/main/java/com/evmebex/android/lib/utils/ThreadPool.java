/*
 * Hands out lazily created single-thread executors kept in static fields. Each getter is
 * synchronized on the class and builds a new executor whenever the stored one is null or shut
 * down. create and factory build the pools and name their threads name-1, name-2 and so on.
 */
package com.evmebex.android.lib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class ThreadPool {

    public static ExecutorService single;
    public static ExecutorService discardOldestSingle;
    public static ExecutorService callerRunsSingle;

    /**
     * 共用的单线程池，关闭后重建
     */
    public static synchronized ExecutorService get() {
        if (single == null || single.isShutdown()) {
            // The queue is unbounded, so tasks are queued rather than rejected; AbortPolicy only
            // applies once the pool is shut down, and the next get() replaces it.
            single = create("single", 1, 1, 0L, new ThreadPoolExecutor.AbortPolicy());
        }
        return single;
    }

    /**
     * 单线程，队列最多 1 个任务，满时丢掉最早的
     */
    public static synchronized ExecutorService discardOldestSingle() {
        if (discardOldestSingle == null || discardOldestSingle.isShutdown()) {
            // With the thread busy and one task waiting, a new submission drops the waiting task;
            // e.g. submitting A, B and C quickly runs A and then C.
            discardOldestSingle = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(1), factory("discardOldestSingle"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return discardOldestSingle;
    }

    /**
     * 单线程，队列最多 1 个任务，满时在提交的线程上执行
     */
    public static synchronized ExecutorService callerRunsSingle() {
        if (callerRunsSingle == null || callerRunsSingle.isShutdown()) {
            // When the thread is busy and the queue is full, the submitting thread runs the task
            // itself, so a submit can block the caller, even the main thread.
            callerRunsSingle = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(1), factory("callerRunsSingle"), new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return callerRunsSingle;
    }

    /**
     * keepAliveSeconds 为空闲线程保留的秒数；队列无界，所以线程数不超过 coreSize
     */
    public static ExecutorService create(String name, int coreSize, int maxSize, long keepAliveSeconds, RejectedExecutionHandler handler) {
        // Because the queue is unbounded, maxSize has no effect, and the handler is reached only
        // after shutdown.
        return new ThreadPoolExecutor(coreSize, maxSize, keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory(name), handler);
    }

    public static java.util.concurrent.ThreadFactory factory(final String name) {
        // Each factory has its own counter, so thread numbering restarts when a pool is rebuilt.
        final AtomicInteger count = new AtomicInteger();
        return r -> new Thread(r, name + "-" + count.incrementAndGet());
    }
}
