package app.chatroom.warning;

import app.chatroom.seat.presenter.base.SeatActions;

/**
 * description： 麦位用户警告框所需数据和相关操作
 */

public interface WarningActions extends SeatActions {
    /**
     * 麦位警告的接口
     */
    void warnPerson(long toUserId, int gender, Object fromUid);
}
