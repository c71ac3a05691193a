/*
 * Base handler whose handle never consumes, so dispatch always moves on to the next node.
 */
package app.im.chain

import im.chain.MessageChain

// ===== PassThroughHandler：不做处理 =====
open class PassThroughHandler : ChainHandler() {
    override fun handle(dispatcher: MessageChain<*>, model: Any): Boolean {
        // 不消费，让后续处理器继续处理
        return false
    }
}
