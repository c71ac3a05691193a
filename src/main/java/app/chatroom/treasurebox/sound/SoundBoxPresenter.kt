/*
 * Presenter contract for the sound box: load its configuration and request a sound for a given
 * valve.
 */
package app.chatroom.treasurebox.sound

import com.evmebex.android.lib.factory.GoValve
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface SoundBoxPresenter : MvpPresenter<SoundBoxView> {

    fun loadBoxConfig()

    /**
     * 请求音效数据
     */
    fun requestBoxSound(salve: GoValve)
}
