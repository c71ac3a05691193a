/*
 * Posts each incoming IMMessage unchanged to subscribers registered under the ServiceType.Primary
 * key of the inherited AbstractStrategy.
 */
package app.im.subscribe.message

import com.evmebex.im.component.base.define.SubscribeType.ServiceType
import com.evmebex.im.component.base.strategy.AbstractStrategy
import com.evmebex.im.sdk.bean.IMMessage

class ServiceMessageStrategy : AbstractStrategy<IMMessage>() {

    override fun onData(data: IMMessage) {
        postValue(ServiceType.Primary.value, data)
    }

}
