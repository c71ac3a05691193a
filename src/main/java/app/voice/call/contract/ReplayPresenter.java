/*
 * Presenter contract with one request method that takes an int type for replay data.
 */
package app.voice.call.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * 语音聊天界面重放接口
 */
public interface ReplayPresenter extends MvpPresenter<ReplayView> {
    void requestReplay(int TYPE);
}
