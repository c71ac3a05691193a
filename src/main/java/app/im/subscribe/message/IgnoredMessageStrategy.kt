/*
 * IMMessage strategy whose onData has an empty body, so it never calls postValue.
 */
package app.im.subscribe.message

import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.bean.IMMessage

class IgnoredMessageStrategy : AbstractStrategy<IMMessage>() {

    override fun onData(data: IMMessage) {
        // Discards the data.
    }

}
