/*
 * Creates threads named by the prefix plus a per-factory counter that starts at zero, so the first
 * thread is prefix0, then prefix1.
 */
package executor

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(prefix:String) : ThreadFactory{
    private val namePrefix = prefix
    private val counter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(r).apply {
            name = namePrefix+counter.getAndIncrement()
        }
    }
}
