/*
 * Presenter contract for the call-end screen, exposing a single endCall action.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface CallEndPresenter extends MvpPresenter<CallEndView>{
    void endCall();
}
