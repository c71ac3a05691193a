/*
 * Executor built through AbstractDispatcher with a core pool of four daemon threads and a default
 * prefix.
 */
package executor

class LowPriorityDispatcher(procedureName: String = "app_im_low_priority_dispatcher_thread_"): AbstractDispatcher(procedureName,4,true)
