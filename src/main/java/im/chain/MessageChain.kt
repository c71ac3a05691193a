/*
 * Defines the contract for message chains: handle plain and game messages, and classify error-code
 * strings.
 */
package im.chain

import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage

interface MessageChain<Chain> {
    fun handleMessage(message: IMMessage)
    fun handleGameMessage(message: IMGameMessage)
    fun isErrorCode(type: String): Boolean
}
