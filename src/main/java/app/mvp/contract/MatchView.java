/*
 * View contract for matching: it shows a matched user entity or an empty-match state.
 */
package app.mvp.contract;

import com.evmebex.android.chatroom.entity.UserMatchEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface MatchView extends MvpView {
    void showMatch(UserMatchEntity user);
    void showMatchEmpty();
}
