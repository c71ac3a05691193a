/*
 * Priority executor with a core pool of two daemon threads and an overridable prefix.
 */
package executor

class HighPriorityDispatcher(name:String="app_im_high_priority_dispatcher_thread_") :
        PriorityThreadPoolExecutor(name,2,true)
