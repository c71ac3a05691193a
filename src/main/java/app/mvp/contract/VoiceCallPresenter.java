/*
 * Presenter contract for voice calls bound to VoiceCallView: answer with a way code, or hang up.
 */
package app.mvp.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface VoiceCallPresenter extends MvpPresenter<VoiceCallView> {

    /**
     * 接听电话
     */
    void answerCall(int way);

    /**
     * 挂断电话
     */
    void hangUp();
}
