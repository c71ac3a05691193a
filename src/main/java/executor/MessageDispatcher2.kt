/*
 * Priority executor with a core pool of four daemon threads and an overridable prefix.
 */
package executor

class MessageDispatcher2(procedureName: String = "app_im_message_dispatcher_"): PriorityThreadPoolExecutor(procedureName,4,true)
