/*
 * Priority executor with a core pool of four daemon threads and an overridable prefix.
 */
package executor

class DeliverDispatcher(name:String="app_im_deliver_thread_") :
        PriorityThreadPoolExecutor(name,4,true)
