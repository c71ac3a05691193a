/*
 * Handler that declines every model by always returning false.
 */
package app.im.chain

import im.chain.MessageChain

class PassThroughHandler2:PassThroughHandler() {
    override fun handle(dispatcher: MessageChain<*>, model: Any): Boolean {
        return false
    }

}
