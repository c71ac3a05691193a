/*
 * Callbacks for the sound box: delivery of the configuration and the success or failure of a sound
 * request.
 */
package app.chatroom.treasurebox.sound

import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.chatroom.bbox.entity.BoxConfigBean

/**
 * 音效宝箱
 *
 */
interface SoundBoxView : MvpView {

    fun showBoxConfig(bean: BoxConfigBean)

    fun onSoundRequestSucceeded()

    fun onSoundRequestFailed()
}
