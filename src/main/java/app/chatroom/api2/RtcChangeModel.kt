/*
 * Requests the voice changer list from VoiceChangerApi, maps the response with RichHttpFunc and
 * subscribes the caller's observer through makeSubscribe.
 */
package app.chatroom.api2

import app.chatroom.api.VoiceChangerApi
import com.evmebex.android.chatroom.RtcChangeEntity
import com.evmebex.android.lib.retrofit.RichHttpFunc
import com.evmebex.base.net.model.BaseModel
import com.evmebex.base.net.service.ServiceHolder
import lifecycle.LifecycleProvider
import io.reactivex.Observer

object RtcChangeModel : BaseModel() {

    /**
     * Unlike the chat room model, this lookup is not synchronized and runs again on every access.
     */
    val service: VoiceChangerApi
        get() = ServiceHolder.getInstance().getService(VoiceChangerApi::class.java)

    fun loadRtcChanges(lifecycleProvider: LifecycleProvider<*>, observer: Observer<RtcChangeEntity>) {
        makeSubscribe(lifecycleProvider, service.getVoiceChanger().map(RichHttpFunc<RtcChangeEntity>()), observer)
    }
}
