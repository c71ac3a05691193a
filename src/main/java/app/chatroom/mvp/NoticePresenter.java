/*
 * Presenter contract that loads a notice selected by a numeric type.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface NoticePresenter extends MvpPresenter<NoticeView> {
    void loadNotice(long noticeType);
}
