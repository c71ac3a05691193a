/*
 * Builds a singly linked chain of handlers that share one MessageChain. append links new handlers
 * at the tail, and dispatch offers a model to each node in turn until one returns true.
 * removeHandler unlinks a later node by exact class. Each call locks a node and keeps that lock
 * while it recurses, so locks are taken from head to tail.
 */
package app.im.chain

import im.chain.MessageChain

/**
 * 链式处理器抽象。
 *
 * 说明：
 * - append 递归下放到链尾；
 * - dispatch 为同步方法（synchronized）。
 */
abstract class ChainHandler {

    @Volatile
    var next: ChainHandler? = null

    /**
     * 将给定处理器追加到链尾；若已有下一个，则递归交给下一个。
     */
    fun append(newChain: ChainHandler): ChainHandler {
        // Each node checks this as the call recurses, so a class already in the chain from here on
        // is rejected and the node holding it is returned; e.g. for A->B, appending another B
        // returns the existing B.
        if (newChain == this || this.javaClass == newChain.javaClass) {
            return this // 不接受自身或同类实现
        }
        synchronized(this) {
            next?.let { return it.append(newChain) }
            next = newChain
        }
        return newChain
    }

    /**
     * 先自消费，若未消费且有下一个则继续分发；若仍未被消费，走 fallback。
     */
    @Synchronized
    fun dispatch(dispatcher: MessageChain<*>, model: Any): Boolean {
        // 在调用 handle 之前保存 next
        val nextChain = next
        
        // Fallbacks run from the tail back toward the head: for A->B where neither consumes,
        // B.fallback runs first, then A.fallback.
        if (handle(dispatcher, model)) {
            return true
        }
        
        // 使用保存的 nextChain 继续分发
        if (nextChain?.dispatch(dispatcher, model) == true) {
            return true
        }
        return fallback(dispatcher, model)
    }

    /**
     * 当自身和后续均未消费时的兜底行为（默认返回 false）。
     */
    open fun fallback(dispatcher: MessageChain<*>, model: Any): Boolean = false

    /**
     * 子类实现：处理消息，返回是否已消费
     */
    abstract fun handle(dispatcher: MessageChain<*>, model: Any): Boolean

    /**
     * 从链表摘除指定类型的处理器：
     * - 不匹配自身；
     * - 若下一个就是目标，直接摘除；
     * - 否则递归到下一个。
     */
    fun removeHandler(clx: Class<*>): Boolean {
        // The node a call starts on is never removed, and matching uses the exact class, so
        // subclasses are not matched.
        if (this::class.java == clx) return false

        var removed = false

        synchronized(this) {
            val currentNext = next
            if (currentNext != null) {
                // Only the first match is unlinked; the search stops there and any later node of
                // the same class stays.
                if (currentNext::class.java == clx) {
                    // 移除下一个端点
                    next = currentNext.next

                    removed = true
                } else {
                    removed = currentNext.removeHandler(clx)
                }
            }
        }

        return removed
    }
}
