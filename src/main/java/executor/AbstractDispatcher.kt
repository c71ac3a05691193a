/*
 * Base executor that forwards a name prefix, core pool size and daemon flag.
 */
package executor

abstract class AbstractDispatcher(
        namePrefix:String,
        corePoolSize:Int,
        daemon:Boolean
) : PriorityThreadPoolExecutor(namePrefix,corePoolSize,daemon)
