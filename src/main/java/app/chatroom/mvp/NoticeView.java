/*
 * View callbacks for a loaded Notice, or for when there is none.
 */
package app.chatroom.mvp;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.Notice;

public interface NoticeView extends MvpView {
    void showNotice(Notice data);
    void onNoticeEmpty();
}
