/*
 * Pairs a DBGroupNoticeBean with the id of its group, both supplied together in the constructor.
 */
package com.evmebex.android.events.group;

import com.evmebex.android.regroup.bean.dbbean.DBGroupNoticeBean;

public class EventGroupPublishNotice {

    public DBGroupNoticeBean info;
    public String groupId;

    /**
     * Neither argument is checked, so a null notice or group id is stored as is and returned by
     * the getters.
     */
    public EventGroupPublishNotice(DBGroupNoticeBean info, String groupId) {
        this.info = info;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public DBGroupNoticeBean getInfo() {
        return info;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInfo(DBGroupNoticeBean info) {
        this.info = info;
    }
}
