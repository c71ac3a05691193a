/*
 * Presenter contract for loading box instructions into a BoxInstructionView.
 */
package app.chatroom.box.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface BoxInstructionPresenter extends MvpPresenter<BoxInstructionView> {

    void requestInstruction();
}
