/*
 * ProcessRunner runs a block only when the current process matches the required one, main or
 * child. It decides this with IMUtil.isMainProcess. In the wrong process the block is skipped, the
 * error is logged to IMLogger and the IM_SERVER file log, and the call returns null.
 */
package im.scheduler

import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.im.sdk.util.IMUtil
import com.evmebex.im.sdk.util.log.IMLogger

object ProcessRunner {
@Throws(IllegalStateException::class)
@JvmStatic
fun <T> runInChildProcess(block:() -> T) : T? =
    if(!IMUtil.isMainProcess())
        block()
    else {
        IMLogger.e("CHECK_RUNTIME_PREFIX: ", "Runtime exception : The code must run in the child process")
        FileLogUtils.add("IM_SERVER","Runtime exception : The code must run in the child process")
        null
    }

@Throws(IllegalStateException::class)
@JvmStatic
fun <T> runInMainProcess(block: () -> T): T? = if (IMUtil.isMainProcess())
    block()
else{
    IMLogger.e("CHECK_RUNTIME_PREFIX: ", "Runtime Exception : The code must run in the main process")
    FileLogUtils.add("IM_SERVER","Runtime Exception : The code must run in the main process")
    null
}
}
