/*
 * Creates plain threads named app_disk_io_ followed by a counter that starts at 0 and rises by one
 * each time.
 */
package com.evmebex.lygkotlin

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class DiskThreadFactory : ThreadFactory {

    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r)
        thread.name = "app_disk_io_" + threadCounter.getAndIncrement()
        return thread
    }
}
